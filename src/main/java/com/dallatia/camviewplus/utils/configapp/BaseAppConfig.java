/*
 * Defines the defaults every app configuration starts from: each getter returns a fixed value, and
 * subclasses override only the settings that differ for their build. Two methods are abstract, so
 * every concrete subclass must supply a privacy policy address and an old database path. Callers
 * only read values. The one method with a side effect, getP2PServerParam, fills a JSONObject
 * passed in, and overrides must call it through super before adding their own keys.
 */
package com.dallatia.camviewplus.utils.configapp;

import android.widget.ImageView;

import androidx.annotation.CallSuper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 基础应用配置类
 */
public abstract class BaseAppConfig {

    /**
     * @return 客户模版ID，默认使用23
     */
    public int getCustomer() {
        // Template 23 applies unless a subclass overrides it, as three shown configurations do
        // with 120, 266 and 116.
        return 23;
    }

    /**
     * @return app语言包名称
     */
    public String getLgPack() {
        // The language pack name is chosen separately from the skin below, and one subclass sets
        // the two to different names.
        return "normal";
    }

    /**
     * @return app使用分组皮肤名称
     */
    public String getSkin() {
        return "normal";
    }

    public boolean isUseCardDevice() {
        return true;
    }

    /**
     * @return OEM类型
     */
    public String getOemType() {
        return "default";
    }

    public boolean enableAddFileToLocal() {
        return true;
    }

    /**
     * @return 是否启用App启动设置跳转
     */
    public boolean enableLaunchSetting() {
        return true;
    }

    /**
     * @return 启动页面默认类型
     */
    public int getDefaultLaunchType() {
        return 3;
    }

    /**
     * @return 默认窗口模式
     */
    public int getDefaultVideoSize() {
        return 1;
    }

    /**
     * @return PTZ 最大速度
     */
    public int getPtzMaxSpeed() {
        // With the minimum of 1 below, PTZ speeds span 1 to 10 by default.
        return 10;
    }

    /**
     * @return PTZ最小速度
     */
    public int getPtzMinSpeed() {
        return 1;
    }

    /**
     * @return PTZ 速度间隔
     */
    public int getPtzSpeedMultiple() {
        // The base multiple is 10. One subclass keeps the 1 to 10 range but sets this to 1.
        return 10;
    }

    /**
     * @return 是否启用Cast功能
     */
    public boolean isEnableCast() {
        return true;
    }

    public boolean isEnableSmartHome() {
        return true;
    }

    /**
     * @return 通知栏是否显示通知
     */
    public boolean showNotification() {
        return true;
    }

    /**
     * @return 隐私政策地址
     */
    public abstract String getPrivacyPolicyUrl();

    /**
     * @return 鱼眼设备在天花板上
     */
    public boolean isFishEyeOnCeil() {
        return false;
    }

    public boolean enableFishEye() {
        return true;
    }

    public boolean enableAlarmSwitch() {
        return false;
    }

    /**
     * @return 是否显示闪烁的报警图标
     */
    public boolean isAlarmIcon() {
        return false;
    }

    /**
     * @return 是否启用报警撤防按钮
     */
    public boolean enableDisarming() {
        return true;
    }

    public boolean isLockScreen() {
        return false;
    }

    public boolean isUseLocalCustomDeviceName() {
        return false;
    }

    public boolean isDefaultSync() {
        return false;
    }

    /**
     * @return 设置密码时输入长度是否需要限制
     */
    public boolean isLimitPwdLength() {
        return false;
    }

    public boolean isShowNfSettingInLive() {
        return false;
    }

    public boolean isShowUserPlan() {
        return true;
    }

    public boolean isOpenSoundSwitch() {
        return false;
    }

    /**
     * @return 是否显示推送时间设置
     */
    public boolean isShowPushScheduleSetting() {
        return false;
    }

    public boolean isOnlineSearchUseIpLogin() {
        return false;
    }

    public boolean needAutoSwitchPort() {
        return true;
    }

    /**
     * @return 是否启用Share Us
     */
    public boolean enableShareApp() {
        return true;
    }

    public boolean isSupportRSPush() {
        return true;
    }

    public boolean isSupportDevicePair() {
        return false;
    }

    /**
     * 是否支持多家厂商推送
     */
    public boolean isSupportBaiDuPushCustomizeVendor() {
        return false;
    }

    /**
     * @return 是否启用好评
     */
    public boolean enableEvaluateAppScore() {
        return true;
    }

    public boolean isOnlyShowPtzAdjust() {
        return false;
    }

    public boolean isSupportLiveResolutionSetting() {
        return true;
    }

    /**
     * @return 全屏窗口的默认码流设置
     */
    public int getDefaultStreamTypeInFullWindow() {
        return 2;
    }

    /**
     * 是否启用硬解
     */
    public boolean isUseHardwareDecode() {
        return true;
    }

    /**
     * @return 获取DDNS地址
     */
    public String getDDNSServerAddress() {
        // Default DDNS host for every configuration that does not override it. One subclass
        // supplies its own.
        return "www.relay-service.example";
    }

    /**
     * @return 获取引导页图片缩放类型
     */
    public ImageView.ScaleType getStartUpPageImgScaleType() {
        // FIT_XY stretches the start-up image to fill the view without keeping its aspect ratio.
        return ImageView.ScaleType.FIT_XY;
    }

    /**
     * @return 是否支持语音控制
     */
    public boolean isSupportVoiceControl() {
        return false;
    }

    public boolean isSupportExportImportDevice() {
        return true;
    }

    public boolean isSupportIntelligence() { return true; }

    public boolean isSupportManualUpgrade() { return true; }
    public boolean isSupportLocalSetting() { return true; }

    public boolean hideOfflineLiveChannel() {
        return false;
    }

    public boolean isSupportUsbBackup() {
        return true;
    }

    public boolean isCloseAllLiveChannel() {
        return false;
    }

    public boolean enableManualAlarm() {
        return true;
    }

    public boolean isSupportOnlineSearchToAddDevice() {
        return true;
    }

    public boolean isSupportUpgradeFTP() {
        return false;
    }

    public boolean isUseFavoriteGroup() {
        return true;
    }

    public boolean isUseSyncPlay() {
        return true;
    }

    public boolean isSupportNotificationIntervalnlV823() { return true; }

    public boolean isHideCardAndStation() {
        return false;
    }

    public boolean isCardDeviceApiConnect() {
        return false;
    }

    public boolean isSupportSetAllStreamType() {
        return false;
    }

    public boolean isUsePlaybackPir() {
        return true;
    }

    public boolean isUsePlaybackThumbnail() {
        return true;
    }

    public boolean isEnableRelayMode() {
        return true;
    }

    /**
     * The client port default 9000 and the device port default 80 are separate settings.
     * Subclasses may set either or both, and some set them to the same value.
     */
    public int getDefaultClientPort() {
        return 9000;
    }

    public int getDefaultPort() {
        return 80;
    }

    /**
     * Default cap of 100 devices, which one subclass raises to 200.
     */
    public int getMaxDeviceCountLimit() {
        return 100;
    }

    public boolean isSupportSetVideoProportion() {
        return true;
    }

    /**
     * Every concrete subclass must implement this. Several shown ones return null, so callers must
     * allow null.
     */
    public abstract String getOldDbPath();

    public String[] getSupportLanguage() {
        // Builds a new 19-entry array on each call, so a caller can change its copy without
        // affecting other callers.
        return new String[]{"ar", "de", "en", "el", "es", "fr", "it", "ja", "ko", "nl", "pl", "pt", "ru", "tr", "uk", "vi", "zh", "cs", "fa"};
    }

    public String[] getFeedbackEmail() {
        // One default feedback address, in a new array per call.
        return new String[]{"feedback@mail.example"};
    }

    /**
     * 获取iot服务器参数，从下面的key中获取对应的服务器地址以及端口
     * rs iot router
     * vv main server addr
     * vv main server port
     * vv sub server addr
     * vv sub server port
     */
    @CallSuper
    public void getP2PServerParam(JSONObject jsonObject) {
        try {
            // put stores the router key, replacing any earlier value. Overrides call super first,
            // then add the server address and port keys listed above.
            jsonObject.put("rs iot router", "iot-cloud.example");
        } catch (JSONException e) {
            // A JSONException is printed and swallowed, so the caller's object lacks the key and
            // no error reaches the caller.
            e.printStackTrace();
        }
    }
}
