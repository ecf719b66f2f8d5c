package com.dallatia.camviewplus.file;

import com.dallatia.camviewplus.model.data.FileItemData;

/**
 * Told by the rows of the local files list: a file was tapped, or its check box changed.
 */
public interface FileItemListener {
    void fileItemClick(FileItemData fileItemData);

    /**
     * A file's selection changed; the screen updates its "select all" state.
     */
    void checkSelectAll();
}
