/*
 * Builds the record-play injector from a RecordPlayModule and a UtilComponent, and the builder
 * requires both. Injecting the activity hands it a new RecordPlayViewModel from the module.
 * Injecting a view model fills its controller and file path from the module and its snapshot
 * helper from the UtilComponent. Values are fetched again on each injection, and nothing is cached
 * in the component.
 */
package com.dallatia.camviewplus.file.injection;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.dallatia.camviewplus.file.RecordPlayActivity;
import com.dallatia.camviewplus.file.RecordPlayActivity_MembersInjector;
import com.dallatia.camviewplus.file.RecordPlayViewModel;
import com.dallatia.camviewplus.file.RecordPlayViewModel_MembersInjector;
import com.dallatia.camviewplus.utils.injection.UtilComponent;

import dagger.internal.Preconditions;

public final class DaggerRecordPlayComponent implements RecordPlayComponent {
  private RecordPlayModule recordPlayModule;

  private UtilComponent utilComponent;

  private DaggerRecordPlayComponent(RecordPlayComponentBuilder builder) {
    initialize(builder);
  }

  public static RecordPlayComponentBuilder builder() {
    return new RecordPlayComponentBuilder();
  }

  private void initialize(final RecordPlayComponentBuilder builder) {
    this.recordPlayModule = builder.recordPlayModule;
    this.utilComponent = builder.utilComponent;
  }

  @Override
  public void injectRecordPlayActivity(RecordPlayActivity activity) {
    injectRecordPlayActivity2(activity);
  }

  @Override
  public void injectRecordPlayViewModel(RecordPlayViewModel viewModel) {
    injectRecordPlayViewModel2(viewModel);
  }

  @CanIgnoreReturnValue
  private RecordPlayActivity injectRecordPlayActivity2(RecordPlayActivity instance) {
    // The view model given to the activity is not injected here; its fields are set only when
    // injectRecordPlayViewModel is later called on it.
    RecordPlayActivity_MembersInjector.injectViewModel(instance, RecordPlayViewModel_Factory.proxyProvideRecordPlayViewModel(recordPlayModule));
    return instance;
  }

  @CanIgnoreReturnValue
  private RecordPlayViewModel injectRecordPlayViewModel2(RecordPlayViewModel instance) {
    RecordPlayViewModel_MembersInjector.injectVideoViewModel(instance, RecordPlayController_Factory.proxyProvideVideoViewModel(recordPlayModule));
    RecordPlayViewModel_MembersInjector.injectFilePath(instance, FilePath_Factory.proxyProvideFilePath(recordPlayModule));
    // A null from the UtilComponent fails at once with a NullPointerException that carries this
    // message.
    RecordPlayViewModel_MembersInjector.injectMSnapShotUtil(instance, Preconditions.checkNotNull(utilComponent.provideSnapShotUtil(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class RecordPlayComponentBuilder {
    private RecordPlayModule recordPlayModule;

    private UtilComponent utilComponent;

    private RecordPlayComponentBuilder() {
    }

    /**
     * The module setter is named fileModule; passing null fails immediately instead of at build
     * time.
     */
    public RecordPlayComponentBuilder fileModule(RecordPlayModule fileModule) {
      this.recordPlayModule = Preconditions.checkNotNull(fileModule);
      return this;
    }

    public RecordPlayComponentBuilder utilComponent(UtilComponent utilComponent) {
      this.utilComponent = Preconditions.checkNotNull(utilComponent);
      return this;
    }

    /**
     * Both dependencies must be set before build, otherwise an IllegalStateException names the
     * missing one.
     */
    public RecordPlayComponent build() {
      if (recordPlayModule == null) {
        throw new IllegalStateException(RecordPlayModule.class.getCanonicalName() + " must be set");
      }
      if (utilComponent == null) {
        throw new IllegalStateException(UtilComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRecordPlayComponent(this);
    }
  }
}
