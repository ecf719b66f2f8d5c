/*
 * Resolves Android data-binding requests for the app's layouts in two directions. getDataBinder
 * turns a layout resource id into a positive code through layoutIdLookup and requires a tag on the
 * root view. It then passes the code to one of eight internalGetViewDataBinding methods, chosen by
 * (code - 1) / 50. That method compares the tag with the layout's "layout/<name>_0" string and
 * either constructs the matching binding class or throws IllegalArgumentException. getLayoutId
 * goes from a tag back to a resource id through LayoutIdHolder, and convertBrIdToString names
 * binding variables through KeyNameMap; all three tables are filled in static initializers and
 * afterwards only read.
 */
package com.dallatia.camviewplus;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.databinding.ActivityAlarmIoBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityAlbumfileBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityAreaSettingBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityCardModifyPswBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityCommonScheduleBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityDateTimeBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityGeneralBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityHelpBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityOnlineDeviceBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityParameterCopyBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityPlaybackSettingBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityPolicyconfigsselectedBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityPushsubscriptionBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityRecordPlayBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityRecordPlayLandBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityRemotePlayBindingImpl;
import com.dallatia.camviewplus.databinding.RecordTypeItemBindingImpl;
import com.dallatia.camviewplus.databinding.ThumbnailListItemBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutWirelessChannelSwitchLevel0BindingImpl;
import com.dallatia.camviewplus.databinding.LayoutWirelessChannelSwitchLevel1BindingImpl;
import com.dallatia.camviewplus.databinding.LayoutRemoteItemTwoButtonBinding;
import com.dallatia.camviewplus.databinding.ActivityRemoteSettingAiVideoViewBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityShowQrBindingImpl;
import com.dallatia.camviewplus.databinding.ActivitySmarthomeContentBindingImpl;
import com.dallatia.camviewplus.databinding.ActivitySmarthomeOptionBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityVideoCoverBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityVideoCoverSetViewBindingImpl;
import com.dallatia.camviewplus.databinding.DevChannelLayoutBindingImpl;
import com.dallatia.camviewplus.databinding.DeviceAddActBindingImpl;
import com.dallatia.camviewplus.databinding.DeviceAudioSettingActivityBindingImpl;
import com.dallatia.camviewplus.databinding.DeviceListItemBindingImpl;
import com.dallatia.camviewplus.databinding.DeviceModifyPswBindingImpl;
import com.dallatia.camviewplus.databinding.DialogHddProcessBindingImpl;
import com.dallatia.camviewplus.databinding.FileFragBindingImpl;
import com.dallatia.camviewplus.databinding.FileGridItemBindingImpl;
import com.dallatia.camviewplus.databinding.FlingDeviceItemBindingImpl;
import com.dallatia.camviewplus.databinding.FlingDeviceViewBindingImpl;
import com.dallatia.camviewplus.databinding.FragmentAiAddFaceBindingImpl;
import com.dallatia.camviewplus.databinding.FragmentAiAddLicensePlateBindingImpl;
import com.dallatia.camviewplus.databinding.FragmentAiAlarmSettingBindingImpl;
import com.dallatia.camviewplus.databinding.FragmentAiEventDetailBindingImpl;
import com.dallatia.camviewplus.databinding.FragmentAiEventListBindingImpl;
import com.dallatia.camviewplus.databinding.FragmentAiEventSearchBindingImpl;
import com.dallatia.camviewplus.databinding.FragmentAiScheduleBindingImpl;
import com.dallatia.camviewplus.databinding.FragmentAiSetup1BindingImpl;
import com.dallatia.camviewplus.databinding.FragmentAiSetup2BindingImpl;
import com.dallatia.camviewplus.databinding.FragmentDateTimeBindingImpl;
import com.dallatia.camviewplus.databinding.FragmentDeviceUpgradeBindingImpl;
import com.dallatia.camviewplus.databinding.FragmentEmailBindingImpl;
import com.dallatia.camviewplus.databinding.FragmentGeneralBindingImpl;
import com.dallatia.camviewplus.databinding.FragmentIntelligentScheduleBindingImpl;
import com.dallatia.camviewplus.databinding.FragmentIpcUpgradeBindingImpl;
import com.dallatia.camviewplus.databinding.FragmentLicensePlateBindingImpl;
import com.dallatia.camviewplus.databinding.FragmentMeasurementBindingImpl;
import com.dallatia.camviewplus.databinding.FragmentNetworkBindingImpl;
import com.dallatia.camviewplus.databinding.FragmentPortBindingImpl;
import com.dallatia.camviewplus.databinding.FragmentPppoeBindingImpl;
import com.dallatia.camviewplus.databinding.FragmentSettingContentsBindingImpl;
import com.dallatia.camviewplus.databinding.FragmentSettingSubContentsBindingImpl;
import com.dallatia.camviewplus.databinding.FragmentSoundDetectionBindingImpl;
import com.dallatia.camviewplus.databinding.FragmentVideoCoverBindingImpl;
import com.dallatia.camviewplus.databinding.FragmentWirelessBindingImpl;
import com.dallatia.camviewplus.databinding.HelpFragBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutNotificationsettingBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutPagerThumbnailsBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutPairChannelLevel0BindingImpl;
import com.dallatia.camviewplus.databinding.LayoutPairChannelLevel1BindingImpl;
import com.dallatia.camviewplus.databinding.LayoutRecordTypeItemBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutRecordTypeItemHeaderBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutRemoteItemAiEventBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutRemoteItemButtonBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutRemoteItemCheckBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutRemoteItemCheckboxTextBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutRemoteItemDateTimeTextBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutRemoteItemEditBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutRemoteItemEditDoubleBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutRemoteItemEditTimeBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutRemoteItemEditTipsBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutRemoteItemIpcUpgradeBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutRemoteItemMultipleChoiceCheckboxItemBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutRemoteItemNotClickableButtonBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutRemoteItemPasswordBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutRemoteItemPasswordStrengthBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutRemoteItemPasswordWithTipBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutRemoteItemRecordChannelBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutRemoteItemRvCheckBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutRemoteItemSeekbarBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutRemoteItemSelectRoundBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutRemoteItemSkipBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutRemoteItemSpinnerBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutRemoteItemSubSettingBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutRemoteItemSwitchBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutRemoteItemTextBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutRemoteItemTextThreeSpinnerBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutRemoteItemTimeTextBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutRemoteItemPolicyChannelBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutRemoteItemPolicyRvItemBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutRemoteItemUserBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutRemoteTitleBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutSplitBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutSubSettingItemBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutSubSettingItemHeaderBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutSwitchtype1BindingImpl;
import com.dallatia.camviewplus.databinding.LayoutTimeHmsBindingImpl;
import com.dallatia.camviewplus.databinding.LiveDeviceItemBindingImpl;
import com.dallatia.camviewplus.databinding.LiveEditGroupBindingImpl;
import com.dallatia.camviewplus.databinding.LiveFragBindingImpl;
import com.dallatia.camviewplus.databinding.LiveFragLandBindingImpl;
import com.dallatia.camviewplus.databinding.LivePtzToolBindingImpl;
import com.dallatia.camviewplus.databinding.LivePtzToolBindingLdrtlImpl;
import com.dallatia.camviewplus.databinding.LiveToolLandNavBindingImpl;
import com.dallatia.camviewplus.databinding.LivevideoviewerBindingImpl;
import com.dallatia.camviewplus.databinding.LocalFragBindingImpl;
import com.dallatia.camviewplus.databinding.NotificationAlarmTypeItemBindingImpl;
import com.dallatia.camviewplus.databinding.NotificationAlarmTypeLayoutBindingImpl;
import com.dallatia.camviewplus.databinding.NotificationCalendarLayoutBindingImpl;
import com.dallatia.camviewplus.databinding.NotificationChannelItemBindingImpl;
import com.dallatia.camviewplus.databinding.NotificationDevChannelLayoutBindingImpl;
import com.dallatia.camviewplus.databinding.NotificationDeviceItemBindingImpl;
import com.dallatia.camviewplus.databinding.NotificationFragBindingImpl;
import com.dallatia.camviewplus.databinding.NotificationTabItemBindingImpl;
import com.dallatia.camviewplus.databinding.NotificationTopNavigationBindingImpl;
import com.dallatia.camviewplus.databinding.RecordPlayVideoviewerBindingImpl;
import com.dallatia.camviewplus.databinding.RecordtypeLayoutBindingImpl;
import com.dallatia.camviewplus.databinding.RemoteDevChannelLayoutBindingImpl;
import com.dallatia.camviewplus.databinding.RemoteSettingEmailScheduleFragmentBindingImpl;
import com.dallatia.camviewplus.databinding.RemoteSettingFragmentAlarmScheduleBindingImpl;
import com.dallatia.camviewplus.databinding.RemoteSettingFragmentAutoRebootBindingImpl;
import com.dallatia.camviewplus.databinding.RemoteSettingFragmentChannelMotionBindingImpl;
import com.dallatia.camviewplus.databinding.RemoteSettingFragmentCommonScheduleBindingImpl;
import com.dallatia.camviewplus.databinding.RemoteSettingFragmentDeterrenceBindingImpl;
import com.dallatia.camviewplus.databinding.RemoteSettingFragmentRecordScheduleBindingImpl;
import com.dallatia.camviewplus.databinding.RemoteSettingFragmentRecordSettingBindingImpl;
import com.dallatia.camviewplus.databinding.RemoteSettingFragmentSirenBindingImpl;
import com.dallatia.camviewplus.databinding.RemoteSettingFragmentSirenScheduleBindingImpl;
import com.dallatia.camviewplus.databinding.RemoteSettingLayoutBindingImpl;
import com.dallatia.camviewplus.databinding.RemoteSettingSchedulesTabViewBindingImpl;
import com.dallatia.camviewplus.databinding.RemoteSettingStreamFragmentBindingImpl;
import com.dallatia.camviewplus.databinding.RemoteSettingTempertureAreaSettingFragmentBindingImpl;
import com.dallatia.camviewplus.databinding.RemoteSettingVideoviewerBindingImpl;
import com.dallatia.camviewplus.databinding.RemoteplaybackFragBindingImpl;
import com.dallatia.camviewplus.databinding.RemoteplaybackFragLandBindingImpl;
import com.dallatia.camviewplus.databinding.RemotesettingDeviceItemBindingImpl;
import com.dallatia.camviewplus.databinding.RvItemCheckBindingImpl;
import com.dallatia.camviewplus.databinding.RvItemSaveswitchBindingImpl;
import com.dallatia.camviewplus.databinding.ServerListFragBindingImpl;
import com.dallatia.camviewplus.databinding.SetAllStreamBindingImpl;
import com.dallatia.camviewplus.databinding.SnapshotdisplayBindingImpl;
import com.dallatia.camviewplus.databinding.StreamTypeBindingImpl;
import com.dallatia.camviewplus.databinding.ItemPtzPresetBindingImpl;
import com.dallatia.camviewplus.databinding.OnlineItemBindingImpl;
import com.dallatia.camviewplus.databinding.TalkViewBindingImpl;
import com.dallatia.camviewplus.databinding.ToolbarLayoutBindingImpl;
import com.dallatia.camviewplus.databinding.ToolbarLayoutCastBindingImpl;
import com.dallatia.camviewplus.databinding.ToolbarLayoutPlaybackBindingImpl;
import com.dallatia.camviewplus.databinding.ViewFaceintelligenceBindingImpl;
import com.dallatia.camviewplus.databinding.VoicePromptsActivityBindingImpl;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.FaceInfoModifyBindingImpl;
import com.dallatia.camviewplus.remotesetting.nat.sub.system.user.UserPasswordFragmentBindingImpl;
import com.dallatia.camviewplus.remotesetting.nat.sub.system.user.UserPolicyFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps each data-binding layout of the app to its binding class: layoutIdLookup turns a layout
 * resource id into the layout's code (1 to 301), the internalGetViewDataBinding methods build the
 * binding of a code once the root tag confirms the layout, and the holders at the end map root tags
 * to layouts and BR ids to variable names. Only the layouts whose binding classes are in the source
 * tree are listed; the codes keep their numbers, so there are gaps.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_BASE_ID = 1;

  // Maps layout resource IDs to the integer codes used by this mapper.
  private static final SparseIntArray layoutIdLookup = new SparseIntArray(302);

  /**
   * Codes are private to this class: they are the values stored in layoutIdLookup and the case
   * labels of the internalGetViewDataBinding switches, and nothing outside reads them. A code must
   * be positive, because a resource id with no entry reads back from layoutIdLookup as 0, and
   * getDataBinder treats anything not above 0 as unhandled. The code also chooses the group method
   * that holds its case: 10 gives (10 - 1) / 50 = 0, so the case for activity_alarm_io sits in
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYALARMIO = 10;

  /**
   * Constant names are the layout file name upper-cased, with the underscores removed and LAYOUT_
   * in front: activity_albumfile becomes LAYOUT_ACTIVITYALBUMFILE. LAYOUT_LAYOUTJSONPUSHLEVEL
   * differs, since it covers three jsonpush layouts and leaves out their level digit. The name
   * plays no part at runtime; only the number is stored and matched.
   */
  private static final int LAYOUT_ACTIVITYALBUMFILE = 11;

  private static final int LAYOUT_ACTIVITYAREASETTING = 12;

  private static final int LAYOUT_ACTIVITYCARDMODIFYPSW = 13;

  /**
   * Gaps between codes, such as 14 and 15 between 13 and 16 here, have no effect at runtime: the
   * switches match exact values, and layoutIdLookup holds only the pairs that are put. A new
   * layout can take any free positive code. The same constant must be used in its put and its case
   * label, and the case must be written in the group method that (code - 1) / 50 selects for that
   * value.
   */
  private static final int LAYOUT_ACTIVITYCOMMONSCHEDULE = 16;

  private static final int LAYOUT_ACTIVITYDATETIME = 17;

  /**
   * activity_general (29) and fragment_general (114) are two separate layouts with separate codes,
   * tags and binding classes. They are handled in internalGetViewDataBinding0 and
   * internalGetViewDataBinding2, because (29 - 1) / 50 = 0 and (114 - 1) / 50 = 2. The same split
   * applies to activity_date_time (17) and fragment_date_time (108).
   */
  private static final int LAYOUT_ACTIVITYGENERAL = 29;

  private static final int LAYOUT_ACTIVITYHELP = 30;

  private static final int LAYOUT_ACTIVITYONLINEDEVICE = 36;

  private static final int LAYOUT_ACTIVITYPARAMETERCOPY = 38;

  private static final int LAYOUT_ACTIVITYPLAYBACKSETTING = 39;

  private static final int LAYOUT_ACTIVITYPOLICYCONFIGSSELECTED = 40;

  private static final int LAYOUT_ACTIVITYPUSHSUBSCRIPTION = 41;

  private static final int LAYOUT_ACTIVITYRECORDPLAY = 42;

  /**
   * activity_record_play and activity_record_play_land are two resource names, not one resource in
   * two folders. Each therefore has its own code (42 and 43), its own lookup entry, its own tag
   * and its own binding class. live_ptz_tool is the contrasting case: its layout and layout-ldrtl
   * versions share one resource id and one code, and only the tag separates them.
   */
  private static final int LAYOUT_ACTIVITYRECORDPLAYLAND = 43;

  private static final int LAYOUT_ACTIVITYREMOTEPLAY = 44;

  /**
   * 46 is the highest code used in group 0, which spans 1 to 50: (46 - 1) / 50 = 0. The boundary
   * at 50 is inclusive, since (50 - 1) / 50 = 0 as well, while 51 gives 1. A new code from 47 to
   * 50 would therefore need its case in internalGetViewDataBinding0, not in the next method.
   */
  private static final int LAYOUT_ACTIVITYREMOTESETTINGAIVIDEOVIEW = 46;

  /**
   * 68 is the lowest code used in group 1, which spans 51 to 100: (68 - 1) / 50 = 1. Its case is
   * therefore the first one in internalGetViewDataBinding1, even though the constant directly
   * follows 46 in this list.
   */
  private static final int LAYOUT_ACTIVITYSHOWQR = 68;

  private static final int LAYOUT_ACTIVITYSMARTHOMECONTENT = 70;

  private static final int LAYOUT_ACTIVITYSMARTHOMEOPTION = 72;

  private static final int LAYOUT_ACTIVITYVIDEOCOVER = 77;

  private static final int LAYOUT_ACTIVITYVIDEOCOVERSETVIEW = 78;

  private static final int LAYOUT_DEVCHANNELLAYOUT = 85;

  private static final int LAYOUT_DEVICEADDACT = 86;

  private static final int LAYOUT_DEVICEAUDIOSETTINGACTIVITY = 87;

  private static final int LAYOUT_DEVICELISTITEM = 88;

  private static final int LAYOUT_DEVICEMODIFYPSW = 89;

  private static final int LAYOUT_DIALOGHDDPROCESS = 90;

  private static final int LAYOUT_FILEFRAG = 91;

  private static final int LAYOUT_FILEGRIDITEM = 92;

  private static final int LAYOUT_FLINGDEVICEITEM = 95;

  private static final int LAYOUT_FLINGDEVICEVIEW = 96;

  private static final int LAYOUT_FRAGMENTAIADDFACE = 97;

  private static final int LAYOUT_FRAGMENTAIADDLICENSEPLATE = 98;

  private static final int LAYOUT_FRAGMENTAIALARMSETTING = 99;

  /**
   * 100 still belongs to group 1: (100 - 1) / 50 = 99 / 50 = 1 under integer division. That is why
   * its case is the last one in internalGetViewDataBinding1, and why 101 below starts
   * internalGetViewDataBinding2. Moving the case for this layout into the next method would still
   * compile, but getDataBinder would then return null for it.
   */
  private static final int LAYOUT_FRAGMENTAIEVENTDETAIL = 100;

  /**
   * (101 - 1) / 50 = 2, so this is the first code routed to internalGetViewDataBinding2. Its
   * neighbour fragment_ai_event_detail (100) stays in internalGetViewDataBinding1, so two AI event
   * layouts with adjacent constants are handled in different methods.
   */
  private static final int LAYOUT_FRAGMENTAIEVENTLIST = 101;

  private static final int LAYOUT_FRAGMENTAIEVENTSEARCH = 102;

  private static final int LAYOUT_FRAGMENTAISCHEDULE = 103;

  private static final int LAYOUT_FRAGMENTAISETUP1 = 104;

  private static final int LAYOUT_FRAGMENTAISETUP2 = 105;

  private static final int LAYOUT_FRAGMENTDATETIME = 108;

  private static final int LAYOUT_FRAGMENTDEVICEUPGRADE = 109;

  private static final int LAYOUT_FRAGMENTEMAIL = 110;

  /**
   * Code 113 stands for the layout fragment_faceinfomodify, but the case that handles it builds
   * FaceInfoModifyBindingImpl. That class is imported from the faceintelligence.editgroupinfo
   * package, not the databinding package that most binding classes come from. The constant follows
   * the layout file name, so searching for the binding class by this constant's name finds
   * nothing. (113 - 1) / 50 = 2 puts its case in internalGetViewDataBinding2.
   */
  private static final int LAYOUT_FRAGMENTFACEINFOMODIFY = 113;

  private static final int LAYOUT_FRAGMENTGENERAL = 114;

  private static final int LAYOUT_FRAGMENTINTELLIGENTSCHEDULE = 117;

  private static final int LAYOUT_FRAGMENTIPCUPGRADE = 118;

  private static final int LAYOUT_FRAGMENTLICENSEPLATE = 119;

  private static final int LAYOUT_FRAGMENTMEASUREMENT = 121;

  private static final int LAYOUT_FRAGMENTNETWORK = 122;

  private static final int LAYOUT_FRAGMENTPORT = 123;

  private static final int LAYOUT_FRAGMENTPPPOE = 124;

  private static final int LAYOUT_FRAGMENTSETTINGCONTENTS = 125;

  private static final int LAYOUT_FRAGMENTSETTINGSUBCONTENTS = 126;

  private static final int LAYOUT_FRAGMENTSOUNDDETECTION = 127;

  private static final int LAYOUT_FRAGMENTVIDEOCOVER = 128;

  private static final int LAYOUT_FRAGMENTWIRELESS = 129;

  /**
   * 133 is the highest code used in group 2: (133 - 1) / 50 = 2. Codes 134 to 150 are free, and a
   * layout given one of them would join internalGetViewDataBinding2; the next constant, 169,
   * already belongs to group 3.
   */
  private static final int LAYOUT_HELPFRAG = 133;

  /**
   * 169 opens group 3, codes 151 to 200: (169 - 1) / 50 = 3. Every constant from here down to 200
   * has its case in internalGetViewDataBinding3.
   */
  private static final int LAYOUT_LAYOUTNOTIFICATIONSETTING = 169;

  private static final int LAYOUT_LAYOUTPAGERTHUMBNAILS = 170;

  /**
   * Pair channel levels 0 and 1 are separate resources with consecutive codes 171 and 172,
   * separate tags and separate binding classes, both in group 3. The jsonpush levels are the
   * contrasting case: they share code 386 and one binding class.
   */
  private static final int LAYOUT_LAYOUTPAIRCHANNELLEVEL0 = 171;

  private static final int LAYOUT_LAYOUTPAIRCHANNELLEVEL1 = 172;

  private static final int LAYOUT_LAYOUTRECORDTYPEITEM = 173;

  private static final int LAYOUT_LAYOUTRECORDTYPEITEMHEADER = 174;

  private static final int LAYOUT_LAYOUTREMOTEITEMAIEVENT = 175;

  private static final int LAYOUT_LAYOUTREMOTEITEMBUTTON = 176;

  private static final int LAYOUT_LAYOUTREMOTEITEMCHECK = 177;

  private static final int LAYOUT_LAYOUTREMOTEITEMCHECKBOXTEXT = 178;

  private static final int LAYOUT_LAYOUTREMOTEITEMDATETIMETEXT = 179;

  private static final int LAYOUT_LAYOUTREMOTEITEMEDITDOUBLE = 182;

  private static final int LAYOUT_LAYOUTREMOTEITEMEDITTIME = 183;

  private static final int LAYOUT_LAYOUTREMOTEITEMEDITTIPS = 184;

  private static final int LAYOUT_LAYOUTREMOTEITEMIPCUPGRADE = 185;

  private static final int LAYOUT_LAYOUTREMOTEITEMMULTIPLECHOICECHECKBOXITEM = 186;

  private static final int LAYOUT_LAYOUTREMOTEITEMNOTCLICKABLEBUTTON = 187;

  private static final int LAYOUT_LAYOUTREMOTEITEMPASSWORD = 188;

  private static final int LAYOUT_LAYOUTREMOTEITEMPASSWORDSTRENGTH = 189;

  private static final int LAYOUT_LAYOUTREMOTEITEMPASSWORDWITHTIP = 190;

  private static final int LAYOUT_LAYOUTREMOTEITEMPOLICYRVITEM = 192;

  private static final int LAYOUT_LAYOUTREMOTEITEMRECORDCHANNEL = 195;

  private static final int LAYOUT_LAYOUTREMOTEITEMRVCHECK = 196;

  private static final int LAYOUT_LAYOUTREMOTEITEMSEEKBAR = 197;

  private static final int LAYOUT_LAYOUTREMOTEITEMSELECTROUND = 198;

  private static final int LAYOUT_LAYOUTREMOTEITEMSKIP = 199;

  /**
   * (200 - 1) / 50 = 3, so 200 is the last code group 3 can hold, and its case closes
   * internalGetViewDataBinding3. The next constant, 201, gives (201 - 1) / 50 = 4 and opens
   * internalGetViewDataBinding4, so these two neighbours sit in different methods.
   */
  private static final int LAYOUT_LAYOUTREMOTEITEMSPINNER = 200;

  /**
   * (201 - 1) / 50 = 4, so 201 opens group 4, codes 201 to 250. The layout_remote_item_* rows are
   * thus spread over four group methods: most of them in groups 3 and 4, the plain edit row (305)
   * in group 6 and the two-button row (380) in group 7. A search for one of these rows has to
   * cover all four switches.
   */
  private static final int LAYOUT_LAYOUTREMOTEITEMSUBSETTING = 201;

  private static final int LAYOUT_LAYOUTREMOTEITEMSWITCH = 202;

  private static final int LAYOUT_LAYOUTREMOTEITEMTEXT = 203;

  private static final int LAYOUT_LAYOUTREMOTEITEMTEXTTHREESPINNER = 204;

  private static final int LAYOUT_LAYOUTREMOTEITEMTIMETEXT = 205;

  private static final int LAYOUT_LAYOUTREMOTEITEMPOLICYCHANNEL = 206;

  private static final int LAYOUT_LAYOUTREMOTEITEMUSER = 207;

  private static final int LAYOUT_LAYOUTREMOTETITLE = 208;

  private static final int LAYOUT_LAYOUTSPLIT = 211;

  private static final int LAYOUT_LAYOUTSUBSETTINGITEM = 212;

  private static final int LAYOUT_LAYOUTSUBSETTINGITEMHEADER = 213;

  private static final int LAYOUT_LAYOUTSWITCHTYPE1 = 214;

  private static final int LAYOUT_LAYOUTTIMEHMS = 216;

  private static final int LAYOUT_LIVEDEVICEITEM = 225;

  private static final int LAYOUT_LIVEEDITGROUP = 226;

  private static final int LAYOUT_LIVEFRAG = 227;

  /**
   * live_frag and live_frag_land are two resource names, with codes 227 and 228 and two binding
   * classes. remoteplayback_frag and remoteplayback_frag_land (278, 279) follow the same pattern
   * in group 5, while activity_record_play_land sits in group 0 with 43.
   */
  private static final int LAYOUT_LIVEFRAGLAND = 228;

  /**
   * One code serves two binding classes. layoutIdLookup has a single entry for live_ptz_tool. The
   * case in internalGetViewDataBinding4 chooses LivePtzToolBindingLdrtlImpl or
   * LivePtzToolBindingImpl by the root tag, which names either the layout-ldrtl folder or the
   * plain layout folder. (229 - 1) / 50 = 4 places that case in group 4.
   */
  private static final int LAYOUT_LIVEPTZTOOL = 229;

  private static final int LAYOUT_LIVETOOLLANDNAV = 230;

  private static final int LAYOUT_LIVEVIDEOVIEWER = 231;

  private static final int LAYOUT_LOCALFRAG = 232;

  private static final int LAYOUT_NOTIFICATIONALARMTYPEITEM = 235;

  private static final int LAYOUT_NOTIFICATIONALARMTYPELAYOUT = 236;

  private static final int LAYOUT_NOTIFICATIONCALENDARLAYOUT = 237;

  private static final int LAYOUT_NOTIFICATIONCHANNELITEM = 238;

  private static final int LAYOUT_NOTIFICATIONDEVCHANNELLAYOUT = 239;

  private static final int LAYOUT_NOTIFICATIONDEVICEITEM = 240;

  private static final int LAYOUT_NOTIFICATIONFRAG = 241;

  private static final int LAYOUT_NOTIFICATIONTABITEM = 242;

  private static final int LAYOUT_NOTIFICATIONTOPNAVIGATION = 243;

  private static final int LAYOUT_RECORDPLAYVIDEOVIEWER = 245;

  /**
   * recordtype_layout (247), layout_record_type_item (173) and record_type_item (310) are three
   * resources with three codes and three binding classes, handled in groups 4, 3 and 6. Giving two
   * of them one code would send both to a single case. The tag check there would accept only one
   * of them and throw IllegalArgumentException for the other.
   */
  private static final int LAYOUT_RECORDTYPELAYOUT = 247;

  private static final int LAYOUT_REMOTEDEVCHANNELLAYOUT = 248;

  private static final int LAYOUT_REMOTESETTINGEMAILSCHEDULEFRAGMENT = 257;

  private static final int LAYOUT_REMOTESETTINGFRAGMENTALARMSCHEDULE = 258;

  private static final int LAYOUT_REMOTESETTINGFRAGMENTAUTOREBOOT = 259;

  private static final int LAYOUT_REMOTESETTINGFRAGMENTCHANNELMOTION = 260;

  private static final int LAYOUT_REMOTESETTINGFRAGMENTCOMMONSCHEDULE = 261;

  private static final int LAYOUT_REMOTESETTINGFRAGMENTDETERRENCE = 263;

  private static final int LAYOUT_REMOTESETTINGFRAGMENTRECORDSCHEDULE = 264;

  private static final int LAYOUT_REMOTESETTINGFRAGMENTRECORDSETTING = 265;

  private static final int LAYOUT_REMOTESETTINGFRAGMENTSIREN = 266;

  private static final int LAYOUT_REMOTESETTINGFRAGMENTSIRENSCHEDULE = 267;

  /**
   * This code and 270 below are handled by classes from the remotesetting.nat.sub.system.user
   * package, UserPasswordFragmentBindingImpl and UserPolicyFragmentBindingImpl. Their names drop
   * the remote_setting_fragment prefix of their layouts. (269 - 1) / 50 = 5, so both cases are in
   * internalGetViewDataBinding5.
   */
  private static final int LAYOUT_REMOTESETTINGFRAGMENTUSERPASSWORD = 269;

  private static final int LAYOUT_REMOTESETTINGFRAGMENTUSERPOLICY = 270;

  private static final int LAYOUT_REMOTESETTINGLAYOUT = 271;

  private static final int LAYOUT_REMOTESETTINGSCHEDULESTABVIEW = 272;

  private static final int LAYOUT_REMOTESETTINGSTREAMFRAGMENT = 273;

  private static final int LAYOUT_REMOTESETTINGTEMPERTUREAREASETTINGFRAGMENT = 274;

  private static final int LAYOUT_REMOTESETTINGVIDEOVIEWER = 275;

  private static final int LAYOUT_REMOTEPLAYBACKFRAG = 278;

  private static final int LAYOUT_REMOTEPLAYBACKFRAGLAND = 279;

  /**
   * remotesetting_device_item has no underscore between remote and setting, unlike the
   * remote_setting_* layouts around it. Its tag literal in internalGetViewDataBinding5 and its
   * LAYOUT_IDS key keep that spelling, so a tag written with the extra underscore would fail the
   * check.
   */
  private static final int LAYOUT_REMOTESETTINGDEVICEITEM = 281;

  private static final int LAYOUT_RVITEMCHECK = 282;

  private static final int LAYOUT_RVITEMSAVESWITCH = 283;

  private static final int LAYOUT_SERVERLISTFRAG = 285;

  private static final int LAYOUT_SETALLSTREAM = 286;

  private static final int LAYOUT_SNAPSHOTDISPLAY = 287;

  private static final int LAYOUT_STREAMTYPE = 288;

  private static final int LAYOUT_TALKVIEW = 289;

  private static final int LAYOUT_TOOLBARLAYOUT = 292;

  private static final int LAYOUT_TOOLBARLAYOUTCAST = 293;

  private static final int LAYOUT_TOOLBARLAYOUTPLAYBACK = 295;

  /**
   * (300 - 1) / 50 = 5, so 300 is the last code group 5 can hold, and its case ends
   * internalGetViewDataBinding5. 301, the next constant, gives 6 and begins
   * internalGetViewDataBinding6.
   */
  private static final int LAYOUT_VIEWFACEINTELLIGENCE = 300;

  /**
   * This is the highest code. The capacity passed to the SparseIntArray above covers every code
   * up to this value.
   */
  private static final int LAYOUT_VOICEPROMPTSACTIVITY = 301;

  /** Added after the others: the preset row of the PTZ panel. */
  private static final int LAYOUT_ITEMPTZPRESET = 302;

  /**
   * Codes 301 to 350 form group 6. Every constant from 301 to 324 in this block lands there, for
   * example (324 - 1) / 50 = 6, so their cases belong in internalGetViewDataBinding6 wherever they
   * appear in this list. Codes 307 to 309 and 312 to 319 are unused.
   */
  private static final int LAYOUT_LAYOUTLEVEL0 = 303;

  private static final int LAYOUT_LAYOUTLEVEL1 = 304;
  /**
   * layout_remote_item_edit takes 305, far from the 182 to 184 of its edit_double, edit_time and
   * edit_tips neighbours. (305 - 1) / 50 = 6 sends it to internalGetViewDataBinding6, while they
   * stay in internalGetViewDataBinding3, so searching the group 3 switch for this row finds
   * nothing.
   */
  private static final int LAYOUT_LAYOUTREMOTEITEMEDIT = 305;
  /** Added after the others: a row of the LAN search. */
  private static final int LAYOUT_ONLINEITEM = 306;

  private static final int LAYOUT_RECORDTYPEITEM = 310;

  private static final int LAYOUT_THUMBNAILLISTITEM = 311;

  /** The live view's group row and the group editor's channel row. */
  private static final int LAYOUT_LIVEGROUPCHANNELITEM = 320;

  private static final int LAYOUT_LIVEEDITGROUPCHANNELITEM = 321;

  /** A cruise of the PTZ panel. */
  private static final int LAYOUT_ITEMPTZCURISE = 322;

  /** A device row of the live view's group editor. */
  private static final int LAYOUT_LIVEEDITGROUPDEVICEITEM = 323;

  /** A channel row of the live view's device list. */
  private static final int LAYOUT_LIVECHANNELITEM = 324;
  /**
   * 370 opens group 7, codes 351 to 400: (370 - 1) / 50 = 7. The constants from here to the end,
   * 370 to 400, all have their cases in internalGetViewDataBinding7, the last group getDataBinder
   * dispatches to. A code of 401 or more would give 8, for which getDataBinder has no case. Such a
   * code would make getDataBinder return null until a new group method and a case 8 exist.
   */
  private static final int LAYOUT_LAYOUTWIRELESSCHANNELSWITCHLEVEL0 = 370;

  private static final int LAYOUT_LAYOUTWIRELESSCHANNELSWITCHLEVEL1 = 371;

  /**
   * The case for 380 constructs LayoutRemoteItemTwoButtonBinding with (component, view); it is the
   * one case whose class name lacks the Impl ending. Renaming that class or changing its
   * constructor means editing that case in internalGetViewDataBinding7 as well as the import.
   */
  private static final int LAYOUT_LAYOUTREMOTEITEMTWOBUTTON = 380;

  /** The playback list's device and channel rows, and the files page's list row. */
  private static final int LAYOUT_PLAYBACKDEVICEITEM = 390;

  private static final int LAYOUT_PLAYBACKCHANNELITEM = 391;

  private static final int LAYOUT_FILELISTITEM = 392;
  /** The rows of the face-intelligence lists. */
  private static final int LAYOUT_LAYOUTSELECTIONITEM = 393;
  /**
   * Codes 393 to 398 are consecutive here, and each gives (code - 1) / 50 = 7, for example (394 -
   * 1) / 50 = 7. All six cases therefore sit in internalGetViewDataBinding7, beside 390 to 392.
   */
  private static final int LAYOUT_LAYOUTFACELISTITEM = 394;
  private static final int LAYOUT_LAYOUTFACEGROUPSELECTIONITEM = 395;
  private static final int LAYOUT_LAYOUTTEXTVIEWTYPE1 = 396;
  /**
   * layout_edittexttype1 (397) and layout_edittexttype2 (400) are separate layouts with separate
   * tags and binding classes. Both land in group 7, and 400 is the very last code that group can
   * hold.
   */
  private static final int LAYOUT_LAYOUTEDITTEXTTYPE1 = 397;
  /**
   * The constants 385, 386 and 400 after this line are declared out of numeric order, which has no
   * effect; only their values count. Each gives (code - 1) / 50 = 7, for example (400 - 1) / 50 =
   * 7 under integer division, so all three are cases of internalGetViewDataBinding7.
   */
  private static final int LAYOUT_LAYOUTFACEINTELLIGENCE = 398;
  /** The search by picture's picture row. */
  private static final int LAYOUT_LAYOUTFACETHUMBNAILSITEM = 385;
  /** The face editor's remark row. */
  private static final int LAYOUT_LAYOUTEDITTEXTTYPE2 = 400;
  /** The push subscription tree's rows, all three levels with one binding. */
  private static final int LAYOUT_LAYOUTJSONPUSHLEVEL = 386;

  static {
    // This block runs once, when the class initializes, so the table is complete before any
    // getDataBinder call reads it. Each put keys on an R.layout resource id and stores a code.
    // SparseIntArray keeps keys sorted and overwrites the value of a repeated key, so the order of
    // these lines has no effect on lookups; putting the same resource twice would keep only the
    // later code. Several resources may share one code, as the jsonpush levels at the end do.
    layoutIdLookup.put(R.layout.activity_alarm_io, LAYOUT_ACTIVITYALARMIO);
    layoutIdLookup.put(R.layout.activity_albumfile, LAYOUT_ACTIVITYALBUMFILE);
    layoutIdLookup.put(R.layout.activity_area_setting, LAYOUT_ACTIVITYAREASETTING);
    layoutIdLookup.put(R.layout.activity_card_modify_psw, LAYOUT_ACTIVITYCARDMODIFYPSW);
    layoutIdLookup.put(R.layout.activity_common_schedule, LAYOUT_ACTIVITYCOMMONSCHEDULE);
    layoutIdLookup.put(R.layout.activity_date_time, LAYOUT_ACTIVITYDATETIME);
    layoutIdLookup.put(R.layout.activity_general, LAYOUT_ACTIVITYGENERAL);
    layoutIdLookup.put(R.layout.activity_help, LAYOUT_ACTIVITYHELP);
    layoutIdLookup.put(R.layout.activity_online_device, LAYOUT_ACTIVITYONLINEDEVICE);
    layoutIdLookup.put(R.layout.activity_parameter_copy, LAYOUT_ACTIVITYPARAMETERCOPY);
    layoutIdLookup.put(R.layout.activity_playback_setting, LAYOUT_ACTIVITYPLAYBACKSETTING);
    layoutIdLookup.put(R.layout.activity_policyconfigsselected, LAYOUT_ACTIVITYPOLICYCONFIGSSELECTED);
    layoutIdLookup.put(R.layout.activity_pushsubscription, LAYOUT_ACTIVITYPUSHSUBSCRIPTION);
    layoutIdLookup.put(R.layout.activity_record_play, LAYOUT_ACTIVITYRECORDPLAY);
    layoutIdLookup.put(R.layout.activity_record_play_land, LAYOUT_ACTIVITYRECORDPLAYLAND);
    layoutIdLookup.put(R.layout.activity_remote_play, LAYOUT_ACTIVITYREMOTEPLAY);
    layoutIdLookup.put(R.layout.activity_remote_setting_ai_video_view, LAYOUT_ACTIVITYREMOTESETTINGAIVIDEOVIEW);
    layoutIdLookup.put(R.layout.activity_show_qr, LAYOUT_ACTIVITYSHOWQR);
    layoutIdLookup.put(R.layout.activity_smarthome_content, LAYOUT_ACTIVITYSMARTHOMECONTENT);
    layoutIdLookup.put(R.layout.activity_smarthome_option, LAYOUT_ACTIVITYSMARTHOMEOPTION);
    layoutIdLookup.put(R.layout.activity_video_cover, LAYOUT_ACTIVITYVIDEOCOVER);
    layoutIdLookup.put(R.layout.activity_video_cover_set_view, LAYOUT_ACTIVITYVIDEOCOVERSETVIEW);
    layoutIdLookup.put(R.layout.dev_channel_layout, LAYOUT_DEVCHANNELLAYOUT);
    layoutIdLookup.put(R.layout.device_add_act, LAYOUT_DEVICEADDACT);
    layoutIdLookup.put(R.layout.device_audio_setting_activity, LAYOUT_DEVICEAUDIOSETTINGACTIVITY);
    layoutIdLookup.put(R.layout.device_list_item, LAYOUT_DEVICELISTITEM);
    layoutIdLookup.put(R.layout.device_modify_psw, LAYOUT_DEVICEMODIFYPSW);
    layoutIdLookup.put(R.layout.dialog_hdd_process, LAYOUT_DIALOGHDDPROCESS);
    layoutIdLookup.put(R.layout.file_frag, LAYOUT_FILEFRAG);
    layoutIdLookup.put(R.layout.file_grid_item, LAYOUT_FILEGRIDITEM);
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
    layoutIdLookup.put(R.layout.fragment_date_time, LAYOUT_FRAGMENTDATETIME);
    layoutIdLookup.put(R.layout.fragment_device_upgrade, LAYOUT_FRAGMENTDEVICEUPGRADE);
    layoutIdLookup.put(R.layout.fragment_email, LAYOUT_FRAGMENTEMAIL);
    layoutIdLookup.put(R.layout.fragment_faceinfomodify, LAYOUT_FRAGMENTFACEINFOMODIFY);
    layoutIdLookup.put(R.layout.fragment_general, LAYOUT_FRAGMENTGENERAL);
    layoutIdLookup.put(R.layout.fragment_intelligent_schedule, LAYOUT_FRAGMENTINTELLIGENTSCHEDULE);
    layoutIdLookup.put(R.layout.fragment_ipc_upgrade, LAYOUT_FRAGMENTIPCUPGRADE);
    layoutIdLookup.put(R.layout.fragment_license_plate, LAYOUT_FRAGMENTLICENSEPLATE);
    layoutIdLookup.put(R.layout.fragment_measurement, LAYOUT_FRAGMENTMEASUREMENT);
    layoutIdLookup.put(R.layout.fragment_network, LAYOUT_FRAGMENTNETWORK);
    layoutIdLookup.put(R.layout.fragment_port, LAYOUT_FRAGMENTPORT);
    layoutIdLookup.put(R.layout.fragment_pppoe, LAYOUT_FRAGMENTPPPOE);
    layoutIdLookup.put(R.layout.fragment_setting_contents, LAYOUT_FRAGMENTSETTINGCONTENTS);
    layoutIdLookup.put(R.layout.fragment_setting_sub_contents, LAYOUT_FRAGMENTSETTINGSUBCONTENTS);
    layoutIdLookup.put(R.layout.fragment_sound_detection, LAYOUT_FRAGMENTSOUNDDETECTION);
    layoutIdLookup.put(R.layout.fragment_video_cover, LAYOUT_FRAGMENTVIDEOCOVER);
    layoutIdLookup.put(R.layout.fragment_wireless, LAYOUT_FRAGMENTWIRELESS);
    layoutIdLookup.put(R.layout.help_frag, LAYOUT_HELPFRAG);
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
    layoutIdLookup.put(R.layout.layout_remote_item_edit_double, LAYOUT_LAYOUTREMOTEITEMEDITDOUBLE);
    layoutIdLookup.put(R.layout.layout_remote_item_edit_time, LAYOUT_LAYOUTREMOTEITEMEDITTIME);
    layoutIdLookup.put(R.layout.layout_remote_item_edit_tips, LAYOUT_LAYOUTREMOTEITEMEDITTIPS);
    layoutIdLookup.put(R.layout.layout_remote_item_ipc_upgrade, LAYOUT_LAYOUTREMOTEITEMIPCUPGRADE);
    layoutIdLookup.put(R.layout.layout_remote_item_multiple_choice_checkbox_item, LAYOUT_LAYOUTREMOTEITEMMULTIPLECHOICECHECKBOXITEM);
    layoutIdLookup.put(R.layout.layout_remote_item_not_clickable_button, LAYOUT_LAYOUTREMOTEITEMNOTCLICKABLEBUTTON);
    layoutIdLookup.put(R.layout.layout_remote_item_password, LAYOUT_LAYOUTREMOTEITEMPASSWORD);
    layoutIdLookup.put(R.layout.layout_remote_item_password_strength, LAYOUT_LAYOUTREMOTEITEMPASSWORDSTRENGTH);
    layoutIdLookup.put(R.layout.layout_remote_item_password_with_tip, LAYOUT_LAYOUTREMOTEITEMPASSWORDWITHTIP);
    layoutIdLookup.put(R.layout.layout_remote_item_policy_rv_item, LAYOUT_LAYOUTREMOTEITEMPOLICYRVITEM);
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
    layoutIdLookup.put(R.layout.layout_remote_item_policy_channel, LAYOUT_LAYOUTREMOTEITEMPOLICYCHANNEL);
    layoutIdLookup.put(R.layout.layout_remote_item_user, LAYOUT_LAYOUTREMOTEITEMUSER);
    layoutIdLookup.put(R.layout.layout_remote_title, LAYOUT_LAYOUTREMOTETITLE);
    layoutIdLookup.put(R.layout.layout_split, LAYOUT_LAYOUTSPLIT);
    layoutIdLookup.put(R.layout.layout_sub_setting_item, LAYOUT_LAYOUTSUBSETTINGITEM);
    layoutIdLookup.put(R.layout.layout_sub_setting_item_header, LAYOUT_LAYOUTSUBSETTINGITEMHEADER);
    layoutIdLookup.put(R.layout.layout_switchtype1, LAYOUT_LAYOUTSWITCHTYPE1);
    layoutIdLookup.put(R.layout.layout_time_hms, LAYOUT_LAYOUTTIMEHMS);
    layoutIdLookup.put(R.layout.live_device_item, LAYOUT_LIVEDEVICEITEM);
    layoutIdLookup.put(R.layout.live_edit_group, LAYOUT_LIVEEDITGROUP);
    layoutIdLookup.put(R.layout.live_frag, LAYOUT_LIVEFRAG);
    layoutIdLookup.put(R.layout.live_frag_land, LAYOUT_LIVEFRAGLAND);
    // A single put covers both the plain and the layout-ldrtl versions of live_ptz_tool, because
    // both versions share the resource id R.layout.live_ptz_tool. Telling them apart is left to
    // the root tag, which the case for code 229 checks.
    layoutIdLookup.put(R.layout.live_ptz_tool, LAYOUT_LIVEPTZTOOL);
    layoutIdLookup.put(R.layout.live_tool_land_nav, LAYOUT_LIVETOOLLANDNAV);
    layoutIdLookup.put(R.layout.livevideoviewer, LAYOUT_LIVEVIDEOVIEWER);
    layoutIdLookup.put(R.layout.local_frag, LAYOUT_LOCALFRAG);
    layoutIdLookup.put(R.layout.notification_alarm_type_item, LAYOUT_NOTIFICATIONALARMTYPEITEM);
    layoutIdLookup.put(R.layout.notification_alarm_type_layout, LAYOUT_NOTIFICATIONALARMTYPELAYOUT);
    layoutIdLookup.put(R.layout.notification_calendar_layout, LAYOUT_NOTIFICATIONCALENDARLAYOUT);
    layoutIdLookup.put(R.layout.notification_channel_item, LAYOUT_NOTIFICATIONCHANNELITEM);
    layoutIdLookup.put(R.layout.notification_dev_channel_layout, LAYOUT_NOTIFICATIONDEVCHANNELLAYOUT);
    layoutIdLookup.put(R.layout.notification_device_item, LAYOUT_NOTIFICATIONDEVICEITEM);
    layoutIdLookup.put(R.layout.notification_frag, LAYOUT_NOTIFICATIONFRAG);
    layoutIdLookup.put(R.layout.notification_tab_item, LAYOUT_NOTIFICATIONTABITEM);
    layoutIdLookup.put(R.layout.notification_top_navigation, LAYOUT_NOTIFICATIONTOPNAVIGATION);
    layoutIdLookup.put(R.layout.record_play_videoviewer, LAYOUT_RECORDPLAYVIDEOVIEWER);
    // "recordtype_layout" and "layout_record_type_item" are separate resources. Each maps to its
    // own code, so the similar names must not be merged.
    layoutIdLookup.put(R.layout.recordtype_layout, LAYOUT_RECORDTYPELAYOUT);
    layoutIdLookup.put(R.layout.remote_dev_channel_layout, LAYOUT_REMOTEDEVCHANNELLAYOUT);
    layoutIdLookup.put(R.layout.remote_setting_email_schedule_fragment, LAYOUT_REMOTESETTINGEMAILSCHEDULEFRAGMENT);
    layoutIdLookup.put(R.layout.remote_setting_fragment_alarm_schedule, LAYOUT_REMOTESETTINGFRAGMENTALARMSCHEDULE);
    layoutIdLookup.put(R.layout.remote_setting_fragment_auto_reboot, LAYOUT_REMOTESETTINGFRAGMENTAUTOREBOOT);
    layoutIdLookup.put(R.layout.remote_setting_fragment_channel_motion, LAYOUT_REMOTESETTINGFRAGMENTCHANNELMOTION);
    layoutIdLookup.put(R.layout.remote_setting_fragment_common_schedule, LAYOUT_REMOTESETTINGFRAGMENTCOMMONSCHEDULE);
    layoutIdLookup.put(R.layout.remote_setting_fragment_deterrence, LAYOUT_REMOTESETTINGFRAGMENTDETERRENCE);
    layoutIdLookup.put(R.layout.remote_setting_fragment_record_schedule, LAYOUT_REMOTESETTINGFRAGMENTRECORDSCHEDULE);
    layoutIdLookup.put(R.layout.remote_setting_fragment_record_setting, LAYOUT_REMOTESETTINGFRAGMENTRECORDSETTING);
    layoutIdLookup.put(R.layout.remote_setting_fragment_siren, LAYOUT_REMOTESETTINGFRAGMENTSIREN);
    layoutIdLookup.put(R.layout.remote_setting_fragment_siren_schedule, LAYOUT_REMOTESETTINGFRAGMENTSIRENSCHEDULE);
    layoutIdLookup.put(R.layout.remote_setting_fragment_user_password, LAYOUT_REMOTESETTINGFRAGMENTUSERPASSWORD);
    layoutIdLookup.put(R.layout.remote_setting_fragment_user_policy, LAYOUT_REMOTESETTINGFRAGMENTUSERPOLICY);
    layoutIdLookup.put(R.layout.remote_setting_layout, LAYOUT_REMOTESETTINGLAYOUT);
    layoutIdLookup.put(R.layout.remote_setting_schedules_tab_view, LAYOUT_REMOTESETTINGSCHEDULESTABVIEW);
    layoutIdLookup.put(R.layout.remote_setting_stream_fragment, LAYOUT_REMOTESETTINGSTREAMFRAGMENT);
    layoutIdLookup.put(R.layout.remote_setting_temperture_area_setting_fragment, LAYOUT_REMOTESETTINGTEMPERTUREAREASETTINGFRAGMENT);
    layoutIdLookup.put(R.layout.remote_setting_videoviewer, LAYOUT_REMOTESETTINGVIDEOVIEWER);
    layoutIdLookup.put(R.layout.remoteplayback_frag, LAYOUT_REMOTEPLAYBACKFRAG);
    layoutIdLookup.put(R.layout.remoteplayback_frag_land, LAYOUT_REMOTEPLAYBACKFRAGLAND);
    layoutIdLookup.put(R.layout.remotesetting_device_item, LAYOUT_REMOTESETTINGDEVICEITEM);
    layoutIdLookup.put(R.layout.rv_item_check, LAYOUT_RVITEMCHECK);
    layoutIdLookup.put(R.layout.rv_item_saveswitch, LAYOUT_RVITEMSAVESWITCH);
    layoutIdLookup.put(R.layout.server_list_frag, LAYOUT_SERVERLISTFRAG);
    layoutIdLookup.put(R.layout.set_all_stream, LAYOUT_SETALLSTREAM);
    layoutIdLookup.put(R.layout.snapshotdisplay, LAYOUT_SNAPSHOTDISPLAY);
    layoutIdLookup.put(R.layout.stream_type, LAYOUT_STREAMTYPE);
    // The put for code 302 sits among the group 5 layouts. The table is keyed by resource id, so
    // the position has no effect, and the code alone sends this layout to
    // internalGetViewDataBinding6. The same holds for online_item and code 306 on the next line.
    layoutIdLookup.put(R.layout.item_ptz_preset, LAYOUT_ITEMPTZPRESET);
    layoutIdLookup.put(R.layout.online_item, LAYOUT_ONLINEITEM);
    layoutIdLookup.put(R.layout.talk_view, LAYOUT_TALKVIEW);
    layoutIdLookup.put(R.layout.toolbar_layout, LAYOUT_TOOLBARLAYOUT);
    layoutIdLookup.put(R.layout.toolbar_layout_cast, LAYOUT_TOOLBARLAYOUTCAST);
    layoutIdLookup.put(R.layout.toolbar_layout_playback, LAYOUT_TOOLBARLAYOUTPLAYBACK);
    layoutIdLookup.put(R.layout.view_faceintelligence, LAYOUT_VIEWFACEINTELLIGENCE);
    // This is the last put and uses the highest code.
    layoutIdLookup.put(R.layout.voice_prompts_activity, LAYOUT_VOICEPROMPTSACTIVITY);
    // The puts from here on carry codes from 303 up to 400, spanning groups 6 and 7. Their order
    // among themselves and relative to the lines above has no effect on lookups. What matters is
    // that each code has a case in the group method that (code - 1) / 50 selects.
    layoutIdLookup.put(R.layout.layout_level_0, LAYOUT_LAYOUTLEVEL0);
    layoutIdLookup.put(R.layout.layout_level_1, LAYOUT_LAYOUTLEVEL1);
    layoutIdLookup.put(R.layout.layout_remote_item_edit, LAYOUT_LAYOUTREMOTEITEMEDIT);
    layoutIdLookup.put(R.layout.record_type_item, LAYOUT_RECORDTYPEITEM);
    layoutIdLookup.put(R.layout.thumbnail_list_item, LAYOUT_THUMBNAILLISTITEM);
    layoutIdLookup.put(R.layout.live_group_channel_item, LAYOUT_LIVEGROUPCHANNELITEM);
    layoutIdLookup.put(R.layout.live_edit_group_channel_item, LAYOUT_LIVEEDITGROUPCHANNELITEM);
    layoutIdLookup.put(R.layout.item_ptz_curise, LAYOUT_ITEMPTZCURISE);
    layoutIdLookup.put(R.layout.live_edit_group_device_item, LAYOUT_LIVEEDITGROUPDEVICEITEM);
    layoutIdLookup.put(R.layout.live_channel_item, LAYOUT_LIVECHANNELITEM);
    layoutIdLookup.put(R.layout.layout_wireless_channel_switch_level_0, LAYOUT_LAYOUTWIRELESSCHANNELSWITCHLEVEL0);
    layoutIdLookup.put(R.layout.layout_wireless_channel_switch_level_1, LAYOUT_LAYOUTWIRELESSCHANNELSWITCHLEVEL1);
    layoutIdLookup.put(R.layout.layout_remote_item_two_button, LAYOUT_LAYOUTREMOTEITEMTWOBUTTON);
    layoutIdLookup.put(R.layout.playback_device_item, LAYOUT_PLAYBACKDEVICEITEM);
    layoutIdLookup.put(R.layout.playback_channel_item, LAYOUT_PLAYBACKCHANNELITEM);
    layoutIdLookup.put(R.layout.file_list_item, LAYOUT_FILELISTITEM);
    layoutIdLookup.put(R.layout.layout_selectionitem, LAYOUT_LAYOUTSELECTIONITEM);
    layoutIdLookup.put(R.layout.layout_facelistitem, LAYOUT_LAYOUTFACELISTITEM);
    layoutIdLookup.put(R.layout.layout_facegroupselectionitem, LAYOUT_LAYOUTFACEGROUPSELECTIONITEM);
    layoutIdLookup.put(R.layout.layout_textviewtype1, LAYOUT_LAYOUTTEXTVIEWTYPE1);
    layoutIdLookup.put(R.layout.layout_edittexttype1, LAYOUT_LAYOUTEDITTEXTTYPE1);
    layoutIdLookup.put(R.layout.layout_faceintelligence, LAYOUT_LAYOUTFACEINTELLIGENCE);
    // Code 385 is put between 398 and 400, again with no effect on lookups. (385 - 1) / 50 = 7, so
    // it is handled in internalGetViewDataBinding7 together with the layouts put just above.
    layoutIdLookup.put(R.layout.layout_facethumbnailsitem, LAYOUT_LAYOUTFACETHUMBNAILSITEM);
    layoutIdLookup.put(R.layout.layout_edittexttype2, LAYOUT_LAYOUTEDITTEXTTYPE2);
    // Three resources, layout_jsonpush_level_0, _1 and _2, all store code 386, so all three reach
    // one case in internalGetViewDataBinding7. That case accepts any of their three tags and
    // builds the same class, LayoutJsonpushLevelBindingImpl, for each. Giving one of them its own
    // code would also need a new case for it, or getDataBinder would return null for that
    // resource.
    layoutIdLookup.put(R.layout.layout_jsonpush_level_0, LAYOUT_LAYOUTJSONPUSHLEVEL);
    layoutIdLookup.put(R.layout.layout_jsonpush_level_1, LAYOUT_LAYOUTJSONPUSHLEVEL);
    layoutIdLookup.put(R.layout.layout_jsonpush_level_2, LAYOUT_LAYOUTJSONPUSHLEVEL);
  }

  /**
   * Group 0 holds codes 1 to 50, of which 10 to 46 are in use; getDataBinder calls it only with a
   * positive code and a non-null tag. For a listed code, it returns a new binding built from the
   * component and the root view when the tag equals that layout's tag string. Otherwise it throws
   * IllegalArgumentException naming the layout and the received tag, and a code with no case
   * leaves the switch and reaches the null return. The other seven group methods follow the same
   * contract.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
        View view, int internalId, Object tag) {
    // Case labels are compile-time constants, so two layouts given the same code within one method
    // would not compile. A code placed in the wrong group method, by contrast, compiles but is
    // never reached. Each case body ends in a return or a throw, so control never falls through
    // from one layout's case into the next.
    switch(internalId) {
      case LAYOUT_ACTIVITYALARMIO: {
        // equals is called on the literal rather than on the tag, so a tag that is not a String
        // simply fails the test instead of throwing. Any other tag reaches the throw below,
        // including one for a different layout that shares this code or the same layout from
        // another resource folder.
        if ("layout/activity_alarm_io_0".equals(tag)) {
          return new ActivityAlarmIoBindingImpl(component, view);
        }
        // Throwing here instead of returning null reports a root view whose tag belongs to another
        // layout with both names visible, for example "The tag for activity_alarm_io is invalid.
        // Received: layout/activity_help_0". String concatenation would print a null tag as
        // "null", but getDataBinder throws before a null tag can get here.
        throw new IllegalArgumentException("The tag for activity_alarm_io is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYALBUMFILE: {
        if ("layout/activity_albumfile_0".equals(tag)) {
          return new ActivityAlbumfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_albumfile is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYAREASETTING: {
        if ("layout/activity_area_setting_0".equals(tag)) {
          return new ActivityAreaSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_area_setting is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCARDMODIFYPSW: {
        if ("layout/activity_card_modify_psw_0".equals(tag)) {
          return new ActivityCardModifyPswBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_card_modify_psw is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCOMMONSCHEDULE: {
        if ("layout/activity_common_schedule_0".equals(tag)) {
          return new ActivityCommonScheduleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_common_schedule is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYDATETIME: {
        if ("layout/activity_date_time_0".equals(tag)) {
          return new ActivityDateTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_date_time is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYGENERAL: {
        if ("layout/activity_general_0".equals(tag)) {
          return new ActivityGeneralBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_general is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYHELP: {
        if ("layout/activity_help_0".equals(tag)) {
          return new ActivityHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYONLINEDEVICE: {
        if ("layout/activity_online_device_0".equals(tag)) {
          return new ActivityOnlineDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_online_device is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYPARAMETERCOPY: {
        if ("layout/activity_parameter_copy_0".equals(tag)) {
          return new ActivityParameterCopyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_parameter_copy is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYPLAYBACKSETTING: {
        if ("layout/activity_playback_setting_0".equals(tag)) {
          return new ActivityPlaybackSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_playback_setting is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYPOLICYCONFIGSSELECTED: {
        if ("layout/activity_policyconfigsselected_0".equals(tag)) {
          return new ActivityPolicyconfigsselectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_policyconfigsselected is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYPUSHSUBSCRIPTION: {
        if ("layout/activity_pushsubscription_0".equals(tag)) {
          return new ActivityPushsubscriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pushsubscription is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYRECORDPLAY: {
        if ("layout/activity_record_play_0".equals(tag)) {
          return new ActivityRecordPlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_record_play is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYRECORDPLAYLAND: {
        if ("layout/activity_record_play_land_0".equals(tag)) {
          return new ActivityRecordPlayLandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_record_play_land is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYREMOTEPLAY: {
        if ("layout/activity_remote_play_0".equals(tag)) {
          return new ActivityRemotePlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_remote_play is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYREMOTESETTINGAIVIDEOVIEW: {
        if ("layout/activity_remote_setting_ai_video_view_0".equals(tag)) {
          return new ActivityRemoteSettingAiVideoViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_remote_setting_ai_video_view is invalid. Received: " + tag);
      }
    }
    // Reached only when the code has no case here, for example an unused code in 1 to 50 such as
    // 20. The null passes straight back through getDataBinder to its caller, without an exception.
    return null;
  }

  /**
   * Group 1 holds codes 51 to 100; those in use run from 68 to 100, starting with
   * activity_show_qr. The tag check, construction and exception follow internalGetViewDataBinding0
   * exactly.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // A case with a code outside 51 to 100, such as 46 or 101, could be written here and would
    // compile, but getDataBinder would never route that code to this method.
    switch(internalId) {
      case LAYOUT_ACTIVITYSHOWQR: {
        if ("layout/activity_show_qr_0".equals(tag)) {
          return new ActivityShowQrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_show_qr is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYSMARTHOMECONTENT: {
        if ("layout/activity_smarthome_content_0".equals(tag)) {
          return new ActivitySmarthomeContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_smarthome_content is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYSMARTHOMEOPTION: {
        if ("layout/activity_smarthome_option_0".equals(tag)) {
          return new ActivitySmarthomeOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_smarthome_option is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYVIDEOCOVER: {
        if ("layout/activity_video_cover_0".equals(tag)) {
          return new ActivityVideoCoverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_cover is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYVIDEOCOVERSETVIEW: {
        if ("layout/activity_video_cover_set_view_0".equals(tag)) {
          return new ActivityVideoCoverSetViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_cover_set_view is invalid. Received: " + tag);
      }
      case LAYOUT_DEVCHANNELLAYOUT: {
        if ("layout/dev_channel_layout_0".equals(tag)) {
          return new DevChannelLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dev_channel_layout is invalid. Received: " + tag);
      }
      case LAYOUT_DEVICEADDACT: {
        if ("layout/device_add_act_0".equals(tag)) {
          return new DeviceAddActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_add_act is invalid. Received: " + tag);
      }
      case LAYOUT_DEVICEAUDIOSETTINGACTIVITY: {
        if ("layout/device_audio_setting_activity_0".equals(tag)) {
          return new DeviceAudioSettingActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_audio_setting_activity is invalid. Received: " + tag);
      }
      case LAYOUT_DEVICELISTITEM: {
        if ("layout/device_list_item_0".equals(tag)) {
          return new DeviceListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_list_item is invalid. Received: " + tag);
      }
      case LAYOUT_DEVICEMODIFYPSW: {
        if ("layout/device_modify_psw_0".equals(tag)) {
          return new DeviceModifyPswBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_modify_psw is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGHDDPROCESS: {
        if ("layout/dialog_hdd_process_0".equals(tag)) {
          return new DialogHddProcessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hdd_process is invalid. Received: " + tag);
      }
      case LAYOUT_FILEFRAG: {
        if ("layout/file_frag_0".equals(tag)) {
          return new FileFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for file_frag is invalid. Received: " + tag);
      }
      case LAYOUT_FILEGRIDITEM: {
        if ("layout/file_grid_item_0".equals(tag)) {
          return new FileGridItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for file_grid_item is invalid. Received: " + tag);
      }
      case LAYOUT_FLINGDEVICEITEM: {
        if ("layout/fling_device_item_0".equals(tag)) {
          return new FlingDeviceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fling_device_item is invalid. Received: " + tag);
      }
      case LAYOUT_FLINGDEVICEVIEW: {
        if ("layout/fling_device_view_0".equals(tag)) {
          return new FlingDeviceViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fling_device_view is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTAIADDFACE: {
        if ("layout/fragment_ai_add_face_0".equals(tag)) {
          return new FragmentAiAddFaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_add_face is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTAIADDLICENSEPLATE: {
        if ("layout/fragment_ai_add_license_plate_0".equals(tag)) {
          return new FragmentAiAddLicensePlateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_add_license_plate is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTAIALARMSETTING: {
        if ("layout/fragment_ai_alarm_setting_0".equals(tag)) {
          return new FragmentAiAlarmSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_alarm_setting is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTAIEVENTDETAIL: {
        if ("layout/fragment_ai_event_detail_0".equals(tag)) {
          return new FragmentAiEventDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_event_detail is invalid. Received: " + tag);
      }
    }
    // Reached for a group 1 code that has no case, such as 51 to 67, 69 or 71; getDataBinder then
    // returns the null unchanged.
    return null;
  }

  // Turns an internal layout id (101-150) and its tag into the matching view data binding.
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view, int internalId, Object tag) {
    // The cases run from 101 to 133: 101 to 105, 108 to 110, 113, 114, 117 to 119, 121 to 129, and
    // 133.
    switch(internalId) {
      case LAYOUT_FRAGMENTAIEVENTLIST: {
        if ("layout/fragment_ai_event_list_0".equals(tag)) {
          return new FragmentAiEventListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_event_list is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTAIEVENTSEARCH: {
        if ("layout/fragment_ai_event_search_0".equals(tag)) {
          return new FragmentAiEventSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_event_search is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTAISCHEDULE: {
        if ("layout/fragment_ai_schedule_0".equals(tag)) {
          return new FragmentAiScheduleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_schedule is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTAISETUP1: {
        if ("layout/fragment_ai_setup1_0".equals(tag)) {
          return new FragmentAiSetup1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_setup1 is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTAISETUP2: {
        if ("layout/fragment_ai_setup2_0".equals(tag)) {
          return new FragmentAiSetup2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_setup2 is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTDATETIME: {
        if ("layout/fragment_date_time_0".equals(tag)) {
          return new FragmentDateTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_date_time is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTDEVICEUPGRADE: {
        if ("layout/fragment_device_upgrade_0".equals(tag)) {
          return new FragmentDeviceUpgradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_upgrade is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTEMAIL: {
        if ("layout/fragment_email_0".equals(tag)) {
          return new FragmentEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_email is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTFACEINFOMODIFY: {
        if ("layout/fragment_faceinfomodify_0".equals(tag)) {
          // The tag literal follows the layout file name fragment_faceinfomodify, while the class
          // built is FaceInfoModifyBindingImpl from the faceintelligence.editgroupinfo package.
          // The check looks only at the tag, so the class name plays no part in whether this case
          // matches.
          return new FaceInfoModifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_faceinfomodify is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTGENERAL: {
        if ("layout/fragment_general_0".equals(tag)) {
          return new FragmentGeneralBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_general is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTINTELLIGENTSCHEDULE: {
        if ("layout/fragment_intelligent_schedule_0".equals(tag)) {
          return new FragmentIntelligentScheduleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_intelligent_schedule is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTIPCUPGRADE: {
        if ("layout/fragment_ipc_upgrade_0".equals(tag)) {
          return new FragmentIpcUpgradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ipc_upgrade is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTLICENSEPLATE: {
        if ("layout/fragment_license_plate_0".equals(tag)) {
          return new FragmentLicensePlateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_license_plate is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTMEASUREMENT: {
        if ("layout/fragment_measurement_0".equals(tag)) {
          return new FragmentMeasurementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_measurement is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTNETWORK: {
        if ("layout/fragment_network_0".equals(tag)) {
          return new FragmentNetworkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_network is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTPORT: {
        if ("layout/fragment_port_0".equals(tag)) {
          return new FragmentPortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_port is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTPPPOE: {
        if ("layout/fragment_pppoe_0".equals(tag)) {
          return new FragmentPppoeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pppoe is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTSETTINGCONTENTS: {
        if ("layout/fragment_setting_contents_0".equals(tag)) {
          return new FragmentSettingContentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting_contents is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTSETTINGSUBCONTENTS: {
        if ("layout/fragment_setting_sub_contents_0".equals(tag)) {
          return new FragmentSettingSubContentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting_sub_contents is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTSOUNDDETECTION: {
        if ("layout/fragment_sound_detection_0".equals(tag)) {
          return new FragmentSoundDetectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sound_detection is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTVIDEOCOVER: {
        if ("layout/fragment_video_cover_0".equals(tag)) {
          return new FragmentVideoCoverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_cover is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTWIRELESS: {
        if ("layout/fragment_wireless_0".equals(tag)) {
          return new FragmentWirelessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wireless is invalid. Received: " + tag);
      }
      case LAYOUT_HELPFRAG: {
        if ("layout/help_frag_0".equals(tag)) {
          return new HelpFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for help_frag is invalid. Received: " + tag);
      }
    }
    // Reached for a group 2 code with no case, such as 106, 107 or anything from 134 to 150.
    return null;
  }

  /**
   * Group 3 holds codes 151 to 200; those in use run from 169 to 200. The plain
   * layout_remote_item_edit row is not among them, even though its edit_double, edit_time and
   * edit_tips siblings are, because its code is 305 and its case is in
   * internalGetViewDataBinding6.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view, int internalId,
      Object tag) {
    switch(internalId) {
      case LAYOUT_LAYOUTNOTIFICATIONSETTING: {
        if ("layout/layout_notificationsetting_0".equals(tag)) {
          return new LayoutNotificationsettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_notificationsetting is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTPAGERTHUMBNAILS: {
        if ("layout/layout_pager_thumbnails_0".equals(tag)) {
          return new LayoutPagerThumbnailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pager_thumbnails is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTPAIRCHANNELLEVEL0: {
        if ("layout/layout_pair_channel_level_0_0".equals(tag)) {
          return new LayoutPairChannelLevel0BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pair_channel_level_0 is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTPAIRCHANNELLEVEL1: {
        if ("layout/layout_pair_channel_level_1_0".equals(tag)) {
          return new LayoutPairChannelLevel1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pair_channel_level_1 is invalid. Received: " + tag);
      }
      // This is layout_record_type_item, code 173, building LayoutRecordTypeItemBindingImpl.
      // record_type_item (310) and recordtype_layout (247) are separate layouts with their own
      // tags and cases in groups 6 and 4. The three tag strings differ only in prefix and
      // underscores, so each case must keep its own exact literal.
      case LAYOUT_LAYOUTRECORDTYPEITEM: {
        if ("layout/layout_record_type_item_0".equals(tag)) {
          return new LayoutRecordTypeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_record_type_item is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTRECORDTYPEITEMHEADER: {
        if ("layout/layout_record_type_item_header_0".equals(tag)) {
          return new LayoutRecordTypeItemHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_record_type_item_header is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTREMOTEITEMAIEVENT: {
        if ("layout/layout_remote_item_ai_event_0".equals(tag)) {
          return new LayoutRemoteItemAiEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_remote_item_ai_event is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTREMOTEITEMBUTTON: {
        if ("layout/layout_remote_item_button_0".equals(tag)) {
          return new LayoutRemoteItemButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_remote_item_button is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTREMOTEITEMCHECK: {
        if ("layout/layout_remote_item_check_0".equals(tag)) {
          return new LayoutRemoteItemCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_remote_item_check is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTREMOTEITEMCHECKBOXTEXT: {
        if ("layout/layout_remote_item_checkbox_text_0".equals(tag)) {
          return new LayoutRemoteItemCheckboxTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_remote_item_checkbox_text is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTREMOTEITEMDATETIMETEXT: {
        if ("layout/layout_remote_item_date_time_text_0".equals(tag)) {
          return new LayoutRemoteItemDateTimeTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_remote_item_date_time_text is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTREMOTEITEMEDITDOUBLE: {
        if ("layout/layout_remote_item_edit_double_0".equals(tag)) {
          return new LayoutRemoteItemEditDoubleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_remote_item_edit_double is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTREMOTEITEMEDITTIME: {
        if ("layout/layout_remote_item_edit_time_0".equals(tag)) {
          return new LayoutRemoteItemEditTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_remote_item_edit_time is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTREMOTEITEMEDITTIPS: {
        if ("layout/layout_remote_item_edit_tips_0".equals(tag)) {
          return new LayoutRemoteItemEditTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_remote_item_edit_tips is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTREMOTEITEMIPCUPGRADE: {
        if ("layout/layout_remote_item_ipc_upgrade_0".equals(tag)) {
          return new LayoutRemoteItemIpcUpgradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_remote_item_ipc_upgrade is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTREMOTEITEMMULTIPLECHOICECHECKBOXITEM: {
        if ("layout/layout_remote_item_multiple_choice_checkbox_item_0".equals(tag)) {
          return new LayoutRemoteItemMultipleChoiceCheckboxItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_remote_item_multiple_choice_checkbox_item is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTREMOTEITEMNOTCLICKABLEBUTTON: {
        if ("layout/layout_remote_item_not_clickable_button_0".equals(tag)) {
          return new LayoutRemoteItemNotClickableButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_remote_item_not_clickable_button is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTREMOTEITEMPASSWORD: {
        if ("layout/layout_remote_item_password_0".equals(tag)) {
          return new LayoutRemoteItemPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_remote_item_password is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTREMOTEITEMPASSWORDSTRENGTH: {
        if ("layout/layout_remote_item_password_strength_0".equals(tag)) {
          return new LayoutRemoteItemPasswordStrengthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_remote_item_password_strength is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTREMOTEITEMPASSWORDWITHTIP: {
        if ("layout/layout_remote_item_password_with_tip_0".equals(tag)) {
          return new LayoutRemoteItemPasswordWithTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_remote_item_password_with_tip is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTREMOTEITEMPOLICYRVITEM: {
        if ("layout/layout_remote_item_policy_rv_item_0".equals(tag)) {
          return new LayoutRemoteItemPolicyRvItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_remote_item_policy_rv_item is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTREMOTEITEMRECORDCHANNEL: {
        if ("layout/layout_remote_item_record_channel_0".equals(tag)) {
          return new LayoutRemoteItemRecordChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_remote_item_record_channel is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTREMOTEITEMRVCHECK: {
        if ("layout/layout_remote_item_rv_check_0".equals(tag)) {
          return new LayoutRemoteItemRvCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_remote_item_rv_check is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTREMOTEITEMSEEKBAR: {
        if ("layout/layout_remote_item_seekbar_0".equals(tag)) {
          return new LayoutRemoteItemSeekbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_remote_item_seekbar is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTREMOTEITEMSELECTROUND: {
        if ("layout/layout_remote_item_select_round_0".equals(tag)) {
          return new LayoutRemoteItemSelectRoundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_remote_item_select_round is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTREMOTEITEMSKIP: {
        if ("layout/layout_remote_item_skip_0".equals(tag)) {
          return new LayoutRemoteItemSkipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_remote_item_skip is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTREMOTEITEMSPINNER: {
        if ("layout/layout_remote_item_spinner_0".equals(tag)) {
          return new LayoutRemoteItemSpinnerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_remote_item_spinner is invalid. Received: " + tag);
      }
    }
    // Reached for a group 3 code with no case, such as 151 to 168, 180, 181, 191, 193 or 194.
    return null;
  }

  /**
   * Group 4 holds codes 201 to 250; those in use run from 201 to 248. The first parameter is named
   * bindingComponent here rather than component, and it is passed unchanged to each constructor,
   * just as in the other group methods.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent bindingComponent,
      View view, int internalId, Object tag) {
    switch (internalId) {
      case LAYOUT_LAYOUTREMOTEITEMSUBSETTING: {
        if ("layout/layout_remote_item_sub_setting_0".equals(tag)) {
          return new LayoutRemoteItemSubSettingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_remote_item_sub_setting is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTREMOTEITEMSWITCH: {
        if ("layout/layout_remote_item_switch_0".equals(tag)) {
          return new LayoutRemoteItemSwitchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_remote_item_switch is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTREMOTEITEMTEXT: {
        if ("layout/layout_remote_item_text_0".equals(tag)) {
          return new LayoutRemoteItemTextBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_remote_item_text is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTREMOTEITEMTEXTTHREESPINNER: {
        if ("layout/layout_remote_item_text_three_spinner_0".equals(tag)) {
          return new LayoutRemoteItemTextThreeSpinnerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_remote_item_text_three_spinner is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTREMOTEITEMTIMETEXT: {
        if ("layout/layout_remote_item_time_text_0".equals(tag)) {
          return new LayoutRemoteItemTimeTextBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_remote_item_time_text is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTREMOTEITEMPOLICYCHANNEL: {
        if ("layout/layout_remote_item_policy_channel_0".equals(tag)) {
          return new LayoutRemoteItemPolicyChannelBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_remote_item_policy_channel is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTREMOTEITEMUSER: {
        if ("layout/layout_remote_item_user_0".equals(tag)) {
          return new LayoutRemoteItemUserBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_remote_item_user is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTREMOTETITLE: {
        if ("layout/layout_remote_title_0".equals(tag)) {
          return new LayoutRemoteTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_remote_title is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTSPLIT: {
        if ("layout/layout_split_0".equals(tag)) {
          return new LayoutSplitBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_split is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTSUBSETTINGITEM: {
        if ("layout/layout_sub_setting_item_0".equals(tag)) {
          return new LayoutSubSettingItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_sub_setting_item is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTSUBSETTINGITEMHEADER: {
        if ("layout/layout_sub_setting_item_header_0".equals(tag)) {
          return new LayoutSubSettingItemHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_sub_setting_item_header is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTSWITCHTYPE1: {
        if ("layout/layout_switchtype1_0".equals(tag)) {
          return new LayoutSwitchtype1BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_switchtype1 is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTTIMEHMS: {
        if ("layout/layout_time_hms_0".equals(tag)) {
          return new LayoutTimeHmsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_time_hms is invalid. Received: " + tag);
      }
      case LAYOUT_LIVEDEVICEITEM: {
        if ("layout/live_device_item_0".equals(tag)) {
          return new LiveDeviceItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for live_device_item is invalid. Received: " + tag);
      }
      case LAYOUT_LIVEEDITGROUP: {
        if ("layout/live_edit_group_0".equals(tag)) {
          return new LiveEditGroupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for live_edit_group is invalid. Received: " + tag);
      }
      case LAYOUT_LIVEFRAG: {
        if ("layout/live_frag_0".equals(tag)) {
          return new LiveFragBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for live_frag is invalid. Received: " + tag);
      }
      case LAYOUT_LIVEFRAGLAND: {
        if ("layout/live_frag_land_0".equals(tag)) {
          return new LiveFragLandBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for live_frag_land is invalid. Received: " + tag);
      }
      case LAYOUT_LIVEPTZTOOL: {
        // The layout-ldrtl tag is tested first, then the plain layout tag. The two strings differ
        // in their folder part, so at most one can equal the tag, and the order of the tests does
        // not decide the outcome. A root view from the right-to-left folder yields
        // LivePtzToolBindingLdrtlImpl, and one from the plain folder yields
        // LivePtzToolBindingImpl. A tag matching neither reaches the single throw below.
        if ("layout-ldrtl/live_ptz_tool_0".equals(tag)) {
          return new LivePtzToolBindingLdrtlImpl(bindingComponent, view);
        }
        if ("layout/live_ptz_tool_0".equals(tag)) {
          return new LivePtzToolBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for live_ptz_tool is invalid. Received: " + tag);
      }
      case LAYOUT_LIVETOOLLANDNAV: {
        if ("layout/live_tool_land_nav_0".equals(tag)) {
          return new LiveToolLandNavBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for live_tool_land_nav is invalid. Received: " + tag);
      }
      case LAYOUT_LIVEVIDEOVIEWER: {
        if ("layout/livevideoviewer_0".equals(tag)) {
          return new LivevideoviewerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for livevideoviewer is invalid. Received: " + tag);
      }
      case LAYOUT_LOCALFRAG: {
        if ("layout/local_frag_0".equals(tag)) {
          return new LocalFragBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for local_frag is invalid. Received: " + tag);
      }
      case LAYOUT_NOTIFICATIONALARMTYPEITEM: {
        if ("layout/notification_alarm_type_item_0".equals(tag)) {
          return new NotificationAlarmTypeItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for notification_alarm_type_item is invalid. Received: " + tag);
      }
      case LAYOUT_NOTIFICATIONALARMTYPELAYOUT: {
        if ("layout/notification_alarm_type_layout_0".equals(tag)) {
          return new NotificationAlarmTypeLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for notification_alarm_type_layout is invalid. Received: " + tag);
      }
      case LAYOUT_NOTIFICATIONCALENDARLAYOUT: {
        if ("layout/notification_calendar_layout_0".equals(tag)) {
          return new NotificationCalendarLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for notification_calendar_layout is invalid. Received: " + tag);
      }
      case LAYOUT_NOTIFICATIONCHANNELITEM: {
        if ("layout/notification_channel_item_0".equals(tag)) {
          return new NotificationChannelItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for notification_channel_item is invalid. Received: " + tag);
      }
      case LAYOUT_NOTIFICATIONDEVCHANNELLAYOUT: {
        if ("layout/notification_dev_channel_layout_0".equals(tag)) {
          return new NotificationDevChannelLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for notification_dev_channel_layout is invalid. Received: " + tag);
      }
      case LAYOUT_NOTIFICATIONDEVICEITEM: {
        if ("layout/notification_device_item_0".equals(tag)) {
          return new NotificationDeviceItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for notification_device_item is invalid. Received: " + tag);
      }
      case LAYOUT_NOTIFICATIONFRAG: {
        if ("layout/notification_frag_0".equals(tag)) {
          return new NotificationFragBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for notification_frag is invalid. Received: " + tag);
      }
      case LAYOUT_NOTIFICATIONTABITEM: {
        if ("layout/notification_tab_item_0".equals(tag)) {
          return new NotificationTabItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for notification_tab_item is invalid. Received: " + tag);
      }
      case LAYOUT_NOTIFICATIONTOPNAVIGATION: {
        if ("layout/notification_top_navigation_0".equals(tag)) {
          return new NotificationTopNavigationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for notification_top_navigation is invalid. Received: " + tag);
      }
      case LAYOUT_RECORDPLAYVIDEOVIEWER: {
        if ("layout/record_play_videoviewer_0".equals(tag)) {
          return new RecordPlayVideoviewerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for record_play_videoviewer is invalid. Received: " + tag);
      }
      case LAYOUT_RECORDTYPELAYOUT: {
        if ("layout/recordtype_layout_0".equals(tag)) {
          return new RecordtypeLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for recordtype_layout is invalid. Received: " + tag);
      }
      case LAYOUT_REMOTEDEVCHANNELLAYOUT: {
        if ("layout/remote_dev_channel_layout_0".equals(tag)) {
          return new RemoteDevChannelLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for remote_dev_channel_layout is invalid. Received: " + tag);
      }
    }
    // Reached for a group 4 code with no case, such as 209, 210, 215, 217 to 224, 233, 234, 244,
    // 246, 249 or 250.
    return null;
  }

  /**
   * Group 5 holds codes 251 to 300; those in use run from 257 to 300. Two of its cases, 269 and
   * 270, build classes from the remotesetting.nat.sub.system.user package, while the rest build
   * classes imported from the databinding package.
   */
  private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case LAYOUT_REMOTESETTINGEMAILSCHEDULEFRAGMENT: {
        if ("layout/remote_setting_email_schedule_fragment_0".equals(tag)) {
          return new RemoteSettingEmailScheduleFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for remote_setting_email_schedule_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_REMOTESETTINGFRAGMENTALARMSCHEDULE: {
        if ("layout/remote_setting_fragment_alarm_schedule_0".equals(tag)) {
          return new RemoteSettingFragmentAlarmScheduleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for remote_setting_fragment_alarm_schedule is invalid. Received: " + tag);
      }
      case LAYOUT_REMOTESETTINGFRAGMENTAUTOREBOOT: {
        if ("layout/remote_setting_fragment_auto_reboot_0".equals(tag)) {
          return new RemoteSettingFragmentAutoRebootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for remote_setting_fragment_auto_reboot is invalid. Received: " + tag);
      }
      case LAYOUT_REMOTESETTINGFRAGMENTCHANNELMOTION: {
        if ("layout/remote_setting_fragment_channel_motion_0".equals(tag)) {
          return new RemoteSettingFragmentChannelMotionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for remote_setting_fragment_channel_motion is invalid. Received: " + tag);
      }
      case LAYOUT_REMOTESETTINGFRAGMENTCOMMONSCHEDULE: {
        if ("layout/remote_setting_fragment_common_schedule_0".equals(tag)) {
          return new RemoteSettingFragmentCommonScheduleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for remote_setting_fragment_common_schedule is invalid. Received: " + tag);
      }
      case LAYOUT_REMOTESETTINGFRAGMENTDETERRENCE: {
        if ("layout/remote_setting_fragment_deterrence_0".equals(tag)) {
          return new RemoteSettingFragmentDeterrenceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for remote_setting_fragment_deterrence is invalid. Received: " + tag);
      }
      case LAYOUT_REMOTESETTINGFRAGMENTRECORDSCHEDULE: {
        if ("layout/remote_setting_fragment_record_schedule_0".equals(tag)) {
          return new RemoteSettingFragmentRecordScheduleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for remote_setting_fragment_record_schedule is invalid. Received: " + tag);
      }
      case LAYOUT_REMOTESETTINGFRAGMENTRECORDSETTING: {
        if ("layout/remote_setting_fragment_record_setting_0".equals(tag)) {
          return new RemoteSettingFragmentRecordSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for remote_setting_fragment_record_setting is invalid. Received: " + tag);
      }
      case LAYOUT_REMOTESETTINGFRAGMENTSIREN: {
        if ("layout/remote_setting_fragment_siren_0".equals(tag)) {
          return new RemoteSettingFragmentSirenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for remote_setting_fragment_siren is invalid. Received: " + tag);
      }
      case LAYOUT_REMOTESETTINGFRAGMENTSIRENSCHEDULE: {
        if ("layout/remote_setting_fragment_siren_schedule_0".equals(tag)) {
          return new RemoteSettingFragmentSirenScheduleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for remote_setting_fragment_siren_schedule is invalid. Received: " + tag);
      }
      case LAYOUT_REMOTESETTINGFRAGMENTUSERPASSWORD: {
        if ("layout/remote_setting_fragment_user_password_0".equals(tag)) {
          // The tag follows the layout name remote_setting_fragment_user_password, while the class
          // built is UserPasswordFragmentBindingImpl. The policy case below has the same split
          // between layout name and class name, and the check looks only at the tag.
          return new UserPasswordFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for remote_setting_fragment_user_password is invalid. Received: " + tag);
      }
      case LAYOUT_REMOTESETTINGFRAGMENTUSERPOLICY: {
        if ("layout/remote_setting_fragment_user_policy_0".equals(tag)) {
          return new UserPolicyFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for remote_setting_fragment_user_policy is invalid. Received: " + tag);
      }
      case LAYOUT_REMOTESETTINGLAYOUT: {
        if ("layout/remote_setting_layout_0".equals(tag)) {
          return new RemoteSettingLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for remote_setting_layout is invalid. Received: " + tag);
      }
      case LAYOUT_REMOTESETTINGSCHEDULESTABVIEW: {
        if ("layout/remote_setting_schedules_tab_view_0".equals(tag)) {
          return new RemoteSettingSchedulesTabViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for remote_setting_schedules_tab_view is invalid. Received: " + tag);
      }
      case LAYOUT_REMOTESETTINGSTREAMFRAGMENT: {
        if ("layout/remote_setting_stream_fragment_0".equals(tag)) {
          return new RemoteSettingStreamFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for remote_setting_stream_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_REMOTESETTINGTEMPERTUREAREASETTINGFRAGMENT: {
        if ("layout/remote_setting_temperture_area_setting_fragment_0".equals(tag)) {
          return new RemoteSettingTempertureAreaSettingFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for remote_setting_temperture_area_setting_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_REMOTESETTINGVIDEOVIEWER: {
        if ("layout/remote_setting_videoviewer_0".equals(tag)) {
          return new RemoteSettingVideoviewerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for remote_setting_videoviewer is invalid. Received: " + tag);
      }
      case LAYOUT_REMOTEPLAYBACKFRAG: {
        if ("layout/remoteplayback_frag_0".equals(tag)) {
          return new RemoteplaybackFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for remoteplayback_frag is invalid. Received: " + tag);
      }
      case LAYOUT_REMOTEPLAYBACKFRAGLAND: {
        if ("layout/remoteplayback_frag_land_0".equals(tag)) {
          return new RemoteplaybackFragLandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for remoteplayback_frag_land is invalid. Received: " + tag);
      }
      case LAYOUT_REMOTESETTINGDEVICEITEM: {
        if ("layout/remotesetting_device_item_0".equals(tag)) {
          return new RemotesettingDeviceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for remotesetting_device_item is invalid. Received: " + tag);
      }
      case LAYOUT_RVITEMCHECK: {
        if ("layout/rv_item_check_0".equals(tag)) {
          return new RvItemCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_item_check is invalid. Received: " + tag);
      }
      case LAYOUT_RVITEMSAVESWITCH: {
        if ("layout/rv_item_saveswitch_0".equals(tag)) {
          return new RvItemSaveswitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_item_saveswitch is invalid. Received: " + tag);
      }
      case LAYOUT_SERVERLISTFRAG: {
        if ("layout/server_list_frag_0".equals(tag)) {
          return new ServerListFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for server_list_frag is invalid. Received: " + tag);
      }
      case LAYOUT_SETALLSTREAM: {
        if ("layout/set_all_stream_0".equals(tag)) {
          return new SetAllStreamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for set_all_stream is invalid. Received: " + tag);
      }
      case LAYOUT_SNAPSHOTDISPLAY: {
        if ("layout/snapshotdisplay_0".equals(tag)) {
          return new SnapshotdisplayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for snapshotdisplay is invalid. Received: " + tag);
      }
      case LAYOUT_STREAMTYPE: {
        if ("layout/stream_type_0".equals(tag)) {
          return new StreamTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stream_type is invalid. Received: " + tag);
      }
      case LAYOUT_TALKVIEW: {
        if ("layout/talk_view_0".equals(tag)) {
          return new TalkViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for talk_view is invalid. Received: " + tag);
      }
      case LAYOUT_TOOLBARLAYOUT: {
        if ("layout/toolbar_layout_0".equals(tag)) {
          return new ToolbarLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_layout is invalid. Received: " + tag);
      }
      case LAYOUT_TOOLBARLAYOUTCAST: {
        if ("layout/toolbar_layout_cast_0".equals(tag)) {
          return new ToolbarLayoutCastBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_layout_cast is invalid. Received: " + tag);
      }
      case LAYOUT_TOOLBARLAYOUTPLAYBACK: {
        if ("layout/toolbar_layout_playback_0".equals(tag)) {
          return new ToolbarLayoutPlaybackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_layout_playback is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWFACEINTELLIGENCE: {
        if ("layout/view_faceintelligence_0".equals(tag)) {
          return new ViewFaceintelligenceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_faceintelligence is invalid. Received: " + tag);
      }
    }
    // Reached for a group 5 code with no case, such as 251 to 256, 262, 268, 276, 277, 280, 284,
    // 290, 291, 294 or 296 to 299.
    return null;
  }

  /**
   * The last group holds ids 301 to 311, past the six full groups of 50.
   */
  private final ViewDataBinding internalGetViewDataBinding6(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The cases here run from 301 to 324: 301 to 306, 310, 311 and 320 to 324. A group 6 code
    // without a case, such as 307 or 330, leaves the switch and reaches the null return after it.
    switch(internalId) {
      case LAYOUT_VOICEPROMPTSACTIVITY: {
        if ("layout/voice_prompts_activity_0".equals(tag)) {
          return new VoicePromptsActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for voice_prompts_activity is invalid. Received: " + tag);
      }
      // Code 302, item_ptz_preset, builds ItemPtzPresetBindingImpl. item_ptz_curise (322) is a
      // separate layout with its own case further down this switch.
      case LAYOUT_ITEMPTZPRESET: {
        if ("layout/item_ptz_preset_0".equals(tag)) {
          return new ItemPtzPresetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ptz_preset is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTLEVEL0: {
        if ("layout/layout_level_0_0".equals(tag)) {
          // The binding classes for codes 303, 304 and 320 to 324 are named with their full
          // package path instead of an import. Construction and the tag check work the same way as
          // in the imported cases.
          return new com.dallatia.camviewplus.databinding.LayoutLevel0BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_level_0 is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTLEVEL1: {
        if ("layout/layout_level_1_0".equals(tag)) {
          return new com.dallatia.camviewplus.databinding.LayoutLevel1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_level_1 is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTREMOTEITEMEDIT: {
        if ("layout/layout_remote_item_edit_0".equals(tag)) {
          return new LayoutRemoteItemEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_remote_item_edit is invalid. Received: " + tag);
      }
      // online_item (306) and activity_online_device (36) are separate layouts. This case accepts
      // only the online_item tag, so a root view carrying the activity's tag would throw here if
      // the two codes were ever confused.
      case LAYOUT_ONLINEITEM: {
        if ("layout/online_item_0".equals(tag)) {
          return new OnlineItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for online_item is invalid. Received: " + tag);
      }
      case LAYOUT_RECORDTYPEITEM: {
        if ("layout/record_type_item_0".equals(tag)) {
          // record_type_item builds RecordTypeItemBindingImpl, while layout_record_type_item (code
          // 173) builds LayoutRecordTypeItemBindingImpl in internalGetViewDataBinding3. The two
          // tags differ only by the layout_ prefix of the name, so exchanging the literals would
          // make each case reject its own layout's root view.
          return new RecordTypeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for record_type_item is invalid. Received: " + tag);
      }
      case LAYOUT_THUMBNAILLISTITEM: {
        if ("layout/thumbnail_list_item_0".equals(tag)) {
          return new ThumbnailListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for thumbnail_list_item is invalid. Received: " + tag);
      }
      case LAYOUT_LIVEGROUPCHANNELITEM: {
        if ("layout/live_group_channel_item_0".equals(tag)) {
          return new com.dallatia.camviewplus.databinding.LiveGroupChannelItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_group_channel_item is invalid. Received: " + tag);
      }
      case LAYOUT_LIVEEDITGROUPCHANNELITEM: {
        if ("layout/live_edit_group_channel_item_0".equals(tag)) {
          return new com.dallatia.camviewplus.databinding.LiveEditGroupChannelItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_edit_group_channel_item is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPTZCURISE: {
        if ("layout/item_ptz_curise_0".equals(tag)) {
          return new com.dallatia.camviewplus.databinding.ItemPtzCuriseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ptz_curise is invalid. Received: " + tag);
      }
      case LAYOUT_LIVEEDITGROUPDEVICEITEM: {
        if ("layout/live_edit_group_device_item_0".equals(tag)) {
          return new com.dallatia.camviewplus.databinding.LiveEditGroupDeviceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_edit_group_device_item is invalid. Received: " + tag);
      }
      case LAYOUT_LIVECHANNELITEM: {
        if ("layout/live_channel_item_0".equals(tag)) {
          return new com.dallatia.camviewplus.databinding.LiveChannelItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_channel_item is invalid. Received: " + tag);
      }
    }
    // Reached only for an id other than 301 to 311.
    return null;
  }

  private final ViewDataBinding internalGetViewDataBinding7(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Group 7 holds codes 351 to 400 and is the last group. Its cases are 370, 371, 380, 385, 386,
    // 390 to 398 and 400, declared in that order except that 385 and 386 come after 398. The order
    // of case labels has no effect on which case runs.
    switch(internalId) {
      case LAYOUT_LAYOUTWIRELESSCHANNELSWITCHLEVEL0: {
        if ("layout/layout_wireless_channel_switch_level_0_0".equals(tag)) {
          return new LayoutWirelessChannelSwitchLevel0BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_wireless_channel_switch_level_0 is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTWIRELESSCHANNELSWITCHLEVEL1: {
        if ("layout/layout_wireless_channel_switch_level_1_0".equals(tag)) {
          return new LayoutWirelessChannelSwitchLevel1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_wireless_channel_switch_level_1 is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTREMOTEITEMTWOBUTTON: {
        if ("layout/layout_remote_item_two_button_0".equals(tag)) {
          // This is the only case whose class name lacks the Impl ending. It is constructed with
          // the same (component, view) pair as the others, and its result is returned as a
          // ViewDataBinding like every other case here.
          return new LayoutRemoteItemTwoButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_remote_item_two_button is invalid. Received: " + tag);
      }
      case LAYOUT_PLAYBACKDEVICEITEM: {
        if ("layout/playback_device_item_0".equals(tag)) {
          return new com.dallatia.camviewplus.databinding.PlaybackDeviceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for playback_device_item is invalid. Received: " + tag);
      }
      case LAYOUT_PLAYBACKCHANNELITEM: {
        if ("layout/playback_channel_item_0".equals(tag)) {
          return new com.dallatia.camviewplus.databinding.PlaybackChannelItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for playback_channel_item is invalid. Received: " + tag);
      }
      case LAYOUT_FILELISTITEM: {
        if ("layout/file_list_item_0".equals(tag)) {
          return new com.dallatia.camviewplus.databinding.FileListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for file_list_item is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTSELECTIONITEM: {
        if ("layout/layout_selectionitem_0".equals(tag)) {
          return new com.dallatia.camviewplus.databinding.LayoutSelectionitemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_selectionitem is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTFACELISTITEM: {
        if ("layout/layout_facelistitem_0".equals(tag)) {
          return new com.dallatia.camviewplus.databinding.LayoutFacelistitemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_facelistitem is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTFACEGROUPSELECTIONITEM: {
        if ("layout/layout_facegroupselectionitem_0".equals(tag)) {
          return new com.dallatia.camviewplus.databinding.LayoutFacegroupselectionitemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_facegroupselectionitem is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTTEXTVIEWTYPE1: {
        if ("layout/layout_textviewtype1_0".equals(tag)) {
          return new com.dallatia.camviewplus.databinding.LayoutTextviewtype1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_textviewtype1 is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTEDITTEXTTYPE1: {
        if ("layout/layout_edittexttype1_0".equals(tag)) {
          return new com.dallatia.camviewplus.databinding.LayoutEdittexttype1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_edittexttype1 is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTFACEINTELLIGENCE: {
        if ("layout/layout_faceintelligence_0".equals(tag)) {
          return new com.dallatia.camviewplus.databinding.LayoutFaceintelligenceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_faceintelligence is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTFACETHUMBNAILSITEM: {
        if ("layout/layout_facethumbnailsitem_0".equals(tag)) {
          return new com.dallatia.camviewplus.databinding.LayoutFacethumbnailsitemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_facethumbnailsitem is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTEDITTEXTTYPE2: {
        if ("layout/layout_edittexttype2_0".equals(tag)) {
          return new com.dallatia.camviewplus.databinding.LayoutEdittexttype2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_edittexttype2 is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTJSONPUSHLEVEL: {
        // Arrays.asList builds a fixed three-element list on each call, and contains compares with
        // equals. A String tag equal to any of the three jsonpush tags therefore passes, and any
        // other tag reaches the throw. All three levels thus share LayoutJsonpushLevelBindingImpl.
        // A further level resource would need its tag added to this list, a put with code 386 in
        // layoutIdLookup and an entry in LAYOUT_IDS.
        if (java.util.Arrays.asList("layout/layout_jsonpush_level_0_0", "layout/layout_jsonpush_level_1_0", "layout/layout_jsonpush_level_2_0").contains(tag)) {
          return new com.dallatia.camviewplus.databinding.LayoutJsonpushLevelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_jsonpush_level is invalid. Received: " + tag);
      }
    }
    // Reached for a group 7 code with no case, such as 351 to 369, 372 to 379, 381 to 384, 387 to
    // 389 or 399. A code above 400 never gets here, because getDataBinder has no case 8 and
    // returns null itself.
    return null;
  }

  /**
   * Returns a new list on each call holding one mapper, the base adapters DataBinderMapperImpl
   * from the androidx data binding library, with the list sized for exactly that entry. This is
   * how the mapper reports the other mappers the data binding runtime should consult as well. This
   * class does not forward any lookup to that mapper itself.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks the BR id up in KeyNameMap.KEY_NAMES and returns its variable name. An id with no entry
   * gives null, since SparseArray.get returns null for an absent key. Example: 16 gives "model", 0
   * gives "_all", and 31 or -1 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = KeyNameMap.KEY_NAMES.get(localId);
    return tmpVal;
  }

  /**
   * Entry point for a layout with a single root view. The resource id becomes a code through
   * layoutIdLookup; an unlisted resource gives 0, and the method returns null without touching the
   * view. For a listed layout the root view must carry a tag. The group method chosen by the code
   * then returns a new binding, throws on a tag from another layout, or returns null. Worked path:
   * R.layout.live_ptz_tool gives 229, (229 - 1) / 50 = 4, internalGetViewDataBinding4, where the
   * tag picks one of the two PTZ binding classes.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key that was never put, so an unknown resource id arrives
    // here as 0 instead of causing an exception.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    // Every code put into layoutIdLookup is 10 or more, so this test alone separates listed
    // layouts from unlisted ones. An unlisted layout skips the tag check, the dispatch and the
    // group methods, and falls to the final null return.
    if(localizedLayoutId > 0) {
      // The tag is read only after the lookup succeeds, so a view whose layout is not listed is
      // never inspected and may have no tag. For a listed layout, the tag tells apart versions
      // that share a resource id, such as the plain and layout-ldrtl copies of live_ptz_tool.
      final Object tag = view.getTag();
      // A tag that is absent raises a plain RuntimeException before any group method runs. A tag
      // that is present but wrong is left to the group method, which throws
      // IllegalArgumentException. The two exception types separate a view with no tag from one
      // whose tag belongs to another layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Bindings are split into groups of 50 ids per lookup method
      switch((localizedLayoutId - 1) / 50) {
        // Integer division maps each block of 50 codes to one method: code 46 gives 45 / 50 = 0
        // and comes here, while code 68 gives 67 / 50 = 1 and goes to case 1. Each case returns
        // the group method's result directly, so there is no fall-through between groups.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Case 1 covers 51 to 100. Code 100 gives 99 / 50 = 1 and comes here, not to case 2, which
        // is why fragment_ai_event_detail's case is in internalGetViewDataBinding1.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        // Case 3 covers codes 151 to 200: code 169 gives 168 / 50 = 3 and code 200 gives 199 / 50
        // = 3, while 201 gives 4 and goes to the next case.
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        case 4: {
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
        // Case 5 covers 251 to 300. Code 300 (view_faceintelligence) gives 299 / 50 = 5 and comes
        // here, while voice_prompts_activity at 301 gives 6 and goes to the next case.
        case 5: {
          return internalGetViewDataBinding5(component, view, localizedLayoutId, tag);
        }
        // Case 6 covers codes 301 to 350. The codes in use there run to 324, which gives 323 / 50
        // = 6 and lands in internalGetViewDataBinding6.
        case 6: {
          return internalGetViewDataBinding6(component, view, localizedLayoutId, tag);
        }
        // Case 7 covers codes 351 to 400 and is the highest group handled. A code above 400 would
        // compute 8 or more, match no case, and end at the final null return.
        case 7: {
          return internalGetViewDataBinding7(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned for a resource id that layoutIdLookup does not list, and for a code whose group
    // number has no case. A group method that returns null also ends the call with null, through
    // the return in its case above.
    return null;
  }

  /**
   * Variant for a layout whose binding spans several root views. A null or empty array returns
   * null at once. For a listed layout the first view must carry a tag, and an absent tag raises
   * the same RuntimeException as the single-view method. The tag's value is not compared with
   * anything and no binding is constructed, so every path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read. The remaining elements of the array are never inspected, so a later
      // view without a tag does not cause an exception.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Converts a root tag back into a layout resource id through LayoutIdHolder, reversing the first
   * step of getDataBinder. A null tag, or one without an entry, gives 0. The result can be passed
   * to getDataBinder: "layout/live_ptz_tool_0" and "layout-ldrtl/live_ptz_tool_0" both give
   * R.layout.live_ptz_tool, which layoutIdLookup then turns into code 229.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning 0 at once for a null tag also avoids loading LayoutIdHolder, whose table is built
    // only the first time getLayoutId reaches the lookup below.
    if (tag == null) {
      return 0;
    }
    // HashMap.get compares the whole string through hashCode and equals. Only an exact,
    // case-sensitive match, including the folder prefix and the trailing "_0", returns an id;
    // "live_ptz_tool_0" without "layout/" gives null here and 0 from the method.
    Integer tmpVal = LayoutIdHolder.LAYOUT_IDS.get(tag);
    // An absent key yields a null Integer, which would throw NullPointerException if unboxed
    // straight into the int result, so it becomes 0 first. 0 is the null resource id on Android,
    // so callers can read it as an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  // Maps layout tags ("layout/<name>_0") to their layout resource ids.
  private static class LayoutIdHolder {
    /**
     * The 302 covers a tag for every code. HashMap rounds it up to a 512-bucket table with a
     * resize threshold of 384 (512 × 0.75), so the entries below fit without a rehash.
     */
    static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<String, Integer>(303);

    static {
      // This block runs when LayoutIdHolder is first initialized. In this class LAYOUT_IDS is read
      // only by getLayoutId, so that happens on the first getLayoutId call with a non-null tag,
      // not on a getDataBinder call. Keys are whole tag strings with their folder prefix, and
      // values are R.layout ids. A repeated key would keep only the later value, and one id may
      // appear under several keys.
      LAYOUT_IDS.put("layout/activity_alarm_io_0", com.dallatia.camviewplus.R.layout.activity_alarm_io);
      LAYOUT_IDS.put("layout/activity_albumfile_0", com.dallatia.camviewplus.R.layout.activity_albumfile);
      LAYOUT_IDS.put("layout/activity_area_setting_0", com.dallatia.camviewplus.R.layout.activity_area_setting);
      LAYOUT_IDS.put("layout/activity_card_modify_psw_0", com.dallatia.camviewplus.R.layout.activity_card_modify_psw);
      LAYOUT_IDS.put("layout/activity_common_schedule_0", com.dallatia.camviewplus.R.layout.activity_common_schedule);
      LAYOUT_IDS.put("layout/activity_date_time_0", com.dallatia.camviewplus.R.layout.activity_date_time);
      LAYOUT_IDS.put("layout/activity_general_0", com.dallatia.camviewplus.R.layout.activity_general);
      LAYOUT_IDS.put("layout/activity_help_0", com.dallatia.camviewplus.R.layout.activity_help);
      LAYOUT_IDS.put("layout/activity_online_device_0", com.dallatia.camviewplus.R.layout.activity_online_device);
      LAYOUT_IDS.put("layout/activity_parameter_copy_0", com.dallatia.camviewplus.R.layout.activity_parameter_copy);
      LAYOUT_IDS.put("layout/activity_playback_setting_0", com.dallatia.camviewplus.R.layout.activity_playback_setting);
      LAYOUT_IDS.put("layout/activity_policyconfigsselected_0", com.dallatia.camviewplus.R.layout.activity_policyconfigsselected);
      LAYOUT_IDS.put("layout/activity_pushsubscription_0", com.dallatia.camviewplus.R.layout.activity_pushsubscription);
      LAYOUT_IDS.put("layout/activity_record_play_0", com.dallatia.camviewplus.R.layout.activity_record_play);
      LAYOUT_IDS.put("layout/activity_record_play_land_0", com.dallatia.camviewplus.R.layout.activity_record_play_land);
      LAYOUT_IDS.put("layout/activity_remote_play_0", com.dallatia.camviewplus.R.layout.activity_remote_play);
      LAYOUT_IDS.put("layout/activity_remote_setting_ai_video_view_0", com.dallatia.camviewplus.R.layout.activity_remote_setting_ai_video_view);
      LAYOUT_IDS.put("layout/activity_show_qr_0", com.dallatia.camviewplus.R.layout.activity_show_qr);
      LAYOUT_IDS.put("layout/activity_smarthome_content_0", com.dallatia.camviewplus.R.layout.activity_smarthome_content);
      LAYOUT_IDS.put("layout/activity_smarthome_option_0", com.dallatia.camviewplus.R.layout.activity_smarthome_option);
      LAYOUT_IDS.put("layout/activity_video_cover_0", com.dallatia.camviewplus.R.layout.activity_video_cover);
      LAYOUT_IDS.put("layout/activity_video_cover_set_view_0", com.dallatia.camviewplus.R.layout.activity_video_cover_set_view);
      LAYOUT_IDS.put("layout/dev_channel_layout_0", com.dallatia.camviewplus.R.layout.dev_channel_layout);
      LAYOUT_IDS.put("layout/device_add_act_0", com.dallatia.camviewplus.R.layout.device_add_act);
      LAYOUT_IDS.put("layout/device_audio_setting_activity_0", com.dallatia.camviewplus.R.layout.device_audio_setting_activity);
      LAYOUT_IDS.put("layout/device_list_item_0", com.dallatia.camviewplus.R.layout.device_list_item);
      LAYOUT_IDS.put("layout/device_modify_psw_0", com.dallatia.camviewplus.R.layout.device_modify_psw);
      LAYOUT_IDS.put("layout/dialog_hdd_process_0", com.dallatia.camviewplus.R.layout.dialog_hdd_process);
      LAYOUT_IDS.put("layout/file_frag_0", com.dallatia.camviewplus.R.layout.file_frag);
      LAYOUT_IDS.put("layout/file_grid_item_0", com.dallatia.camviewplus.R.layout.file_grid_item);
      LAYOUT_IDS.put("layout/fling_device_item_0", com.dallatia.camviewplus.R.layout.fling_device_item);
      LAYOUT_IDS.put("layout/fling_device_view_0", com.dallatia.camviewplus.R.layout.fling_device_view);
      LAYOUT_IDS.put("layout/fragment_ai_add_face_0", com.dallatia.camviewplus.R.layout.fragment_ai_add_face);
      LAYOUT_IDS.put("layout/fragment_ai_add_license_plate_0", com.dallatia.camviewplus.R.layout.fragment_ai_add_license_plate);
      LAYOUT_IDS.put("layout/fragment_ai_alarm_setting_0", com.dallatia.camviewplus.R.layout.fragment_ai_alarm_setting);
      LAYOUT_IDS.put("layout/fragment_ai_event_detail_0", com.dallatia.camviewplus.R.layout.fragment_ai_event_detail);
      LAYOUT_IDS.put("layout/fragment_ai_event_list_0", com.dallatia.camviewplus.R.layout.fragment_ai_event_list);
      LAYOUT_IDS.put("layout/fragment_ai_event_search_0", com.dallatia.camviewplus.R.layout.fragment_ai_event_search);
      LAYOUT_IDS.put("layout/fragment_ai_schedule_0", com.dallatia.camviewplus.R.layout.fragment_ai_schedule);
      LAYOUT_IDS.put("layout/fragment_ai_setup1_0", com.dallatia.camviewplus.R.layout.fragment_ai_setup1);
      LAYOUT_IDS.put("layout/fragment_ai_setup2_0", com.dallatia.camviewplus.R.layout.fragment_ai_setup2);
      LAYOUT_IDS.put("layout/fragment_date_time_0", com.dallatia.camviewplus.R.layout.fragment_date_time);
      LAYOUT_IDS.put("layout/fragment_device_upgrade_0", com.dallatia.camviewplus.R.layout.fragment_device_upgrade);
      LAYOUT_IDS.put("layout/fragment_email_0", com.dallatia.camviewplus.R.layout.fragment_email);
      LAYOUT_IDS.put("layout/fragment_faceinfomodify_0", com.dallatia.camviewplus.R.layout.fragment_faceinfomodify);
      LAYOUT_IDS.put("layout/fragment_general_0", com.dallatia.camviewplus.R.layout.fragment_general);
      LAYOUT_IDS.put("layout/fragment_intelligent_schedule_0", com.dallatia.camviewplus.R.layout.fragment_intelligent_schedule);
      LAYOUT_IDS.put("layout/fragment_ipc_upgrade_0", com.dallatia.camviewplus.R.layout.fragment_ipc_upgrade);
      LAYOUT_IDS.put("layout/fragment_license_plate_0", com.dallatia.camviewplus.R.layout.fragment_license_plate);
      LAYOUT_IDS.put("layout/fragment_measurement_0", com.dallatia.camviewplus.R.layout.fragment_measurement);
      LAYOUT_IDS.put("layout/fragment_network_0", com.dallatia.camviewplus.R.layout.fragment_network);
      LAYOUT_IDS.put("layout/fragment_port_0", com.dallatia.camviewplus.R.layout.fragment_port);
      LAYOUT_IDS.put("layout/fragment_pppoe_0", com.dallatia.camviewplus.R.layout.fragment_pppoe);
      LAYOUT_IDS.put("layout/fragment_setting_contents_0", com.dallatia.camviewplus.R.layout.fragment_setting_contents);
      LAYOUT_IDS.put("layout/fragment_setting_sub_contents_0", com.dallatia.camviewplus.R.layout.fragment_setting_sub_contents);
      LAYOUT_IDS.put("layout/fragment_sound_detection_0", com.dallatia.camviewplus.R.layout.fragment_sound_detection);
      LAYOUT_IDS.put("layout/fragment_video_cover_0", com.dallatia.camviewplus.R.layout.fragment_video_cover);
      LAYOUT_IDS.put("layout/fragment_wireless_0", com.dallatia.camviewplus.R.layout.fragment_wireless);
      LAYOUT_IDS.put("layout/help_frag_0", com.dallatia.camviewplus.R.layout.help_frag);
      // Where the file name already ends in "_0", the "_0" suffix is still added, which gives
      // "type_0_0". Stripping one "_0" would produce a key that matches neither this entry nor the
      // tag.
      // The level_0/1/2 layouts are three distinct resources. Each key ends in its own level digit
      // followed by the shared "_0" suffix.
      LAYOUT_IDS.put("layout/layout_notificationsetting_0", com.dallatia.camviewplus.R.layout.layout_notificationsetting);
      LAYOUT_IDS.put("layout/layout_pager_thumbnails_0", com.dallatia.camviewplus.R.layout.layout_pager_thumbnails);
      LAYOUT_IDS.put("layout/layout_pair_channel_level_0_0", com.dallatia.camviewplus.R.layout.layout_pair_channel_level_0);
      LAYOUT_IDS.put("layout/layout_pair_channel_level_1_0", com.dallatia.camviewplus.R.layout.layout_pair_channel_level_1);
      // From here the entries leave the alphabetical run of the lines above. Group 6 and 7 layouts
      // such as record_type_item, the live group rows and the jsonpush levels come before the
      // layout_remote_item_* tags. A HashMap ignores insertion order for lookups, so a new tag can
      // be added anywhere in this block.
      LAYOUT_IDS.put("layout/record_type_item_0", com.dallatia.camviewplus.R.layout.record_type_item);
      LAYOUT_IDS.put("layout/thumbnail_list_item_0", com.dallatia.camviewplus.R.layout.thumbnail_list_item);
      LAYOUT_IDS.put("layout/live_group_channel_item_0", com.dallatia.camviewplus.R.layout.live_group_channel_item);
      LAYOUT_IDS.put("layout/live_edit_group_channel_item_0", com.dallatia.camviewplus.R.layout.live_edit_group_channel_item);
      LAYOUT_IDS.put("layout/item_ptz_curise_0", com.dallatia.camviewplus.R.layout.item_ptz_curise);
      LAYOUT_IDS.put("layout/live_edit_group_device_item_0", com.dallatia.camviewplus.R.layout.live_edit_group_device_item);
      LAYOUT_IDS.put("layout/live_channel_item_0", com.dallatia.camviewplus.R.layout.live_channel_item);
      // The wireless channel switch levels 0 and 1 are two resources, with their own tags and
      // resource ids here and their own codes, 370 and 371, in layoutIdLookup. getLayoutId on
      // either tag returns that level's id.
      LAYOUT_IDS.put("layout/layout_wireless_channel_switch_level_0_0", com.dallatia.camviewplus.R.layout.layout_wireless_channel_switch_level_0);
      LAYOUT_IDS.put("layout/layout_wireless_channel_switch_level_1_0", com.dallatia.camviewplus.R.layout.layout_wireless_channel_switch_level_1);
      LAYOUT_IDS.put("layout/layout_remote_item_two_button_0", com.dallatia.camviewplus.R.layout.layout_remote_item_two_button);
      LAYOUT_IDS.put("layout/playback_device_item_0", com.dallatia.camviewplus.R.layout.playback_device_item);
      LAYOUT_IDS.put("layout/playback_channel_item_0", com.dallatia.camviewplus.R.layout.playback_channel_item);
      LAYOUT_IDS.put("layout/file_list_item_0", com.dallatia.camviewplus.R.layout.file_list_item);
      LAYOUT_IDS.put("layout/layout_selectionitem_0", com.dallatia.camviewplus.R.layout.layout_selectionitem);
      LAYOUT_IDS.put("layout/layout_facelistitem_0", com.dallatia.camviewplus.R.layout.layout_facelistitem);
      LAYOUT_IDS.put("layout/layout_facegroupselectionitem_0", com.dallatia.camviewplus.R.layout.layout_facegroupselectionitem);
      LAYOUT_IDS.put("layout/layout_textviewtype1_0", com.dallatia.camviewplus.R.layout.layout_textviewtype1);
      LAYOUT_IDS.put("layout/layout_edittexttype1_0", com.dallatia.camviewplus.R.layout.layout_edittexttype1);
      LAYOUT_IDS.put("layout/layout_faceintelligence_0", com.dallatia.camviewplus.R.layout.layout_faceintelligence);
      LAYOUT_IDS.put("layout/layout_facethumbnailsitem_0", com.dallatia.camviewplus.R.layout.layout_facethumbnailsitem);
      LAYOUT_IDS.put("layout/layout_edittexttype2_0", com.dallatia.camviewplus.R.layout.layout_edittexttype2);
      // Each jsonpush tag maps to its own resource id, unlike layoutIdLookup, where the three ids
      // share code 386. getLayoutId("layout/layout_jsonpush_level_1_0") therefore returns the
      // level 1 id. getDataBinder routes that id to the shared case in
      // internalGetViewDataBinding7, which accepts all three tags.
      LAYOUT_IDS.put("layout/layout_jsonpush_level_0_0", com.dallatia.camviewplus.R.layout.layout_jsonpush_level_0);
      LAYOUT_IDS.put("layout/layout_jsonpush_level_1_0", com.dallatia.camviewplus.R.layout.layout_jsonpush_level_1);
      LAYOUT_IDS.put("layout/layout_jsonpush_level_2_0", com.dallatia.camviewplus.R.layout.layout_jsonpush_level_2);
      LAYOUT_IDS.put("layout/layout_record_type_item_0", com.dallatia.camviewplus.R.layout.layout_record_type_item);
      LAYOUT_IDS.put("layout/layout_record_type_item_header_0", com.dallatia.camviewplus.R.layout.layout_record_type_item_header);
      LAYOUT_IDS.put("layout/layout_remote_item_ai_event_0", com.dallatia.camviewplus.R.layout.layout_remote_item_ai_event);
      LAYOUT_IDS.put("layout/layout_remote_item_button_0", com.dallatia.camviewplus.R.layout.layout_remote_item_button);
      LAYOUT_IDS.put("layout/layout_remote_item_check_0", com.dallatia.camviewplus.R.layout.layout_remote_item_check);
      LAYOUT_IDS.put("layout/layout_remote_item_checkbox_text_0", com.dallatia.camviewplus.R.layout.layout_remote_item_checkbox_text);
      LAYOUT_IDS.put("layout/layout_remote_item_date_time_text_0", com.dallatia.camviewplus.R.layout.layout_remote_item_date_time_text);
      LAYOUT_IDS.put("layout/layout_remote_item_edit_double_0", com.dallatia.camviewplus.R.layout.layout_remote_item_edit_double);
      LAYOUT_IDS.put("layout/layout_remote_item_edit_time_0", com.dallatia.camviewplus.R.layout.layout_remote_item_edit_time);
      LAYOUT_IDS.put("layout/layout_remote_item_edit_tips_0", com.dallatia.camviewplus.R.layout.layout_remote_item_edit_tips);
      LAYOUT_IDS.put("layout/layout_remote_item_ipc_upgrade_0", com.dallatia.camviewplus.R.layout.layout_remote_item_ipc_upgrade);
      LAYOUT_IDS.put("layout/layout_remote_item_multiple_choice_checkbox_item_0", com.dallatia.camviewplus.R.layout.layout_remote_item_multiple_choice_checkbox_item);
      LAYOUT_IDS.put("layout/layout_remote_item_not_clickable_button_0", com.dallatia.camviewplus.R.layout.layout_remote_item_not_clickable_button);
      LAYOUT_IDS.put("layout/layout_remote_item_password_0", com.dallatia.camviewplus.R.layout.layout_remote_item_password);
      LAYOUT_IDS.put("layout/layout_remote_item_password_strength_0", com.dallatia.camviewplus.R.layout.layout_remote_item_password_strength);
      LAYOUT_IDS.put("layout/layout_remote_item_password_with_tip_0", com.dallatia.camviewplus.R.layout.layout_remote_item_password_with_tip);
      LAYOUT_IDS.put("layout/layout_remote_item_policy_rv_item_0", com.dallatia.camviewplus.R.layout.layout_remote_item_policy_rv_item);
      LAYOUT_IDS.put("layout/layout_remote_item_record_channel_0", com.dallatia.camviewplus.R.layout.layout_remote_item_record_channel);
      LAYOUT_IDS.put("layout/layout_remote_item_rv_check_0", com.dallatia.camviewplus.R.layout.layout_remote_item_rv_check);
      LAYOUT_IDS.put("layout/layout_remote_item_seekbar_0", com.dallatia.camviewplus.R.layout.layout_remote_item_seekbar);
      LAYOUT_IDS.put("layout/layout_remote_item_select_round_0", com.dallatia.camviewplus.R.layout.layout_remote_item_select_round);
      LAYOUT_IDS.put("layout/layout_remote_item_skip_0", com.dallatia.camviewplus.R.layout.layout_remote_item_skip);
      LAYOUT_IDS.put("layout/layout_remote_item_spinner_0", com.dallatia.camviewplus.R.layout.layout_remote_item_spinner);
      LAYOUT_IDS.put("layout/layout_remote_item_sub_setting_0", com.dallatia.camviewplus.R.layout.layout_remote_item_sub_setting);
      LAYOUT_IDS.put("layout/layout_remote_item_switch_0", com.dallatia.camviewplus.R.layout.layout_remote_item_switch);
      LAYOUT_IDS.put("layout/layout_remote_item_text_0", com.dallatia.camviewplus.R.layout.layout_remote_item_text);
      LAYOUT_IDS.put("layout/layout_remote_item_text_three_spinner_0", com.dallatia.camviewplus.R.layout.layout_remote_item_text_three_spinner);
      LAYOUT_IDS.put("layout/layout_remote_item_time_text_0", com.dallatia.camviewplus.R.layout.layout_remote_item_time_text);
      LAYOUT_IDS.put("layout/layout_remote_item_policy_channel_0", com.dallatia.camviewplus.R.layout.layout_remote_item_policy_channel);
      LAYOUT_IDS.put("layout/layout_remote_item_user_0", com.dallatia.camviewplus.R.layout.layout_remote_item_user);
      LAYOUT_IDS.put("layout/layout_remote_title_0", com.dallatia.camviewplus.R.layout.layout_remote_title);
      LAYOUT_IDS.put("layout/layout_split_0", com.dallatia.camviewplus.R.layout.layout_split);
      LAYOUT_IDS.put("layout/layout_sub_setting_item_0", com.dallatia.camviewplus.R.layout.layout_sub_setting_item);
      LAYOUT_IDS.put("layout/layout_sub_setting_item_header_0", com.dallatia.camviewplus.R.layout.layout_sub_setting_item_header);
      LAYOUT_IDS.put("layout/layout_switchtype1_0", com.dallatia.camviewplus.R.layout.layout_switchtype1);
      LAYOUT_IDS.put("layout/layout_time_hms_0", com.dallatia.camviewplus.R.layout.layout_time_hms);
      LAYOUT_IDS.put("layout/live_device_item_0", com.dallatia.camviewplus.R.layout.live_device_item);
      LAYOUT_IDS.put("layout/live_edit_group_0", com.dallatia.camviewplus.R.layout.live_edit_group);
      LAYOUT_IDS.put("layout/live_frag_0", com.dallatia.camviewplus.R.layout.live_frag);
      LAYOUT_IDS.put("layout/live_frag_land_0", com.dallatia.camviewplus.R.layout.live_frag_land);
      // Two tags, one per resource folder, map to the same resource id. getLayoutId returns
      // R.layout.live_ptz_tool for either folder. The folder survives only in the tag, which
      // getDataBinder reads again from the view to choose between the two PTZ binding classes.
      LAYOUT_IDS.put("layout-ldrtl/live_ptz_tool_0", com.dallatia.camviewplus.R.layout.live_ptz_tool);
      LAYOUT_IDS.put("layout/live_ptz_tool_0", com.dallatia.camviewplus.R.layout.live_ptz_tool);
      LAYOUT_IDS.put("layout/live_tool_land_nav_0", com.dallatia.camviewplus.R.layout.live_tool_land_nav);
      LAYOUT_IDS.put("layout/livevideoviewer_0", com.dallatia.camviewplus.R.layout.livevideoviewer);
      LAYOUT_IDS.put("layout/local_frag_0", com.dallatia.camviewplus.R.layout.local_frag);
      LAYOUT_IDS.put("layout/notification_alarm_type_item_0", com.dallatia.camviewplus.R.layout.notification_alarm_type_item);
      LAYOUT_IDS.put("layout/notification_alarm_type_layout_0", com.dallatia.camviewplus.R.layout.notification_alarm_type_layout);
      LAYOUT_IDS.put("layout/notification_calendar_layout_0", com.dallatia.camviewplus.R.layout.notification_calendar_layout);
      LAYOUT_IDS.put("layout/notification_channel_item_0", com.dallatia.camviewplus.R.layout.notification_channel_item);
      LAYOUT_IDS.put("layout/notification_dev_channel_layout_0", com.dallatia.camviewplus.R.layout.notification_dev_channel_layout);
      LAYOUT_IDS.put("layout/notification_device_item_0", com.dallatia.camviewplus.R.layout.notification_device_item);
      LAYOUT_IDS.put("layout/notification_frag_0", com.dallatia.camviewplus.R.layout.notification_frag);
      LAYOUT_IDS.put("layout/notification_tab_item_0", com.dallatia.camviewplus.R.layout.notification_tab_item);
      LAYOUT_IDS.put("layout/notification_top_navigation_0", com.dallatia.camviewplus.R.layout.notification_top_navigation);
      LAYOUT_IDS.put("layout/record_play_videoviewer_0", com.dallatia.camviewplus.R.layout.record_play_videoviewer);
      LAYOUT_IDS.put("layout/recordtype_layout_0", com.dallatia.camviewplus.R.layout.recordtype_layout);
      LAYOUT_IDS.put("layout/remote_dev_channel_layout_0", com.dallatia.camviewplus.R.layout.remote_dev_channel_layout);
      LAYOUT_IDS.put("layout/remote_setting_email_schedule_fragment_0", com.dallatia.camviewplus.R.layout.remote_setting_email_schedule_fragment);
      LAYOUT_IDS.put("layout/remote_setting_fragment_alarm_schedule_0", com.dallatia.camviewplus.R.layout.remote_setting_fragment_alarm_schedule);
      LAYOUT_IDS.put("layout/remote_setting_fragment_auto_reboot_0", com.dallatia.camviewplus.R.layout.remote_setting_fragment_auto_reboot);
      LAYOUT_IDS.put("layout/remote_setting_fragment_channel_motion_0", com.dallatia.camviewplus.R.layout.remote_setting_fragment_channel_motion);
      LAYOUT_IDS.put("layout/remote_setting_fragment_common_schedule_0", com.dallatia.camviewplus.R.layout.remote_setting_fragment_common_schedule);
      LAYOUT_IDS.put("layout/remote_setting_fragment_deterrence_0", com.dallatia.camviewplus.R.layout.remote_setting_fragment_deterrence);
      LAYOUT_IDS.put("layout/remote_setting_fragment_record_schedule_0", com.dallatia.camviewplus.R.layout.remote_setting_fragment_record_schedule);
      LAYOUT_IDS.put("layout/remote_setting_fragment_record_setting_0", com.dallatia.camviewplus.R.layout.remote_setting_fragment_record_setting);
      LAYOUT_IDS.put("layout/remote_setting_fragment_siren_0", com.dallatia.camviewplus.R.layout.remote_setting_fragment_siren);
      LAYOUT_IDS.put("layout/remote_setting_fragment_siren_schedule_0", com.dallatia.camviewplus.R.layout.remote_setting_fragment_siren_schedule);
      LAYOUT_IDS.put("layout/remote_setting_fragment_user_password_0", com.dallatia.camviewplus.R.layout.remote_setting_fragment_user_password);
      LAYOUT_IDS.put("layout/remote_setting_fragment_user_policy_0", com.dallatia.camviewplus.R.layout.remote_setting_fragment_user_policy);
      LAYOUT_IDS.put("layout/remote_setting_layout_0", com.dallatia.camviewplus.R.layout.remote_setting_layout);
      LAYOUT_IDS.put("layout/remote_setting_schedules_tab_view_0", com.dallatia.camviewplus.R.layout.remote_setting_schedules_tab_view);
      LAYOUT_IDS.put("layout/remote_setting_stream_fragment_0", com.dallatia.camviewplus.R.layout.remote_setting_stream_fragment);
      LAYOUT_IDS.put("layout/remote_setting_temperture_area_setting_fragment_0", com.dallatia.camviewplus.R.layout.remote_setting_temperture_area_setting_fragment);
      LAYOUT_IDS.put("layout/remote_setting_videoviewer_0", com.dallatia.camviewplus.R.layout.remote_setting_videoviewer);
      LAYOUT_IDS.put("layout/remoteplayback_frag_0", com.dallatia.camviewplus.R.layout.remoteplayback_frag);
      LAYOUT_IDS.put("layout/remoteplayback_frag_land_0", com.dallatia.camviewplus.R.layout.remoteplayback_frag_land);
      LAYOUT_IDS.put("layout/remotesetting_device_item_0", com.dallatia.camviewplus.R.layout.remotesetting_device_item);
      LAYOUT_IDS.put("layout/rv_item_check_0", com.dallatia.camviewplus.R.layout.rv_item_check);
      LAYOUT_IDS.put("layout/rv_item_saveswitch_0", com.dallatia.camviewplus.R.layout.rv_item_saveswitch);
      LAYOUT_IDS.put("layout/server_list_frag_0", com.dallatia.camviewplus.R.layout.server_list_frag);
      LAYOUT_IDS.put("layout/set_all_stream_0", com.dallatia.camviewplus.R.layout.set_all_stream);
      LAYOUT_IDS.put("layout/snapshotdisplay_0", com.dallatia.camviewplus.R.layout.snapshotdisplay);
      LAYOUT_IDS.put("layout/stream_type_0", com.dallatia.camviewplus.R.layout.stream_type);
      LAYOUT_IDS.put("layout/talk_view_0", com.dallatia.camviewplus.R.layout.talk_view);
      LAYOUT_IDS.put("layout/toolbar_layout_0", com.dallatia.camviewplus.R.layout.toolbar_layout);
      LAYOUT_IDS.put("layout/toolbar_layout_cast_0", com.dallatia.camviewplus.R.layout.toolbar_layout_cast);
      LAYOUT_IDS.put("layout/toolbar_layout_playback_0", com.dallatia.camviewplus.R.layout.toolbar_layout_playback);
      LAYOUT_IDS.put("layout/view_faceintelligence_0", com.dallatia.camviewplus.R.layout.view_faceintelligence);
      // voice_prompts_activity (code 301) is the first layout of group 6. The entries from here to
      // the end are all group 6 layouts with codes 301 to 306; the group 6 and 7 layouts with
      // higher codes were already put earlier in this block.
      LAYOUT_IDS.put("layout/voice_prompts_activity_0", com.dallatia.camviewplus.R.layout.voice_prompts_activity);
      LAYOUT_IDS.put("layout/item_ptz_preset_0", com.dallatia.camviewplus.R.layout.item_ptz_preset);
      LAYOUT_IDS.put("layout/layout_level_0_0", com.dallatia.camviewplus.R.layout.layout_level_0);
      LAYOUT_IDS.put("layout/layout_level_1_0", com.dallatia.camviewplus.R.layout.layout_level_1);
      LAYOUT_IDS.put("layout/layout_remote_item_edit_0", com.dallatia.camviewplus.R.layout.layout_remote_item_edit);
      LAYOUT_IDS.put("layout/online_item_0", com.dallatia.camviewplus.R.layout.online_item);
    }
  }

  // Maps binding variable ids to their variable names.
  private static class KeyNameMap {
    /**
     * Holds 31 entries, ids 0 to 30 without gaps, which matches the capacity given here;
     * SparseArray grows if more are put. It is read only by convertBrIdToString, so the nested
     * class is initialized on the first name lookup.
     */
    static final SparseArray<String> KEY_NAMES = new SparseArray<String>(31);

    static {
      // put(1) comes before put(0), but SparseArray keeps its keys sorted, so insertion order has
      // no effect on get. Names are case-sensitive and distinct. 1 "ViewModel", 29 "viewModel" and
      // 30 "viewmodel" are three separate ids, as are 18 "onlineModel" and 19 "onlinemodel".
      // Merging any of them would change the name convertBrIdToString returns for some ids.
      KEY_NAMES.put(1, "ViewModel");
      KEY_NAMES.put(0, "_all");
      KEY_NAMES.put(2, "aboutmodel");
      KEY_NAMES.put(3, "checked");
      KEY_NAMES.put(4, "click");
      KEY_NAMES.put(5, "clickListener");
      KEY_NAMES.put(6, "data");
      KEY_NAMES.put(7, "device");
      KEY_NAMES.put(8, "deviceModel");
      KEY_NAMES.put(9, "groupItemModel");
      KEY_NAMES.put(10, "helpitemmodel");
      KEY_NAMES.put(11, "helpmodel");
      KEY_NAMES.put(12, "inputType");
      KEY_NAMES.put(13, "item");
      KEY_NAMES.put(14, "localmodel");
      KEY_NAMES.put(15, "logItemModel");
      KEY_NAMES.put(16, "model");
      KEY_NAMES.put(17, "nfSettingVM");
      KEY_NAMES.put(18, "onlineModel");
      KEY_NAMES.put(19, "onlinemodel");
      KEY_NAMES.put(20, "pagerViewModel");
      KEY_NAMES.put(21, "playbackmodel");
      KEY_NAMES.put(22, "product");
      KEY_NAMES.put(23, "selectCount");
      KEY_NAMES.put(24, "state");
      KEY_NAMES.put(25, "title");
      KEY_NAMES.put(26, "titleVm");
      KEY_NAMES.put(27, "updateUI");
      KEY_NAMES.put(28, "view");
      KEY_NAMES.put(29, "viewModel");
      KEY_NAMES.put(30, "viewmodel");
    }
  }
}
