// Replacement for the androidx data-binding runtime (not served): an observable boolean; set
// notifies the callbacks when the value changes.
package androidx.databinding;

import java.io.Serializable;

public class ObservableBoolean extends BaseObservableField implements Serializable {
    static final long serialVersionUID = 1L;
    private boolean mValue;

    public ObservableBoolean(boolean value) {
        mValue = value;
    }

    public ObservableBoolean() {
    }

    public ObservableBoolean(Observable... dependencies) {
        super(dependencies);
    }

    public boolean get() {
        return mValue;
    }

    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
