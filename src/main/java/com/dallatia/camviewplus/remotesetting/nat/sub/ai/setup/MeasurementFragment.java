/*
 * Shows the measurement settings that the view model supplies as a RecyclerView list, and sends
 * every edit a row makes back to the view model. After the base class calls
 * registerUIChangeLiveDataCallBack, the adapter is built from the current channel parameter list
 * and initUiObserver subscribes to the view model's LiveData. Each new list replaces the adapter
 * data. Then each row's own LiveData is observed, and the row's shown label is matched back to a
 * string resource id before the matching update method is called. The toolbar back button and the
 * host activity's back press, registered in onAttach, both go through checkDataChangedGoBack,
 * which offers to save when data has changed.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.ai.setup;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.customwidget.dialog.DialogBuilder;
import com.dallatia.camviewplus.databinding.FragmentMeasurementBinding;
import com.dallatia.camviewplus.remotesetting.nat.sub.ai.setup.temperaureareasetting.TempertureAreaSettingActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingFragment;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.adapter.RemoteSettingAIMultiAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.adapter.RemoteSettingMultiAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.RemoteSettingEditTipsItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SeekBarItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SkipItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;
import com.dallatia.camviewplus.utils.ErrorDisplayHelper;
import com.dallatia.camviewplus.utils.LogUtils;

import dialog.SaveAndQueryDialogs;

import java.util.List;

import app.schedule.BackInterceptUtils;
import app.schedule.BackListener;

import model.ApiResponse;

public class MeasurementFragment extends BaseRemoteSettingFragment<FragmentMeasurementBinding, MeasurementViewModel> implements BackListener {
    private static final String TAG = "MeasurementFragment";
    /**
     * Host activity, set in onAttach and cleared in onDetach; it is used as the dialog context and
     * as the place where this fragment registers for back presses.
     */
    private MeasurementActivity mMeasurementActivity;
    /**
     * Stays null until registerUIChangeLiveDataCallBack creates it, and the list observer does
     * nothing while it is null.
     */
    private RemoteSettingMultiAdapter mSetupAdapter;

    /**
     * Used by both the toolbar back button and onBackForward: with unsaved changes the save prompt
     * decides between saving and finishing, otherwise the activity finishes at once.
     */
    private void checkDataChangedGoBack() {
        if (mViewModel.checkDataChanged()) {
            showTipsDialog();
        } else {
            requireActivity().finish();
        }
    }

    private void initUiObserver() {
        // A query failure shows a dialog that offers to exit or to query again.
        mViewModel.getAppearQueryException().observe(this.getViewLifecycleOwner(), shouldShowTipsDialog -> {
            if (shouldShowTipsDialog) {
                showQueryExceptionTipsDialog();
            }
        });

        // When no channel supports these settings, the screen is closed and a short toast tells
        // the user.
        mViewModel.getNoChannelSupportAiSet().observe(this.getViewLifecycleOwner(), noAiSet -> {
            if (noAiSet) {
                requireActivity().finish();
                ToastUtils.showShort(R.string.IDS_NODEVICE_SUPPORT);
            }
        });

        mViewModel.getChannelParamData().observe(getViewLifecycleOwner(), aiParamList -> {
            if (mSetupAdapter != null) {
                // RecyclerView does not allow its adapter data to change while it is computing
                // layout, so in that case the swap is posted to run after the current pass.
                if (mDataBinding.recyclerView.isComputingLayout()) {
                    mDataBinding.recyclerView.post(() -> mSetupAdapter.setNewData(aiParamList));
                } else {
                    mSetupAdapter.setNewData(aiParamList);
                }
            } else {
                // Without an adapter the item observers are not attached either.
                return;
            }

            // Iterates the emitted list, so the new items are observed even when the swap was
            // posted.
            for (MultiItemEntity multiItemEntity : aiParamList) {
                // Rows carry only their localized label, so it is compared with each candidate
                // string to recover the resource id; a label such as the temperature unit text
                // leads to updateSpinnerItem(IDS_TEMPERATURE_UNIT, checkedPos), and an unknown
                // label is ignored.
                if (multiItemEntity instanceof SpinnerItem) {
                    SpinnerItem spinnerItem = (SpinnerItem) multiItemEntity;
                    spinnerItem.getCheckedPosition().observe(getViewLifecycleOwner(), checkedPos -> {
                        int labelTextId = R.string.IDS_CHANNEL;
                        String labelText = spinnerItem.getLabelText();
                        if (labelText.equals(getString(R.string.IDS_CHANNEL))) {
                            labelTextId = R.string.IDS_CHANNEL;
                        } else if (labelText.equals(getString(R.string.IDS_TEMPERATURE_POS))) {
                            labelTextId = R.string.IDS_TEMPERATURE_POS;
                        } else if (labelText.equals(getString(R.string.IDS_DISTANCE_UNIT))) {
                            labelTextId = R.string.IDS_DISTANCE_UNIT;
                        } else if (labelText.equals(getString(R.string.IDS_TEMPERATURE_UNIT))) {
                            labelTextId = R.string.IDS_TEMPERATURE_UNIT;
                        } else if (labelText.equals(getString(R.string.IDS_TEMPERATURE_GEAR))) {
                            labelTextId = R.string.IDS_TEMPERATURE_GEAR;
                        } else {
                            return;
                        }
                        mViewModel.updateSpinnerItem(labelTextId, checkedPos);
                    });
                } else if (multiItemEntity instanceof SwitchItem) {
                    SwitchItem switchItem = (SwitchItem) multiItemEntity;
                    switchItem.getLabelValue().observe(getViewLifecycleOwner(), isChecked -> {
                        int labelTextId = R.string.IDS_ENABLE;
                        String labelText = switchItem.getLabelText();
                        if (labelText.equals(getString(R.string.IDS_ENABLE))) {
                            labelTextId = R.string.IDS_ENABLE;
                        } else if (labelText.equals(getString(R.string.IDS_TEMPERATURE_BAR))) {
                            labelTextId = R.string.IDS_TEMPERATURE_BAR;
                        } else if (labelText.equals(getString(R.string.IDS_TEMPERATURE_ON_STREAM))) {
                            labelTextId = R.string.IDS_TEMPERATURE_ON_STREAM;
                        } else if (labelText.equals(getString(R.string.IDS_TEMPERATURE_ON_CHANNEL))) {
                            labelTextId = R.string.IDS_TEMPERATURE_ON_CHANNEL;
                        } else if (labelText.equals(getString(R.string.IDS_TEMPERATURE_MAX_DISPLAY))) {
                            labelTextId = R.string.IDS_TEMPERATURE_MAX_DISPLAY;
                        } else if (labelText.equals(getString(R.string.IDS_TEMPERATURE_MIN_DISPLAY))) {
                            labelTextId = R.string.IDS_TEMPERATURE_MIN_DISPLAY;
                        } else if (labelText.equals(getString(R.string.IDS_TEMPERATURE_AVERAGE_DISPLAY))) {
                            labelTextId = R.string.IDS_TEMPERATURE_AVERAGE_DISPLAY;
                        } else if (labelText.equals(getString(R.string.IDS_TEMPERATURE_HIGH_WARING))) {
                            labelTextId = R.string.IDS_TEMPERATURE_HIGH_WARING;
                        } else if (labelText.equals(getString(R.string.IDS_TEMPERATURE_LOW_WARING))) {
                            labelTextId = R.string.IDS_TEMPERATURE_LOW_WARING;
                        } else {
                            return;
                        }
                        mViewModel.updateSwitchItemValue(labelTextId, isChecked);
                    });
                } else if (multiItemEntity instanceof SeekBarItem) {
                    SeekBarItem seekBarItem = (SeekBarItem) multiItemEntity;
                    seekBarItem.getProgress().observe(getViewLifecycleOwner(), progress -> {
                        if (seekBarItem.getLabelText().equals(getString(R.string.IDS_DATA_REFRESH_RATE))) {
                            mViewModel.updateSeekBarItem(R.string.IDS_DATA_REFRESH_RATE, progress);
                        }
                    });
                } else if (multiItemEntity instanceof RemoteSettingEditTipsItem) {
                    RemoteSettingEditTipsItem editTipsItem = (RemoteSettingEditTipsItem) multiItemEntity;
                    final String labelText = editTipsItem.getLabelText();
                    editTipsItem.getLabelValue().observe(this, value -> {
                        int labelTextId = R.string.IDS_ATMOSPHERE_TEMPERATURE;
                        if (labelText.equals(getString(R.string.IDS_ATMOSPHERE_TEMPERATURE))) {
                            labelTextId = R.string.IDS_ATMOSPHERE_TEMPERATURE;
                        } else if (labelText.equals(getString(R.string.IDS_ATMOSPHERE_TRANSMISSIVITY))) {
                            labelTextId = R.string.IDS_ATMOSPHERE_TRANSMISSIVITY;
                        } else if (labelText.equals(getString(R.string.IDS_REFLECTIVE_TEMPERATURE))) {
                            labelTextId = R.string.IDS_REFLECTIVE_TEMPERATURE;
                        } else if (labelText.equals(getString(R.string.IDS_EMISSIVITY))) {
                            labelTextId = R.string.IDS_EMISSIVITY;
                        } else if (labelText.equals(getString(R.string.IDS_DISTANCE))) {
                            labelTextId = R.string.IDS_DISTANCE;
                        } else if (labelText.equals(getString(R.string.IDS_HIGH_TEMPERATURE))) {
                            labelTextId = R.string.IDS_HIGH_TEMPERATURE;
                        } else if (labelText.equals(getString(R.string.IDS_LOW_TEMPERATURE))) {
                            labelTextId = R.string.IDS_LOW_TEMPERATURE;
                        } else {
                            return;
                        }
                        mViewModel.updateEditTipsItem(labelTextId, value);
                    });
                    // Same object as editTipsItem, held in a final local so the error observer
                    // below can read its current error text.
                    final RemoteSettingEditTipsItem item = editTipsItem;
                    editTipsItem.getErrorText().observe(getViewLifecycleOwner(), errorText -> {
                        // Putting the item back at its own index makes the adapter rebind that row
                        // so the new error text is shown; this is skipped while layout is being
                        // computed.
                        if (!mDataBinding.recyclerView.isComputingLayout()) {
                            mSetupAdapter.setData(mSetupAdapter.getData().indexOf(multiItemEntity), item);
                        }

                        // TextUtils.isEmpty treats both null and "" as no error, so an emissivity
                        // row whose error text becomes "" sets emissivityValid to true, and any
                        // message sets it to false.
                        if (labelText.equals(getString(R.string.IDS_ATMOSPHERE_TEMPERATURE))) {
                            if (TextUtils.isEmpty(item.getErrorText().getValue())) {
                                mViewModel.atmosphereTempValid.setValue(true);
                            } else {
                                mViewModel.atmosphereTempValid.setValue(false);
                            }
                        } else if (labelText.equals(getString(R.string.IDS_ATMOSPHERE_TRANSMISSIVITY))) {
                            if (TextUtils.isEmpty(item.getErrorText().getValue())) {
                                mViewModel.atmosphereTransmissivityValid.setValue(true);
                            } else {
                                mViewModel.atmosphereTransmissivityValid.setValue(false);
                            }
                        } else if (labelText.equals(getString(R.string.IDS_REFLECTIVE_TEMPERATURE))) {
                            if (TextUtils.isEmpty(item.getErrorText().getValue())) {
                                mViewModel.reflectiveTempValid.setValue(true);
                            } else {
                                mViewModel.reflectiveTempValid.setValue(false);
                            }
                        } else if (labelText.equals(getString(R.string.IDS_EMISSIVITY))) {
                            if (TextUtils.isEmpty(item.getErrorText().getValue())) {
                                mViewModel.emissivityValid.setValue(true);
                            } else {
                                mViewModel.emissivityValid.setValue(false);
                            }
                        } else if (labelText.equals(getString(R.string.IDS_DISTANCE))) {
                            if (TextUtils.isEmpty(item.getErrorText().getValue())) {
                                mViewModel.distanceValid.setValue(true);
                            } else {
                                mViewModel.distanceValid.setValue(false);
                            }
                        } else if (labelText.equals(getString(R.string.IDS_HIGH_TEMPERATURE))) {
                            if (TextUtils.isEmpty(item.getErrorText().getValue())) {
                                mViewModel.highTempValid.setValue(true);
                            } else {
                                mViewModel.highTempValid.setValue(false);
                            }
                        } else if (labelText.equals(getString(R.string.IDS_LOW_TEMPERATURE))) {
                            if (TextUtils.isEmpty(item.getErrorText().getValue())) {
                                mViewModel.lowTempValid.setValue(true);
                            } else {
                                mViewModel.lowTempValid.setValue(false);
                            }
                        } else {
                            // Unknown labels return before the save state is recomputed.
                            return;
                        }
                        // Runs after a validity flag has changed, so the save state reflects the
                        // latest field errors.
                        mViewModel.updateSaveState();
                    });
                } else if (multiItemEntity instanceof SkipItem) {
                    SkipItem textValueItem = (SkipItem) multiItemEntity;
                    // Observed with the view as owner, so these click observers go with the
                    // fragment's view. The device key is passed under the same extra name the
                    // activities read.
                    textValueItem.getClickListener().observe(getViewLifecycleOwner(), textItem -> {
                        String labelText = textItem.getLabelText();
                        // Only the area setting row opens an activity; other skip rows do nothing
                        // here.
                        if (labelText.equals(getString(R.string.IDS_AREA_SETTING))) {
                            Intent intent = new Intent(requireActivity(), TempertureAreaSettingActivity.class);
                            intent.putExtra("DevicePrimaryKey", mRsDevice.getModel().getPrimaryKey());
                            requireActivity().startActivity(intent);
                        }
                    });
                }
            }
        });

        // Every result response from the view model is passed to ErrorDisplayHelper to show to the
        // user.
        mViewModel.getResult().observe(getViewLifecycleOwner(), (ApiResponse response) -> {
            ErrorDisplayHelper.showError(requireActivity(), response);
        });
    }

    /**
     * Modal message dialog with one confirm action that only dismisses it; it needs the fragment
     * to be attached because its context is the host activity.
     */
    private void showErrorDialog(String title, String content) {
        DialogBuilder<CustomDialog.MessageDialogBuilder> builder = new CustomDialog.MessageDialogBuilder(mMeasurementActivity);
        builder.setTitle(title).setMessage(content).setCancelable(false)
                .addAction(0, R.string.IDS_CONFIRM, CustomDialogAction.ACTION_PROP_POSITIVE, new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    /**
     * The toolbar calls queryDataRange(true) and saveChannelData(false), while the dialog paths
     * pass the opposite values: false on a query retry and true from the save prompt.
     */
    private void setUpToolBarListener() {
        mDataBinding.backButton.setOnClickListener(view -> {
            checkDataChangedGoBack();
        });

        mDataBinding.queryButton.setOnClickListener(view -> {
            mViewModel.queryDataRange(true);
        });

        mDataBinding.saveButton.setOnClickListener(view -> {
            mViewModel.saveChannelData(false);
        });
    }

    /**
     * Exit closes the activity; refresh runs the query again with false.
     */
    private void showQueryExceptionTipsDialog() {
        SaveAndQueryDialogs.QueryErrorListener listener = new SaveAndQueryDialogs.QueryErrorListener() {
            @Override
            public void onExit() {
                requireActivity().finish();
            }

            @Override
            public void onRefresh() {
                mViewModel.queryDataRange(false);
            }

        };

        SaveAndQueryDialogs.showQueryExceptionTipsDialog(requireActivity(), listener);
    }

    /**
     * Save asks the view model to save with true; declining closes the activity and keeps nothing
     * that was changed.
     */
    private void showTipsDialog() {
        SaveAndQueryDialogs.SaveActionListener listener = new SaveAndQueryDialogs.SaveActionListener() {
            @Override
            public void onSave() {
                mViewModel.saveChannelData(true);
            }

            @Override
            public void onUnSave() {
                requireActivity().finish();
            }
        };

        SaveAndQueryDialogs.showSaveTipsDialog(requireActivity(), listener);
    }

    @Override
    public void bindViewModel() {
        // Gives the layout's data-binding expressions access to the view model.
        mDataBinding.setViewModel(mViewModel);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_measurement;
    }

    @Override
    public MeasurementViewModel getViewModel() {
        return getFragmentViewModel(MeasurementViewModel.class);
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    @Override
    public void initListener() {
        // Called by the base class to wire the toolbar buttons.
        setUpToolBarListener();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires MeasurementActivity as host; any other host throws ClassCastException.
        // Registering here lets the activity send back presses to onBackForward.
        mMeasurementActivity = (MeasurementActivity) context;
        mMeasurementActivity.setFragmentBackListener(this);
    }

    @Override
    public void onBackForward() {
        // Called by the host activity on a back press, so it follows the same save-or-leave check
        // as the toolbar back button.
        checkDataChangedGoBack();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unregisters before dropping the reference, so the activity stops sending back presses to
        // a detached fragment.
        mMeasurementActivity.setFragmentBackListener(null);
        mMeasurementActivity = null;
    }

    @Override
    public boolean onInterceptBack() {
        // Whether back is intercepted is decided by BackInterceptUtils for this fragment.
        return BackInterceptUtils.isBackIntercepted(this);
    }

    @Override
    public void registerUIChangeLiveDataCallBack() {
        super.registerUIChangeLiveDataCallBack();
        // The layout manager is set before the view-model check, so the list has one even when
        // setup stops early.
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        // Returning here leaves mSetupAdapter null and no observers attached.
        if (mViewModel == null) {
            LogUtils.debug(TAG, "MeasurementViewModel is null");
            return;
        }
        // The adapter starts with whatever list the LiveData holds right now; later emissions
        // replace it through the observer in initUiObserver.
        mSetupAdapter = new RemoteSettingAIMultiAdapter((List) mViewModel.getChannelParamData().getValue(), this.getViewLifecycleOwner());
        mDataBinding.recyclerView.setAdapter(mSetupAdapter);
        initUiObserver();
    }
}
