package com.dallatia.camviewplus.file;

import com.dallatia.camviewplus.model.data.FileItemData;

/**
 * The view model of one row or cell of the local files list or grid: its file, the tap on it and
 * on its check box.
 */
public class FileItemPresenter {
    private final FileItemData itemData;
    private final FileItemListener listener;

    public FileItemPresenter(FileItemData itemData, FileItemListener listener) {
        this.itemData = itemData;
        this.listener = listener;
    }

    public FileItemData getItemData() {
        return itemData;
    }

    public void onItemClick() {
        if (listener != null) {
            listener.fileItemClick(itemData);
        }
    }

    public void onCheckClick() {
        itemData.selected.set(!itemData.selected.get());
        if (listener != null) {
            listener.checkSelectAll();
        }
    }
}
