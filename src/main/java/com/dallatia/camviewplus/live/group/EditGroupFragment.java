/*
 * Screen for choosing which channels belong to one group and for renaming that group. The group is
 * handed in through setRsGroup; onViewCreated then builds an EditGroupViewModel, binds it with the
 * toolbar listener, sets the title and rename permission, and fills a RecyclerView. The list has
 * one expandable row per repository device, with a child row per channel. Tapping a device icon
 * toggles its children, the first device starts expanded, and back asks the hosting MainActivity
 * to show the Live fragment.
 */
package com.dallatia.camviewplus.live.group;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.EditGroupExpandableAdapter;
import com.dallatia.camviewplus.base.BaseFragment;
import com.dallatia.camviewplus.base.ToolbarListener;
import com.dallatia.camviewplus.databinding.LiveEditGroupBinding;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.model.data.RSGroup;
import com.dallatia.camviewplus.utils.AppLog;

import app.drawer.FragmentCallback;
import drawerutils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class EditGroupFragment extends BaseFragment {

    private static final String TAG = "EditGroupFragment";
    private LiveEditGroupBinding mBindingView;
    private EditGroupViewModel mEditGroupViewModel;
    private MainActivity mainActivity;
    private FragmentCallback fragmentCallback;
    private RSGroup rsGroup;

    private ToolbarListener mOnToolbarListener;

    private EditGroupExpandableAdapter mExpandAdapter;
    /**
     * Flat list of DeviceItem rows built by initItemList; this same list object is handed to
     * EditGroupExpandableAdapter.
     */
    private List<MultiItemEntity> mItemList;

    public EditGroupFragment() {
    }

    public static EditGroupFragment newInstance() {
        Bundle args = new Bundle();
        EditGroupFragment fragment = new EditGroupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The rename check reads the rsGroup name; setUpToolBar passes an empty title only when the
     * group is missing, and the rename flag is then left unset.
     */
    private void changeToolbar(String title, int resLeft) {
        mBindingView.toolbar.tvTitle.setText(title);

        // the default group cannot be renamed
        if (rsGroup != null && getString(R.string.LIVE_FAVORITE_DEFAULT_GROUP).equals(rsGroup.getModel().getGroupName())) {
            mEditGroupViewModel.setChangeNameable(false);
        }else if (rsGroup != null){
            mEditGroupViewModel.setChangeNameable(true);
        }

        ImageView imageViewLeft = mBindingView.toolbar.ivLeft;
        // Resource ids are positive, so 0 or a negative value hides the left icon; setUpToolBar
        // always passes the back icon.
        if (resLeft > 0) {

            imageViewLeft.setImageDrawable(getResources().getDrawable(resLeft, mainActivity.getTheme()));
            mBindingView.toolbar.ivLeft.setVisibility(View.VISIBLE);
        } else {
            imageViewLeft.setVisibility(View.GONE);
        }
    }

    private void initData() {
        if (rsGroup != null) {
            mEditGroupViewModel = new EditGroupViewModel(mainActivity, rsGroup);
        }

    }

    /**
     * Rebuilds mItemList in place, and clearing first keeps a second call from duplicating rows. A
     * device with a null or empty channel list still gets a row, just with no children. For
     * example, devices with 3 and 0 channels give two top-level items, the first holding three
     * sub-items.
     */
    private List<MultiItemEntity> initItemList() {
        if (mItemList == null) {
            mItemList = new ArrayList<>();
        }
        mItemList.clear();

        List<RSDevice> deviceList = DeviceRepostiory.INSTANCE.getList();
        if (CollectionUtils.isNotEmpty(deviceList)) {
            for (RSDevice device : deviceList) {
                DeviceItem deviceItem = new DeviceItem();
                deviceItem.setRsDevice(device);
                List<RSChannel> channelList = device.getChannelList();
                if (CollectionUtils.isNotEmpty(channelList)) {
                    for (RSChannel channel : channelList) {
                        GroupChannelItem groupChannelItem = new GroupChannelItem();
                        groupChannelItem.setChannel(channel);
                        // setChannel and setGroup each recompute the favorite flag, which stays
                        // false until both are set, so their order here does not matter.
                        groupChannelItem.setGroup(this.rsGroup);
                        deviceItem.addSubItem(groupChannelItem);
                    }
                }
                mItemList.add(deviceItem);
            }
        }
        return mItemList;
    }

    /**
     * Needs the binding from onCreateView. The adapter is attached before the click handler is
     * registered and before the first device is expanded.
     */
    private void initRecycler() {

        RecyclerView recyclerView = mBindingView.recyclerView;

        LinearLayoutManager lm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);

        recyclerView.setLayoutManager(lm);
        recyclerView.addItemDecoration(dividerItemDecoration);
        List<MultiItemEntity> itemList = initItemList();
        mExpandAdapter = new EditGroupExpandableAdapter(itemList);

        recyclerView.setAdapter(mExpandAdapter);

        mExpandAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adaptera, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_dev:
                        // The adapter position is looked up in mItemList, and only a DeviceItem at
                        // that position is toggled.
                        MultiItemEntity itemEntity = mItemList.get(position);
                        if (itemEntity instanceof DeviceItem) {
                            DeviceItem item = (DeviceItem) itemEntity;
                            // The library's own expanded state picks the direction, and the
                            // observable flag is then set to match for the layout bindings.
                            if (!(item.isExpanded())) {
                                mExpandAdapter.expand(position);
                                item.expanded.set(true);
                            } else {
                                mExpandAdapter.collapse(position);
                                item.expanded.set(false);
                            }

                        }
                        break;
                }
            }
        });

        // expand the first device by default
        if (DeviceRepostiory.INSTANCE.getList().size() > 0) {
            mExpandAdapter.expand(0);
            ((DeviceItem) mItemList.get(0)).expanded.set(true);
        }
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    /**
     * Created once and reused. The left action asks the activity, through FragmentCallback, to
     * switch to "Live" with no arguments.
     */
    public ToolbarListener getOnToolbarListener() {
        if (mOnToolbarListener == null) {
            mOnToolbarListener = new ToolbarListener() {
                @Override
                public void onClickLeft() {
                    fragmentCallback.changeFragmentCallback("Live", null);
                }
            };
        }
        return mOnToolbarListener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both fields are set only when the host is MainActivity, so the FragmentCallback cast
        // relies on MainActivity implementing it; other hosts leave both null.
        if (context instanceof MainActivity) {
            mainActivity = (MainActivity) context;
            fragmentCallback = (FragmentCallback) context;
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        AppLog.i(TAG, "onCreateView");
        // With no attached MainActivity no view is inflated, and a null view means onViewCreated,
        // which uses mainActivity, is not called.
        if (mainActivity == null) {
            AppLog.i(TAG, "mainActivity is null");
            return null;
        }
        mBindingView = DataBindingUtil.inflate(inflater, R.layout.live_edit_group, container, false);

        return mBindingView.getRoot();
    }


    @Override
    public void onDetach() {
        super.onDetach();
        mainActivity = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must come first: it creates the view model that the binding and changeToolbar use.
        initData();
        mBindingView.setViewModel(mEditGroupViewModel);
        mBindingView.setClickListener(getOnToolbarListener());
        setUpToolBar(mBindingView.getRoot());

        StatusBarUtils.setDrawableForDrawerLayoutInFragment(mainActivity, mainActivity.mDrawerLayout, getResources().getDrawable(R.drawable.shape_statusbar_bg, mainActivity.getTheme()), true, mBindingView.getRoot());
        initRecycler();
    }

    private void setUpToolBar(View root) {
        String name = "";
        if (rsGroup != null) {
            name = rsGroup.getModel().getGroupName();
        }
        changeToolbar(name, R.drawable.ic_back);
    }

    /**
     * Must be called before the view is created, because initData, the toolbar title and every
     * GroupChannelItem read rsGroup during onViewCreated.
     */
    public void setRsGroup(RSGroup favoriteGroup) {
        this.rsGroup = favoriteGroup;
    }
}
