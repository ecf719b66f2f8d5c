/*
 * Holds the app's shared constant values as fields of an interface, so each one is implicitly
 * public, static and final and can be read through the interface name or inherited by any class
 * that implements it. Most entries come in groups named with a common prefix and a Code, Value or
 * Label ending, while others are string keys, display labels or numeric modes. The interface
 * declares no methods, so it carries no behaviour, only these compile-time values.
 */
package com.dallatia.camviewplus.utils;

/**
 * Every Code field has a distinct number, so a Code can serve as a lookup key, while Value fields
 * repeat across groups and cannot.
 */
public interface AppConstants {

    int LprCode = 515;
    /**
     * The value 2 is shared with IntervalCompatValue, VendorValue, QdValue and ModeTwo, so a match
     * on value alone cannot tell these groups apart.
     */
    int LprValue = 2;
    String LprLabel = "LPR";
    int FireDetectionCode = 516;
    int FireDetectionValue = 0;
    String FireDetectionLabel = "FireDetection";
    int TempMeasCode = 517;
    int TempMeasValue = 1;
    String TempMeasLabel = "TempMeas";
    int IntervalCompatCode = 518;
    int IntervalCompatValue = 2;
    /**
     * A suffix meant to be appended to another string, so callers supply the leading part
     * themselves.
     */
    String IntervalCompatSuffix = "_interval_compat";
    int PlayStoreCode = 519;
    /**
     * A prefix that only becomes a complete address once an application id is concatenated after
     * it.
     */
    String PlayStoreUrlPrefix = "https://play.google.com/store/apps/details?id=";
    int PlayStoreValue = 0;
    int GoogleCode = 520;
    String GoogleLabel = "Google";
    /**
     * A count in seconds, so an API that takes milliseconds needs it multiplied by 1000, giving
     * 30000.
     */
    int GoogleDelaySeconds = 30;
    int HuaweiCode = 521;
    String HuaweiLabel = "Huawei";
    int HuaweiValue = 0;
    int InternalCode = 528;
    String InternalLabel = "Internal";
    int InternalValue = 1;
    int VendorCode = 769;
    String VendorUrl = "https://vendor.example/";
    int VendorValue = 2;
    int SmartAlarmCode = 770;
    int SmartAlarmValue = 33;
    int TamperCode = 771;
    int TamperValue = 16;
    int SystemCode = 772;
    /**
     * 65535 is 2^16 - 1, the largest number an unsigned 16-bit field can hold.
     */
    int MaxUint16Value = 65535;
    int ImageCode = 1025;
    int ImageValue = 0;
    int ImageReadyCode = 1026;
    int ImageReadyValue = 1;
    int MotionCode = 1282;
    String MotionLabel = "Motion";
    int VideoLossCode = 1283;
    String VideoLossLabel = "VideoLoss";
    int IoAlarmCode = 1284;
    String IoAlarmLabel = "IOAlarm";
    int LowBatteryCode = 1285;
    String LowBatteryLabel = "LowBattery";
    int IntellectCode = 1286;
    String IntellectLabel = "Intellect";
    int PirAlarmCode = 1287;
    String PirAlarmLabel = "PIRAlarm";
    int AiFaceCode = 1288;
    String AiFaceLabel = "AiFace";
    int AiHumanCode = 1289;
    String AiHumanLabel = "AiHuman";
    int AiVehicleCode = 1537;
    String AiVehicleLabel = "AiVehicle";
    int AiFaceDetectionCode = 1538;
    String AiFaceDetectionLabel = "AiFaceDetection";
    int StorageErrorCode = 1539;
    String StorageErrorLabel = "StorageError";
    int StorageFullCode = 1540;
    String StorageFullLabel = "StorageFull";
    String BuildSuffix = "(build001)";
    int StorageReadOnlyCode = 1541;
    String StorageReadOnlyLabel = "StorageReadOnly";
    String LiveLabel = "Live";
    int StorageUnformattedCode = 1793;
    String StorageUnformattedLabel = "StorageUnformatted";
    String RemotePlaybackKey = "remote_playback";
    int StorageNullCode = 2049;
    String StorageNullLabel = "StorageNull";
    String RemoteSettingKey = "remote_setting";
    int SoundValue = 1;
    String SoundLabel = "Sound";
    String ServerListKey = "server_list";
    int SdValue = 4;
    String SdLabel = "SD";
    String AboutKey = "about";
    int PersonValue = 6;
    String PersonLabel = "Person";
    String EditGroupKey = "edit_group";
    int PdValue = 8;
    String PdLabel = "PD";
    String FileKey = "file";
    int PdVdValue = 9;
    String PdVdLabel = "PD&VD";
    String HelpKey = "help";
    int FdValue = 16;
    String FdLabel = "FD";
    String NotificationsKey = "Notifications";
    String ImageLabel = "IMAGE";
    String VtLabel = "VT";
    String LocalSettingKey = "local_setting";
    String VideoLabel = "VIDEO";
    String PidLabel = "PID";
    String PairKey = "pair";
    String VideoCoverLabel = "VIDEOCOVER";
    String LcdLabel = "LCD";

    /**
     * ModeZero, ModeOne and ModeTwo are plain 0, 1 and 2, so they compare equal to any other field
     * holding those numbers.
     */
    int ModeZero = 0;
    int SodValue = 20;
    String SodLabel = "SOD";

    int ModeOne = 1;
    int CcValue = 32;
    String CcLabel = "CC";

    int ModeTwo = 2;
    /**
     * Zero is also the value of FireDetectionValue, PlayStoreValue, HuaweiValue, ImageValue and
     * RegionEntranceValue.
     */
    int AdValue = 0;
    String AdLabel = "AD";
    int CdCode = 257;
    int CdValue = 1;
    String CdLabel = "CD";
    int QdCode = 258;
    int QdValue = 2;
    String QdLabel = "QD";
    int LpdCode = 259;
    int LpdValue = 3;
    String LpdLabel = "LPD";
    int RsdCode = 260;
    int RsdValue = 4;
    String RsdLabel = "RSD";
    int TfCode = 261;
    int TfValue = 5;
    String TfLabel = "TF";
    int TlCode = 262;
    int TlValue = 6;
    String TlLabel = "TL";
    int TmCode = 263;
    int TmValue = 7;
    String TmLabel = "TM";
    int TpCode = 264;
    int TpValue = 8;
    String TpLabel = "TP";
    int IntrusionCode = 265;
    int IntrusionValue = 9;
    String IntrusionLabel = "Intrusion";
    int RegionEntranceCode = 272;
    int RegionEntranceValue = 0;
    String RegionEntranceLabel = "RegionEntrance";
    int RegionExitingCode = 513;
    int RegionExitingValue = 1;
    String RegionExitingLabel = "RegionExiting";

}
