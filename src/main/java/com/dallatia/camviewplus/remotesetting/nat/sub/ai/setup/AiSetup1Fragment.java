/*
 * Drives one AI setup page for a remote device: it reads three API paths from the fragment
 * arguments, hands them to AiSetup1ViewModel, and shows the view model's item list in a
 * RecyclerView through RemoteSettingAIMultiAdapter. Each time the list is replaced, observers are
 * attached to every item's LiveData, and each change is sent back to the view model keyed by the
 * string resource whose text matches the item label. The toolbar, the forwarded back press and the
 * save prompt all end in saveChannelData or in finishing the activity. The Rule item opens
 * PolygonsSetActivity with request code 1, and its result is converted back into the channel's
 * rule info. The host must be AiSetup1Activity, which forwards back presses through BackListener
 * while the fragment is attached.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.ai.setup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.customwidget.dialog.DialogBuilder;
import com.dallatia.camviewplus.databinding.FragmentAiSetup1Binding;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingFragment;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.adapter.RemoteSettingAIMultiAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.adapter.RemoteSettingMultiAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.CheckItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.CheckboxTextItem;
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

import org.json.JSONException;
import org.json.JSONObject;

import polygon.RulePolygonConverter;

import model.ApiResponse;

/**
 * Acts as the host activity's back listener and as the adapter's text-click listener, so both back
 * presses and item text clicks are routed here.
 */
public class AiSetup1Fragment extends BaseRemoteSettingFragment<FragmentAiSetup1Binding, AiSetup1ViewModel>
        implements BackListener, RemoteSettingMultiAdapter.ItemTextClickListener {
    private static final String TAG = "AiSetup1Fragment";
    /**
     * Created in registerUIChangeLiveDataCallBack and null before then, which is why the list
     * observer checks it before use.
     */
    private RemoteSettingMultiAdapter mSetupAdapter;
    private String mTitle;
    /**
     * API paths taken from the arguments; a missing key leaves its field null. The set path also
     * decides whether the detection-type re-check in the check item observer runs.
     */
    private String mRangeRequestInterface;
    private String mGetRequestInterface;
    private String mSetRequestInterface;
    /**
     * Kept in a field so the dialog's own confirm button can dismiss it.
     */
    private CustomDialog agreementDialog;
    /**
     * Set in onAttach and cleared in onDetach; the dialogs use it as their context, so they can
     * only be built while the fragment is attached.
     */
    private AiSetup1Activity mSetupActivity;
    /**
     * Cached the first time the Enable switch emits, so the check item notice dialog can turn that
     * switch off on confirm.
     */
    private SwitchItem mEnableSwitchItem;
    /**
     * Kept so the Enable observer can tell whether a notice dialog is already on screen and avoid
     * stacking a second one.
     */
    private CustomDialog switchItemDialog;
    /**
     * Last position chosen in the rule number spinner, passed as "ruleNum" to the polygon page;
     * stays 0 until that spinner emits.
     */
    private int mRuleNum = 0;

    @Override
    protected void getIntentData() {
        // Without arguments the view model is not given any API paths, but the base class step
        // below still runs.
        if (getArguments() != null) {
            mTitle = getArguments().getString("AIRemoteSettingTitle");
            mRangeRequestInterface = getArguments().getString("AIRemoteSettingRangeApi");
            mGetRequestInterface = getArguments().getString("AIRemoteSettingGetApi");
            mSetRequestInterface = getArguments().getString("AIRemoteSettingSetApi");

            // The view model receives the paths in range, get, set order, matching the parameter
            // order of setAiSetUp.
            mViewModel.setAiSetUp(
                    mRangeRequestInterface,
                    mGetRequestInterface,
                    mSetRequestInterface
            );
        }
        super.getIntentData();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_ai_setup1;
    }

    @Override
    public void bindViewModel() {
        mDataBinding.setViewModel(mViewModel);
    }

    @Override
    public void registerUIChangeLiveDataCallBack() {
        super.registerUIChangeLiveDataCallBack();
        // The layout manager is set before the null check, so the list has one even when no view
        // model exists.
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        if (mViewModel == null) {
            LogUtils.d(TAG, "AiSetup1ViewModel is null");
            return;
        }
        // The adapter starts with whatever list the LiveData holds at this moment; the observer
        // below replaces it with each later emission.
        mSetupAdapter = new RemoteSettingAIMultiAdapter(mViewModel.getChannelParamData().getValue(), getViewLifecycleOwner());
        mSetupAdapter.setOnClickTextClickListener(this);
        mDataBinding.recyclerView.setAdapter(mSetupAdapter);
        // Observers are only registered when a view model exists.
        initUiObserver();
    }

    private void initUiObserver() {
        // A query failure opens a dialog that offers to exit or to query again.
        mViewModel.getAppearQueryException().observe(getViewLifecycleOwner(), isQueryException -> {
            if (isQueryException) {
                showQueryExceptionTipsDialog();
            }
        });

        // When this flag is true, a toast is shown and the whole activity closes, so the page
        // never stays open in that state.
        mViewModel.getNoChannelSupportAiSet().observe(getViewLifecycleOwner(), hasChannelSupportAiSet -> {
            if (hasChannelSupportAiSet) {
                ToastUtils.showShort(R.string.IDS_NODEVICE_SUPPORT);
                requireActivity().finish();
            }
        });

        // Observers are bound to the view lifecycle, so they are dropped when the view is
        // destroyed; each new list attaches fresh observers to its own item objects.
        mViewModel.getChannelParamData().observe(getViewLifecycleOwner(), bases -> {
            if (mSetupAdapter != null) {
                // RecyclerView rejects adapter changes made during a layout pass, so the update is
                // posted to run after the pass finishes.
                if (mDataBinding.recyclerView.isComputingLayout()) {
                    mDataBinding.recyclerView.post(() -> mSetupAdapter.setNewData(bases));
                } else {
                    mSetupAdapter.setNewData(bases);
                }

                // Each item type is dispatched by its label: the label text is compared with the
                // localized string of each known resource. A label that matches none of them is
                // ignored, so labels must equal those strings exactly.
                for (MultiItemEntity data : bases) {
                    if (data instanceof SpinnerItem) {
                        ((SpinnerItem) data).getCheckedPosition().observe(getViewLifecycleOwner(), value -> {
                            // The label is read again on every change, so a label changed later is
                            // still matched.
                            String label = ((SpinnerItem) data).getLabelText();
                            if (label.equals(getString(R.string.IDS_CHANNEL))) {
                                mViewModel.updateSpinnerItem(R.string.IDS_CHANNEL, value);
                            } else if (label.equals(getString(R.string.IDS_TARGET_VALIDITY))) {
                                mViewModel.updateSpinnerItem(R.string.IDS_TARGET_VALIDITY, value);
                            } else if (label.equals(getString(R.string.IDS_SNAP_MODE))) {
                                mViewModel.updateSpinnerItem(R.string.IDS_SNAP_MODE, value);
                            } else if (label.equals(getString(R.string.IDS_APPLY_MODE))) {
                                mViewModel.updateSpinnerItem(R.string.IDS_APPLY_MODE, value);
                            } else if (label.equals(getString(R.string.IDS_SNAP_NUM))) {
                                mViewModel.updateSpinnerItem(R.string.IDS_SNAP_NUM, value);
                            } else if (label.equals(getString(R.string.IDS_DETECTION_MODE))) {
                                mViewModel.updateSpinnerItem(R.string.IDS_DETECTION_MODE, value);
                            } else if (label.equals(getString(R.string.IDS_RULE_KIND))) {
                                mViewModel.updateSpinnerItem(R.string.IDS_RULE_KIND, value);
                            } else if (label.equals(getString(R.string.IDS_RULE_TYPE))) {
                                mViewModel.updateSpinnerItem(R.string.IDS_RULE_TYPE, value);
                            } else if (label.equals(getString(R.string.IDS_DETECTION_RANGE))) {
                                mViewModel.updateSpinnerItem(R.string.IDS_DETECTION_RANGE, value);
                            } else if (label.equals(getString(R.string.IDS_RULE_NUMBER))) {
                                mViewModel.updateSpinnerItem(R.string.IDS_RULE_NUMBER, value);
                                // The spinner position is stored, not a rule id; for example,
                                // choosing the third entry stores 2.
                                mRuleNum = value;
                            } else if (label.equals(getString(R.string.IDS_DETECTION_TYPE))) {
                                mViewModel.updateSpinnerItem(R.string.IDS_DETECTION_TYPE, value);
                            }
                        });
                    } else if (data instanceof SwitchItem) {
                        ((SwitchItem) data).getLabelValue().observe(getViewLifecycleOwner(), value -> {
                            SwitchItem switchItem = (SwitchItem) data;
                            String label = switchItem.getLabelText();
                            if (label.equals(getString(R.string.IDS_ENABLE))) {
                                // The Enable switch reference is refreshed on every emission, so
                                // it follows the current list's item.
                                mEnableSwitchItem = switchItem;
                                mViewModel.updateSwitchItemValue(R.string.IDS_ENABLE, value);

                                // The notice is shown only when the agreement flag is explicitly
                                // false (a null flag skips it) and the current channel's
                                // getSwitchX is true.
                                if (mViewModel.getPageData().getAgreedToAgreement() != null &&
                                        !mViewModel.getPageData().getAgreedToAgreement() && mViewModel.getCurrentChannelData().getSwitchX()) {
                                    // A dialog that has been dismissed no longer counts as
                                    // showing, so the notice can appear again on a later change.
                                    if (switchItemDialog == null || !switchItemDialog.isShowing()) {
                                        showNoticeDialogForSwitchItem(switchItem);
                                    }
                                }
                            } else if (label.equals(getString(R.string.IDS_DYNAMIC_MARKING))) {
                                mViewModel.updateSwitchItemValue(R.string.IDS_DYNAMIC_MARKING, value);
                            } else if (label.equals(getString(R.string.IDS_FACE_ENHANCE))) {
                                mViewModel.updateSwitchItemValue(R.string.IDS_FACE_ENHANCE, value);
                            } else if (label.equals(getString(R.string.IDS_SETTINGS_AI_SETUP_FACE_ATTRIBUTE))) {
                                mViewModel.updateSwitchItemValue(R.string.IDS_SETTINGS_AI_SETUP_FACE_ATTRIBUTE, value);
                            } else if (label.equals(getString(R.string.IDS_RULE_ENABLE))) {
                                mViewModel.updateSwitchItemValue(R.string.IDS_RULE_ENABLE, value);
                            } else if (label.equals(getString(R.string.IDS_PTZ_TRACKING_LINK))) {
                                mViewModel.updateSwitchItemValue(R.string.IDS_PTZ_TRACKING_LINK, value);
                            }
                        });
                    } else if (data instanceof SeekBarItem) {
                        // Unlike the other branches, the label here is read once when the observer
                        // is attached.
                        SeekBarItem item = (SeekBarItem) data;
                        String label = item.getLabelText();
                        item.getProgress().observe(getViewLifecycleOwner(), value -> {
                            if (label.equals(getString(R.string.IDS_MIN_PIXAL))) {
                                mViewModel.updateSeekBarItem(R.string.IDS_MIN_PIXAL, value);
                            } else if (label.equals(getString(R.string.IDS_MAX_PIXAL))) {
                                mViewModel.updateSeekBarItem(R.string.IDS_MAX_PIXAL, value);
                            } else if (label.equals(getString(R.string.IDS_SNAP_FREQUENCY))) {
                                mViewModel.updateSeekBarItem(R.string.IDS_SNAP_FREQUENCY, value);
                            } else if (label.equals(getString(R.string.IDS_SENSITIVITY))) {
                                mViewModel.updateSeekBarItem(R.string.IDS_SENSITIVITY, value);
                            } else if (label.equals(getString(R.string.IDS_TIME_THRESHOLD))) {
                                mViewModel.updateSeekBarItem(R.string.IDS_TIME_THRESHOLD, value);
                            } else if (label.equals(getString(R.string.IDS_ROLL_RANGE))) {
                                mViewModel.updateSeekBarItem(R.string.IDS_ROLL_RANGE, value);
                            } else if (label.equals(getString(R.string.IDS_PITCH_RANGE))) {
                                mViewModel.updateSeekBarItem(R.string.IDS_PITCH_RANGE, value);
                            } else if (label.equals(getString(R.string.IDS_YAW_RANGE))) {
                                mViewModel.updateSeekBarItem(R.string.IDS_YAW_RANGE, value);
                            } else if (label.equals(getString(R.string.IDS_PICTURE_QUALITY))) {
                                mViewModel.updateSeekBarItem(R.string.IDS_PICTURE_QUALITY, value);
                            }
                        });
                    } else if (data instanceof CheckboxTextItem) {
                        ((CheckboxTextItem) data).getLabelValue().observe(getViewLifecycleOwner(), value -> {
                            // Unchecking while the agreement is already true raises a notice:
                            // confirming turns the Enable switch off, and cancelling ticks the box
                            // again. The view model still records false right away, below.
                            if (!value && Boolean.TRUE.equals(mViewModel.getPageData().getAgreedToAgreement())) {
                                showNoticeDialogForCheckItem((CheckboxTextItem) data);
                            }
                            mViewModel.updateCheckItemValue(value);
                            // Every row is redrawn after a checkbox change, not only this one.
                            mSetupAdapter.notifyDataSetChanged();
                        });
                    } else if (data instanceof SkipItem) {
                        ((SkipItem) data).getClickListener().observe(getViewLifecycleOwner(), new Observer<SkipItem>() {
                            @Override
                            public void onChanged(SkipItem skipItem) {
                                // Only the Rule item leads anywhere; clicks on any other skip item
                                // are ignored.
                                if (skipItem.getLabelText().equals(getString(R.string.IDS_RULE))) {
                                    switchPage(R.string.IDS_RULE);
                                }
                            }
                        });
                    }
                }
            }
        });

        // Multiple choice items come from their own LiveData list and get the same
        // label-to-resource dispatch as the single items above.
        mViewModel.getMultipleChoiceParamData().observe(getViewLifecycleOwner(), checkItems -> {
            for (CheckItem checkItem : checkItems) {
                checkItem.getLabelValue().observe(getViewLifecycleOwner(), value -> {
                    String label = checkItem.getLabelText();
                    if (label.equals(getString(R.string.IDS_PEDESTRIAN))) {
                        mViewModel.updateMultipleCheckItemValue(R.string.IDS_PEDESTRIAN, value);
                    } else if (label.equals(getString(R.string.IDS_MOTOR_VEHICLE))) {
                        mViewModel.updateMultipleCheckItemValue(R.string.IDS_MOTOR_VEHICLE, value);
                    } else if (label.equals(getString(R.string.IDS_NON_MOTORIZED_VEHICLE))) {
                        mViewModel.updateMultipleCheckItemValue(R.string.IDS_NON_MOTORIZED_VEHICLE, value);
                    } else if (label.equals(getString(R.string.IDS_BABY_CRYING_SOUND))) {
                        mViewModel.updateMultipleCheckItemValue(R.string.IDS_BABY_CRYING_SOUND, value);
                    } else if (label.equals(getString(R.string.IDS_DOG_BARKING))) {
                        mViewModel.updateMultipleCheckItemValue(R.string.IDS_DOG_BARKING, value);
                    } else if (label.equals(getString(R.string.IDS_GUNSHOT))) {
                        mViewModel.updateMultipleCheckItemValue(R.string.IDS_GUNSHOT, value);
                    } else if (label.equals(getString(R.string.NOTIFICATIONS_PUSH_VEHICLETYPE))) {
                        mViewModel.updateMultipleCheckItemValue(R.string.NOTIFICATIONS_PUSH_VEHICLETYPE, value);
                    }

                    // This extra rule runs only for the two set endpoints listed.
                    if (mSetRequestInterface.equals("/API/AI/Setup/RSD/Set")
                            || mSetRequestInterface.equals("/API/AI/Setup/PVD/Set")) {
                        // The range's detection type is turned into JSON with Gson so that its
                        // min_size can be read as an int.
                        if (mViewModel.getCurrentChannelRangeData().getDetectionType() != null) {
                            try {
                                Gson gson = new Gson();
                                JSONObject resultObj = new JSONObject(gson.toJson(mViewModel.getCurrentChannelRangeData().getDetectionType()));
                                // Re-check the item when a minimum size is required and no detection type is left selected
                                if (mViewModel.getCurrentChannelRangeData().getDetectionType().toString().contains("min_size")
                                        && resultObj.getInt("min_size") > 0
                                        && !value && ((List<?>) mViewModel.getCurrentChannelData().getDetectionType()).isEmpty()) {
                                    checkItem.getLabelValue().setValue(true);
                                }
                            } catch (JSONException e) {
                                // A JSON failure is rethrown unchecked, which ends the callback
                                // with an exception instead of going on.
                                throw new RuntimeException(e);
                            }
                        }
                    }
                });
            }
        });

        // Every result goes to ErrorDisplayHelper, which decides what, if anything, is shown.
        mViewModel.getResult().observe(getViewLifecycleOwner(), result -> {
            ErrorDisplayHelper.showError(requireActivity(), result);
        });
    }

    @Override
    public void initListener() {
        // Only the toolbar needs listeners here; the items report changes through the LiveData
        // observers set up above.
        setUpToolBarListener();
    }

    @Override
    public AiSetup1ViewModel getViewModel() {
        return getFragmentViewModel(AiSetup1ViewModel.class);
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast means this fragment can only attach to AiSetup1Activity; any other host throws
        // ClassCastException.
        mSetupActivity = (AiSetup1Activity) context;
        mSetupActivity.setFragmentBackListener(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unregistering before the reference is dropped stops the activity from calling back into
        // a detached fragment.
        mSetupActivity.setFragmentBackListener(null);
        mSetupActivity = null;
    }

    @Override
    public boolean onInterceptBack() {
        // Whether the back press is consumed is decided entirely by BackInterceptUtils.
        return BackInterceptUtils.isBackIntercepted(this);
    }

    @Override
    public void onBackForward() {
        // A back press forwarded by the activity takes the same path as the toolbar back button.
        checkDataChangedGoBack();
    }

    @Override
    public void onItemChildClickTextClick(View view) {
        // Any text click reported by the adapter opens the agreement dialog, whatever view was
        // clicked.
        showAgreementDialog();
    }

    private void setUpToolBarListener() {
        mDataBinding.titleText.setText(mTitle);
        mDataBinding.backButton.setOnClickListener(v -> checkDataChangedGoBack());
        // Refresh from the toolbar passes true, while the refresh button in the query-exception
        // dialog passes false; the meaning of the flag lies in the view model.
        mDataBinding.refreshButton.setOnClickListener(v -> mViewModel.querySetupDataRange(true));
        mDataBinding.saveButton.setOnClickListener(v -> {
            // Saving happens only when the minimum pixel value is below the maximum; otherwise a
            // toast is shown and nothing is saved.
            if (!mViewModel.checkMinPixelIsSmallerThanMaxPixel()) {
                ToastUtils.showShort(R.string.IDS_PIXEL_ERROR_MESSAGE);
            } else {
                mViewModel.saveChannelData(false);
            }
        });
    }

    private void showAgreementDialog() {
        CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(mSetupActivity);
        // The view is inflated without a parent because the dialog wrapper becomes its host.
        View view = LayoutInflater.from(mSetupActivity).inflate(R.layout.layout_show_service_agreement, null, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(R.string.IDS_FACE_ALGORITHM_PROTOCOL_TITLE);
        ((TextView) view.findViewById(R.id.tv_agreement_content)).setText(R.string.IDS_FACE_ALGORITHM_PROTOCOL_CONTENT);
        Button button = (Button) view.findViewById(R.id.confirm_button);
        button.setText(R.string.NOTIFICATIONS_DELETE_CONFORM);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (agreementDialog != null) {
                    agreementDialog.dismiss();
                }
            }
        });
        // Because the dialog cannot be cancelled, the confirm button is the only way to close it.
        builder.setDialogWrapper(view).setFixedLandHeight(true).setCancelable(false);
        agreementDialog = builder.show();
    }

    private void showErrorDialog(String title, String message) {
        // Builds a one-button message dialog that cannot be cancelled and closes only on confirm.
        DialogBuilder<CustomDialog.MessageDialogBuilder> builder = new CustomDialog.MessageDialogBuilder(mSetupActivity);
        builder
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .addAction(0, R.string.IDS_CONFIRM, CustomDialogAction.ACTION_PROP_POSITIVE,
                        new CustomDialogAction.ActionListener() {
                            @Override
                            public void onClick(CustomDialog dlg, int which) {
                                dlg.dismiss();
                            }
                        });
        builder.show();
    }

    private void showNoticeDialogForCheckItem(CheckboxTextItem checkboxItem) {
        DialogBuilder<CustomDialog.MessageDialogBuilder> builder = new CustomDialog.MessageDialogBuilder(mSetupActivity);
        builder
                .setTitle(R.string.IDS_SETTINGS_AI_SETUP_NOTICE_TITLE)
                .setMessage(R.string.IDS_SETTINGS_AI_SETUP_NOTICE_CONTENT)
                .setCancelable(false)
                .addAction(0, R.string.IDS_CONFIRM, CustomDialogAction.ACTION_PROP_POSITIVE,
                        new CustomDialogAction.ActionListener() {
                            @Override
                            public void onClick(CustomDialog dlg, int which) {
                                // Turning the Enable switch off fires its observer, which records
                                // the new value in the view model.
                                mEnableSwitchItem.getLabelValue().setValue(false);
                                dlg.dismiss();
                            }
                        }).setLeftAction(R.string.IDS_CANCEL, CustomDialogAction.ACTION_PROP_NEGATIVE, new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog dlg, int which) {
                        // Cancelling restores the checkbox, and its observer then records true.
                        checkboxItem.getLabelValue().setValue(true);
                        dlg.dismiss();
                    }
                });
        builder.show();
    }

    private void showNoticeDialogForSwitchItem(SwitchItem switchItem) {
        DialogBuilder<CustomDialog.MessageDialogBuilder> builder = new CustomDialog.MessageDialogBuilder(mSetupActivity);
        builder
                .setTitle(R.string.IDS_SETTINGS_AI_SETUP_NOTICE_TITLE)
                .setMessage(R.string.IDS_SETTINGS_AI_SETUP_NOTICE_CONTENT)
                .setCancelable(false)
                .addAction(0, R.string.IDS_CONFIRM, CustomDialogAction.ACTION_PROP_POSITIVE,
                        new CustomDialogAction.ActionListener() {
                            @Override
                            public void onClick(CustomDialog dlg, int which) {
                                // Confirm is the only action and the dialog cannot be cancelled,
                                // so the switch always ends up off.
                                switchItem.getLabelValue().setValue(false);
                                dlg.dismiss();
                            }
                        });
        // Kept so the isShowing check in the Enable observer can find it.
        switchItemDialog = builder.show();
    }

    private void showTipsDialog() {
        // Saving here applies the same pixel check as the save button; choosing not to save closes
        // the activity and drops the changes.
        SaveAndQueryDialogs.showSaveTipsDialog(requireActivity(), new SaveAndQueryDialogs.SaveActionListener() {
            @Override
            public void onSave() {
                if (!mViewModel.checkMinPixelIsSmallerThanMaxPixel()) {
                    ToastUtils.showShort(R.string.IDS_PIXEL_ERROR_MESSAGE);
                } else {
                    mViewModel.saveChannelData(false);
                }
            }

            @Override
            public void onUnSave() {
                requireActivity().finish();
            }
        });
    }

    private void switchPage(int pageResId) {
        // Only the Rule page is handled; any other id does nothing.
        if (R.string.IDS_RULE == pageResId) {
            Intent intent = new Intent(getActivity(), PolygonsSetActivity.class);
            // The range's rule items and the channel's current rule info are combined by
            // RulePolygonConverter into polygons, bounds and a side count, which are bundled under
            // "data Info".
            Map<String, RuleInfoRange.RuleNumber> rules = mViewModel.getCurrentChannelRangeData().getRuleInfo().getItems();
            Map<String, RuleInfo> data = mViewModel.getCurrentChannelData().getRuleInfo();

            Bundle extras = new Bundle();
            extras.putString("Current Channel", mViewModel.getCurrentChannel());
            // mRsDevice comes from the base class; its primary key tells the polygon page which
            // device is meant.
            extras.putLong("DevicePrimaryKey", mRsDevice.getModel().getPrimaryKey());
            RulePolygonConverter rulePolygonConverter = new RulePolygonConverter(data, rules);
            extras.putInt("maxWidth", rulePolygonConverter.getMaxWidth());
            extras.putInt("maxHeight", rulePolygonConverter.getMaxHeight());
            extras.putParcelableArrayList("polygons", rulePolygonConverter.getPolygons());
            extras.putInt("side_count", rulePolygonConverter.getSideCount());
            extras.putInt("ruleNum", mRuleNum);
            intent.putExtra("data Info", extras);
            // Request code 1 is the one onActivityResult checks for.
            startActivityForResult(intent, 1);
        }
    }

    /**
     * The view model decides whether anything changed: if so, the user is asked to save; if not,
     * the activity simply closes.
     */
    private void checkDataChangedGoBack() {
        if (mViewModel.checkDataChanged()) {
            showTipsDialog();
        } else {
            requireActivity().finish();
        }
    }

    private void showQueryExceptionTipsDialog() {
        SaveAndQueryDialogs.showQueryExceptionTipsDialog(requireActivity(), new SaveAndQueryDialogs.QueryErrorListener() {
            @Override
            public void onExit() {
                requireActivity().finish();
            }

            @Override
            public void onRefresh() {
                // Retrying from the exception dialog queries the range again, this time with
                // false.
                mViewModel.querySetupDataRange(false);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only an OK result with data from the rule page is applied; a cancelled result leaves the
        // rule info as it was.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList polygons = data.getParcelableArrayListExtra("polygons");
            // The returned polygons are merged into the existing rule info map, and the result
            // replaces the current channel's rule info.
            mViewModel.getCurrentChannelData().setRuleInfo(RulePolygonConverter.getRuleInfoMap(polygons, mViewModel.getCurrentChannelData().getRuleInfo()));
        }
    }
}
