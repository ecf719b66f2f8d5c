package com.dallatia.camviewplus.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.schedule.BackListener;

/**
 * Base of the app's activities: sets the layout that getLayoutResId names (0 or less: the
 * activity sets its own), hands back presses to the fragment that registered a BackListener, and
 * closes a tutorial overlay on back before anything else.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private BackListener mBaseBackListener;

    /**
     * The guide overlay shown over this activity (a view or a dialog), null when none shows.
     */
    private Object mTutorialView;

    /**
     * The layout of this activity; 0 or less when the activity sets its content itself.
     */
    public abstract int getLayoutResId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutResId = getLayoutResId();
        if (layoutResId > 0) {
            setContentView(layoutResId);
        }
    }

    /**
     * A fragment that wants to handle back (ask to save first, go back a step) registers here,
     * and unregisters with null.
     */
    public void setFragmentBackListener(BackListener backListener) {
        mBaseBackListener = backListener;
    }

    public BackListener getFragmentBackListener() {
        return mBaseBackListener;
    }

    public void setTutorialView(Object tutorialView) {
        mTutorialView = tutorialView;
    }

    public Object getTutorialView() {
        return mTutorialView;
    }

    /**
     * Closes the tutorial overlay if one shows; true when it did.
     */
    protected boolean dismissTutorialView() {
        Object tutorialView = mTutorialView;
        mTutorialView = null;
        if (tutorialView instanceof Dialog) {
            Dialog dialog = (Dialog) tutorialView;
            if (dialog.isShowing()) {
                dialog.dismiss();
                return true;
            }
        } else if (tutorialView instanceof View) {
            View view = (View) tutorialView;
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        if (dismissTutorialView()) {
            return;
        }
        if (mBaseBackListener != null) {
            if (mBaseBackListener.onInterceptBack()) {
                return;
            }
            mBaseBackListener.onBackForward();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        dismissTutorialView();
        mBaseBackListener = null;
        super.onDestroy();
    }
}
