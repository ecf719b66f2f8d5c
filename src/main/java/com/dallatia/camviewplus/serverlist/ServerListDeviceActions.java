/*
 * Carries out the buttons of one device row in the server list, either starting another screen
 * directly or posting a numbered EventMessage for an EventBus subscriber. Deletion takes two
 * steps: deleteDevice remembers the device and posts code 1, and the row is removed only when an
 * RxBus ActionEvent later reports ClosePushSuccess. The RxBus subscription is made in the
 * constructor and lasts until unRegisterRxBus disposes it. QR actions encode the device's address,
 * user name and port as JSON, which is either shown in ShowDeviceQRActivity or shared as an image.
 */
package com.dallatia.camviewplus.serverlist;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.PathUtils;
import com.facebook.device.yearclass.YearClass;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.DevListRecyclerAdapter;
import com.dallatia.camviewplus.bus.RxBus;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.customwidget.dialog.DialogBuilder;
import com.dallatia.camviewplus.deviceedit.DeviceAddActivity;
import com.dallatia.camviewplus.deviceedit.DeviceModifyPswActivity;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.ActionEvent;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.serverlist.googlehome.SetUpGoogleHomeActivity;
import com.dallatia.camviewplus.serverlist.smarthome.SmartHomeOptionActivity;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.camviewplus.utils.FileUtils;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.QrCodeUtils;
import com.dallatia.camviewplus.utils.configapp.AppConfig;

import io.reactivex.functions.Consumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Handles the actions for a device row in the server list. Most actions are forwarded as
 * EventMessage codes through EventBus; push-close results arrive through RxBus.
 */
public class ServerListDeviceActions {

    private static final String TAG = "c";

    private Context context;
    private DevListRecyclerAdapter adapter;

    /**
     * Starts the edit screen for a result and is asked to recheck its search box after a delete.
     */
    private ServerListFragment fragment ;

    /**
     * This is the device last chosen for deletion. Delete completion later uses it to pick the
     * item to remove.
     */
    private RSDevice device;       //选择的设备
    /**
     * Non-null while subscribed to RxBus; initRxBus checks it so it never subscribes twice.
     */
    private Disposable rxSubscription;

    /**
     * Last QR image made by createQRCode; qrCodeLongClicked writes it to a file for sharing.
     */
    private Bitmap qrBitmap;
    private int deviceYear ;

    public ServerListDeviceActions(DevListRecyclerAdapter adapter, Context context, ServerListFragment fragment) {
        this.adapter = adapter;
        this.context = context;
        this.fragment = fragment;
        // The year class is read once here because both QR paths pass it to the generator.
        deviceYear = YearClass.get(context.getApplicationContext());
        initRxBus();
    }

    public void deleteDevice(View view, RSDevice model) {
        LogUtils.e(TAG, "======删除设备=====");
        // Stored before the null check, so a null model also clears the remembered target.
        device = model;
        if (device == null) {
            return;
        }
        // Code 1 only starts the deletion; the row is removed later, when ClosePushSuccess arrives
        // in initRxBus.
        EventBus.getDefault().post(new EventMessage(1,device));
    }

    public void editDevName(View view, RSDevice model){
        RSDevice device = model;
        if (device == null) {
            return;
        }
        // The permission check applies only to connected devices; an offline device goes straight
        // on to rename with code 4.
        if(device.isConnected.get() && !device.hasPermission(0)){
            showNoPermissionsDialog();
            return;
        }
        EventBus.getDefault().post(new EventMessage(4,device));
    }

    public void editDevice(View view, RSDevice model) {
        // indexOf gives -1 if the model is no longer in the repository list, and that -1 is passed
        // on as the position.
        int position = DeviceRepostiory.INSTANCE.getList().indexOf(model);
        Intent intent = new Intent(context, DeviceAddActivity.class);
        Bundle b = new Bundle();
        b.putInt("position", position);
        b.putBoolean("fromServerListEdit", true);
        intent.putExtras(b);
        // Started from the fragment with request code 0, so the fragment's onActivityResult
        // receives the result.
        fragment.startActivityForResult(intent,0);
    }



    public void gotoSmartHomeOption(RSDevice model){
        // Taps on an offline device are ignored without any message.
        if(model.isConnected.get()){
            Intent intent = new Intent(context, SmartHomeOptionActivity.class);
            intent.putExtra("DevicePrimaryKey", model.getModel().getPrimaryKey());
            ActivityUtils.startActivity(intent);
        }
    }

    public void initRxBus() {
        if (rxSubscription == null) {
            // The subscription delivers events on the main thread, so the toasts and adapter
            // changes below run there.
            rxSubscription = RxBus.getInstance().register(ActionEvent.class)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ActionEvent>() {
                        @Override
                        public void accept(ActionEvent action) throws Exception {
                            if (RSDefine.ActionEventType.StartProcessDevicePush.equals(action.getEventType())) {
                                EventBus.getDefault().post(new EventMessage(2));
                            } else if (RSDefine.ActionEventType.EndProcessDevicePush.equals(action.getEventType())) {
                                Boolean hasPush = (Boolean) action.getObject();
                                RSDefine.ActionEventType subType = action.getSubType();
                                // Code 3 is posted for every end-of-push event, success or
                                // failure, before the subtype is checked.
                                EventBus.getDefault().post( new EventMessage(3));
                                // Only deleteDevice sets the device field, so other row actions
                                // between the delete and this event do not change its target.
                                if(RSDefine.ActionEventType.ClosePushSuccess.equals(subType)){
                                    // A null device means no delete is pending, so nothing is
                                    // removed.
                                    if (device == null) {
                                        return;
                                    }
                                    // delete wireless device voice file
                                    if (device.isWirelessDevice()) {
                                        removeWirelessFile(device.getModel().getPrimaryKey().toString());
                                    }
                                    // Removes the row for the device remembered by deleteDevice,
                                    // then asks the fragment to recheck its search box.
                                    adapter.remove(device);
                                    fragment.checkDeviceSearchBoxStatus();
                                    AppLog.e(TAG, "===> delete device success！");
                                }else if(RSDefine.ActionEventType.ClosePushFail.equals(subType)){
                                    ToastUtils.showShort(R.string.TURNOFF_PUSH_FIRST);
                                    AppLog.e(TAG, "===> delete device failed！ close push first");
                                }
                            } else if (RSDefine.ActionEventType.ShowToast.equals(action.getEventType())) {
                                Object object = action.getObject();
                                // Payloads that are not strings are ignored.
                                if (object instanceof String) {
                                    ToastUtils.showShort((String)object);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Deletes every file in the wireless directory whose name, up to the first underscore, equals
     * the primary key. For key "12", "12_a" is deleted but "123_a" is not, and a name with no
     * underscore is compared whole. A missing directory makes listFiles return null and nothing
     * happens; failed deletes are ignored.
     */
    public static void removeWirelessFile(String primaryKey) {
        File fileDir = new File(AppUtils.WIRELESS_DIR);
        File[] files = fileDir.listFiles();
        if (files != null && files.length > 0) {
            for (int i = 0; i < files.length; i++) {
                String content = files[i].getName().split("_")[0];
                if (content.equals(primaryKey)) {
                    files[i].delete();
                }
            }
        }
    }

    private void showNoPermissionsDialog() {
        // Builds a dialog with a single OK action that only dismisses it; the result of setTitle
        // is cast back to the message builder so setMessage can be chained.
        DialogBuilder dialogBuilder = new CustomDialog.MessageDialogBuilder(context, 1);
        ((CustomDialog.MessageDialogBuilder) dialogBuilder.setTitle(R.string.REMOTESETTING_AREASET_ALERT_TITLE)).setMessage(R.string.IDS_NOPERMISSION).addAction(0, R.string.REMOTESETTING_AREASET_ALERT_CONFORM, CustomDialogAction.ACTION_PROP_POSITIVE, (dialog, index) -> dialog.dismiss());
        dialogBuilder.show();
    }

    public void modifyPassword(RSDevice model) {
        Intent intent = new Intent(context, DeviceModifyPswActivity.class);
        intent.putExtra("DevicePrimaryKey", model.getModel().getPrimaryKey());
        ActivityUtils.startActivity(intent);
    }

    public void onClickAlarmTip(View view, RSDevice model) {
        RSDevice device = model;
        if (device == null) {
            return;
        }
        // Code 6 passes the alarm tip tap to the EventBus subscriber.
        EventBus.getDefault().post(new EventMessage(6,device));
    }

    public void playVideoDevice(View view, RSDevice model) {
        // Only a connected device starts playback; otherwise nothing happens.
        if(model.isConnected.get()){
            ArrayList<RSChannel> adapterData = new ArrayList<>();
            List<RSChannel> unOnLineChannels = new ArrayList<>();
            for (RSChannel channel:model.getChannelList()){
                // With hideOfflineLiveChannel, only online channels are kept. Otherwise online or
                // sleeping channels come first in their original order and all the others follow;
                // for example [A offline, B online, C sleeping] gives [B, C, A].
                if(AppConfig.product.hideOfflineLiveChannel()){
                    if(channel.isOnline.get()){
                        adapterData.add(channel);
                    }
                }else{
                    if(channel.isOnline.get() || channel.isSleep.get()){
                        adapterData.add(channel);
                    }else{
                        unOnLineChannels.add(channel);
                    }
                }
            }
            // This list stays empty in the hide-offline case, so the result is online channels
            // only.
            adapterData.addAll(unOnLineChannels);
            Bundle bundle = new Bundle();
            bundle.putString("playModel", "server_list");
            bundle.putSerializable("ServerListInfo", adapterData);
            // The ordered channel list goes out on RxBus with play mode "server_list".
            RxBus.getInstance().post(new ActionEvent(RSDefine.ActionEventType.ProcessServerListVideo, bundle));
        }
    }

    public void qrCodeClicked(View view, RSDevice model) {
        // Passes address, port and user name under the keys ShowDeviceQRActivity reads from its
        // "rsDevice" bundle; that screen builds its own QR code from them.
        Intent intent = new Intent(context, ShowDeviceQRActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("Version", "version2");
        bundle.putString("Address", model.getModel().getAddress());
        bundle.putInt("Port", model.getModel().getPort());
        bundle.putString("UserName", model.getModel().getUserName());
        intent.putExtra("rsDevice", bundle);
        context.startActivity(intent);
    }

    public boolean qrCodeLongClicked(View view, RSDevice model) {
        // Regenerates qrBitmap for this device before it is saved to a file for sharing.
        createQRCode(model);
        // Without an external app data path the share is abandoned with a toast.
        if (PathUtils.getExternalAppDataPath() == null){
            ToastUtils.showShort(R.string.FILE_SDCARD_ERROR);
            return false;
        }
        File tempFile = QrCodeUtils.bitmap2File(qrBitmap);
        Intent shareIntent = new Intent("android.intent.action.SEND");

        if (tempFile == null || !tempFile.exists() || !tempFile.isFile()) {
            return false;
        }
        Uri shareUri = FileUtils.getShareFileUri(context, tempFile);
        // The read grant lets the chosen app open the shared file URI.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.putExtra("android.intent.extra.STREAM", shareUri);
        shareIntent.setType("image/*");
        ActivityUtils.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.HELP_FILE_FIRST_FOUR)));
        // Returns false on every path.
        return false;
    }

    private void createQRCode(RSDevice model) {
        // Uses the same four keys, in the same order, as ShowDeviceQRActivity, so both QR codes
        // encode the same JSON for a device.
        JSONObject jsonObject = new JSONObject();
        try {
            DeviceModel deviceModel = model.getModel();
            jsonObject.put("Version", "version2");
            jsonObject.put("Address", deviceModel.getAddress());
            jsonObject.put("UserName", deviceModel.getUserName());
            jsonObject.put("Port", deviceModel.getPort());
            qrBitmap = QrCodeUtils.createQRCodeBitmap(jsonObject.toString(), 300, 300, null, null, null, Color.BLACK, Color.WHITE, deviceYear);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setUpGoogleHome(RSDevice model){
        // Needs both a connection and Google Home support; otherwise the tap does nothing.
        if(model.isConnected.get() && model.isSupportGoogleHome()){
            Intent intent = new Intent(context, SetUpGoogleHomeActivity.class);
            intent.putExtra("DevicePrimaryKey", model.getModel().getPrimaryKey());
            ActivityUtils.startActivity(intent);
        }
    }

    public void stickyDevice(View view, RSDevice model) {
        // Flips the top flag, then reads the device again by primary key so code 5 carries the
        // repository's current object.
        DeviceRepostiory.INSTANCE.setDevice2Top(model.getModel().getPrimaryKey(),!model.getModel().isTop());
        RSDevice device = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(model.getModel().getPrimaryKey());
        EventBus.getDefault().post(new EventMessage(5,device));
    }

    public void unRegisterRxBus() {
        // Clearing the field lets initRxBus subscribe again later.
        if (rxSubscription != null) {
            rxSubscription.dispose();
            rxSubscription = null;
        }
    }
}
