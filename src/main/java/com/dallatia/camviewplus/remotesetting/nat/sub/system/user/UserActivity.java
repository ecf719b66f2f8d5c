/*
 * Lists a device's users and opens a password or permission page for one of them inside the same
 * activity. onCreate puts the device into the shared UserViewModel's repository, builds the list
 * and a page container, and observes the view model. Navigation goes through userViewModel.page:
 * showPage removes any page fragment, then either adds the chosen page and hides the list, or
 * shows the list and reloads it. A page closes by setting pageVisible to false, which navigates
 * back to the list, and userState reports a save as a toast.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.system.user;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.DialogBaseActivity;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.adapter.RemoteSettingMultiAdapter;
import com.dallatia.network.dallatia.bean.remotesetting.system.user.UserInfoResponseBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import drawerutils.StatusBarUtils;

/**
 * The users of a device ("DevicePrimaryKey"): the list of its users, and for the one tapped its
 * password page (the row) or its permission page (the row's second action). The pages share the
 * activity's UserViewModel and go back to the list through it.
 */
public class UserActivity extends DialogBaseActivity {
    private UserViewModel userViewModel;
    private RemoteSettingMultiAdapter adapter;
    private RecyclerView userList;
    /**
     * Keys of the users in list order, so a row position maps to its user key; rebuilt with each
     * load.
     */
    private final List<String> userKeys = new ArrayList<>();
    /**
     * The page shown in the container, or null while the list shows.
     */
    private Fragment pageFragment;

    @Override
    public int getLayoutResId() {
        // The page is made in onCreate.
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg, getTheme()));
        RSDevice device = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(getIntent().getLongExtra("DevicePrimaryKey", -1L));
        if (device == null || device.getApiLoginInfo() == null) {
            ToastUtils.showShort(R.string.IDS_NODEVICE_SUPPORT);
            finish();
            return;
        }
        // Scoped to the activity, so the page fragments reach the same instance and repository.
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        userViewModel.getUserRepository().setRsDevice(device);

        FrameLayout root = new FrameLayout(this);
        userList = new RecyclerView(this);
        userList.setLayoutManager(new LinearLayoutManager(this));
        userList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new RemoteSettingMultiAdapter(new ArrayList<>(), this);
        // Tapping a row opens the password page. The second action view opens the permission page,
        // and any other child view opens the password page.
        adapter.setOnItemClickListener((a, view, position) -> openUser(position, UserViewModel.PAGE_PASSWORD));
        adapter.setOnItemChildClickListener((a, view, position) ->
                openUser(position, view.getId() == R.id.second_action_view ? UserViewModel.PAGE_POLICY : UserViewModel.PAGE_PASSWORD));
        userList.setAdapter(adapter);
        root.addView(userList);
        FrameLayout pageContainer = new FrameLayout(this);
        pageContainer.setId(R.id.frame_layout);
        root.addView(pageContainer);
        setContentView(root);

        // Every navigation goes through showPage, including the return to the list.
        userViewModel.page.observe(this, this::showPage);
        userViewModel.pageVisible.observe(this, visible -> {
            // Only an explicit false closes the page; true, which openUser sets, does nothing
            // here.
            if (visible != null && !visible) {
                userViewModel.navigate(UserViewModel.PAGE_USER_LIST);
            }
        });
        userViewModel.userState.observe(this, success -> {
            // Null means no save has finished yet.
            if (success != null) {
                ToastUtils.showShort(success ? R.string.IDS_SAVE_SUCCESS : R.string.IDS_SAVE_FAILED);
            }
        });
    }

    private void loadUsers() {
        showProgressDialog();
        // The repository emits on the main thread, so the list is updated here directly.
        userViewModel.getUserRepository().loadUser().subscribe(success -> {
            dismissProgressDialog();
            UserInfoResponseBean bean = userViewModel.getUserRepository().getUserInfoResponseBean();
            if (!success || bean == null || bean.getUserInfo() == null) {
                ToastUtils.showShort(R.string.REMOTESETTING_DEVICE_LOAD_FAILED);
                return;
            }
            userKeys.clear();
            List<MultiItemEntity> items = new ArrayList<>();
            for (Map.Entry<String, UserInfoResponseBean.UserInfo> entry : bean.getUserInfo().entrySet()) {
                // The item's id is its position, the same index its key gets in userKeys a few
                // lines below.
                UserItem item = new UserItem(userKeys.size());
                item.getUserLevel().setValue(entry.getKey());
                item.getUserName().setValue(entry.getValue().getUsername());
                item.getUserStatus().setValue(entry.getValue().getUserState());
                userKeys.add(entry.getKey());
                items.add(item);
            }
            adapter.setNewData(items);
        }, throwable -> {
            dismissProgressDialog();
            ToastUtils.showShort(R.string.REMOTESETTING_DEVICE_LOAD_FAILED);
        });
    }

    /**
     * Positions outside the loaded keys are ignored. The key is set and pageVisible is reset to
     * true before navigating, so the page opens for that user and an earlier false does not close
     * it again.
     */
    private void openUser(int position, String page) {
        if (position < 0 || position >= userKeys.size()) {
            return;
        }
        userViewModel.getUserRepository().setCurrentUserKey(userKeys.get(position));
        userViewModel.pageVisible.setValue(true);
        userViewModel.navigate(page);
    }

    private void showPage(String page) {
        // After the activity is recreated the field is empty, so the fragment the manager restored
        // into the container is looked up and removed.
        if (pageFragment == null) {
            pageFragment = getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        }
        if (pageFragment != null) {
            FragmentUtils.remove(pageFragment);
            pageFragment = null;
        }
        // Any other page, such as PAGE_USER_LIST, leaves pageFragment null and takes the list
        // branch.
        if (UserViewModel.PAGE_PASSWORD.equals(page)) {
            pageFragment = new UserPasswordFragment();
        } else if (UserViewModel.PAGE_POLICY.equals(page)) {
            pageFragment = new UserPolicyFragment();
        }
        if (pageFragment != null) {
            userList.setVisibility(View.GONE);
            FragmentUtils.add(getSupportFragmentManager(), pageFragment, R.id.frame_layout);
        } else {
            userList.setVisibility(View.VISIBLE);
            // The list is read again, so a saved change shows.
            loadUsers();
        }
    }
}
