/*
 * Shows a help page from the app's bundled assets in a WebView. The toolbar title comes from the
 * "showhelppage" extra, and tapping the toolbar icon closes the screen. The page URL carries the
 * app's language and language pack as query parameters.
 */
package com.dallatia.camviewplus.help;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseWebActivity;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.camviewplus.utils.configapp.AppConfig;

import drawerutils.StatusBarUtils;

public class HelpGoogleHomeActivity extends BaseWebActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_help_ghome;
    }

    /**
     * Local asset page; initWebView appends the query parameters to it.
     */
    private static final String BASE_URL = "file:///android_asset/webpage/MobileWeb/googlehome/help.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        String webPageString = intent.getStringExtra("showhelppage");

        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg, getTheme()));
        setUpToolbar(R.drawable.ic_back, webPageString);
        initWebView();

        mWebView = findViewById(R.id.ghome_webview);
    }

    private void initWebView() {
        mWebView = findViewById(R.id.ghome_webview);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Builds BASE_URL followed by "?language=" with the value from AppUtils and "&lgpack="
        // with the product config's value. JavaScript is enabled before the page loads.
        String url = BASE_URL + "?language=" + AppUtils.getAppSupportLanguageSend2Web() + "&lgpack=" + AppConfig.product.getLgPack();
        mWebView.loadUrl(url);
    }

    private void setUpToolbar(@IdRes int imageid, String title) {

        ImageView imageView = findViewById(R.id.iv_title_menu);
        TextView titleTextView = findViewById(R.id.tv_title);

        imageView.setImageResource(imageid);
        titleTextView.setText(title);

        // The toolbar icon calls finish directly rather than going through onBackPressed.
        imageView.setOnClickListener(view -> finish());
    }
}
