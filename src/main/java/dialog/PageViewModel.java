/*
 * Base page state: observable visibility, enabled and title fields for binding, a required back
 * handler and optional save, refresh and save-enable hooks.
 */
package dialog;

import androidx.annotation.StringRes;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public abstract class PageViewModel {
    public final ObservableBoolean visible = new ObservableBoolean(true);
    public final ObservableBoolean enabled = new ObservableBoolean(true);
    /**
     * Set during base construction, so getTitleName() runs before subclass fields are initialised
     * and must not read them.
     */
    public final ObservableInt titleRes = new ObservableInt(getTitleName());

    public abstract void onBack();

    public void onSave() {
    }

    public void onRefresh() {
    }

    /**
     * Builds a fresh LiveData holding true on each call; subclasses override it to gate saving.
     */
    public LiveData<Boolean> getSaveEnable() {
        return new MutableLiveData(true);
    }

    @StringRes
    public abstract int getTitleName();
}
