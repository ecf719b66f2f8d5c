/*
 * Holds the bindable state of one settings row. Every visible part of the row lives in the
 * ViewStatus as an observable field, so a setter only changes a value and the bound layout updates
 * itself. Subclasses choose the layout by their item type. Each setter pairs a content with a
 * visibility, so one call both fills a part and shows or hides it.
 */
package com.dallatia.camviewplus.faceintelligence.multiitemmodel;

import android.content.Context;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.dallatia.camviewplus.adapter.multiAdapter.EditItemViewModel;

/**
 * What the four kinds of rows of a MultipleItemAdapter show (left text, centre text or edit
 * text, right text, image or switch), each with its visibility, in one ViewStatus the row's
 * layout binds. Texts given as resource ids are read from the context.
 */
public abstract class TypeItemViewModel extends EditItemViewModel {

    protected final Context context;
    /**
     * This is final and never replaced, so bindings made to its fields stay attached for the life
     * of the row.
     */
    public final ViewStatus viewStatus = new ViewStatus();

    public TypeItemViewModel(Context context) {
        this.context = context;
    }

    public static class ViewStatus {
        /**
         * Only the row itself starts visible; every part starts GONE, with an empty text, length 0
         * or image 0, until a setter shows it.
         */
        public final ObservableInt itemVisibility = new ObservableInt(View.VISIBLE);
        public final ObservableField<String> tvLeftTextContent = new ObservableField<>("");
        public final ObservableInt tvLeftTextVisibility = new ObservableInt(View.GONE);
        public final ObservableField<String> tvCenterTextContent = new ObservableField<>("");
        public final ObservableInt tvCenterTextMaxLength = new ObservableInt(0);
        public final ObservableInt tvCenterTextVisibility = new ObservableInt(View.GONE);
        public final ObservableField<String> etCenterTextContent = new ObservableField<>("");
        public final ObservableInt etCenterTextMaxLength = new ObservableInt(0);
        public final ObservableInt etCenterTextVisibility = new ObservableInt(View.GONE);
        public final ObservableField<String> tvRightTextContent = new ObservableField<>("");
        public final ObservableInt tvRightTextVisibility = new ObservableInt(View.GONE);
        public final ObservableInt ivRightImage = new ObservableInt(0);
        public final ObservableInt ivRightImageVisibility = new ObservableInt(View.GONE);
        public final ObservableBoolean switchRighCheck = new ObservableBoolean(false);
        public final ObservableInt switchRightVisibility = new ObservableInt(View.GONE);
    }

    /**
     * Gives an empty text for resource id 0 or with no context, instead of looking up id 0 in the
     * resources.
     */
    private String text(int resId) {
        return context == null || resId == 0 ? "" : context.getString(resId);
    }

    public void setItemVisibility(int visibility) {
        viewStatus.itemVisibility.set(visibility);
    }

    public void setLeftTextView(int resId, int visibility) {
        // Only the left text has a resource-id overload; the other parts take ready strings.
        setLeftTextView(text(resId), visibility);
    }

    public void setLeftTextView(String text, int visibility) {
        viewStatus.tvLeftTextContent.set(text);
        viewStatus.tvLeftTextVisibility.set(visibility);
    }

    /**
     * maxLength is only stored for the layout to use; this class never cuts the text to it.
     */
    public void setCenterTextView(String text, int maxLength, int visibility) {
        viewStatus.tvCenterTextContent.set(text);
        viewStatus.tvCenterTextMaxLength.set(maxLength);
        viewStatus.tvCenterTextVisibility.set(visibility);
    }

    public void setCenterEditText(String text, int maxLength, int visibility) {
        viewStatus.etCenterTextContent.set(text);
        viewStatus.etCenterTextMaxLength.set(maxLength);
        viewStatus.etCenterTextVisibility.set(visibility);
    }

    public void setRightTextView(String text, int visibility) {
        viewStatus.tvRightTextContent.set(text);
        viewStatus.tvRightTextVisibility.set(visibility);
    }

    public void setRightImageView(int imageRes, int visibility) {
        viewStatus.ivRightImage.set(imageRes);
        viewStatus.ivRightImageVisibility.set(visibility);
    }

    public void setRightSwitch(boolean checked, int visibility) {
        viewStatus.switchRighCheck.set(checked);
        viewStatus.switchRightVisibility.set(visibility);
    }
}
