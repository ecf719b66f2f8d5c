/*
 * Holds the controller and file path that the record-play screen was opened with, and exposes them
 * for injection. The controller and the path come back as the same objects each time, while
 * provideRecordPlayViewModel constructs a new view model on every call.
 */
package com.dallatia.camviewplus.file.injection;

import dagger.Module;
import dagger.Provides;

import com.dallatia.camviewplus.file.RecordPlayController;
import com.dallatia.camviewplus.file.RecordPlayViewModel;

@Module
public class RecordPlayModule {
    RecordPlayController recordPlayController;
    String filePath;

    public RecordPlayModule(RecordPlayController controller,String filePath){
        recordPlayController = controller;
        this.filePath = filePath;
    }

    @Provides
    public String provideFilePath(){
        return filePath;
    }

    @Provides
    public RecordPlayViewModel provideRecordPlayViewModel(){ return new RecordPlayViewModel(); }

    @Provides
    public RecordPlayController provideVideoViewModel(){
        return recordPlayController;
    }
}
