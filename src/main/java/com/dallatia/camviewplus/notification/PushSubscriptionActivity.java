/*
 * Binds the layout, builds the view model from the "primaryKey" extra with this activity as its
 * ViewCallback, and wires the toolbar and the list to it. The view model reaches back through
 * showProgressDialog, dismissProgressDialog, showToast and finished; finished returns RESULT_OK
 * with the intent it is given. Each time the view model publishes its subscribe bean,
 * showIntervals rebuilds the interval controls from that bean's range and ties the spinner to the
 * notification bean.
 */
package com.dallatia.camviewplus.notification;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.databinding.ActivityPushsubscriptionBinding;
import com.dallatia.camviewplus.faceintelligence.base.callback.ViewCallback;
import com.dallatia.network.dallatia.bean.pushtype.query.NotificationIntervalTimeRangeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The alarm types and channels a device pushes (every push type but DallaTia push): the tree of
 * PushSubscriptionViewModel, saved to the device from the toolbar. Started with the device's
 * "primaryKey". A progress dialog shows while the view model loads or saves.
 */
public class PushSubscriptionActivity extends BaseActivity implements ViewCallback {

    private ActivityPushsubscriptionBinding mBinding;
    private PushSubscriptionViewModel mViewModel;
    private ProgressDialog mProgressDialog;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pushsubscription;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding gives typed access to the toolbar, the recycler and the interval views used
        // below.
        mBinding = DataBindingUtil.setContentView(this, getLayoutResId());
        // No check is made here; the key, -1 when the extra is missing, goes to the view model as
        // it is.
        long primaryKey = getIntent().getLongExtra("primaryKey", -1);
        mViewModel = new PushSubscriptionViewModel(this, primaryKey, this);
        mBinding.setViewModel(mViewModel);

        mBinding.toolbar.ivLeft.setImageResource(R.drawable.ic_back);
        mBinding.toolbar.ivLeft.setVisibility(View.VISIBLE);
        mBinding.toolbar.ivLeft.setOnClickListener(v -> finish());
        mBinding.toolbar.tvTitle.setText(R.string.IDS_ALARM_TYPE);
        mBinding.toolbar.ivRight.setImageResource(R.drawable.ic_remote_setting_save);
        mBinding.toolbar.ivRight.setVisibility(View.VISIBLE);
        mBinding.toolbar.ivRight.setOnClickListener(v -> mViewModel.doSave());

        mBinding.pushsubscriptionRecycler.setLayoutManager(new LinearLayoutManager(this));
        mBinding.pushsubscriptionRecycler.setAdapter(mViewModel.adapter);
        // Runs on every publish of the bean, so each time the spinner gets a new adapter and a new
        // listener.
        mViewModel.getPushSubscribeBean().observe(this, bean -> showIntervals(bean.getNotificationIntervalTimeRangeBean()));
    }

    /**
     * Shows the interval switch as the recorder holds it, fills the interval drop-down with the
     * recorder's range (min to max), shows its current value, and puts a pick into the
     * notification bean that save sends; without a range the switch and the interval row stay
     * hidden.
     */
    private void showIntervals(NotificationIntervalTimeRangeBean range) {
        if (range == null || range.notificationIntervalMin == null || range.notificationIntervalMax == null) {
            return;
        }
        // Boolean.TRUE.equals treats a null switch value as off.
        mViewModel.switchChecked.set(Boolean.TRUE.equals(range.notificationIntervalSwitch));
        mBinding.intervalTimeSwitch.setVisibility(View.VISIBLE);
        List<Integer> intervals = new ArrayList<>();
        // The bounds are inclusive; min 1 and max 5 give the list 1, 2, 3, 4, 5, and a min above
        // the max gives an empty list.
        for (int i = range.notificationIntervalMin; i <= range.notificationIntervalMax; i++) {
            intervals.add(i);
        }
        ArrayAdapter<Integer> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, intervals);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mBinding.intervalTimeSpinner.setAdapter(adapter);
        if (range.notificationInterval != null) {
            // The list starts at min, so a value's position is value minus min; with min 1 and
            // value 3, position 2 shows 3.
            mBinding.intervalTimeSpinner.setSelection(range.notificationInterval - range.notificationIntervalMin);
        }
        // The listener is set after setSelection, and the spinner can still report its first
        // selection, which writes the shown value back unchanged.
        mBinding.intervalTimeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same list the adapter shows, so it maps straight back to
                // the interval value.
                mViewModel.getNotificationBean().notificationInterval = intervals.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        mBinding.intervalTimeTv.setVisibility(View.VISIBLE);
        mBinding.intervalTimeSpinner.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgressDialog() {
        // The view model may call from any thread; runOnUiThread moves the dialog work to the main
        // thread.
        runOnUiThread(() -> {
            // A dialog shown on a finishing activity would outlive its window, so none is shown
            // then.
            if (isFinishing()) {
                return;
            }
            // Created once and reused; it cannot be cancelled, so the user cannot dismiss it while
            // a load or save is running.
            if (mProgressDialog == null) {
                mProgressDialog = new ProgressDialog(this);
                mProgressDialog.setCancelable(false);
            }
            mProgressDialog.show();
        });
    }

    @Override
    public void dismissProgressDialog() {
        runOnUiThread(() -> {
            // The isShowing check makes extra dismiss calls do nothing, as when onDestroy runs
            // with no dialog open.
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        });
    }

    @Override
    public void showToast(int resId) {
        ToastUtils.showShort(resId);
    }

    @Override
    public void finished(Intent intent) {
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // onDestroy runs on the main thread, so runOnUiThread dismisses the dialog at once, before
        // the window goes away.
        dismissProgressDialog();
        super.onDestroy();
    }
}
