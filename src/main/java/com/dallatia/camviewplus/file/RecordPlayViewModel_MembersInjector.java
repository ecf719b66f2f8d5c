/*
 * Fills the three injectable fields of a RecordPlayViewModel: the playback controller, the file
 * path and the snapshot helper. injectMembers takes one value from each provider in that order and
 * writes it straight into the matching field. The static inject methods let a component set each
 * field on its own, without providers.
 */
package com.dallatia.camviewplus.file;

import com.dallatia.camviewplus.utils.SnapShotUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordPlayViewModel_MembersInjector implements MembersInjector<RecordPlayViewModel> {
  private final Provider<RecordPlayController> videoViewModelProvider;

  private final Provider<String> filePathProvider;

  private final Provider<SnapShotUtil> snapShotUtilProvider;

  public RecordPlayViewModel_MembersInjector(
      Provider<RecordPlayController> videoViewModelProvider,
      Provider<String> filePathProvider,
      Provider<SnapShotUtil> snapShotUtilProvider) {
    this.videoViewModelProvider = videoViewModelProvider;
    this.filePathProvider = filePathProvider;
    this.snapShotUtilProvider = snapShotUtilProvider;
  }

  public static MembersInjector<RecordPlayViewModel> create(
      Provider<RecordPlayController> videoViewModelProvider,
      Provider<String> filePathProvider,
      Provider<SnapShotUtil> snapShotUtilProvider) {
    return new RecordPlayViewModel_MembersInjector(
        videoViewModelProvider, filePathProvider, snapShotUtilProvider);
  }

  @Override
  public void injectMembers(RecordPlayViewModel instance) {
    // Each call asks the providers again; whether the values are shared depends only on what the
    // providers return.
    injectVideoViewModel(instance, videoViewModelProvider.get());
    injectFilePath(instance, filePathProvider.get());
    injectMSnapShotUtil(instance, snapShotUtilProvider.get());
  }

  public static void injectVideoViewModel(
      RecordPlayViewModel instance, RecordPlayController videoViewModel) {
    // The field written is playerViewModel, which is not named after the parameter.
    instance.playerViewModel = videoViewModel;
  }

  public static void injectFilePath(RecordPlayViewModel instance, String filePath) {
    instance.filePath = filePath;
  }

  public static void injectMSnapShotUtil(RecordPlayViewModel instance, SnapShotUtil snapShotUtil) {
    instance.snapShot = snapShotUtil;
  }
}
