/*
 * Dagger members injector for LiveFragment. It keeps one Provider per view model field, and
 * injectMembers takes a value from each and assigns it directly to the fragment's fields. Because
 * it assigns directly, those six fields must be reachable from this package. The static inject
 * methods set a single field without an injector instance. create builds the injector from the six
 * providers in the same order as the constructor. Whether get returns a new or shared instance
 * depends on how each provider is bound.
 */
package com.dallatia.camviewplus.live;

import dagger.MembersInjector;

import com.dallatia.camviewplus.customwidget.SetAllStreamTypeViewModel;
import com.dallatia.camviewplus.customwidget.StreamTypeViewModel;
import com.dallatia.camviewplus.customwidget.fisheye.FishEyeViewModel;
import com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel;
import com.dallatia.camviewplus.customwidget.talk.TalkViewModel;

public final class LiveFragmentMembersInjector implements MembersInjector<LiveFragment> {
  /**
   * Providers are held unresolved; get is called only when injectMembers runs.
   */
  private final javax.inject.Provider<PtzToolViewModel> ptzToolViewModelProvider;

  private final javax.inject.Provider<StreamTypeViewModel> streamTypeViewModelProvider;

  private final javax.inject.Provider<SetAllStreamTypeViewModel> setAllStreamTypeViewModelProvider;

  private final javax.inject.Provider<FishEyeViewModel> fishEyeViewModelProvider;

  private final javax.inject.Provider<TalkViewModel> talkViewModelProvider;

  private final javax.inject.Provider<LiveViewModel> liveViewModelProvider;

  public LiveFragmentMembersInjector(
      javax.inject.Provider<PtzToolViewModel> ptzToolViewModelProvider,
      javax.inject.Provider<StreamTypeViewModel> streamTypeViewModelProvider,
      javax.inject.Provider<SetAllStreamTypeViewModel> setAllStreamTypeViewModelProvider,
      javax.inject.Provider<FishEyeViewModel> fishEyeViewModelProvider,
      javax.inject.Provider<TalkViewModel> talkViewModelProvider,
      javax.inject.Provider<LiveViewModel> liveViewModelProvider) {
    this.ptzToolViewModelProvider = ptzToolViewModelProvider;
    this.streamTypeViewModelProvider = streamTypeViewModelProvider;
    this.setAllStreamTypeViewModelProvider = setAllStreamTypeViewModelProvider;
    this.fishEyeViewModelProvider = fishEyeViewModelProvider;
    this.talkViewModelProvider = talkViewModelProvider;
    this.liveViewModelProvider = liveViewModelProvider;
  }

  /**
   * The arguments must stay in the constructor's order, since every parameter is a Provider and a
   * swap could still compile as long as the types match.
   */
  public static MembersInjector<LiveFragment> create(
      javax.inject.Provider<PtzToolViewModel> ptzToolViewModelProvider,
      javax.inject.Provider<StreamTypeViewModel> streamTypeViewModelProvider,
      javax.inject.Provider<SetAllStreamTypeViewModel> setAllStreamTypeViewModelProvider,
      javax.inject.Provider<FishEyeViewModel> fishEyeViewModelProvider,
      javax.inject.Provider<TalkViewModel> talkViewModelProvider,
      javax.inject.Provider<LiveViewModel> liveViewModelProvider) {
    return new LiveFragmentMembersInjector(ptzToolViewModelProvider, streamTypeViewModelProvider, setAllStreamTypeViewModelProvider, fishEyeViewModelProvider, talkViewModelProvider, liveViewModelProvider);
  }

  /**
   * Each static helper writes one field of the given fragment without checking for null.
   */
  public static void injectMFishEyeViewModel(LiveFragment instance,
      FishEyeViewModel mFishEyeViewModel) {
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

  /**
   * Each provider is queried once per call, in a fixed order ending with LiveViewModel. No other
   * fragment field is touched.
   */
  @Override
  public void injectMembers(LiveFragment instance) {
    injectMPtzToolViewModel(instance, ptzToolViewModelProvider.get());
    injectMStreamTypeViewModel(instance, streamTypeViewModelProvider.get());
    injectMSetAllStreamTypeViewModel(instance, setAllStreamTypeViewModelProvider.get());
    injectMFishEyeViewModel(instance, fishEyeViewModelProvider.get());
    injectMTalkViewModel(instance, talkViewModelProvider.get());
    injectMLiveViewModel(instance, liveViewModelProvider.get());
  }
}
