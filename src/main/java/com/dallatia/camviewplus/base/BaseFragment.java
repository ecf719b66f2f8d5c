package com.dallatia.camviewplus.base;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments: logs its lifecycle under getLogTag and keeps its activity in
 * portrait while it shows, unless requestPortrait says otherwise (live and playback turn with
 * the phone).
 */
public abstract class BaseFragment extends Fragment {

    public String getLogTag() {
        return getClass().getSimpleName();
    }

    /**
     * True (the default) locks the activity to portrait when this fragment resumes; a fragment
     * that handles rotation itself returns false.
     */
    protected boolean requestPortrait() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(getLogTag(), "onCreate");
    }

    @Override
    public void onResume() {
        super.onResume();
        Activity activity = getActivity();
        if (requestPortrait() && activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Sets up the toolbar's menu button that opens the drawer. The drawer has no entry that
     * needs a mark (unread count or the like) on it, so the button is shown as it is.
     */
    public void initBadge(Activity activity, ImageView menuView) {
        if (activity == null || menuView == null) {
            return;
        }
        menuView.setSelected(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(getLogTag(), "onDestroy");
    }
}
