/*
 * Keeps show and dismiss listeners in lists and passes each framework show or dismiss to all of
 * them in the order added, giving each this dialog. A listener set through setOnDismissListener is
 * kept apart and called after the list, so it cannot replace the dispatch.
 */
package com.dallatia.camviewplus.customwidget.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The dialog that a {@link BaseDialogFragment.Builder} creates. It tells any number of show and
 * dismiss listeners, each getting this dialog.
 */
public class BaseDialog extends AppCompatDialog implements DialogInterface.OnShowListener,
        DialogInterface.OnDismissListener {

    private final List<OnShowListener> mShowListeners = new ArrayList<>();
    private final List<OnDismissListener> mDismissListeners = new ArrayList<>();
    private DialogInterface.OnDismissListener mOnDismissListener;

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Registered through super so the dialog stays the framework's own listener; the override
        // below only stores what callers set.
        super.setOnShowListener(this);
        super.setOnDismissListener(this);
    }

    public void addOnShowListener(OnShowListener listener) {
        mShowListeners.add(listener);
    }

    public void addOnDismissListener(OnDismissListener listener) {
        mDismissListeners.add(listener);
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        mOnDismissListener = listener;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Looping over a copy lets a listener add others during the call without breaking the
        // loop; listeners added then are called the next time.
        for (OnShowListener listener : new ArrayList<>(mShowListeners)) {
            listener.onShow(this);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        for (OnDismissListener listener : new ArrayList<>(mDismissListeners)) {
            listener.onDismiss(this);
        }
        // The single listener runs after all the added ones and gets the dialog the framework
        // passed in.
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(dialog);
        }
    }

    public interface OnShowListener {
        void onShow(BaseDialog dialog);
    }

    public interface OnDismissListener {
        void onDismiss(BaseDialog dialog);
    }
}
