/*
 * Keeps the check state of one top row in an expandable notification settings list, together with
 * the settings behind it: channel or group selections, HDD push flags and an intellect value. The
 * select and update methods edit channelStatus or groupStatus, and the is... methods query them;
 * pushType, fixed at construction, routes each call to the list form or the bit-mask form.
 * onCheckBoxClick pushes a select-all or clear-all to each child row and then recomputes this
 * row's three-state value from its children. A static set shared by all instances serves as
 * scratch space for duplicate checks.
 */
package com.dallatia.camviewplus.notification.leveldata;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Top row of the notification settings tree. channelStatus has two layouts, chosen by pushType.
 * For DallaTiaPush it is a sorted list of selected indexes. Otherwise it is 32-bit masks, where
 * list item n covers channels n*32 to n*32+31.
 */
public class Level0ItemViewModel extends AbstractExpandableItem<Level1ItemViewModel>
        implements MultiItemEntity {
    private static final String TAG = "Level0ItemViewModel";
    /**
     * Row label; onCheckBoxClick compares it with localised strings to pick the child update, so a
     * label that matches none of them falls to the channel update.
     */
    public ObservableField<String> obserLevelName = new ObservableField<>("");
    /**
     * Holds SELECTED_EMPTY, SELECTED_PART or SELECTED_FULL; in this class only
     * updateLevelSelectedType sets it.
     */
    public ObservableInt obserLevelSelectedType = new ObservableInt(SELECTED_EMPTY);
    /**
     * Static, so every row shares it; each add clears it and refills it from the list being
     * edited, so its contents only matter within that one add.
     */
    public static Set<Integer> arraySet = new HashSet<>();
    /**
     * Null until setChannelStatus or the first list-form select; the mask form never creates it,
     * so selectedPushChannel does nothing until a list is supplied.
     */
    private List<Integer> channelStatus = null;
    private List<Integer> groupStatus = null;
    private int hddPush;
    private int hddPushSub;
    private int intellect;
    private int pushType;

    private static final int SELECTED_EMPTY  = 0;
    private static final int SELECTED_PART   = 1;
    private static final int SELECTED_FULL   = 2;

    public Level0ItemViewModel(int pushType) {
        this.pushType = pushType;
    }

    public List<Integer> getChannelStatus() {
        return channelStatus;
    }

    public List<Integer> getGroupStatus() {
        return groupStatus;
    }

    public int getHddPush() {
        return hddPush;
    }

    public int getHddPushSub() {
        return hddPushSub;
    }

    public int getIntellect() {
        return intellect;
    }

    /**
     * Both the item type and the level are 0, marking this as the top row kind.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    public boolean isChannelSelected(int position) {
        if (pushType == RSDefine.RSPushType.DallaTiaPush.getValue()) {
            return isDallaTiaPushChannelSelected(position);
        }
        return isPushChannelSelected(position);
    }

    /**
     * True when groupPosition is one of the values in groupStatus; the outer loop only repeats the
     * same scan, and a negative position skips it and gives false. For [2, 5], position 5 is true
     * and 3 is false.
     */
    public boolean isPositionSelected(int groupPosition) {
        if(groupStatus != null){
            for (int i = 0; i <= groupPosition; i++){
                if(groupStatus.size() > 0){
                    for (int j = 0; j < groupStatus.size(); j++) {
                        if(groupStatus.get(j) == groupPosition){
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Mask form: position 37 gives group 1 and index 5, so the result is bit 5 of the second mask;
     * a null list or a group past the end reads as not selected.
     */
    public boolean isPushChannelSelected(int position) {
        if (channelStatus != null) {
            int group = position / 32;
            int index = position % 32;
            int selected = 0;
            if (group < channelStatus.size()) {
                selected = (channelStatus.get(group) >> index) & 0x01;
            }
            if (selected == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * List form: the same membership test as isPositionSelected, applied to channelStatus.
     */
    public boolean isDallaTiaPushChannelSelected(int position) {
        if (channelStatus != null) {
            for (int i = 0; i <= position; i++){
                if(channelStatus.size() > 0){
                    for (int j = 0; j < channelStatus.size(); j++) {
                        if(channelStatus.get(j) == position){
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    public boolean isUsedHddSubAlarm(int channel) {
        if (pushType == RSDefine.RSPushType.DallaTiaPush.getValue()) {
            return isUsedDallaTiaPushHddSubAlarm(channel);
        }
        return isUsedPushHddSubAlarm(channel);
    }

    /**
     * Reads only the first mask and uses channel as a bit index in it: with num 40 (bits 3 and 5
     * set), channels 3 and 5 are on. On an empty, non-null list, get(0) throws.
     */
    public boolean isUsedPushHddSubAlarm(int channel) {
        boolean isOpen = false;
        if (channelStatus != null) {
            int num = channelStatus.get(0);
            isOpen = (num >> channel & 0x01) == 1;
        }
        return isOpen;
    }

    /**
     * List form: true when channel appears in channelStatus. It reads the list without a null
     * check, so it expects the list to exist.
     */
    public boolean isUsedDallaTiaPushHddSubAlarm(int channel) {
        boolean isOpen = false;
        for (int i = 0; i < channelStatus.size(); i++) {
            if(channelStatus.get(i) == channel){
                return true;
            }
        }
        return isOpen;
    }

    /**
     * A click on a partly or wholly unchecked row selects every child, and a click on a full row
     * clears every child.
     */
    public void onCheckBoxClick(View view) {
        if (view instanceof CheckBox) {
            Context context = ((CheckBox) view).getContext();
            boolean isSelected = obserLevelSelectedType.get() != SELECTED_FULL;
            if (context != null) {
                List<Level1ItemViewModel> level1ItemViewModelList = getSubItems();
                if (level1ItemViewModelList != null && level1ItemViewModelList.size() > 0) {
                    for (int i = 0; i < level1ItemViewModelList.size(); i++) {
                        Level1ItemViewModel level1ItemViewModel = level1ItemViewModelList.get(i);
                        if (level1ItemViewModel != null) {
                            // The HDD label updates HDD sub types; the face and LPR labels update
                            // groups only when groupStatus exists, and otherwise fall through to
                            // the channel update, as any other label does.
                            if (obserLevelName.get().equals(context.getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_HDD))) {
                                level1ItemViewModel.updateHddpushsub(context, isSelected);
                            } else if (obserLevelName.get().equals(context.getString(R.string.NOTIFICATIONS_PUSH_FACE))
                                    && groupStatus != null) {
                                level1ItemViewModel.updateFaceGroup(isSelected);
                                level1ItemViewModel.getFaceGroupSubItems(isSelected);
                            } else if (obserLevelName.get().equals(context.getString(R.string.IDS_AI_LPR))
                                    && groupStatus != null) {
                                level1ItemViewModel.updateLprGroup(isSelected);
                                level1ItemViewModel.getLprGroupSubItems(isSelected);
                            }else {
                                level1ItemViewModel.updateChannelStatus(isSelected);
                            }
                            // Runs once per child, so the last run sets the final row state.
                            updateLevelSelectedType();
                        }
                    }
                }
            }
        }
    }

    /**
     * List form of channel selection, keeping channelStatus sorted and free of repeats and
     * creating the list on first use. [1, 4] with 2 selected becomes [1, 2, 4], and selecting 4
     * again leaves it unchanged. Deselecting a missing position changes nothing.
     */
    public void selectDallaTiaPushChannel(boolean selected, int position) {
        if(channelStatus == null){
            channelStatus = new ArrayList<>();
        }

        if(selected){
            arraySet.clear();
            if (channelStatus.size() > 0) {
                for (int i = 0; i < channelStatus.size(); i++) {
                    arraySet.add(channelStatus.get(i));
                }
            }
            if (arraySet.add(position)) {
                channelStatus.add(position);
            }
        }else {
            for (int i = 0; i < channelStatus.size(); i++) {
                if(channelStatus.get(i) == position){
                    arraySet.remove(channelStatus.get(i));
                    // get(i) returns an Integer, so this calls remove(Object) and drops the
                    // matching value rather than the entry at index i.
                    channelStatus.remove(channelStatus.get(i));
                }
            }
        }

        Collections.sort(channelStatus);
    }

    public void selectedChannel(boolean selected, int position) {
        if (pushType == RSDefine.RSPushType.DallaTiaPush.getValue()) {
            selectDallaTiaPushChannel(selected, position);
        } else {
            selectedPushChannel(selected, position);
        }
    }

    /**
     * Same add and remove steps as selectDallaTiaPushChannel, but on groupStatus and whatever the
     * pushType.
     */
    public void selectedFaceGroup(boolean selected, int position) {

        if(groupStatus == null){
            groupStatus = new ArrayList<>();
        }

        if(selected){
            arraySet.clear();
            if (groupStatus.size() > 0) {
                for (int i = 0; i < groupStatus.size(); i++) {
                    arraySet.add(groupStatus.get(i));
                }
            }
            if (arraySet.add(position)) {
                groupStatus.add(position);
            }
        }else {
            for (int i = 0; i < groupStatus.size(); i++) {
                if(groupStatus.get(i) == position){
                    arraySet.remove(groupStatus.get(i));
                    groupStatus.remove(groupStatus.get(i));
                }
            }
        }

        Collections.sort(groupStatus);
    }

    /**
     * Same as selectedFaceGroup, so face and LPR selections land in the same groupStatus list.
     */
    public void selectedLprGroup(boolean selected, int position){
        if(groupStatus == null){
            groupStatus = new ArrayList<>();
        }

        if(selected){
            arraySet.clear();
            if (groupStatus.size() > 0) {
                for (int i = 0; i < groupStatus.size(); i++) {
                    arraySet.add(groupStatus.get(i));
                }
            }
            if (arraySet.add(position)) {
                groupStatus.add(position);
            }
        }else {
            for (int i = 0; i < groupStatus.size(); i++) {
                if(groupStatus.get(i) == position){
                    arraySet.remove(groupStatus.get(i));
                    groupStatus.remove(groupStatus.get(i));
                }
            }
        }

        Collections.sort(groupStatus);
    }

    /**
     * Mask form: selecting position 33 turns on bit 1 of the second mask, and deselecting clears
     * it. It never creates or grows the list, so a null list or a group past its end is left
     * unchanged.
     */
    public void selectedPushChannel(boolean selected, int position) {
        if (channelStatus != null) {

            int group = position / 32;
            int index = position % 32;
            int num = 0;
            if (group < channelStatus.size()) {
                num = channelStatus.get(group);

                if (selected) {
                    num = (num | (1 << index));
                } else {
                    num = num & (~(1 << index) & 0xFFFFFFFF);
                }
                LogUtils.e(TAG, "===========>> num: " + num);
                channelStatus.set(group, num);
            }
        }
    }

    public void setChannelStatus(List<Integer> channelStatus) {
        this.channelStatus = channelStatus;
    }

    public void setGroupStatus(List<Integer> groupStatus) {this.groupStatus = groupStatus;}

    public void setHddPush(int hddPush) {
        this.hddPush = hddPush;
    }

    public void setHddPushSub(int hddPushSub) {
        this.hddPushSub = hddPushSub;
    }

    public void setIntellect(int intellect) {
        this.intellect = intellect;
    }

    /**
     * position is a bit index in the mask form and a stored value in the list form.
     */
    public void updateHddpushsub(boolean isAll, int position) {
        if (pushType == RSDefine.RSPushType.DallaTiaPush.getValue()) {
            updateDallaTiaPushHddpushsub(isAll, position);
        } else {
            updatePushHddpushsub(isAll, position);
        }
    }

    /**
     * Counts children whose obserSelected is true: none gives SELECTED_EMPTY, some gives
     * SELECTED_PART and all gives SELECTED_FULL. A null or empty child list gives SELECTED_EMPTY.
     */
    public void updateLevelSelectedType() {
        List<Level1ItemViewModel> level1ItemViewModelList = getSubItems();
        if (level1ItemViewModelList == null) {
            obserLevelSelectedType.set(SELECTED_EMPTY);
            return;
        }
        int size = 0;
        for (Level1ItemViewModel level1ItemViewModel : level1ItemViewModelList) {
            if (level1ItemViewModel.obserSelected.get()) {
                size++;
            }
        }
        if (size == 0) {
            obserLevelSelectedType.set(SELECTED_EMPTY);
        } else if (size < level1ItemViewModelList.size()) {
            obserLevelSelectedType.set(SELECTED_PART);
        } else {
            obserLevelSelectedType.set(SELECTED_FULL);
        }
    }

    /**
     * Mask form for HDD sub types, all held in the first mask, with isAll as the on/off flag. From
     * 0, turning on channel 3 sets bits 0, 3 and 5, giving 41; turning it off from 41 gives 0. A
     * null or empty list is left unchanged.
     */
    public void updatePushHddpushsub(boolean isAll, int channel) {
        if (channelStatus != null && channelStatus.size() > 0) {
            int num = channelStatus.get(0);
            LogUtils.e(TAG, "=================>> selected: " + isAll);
            LogUtils.e(TAG, "=================>> num: " + num);
            LogUtils.e(TAG, "=================>> isOpen: " + ((num >> channel) & 1));
            if (!isAll) {
                num = num & (~(1 << channel) & 0xFFFFFFFF);
                // sub type 3 also clears bits 0, 3 and 5
                if (channel == 3){
                    num = num & (~1 & 0xFFFFFFFF);
                    num = num & (~(1 << 3) & 0xFFFFFFFF);
                    num = num & (~(1 << 5) & 0xFFFFFFFF);
                }
            } else {
                 num = num | (1 << channel);
                 // sub type 3 also sets bits 0, 3 and 5
                 if (channel == 3){
                     num = num | 1;
                     num = num |(1 << 3);
                     num = num |(1 << 5);
                }
            }
            channelStatus.set(0, num);
        }
    }

    /**
     * List form for HDD sub types, with the same steps as selectDallaTiaPushChannel; the values go
     * into channelStatus, the same list that channel selection uses.
     */
    public void updateDallaTiaPushHddpushsub(boolean selected, int position) {

        if(channelStatus == null){
            channelStatus = new ArrayList<>();
        }

        if(selected){
            arraySet.clear();
            if (channelStatus.size() > 0) {
                for (int i = 0; i < channelStatus.size(); i++) {
                    arraySet.add(channelStatus.get(i));
                }
            }
            if (arraySet.add(position)) {
                channelStatus.add(position);
            }
        }else {
            for (int i = 0; i < channelStatus.size(); i++) {
                if(channelStatus.get(i) == position){
                    arraySet.remove(channelStatus.get(i));
                    channelStatus.remove(channelStatus.get(i));
                }
            }
        }

        Collections.sort(channelStatus);
    }
}
