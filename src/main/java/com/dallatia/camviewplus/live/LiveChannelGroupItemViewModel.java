/*
 * Backs one group row in the live channel list. It holds the group passed to setGroup and routes
 * each action somewhere else: delete goes to the adapter, edit goes to the hosting context as a
 * FragmentCallback, and a row click goes to the GroupItemCallback. Renaming opens an edit-text
 * dialog prefilled with the current name. Confirming a non-empty name writes it into the group
 * model, calls changeGroupName and passes the group to GroupRepository.INSTANCE.updateGroup.
 * setGroup must be called before any handler, because every handler reads the group field.
 */
package com.dallatia.camviewplus.live;

import android.content.Context;
import android.text.InputType;
import android.view.View;

import androidx.databinding.BaseObservable;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.LiveGroupChannelRecyclerAdapter;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.live.group.GroupItemCallback;
import com.dallatia.camviewplus.model.data.GroupRepository;
import com.dallatia.camviewplus.model.data.RSGroup;

import app.drawer.FragmentCallback;

public class LiveChannelGroupItemViewModel extends BaseObservable {
    private RSGroup group;

    private LiveGroupChannelRecyclerAdapter adapter;
    private Context context;
    private GroupItemCallback groupItemListener;

    public LiveChannelGroupItemViewModel(Context context, LiveGroupChannelRecyclerAdapter adapter, GroupItemCallback listener) {
        this.adapter = adapter;
        this.context = context;
        this.groupItemListener = listener;
    }
    /**
     * The adapter works out how the group leaves the list.
     */
    public void deleteGroup() {
        adapter.remove(group);
    }

    public void editGroupClicked() {
        // Only null is checked here. The context must implement FragmentCallback for the cast to
        // succeed, and the "edit_group" key is sent together with the current group.
        if (context != null) {
            ((FragmentCallback) context).changeFragmentCallback("edit_group", group);
        }
    }

    /**
     * Returns true on both paths, which marks the event as handled. A group whose name equals the
     * LIVE_FAVORITE_DEFAULT_GROUP string cannot be renamed, so it returns before any dialog is
     * built.
     */
    public boolean editGroupName(View v){
        String defaultName = StringUtils.getString(R.string.LIVE_FAVORITE_DEFAULT_GROUP);
        if (defaultName.equals(group.getModel().getGroupName())) {
            return true;
        }

        CustomDialog.EditTextDialogBuilder builder = new CustomDialog.EditTextDialogBuilder(context);
        builder.setTitle(R.string.LIVE_ALERT_NEWGROUP_TITLE)
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction(0, R.string.LIVE_ALERT_NEWGROUP_CONFIRM, CustomDialogAction.ACTION_PROP_POSITIVE, new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog dialog, int index) {
                        String groupName = builder.getEditText().getText().toString();
                        // An empty entry only shows a notice and keeps the old name. A name made
                        // of spaces passes this check. The dialog is dismissed in both cases.
                        if ("".equals(groupName)) {
                            ToastUtils.showShort(R.string.LIVE_FAVORITE_EDITGROUP_NOTICE_NULL);
                        } else {
                            // The model name is set first, then changeGroupName runs, then the
                            // repository update. This way the group handed to updateGroup already
                            // carries the new name.
                            group.getModel().setGroupName(groupName);
                            group.changeGroupName();
                            GroupRepository.INSTANCE.updateGroup(group);
                        }
                        dialog.dismiss();
                    }
                })
                .setLeftAction(R.string.LIVE_ALERT_NEWGROUP_CANCEL, CustomDialogAction.ACTION_PROP_NEGATIVE, new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog dialog, int index) {
                        dialog.dismiss();
                    }
                });
        // The field is prefilled after the builder is configured and before show, so the user
        // edits the existing name.
        builder.getEditText().setText(group.getModel().getGroupName());
        builder.show();
        return true;
    }

    public RSGroup getGroup() {
        return group;
    }

    public void onGroupClick() {
        if (groupItemListener != null) {
            groupItemListener.groupItemClick(group);
        }
    }

    public void setGroup(RSGroup group) {
        this.group = group;
    }
}
