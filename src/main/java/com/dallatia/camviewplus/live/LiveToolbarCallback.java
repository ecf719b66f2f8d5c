/*
 * Click callbacks for the live toolbar's force-preview, menu, stream and more actions.
 */
package com.dallatia.camviewplus.live;

public interface LiveToolbarCallback {
    void onClickForcePreview();

    void onClickMenu();

    void onClickStream();

    void onClickMore();
}
