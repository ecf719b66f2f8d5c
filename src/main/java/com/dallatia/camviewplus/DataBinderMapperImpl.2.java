package com.dallatia.camviewplus;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

/**
 * Maps each data-binding layout resource to a small integer code. The constants run from 1 to 301
 * with no gaps or repeats, and each has exactly one entry in the static block below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource IDs to the integer codes used by this mapper.
  private static final SparseIntArray layoutIdLookup = new SparseIntArray(301);

  /**
   * Codes start at 1, not 0. SparseIntArray.get returns 0 for a key it does not hold, so 0 stays
   * free to mean "layout not in this table". A constant of 0 would be indistinguishable from a
   * miss.
   */
  private static final int LAYOUT_ABOUTFEEDBACKDEVICEITEM = 1;

  /**
   * Each code is one more than the one before it. A new layout gets the next unused value, and no
   * value may be reused, because a repeated code would make two layouts look the same to anything
   * keyed on the code.
   */
  private static final int LAYOUT_ABOUTFRAG = 2;

  private static final int LAYOUT_ABOUTITEM = 3;

  private static final int LAYOUT_ACTIVITYABOUTFEEDBACK = 4;

  private static final int LAYOUT_ACTIVITYABOUTFEEDBACKDEVICE = 5;

  private static final int LAYOUT_ACTIVITYADDEXTFACEINFOS = 6;

  private static final int LAYOUT_ACTIVITYAIEVENTSEARCH = 7;

  private static final int LAYOUT_ACTIVITYAISTATISTICS = 8;

  private static final int LAYOUT_ACTIVITYAIADDFACES = 9;

  private static final int LAYOUT_ACTIVITYALARMIO = 10;

  private static final int LAYOUT_ACTIVITYALBUMFILE = 11;

  private static final int LAYOUT_ACTIVITYAREASETTING = 12;

  private static final int LAYOUT_ACTIVITYCARDMODIFYPSW = 13;

  private static final int LAYOUT_ACTIVITYCHANNELPOLICY = 14;

  private static final int LAYOUT_ACTIVITYCHANNELSELECTION = 15;

  private static final int LAYOUT_ACTIVITYCOMMONSCHEDULE = 16;

  private static final int LAYOUT_ACTIVITYDATETIME = 17;

  private static final int LAYOUT_ACTIVITYEVENTLIST = 18;

  private static final int LAYOUT_ACTIVITYFACEALARMOUTSETTING = 19;

  private static final int LAYOUT_ACTIVITYFACEALARMSETTING = 20;

  private static final int LAYOUT_ACTIVITYFACECAMERA = 21;

  private static final int LAYOUT_ACTIVITYFACEGROUPMODIFYCONTENT = 22;

  private static final int LAYOUT_ACTIVITYFACEGROUPS = 23;

  private static final int LAYOUT_ACTIVITYFACEGROUPSELECTION = 24;

  private static final int LAYOUT_ACTIVITYFACELIST = 25;

  private static final int LAYOUT_ACTIVITYFACESHOWTHUMBNAILSBYNAME = 26;

  private static final int LAYOUT_ACTIVITYFACETHUMBNAILSPLAY = 27;

  private static final int LAYOUT_ACTIVITYFACETHUMBNAILSPLAYLAND = 28;

  /**
   * The plain and landscape variants of a screen are separate layout files, so they get separate
   * codes, as with the two face-thumbnail play layouts.
   */
  private static final int LAYOUT_ACTIVITYGENERAL = 29;

  private static final int LAYOUT_ACTIVITYHELP = 30;

  private static final int LAYOUT_ACTIVITYIMPORTDEVICE = 31;

  private static final int LAYOUT_ACTIVITYINFORMATION = 32;

  private static final int LAYOUT_ACTIVITYLOGMANAGER = 33;

  private static final int LAYOUT_ACTIVITYNATIVEREMOTESETTING = 34;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONSETTING = 35;

  private static final int LAYOUT_ACTIVITYONLINEDEVICE = 36;

  private static final int LAYOUT_ACTIVITYPAIR = 37;

  private static final int LAYOUT_ACTIVITYPARAMETERCOPY = 38;

  private static final int LAYOUT_ACTIVITYPLAYBACKSETTING = 39;

  private static final int LAYOUT_ACTIVITYPOLICYCONFIGSSELECTED = 40;

  private static final int LAYOUT_ACTIVITYPUSHSUBSCRIPTION = 41;

  private static final int LAYOUT_ACTIVITYRECORDPLAY = 42;

  private static final int LAYOUT_ACTIVITYRECORDPLAYLAND = 43;

  private static final int LAYOUT_ACTIVITYREMOTEPLAY = 44;

  private static final int LAYOUT_ACTIVITYREMOTESETTING = 45;

  private static final int LAYOUT_ACTIVITYREMOTESETTINGAIVIDEOVIEW = 46;

  private static final int LAYOUT_ACTIVITYREMOTESETTINGAREASET = 47;

  private static final int LAYOUT_ACTIVITYREMOTESETTINGCLOUD = 48;

  private static final int LAYOUT_ACTIVITYREMOTESETTINGDEVICEUPGRAD = 49;

  private static final int LAYOUT_ACTIVITYREMOTESETTINGEMAIL = 50;

  private static final int LAYOUT_ACTIVITYREMOTESETTINGHDD = 51;

  private static final int LAYOUT_ACTIVITYREMOTESETTINGIPCFORMAT = 52;

  private static final int LAYOUT_ACTIVITYREMOTESETTINGNETWORK = 53;

  private static final int LAYOUT_ACTIVITYREMOTESETTINGPAIRCHANNEL = 54;

  private static final int LAYOUT_ACTIVITYREMOTESETTINGPAIRCHANNELDETAIL = 55;

  private static final int LAYOUT_ACTIVITYREMOTESETTINGPPPOE = 56;

  private static final int LAYOUT_ACTIVITYREMOTESETTINGUPGRADE = 57;

  private static final int LAYOUT_ACTIVITYREMOTESETTINGUSBUPGRAD = 58;

  private static final int LAYOUT_ACTIVITYREMOTESETTINGVIDEOCOVERSET = 59;

  private static final int LAYOUT_ACTIVITYREMOTESETTINGWIFILIST = 60;

  private static final int LAYOUT_ACTIVITYREMOTESETTINGWIRELESS = 61;

  private static final int LAYOUT_ACTIVITYSEARCHBYNAME = 62;

  private static final int LAYOUT_ACTIVITYSEARCHSNAPEDFACES = 63;

  private static final int LAYOUT_ACTIVITYSELECT = 64;

  private static final int LAYOUT_ACTIVITYSELECTION = 65;

  private static final int LAYOUT_ACTIVITYSETPASSWORD = 66;

  private static final int LAYOUT_ACTIVITYSHOWDEVICEQR = 67;

  private static final int LAYOUT_ACTIVITYSHOWQR = 68;

  private static final int LAYOUT_ACTIVITYSHOWGETSNAPEDFACES = 69;

  private static final int LAYOUT_ACTIVITYSMARTHOMECONTENT = 70;

  private static final int LAYOUT_ACTIVITYSMARTHOMEEMAIL = 71;

  private static final int LAYOUT_ACTIVITYSMARTHOMEOPTION = 72;

  private static final int LAYOUT_ACTIVITYSNAPEDFACESDETAILS = 73;

  private static final int LAYOUT_ACTIVITYSTATIONDEVICEPAIR = 74;

  private static final int LAYOUT_ACTIVITYSUBSCRIPTION = 75;

  private static final int LAYOUT_ACTIVITYTHUMBNAIL = 76;

  private static final int LAYOUT_ACTIVITYVIDEOCOVER = 77;

  private static final int LAYOUT_ACTIVITYVIDEOCOVERSETVIEW = 78;

  private static final int LAYOUT_ACTIVITYWIRELESSCHANNELSWITCH = 79;

  private static final int LAYOUT_AIGROUPITEM = 80;

  private static final int LAYOUT_ALARMMOTIONSETTINGACTIVITY = 81;

  private static final int LAYOUT_ALARMPIRSETTINGACTIVITY = 82;

  private static final int LAYOUT_BASEHEADERTITLEBAR = 83;

  private static final int LAYOUT_CHANNELLIVESETTINGACTIVITY = 84;

  private static final int LAYOUT_DEVCHANNELLAYOUT = 85;

  private static final int LAYOUT_DEVICEADDACT = 86;

  private static final int LAYOUT_DEVICEAUDIOSETTINGACTIVITY = 87;

  private static final int LAYOUT_DEVICELISTITEM = 88;

  private static final int LAYOUT_DEVICEMODIFYPSW = 89;

  private static final int LAYOUT_DIALOGHDDPROCESS = 90;

  private static final int LAYOUT_FILEFRAG = 91;

  private static final int LAYOUT_FILEGRIDITEM = 92;

  private static final int LAYOUT_FILELISTITEM = 93;

  private static final int LAYOUT_FISHEYEVIEW = 94;

  private static final int LAYOUT_FLINGDEVICEITEM = 95;

  private static final int LAYOUT_FLINGDEVICEVIEW = 96;

  private static final int LAYOUT_FRAGMENTAIADDFACE = 97;

  private static final int LAYOUT_FRAGMENTAIADDLICENSEPLATE = 98;

  private static final int LAYOUT_FRAGMENTAIALARMSETTING = 99;

  private static final int LAYOUT_FRAGMENTAIEVENTDETAIL = 100;

  private static final int LAYOUT_FRAGMENTAIEVENTLIST = 101;

  private static final int LAYOUT_FRAGMENTAIEVENTSEARCH = 102;

  private static final int LAYOUT_FRAGMENTAISCHEDULE = 103;

  private static final int LAYOUT_FRAGMENTAISETUP1 = 104;

  private static final int LAYOUT_FRAGMENTAISETUP2 = 105;

  private static final int LAYOUT_FRAGMENTAISTATISTICS = 106;

  private static final int LAYOUT_FRAGMENTBASE = 107;

  /**
   * Here, as elsewhere in the list, the codes follow the alphabetical order of the layout file
   * names, not the order of these constant names.
   */
  private static final int LAYOUT_FRAGMENTDATETIME = 108;

  private static final int LAYOUT_FRAGMENTDEVICEUPGRADE = 109;

  private static final int LAYOUT_FRAGMENTEMAIL = 110;

  private static final int LAYOUT_FRAGMENTFACEALARMOUTSETTING = 111;

  private static final int LAYOUT_FRAGMENTFACEGROUPMODIFY = 112;

  private static final int LAYOUT_FRAGMENTFACEINFOMODIFY = 113;

  private static final int LAYOUT_FRAGMENTGENERAL = 114;

  private static final int LAYOUT_FRAGMENTIMAGECONTROL = 115;

  private static final int LAYOUT_FRAGMENTINFORMATION = 116;

  private static final int LAYOUT_FRAGMENTINTELLIGENTSCHEDULE = 117;

  private static final int LAYOUT_FRAGMENTIPCUPGRADE = 118;

  private static final int LAYOUT_FRAGMENTLICENSEPLATE = 119;

  private static final int LAYOUT_FRAGMENTLIST = 120;

  private static final int LAYOUT_FRAGMENTMEASUREMENT = 121;

  private static final int LAYOUT_FRAGMENTNETWORK = 122;

  private static final int LAYOUT_FRAGMENTPORT = 123;

  private static final int LAYOUT_FRAGMENTPPPOE = 124;

  private static final int LAYOUT_FRAGMENTSETTINGCONTENTS = 125;

  private static final int LAYOUT_FRAGMENTSETTINGSUBCONTENTS = 126;

  private static final int LAYOUT_FRAGMENTSOUNDDETECTION = 127;

  private static final int LAYOUT_FRAGMENTVIDEOCOVER = 128;

  private static final int LAYOUT_FRAGMENTWIRELESS = 129;

  private static final int LAYOUT_GROUPCHANNELITEM = 130;

  private static final int LAYOUT_GROUPDEVICEITEM = 131;

  private static final int LAYOUT_GROUPCHANNELTOOLBARLAYOUT = 132;

  private static final int LAYOUT_HELPFRAG = 133;

  private static final int LAYOUT_HELPITEM = 134;

  private static final int LAYOUT_HELPVIEWLISTITEM = 135;

  private static final int LAYOUT_IMPORTDEVICELISTITEM = 136;

  private static final int LAYOUT_ITEMEVENT = 137;

  /**
   * The intelligence item layouts for type 0 and type 1 are distinct resources and need distinct
   * codes even though their names differ only by a digit.
   */
  private static final int LAYOUT_ITEMINTELLIGENCETYPE0 = 138;

  private static final int LAYOUT_ITEMINTELLIGENCETYPE1 = 139;

  private static final int LAYOUT_ITEMLOCAL = 140;

  private static final int LAYOUT_ITEMLOCALCONFIG = 141;

  private static final int LAYOUT_ITEMLOCALTYPE2 = 142;

  private static final int LAYOUT_ITEMPTZCURISE = 143;

  private static final int LAYOUT_ITEMPTZPRESET = 144;

  private static final int LAYOUT_ITEMSHARPDEVICE = 145;

  private static final int LAYOUT_LAYOUTALARM = 146;

  private static final int LAYOUT_LAYOUTALBUMFILEITEM = 147;

  private static final int LAYOUT_LAYOUTCHANNELPOLICYITEM = 148;

  private static final int LAYOUT_LAYOUTCHANNELSELECTIONITEM = 149;

  private static final int LAYOUT_LAYOUTEDITTEXTTYPE1 = 150;

  private static final int LAYOUT_LAYOUTEDITTEXTTYPE2 = 151;

  private static final int LAYOUT_LAYOUTFACESNAPEDDETIALITEM = 152;

  private static final int LAYOUT_LAYOUTFACESNAPEDITEM = 153;

  private static final int LAYOUT_LAYOUTFACEDETECTIONVIEW = 154;

  private static final int LAYOUT_LAYOUTFACEGROUPSELECTIONITEM = 155;

  private static final int LAYOUT_LAYOUTFACEINTELLIGENCE = 156;

  private static final int LAYOUT_LAYOUTFACEINTELLIGENCETOOLBAR = 157;

  private static final int LAYOUT_LAYOUTFACELISTITEM = 158;

  private static final int LAYOUT_LAYOUTFACEPLAYTOOLLAND = 159;

  private static final int LAYOUT_LAYOUTFACESEARCHRESULTITEM = 160;

  private static final int LAYOUT_LAYOUTFACETHUMBNAILSITEM = 161;

  private static final int LAYOUT_LAYOUTFACEVIDEOVIEWER = 162;

  private static final int LAYOUT_LAYOUTJSONPUSHLEVEL0 = 163;

  private static final int LAYOUT_LAYOUTJSONPUSHLEVEL1 = 164;

  private static final int LAYOUT_LAYOUTJSONPUSHLEVEL2 = 165;

  private static final int LAYOUT_LAYOUTLEVEL0 = 166;

  private static final int LAYOUT_LAYOUTLEVEL1 = 167;

  private static final int LAYOUT_LAYOUTLEVEL2 = 168;

  private static final int LAYOUT_LAYOUTNOTIFICATIONSETTING = 169;

  private static final int LAYOUT_LAYOUTPAGERTHUMBNAILS = 170;

  private static final int LAYOUT_LAYOUTPAIRCHANNELLEVEL0 = 171;

  private static final int LAYOUT_LAYOUTPAIRCHANNELLEVEL1 = 172;

  private static final int LAYOUT_LAYOUTRECORDTYPEITEM = 173;

  private static final int LAYOUT_LAYOUTRECORDTYPEITEMHEADER = 174;

  private static final int LAYOUT_LAYOUTREMOTEITEMAIEVENT = 175;

  private static final int LAYOUT_LAYOUTREMOTEITEMBUTTON = 176;

  private static final int LAYOUT_LAYOUTREMOTEITEMCHECK = 177;

  private static final int LAYOUT_LAYOUTREMOTEITEMCHECKBOXTEXT = 178;

  private static final int LAYOUT_LAYOUTREMOTEITEMDATETIMETEXT = 179;

  private static final int LAYOUT_LAYOUTREMOTEITEMDIVIDER = 180;

  private static final int LAYOUT_LAYOUTREMOTEITEMEDIT = 181;

  private static final int LAYOUT_LAYOUTREMOTEITEMEDITDOUBLE = 182;

  private static final int LAYOUT_LAYOUTREMOTEITEMEDITTIME = 183;

  private static final int LAYOUT_LAYOUTREMOTEITEMEDITTIPS = 184;

  private static final int LAYOUT_LAYOUTREMOTEITEMIPCUPGRADE = 185;

  private static final int LAYOUT_LAYOUTREMOTEITEMMULTIPLECHOICECHECKBOXITEM = 186;

  private static final int LAYOUT_LAYOUTREMOTEITEMNOTCLICKABLEBUTTON = 187;

  private static final int LAYOUT_LAYOUTREMOTEITEMPASSWORD = 188;

  private static final int LAYOUT_LAYOUTREMOTEITEMPASSWORDSTRENGTH = 189;

  private static final int LAYOUT_LAYOUTREMOTEITEMPASSWORDWITHTIP = 190;

  private static final int LAYOUT_LAYOUTREMOTEITEMPOLICYCHANNEL = 191;

  private static final int LAYOUT_LAYOUTREMOTEITEMPOLICYRVITEM = 192;

  private static final int LAYOUT_LAYOUTREMOTEITEMPORT = 193;

  private static final int LAYOUT_LAYOUTREMOTEITEMQRVIEW = 194;

  private static final int LAYOUT_LAYOUTREMOTEITEMRECORDCHANNEL = 195;

  private static final int LAYOUT_LAYOUTREMOTEITEMRVCHECK = 196;

  private static final int LAYOUT_LAYOUTREMOTEITEMSEEKBAR = 197;

  private static final int LAYOUT_LAYOUTREMOTEITEMSELECTROUND = 198;

  private static final int LAYOUT_LAYOUTREMOTEITEMSKIP = 199;

  private static final int LAYOUT_LAYOUTREMOTEITEMSPINNER = 200;

  private static final int LAYOUT_LAYOUTREMOTEITEMSUBSETTING = 201;

  private static final int LAYOUT_LAYOUTREMOTEITEMSWITCH = 202;

  private static final int LAYOUT_LAYOUTREMOTEITEMTEXT = 203;

  private static final int LAYOUT_LAYOUTREMOTEITEMTEXTTHREESPINNER = 204;

  private static final int LAYOUT_LAYOUTREMOTEITEMTIMETEXT = 205;

  private static final int LAYOUT_LAYOUTREMOTEITEMTWOBUTTON = 206;

  private static final int LAYOUT_LAYOUTREMOTEITEMUSER = 207;

  private static final int LAYOUT_LAYOUTREMOTETITLE = 208;

  private static final int LAYOUT_LAYOUTSCALABLETIMEBARVIEW = 209;

  private static final int LAYOUT_LAYOUTSELECTIONITEM = 210;

  private static final int LAYOUT_LAYOUTSPLIT = 211;

  private static final int LAYOUT_LAYOUTSUBSETTINGITEM = 212;

  private static final int LAYOUT_LAYOUTSUBSETTINGITEMHEADER = 213;

  private static final int LAYOUT_LAYOUTSWITCHTYPE1 = 214;

  private static final int LAYOUT_LAYOUTTEXTVIEWTYPE1 = 215;

  private static final int LAYOUT_LAYOUTTIMEHMS = 216;

  private static final int LAYOUT_LAYOUTUPGRADESHEAD = 217;

  private static final int LAYOUT_LAYOUTUPGRADESITEM = 218;

  private static final int LAYOUT_LAYOUTUPGRADESNEWHEAD = 219;

  private static final int LAYOUT_LAYOUTUPGRADESNEWITEM = 220;

  private static final int LAYOUT_LAYOUTWIRELESSCHANNELSWITCHLEVEL0 = 221;

  private static final int LAYOUT_LAYOUTWIRELESSCHANNELSWITCHLEVEL1 = 222;

  private static final int LAYOUT_LIVECHANNELGROUPITEM = 223;

  private static final int LAYOUT_LIVECHANNELITEM = 224;

  private static final int LAYOUT_LIVEDEVICEITEM = 225;

  private static final int LAYOUT_LIVEEDITGROUP = 226;

  private static final int LAYOUT_LIVEFRAG = 227;

  private static final int LAYOUT_LIVEFRAGLAND = 228;

  private static final int LAYOUT_LIVEPTZTOOL = 229;

  private static final int LAYOUT_LIVETOOLLANDNAV = 230;

  private static final int LAYOUT_LIVEVIDEOVIEWER = 231;

  private static final int LAYOUT_LOCALFRAG = 232;

  private static final int LAYOUT_LOGITEM = 233;

  private static final int LAYOUT_MENUITEM = 234;

  private static final int LAYOUT_NOTIFICATIONALARMTYPEITEM = 235;

  private static final int LAYOUT_NOTIFICATIONALARMTYPELAYOUT = 236;

  private static final int LAYOUT_NOTIFICATIONCALENDARLAYOUT = 237;

  private static final int LAYOUT_NOTIFICATIONCHANNELITEM = 238;

  private static final int LAYOUT_NOTIFICATIONDEVCHANNELLAYOUT = 239;

  private static final int LAYOUT_NOTIFICATIONDEVICEITEM = 240;

  private static final int LAYOUT_NOTIFICATIONFRAG = 241;

  private static final int LAYOUT_NOTIFICATIONTABITEM = 242;

  private static final int LAYOUT_NOTIFICATIONTOPNAVIGATION = 243;

  private static final int LAYOUT_ONLINEITEM = 244;

  private static final int LAYOUT_RECORDPLAYVIDEOVIEWER = 245;

  private static final int LAYOUT_RECORDTYPEITEM = 246;

  private static final int LAYOUT_RECORDTYPELAYOUT = 247;

  private static final int LAYOUT_REMOTEDEVCHANNELLAYOUT = 248;

  private static final int LAYOUT_REMOTESETTINGACTIVITYDETERRENCESCHEDULE = 249;

  private static final int LAYOUT_REMOTESETTINGACTIVITYREGIONSETTING = 250;

  private static final int LAYOUT_REMOTESETTINGACTIVITYSOUNDDETECTIONSCHEDULE = 251;

  private static final int LAYOUT_REMOTESETTINGACTIVITYSYSTEMDEFAULT = 252;

  private static final int LAYOUT_REMOTESETTINGACTIVITYUSER = 253;

  private static final int LAYOUT_REMOTESETTINGAISCHEDULESTABVIEW = 254;

  private static final int LAYOUT_REMOTESETTINGATYCHANNELPIR = 255;

  private static final int LAYOUT_REMOTESETTINGDISARMINGFRAGMENT = 256;

  private static final int LAYOUT_REMOTESETTINGEMAILSCHEDULEFRAGMENT = 257;

  private static final int LAYOUT_REMOTESETTINGFRAGMENTALARMSCHEDULE = 258;

  private static final int LAYOUT_REMOTESETTINGFRAGMENTAUTOREBOOT = 259;

  private static final int LAYOUT_REMOTESETTINGFRAGMENTCHANNELMOTION = 260;

  private static final int LAYOUT_REMOTESETTINGFRAGMENTCOMMONSCHEDULE = 261;

  private static final int LAYOUT_REMOTESETTINGFRAGMENTCONTAINER = 262;

  private static final int LAYOUT_REMOTESETTINGFRAGMENTDETERRENCE = 263;

  private static final int LAYOUT_REMOTESETTINGFRAGMENTRECORDSCHEDULE = 264;

  private static final int LAYOUT_REMOTESETTINGFRAGMENTRECORDSETTING = 265;

  private static final int LAYOUT_REMOTESETTINGFRAGMENTSIREN = 266;

  private static final int LAYOUT_REMOTESETTINGFRAGMENTSIRENSCHEDULE = 267;

  private static final int LAYOUT_REMOTESETTINGFRAGMENTUSERLIST = 268;

  private static final int LAYOUT_REMOTESETTINGFRAGMENTUSERPASSWORD = 269;

  private static final int LAYOUT_REMOTESETTINGFRAGMENTUSERPOLICY = 270;

  private static final int LAYOUT_REMOTESETTINGLAYOUT = 271;

  private static final int LAYOUT_REMOTESETTINGSCHEDULESTABVIEW = 272;

  private static final int LAYOUT_REMOTESETTINGSTREAMFRAGMENT = 273;

  private static final int LAYOUT_REMOTESETTINGTEMPERTUREAREASETTINGFRAGMENT = 274;

  private static final int LAYOUT_REMOTESETTINGVIDEOVIEWER = 275;

  private static final int LAYOUT_REMOTEPLAYBACKCHANNELITEM = 276;

  private static final int LAYOUT_REMOTEPLAYBACKDEVICEITEM = 277;

  private static final int LAYOUT_REMOTEPLAYBACKFRAG = 278;

  private static final int LAYOUT_REMOTEPLAYBACKFRAGLAND = 279;

  private static final int LAYOUT_REMOTEPLAYBACKVIDEOVIEWER = 280;

  private static final int LAYOUT_REMOTESETTINGDEVICEITEM = 281;

  private static final int LAYOUT_RVITEMCHECK = 282;

  private static final int LAYOUT_RVITEMSAVESWITCH = 283;

  private static final int LAYOUT_RVITEMSELECTION = 284;

  private static final int LAYOUT_SERVERLISTFRAG = 285;

  private static final int LAYOUT_SETALLSTREAM = 286;

  private static final int LAYOUT_SNAPSHOTDISPLAY = 287;

  private static final int LAYOUT_STREAMTYPE = 288;

  private static final int LAYOUT_TALKVIEW = 289;

  private static final int LAYOUT_THUMBNAILITEM = 290;

  private static final int LAYOUT_THUMBNAILLAYOUT = 291;

  private static final int LAYOUT_TOOLBARLAYOUT = 292;

  private static final int LAYOUT_TOOLBARLAYOUTCAST = 293;

  private static final int LAYOUT_TOOLBARLAYOUTCHANNELPAIR = 294;

  private static final int LAYOUT_TOOLBARLAYOUTPLAYBACK = 295;

  private static final int LAYOUT_TOOLBARLAYOUTWIRELESSCHANNELSWITCH = 296;

  private static final int LAYOUT_USBBACKUPLAYOUT = 297;

  private static final int LAYOUT_USBBACKUPUPDATELAYOUT = 298;

  private static final int LAYOUT_VIDEOVIEWITEM = 299;

  private static final int LAYOUT_VIEWFACEINTELLIGENCE = 300;

  /**
   * This is the highest code. It must stay equal to the capacity passed to the SparseIntArray
   * above, because every code from 1 through this value is put exactly once.
   */
  private static final int LAYOUT_VOICEPROMPTSACTIVITY = 301;

  static {
    // Keys are generated R.layout resource IDs and values are the codes above. If two puts used
    // the same key, the later one would silently replace the earlier, so each layout resource
    // appears here only once.
    layoutIdLookup.put(R.layout.about_feedback_device_item, LAYOUT_ABOUTFEEDBACKDEVICEITEM);
    layoutIdLookup.put(R.layout.about_frag, LAYOUT_ABOUTFRAG);
    layoutIdLookup.put(R.layout.about_item, LAYOUT_ABOUTITEM);
    layoutIdLookup.put(R.layout.activity_about_feedback, LAYOUT_ACTIVITYABOUTFEEDBACK);
    layoutIdLookup.put(R.layout.activity_about_feedback_device, LAYOUT_ACTIVITYABOUTFEEDBACKDEVICE);
    layoutIdLookup.put(R.layout.activity_addextfaceinfos, LAYOUT_ACTIVITYADDEXTFACEINFOS);
    layoutIdLookup.put(R.layout.activity_ai_event_search, LAYOUT_ACTIVITYAIEVENTSEARCH);
    layoutIdLookup.put(R.layout.activity_ai_statistics, LAYOUT_ACTIVITYAISTATISTICS);
    layoutIdLookup.put(R.layout.activity_aiaddfaces, LAYOUT_ACTIVITYAIADDFACES);
    layoutIdLookup.put(R.layout.activity_alarm_io, LAYOUT_ACTIVITYALARMIO);
    layoutIdLookup.put(R.layout.activity_albumfile, LAYOUT_ACTIVITYALBUMFILE);
    layoutIdLookup.put(R.layout.activity_area_setting, LAYOUT_ACTIVITYAREASETTING);
    layoutIdLookup.put(R.layout.activity_card_modify_psw, LAYOUT_ACTIVITYCARDMODIFYPSW);
    layoutIdLookup.put(R.layout.activity_channelpolicy, LAYOUT_ACTIVITYCHANNELPOLICY);
    layoutIdLookup.put(R.layout.activity_channelselection, LAYOUT_ACTIVITYCHANNELSELECTION);
    layoutIdLookup.put(R.layout.activity_common_schedule, LAYOUT_ACTIVITYCOMMONSCHEDULE);
    layoutIdLookup.put(R.layout.activity_date_time, LAYOUT_ACTIVITYDATETIME);
    layoutIdLookup.put(R.layout.activity_event_list, LAYOUT_ACTIVITYEVENTLIST);
    layoutIdLookup.put(R.layout.activity_facealarmoutsetting, LAYOUT_ACTIVITYFACEALARMOUTSETTING);
    layoutIdLookup.put(R.layout.activity_facealarmsetting, LAYOUT_ACTIVITYFACEALARMSETTING);
    layoutIdLookup.put(R.layout.activity_facecamera, LAYOUT_ACTIVITYFACECAMERA);
    layoutIdLookup.put(R.layout.activity_facegroupmodify_content, LAYOUT_ACTIVITYFACEGROUPMODIFYCONTENT);
    layoutIdLookup.put(R.layout.activity_facegroups, LAYOUT_ACTIVITYFACEGROUPS);
    layoutIdLookup.put(R.layout.activity_facegroupselection, LAYOUT_ACTIVITYFACEGROUPSELECTION);
    layoutIdLookup.put(R.layout.activity_facelist, LAYOUT_ACTIVITYFACELIST);
    layoutIdLookup.put(R.layout.activity_faceshowthumbnailsbyname, LAYOUT_ACTIVITYFACESHOWTHUMBNAILSBYNAME);
    layoutIdLookup.put(R.layout.activity_facethumbnailsplay, LAYOUT_ACTIVITYFACETHUMBNAILSPLAY);
    layoutIdLookup.put(R.layout.activity_facethumbnailsplay_land, LAYOUT_ACTIVITYFACETHUMBNAILSPLAYLAND);
    layoutIdLookup.put(R.layout.activity_general, LAYOUT_ACTIVITYGENERAL);
    layoutIdLookup.put(R.layout.activity_help, LAYOUT_ACTIVITYHELP);
    layoutIdLookup.put(R.layout.activity_import_device, LAYOUT_ACTIVITYIMPORTDEVICE);
    layoutIdLookup.put(R.layout.activity_information, LAYOUT_ACTIVITYINFORMATION);
    layoutIdLookup.put(R.layout.activity_log_manager, LAYOUT_ACTIVITYLOGMANAGER);
    layoutIdLookup.put(R.layout.activity_native_remote_setting, LAYOUT_ACTIVITYNATIVEREMOTESETTING);
    layoutIdLookup.put(R.layout.activity_notificationsetting, LAYOUT_ACTIVITYNOTIFICATIONSETTING);
    layoutIdLookup.put(R.layout.activity_online_device, LAYOUT_ACTIVITYONLINEDEVICE);
    layoutIdLookup.put(R.layout.activity_pair, LAYOUT_ACTIVITYPAIR);
    layoutIdLookup.put(R.layout.activity_parameter_copy, LAYOUT_ACTIVITYPARAMETERCOPY);
    layoutIdLookup.put(R.layout.activity_playback_setting, LAYOUT_ACTIVITYPLAYBACKSETTING);
    layoutIdLookup.put(R.layout.activity_policyconfigsselected, LAYOUT_ACTIVITYPOLICYCONFIGSSELECTED);
    layoutIdLookup.put(R.layout.activity_pushsubscription, LAYOUT_ACTIVITYPUSHSUBSCRIPTION);
    layoutIdLookup.put(R.layout.activity_record_play, LAYOUT_ACTIVITYRECORDPLAY);
    layoutIdLookup.put(R.layout.activity_record_play_land, LAYOUT_ACTIVITYRECORDPLAYLAND);
    layoutIdLookup.put(R.layout.activity_remote_play, LAYOUT_ACTIVITYREMOTEPLAY);
    layoutIdLookup.put(R.layout.activity_remote_setting, LAYOUT_ACTIVITYREMOTESETTING);
    layoutIdLookup.put(R.layout.activity_remote_setting_ai_video_view, LAYOUT_ACTIVITYREMOTESETTINGAIVIDEOVIEW);
    layoutIdLookup.put(R.layout.activity_remote_setting_area_set, LAYOUT_ACTIVITYREMOTESETTINGAREASET);
    layoutIdLookup.put(R.layout.activity_remote_setting_cloud, LAYOUT_ACTIVITYREMOTESETTINGCLOUD);
    layoutIdLookup.put(R.layout.activity_remote_setting_device_upgrad, LAYOUT_ACTIVITYREMOTESETTINGDEVICEUPGRAD);
    layoutIdLookup.put(R.layout.activity_remote_setting_email, LAYOUT_ACTIVITYREMOTESETTINGEMAIL);
    layoutIdLookup.put(R.layout.activity_remote_setting_hdd, LAYOUT_ACTIVITYREMOTESETTINGHDD);
    layoutIdLookup.put(R.layout.activity_remote_setting_ipc_format, LAYOUT_ACTIVITYREMOTESETTINGIPCFORMAT);
    // The resource name "net_work" differs from the constant name "NETWORK". The key must be the
    // resource that actually exists, because R.layout fields are generated from the layout file
    // names.
    layoutIdLookup.put(R.layout.activity_remote_setting_net_work, LAYOUT_ACTIVITYREMOTESETTINGNETWORK);
    layoutIdLookup.put(R.layout.activity_remote_setting_pair_channel, LAYOUT_ACTIVITYREMOTESETTINGPAIRCHANNEL);
    layoutIdLookup.put(R.layout.activity_remote_setting_pair_channel_detail, LAYOUT_ACTIVITYREMOTESETTINGPAIRCHANNELDETAIL);
    layoutIdLookup.put(R.layout.activity_remote_setting_pppoe, LAYOUT_ACTIVITYREMOTESETTINGPPPOE);
    layoutIdLookup.put(R.layout.activity_remote_setting_upgrade, LAYOUT_ACTIVITYREMOTESETTINGUPGRADE);
    layoutIdLookup.put(R.layout.activity_remote_setting_usb_upgrad, LAYOUT_ACTIVITYREMOTESETTINGUSBUPGRAD);
    layoutIdLookup.put(R.layout.activity_remote_setting_video_cover_set, LAYOUT_ACTIVITYREMOTESETTINGVIDEOCOVERSET);
    layoutIdLookup.put(R.layout.activity_remote_setting_wifi_list, LAYOUT_ACTIVITYREMOTESETTINGWIFILIST);
    layoutIdLookup.put(R.layout.activity_remote_setting_wireless, LAYOUT_ACTIVITYREMOTESETTINGWIRELESS);
    layoutIdLookup.put(R.layout.activity_searchbyname, LAYOUT_ACTIVITYSEARCHBYNAME);
    layoutIdLookup.put(R.layout.activity_searchsnapedfaces, LAYOUT_ACTIVITYSEARCHSNAPEDFACES);
    layoutIdLookup.put(R.layout.activity_select, LAYOUT_ACTIVITYSELECT);
    layoutIdLookup.put(R.layout.activity_selection, LAYOUT_ACTIVITYSELECTION);
    layoutIdLookup.put(R.layout.activity_set_password, LAYOUT_ACTIVITYSETPASSWORD);
    layoutIdLookup.put(R.layout.activity_show_device_qr, LAYOUT_ACTIVITYSHOWDEVICEQR);
    layoutIdLookup.put(R.layout.activity_show_qr, LAYOUT_ACTIVITYSHOWQR);
    layoutIdLookup.put(R.layout.activity_showgetsnapedfaces, LAYOUT_ACTIVITYSHOWGETSNAPEDFACES);
    layoutIdLookup.put(R.layout.activity_smarthome_content, LAYOUT_ACTIVITYSMARTHOMECONTENT);
    layoutIdLookup.put(R.layout.activity_smarthome_email, LAYOUT_ACTIVITYSMARTHOMEEMAIL);
    layoutIdLookup.put(R.layout.activity_smarthome_option, LAYOUT_ACTIVITYSMARTHOMEOPTION);
    layoutIdLookup.put(R.layout.activity_snapedfacesdetails, LAYOUT_ACTIVITYSNAPEDFACESDETAILS);
    layoutIdLookup.put(R.layout.activity_stationdevice_pair, LAYOUT_ACTIVITYSTATIONDEVICEPAIR);
    layoutIdLookup.put(R.layout.activity_subscription, LAYOUT_ACTIVITYSUBSCRIPTION);
    layoutIdLookup.put(R.layout.activity_thumbnail, LAYOUT_ACTIVITYTHUMBNAIL);
    layoutIdLookup.put(R.layout.activity_video_cover, LAYOUT_ACTIVITYVIDEOCOVER);
    layoutIdLookup.put(R.layout.activity_video_cover_set_view, LAYOUT_ACTIVITYVIDEOCOVERSETVIEW);
    layoutIdLookup.put(R.layout.activity_wireless_channel_switch, LAYOUT_ACTIVITYWIRELESSCHANNELSWITCH);
    layoutIdLookup.put(R.layout.ai_group_item, LAYOUT_AIGROUPITEM);
    layoutIdLookup.put(R.layout.alarm_motion_setting_activity, LAYOUT_ALARMMOTIONSETTINGACTIVITY);
    layoutIdLookup.put(R.layout.alarm_pir_setting_activity, LAYOUT_ALARMPIRSETTINGACTIVITY);
    layoutIdLookup.put(R.layout.base_header_title_bar, LAYOUT_BASEHEADERTITLEBAR);
    layoutIdLookup.put(R.layout.channel_live_setting_activity, LAYOUT_CHANNELLIVESETTINGACTIVITY);
    layoutIdLookup.put(R.layout.dev_channel_layout, LAYOUT_DEVCHANNELLAYOUT);
    layoutIdLookup.put(R.layout.device_add_act, LAYOUT_DEVICEADDACT);
    layoutIdLookup.put(R.layout.device_audio_setting_activity, LAYOUT_DEVICEAUDIOSETTINGACTIVITY);
    layoutIdLookup.put(R.layout.device_list_item, LAYOUT_DEVICELISTITEM);
    layoutIdLookup.put(R.layout.device_modify_psw, LAYOUT_DEVICEMODIFYPSW);
    layoutIdLookup.put(R.layout.dialog_hdd_process, LAYOUT_DIALOGHDDPROCESS);
    layoutIdLookup.put(R.layout.file_frag, LAYOUT_FILEFRAG);
    layoutIdLookup.put(R.layout.file_grid_item, LAYOUT_FILEGRIDITEM);
    layoutIdLookup.put(R.layout.file_list_item, LAYOUT_FILELISTITEM);
    layoutIdLookup.put(R.layout.fish_eye_view, LAYOUT_FISHEYEVIEW);
    layoutIdLookup.put(R.layout.fling_device_item, LAYOUT_FLINGDEVICEITEM);
    layoutIdLookup.put(R.layout.fling_device_view, LAYOUT_FLINGDEVICEVIEW);
    layoutIdLookup.put(R.layout.fragment_ai_add_face, LAYOUT_FRAGMENTAIADDFACE);
    layoutIdLookup.put(R.layout.fragment_ai_add_license_plate, LAYOUT_FRAGMENTAIADDLICENSEPLATE);
    layoutIdLookup.put(R.layout.fragment_ai_alarm_setting, LAYOUT_FRAGMENTAIALARMSETTING);
    layoutIdLookup.put(R.layout.fragment_ai_event_detail, LAYOUT_FRAGMENTAIEVENTDETAIL);
    layoutIdLookup.put(R.layout.fragment_ai_event_list, LAYOUT_FRAGMENTAIEVENTLIST);
    layoutIdLookup.put(R.layout.fragment_ai_event_search, LAYOUT_FRAGMENTAIEVENTSEARCH);
    layoutIdLookup.put(R.layout.fragment_ai_schedule, LAYOUT_FRAGMENTAISCHEDULE);
    layoutIdLookup.put(R.layout.fragment_ai_setup1, LAYOUT_FRAGMENTAISETUP1);
    layoutIdLookup.put(R.layout.fragment_ai_setup2, LAYOUT_FRAGMENTAISETUP2);
    layoutIdLookup.put(R.layout.fragment_ai_statistics, LAYOUT_FRAGMENTAISTATISTICS);
    layoutIdLookup.put(R.layout.fragment_base, LAYOUT_FRAGMENTBASE);
    layoutIdLookup.put(R.layout.fragment_date_time, LAYOUT_FRAGMENTDATETIME);
    layoutIdLookup.put(R.layout.fragment_device_upgrade, LAYOUT_FRAGMENTDEVICEUPGRADE);
    layoutIdLookup.put(R.layout.fragment_email, LAYOUT_FRAGMENTEMAIL);
    layoutIdLookup.put(R.layout.fragment_facealarmoutsetting, LAYOUT_FRAGMENTFACEALARMOUTSETTING);
    layoutIdLookup.put(R.layout.fragment_facegroupmodify, LAYOUT_FRAGMENTFACEGROUPMODIFY);
    layoutIdLookup.put(R.layout.fragment_faceinfomodify, LAYOUT_FRAGMENTFACEINFOMODIFY);
    layoutIdLookup.put(R.layout.fragment_general, LAYOUT_FRAGMENTGENERAL);
    layoutIdLookup.put(R.layout.fragment_imagecontrol, LAYOUT_FRAGMENTIMAGECONTROL);
    layoutIdLookup.put(R.layout.fragment_information, LAYOUT_FRAGMENTINFORMATION);
    layoutIdLookup.put(R.layout.fragment_intelligent_schedule, LAYOUT_FRAGMENTINTELLIGENTSCHEDULE);
    layoutIdLookup.put(R.layout.fragment_ipc_upgrade, LAYOUT_FRAGMENTIPCUPGRADE);
    layoutIdLookup.put(R.layout.fragment_license_plate, LAYOUT_FRAGMENTLICENSEPLATE);
    layoutIdLookup.put(R.layout.fragment_list, LAYOUT_FRAGMENTLIST);
    layoutIdLookup.put(R.layout.fragment_measurement, LAYOUT_FRAGMENTMEASUREMENT);
    layoutIdLookup.put(R.layout.fragment_network, LAYOUT_FRAGMENTNETWORK);
    layoutIdLookup.put(R.layout.fragment_port, LAYOUT_FRAGMENTPORT);
    layoutIdLookup.put(R.layout.fragment_pppoe, LAYOUT_FRAGMENTPPPOE);
    layoutIdLookup.put(R.layout.fragment_setting_contents, LAYOUT_FRAGMENTSETTINGCONTENTS);
    layoutIdLookup.put(R.layout.fragment_setting_sub_contents, LAYOUT_FRAGMENTSETTINGSUBCONTENTS);
    layoutIdLookup.put(R.layout.fragment_sound_detection, LAYOUT_FRAGMENTSOUNDDETECTION);
    layoutIdLookup.put(R.layout.fragment_video_cover, LAYOUT_FRAGMENTVIDEOCOVER);
    layoutIdLookup.put(R.layout.fragment_wireless, LAYOUT_FRAGMENTWIRELESS);
    layoutIdLookup.put(R.layout.group_channel_item, LAYOUT_GROUPCHANNELITEM);
    layoutIdLookup.put(R.layout.group_device_item, LAYOUT_GROUPDEVICEITEM);
    // This resource name starts with "groupchannel_" while the two lines above start with
    // "group_". The order of puts does not matter to SparseIntArray, which keeps its keys sorted
    // by resource ID.
    layoutIdLookup.put(R.layout.groupchannel_toolbar_layout, LAYOUT_GROUPCHANNELTOOLBARLAYOUT);
    layoutIdLookup.put(R.layout.help_frag, LAYOUT_HELPFRAG);
    layoutIdLookup.put(R.layout.help_item, LAYOUT_HELPITEM);
    layoutIdLookup.put(R.layout.helpview_list_item, LAYOUT_HELPVIEWLISTITEM);
    layoutIdLookup.put(R.layout.import_device_list_item, LAYOUT_IMPORTDEVICELISTITEM);
    layoutIdLookup.put(R.layout.item_event, LAYOUT_ITEMEVENT);
    layoutIdLookup.put(R.layout.item_intelligence_type_0, LAYOUT_ITEMINTELLIGENCETYPE0);
    layoutIdLookup.put(R.layout.item_intelligence_type_1, LAYOUT_ITEMINTELLIGENCETYPE1);
    layoutIdLookup.put(R.layout.item_local, LAYOUT_ITEMLOCAL);
    layoutIdLookup.put(R.layout.item_local_config, LAYOUT_ITEMLOCALCONFIG);
    layoutIdLookup.put(R.layout.item_local_type2, LAYOUT_ITEMLOCALTYPE2);
    layoutIdLookup.put(R.layout.item_ptz_curise, LAYOUT_ITEMPTZCURISE);
    layoutIdLookup.put(R.layout.item_ptz_preset, LAYOUT_ITEMPTZPRESET);
    layoutIdLookup.put(R.layout.item_sharp_device, LAYOUT_ITEMSHARPDEVICE);
    layoutIdLookup.put(R.layout.layout_alarm, LAYOUT_LAYOUTALARM);
    layoutIdLookup.put(R.layout.layout_albumfileitem, LAYOUT_LAYOUTALBUMFILEITEM);
    layoutIdLookup.put(R.layout.layout_channelpolicyitem, LAYOUT_LAYOUTCHANNELPOLICYITEM);
    layoutIdLookup.put(R.layout.layout_channelselectionitem, LAYOUT_LAYOUTCHANNELSELECTIONITEM);
    layoutIdLookup.put(R.layout.layout_edittexttype1, LAYOUT_LAYOUTEDITTEXTTYPE1);
    layoutIdLookup.put(R.layout.layout_edittexttype2, LAYOUT_LAYOUTEDITTEXTTYPE2);
    layoutIdLookup.put(R.layout.layout_face_snaped_detial_item, LAYOUT_LAYOUTFACESNAPEDDETIALITEM);
    layoutIdLookup.put(R.layout.layout_face_snaped_item, LAYOUT_LAYOUTFACESNAPEDITEM);
    layoutIdLookup.put(R.layout.layout_facedetectionview, LAYOUT_LAYOUTFACEDETECTIONVIEW);
    layoutIdLookup.put(R.layout.layout_facegroupselectionitem, LAYOUT_LAYOUTFACEGROUPSELECTIONITEM);
    layoutIdLookup.put(R.layout.layout_faceintelligence, LAYOUT_LAYOUTFACEINTELLIGENCE);
    layoutIdLookup.put(R.layout.layout_faceintelligence_toolbar, LAYOUT_LAYOUTFACEINTELLIGENCETOOLBAR);
    layoutIdLookup.put(R.layout.layout_facelistitem, LAYOUT_LAYOUTFACELISTITEM);
    layoutIdLookup.put(R.layout.layout_faceplay_tool_land, LAYOUT_LAYOUTFACEPLAYTOOLLAND);
    layoutIdLookup.put(R.layout.layout_facesearchresultitem, LAYOUT_LAYOUTFACESEARCHRESULTITEM);
    layoutIdLookup.put(R.layout.layout_facethumbnailsitem, LAYOUT_LAYOUTFACETHUMBNAILSITEM);
    layoutIdLookup.put(R.layout.layout_facevideoviewer, LAYOUT_LAYOUTFACEVIDEOVIEWER);
    layoutIdLookup.put(R.layout.layout_jsonpush_level_0, LAYOUT_LAYOUTJSONPUSHLEVEL0);
    layoutIdLookup.put(R.layout.layout_jsonpush_level_1, LAYOUT_LAYOUTJSONPUSHLEVEL1);
    layoutIdLookup.put(R.layout.layout_jsonpush_level_2, LAYOUT_LAYOUTJSONPUSHLEVEL2);
    layoutIdLookup.put(R.layout.layout_level_0, LAYOUT_LAYOUTLEVEL0);
    layoutIdLookup.put(R.layout.layout_level_1, LAYOUT_LAYOUTLEVEL1);
    layoutIdLookup.put(R.layout.layout_level_2, LAYOUT_LAYOUTLEVEL2);
    layoutIdLookup.put(R.layout.layout_notificationsetting, LAYOUT_LAYOUTNOTIFICATIONSETTING);
    layoutIdLookup.put(R.layout.layout_pager_thumbnails, LAYOUT_LAYOUTPAGERTHUMBNAILS);
    layoutIdLookup.put(R.layout.layout_pair_channel_level_0, LAYOUT_LAYOUTPAIRCHANNELLEVEL0);
    layoutIdLookup.put(R.layout.layout_pair_channel_level_1, LAYOUT_LAYOUTPAIRCHANNELLEVEL1);
    layoutIdLookup.put(R.layout.layout_record_type_item, LAYOUT_LAYOUTRECORDTYPEITEM);
    layoutIdLookup.put(R.layout.layout_record_type_item_header, LAYOUT_LAYOUTRECORDTYPEITEMHEADER);
    layoutIdLookup.put(R.layout.layout_remote_item_ai_event, LAYOUT_LAYOUTREMOTEITEMAIEVENT);
    layoutIdLookup.put(R.layout.layout_remote_item_button, LAYOUT_LAYOUTREMOTEITEMBUTTON);
    layoutIdLookup.put(R.layout.layout_remote_item_check, LAYOUT_LAYOUTREMOTEITEMCHECK);
    layoutIdLookup.put(R.layout.layout_remote_item_checkbox_text, LAYOUT_LAYOUTREMOTEITEMCHECKBOXTEXT);
    layoutIdLookup.put(R.layout.layout_remote_item_date_time_text, LAYOUT_LAYOUTREMOTEITEMDATETIMETEXT);
    layoutIdLookup.put(R.layout.layout_remote_item_divider, LAYOUT_LAYOUTREMOTEITEMDIVIDER);
    layoutIdLookup.put(R.layout.layout_remote_item_edit, LAYOUT_LAYOUTREMOTEITEMEDIT);
    layoutIdLookup.put(R.layout.layout_remote_item_edit_double, LAYOUT_LAYOUTREMOTEITEMEDITDOUBLE);
    layoutIdLookup.put(R.layout.layout_remote_item_edit_time, LAYOUT_LAYOUTREMOTEITEMEDITTIME);
    layoutIdLookup.put(R.layout.layout_remote_item_edit_tips, LAYOUT_LAYOUTREMOTEITEMEDITTIPS);
    layoutIdLookup.put(R.layout.layout_remote_item_ipc_upgrade, LAYOUT_LAYOUTREMOTEITEMIPCUPGRADE);
    layoutIdLookup.put(R.layout.layout_remote_item_multiple_choice_checkbox_item, LAYOUT_LAYOUTREMOTEITEMMULTIPLECHOICECHECKBOXITEM);
    layoutIdLookup.put(R.layout.layout_remote_item_not_clickable_button, LAYOUT_LAYOUTREMOTEITEMNOTCLICKABLEBUTTON);
    layoutIdLookup.put(R.layout.layout_remote_item_password, LAYOUT_LAYOUTREMOTEITEMPASSWORD);
    layoutIdLookup.put(R.layout.layout_remote_item_password_strength, LAYOUT_LAYOUTREMOTEITEMPASSWORDSTRENGTH);
    layoutIdLookup.put(R.layout.layout_remote_item_password_with_tip, LAYOUT_LAYOUTREMOTEITEMPASSWORDWITHTIP);
    layoutIdLookup.put(R.layout.layout_remote_item_policy_channel, LAYOUT_LAYOUTREMOTEITEMPOLICYCHANNEL);
    layoutIdLookup.put(R.layout.layout_remote_item_policy_rv_item, LAYOUT_LAYOUTREMOTEITEMPOLICYRVITEM);
    layoutIdLookup.put(R.layout.layout_remote_item_port, LAYOUT_LAYOUTREMOTEITEMPORT);
    layoutIdLookup.put(R.layout.layout_remote_item_qr_view, LAYOUT_LAYOUTREMOTEITEMQRVIEW);
    layoutIdLookup.put(R.layout.layout_remote_item_record_channel, LAYOUT_LAYOUTREMOTEITEMRECORDCHANNEL);
    layoutIdLookup.put(R.layout.layout_remote_item_rv_check, LAYOUT_LAYOUTREMOTEITEMRVCHECK);
    layoutIdLookup.put(R.layout.layout_remote_item_seekbar, LAYOUT_LAYOUTREMOTEITEMSEEKBAR);
    layoutIdLookup.put(R.layout.layout_remote_item_select_round, LAYOUT_LAYOUTREMOTEITEMSELECTROUND);
    layoutIdLookup.put(R.layout.layout_remote_item_skip, LAYOUT_LAYOUTREMOTEITEMSKIP);
    layoutIdLookup.put(R.layout.layout_remote_item_spinner, LAYOUT_LAYOUTREMOTEITEMSPINNER);
    layoutIdLookup.put(R.layout.layout_remote_item_sub_setting, LAYOUT_LAYOUTREMOTEITEMSUBSETTING);
    layoutIdLookup.put(R.layout.layout_remote_item_switch, LAYOUT_LAYOUTREMOTEITEMSWITCH);
    layoutIdLookup.put(R.layout.layout_remote_item_text, LAYOUT_LAYOUTREMOTEITEMTEXT);
    layoutIdLookup.put(R.layout.layout_remote_item_text_three_spinner, LAYOUT_LAYOUTREMOTEITEMTEXTTHREESPINNER);
    layoutIdLookup.put(R.layout.layout_remote_item_time_text, LAYOUT_LAYOUTREMOTEITEMTIMETEXT);
    layoutIdLookup.put(R.layout.layout_remote_item_two_button, LAYOUT_LAYOUTREMOTEITEMTWOBUTTON);
    layoutIdLookup.put(R.layout.layout_remote_item_user, LAYOUT_LAYOUTREMOTEITEMUSER);
    layoutIdLookup.put(R.layout.layout_remote_title, LAYOUT_LAYOUTREMOTETITLE);
    layoutIdLookup.put(R.layout.layout_scalabletimebarview, LAYOUT_LAYOUTSCALABLETIMEBARVIEW);
    layoutIdLookup.put(R.layout.layout_selectionitem, LAYOUT_LAYOUTSELECTIONITEM);
    layoutIdLookup.put(R.layout.layout_split, LAYOUT_LAYOUTSPLIT);
    layoutIdLookup.put(R.layout.layout_sub_setting_item, LAYOUT_LAYOUTSUBSETTINGITEM);
    layoutIdLookup.put(R.layout.layout_sub_setting_item_header, LAYOUT_LAYOUTSUBSETTINGITEMHEADER);
    layoutIdLookup.put(R.layout.layout_switchtype1, LAYOUT_LAYOUTSWITCHTYPE1);
    layoutIdLookup.put(R.layout.layout_textviewtype1, LAYOUT_LAYOUTTEXTVIEWTYPE1);
    layoutIdLookup.put(R.layout.layout_time_hms, LAYOUT_LAYOUTTIMEHMS);
    layoutIdLookup.put(R.layout.layout_upgrades_head, LAYOUT_LAYOUTUPGRADESHEAD);
    layoutIdLookup.put(R.layout.layout_upgrades_item, LAYOUT_LAYOUTUPGRADESITEM);
    layoutIdLookup.put(R.layout.layout_upgrades_new_head, LAYOUT_LAYOUTUPGRADESNEWHEAD);
    layoutIdLookup.put(R.layout.layout_upgrades_new_item, LAYOUT_LAYOUTUPGRADESNEWITEM);
    layoutIdLookup.put(R.layout.layout_wireless_channel_switch_level_0, LAYOUT_LAYOUTWIRELESSCHANNELSWITCHLEVEL0);
    layoutIdLookup.put(R.layout.layout_wireless_channel_switch_level_1, LAYOUT_LAYOUTWIRELESSCHANNELSWITCHLEVEL1);
    layoutIdLookup.put(R.layout.live_channel_group_item, LAYOUT_LIVECHANNELGROUPITEM);
    layoutIdLookup.put(R.layout.live_channel_item, LAYOUT_LIVECHANNELITEM);
    layoutIdLookup.put(R.layout.live_device_item, LAYOUT_LIVEDEVICEITEM);
    layoutIdLookup.put(R.layout.live_edit_group, LAYOUT_LIVEEDITGROUP);
    layoutIdLookup.put(R.layout.live_frag, LAYOUT_LIVEFRAG);
    layoutIdLookup.put(R.layout.live_frag_land, LAYOUT_LIVEFRAGLAND);
    layoutIdLookup.put(R.layout.live_ptz_tool, LAYOUT_LIVEPTZTOOL);
    layoutIdLookup.put(R.layout.live_tool_land_nav, LAYOUT_LIVETOOLLANDNAV);
    // The resource name "livevideoviewer" has no underscores, unlike its neighbours. The key has
    // to match the layout file name exactly, whatever the constant is called.
    layoutIdLookup.put(R.layout.livevideoviewer, LAYOUT_LIVEVIDEOVIEWER);
    layoutIdLookup.put(R.layout.local_frag, LAYOUT_LOCALFRAG);
    layoutIdLookup.put(R.layout.log_item, LAYOUT_LOGITEM);
    layoutIdLookup.put(R.layout.menu_item, LAYOUT_MENUITEM);
    layoutIdLookup.put(R.layout.notification_alarm_type_item, LAYOUT_NOTIFICATIONALARMTYPEITEM);
    layoutIdLookup.put(R.layout.notification_alarm_type_layout, LAYOUT_NOTIFICATIONALARMTYPELAYOUT);
    layoutIdLookup.put(R.layout.notification_calendar_layout, LAYOUT_NOTIFICATIONCALENDARLAYOUT);
    layoutIdLookup.put(R.layout.notification_channel_item, LAYOUT_NOTIFICATIONCHANNELITEM);
    layoutIdLookup.put(R.layout.notification_dev_channel_layout, LAYOUT_NOTIFICATIONDEVCHANNELLAYOUT);
    layoutIdLookup.put(R.layout.notification_device_item, LAYOUT_NOTIFICATIONDEVICEITEM);
    layoutIdLookup.put(R.layout.notification_frag, LAYOUT_NOTIFICATIONFRAG);
    layoutIdLookup.put(R.layout.notification_tab_item, LAYOUT_NOTIFICATIONTABITEM);
    layoutIdLookup.put(R.layout.notification_top_navigation, LAYOUT_NOTIFICATIONTOPNAVIGATION);
    layoutIdLookup.put(R.layout.online_item, LAYOUT_ONLINEITEM);
    layoutIdLookup.put(R.layout.record_play_videoviewer, LAYOUT_RECORDPLAYVIDEOVIEWER);
    layoutIdLookup.put(R.layout.record_type_item, LAYOUT_RECORDTYPEITEM);
    // "recordtype_layout" and "record_type_item" on the line above are separate resources. Each
    // maps to its own code, so the similar names must not be merged.
    layoutIdLookup.put(R.layout.recordtype_layout, LAYOUT_RECORDTYPELAYOUT);
    layoutIdLookup.put(R.layout.remote_dev_channel_layout, LAYOUT_REMOTEDEVCHANNELLAYOUT);
    layoutIdLookup.put(R.layout.remote_setting_activity_deterrence_schedule, LAYOUT_REMOTESETTINGACTIVITYDETERRENCESCHEDULE);
    layoutIdLookup.put(R.layout.remote_setting_activity_region_setting, LAYOUT_REMOTESETTINGACTIVITYREGIONSETTING);
    layoutIdLookup.put(R.layout.remote_setting_activity_sound_detection_schedule, LAYOUT_REMOTESETTINGACTIVITYSOUNDDETECTIONSCHEDULE);
    layoutIdLookup.put(R.layout.remote_setting_activity_system_default, LAYOUT_REMOTESETTINGACTIVITYSYSTEMDEFAULT);
    layoutIdLookup.put(R.layout.remote_setting_activity_user, LAYOUT_REMOTESETTINGACTIVITYUSER);
    layoutIdLookup.put(R.layout.remote_setting_ai_schedules_tab_view, LAYOUT_REMOTESETTINGAISCHEDULESTABVIEW);
    layoutIdLookup.put(R.layout.remote_setting_aty_channel_pir, LAYOUT_REMOTESETTINGATYCHANNELPIR);
    layoutIdLookup.put(R.layout.remote_setting_disarming_fragment, LAYOUT_REMOTESETTINGDISARMINGFRAGMENT);
    layoutIdLookup.put(R.layout.remote_setting_email_schedule_fragment, LAYOUT_REMOTESETTINGEMAILSCHEDULEFRAGMENT);
    layoutIdLookup.put(R.layout.remote_setting_fragment_alarm_schedule, LAYOUT_REMOTESETTINGFRAGMENTALARMSCHEDULE);
    layoutIdLookup.put(R.layout.remote_setting_fragment_auto_reboot, LAYOUT_REMOTESETTINGFRAGMENTAUTOREBOOT);
    layoutIdLookup.put(R.layout.remote_setting_fragment_channel_motion, LAYOUT_REMOTESETTINGFRAGMENTCHANNELMOTION);
    layoutIdLookup.put(R.layout.remote_setting_fragment_common_schedule, LAYOUT_REMOTESETTINGFRAGMENTCOMMONSCHEDULE);
    layoutIdLookup.put(R.layout.remote_setting_fragment_container, LAYOUT_REMOTESETTINGFRAGMENTCONTAINER);
    layoutIdLookup.put(R.layout.remote_setting_fragment_deterrence, LAYOUT_REMOTESETTINGFRAGMENTDETERRENCE);
    layoutIdLookup.put(R.layout.remote_setting_fragment_record_schedule, LAYOUT_REMOTESETTINGFRAGMENTRECORDSCHEDULE);
    layoutIdLookup.put(R.layout.remote_setting_fragment_record_setting, LAYOUT_REMOTESETTINGFRAGMENTRECORDSETTING);
    layoutIdLookup.put(R.layout.remote_setting_fragment_siren, LAYOUT_REMOTESETTINGFRAGMENTSIREN);
    layoutIdLookup.put(R.layout.remote_setting_fragment_siren_schedule, LAYOUT_REMOTESETTINGFRAGMENTSIRENSCHEDULE);
    layoutIdLookup.put(R.layout.remote_setting_fragment_user_list, LAYOUT_REMOTESETTINGFRAGMENTUSERLIST);
    layoutIdLookup.put(R.layout.remote_setting_fragment_user_password, LAYOUT_REMOTESETTINGFRAGMENTUSERPASSWORD);
    layoutIdLookup.put(R.layout.remote_setting_fragment_user_policy, LAYOUT_REMOTESETTINGFRAGMENTUSERPOLICY);
    layoutIdLookup.put(R.layout.remote_setting_layout, LAYOUT_REMOTESETTINGLAYOUT);
    layoutIdLookup.put(R.layout.remote_setting_schedules_tab_view, LAYOUT_REMOTESETTINGSCHEDULESTABVIEW);
    layoutIdLookup.put(R.layout.remote_setting_stream_fragment, LAYOUT_REMOTESETTINGSTREAMFRAGMENT);
    layoutIdLookup.put(R.layout.remote_setting_temperture_area_setting_fragment, LAYOUT_REMOTESETTINGTEMPERTUREAREASETTINGFRAGMENT);
    layoutIdLookup.put(R.layout.remote_setting_videoviewer, LAYOUT_REMOTESETTINGVIDEOVIEWER);
    layoutIdLookup.put(R.layout.remoteplayback_channel_item, LAYOUT_REMOTEPLAYBACKCHANNELITEM);
    layoutIdLookup.put(R.layout.remoteplayback_device_item, LAYOUT_REMOTEPLAYBACKDEVICEITEM);
    layoutIdLookup.put(R.layout.remoteplayback_frag, LAYOUT_REMOTEPLAYBACKFRAG);
    layoutIdLookup.put(R.layout.remoteplayback_frag_land, LAYOUT_REMOTEPLAYBACKFRAGLAND);
    layoutIdLookup.put(R.layout.remoteplaybackvideoviewer, LAYOUT_REMOTEPLAYBACKVIDEOVIEWER);
    layoutIdLookup.put(R.layout.remotesetting_device_item, LAYOUT_REMOTESETTINGDEVICEITEM);
    layoutIdLookup.put(R.layout.rv_item_check, LAYOUT_RVITEMCHECK);
    layoutIdLookup.put(R.layout.rv_item_saveswitch, LAYOUT_RVITEMSAVESWITCH);
    layoutIdLookup.put(R.layout.rv_item_selection, LAYOUT_RVITEMSELECTION);
    layoutIdLookup.put(R.layout.server_list_frag, LAYOUT_SERVERLISTFRAG);
    layoutIdLookup.put(R.layout.set_all_stream, LAYOUT_SETALLSTREAM);
    layoutIdLookup.put(R.layout.snapshotdisplay, LAYOUT_SNAPSHOTDISPLAY);
    layoutIdLookup.put(R.layout.stream_type, LAYOUT_STREAMTYPE);
    layoutIdLookup.put(R.layout.talk_view, LAYOUT_TALKVIEW);
    layoutIdLookup.put(R.layout.thumbnail_item, LAYOUT_THUMBNAILITEM);
    layoutIdLookup.put(R.layout.thumbnail_layout, LAYOUT_THUMBNAILLAYOUT);
    layoutIdLookup.put(R.layout.toolbar_layout, LAYOUT_TOOLBARLAYOUT);
    layoutIdLookup.put(R.layout.toolbar_layout_cast, LAYOUT_TOOLBARLAYOUTCAST);
    layoutIdLookup.put(R.layout.toolbar_layout_channel_pair, LAYOUT_TOOLBARLAYOUTCHANNELPAIR);
    layoutIdLookup.put(R.layout.toolbar_layout_playback, LAYOUT_TOOLBARLAYOUTPLAYBACK);
    layoutIdLookup.put(R.layout.toolbar_layout_wireless_channel_switch, LAYOUT_TOOLBARLAYOUTWIRELESSCHANNELSWITCH);
    layoutIdLookup.put(R.layout.usbbackup_layout, LAYOUT_USBBACKUPLAYOUT);
    layoutIdLookup.put(R.layout.usbbackup_update_layout, LAYOUT_USBBACKUPUPDATELAYOUT);
    layoutIdLookup.put(R.layout.videoview_item, LAYOUT_VIDEOVIEWITEM);
    layoutIdLookup.put(R.layout.view_faceintelligence, LAYOUT_VIEWFACEINTELLIGENCE);
    // This is the last put and uses the highest code. Every constant from 1 to 301 has been stored
    // once by this point, so the table holds exactly as many entries as its initial capacity.
    layoutIdLookup.put(R.layout.voice_prompts_activity, LAYOUT_VOICEPROMPTSACTIVITY);
  }
}
