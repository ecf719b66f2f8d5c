/*
 * Sets a constant product setup on top of BaseAppConfig with card devices on and full-window
 * stream type 0, and extends the P2P parameters built by the base class with its own main and sub
 * server entries.
 */
package com.dallatia.camviewplus.utils.configapp;

import org.json.JSONException;
import org.json.JSONObject;

public class CardDeviceP2PAppConfig extends BaseAppConfig {

    @Override
    public boolean isUseCardDevice() {
        return true;
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "http://privacy.oem03.example";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[] {"support@oem03.example"};
    }

    @Override
    public String getOldDbPath() {
        return "smeye";
    }

    @Override
    public int getDefaultStreamTypeInFullWindow() {
        return 0;
    }

    /**
     * The base entries are written first and the four puts follow, so JSONObject.put replaces any
     * base value under the same key; a JSONException is only printed, leaving earlier keys in
     * place and giving the caller no error.
     */
    @Override
    public void getP2PServerParam(JSONObject json) {
        super.getP2PServerParam(json);
        try {
            json.put("vv main server addr","cloud.oem03.example");
            json.put("vv main server port",8000);
            json.put("vv sub server addr","p2p.relay.example");
            json.put("vv sub server port",8000);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
