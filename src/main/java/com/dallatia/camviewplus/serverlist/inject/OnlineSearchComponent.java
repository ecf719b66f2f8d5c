/*
 * Builds the object graph for the online device screen. builder() or create() returns a component
 * whose one injection method passes a newly built OnlineSearchModel to OnlineDeviceActivity
 * through its members injector. The component holds no state, so every injection call constructs
 * its own model.
 */
package com.dallatia.camviewplus.serverlist.inject;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.dallatia.camviewplus.serverlist.OnlineDeviceActivity;
import com.dallatia.camviewplus.serverlist.OnlineDeviceActivityMembersInjector;
import com.dallatia.camviewplus.serverlist.OnlineSearchModel;

import dagger.internal.Preconditions;

public final class OnlineSearchComponent implements OnlineSearchComponent2 {
    private OnlineSearchComponent(Builder builder) {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static OnlineSearchComponent2 create() {
        return new Builder().build();
    }

    @CanIgnoreReturnValue
    private OnlineDeviceActivity injectOnlineDeviceActivity(OnlineDeviceActivity instance) {
        // A fresh OnlineSearchModel is constructed on each call and nothing is cached between
        // calls.
        OnlineDeviceActivityMembersInjector.injectViewModel(instance, new OnlineSearchModel());
        return instance;
    }

    @Override
    public void injectOnlinSearchActivity(OnlineDeviceActivity onlineDeviceActivity) {
        injectOnlineDeviceActivity(onlineDeviceActivity);
    }

    public static final class Builder {
        private Builder() {
        }

        @Deprecated
        public Builder onlineSearchModule(OnlineSearchModule onlineSearchModule) {
            // Throws on a null module; build() reads nothing back from the builder.
            Preconditions.checkNotNull(onlineSearchModule);
            return this;
        }

        public OnlineSearchComponent2 build() {
            return new OnlineSearchComponent(this);
        }
    }
}
