package functions;

import io.reactivex.functions.Function3;

/**
 * Combines the three results of Observable.zip; RxJava's Function3 under the name the app's
 * callers use.
 */
public interface Combiner3<T1, T2, T3, R> extends Function3<T1, T2, T3, R> {
}
