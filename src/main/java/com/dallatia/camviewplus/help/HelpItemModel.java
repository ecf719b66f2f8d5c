package com.dallatia.camviewplus.help;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

/**
 * One help topic: its title, shown as a row of the help list and as the title of its pages.
 */
public class HelpItemModel extends BaseObservable {

    public final ObservableField<String> title = new ObservableField<>();

    public HelpItemModel(String title) {
        this.title.set(title);
    }

    public ObservableField<String> getTitle() {
        return title;
    }
}
