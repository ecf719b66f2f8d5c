package com.dallatia.camviewplus;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dallatia.camviewplus.databinding.LayoutEdittexttype2BindingImpl;
import com.dallatia.camviewplus.databinding.LayoutFaceSnapedDetialItemBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutFaceSnapedItemBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutFacedetectionviewBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutFacegroupselectionitemBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutFaceintelligenceBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutFaceintelligenceToolbarBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutFacelistitemBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutFaceplayToolLandBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutFacesearchresultitemBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutFacethumbnailsitemBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutFacevideoviewerBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutJsonpushLevel0BindingImpl;
import com.dallatia.camviewplus.databinding.LayoutJsonpushLevel1BindingImpl;
import com.dallatia.camviewplus.databinding.LayoutJsonpushLevel2BindingImpl;
import com.dallatia.camviewplus.databinding.LayoutLevel0BindingImpl;
import com.dallatia.camviewplus.databinding.LayoutLevel1BindingImpl;
import com.dallatia.camviewplus.databinding.LayoutLevel2BindingImpl;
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
import com.dallatia.camviewplus.databinding.LayoutRemoteItemDividerBindingImpl;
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
import com.dallatia.camviewplus.databinding.LayoutRemoteItemPolicyChannelBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutRemoteItemPolicyRvItemBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutRemoteItemPortBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutRemoteItemQrViewBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutRemoteItemRecordChannelBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutRemoteItemRvCheckBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutRemoteItemSeekbarBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutRemoteItemSelectRoundBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutRemoteItemSkipBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutRemoteItemSpinnerBindingImpl;

/**
 * Maps a layout's internal id and its root view tag to the binding class generated for that
 * layout, so a binding can be built for an inflated view.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Handles only internal ids 151 to 200. Any other id falls through the switch and returns null,
   * so a caller can try another range or treat null as "no binding for this layout". The tag must
   * be the exact string stored on the layout's root view. A null or mismatched tag throws instead
   * of returning null, because the id was recognised but the view does not match the layout it
   * claims to be.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view, int internalId,
      Object tag) {
    // Each case accepts exactly one tag. The id only picks the layout, and the tag confirms that
    // the view came from that layout's single configuration, the "_0" suffix. An id and tag that
    // disagree are an error, not a miss.
    switch(internalId) {
      case  151: {
        // The literal is the receiver of equals, so a null tag gives false and reaches the throw
        // rather than a NullPointerException.
        if ("layout/layout_edittexttype2_0".equals(tag)) {
          return new LayoutEdittexttype2BindingImpl(component, view);
        }
        // The message names the layout and echoes the tag it received, so a mismatch can be traced
        // to the view that was passed in.
        throw new IllegalArgumentException("The tag for layout_edittexttype2 is invalid. Received: " + tag);
      }
      case  152: {
        if ("layout/layout_face_snaped_detial_item_0".equals(tag)) {
          return new LayoutFaceSnapedDetialItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_face_snaped_detial_item is invalid. Received: " + tag);
      }
      case  153: {
        if ("layout/layout_face_snaped_item_0".equals(tag)) {
          return new LayoutFaceSnapedItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_face_snaped_item is invalid. Received: " + tag);
      }
      case  154: {
        if ("layout/layout_facedetectionview_0".equals(tag)) {
          return new LayoutFacedetectionviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_facedetectionview is invalid. Received: " + tag);
      }
      case  155: {
        if ("layout/layout_facegroupselectionitem_0".equals(tag)) {
          return new LayoutFacegroupselectionitemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_facegroupselectionitem is invalid. Received: " + tag);
      }
      case  156: {
        if ("layout/layout_faceintelligence_0".equals(tag)) {
          return new LayoutFaceintelligenceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_faceintelligence is invalid. Received: " + tag);
      }
      case  157: {
        if ("layout/layout_faceintelligence_toolbar_0".equals(tag)) {
          return new LayoutFaceintelligenceToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_faceintelligence_toolbar is invalid. Received: " + tag);
      }
      case  158: {
        if ("layout/layout_facelistitem_0".equals(tag)) {
          return new LayoutFacelistitemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_facelistitem is invalid. Received: " + tag);
      }
      case  159: {
        if ("layout/layout_faceplay_tool_land_0".equals(tag)) {
          return new LayoutFaceplayToolLandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_faceplay_tool_land is invalid. Received: " + tag);
      }
      case  160: {
        if ("layout/layout_facesearchresultitem_0".equals(tag)) {
          return new LayoutFacesearchresultitemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_facesearchresultitem is invalid. Received: " + tag);
      }
      case  161: {
        if ("layout/layout_facethumbnailsitem_0".equals(tag)) {
          return new LayoutFacethumbnailsitemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_facethumbnailsitem is invalid. Received: " + tag);
      }
      case  162: {
        if ("layout/layout_facevideoviewer_0".equals(tag)) {
          return new LayoutFacevideoviewerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_facevideoviewer is invalid. Received: " + tag);
      }
      case  163: {
        // The jsonpush, level and pair_channel layouts carry their own level number in the name,
        // so the tag ends in two numbers, such as "layout_jsonpush_level_0" plus "_0". Only the
        // final "_0" is the suffix added to every tag here.
        if ("layout/layout_jsonpush_level_0_0".equals(tag)) {
          return new LayoutJsonpushLevel0BindingImpl(component, view);
        }
        // Any change to a layout file name has to be made to the id, the tag literal and the
        // binding class together. If only one of them changes, every inflation of that layout
        // fails here.
        throw new IllegalArgumentException("The tag for layout_jsonpush_level_0 is invalid. Received: " + tag);
      }
      case  164: {
        if ("layout/layout_jsonpush_level_1_0".equals(tag)) {
          return new LayoutJsonpushLevel1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_jsonpush_level_1 is invalid. Received: " + tag);
      }
      case  165: {
        if ("layout/layout_jsonpush_level_2_0".equals(tag)) {
          return new LayoutJsonpushLevel2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_jsonpush_level_2 is invalid. Received: " + tag);
      }
      case  166: {
        // "layout_level_0_0" and "layout_pair_channel_level_0_0" differ only by prefix. Matching
        // is exact string equality, so neither can be taken for the other.
        if ("layout/layout_level_0_0".equals(tag)) {
          return new LayoutLevel0BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_level_0 is invalid. Received: " + tag);
      }
      case  167: {
        if ("layout/layout_level_1_0".equals(tag)) {
          return new LayoutLevel1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_level_1 is invalid. Received: " + tag);
      }
      case  168: {
        if ("layout/layout_level_2_0".equals(tag)) {
          return new LayoutLevel2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_level_2 is invalid. Received: " + tag);
      }
      // Ids run in a single unbroken sequence of 151 to 200, one id per layout. A new layout
      // placed inside this range shifts the ids that come after it, so the ids and their cases
      // must move together.
      case  169: {
        if ("layout/layout_notificationsetting_0".equals(tag)) {
          return new LayoutNotificationsettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_notificationsetting is invalid. Received: " + tag);
      }
      case  170: {
        if ("layout/layout_pager_thumbnails_0".equals(tag)) {
          return new LayoutPagerThumbnailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pager_thumbnails is invalid. Received: " + tag);
      }
      case  171: {
        if ("layout/layout_pair_channel_level_0_0".equals(tag)) {
          // This is the longest tag in the range. It is matched in full like every other tag, with
          // no prefix or pattern matching.
          return new LayoutPairChannelLevel0BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pair_channel_level_0 is invalid. Received: " + tag);
      }
      case  172: {
        if ("layout/layout_pair_channel_level_1_0".equals(tag)) {
          return new LayoutPairChannelLevel1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pair_channel_level_1 is invalid. Received: " + tag);
      }
      case  173: {
        if ("layout/layout_record_type_item_0".equals(tag)) {
          return new LayoutRecordTypeItemBindingImpl(component, view);
        }
        // Id 200 is the last one this method handles. Ids above 200 are not matched by any case
        // and return null.
        throw new IllegalArgumentException("The tag for layout_record_type_item is invalid. Received: " + tag);
      }
      case  174: {
        if ("layout/layout_record_type_item_header_0".equals(tag)) {
          return new LayoutRecordTypeItemHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_record_type_item_header is invalid. Received: " + tag);
      }
      case  175: {
        if ("layout/layout_remote_item_ai_event_0".equals(tag)) {
          return new LayoutRemoteItemAiEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_remote_item_ai_event is invalid. Received: " + tag);
      }
      case  176: {
        if ("layout/layout_remote_item_button_0".equals(tag)) {
          return new LayoutRemoteItemButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_remote_item_button is invalid. Received: " + tag);
      }
      case  177: {
        if ("layout/layout_remote_item_check_0".equals(tag)) {
          return new LayoutRemoteItemCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_remote_item_check is invalid. Received: " + tag);
      }
      case  178: {
        if ("layout/layout_remote_item_checkbox_text_0".equals(tag)) {
          return new LayoutRemoteItemCheckboxTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_remote_item_checkbox_text is invalid. Received: " + tag);
      }
      case  179: {
        if ("layout/layout_remote_item_date_time_text_0".equals(tag)) {
          return new LayoutRemoteItemDateTimeTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_remote_item_date_time_text is invalid. Received: " + tag);
      }
      case  180: {
        if ("layout/layout_remote_item_divider_0".equals(tag)) {
          return new LayoutRemoteItemDividerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_remote_item_divider is invalid. Received: " + tag);
      }
      case  181: {
        if ("layout/layout_remote_item_edit_0".equals(tag)) {
          return new LayoutRemoteItemEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_remote_item_edit is invalid. Received: " + tag);
      }
      case  182: {
        if ("layout/layout_remote_item_edit_double_0".equals(tag)) {
          return new LayoutRemoteItemEditDoubleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_remote_item_edit_double is invalid. Received: " + tag);
      }
      case  183: {
        if ("layout/layout_remote_item_edit_time_0".equals(tag)) {
          return new LayoutRemoteItemEditTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_remote_item_edit_time is invalid. Received: " + tag);
      }
      case  184: {
        if ("layout/layout_remote_item_edit_tips_0".equals(tag)) {
          return new LayoutRemoteItemEditTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_remote_item_edit_tips is invalid. Received: " + tag);
      }
      case  185: {
        if ("layout/layout_remote_item_ipc_upgrade_0".equals(tag)) {
          return new LayoutRemoteItemIpcUpgradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_remote_item_ipc_upgrade is invalid. Received: " + tag);
      }
      case  186: {
        if ("layout/layout_remote_item_multiple_choice_checkbox_item_0".equals(tag)) {
          return new LayoutRemoteItemMultipleChoiceCheckboxItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_remote_item_multiple_choice_checkbox_item is invalid. Received: " + tag);
      }
      case  187: {
        if ("layout/layout_remote_item_not_clickable_button_0".equals(tag)) {
          return new LayoutRemoteItemNotClickableButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_remote_item_not_clickable_button is invalid. Received: " + tag);
      }
      case  188: {
        if ("layout/layout_remote_item_password_0".equals(tag)) {
          return new LayoutRemoteItemPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_remote_item_password is invalid. Received: " + tag);
      }
      case  189: {
        if ("layout/layout_remote_item_password_strength_0".equals(tag)) {
          return new LayoutRemoteItemPasswordStrengthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_remote_item_password_strength is invalid. Received: " + tag);
      }
      case  190: {
        if ("layout/layout_remote_item_password_with_tip_0".equals(tag)) {
          return new LayoutRemoteItemPasswordWithTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_remote_item_password_with_tip is invalid. Received: " + tag);
      }
      case  191: {
        if ("layout/layout_remote_item_policy_channel_0".equals(tag)) {
          return new LayoutRemoteItemPolicyChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_remote_item_policy_channel is invalid. Received: " + tag);
      }
      case  192: {
        if ("layout/layout_remote_item_policy_rv_item_0".equals(tag)) {
          return new LayoutRemoteItemPolicyRvItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_remote_item_policy_rv_item is invalid. Received: " + tag);
      }
      case  193: {
        if ("layout/layout_remote_item_port_0".equals(tag)) {
          return new LayoutRemoteItemPortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_remote_item_port is invalid. Received: " + tag);
      }
      case  194: {
        if ("layout/layout_remote_item_qr_view_0".equals(tag)) {
          return new LayoutRemoteItemQrViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_remote_item_qr_view is invalid. Received: " + tag);
      }
      case  195: {
        if ("layout/layout_remote_item_record_channel_0".equals(tag)) {
          return new LayoutRemoteItemRecordChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_remote_item_record_channel is invalid. Received: " + tag);
      }
      case  196: {
        if ("layout/layout_remote_item_rv_check_0".equals(tag)) {
          return new LayoutRemoteItemRvCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_remote_item_rv_check is invalid. Received: " + tag);
      }
      case  197: {
        if ("layout/layout_remote_item_seekbar_0".equals(tag)) {
          return new LayoutRemoteItemSeekbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_remote_item_seekbar is invalid. Received: " + tag);
      }
      case  198: {
        if ("layout/layout_remote_item_select_round_0".equals(tag)) {
          return new LayoutRemoteItemSelectRoundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_remote_item_select_round is invalid. Received: " + tag);
      }
      case  199: {
        if ("layout/layout_remote_item_skip_0".equals(tag)) {
          return new LayoutRemoteItemSkipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_remote_item_skip is invalid. Received: " + tag);
      }
      case  200: {
        if ("layout/layout_remote_item_spinner_0".equals(tag)) {
          return new LayoutRemoteItemSpinnerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_remote_item_spinner is invalid. Received: " + tag);
      }
    }
    // The method reaches this point only for an id outside 151 to 200. Every id in the range
    // either returns a binding or throws, so null here always means an unknown id and never a bad
    // tag.
    return null;
  }

}
