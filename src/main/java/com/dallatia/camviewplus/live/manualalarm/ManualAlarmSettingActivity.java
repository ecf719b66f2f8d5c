/*
 * Shows one switch per manual alarm output of a device and keeps the switches in step with the
 * device. onCreate finds the device, builds a scrolling list in code, listens for pushed output
 * states and fetches the current map. showSwitches creates or updates the switches from
 * mAlarmOutBean, which a fetch, a push or a failed send replaces or changes. A user toggle goes to
 * setAlarmOut, which copies the map, changes one entry and sends the whole map; restore puts the
 * copy back if the send fails.
 */
package com.dallatia.camviewplus.live.manualalarm;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Observable;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.network.dallatia.function.EmptyBean;
import com.dallatia.network.dallatia.function.PreviewChannelApi;
import com.dallatia.network.dallatia.util.GsonUtil;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import model.ApiRequest;

/**
 * Switches the manual alarm outputs of one device (extra DEVICE_KEY: its primary key) on and off.
 * Each output gets a switch; a change sends all outputs back to the device, and a failed send puts
 * the switch back.
 */
public class ManualAlarmSettingActivity extends BaseActivity {
    private static final String TAG = "ManualAlarmSetting";

    /**
     * Set in onCreate; null only when the key matched no device, and the activity then finishes at
     * once.
     */
    private RSDevice mDevice;
    /**
     * Starts empty, because a null map gives an empty bean, so showSwitches works before the first
     * fetch; load and restore replace it whole.
     */
    private AlarmOutBean mAlarmOutBean = new AlarmOutBean(null);
    /**
     * Switches by output name. Each name gets one switch for the life of the activity, so the rows
     * keep their first order even when the map is rebuilt.
     */
    private final Map<String, SwitchCompat> mSwitches = new HashMap<>();
    /**
     * Holds every request so onDestroy can drop their results.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    private LinearLayout mListLayout;
    /**
     * True while showSwitches sets switch states, so those changes made in code are not sent to
     * the device as user toggles.
     */
    private boolean mUpdating;

    /**
     * Runs when the device's alarm-out observable changes; it ignores pushes without an output
     * name and moves to the UI thread before touching the bean and the views.
     */
    private final Observable.OnPropertyChangedCallback mAlarmOutCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Read once here, so the lambda uses this push even if the observable changes again
            // before the lambda runs.
            AlarmOutBean.AlarmOutState state = mDevice.mAlarmOutObservable.get();
            if (state == null || state.getAlarmOut() == null) {
                return;
            }
            runOnUiThread(() -> {
                // Example: a push of AlarmOut "Out1" with State 0 turns Out1 on, and any other
                // State turns it off; an unknown name adds a new switch.
                mAlarmOutBean.setState(state.getAlarmOut(), state.isActive());
                showSwitches();
            });
        }
    };

    @Override
    public int getLayoutResId() {
        // The layout is built in code in onCreate, so no resource is given.
        return 0;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives -1; any key with no device ends the activity before the callback
        // is registered, which is why onDestroy checks mDevice.
        long primaryKey = getIntent().getLongExtra("DEVICE_KEY", -1);
        mDevice = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(primaryKey);
        if (mDevice == null) {
            finish();
            return;
        }
        setTitle(R.string.IDS_ALARM_OUT);
        ScrollView scrollView = new ScrollView(this);
        mListLayout = new LinearLayout(this);
        mListLayout.setOrientation(LinearLayout.VERTICAL);
        // 16dp in pixels, e.g. 32px at density 2.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        mListLayout.setPadding(padding, padding, padding, padding);
        scrollView.addView(mListLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(scrollView);
        // Registered after mListLayout exists, because a push calls showSwitches, which adds rows
        // to it.
        mDevice.mAlarmOutObservable.addOnPropertyChangedCallback(mAlarmOutCallback);
        loadAlarmOut();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes pending requests so their results don't reach a destroyed activity.
        mDisposables.clear();
        if (mDevice != null) {
            mDevice.mAlarmOutObservable.removeOnPropertyChangedCallback(mAlarmOutCallback);
        }
    }

    private void loadAlarmOut() {
        mDisposables.add(PreviewChannelApi.getManualAlarmDataMap(this, new EmptyBean(), mDevice.getApiLoginInfo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Only a "success" result counts. A null data map gives no switches;
                    // {"Out1":true,"Out2":false} gives two switches, with Out1 on.
                    if (response != null && "success".equals(response.getResult())) {
                        mAlarmOutBean = new AlarmOutBean(response.getData());
                        showSwitches();
                    } else {
                        ToastUtils.showShort(R.string.SERVERLIST_IMPORT_CONTENT_REQUEST_FAILED);
                    }
                }, throwable -> {
                    LogUtils.error(TAG, "getManualAlarmDataMap " + throwable);
                    ToastUtils.showShort(R.string.SERVERLIST_IMPORT_CONTENT_REQUEST_FAILED);
                }));
    }

    /**
     * One row per output, in the order the device listed them.
     */
    private void showSwitches() {
        mUpdating = true;
        for (Map.Entry<String, Boolean> entry : mAlarmOutBean.getAlarmOut().entrySet()) {
            SwitchCompat switchView = mSwitches.get(entry.getKey());
            if (switchView == null) {
                switchView = new SwitchCompat(this);
                switchView.setText(entry.getKey());
                switchView.setTextSize(16);
                final String name = entry.getKey();
                switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (!mUpdating) {
                            setAlarmOut(name, isChecked);
                        }
                    }
                });
                mSwitches.put(name, switchView);
                mListLayout.addView(switchView);
            }
            // A null value counts as off.
            switchView.setChecked(Boolean.TRUE.equals(entry.getValue()));
        }
        mUpdating = false;
    }

    private void setAlarmOut(String name, boolean on) {
        // Copied before the change so a failed send can go back to it.
        final Map<String, Boolean> previous = new HashMap<>(mAlarmOutBean.getAlarmOut());
        mAlarmOutBean.setState(name, on);
        ApiRequest<Map<String, Boolean>> request = new ApiRequest<>();
        // The whole map goes out, not just the output that changed: turning Out2 on in
        // {Out1:true,Out2:false} sends {Out1:true,Out2:true}.
        request.setData(mAlarmOutBean.getAlarmOut());
        // The TypeToken keeps the request's generic type for Gson.
        String json = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<Map<String, Boolean>>>() {
        }.getType());
        mDisposables.add(PreviewChannelApi.setManualAlarmData(this, json, mDevice.getApiLoginInfo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A reply that is missing or not "success" is handled like an error.
                    if (response == null || !"success".equals(response.getResult())) {
                        restore(previous);
                    }
                }, throwable -> {
                    LogUtils.error(TAG, "setManualAlarmData " + throwable);
                    restore(previous);
                }));
    }

    private void restore(Map<String, Boolean> previous) {
        ToastUtils.showShort(R.string.LIVE_SAVE_FAILED);
        // Rebuilds the bean from the copy and redraws; because showSwitches sets mUpdating, moving
        // the switch back sends nothing.
        mAlarmOutBean = new AlarmOutBean(previous);
        showSwitches();
    }
}
