/*
 * Sets its own skin, old database path, privacy address and feedback address, and keeps cast and
 * smart home on as the base does. It also adds peer-to-peer server keys to the base parameters.
 */
package com.dallatia.camviewplus.utils.configapp;

import org.json.JSONException;
import org.json.JSONObject;

public class QseeqrviewAppConfig extends BaseAppConfig {
    @Override
    public boolean isEnableCast() {
        return true;
    }

    @Override
    public boolean isEnableSmartHome() {
        return true;
    }

    @Override
    public String getSkin() {
        return "qseeqrview";
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://harbor-view.example/pages/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return "qseeqrview";
    }

    @Override
    public void getP2PServerParam(JSONObject object) {
        // Calling super first places the base router key. The four server keys follow, with both
        // ports stored as the integer 8000.
        super.getP2PServerParam(object);
        try {
            object.put("vv main server addr", "p2p.harbor-view.example");
            object.put("vv main server port", 8000);
            object.put("vv sub server addr", "p2p.relay-service.example");
            object.put("vv sub server port", 8000);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"store@harbor-view.example"};
    }
}
