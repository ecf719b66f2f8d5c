/*
 * Edits the pairing of one wireless channel. It finds the channel by the device key and channel
 * number from the intent, wraps it in a ChannelPairViewModel, and builds a vertical page in code:
 * a name field, firmware and state text, a pair button, the post-recording option list and Save.
 * Changes to four observable fields of the view model (name, firmware, paired, showPostRecording)
 * and two EventBus event types all lead to refreshViews, which redraws the page from the view
 * model. PairEvents count only when they carry this page's view model, and ActionEvents drive the
 * progress dialog. onCreate sets up the listeners and the bus registration after the views exist,
 * and onDestroy removes them before it destroys the view model.
 */
package com.dallatia.camviewplus.remotesetting;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.DialogBaseActivity;
import com.dallatia.camviewplus.live.pair.PairEvent;
import com.dallatia.camviewplus.model.data.ActionEvent;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Pairing page of one wireless channel ("DevicePrimaryKey", "ChannelPosition"): its name, firmware
 * and pair state, pair/unpair with the countdown of ChannelPairViewModel, and, for a paired
 * channel, the post-recording choice; Save sends a changed name or choice.
 */
public class RemoteSettingChannelPairDetailActivity extends DialogBaseActivity {
    private ChannelPairViewModel mViewModel;
    private EditText nameEdit;
    private TextView firmwareText;
    private TextView stateText;
    private Button pairButton;
    private RecyclerView optionList;

    /**
     * One callback is shared by the four observable fields. The redraw is posted to the UI thread
     * because the change may be raised on another thread, and views may only be touched on the UI
     * thread.
     */
    private final Observable.OnPropertyChangedCallback refreshCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            runOnUiThread(() -> refreshViews());
        }
    };

    @Override
    public int getLayoutResId() {
        // The page is made in onCreate.
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        long deviceKey = getIntent().getLongExtra("DevicePrimaryKey", -1L);
        // Both extras default to -1. A channel number of -1 then matches only a channel whose
        // getChannelNO is also -1.
        int channelNo = getIntent().getIntExtra("ChannelPosition", -1);
        RSDevice device = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(deviceKey);
        RSChannel channel = null;
        if (device != null && device.getChannelList() != null) {
            for (RSChannel item : device.getChannelList()) {
                // The match is by channel number, not by position in the list, which is what the
                // list page sends.
                if (item.getModel().getChannelNO() == channelNo) {
                    channel = item;
                    break;
                }
            }
        }
        // When no channel is found, nothing is built and no callback or bus registration happens,
        // so the null and isRegistered checks in onDestroy have nothing to undo.
        if (channel == null) {
            ToastUtils.showShort(R.string.IDS_NODEVICE_SUPPORT);
            finish();
            return;
        }
        // The view model must exist before buildContent runs, because buildContent binds its
        // expandAdapter and wires its click handlers.
        mViewModel = new ChannelPairViewModel(this, channel);
        setContentView(buildContent());
        setTitle(mViewModel.channelName.get());
        mViewModel.channelName.addOnPropertyChangedCallback(refreshCallback);
        mViewModel.firmwareVersion.addOnPropertyChangedCallback(refreshCallback);
        mViewModel.paired.addOnPropertyChangedCallback(refreshCallback);
        mViewModel.showPostRecording.addOnPropertyChangedCallback(refreshCallback);
        // The name field is filled only here, never in refreshViews, so a redraw caused by any
        // observable change keeps what the user has typed.
        nameEdit.setText(mViewModel.channelName.get());
        // The callbacks fire only on later changes, so the first draw is done by hand.
        refreshViews();
        // Registration comes last, so no event can reach a handler before the views and view model
        // exist.
        EventBus.getDefault().register(this);
    }

    private View buildContent() {
        int padding = SizeUtils.dp2px(16);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        nameEdit = new EditText(this);
        nameEdit.setSingleLine(true);
        nameEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        root.addView(nameEdit);

        firmwareText = new TextView(this);
        root.addView(firmwareText);

        stateText = new TextView(this);
        root.addView(stateText);

        pairButton = new Button(this);
        pairButton.setOnClickListener(v -> mViewModel.onPairClick());
        root.addView(pairButton);

        optionList = new RecyclerView(this);
        optionList.setLayoutManager(new LinearLayoutManager(this));
        optionList.setAdapter(mViewModel.expandAdapter);
        // A height of 0 with weight 1 lets the option list take all the remaining height, which
        // keeps Save at the bottom.
        root.addView(optionList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        Button saveButton = new Button(this);
        saveButton.setText(R.string.IDS_SAVE);
        saveButton.setOnClickListener(v -> {
            String name = nameEdit.getText().toString().trim();
            // The trimmed name is both the change check and the value saved; when checkDataChanged
            // says nothing changed, Save does nothing.
            if (mViewModel.checkDataChanged(name)) {
                mViewModel.doSave(name);
            }
        });
        root.addView(saveButton);
        return root;
    }

    private void refreshViews() {
        // Skips the redraw until both the view model and the built views exist.
        if (mViewModel == null || pairButton == null) {
            return;
        }
        firmwareText.setText(mViewModel.firmwareVersion.get());
        boolean paired = mViewModel.paired.get();
        // The paired flag picks both the state text and the button label; the same button calls
        // onPairClick in either state.
        stateText.setText(paired ? R.string.LIVE_WIRELESS_PAIR_SUCCESS : R.string.LIVE_PLAY_CHANNEL_NO_PAIR);
        pairButton.setText(paired ? R.string.BASESTATION_UNPAIR_INSTRUCTIONS : R.string.BASESTATION_PAIR_MSG);
        optionList.setVisibility(mViewModel.showPostRecording.get() ? View.VISIBLE : View.GONE);
        // The option rows depend on view model state, so the adapter redraws on every refresh,
        // even while the list is hidden.
        mViewModel.expandAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPairEvent(PairEvent event) {
        // The bus carries pair events from every source; the check compares by reference, so only
        // events from this page's view model pass.
        if (event.getObject() != mViewModel) {
            return;
        }
        switch (event.getEventType()) {
            case 1:
                ToastUtils.showShort(R.string.LIVE_WIRELESS_PAIR_SUCCESS);
                refreshViews();
                break;
            case 2:
                // The event data is shown raw: a data value of 15 becomes the text "15". It
                // replaces the state text until the next refreshViews sets the paired or unpaired
                // string again.
                stateText.setText(String.valueOf(event.getData()));
                break;
            case 3:
                ToastUtils.showShort(R.string.LIVE_WIRELESS_PAIR_FAILED);
                refreshViews();
                break;
            // Event types other than 1, 2 and 3 are ignored.
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActionEvent(ActionEvent event) {
        if (event.getEventType() == RSDefine.ActionEventType.ShowProgressBar) {
            showProgressDialog();
        } else if (event.getEventType() == RSDefine.ActionEventType.DisMissProgressBar) {
            dismissProgressDialog();
            // The end of a request may have changed the view model's values, so the page is
            // redrawn once the dialog closes.
            refreshViews();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The view model is null when onCreate returned early because no channel was found.
        if (mViewModel != null) {
            mViewModel.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mViewModel != null) {
            mViewModel.channelName.removeOnPropertyChangedCallback(refreshCallback);
            mViewModel.firmwareVersion.removeOnPropertyChangedCallback(refreshCallback);
            mViewModel.paired.removeOnPropertyChangedCallback(refreshCallback);
            mViewModel.showPostRecording.removeOnPropertyChangedCallback(refreshCallback);
            // The callbacks are removed first, so any changes the view model makes while it is
            // destroyed do not redraw a closing page.
            mViewModel.onDestroy();
        }
        super.onDestroy();
    }
}
