package com.dallatia.camviewplus.model;

import java.io.Serializable;

/**
 * A settings or about entry: page is the string resource id of its title, which also names the
 * page it opens, and value is the text shown.
 */
public class PageBean implements Serializable {
    private int page;
    private String value;

    public PageBean() {
    }

    public PageBean(int page, String value) {
        this.page = page;
        this.value = value;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
