/*
 * Declares the injector for the record-play screen, which combines RecordPlayModule with the
 * values exported by UtilComponent.
 */
package com.dallatia.camviewplus.file.injection;

import com.dallatia.camviewplus.file.RecordPlayActivity;
import com.dallatia.camviewplus.file.RecordPlayViewModel;
import com.dallatia.camviewplus.utils.injection.UtilComponent;

import dagger.Component;

@Component(dependencies = UtilComponent.class,modules = RecordPlayModule.class)
public interface RecordPlayComponent {
    /**
     * Sets only the activity's view model field.
     */
    void injectRecordPlayActivity(RecordPlayActivity recordPlayActivity);
    void injectRecordPlayViewModel(RecordPlayViewModel recordPlayViewModel);
}
