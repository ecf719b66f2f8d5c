// Stand-in for the recorder's device SDK (a device; not served): status of a talk session.
package com.dallatia.sdkwrapper.callback;

public interface TalkCallback {
    void talkCallback(String status);
}
