package com.dallatia.camviewplus.customwidget.tutorialview;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;

/**
 * Builds the remote playback guide: the back button, the thumbnail button, the search button and
 * the time bar. It shows once, then records that it was shown.
 */
public class RemotePlayBackTutorialView {

    public static void showBasicTutorialView(BaseActivity activity) {
        if (TutorialViewStateStore.hasShowRemotePlayback(activity)) {
            return;
        }
        TutorialView tutorialView = new TutorialView.Builder(activity)
                .setViewTargets(
                        new TutorialViewTarget(R.id.iv_title_next,
                                activity,
                                R.string.GUIDEPAGE_PLAYBACK_THUMBNAIL_BUTTON,
                                1, 60, false),
                        new TutorialViewTarget(R.id.iv_title_sub_next,
                                activity,
                                R.string.GUIDEPAGE_PLAYBACK_SEARCH_BUTTON,
                                1, 40, false),
                        new TutorialViewTarget(R.id.timebar,
                                activity,
                                R.string.GUIDEPAGE_PLAYBACK_TIMEBAR,
                                0, 40, true))
                .build();
        activity.setTutorialView(tutorialView);
        TutorialViewStateStore.storeShowRemotePlayback(activity);
    }
}
