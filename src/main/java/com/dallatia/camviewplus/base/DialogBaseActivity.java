package com.dallatia.camviewplus.base;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;

/**
 * An activity with a progress dialog that gives up by itself: showProgressDialog shows it, and
 * when dismissProgressDialog hasn't come within setDialogShowDelay milliseconds it closes and
 * dialogShowTimeOut is called.
 */
public abstract class DialogBaseActivity extends BaseActivity {

    private ProgressDialog mProgressDialog;

    private final Handler mDialogHandler = new Handler(Looper.getMainLooper());

    private final Runnable mDialogTimeOut = new Runnable() {
        @Override
        public void run() {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
                dialogShowTimeOut();
            }
        }
    };

    /**
     * How long the progress dialog may show, in milliseconds.
     */
    protected long setDialogShowDelay() {
        return 10000;
    }

    /**
     * Called when the progress dialog closed by itself after setDialogShowDelay.
     */
    protected void dialogShowTimeOut() {
    }

    public void showProgressDialog() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setCancelable(false);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
        mDialogHandler.removeCallbacks(mDialogTimeOut);
        mDialogHandler.postDelayed(mDialogTimeOut, setDialogShowDelay());
    }

    public void dismissProgressDialog() {
        mDialogHandler.removeCallbacks(mDialogTimeOut);
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public boolean isProgressDialogShowing() {
        return mProgressDialog != null && mProgressDialog.isShowing();
    }

    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        mProgressDialog = null;
        super.onDestroy();
    }
}
