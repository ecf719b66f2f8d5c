/*
 * Constant product setup over BaseAppConfig with its own getLgPack key, getOemType value and old
 * database name, plus main and sub server entries added to the P2P parameters the base class
 * builds.
 */
package com.dallatia.camviewplus.utils.configapp;

import org.json.JSONException;
import org.json.JSONObject;

public class OemP2PAppConfig extends BaseAppConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://oem22.example/privacy-policy/";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@oem22.example"};
    }

    @Override
    public String getLgPack() {
        return "optimusview";
    }

    @Override
    public String getOemType() {
        return "optimus";
    }

    @Override
    public String getOldDbPath() {
        return "optimusview";
    }

    /**
     * super runs first so the four puts win over any base value under the same key; a
     * JSONException is printed and swallowed, so the caller receives whatever keys were set before
     * it.
     */
    @Override
    public void getP2PServerParam(JSONObject json) {
        super.getP2PServerParam(json);
        try {
            json.put("vv main server addr","203.0.113.76");
            json.put("vv main server port",8000);
            json.put("vv sub server addr","p2p.relay.example");
            json.put("vv sub server port",8000);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
