package com.dallatia.camviewplus.file;

/**
 * Writes the view model straight into the field of a RecordPlayActivity.
 */
public final class RecordPlayActivity_MembersInjector {
  private RecordPlayActivity_MembersInjector() {
  }

  public static void injectViewModel(RecordPlayActivity instance, RecordPlayViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
