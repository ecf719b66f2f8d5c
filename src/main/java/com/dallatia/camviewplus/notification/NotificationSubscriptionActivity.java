/*
 * Looks up the device from the "primaryKey" extra in DeviceRepostiory and closes at once when
 * there is none. Otherwise it builds the view model and wires the toolbar, the progress bar and
 * the list to it. The view model owns the adapter and loadingEvent; this screen only observes them
 * and passes on the save click and each resume.
 */
package com.dallatia.camviewplus.notification;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;

/**
 * The alarm types and channels a DallaTia push device pushes: the tree of
 * NotificationSubscriptionViewModel, queried again on each resume and saved from the toolbar.
 * Started with the device's "primaryKey".
 */
public class NotificationSubscriptionActivity extends BaseActivity {

    private NotificationSubscriptionViewModel mViewModel;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_notification_subscription;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives -1, which goes to the lookup like any other key.
        long primaryKey = getIntent().getLongExtra("primaryKey", -1);
        RSDevice device = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(primaryKey);
        // Returning here leaves mViewModel null and skips all view setup; onResume checks for
        // that.
        if (device == null) {
            finish();
            return;
        }
        mViewModel = new NotificationSubscriptionViewModel(this, device);

        ImageView back = findViewById(R.id.iv_left);
        back.setImageResource(R.drawable.ic_back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(v -> finish());
        TextView title = findViewById(R.id.tv_title);
        title.setText(R.string.IDS_ALARM_TYPE);
        ImageView save = findViewById(R.id.iv_right);
        save.setImageResource(R.drawable.ic_remote_setting_save);
        save.setVisibility(View.VISIBLE);
        save.setOnClickListener(v -> mViewModel.doSave());

        ProgressBar progressBar = findViewById(R.id.progress_bar);
        // The view model asks for the progress bar by the event's type.
        mViewModel.loadingEvent.observe(this, event -> {
            if (event != null) {
                // Only the type "show progressDialog" shows the bar; any other event type hides
                // it, and a null event leaves it unchanged.
                progressBar.setVisibility("show progressDialog".equals(event.getType()) ? View.VISIBLE : View.GONE);
            }
        });

        RecyclerView recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mViewModel.adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mViewModel is null when onCreate found no device.
        if (mViewModel != null) {
            mViewModel.onResume();
        }
    }
}
