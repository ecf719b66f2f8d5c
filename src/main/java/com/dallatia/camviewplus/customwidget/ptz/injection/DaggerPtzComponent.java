package com.dallatia.camviewplus.customwidget.ptz.injection;

import com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel;

/**
 * The component of {@link PtzComponent}, written the way Dagger generates it. PtzToolViewModel has
 * no injected fields, so injecting it leaves it as it is; its context comes through
 * initPtzControl.
 */
public final class DaggerPtzComponent implements PtzComponent {

    private final PtzModule ptzModule;

    private DaggerPtzComponent(Builder builder) {
        this.ptzModule = builder.ptzModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void injectPtzToolViewModel(PtzToolViewModel ptzToolViewModel) {
    }

    public static final class Builder {
        private PtzModule ptzModule;

        private Builder() {
        }

        public PtzComponent build() {
            if (ptzModule == null) {
                throw new IllegalStateException(PtzModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerPtzComponent(this);
        }

        public Builder ptzModule(PtzModule ptzModule) {
            if (ptzModule == null) {
                throw new NullPointerException();
            }
            this.ptzModule = ptzModule;
            return this;
        }
    }
}
