/*
 * An app configuration that overrides BaseAppConfig with a privacy-policy address, one feedback
 * address, a skin, a fixed customer number and a null old database path. It also adds main and sub
 * server entries to the P2P parameter object, writing them after the ones BaseAppConfig fills in.
 */
package com.dallatia.camviewplus.utils.configapp;

import org.json.JSONException;
import org.json.JSONObject;

public class P2PServerParamConfig extends BaseAppConfig{
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://www.oem17.example/pages/privacy_policy";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@oem16.example"};
    }

    @Override
    public String getSkin() {
        return "luxprousa";
    }

    @Override
    public int getCustomer() {
        return 171;
    }

    @Override
    public String getOldDbPath() {
        return null;
    }

    @Override
    public void getP2PServerParam(JSONObject jo ){
        // The base entries are written first so that the puts below overwrite any base values
        // stored under the same four keys, since JSONObject.put replaces an existing key.
        super.getP2PServerParam(jo);
        // JSONObject.put declares the checked JSONException, so a try block is required. If a put
        // does throw, the stack trace is printed, the later puts are skipped, and the entries
        // already written stay in jo.
        try {
            jo.put("vv main server addr", "p2p.oem16.example");
            jo.put("vv main server port", 8000);

            jo.put("vv sub server addr", "p2p.oem37.example");
            jo.put("vv sub server port", 8000);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
