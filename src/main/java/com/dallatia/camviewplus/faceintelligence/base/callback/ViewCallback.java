package com.dallatia.camviewplus.faceintelligence.base.callback;

import android.content.Intent;

/**
 * What a face-intelligence view model asks of its screen: a progress dialog, a toast, or to
 * finish with a result.
 */
public interface ViewCallback {

    void showProgressDialog();

    void dismissProgressDialog();

    void showToast(int resId);

    void finished(Intent intent);
}
