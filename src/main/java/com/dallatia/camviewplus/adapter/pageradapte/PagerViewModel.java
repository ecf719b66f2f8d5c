package com.dallatia.camviewplus.adapter.pageradapte;

/**
 * The view model of one page of a {@link BasePagerAdapter}; the adapter tells it its position.
 */
public class PagerViewModel {

    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
