/*
 * Shared base for the settings list row models: each subclass supplies only its view-type id
 * through getItemType, which the MultiItemEntity interface requires. This class holds the row id,
 * the label text or resource id, the row value and the input settings. The value of type T lives
 * in two separate holders, an ObservableField for data binding and a MutableLiveData. A
 * constructor may replace one of them with a caller-owned instance, so the row shares it with
 * other code.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model;

import android.text.InputType;

import androidx.annotation.StringRes;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.base.SingleLiveEvent;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public abstract class MultiItemBase<T> implements MultiItemEntity {
    private int id = 0;
    private String labelText;// text
    private @StringRes  int labelId;// text resource id
    /**
     * An empty field owned by this item unless the ObservableField constructor or
     * setObservableLabelValue replaces it.
     */
    private ObservableField<T> observableLabelValue = new ObservableField<>(); // Text of option
    /**
     * Defaults to a SingleLiveEvent; the LiveData constructor swaps in the caller's instance
     * instead.
     */
    private MutableLiveData<T> labelValue = new SingleLiveEvent<>();
    /**
     * Defaults to plain text input with no keyboard suggestions and a length of 32; both can be
     * changed through setters.
     */
    private int inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;// virtual keyboard type
    private int inputLength = 32;// input box length
    private final MutableLiveData<Boolean> disable = new MutableLiveData<>(false);// whether the item is disabled

    /**
     * Resolves the resource id to text once at construction and leaves labelId itself at 0.
     */
    public MultiItemBase(int id, @StringRes int labelId) {
        this.id = id;
        this.labelText = StringUtils.getString(labelId);
    }

    public MultiItemBase(int id) {
        this.id = id;
        this.labelText = "";
    }

    public MultiItemBase(int id, String labelText) {
        this.id = id;
        this.labelText = labelText;
    }

    public MultiItemBase(int id, String labelText, ObservableField<T> observableField) {
        this.id = id;
        this.labelText = labelText;
        this.observableLabelValue = observableField;
    }

    public MultiItemBase(int id, String labelText, MutableLiveData<T> labelValue) {
        this.id = id;
        this.labelText = labelText;
        this.labelValue = labelValue;
    }
    /**
     * Stores the resource id and the text as given without resolving one from the other, so the
     * two can disagree.
     */
    public MultiItemBase(int id, int labelId, String labelText) {
        this.id = id;
        this.labelId = labelId;
        this.labelText = labelText;
    }

    public int getId() {
        return id;
    }

    public String getLabelText() {
        return labelText;
    }

    public void setLabelText(String labelText) {
        this.labelText = labelText;
    }

    public int getLabelId() {
        return labelId;
    }

    public void setLabelId(int labelId) {
        this.labelId = labelId;
    }

    public MutableLiveData<T> getLabelValue() {
        return labelValue;
    }

    public ObservableField<T> getObservableLabelValue() {
        return observableLabelValue;
    }

    public void setObservableLabelValue(ObservableField<T> observableLabelValue) {
        this.observableLabelValue = observableLabelValue;
    }

    public int getInputType() {
        return inputType;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    public MutableLiveData<Boolean> getDisable() {
        return disable;
    }

    public int getInputLength() {
        return inputLength;
    }

    public void setInputLength(int inputLength) {
        this.inputLength = inputLength;
    }

    /**
     * Source-retention marker with no members: it can tag fields, methods and parameters but is
     * discarded at compile time.
     */
    @Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface BindingTarget{

    }
}
