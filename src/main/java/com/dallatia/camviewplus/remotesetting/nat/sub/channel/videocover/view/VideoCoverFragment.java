/*
 * Shows the video cover settings of one device channel as a list of spinner, switch and skip rows
 * built by VideoCoverViewModel, and feeds row edits back into it. Each time the view model posts a
 * new item list, the fragment hands it to the adapter and observes each row's own LiveData:
 * spinner and switch changes call setNewData, and skip rows open the cover area editor or the
 * parameter copy screen. Results from those screens come back through onActivityResult. Back
 * presses from the toolbar or forwarded by VideoCoverActivity go through checkDataChangedGoBack,
 * which offers to save when the working data differs from the last snapshot.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.channel.videocover.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.databinding.FragmentVideoCoverBinding;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingFragment;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.adapter.RemoteSettingMultiAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SkipItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.channel.videocover.VideoCoverActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.channel.videocover.VideoCoverSetViewActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.channel.videocover.viewmodel.VideoCoverViewModel;
import com.dallatia.camviewplus.remotesetting.nat.sub.component.copy.ParameterCopyActivity;
import com.dallatia.network.dallatia.bean.remotesetting.channel.videocover.VideoCoverChannelsBean;

import app.schedule.BackInterceptUtils;
import app.schedule.BackListener;
import dialog.SaveAndQueryDialogs;

import java.util.ArrayList;

public class VideoCoverFragment extends BaseRemoteSettingFragment<FragmentVideoCoverBinding, VideoCoverViewModel > implements BackListener {

    private static final String TAG = "VideoCoverFragment";
    private VideoCoverActivity mVideoCoverActivity;
    /**
     * Request codes that tell the two child screens apart in onActivityResult.
     */
    private static final int REQUEST_VIDEO_COVER_DATA = 1;
    private static final int REQUEST_COPY = 2;

    private RemoteSettingMultiAdapter mVideoCoverAdapter;

    /**
     * Read from the launching activity's intent, -1 when absent, and passed on to the cover area
     * editor.
     */
    private long devicePrimaryKey;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the host activity's intent, so the fragment must be hosted by an activity started
        // with this extra.
        devicePrimaryKey = getActivity().getIntent().getLongExtra("DevicePrimaryKey", -1);
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    @Override
    public void initListener() {
        // The adapter must exist before bindData, because observing the item list may deliver a
        // current value at once.
        initView();
        bindData();
        setUpToolBarListener();
    }

    @Override
    public VideoCoverViewModel getViewModel() {
        return getFragmentViewModel(VideoCoverViewModel.class);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_video_cover;
    }

    @Override
    public void bindViewModel() {
        mDataBinding.setViewModel(mViewModel);
    }

    private void initView() {
        // Starts with whatever list the view model holds now, which may be null before loading
        // finishes; later lists arrive through the observer in bindData.
        mVideoCoverAdapter = new RemoteSettingMultiAdapter(mViewModel.getVideoCoverItemList().getValue());
        mDataBinding.recyclerView.setAdapter(mVideoCoverAdapter);
    }

    public void bindData() {
        mViewModel.getAppearQueryException().observe(getViewLifecycleOwner(), appearExceptionTips -> {
            if (appearExceptionTips) {
                showQueryExceptionTipsDialog();
            }
        });

        mViewModel.getNoChannelSupportChannelVideoCoverSet().observe(getViewLifecycleOwner(), noChannelSupport -> {
            if (noChannelSupport) {
                ToastUtils.showShort(R.string.IDS_NODEVICE_SUPPORT);
                requireActivity().finish();
            }
        });

        mViewModel.getVideoCoverItemList().observe(getViewLifecycleOwner(), newItemList -> {
            // RecyclerView throws if its data changes while it computes layout, so the update is
            // deferred to a posted runnable.
            if (mDataBinding.recyclerView.isComputingLayout()) {
                mDataBinding.recyclerView.post(() -> mVideoCoverAdapter.setNewData(newItemList));
            } else {
                mVideoCoverAdapter.setNewData(newItemList);
            }

            // Every rebuild creates new row objects, so their LiveData is observed afresh each
            // time, tied to the view lifecycle.
            for (MultiItemEntity multiItemEntity : newItemList) {
                if (multiItemEntity instanceof SpinnerItem) {
                    SpinnerItem spinnerItem = (SpinnerItem) multiItemEntity;
                    // The label text tells setNewData which row changed; the channel spinner
                    // switches curChannel and rebuilds the rows.
                    spinnerItem.getCheckedItem().observe(getViewLifecycleOwner(), selectItem -> mViewModel.setNewData(spinnerItem.getLabelText(), spinnerItem.getLabelId(), selectItem));
                } else if (multiItemEntity instanceof SwitchItem) {
                    SwitchItem switchItem = (SwitchItem) multiItemEntity;
                    // The switch passes its own id rather than a label id, but setNewData matches
                    // only on the label text and writes the enable flag for the current channel.
                    switchItem.getLabelValue().observe(getViewLifecycleOwner(), selectValue -> mViewModel.setNewData(switchItem.getLabelText(), switchItem.getId(), selectValue));
                } else if (multiItemEntity instanceof SkipItem) {
                    SkipItem skipItem = (SkipItem) multiItemEntity;

                    // Skip rows are told apart only by label text, which must match the strings
                    // the view model used when building them.
                    if (skipItem.getLabelText().equals(getString(R.string.REMOTESETTING_VIDEO_COVER))) {
                        skipItem.getClickListener().observe(getViewLifecycleOwner(), item -> {
                            Intent intent = new Intent(getActivity(), VideoCoverSetViewActivity.class);
                            Bundle bundle = new Bundle();
                            // The editor gets the channel, device key, channel ranges and working
                            // cover data; its edited data comes back under "VideoCoverData".
                            bundle.putString("Channel", mViewModel.getCurChannel());
                            bundle.putLong("DevicePrimaryKey", devicePrimaryKey);
                            // Pass the obtained video cover range
                            bundle.putSerializable("VideoCoverChannelsRangeBean", mViewModel.videoCoverRange);
                            // Pass the current video cover data
                            bundle.putSerializable("VideoCoverChannelsBean", mViewModel.videoCoverData);
                            intent.putExtra("data", bundle);
                            startActivityForResult(intent, REQUEST_VIDEO_COVER_DATA);
                        });
                    } else if (skipItem.getLabelText().equals(getString(R.string.IDS_COPY))) {
                        skipItem.getClickListener().observe(getViewLifecycleOwner(), item -> {
                            Intent intent = new Intent(getActivity(), ParameterCopyActivity.class);
                            intent.putExtra("CurrentChannel", mViewModel.getCurChannel());
                            // Only channels allowed by the device and by the current channel's
                            // copy list are offered as targets.
                            intent.putExtra("Channels", mViewModel.getCopyEnableChannel());
                            startActivityForResult(intent, REQUEST_COPY);
                        });
                    }
                }
            }
        });
    }

    private void setUpToolBarListener() {
        mDataBinding.backButton.setOnClickListener(view -> checkDataChangedGoBack());
        // true marks a refresh, so a failed load reports through the refresh event instead of
        // opening the query error dialog.
        mDataBinding.refreshButton.setOnClickListener(view -> mViewModel.loadData(true));
        mDataBinding.saveButton.setOnClickListener(view -> mViewModel.saveVideoCoverData());
    }

    private void checkDataChangedGoBack() {
        // Leaves at once when the working data equals the last loaded or saved snapshot; otherwise
        // asks whether to save.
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
                // Saving keeps the user on this screen; only the result toast follows.
                mViewModel.saveVideoCoverData();
            }

            @Override
            public void onUnSave() {
                requireActivity().finish();
            }
        });
    }

    private void showQueryExceptionTipsDialog() {
        SaveAndQueryDialogs.showQueryExceptionTipsDialog(requireActivity(), new SaveAndQueryDialogs.QueryErrorListener() {
            @Override
            public void onExit() {
                requireActivity().finish();
            }

            @Override
            public void onRefresh() {
                // Retries as a first load, so another failure opens this dialog again.
                mViewModel.loadData(false);
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a VideoCoverActivity or the cast throws; registering lets the activity
        // forward back presses to onBackForward.
        mVideoCoverActivity = (VideoCoverActivity) context;
        mVideoCoverActivity.setFragmentBackListener(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unregisters before dropping the reference so the activity stops forwarding back presses
        // to a detached fragment.
        mVideoCoverActivity.setFragmentBackListener(null);
        mVideoCoverActivity = null;
    }

    @Override
    public void onBackForward() {
        checkDataChangedGoBack();
    }

    @Override
    public boolean onInterceptBack() {
        return BackInterceptUtils.isBackIntercepted(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        switch (requestCode) {
            case REQUEST_VIDEO_COVER_DATA:
                if (resultCode == Activity.RESULT_OK) {
                    // Replaces the working data with the editor's result while leaving the saved
                    // snapshot alone, so a later back press treats the edit as unsaved.
                    mViewModel.videoCoverData = (VideoCoverChannelsBean) data.getSerializableExtra("VideoCoverData");
                }
                break;
            case REQUEST_COPY:
                // The copy screen returns the source channel and the chosen targets, which are
                // applied to the working data.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    ArrayList<String> list = data.getStringArrayListExtra("Channels");
                    String currentChannel = data.getStringExtra("CurrentChannel");
                    mViewModel.copyChannelParams(currentChannel, list);
                }
            default:
                break;
        }
    }
}
