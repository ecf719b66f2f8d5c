/*
 * Builds the password screen from the intent extras, hands them to DeviceModifyPswViewModel and
 * then only reacts to what that view model publishes. The login-limit choices fill a spinner, a
 * loading flag shows or hides one progress dialog, and view events either show the password rule
 * or end the screen with RESULT_OK. The two checkboxes write straight into the view model.
 * onDestroy dismisses the dialog before it clears the view model.
 */
package com.dallatia.camviewplus.deviceedit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.base.ViewEvent;
import com.dallatia.camviewplus.customwidget.ProgressDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.customwidget.dialog.DialogBuilder;
import com.dallatia.camviewplus.databinding.DeviceModifyPswBinding;

import java.util.List;

/**
 * Changes the password of one device ("DevicePrimaryKey"); on a device of the new API also its
 * activation password, login limit and IPC password sync. Opened from the add/edit screen
 * ("isFromDeviceAddView", "userName"), the device list, or right after an AP-mode device was
 * connected ("activityid").
 */
public class DeviceModifyPswActivity extends BaseActivity {

    private DeviceModifyPswBinding mBinding;
    private DeviceModifyPswViewModel mViewModel;
    /**
     * Created on the first loading=true event and reused after that; null until then.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Non-null only when the caller passed "activityid", and then a saved result also brings
     * MainActivity to the front.
     */
    private String mFromActivity;

    @Override
    public int getLayoutResId() {
        // onCreate sets the content view itself through data binding, so no layout id is given
        // here.
        return 0;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.device_modify_psw);
        // Scoped to this activity, so the same view model instance survives a configuration
        // change.
        mViewModel = new ViewModelProvider(this).get(DeviceModifyPswViewModel.class);
        Intent intent = getIntent();
        // -1 when the extra is absent; it is passed on unchanged.
        long primaryKey = intent.getLongExtra("DevicePrimaryKey", -1);
        boolean fromDeviceAddView = intent.getBooleanExtra("isFromDeviceAddView", false);
        String userName = intent.getStringExtra("userName");
        mFromActivity = intent.getStringExtra("activityid");
        // A missing user name falls back to "admin".
        mViewModel.initData(primaryKey, fromDeviceAddView, userName == null ? "admin" : userName);
        mBinding.setViewModel(mViewModel);
        mBinding.setLifecycleOwner(this);

        // One checkbox drives two flags together: syncing the activation password and syncing the
        // IPC device password, so they are always equal.
        mBinding.cbSyncActivationPwd.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mViewModel.setSynActivationPassword(isChecked);
            mViewModel.setSynIPCDeviceChecked(isChecked);
        });
        mBinding.cbSameAsRecordPwd.setOnCheckedChangeListener((buttonView, isChecked) ->
                mViewModel.setSameAsRecordPswSelect(isChecked));

        // Registered only after the binding and initData, so the first values posted already find
        // the views in place.
        mViewModel.getMaxLoginNum().observe(this, this::setupMaxLoginNum);
        mViewModel.getLoadingEvent().observe(this, this::showLoading);
        mViewModel.getViewEvent().observe(this, this::onViewEvent);
    }

    private void setupMaxLoginNum(List<Integer> items) {
        if (items == null) {
            return;
        }
        // The adapter is rebuilt each time a new list is posted.
        ArrayAdapter<Integer> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mBinding.spMaxLoginNum.setAdapter(adapter);
        // Preselects the current limit; a value that is not among the items leaves the spinner on
        // its first item.
        Integer loginNum = mViewModel.loginNum.getValue();
        if (loginNum != null && items.indexOf(loginNum) >= 0) {
            mBinding.spMaxLoginNum.setSelection(items.indexOf(loginNum));
        }
        // Android spinners also report their initial selection to this listener, so the
        // preselected (or first) value is written back once.
        mBinding.spMaxLoginNum.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Both the LiveData and the user entry get the value; e.g. items [1, 2, 3] and
                // position 2 give loginNum 3 and the text "3".
                mViewModel.loginNum.setValue(items.get(position));
                mViewModel.setUserInfoResponseBeanMaxLoginNum(String.valueOf(items.get(position)));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void showLoading(Boolean loading) {
        // A null value counts as false.
        if (Boolean.TRUE.equals(loading)) {
            if (mProgressDialog == null) {
                mProgressDialog = new ProgressDialog(this);
                mProgressDialog.setCancelable(false);
            }
            mProgressDialog.show();
        } else if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    private void onViewEvent(ViewEvent viewEvent) {
        if (viewEvent == null) {
            return;
        }
        if (DeviceModifyPswViewModel.SHOW_PASSWORD_RULE.equals(viewEvent.getType())) {
            DialogBuilder<CustomDialog.MessageDialogBuilder> builder = new CustomDialog.MessageDialogBuilder(this);
            builder.setTitle(R.string.NOTIFICATIONS_ALERTOR_NOTICE)
                    .setMessage(String.valueOf(viewEvent.getData()))
                    .addAction(0, R.string.NOTIFICATIONS_DELETE_CONFORM, CustomDialogAction.ACTION_PROP_POSITIVE, (dialog, index) -> dialog.dismiss());
            builder.show();
        } else if (DeviceModifyPswViewModel.SET_RESULT.equals(viewEvent.getType())) {
            // DeviceAddActivity reads RESULT_OK for its request 1 to show the saved password.
            setResult(RESULT_OK);
            // A device that was just set up in AP mode goes on to the device list.
            if (mFromActivity != null) {
                Intent intent = new Intent(this, MainActivity.class);
                // If MainActivity is already in the task, the screens above it are closed and it
                // gets this intent instead of a new instance.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        // Cleared before super.onDestroy so the view model stops its work while the activity is
        // still valid.
        mViewModel.clear();
        super.onDestroy();
    }
}
