// Replacement for the androidx data-binding runtime (not served): the callback list of an Observable,
// built on CallbackRegistry of databinding-common.
package androidx.databinding;

public class PropertyChangeRegistry
        extends CallbackRegistry<Observable.OnPropertyChangedCallback, Observable, Void> {

    private static final CallbackRegistry.NotifierCallback<Observable.OnPropertyChangedCallback, Observable, Void> NOTIFIER_CALLBACK =
            new CallbackRegistry.NotifierCallback<Observable.OnPropertyChangedCallback, Observable, Void>() {
                @Override
                public void onNotifyCallback(Observable.OnPropertyChangedCallback callback,
                        Observable sender, int arg, Void notUsed) {
                    callback.onPropertyChanged(sender, arg);
                }
            };

    public PropertyChangeRegistry() {
        super(NOTIFIER_CALLBACK);
    }

    /** Tells every callback that {@code propertyId} (0 for all) of {@code observable} changed. */
    public void notifyChange(Observable observable, int propertyId) {
        notifyCallbacks(observable, propertyId, null);
    }
}
