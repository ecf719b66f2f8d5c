/*
 * Shows one device's siren settings as a list of mixed rows published by the view model, and sends
 * each row's edits back to it keyed by the string resource of the row's label. Each time the item
 * list is published, the rows are replaced and every spinner, switch, seek bar or skip row gets an
 * observer on its own LiveData. Back, from the button or from the host activity through the
 * registered BackListener, first checks for unsaved changes and offers to save them. The fragment
 * has to be attached to RemoteSettingSirenActivity, because onAttach casts its context to that
 * type.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.siren;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.databinding.RemoteSettingFragmentSirenBinding;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingFragment;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.adapter.RemoteSettingMultiAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SeekBarItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SkipItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;

import java.util.List;

import app.schedule.BackInterceptUtils;
import app.schedule.BackListener;
import dialog.SaveAndQueryDialogs;

/**
 * Siren settings of the channels (switch, volume, duration), one channel at a time; the schedule
 * row opens the siren schedule of the shown channel.
 */
public class RemoteSettingSirenFragment extends BaseRemoteSettingFragment<RemoteSettingFragmentSirenBinding, RemoteSettingSirenViewModel> implements BackListener {
    /**
     * The items carry their label text only; these are the labels whose changes the view model
     * takes, by their string resource.
     */
    private static final int[] SPINNER_LABELS = {R.string.IDS_CHANNEL, R.string.IDS_SIREN_TYPE};
    private static final int[] SWITCH_LABELS = {R.string.IDS_SIREN};
    /**
     * A row whose text matches none of these resources maps to 0, and its edits are ignored.
     */
    private static final int[] SEEKBAR_LABELS = {R.string.IDS_SIREN_VOLUME, R.string.IDS_SIREN_DURATION};

    private RemoteSettingMultiAdapter mAdapter;
    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while the fragment is
     * attached.
     */
    private RemoteSettingSirenActivity mActivity;

    @Override
    public RemoteSettingSirenViewModel getViewModel() {
        return getFragmentViewModel(RemoteSettingSirenViewModel.class);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.remote_setting_fragment_siren;
    }

    @Override
    public void bindViewModel() {
        mDataBinding.setViewModel(mViewModel);
    }

    @Override
    public String getLogTag() {
        return "RemoteSettingSirenFragment";
    }

    @Override
    public void initListener() {
        mDataBinding.backButton.setOnClickListener(v -> checkDataChangedGoBack());
        // Passes true, while the retry in the query error dialog passes false for the same query.
        mDataBinding.refreshButton.setOnClickListener(v -> mViewModel.querySirenDataRange(true));
        // Passes false here, while the save offered by the back dialog passes true.
        mDataBinding.saveButton.setOnClickListener(v -> mViewModel.saveSirenData(false));
    }

    @Override
    public void registerUIChangeLiveDataCallBack() {
        super.registerUIChangeLiveDataCallBack();
        mDataBinding.sirenList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // The list may still be null before the first load; rows arrive later through showItems.
        mAdapter = new RemoteSettingMultiAdapter(mViewModel.getSirenParamData().getValue(), getViewLifecycleOwner());
        mDataBinding.sirenList.setAdapter(mAdapter);
        mViewModel.getSirenParamData().observe(getViewLifecycleOwner(), items -> {
            // RecyclerView does not allow its adapter data to change during a layout pass, so the
            // update is posted to run after that pass.
            if (mDataBinding.sirenList.isComputingLayout()) {
                mDataBinding.sirenList.post(() -> showItems(items));
            } else {
                showItems(items);
            }
        });
        mViewModel.getNoChannelSupportSiren().observe(getViewLifecycleOwner(), noSupport -> {
            if (noSupport != null && noSupport) {
                ToastUtils.showShort(R.string.IDS_NODEVICE_SUPPORT);
                requireActivity().finish();
            }
        });
        mViewModel.getAppearQueryException().observe(getViewLifecycleOwner(), show -> {
            if (show != null && show) {
                SaveAndQueryDialogs.showQueryExceptionTipsDialog(requireActivity(), new SaveAndQueryDialogs.QueryErrorListener() {
                    @Override
                    public void onExit() {
                        requireActivity().finish();
                    }

                    @Override
                    public void onRefresh() {
                        mViewModel.querySirenDataRange(false);
                    }
                });
            }
        });
    }

    /**
     * Compares the current text of each resource with the row's label and returns the first
     * matching resource. For example, a spinner labelled with the text of IDS_SIREN_TYPE gives
     * IDS_SIREN_TYPE, and an unknown label gives 0.
     */
    private int labelRes(String labelText, int[] labels) {
        for (int label : labels) {
            if (getString(label).equals(labelText)) {
                return label;
            }
        }
        return 0;
    }

    private void showItems(List<MultiItemEntity> items) {
        // The adapter gets the list even when it is null; observers are attached only for a
        // non-null list.
        mAdapter.setNewData(items);
        if (items == null) {
            return;
        }
        for (MultiItemEntity entity : items) {
            if (entity instanceof SpinnerItem) {
                SpinnerItem item = (SpinnerItem) entity;
                // The label is resolved once per row, before the observer is attached, so the
                // observer reuses it for every change.
                int label = labelRes(item.getLabelText(), SPINNER_LABELS);
                item.getCheckedPosition().observe(getViewLifecycleOwner(), position -> {
                    if (label != 0 && position != null) {
                        mViewModel.updateSpinnerItem(label, position);
                    }
                });
            } else if (entity instanceof SwitchItem) {
                SwitchItem item = (SwitchItem) entity;
                int label = labelRes(item.getLabelText(), SWITCH_LABELS);
                item.getLabelValue().observe(getViewLifecycleOwner(), value -> {
                    if (label != 0 && value != null) {
                        mViewModel.updateSwitchItemValue(label, value);
                    }
                });
            } else if (entity instanceof SeekBarItem) {
                SeekBarItem item = (SeekBarItem) entity;
                int label = labelRes(item.getLabelText(), SEEKBAR_LABELS);
                item.getProgress().observe(getViewLifecycleOwner(), value -> {
                    if (label != 0 && value != null) {
                        mViewModel.updateSeekBarItemValue(label, value);
                    }
                });
            } else if (entity instanceof SkipItem) {
                ((SkipItem) entity).getClickListener().observe(getViewLifecycleOwner(), skipItem -> openSchedule());
            }
        }
    }

    private void openSchedule() {
        Intent intent = new Intent(getActivity(), RemoteSettingSirenScheduleActivity.class);
        // Forwards the device key from this fragment's arguments, which the host activity copied
        // from its own intent; -1 when it is absent.
        intent.putExtra("DevicePrimaryKey", getArguments() != null ? getArguments().getLong("DevicePrimaryKey", -1) : -1);
        intent.putExtra("FragmentKey", "Siren");
        // Passes the channel now shown, so the schedule page can start on the same channel.
        intent.putExtra("select_channel", mViewModel.getChannelName());
        startActivity(intent);
    }

    private void checkDataChangedGoBack() {
        // Only unsaved changes open the dialog. Choosing not to save closes the page and drops the
        // edits.
        if (mViewModel.checkSirenDataChanged()) {
            SaveAndQueryDialogs.showSaveTipsDialog(requireActivity(), new SaveAndQueryDialogs.SaveActionListener() {
                @Override
                public void onSave() {
                    mViewModel.saveSirenData(true);
                }

                @Override
                public void onUnSave() {
                    requireActivity().finish();
                }
            });
        } else {
            requireActivity().finish();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the fragment is hosted by any other activity.
        mActivity = (RemoteSettingSirenActivity) context;
        mActivity.setFragmentBackListener(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the registration so the activity no longer routes back presses to a detached
        // fragment.
        mActivity.setFragmentBackListener(null);
        mActivity = null;
    }

    @Override
    public void onBackForward() {
        // The host's back forwarding takes the same unsaved-changes path as the back button.
        checkDataChangedGoBack();
    }

    @Override
    public boolean onInterceptBack() {
        // BackInterceptUtils decides for this fragment whether the host keeps the page open on
        // back.
        return BackInterceptUtils.isBackIntercepted(this);
    }
}
