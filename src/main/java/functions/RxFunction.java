package functions;

import io.reactivex.functions.Function;

/**
 * RxJava's Function under the name the app's callers use (map, flatMap).
 */
public interface RxFunction<T, R> extends Function<T, R> {
}
