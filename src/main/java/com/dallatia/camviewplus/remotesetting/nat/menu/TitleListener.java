package com.dallatia.camviewplus.remotesetting.nat.menu;

/**
 * Implemented by the host of the remote-setting menus; each menu page tells it the title to show.
 */
public interface TitleListener {
    void changeTitle(String title);
}
