package com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model;

/**
 * A selection grid row (several entries may be ticked at once); see {@link SelectionItem}.
 */
public class MultiSelectionItem extends SelectionItem {

    public MultiSelectionItem(int itemType, String title) {
        super(itemType, title);
    }
}
