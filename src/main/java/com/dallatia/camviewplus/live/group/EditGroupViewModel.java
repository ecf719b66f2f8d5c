/*
 * Backs the group-editing binding with an observable group name and a rename switch. editGroupName
 * opens a text dialog prefilled with the current name. Confirming with non-empty text writes the
 * name into the group's model, calls changeGroupName, saves through GroupRepository and updates
 * groupName so bound views refresh. Empty text only shows a toast, and the dialog is dismissed
 * either way.
 */
package com.dallatia.camviewplus.live.group;

import android.content.Context;
import android.text.InputType;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.model.data.GroupRepository;
import com.dallatia.camviewplus.model.data.RSGroup;

public class EditGroupViewModel extends BaseObservable {

    private Context context;
    private RSGroup group;

    /**
     * Starts true; the fragment turns it off for the default group.
     */
    private boolean changeNameable = true;

    public final ObservableField<String> groupName = new ObservableField<>("");

    public EditGroupViewModel(Context context, RSGroup favoriteGroup) {
        this.context = context;
        this.group = favoriteGroup;
        // With a null group the name stays an empty string.
        if (group != null) {
            groupName.set(favoriteGroup.getModel().getGroupName());
        }
    }

    public boolean editGroupName(View v) {


        // When renaming is off no dialog is shown, yet the method still returns true.
        if (changeNameable) {
            final CustomDialog.EditTextDialogBuilder builder = new CustomDialog.EditTextDialogBuilder(context);
            builder.setTitle(R.string.LIVE_ALERT_NEWGROUP_TITLE)
                    .setInputType(InputType.TYPE_CLASS_TEXT)
                    .addAction(0, R.string.LIVE_ALERT_NEWGROUP_CONFIRM, CustomDialogAction.ACTION_PROP_POSITIVE, new CustomDialogAction.ActionListener() {
                        @Override
                        public void onClick(CustomDialog dialog, int which) {
                            String str = builder.getEditText().getText().toString();
                            // Only the exact empty string is rejected, so a name made of spaces
                            // such as "  " passes.
                            if ("".equals(str)) {
                                ToastUtils.showShort(R.string.LIVE_FAVORITE_EDITGROUP_NOTICE_NULL);
                            } else {

                                // group must be non-null here; the fragment builds this view model
                                // only when it has a group.
                                group.getModel().setGroupName(str);
                                group.changeGroupName();
                                GroupRepository.INSTANCE.updateGroup(group);
                                groupName.set(str);
                            }
                            dialog.dismiss();
                        }
                    }).setLeftAction(R.string.LIVE_ALERT_NEWGROUP_CANCEL, CustomDialogAction.ACTION_PROP_NEGATIVE, new CustomDialogAction.ActionListener() {
                @Override
                public void onClick(CustomDialog dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.getEditText().setText(groupName.get());
            builder.show();
        }
        return true;
    }

    public boolean isChangeNameable() {
        return changeNameable;
    }

    public void setChangeNameable(boolean changeNameable) {
        this.changeNameable = changeNameable;
    }
}
