/*
 * Shows and edits license-plate AI settings for one device as a RecyclerView list built from the
 * view model's channel parameter data. Each time that list is replaced, the fragment attaches
 * observers to every spinner, switch, seek bar and skip item and turns each value change into a
 * view-model update keyed by the item's label resource. The toolbar back button and the host
 * activity's back press both lead to an unsaved-changes check, and saving first requires the
 * minimum pixel value to be below the maximum. The rule item opens PolygonsSetActivity, whose
 * returned polygons are written back into the current channel's rule info.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.ai.setup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.customwidget.dialog.DialogBuilder;
import com.dallatia.camviewplus.databinding.FragmentLicensePlateBinding;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingFragment;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.adapter.RemoteSettingAIMultiAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.adapter.RemoteSettingMultiAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SeekBarItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SkipItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.component.polygons.PolygonsSetActivity;
import com.dallatia.camviewplus.utils.ErrorDisplayHelper;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.network.dallatia.bean.remotesetting.ai.RuleInfo;
import com.dallatia.network.dallatia.bean.remotesetting.ai.RuleInfoRange;

import dialog.SaveAndQueryDialogs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.schedule.BackInterceptUtils;
import app.schedule.BackListener;

import polygon.RulePolygonConverter;

public class LicensePlateFragment extends BaseRemoteSettingFragment<FragmentLicensePlateBinding, LicensePlateViewModel> implements BackListener {

    private static final String TAG = "LicensePlateFragment";

    /**
     * Host activity, held only between onAttach and onDetach; it is also the context for
     * showErrorDialog.
     */
    private LicensePlateActivity mLicensePlateActivity;
    /**
     * Null until registerUIChangeLiveDataCallBack runs with a view model; the data observer skips
     * its work while it is null.
     */
    private RemoteSettingMultiAdapter mSetupAdapter;

    @Override
    public void onBackForward() {
        checkDataChangedGoBack();
    }

    @Override
    public boolean onInterceptBack() {
        return BackInterceptUtils.isBackIntercepted(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The listener is cleared before the reference is dropped so the activity no longer calls
        // into a detached fragment.
        mLicensePlateActivity.setFragmentBackListener(null);
        mLicensePlateActivity = null;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires the host to be a LicensePlateActivity; any other host throws
        // ClassCastException here.
        mLicensePlateActivity = (LicensePlateActivity) context;
        mLicensePlateActivity.setFragmentBackListener(this);
    }

    @Override
    public void bindViewModel() {
        mDataBinding.setViewModel(mViewModel);
    }

    @Override
    public void initListener() {
        setUpToolBarListener();
    }

    @Override
    public void registerUIChangeLiveDataCallBack() {
        super.registerUIChangeLiveDataCallBack();
        // The layout manager is set before the view-model check, so the list is configured even
        // when the method returns early.
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        if (mViewModel == null) {
            LogUtils.debug(TAG, "LicensePlateViewModel is null");
            return;
        }

        // The adapter is seeded with the list's current value; later replacements arrive through
        // the observer set up in initUiObserver.
        mSetupAdapter = new RemoteSettingAIMultiAdapter(mViewModel.getChannelParamData().getValue(), getViewLifecycleOwner());
        mDataBinding.recyclerView.setAdapter(mSetupAdapter);

        initUiObserver();
    }

    private void initUiObserver() {
        // These two boolean streams drive the query-failure dialog and closing the screen when no
        // channel supports the AI setting.
        mViewModel.getAppearQueryException().observe(getViewLifecycleOwner(), this::showQueryExceptionTipsDialog);

        mViewModel.getNoChannelSupportAiSet().observe(getViewLifecycleOwner(), this::onNoChannelSupportAiSet);

        mViewModel.getChannelParamData().observe(getViewLifecycleOwner(), newData -> {
            if (mSetupAdapter != null) {
                // RecyclerView rejects adapter changes while it computes layout, so in that case
                // the swap is posted to run after the current pass.
                if (mDataBinding.recyclerView.isComputingLayout()) {
                    mDataBinding.recyclerView.post(() -> mSetupAdapter.setNewData(newData));
                } else {
                    mSetupAdapter.setNewData(newData);
                }

                // The observers below are attached to the items of the new list, even when the
                // adapter update was posted.
                List<MultiItemEntity> items = newData;

                for (MultiItemEntity item : items) {
                    // Each item kind is matched by its runtime class; items of any other kind get
                    // no observer.
                    if (item instanceof SpinnerItem) {
                        ((SpinnerItem) item).getCheckedPosition().observe(getViewLifecycleOwner(), integer -> {
                            String label = ((SpinnerItem) item).getLabelText();
                            int resId = -1;
                            // Labels are compared with localized strings, so an item is recognized
                            // only if its label text equals getString of one of these resources
                            // exactly; e.g. a spinner labelled with the IDS_SNAP_MODE text whose
                            // checked position becomes 2 leads to
                            // updateSpinnerItem(R.string.IDS_SNAP_MODE, 2).
                            if (label.equals(getString(R.string.IDS_CHANNEL))) {
                                resId = R.string.IDS_CHANNEL;
                            } else if (label.equals(getString(R.string.IDS_DETECTION_TYPE))) {
                                resId = R.string.IDS_DETECTION_TYPE;
                            } else if (label.equals(getString(R.string.IDS_SNAP_MODE))) {
                                resId = R.string.IDS_SNAP_MODE;
                            } else if (label.equals(getString(R.string.IDS_SNAP_NUM))) {
                                resId = R.string.IDS_SNAP_NUM;
                            } else if (label.equals(getString(R.string.IDS_DETECTION_MODE))) {
                                resId = R.string.IDS_DETECTION_MODE;
                            } else if (label.equals(getString(R.string.IDS_DETECTION_RANGE))) {
                                resId = R.string.IDS_DETECTION_RANGE;
                            } else {
                                // unknown label: nothing to update
                                return;
                            }
                            mViewModel.updateSpinnerItem(resId, integer);
                        });
                    } else if (item instanceof SwitchItem) {
                        ((SwitchItem) item).getLabelValue().observe(getViewLifecycleOwner(), isOpen -> {

                            String label = ((SwitchItem) item).getLabelText();

                            int resId = -1;

                            // A switch labelled with the IDS_ENABLE text that is turned on leads
                            // to updateSwitchItemValue(R.string.IDS_ENABLE, true); only the
                            // enable, plate-enhancement and dynamic-marking switches are
                            // recognized.
                            if (label.equals(getString(R.string.IDS_ENABLE))) {
                                resId = R.string.IDS_ENABLE;
                            } else if (label.equals(getString(R.string.IDS_LICENSE_PLATE_ENHANCE))) {
                                resId = R.string.IDS_LICENSE_PLATE_ENHANCE;
                            } else if (label.equals(getString(R.string.IDS_DYNAMIC_MARKING))) {
                                resId = R.string.IDS_DYNAMIC_MARKING;
                            } else {
                                return;
                            }

                            mViewModel.updateSwitchItemValue(resId, isOpen);
                        });
                    } else if (item instanceof SeekBarItem) {
                        ((SeekBarItem) item).getProgress().observe(getViewLifecycleOwner(), value -> {

                            String label = ((SeekBarItem) item).getLabelText();

                            int resId = -1;

                            // Six seek-bar labels are recognized; progress changes on any other
                            // seek bar are ignored.
                            if (label.equals(getString(R.string.IDS_DAY_TIME_LEVEL))) {
                                resId = R.string.IDS_DAY_TIME_LEVEL;
                            } else if (label.equals(getString(R.string.IDS_NIGHT_TIME_LEVEL))) {
                                resId = R.string.IDS_NIGHT_TIME_LEVEL;
                            } else if (label.equals(getString(R.string.IDS_SENSITIVITY))) {
                                resId = R.string.IDS_SENSITIVITY;
                            } else if (label.equals(getString(R.string.IDS_SNAP_FREQUENCY))) {
                                resId = R.string.IDS_SNAP_FREQUENCY;
                            } else if (label.equals(getString(R.string.IDS_MIN_PIXAL))) {
                                resId = R.string.IDS_MIN_PIXAL;
                            } else if (label.equals(getString(R.string.IDS_MAX_PIXAL))) {
                                resId = R.string.IDS_MAX_PIXAL;
                            } else {
                                return;
                            }

                            mViewModel.updateSeekBarItem(resId, value);
                        });
                    } else if (item instanceof SkipItem) {
                        ((SkipItem) item).getClickListener().observe(getViewLifecycleOwner(), skipItem -> {
                            // Only the rule skip item opens another page; clicks on other skip
                            // items are ignored.
                            if (skipItem.getLabelText().equals(getString(R.string.IDS_RULE))) {
                                switchPage(R.string.IDS_RULE);
                            }
                        });
                    }
                }
            }
        });
        // Result values from the view model are shown through ErrorDisplayHelper against the host
        // activity.
        mViewModel.getResult().observe(getViewLifecycleOwner(), result -> ErrorDisplayHelper.showError(requireActivity(), result));
    }

    private void setUpToolBarListener() {
        // The back arrow uses the same unsaved-changes check as the system back press.
        mDataBinding.toolbarBack.setOnClickListener(v -> checkDataChangedGoBack());
        // Refresh passes true here while the query-failure dialog's refresh passes false; the flag
        // is interpreted by the view model.
        mDataBinding.toolbarRefresh.setOnClickListener(v -> mViewModel.queryDataRange(true));
        mDataBinding.toolbarSave.setOnClickListener(v -> {
            // Saving is refused with a toast unless the view model reports the minimum pixel value
            // smaller than the maximum; the save prompt applies the same guard.
            if (mViewModel.checkMinPixelIsSmallerThanMaxPixel()) {
                mViewModel.saveChannelData(false);
            } else {
                ToastUtils.showShort(R.string.IDS_PIXEL_ERROR_MESSAGE);
            }
        });
    }

    private void onNoChannelSupportAiSet(boolean bShow) {
        // A false value is ignored; true closes the host activity and shows a toast saying no
        // device supports the setting.
        if (bShow) {
            requireActivity().finish();
            ToastUtils.showShort(R.string.IDS_NODEVICE_SUPPORT);
        }
    }

    private void showErrorDialog(String title, String message) {
        // Builds a non-cancelable message dialog whose single confirm action only dismisses it; it
        // uses the host activity as context, so it needs the fragment attached.
        DialogBuilder<CustomDialog.MessageDialogBuilder> builder = new CustomDialog.MessageDialogBuilder(mLicensePlateActivity);
        builder.setTitle(title).setMessage(message).setCancelable(false)
                .addAction(0, R.string.IDS_CONFIRM, CustomDialogAction.ACTION_PROP_POSITIVE, new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog dialog, int index) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    private void showQueryExceptionTipsDialog(boolean bShow) {
        // Only a true value opens the dialog; exit closes the screen and refresh repeats the range
        // query.
        if (!bShow) return;

        SaveAndQueryDialogs.showQueryExceptionTipsDialog(requireActivity(), new SaveAndQueryDialogs.QueryErrorListener() {
            @Override
            public void onExit() {
                requireActivity().finish();
            }

            @Override
            public void onRefresh() {
                mViewModel.queryDataRange(false);
            }
        });
    }

    private void checkDataChangedGoBack() {
        // Changed data opens the save prompt; unchanged data closes the screen right away.
        if (mViewModel.checkDataChanged()) {
            showTipsDialog();
        } else {
            requireActivity().finish();
        }
    }

    private void showTipsDialog() {
        SaveAndQueryDialogs.showSaveTipsDialog(requireActivity(), new SaveAndQueryDialogs.SaveActionListener() {
            @Override
            public void onSave() {
                // Choosing save keeps the screen open and saves only after the pixel check passes;
                // choosing not to save discards the edits by finishing the activity.
                if (mViewModel.checkMinPixelIsSmallerThanMaxPixel()) {
                    mViewModel.saveChannelData(false);
                } else {
                    ToastUtils.showShort(R.string.IDS_PIXEL_ERROR_MESSAGE);
                }
            }

            @Override
            public void onUnSave() {
                requireActivity().finish();
            }
        });
    }

    private void switchPage(@StringRes int titleStringId) {
        // Only IDS_RULE is handled; any other title does nothing.
        if (titleStringId == R.string.IDS_RULE) {
            Intent intent = new Intent(getActivity(), PolygonsSetActivity.class);
            // Rule limits come from the current channel's range data and rule values from its
            // current data; the converter turns both into polygon bounds, a side count and a
            // polygon list for the editor.
            Map<String, RuleInfoRange.RuleNumber> ruleNumbers = mViewModel.getCurrentChannelRangeData().getRuleInfo().getItems();
            Map<String, RuleInfo> ruleInfo = mViewModel.getCurrentChannelData().getRuleInfo();
            Bundle bundle = new Bundle();
            bundle.putString("Current Channel", mViewModel.getCurrentChannel());
            bundle.putLong("DevicePrimaryKey", mRsDevice.getModel().getPrimaryKey());
            RulePolygonConverter converter = new RulePolygonConverter(ruleInfo, ruleNumbers);
            bundle.putInt("maxWidth", converter.getMaxWidth());
            bundle.putInt("maxHeight", converter.getMaxHeight());
            bundle.putInt("side_count", converter.getSideCount());
            bundle.putParcelableArrayList("polygons", converter.getPolygons());
            // All values travel nested in one bundle under "data Info", and request code 1 ties
            // the editor's result back to onActivityResult.
            intent.putExtra("data Info", bundle);
            startActivityForResult(intent, 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        // Results are accepted only for request code 1 with RESULT_OK and a non-null intent; a
        // cancelled edit leaves the rule info unchanged.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {

            ArrayList polygons = data.getParcelableArrayListExtra("polygons");

            // The edited polygons are converted back with the channel's existing rule info as a
            // second input, and the resulting map replaces that channel's rule info.
            mViewModel.getCurrentChannelData().setRuleInfo(RulePolygonConverter.getRuleInfoMap(polygons, mViewModel.getCurrentChannelData().getRuleInfo()));
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_license_plate;
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    @Override
    public LicensePlateViewModel getViewModel() {
        return getFragmentViewModel(LicensePlateViewModel.class);
    }
}
