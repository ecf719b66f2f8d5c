package com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview;

import com.dallatia.camviewplus.model.data.RSChannel;

/**
 * The AI detections of one channel that the face intelligence panel switches on and off: face,
 * human and vehicle, perimeter (PID), line crossing (LCD), left or lost object (SOD), cross
 * counting (CC) and heat map. query* asks the recorder for one (the result arrives through the
 * OnRequestCallback), get*Enable tells whether it is on, set*Enable changes it locally and
 * save* writes it to the recorder.
 */
public interface FaceIntelligenceInterface {

    void setRsChannel(RSChannel rsChannel);

    void clear();

    /**
     * Whether the detections exclude each other, so that one can only be turned on while the
     * others are off.
     */
    boolean isNeedCheckRule();

    String queryPID();

    String queryCC();

    String queryHumanVehicle();

    String queryFaceInfo();

    String queryLCD();

    String querySOD();

    String queryHeatMap();

    boolean savePID();

    boolean saveLCD();

    boolean saveCC();

    boolean saveHumanVehicle();

    boolean saveFaceInfo();

    boolean saveSOD();

    boolean saveHeatMap();

    boolean getLCDEnable();

    boolean getPIDEnable();

    boolean getSODEnable();

    boolean getHeatMapEnable();

    boolean getHumanVehicleEnable();

    boolean getCCEnable();

    boolean getFaceEnable();

    void setLCDEnable(boolean enable);

    void setPIDEnable(boolean enable);

    void setSODEnable(boolean enable);

    void setHeatMapEnable(boolean enable);

    void setHumanVehicleEnable(boolean enable);

    void setCCEnable(boolean enable);

    void setFaceEnable(boolean enable);
}
