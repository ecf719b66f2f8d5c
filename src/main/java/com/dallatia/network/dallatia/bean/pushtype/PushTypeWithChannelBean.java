package com.dallatia.network.dallatia.bean.pushtype;

import java.util.List;

/**
 * Channel has no annotation, so the Java field name is the JSON key.
 */
public class PushTypeWithChannelBean {
    public List<Integer> Channel;
}
