package com.dallatia.camviewplus.base;

/**
 * Clicks on a toolbar's buttons; the left one returns from the page.
 */
public interface ToolbarListener {

    void onClickLeft();
}
