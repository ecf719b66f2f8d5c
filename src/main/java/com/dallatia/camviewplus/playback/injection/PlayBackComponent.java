package com.dallatia.camviewplus.playback.injection;

import com.dallatia.camviewplus.customwidget.fisheye.FishEyeViewModel;
import com.dallatia.camviewplus.playback.RemotePlayBackFragment;
import com.dallatia.camviewplus.playback.RemotePlayBackViewModel;
import com.dallatia.camviewplus.utils.injection.UtilComponent;

import dagger.Component;

/**
 * Fills the remote playback screen's fragment and view models: RemotePlayBackModule gives the
 * context and the view model, UtilComponent the fish-eye and snapshot utils.
 */
@Component(
    modules = {RemotePlayBackModule.class},
    dependencies = {UtilComponent.class}
)
public interface PlayBackComponent {

    void injectRemotePlayBackFragment(RemotePlayBackFragment remotePlayBackFragment);

    void injectRemotePlayBackViewModel(RemotePlayBackViewModel remotePlayBackViewModel);

    void injectFishEyeViewModel(FishEyeViewModel fishEyeViewModel);
}
