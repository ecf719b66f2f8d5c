/*
 * Filters channel-name strings by a type key, matching each name by prefix: analog keeps CH names,
 * wifi keeps WIFI_CH, local keeps Local<- and digit keeps IP_CH, or in the device-aware overload a
 * prefix set chosen from the device type. Both overloads return the caller's own list for "all"
 * and build a new list otherwise, so an unknown key yields an empty list. Matching is
 * case-sensitive and keeps input order.
 */
package dialog;

import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CopyChannelTypes {
    public static final String ALL_TYPE = "all";
    public static final String ANALOG_TYPE = "analog";
    public static final String CH_PREFIX = "CH";
    public static final String DIGIT_TYPE = "digit";
    public static final String IP_CH_PREFIX = "IP_CH";
    public static final String LOCAL_PREFIX = "Local<-";
    public static final String LOCAL_TYPE = "local";
    public static final String WIFI_CH_PREFIX = "WIFI_CH";
    public static final String WIFI_TYPE = "wifi";

    /**
     * Device-independent variant: digit keeps only IP_CH names, as in the MDVR case of the
     * overload below, and never plain CH names.
     */
    @Deprecated
    public static List<String> getSupportCopyChannelList(String str, List<String> list) {
        // Null arguments give an immutable empty list here, whereas the device overload returns a
        // new mutable one.
        if (str == null || list == null) {
            return Collections.emptyList();
        }
        if (str.equals(ALL_TYPE)) {
            return list;
        }
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            String channel = list.get(i);
            // Prefixes don't overlap: IP_CH and WIFI_CH names don't start with CH, so for [CH1,
            // IP_CH2, WIFI_CH3] analog keeps only CH1 and digit only IP_CH2.
            if ((DIGIT_TYPE.equals(str) && channel.startsWith(IP_CH_PREFIX)) || (ANALOG_TYPE.equals(str) && channel.startsWith(CH_PREFIX)) || (WIFI_TYPE.equals(str) && channel.startsWith(WIFI_CH_PREFIX)) || ("local".equals(str) && channel.startsWith(LOCAL_PREFIX))) {
                arrayList.add(list.get(i));
            }
        }
        return arrayList;
    }

    public static List<String> getSupportCopyChannelList(RSDevice device, String str, List<String> list) {
        if (str == null || list == null) {
            return new ArrayList();
        }
        if (str.equals(ALL_TYPE)) {
            return list;
        }
        ArrayList arrayList = new ArrayList();
        // The device is read only for the digit key; with [CH1, IP_CH2] an NVR keeps both, an MDVR
        // keeps IP_CH2 and any other device type keeps nothing.
        for (int i = 0; i < list.size(); i++) {
            String channel = list.get(i);
            // Digital channels depend on the device type: NVRs also count plain CH channels, MDVRs only IP channels
            if (DIGIT_TYPE.equals(str)
                    ? (device.getmDeviceType().equals(RSDefine.RSDeviceType.NVR)
                        ? channel.startsWith(CH_PREFIX) || channel.startsWith(IP_CH_PREFIX)
                        : device.getmDeviceType().equals(RSDefine.RSDeviceType.MDVR) && channel.startsWith(IP_CH_PREFIX))
                    : (ANALOG_TYPE.equals(str) && channel.startsWith(CH_PREFIX)) || (WIFI_TYPE.equals(str) && channel.startsWith(WIFI_CH_PREFIX)) || ("local".equals(str) && channel.startsWith(LOCAL_PREFIX))) {
                arrayList.add(list.get(i));
            }
        }
        return arrayList;
    }
}
