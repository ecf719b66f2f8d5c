/*
 * Holds the type and entry names of Android resources so they can be found by reflection at run
 * time; ResourceUtil joins a type constant and a name constant into a lookup on the generated R
 * class of its resources package.
 */
package com.amazon.whisperlink.devicepicker.android;

public class ResourceNames {
    // Item Types
    public static final String LAYOUT_TYPE = "layout";
    /**
     * Each type constant becomes the R inner class suffix in ResourceUtil, so DRAWABLE_TYPE turns
     * a lookup into the resources package plus ".R$drawable"; a type with no matching class ends
     * in ClassNotFoundException and id 0.
     */
    public static final String DIMEN_TYPE = "dimen";
    public static final String STYLE_TYPE = "style";
    public static final String COLOR_TYPE = "color";
    public static final String DRAWABLE_TYPE = "drawable";
    public static final String ID_TYPE = "id";
    public static final String STRING_TYPE = "string";
    /**
     * Entry names below must match R field names exactly, case included, because getField is case
     * sensitive; a misspelt name logs an error and yields 0 instead of throwing.
     */
    public static final String BUTTON_CHECK_OFF_DRAWABLE = "btn_check_buttonless_off_amazon_dark";
    public static final String DEVICE_LIST_ID = "deviceList";
    public static final String DEVICE_PICKER_ROW_LAYOUT = "devicepicker_row";
    public static final String DEVICE_PICKER_POPUP_ROW_LAYOUT = "devicepicker_popup_row";
    public static final String DEVICE_PICKER_LIST_LAYOUT = "devicepicker_list";
    public static final String DEVICE_PICKER_TITLE_LAYOUT = "devicepicker_title";
    public static final String DIVIDER_ID = "divider";
    public static final String LIST_POPUP_HEADER_LAYOUT = "list_popup_window_header";
    public static final String HEADER_BACKGROUND_KEY = "header_background";
    public static final String HEADER_PADDING_LEFT_KEY = "headerPaddingLeft";
    public static final String HEADER_PADDING_RIGHT_KEY = "headerPaddingRight";
    public static final String HEADER_PADDING_TOP_KEY = "headerPaddingTop";
    public static final String HEADER_PADDING_BOTTOM_KEY = "headerPaddingBottom";
    public static final String RADIO_BUTTON_KEY = "radioBtn";
    public static final String DIVIDER_COLOR_KEY = "divider_color";
    public static final String DIVIDER_HEIGHT_KEY = "dividerHeight";
    public static final String POPUP_WINDOW_WIDTH_KEY = "popupWindowWidth";
    public static final String POPUP_WINDOW_MIN_HEIGHT_KEY = "popupWindowMinHeight";
    public static final String POPUP_WINDOW_VERTICAL_OFFSET_KEY = "popupWindowVerticalOffset";
    public static final String TITLE_DESCRIPTION_KEY = "title_description";
    public static final String TITLE_TEXT_KEY = "title_text";
    public static final String TITLE_TEXT1_KEY = "title_text1";
    public static final String TITLE_TEXT2_KEY = "title_text2";
    public static final String TITLE_STYLE_KEY = "TitleStyle";
    public static final String SUB_TITLE_STYLE_KEY = "SubTitleStyle";
    public static final String FLING_BUTTON_DESCRIPTION_KEY = "fling_button_content_description";
    /**
     * ResourceUtil.hasPopupDestinationPickerDrawable looks this up as a drawable and treats id 0
     * as absent.
     */
    public static final String POPUP_DESTINATION_PICKER_DRAWABLE = "popup_destination_picker_amazon_dark";
    public static final String WHISPERPLAY_ICON = "ic_whisperplay";
}
