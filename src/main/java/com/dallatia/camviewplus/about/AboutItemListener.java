/*
 * Callback that receives the title string resource id of a clicked About entry.
 */
package com.dallatia.camviewplus.about;

public interface AboutItemListener {
    void onAboutItemClick(int titleRsId);
}
