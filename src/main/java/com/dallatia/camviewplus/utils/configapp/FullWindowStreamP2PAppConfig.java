/*
 * Sets a constant product setup on BaseAppConfig with full-window stream type 0 and its own skin
 * key, and adds its own main and sub server host and port entries to the P2P parameters the base
 * class builds.
 */
package com.dallatia.camviewplus.utils.configapp;

import org.json.JSONException;
import org.json.JSONObject;

public class FullWindowStreamP2PAppConfig extends BaseAppConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://oem24.example/politica-de-privacidade";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@oem24.example"};
    }

    @Override
    public int getDefaultStreamTypeInFullWindow() {
        return 0;
    }

    @Override
    public String getSkin() {
        return "dynolive";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }

    /**
     * Calling super first lets these four puts overwrite any base entry under the same key; if a
     * put throws JSONException the trace is printed and the method returns normally with only the
     * earlier keys set.
     */
    @Override
    public void getP2PServerParam(JSONObject json) {
        super.getP2PServerParam(json);
        try {
            json.put("vv main server addr","p2p.oem24.example");
            json.put("vv main server port",8000);
            json.put("vv sub server addr","p2p.relay.example");
            json.put("vv sub server port",8000);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
