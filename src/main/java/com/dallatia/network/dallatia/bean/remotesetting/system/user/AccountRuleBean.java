package com.dallatia.network.dallatia.bean.remotesetting.system.user;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The password rule a recorder sends (/API/AccountRules/Get): its texts, one a line, and the
 * length bounds it sets (0 while it sets none). Callers read it as a JSON tree.
 */
public class AccountRuleBean {
    @SerializedName("rules")
    private List<String> rules;
    @SerializedName("min_len")
    private int minLen;
    @SerializedName("max_len")
    private int maxLen;
}
