/*
 * Reads one stream's encode range and then its parameters through StreamApi, runs each call on the
 * io scheduler and handles the result on the main thread. A successful read makes the repository
 * publish items into the items LiveData, and the observer of that LiveData fills the adapter and
 * routes item edits back to the repository. The save button stays disabled and saveData refuses to
 * run until a full read has succeeded, which the loaded flag records. Every subscription goes into
 * one CompositeDisposable, which is cleared in onDestroy.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.record.encode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.DialogBaseActivity;
import com.dallatia.camviewplus.databinding.RemoteSettingStreamFragmentBinding;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.adapter.RemoteSettingMultiAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SkipItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.component.copy.ParameterCopyActivity;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.network.dallatia.bean.remotesetting.record.encode.StreamRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.record.encode.StreamResponseBean;
import com.dallatia.network.dallatia.function.StreamApi;

import java.util.ArrayList;
import java.util.List;

import dialog.SaveAndQueryDialogs;
import drawerutils.StatusBarUtils;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import model.ApiResponse;
import model.ResponseData;

/**
 * Encode page of one stream (main, sub or mobile, chosen by the caller's "ToFragment" row id) on
 * the remote_setting_stream_fragment layout: the range is read first, then the settings, and
 * RemoteSettingStreamRepository builds the items, takes each change by item id and gives the
 * settings back for saving.
 */
public class RemoteSettingStreamActivity extends DialogBaseActivity {
    private static final String TAG = "RemoteSettingStreamActivity";
    /**
     * Request code for the parameter copy page, checked in onActivityResult.
     */
    private static final int REQUEST_CODE_COPY = 1;

    /**
     * Set by repository.initItemData; each new value rebuilds the list and adds another set of
     * item observers.
     */
    private final MutableLiveData<List<MultiItemBase>> items = new MutableLiveData<>();
    /**
     * Holds every network subscription so that onDestroy can dispose them all at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private RemoteSettingStreamFragmentBinding binding;
    private RemoteSettingStreamRepository repository;
    private RemoteSettingMultiAdapter adapter;
    private RSDevice device;
    /**
     * View id of the row the caller opened; it chooses the label and the range, read and save
     * calls, and defaults to the main stream.
     */
    private int streamRowId;
    /**
     * Set only after both queries succeed; it is never reset, so a failed refresh after a good
     * load still allows saving.
     */
    private boolean loaded;

    @Override
    public int getLayoutResId() {
        // The binding inflates the layout in onCreate.
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg, getTheme()));
        device = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(getIntent().getLongExtra("DevicePrimaryKey", -1));
        // With no device or login info the page closes before the binding and the repository
        // exist.
        if (device == null || device.getApiLoginInfo() == null) {
            LogUtils.d(TAG, "Device is null , please check send device!!!");
            finish();
            return;
        }
        streamRowId = getIntent().getIntExtra("ToFragment", R.id.setting_item_encode_mainstream);

        binding = RemoteSettingStreamFragmentBinding.inflate(getLayoutInflater(), null, false);
        // The binding inflates its own layout, so getLayoutResId returns 0.
        setContentView(binding.getRoot());
        binding.setLifecycleOwner(this);
        // The binding sets its own (view-model) click listeners on the first bind; run it now so
        // the listeners below stay.
        binding.executePendingBindings();
        if (streamRowId == R.id.setting_item_encode_substream) {
            binding.streamType.setText(R.string.IDS_SETTINGS_REC_ENCODE_SUB_STREAM);
        } else if (streamRowId == R.id.setting_item_encode_mobilestream) {
            binding.streamType.setText(R.string.LIVE_STREAM_MOBILE);
        } else {
            binding.streamType.setText(R.string.IDS_SETTINGS_REC_ENCODE_MAIN_STREAM);
        }
        adapter = new RemoteSettingMultiAdapter(new ArrayList<>(), this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.streamIvBack.setOnClickListener(v -> onBackPressed());
        binding.refreshButton.setOnClickListener(v -> queryStreamData(true));
        binding.saveButton.setOnClickListener(v -> saveData());
        // Save starts disabled and is enabled only in queryStreamParam after a successful read.
        setSaveEnabled(false);

        items.observe(this, list -> {
            // The adapter gets a copy of the list, and the replacement is posted to the recycler
            // view's queue.
            binding.recyclerView.post(() -> adapter.replaceData(new ArrayList<>(list)));
            for (MultiItemBase item : list) {
                // Spinners report the checked position, the copy row opens the channel picker,
                // the others report their label value.
                if (item instanceof SpinnerItem) {
                    ((SpinnerItem) item).getCheckedPosition().observe(this, position -> repository.setItemData(item.getId(), position));
                } else if (item instanceof SkipItem) {
                    ((SkipItem) item).getClickListener().observe(this, skipItem -> openCopy());
                } else {
                    item.getLabelValue().observe(this, value -> repository.setItemData(item.getId(), value));
                }
            }
        });
        // The items observer registered above only fires after initItemData, which runs after this
        // line, so its lambdas always see the repository.
        repository = new RemoteSettingStreamRepository(device);
        queryStreamData(false);
    }

    /**
     * Example: the substream row calls getSubStreamRange, and any row that is neither substream
     * nor mobile falls back to the main stream; getParam and saveParam choose the same way.
     */
    private Observable<ApiResponse<StreamRangeBean>> getRange() {
        if (streamRowId == R.id.setting_item_encode_substream) {
            return StreamApi.getSubStreamRange(getApplicationContext(), device.getApiLoginInfo());
        } else if (streamRowId == R.id.setting_item_encode_mobilestream) {
            return StreamApi.getMobileStreamRange(getApplicationContext(), device.getApiLoginInfo());
        }
        return StreamApi.getMainStreamRange(getApplicationContext(), device.getApiLoginInfo());
    }

    private Observable<ApiResponse<StreamResponseBean>> getParam() {
        if (streamRowId == R.id.setting_item_encode_substream) {
            return StreamApi.getSubStreamParam(getApplicationContext(), device.getApiLoginInfo());
        } else if (streamRowId == R.id.setting_item_encode_mobilestream) {
            return StreamApi.getMobileStreamParam(getApplicationContext(), device.getApiLoginInfo());
        }
        return StreamApi.getMainStreamParam(getApplicationContext(), device.getApiLoginInfo());
    }

    private Observable<ApiResponse<ResponseData>> saveParam(StreamResponseBean bean) {
        if (streamRowId == R.id.setting_item_encode_substream) {
            return StreamApi.saveSubStreamParam(getApplicationContext(), device.getApiLoginInfo(), bean);
        } else if (streamRowId == R.id.setting_item_encode_mobilestream) {
            return StreamApi.saveMobileStreamParam(getApplicationContext(), device.getApiLoginInfo(), bean);
        }
        return StreamApi.saveMainStreamParam(getApplicationContext(), device.getApiLoginInfo(), bean);
    }

    /**
     * The range is read first, then the settings; the repository needs both to build the items.
     */
    private void queryStreamData(boolean isRefresh) {
        // One progress dialog covers both requests; every failure branch and the parameter
        // response dismiss it.
        showProgressDialog();
        disposables.add(getRange()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rangeResponse -> {
                    // The response counts only when its result equals "success" and it carries
                    // data; otherwise the page takes the failure path without reading parameters.
                    if (!"success".equals(rangeResponse.getResult()) || rangeResponse.getData() == null) {
                        dismissProgressDialog();
                        queryFailed(isRefresh);
                        return;
                    }
                    // The progress dialog stays open while the second request runs.
                    queryStreamParam(rangeResponse.getData(), isRefresh);
                }, throwable -> {
                    dismissProgressDialog();
                    LogUtils.e(TAG, "query stream range err: " + throwable.getMessage());
                    queryFailed(isRefresh);
                }));
    }

    private void queryStreamParam(StreamRangeBean range, boolean isRefresh) {
        disposables.add(getParam()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(paramResponse -> {
                    dismissProgressDialog();
                    if (!"success".equals(paramResponse.getResult()) || paramResponse.getData() == null) {
                        queryFailed(isRefresh);
                        return;
                    }
                    // This fills the items LiveData, which triggers the list rebuild above.
                    repository.initItemData(range, paramResponse.getData(), items);
                    loaded = true;
                    setSaveEnabled(true);
                    // Only a refresh reports success; the first load simply shows the list.
                    if (isRefresh) {
                        ToastUtils.showShort(R.string.IDS_REFRESH_SUCCESS);
                    }
                }, throwable -> {
                    dismissProgressDialog();
                    LogUtils.e(TAG, "query stream err: " + throwable.getMessage());
                    queryFailed(isRefresh);
                }));
    }

    private void queryFailed(boolean isRefresh) {
        // A failed refresh only shows a toast and keeps the current items and save state; a failed
        // first load disables save and offers retry or exit.
        if (isRefresh) {
            ToastUtils.showShort(R.string.IDS_REFRESH_FAILED);
            return;
        }
        setSaveEnabled(false);
        SaveAndQueryDialogs.showQueryExceptionTipsDialog(this, new SaveAndQueryDialogs.QueryErrorListener() {
            @Override
            public void onExit() {
                finish();
            }

            @Override
            public void onRefresh() {
                // The retry runs as a first load, so another failure shows this dialog again.
                queryStreamData(false);
            }
        });
    }

    private void saveData() {
        // Example: if the first query failed and the user still reaches save, it reports failure
        // without sending any request.
        if (!loaded) {
            ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
            return;
        }
        showProgressDialog();
        // The repository's current settings, including the user's edits, are what gets sent.
        disposables.add(saveParam(repository.getResponseData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiResponse -> {
                    dismissProgressDialog();
                    if ("success".equals(apiResponse.getResult())) {
                        // The saved settings become the baseline for the change check.
                        repository.saveData();
                        ToastUtils.showShort(R.string.IDS_SAVE_SUCCESS);
                    } else {
                        ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                    }
                }, throwable -> {
                    dismissProgressDialog();
                    ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                }));
    }

    private void setSaveEnabled(boolean enabled) {
        binding.saveButton.setEnabled(enabled);
        // The icon is switched together with the enabled state so that a disabled button also
        // looks disabled.
        binding.saveButton.setImageResource(enabled ? R.drawable.ic_remote_setting_save : R.drawable.ic_remote_setting_save_disable);
    }

    private void openCopy() {
        Intent intent = new Intent(this, ParameterCopyActivity.class);
        // The copy page receives the stream's current channel and the channels that support
        // copying, and returns them under the same keys.
        intent.putExtra("CurrentChannel", repository.getCurrentChannel());
        intent.putExtra("Channels", repository.getSupportCopyChannel());
        startActivityForResult(intent, REQUEST_CODE_COPY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_COPY && resultCode == Activity.RESULT_OK && data != null) {
            // Copy results go to the repository; a cancelled page or a missing result intent is
            // ignored.
            repository.copy(data.getStringExtra("CurrentChannel"), data.getStringArrayListExtra("Channels"));
        }
    }

    /**
     * Back from the title bar and the back key ask to save first when data changed; without
     * changes the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        if (repository.checkDataChange()) {
            SaveAndQueryDialogs.showSaveTipsDialog(RemoteSettingStreamActivity.this, new SaveAndQueryDialogs.SaveActionListener() {
                @Override
                public void onSave() {
                    saveData();
                }

                @Override
                public void onUnSave() {
                    finish();
                }
            });
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes any running requests so their callbacks no longer run after the activity is
        // destroyed.
        disposables.clear();
    }
}
