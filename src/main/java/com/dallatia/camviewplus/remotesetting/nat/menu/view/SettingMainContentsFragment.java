/*
 * Shows the top-level remote-settings menu and routes each tapped category to its section through
 * navigation actions. In onAttach the host activity is kept as a TitleListener if it implements
 * one. After the view exists, onViewCreated sets the toolbar title, builds the list from
 * MainContentsViewModel's LiveData and, when isFromLive() is true, navigates straight to the AI
 * section. The adapter is created from the LiveData's current value and later replaced through
 * setNewData whenever the LiveData changes.
 */
package com.dallatia.camviewplus.remotesetting.nat.menu.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.databinding.FragmentSettingContentsBinding;
import com.dallatia.camviewplus.remotesetting.nat.menu.TitleListener;
import com.dallatia.camviewplus.remotesetting.nat.menu.adapter.SettingMainContentsAdapter;
import com.dallatia.camviewplus.remotesetting.nat.menu.viewmodel.MainContentsViewModel;
import com.dallatia.camviewplus.utils.NavigationUtils;

import settingitem.MainContentsItem;

public class SettingMainContentsFragment extends BaseSettingFragment implements BaseQuickAdapter.OnItemClickListener {
    
    private static final String TAG = "SettingMainContentsFragment";
    /**
     * Host callback for the toolbar title. It is set in onAttach only if the host implements
     * TitleListener, cleared in onDetach, and null-checked before use.
     */
    private TitleListener mToolBarCallback;
    private MainContentsViewModel mViewModel;
    /**
     * Binding for fragment_setting_contents, created in onCreateView; initRecyclerView reads its
     * recyclerView from it.
     */
    private FragmentSettingContentsBinding mDataBinding;
    /**
     * Stays null until initRecyclerView runs with a non-null view model; the LiveData observer
     * checks for that null.
     */
    private SettingMainContentsAdapter mSettingAdapter;
    
    @Override
    public String getLogTag() {
        return TAG;
    }
    
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof TitleListener) {
            mToolBarCallback = (TitleListener) context;
        }
    }
    
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting_contents, container, false);
        return mDataBinding.getRoot();
    }
    
    /**
     * Clearing the callback stops a detached fragment from keeping the host activity reachable or
     * calling it.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mToolBarCallback = null;
    }
    
    /**
     * Row ids are string resource ids, so the switch compares against R.string constants, which is
     * why the NonConstantResourceId lint warning is suppressed.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // The row is read from the adapter's data list and cast to MultiItemEntity before the
        // MainContentsItem check.
        MultiItemEntity entity = (MultiItemEntity) adapter.getData().get(position);
        
        if (entity instanceof MainContentsItem) {
            int navId;
            int id = ((MainContentsItem) entity).getId();
            switch (id) {
                case R.string.IDS_SETTINGS_CONTENT_NETWORK:
                    navId = R.id.action_contents_to_network;
                    break;
                case R.string.IDS_SETTINGS_CONTENT_RECORD:
                    navId = R.id.action_contents_to_record;
                    break;
                case R.string.IDS_SETTINGS_CONTENT_EVENT:
                    navId = R.id.action_contents_to_event;
                    break;
                // Device and storage share one action; both rows open the device section.
                case R.string.IDS_SETTINGS_CONTENT_DEVICE:
                case R.string.IDS_SETTINGS_CONTENT_STORAGE:
                    navId = R.id.action_contents_to_device;
                    break;
                case R.string.IDS_SETTINGS_CONTENT_SYSTEM:
                    navId = R.id.action_contents_to_system;
                    break;
                case R.string.IDS_SETTINGS_CONTENT_CHANNEL:
                    navId = R.id.action_contents_to_channel;
                    break;
                case R.string.IDS_SETTINGS_CONTENT_ALARM:
                    navId = R.id.action_contents_to_alarm;
                    break;
                // The AI row navigates at once and returns, skipping the shared navigate call at
                // the end.
                case R.string.IDS_SETTINGS_CONTENT_AI:
                    NavigationUtils.navigate(this, R.id.action_contents_to_ai);
                    return;
                // The thermal row reuses the AI action but passes a bundle with "isThermal" true,
                // which is the only thing that separates the two destinations.
                case R.string.PLAYBACK_TOOLBAR_THERMAL:
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isThermal", true);
                    NavigationUtils.navigate(this, R.id.action_contents_to_ai, bundle);
                    return;
                default:
                    return;
            }
            // Reached only by the cases that set navId; default, AI and thermal have already
            // returned.
            NavigationUtils.navigate(this, navId);
        }
    }
    
    /**
     * The view model must be obtained before initRecyclerView, because that method skips all
     * adapter setup when mViewModel is null.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewModel = getFragmentViewModel(MainContentsViewModel.class);
        if (mToolBarCallback != null) {
            mToolBarCallback.changeTitle(getString(R.string.REMOTESETTING_TITLE));
        }
        initRecyclerView();
        // When opened from live view, the menu is built first and then left at once for the AI
        // section, so navigating back lands on this menu.
        if (isFromLive()) {
            NavigationUtils.navigate(this, R.id.action_contents_to_ai);
        }
    }
    
    /**
     * Sets up a vertical list with a custom divider drawable, then wires the adapter to the view
     * model's item list.
     */
    private void initRecyclerView() {
        RecyclerView rv = mDataBinding.recyclerView;
        if (rv != null) {
            rv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            DividerItemDecoration ItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
            ItemDecoration.setDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.shape_recycler_divider, null));
            rv.addItemDecoration(ItemDecoration);
            // The observer is registered before the adapter exists. Any delivery that arrives
            // while mSettingAdapter is still null is dropped, and the getValue() seed below covers
            // that.
            if (mViewModel != null) {
                // Bound to getViewLifecycleOwner(), so updates stop when the view is destroyed
                // even if the fragment itself is retained.
                mViewModel.getSettingItemList().observe(getViewLifecycleOwner(), data -> {
                    if (mSettingAdapter != null) {
                        mSettingAdapter.setNewData(data);
                    }
                });
                // The adapter starts with the LiveData's current value, which may be null if
                // nothing has been posted yet. Later changes arrive through setNewData in the
                // observer above.
                mSettingAdapter = new SettingMainContentsAdapter(mViewModel.getSettingItemList().getValue());
                // The fragment itself handles clicks, so taps reach onItemClick above.
                mSettingAdapter.setOnItemClickListener(this);
                rv.setAdapter(mSettingAdapter);
            }
        }
    }
    
}
