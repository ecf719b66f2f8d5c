package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A face group as the device reports it. P is the type of the policy config entries and A the
 * alarm-output value: a list of output names, or an object of local and IPC outputs, depending on
 * the device (see GroupDataConverter).
 */
public class GroupBean<P, A> {
    @SerializedName("id")
    private Long id;
    @SerializedName("name")
    private String name;
    @SerializedName("policy")
    private Integer policy;
    @SerializedName("can_del")
    private Integer canDel;
    @SerializedName("enabled")
    private Integer enabled;
    @SerializedName("similarity")
    private String similarity;
    @SerializedName("enable_chn_alarm")
    private List<Integer> enableChnAlarm;
    @SerializedName("policy_configs")
    private List<P> policyConfigs;
    @SerializedName("alarm_out")
    private A alarmOut;

    public A getAlarmOut() {
        return alarmOut;
    }

    public Integer getCanDel() {
        return canDel;
    }

    public List<Integer> getEnableChnAlarm() {
        return enableChnAlarm;
    }

    public void setEnableChnAlarm(List<Integer> enableChnAlarm) {
        this.enableChnAlarm = enableChnAlarm;
    }

    public Integer getEnabled() {
        return enabled;
    }

    public void setEnabled(Integer enabled) {
        this.enabled = enabled;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getPolicy() {
        return policy;
    }

    public void setPolicy(Integer policy) {
        this.policy = policy;
    }

    public List<P> getPolicyConfigs() {
        return policyConfigs;
    }

    public String getSimilarity() {
        return similarity;
    }

    public void setSimilarity(String similarity) {
        this.similarity = similarity;
    }
}
