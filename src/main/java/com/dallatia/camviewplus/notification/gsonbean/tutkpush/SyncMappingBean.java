package com.dallatia.camviewplus.notification.gsonbean.tutkpush;

/**
 * One entry of the mapping list sent to the TUTK push server: a recorder's push id (uid).
 */
public class SyncMappingBean {
    public String uid;

    public SyncMappingBean(String uid) {
        this.uid = uid;
    }
}
