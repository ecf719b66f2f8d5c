/*
 * A top-level row in the two-level selectable list that holds RecordChildItem children, with item
 * type 1 and level 0. Its checked flag and the children's flags are kept in step in both
 * directions. A checkbox click or updateSelected pushes one state down to every child, and
 * updateParentSelectedType pulls state back up, checking the group only when all its children are
 * checked.
 */
package app.ui.selection;

import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class RecordGroupItem extends AbstractExpandableItem<RecordChildItem> implements MultiItemEntity {
    private int recordType;

    public RecordGroupItem(int recordType, String label) {
        this.recordType = recordType;
        this.label.set(label);
    }

    /**
     * 是否选中
     */
    public final ObservableBoolean checked = new ObservableBoolean(false);

    public final ObservableField<String> label = new ObservableField<>();

    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    public int getRecordType() {
        return recordType;
    }

    public void onCheckBoxClick(View view) {
        if (view instanceof CheckBox) {
            CheckBox checkBox = (CheckBox) view;
            boolean isChecked = checkBox.isChecked();
            checked.set(isChecked);
            List<RecordChildItem> subItems = getSubItems();
            // When there is no child list, only the group's own flag changes.
            if (subItems == null) {
                return;
            }
            for (RecordChildItem viewModel : subItems) {
                viewModel.checked.set(isChecked);
            }
        }
    }

    /**
     * Does the same as a click but is driven from code, so it needs no view.
     */
    public void updateSelected(boolean selected) {
        List<RecordChildItem> subItems = getSubItems();
        checked.set(selected);
        if (subItems == null) {
            return;
        }
        for (RecordChildItem viewModel : subItems) {
            viewModel.checked.set(selected);
        }
    }

    public void updateParentSelectedType() {
        List<RecordChildItem> allChild = getSubItems();
        if (allChild == null) {
            // A group with no child list is shown as unchecked.
            checked.set(false);
            return;
        }
        // Counts the checked children; for example, 2 of 3 checked gives false and 3 of 3 gives
        // true, and an empty list gives 0 == 0, which is true.
        int checkedSize = 0;
        for (RecordChildItem lightControlItem : allChild) {
            if (lightControlItem.checked.get()) {
                checkedSize++;
            }
        }
        checked.set(checkedSize == allChild.size());
    }
}
