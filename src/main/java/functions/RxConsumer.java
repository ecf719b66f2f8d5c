package functions;

import io.reactivex.functions.Consumer;

/**
 * RxJava's Consumer under the name the app's callers use; subscribe(...) and doOnSubscribe(...)
 * take it as they take a Consumer.
 */
public interface RxConsumer<T> extends Consumer<T> {
}
