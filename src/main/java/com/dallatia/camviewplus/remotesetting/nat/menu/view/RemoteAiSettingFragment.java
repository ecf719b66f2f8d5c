/*
 * Turns taps on a remote device's AI settings list into screen launches. getViewModel obtains the
 * view model and hands it the isThermal argument before returning it. onItemClick and
 * onItemChildClick then react to rows of mSettingAdapter: expandable group rows are collapsed or
 * expanded in place. Plain setting rows are matched by resource id and start a sub-screen, passing
 * getDevicePrimaryKey() and, for most rows, a title plus Range, Get and Set endpoint paths. The
 * only state kept here is the isThermal flag; everything a sub-screen needs travels in its Intent
 * extras.
 */
package com.dallatia.camviewplus.remotesetting.nat.menu.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.addnewmembers.FaceCameraActivity;
import com.dallatia.camviewplus.faceintelligence.addnewmembers.PersonalPolicyActivity;
import com.dallatia.camviewplus.remotesetting.nat.menu.viewmodel.AiSettingViewModel;
import com.dallatia.camviewplus.remotesetting.nat.sub.ai.addgroup.AddLicensePlateActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.ai.alarm.AiAlarmSettingActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.ai.event.EventSearchActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.ai.setup.AiScheduleActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.ai.setup.AiSetup1Activity;
import com.dallatia.camviewplus.remotesetting.nat.sub.ai.setup.AiSetup2Activity;
import com.dallatia.camviewplus.remotesetting.nat.sub.ai.setup.LicensePlateActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.ai.setup.MeasurementActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.ai.setup.SoundDetectionActivity;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.camviewplus.utils.StringUtils;

import settingitem.SettingItem;
import settingitem.ExpandableSettingItem;

/**
 * Specialises the generic settings fragment with AiSettingViewModel. It supplies the log tag and
 * the view model and overrides the two adapter click callbacks; it builds no rows itself.
 */
public class RemoteAiSettingFragment extends BaseSettingSubContentsFragment<AiSettingViewModel> {

    /**
     * Returned by getLogTag; it matches the class name, so keep the two in step when renaming.
     */
    private static final String TAG = "RemoteAiSettingFragment";
    /**
     * Written in getViewModel from the fragment arguments and passed on to the view model there;
     * it keeps its false default when no arguments bundle was supplied.
     */
    boolean isThermal = false;

    @Override
    public String getLogTag() {
        // Returns the constant TAG; no per-instance state is involved.
        return TAG;
    }

    @Override
    protected AiSettingViewModel getViewModel() {
        // getFragmentViewModel is called with the class token, and the flag is applied to whatever
        // instance it returns, so calling getViewModel again re-applies the same argument value.
        AiSettingViewModel viewModel = getFragmentViewModel(AiSettingViewModel.class);
        Bundle arguments = getArguments();
        // Arguments are optional: with no bundle, setThermal is not called at all and isThermal
        // stays false.
        if (arguments != null) {
            // The assignment expression stores the flag in the field and passes the same value to
            // setThermal in one step. Bundle.getBoolean yields false when the isThermal key is
            // missing, so a bundle without that key sets false.
            viewModel.setThermal(isThermal = arguments.getBoolean("isThermal"));
        }
        return viewModel;
    }

    /**
     * Handles taps on a child view inside a row with the same expand and collapse toggle as
     * onItemClick. Rows that are not ExpandableSettingItem are ignored here, so a child tap never
     * opens a sub-screen.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // adapter.getItem(position) runs before the -1 check below, so that check guards only the
        // expand and collapse calls, not the lookup.
        Object item = adapter.getItem(position);
        if (item instanceof ExpandableSettingItem) {
            ExpandableSettingItem expandableSettingItem = (ExpandableSettingItem) item;
            // The state is captured once before toggling; both the adapter call and the flag write
            // are based on this snapshot.
            boolean isExpanded = expandableSettingItem.isExpanded();
            // -1 is RecyclerView's NO_POSITION value; for it neither the adapter nor the item's
            // flag changes.
            if (position != -1) {
                if (isExpanded) {
                    // The second argument is false when collapsing and true when expanding;
                    // onItemClick uses the same pairing, so keep both handlers matching if these
                    // calls change.
                    mSettingAdapter.collapse(position, false);
                } else {
                    mSettingAdapter.expand(position, true);
                }
                // The flag is inverted only after the adapter call, so item and adapter change
                // together. For example, an expanded row at position 2 is collapsed and its flag
                // goes from true to false.
                expandableSettingItem.expanded.set(!isExpanded);
            }
        }
    }

    /**
     * Handles a tap on a whole row. Expandable groups toggle in place, and plain SettingItem rows
     * open the matching sub-screen. The two checks are independent, so a type matching both would
     * do both.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is fetched once and reused by both type checks below.
        Object item = adapter.getItem(position);
        if (item instanceof ExpandableSettingItem) {
            ExpandableSettingItem expandableSettingItem = (ExpandableSettingItem) item;
            boolean isExpanded = expandableSettingItem.isExpanded();
            // Guards against -1 (NO_POSITION). The toggle is skipped, but the SettingItem dispatch
            // further down still runs for the same item.
            if (position != -1) {
                if (isExpanded) {
                    // Unlike onItemChildClick, each branch writes a literal true or false instead
                    // of inverting the snapshot; the outcome is the same, so the two handlers stay
                    // in step.
                    mSettingAdapter.collapse(position, false);
                    expandableSettingItem.expanded.set(false);
                } else {
                    mSettingAdapter.expand(position, true);
                    expandableSettingItem.expanded.set(true);
                }
            }
        }

        // Dispatch is by getId(), compared against R.id constants. An id with no case falls out of
        // the switch and the tap does nothing.
        if (item instanceof SettingItem) {
            SettingItem settingItem = (SettingItem) item;
            // Braced cases keep their Intent in a private block, so a name like intent can repeat
            // among them. Unbraced cases declare their Intent in the switch's shared scope, so no
            // later case may redeclare that name: intent at the database row and intent2 at the
            // alarm CD row already occupy it.
            switch (settingItem.getId()) {
                // Most setup and alarm cases follow one pattern: the device key, a resolved title,
                // and three endpoint paths built from one prefix with /Range, /Get and /Set
                // appended. Here the prefix is /API/Thermal/Setup/Schedule, sent to
                // AiScheduleActivity.
                case R.id.setting_item_thermal_schedules: {
                    Intent intent = new Intent(getContext(), AiScheduleActivity.class);
                    // Every launch in this switch sends DevicePrimaryKey, the value
                    // getDevicePrimaryKey() returns at tap time.
                    intent.putExtra("DevicePrimaryKey", getDevicePrimaryKey());
                    // The title is resolved through StringUtils.getStringByResId before launch, so
                    // the extra carries text rather than a resource id.
                    intent.putExtra("AIRemoteSettingTitle", StringUtils.getStringByResId(R.string.IDS_MEASUREMENT));
                    intent.putExtra("AIRemoteSettingRangeApi", "/API/Thermal/Setup/Schedule/Range");
                    intent.putExtra("AIRemoteSettingGetApi", "/API/Thermal/Setup/Schedule/Get");
                    intent.putExtra("AIRemoteSettingSetApi", "/API/Thermal/Setup/Schedule/Set");
                    // requireContext() throws IllegalStateException if the fragment is detached
                    // when the tap arrives, rather than launching with a null context.
                    requireContext().startActivity(intent);
                    break;
                }
                // Alarm rows open AiAlarmSettingActivity with the same extra keys as the setup
                // rows; only the target class and the endpoint prefix change, here
                // /API/Thermal/Setup/Measurement.
                case R.id.setting_item_alarm_measurement: {
                    Intent intent = new Intent(getContext(), AiAlarmSettingActivity.class);
                    intent.putExtra("DevicePrimaryKey", getDevicePrimaryKey());
                    intent.putExtra("AIRemoteSettingTitle", StringUtils.getStringByResId(R.string.IDS_MEASUREMENT));
                    intent.putExtra("AIRemoteSettingRangeApi", "/API/Thermal/Setup/Measurement/Range");
                    intent.putExtra("AIRemoteSettingGetApi", "/API/Thermal/Setup/Measurement/Get");
                    intent.putExtra("AIRemoteSettingSetApi", "/API/Thermal/Setup/Measurement/Set");
                    requireContext().startActivity(intent);
                    break;
                }
                // The same /API/Thermal/Setup/FireDetection paths are also sent by
                // setting_item_chn_fire_detection further down, but to AiSetup2Activity instead of
                // the alarm screen.
                case R.id.setting_item_alarm_fire_detection: {
                    Intent intent = new Intent(getContext(), AiAlarmSettingActivity.class);
                    intent.putExtra("DevicePrimaryKey", getDevicePrimaryKey());
                    intent.putExtra("AIRemoteSettingTitle", StringUtils.getStringByResId(R.string.IDS_FIRE_DETECTION));
                    intent.putExtra("AIRemoteSettingRangeApi", "/API/Thermal/Setup/FireDetection/Range");
                    intent.putExtra("AIRemoteSettingGetApi", "/API/Thermal/Setup/FireDetection/Get");
                    intent.putExtra("AIRemoteSettingSetApi", "/API/Thermal/Setup/FireDetection/Set");
                    requireContext().startActivity(intent);
                    break;
                }
                // AiSetup1Activity rows are this FD row and the RSD, Intrusion, PVD,
                // RegionEntrance and RegionExiting rows below, all under /API/AI/Setup followed by
                // the feature name.
                case R.id.setting_item_chn_ai_fd: {
                    Intent intent = new Intent(getContext(), AiSetup1Activity.class);
                    intent.putExtra("DevicePrimaryKey", getDevicePrimaryKey());
                    intent.putExtra("AIRemoteSettingTitle", StringUtils.getStringByResId(R.string.NOTIFICATIONS_PUSH_FD));
                    intent.putExtra("AIRemoteSettingRangeApi", "/API/AI/Setup/FD/Range");
                    intent.putExtra("AIRemoteSettingGetApi", "/API/AI/Setup/FD/Get");
                    intent.putExtra("AIRemoteSettingSetApi", "/API/AI/Setup/FD/Set");
                    requireContext().startActivity(intent);
                    break;
                }
                // AiSetup2Activity rows take endpoints from three roots. This row and
                // setting_item_chn_sod use /API/AlarmConfig/Intelligent, fire detection uses
                // /API/Thermal/Setup, and the rest use /API/AI/Setup.
                case R.id.setting_item_chn_occlusion_detection: {
                    Intent intent = new Intent(getContext(), AiSetup2Activity.class);
                    intent.putExtra("DevicePrimaryKey", getDevicePrimaryKey());
                    intent.putExtra("AIRemoteSettingTitle", StringUtils.getStringByResId(R.string.IDS_AI_VT));
                    intent.putExtra("AIRemoteSettingRangeApi", "/API/AlarmConfig/Intelligent/OcclusionDetection/Range");
                    intent.putExtra("AIRemoteSettingGetApi", "/API/AlarmConfig/Intelligent/OcclusionDetection/Get");
                    intent.putExtra("AIRemoteSettingSetApi", "/API/AlarmConfig/Intelligent/OcclusionDetection/Set");
                    requireContext().startActivity(intent);
                    break;
                }
                // Two SOD rows share the IDS_AI_SOD title and the AiSetup2Activity screen but
                // differ in root: this one uses /API/AlarmConfig/Intelligent/SOD, while
                // setting_item_chn_ai_sod uses /API/AI/Setup/SOD.
                case R.id.setting_item_chn_sod: {
                    Intent intent = new Intent(getContext(), AiSetup2Activity.class);
                    intent.putExtra("DevicePrimaryKey", getDevicePrimaryKey());
                    intent.putExtra("AIRemoteSettingTitle", StringUtils.getStringByResId(R.string.IDS_AI_SOD));
                    intent.putExtra("AIRemoteSettingRangeApi", "/API/AlarmConfig/Intelligent/SOD/Range");
                    intent.putExtra("AIRemoteSettingGetApi", "/API/AlarmConfig/Intelligent/SOD/Get");
                    intent.putExtra("AIRemoteSettingSetApi", "/API/AlarmConfig/Intelligent/SOD/Set");
                    requireContext().startActivity(intent);
                    break;
                }
                // Sound detection and measurement open dedicated screens with the device key only.
                // No title or endpoint extras are sent, so any endpoint those screens use is not
                // chosen here.
                case R.id.setting_item_chn_sound_detection: {
                    Intent intent = new Intent(getContext(), SoundDetectionActivity.class);
                    intent.putExtra("DevicePrimaryKey", getDevicePrimaryKey());
                    requireContext().startActivity(intent);
                    break;
                }
                case R.id.setting_item_chn_measurement: {
                    Intent intent = new Intent(getContext(), MeasurementActivity.class);
                    intent.putExtra("DevicePrimaryKey", getDevicePrimaryKey());
                    requireContext().startActivity(intent);
                    break;
                }
                case R.id.setting_item_chn_ai_sod: {
                    Intent intent = new Intent(getContext(), AiSetup2Activity.class);
                    intent.putExtra("DevicePrimaryKey", getDevicePrimaryKey());
                    intent.putExtra("AIRemoteSettingTitle", StringUtils.getStringByResId(R.string.IDS_AI_SOD));
                    intent.putExtra("AIRemoteSettingRangeApi", "/API/AI/Setup/SOD/Range");
                    intent.putExtra("AIRemoteSettingGetApi", "/API/AI/Setup/SOD/Get");
                    intent.putExtra("AIRemoteSettingSetApi", "/API/AI/Setup/SOD/Set");
                    requireContext().startActivity(intent);
                    break;
                }
                // Heat map, LCD, QD, CrossCount, CD and PID rows all open AiSetup2Activity with
                // /API/AI/Setup paths.
                case R.id.setting_item_chn_heat_map: {
                    Intent intent = new Intent(getContext(), AiSetup2Activity.class);
                    intent.putExtra("DevicePrimaryKey", getDevicePrimaryKey());
                    intent.putExtra("AIRemoteSettingTitle", StringUtils.getStringByResId(R.string.IDS_AI_HM));
                    intent.putExtra("AIRemoteSettingRangeApi", "/API/AI/Setup/HeatMap/Range");
                    intent.putExtra("AIRemoteSettingGetApi", "/API/AI/Setup/HeatMap/Get");
                    intent.putExtra("AIRemoteSettingSetApi", "/API/AI/Setup/HeatMap/Set");
                    requireContext().startActivity(intent);
                    break;
                }
                // License plate setup opens LicensePlateActivity with only the device key; the LPD
                // endpoint paths are sent only by the alarm row setting_item_alarm_ai_lpd.
                case R.id.setting_item_chn_ai_lpd: {
                    Intent intent = new Intent(getContext(), LicensePlateActivity.class);
                    intent.putExtra("DevicePrimaryKey", getDevicePrimaryKey());
                    requireContext().startActivity(intent);
                    break;
                }
                case R.id.setting_item_chn_ai_rsd: {
                    Intent intent = new Intent(getContext(), AiSetup1Activity.class);
                    intent.putExtra("DevicePrimaryKey", getDevicePrimaryKey());
                    intent.putExtra("AIRemoteSettingTitle", StringUtils.getStringByResId(R.string.IDS_AI_RSD));
                    intent.putExtra("AIRemoteSettingRangeApi", "/API/AI/Setup/RSD/Range");
                    intent.putExtra("AIRemoteSettingGetApi", "/API/AI/Setup/RSD/Get");
                    intent.putExtra("AIRemoteSettingSetApi", "/API/AI/Setup/RSD/Set");
                    requireContext().startActivity(intent);
                    break;
                }
                case R.id.setting_item_chn_ai_intrusion: {
                    Intent intent = new Intent(getContext(), AiSetup1Activity.class);
                    intent.putExtra("DevicePrimaryKey", getDevicePrimaryKey());
                    intent.putExtra("AIRemoteSettingTitle", StringUtils.getStringByResId(R.string.IDS_INTRUSION));
                    intent.putExtra("AIRemoteSettingRangeApi", "/API/AI/Setup/Intrusion/Range");
                    intent.putExtra("AIRemoteSettingGetApi", "/API/AI/Setup/Intrusion/Get");
                    intent.putExtra("AIRemoteSettingSetApi", "/API/AI/Setup/Intrusion/Set");
                    requireContext().startActivity(intent);
                    break;
                }
                case R.id.setting_item_chn_ai_pvd: {
                    Intent intent = new Intent(getContext(), AiSetup1Activity.class);
                    intent.putExtra("DevicePrimaryKey", getDevicePrimaryKey());
                    intent.putExtra("AIRemoteSettingTitle", StringUtils.getStringByResId(R.string.IDS_AI_PVD));
                    intent.putExtra("AIRemoteSettingRangeApi", "/API/AI/Setup/PVD/Range");
                    intent.putExtra("AIRemoteSettingGetApi", "/API/AI/Setup/PVD/Get");
                    intent.putExtra("AIRemoteSettingSetApi", "/API/AI/Setup/PVD/Set");
                    requireContext().startActivity(intent);
                    break;
                }
                case R.id.setting_item_chn_ai_lcd: {
                    Intent intent = new Intent(getContext(), AiSetup2Activity.class);
                    intent.putExtra("DevicePrimaryKey", getDevicePrimaryKey());
                    intent.putExtra("AIRemoteSettingTitle", StringUtils.getStringByResId(R.string.IDS_AI_LCD));
                    intent.putExtra("AIRemoteSettingRangeApi", "/API/AI/Setup/LCD/Range");
                    intent.putExtra("AIRemoteSettingGetApi", "/API/AI/Setup/LCD/Get");
                    intent.putExtra("AIRemoteSettingSetApi", "/API/AI/Setup/LCD/Set");
                    requireContext().startActivity(intent);
                    break;
                }
                case R.id.setting_item_chn_ai_qd: {
                    Intent intent = new Intent(getContext(), AiSetup2Activity.class);
                    intent.putExtra("DevicePrimaryKey", getDevicePrimaryKey());
                    intent.putExtra("AIRemoteSettingTitle", StringUtils.getStringByResId(R.string.IDS_AI_QD));
                    intent.putExtra("AIRemoteSettingRangeApi", "/API/AI/Setup/QD/Range");
                    intent.putExtra("AIRemoteSettingGetApi", "/API/AI/Setup/QD/Get");
                    intent.putExtra("AIRemoteSettingSetApi", "/API/AI/Setup/QD/Set");
                    requireContext().startActivity(intent);
                    break;
                }
                case R.id.setting_item_chn_ai_cc: {
                    Intent intent = new Intent(getContext(), AiSetup2Activity.class);
                    intent.putExtra("DevicePrimaryKey", getDevicePrimaryKey());
                    intent.putExtra("AIRemoteSettingTitle", StringUtils.getStringByResId(R.string.IDS_AI_CC));
                    // The path segment is CrossCount while the id and title use cc;
                    // setting_item_alarm_ai_cc sends these same three paths to the alarm screen.
                    intent.putExtra("AIRemoteSettingRangeApi", "/API/AI/Setup/CrossCount/Range");
                    intent.putExtra("AIRemoteSettingGetApi", "/API/AI/Setup/CrossCount/Get");
                    intent.putExtra("AIRemoteSettingSetApi", "/API/AI/Setup/CrossCount/Set");
                    requireContext().startActivity(intent);
                    break;
                }
                case R.id.setting_item_chn_ai_cd: {
                    Intent intent = new Intent(getContext(), AiSetup2Activity.class);
                    intent.putExtra("DevicePrimaryKey", getDevicePrimaryKey());
                    intent.putExtra("AIRemoteSettingTitle", StringUtils.getStringByResId(R.string.IDS_AI_CD));
                    intent.putExtra("AIRemoteSettingRangeApi", "/API/AI/Setup/CD/Range");
                    intent.putExtra("AIRemoteSettingGetApi", "/API/AI/Setup/CD/Get");
                    intent.putExtra("AIRemoteSettingSetApi", "/API/AI/Setup/CD/Set");
                    requireContext().startActivity(intent);
                    break;
                }
                case R.id.setting_item_chn_region_entrance: {
                    Intent intent = new Intent(getContext(), AiSetup1Activity.class);
                    intent.putExtra("DevicePrimaryKey", getDevicePrimaryKey());
                    intent.putExtra("AIRemoteSettingTitle", StringUtils.getStringByResId(R.string.IDS_REGIONENTRANCE));
                    intent.putExtra("AIRemoteSettingRangeApi", "/API/AI/Setup/RegionEntrance/Range");
                    intent.putExtra("AIRemoteSettingGetApi", "/API/AI/Setup/RegionEntrance/Get");
                    intent.putExtra("AIRemoteSettingSetApi", "/API/AI/Setup/RegionEntrance/Set");
                    requireContext().startActivity(intent);
                    break;
                }
                case R.id.setting_item_chn_ai_pid: {
                    Intent intent = new Intent(getContext(), AiSetup2Activity.class);
                    intent.putExtra("DevicePrimaryKey", getDevicePrimaryKey());
                    intent.putExtra("AIRemoteSettingTitle", StringUtils.getStringByResId(R.string.IDS_AI_PID));
                    intent.putExtra("AIRemoteSettingRangeApi", "/API/AI/Setup/PID/Range");
                    intent.putExtra("AIRemoteSettingGetApi", "/API/AI/Setup/PID/Get");
                    intent.putExtra("AIRemoteSettingSetApi", "/API/AI/Setup/PID/Set");
                    requireContext().startActivity(intent);
                    break;
                }
                // RegionEntrance and RegionExiting each have a setup row here and an alarm row
                // below with identical paths, so changing one path means editing both cases.
                case R.id.setting_item_chn_region_exiting: {
                    Intent intent = new Intent(getContext(), AiSetup1Activity.class);
                    intent.putExtra("DevicePrimaryKey", getDevicePrimaryKey());
                    intent.putExtra("AIRemoteSettingTitle", StringUtils.getStringByResId(R.string.IDS_REGIONEXITING));
                    intent.putExtra("AIRemoteSettingRangeApi", "/API/AI/Setup/RegionExiting/Range");
                    intent.putExtra("AIRemoteSettingGetApi", "/API/AI/Setup/RegionExiting/Get");
                    intent.putExtra("AIRemoteSettingSetApi", "/API/AI/Setup/RegionExiting/Set");
                    requireContext().startActivity(intent);
                    break;
                }
                // Same Thermal FireDetection paths and title as setting_item_alarm_fire_detection,
                // but opened in AiSetup2Activity.
                case R.id.setting_item_chn_fire_detection: {
                    Intent intent = new Intent(getContext(), AiSetup2Activity.class);
                    intent.putExtra("DevicePrimaryKey", getDevicePrimaryKey());
                    intent.putExtra("AIRemoteSettingTitle", StringUtils.getStringByResId(R.string.IDS_FIRE_DETECTION));
                    intent.putExtra("AIRemoteSettingRangeApi", "/API/Thermal/Setup/FireDetection/Range");
                    intent.putExtra("AIRemoteSettingGetApi", "/API/Thermal/Setup/FireDetection/Get");
                    intent.putExtra("AIRemoteSettingSetApi", "/API/Thermal/Setup/FireDetection/Set");
                    requireContext().startActivity(intent);
                    break;
                }
                // Event rows open EventSearchActivity with a different set of extras: event_title
                // and an integer event_type in place of the endpoint paths. These cases have no
                // braces, so each needs its own variable name.
                case R.id.setting_item_ai_event_pedestrian:
                    Intent eventIntent = new Intent(getContext(), EventSearchActivity.class);
                    eventIntent.putExtra("DevicePrimaryKey", getDevicePrimaryKey());
                    eventIntent.putExtra("event_title", StringUtils.getStringByResId(R.string.IDS_PEDESTRIAN));
                    // Each of the four event rows sends its own event_type constant (3, 4, 1 and 2
                    // in case order); keep them distinct, because the title is the only other
                    // extra that sets the rows apart.
                    eventIntent.putExtra("event_type", 3);
                    requireContext().startActivity(eventIntent);
                    break;
                case R.id.setting_item_ai_event_vehicle:
                    Intent vehicleIntent = new Intent(getContext(), EventSearchActivity.class);
                    vehicleIntent.putExtra("DevicePrimaryKey", getDevicePrimaryKey());
                    vehicleIntent.putExtra("event_title", StringUtils.getStringByResId(R.string.IDS_VEHICLE));
                    vehicleIntent.putExtra("event_type", 4);
                    requireContext().startActivity(vehicleIntent);
                    break;
                case R.id.setting_item_ai_event_face:
                    Intent faceIntent = new Intent(getContext(), EventSearchActivity.class);
                    faceIntent.putExtra("DevicePrimaryKey", getDevicePrimaryKey());
                    faceIntent.putExtra("event_title", StringUtils.getStringByResId(R.string.IDS_FACE));
                    faceIntent.putExtra("event_type", 1);
                    requireContext().startActivity(faceIntent);
                    break;
                case R.id.setting_item_ai_event_license_plate:
                    Intent licensePlateIntent = new Intent(getContext(), EventSearchActivity.class);
                    licensePlateIntent.putExtra("DevicePrimaryKey", getDevicePrimaryKey());
                    // The title uses IDS_SETTINGS_SYS_USER_LICENSE_PLATE, a different string id
                    // from the IDS_AI_LPD used by the license plate alarm row.
                    licensePlateIntent.putExtra("event_title", StringUtils.getStringByResId(R.string.IDS_SETTINGS_SYS_USER_LICENSE_PLATE));
                    licensePlateIntent.putExtra("event_type", 2);
                    requireContext().startActivity(licensePlateIntent);
                    break;
                // Plate list management opens AddLicensePlateActivity with only the device key.
                case R.id.setting_item_ai_license_plate_management:
                    Intent licensePlateMgmtIntent = new Intent(getContext(), AddLicensePlateActivity.class);
                    licensePlateMgmtIntent.putExtra("DevicePrimaryKey", getDevicePrimaryKey());
                    requireContext().startActivity(licensePlateMgmtIntent);
                    break;
                case R.id.setting_item_ai_database_management:
                    // The target class is chosen after the extras are set, so both possible
                    // screens receive the same requestCode and device key.
                    Intent intent = new Intent();
                    // requestCode travels as an ordinary extra. The launch uses startActivity
                    // rather than a for-result call, so no result comes back to this fragment.
                    intent.putExtra("requestCode", 1793);
                    intent.putExtra("DevicePrimaryKey", getDevicePrimaryKey());
                    // agreePersonal defaults to false, so when the preference was never stored the
                    // user goes to PersonalPolicyActivity; only a stored true opens
                    // FaceCameraActivity directly.
                    if (!PreferenceUtils.getBoolean(requireActivity(), "agreePersonal", false)) {
                        // setClass uses requireActivity() while the launch uses requireContext();
                        // both throw if the fragment is detached.
                        intent.setClass(requireActivity(), PersonalPolicyActivity.class);
                    } else {
                        intent.setClass(requireActivity(), FaceCameraActivity.class);
                    }
                    requireContext().startActivity(intent);
                    break;
                // The alarm rows from here on open AiAlarmSettingActivity, and most reuse a setup
                // row's paths. For example, this one sends /API/AI/Setup/CrossCount/Range, /Get
                // and /Set exactly as setting_item_chn_ai_cc does.
                case R.id.setting_item_alarm_ai_cc: {
                    Intent intent2 = new Intent(getContext(), AiAlarmSettingActivity.class);
                    intent2.putExtra("DevicePrimaryKey", getDevicePrimaryKey());
                    intent2.putExtra("AIRemoteSettingTitle", StringUtils.getStringByResId(R.string.IDS_AI_CC));
                    intent2.putExtra("AIRemoteSettingRangeApi", "/API/AI/Setup/CrossCount/Range");
                    intent2.putExtra("AIRemoteSettingGetApi", "/API/AI/Setup/CrossCount/Get");
                    intent2.putExtra("AIRemoteSettingSetApi", "/API/AI/Setup/CrossCount/Set");
                    requireContext().startActivity(intent2);
                    break;
                }
                case R.id.setting_item_alarm_ai_cd:
                    // This unbraced intent2 lives in the switch scope. The braced case above could
                    // use the same name only because its block ends before this declaration.
                    Intent intent2 = new Intent(getContext(), AiAlarmSettingActivity.class);
                    intent2.putExtra("DevicePrimaryKey", getDevicePrimaryKey());
                    intent2.putExtra("AIRemoteSettingTitle", StringUtils.getStringByResId(R.string.IDS_AI_CD));
                    intent2.putExtra("AIRemoteSettingRangeApi", "/API/AI/Setup/CD/Range");
                    intent2.putExtra("AIRemoteSettingGetApi", "/API/AI/Setup/CD/Get");
                    intent2.putExtra("AIRemoteSettingSetApi", "/API/AI/Setup/CD/Set");
                    requireContext().startActivity(intent2);
                    break;
                case R.id.setting_item_alarm_ai_lpd:
                    // The names intent1 to intent10 differ only to avoid clashes in the shared
                    // switch scope.
                    Intent intent1 = new Intent(getContext(), AiAlarmSettingActivity.class);
                    intent1.putExtra("DevicePrimaryKey", getDevicePrimaryKey());
                    intent1.putExtra("AIRemoteSettingTitle", StringUtils.getStringByResId(R.string.IDS_AI_LPD));
                    intent1.putExtra("AIRemoteSettingRangeApi", "/API/AI/Setup/LPD/Range");
                    intent1.putExtra("AIRemoteSettingGetApi", "/API/AI/Setup/LPD/Get");
                    intent1.putExtra("AIRemoteSettingSetApi", "/API/AI/Setup/LPD/Set");
                    requireContext().startActivity(intent1);
                    break;
                case R.id.setting_item_alarm_ai_pvd:
                    Intent intent3 = new Intent(getContext(), AiAlarmSettingActivity.class);
                    intent3.putExtra("DevicePrimaryKey", getDevicePrimaryKey());
                    intent3.putExtra("AIRemoteSettingTitle", StringUtils.getStringByResId(R.string.IDS_AI_PVD));
                    intent3.putExtra("AIRemoteSettingRangeApi", "/API/AI/Setup/PVD/Range");
                    intent3.putExtra("AIRemoteSettingGetApi", "/API/AI/Setup/PVD/Get");
                    intent3.putExtra("AIRemoteSettingSetApi", "/API/AI/Setup/PVD/Set");
                    requireContext().startActivity(intent3);
                    break;
                case R.id.setting_item_alarm_ai_intrusion:
                    Intent intent4 = new Intent(getContext(), AiAlarmSettingActivity.class);
                    intent4.putExtra("DevicePrimaryKey", getDevicePrimaryKey());
                    intent4.putExtra("AIRemoteSettingTitle", StringUtils.getStringByResId(R.string.IDS_INTRUSION));
                    intent4.putExtra("AIRemoteSettingRangeApi", "/API/AI/Setup/Intrusion/Range");
                    intent4.putExtra("AIRemoteSettingGetApi", "/API/AI/Setup/Intrusion/Get");
                    intent4.putExtra("AIRemoteSettingSetApi", "/API/AI/Setup/Intrusion/Set");
                    requireContext().startActivity(intent4);
                    break;
                case R.id.setting_item_alarm_ai_lcd:
                    Intent intent5 = new Intent(getContext(), AiAlarmSettingActivity.class);
                    intent5.putExtra("DevicePrimaryKey", getDevicePrimaryKey());
                    intent5.putExtra("AIRemoteSettingTitle", StringUtils.getStringByResId(R.string.IDS_AI_LCD));
                    intent5.putExtra("AIRemoteSettingRangeApi", "/API/AI/Setup/LCD/Range");
                    intent5.putExtra("AIRemoteSettingGetApi", "/API/AI/Setup/LCD/Get");
                    intent5.putExtra("AIRemoteSettingSetApi", "/API/AI/Setup/LCD/Set");
                    requireContext().startActivity(intent5);
                    break;
                case R.id.setting_item_alarm_ai_qd:
                    Intent intent6 = new Intent(getContext(), AiAlarmSettingActivity.class);
                    intent6.putExtra("DevicePrimaryKey", getDevicePrimaryKey());
                    intent6.putExtra("AIRemoteSettingTitle", StringUtils.getStringByResId(R.string.IDS_AI_QD));
                    intent6.putExtra("AIRemoteSettingRangeApi", "/API/AI/Setup/QD/Range");
                    intent6.putExtra("AIRemoteSettingGetApi", "/API/AI/Setup/QD/Get");
                    intent6.putExtra("AIRemoteSettingSetApi", "/API/AI/Setup/QD/Set");
                    requireContext().startActivity(intent6);
                    break;
                case R.id.setting_item_alarm_ai_rsd:
                    Intent intent7 = new Intent(getContext(), AiAlarmSettingActivity.class);
                    intent7.putExtra("DevicePrimaryKey", getDevicePrimaryKey());
                    intent7.putExtra("AIRemoteSettingTitle", StringUtils.getStringByResId(R.string.IDS_AI_RSD));
                    intent7.putExtra("AIRemoteSettingRangeApi", "/API/AI/Setup/RSD/Range");
                    intent7.putExtra("AIRemoteSettingGetApi", "/API/AI/Setup/RSD/Get");
                    intent7.putExtra("AIRemoteSettingSetApi", "/API/AI/Setup/RSD/Set");
                    requireContext().startActivity(intent7);
                    break;
                case R.id.setting_item_alarm_region_entrance:
                    Intent intent8 = new Intent(getContext(), AiAlarmSettingActivity.class);
                    intent8.putExtra("DevicePrimaryKey", getDevicePrimaryKey());
                    intent8.putExtra("AIRemoteSettingTitle", StringUtils.getStringByResId(R.string.IDS_REGIONENTRANCE));
                    intent8.putExtra("AIRemoteSettingRangeApi", "/API/AI/Setup/RegionEntrance/Range");
                    intent8.putExtra("AIRemoteSettingGetApi", "/API/AI/Setup/RegionEntrance/Get");
                    intent8.putExtra("AIRemoteSettingSetApi", "/API/AI/Setup/RegionEntrance/Set");
                    requireContext().startActivity(intent8);
                    break;
                case R.id.setting_item_alarm_region_exiting:
                    Intent intent9 = new Intent(getContext(), AiAlarmSettingActivity.class);
                    intent9.putExtra("DevicePrimaryKey", getDevicePrimaryKey());
                    intent9.putExtra("AIRemoteSettingTitle", StringUtils.getStringByResId(R.string.IDS_REGIONEXITING));
                    intent9.putExtra("AIRemoteSettingRangeApi", "/API/AI/Setup/RegionExiting/Range");
                    intent9.putExtra("AIRemoteSettingGetApi", "/API/AI/Setup/RegionExiting/Get");
                    intent9.putExtra("AIRemoteSettingSetApi", "/API/AI/Setup/RegionExiting/Set");
                    requireContext().startActivity(intent9);
                    break;
                // Same /API/AlarmConfig/Intelligent/OcclusionDetection paths and IDS_AI_VT title
                // as the setup row setting_item_chn_occlusion_detection.
                case R.id.setting_item_alarm_occlusion_detection:
                    Intent intent10 = new Intent(getContext(), AiAlarmSettingActivity.class);
                    intent10.putExtra("DevicePrimaryKey", getDevicePrimaryKey());
                    intent10.putExtra("AIRemoteSettingTitle", StringUtils.getStringByResId(R.string.IDS_AI_VT));
                    intent10.putExtra("AIRemoteSettingRangeApi", "/API/AlarmConfig/Intelligent/OcclusionDetection/Range");
                    intent10.putExtra("AIRemoteSettingGetApi", "/API/AlarmConfig/Intelligent/OcclusionDetection/Get");
                    intent10.putExtra("AIRemoteSettingSetApi", "/API/AlarmConfig/Intelligent/OcclusionDetection/Set");
                    requireContext().startActivity(intent10);
                    break;
                // The general AI schedule row opens AiScheduleActivity with only the device key,
                // unlike setting_item_thermal_schedules, which also sends a title and the Thermal
                // Schedule paths.
                case R.id.setting_item_ai_schedules:
                    Intent scheduleIntent = new Intent(getContext(), AiScheduleActivity.class);
                    scheduleIntent.putExtra("DevicePrimaryKey", getDevicePrimaryKey());
                    requireContext().startActivity(scheduleIntent);
                    break;
                // The four cases below each declare intent11 inside their own braces, which is
                // legal only because each block closes its scope. Dropping the braces would make
                // the second declaration a duplicate in the switch scope.
                case R.id.setting_item_alarm_sod: {
                    Intent intent11 = new Intent(getContext(), AiAlarmSettingActivity.class);
                    intent11.putExtra("DevicePrimaryKey", getDevicePrimaryKey());
                    intent11.putExtra("AIRemoteSettingTitle", StringUtils.getStringByResId(R.string.IDS_AI_SOD));
                    intent11.putExtra("AIRemoteSettingRangeApi", "/API/AlarmConfig/Intelligent/SOD/Range");
                    intent11.putExtra("AIRemoteSettingGetApi", "/API/AlarmConfig/Intelligent/SOD/Get");
                    intent11.putExtra("AIRemoteSettingSetApi", "/API/AlarmConfig/Intelligent/SOD/Set");
                    requireContext().startActivity(intent11);
                    break;
                }
                // Alarm sound detection uses /API/AlarmConfig/Intelligent/SoundDetection and the
                // IDS_AI_SD title, while the setup row for sound detection sends no paths at all.
                case R.id.setting_item_alarm_sound_detection: {
                    Intent intent11 = new Intent(getContext(), AiAlarmSettingActivity.class);
                    intent11.putExtra("DevicePrimaryKey", getDevicePrimaryKey());
                    intent11.putExtra("AIRemoteSettingTitle", StringUtils.getStringByResId(R.string.IDS_AI_SD));
                    intent11.putExtra("AIRemoteSettingRangeApi", "/API/AlarmConfig/Intelligent/SoundDetection/Range");
                    intent11.putExtra("AIRemoteSettingGetApi", "/API/AlarmConfig/Intelligent/SoundDetection/Get");
                    intent11.putExtra("AIRemoteSettingSetApi", "/API/AlarmConfig/Intelligent/SoundDetection/Set");
                    requireContext().startActivity(intent11);
                    break;
                }
                // PID alarm reuses /API/AI/Setup/PID, the same three paths as
                // setting_item_chn_ai_pid.
                case R.id.setting_item_alarm_ai_pid: {
                    Intent intent11 = new Intent(getContext(), AiAlarmSettingActivity.class);
                    intent11.putExtra("DevicePrimaryKey", getDevicePrimaryKey());
                    intent11.putExtra("AIRemoteSettingTitle", StringUtils.getStringByResId(R.string.IDS_AI_PID));
                    intent11.putExtra("AIRemoteSettingRangeApi", "/API/AI/Setup/PID/Range");
                    intent11.putExtra("AIRemoteSettingGetApi", "/API/AI/Setup/PID/Get");
                    intent11.putExtra("AIRemoteSettingSetApi", "/API/AI/Setup/PID/Set");
                    requireContext().startActivity(intent11);
                    break;
                }
                // Attribute detection uses its own /API/AI/Alarm root rather than /API/AI/Setup,
                // with the IDS_FACE_FEATURES title.
                case R.id.setting_item_alarm_ai_attribute: {
                    Intent intent11 = new Intent(getContext(), AiAlarmSettingActivity.class);
                    intent11.putExtra("DevicePrimaryKey", getDevicePrimaryKey());
                    intent11.putExtra("AIRemoteSettingTitle", StringUtils.getStringByResId(R.string.IDS_FACE_FEATURES));
                    intent11.putExtra("AIRemoteSettingRangeApi", "/API/AI/Alarm/AttributeDetect/Range");
                    intent11.putExtra("AIRemoteSettingGetApi", "/API/AI/Alarm/AttributeDetect/Get");
                    intent11.putExtra("AIRemoteSettingSetApi", "/API/AI/Alarm/AttributeDetect/Set");
                    requireContext().startActivity(intent11);
                    break;
                }
            }
        }
    }
}
