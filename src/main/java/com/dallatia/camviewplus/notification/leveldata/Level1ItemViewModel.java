/*
 * Models the middle row of a three-level notification settings list: a channel, a face group, an
 * LPR group or an HDD alarm kind. Each row sits under a Level0ItemViewModel parent and over
 * Level2ItemViewModel children. Its observable name and selected flag are read back from the
 * parent, so each user action first writes to the parent and then refreshes from it. Children
 * record their picks in this row's channelStatus list through selectedChannel, and
 * updateLevelSelectedType recounts them and passes the change up. The parent must be set before
 * setRsChannel, setPosition or setLprPosition, or those leave the observables untouched.
 */
package com.dallatia.camviewplus.notification.leveldata;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.ChannelModel;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.network.dallatia.bean.pushtype.AiFaceDetectionBean;
import com.dallatia.network.dallatia.bean.pushtype.LprBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Level1ItemViewModel extends AbstractExpandableItem<Level2ItemViewModel> implements MultiItemEntity {
    private static final String TAG = "Level1ItemViewModel";

    public ObservableField<String> obserLevelName = new ObservableField<>("");
    public ObservableBoolean obserSelected = new ObservableBoolean(false);
    /**
     * 0 when no child is selected or there are no children, 1 when some are, 2 when all are;
     * onCheckBoxClick reads 2 as the cue to clear the children.
     */
    public ObservableInt obserLevelSelectedType = new ObservableInt(0);

    public RSChannel rsChannel;
    public AiFaceDetectionBean mAiFaceDetectionBean;
    public LprBean mLprBean;
    /**
     * Index into the group list of the face or LPR bean; a negative value makes the face and LPR
     * update methods do nothing.
     */
    public int position;

    /**
     * Shared by every instance and rebuilt from the current row's channelStatus on each select, so
     * it only serves as the duplicate check for that one call.
     */
    public static Set<Integer> channelSet = new HashSet<>();

    private Level0ItemViewModel level0ItemViewModel = null;
    /**
     * Channel numbers picked by the children, kept in ascending order without duplicates by
     * selectDallaTiaPushChannel; null until the first select or setChannelStatus.
     */
    private List<Integer> channelStatus = null;

    /**
     * Adds or removes one channel number in channelStatus. Example: with [1, 3], selecting 2
     * rebuilds the set as {1, 3}, the add succeeds, the list becomes [1, 3, 2] and the sort gives
     * [1, 2, 3]; selecting 3 again fails the set add and leaves the list as it was.
     */
    public void selectDallaTiaPushChannel(boolean select, int channel) {
        if (channelStatus == null) {
            channelStatus = new ArrayList<>();
        }
        if (select) {
            channelSet.clear();

            if (this.channelStatus.size() > 0) {
                for (int i = 0; i < this.channelStatus.size(); i++) {
                    channelSet.add(this.channelStatus.get(i));
                }
            }
            if (channelSet.add(channel)) {
                this.channelStatus.add(channel);
            }
        } else {
            for (int i = 0; i < this.channelStatus.size(); i++) {
                int channelId = this.channelStatus.get(i);
                if (channelId == channel) {
                    channelSet.remove(this.channelStatus.get(i));
                    // get returns an Integer, so this resolves to remove(Object) and drops the
                    // matching value, not the element at that index.
                    channelStatus.remove(channelStatus.get(i));
                }
            }
        }

        Collections.sort(channelStatus);
    }

    /**
     * Returns true only if channel is in channelStatus; the outer loop repeats the same search
     * without changing the result, and a negative channel skips the search and gives false.
     */
    public boolean isDallaTiaPushChannelSelected(int channel) {
        if (channelStatus != null) {
            for (int j = 0; j <= channel; j++) {
                if (channelStatus.size() > 0) {
                    for (int i = 0; i < channelStatus.size(); i++) {
                        int channelId = channelStatus.get(i);
                        if (channelId == channel) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public int getItemType() {
        // The adapter uses this type to pick the middle-row layout; Level2ItemViewModel returns 2.
        return 1;
    }

    @Override
    public int getLevel() {
        return 1;
    }

    public void setRsChannel(RSChannel rsChannel) {
        this.rsChannel = rsChannel;
        updateObserFiled();
    }

    public void setAiFaceDetectionBean(AiFaceDetectionBean mAiFaceDetectionBean) {
        this.mAiFaceDetectionBean = mAiFaceDetectionBean;
    }

    public void setLprBean(LprBean mLprBean) {
        this.mLprBean = mLprBean;
    }

    /**
     * Binds this row to the face group at this index; the face bean must already be set, since the
     * name is read from its group list.
     */
    public void setPosition(int position) {
        this.position = position;
        updateFaceObserFiled();
    }

    /**
     * Same as setPosition but for LPR groups, so the LPR bean must be set first.
     */
    public void setLprPosition(int position) {
        this.position = position;
        updateLprObserFiled();
    }

    /**
     * Reads the selection back from the parent by channel number instead of storing it here, so
     * the checkbox shows what the parent holds; a channel without a model leaves the fields as
     * they were.
     */
    private void updateObserFiled() {
        if (null != rsChannel && null != level0ItemViewModel) {
            ChannelModel channelModel = rsChannel.getModel();
            if (channelModel == null) {
                return;
            }

            boolean isSelected = level0ItemViewModel.isChannelSelected(channelModel.getChannelNO());
            obserSelected.set(isSelected);
            obserLevelName.set(channelModel.getChannelName());
        }
    }

    private void updateFaceObserFiled() {
        // position must be a valid index into the face bean's group list.
        if (position >= 0 && null != level0ItemViewModel) {
            boolean isFaceSelected = level0ItemViewModel.isPositionSelected(position);
            obserSelected.set(isFaceSelected);
            obserLevelName.set(mAiFaceDetectionBean.getGroup().get(position).name);
        }
    }

    private void updateLprObserFiled() {
        if (position >= 0 && null != level0ItemViewModel) {
            boolean isFaceSelected = level0ItemViewModel.isPositionSelected(position);
            obserSelected.set(isFaceSelected);
            obserLevelName.set(mLprBean.getGroup().get(position).name);
        }
    }

    /**
     * Writes the choice to the parent, then re-reads it through updateObserFiled; the parent must
     * be set, as it is not checked here.
     */
    public void updateChannelStatus(boolean isChecked) {
        if (null != rsChannel) {
            ChannelModel channelModel = rsChannel.getModel();
            if (channelModel == null) {
                return;
            }

            level0ItemViewModel.selectedChannel(isChecked, channelModel.getChannelNO());
            updateObserFiled();
        }
    }

    /**
     * Selects or clears this face group in the parent by its index, then refreshes the row from
     * the parent.
     */
    public void updateFaceGroup(boolean isChecked) {
        if (position >= 0) {
            level0ItemViewModel.selectedFaceGroup(isChecked, position);
            updateFaceObserFiled();
        }
    }

    public void updateLprGroup(boolean isChecked) {
        if (position >= 0) {
            level0ItemViewModel.selectedLprGroup(isChecked, position);
            updateLprObserFiled();
        }
    }

    /**
     * partition is one of the HDD codes picked in updateHddpushsub; the flag is taken from the
     * parent, not from the click.
     */
    public void updateHddObservableFiled(int partition) {
        if (level0ItemViewModel != null) {
            LogUtils.e(TAG, "==========>> isUsedHDDsubAlarm: " + level0ItemViewModel.isUsedHddSubAlarm(partition));
            obserSelected.set(level0ItemViewModel.isUsedHddSubAlarm(partition));
        }
    }

    /**
     * Same steps as updateChannelStatus, used for rows under the PIR parent.
     */
    public void updatePirChannelStatus(boolean isChecked) {
        if (null != rsChannel) {
            ChannelModel channelModel = rsChannel.getModel();
            if (channelModel == null) {
                return;
            }

            level0ItemViewModel.selectedChannel(isChecked, channelModel.getChannelNO());
            updateObserFiled();
        }
    }

    public Level0ItemViewModel getLevel0ItemViewModel() {
        return level0ItemViewModel;
    }

    public void setLevel0ItemViewModel(Level0ItemViewModel level0ItemViewModel) {
        this.level0ItemViewModel = level0ItemViewModel;
    }

    public List<Integer> getChannelStatus() {
        return channelStatus;
    }

    public void setChannelStatus(List<Integer> channelStatus) {
        this.channelStatus = channelStatus;
    }

    public CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            LogUtils.e(TAG, "=================>>onCheckedChanged " + isChecked);
            // A state the row already shows is not written to the parent again, which stops a
            // refresh of obserSelected from echoing back as a new change.
            if (obserSelected.get() == isChecked) return;

            Context context = buttonView.getContext();
            if (null == context || null == level0ItemViewModel) return;

            // The branch is chosen by the parent's display name, so rows under HDD, PIR and other
            // parents share this listener.
            if (level0ItemViewModel.obserLevelName.get().equals(context.getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_HDD))) {
                // The HDD sub-types map to the codes 2, 3, 4, 0 and 6, as in updateHddpushsub. Any
                // other name leaves the state untouched.
                int partition = -1;
                if (obserLevelName.get().equals(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_UNFORMAT))) {
                    partition = 2;
                } else if (obserLevelName.get().equals(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_FERROR))) {
                    partition = 3;
                } else if (obserLevelName.get().equals(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_FULL))) {
                    partition = 4;
                } else if (obserLevelName.get().equals(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_NULL))) {
                    partition = 0;
                } else if (obserLevelName.get().equals(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_READONLY))) {
                    partition = 6;
                } else {
                    return;
                }

                level0ItemViewModel.updateHddpushsub(isChecked, partition);
                updateHddObservableFiled(partition);
            } else if (level0ItemViewModel.obserLevelName.get().equals(context.getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_PIR))) {
                rsChannel.isPirSubscribe();
            } else {
                // Any other parent treats this row as a channel and toggles its number in the
                // parent.
                if (null != rsChannel) {
                    ChannelModel channelModel = rsChannel.getModel();
                    if (channelModel == null) {
                        return;
                    }
                    level0ItemViewModel.selectedChannel(isChecked, channelModel.getChannelNO());
                    updateObserFiled();
                }
            }
        }
    };

    /**
     * Branches on the parent's name like the listener. Face and LPR rows ignore the checkbox state
     * and use selectAll: with 3 children and 1 selected the type is 1, so all three get selected
     * and the type becomes 2; the next click sees 2 and clears them. A face or LPR parent whose
     * bean is null falls through to the channel branch.
     */
    public void onCheckBoxClick(View view) {
        if (!(view instanceof CheckBox)) return;
        CheckBox checkBox = (CheckBox) view;

        Context context = checkBox.getContext();
        // Select all sub items unless every one of them is already selected
        boolean selectAll = !(obserLevelSelectedType.get() == 2);
        if (null == context || null == level0ItemViewModel)
            return;
        boolean isChecked = checkBox.isChecked();
        LogUtils.e(TAG, "================>> isChecked: " + isChecked);

        if (level0ItemViewModel.obserLevelName.get().equals(context.getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_HDD))) {
            updateHddpushsub(context, isChecked);
        } else if (level0ItemViewModel.obserLevelName.get().equals(context.getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_PIR))) {
            updatePirChannelStatus(isChecked);
        } else if (level0ItemViewModel.obserLevelName.get().equals(context.getString(R.string.NOTIFICATIONS_PUSH_FACE)) && mAiFaceDetectionBean != null) {

            // Children are updated before the recount so updateLevelSelectedType sees their new
            // state.
            getFaceGroupSubItems(selectAll);
            updateFaceGroup(selectAll);
            updateLevelSelectedType();
        } else if (level0ItemViewModel.obserLevelName.get().equals(context.getString(R.string.IDS_AI_LPR)) && mLprBean != null) {

            getLprGroupSubItems(selectAll);
            updateLprGroup(selectAll);
            updateLevelSelectedType();
        } else {
            updateChannelStatus(isChecked);
        }
        // The parent recounts after every branch; for face and LPR rows updateLevelSelectedType
        // has already done this once.
        level0ItemViewModel.updateLevelSelectedType();
    }

    /**
     * Example: 2 of 5 children selected gives type 1 and obserSelected true; an empty list gives 0
     * and false. A null list sets 0 but leaves obserSelected and the parent unchanged.
     */
    public void updateLevelSelectedType() {
        List<Level2ItemViewModel> list = getSubItems();
        if (list == null) {
            obserLevelSelectedType.set(0);
            return;
        }
        int count = 0;
        for (Level2ItemViewModel level2ItemViewModel : list) {
            if (level2ItemViewModel.obserSelected.get()) {
                count++;
            }
        }

        obserLevelSelectedType.set(count == 0 ? 0
                : count < list.size() ? 1
                : 2);
        obserSelected.set(count > 0);
        level0ItemViewModel.updateLevelSelectedType();
    }

    /**
     * Maps this row's name to an HDD code and writes the choice to the parent; a name outside the
     * five HDD strings returns with no change. The mapping must match the one in
     * onCheckedChangeListener.
     */
    public void updateHddpushsub(Context context, boolean isChecked) {
        int partition = -1;
        if (obserLevelName.get().equals(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_UNFORMAT))) {
            partition = 2;
        } else if (obserLevelName.get().equals(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_FERROR))) {
            partition = 3;
        } else if (obserLevelName.get().equals(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_FULL))) {
            partition = 4;
        } else if (obserLevelName.get().equals(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_NULL))) {
            partition = 0;
        } else if (obserLevelName.get().equals(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_READONLY))) {
            partition = 6;
        } else {
            return;
        }

        level0ItemViewModel.updateHddpushsub(isChecked, partition);
        updateHddObservableFiled(partition);
    }


    /**
     * Entry point used by Level2ItemViewModel children to record or drop a channel in
     * channelStatus.
     */
    public void selectedChannel(boolean select, int chnId) {
        selectDallaTiaPushChannel(select, chnId);
    }

    /**
     * Pushes one choice to every child; a child without a channel or model is skipped by its own
     * updateChannelStatus.
     */
    public void getLprGroupSubItems(boolean selectAll) {
        List<Level2ItemViewModel> list = getSubItems();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                Level2ItemViewModel level2ItemViewModel = list.get(i);
                if (level2ItemViewModel != null) {
                    level2ItemViewModel.updateChannelStatus(selectAll);
                }
            }
        }
    }

    /**
     * Same steps as getLprGroupSubItems, used for face group rows.
     */
    public void getFaceGroupSubItems(boolean selectAll) {
        List<Level2ItemViewModel> list = getSubItems();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                Level2ItemViewModel level2ItemViewModel = list.get(i);
                if (level2ItemViewModel != null) {
                    level2ItemViewModel.updateChannelStatus(selectAll);
                }
            }
        }
    }
}
