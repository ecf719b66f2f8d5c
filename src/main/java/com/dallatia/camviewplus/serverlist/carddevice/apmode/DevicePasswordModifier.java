/*
 * Checks the three password entries a screen sets, compares them with the password the device held
 * when this object was built, and on success writes the new password to the device and hands it
 * back to the calling Activity. A caller fills the fields through the setters and then calls
 * modifyDevicePassword. That method runs checkIsNull, then the three comparisons, and only then
 * modifyPasswordSuccess, which does the remote write. The Context passed in must be an Activity,
 * because the success path casts it to close the screen.
 */
package com.dallatia.camviewplus.serverlist.carddevice.apmode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.functions.RSRemoteSetting;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;

/**
 * The card device modify password.
 */
public class DevicePasswordModifier {
    private Context context;
    private RSDevice device;
    private String userName = "";
    private String devicePassword = "";
    //make sure whether it is the origin password
    private String originalPassword = "";
    //the new password
    private String newPassword = "";
    //the password for twice input
    private String verifyPassword = "";

    /**
     * devicePassword is read once here, so the comparisons in modifyDevicePassword use the value
     * the device had when this object was built.
     */
    DevicePasswordModifier(Context context, RSDevice device) {
        this.context = context;
        this.device = device;
        devicePassword = device.getPassword();
        userName = device.getModel().getUserName();
    }

    /**
     * Shows a toast only for the first empty field, in the order original, new, verify, and
     * returns false if any field is empty. For example, with original and new both empty, only the
     * original-password tip appears. TextUtils.isEmpty also treats null as empty.
     */
    private boolean checkIsNull() {
        if (TextUtils.isEmpty(originalPassword)) {
            ToastUtils.showShort(R.string.SERVERLIST_MODIFY_DEVICE_ORIGINAL_PSW_NULL_TIP);
        } else if (TextUtils.isEmpty(newPassword)) {
            ToastUtils.showShort(R.string.SERVERLIST_MODIFY_DEVICE_NEW_PSW_NULL_TIP);
        } else if (TextUtils.isEmpty(verifyPassword)) {
            ToastUtils.showShort(R.string.SERVERLIST_MODIFY_DEVICE_VERIFY_PSW_NULL_TIP);
        }

        if (TextUtils.isEmpty(originalPassword)
                || TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(verifyPassword)) {
            return false;
        }

        return true;
    }

    /**
     * Writes the password through RSRemoteSetting using the fixed pair 505, 800, and clears the
     * add-card flag whatever the result. On rs_success it returns result code 2 with the password
     * under "data_return" and finishes the Activity; otherwise it shows a failure toast and the
     * screen stays open.
     */
    private void modifyPasswordSuccess(RSDevice device, final String newPassword) {
        RSDefine.RSErrorCode rs1 = RSRemoteSetting.setParameter(device, 505, 800, newPassword);
        device.setAddCardDev(false);
        if (rs1 == RSDefine.RSErrorCode.rs_success) {
            Intent data = new Intent();
            data.putExtra("data_return", newPassword);
            ((Activity) context).setResult(2, data);
            ((Activity) context).finish();
        } else {
            ToastUtils.showShort(R.string.SERVERLIST_Modify_DEVICE_INFO_FAILED);
        }

    }

    public String getNewPassword() {
        return newPassword;
    }

    public String getOriginalPassword() {
        return originalPassword;
    }

    public String getVerifyPassword() {
        return verifyPassword;
    }

    /**
     * Order of checks: no empty field, then original equals the cached device password, then new
     * equals verify, then new differs from the current password. Example: device "abc", original
     * "abc", new "xyz", verify "xyz" is sent to the device, but new and verify "abc" shows the
     * same-password tip.
     */
    public void modifyDevicePassword() {
        if (!checkIsNull()) {
            return;
        }
        if (devicePassword.equals(originalPassword)) {
            if (newPassword.equals(verifyPassword)) {
                if (!newPassword.equals(devicePassword)) {
                    modifyPasswordSuccess(device, newPassword);
                } else {//this new password is the same as the original password
                    ToastUtils.showShort(R.string.SERVERLIST_MODIFY_DEVICE_VERIFY_NEW_PASSWORD_SAME_TIP);
                }
            } else {
                ToastUtils.showShort(R.string.SERVERLIST_MODIFY_DEVICE_VERIFY_NEW_PASSWORD_ERROR_TIP);
            }
        } else {
            ToastUtils.showLong(R.string.SERVERLIST_MODIFY_DEVICE_VERIFY_ORIGINAL_PASSWORD_ERROR_TIP);
        }
    }

    /**
     * Setters must run before modifyDevicePassword, since every field starts as an empty string
     * and would fail checkIsNull.
     */
    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setOriginalPassword(String originalPassword) {
        this.originalPassword = originalPassword;
    }

    public void setVerifyPassword(String verifyPassword) {
        this.verifyPassword = verifyPassword;
    }

}
