/*
 * Narrows the base configuration for one build. It turns off many optional features, including
 * card devices, intelligence, relay mode, smart home, user plans, notifications, fish-eye, manual
 * alarm, playback thumbnails and PIR, USB backup and manual upgrade. It turns on FTP upgrade,
 * vendor push and password length limits. It also picks its privacy address by locale, cuts the
 * language list to four codes, and extends the base peer-to-peer server parameters after calling
 * super.
 */
package com.dallatia.camviewplus.utils.configapp;

import com.dallatia.camviewplus.utils.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class BascomAppConfig extends BaseAppConfig {
    @Override
    public String getOldDbPath() {
        return "bascom";
    }

    @Override
    public String getSkin() {
        return "bascom";
    }

    @Override
    public int getCustomer() {
        // Customer template ID 120 replaces the base default of 23.
        return 120;
    }

    @Override
    public boolean isUseCardDevice() {
        return false;
    }

    @Override
    public boolean isSupportIntelligence() {
        return false;
    }

    @Override
    public boolean isEnableRelayMode() {
        return false;
    }

    @Override
    public boolean isEnableSmartHome() {
        return false;
    }

    @Override
    public boolean isSupportExportImportDevice() {
        return false;
    }

    @Override
    public boolean isSupportOnlineSearchToAddDevice() {
        return false;
    }

    @Override
    public boolean isShowUserPlan() {
        return false;
    }

    @Override
    public boolean showNotification() {
        return false;
    }

    @Override
    public boolean isSupportBaiDuPushCustomizeVendor() {
        return true;
    }

    @Override
    public boolean isSupportUpgradeFTP() {
        return true;
    }

    @Override
    public boolean isUseFavoriteGroup() {
        return false;
    }

    @Override
    public boolean isSupportSetVideoProportion() {
        return false;
    }

    @Override
    public boolean enableFishEye() {
        return false;
    }

    @Override
    public boolean enableManualAlarm() {
        return false;
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"info@granite-cameras.example"};
    }

    @Override
    public int getDefaultPort() {
        // Device port 9000 replaces the base 80 and equals the base client port, so both port
        // settings read 9000 here.
        return 9000;
    }

    @Override
    public String getPrivacyPolicyUrl() {
        String localeLanguage = AppUtils.getLocaleLanguage();
        // Comparison is exact and case-sensitive, so null or any string not listed matches no
        // branch and falls through to the default page.
        if ("fr-rFR".equals(localeLanguage)) {
            return "https://www.granite-cameras.example/privacy-fr.html";
        } else if ("nl-rNL".equals(localeLanguage)) {
            return "https://www.granite-cameras.example/privacy-nl.html";
        } else if ("de-rDE".equals(localeLanguage)) {
            return "https://www.granite-cameras.example/privacy-de.html";
        } else {
            return "https://www.granite-cameras.example/privacy.html";
        }
    }

    @Override
    public String getLgPack() {
        return "bascom";
    }

    @Override
    public String[] getSupportLanguage() {
        // Only four language codes are offered instead of the base list of nineteen, in a new
        // array on each call.
        return new String[]{"de", "en", "fr", "nl"};
    }

    @Override
    public boolean isLimitPwdLength() {
        return true;
    }

    @Override
    public void getP2PServerParam(JSONObject object) {
        // super runs first so the base router key is already in the object before the four server
        // keys are added to it.
        super.getP2PServerParam(object);
        try {
            // Each put stores or replaces a key in the caller's object. Addresses go in as strings
            // and both ports as the integer 8000.
            object.put("vv main server addr", "p2p1.granite-cameras.example");
            object.put("vv main server port", 8000);
            object.put("vv sub server addr", "p2p.relay-service.example");
            object.put("vv sub server port", 8000);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isUsePlaybackThumbnail() {
        return false;
    }

    @Override
    public boolean isUsePlaybackPir() {
        return false;
    }

    @Override
    public boolean isOnlyShowPtzAdjust() {
        return false;
    }

    @Override
    public boolean needAutoSwitchPort() {
        // Returns the same value as the base, so later changes to the base default will not reach
        // this build.
        return true;
    }

    @Override
    public boolean isSupportUsbBackup() {
        return false;
    }

    @Override
    public boolean isSupportManualUpgrade() {
        return false;
    }
}
