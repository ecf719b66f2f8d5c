/*
 * Fragment that shows the saved device list and handles adding, renaming, deleting and exporting
 * devices. onCreateView creates a fresh ServerListViewModel; onViewCreated loads it, hooks its
 * observable fields and binds the list to DevListRecyclerAdapter, so the list and the export icon
 * follow deviceList and isHaveDevice. Row actions arrive as EventBus messages, registered in
 * onResume and dropped in onPause, and open the delete or rename dialogs or toggle the shared
 * loading dialog. Every successful rename, on any of its three paths, ends in updateNewDeviceName,
 * and export writes an encrypted JSON file and offers it to a share chooser.
 */
package com.dallatia.camviewplus.serverlist;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.ScreenUtils;
import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.DallaTiaApplication;
import com.dallatia.camviewplus.adapter.DevListRecyclerAdapter;
import com.dallatia.camviewplus.base.BaseFragment;
import com.dallatia.camviewplus.base.recyclerview.RecyclerViewDivider;
import com.dallatia.camviewplus.customwidget.ProgressDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.customwidget.dialog.DialogBuilder;
import com.dallatia.camviewplus.customwidget.dialog.ResHelper;
import com.dallatia.camviewplus.customwidget.tutorialview.DeviceTutorialView;
import com.dallatia.camviewplus.databinding.ServerListFragBinding;
import com.dallatia.camviewplus.functions.DeviceRename;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.service.PushRegisterIntentService;
import com.dallatia.camviewplus.serverlist.camera.CaptureActivity;
import com.dallatia.camviewplus.utils.KeyboardUtil;
import com.dallatia.camviewplus.utils.configapp.AppConfig;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.FileUtils;
import com.dallatia.common.security.CipherProvider;
import com.dallatia.network.dallatia.bean.remotesetting.system.general.SystemGenInfoBean;
import com.dallatia.network.dallatia.function.SystemGenInfoApi;

import model.ApiRequest;
import app.drawer.FragmentCallback;
import cipher.CipherException;
import drawerutils.StatusBarUtils;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import jp.wasabeef.recyclerview.animators.SlideInRightAnimator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

public class ServerListFragment extends BaseFragment {

    private static final String TAG = "ServerListFragment";
    /**
     * Argument key read by processOnlineSearch; when it is true in the HomeSafeView app, the
     * fragment opens OnlineDeviceActivity as soon as its view is set up.
     */
    public static final String KEY_FIRST_EMPTY = "first_empty_dev";

    private ServerListFragBinding mBinding;
    private MainActivity mMainActivity;
    /**
     * Shared device store; the toolbar export check, onActivityResult and the sortIndexChanged
     * observer read from it directly rather than through the view model.
     */
    private DeviceRepostiory deviceRepostiory = DeviceRepostiory.INSTANCE;
    /**
     * Built in onResume by initLoadingView and set to null in onPause, so showLoading and
     * dismissLoading do nothing while the fragment is not resumed.
     */
    private ProgressDialog mProgressDialog;
    private ServerListViewModel mServerListViewModel;
    /**
     * List last read from the view model; also the source list of the export dialog and the total
     * that the select-all check box is compared against.
     */
    private List<RSDevice> mRSDeviceList;
    private DevListRecyclerAdapter mAdapter;
    /**
     * Export dialog returned by builder.show in showSharpDeviceListDialog; the cancel and share
     * buttons dismiss it only once it is set.
     */
    private CustomDialog dialog;
    private FragmentCallback ifragmentCallBack;

    TextView cardDevice;
    TextView pDevice;
    TextView stationDevice;
    private RecyclerView mRecyclerView;
    /**
     * Device type popup; intent2DeviceAdd dismisses it before opening the scanner.
     */
    private PopupWindow popu = null;
    /**
     * Set just before the camera permission request and read in its callback: 0 from the plain
     * device row or the direct add path, 1 from the card row, 2 from the station row. It is passed
     * to CaptureActivity as the "deviceType" extra.
     */
    private int deviceType = 0;

    /**
     * Set when processOnlineSearch opens OnlineDeviceActivity. The next onResume clears it and
     * returns at once, which for that one resume also skips the loading dialog, the badge,
     * EventBus registration and the RxBus setup.
     */
    private boolean delayShowTutorialView = false;

    /**
     * Runs whenever deviceList is replaced: re-reads the list, sets the export icon and feeds the
     * adapter through onSearchDeviceChange.
     */
    Observable.OnPropertyChangedCallback mDeviceListChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            LogUtils.error(TAG, "onPropertyChanged");
            onSearchDeviceChange();
        }
    };

    /**
     * isSelectAll is only set by the export dialog's check box and the export password dialog's
     * cancel button, both reached after showSharpDeviceListDialog has created
     * mExportDeviceAdapter.
     */
    Observable.OnPropertyChangedCallback mDeviceListIsSelectAllCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            mExportDeviceAdapter.selectAdd(mServerListViewModel.isSelectAll.get());
        }
    };

    /**
     * Enables the export icon when the model reports at least one device and greys it out and
     * makes it unclickable otherwise.
     */
    Observable.OnPropertyChangedCallback mDeviceListIsHaveDeviceCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (mServerListViewModel.isHaveDevice.get()) {
                mBinding.toolbarLayout.ivExport.setImageDrawable(ContextCompat.getDrawable(mMainActivity, R.drawable.ic_export_device));
                mBinding.toolbarLayout.ivExport.setClickable(true);
            } else {
                mBinding.toolbarLayout.ivExport.setImageDrawable(ContextCompat.getDrawable(mMainActivity, R.drawable.ic_export_device_invalid));
                mBinding.toolbarLayout.ivExport.setClickable(false);
            }
        }
    };

    /**
     * Called once from onViewCreated after initData; removePropertyChangedCallback in onDestroy
     * removes the same three callback objects.
     */
    private void addPropertyChangedCallback() {
        mServerListViewModel.deviceList.addOnPropertyChangedCallback(mDeviceListChangedCallback);
        mServerListViewModel.isSelectAll.addOnPropertyChangedCallback(mDeviceListIsSelectAllCallback);
        mServerListViewModel.isHaveDevice.addOnPropertyChangedCallback(mDeviceListIsHaveDeviceCallback);
    }

    /**
     * Drops the dialog as well as hiding it, so the next onResume builds a new one for the current
     * activity.
     */
    private void cancelLoadingView() {
        dismissLoading();
        mProgressDialog = null;
    }

    /**
     * Callers show the loading dialog first, and each branch ends by dismissing it, either here or
     * in the callbacks it hands off to.
     */
    private void changeDevName(RSDevice device, String deviceName) {

        // Product keeps custom names on the phone only, so nothing is sent to the device and the
        // name is applied at once.
        if (AppConfig.product.isUseLocalCustomDeviceName()) {
            dismissLoading();
            updateNewDeviceName(device, deviceName);
        } else if (device.isNewApi()) {
            ApiRequest<SystemGenInfoBean> apiRequest = new ApiRequest<>();
            apiRequest.setData(null);

            SystemGenInfoApi.getSystemGenInfo(Utils.getApp(), apiRequest, device.getApiLoginInfo())
                    .subscribe(new DeviceNameSaveCallback(this, deviceName, apiRequest, device),
                            throwable -> {
                                dismissLoading();
                                ToastUtils.showShort(R.string.SERVERLIST_IMPORT_CONTENT_CONNECT_ERROR);
                            });
        } else {
            // Older devices: the blocking DeviceRename call runs on an io thread and its result is
            // delivered on the main thread to update the UI.
            io.reactivex.Observable.create(new ObservableOnSubscribe<Integer>() {
                @Override
                public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                    // The name is sent Base64-encoded.
                    String encodedName = AppUtils.base64Encode(deviceName);
                    int result = DeviceRename.changeDeviceName(device, encodedName).getValue();
                    e.onNext(result);
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Integer>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Integer integer) {
                            dismissLoading();
                            // Result 0 counts as success; any other value shows the save-failed
                            // toast and leaves the local name unchanged.
                            if (integer == 0) {
                                updateNewDeviceName(device, deviceName);
                            } else {
                                ToastUtils.showShort(R.string.LIVE_SAVE_FAILED);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // An exception thrown inside subscribe, from encoding or from
                            // DeviceRename, arrives here.
                            dismissLoading();
                            ToastUtils.showShort(R.string.SERVERLIST_IMPORT_CONTENT_CONNECT_ERROR);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * A resource value of 0 or less means no icon for that slot. The export icon is shown only
     * when exportDevRes is positive and the product supports export, and it is greyed out and
     * unclickable while the repository holds no devices.
     */
    private void changeToolbar(String title, int leftRes, int rightRes, int exportDevRes) {
        mBinding.toolbarLayout.tvTitle.setText(title);
        if (leftRes > 0) {
            mBinding.toolbarLayout.ivLeft.setImageDrawable(ContextCompat.getDrawable(mMainActivity, leftRes));
            mBinding.toolbarLayout.ivLeft.setVisibility(View.VISIBLE);
        } else {
            mBinding.toolbarLayout.ivRight.setVisibility(View.GONE);
        }
        if (rightRes > 0) {
            mBinding.toolbarLayout.ivRight.setImageDrawable(ContextCompat.getDrawable(mMainActivity, rightRes));
            mBinding.toolbarLayout.ivRight.setVisibility(View.VISIBLE);
        } else {
            mBinding.toolbarLayout.ivRight.setVisibility(View.GONE);
        }
        if (exportDevRes > 0 && AppConfig.product.isSupportExportImportDevice()) {
            if (deviceRepostiory.getList().size() > 0) {
                mBinding.toolbarLayout.ivExport.setImageDrawable(ContextCompat.getDrawable(mMainActivity, exportDevRes));
                mBinding.toolbarLayout.ivExport.setClickable(true);
            } else {
                mBinding.toolbarLayout.ivExport.setImageDrawable(ContextCompat.getDrawable(mMainActivity, R.drawable.ic_export_device_invalid));
                mBinding.toolbarLayout.ivExport.setClickable(false);
            }
            mBinding.toolbarLayout.ivExport.setVisibility(View.VISIBLE);
        } else {
            mBinding.toolbarLayout.ivExport.setVisibility(View.GONE);
        }
    }

    /**
     * Package-private so that DeviceNameSaveCallback and SaveResultCallback can call it; does
     * nothing when the dialog is null or already hidden.
     */
    final void dismissLoading() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    /**
     * Not cancelable, so the user cannot close it while a rename or delete is still running.
     */
    private void initLoadingView() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(mMainActivity);
            mProgressDialog.setCancelable(false);
        }
    }

    /**
     * Must run after initData, so the adapter starts with the loaded list; the adapter also
     * receives this fragment.
     */
    private void initRecycler() {
        mRecyclerView = mBinding.recyclerDeviceList;
        mRSDeviceList = mServerListViewModel.deviceList.get();
        mAdapter = new DevListRecyclerAdapter(R.layout.device_list_item, mRSDeviceList, mMainActivity, this);
        mRecyclerView.setItemAnimator(new SlideInRightAnimator());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mMainActivity));
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(mMainActivity, LinearLayoutManager.VERTICAL, 8 , ContextCompat.getColor(mMainActivity, R.color.colorPrimary)));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Uses request code 0. onActivityResult reloads from the repository whatever the code or
     * result, so devices added by the scanner appear on return.
     */
    private void intent2DeviceAdd(int type) {
        Intent intent = new Intent(mMainActivity, CaptureActivity.class);
        intent.putExtra("deviceType", type);
        if (popu != null) {
            popu.dismiss();
        }
        startActivityForResult(intent, 0);
    }

    /**
     * Arguments start empty; a caller that wants the first-run online search must put
     * KEY_FIRST_EMPTY into them.
     */
    public static ServerListFragment newInstance() {
        Bundle args = new Bundle();
        ServerListFragment fragment = new ServerListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Export icon state is set from the list size here, and from isHaveDevice in
     * mDeviceListIsHaveDeviceCallback; both use the same drawables.
     */
    private void onSearchDeviceChange() {
        mRSDeviceList = mServerListViewModel.deviceList.get();
        if (mRSDeviceList.size() > 0) {
            mBinding.toolbarLayout.ivExport.setImageDrawable(ContextCompat.getDrawable(mMainActivity, R.drawable.ic_export_device));
            mBinding.toolbarLayout.ivExport.setClickable(true);
        } else {
            mBinding.toolbarLayout.ivExport.setImageDrawable(ContextCompat.getDrawable(mMainActivity, R.drawable.ic_export_device_invalid));
            mBinding.toolbarLayout.ivExport.setClickable(false);
        }
        mAdapter.setNewData(mRSDeviceList);
    }

    /**
     * Asks for a text in an edit-text dialog; the confirmed text becomes the encryption password
     * in exportDevice. Cancel clears the select-all state.
     */
    private void processExportDevice() {
        new CustomDialog.EdiTextListenerDialogBuilder.Builder(mMainActivity)
                .setConfirm(R.string.NOTIFICATIONS_DELETE_CONFORM)
                .setListener(new CustomDialog.EdiTextListenerDialogBuilder.Builder.OnListener() {
                    @Override
                    public void onCancel(Dialog dialog) {
                        mServerListViewModel.isSelectAll.set(false);
                    }

                    @Override
                    public void onConfirm(Dialog dialog, String text) {
                        exportDevice(text);
                    }
                }).show();
    }

    /**
     * Runs at the end of onViewCreated; setting delayShowTutorialView keeps the tutorial overlay
     * from appearing over the screen that is opened here.
     */
    private void processOnlineSearch() {
        if (AppConfig.isHomeSafeViewApp() && getArguments() != null && getArguments().getBoolean(KEY_FIRST_EMPTY)) {
            delayShowTutorialView = true;
            startActivity(new Intent(requireActivity(), OnlineDeviceActivity.class));
        }
    }

    /**
     * onResume runs many times, and EventBus throws if the same subscriber is registered twice,
     * hence the check.
     */
    private void registerEvent() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void removePropertyChangedCallback() {
        mServerListViewModel.deviceList.removeOnPropertyChangedCallback(mDeviceListChangedCallback);
        mServerListViewModel.isSelectAll.removeOnPropertyChangedCallback(mDeviceListIsSelectAllCallback);
        mServerListViewModel.isHaveDevice.removeOnPropertyChangedCallback(mDeviceListIsHaveDeviceCallback);
    }

    /**
     * Back icon asks the host to switch to "Live". Add either opens the device type popup, when
     * the product uses card devices, or goes straight to the scanner with type 0. Export opens the
     * export dialog only while the model reports at least one device.
     */
    private void setUpToolBar(View view) {

        changeToolbar(getString(R.string.SERVERLIST_TITLE), R.drawable.ic_back, R.drawable.ic_add, R.drawable.ic_export_device);
        mBinding.toolbarLayout.ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ifragmentCallBack.changeFragmentCallback("Live", null);
            }
        });
        mBinding.toolbarLayout.ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.debug(TAG, "On click add device====>>>");
                if (AppConfig.product.isUseCardDevice()) {
                    showPopupWindow();
                } else {
                    deviceType = 0;
                    doCameraWithPermissionCheck();
                }

            }
        });
        mBinding.toolbarLayout.ivExport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.debug(TAG, "On click export device====>>>");
                if (mServerListViewModel.isHaveDevice.get())
                    showSharpDeviceListDialog();
            }
        });
    }

    /**
     * The scanner is opened from the callback whatever the outcome of the request, using the
     * deviceType value set before the call.
     */
    private void doCameraWithPermissionCheck() {
        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA)
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                        intent2DeviceAdd(deviceType);
                    }
                });
    }

    /**
     * Reads the file from AppUtils.SHARE_DIR and shares it through a Uri from
     * FileUtils.getShareFileUri. The grant flags let the chosen app open that Uri. A missing file
     * shows the export-failed toast instead.
     */
    private void shareFile(Context context, String filename) {
        File file = new File(AppUtils.SHARE_DIR, filename);
        if (file.exists()) {
            Intent intent = new Intent();
            Uri fileUri = FileUtils.getShareFileUri(context, file);
            intent.setType("application/json");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, fileUri);
            context.startActivity(Intent.createChooser(intent,
                    context.getResources().getText(R.string.FILE_SHARE)));
        } else {
            ToastUtils.showShort(R.string.SERVERLIST_EXPORT_DEVICE_FAILED);
        }
    }

    /**
     * Builds {"data":{"Devices":[...]}} by hand, with each entry holding address, port, user name,
     * decrypted password, protocol and name. The whole text is then encrypted with the given
     * password and wrapped as {"auth":{"version":"v1.0"},"data":"<cipher>"}. String values are
     * JSON-escaped.
     */
    private void exportDevice(String string) {
        StringBuffer exportDeviceInfo = new StringBuffer();
        StringBuffer exportDeviceJson = new StringBuffer();
        StringBuffer deviceList = new StringBuffer();
        StringBuffer exportDeviceDataInfo = new StringBuffer();

        exportDeviceJson.append("[");
        // Loops over the devices picked in the export adapter.
        for (int i = 0; i < mExportDeviceAdapter.getExportDeviceList().size(); i++) {
            try {
                exportDeviceJson.append("{");
                exportDeviceJson.append("\"Address\":").append(JSONObject.quote(mExportDeviceAdapter.getExportDeviceList().get(i).getModel().getAddress())).append(",");
                exportDeviceJson.append("\"Port\":").append("\"").append(mExportDeviceAdapter.getExportDeviceList().get(i).getModel().getPort()).append("\",");
                exportDeviceJson.append("\"UserName\":").append(JSONObject.quote(mExportDeviceAdapter.getExportDeviceList().get(i).getModel().getUserName())).append(",");

                // The stored password is encrypted with the app cipher; it is decrypted here so
                // the entry carries the plain value before the whole text is encrypted again with
                // the user's password.
                String encTxt = mExportDeviceAdapter.getExportDeviceList().get(i).getModel().getEncryptedPassword();

                String pwd = CipherProvider.getCipher(DallaTiaApplication.getInstance()).decrypt(encTxt);

                exportDeviceJson.append("\"Password\":").append(JSONObject.quote(pwd)).append(",");
                exportDeviceJson.append("\"Protocol\":").append("\"").append("private").append("\",");
                exportDeviceJson.append("\"Devicename\":").append(JSONObject.quote(mExportDeviceAdapter.getExportDeviceList().get(i).getModel().getDevName()));
                exportDeviceJson.append("}");
            } catch (CipherException e) {
                e.printStackTrace();
            }
            // A comma follows every entry except the last, judged against the adapter's export
            // count; with 3 devices picked, entries 0 and 1 get commas.
            if (i + 1 < mExportDeviceAdapter.getExportDeviceCount().get())
                exportDeviceJson.append(",");
        }
        exportDeviceJson.append("]");

        deviceList.append("\"Devices\":").append(exportDeviceJson).append("");
        exportDeviceInfo.append("{").append("\"data\":").append("{").append(deviceList).append("").append("}").append("}");

        try {
            // The simple cipher takes the user's text as its key; the result becomes the string
            // value of "data" in the outer object.
            String info = CipherProvider.getSimpleCipher().encrypt(string, exportDeviceInfo.toString());
            exportDeviceDataInfo.append("{");
            exportDeviceDataInfo.append("\"auth\":");
            exportDeviceDataInfo.append("{");
            exportDeviceDataInfo.append("\"version\":").append("\"v1.0\"");
            exportDeviceDataInfo.append("}");
            exportDeviceDataInfo.append(",");
            exportDeviceDataInfo.append("\"data\":").append("\"").append(info).append("\"");
            exportDeviceDataInfo.append("}");

            LogUtils.infoFormat(TAG, "exportDeviceDataInfo: %s", exportDeviceDataInfo.toString());

        } catch (CipherException e) {
            e.printStackTrace();
        }

        // File is written on an io thread and the outcome handled on the main thread: true opens
        // the share chooser for the same file name, false shows the export-failed toast.
        FileUtils.writeTxtToFiles(exportDeviceDataInfo.toString(), AppUtils.SHARE_DIR, "DeviceList.json")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            shareFile(requireContext(), "DeviceList.json");
                        } else {
                            ToastUtils.showShort(R.string.SERVERLIST_EXPORT_DEVICE_FAILED);
                        }
                        onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Null devices are ignored. The confirm action deletes in one of two ways depending on whether
     * push is enabled for the device.
     */
    private void showDeleteDialog(RSDevice rsDevice) {
        if(rsDevice == null){
            return;
        }
        final RSDevice device = rsDevice;
        DialogBuilder<CustomDialog.MessageDialogBuilder> builder = new CustomDialog.MessageDialogBuilder(mMainActivity);
        builder.setTitle(R.string.SERVERLIST_ALERTOR_TITLER)
                .setMessage(R.string.SERVERLIST_DELETE_CONTENT)
                .addAction(0, R.string.SERVERLIST_DELETE_CONFORM,
                        CustomDialogAction.ACTION_PROP_POSITIVE, new CustomDialogAction.ActionListener() {
                            @Override
                            public void onClick(CustomDialog dialog, int index) {
                                //判断当前删除设备是否开启push服务
                                DeviceModel deviceModel = device.getModel();
                                // Push on: deletion needs the network, so without a connection the
                                // dialog closes with a notice and nothing changes. Otherwise the
                                // work goes to PushRegisterIntentService with open set to 0, and
                                // the list is not changed here.
                                if (deviceModel.getPushOn() == 1) {
                                    if (!NetworkUtils.isConnected()) {
                                        dialog.dismiss();
                                        ToastUtils.showShort(R.string.IDS_EMAILTEST_DNS);
                                        return;
                                    }
                                    Bundle bundle = new Bundle();
                                    // PushType is copied only for the four known push types; any
                                    // other value leaves it out of the bundle.
                                    if (deviceModel.getPushType() == RSDefine.RSPushType.BaiDuPush.getValue())
                                        bundle.putInt("PushType", RSDefine.RSPushType.BaiDuPush.getValue());
                                    else if (deviceModel.getPushType() == RSDefine.RSPushType.GCMPush.getValue()) {
                                        bundle.putInt("PushType", RSDefine.RSPushType.GCMPush.getValue());
                                    } else if (deviceModel.getPushType() == RSDefine.RSPushType.DallaTiaPush.getValue()) {
                                        bundle.putInt("PushType", RSDefine.RSPushType.DallaTiaPush.getValue());
                                    } else if (deviceModel.getPushType() == RSDefine.RSPushType.TutkPush.getValue())
                                        bundle.putInt("PushType", RSDefine.RSPushType.TutkPush.getValue());

                                    bundle.putString("pushID", deviceModel.getPushID());
                                    bundle.putLong("PrimaryKey", deviceModel.getPrimaryKey());
                                    bundle.putInt("open", 0);
                                    Intent pushIntent = new Intent(mMainActivity, PushRegisterIntentService.class);
                                    pushIntent.putExtras(bundle);
                                    pushIntent.setAction(RSDefine.ActionEventType.ProcessDevicePush.getValue());
                                    mMainActivity.startService(pushIntent);
                                } else {
                                    // Push off: remove the wireless file if there is one, drop the
                                    // row from the adapter, then recompute isHaveDevice so the
                                    // export icon follows the new count.
                                    if (device.isWirelessDevice()) {
                                        ServerListDeviceActions.removeWirelessFile(deviceModel.getPrimaryKey().toString());
                                    }
                                    mAdapter.remove(device);
                                    mAdapter.notifyDataSetChanged();
                                    AppLog.e(TAG, "===> delete device success！");
                                    checkDeviceSearchBoxStatus();
                                }
                                dialog.dismiss();
                            }
                        }).setLeftAction(R.string.SERVERLIST_DELETE_CANCEL,
                CustomDialogAction.ACTION_PROP_NEGATIVE, new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog dialog, int index) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }


    /**
     * The input starts with the device's current name. A valid name shows the loading dialog and
     * starts changeDevName; an invalid one shows a toast, and the dialog closes either way.
     */
    private void showEditDialog(RSDevice device) {
        CustomDialog.EditTextDialogBuilder builder = new CustomDialog.EditTextDialogBuilder(mMainActivity);
        builder.setTitle(R.string.LIVE_NEWDEVICE_NAME)
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction(0, R.string.LIVE_ALERT_NEWGROUP_CONFIRM,
                        CustomDialogAction.ACTION_PROP_POSITIVE, new CustomDialogAction.ActionListener() {
                            @Override
                            public void onClick(CustomDialog dialog, int index) {
                                String deviceName = builder.getEditText().getText().toString().trim();
                                if (AppUtils.isValidDeviceName(deviceName, device)) {
                                    dialog.dismiss();
                                    showLoading();
                                    changeDevName(device, deviceName);
                                } else {
                                    ToastUtils.showShort(R.string.LIVE_INVALID_INPUT);
                                }
                                dialog.dismiss();
                            }
                        }).setLeftAction(R.string.LIVE_ALERT_NEWGROUP_CANCEL,
                CustomDialogAction.ACTION_PROP_NEGATIVE, new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog dialog, int index) {
                        dialog.dismiss();
                    }
                });
        builder.getEditText().setText(device.deviceNameObservable.get());
        builder.show();
    }

    /**
     * Handles messages from the list rows on the main thread. Type 1 asks to delete, 2 shows
     * loading, 3 hides loading, 4 asks to rename, 5 reloads the list after a device changed, 6
     * shows the internal-IP notice. Other types are ignored, as are types 1, 4 and 5 when their
     * object is not an RSDevice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventMessage busEvent) {
        switch (busEvent.getEventType()) {
            case 1:
                if (busEvent.getObject() instanceof RSDevice)
                    showDeleteDialog((RSDevice) busEvent.getObject());
                break;
            case 2:
                showLoading();
                break;
            case 3:
                dismissLoading();
                break;
            case 4:
                if (busEvent.getObject() instanceof RSDevice)
                    showEditDialog((RSDevice) busEvent.getObject());
                break;
            case 5:
                if (busEvent.getObject() instanceof RSDevice) {
                    mServerListViewModel.initData();
                    mRecyclerView.getAdapter().notifyDataSetChanged();
                    // After the reload, the list scrolls to the first row only when the changed
                    // device is marked as top.
                    if (((RSDevice) busEvent.getObject()).getModel().isTop()) {
                        mRecyclerView.smoothScrollToPosition(0);
                    }
                }
                break;
            case 6:
                showInternalIpDialog();
                break;
            default:
                break;
        }
    }


    /**
     * Sets isHaveDevice from the model's list size; the isHaveDevice callback then updates the
     * export icon.
     */
    public void checkDeviceSearchBoxStatus() {
        if (mServerListViewModel.deviceList.get().size() > 0) {
            mServerListViewModel.isHaveDevice.set(true);
        } else {
            mServerListViewModel.isHaveDevice.set(false);
        }
    }

    /**
     * Reloads from the repository after any returned activity, cancelled or not, and recomputes
     * isHaveDevice.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<RSDevice> rsDeviceList = deviceRepostiory.getList();
        mAdapter.setNewData(rsDeviceList);
        checkDeviceSearchBoxStatus();
    }

    /**
     * Fields are set only when the host is MainActivity, which is then also cast to
     * FragmentCallback for the back navigation.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity) {
            this.mMainActivity = (MainActivity) context;
            this.ifragmentCallBack = (FragmentCallback) context;
        }
    }

    /**
     * A new view model is created each time the view is created; it lives only as long as this
     * fragment holds it.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup contain, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.server_list_frag, contain, false);
        mServerListViewModel = new ServerListViewModel();
        mBinding.setViewmodel(mServerListViewModel);
        return mBinding.getRoot();
    }

    /**
     * Removes the property callbacks added in onViewCreated, so the view model no longer calls
     * back into this fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        removePropertyChangedCallback();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.mMainActivity = null;
    }

    /**
     * Drops the loading dialog and the EventBus registration, so row events sent while paused are
     * not handled, and hides the soft keyboard if it is showing.
     */
    @Override
    public void onPause() {
        super.onPause();
        cancelLoadingView();
        unregisterEvent();
        if (KeyboardUtils.isSoftInputVisible(requireActivity())) {
            KeyboardUtils.hideSoftInput(requireActivity());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (delayShowTutorialView) {
            delayShowTutorialView = false;
            return;
        } else {
            // Posted so it runs after the RecyclerView has laid out its rows. The first visible
            // row anchors the device tutorial; with no devices, the server list tutorial is shown
            // unless the product shows a user plan.
            mRecyclerView.post(() -> {
                if (mAdapter.getData().size() > 0) {
                    View view = mRecyclerView.getChildAt(0);
                    if (view != null && mMainActivity != null) {
                        DeviceTutorialView.showDeviceListTutorialView(mMainActivity, view);
                    }
                } else if (!AppConfig.product.isShowUserPlan()&&mMainActivity!=null) {
                    DeviceTutorialView.showServerListTutorialView(mMainActivity);
                }
            });
        }
        initLoadingView();
        initBadge(mMainActivity, mBinding.toolbarLayout.ivLeft);
        registerEvent();
        if(mAdapter.getViewModel() != null) {
            mAdapter.getViewModel().initRxBus();
        }
    }

    /**
     * Stops the adapter view model's RxBus subscription begun in onResume and clears the search
     * box.
     */
    @Override
    public void onStop() {
        super.onStop();
        if(mAdapter.getViewModel() != null) {
            mAdapter.getViewModel().unRegisterRxBus();
        }
        if (mBinding.editSearch != null) {
            mBinding.editSearch.getText().clear();
        }
    }

    /**
     * Order matters: the toolbar and initData come before the property callbacks and initRecycler,
     * so the adapter starts with the loaded list.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mMainActivity != null) {
            mMainActivity.onDrawerSlideOpenAble(false);
        }
        StatusBarUtils.setDrawableForDrawerLayoutInFragment(mMainActivity, mMainActivity.mDrawerLayout, ContextCompat.getDrawable(mMainActivity,R.drawable.shape_statusbar_bg), true, mBinding.getRoot());
        setUpToolBar(mBinding.getRoot());
        mServerListViewModel.initData();
        addPropertyChangedCallback();

        // Bound to the view lifecycle; LiveData delivers values only once that lifecycle is
        // started, after initRecycler below has set mAdapter.
        deviceRepostiory.sortIndexChanged.observe(getViewLifecycleOwner(), sortIndexChanged -> {
            if (sortIndexChanged) {
                LogUtils.debugFormat(TAG,"sortIndexChanged: %b",sortIndexChanged);
                mServerListViewModel.initData();
                mRSDeviceList = mServerListViewModel.deviceList.get();
                mAdapter.setNewData(mRSDeviceList);
            }
        });
        initRecycler();
        KeyboardUtil.setupHideKeyBoard(mBinding.getRoot());
        processOnlineSearch();
    }

    /**
     * Notice with a single confirm button; it cannot be dismissed by tapping outside or pressing
     * back.
     */
    private void showInternalIpDialog() {
        DialogBuilder<CustomDialog.MessageDialogBuilder> builder = new CustomDialog.MessageDialogBuilder(getActivity(), 1);

        builder.setTitle(R.string.NOTIFICATIONS_ALERTOR_NOTICE)
                .setCancelable(false)
                .setMessage(R.string.ALERT_INTERNAL_IP)
                .addAction(0, R.string.NOTIFICATIONS_DELETE_CONFORM,
                        CustomDialogAction.ACTION_PROP_POSITIVE, new CustomDialogAction.ActionListener() {
                            @Override
                            public void onClick(CustomDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        });
        builder.show();
    }

    /**
     * Does nothing before onResume has built the dialog or while it is already showing.
     */
    private void showLoading() {
        if (mProgressDialog != null && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    /**
     * The card and station rows refuse to start when the repository already holds the product's
     * maximum device count, showing that limit in a toast. The plain device row has no such check.
     * The popup is focusable and closes on outside touch, and it drops down 10 pixels below the
     * add icon.
     */
    private void showPopupWindow() {
        View contentView = View.inflate(getActivity(), R.layout.device_type, null);
        cardDevice = contentView.findViewById(R.id.card_device);
        pDevice = contentView.findViewById(R.id.device);
        stationDevice = contentView.findViewById(R.id.station_device);
        if (AppConfig.product.isHideCardAndStation()) {
            cardDevice.setVisibility(View.GONE);
            stationDevice.setVisibility(View.GONE);
        }
        cardDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with a limit of 16 and 16 devices stored, the toast shows the limit and
                // the popup closes.
                if( DeviceRepostiory.INSTANCE.getList().size() >= AppConfig.product.getMaxDeviceCountLimit()){
                    ToastUtils.showShort(String.format(getString(R.string.SERVERLIST_MAX_DEVICE_NUMBER_LIMIT),AppConfig.product.getMaxDeviceCountLimit()));
                    if (popu != null) {
                        popu.dismiss();
                    }
                    return;
                }
                deviceType = 1;
                doCameraWithPermissionCheck();
            }
        });
        pDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deviceType = 0;
                doCameraWithPermissionCheck();
            }
        });
        stationDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if( DeviceRepostiory.INSTANCE.getList().size() >= AppConfig.product.getMaxDeviceCountLimit()){
                    ToastUtils.showShort(String.format(getString(R.string.SERVERLIST_MAX_DEVICE_NUMBER_LIMIT),AppConfig.product.getMaxDeviceCountLimit()));
                    if (popu != null) {
                        popu.dismiss();
                    }
                    return;
                }
                deviceType = 2;
                doCameraWithPermissionCheck();
            }
        });
        popu = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popu.setFocusable(true);
        popu.setOutsideTouchable(true);
        popu.setTouchable(true);
        popu.setAnimationStyle(R.style.AnimTools);
        popu.showAsDropDown(mBinding.toolbarLayout.ivRight, 0, 10);
    }

    private ExportDeviceAdapter mExportDeviceAdapter;

    /**
     * Builds a new dialog and ExportDeviceAdapter over mRSDeviceList on each call. A count
     * observer keeps the share button and the select-all check box in step with the number of
     * picked devices.
     */
    public void showSharpDeviceListDialog() {
        CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(mMainActivity);
        View layout = LayoutInflater.from(mMainActivity).inflate(R.layout.layout_export_device_list, null, false);
        ((TextView) layout.findViewById(R.id.tv_title)).setText(R.string.MENU_DEVICE);
        ((ImageView) layout.findViewById(R.id.iv_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel resets the selection state in the adapter before closing the dialog.
                if (dialog != null) {
                    //清除选中按钮状态
                    mExportDeviceAdapter.selectAdd(false);
                    mExportDeviceAdapter.clear();
                    dialog.dismiss();
                }
            }
        });
        Button sharpButton = layout.findViewById(R.id.btn_sharp);
        sharpButton.setText(R.string.NOTIFICATIONS_DELETE_CONFORM);
        sharpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing while no device is picked; otherwise closes the list dialog and
                // moves on to the password prompt.
                if (mExportDeviceAdapter.getExportDeviceList().size() > 0) {
                    if (dialog != null) {
                        mExportDeviceAdapter.clear();
                        dialog.dismiss();
                    }
                    processExportDevice();
                }
            }
        });
        CheckBox checkBox = layout.findViewById(R.id.cb_all_select);
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only pushes the box state into isSelectAll; mDeviceListIsSelectAllCallback then
                // applies it to the adapter.
                CheckBox cb = (CheckBox) v;
                mServerListViewModel.isSelectAll.set(cb.isChecked());
            }
        });
        RecyclerView recyclerSharpDevice = layout.findViewById(R.id.recycler_sharp_device_list);
        recyclerSharpDevice.setLayoutManager(new LinearLayoutManager(mMainActivity));
        // The list takes half of the value returned by ScreenUtils.getScreenHeight().
        recyclerSharpDevice.getLayoutParams().height = ScreenUtils.getScreenHeight() / 2;
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mMainActivity, LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDrawable(mMainActivity.getDrawable(R.drawable.shape_line));
        recyclerSharpDevice.addItemDecoration(dividerItemDecoration);
        mExportDeviceAdapter = new ExportDeviceAdapter(R.layout.item_sharp_device, mRSDeviceList, requireContext(), recyclerSharpDevice);
        recyclerSharpDevice.setAdapter(mExportDeviceAdapter);
        builder.setDialogWrapper(layout)
                .setFixedLandHeight(true)
                .setCancelable(false);

        dialog = builder.show();
        mExportDeviceAdapter.getExportDeviceCount().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The share button is enabled only while at least one device is picked.
                if (mExportDeviceAdapter.getExportDeviceCount().get() > 0) {
                    sharpButton.setBackground(ResHelper.getAttrDrawable(getContext(), R.attr.dialog_action_text_bg));
                    sharpButton.setClickable(true);
                } else {
                    sharpButton.setBackground(ResHelper.getAttrDrawable(getContext(), R.attr.dialog_action_text_unable_click_bg));
                    sharpButton.setClickable(false);
                }

                // The check box is ticked exactly when every device is picked, for example 3
                // picked out of 3; picking 2 of 3 unticks it.
                if (mExportDeviceAdapter.getExportDeviceCount().get() == mRSDeviceList.size()) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
            }
        });
    }

   /**
    * Paired with registerEvent, called from onResume; this runs in onPause.
    */
   private void unregisterEvent() {
        EventBus.getDefault().unregister(this);
    }

   /**
    * 设备名称修改成功
    */
   final void updateNewDeviceName(RSDevice device, String newName) {
       device.getModel().setDevName(newName);
       device.deviceNameObservable.set(newName);

       // 对设备进行排序
       deviceRepostiory.sortDevices();

       //更新报警信息中的设备名
       AlarmInfoRepostiory.INSTANCE.updateDeviceNameOfAlarmInfo(newName, device.getModel().getPushID());

       // Each non-null channel is pointed at this device object again after the rename.
       if (device.getChannelList() != null) {
           int channelSize = device.getChannelList().size();
           for (int i = 0; i < channelSize; i++) {
               RSChannel rsChannel = null;
               rsChannel = device.getChannelList().get(i);
               if (rsChannel != null) {
                   device.getChannelList().get(i).setDevice(device);
               }
           }
       }

       // 设备名称修改成功
       ToastUtils.showShort(R.string.LIVE_SAVE_SUCCESS);

       mAdapter.notifyDataSetChanged();
   }

}
