package com.dallatia.camviewplus.customwidget.ptz.injection;

import com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel;

import dagger.Component;

/**
 * Injects the PTZ tool's view model from {@link PtzModule}.
 */
@Component(modules = {PtzModule.class})
public interface PtzComponent {

    void injectPtzToolViewModel(PtzToolViewModel ptzToolViewModel);
}
