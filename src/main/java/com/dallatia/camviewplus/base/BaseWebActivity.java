package com.dallatia.camviewplus.base;

import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * An activity that shows a page in mWebView (found by the subclass), with the progress dialog
 * of DialogBaseActivity while it loads; the WebView is destroyed with the activity.
 */
public abstract class BaseWebActivity extends DialogBaseActivity {

    protected WebView mWebView;

    @Override
    protected void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    @Override
    protected void onPause() {
        if (mWebView != null) {
            mWebView.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.stopLoading();
            if (mWebView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            }
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
