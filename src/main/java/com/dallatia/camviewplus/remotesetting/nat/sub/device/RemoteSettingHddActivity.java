/*
 * Builds a scrollable page in code and binds it to an HddSettingsManager. The manager's live data
 * fill the overwrite spinner, show or hide the eSATA switch, rebuild the disk blocks and close the
 * page on a query failure. User choices flow back through setHddSpinnerPosition and
 * setEsataRecord, and refresh and save go straight to the manager. Each format button calls
 * hddFormat with the password from askPassword and that block's disk index. askPassword is
 * package-visible and shared with the IPC format page.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.device;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.util.Consumer;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;

import java.util.List;

import disk.DiskInfo;
import drawerutils.StatusBarUtils;

/**
 * Disk (HDD) page of one device over HddSettingsManager: one block per disk with its state and a
 * format button (asks the device password), the overwrite choice and the eSATA record switch,
 * then refresh and save.
 */
public class RemoteSettingHddActivity extends BaseActivity {

    /**
     * Created after the device lookup; every observer and click handler below goes through it.
     */
    private HddSettingsManager manager;
    /**
     * Emptied and refilled on each disk list from the manager.
     */
    private LinearLayout diskList;
    private Spinner overwrite;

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
        TextView title = new TextView(this);
        title.setText(R.string.REMOTESETTING_DEVICE_HDD);
        root.addView(title);
        diskList = new LinearLayout(this);
        diskList.setOrientation(LinearLayout.VERTICAL);
        root.addView(diskList);
        overwrite = new Spinner(this);
        root.addView(overwrite);
        CheckBox esataRecord = new CheckBox(this);
        esataRecord.setText("eSATA");
        // Hidden until the manager reports eSATA recording as available.
        esataRecord.setVisibility(View.GONE);
        root.addView(esataRecord);
        Button refresh = new Button(this);
        refresh.setText(R.string.REMOTESETTING_REFRESH);
        root.addView(refresh);
        Button save = new Button(this);
        save.setText(R.string.IDS_SAVE);
        root.addView(save);
        // Wrapped in a scroll view since the number of disk blocks varies.
        ScrollView scroll = new ScrollView(this);
        scroll.addView(root);
        setContentView(scroll);

        manager = new HddSettingsManager(this, device);
        manager.getOverWriteMutable().observe(this, items -> {
            overwrite.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, items));
            // A negative stored position falls back to the first entry, e.g. -1 selects 0.
            overwrite.setSelection(Math.max(0, manager.hddSpinnerPosition));
        });
        // Selections, including those made by setSelection in code, are written back to the
        // manager.
        overwrite.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                manager.setHddSpinnerPosition(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        manager.getEsataRecordVisible().observe(this, visible -> {
            esataRecord.setVisibility(visible ? View.VISIBLE : View.GONE);
            if (visible) {
                // The checked state is only read when the switch is shown.
                esataRecord.setChecked(manager.getEsataRecordCheck());
            }
        });
        // setChecked above also fires this listener when it flips the box, sending the manager its
        // own value back.
        esataRecord.setOnCheckedChangeListener((buttonView, isChecked) -> manager.setEsataRecord(isChecked));
        manager.getHddItemData().observe(this, this::showDisks);
        manager.getAppearQueryException().observe(this, failed -> {
            // Only a true value closes the page; false is ignored.
            if (failed) {
                finish();
            }
        });
        refresh.setOnClickListener(v -> manager.refresh());
        // Neither refresh nor save shows a result on this page.
        save.setOnClickListener(v -> manager.saveData());
    }

    private void showDisks(List<DiskInfo> disks) {
        diskList.removeAllViews();
        for (DiskInfo disk : disks) {
            // Each disk with a position of 0 or more moves the spinner, so the last such disk
            // wins: positions 1 then 2 leave it at 2.
            if (disk.getOverwritePosition() >= 0) {
                overwrite.setSelection(disk.getOverwritePosition());
                manager.setHddSpinnerPosition(disk.getOverwritePosition());
            }
            // The blank row the manager adds when no disk is usable carries only the overwrite
            // choice.
            if (disk.getSdInfo() == null) {
                continue;
            }
            TextView info = new TextView(this);
            // One line per field, from the disk's info down to its type.
            info.setText(disk.getSdInfo() + "\n" + disk.getSdState() + "\n" + disk.getFree() + "\n" + disk.getRecTime()
                    + "\n" + disk.getModel() + "\n" + disk.getSoftwareVersion() + "\n" + disk.getDiskType());
            diskList.addView(info);
            Button format = new Button(this);
            format.setText(R.string.USB_BACKUP_FORMAT);
            // A selected disk does not support formatting.
            format.setEnabled(!disk.isSelected());
            // The index is captured per block, so each button formats its own disk; the password
            // reaches hddFormat unchecked here.
            format.setOnClickListener(v -> askPassword(this, password -> manager.hddFormat(password, disk.getIndex(), null)));
            diskList.addView(format);
        }
    }

    /**
     * Asks for the device password before a format; the managers check it against the stored one.
     */
    static void askPassword(Activity activity, Consumer<String> onPassword) {
        EditText input = new EditText(activity);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Cancel closes without a call; OK passes the typed text as is, which may be empty.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.IDS_INPUT_PASSWORD)
                .setView(input)
                .setNegativeButton(R.string.IDS_CANCEL, null)
                .setPositiveButton(R.string.IDS_OK, (dialog, which) -> onPassword.accept(input.getText().toString()))
                .show();
    }
}
