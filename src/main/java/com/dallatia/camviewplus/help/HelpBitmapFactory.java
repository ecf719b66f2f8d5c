/*
 * Renders the app's help pages into bitmaps without ever showing them on screen. Each private page
 * method inflates a layout through getViewFromXml and may show or hide views according to
 * AppConfig, re-running measureAndLayoutHelpView when it does. It then builds a list of HighLight
 * entries tied either to views or to computed RoundRectRegion rectangles, hands that list to the
 * layout's HighLightLayout, and draws the whole view into a Bitmap with view2Bitmap. The public
 * getters group the pages by topic and return them in page order. No view is attached to a window,
 * so measureAndLayoutHelpView gives every page a size derived from the screen width before any
 * position is read or any bitmap is allocated.
 */
package com.dallatia.camviewplus.help;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.facebook.device.yearclass.YearClass;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.help.highlight.HighLight;
import com.dallatia.camviewplus.help.highlight.HighLightLayout;
import com.dallatia.camviewplus.help.highlight.RoundRectRegion;
import com.dallatia.camviewplus.utils.configapp.AppConfig;
import com.dallatia.camviewplus.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no cache between calls: every getter inflates fresh views and allocates new full-size
 * bitmaps, so repeated calls repeat all the work and the caller owns each returned Bitmap.
 */
public class HelpBitmapFactory {

    /**
     * Used for every inflation in getViewFromXml and for the colour lookup in getPlayBack6Bitmap;
     * because LayoutInflater.from(context) inflates with this context, its theme decides how theme
     * attributes in the help layouts resolve.
     */
    private Context context;
    /**
     * Device year class from YearClass, read once at construction; view2Bitmap compares it with
     * 2013 to pick the pixel format, so every bitmap from one factory uses the same format.
     */
    private final int deviceYearClass;

    /**
     * Only the context reference and the year class are stored; no view is inflated until one of
     * the getters is called.
     */
    public HelpBitmapFactory(Context context) {
        this.context = context;
        deviceYearClass = YearClass.get(context.getApplicationContext());
    }

    /**
     * Single AI help page: one entry on iv_ai with a text width of 100 and the -6 view-rect offset
     * that most entries in this class use.
     */
    private Bitmap getAiBitmap1(){
        View view = getViewFromXml(R.layout.help_ai1);
        // Every help layout must contain a HighLightLayout with id highlight_layout; if one does
        // not, findViewById returns null and the later setHighLightList call throws a
        // NullPointerException.
        HighLightLayout highLightLayout = view.findViewById(R.id.highlight_layout);
        List<HighLight> list = new ArrayList<>();
        list.add(new HighLight.Builder(view.findViewById(R.id.iv_ai))
                .setTextRes(R.string.HELP_AI_FIRST_ONE)
                .setViewRectRelativeOffset(-6)
                .setPointAlign(HighLight.PointAlign.TOP)
                .setTextWidth(100).build());
        // Entries reach HighLightLayout in the order they were added; view2Bitmap then draws the
        // whole tree, so whatever the layout renders from this list ends up in the bitmap.
        highLightLayout.setHighLightList(list);
        return view2Bitmap(view);
    }

    /**
     * Seven entries, one per control on help_ai2, alternating BOTTOM and TOP point alignments with
     * line sizes from 50 to 120; iv_close is the only one built without a view-rect offset.
     */
    private Bitmap getAiBitmap2(){
        View view = getViewFromXml(R.layout.help_ai2);
        HighLightLayout highLightLayout = view.findViewById(R.id.highlight_layout);
        List<HighLight> list = new ArrayList<>();
        list.add(new HighLight.Builder(view.findViewById(R.id.iv_face))
                .setTextRes(R.string.HELP_AI_SECOND_ONE)
                .setPointAlign(HighLight.PointAlign.BOTTOM)
                .setViewRectRelativeOffset(-6)
                .setLineSize(50)
                .build());
        list.add(new HighLight.Builder(view.findViewById(R.id.iv_figure_vehicle))
                .setTextRes(R.string.HELP_AI_SECOND_TWO)
                .setLineSize(70)
                .setViewRectRelativeOffset(-6)
                .setPointAlign(HighLight.PointAlign.TOP)
                .build());
        list.add(new HighLight.Builder(view.findViewById(R.id.iv_pid_lcd))
                .setTextRes(R.string.HELP_AI_SECOND_THREE)
                .setPointAlign(HighLight.PointAlign.BOTTOM)
                .setViewRectRelativeOffset(-6)
                .setLineSize(100)
                .build());
        list.add(new HighLight.Builder(view.findViewById(R.id.iv_sod))
                .setTextRes(R.string.HELP_AI_SECOND_FOUR)
                .setPointAlign(HighLight.PointAlign.TOP)
                .setViewRectRelativeOffset(-6)
                .setLineSize(100)
                .build());
        list.add(new HighLight.Builder(view.findViewById(R.id.iv_cc))
                .setTextRes(R.string.HELP_AI_SECOND_FIVE)
                .setPointAlign(HighLight.PointAlign.BOTTOM)
                .setViewRectRelativeOffset(-6)
                .setLineSize(120)
                .build());
        list.add(new HighLight.Builder(view.findViewById(R.id.iv_heat_map))
                .setTextRes(R.string.HELP_AI_SECOND_SIX)
                .setPointAlign(HighLight.PointAlign.TOP)
                .setViewRectRelativeOffset(-6)
                .setLineSize(70)
                .build());
        list.add(new HighLight.Builder(view.findViewById(R.id.iv_close))
                .setTextRes(R.string.HELP_AI_SECOND_SEVEN)
                .setPointAlign(HighLight.PointAlign.BOTTOM)
                .setLineSize(50)
                .build());
        highLightLayout.setHighLightList(list);
        return view2Bitmap(view);
    }

    /**
     * Device-list help page. Three views tied to export/import and smart-home support may be
     * hidden first. The entries for iv_export and iv_google_home are then added only when those
     * views are still visible, so the entry list always follows the current visibility.
     */
    private Bitmap getDevManageBitmap1(){
        View view = getViewFromXml(R.layout.help_device_list);
        // Both flags must be true to keep the three views; if either is false all of them go. For
        // example, a product that supports export/import but has smart home disabled shows none of
        // them.
        if (!AppConfig.product.isSupportExportImportDevice() || !AppConfig.product.isEnableSmartHome()){
            view.findViewById(R.id.iv_google_home).setVisibility(View.GONE);
            view.findViewById(R.id.iv_google_home_icon).setVisibility(View.GONE);
            view.findViewById(R.id.iv_export).setVisibility(View.GONE);
            // GONE views take no space, so the remaining views move; the page is measured and laid
            // out again so that their positions and the bitmap size reflect the reduced layout
            // before any entry is built.
            measureAndLayoutHelpView(view);
        }
        HighLightLayout highLightLayout = view.findViewById(R.id.highlight_layout);
        List<HighLight> list = new ArrayList<>();
        list.add(new HighLight.Builder(view.findViewById(R.id.iv_back))
                .setTextRes(R.string.HELP_DEVICE_FIRST_ONE)
                .setTextWidth(150)
                .setViewRectRelativeOffset(-6)
                .setLineSize(20)
                .setPointAlign(HighLight.PointAlign.BOTTOM_RIGHT)
                .build());
        list.add(new HighLight.Builder(view.findViewById(R.id.iv_add))
                .setTextRes(R.string.HELP_DEVICE_FIRST_TWO)
                .setPointAlign(HighLight.PointAlign.BOTTOM_LEFT)
                .setLineSize(80)
                .setOffsetLineAngel(40)
                .setViewRectRelativeOffset(-6)
                .build());
        // This if has no braces, so it guards only the single list.add call that follows; the
        // iv_device_qr_code entry after it is always added.
        if (view.findViewById(R.id.iv_export).getVisibility()==View.VISIBLE)
        list.add(new HighLight.Builder(view.findViewById(R.id.iv_export))
                .setTextRes(R.string.HELP_DEVICE_FIRST_TEN)
                .setPointAlign(HighLight.PointAlign.BOTTOM_LEFT)
                .setLineSize(60)
                .setOffsetLineAngel(75)
                .setViewRectRelativeOffset(-6)
                .build());
        // One of the few entries with a positive view-rect offset (4) instead of -6, paired with a
        // wider text width of 200.
        list.add(new HighLight.Builder(view.findViewById(R.id.iv_device_qr_code))
                .setTextRes(R.string.HELP_DEVICE_FIRST_THREE)
                .setPointAlign(HighLight.PointAlign.BOTTOM)
                .setTextWidth(200)
                .setLineSize(60)
                .setViewRectRelativeOffset(4)
                .build());
        list.add(new HighLight.Builder(view.findViewById(R.id.tv_dev_name2))
                .setTextWidth(100)
                .setTextRes(R.string.HELP_DEVICE_FIRST_EIGHT)
                .setPointAlign(HighLight.PointAlign.TOP_LEFT)
                .setPointOffset(40, 0)
                .build());
        // iv_delete sets only its text and BOTTOM alignment, so HighLight.Builder's own defaults
        // decide every other setting for this entry.
        list.add(new HighLight.Builder(view.findViewById(R.id.iv_delete))
                .setTextRes(R.string.HELP_DEVICE_FIRST_FIVE)
                .setPointAlign(HighLight.PointAlign.BOTTOM)
                .build());
        list.add(new HighLight.Builder(view.findViewById(R.id.iv_edit))
                .setTextRes(R.string.HELP_DEVICE_FIRST_SIX)
                .setPointAlign(HighLight.PointAlign.BOTTOM)
                .setLineSize(100).build());
        list.add(new HighLight.Builder(view.findViewById(R.id.iv_sticky))
                .setTextRes(R.string.HELP_DEVICE_FIRST_FOUR)
                .setPointAlign(HighLight.PointAlign.BOTTOM)
                .setLineSize(140)
                .build());
        list.add(new HighLight.Builder(view.findViewById(R.id.iv_preview))
                .setTextRes(R.string.HELP_DEVICE_FIRST_SEVEN)
                .setPointAlign(HighLight.PointAlign.BOTTOM_LEFT)
                .setPointOffset(6,0)
                .setLineSize(80).build());
        // Added last, and only when iv_google_home is still visible after the config check at the
        // top of this method.
        if (view.findViewById(R.id.iv_google_home).getVisibility()==View.VISIBLE){
            list.add(new HighLight.Builder(view.findViewById(R.id.iv_google_home))
                    .setTextRes(R.string.HELP_DEVICE_FIRST_NINE)
                    .setTextWidth(110)
                    .setPointAlign(HighLight.PointAlign.BOTTOM).build());
        }
        highLightLayout.setHighLightList(list);
        return view2Bitmap(view);
    }

    /**
     * First file-manager page: five fixed entries for search, mode, select-all, share and delete,
     * each with its own point alignment and point offset.
     */
    private Bitmap getFileManageBitmap1(){
        View view = getViewFromXml(R.layout.help_file1);
        HighLightLayout highLightLayout = view.findViewById(R.id.highlight_layout);
        List<HighLight> list = new ArrayList<>();
        list.add(new HighLight.Builder(view.findViewById(R.id.et_search))
                .setPointAlign(HighLight.PointAlign.BOTTOM_LEFT)
                .setPointOffset(60, 0)
                .setLineSize(80)
                .setTextWidth(120)
                .setTextRes(R.string.HELP_FILE_FIRST_ONE).build());
        // For iv_mode the rectangle is given as an x/y offset of (0, -6) and an explicit size of
        // 66 by 36 rather than a relative offset.
        list.add(new HighLight.Builder(view.findViewById(R.id.iv_mode))
                .setViewRectXyOffset(0, -6)
                .setViewRectWh(66,36)
                .setPointAlign(HighLight.PointAlign.BOTTOM_RIGHT)
                .setPointOffset(-40,0)
                .setTextRes(R.string.HELP_FILE_FIRST_TWO).build());
        list.add(new HighLight.Builder(view.findViewById(R.id.iv_selected_all))
                .setPointAlign(HighLight.PointAlign.TOP_LEFT)
                .setViewRectRelativeOffset(-6)
                .setPointOffset(10, 0)
                .setLineSize(100)
                .setTextRes(R.string.HELP_FILE_FIRST_THREE).build());
        list.add(new HighLight.Builder(view.findViewById(R.id.iv_share))
                .setPointAlign(HighLight.PointAlign.TOP)
                .setViewRectRelativeOffset(-6)
                .setLineSize(60)
                .setTextRes(R.string.HELP_FILE_FIRST_FOUR).build());
        list.add(new HighLight.Builder(view.findViewById(R.id.iv_delete))
                .setPointAlign(HighLight.PointAlign.TOP_RIGHT)
                .setViewRectRelativeOffset(-6)
                .setPointOffset(-10, 0)
                .setLineSize(120)
                .setTextRes(R.string.HELP_FILE_FIRST_FIVE).build());
        highLightLayout.setHighLightList(list);
        return view2Bitmap(view);
    }

    /**
     * Second file-manager page with seven fixed entries; all but thumbnail use TOP alignment with
     * a -6 view-rect offset.
     */
    private Bitmap getFileManageBitmap2(){
        View view = getViewFromXml(R.layout.help_file2);
        HighLightLayout highLightLayout = view.findViewById(R.id.highlight_layout);
        List<HighLight> list = new ArrayList<>();
        list.add(new HighLight.Builder(view.findViewById(R.id.next_frame))
                .setTextRes(R.string.HELP_FILE_SECOND_ONE)
                .setViewRectRelativeOffset(-6)
                .setPointAlign(HighLight.PointAlign.TOP)
                .setLineSize(60).build());
        list.add(new HighLight.Builder(view.findViewById(R.id.slow))
                .setTextRes(R.string.HELP_FILE_SECOND_TWO)
                .setViewRectRelativeOffset(-6)
                .setPointAlign(HighLight.PointAlign.TOP)
                .setLineSize(100).build());
        list.add(new HighLight.Builder(view.findViewById(R.id.fast))
                .setTextRes(R.string.HELP_FILE_SECOND_THREE)
                .setPointAlign(HighLight.PointAlign.TOP)
                .setLineSize(60)
                .setViewRectRelativeOffset(-6)
                .build());
        list.add(new HighLight.Builder(view.findViewById(R.id.play_or_pause))
                .setTextRes(R.string.HELP_FILE_SECOND_FOUR)
                .setViewRectRelativeOffset(-6)
                .setPointAlign(HighLight.PointAlign.TOP)
                .setLineSize(80).build());
        // thumbnail is the only entry here with the CENTER highlight style and centred text, and
        // it sets no point alignment or line size.
        list.add(new HighLight.Builder(view.findViewById(R.id.thumbnail))
                .setHighLightStyle(HighLight.HighlightStyle.CENTER)
                .setTextAlign(Layout.Alignment.ALIGN_CENTER)
                .setTextRes(R.string.HELP_FILE_SECOND_FIVE).build());
        list.add(new HighLight.Builder(view.findViewById(R.id.iv_snapshot))
                .setTextRes(R.string.HELP_FILE_SECOND_SIX)
                .setViewRectRelativeOffset(-6)
                .setPointAlign(HighLight.PointAlign.TOP)
                .setLineSize(60).build());
        list.add(new HighLight.Builder(view.findViewById(R.id.iv_volume))
                .setViewRectRelativeOffset(-6)
                .setPointAlign(HighLight.PointAlign.TOP)
                .setLineSize(60)
                .setTextRes(R.string.HELP_FILE_SECOND_SEVEN).build());
        highLightLayout.setHighLightList(list);
        return view2Bitmap(view);
    }

    /**
     * First live-view page, the most configurable in this class. iv_resolution is shown only for
     * products that support setting all stream types, and Bascom builds hide iv_favor and iv_full.
     * Each change is followed by a new measure and layout pass, so when both conditions hold the
     * page is laid out three times in total, counting the pass inside getViewFromXml.
     */
    private Bitmap getLive1Bitmap(){
        View view = getViewFromXml(R.layout.help_live1);
        if(AppConfig.product.isSupportSetAllStreamType()){
            // The iv_resolution entry near the end of this method is added only when this view is
            // VISIBLE, so it depends on this step.
            view.findViewById(R.id.iv_resolution).setVisibility(View.VISIBLE);
            measureAndLayoutHelpView(view);
        }
        if(AppConfig.isBascomApp()){
            // Hiding these two also drops their entries below, because both are added only when
            // their view is VISIBLE.
            view.findViewById(R.id.iv_favor).setVisibility(View.GONE);
            view.findViewById(R.id.iv_full).setVisibility(View.GONE);
            measureAndLayoutHelpView(view);
        }
        HighLightLayout highLightLayout = view.findViewById(R.id.highlight_layout);
        ArrayList<HighLight> list = new ArrayList<>();
        list.add(new HighLight.Builder(view.findViewById(R.id.ic_menu))
                .setPointAlign(HighLight.PointAlign.BOTTOM_LEFT)
                .setTextRes(R.string.HELP_LIVE_FIRST_ONE)
                .setViewRectRelativeOffset(-4)
                .setPointOffset(10, 0).build());
        // setViewRectOffset takes four separate values here (-4, 2, 2, -4) instead of one relative
        // offset.
        list.add(new HighLight.Builder(view.findViewById(R.id.textView))
                .setTextRes(R.string.HELP_LIVE_FIRST_TWO)
                .setViewRectOffset(-4, 2, 2, -4)
                .setPointAlign(HighLight.PointAlign.BOTTOM)
                .setTextWidth(120)
                .setLineSize(50).build());
        // Kept in a local because the same view is first checked for visibility and then passed to
        // the builder.
        View view1 = view.findViewById(R.id.iv_favor);
        if (view1.getVisibility() == View.VISIBLE) {
            list.add(new HighLight.Builder(view1)
                    .setTextRes(R.string.HELP_LIVE_FIRST_THREE)
                    .setPointAlign(HighLight.PointAlign.BOTTOM_RIGHT)
                    .setViewRectRelativeOffset(-4)
                    .setTextSize(10)
                    .setPointOffset(-10, 0).build());
        }
        list.add(new HighLight.Builder(view.findViewById(R.id.tv_sel_dev))
                .setTextRes(R.string.HELP_LIVE_FIRST_FOUR)
                .setPointAlign(HighLight.PointAlign.TOP_LEFT)
                .setPointOffset(20, 0)
                .setLineSize(50).build());
        list.add(new HighLight.Builder(view.findViewById(R.id.btn_playback))
                .setViewRectRelativeOffset(-4)
                .setTextRes(R.string.HELP_LIVE_FIRST_FIVE)
                .setPointAlign(HighLight.PointAlign.TOP)
                .setTextWidth(130).build());
        // The text width depends on DeviceUtils.isTablet(): 200 when it is true, 140 otherwise.
        HighLight highLight = new HighLight.Builder(view.findViewById(R.id.device_layout))
                .setViewRectWh(110,90)
                .setViewRectXyOffset(8, 0)
                .setTextRes(R.string.HELP_LIVE_FIRST_SIX)
                .setPointAlign(HighLight.PointAlign.RIGHT)
                .setTextWidth(DeviceUtils.isTablet() ? 200 : 140)
                .build();
        // For Italian the device_layout entry gets text size 10 by writing the field on the
        // already built object before it is added. Comparing with "it".equals means a null
        // language simply skips the change.
        if ("it".equals(AppUtils.getLanguage())) {
            highLight.textSize = 10;
        }
        list.add(highLight);
        list.add(new HighLight.Builder(view.findViewById(R.id.iv_arrow))
                .setTextRes(R.string.HELP_LIVE_FIRST_SEVEN)
                .setPointAlign(HighLight.PointAlign.BOTTOM)
                .setViewRectXyOffset(-8, -6)
                .setViewRectWh(40,80)
                .build());
        // layout_channel uses an explicit 160 by 170 rectangle shifted by (8, 6), RIGHT alignment
        // and a point offset of (0, 30).
        list.add(new HighLight.Builder(view.findViewById(R.id.layout_channel))
                .setTextRes(R.string.HELP_LIVE_FIRST_EIGHT)
                .setPointAlign(HighLight.PointAlign.RIGHT)
                .setViewRectWh(160,170)
                .setViewRectXyOffset(8,6)
                .setTextWidth(150)
                .setPointOffset(0,30)
                .build());
        // Appended after all the fixed entries, so when present the resolution and full-screen
        // entries are the last two in the list, in that order.
        if (view.findViewById(R.id.iv_resolution).getVisibility() == View.VISIBLE){
            list.add(new HighLight.Builder(view.findViewById(R.id.iv_resolution))
                    .setTextRes(R.string.HELP_LIVE_THIRD_ONE)
                    .setPointAlign(HighLight.PointAlign.BOTTOM_RIGHT)
                    .setViewRectRelativeOffset(-4)
                    .setLineSize(70)
                    .setPointOffset(-10, 0)
                    .setTextWidth(150)
                    .build());
        }
        if (view.findViewById(R.id.iv_full).getVisibility() == View.VISIBLE){
            // Uses the LIVE_VIDEO_RAY_RATIO string rather than a HELP_ string.
            list.add(new HighLight.Builder(view.findViewById(R.id.iv_full))
                    .setTextRes(R.string.LIVE_VIDEO_RAY_RATIO)
                    .setPointAlign(HighLight.PointAlign.BOTTOM_LEFT)
                    .setViewRectRelativeOffset(-4)
                    .setPointOffset(10, 0)
                    .setLineSize(80)
                    .setTextWidth(150)
                    .build());
        }
        highLightLayout.setHighLightList(list);
        return view2Bitmap(view);
    }

    /**
     * Five fixed entries on help_live2 that share the view-rect offset (16, 6, -16, -6); only
     * their point alignment, point offset and line size differ, with line sizes ranging from 80 to
     * 240.
     */
    private Bitmap getLive2Bitmap(){
        View view = getViewFromXml(R.layout.help_live2);
        HighLightLayout highLightLayout = view.findViewById(R.id.highlight_layout);
        ArrayList<HighLight> list = new ArrayList<>();
        list.add(new HighLight.Builder(view.findViewById(R.id.help_live_21))
                .setTextRes(R.string.HELP_LIVE_SECOND_ONE)
                .setPointAlign(HighLight.PointAlign.TOP_RIGHT)
                .setLineSize(80)
                .setPointOffset(-6, 0)
                .setViewRectOffset(16, 6, -16, -6).build());
        list.add(new HighLight.Builder(view.findViewById(R.id.help_live_22))
                .setTextRes(R.string.HELP_LIVE_SECOND_TWO)
                .setPointAlign(HighLight.PointAlign.TOP)
                .setLineSize(200)
                .setViewRectOffset(16, 6, -16, -6).build());
        list.add(new HighLight.Builder(view.findViewById(R.id.help_live_23))
                .setTextRes(R.string.HELP_LIVE_SECOND_THREE)
                .setPointAlign(HighLight.PointAlign.TOP)
                .setLineSize(120)
                .setViewRectOffset(16, 6, -16, -6).build());
        list.add(new HighLight.Builder(view.findViewById(R.id.help_live_24))
                .setTextRes(R.string.HELP_LIVE_SECOND_FOUR)
                .setPointAlign(HighLight.PointAlign.TOP)
                .setLineSize(240)
                .setViewRectOffset(16, 6, -16, -6).build());
        list.add(new HighLight.Builder(view.findViewById(R.id.help_live_25))
                .setTextRes(R.string.HELP_LIVE_SECOND_FIVE)
                .setPointAlign(HighLight.PointAlign.TOP_LEFT)
                .setLineSize(80)
                .setPointOffset(6, 0)
                .setViewRectOffset(16, 6, -16, -6).build());
        highLightLayout.setHighLightList(list);
        return view2Bitmap(view);
    }

    /**
     * Third live-view page. When isShowNfSettingInLive is true, the alarm switch and alarm-type
     * views are shown and the page is laid out again. Entries for live31 to live36 are always
     * added, live37 and live38 only when their views are visible, and the two alarm entries are
     * appended when their views are visible.
     */
    private Bitmap getLive3Bitmap(){
        View view = getViewFromXml(R.layout.help_live3);
        if(AppConfig.product.isShowNfSettingInLive()){
            // Nothing in this method hides these views, so when the flag is false their visibility
            // is whatever help_live3 declares.
            view.findViewById(R.id.alarm_setting_switch).setVisibility(View.VISIBLE);
            view.findViewById(R.id.iv_alarm_type_setting).setVisibility(View.VISIBLE);
            measureAndLayoutHelpView(view);
        }
        HighLightLayout highLightLayout = view.findViewById(R.id.highlight_layout);
        ArrayList<HighLight> list = new ArrayList<>();
        list.add(new HighLight.Builder(view.findViewById(R.id.live31))
                .setPointAlign(HighLight.PointAlign.LEFT)
                .setTextRes(R.string.HELP_LIVE_THIRD_ONE)
                .setLineSize(60).build());

        // live32, live33 and live34 all use BOTTOM_LEFT with different line angles (76, 50, 40)
        // and line sizes, while live35 uses LEFT with a negative angle of -70.
        list.add(new HighLight.Builder(view.findViewById(R.id.live32))
                .setTextRes(R.string.HELP_LIVE_THIRD_TWO)
                .setPointAlign(HighLight.PointAlign.BOTTOM_LEFT)
                .setLineSize(150)
                .setOffsetLineAngel(76).build());

        list.add(new HighLight.Builder(view.findViewById(R.id.live33))
                .setTextRes(R.string.HELP_LIVE_THIRD_THREE)
                .setPointAlign(HighLight.PointAlign.BOTTOM_LEFT)
                .setLineSize(100)
                .setOffsetLineAngel(50).build());

        list.add(new HighLight.Builder(view.findViewById(R.id.live34))
                .setTextRes(R.string.HELP_LIVE_THIRD_FOUR)
                .setPointAlign(HighLight.PointAlign.BOTTOM_LEFT)
                .setLineSize(150)
                .setOffsetLineAngel(40).build());

        list.add(new HighLight.Builder(view.findViewById(R.id.live35))
                .setTextRes(R.string.HELP_LIVE_THIRD_FIVE)
                .setPointAlign(HighLight.PointAlign.LEFT)
                .setLineSize(180)
                .setOffsetLineAngel(-70).build());

        list.add(new HighLight.Builder(view.findViewById(R.id.live36))
                .setTextRes(R.string.HELP_LIVE_THIRD_SIX)
                .setPointAlign(HighLight.PointAlign.BOTTOM)
                .setLineSize(150).build());
        // live37 and live38 are never shown or hidden by code here, so their entries exist only if
        // help_live3 itself leaves them visible.
        if (view.findViewById(R.id.live37).getVisibility() == View.VISIBLE) {
            list.add(new HighLight.Builder(view.findViewById(R.id.live37))
                    .setTextRes(R.string.HELP_LIVE_THIRD_SEVEN)
                    .setPointAlign(HighLight.PointAlign.BOTTOM_RIGHT)
                    .setLineSize(34)
                    .setTextWidth(100)
                    .build());
        }
        if (view.findViewById(R.id.live38).getVisibility() == View.VISIBLE){
            // Uses the IDS_DISARMING string rather than a HELP_ string.
            list.add(new HighLight.Builder(view.findViewById(R.id.live38))
                    .setTextRes(R.string.IDS_DISARMING)
                    .setPointAlign(HighLight.PointAlign.BOTTOM_LEFT)
                    .setLineSize(100)
                    .build());
        }
        highLightLayout.setHighLightList(list);
        // These two entries depend on the visibility set at the top of this method or declared in
        // the layout.
        View view1 = view.findViewById(R.id.alarm_setting_switch);
        if (view1.getVisibility() == View.VISIBLE) {
            list.add(new HighLight.Builder(view1)
                    .setTextRes(R.string.HELP_NOTIFICATIONS_SECOND_TWO)
                    .setPointAlign(HighLight.PointAlign.BOTTOM)
                    .setLineSize(120)
                    .build());
        }
        View view2 = view.findViewById(R.id.iv_alarm_type_setting);
        if (view2.getVisibility() == View.VISIBLE) {
            list.add(new HighLight.Builder(view2)
                    .setTextRes(R.string.HELP_NOTIFICATIONS_SECOND_THREE)
                    .setPointAlign(HighLight.PointAlign.BOTTOM)
                    .setLineSize(80)
                    .build());
        }
        return view2Bitmap(view);
    }

    /**
     * Four fixed entries on help_live4 with no view-rect or point offsets; live44 sets neither
     * line size nor text width.
     */
    private Bitmap getLive4Bitmap(){
        View view = getViewFromXml(R.layout.help_live4);
        HighLightLayout highLightLayout = view.findViewById(R.id.highlight_layout);
        ArrayList<HighLight> list = new ArrayList<>();
        list.add(new HighLight.Builder(view.findViewById(R.id.live41))
                .setTextRes(R.string.HELP_LIVE_FOURTH_ONE)
                .setPointAlign(HighLight.PointAlign.BOTTOM_LEFT)
                .setLineSize(60).build());

        list.add(new HighLight.Builder(view.findViewById(R.id.live42))
                .setTextRes(R.string.HELP_LIVE_FOURTH_TWO)
                .setPointAlign(HighLight.PointAlign.BOTTOM)
                .setLineSize(100).build());

        list.add(new HighLight.Builder(view.findViewById(R.id.live43))
                .setTextRes(R.string.HELP_LIVE_FOURTH_THREE)
                .setPointAlign(HighLight.PointAlign.BOTTOM_RIGHT)
                .setLineSize(80).build());

        list.add(new HighLight.Builder(view.findViewById(R.id.live44))
                .setTextRes(R.string.HELP_LIVE_FOURTH_FOUR)
                .setPointAlign(HighLight.PointAlign.BOTTOM).build());
        highLightLayout.setHighLightList(list);
        return view2Bitmap(view);
    }

    /**
     * Four fixed entries on help_live5; the last one, live54, uses the HELP_LIVE_FIFTH_SIX string.
     */
    private Bitmap getLive5Bitmap(){
        View view = getViewFromXml(R.layout.help_live5);
        HighLightLayout highLightLayout = view.findViewById(R.id.highlight_layout);
        ArrayList<HighLight> list = new ArrayList<>();
        list.add(new HighLight.Builder(view.findViewById(R.id.live51))
                .setTextRes(R.string.HELP_LIVE_FIFTH_ONE)
                .setPointAlign(HighLight.PointAlign.TOP_LEFT)
                .setLineSize(60).build());
        ImageView imageView = view.findViewById(R.id.live_auto_focus);
        // live_auto_focus is hidden on every build of this page, with no condition attached.
        imageView.setVisibility(View.GONE);
        list.add(new HighLight.Builder(view.findViewById(R.id.live52))
                .setTextRes(R.string.HELP_LIVE_FIFTH_TWO)
                .setPointAlign(HighLight.PointAlign.TOP)
                .setLineSize(110).build());

        list.add(new HighLight.Builder(view.findViewById(R.id.live53))
                .setTextRes(R.string.HELP_LIVE_FIFTH_THREE)
                .setPointAlign(HighLight.PointAlign.TOP)
                .setLineSize(60).build());

        list.add(new HighLight.Builder(view.findViewById(R.id.live54))
                .setTextRes(R.string.HELP_LIVE_FIFTH_SIX)
                .setPointAlign(HighLight.PointAlign.BOTTOM).build());
        highLightLayout.setHighLightList(list);
        return view2Bitmap(view);
    }

    /**
     * Sixth live-view page with two list entries. The delete-area highlight is built on its own
     * and attached to the video entry through setEndHighLight instead of being added to the list,
     * and it has no text of its own.
     */
    private Bitmap getLive6Bitmap(){
        View view = getViewFromXml(R.layout.help_live6);
        HighLightLayout highLightLayout = view.findViewById(R.id.highlight_layout);
        ArrayList<HighLight> list = new ArrayList<>();
        HighLight endHighLight = new HighLight.Builder(view.findViewById(R.id.del_layout))
                .setViewRectRelativeOffset(-6)
                .setPointAlign(HighLight.PointAlign.BOTTOM)
                .setPointOffset(60, 0)
                .build();
        // The only entry in this class that calls setUseRCorners(false) and setTextOffset(20, 10).
        list.add(new HighLight.Builder(view.findViewById(R.id.video))
                .setUseRCorners(false)
                .setPointAlign(HighLight.PointAlign.RIGHT)
                .setTextRes(R.string.HELP_LIVE_SIXTH_ONE)
                .setTextOffset(20,10)
                .setTextWidth(140)
                .setEndHighLight(endHighLight)
                .build());
        // snap uses a positive view-rect offset of 6 and the widest text on this page, 240.
        list.add(new HighLight.Builder(view.findViewById(R.id.snap))
                .setPointAlign(HighLight.PointAlign.TOP)
                .setPointOffset(30,0)
                .setTextRes(R.string.HELP_LIVE_SIXTH_THREE)
                .setLineSize(70)
                .setViewRectRelativeOffset(6)
                .setTextWidth(240)
                .build());
        highLightLayout.setHighLightList(list);
        return view2Bitmap(view);
    }

    /**
     * Playback pages 1 to 4 all inflate help_playback1234, but each call inflates its own copy, so
     * their highlight lists and HighLightLayouts never mix.
     */
    private Bitmap getPlayBack1Bitmap(){
        View view = getViewFromXml(R.layout.help_playback1234);
        HighLightLayout highLightLayout = view.findViewById(R.id.highlight_layout);
        ArrayList<HighLight> list = new ArrayList<>();
        list.add(new HighLight.Builder(view.findViewById(R.id.ic_back))
                .setPointAlign(HighLight.PointAlign.BOTTOM_RIGHT)
                .setTextRes(R.string.HELP_PLAYBACK_FIRST_ONE)
                .setViewRectRelativeOffset(-6)
                .setTextWidth(100)
                .build());
        list.add(new HighLight.Builder(view.findViewById(R.id.tv_title))
                .setPointAlign(HighLight.PointAlign.BOTTOM)
                .setTextRes(R.string.HELP_PLAYBACK_FIRST_TWO)
                .setViewRectRelativeOffset(-6)
                .setTextWidth(100)
                .setLineSize(120)
                .build());
        list.add(new HighLight.Builder(view.findViewById(R.id.iv_thumbnail))
                .setPointAlign(HighLight.PointAlign.BOTTOM_LEFT)
                .setTextRes(R.string.HELP_PLAYBACK_FIRST_THREE)
                .setViewRectRelativeOffset(-6)
                .setTextWidth(100)
                .build());
        list.add(new HighLight.Builder(view.findViewById(R.id.layout_calender))
                .setPointAlign(HighLight.PointAlign.TOP_LEFT)
                .setTextRes(R.string.HELP_PLAYBACK_FIRST_FOUR)
                .setPointOffset(100,0)
                .setLineSize(120)
                .setTextWidth(100)
                .build());
        highLightLayout.setHighLightList(list);
        return view2Bitmap(view);
    }

    private Bitmap getPlayBack2Bitmap(){
        View view = getViewFromXml(R.layout.help_playback1234);
        HighLightLayout highLightLayout = view.findViewById(R.id.highlight_layout);
        ArrayList<HighLight> list = new ArrayList<>();
        list.add(new HighLight.Builder(view.findViewById(R.id.next_frame))
                .setPointAlign(HighLight.PointAlign.BOTTOM)
                .setTextWidth(120)
                .setViewRectRelativeOffset(-6)
                .setTextRes(R.string.HELP_PLAYBACK_SECOND_ONE).build());
        list.add(new HighLight.Builder(view.findViewById(R.id.slow))
                .setPointAlign(HighLight.PointAlign.TOP)
                .setTextRes(R.string.HELP_PLAYBACK_SECOND_TWO)
                .setViewRectRelativeOffset(-6)
                .setLineSize(180).build());
        list.add(new HighLight.Builder(view.findViewById(R.id.fast))
                .setPointAlign(HighLight.PointAlign.BOTTOM)
                .setTextRes(R.string.HELP_PLAYBACK_SECOND_THREE)
                .setViewRectRelativeOffset(-6)
                .setLineSize(180).build());
        list.add(new HighLight.Builder(view.findViewById(R.id.play_or_pause))
                .setPointAlign(HighLight.PointAlign.TOP)
                .setTextRes(R.string.HELP_PLAYBACK_SECOND_FOUR)
                .setViewRectRelativeOffset(-6)
                .setLineSize(150).build());
        list.add(new HighLight.Builder(view.findViewById(R.id.close_all))
                .setPointAlign(HighLight.PointAlign.BOTTOM)
                .setTextRes(R.string.HELP_PLAYBACK_SECOND_FIVE)
                .setViewRectRelativeOffset(-6)
                .setLineSize(120).build());
        highLightLayout.setHighLightList(list);
        return view2Bitmap(view);
    }

    private Bitmap getPlayBack3Bitmap(){
        View view = getViewFromXml(R.layout.help_playback1234);
        HighLightLayout highLightLayout = view.findViewById(R.id.highlight_layout);
        ArrayList<HighLight> list = new ArrayList<>();
        list.add(new HighLight.Builder(view.findViewById(R.id.iv_device))
                .setPointAlign(HighLight.PointAlign.TOP)
                .setLineSize(100)
                .setViewRectRelativeOffset(-10)
                .setTextRes(R.string.HELP_PLAYBACK_THIRD_ONE).build());
        list.add(new HighLight.Builder(view.findViewById(R.id.iv_snapshot))
                .setPointAlign(HighLight.PointAlign.TOP)
                .setLineSize(200)
                .setViewRectRelativeOffset(-10)
                .setTextRes(R.string.HELP_PLAYBACK_THIRD_TWO).build());
        list.add(new HighLight.Builder(view.findViewById(R.id.iv_record))
                .setPointAlign(HighLight.PointAlign.TOP)
                .setLineSize(150)
                .setViewRectRelativeOffset(-10)
                .setTextRes(R.string.HELP_PLAYBACK_THIRD_THREE).build());
        list.add(new HighLight.Builder(view.findViewById(R.id.iv_record_type))
                .setPointAlign(HighLight.PointAlign.TOP)
                .setLineSize(230)
                .setViewRectRelativeOffset(-10)
                .setTextRes(R.string.HELP_PLAYBACK_THIRD_FOUR).build());
        list.add(new HighLight.Builder(view.findViewById(R.id.iv_volume))
                .setPointAlign(HighLight.PointAlign.TOP)
                .setLineSize(100)
                .setViewRectRelativeOffset(-10)
                .setTextRes(R.string.HELP_PLAYBACK_THIRD_FIVE).build());
        highLightLayout.setHighLightList(list);
        return view2Bitmap(view);
    }

    /**
     * Fourth playback page: six entries on the same time_bar view, each with its own square
     * RoundRectRegion computed from the bar's bounds, one per sixth of the bar.
     */
    private Bitmap getPlayBack4Bitmap(){
        View view = getViewFromXml(R.layout.help_playback1234);
        HighLightLayout highLightLayout = view.findViewById(R.id.highlight_layout);
        ArrayList<HighLight> list = new ArrayList<>();
        View timeBar = view.findViewById(R.id.time_bar);
        Rect rect = new Rect();
        // Read after getViewFromXml has laid the page out, so rect holds time_bar's laid-out
        // bounds. w is the width of one of six equal slots, e.g. a 600-wide bar gives w = 100.
        timeBar.getGlobalVisibleRect(rect);
        float w = rect.width() / 6f;
        float expandHorizontal = SizeUtils.dp2px(4.0F);
        // The highlight is a square of side showH: a 16:9 height for one slot (0.5625 = 9/16) plus
        // the SizeUtils.dp2px(4.0F) margin on each side. For example, with w = 100 and a 4-unit margin of 8
        // px, showH = 56.25 + 16 = 72.25.
        float showH = 0.5625f * w + expandHorizontal * 2f;

        // The square's bottom edge sits one margin below the bar and its top is showH above that;
        // with the example values the square is 72.25 tall and ends 8 below rect.bottom.
        float bottom = rect.bottom + expandHorizontal;
        float top = bottom - showH;

        // Centres the square in the first slot, counting from x = 0: with w = 100 and showH =
        // 72.25, left = 13.875 and the square runs to 86.125.
        float left = (w-showH) * 0.5f;

        RectF rectF = new RectF(left, top, left + showH, bottom);
        RoundRectRegion region = new RoundRectRegion(rectF);

        list.add(new HighLight.Builder(view.findViewById(R.id.time_bar))
                .setRectRegion(region)
                .setPointAlign(HighLight.PointAlign.TOP)
                .setLineSize(100)
                .setTextRes(R.string.HELP_PLAYBACK_FOURTH_ONE).build());

        // Each later square moves one full slot to the right, so in the example left2 = 113.875
        // and left6 = left + 5w = 513.875.
        float left2 = left + w;
        RectF rectF2 = new RectF(left2, top, left2 + showH, bottom);
        RoundRectRegion region2 = new RoundRectRegion(rectF2);
        // Line sizes differ from those of the neighbouring squares: 100, 200, 160, 100, 200, 100
        // from left to right.
        list.add(new HighLight.Builder(view.findViewById(R.id.time_bar))
                .setRectRegion(region2)
                .setPointAlign(HighLight.PointAlign.TOP)
                .setLineSize(200)
                .setTextRes(R.string.HELP_PLAYBACK_FOURTH_TWO).build());

        float left3 = left + 2*w;
        RectF rectF3 = new RectF(left3, top, left3 + showH, bottom);
        RoundRectRegion region3 = new RoundRectRegion(rectF3);
        list.add(new HighLight.Builder(view.findViewById(R.id.time_bar))
                .setRectRegion(region3)
                .setPointAlign(HighLight.PointAlign.TOP)
                .setLineSize(160)
                .setTextRes(R.string.HELP_PLAYBACK_FOURTH_THREE).build());

        float left4 = left + 3*w;
        RectF rectF4 = new RectF(left4, top, left4 + showH, bottom);
        RoundRectRegion region4 = new RoundRectRegion(rectF4);
        list.add(new HighLight.Builder(view.findViewById(R.id.time_bar))
                .setRectRegion(region4)
                .setPointAlign(HighLight.PointAlign.TOP)
                .setLineSize(100)
                .setTextRes(R.string.HELP_PLAYBACK_FOURTH_FOUR).build());

        float left5 = left + 4*w;
        RectF rectF5 = new RectF(left5, top, left5 + showH, bottom);
        RoundRectRegion region5 = new RoundRectRegion(rectF5);
        list.add(new HighLight.Builder(view.findViewById(R.id.time_bar))
                .setRectRegion(region5)
                .setPointAlign(HighLight.PointAlign.TOP)
                .setLineSize(200)
                .setTextRes(R.string.HELP_PLAYBACK_FOURTH_FIVE).build());

        float left6 = left + 5*w;
        RectF rectF6 = new RectF(left6, top, left6 + showH, bottom);
        RoundRectRegion region6 = new RoundRectRegion(rectF6);
        list.add(new HighLight.Builder(view.findViewById(R.id.time_bar))
                .setRectRegion(region6)
                .setPointAlign(HighLight.PointAlign.TOP)
                .setLineSize(100)
                .setTextRes(R.string.HELP_PLAYBACK_FOURTH_SIX).build());
        highLightLayout.setHighLightList(list);
        return view2Bitmap(view);
    }

    /**
     * Fifth playback page with five entries. Two of them, device_layout and layout_channel, are
     * placed with explicit sizes and x/y offsets rather than relative offsets.
     */
    private Bitmap getPlayBack5Bitmap(){
        View view = getViewFromXml(R.layout.help_playback5);
        HighLightLayout highLightLayout = view.findViewById(R.id.highlight_layout);
        ArrayList<HighLight> list = new ArrayList<>();
        list.add(new HighLight.Builder(view.findViewById(R.id.tv_status))
                .setPointAlign(HighLight.PointAlign.TOP_LEFT)
                .setTextOffset(20,0)
                .setPointOffset(40, 0)
                .setTextWidth(120)
                .setTextRes(R.string.HELP_PLAYBACK_FIFTH_ONE).build());
        list.add(new HighLight.Builder(view.findViewById(R.id.iv_close))
                .setPointAlign(HighLight.PointAlign.TOP)
                .setTextRes(R.string.HELP_PLAYBACK_FIFTH_TWO)
                .setLineSize(100)
                .setTextWidth(120).build());
        list.add(new HighLight.Builder(view.findViewById(R.id.device_layout))
                .setPointAlign(HighLight.PointAlign.RIGHT)
                .setViewRectWh(100,44)
                .setViewRectXyOffset(7,0)
                .setTextWidth(130)
                .setTextRes(R.string.HELP_PLAYBACK_FIFTH_THREE).build());
        list.add(new HighLight.Builder(view.findViewById(R.id.iv_arrow))
                .setPointAlign(HighLight.PointAlign.BOTTOM)
                .setPointOffset(-4,0)
                .setTextWidth(160)
                .setLineSize(90)
                .setTextRes(R.string.HELP_PLAYBACK_FIFTH_FOUR).build());
        HighLight highLight = new HighLight.Builder(view.findViewById(R.id.layout_channel))
                .setViewRectWh(120,90)
                .setViewRectXyOffset(16,0)
                .setPointAlign(HighLight.PointAlign.RIGHT)
                .setTextWidth(160)
                .setTextRes(R.string.HELP_PLAYBACK_FIFTH_FIVE)
                .build();
        list.add(highLight);
        // The entry is already in the list, but the list holds the same object, so setting
        // textSize afterwards still changes the entry that HighLightLayout receives.
        if ("it".equals(AppUtils.getLanguage())){
            highLight.textSize = 10;
        }
        highLightLayout.setHighLightList(list);
        return view2Bitmap(view);
    }

    /**
     * Sixth playback page. After two view-bound entries it places three entries on the calendar by
     * hand: a small box near row 4, the centre cell and the cell to its right. All three are built
     * with a null view and a RoundRectRegion, with alignments BOTTOM, TOP and BOTTOM.
     */
    private Bitmap getPlayBack6Bitmap(){
        View view = getViewFromXml(R.layout.help_playback6);
        // HomeSafeView builds recolour tv_status with the themeItemEnd colour, resolved through
        // the factory's context, before the page is drawn.
        if (AppConfig.isHomeSafeViewApp()){
            TextView textView = view.findViewById(R.id.tv_status);
            textView.setTextColor(ContextCompat.getColor(context, R.color.themeItemEnd));
        }
        HighLightLayout highLightLayout = view.findViewById(R.id.highlight_layout);
        List<HighLight> list = new ArrayList<>();
        list.add(new HighLight.Builder(view.findViewById(R.id.layout_calender))
                .setPointAlign(HighLight.PointAlign.TOP_LEFT)
                .setPointOffset(60,0)
                .setTextWidth(130)
                .setLineSize(100)
                .setTextRes(R.string.HELP_PLAYBACK_SIXTH_ONE).build());
        list.add(new HighLight.Builder(view.findViewById(R.id.iv_close))
                .setPointAlign(HighLight.PointAlign.TOP)
                .setTextRes(R.string.HELP_PLAYBACK_SIXTH_TWO)
                .build());
        View calendar = view.findViewById(R.id.calendar);
        Rect rect = new Rect();
        calendar.getGlobalVisibleRect(rect);
        // The calendar is treated as a 7 by 7 grid of equal cells; e.g. a 700 by 560 calendar
        // gives cells of w = 100 and h = 80.
        float w = rect.width()/7f;
        float h = rect.height()/7f;
        RectF rectF = new RectF();
        float expand = SizeUtils.dp2px(8.0F);
        // A small box 2 × expand wide, with its left edge expand before 2.5 cells from the
        // calendar's left. It starts two expand units above row 4 and is SizeUtils.dp2px(8.0F) + 2 × expand
        // tall.
        rectF.left = rect.left + w * 2.5f - expand;
        rectF.top = rect.top + h * 4f - expand * 2f;
        // Since expand is also SizeUtils.dp2px(8.0F), the box is 2 expand wide and 3 expand tall.
        // With expand = 16 and the grid above, it spans rect.left + 234 to rect.left + 266 and
        // rect.top + 288 to rect.top + 336, centred horizontally on 2.5 cells.
        rectF.right = rectF.left + expand * 2f;
        rectF.bottom = rectF.top + SizeUtils.dp2px(8.0F) + expand * 2f;
        RoundRectRegion roundRectRegion = new RoundRectRegion(rectF);
        // The builder gets null instead of a view, so the region set here is the only geometry
        // this entry is given.
        HighLight highLight = new HighLight.Builder(null)
                .setRectRegion(roundRectRegion)
                .setLineSize(80)
                .setTextWidth(140)
                .setPointAlign(HighLight.PointAlign.BOTTOM).setTextRes(R.string.HELP_PLAYBACK_SIXTH_THREE).build();
        list.add(highLight);

        RectF rectF1 = new RectF();
        // Marks the centre cell of the grid, inset by SizeUtils.dp2px(4.0F) on the left. It is also
        // SizeUtils.dp2px(8.0F) narrower and shorter than one cell, so the right and bottom edges are inset
        // as well.
        rectF1.left = rect.centerX() - w * 0.5f + SizeUtils.dp2px(4.0F);
        // With the same 700 by 560 calendar and dp2px values of 8 and 16, the box spans rect.left
        // + 308 to rect.left + 392, and from centerY - 40 down to 64 below that.
        rectF1.top = rect.centerY() - h * 0.5f;
        rectF1.right = rectF1.left + w - SizeUtils.dp2px(8.0F);
        rectF1.bottom = rectF1.top + h - SizeUtils.dp2px(8.0F);
        RoundRectRegion roundRectRegion1 = new RoundRectRegion(rectF1);
        HighLight highLight1 = new HighLight.Builder(null)
                .setTextWidth(140)
                .setRectRegion(roundRectRegion1)
                .setPointAlign(HighLight.PointAlign.TOP)
                .setTextRes(R.string.HELP_PLAYBACK_SIXTH_FOUR).build();
        list.add(highLight1);

        RectF rectF2 = new RectF();
        // The same box moved one cell right: in the example it spans rect.left + 408 to rect.left
        // + 492, with the same top and bottom as the centre-cell box.
        rectF2.left = rect.centerX() - w * 0.5f + w + SizeUtils.dp2px(4.0F);
        rectF2.top = rect.centerY() - h * 0.5f;
        rectF2.right = rectF2.left + w - SizeUtils.dp2px(8.0F);
        rectF2.bottom = rectF2.top + h - SizeUtils.dp2px(8.0F);
        RoundRectRegion roundRectRegion2 = new RoundRectRegion(rectF2);
        HighLight highLight2 = new HighLight.Builder(null)
                .setRectRegion(roundRectRegion2)
                .setTextWidth(140)
                .setPointAlign(HighLight.PointAlign.BOTTOM).setTextRes(R.string.HELP_PLAYBACK_SIXTH_FIVE).build();
        list.add(highLight2);
        highLightLayout.setHighLightList(list);
        return view2Bitmap(view);
    }

    /**
     * Notification help page with eleven fixed entries. tv_alarm_type2 uses an explicit 200 by 70
     * rectangle, the two alarm buttons use a positive offset of 4, and the icons from iv_allcheck
     * on use -4.
     */
    private Bitmap getPushBitmap1(){
        View view = getViewFromXml(R.layout.help_push1);
        HighLightLayout highLightLayout = view.findViewById(R.id.highlight_layout);
        List<HighLight> list = new ArrayList<>();
        list.add(new HighLight.Builder(view.findViewById(R.id.tv_unread))
                .setTextRes(R.string.HELP_NOTIFICATIONS_FIRST_ONE)
                .setPointAlign(HighLight.PointAlign.RIGHT).build());
        list.add(new HighLight.Builder(view.findViewById(R.id.iv_setting))
                .setTextRes(R.string.HELP_NOTIFICATIONS_FIRST_TWO)
                .setViewRectRelativeOffset(-6)
                .setPointAlign(HighLight.PointAlign.BOTTOM).build());
        list.add(new HighLight.Builder(view.findViewById(R.id.event))
                .setTextRes(R.string.HELP_NOTIFICATIONS_FIRST_TWELVE)
                .setPointAlign(HighLight.PointAlign.BOTTOM).build());
        list.add(new HighLight.Builder(view.findViewById(R.id.tv_alarm_type2))
                .setTextRes(R.string.HELP_NOTIFICATIONS_FIRST_FOUR)
                .setViewRectWh(200, 70)
                .setTextWidth(150)
                .setPointAlign(HighLight.PointAlign.BOTTOM).build());
        list.add(new HighLight.Builder(view.findViewById(R.id.iv_alarm_live2))
                .setTextRes(R.string.HELP_NOTIFICATIONS_FIRST_TEN)
                .setViewRectRelativeOffset(4)
                .setPointAlign(HighLight.PointAlign.TOP).build());
        list.add(new HighLight.Builder(view.findViewById(R.id.iv_alarm_playback2))
                .setTextRes(R.string.HELP_NOTIFICATIONS_FIRST_ELEVEN)
                .setPointAlign(HighLight.PointAlign.BOTTOM)
                .setViewRectRelativeOffset(4).build());
        list.add(new HighLight.Builder(view.findViewById(R.id.iv_allcheck))
                .setTextRes(R.string.HELP_NOTIFICATIONS_FIRST_SIX)
                .setLineSize(40)
                .setViewRectRelativeOffset(-4)
                .setPointAlign(HighLight.PointAlign.TOP).build());
        list.add(new HighLight.Builder(view.findViewById(R.id.iv_channel))
                .setTextRes(R.string.HELP_NOTIFICATIONS_FIRST_SEVEN)
                .setViewRectRelativeOffset(-4)
                .setLineSize(120)
                .setPointAlign(HighLight.PointAlign.TOP).build());
        list.add(new HighLight.Builder(view.findViewById(R.id.iv_calendar))
                .setTextRes(R.string.HELP_NOTIFICATIONS_FIRST_EIGHT)
                .setLineSize(60)
                .setViewRectRelativeOffset(-4)
                .setPointAlign(HighLight.PointAlign.TOP).build());
        list.add(new HighLight.Builder(view.findViewById(R.id.iv_filter))
                .setTextRes(R.string.HELP_NOTIFICATIONS_FIRST_NINE)
                .setViewRectRelativeOffset(-4)
                .setLineSize(130)
                .setPointAlign(HighLight.PointAlign.TOP).build());
        list.add(new HighLight.Builder(view.findViewById(R.id.iv_clearall))
                .setTextRes(R.string.HELP_NOTIFICATIONS_FIRST_FIVE)
                .setViewRectRelativeOffset(-4)
                .setLineSize(40)
                .setPointAlign(HighLight.PointAlign.TOP).build());
        highLightLayout.setHighLightList(list);
        return view2Bitmap(view);
    }

    /**
     * Second notification page. iv_schedule is shown only when isShowPushScheduleSetting is true,
     * followed by a new layout pass, and its entry is appended last only if the view ends up
     * visible.
     */
    private Bitmap getPushBitmap2(){
        View view = getViewFromXml(R.layout.help_push2);
        if(AppConfig.product.isShowPushScheduleSetting()){
            view.findViewById(R.id.iv_schedule).setVisibility(View.VISIBLE);
            measureAndLayoutHelpView(view);
        }
        HighLightLayout highLightLayout = view.findViewById(R.id.highlight_layout);
        List<HighLight> list = new ArrayList<>();
        list.add(new HighLight.Builder(view.findViewById(R.id.iv_back))
                .setTextRes(R.string.HELP_NOTIFICATIONS_SECOND_ONE)
                .setPointOffset(0,4)
                .setViewRectRelativeOffset(-3)
                .setPointAlign(HighLight.PointAlign.RIGHT).build());
        list.add(new HighLight.Builder(view.findViewById(R.id.alarm_setting_switch))
                .setTextRes(R.string.HELP_NOTIFICATIONS_SECOND_TWO)
                .setPointOffset(0,4)
                .setViewRectRelativeOffset(4)
                .setPointAlign(HighLight.PointAlign.LEFT).build());
        list.add(new HighLight.Builder(view.findViewById(R.id.iv_alarm_type_setting))
                .setTextRes(R.string.HELP_NOTIFICATIONS_SECOND_THREE)
                .setTextWidth(140)
                .setLineSize(60)
                .setPointAlign(HighLight.PointAlign.BOTTOM).build());
        if (view.findViewById(R.id.iv_schedule).getVisibility()==View.VISIBLE) {
            // Uses the IDS_SCHEDULE string rather than a HELP_ string.
            list.add(new HighLight.Builder(view.findViewById(R.id.iv_schedule))
                    .setTextRes(R.string.IDS_SCHEDULE)
                    .setTextWidth(140)
                    .setPointAlign(HighLight.PointAlign.BOTTOM).build());
        }
        highLightLayout.setHighLightList(list);
        return view2Bitmap(view);
    }

    /**
     * Inflates with a null root and attachToRoot false, so the layout_width and layout_height of
     * the XML root are not applied. measureAndLayoutHelpView sets the size with EXACTLY specs
     * instead, and it runs at once so callers can read positions immediately.
     */
    private View getViewFromXml(@LayoutRes int xmlId){
        View view = LayoutInflater.from(context).inflate(xmlId, null, false);
        measureAndLayoutHelpView(view);
        return view;
    }

    /**
     * Gives the help view a fixed size without a window. The width is ScreenUtils.getScreenWidth() minus
     * SizeUtils.dp2px(20.0F), and the height is that width divided by 0.5625, so height:width is 16:9. For
     * example, a width of 900 gives a height of 1600. Call this again after any visibility change
     * so that later getGlobalVisibleRect calls and the bitmap size match the new layout.
     */
    private void measureAndLayoutHelpView(View helpView) {
        // ScreenUtils.getScreenWidth and SizeUtils.dp2px both work in pixels. On a 1080-pixel-wide
        // screen where 20 dp is 60 px, w = 1020 and h = 1813.33.
        float w = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(20.0F);
        float h = w / 0.5625f;

        // The cast truncates, so in that example the view is measured at exactly 1020 by 1813
        // pixels; EXACTLY makes the root take this size whatever its XML declares.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) w, View.MeasureSpec.EXACTLY);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) h, View.MeasureSpec.EXACTLY);
        // Set before measuring so that start and end attributes resolve by the current locale,
        // which mirrors the page for right-to-left languages.
        helpView.setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE);
        helpView.measure(widthMeasureSpec, heightMeasureSpec);
        // Places the root at (0, 0) with its measured size; view2Bitmap later reads
        // getMeasuredWidth and getMeasuredHeight, so the bitmap matches this layout.
        helpView.layout(0, 0, helpView.getMeasuredWidth(), helpView.getMeasuredHeight());
    }

    /**
     * One AI page. Each getter calls its page methods in sequence and returns a new list whose
     * order is the page order.
     */
    public List<Bitmap> getAiBitmaps(){
        List<Bitmap> list = new ArrayList<>();
        list.add(getAiBitmap1());
        return list;
    }


    /**
     * One device-management page, whose content depends on the export/import and smart-home flags.
     */
    public List<Bitmap> getDeviceManageBitmaps(){
        List<Bitmap> list = new ArrayList<>();
        list.add(getDevManageBitmap1());
        return list;
    }

    /**
     * Two file-manager pages, in order.
     */
    public List<Bitmap> getFileManageBitmaps(){
        List<Bitmap> list = new ArrayList<>();
        list.add(getFileManageBitmap1());
        list.add(getFileManageBitmap2());
        return list;
    }

    /**
     * Six live-view pages built and drawn one after another, so all six full-size bitmaps are held
     * in memory together once the list is returned.
     */
    public List<Bitmap> getLiveBitmaps(){
        List<Bitmap> list = new ArrayList<>();
        list.add(getLive1Bitmap());
        list.add(getLive2Bitmap());
        list.add(getLive3Bitmap());
        list.add(getLive4Bitmap());
        list.add(getLive5Bitmap());
        list.add(getLive6Bitmap());
        return list;
    }

    /**
     * Six playback pages; the first four are drawn from separate copies of the same
     * help_playback1234 layout.
     */
    public List<Bitmap> getPlayBackBitmaps(){
        List<Bitmap> list = new ArrayList<>();
        list.add(getPlayBack1Bitmap());
        list.add(getPlayBack2Bitmap());
        list.add(getPlayBack3Bitmap());
        list.add(getPlayBack4Bitmap());
        list.add(getPlayBack5Bitmap());
        list.add(getPlayBack6Bitmap());
        return list;
    }

    /**
     * Two notification pages, in order.
     */
    public List<Bitmap> getPushBitmaps(){
        List<Bitmap> list = new ArrayList<>();
        list.add(getPushBitmap1());
        list.add(getPushBitmap2());
        return list;
    }

    /**
     * Draws a measured and laid-out view into a new bitmap of its measured size. The view must
     * have had a measure pass first; with a measured width or height of 0, Bitmap.createBitmap
     * throws IllegalArgumentException.
     */
    public Bitmap view2Bitmap(View view) {
        // A year class above 2013 gets ARGB_8888 (4 bytes per pixel, with alpha); 2013 and below
        // get RGB_565 (2 bytes, no alpha). A 1020 by 1813 page then takes about 7.4 MB or 3.7 MB.
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(),
                deviceYearClass > 2013 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // view.draw draws the view and all of its children, including HighLightLayout, onto the
        // bitmap-backed canvas.
        view.draw(canvas);
        return bitmap;
    }
}
