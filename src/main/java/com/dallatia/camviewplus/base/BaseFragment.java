package com.dallatia.camviewplus.base;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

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

    /**
     * A view model of this fragment.
     */
    protected <T extends ViewModel> T getFragmentViewModel(@NonNull Class<T> modelClass) {
        return new ViewModelProvider(this).get(modelClass);
    }

    /**
     * A view model of the activity, shared by its fragments.
     */
    protected <T extends ViewModel> T getActivityViewModel(@NonNull Class<T> modelClass) {
        return new ViewModelProvider(requireActivity()).get(modelClass);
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
     * The place where a page marks the toolbar's menu button (the drawer) when the drawer holds
     * something new. No entry of the drawer has such a mark in this app, so the button stays as
     * the page set it.
     */
    public void initBadge(Activity activity, ImageView menuView) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(getLogTag(), "onDestroy");
    }
}
