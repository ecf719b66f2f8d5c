// Stand-in for the recorder's device SDK (a device; not served): data and status of a human/face intelligence session.
package com.dallatia.sdkwrapper.callback;

public interface FaceIntelligenceCallback {
    void human_face_param_data_callback(byte[] data);

    void human_face_param_status_callback(String status);
}
