/*
 * Binds SelectionItem rows for BaseQuickAdapter, showing each item's label and copying its enabled
 * and selected flags onto an image view. SelectionItem is a mutable holder of a key, a display
 * label and two flags. Callers change those flags directly on the adapter's data and then notify
 * the adapter to redraw.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.component.copy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.R;

import java.util.List;

public class SelectionAdapter extends BaseQuickAdapter<SelectionAdapter.SelectionItem, BaseViewHolder> {
    public SelectionAdapter(int layoutResId) {
        super(layoutResId);
    }

    public SelectionAdapter(int layoutResId, @Nullable List<SelectionItem> data) {
        super(layoutResId, data);
    }

    public SelectionAdapter(@Nullable List<SelectionItem> data) {
        super(data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, SelectionItem item) {
        baseViewHolder.setText(R.id.tv_selection, item.label);
        baseViewHolder.getView(R.id.iv_selection).setEnabled(item.enable);
        baseViewHolder.getView(R.id.iv_selection).setSelected(item.selected);
    }

    public static class SelectionItem {
        private String key;
        private String label;
        @StringRes
        private int labelResId;
        private boolean selected;
        private boolean enable;

        /**
         * Resolves the string resource once each for key and label through StringUtils. labelResId
         * is set only here and stays 0 for every other constructor.
         */
        public SelectionItem(@StringRes int labelResId, boolean selected) {
            this(StringUtils.getString(labelResId), StringUtils.getString(labelResId), selected, true);
            this.labelResId = labelResId;
        }

        public SelectionItem(String label, boolean selected) {
            this(label, label, selected, true);
        }

        public SelectionItem(String key, String label, boolean selected) {
            this(key, label, selected, true);
        }

        /**
         * The constructors without an enable argument pass true, so items start enabled unless
         * this form or the (key, selected, enable) form says otherwise.
         */
        public SelectionItem(String key, String label, boolean selected, boolean enable) {
            this.key = key;
            this.selected = selected;
            this.label = label;
            this.enable = enable;
        }

        public SelectionItem(String key, boolean selected, boolean enable) {
            this(key, key, selected, enable);
        }

        public String getKey() {
            return key;
        }

        public String getLabel() {
            return label;
        }

        public int getLabelResId() {
            return labelResId;
        }

        public boolean isEnable() {
            return enable;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * Toggles selected regardless of enable; ParameterCopyActivity's confirm handler also
         * checks isEnable, so a toggled disabled item is not returned.
         */
        public void onSelected() {
            selected = !selected;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
