/*
 * Constant product setup over BaseAppConfig in which skin and old database name share one key, and
 * the P2P parameters built by the base class get this product's main and sub server entries.
 */
package com.dallatia.camviewplus.utils.configapp;

import org.json.JSONException;
import org.json.JSONObject;

public class SkinP2PAppConfig extends BaseAppConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "http://oem17.example/Privacy_Policy.html";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@oem17.example"};
    }


    @Override
    public String getOldDbPath() {
        return "hstviewer";
    }

    @Override
    public String getSkin() {
        return "hstviewer";
    }

    /**
     * Base entries are filled first so the following puts replace any matching keys; on
     * JSONException the trace is printed and the method returns with the keys set so far.
     */
    @Override
    public void getP2PServerParam(JSONObject json) {
        super.getP2PServerParam(json);
        try {
            json.put("vv main server addr", "p2p.oem17.example");
            json.put("vv main server port", 8000);
            json.put("vv sub server addr", "p2p.relay.example");
            json.put("vv sub server port", 8000);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
