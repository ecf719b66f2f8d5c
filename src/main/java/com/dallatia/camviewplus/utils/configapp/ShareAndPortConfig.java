package com.dallatia.camviewplus.utils.configapp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An app configuration that turns on app scoring, app sharing, card devices, hiding of offline
 * live channels and the sound switch. It forces smart-home, cast, live resolution setting and
 * automatic port switching off, and fixes both ports at 9555. It also sets a customer number, a
 * skin, a language pack and an old database path. getP2PServerParam lets BaseAppConfig fill the
 * object first, then writes its own main and sub server entries.
 */
public class ShareAndPortConfig extends BaseAppConfig {
    @Override
    public boolean enableEvaluateAppScore() {
        return true;
    }

    @Override
    public boolean enableShareApp() {
        return true;
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://oem27.example/blog/mobilepro/";
    }

    @Override
    public int getDefaultPort() {
        // getDefaultClientPort also returns 9555, so the two ports have to be changed together.
        return 9555;
    }

    @Override
    public int getDefaultClientPort() {
        return 9555;
    }

    @Override
    public int getCustomer() {
        return 122;
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"tech@oem27.example"};
    }

    @Override
    public boolean hideOfflineLiveChannel() {
        return true;
    }

    @Override
    public boolean isUseCardDevice() {
        return true;
    }

    @Override
    public boolean isEnableSmartHome() {
        // Explicitly false, unlike most sibling configs that set it true. The same applies to
        // isEnableCast below.
        return false;
    }

    @Override
    public boolean isEnableCast() {
        return false;
    }

    @Override
    public String getOldDbPath() {
        return "satvision";
    }

    @Override
    public String getSkin() {
        return "satvisionmobilepro";
    }

    @Override
    public String getLgPack() {
        return "stavision";
    }

    @Override
    public boolean isOpenSoundSwitch() {
        return true;
    }

    @Override
    public boolean isSupportLiveResolutionSetting() {
        return false;
    }

    @Override
    public boolean needAutoSwitchPort() {
        // Returns false, so the fixed 9555 from getDefaultPort is not paired with automatic port
        // switching.
        return false;
    }

    @Override
    public void getP2PServerParam(JSONObject jo) {
        // Called before the puts so that the four server entries below replace any base values
        // stored under the same keys.
        super.getP2PServerParam(jo);
        // The try is required by the checked JSONException that JSONObject.put declares. If a put
        // throws, the stack trace is printed and any later puts are skipped.
        try {
            jo.put("vv main server addr", "main.oem37.example");
            jo.put("vv main server port", 8000);

            jo.put("vv sub server addr", "p2p.oem37.example");
            jo.put("vv sub server port", 8000);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
