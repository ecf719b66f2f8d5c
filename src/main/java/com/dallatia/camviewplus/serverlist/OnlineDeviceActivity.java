/*
 * Shows the devices found by an online search as a RecyclerView list and lets the user refresh the
 * search. OnlineSearchModel is injected in onCreate and given the receiver Observer, through which
 * it pushes lists. The first list builds the adapter, later lists only refresh it, and completion
 * or error hides the waiting view. An observable flag from the model shows or hides a
 * non-cancelable loading dialog. In the HomeSafeView app the screen also has a bottom bar with
 * scan and add buttons, a footer under non-empty lists and a waiting view, and closing the screen
 * stops the search.
 */
package com.dallatia.camviewplus.serverlist;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.OnlineDevRecycViewAdapter;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.base.recyclerview.RSLinearLayoutManagerWrapper;
import com.dallatia.camviewplus.customwidget.dialog.RemoteSettingLoadDialog;
import com.dallatia.camviewplus.databinding.ActivityOnlineDeviceBinding;
import com.dallatia.camviewplus.deviceedit.DeviceAddActivity;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.LastNoneDividerItemDecoration;
import com.dallatia.camviewplus.serverlist.camera.CaptureActivity;
import com.dallatia.camviewplus.serverlist.inject.OnlineSearchComponent;
import com.dallatia.camviewplus.utils.configapp.AppConfig;
import com.dallatia.camviewplus.utils.LogUtils;

import com.permissionx.guolindev.callback.RequestCallback;

import io.reactivex.functions.Consumer;

import util.annotation.ConstructorAnnotation;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import com.permissionx.guolindev.PermissionX;

import drawerutils.StatusBarUtils;

public class OnlineDeviceActivity extends BaseActivity {

    /**
     * Filled by OnlineSearchComponent in onCreate; it stays null until that injection runs, so
     * nothing may use it earlier.
     */
    @ConstructorAnnotation
    OnlineSearchModel viewModel;


    /**
     * Inflated only in the HomeSafeView app and null otherwise; every use sits behind the same app
     * check.
     */
    private View footerView;
    public RemoteSettingLoadDialog mLoadDialog;
    private OnlineDevRecycViewAdapter onlineDevRecycViewAdapter;
    private ActivityOnlineDeviceBinding mBindingView;
    /**
     * Time in ms of the last accepted refresh tap; starting at 0 lets the first tap through.
     */
    private long doubleClickTime = 0;

    /**
     * Receives device lists from the model. The adapter is created lazily on the first onNext, so
     * until a list arrives onlineDevRecycViewAdapter is null and the refresh handler must check
     * it.
     */
    Observer<List<OnlineDeviceItem>> receiver = new Observer<List<OnlineDeviceItem>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(@NonNull List<OnlineDeviceItem> onlineDeviceItems) {
            // First list: builds the adapter and attaches it to the RecyclerView.
            if (onlineDevRecycViewAdapter == null) {
                initOnlineDeviceRecycView(onlineDeviceItems);
                if (AppConfig.isHomeSafeViewApp()) {
                    // The footer is added only when CollectionUtils.isNotEmpty accepts the list. Otherwise this returns
                    // early without a footer.
                    if (!CollectionUtils.isNotEmpty(onlineDeviceItems)) {
                        return;
                    }
                    onlineDevRecycViewAdapter.setFooterView(footerView);
                }
            } else {
                // Later lists put the footer back only when they are non-empty, then redraw every
                // row.
                if (AppConfig.isHomeSafeViewApp() && CollectionUtils.isNotEmpty(onlineDeviceItems)) {
                    onlineDevRecycViewAdapter.setFooterView(footerView);
                }
                onlineDevRecycViewAdapter.notifyDataSetChanged();
            }
        }

        // Both end signals hide the waiting view, while onNext leaves it alone, so it stays
        // visible until the stream ends.
        @Override
        public void onError(Throwable e) {
            LogUtils.error("", "error");
            hideWaitingView();
        }

        @Override
        public void onComplete() {
            hideWaitingView();
        }
    };

    @Override
    public int getLayoutResId() {
        return R.layout.activity_online_device;
    }

    /**
     * Rebuilds the list view with a new adapter for items. The 10 ms delay and observeOn run the
     * work on the main thread after the current call returns, so a background thread may call
     * this; the emitted empty string is ignored.
     */
    public void notifyOnlineDevRecycView(List<OnlineDeviceItem> items) {
        Observable.just("").delay(10, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        initOnlineDeviceRecycView(items);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setUpToolBar, which writes into the included toolbar
        // views.
        mBindingView = DataBindingUtil.setContentView(this, R.layout.activity_online_device);
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg, getTheme()));
        setUpToolBar();
        // Injection must come before every viewModel use below.
        OnlineSearchComponent.builder().build().injectOnlinSearchActivity(this);
        // The waiting view is shown before the model gets the observer, so that the receiver's
        // onComplete or onError can hide it.
        showWaitingView();
        viewModel.setObserver(receiver);
        viewModel.setContext(this);
        mBindingView.setOnlinemodel(viewModel);
        initUiObserver();

        // HomeSafeView app only: bottom bar, its two buttons and the list footer.
        if (AppConfig.isHomeSafeViewApp()) {
            mBindingView.bottomLayout.setVisibility(View.VISIBLE);
            mBindingView.scanButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doCameraWithPermissionCheck();

                }
            });

            mBindingView.addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Blocks adding once the stored device count reaches the product limit. With a
                    // limit of 64, 64 stored devices make this show the toast and return, while 63
                    // lets the add screen open.
                    if (DeviceRepostiory.INSTANCE.getList().size() >= AppConfig.product.getMaxDeviceCountLimit()) {
                        ToastUtils.showShort(String.format(getString(R.string.SERVERLIST_MAX_DEVICE_NUMBER_LIMIT), AppConfig.product.getMaxDeviceCountLimit()));
                        return;
                    }
                    Intent intent = new Intent(OnlineDeviceActivity.this, DeviceAddActivity.class);
                    startActivity(intent);
                    // This screen closes once the add screen starts, so going back does not return
                    // here.
                    finish();
                }
            });
            // Inflated with the list as parent, for layout params, but not attached; the receiver
            // hands it to the adapter only when a non-empty list arrives.
            footerView = LayoutInflater.from(this).inflate(R.layout.online_item_footer, mBindingView.onlineDeviceList, false);
        }

    }


    /**
     * Whatever the permission result, the capture screen opens only if a MainActivity is still in
     * the list from ActivityUtils.getActivityList(). If none is found, nothing happens and this screen stays open.
     */
    private void doCameraWithPermissionCheck() {
        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA)
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                        // Takes the first MainActivity in the tracked activity list; the capture
                        // intent is built with it as context.
                        MainActivity mainActivity = null;
                        for (Activity activity : com.blankj.utilcode.util.ActivityUtils.getActivityList()) {
                            if (activity instanceof MainActivity) {
                                mainActivity = (MainActivity) activity;
                                break;
                            }
                        }
                        if (mainActivity == null) {
                            return;
                        }
                        Intent intent = new Intent(mainActivity, CaptureActivity.class);
                        // deviceType 0 and request code 0 are fixed values, and this screen
                        // finishes right after starting the capture screen.
                        intent.putExtra("deviceType", 0);
                        startActivityForResult(intent, 0);
                        finish();
                    }
                });

    }

    private void setUpToolBar() {
        // Hides the default title and home button; the visible title and icons come from the
        // included custom toolbar that changeToolbar fills.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setHomeButtonEnabled(false);

        // The 1 is only tested as greater than 0 by changeToolbar, which then shows the refresh
        // text; it is never used as a resource.
        changeToolbar(getString(R.string.SERVERLIST_DEVICE_ONLINCE), R.drawable.ic_back, 1);
    }

    /**
     * A resource id of 0 or less hides the matching side. The right side shows refresh text, not
     * an icon, so rightIconResId only switches it on or off.
     */
    private void changeToolbar(String title, int leftIconResId, int rightIconResId) {
        mBindingView.includeToolbar.toolbarTitle.setText(title);

        if (leftIconResId > 0) {
            mBindingView.includeToolbar.toolbarLeftIcon.setImageDrawable(getResources().getDrawable(leftIconResId, getTheme()));
            mBindingView.includeToolbar.toolbarLeftIcon.setVisibility(View.VISIBLE);
            mBindingView.includeToolbar.toolbarLeftIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //handle the left icon click event
                    onBackPressed();
                }
            });
        } else {
            mBindingView.includeToolbar.toolbarLeftIcon.setVisibility(View.GONE);
        }

        if (rightIconResId > 0) {
            mBindingView.includeToolbar.toolbarRightText.setText(getResources().getString(R.string.SERVERLIST_ONLINE_DEVICE_UPDATE));
            mBindingView.includeToolbar.toolbarRightText.setVisibility(View.VISIBLE);
            mBindingView.includeToolbar.toolbarRightText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //handle the right icon click event
                    if ((System.currentTimeMillis() - doubleClickTime) > 500) {
                        // Taps less than 500 ms after the last accepted one are ignored. With a
                        // tap accepted at 1000 ms, a tap at 1300 ms is dropped and one at 1600 ms
                        // passes, since 600 > 500.
                        showWaitingView();
                        doubleClickTime = System.currentTimeMillis();
                        if (onlineDevRecycViewAdapter != null) {
                            // The footer is removed before the list is cleared, so the emptied
                            // list shows no footer. The adapter can still be null if no list has
                            // arrived yet.
                            onlineDevRecycViewAdapter.removeAllFooterView();
                        }
                        viewModel.clearList();
                        if (onlineDevRecycViewAdapter != null) {
                            onlineDevRecycViewAdapter.notifyDataSetChanged();
                        }
                        // Clear, redraw, then search again; the receiver adds the footer back when
                        // a non-empty list comes in.
                        viewModel.searchOnlineDevice();
                    }
                }
            });
        } else {
            mBindingView.includeToolbar.toolbarRightText.setVisibility(View.GONE);
        }
    }

    /**
     * Creates a new adapter over the given list and attaches it together with a divider decoration
     * and a vertical layout manager.
     */
    private void initOnlineDeviceRecycView(List<OnlineDeviceItem> mOnlineDevInfo) {
        onlineDevRecycViewAdapter = new OnlineDevRecycViewAdapter<>(R.layout.online_item, mOnlineDevInfo);
        onlineDevRecycViewAdapter.isUseEmpty(true);

        RecyclerView.ItemDecoration itemDecoration;
        // HomeSafeView uses LastNoneDividerItemDecoration instead of the plain divider; both draw
        // the same shape_line drawable.
        if (AppConfig.isHomeSafeViewApp()) {
            LastNoneDividerItemDecoration lastNoneDecoration = new LastNoneDividerItemDecoration(OnlineDeviceActivity.this, DividerItemDecoration.VERTICAL);
            itemDecoration = lastNoneDecoration;
            lastNoneDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_line, getTheme()));
        } else {
            DividerItemDecoration dividerDecoration = new DividerItemDecoration(OnlineDeviceActivity.this, DividerItemDecoration.VERTICAL);
            itemDecoration = dividerDecoration;
            dividerDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_line, getTheme()));
        }
        mBindingView.onlineDeviceList.addItemDecoration(itemDecoration);

        LinearLayoutManager linearLayoutManager = new RSLinearLayoutManagerWrapper(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);//设置 RecyclerView 布局方向
        mBindingView.onlineDeviceList.setLayoutManager(linearLayoutManager);
        mBindingView.onlineDeviceList.setAdapter(onlineDevRecycViewAdapter);
        // Clicks on child views inside rows go to the model's listener, so per-row actions are
        // handled there.
        onlineDevRecycViewAdapter.setOnItemChildClickListener(viewModel.itemChildClickListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the model's search when the screen is destroyed.
        viewModel.stopSearchOnlineDevice();
    }


    protected void showLoadingDialog(boolean isShow) {
        // The dialog is created once and reused for every later show or hide; setCancelable(false)
        // keeps the back key from dismissing it.
        if (mLoadDialog == null) {
            mLoadDialog = new RemoteSettingLoadDialog(this);
            mLoadDialog.setCancelable(false);
        }
        if (isShow) {
            mLoadDialog.show();
        } else {
            mLoadDialog.dismiss();
        }
    }

    private void initUiObserver() {
        // Observing with this activity as lifecycle owner delivers values only while it is active
        // and removes the observer on destroy; each value shows or hides the loading dialog.
        viewModel.getIsSearchOnlineDevice().observe(this, b -> {
            showLoadingDialog(b);
        });
    }

    private void showWaitingView() {
        // The waiting view is only toggled in the HomeSafeView app; elsewhere both methods do
        // nothing.
        if (AppConfig.isHomeSafeViewApp()) {
            mBindingView.waitingView.setVisibility(View.VISIBLE);
        }
    }

    private void hideWaitingView() {
        if (AppConfig.isHomeSafeViewApp()) {
            mBindingView.waitingView.setVisibility(View.GONE);
        }
    }

}
