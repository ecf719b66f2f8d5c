/*
 * Wires the playback screen by hand through generated MembersInjector helpers. The Builder takes
 * the module and the util component, and build refuses to go on if either was never set. Injecting
 * the fragment gives it a new FishEyeViewModel, filled with a fish-eye util, and the module's
 * RemotePlayBackViewModel. Injecting a RemotePlayBackViewModel gives it a FishEyeViewModel of its
 * own and the snapshot util. Every call to getFishEyeViewModel makes a new instance, so the
 * fragment and its view model end up with different FishEyeViewModel objects.
 */
package com.dallatia.camviewplus.playback.injection;

import com.dallatia.camviewplus.customwidget.fisheye.FishEyeViewModel;
import com.dallatia.camviewplus.customwidget.fisheye.FishEyeViewModel_Factory;
import com.dallatia.camviewplus.customwidget.fisheye.FishEyeViewModel_MembersInjector;
import com.dallatia.camviewplus.playback.RemotePlayBackFragment;
import com.dallatia.camviewplus.playback.RemotePlayBackFragment_MembersInjector;
import com.dallatia.camviewplus.playback.RemotePlayBackViewModel;
import com.dallatia.camviewplus.playback.RemotePlayBackViewModel_MembersInjector;
import com.dallatia.camviewplus.utils.injection.UtilComponent;

import dagger.internal.Preconditions;

/**
 * PlayBackComponent filled in by hand, as Dagger would generate it; every provider is unscoped,
 * so each request builds a fresh object.
 */
public final class PlayBackComponentImpl implements PlayBackComponent {
    private final RemotePlayBackModule remotePlayBackModule;

    private final UtilComponent utilComponent;

    /**
     * Private; only build() calls it, after checking that both fields are set.
     */
    private PlayBackComponentImpl(Builder builder) {
        this.remotePlayBackModule = builder.remotePlayBackModule;
        this.utilComponent = builder.utilComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The factory creates the object, and injectFishEyeViewModel2 then sets its fish-eye util.
     */
    private FishEyeViewModel getFishEyeViewModel() {
        return injectFishEyeViewModel2(FishEyeViewModel_Factory.newFishEyeViewModel());
    }

    @Override
    public void injectRemotePlayBackFragment(RemotePlayBackFragment remotePlayBackFragment) {
        // The view model from the module is stored as it is; its own fields are not filled here.
        RemotePlayBackFragment_MembersInjector.injectMFishEyeViewModel(remotePlayBackFragment, getFishEyeViewModel());
        RemotePlayBackFragment_MembersInjector.injectMRemotePlayBackViewModel(remotePlayBackFragment,
                remotePlayBackModule.provideRemotePlayBackViewModel());
    }

    @Override
    public void injectRemotePlayBackViewModel(RemotePlayBackViewModel remotePlayBackViewModel) {
        RemotePlayBackViewModel_MembersInjector.injectMFishEyeViewModel(remotePlayBackViewModel, getFishEyeViewModel());
        // checkNotNull throws NullPointerException with this message if the util component returns
        // null.
        RemotePlayBackViewModel_MembersInjector.injectMSnapShotUtil(remotePlayBackViewModel,
                Preconditions.checkNotNull(utilComponent.provideSnapShotUtil(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void injectFishEyeViewModel(FishEyeViewModel fishEyeViewModel) {
        injectFishEyeViewModel2(fishEyeViewModel);
    }

    /**
     * Named apart from the public injectFishEyeViewModel because the same parameter list with
     * another return type would not compile. It returns the instance so getFishEyeViewModel can
     * build and inject in one expression.
     */
    private FishEyeViewModel injectFishEyeViewModel2(FishEyeViewModel instance) {
        FishEyeViewModel_MembersInjector.injectMFishEyeUtil(instance,
                Preconditions.checkNotNull(utilComponent.provideFishEyeUtil(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    public static final class Builder {
        private RemotePlayBackModule remotePlayBackModule;

        private UtilComponent utilComponent;

        private Builder() {
        }

        public Builder remotePlayBackModule(RemotePlayBackModule remotePlayBackModule) {
            // A null is rejected here, so build's checks only catch a setter that was never
            // called.
            this.remotePlayBackModule = Preconditions.checkNotNull(remotePlayBackModule);
            return this;
        }

        public Builder utilComponent(UtilComponent utilComponent) {
            this.utilComponent = Preconditions.checkNotNull(utilComponent);
            return this;
        }

        /**
         * Both the module and the util component are required; a missing one throws
         * IllegalStateException naming its class.
         */
        public PlayBackComponent build() {
            if (remotePlayBackModule == null) {
                throw new IllegalStateException(RemotePlayBackModule.class.getCanonicalName() + " must be set");
            }
            if (utilComponent == null) {
                throw new IllegalStateException(UtilComponent.class.getCanonicalName() + " must be set");
            }
            return new PlayBackComponentImpl(this);
        }
    }
}
