/*
 * Maps the same push-type keys as DefaultBean, minus the four notification_interval keys, but
 * binds each key to its own bean type instead of a string. As a result, Gson parses every entry as
 * a nested JSON object. An absent key leaves its field null, while an entry sent as a plain string
 * makes the parse fail.
 */
package com.dallatia.network.dallatia.bean.pushtype.query;

import com.google.gson.annotations.SerializedName;
import com.dallatia.network.dallatia.bean.pushtype.ADBean;
import com.dallatia.network.dallatia.bean.pushtype.AiFaceBean;
import com.dallatia.network.dallatia.bean.pushtype.AiFaceDetectionBean;
import com.dallatia.network.dallatia.bean.pushtype.AiHumanBean;
import com.dallatia.network.dallatia.bean.pushtype.AiVehicleBean;
import com.dallatia.network.dallatia.bean.pushtype.CCBean;
import com.dallatia.network.dallatia.bean.pushtype.CDBean;
import com.dallatia.network.dallatia.bean.pushtype.FDBean;
import com.dallatia.network.dallatia.bean.pushtype.FireDetectionBean;
import com.dallatia.network.dallatia.bean.pushtype.IOAlarmBean;
import com.dallatia.network.dallatia.bean.pushtype.IntellectBean;
import com.dallatia.network.dallatia.bean.pushtype.IntrusionBean;
import com.dallatia.network.dallatia.bean.pushtype.LCDBean;
import com.dallatia.network.dallatia.bean.pushtype.LPDBean;
import com.dallatia.network.dallatia.bean.pushtype.LowBatteryBean;
import com.dallatia.network.dallatia.bean.pushtype.LowBatteryInfoBean;
import com.dallatia.network.dallatia.bean.pushtype.LprBean;
import com.dallatia.network.dallatia.bean.pushtype.MotionBean;
import com.dallatia.network.dallatia.bean.pushtype.PDBean;
import com.dallatia.network.dallatia.bean.pushtype.PIDBean;
import com.dallatia.network.dallatia.bean.pushtype.PIRAlarmBean;
import com.dallatia.network.dallatia.bean.pushtype.PersonBean;
import com.dallatia.network.dallatia.bean.pushtype.PushTypeWithChannelBean;
import com.dallatia.network.dallatia.bean.pushtype.QDBean;
import com.dallatia.network.dallatia.bean.pushtype.RSDBean;
import com.dallatia.network.dallatia.bean.pushtype.RegionEntranceBean;
import com.dallatia.network.dallatia.bean.pushtype.RegionExitingBean;
import com.dallatia.network.dallatia.bean.pushtype.SDBean;
import com.dallatia.network.dallatia.bean.pushtype.SODBean;
import com.dallatia.network.dallatia.bean.pushtype.StorageErrorBean;
import com.dallatia.network.dallatia.bean.pushtype.StorageFullBean;
import com.dallatia.network.dallatia.bean.pushtype.StorageNullBean;
import com.dallatia.network.dallatia.bean.pushtype.StorageReadOnlyBean;
import com.dallatia.network.dallatia.bean.pushtype.StorageUnformattedBean;
import com.dallatia.network.dallatia.bean.pushtype.TempMeasBean;
import com.dallatia.network.dallatia.bean.pushtype.VTBean;
import com.dallatia.network.dallatia.bean.pushtype.VideoLossBean;

public class FilterBean {

    /**
     * Gson matches fields to keys by annotation name, so declaring them in a different order from
     * DefaultBean does not affect parsing.
     */
    @SerializedName("AD")
    public ADBean ad;
    /**
     * These four unannotated fields bind under their own names and share one
     * PushTypeWithChannelBean type, so changing that type changes the parsing of all four keys.
     */
    public PushTypeWithChannelBean TF;
    public PushTypeWithChannelBean TM;
    public PushTypeWithChannelBean TL;
    public PushTypeWithChannelBean TP;
    @SerializedName("Motion")
    public MotionBean motion;
    @SerializedName("LCD")
    public LCDBean lcd;
    @SerializedName("VideoLoss")
    public VideoLossBean videoLoss;
    @SerializedName("TempMeas")
    public TempMeasBean tempMeas;
    @SerializedName("CD")
    public CDBean cd;
    @SerializedName("CC")
    public CCBean cc;
    @SerializedName("Intellect")
    public IntellectBean intellect;
    @SerializedName("IOAlarm")
    public IOAlarmBean ioAlarm;
    @SerializedName("Intrusion")
    public IntrusionBean intrusion;
    @SerializedName("RSD")
    public RSDBean rsd;
    @SerializedName("SOD")
    public SODBean sod;
    @SerializedName("AiVehicle")
    public AiVehicleBean aiVehicle;
    @SerializedName("AiHuman")
    public AiHumanBean aiHuman;
    @SerializedName("AiFace")
    public AiFaceBean aiFace;
    @SerializedName("LPD")
    public LPDBean lpd;
    @SerializedName("QD")
    public QDBean qd;
    @SerializedName("StorageNull")
    public StorageNullBean storageNull;
    @SerializedName("StorageError")
    public StorageErrorBean storageError;
    @SerializedName("StorageFull")
    public StorageFullBean storageFull;
    @SerializedName("StorageUnformatted")
    public StorageUnformattedBean storageUnformatted;
    @SerializedName("StorageReadOnly")
    public StorageReadOnlyBean storageReadOnly;
    @SerializedName("FD")
    public FDBean fd;
    @SerializedName("SD")
    public SDBean sd;
    @SerializedName("FireDetection")
    public FireDetectionBean fireDetection;
    @SerializedName("VT")
    public VTBean vt;
    @SerializedName("PD")
    public PDBean pd;
    @SerializedName("Person")
    public PersonBean person;
    @SerializedName("PIRAlarm")
    public PIRAlarmBean pirAlarm;
    /**
     * PD&VD reuses PDBean, the same type as the PD field above, so both keys must carry the
     * structure PDBean expects, and giving them different shapes would need a new type here.
     */
    @SerializedName("PD&VD")
    public PDBean pvd;
    @SerializedName("RegionExiting")
    public RegionExitingBean regionExiting;
    @SerializedName("RegionEntrance")
    public RegionEntranceBean regionEntrance;
    @SerializedName("AiFaceDetection")
    public AiFaceDetectionBean aiFaceDetection;
    /**
     * This is the top-level pushtype LprBean, a different type from the LprBean nested in
     * DefaultBean, even though both bind the LPR key.
     */
    @SerializedName("LPR")
    public LprBean lpr;
    @SerializedName("LowBattery")
    public LowBatteryBean lowBattery;
    /**
     * The m prefix belongs only to the Java name, and Gson still reads and writes the
     * LowBatteryInfo key.
     */
    @SerializedName("LowBatteryInfo")
    public LowBatteryInfoBean mLowBatteryInfo;
    /**
     * No notification interval fields exist here, because those keys are mapped by DefaultBean,
     * NotificationBean and NotificationIntervalTimeRangeBean.
     */
    @SerializedName("PID")
    public PIDBean pid;
}
