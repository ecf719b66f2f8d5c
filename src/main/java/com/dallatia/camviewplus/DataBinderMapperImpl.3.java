package com.dallatia.camviewplus;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.about.FeedbackActivityBindingImpl;
import com.dallatia.camviewplus.about.FeedbackDeviceActivityBindingImpl;
import com.dallatia.camviewplus.databinding.AboutFeedbackDeviceItemBindingImpl;
import com.dallatia.camviewplus.databinding.AboutFragBindingImpl;
import com.dallatia.camviewplus.databinding.AboutItemBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityAddextfaceinfosBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityAiEventSearchBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityAiaddfacesBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityAlarmIoBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityAlbumfileBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityAreaSettingBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityCardModifyPswBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityChannelpolicyBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityChannelselectionBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityCommonScheduleBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityDateTimeBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityEventListBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityFacealarmoutsettingBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityFacecameraBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityFacegroupmodifyContentBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityFacegroupsBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityFacegroupselectionBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityFacelistBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityFaceshowthumbnailsbynameBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityFacethumbnailsplayBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityFacethumbnailsplayLandBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityGeneralBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityHelpBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityImportDeviceBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityInformationBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityLogManagerBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityNativeRemoteSettingBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityNotificationsettingBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityOnlineDeviceBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityPairBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityParameterCopyBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityPlaybackSettingBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityPolicyconfigsselectedBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityPushsubscriptionBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityRecordPlayBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityRecordPlayLandBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityRemotePlayBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityRemoteSettingAiVideoViewBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityRemoteSettingAreaSetBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityRemoteSettingBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityRemoteSettingCloudBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityRemoteSettingDeviceUpgradBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityRemoteSettingEmailBindingImpl;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.FacealarmsettingBindingImpl;
import com.dallatia.camviewplus.faceintelligence.statistics.StatisticsActivityBindingImpl;

/**
 * Maps a layout's numeric id to its generated binding class. The id numbering and the tag strings
 * must stay in step with the layouts; renumbering a case without changing its tag makes that
 * layout fail at inflation.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Handles ids 1 to 50 only. Any other id falls through the switch and returns null, so the
   * caller has to treat null as "not handled here" and look elsewhere rather than as an error.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
        View view, int internalId, Object tag) {
    // Every case follows the same rule: the id picks one layout, and the view's tag must then name
    // that exact layout, or the call throws. A tag that is null, or the tag of a different layout,
    // never reaches a constructor.
    switch(internalId) {
      // A layout with no alternate variants has only one tag, ending in "_0". If a second variant
      // of the layout were added, its tag would need its own check here, or views inflated from it
      // would throw.
      case 1: {
        // The comparison is written with the literal on the left, so a null tag simply fails to
        // match and ends in the exception below rather than a NullPointerException.
        if ("layout/about_feedback_device_item_0".equals(tag)) {
          return new AboutFeedbackDeviceItemBindingImpl(component, view);
        }
        // Throws instead of returning null so that a view tagged for another layout is reported
        // with the tag it actually carried, instead of being bound to the wrong class.
        throw new IllegalArgumentException("The tag for about_feedback_device_item is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/about_frag_0".equals(tag)) {
          return new AboutFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for about_frag is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/about_item_0".equals(tag)) {
          return new AboutItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for about_item is invalid. Received: " + tag);
      }
      // From this case on, the layout file name and the binding class name do not always match.
      // For example, activity_about_feedback maps to FeedbackActivityBindingImpl in the about
      // package, so the class cannot be derived from the file name alone.
      case 4: {
        if ("layout/activity_about_feedback_0".equals(tag)) {
          return new FeedbackActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_about_feedback is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/activity_about_feedback_device_0".equals(tag)) {
          return new FeedbackDeviceActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_about_feedback_device is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/activity_addextfaceinfos_0".equals(tag)) {
          return new ActivityAddextfaceinfosBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_addextfaceinfos is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/activity_ai_event_search_0".equals(tag)) {
          return new ActivityAiEventSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_event_search is invalid. Received: " + tag);
      }
      // Id 8 is activity_ai_statistics, bound to StatisticsActivityBindingImpl from the
      // faceintelligence.statistics package rather than the databinding package. Moving either the
      // layout or the class means updating this case as well.
      case 8: {
        if ("layout/activity_ai_statistics_0".equals(tag)) {
          return new StatisticsActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_statistics is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/activity_aiaddfaces_0".equals(tag)) {
          return new ActivityAiaddfacesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_aiaddfaces is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/activity_alarm_io_0".equals(tag)) {
          return new ActivityAlarmIoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_alarm_io is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/activity_albumfile_0".equals(tag)) {
          return new ActivityAlbumfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_albumfile is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/activity_area_setting_0".equals(tag)) {
          return new ActivityAreaSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_area_setting is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/activity_card_modify_psw_0".equals(tag)) {
          return new ActivityCardModifyPswBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_card_modify_psw is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/activity_channelpolicy_0".equals(tag)) {
          return new ActivityChannelpolicyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_channelpolicy is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/activity_channelselection_0".equals(tag)) {
          return new ActivityChannelselectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_channelselection is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/activity_common_schedule_0".equals(tag)) {
          return new ActivityCommonScheduleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_common_schedule is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/activity_date_time_0".equals(tag)) {
          return new ActivityDateTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_date_time is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/activity_event_list_0".equals(tag)) {
          return new ActivityEventListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_event_list is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/activity_facealarmoutsetting_0".equals(tag)) {
          return new ActivityFacealarmoutsettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_facealarmoutsetting is invalid. Received: " + tag);
      }
      // Id 20 is activity_facealarmsetting, bound to FacealarmsettingBindingImpl from the
      // faceintelligence.editgroupinfo package, which does not follow the Activity...BindingImpl
      // naming used by its neighbours.
      case 20: {
        if ("layout/activity_facealarmsetting_0".equals(tag)) {
          return new FacealarmsettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_facealarmsetting is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/activity_facecamera_0".equals(tag)) {
          return new ActivityFacecameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_facecamera is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/activity_facegroupmodify_content_0".equals(tag)) {
          return new ActivityFacegroupmodifyContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_facegroupmodify_content is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/activity_facegroups_0".equals(tag)) {
          return new ActivityFacegroupsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_facegroups is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/activity_facegroupselection_0".equals(tag)) {
          return new ActivityFacegroupselectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_facegroupselection is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/activity_facelist_0".equals(tag)) {
          return new ActivityFacelistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_facelist is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/activity_faceshowthumbnailsbyname_0".equals(tag)) {
          return new ActivityFaceshowthumbnailsbynameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_faceshowthumbnailsbyname is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/activity_facethumbnailsplay_0".equals(tag)) {
          return new ActivityFacethumbnailsplayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_facethumbnailsplay is invalid. Received: " + tag);
      }
      // Ids 27 and 28 are separate layouts, a base layout and a "_land" layout, each with its own
      // binding class. Only the exact tag for each id is accepted here, so the two classes are
      // never interchangeable.
      case 28: {
        if ("layout/activity_facethumbnailsplay_land_0".equals(tag)) {
          return new ActivityFacethumbnailsplayLandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_facethumbnailsplay_land is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/activity_general_0".equals(tag)) {
          return new ActivityGeneralBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_general is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/activity_help_0".equals(tag)) {
          return new ActivityHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/activity_import_device_0".equals(tag)) {
          return new ActivityImportDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_import_device is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/activity_information_0".equals(tag)) {
          return new ActivityInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_information is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/activity_log_manager_0".equals(tag)) {
          return new ActivityLogManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_log_manager is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/activity_native_remote_setting_0".equals(tag)) {
          return new ActivityNativeRemoteSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_native_remote_setting is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/activity_notificationsetting_0".equals(tag)) {
          return new ActivityNotificationsettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notificationsetting is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/activity_online_device_0".equals(tag)) {
          return new ActivityOnlineDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_online_device is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/activity_pair_0".equals(tag)) {
          return new ActivityPairBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pair is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/activity_parameter_copy_0".equals(tag)) {
          return new ActivityParameterCopyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_parameter_copy is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/activity_playback_setting_0".equals(tag)) {
          return new ActivityPlaybackSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_playback_setting is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/activity_policyconfigsselected_0".equals(tag)) {
          return new ActivityPolicyconfigsselectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_policyconfigsselected is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/activity_pushsubscription_0".equals(tag)) {
          return new ActivityPushsubscriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pushsubscription is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/activity_record_play_0".equals(tag)) {
          return new ActivityRecordPlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_record_play is invalid. Received: " + tag);
      }
      // Ids 42 and 43 follow the same pattern: activity_record_play and activity_record_play_land
      // are distinct ids and tags. A view from one is rejected under the other's id.
      case 43: {
        if ("layout/activity_record_play_land_0".equals(tag)) {
          return new ActivityRecordPlayLandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_record_play_land is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/activity_remote_play_0".equals(tag)) {
          return new ActivityRemotePlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_remote_play is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/activity_remote_setting_0".equals(tag)) {
          return new ActivityRemoteSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_remote_setting is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/activity_remote_setting_ai_video_view_0".equals(tag)) {
          return new ActivityRemoteSettingAiVideoViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_remote_setting_ai_video_view is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/activity_remote_setting_area_set_0".equals(tag)) {
          return new ActivityRemoteSettingAreaSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_remote_setting_area_set is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/activity_remote_setting_cloud_0".equals(tag)) {
          return new ActivityRemoteSettingCloudBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_remote_setting_cloud is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/activity_remote_setting_device_upgrad_0".equals(tag)) {
          return new ActivityRemoteSettingDeviceUpgradBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_remote_setting_device_upgrad is invalid. Received: " + tag);
      }
      // Id 50 is the last id handled in this method. New layouts with higher ids are not handled
      // by this switch, so they return null here.
      case 50: {
        if ("layout/activity_remote_setting_email_0".equals(tag)) {
          return new ActivityRemoteSettingEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_remote_setting_email is invalid. Received: " + tag);
      }
    }
    // Reached only when the id matches no case, since every matching case either returns a binding
    // or throws. Null here means the id is outside 1 to 50, not that the tag was wrong.
    return null;
  }

}
