/*
 * Resets one device to its defaults after a confirmation. onCreate finds the device from the
 * "DevicePrimaryKey" extra, builds a title and a reset button that starts disabled, then calls
 * loadRange. Only a successful range answer enables the button; a failed one opens the query error
 * dialog, whose refresh reads the range again. Confirming the dialog calls startLoadDefault, which
 * closes the page on success and otherwise shows a toast and keeps the page for another try.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.system.maintenance;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.DialogBaseActivity;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.network.dallatia.bean.remotesetting.system.loaddefault.SysLoadDefaultSet;
import com.dallatia.network.dallatia.function.SysLoadDefaultApi;

import dialog.SaveAndQueryDialogs;
import drawerutils.StatusBarUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Load-default (reset) page of one device: the reset range is read first, so a device that does
 * not answer it is reported; after a confirm the reset is started with SysLoadDefaultApi.
 */
public class LoadDefaultActivity extends DialogBaseActivity {
    private static final String SUCCESS = "success";

    /**
     * Holds every request of the page, both the range read and the reset, so onDestroy can cancel
     * those still running.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private RSDevice device;
    private Button reset;

    @Override
    public int getLayoutResId() {
        // The page is built in onCreate.
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg, getTheme()));
        device = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(getIntent().getLongExtra("DevicePrimaryKey", -1));
        if (device == null || device.getApiLoginInfo() == null) {
            finish();
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(R.string.IDS_DEFAULT);
        root.addView(title);
        reset = new Button(this);
        reset.setText(R.string.IDS_DEFAULT);
        // Enabled only once loadRange succeeds, so the reset cannot start before the device has
        // answered the range request.
        reset.setEnabled(false);
        // Cancel only dismisses the dialog; only the positive button starts the reset.
        reset.setOnClickListener(v -> new AlertDialog.Builder(this)
                .setTitle(R.string.IDS_WARNING)
                .setMessage(R.string.IDS_DEFAULT)
                .setNegativeButton(R.string.IDS_CANCEL, null)
                .setPositiveButton(R.string.IDS_CONFIRM, (dialog, which) -> startLoadDefault())
                .show());
        root.addView(reset);
        setContentView(root);
        loadRange();
    }

    private void loadRange() {
        showProgressDialog();
        // The range content itself is not used; only its result decides whether the page may go
        // on.
        disposables.add(SysLoadDefaultApi.getSysLoadDefaultRange(getApplicationContext(), device.getApiLoginInfo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    dismissProgressDialog();
                    if (SUCCESS.equals(response.getResult())) {
                        reset.setEnabled(true);
                    } else {
                        showQueryError();
                    }
                }, throwable -> {
                    dismissProgressDialog();
                    showQueryError();
                }));
    }

    private void startLoadDefault() {
        showProgressDialog();
        // An empty SysLoadDefaultSet is sent, with no fields set here.
        disposables.add(SysLoadDefaultApi.startSysLoadDefault(getApplicationContext(), device.getApiLoginInfo(), new SysLoadDefaultSet())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    dismissProgressDialog();
                    if (SUCCESS.equals(response.getResult())) {
                        // The device restarts with its defaults, so this page has nothing left to show.
                        ToastUtils.showShort(R.string.IDS_SAVE_SUCCESS);
                        finish();
                    } else {
                        // A failure keeps the page and the enabled button, so the user may confirm
                        // again.
                        ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                    }
                }, throwable -> {
                    dismissProgressDialog();
                    ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                }));
    }

    private void showQueryError() {
        SaveAndQueryDialogs.showQueryExceptionTipsDialog(this, new SaveAndQueryDialogs.QueryErrorListener() {
            @Override
            public void onExit() {
                finish();
            }

            @Override
            public void onRefresh() {
                // Retry reads the range again; the button stays disabled until that answer
                // succeeds.
                loadRange();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear cancels running requests and keeps the container usable, unlike dispose.
        disposables.clear();
    }
}
