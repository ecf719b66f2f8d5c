/*
 * A QR code row whose content text starts as a copy of the label. setContentText can change it on
 * its own, leaving the label untouched.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model;

import com.dallatia.camviewplus.R;

public class QrCodeItem extends MultiItemBase {

    private String contentText;
    public QrCodeItem(int id, String label) {
        super(id, label);
        this.contentText = label;
    }

    @Override
    public int getItemType() {
        return R.id.remote_setting_qr_code_item;
    }

    public String getContentText() {
        return contentText;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }
}
