/*
 * A second-level row in a two-level selectable list, with item type 2 for the adapter and a
 * bindable label and checked flag. A checkbox click copies the box's state into checked and then
 * asks the parent group to recompute its own state. For that reason setIntelligence0ItemViewModel
 * must have set the parent before any click.
 */
package app.ui.selection;

import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RecordChildItem implements MultiItemEntity {
    private int recordType;

    public RecordChildItem(int recordType, String label) {
        this.recordType = recordType;
        this.label.set(label);
    }

    private RecordGroupItem parent;

    public void setIntelligence0ItemViewModel(RecordGroupItem parent) {
        this.parent = parent;
    }

    @Override
    public int getItemType() {
        // Type 2 marks child rows, while group rows report 1.
        return 2;
    }

    /**
     * 是否选中
     */
    public final ObservableBoolean checked = new ObservableBoolean(false);

    public final ObservableField<String> label = new ObservableField<>();

    public int getRecordType() {
        return recordType;
    }

    public void onCheckBoxClick(View view) {
        if (view instanceof CheckBox) {
            CheckBox checkBox = (CheckBox) view;
            checked.set(checkBox.isChecked());
            parent.updateParentSelectedType();
        }
    }
}
