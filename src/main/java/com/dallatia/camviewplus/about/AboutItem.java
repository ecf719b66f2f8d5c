/*
 * Binds one About list entry to the listener that acts on it: a click forwards the page value of
 * its PageBean, and nothing happens until setAboutItemInterface has supplied a listener.
 */
package com.dallatia.camviewplus.about;

import com.dallatia.camviewplus.model.PageBean;

import java.io.Serializable;

public class AboutItem implements Serializable {
    public PageBean itemData;

    private AboutItemListener aboutItemInterface;

    public void aboutItemClicked() {
        if (aboutItemInterface != null) {
            aboutItemInterface.onAboutItemClick(itemData.getPage());
        }
    }

    public void setAboutItemInterface(AboutItemListener aboutItemInterface) {
        this.aboutItemInterface = aboutItemInterface;
    }

    public void setItemData(PageBean itemData) {
        this.itemData = itemData;
    }
}
