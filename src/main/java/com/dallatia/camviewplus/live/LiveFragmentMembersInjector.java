package com.dallatia.camviewplus.live;

import dagger.MembersInjector;

import com.dallatia.camviewplus.customwidget.SetAllStreamTypeViewModel;
import com.dallatia.camviewplus.customwidget.StreamTypeViewModel;
import com.dallatia.camviewplus.customwidget.fisheye.FishEyeViewModel;
import com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel;
import com.dallatia.camviewplus.customwidget.talk.TalkViewModel;

/**
 * Sets the six view-model fields of LiveFragment, each from its own provider.
 */
public final class LiveFragmentMembersInjector implements MembersInjector<LiveFragment> {
  private final l2.c_2<PtzToolViewModel> ptzToolViewModelProvider;

  private final l2.c_2<StreamTypeViewModel> streamTypeViewModelProvider;

  private final l2.c_2<SetAllStreamTypeViewModel> setAllStreamTypeViewModelProvider;

  private final l2.c_2<FishEyeViewModel> fishEyeViewModelProvider;

  private final l2.c_2<TalkViewModel> talkViewModelProvider;

  private final l2.c_2<LiveViewModel> liveViewModelProvider;

  public LiveFragmentMembersInjector(
      l2.c_2<PtzToolViewModel> ptzToolViewModelProvider,
      l2.c_2<StreamTypeViewModel> streamTypeViewModelProvider,
      l2.c_2<SetAllStreamTypeViewModel> setAllStreamTypeViewModelProvider,
      l2.c_2<FishEyeViewModel> fishEyeViewModelProvider,
      l2.c_2<TalkViewModel> talkViewModelProvider,
      l2.c_2<LiveViewModel> liveViewModelProvider) {
    this.ptzToolViewModelProvider = ptzToolViewModelProvider;
    this.streamTypeViewModelProvider = streamTypeViewModelProvider;
    this.setAllStreamTypeViewModelProvider = setAllStreamTypeViewModelProvider;
    this.fishEyeViewModelProvider = fishEyeViewModelProvider;
    this.talkViewModelProvider = talkViewModelProvider;
    this.liveViewModelProvider = liveViewModelProvider;
  }

  /**
   * Factory; equivalent to the constructor.
   */
  public static MembersInjector<LiveFragment> create(
      l2.c_2<PtzToolViewModel> ptzToolViewModelProvider,
      l2.c_2<StreamTypeViewModel> streamTypeViewModelProvider,
      l2.c_2<SetAllStreamTypeViewModel> setAllStreamTypeViewModelProvider,
      l2.c_2<FishEyeViewModel> fishEyeViewModelProvider,
      l2.c_2<TalkViewModel> talkViewModelProvider,
      l2.c_2<LiveViewModel> liveViewModelProvider) {
    return new LiveFragmentMembersInjector(ptzToolViewModelProvider, streamTypeViewModelProvider, setAllStreamTypeViewModelProvider, fishEyeViewModelProvider, talkViewModelProvider, liveViewModelProvider);
  }

  public static void injectMFishEyeViewModel(LiveFragment instance,
      FishEyeViewModel mFishEyeViewModel) {
    // Writes the field directly, so it must not be private in LiveFragment.
    instance.mFishEyeViewModel = mFishEyeViewModel;
  }

  public static void injectMLiveViewModel(LiveFragment instance, LiveViewModel mLiveViewModel) {
    instance.mLiveViewModel = mLiveViewModel;
  }

  public static void injectMPtzToolViewModel(LiveFragment instance,
      PtzToolViewModel mPtzToolViewModel) {
    instance.mPtzToolViewModel = mPtzToolViewModel;
  }

  public static void injectMSetAllStreamTypeViewModel(LiveFragment instance,
      SetAllStreamTypeViewModel mSetAllStreamTypeViewModel) {
    instance.mSetAllStreamTypeViewModel = mSetAllStreamTypeViewModel;
  }

  public static void injectMStreamTypeViewModel(LiveFragment instance,
      StreamTypeViewModel mStreamTypeViewModel) {
    instance.mStreamTypeViewModel = mStreamTypeViewModel;
  }

  public static void injectMTalkViewModel(LiveFragment instance, TalkViewModel mTalkViewModel) {
    instance.mTalkViewModel = mTalkViewModel;
  }

  @Override
  public void injectMembers(LiveFragment instance) {
    // A fresh get() is taken from each provider per injection, in this fixed order, with the live
    // view model last.
    injectMPtzToolViewModel(instance, ptzToolViewModelProvider.get());
    injectMStreamTypeViewModel(instance, streamTypeViewModelProvider.get());
    injectMSetAllStreamTypeViewModel(instance, setAllStreamTypeViewModelProvider.get());
    injectMFishEyeViewModel(instance, fishEyeViewModelProvider.get());
    injectMTalkViewModel(instance, talkViewModelProvider.get());
    injectMLiveViewModel(instance, liveViewModelProvider.get());
  }
}
