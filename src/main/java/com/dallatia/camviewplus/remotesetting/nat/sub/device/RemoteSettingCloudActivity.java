/*
 * Builds a list page in code, then wires five holders that CloudStorageViewModel.loadData and
 * activateCloud fill: the item list, the cloud-enabled flag, the loading flag, the failure signal
 * and the activation result. Each holder's observer either updates the view or reloads, and item
 * edits flow back through setItemData. The first load starts only after every observer is
 * attached. A flag set on the activate click makes onResume hand the Dropbox token to the view
 * model once, when the sign-in page returns.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.device;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.DialogBaseActivity;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.adapter.RemoteSettingMultiAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.network.dallatia.bean.remotesetting.device.cloud.CloudActivateBean;
import com.dropbox.core.android.Auth;
import com.dropbox.core.oauth.DbxCredential;

import java.util.ArrayList;
import java.util.List;

import dialog.SaveAndQueryDialogs;
import drawerutils.StatusBarUtils;

/**
 * Cloud storage page of one device over CloudStorageViewModel: the items it builds, each change
 * sent back by item, activation (Dropbox sign-in, whose token is handed over on return) and save.
 */
public class RemoteSettingCloudActivity extends DialogBaseActivity {

    /**
     * Filled by loadData; each delivered list replaces the adapter data and gets its own item
     * observers, so a reload adds observers for the new items.
     */
    private final MutableLiveData<List<MultiItemBase>> items = new MutableLiveData<>();
    /**
     * Mirrors into the activate button's enabled state; the button keeps its default state until
     * the first change arrives.
     */
    private final ObservableBoolean cloudStorageEnabled = new ObservableBoolean();
    private final ObservableBoolean loading = new ObservableBoolean();
    /**
     * The observer ignores the delivered value, so any post, true or false, opens the query error
     * dialog.
     */
    private final MutableLiveData<Boolean> loadFailed = new MutableLiveData<>();
    private final MutableLiveData<CloudActivateBean> activated = new MutableLiveData<>();
    /**
     * Created in onCreate only after the device lookup succeeds; it stays null when the page
     * finished early.
     */
    private CloudStorageViewModel viewModel;
    /**
     * Set when activation started the Dropbox sign-in, so the token is handed over once on return.
     */
    private boolean dropboxTokenPending;

    @Override
    public int getLayoutResId() {
        // The page is built in onCreate.
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg, getTheme()));
        RSDevice device = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(getIntent().getLongExtra("DevicePrimaryKey", -1));
        if (device == null) {
            finish();
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        RemoteSettingMultiAdapter adapter = new RemoteSettingMultiAdapter(new ArrayList<>(), this);
        list.setAdapter(adapter);
        // Height 0 with weight 1 gives the list all the space left above the two buttons.
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        Button activate = new Button(this);
        activate.setText(R.string.IDS_ACTIVATE);
        root.addView(activate);
        Button save = new Button(this);
        save.setText(R.string.IDS_SAVE);
        root.addView(save);
        setContentView(root);

        // A Context that can start the Dropbox sign-in page is needed, so the activity is passed.
        viewModel = new CloudStorageViewModel(this, device);
        items.observe(this, itemList -> {
            // Posted to the list's queue; the adapter gets a new ArrayList built from the
            // delivered list.
            list.post(() -> adapter.replaceData(new ArrayList<>(itemList)));
            for (MultiItemBase item : itemList) {
                // Spinners report the checked position, the others their label value.
                if (item instanceof SpinnerItem) {
                    ((SpinnerItem) item).getCheckedPosition().observe(this, position -> {
                        // Null or negative positions are not sent, so only a real choice (0 or
                        // more) reaches the view model.
                        if (position != null && position >= 0) {
                            viewModel.setItemData(item, position);
                        }
                    });
                } else {
                    item.getLabelValue().observe(this, value -> viewModel.setItemData(item, value));
                }
            }
        });
        cloudStorageEnabled.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                activate.setEnabled(cloudStorageEnabled.get());
            }
        });
        loading.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Callbacks may come from the request thread.
                runOnUiThread(() -> {
                    if (loading.get()) {
                        showProgressDialog();
                    } else {
                        dismissProgressDialog();
                    }
                });
            }
        });
        loadFailed.observe(this, failed -> SaveAndQueryDialogs.showQueryExceptionTipsDialog(this, new SaveAndQueryDialogs.QueryErrorListener() {
            @Override
            public void onExit() {
                finish();
            }

            @Override
            public void onRefresh() {
                // Retry passes the same holders, so the existing observers receive the new
                // results.
                viewModel.loadData(items, cloudStorageEnabled, loading, loadFailed);
            }
        }));
        // Reloading after activation refreshes the items and the enabled flag.
        activated.observe(this, bean -> {
            ToastUtils.showShort(R.string.IDS_ACTIVATE_SUCCESS);
            viewModel.loadData(items, cloudStorageEnabled, loading, loadFailed);
        });
        activate.setOnClickListener(v -> {
            viewModel.activateCloud(activated);
            // Read after activateCloud returns, so it reflects the state that call left; onResume
            // acts on it.
            dropboxTokenPending = viewModel.isActiveCloudStorage();
        });
        // The save result is not observed on this page.
        save.setOnClickListener(v -> viewModel.saveData());
        // The first load runs last, after every observer and click handler is in place.
        viewModel.loadData(items, cloudStorageEnabled, loading, loadFailed);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the Dropbox sign-in started by activateCloud: the token goes to the device.
        if (dropboxTokenPending) {
            // Cleared before use, so later resumes do not send the token again.
            dropboxTokenPending = false;
            // A full credential supplies both access and refresh tokens; without one, only the
            // plain OAuth2 token is sent, with no refresh token.
            DbxCredential credential = Auth.getDbxCredential();
            if (credential != null) {
                viewModel.setDropboxToken(credential.getAccessToken(), credential.getRefreshToken());
            } else {
                viewModel.setDropboxToken(Auth.getOAuth2Token(), null);
            }
        }
    }
}
