package functions;

import io.reactivex.functions.BiFunction;

/**
 * Combines the two results of Observable.zip; RxJava's BiFunction under the name the app's
 * callers use.
 */
public interface ZipCombiner<T1, T2, R> extends BiFunction<T1, T2, R> {
}
