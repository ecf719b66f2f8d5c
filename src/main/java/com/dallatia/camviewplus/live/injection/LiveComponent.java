/*
 * Declares the injection entry points for the live screen, built from LiveModule and depending on
 * UtilComponent for the utilities it does not create itself.
 */
package com.dallatia.camviewplus.live.injection;

import dagger.Component;

import com.dallatia.camviewplus.customwidget.SetAllStreamTypeViewModel;
import com.dallatia.camviewplus.customwidget.StreamTypeViewModel;
import com.dallatia.camviewplus.customwidget.fisheye.FishEyeViewModel;
import com.dallatia.camviewplus.customwidget.talk.TalkViewModel;
import com.dallatia.camviewplus.live.LiveFragment;
import com.dallatia.camviewplus.live.LiveViewModel;
import com.dallatia.camviewplus.utils.injection.UtilComponent;

@Component(
    modules = {LiveModule.class},
    dependencies = {UtilComponent.class}
)
public interface LiveComponent {

    // Each method fills the given object's fields in place and returns nothing; the caller must
    // already hold the instance.
    void injectLiveFragment(LiveFragment liveFragment);

    void injectLiveViewModel(LiveViewModel liveViewModel);

    void injectStreamTypeViewModel(StreamTypeViewModel streamTypeViewModel);

    void injectFishEyeViewModel(FishEyeViewModel fishEyeViewModel);

    void injectSetAllStreamTypeViewModel(SetAllStreamTypeViewModel setAllStreamTypeViewModel);

    void injectTalkViewModel(TalkViewModel talkViewModel);
}
