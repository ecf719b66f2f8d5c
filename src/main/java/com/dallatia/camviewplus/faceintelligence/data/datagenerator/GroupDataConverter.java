/*
 * Parses JSON into one of four generic group beans using Gson type tokens. Each method picks the
 * same two type arguments from its two flags. isNormal chooses NormalAlarmoutPolicyConfigsBean
 * over PolicyConfigsBean for the first argument, and supportTriggerA chooses List<String> over
 * AlarmOut for the second. The parsed object is returned as a raw type, so callers must read it
 * with the same flags they passed in.
 */
package com.dallatia.camviewplus.faceintelligence.data.datagenerator;

import com.google.gson.reflect.TypeToken;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIAddGroupCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetGroupConfigCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AlarmOut;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.NormalAlarmoutPolicyConfigsBean;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.PolicyConfigsBean;
import com.dallatia.camviewplus.utils.JsonUtils;
import com.dallatia.network.dallatia.bean.ai.GetFacesGroupResponseBean;
import com.dallatia.network.dallatia.bean.ai.GroupBean;

import java.lang.reflect.Type;
import java.util.List;

public class GroupDataConverter {

    /**
     * Example: isNormal false and supportTriggerA true parse as
     * AIAddGroupCallback<PolicyConfigsBean, List<String>>.
     */
    public static AIAddGroupCallback getAIAddGroupCallbackByJson(boolean supportTriggerA, boolean isNormal, String json) {

        Type type;
        // isNormal is tested first, so it alone decides the policy bean type, whatever
        // supportTriggerA is.
        if (isNormal) {
            if (supportTriggerA) {
                // The anonymous TypeToken subclass keeps the full generic type at runtime, which
                // erasure would otherwise lose, so Gson can build the nested policy and alarm-out
                // fields as their declared classes.
                type = new TypeToken<AIAddGroupCallback<NormalAlarmoutPolicyConfigsBean, List<String>>>() {
                }.getType();
            } else {
                type = new TypeToken<AIAddGroupCallback<NormalAlarmoutPolicyConfigsBean, AlarmOut>>() {
                }.getType();
            }
        } else {
            if (supportTriggerA) {
                type = new TypeToken<AIAddGroupCallback<PolicyConfigsBean, List<String>>>() {
                }.getType();
            } else {
                type = new TypeToken<AIAddGroupCallback<PolicyConfigsBean, AlarmOut>>() {
                }.getType();
            }
        }
        // The cast is to the raw class, so the chosen type arguments are not checked at this
        // point.
        Object o = JsonUtils.fromJson(json, type);
        return (AIAddGroupCallback) o;
    }

    /**
     * Same flag-to-type mapping as getAIAddGroupCallbackByJson, for a group config reply; for
     * example, both flags true give AIGetGroupConfigCallback<NormalAlarmoutPolicyConfigsBean,
     * List<String>>.
     */
    public static AIGetGroupConfigCallback getAIGetGroupConfigCallbackByJson(boolean supportTriggerA, boolean isNormal, String json) {

        Type type;
        if (isNormal) {
            if (supportTriggerA) {
                type = new TypeToken<AIGetGroupConfigCallback<NormalAlarmoutPolicyConfigsBean, List<String>>>() {
                }.getType();
            } else {
                type = new TypeToken<AIGetGroupConfigCallback<NormalAlarmoutPolicyConfigsBean, AlarmOut>>() {
                }.getType();
            }
        } else {
            if (supportTriggerA) {
                type = new TypeToken<AIGetGroupConfigCallback<PolicyConfigsBean, List<String>>>() {
                }.getType();
            } else {
                type = new TypeToken<AIGetGroupConfigCallback<PolicyConfigsBean, AlarmOut>>() {
                }.getType();
            }
        }
        Object o = JsonUtils.fromJson(json, type);
        return (AIGetGroupConfigCallback) o;
    }

    /**
     * Same flag mapping, parsing a faces group response; both flags false give
     * GetFacesGroupResponseBean<PolicyConfigsBean, AlarmOut>.
     */
    public static GetFacesGroupResponseBean getGetFacesGroupResponseBeanByJson(boolean supportTriggerA, boolean isNormal, String json) {

        Type type;
        if (isNormal) {
            if (supportTriggerA) {
                type = new TypeToken<GetFacesGroupResponseBean<NormalAlarmoutPolicyConfigsBean, List<String>>>() {
                }.getType();
            } else {
                type = new TypeToken<GetFacesGroupResponseBean<NormalAlarmoutPolicyConfigsBean, AlarmOut>>() {
                }.getType();
            }
        } else {
            if (supportTriggerA) {
                type = new TypeToken<GetFacesGroupResponseBean<PolicyConfigsBean, List<String>>>() {
                }.getType();
            } else {
                type = new TypeToken<GetFacesGroupResponseBean<PolicyConfigsBean, AlarmOut>>() {
                }.getType();
            }
        }
        Object o = JsonUtils.fromJson(json, type);
        return (GetFacesGroupResponseBean) o;
    }

    /**
     * Same flag mapping, parsing a single group bean; isNormal true with supportTriggerA false
     * gives GroupBean<NormalAlarmoutPolicyConfigsBean, AlarmOut>.
     */
    public static GroupBean getGroupBeanByJson(boolean supportTriggerA, boolean isNormal, String json) {

        Type type;
        if (isNormal) {
            if (supportTriggerA) {
                type = new TypeToken<GroupBean<NormalAlarmoutPolicyConfigsBean, List<String>>>() {
                }.getType();
            } else {
                type = new TypeToken<GroupBean<NormalAlarmoutPolicyConfigsBean, AlarmOut>>() {
                }.getType();
            }
        } else {
            if (supportTriggerA) {
                type = new TypeToken<GroupBean<PolicyConfigsBean, List<String>>>() {
                }.getType();
            } else {
                type = new TypeToken<GroupBean<PolicyConfigsBean, AlarmOut>>() {
                }.getType();
            }
        }
        Object o = JsonUtils.fromJson(json, type);
        return (GroupBean) o;
    }
}
