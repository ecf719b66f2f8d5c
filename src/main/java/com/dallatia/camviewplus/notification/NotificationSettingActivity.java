/*
 * Builds the toolbar and device list in onCreate, passes onResume and onStop on to the presenter,
 * and redraws whatever the presenter posts to its uiUpdates observable. Each post reaches
 * onUpdateUI, which picks a step by the intent's action string and ignores actions it does not
 * know. The adapter is built on the presenter's devicePresenters list, so new row data shows
 * through notifyDataSetChanged and no list is handed over again. The callback is registered in
 * onCreate, once the presenter exists, and removed in onDestroy.
 */
package com.dallatia.camviewplus.notification;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.DataBindingViewHolder;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.databinding.LayoutNotificationsettingBinding;
import com.dallatia.camviewplus.model.data.RSDefine;

import java.util.List;

/**
 * Notification settings: one row per device with its push switch and the way to its alarm types
 * and alarm schedule. NotificationPresenter holds the rows and tells this screen, through
 * uiUpdates, when to show or dismiss the progress bar, show a toast, or refresh the list.
 */
public class NotificationSettingActivity extends BaseActivity {

    private NotificationPresenter mPresenter;
    private DevicePushAdapter mAdapter;
    private ProgressBar mProgressBar;

    /**
     * Ignores sender and propertyId and reads getUpdateUI again, so every setUpdateUI call is
     * handled as the newest intent. It is only registered after mPresenter is assigned, so
     * mPresenter is never null here.
     */
    private final Observable.OnPropertyChangedCallback uiUpdateCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            onUpdateUI(mPresenter.uiUpdates.getUpdateUI());
        }
    };

    @Override
    public int getLayoutResId() {
        return R.layout.activity_notification_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView back = findViewById(R.id.iv_left);
        back.setImageResource(R.drawable.ic_back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(v -> finish());
        TextView title = findViewById(R.id.tv_title);
        title.setText(R.string.NOTIFICATIONS_TITLE);
        mProgressBar = findViewById(R.id.progress_bar);

        mPresenter = new NotificationPresenter();
        mPresenter.uiUpdates.addOnPropertyChangedCallback(uiUpdateCallback);
        // The rows are the presenter's DevicePushPresenter objects, so the presenter fills or
        // changes them and the screen redraws on request.
        mAdapter = new DevicePushAdapter(mPresenter.devicePresenters);
        RecyclerView recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The callback is already registered by this point, so updates the presenter posts while
        // it reloads reach the screen.
        mPresenter.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mPresenter.onStop();
    }

    @Override
    protected void onDestroy() {
        // The anonymous callback holds a reference to this activity; unless it is removed, the
        // presenter's observable would keep the destroyed activity alive and go on calling it.
        mPresenter.uiUpdates.removeOnPropertyChangedCallback(uiUpdateCallback);
        super.onDestroy();
    }

    private void onUpdateUI(Intent intent) {
        // A post with no intent or no action does nothing.
        if (intent == null || intent.getAction() == null) {
            return;
        }
        String action = intent.getAction();
        // Comparing from the constant side keeps this safe even if the check above changes.
        if (RSDefine.ActionEventType.InitDataFinished.getValue().equals(action)) {
            mAdapter.notifyDataSetChanged();
        } else if (RSDefine.ActionEventType.ShowProgressBar.getValue().equals(action)) {
            mProgressBar.setVisibility(View.VISIBLE);
        } else if (RSDefine.ActionEventType.DisMissProgressBar.getValue().equals(action)) {
            // Dismissing also redraws the list, because a finished load or save may have changed
            // the rows.
            mProgressBar.setVisibility(View.GONE);
            mAdapter.notifyDataSetChanged();
        } else if (RSDefine.ActionEventType.ShowToast.getValue().equals(action)) {
            // The toast text comes from the "msg" extra; a post without that extra shows nothing.
            String msg = intent.getStringExtra("msg");
            if (msg != null) {
                ToastUtils.showShort(msg);
            }
        }
    }

    /**
     * One layout_notificationsetting row per device, bound to its DevicePushPresenter.
     */
    static class DevicePushAdapter extends BaseQuickAdapter<DevicePushPresenter, DataBindingViewHolder> {

        DevicePushAdapter(List<DevicePushPresenter> data) {
            super(R.layout.layout_notificationsetting, data);
        }

        @Override
        protected void convert(DataBindingViewHolder helper, DevicePushPresenter item) {
            LayoutNotificationsettingBinding binding = helper.getBinding();
            // A row that has no data binding is left unbound instead of failing on setData.
            if (binding == null) {
                return;
            }
            binding.setData(item);
            // Binds now rather than on the next frame, so a recycled row never shows the previous
            // device's values for a moment.
            binding.executePendingBindings();
        }

        @Override
        protected View getItemView(int layoutResId, ViewGroup parent) {
            // Inflates through data binding so convert finds a binding, and falls back to the
            // adapter's plain inflate when that gives no view.
            View view = DataBindingViewHolder.inflate(mLayoutInflater, layoutResId, parent);
            return view != null ? view : super.getItemView(layoutResId, parent);
        }
    }
}
