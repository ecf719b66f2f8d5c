package com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.datagenerator;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.FaceIntelligenceItemViewModel;
import com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.FaceIntelligenceToolbarItemViewModel;
import com.dallatia.camviewplus.faceintelligence.multiitemmodel.SwitchType1ItemViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the toolbar of the face intelligence panel for a channel: one entry per detection the
 * channel supports, each with its switch row whose action rows open when the detection is on.
 * The action rows carry what the panel opens: a face page (by title) or a search code (1286 all
 * faces; 1539 to 1541 human, vehicle or both found by human and vehicle detection; 1283 to 1285
 * the same found by perimeter and line crossing; 1538 left object events; 1288 and 1289 the
 * cross counting and heat map statistics).
 */
public class FaceIntelligenceToolbarDataGenerator {

    public static List<FaceIntelligenceToolbarItemViewModel> getToolbarItemData(boolean isSupportFaceParam,
                                                                                boolean isSupportFaceObjectsSearch,
                                                                                boolean isSupportAIPID,
                                                                                boolean isSupportAISOD,
                                                                                boolean isSupportAICC,
                                                                                boolean isSupportAIHM) {
        Context context = Utils.getApp();
        List<FaceIntelligenceToolbarItemViewModel> items = new ArrayList<>();
        if (isSupportFaceParam) {
            items.add(item(context, R.drawable.selector_face, R.string.NOTIFICATIONS_PUSH_FACE,
                    new int[]{R.string.FACE_TITLE_ADDNEWFACE, R.string.FACE_TITLE_SEARCHBYIMAGE,
                            R.string.FACE_TITLE_SEARCHBYNAME, R.string.FACE_TITLE_EDITGROUP, 1286},
                    new int[]{R.string.FACE_TITLE_ADDNEWFACE, R.string.FACE_TITLE_SEARCHBYIMAGE,
                            R.string.FACE_TITLE_SEARCHBYNAME, R.string.FACE_TITLE_EDITGROUP, R.string.FACE_TITLE_SEARCHALL}));
        }
        if (isSupportFaceObjectsSearch) {
            items.add(item(context, R.drawable.selector_figure_vehicle, R.string.NOTIFICATIONS_PUSH_HUMANVEHICLE,
                    new int[]{1539, 1540, 1541},
                    new int[]{R.string.FACE_TITLE_SEARCHFIGURE, R.string.FACE_TITLE_SEARCHVEHICLE, R.string.FACE_TITLE_SEARCHALL}));
        }
        if (isSupportAIPID) {
            items.add(item(context, R.drawable.selector_pid_lcd, R.string.PLAYBACK_TOOLBAR_RECORD_PID,
                    new int[]{1283, 1284, 1285},
                    new int[]{R.string.FACE_TITLE_SEARCHFIGURE, R.string.FACE_TITLE_SEARCHVEHICLE, R.string.FACE_TITLE_SEARCHALL}));
        }
        if (isSupportAISOD) {
            items.add(item(context, R.drawable.selector_sod, R.string.PLAYBACK_TOOLBAR_RECORD_SOD,
                    new int[]{1538}, new int[]{R.string.FACE_TITLE_SEARCHALL}));
        }
        if (isSupportAICC) {
            items.add(item(context, R.drawable.selector_cc, R.string.PLAYBACK_TOOLBAR_RECORD_CC,
                    new int[]{1288}, new int[]{R.string.FACE_TITLE_STATISTICS}));
        }
        if (isSupportAIHM) {
            items.add(item(context, R.drawable.selector_heat_map, R.string.FACE_TITLE_HEAT_MAP,
                    new int[]{1289}, new int[]{R.string.FACE_TITLE_STATISTICS}));
        }
        return items;
    }

    /**
     * The entry chosen when the panel opens: the first AI detection (not the face entry), else
     * the first entry; null when there is none.
     */
    public static FaceIntelligenceToolbarItemViewModel getAIToolbarItemViewModel(List<FaceIntelligenceToolbarItemViewModel> items) {
        for (FaceIntelligenceToolbarItemViewModel item : items) {
            if (item.viewStatus.obserImage.get() != R.drawable.selector_face) {
                return item;
            }
        }
        return items.isEmpty() ? null : items.get(0);
    }

    private static FaceIntelligenceToolbarItemViewModel item(Context context, int image, int switchTitle,
                                                             int[] dataTypes, int[] titles) {
        FaceIntelligenceToolbarItemViewModel toolbarItem = new FaceIntelligenceToolbarItemViewModel(image);
        SwitchType1ItemViewModel switchItem = new SwitchType1ItemViewModel(context);
        switchItem.setDataType(switchTitle);
        switchItem.setLeftTextView(switchTitle, View.VISIBLE);
        switchItem.setRightSwitch(false, View.VISIBLE);
        for (int i = 0; i < dataTypes.length; i++) {
            FaceIntelligenceItemViewModel action = new FaceIntelligenceItemViewModel(context);
            action.setDataType(dataTypes[i]);
            action.setTitle(titles[i]);
            switchItem.addSubItem(action);
        }
        toolbarItem.getDataList().add(switchItem);
        return toolbarItem;
    }
}
