package functions;

import io.reactivex.functions.Function6;

/**
 * Combines the six results of Observable.zip; RxJava's Function6 under the name the app's
 * callers use.
 */
public interface Combiner6<T1, T2, T3, T4, T5, T6, R> extends Function6<T1, T2, T3, T4, T5, T6, R> {
}
