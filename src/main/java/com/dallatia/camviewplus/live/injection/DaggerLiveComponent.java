/*
 * Implements LiveComponent by copying a LiveModule and a UtilComponent from its builder, then
 * filling fields of the fragment and view models through their members injectors. Context and
 * LiveViewModel come from the module via the static factory proxies, while the fish-eye, snapshot
 * and stream-type utilities come from the util component. Nothing is cached: every
 * injectLiveFragment call builds new view model objects. The builder must be given both
 * dependencies before build, and a component exists only after build succeeds.
 */
package com.dallatia.camviewplus.live.injection;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.dallatia.camviewplus.customwidget.SetAllStreamTypeViewModel;
import com.dallatia.camviewplus.customwidget.StreamTypeViewModel;
import com.dallatia.camviewplus.customwidget.StreamTypeViewModel_Factory;
import com.dallatia.camviewplus.customwidget.StreamTypeViewModel_MembersInjector;
import com.dallatia.camviewplus.customwidget.fisheye.FishEyeViewModel;
import com.dallatia.camviewplus.customwidget.fisheye.FishEyeViewModel_Factory;
import com.dallatia.camviewplus.customwidget.fisheye.FishEyeViewModel_MembersInjector;
import com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel;
import com.dallatia.camviewplus.customwidget.talk.TalkViewModel;
import com.dallatia.camviewplus.live.LiveFragment;
import com.dallatia.camviewplus.live.LiveFragmentMembersInjector;
import com.dallatia.camviewplus.live.LiveViewModel;
import com.dallatia.camviewplus.live.LiveViewModelMembersInjector;
import com.dallatia.camviewplus.utils.injection.UtilComponent;

import dagger.internal.Preconditions;

public final class DaggerLiveComponent implements LiveComponent {
  /**
   * Both fields are set once in initialize and read by every inject path; build ensures neither is
   * null.
   */
  private LiveModule liveModule;

  private UtilComponent utilComponent;

  private DaggerLiveComponent(LiveComponentBuilder builder) {
    this.initialize(builder);
  }

  public static LiveComponentBuilder builder() {
    return new LiveComponentBuilder();
  }

  /**
   * Creates a fresh FishEyeViewModel and sets its fish-eye utility before handing it out.
   */
  private FishEyeViewModel getFishEyeViewModel() {
    return injectFishEyeViewModel2(FishEyeViewModel_Factory.newFishEyeViewModel());
  }

  private SetAllStreamTypeViewModel getSetAllStreamTypeViewModel() {
    return new SetAllStreamTypeViewModel(ContextFactory.proxyProvideContext(liveModule));
  }

  /**
   * Built with the module's context, then given the stream-type utility, so a null context or
   * utility throws before the fragment is touched.
   */
  private StreamTypeViewModel getStreamTypeViewModel() {
    return injectStreamTypeViewModel2(StreamTypeViewModel_Factory.newStreamTypeViewModel(ContextFactory.proxyProvideContext(liveModule)));
  }

  private void initialize(final LiveComponentBuilder builder) {
    this.liveModule = builder.liveModule;
    this.utilComponent = builder.utilComponent;
  }

  @Override
  public void injectLiveFragment(LiveFragment liveFragment) {
    injectLiveFragment2(liveFragment);
  }

  @Override
  public void injectLiveViewModel(LiveViewModel liveViewModel) {
    injectLiveViewModel2(liveViewModel);
  }

  @Override
  public void injectStreamTypeViewModel(StreamTypeViewModel streamTypeViewModel) {
    injectStreamTypeViewModel2(streamTypeViewModel);
  }

  @Override
  public void injectFishEyeViewModel(FishEyeViewModel fishEyeViewModel) {
    injectFishEyeViewModel2(fishEyeViewModel);
  }

  @Override
  public void injectSetAllStreamTypeViewModel(SetAllStreamTypeViewModel setAllStreamTypeViewModel) {
    // No injectable members.
  }

  @Override
  public void injectTalkViewModel(TalkViewModel talkViewModel) {
    // No injectable members.
  }

  @CanIgnoreReturnValue
  private FishEyeViewModel injectFishEyeViewModel2(FishEyeViewModel instance) {
    // The util component's result is null-checked here; a null fish-eye utility throws
    // NullPointerException with this message.
    FishEyeViewModel_MembersInjector.injectMFishEyeUtil(instance, Preconditions.checkNotNull(utilComponent.provideFishEyeUtil(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private LiveFragment injectLiveFragment2(LiveFragment instance) {
    // Each call injects six new objects into the fragment; PtzToolViewModel and TalkViewModel take
    // no constructor arguments and receive no further injection.
    LiveFragmentMembersInjector.injectMPtzToolViewModel(instance, new PtzToolViewModel());
    LiveFragmentMembersInjector.injectMStreamTypeViewModel(instance, getStreamTypeViewModel());
    LiveFragmentMembersInjector.injectMSetAllStreamTypeViewModel(instance, getSetAllStreamTypeViewModel());
    LiveFragmentMembersInjector.injectMFishEyeViewModel(instance, getFishEyeViewModel());
    LiveFragmentMembersInjector.injectMTalkViewModel(instance, new TalkViewModel());
    // The LiveViewModel comes straight from the module's provider and is not passed through
    // injectLiveViewModel2 here, so its context and snapshot utility are not set on this path.
    LiveFragmentMembersInjector.injectMLiveViewModel(instance, LiveViewModelFactory.proxyProvideLiveViewModel(liveModule));
    return instance;
  }

  @CanIgnoreReturnValue
  private LiveViewModel injectLiveViewModel2(LiveViewModel instance) {
    // Context is set before the snapshot utility; if the util component returns null, the context
    // is already in place when the exception is thrown.
    LiveViewModelMembersInjector.injectMContext(instance, ContextFactory.proxyProvideContext(liveModule));
    LiveViewModelMembersInjector.injectMSnapShotUtil(instance, Preconditions.checkNotNull(utilComponent.provideSnapShotUtil(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private StreamTypeViewModel injectStreamTypeViewModel2(StreamTypeViewModel instance) {
    StreamTypeViewModel_MembersInjector.injectMStreamTypeUtil(instance, Preconditions.checkNotNull(utilComponent.provideStreamTypeUtil(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class LiveComponentBuilder {
    private LiveModule liveModule;

    private UtilComponent utilComponent;

    private LiveComponentBuilder() {
    }

    /**
     * Rejects null at once with a NullPointerException instead of waiting for build.
     */
    public LiveComponentBuilder liveModule(LiveModule liveModule) {
      this.liveModule = Preconditions.checkNotNull(liveModule);
      return this;
    }

    public LiveComponentBuilder utilComponent(UtilComponent utilComponent) {
      this.utilComponent = Preconditions.checkNotNull(utilComponent);
      return this;
    }

    /**
     * A missing dependency fails here with IllegalStateException naming the unset type, so a built
     * component never holds a null module or util component.
     */
    public LiveComponent build() {
      if(liveModule == null) {
        throw new IllegalStateException(LiveModule.class.getCanonicalName() + " must be set");
      }
      if(utilComponent == null) {
        throw new IllegalStateException(UtilComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLiveComponent(this);
    }
  }
}
