/*
 * Builds a list page and a save button in code, then drives both through three LiveData fields
 * that LiveSettingRepository fills: the loaded items, the save result and whether saving is
 * allowed. onCreate registers every observer first and only then creates the repository and starts
 * the load, so the first result already has an observer waiting. A successful load puts the items
 * in the adapter and sends each item's later value back to the repository by item id. The save
 * button and the back-key dialog both ask the repository to save into saveData. The repository is
 * cleared in onDestroy.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.live;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.DialogBaseActivity;
import com.dallatia.camviewplus.base.Resource;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.adapter.RemoteSettingMultiAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;

import java.util.ArrayList;
import java.util.List;

import dialog.SaveAndQueryDialogs;
import drawerutils.StatusBarUtils;
import model.EmptyData;

/**
 * Live (channel name/OSD) settings of one device: LiveSettingRepository builds the items, each
 * change goes back to it by item id, and the save button writes them to the device.
 */
public class LiveSettingActivity extends DialogBaseActivity {

    /**
     * Written by the repository's loadData and setItemData; its observer below turns each
     * finished, successful value into list rows.
     */
    private final MutableLiveData<Resource<List<MultiItemBase>>> itemsData = new MutableLiveData<>();
    private final MutableLiveData<Resource<EmptyData>> saveData = new MutableLiveData<>();
    /**
     * Starts at true, so the save button is enabled until the repository posts a new value.
     */
    private final MutableLiveData<Boolean> saveEnable = new MutableLiveData<>(true);
    /**
     * Null until the end of onCreate, and stays null when the device lookup fails; onBackPressed
     * and onDestroy check for that.
     */
    private LiveSettingRepository repository;
    private RemoteSettingMultiAdapter adapter;

    @Override
    public int getLayoutResId() {
        // The page is built in onCreate.
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg, getTheme()));
        // A missing extra gives -1 as the key; when no device matches, the page closes before any
        // view or repository is made.
        RSDevice device = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(getIntent().getLongExtra("DevicePrimaryKey", -1));
        if (device == null) {
            finish();
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RemoteSettingMultiAdapter(new ArrayList<>(), this);
        list.setAdapter(adapter);
        // Height 0 with weight 1 lets the list take all the space the save button leaves.
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        Button save = new Button(this);
        save.setText(R.string.IDS_SAVE);
        // The lambda reads the repository field at click time, so assigning it at the end of
        // onCreate is enough.
        save.setOnClickListener(v -> repository.saveData(saveData));
        root.addView(save, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        // Each value posted to saveEnable turns the button on or off.
        saveEnable.observe(this, save::setEnabled);
        itemsData.observe(this, resource -> {
            if (!resource.isFinished()) {
                showProgressDialog();
                return;
            }
            dismissProgressDialog();
            if (!resource.isSucceeded()) {
                SaveAndQueryDialogs.showQueryExceptionTipsDialog(this, new SaveAndQueryDialogs.QueryErrorListener() {
                    @Override
                    public void onExit() {
                        finish();
                    }

                    @Override
                    public void onRefresh() {
                        // Retry loads into the same itemsData, so this observer handles the new
                        // result.
                        repository.loadData(itemsData);
                    }
                });
                return;
            }
            if (CollectionUtils.isEmpty(resource.getData())) {
                ToastUtils.showShort(R.string.IDS_NODEVICE_SUPPORT);
                finish();
                return;
            }
            // The adapter gets its own list; the copy is shallow, so its rows are the same item
            // objects whose values are observed below.
            list.post(() -> adapter.replaceData(new ArrayList<>(resource.getData())));
            // Every successful result adds observers for its items. setItemData is handed
            // itemsData and saveEnable, so the repository may post to either one.
            for (MultiItemBase item : resource.getData()) {
                // Spinners report the checked position, the others their label value.
                if (item instanceof SpinnerItem) {
                    ((SpinnerItem) item).getCheckedPosition().observe(this, position ->
                            repository.setItemData(item.getId(), position, itemsData, saveEnable));
                } else {
                    item.getLabelValue().observe(this, value ->
                            repository.setItemData(item.getId(), value, itemsData, saveEnable));
                }
            }
        });
        saveData.observe(this, resource -> {
            if (!resource.isFinished()) {
                showProgressDialog();
                return;
            }
            dismissProgressDialog();
            // The page stays open after a save, and a failure shows only the generic failed
            // message.
            ToastUtils.showShort(resource.isSucceeded() ? R.string.IDS_SAVE_SUCCESS : R.string.IDS_SAVE_FAILED);
        });
        // Created after every observer is registered, with the application context rather than the
        // activity.
        repository = new LiveSettingRepository(getApplicationContext(), device);
        repository.loadData(itemsData);
    }

    /**
     * The back key asks to save first when data changed; without changes the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        // repository is null when onCreate closed the page for a missing device.
        if (repository != null && repository.checkDataChange()) {
            SaveAndQueryDialogs.showSaveTipsDialog(LiveSettingActivity.this, new SaveAndQueryDialogs.SaveActionListener() {
                @Override
                public void onSave() {
                    repository.saveData(saveData);
                }

                @Override
                public void onUnSave() {
                    finish();
                }
            });
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (repository != null) {
            repository.clear();
        }
    }
}
