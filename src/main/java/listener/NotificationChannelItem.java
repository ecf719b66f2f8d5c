package listener;

/**
 * A call's two outcomes: onSuccess with its result, or onError with what went wrong.
 */
public interface NotificationChannelItem<T, U> {
    void onSuccess(T result);

    void onError(U error);
}
