/*
 * Lists the smart-home services one device can use and opens the matching setup screen. onCreate
 * reads the device key from the intent and loads the device from the repository. It then fills a
 * RecyclerView from the smart_home_values string array, dropping the Google and Amazon entries the
 * device does not support. Taps are matched by the displayed text. Google and Amazon open
 * SmartHomeContentActivity with type 0 or 1, and Google Home opens SetUpGoogleHomeActivity, each
 * with the device key.
 */
package com.dallatia.camviewplus.serverlist.smarthome;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.SmartHomeOptionAdapter;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.base.recyclerview.RecyclerViewDivider;
import com.dallatia.camviewplus.databinding.ActivitySmarthomeOptionBinding;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.serverlist.googlehome.SetUpGoogleHomeActivity;

import drawerutils.StatusBarUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SmartHomeOptionActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Visibility 0 and 8 are View.VISIBLE and View.GONE, so a non-positive drawable id hides the
     * menu icon.
     */
    private void changeToolbar(String title, int menuId) {
        TextView txtView = titleBarTv;
        txtView.setText(title);
        int visibility = 0;
        if (menuId > 0) {
            ImageView img = titleMenuImg;
            Resources res = getResources();
            img.setImageDrawable(res.getDrawable(menuId, getTheme()));
        } else {
            visibility = 8;
        }
        ImageView menuImg = titleMenuImg;
        menuImg.setVisibility(visibility);
    }

    private void setUpAdapter() {
        rvSamrtHome.setLayoutManager(new LinearLayoutManager(this));
        rvSamrtHome.addItemDecoration(new RecyclerViewDivider(this, LinearLayoutManager.VERTICAL));
        String[] smartList = getResources().getStringArray(R.array.smart_home_values);
        // The list is cleared first so that a repeated call does not add the array twice.
        smarthomeList.clear();
        boolean googleFlag = mDevice.isSupportGoogleSmartHome();
        boolean awsFlag = mDevice.isSupportAwsSmartHome();
        Collections.addAll(smarthomeList, smartList);
        // remove(Object) deletes only the first entry equal to the localized title, so the filter
        // works only if the array text matches these string resources exactly. For example, a
        // device that supports only Amazon loses the Google entry, and every other entry stays.
        if (!googleFlag) {
            smarthomeList.remove(getResources().getString(R.string.SMARTHOME_TITLE_GOOGLE_SMART_HOME));
        }
        if (!awsFlag) {
            smarthomeList.remove(getResources().getString(R.string.SMARTHOME_TITLE_AMAZON_SMART_HOME));
        }
        // onItemClick indexes smarthomeList by adapter position, so the adapter must be given this
        // same filtered list.
        SmartHomeOptionAdapter adapterSettings = new SmartHomeOptionAdapter(R.layout.remote_setting_value_item, smarthomeList);
        adapterSettings.setOnItemClickListener(this);
        rvSamrtHome.setAdapter(adapterSettings);
        adapterSettings.notifyDataSetChanged();
    }

    private void setUpToolBar() {
        Toolbar tToolbar = findViewById(R.id.toolbar);
        toolbar = tToolbar;
        setSupportActionBar(tToolbar);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setDisplayShowTitleEnabled(false);
        supportActionBar.setDisplayHomeAsUpEnabled(false);
        supportActionBar.setHomeButtonEnabled(false);
        changeToolbar(getString(R.string.SMARTHOME_TITLE_SMARTHOME_HOME), R.drawable.ic_back);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_smarthome_option;
    }

    @OnClick({R.id.iv_title_menu, R.id.tv_title})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_title_menu) {
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstance) {
        super.onCreate(savedInstance);
        ViewDataBinding bindingView = DataBindingUtil.setContentView(this, this.getLayoutResId());
        ButterKnife.bind(this);
        StatusBarUtils.setDrawable(this, this.getResources().getDrawable(R.drawable.shape_statusbar_bg, this.getTheme()));
        setUpToolBar();
        SmartHomeOptionViewModel smartHomeOptionViewModel = new SmartHomeOptionViewModel();
        ((ActivitySmarthomeOptionBinding) bindingView).setViewModel(smartHomeOptionViewModel);
        // -1 marks a missing key. setUpAdapter reads mDevice, so the device must be loaded before
        // it runs.
        devicePrimaryKey = getIntent().getLongExtra("DevicePrimaryKey", -1L);
        mDevice = deviceRepostiory.getDeviceByPrimaryKey(devicePrimaryKey);
        setUpAdapter();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Without a device key, a toast is shown and no screen opens.
        if (devicePrimaryKey == -1) {
            ToastUtils.showShort(R.string.PLAYBACK_DEVICE_ERROR);
            return;
        }
        String smartHomeString = smarthomeList.get(position);
        // The type extra uses 0 for Google and 1 for Amazon, matching SMART_GOOGLE and
        // SMART_AMAZON in SmartHomeContentActivity.
        if (smartHomeString.equals(getResources().getString(R.string.SMARTHOME_TITLE_GOOGLE_SMART_HOME))) {
            Intent i = new Intent(SmartHomeOptionActivity.this, SmartHomeContentActivity.class);
            i.putExtra("DevicePrimaryKey", devicePrimaryKey);
            i.putExtra("smartHomeType", 0);
            startActivity(i);
        }

        if (smartHomeString.equals(getResources().getString(R.string.SMARTHOME_TITLE_AMAZON_SMART_HOME))) {
            Intent i = new Intent(SmartHomeOptionActivity.this, SmartHomeContentActivity.class);
            i.putExtra("DevicePrimaryKey", devicePrimaryKey);
            i.putExtra("smartHomeType", 1);
            startActivity(i);
        }

        // Google Home has its own setup screen, which receives only the device key.
        if (smartHomeString.equals(getResources().getString(R.string.SMARTHOME_TITLE_GOOGLE_HOME))) {
            Intent homeIntent = new Intent(SmartHomeOptionActivity.this, SetUpGoogleHomeActivity.class);
            homeIntent.putExtra("DevicePrimaryKey", devicePrimaryKey);
            startActivity(homeIntent);
        }

    }

    @BindView(R.id.tv_title)
    TextView titleBarTv;
    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;
    @BindView(R.id.rv_smarthome)
    RecyclerView rvSamrtHome;
    Toolbar toolbar;
    /**
     * Holds the filtered display titles in row order and is rebuilt by setUpAdapter.
     */
    final List<String> smarthomeList = new ArrayList();
    private long devicePrimaryKey;
    private final DeviceRepostiory deviceRepostiory = DeviceRepostiory.INSTANCE;
    private RSDevice mDevice;
}
