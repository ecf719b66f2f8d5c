/*
 * Holds two string fields for data binding, and both start with the constructor's text.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.ai.addgroup;

import androidx.databinding.ObservableField;

public class ObservableTextHolder {

    private ObservableField<String> text = new ObservableField<>();

    public ObservableField<String> getShowText() {
        return showText;
    }

    public ObservableField<String> getText() {
        return text;
    }

    private ObservableField<String> showText = new ObservableField<>();

    /**
     * Replaces the text field object itself, so anything holding the old field keeps it.
     */
    public void ssetText(ObservableField<String> text) {
        this.text = text;
    }

    public ObservableTextHolder(String text) {
        this.text.set(text);
        this.showText.set(text);
    }

}
