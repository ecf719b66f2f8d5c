/*
 * Shows a device's base system information as plain text rows. onCreate looks the device up by the
 * "DevicePrimaryKey" extra and closes the page when the device or its login info is missing.
 * Otherwise it builds a scrolling column with a title and calls loadData. loadData asks the device
 * on an IO thread and hands the JSON object to showRows on the main thread. A failed or
 * unsuccessful answer opens the query error dialog, whose refresh runs loadData again and whose
 * exit closes the page.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.system.information;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.DialogBaseActivity;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.network.dallatia.api.ApiClient;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.function.SystemInfoApi;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.dallatia.network.dallatia.util.UrlUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import dialog.SaveAndQueryDialogs;
import drawerutils.StatusBarUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import model.ApiRequest;
import model.ApiResponse;
import model.EmptyData;

/**
 * Read-only system information of one device: the base information from SystemInfoApi's path,
 * shown one "name: value" row per field the device reports.
 */
public class InformationActivity extends DialogBaseActivity {
    /**
     * Result text the device returns for a request that worked; any other value counts as a
     * failure.
     */
    private static final String SUCCESS = "success";

    private LinearLayout rows;
    private RSDevice device;
    /**
     * Only the latest request is kept: a refresh replaces it, and onDestroy disposes that one.
     */
    private Disposable disposable;

    @Override
    public int getLayoutResId() {
        // The page is built in onCreate.
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg, getTheme()));
        // A missing extra gives -1, which the lookup is relied on to answer with no device, so the
        // null check below closes the page.
        device = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(getIntent().getLongExtra("DevicePrimaryKey", -1));
        if (device == null || device.getApiLoginInfo() == null) {
            finish();
            return;
        }
        rows = new LinearLayout(this);
        rows.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(R.string.REMOTESETTING_DEVICE_INFO);
        rows.addView(title);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(rows);
        setContentView(scroll);
        loadData();
    }

    /**
     * The same request as SystemInfoApi.getSystemInfoBase, read as plain JSON so every field the
     * device sends is shown.
     */
    private void loadData() {
        showProgressDialog();
        ApiLoginInfo info = device.getApiLoginInfo();
        // The request body is empty; the type token keeps the generic type for Gson.
        String request = GsonUtil.getGson().toJson(new ApiRequest<EmptyData>(), new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        // Reading data as a raw JsonObject instead of a typed bean keeps fields that no bean
        // declares.
        Type type = new TypeToken<ApiResponse<JsonObject>>() {
        }.getType();
        disposable = ApiClient.getInstance(getApplicationContext())
                .<JsonObject>loadData(UrlUtil.getUrl(info, SystemInfoApi.systemInfoBasePath), info.getCookie(), info.getToken(), request, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    dismissProgressDialog();
                    // A "success" result without data is treated as an error too, so showRows
                    // never gets null.
                    if (!SUCCESS.equals(response.getResult()) || response.getData() == null) {
                        showQueryError();
                        return;
                    }
                    showRows(response.getData());
                }, throwable -> {
                    dismissProgressDialog();
                    showQueryError();
                });
    }

    /**
     * Rows follow the object's entry order. On the first call only the title is there, so
     * removeViews gets a count of 0; on a refresh the old rows go.
     */
    private void showRows(JsonObject data) {
        // The title stays; the rows after it are replaced.
        rows.removeViews(1, rows.getChildCount() - 1);
        for (Map.Entry<String, JsonElement> entry : data.entrySet()) {
            JsonElement value = entry.getValue();
            TextView row = new TextView(this);
            // Primitives print without JSON quotes, while arrays and objects print as JSON:
            // {"model":"A1","ports":[1,2]} gives "model: A1" and "ports: [1,2]". A JSON null is
            // not a primitive, so it prints as "null".
            row.setText(entry.getKey() + ": " + (value.isJsonPrimitive() ? value.getAsString() : value.toString()));
            rows.addView(row);
        }
    }

    private void showQueryError() {
        // Exit closes the page; refresh repeats the whole request.
        SaveAndQueryDialogs.showQueryExceptionTipsDialog(this, new SaveAndQueryDialogs.QueryErrorListener() {
            @Override
            public void onExit() {
                finish();
            }

            @Override
            public void onRefresh() {
                loadData();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when onCreate finished early, before any request was made.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
