/*
 * Pairs a Builder, which creates and configures a BaseDialog from a content view, with a
 * DialogFragment that only returns that dialog. Builder.show creates the dialog if create was not
 * called, puts it in a new fragment and shows that fragment through the activity's fragment
 * manager, tagged with the dialog's class name. The dialog is held only in a field, so a fragment
 * that the system recreates has none and closes itself. Builder.dismiss goes through the fragment
 * while it is added, so the fragment manager removes it as well.
 */
package com.dallatia.camviewplus.customwidget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.dallatia.camviewplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a {@link BaseDialog} through the activity's fragment manager, so that the dialog follows
 * the activity's lifecycle.
 */
public class BaseDialogFragment extends DialogFragment {

    private BaseDialog mDialog;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The field is not kept in the saved state, so a fragment that is restored after
        // recreation arrives here with null.
        if (mDialog == null) {
            // Recreated by the system without its builder: there is nothing to show.
            setShowsDialog(false);
            dismissAllowingStateLoss();
            return super.onCreateDialog(savedInstanceState);
        }
        return mDialog;
    }

    /**
     * Builds a dialog from a layout: the content view, its gravity and width, and the show and
     * dismiss listeners.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder> {

        private final FragmentActivity mActivity;
        private final Context mContext;
        private View mContentView;
        private BaseDialog mDialog;
        private BaseDialogFragment mFragment;
        private int mGravity = Gravity.CENTER;
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean mCancelable = true;
        private final List<BaseDialog.OnShowListener> mShowListeners = new ArrayList<>();
        private final List<BaseDialog.OnDismissListener> mDismissListeners = new ArrayList<>();

        public Builder(FragmentActivity activity) {
            mActivity = activity;
            mContext = activity;
        }

        public B setContentView(@LayoutRes int layoutId) {
            // Inflated against a throwaway FrameLayout so the root's layout attributes are read,
            // without attaching the view (false).
            return setContentView(LayoutInflater.from(mContext).inflate(layoutId, new android.widget.FrameLayout(mContext), false));
        }

        public B setContentView(View view) {
            mContentView = view;
            return (B) this;
        }

        public B setGravity(int gravity) {
            mGravity = gravity;
            return (B) this;
        }

        public B setWidth(int width) {
            mWidth = width;
            return (B) this;
        }

        public B setHeight(int height) {
            mHeight = height;
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return (B) this;
        }

        public B addOnShowListener(BaseDialog.OnShowListener listener) {
            mShowListeners.add(listener);
            return (B) this;
        }

        public B addOnDismissListener(BaseDialog.OnDismissListener listener) {
            mDismissListeners.add(listener);
            return (B) this;
        }

        public <V extends View> V findViewById(int id) {
            // Needs a content view to be set first, and looks only inside that view.
            return mContentView.findViewById(id);
        }

        public Context getContext() {
            return mContext;
        }

        public CharSequence getText(@StringRes int id) {
            return mContext.getText(id);
        }

        public BaseDialog getDialog() {
            return mDialog;
        }

        public boolean postDelayed(Runnable r, long delayMillis) {
            // Posts to the content view's queue, so a content view must be set first.
            return mContentView.postDelayed(r, delayMillis);
        }

        /**
         * Each call creates a new dialog with the listeners collected so far and replaces the
         * dialog kept by the builder.
         */
        public BaseDialog create() {
            mDialog = new BaseDialog(mContext, R.style.CustomDialog);
            mDialog.setContentView(mContentView);
            mDialog.setCancelable(mCancelable);
            // A touch outside cancels the dialog only when the dialog is cancelable.
            mDialog.setCanceledOnTouchOutside(mCancelable);
            for (BaseDialog.OnShowListener listener : mShowListeners) {
                mDialog.addOnShowListener(listener);
            }
            for (BaseDialog.OnDismissListener listener : mDismissListeners) {
                mDialog.addOnDismissListener(listener);
            }
            Window window = mDialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = mWidth;
                params.height = mHeight;
                params.gravity = mGravity;
                // The width, height and gravity from the setters are applied to the dialog's
                // window here.
                window.setAttributes(params);
            }
            return mDialog;
        }

        public BaseDialog show() {
            if (mDialog == null) {
                create();
            }
            // A new fragment for each show, handed the dialog directly.
            mFragment = new BaseDialogFragment();
            mFragment.mDialog = mDialog;
            // DialogFragment applies its own cancelable flag to its dialog when it is shown, so
            // the flag is given the same value as the dialog.
            mFragment.setCancelable(mCancelable);
            mFragment.show(mActivity.getSupportFragmentManager(), mDialog.getClass().getName());
            return mDialog;
        }

        public void dismiss() {
            // If the fragment has not been added or has already been removed, the dialog is closed
            // directly.
            if (mFragment != null && mFragment.isAdded()) {
                mFragment.dismissAllowingStateLoss();
            } else if (mDialog != null) {
                mDialog.dismiss();
            }
        }
    }
}
