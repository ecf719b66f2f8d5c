/*
 * Base for setting screens that show one RecyclerView of setting items supplied by a
 * BaseSettingViewModel. The lifecycle order matters. onAttach captures a TitleListener host, and
 * onCreate registers this fragment as both click listeners. onCreateView inflates the binding and
 * calls bindViewModel. onViewCreated fetches the view model, sets the toolbar title and builds the
 * list. Subclasses supply the view model through getViewModel and handle taps through the
 * BaseQuickAdapter listener methods.
 */
package com.dallatia.camviewplus.remotesetting.nat.menu.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.databinding.FragmentSettingSubContentsBinding;
import com.dallatia.camviewplus.remotesetting.nat.menu.TitleListener;
import com.dallatia.camviewplus.remotesetting.nat.menu.adapter.BaseSettingSubContentsAdapter;
import com.dallatia.camviewplus.remotesetting.nat.menu.viewmodel.BaseSettingViewModel;

import java.util.List;

public abstract class BaseSettingSubContentsFragment<VM extends BaseSettingViewModel> extends BaseSettingFragment
        implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    protected VM mViewModel;
    protected BaseSettingSubContentsAdapter mSettingAdapter;
    protected FragmentSettingSubContentsBinding mDataBinding;
    private BaseQuickAdapter.OnItemClickListener mItemClickListener;
    private BaseQuickAdapter.OnItemChildClickListener mItemChildClickListener;
    protected TitleListener mToolBarCallback;

    public BaseSettingSubContentsFragment() {
    }

    /**
     * Returns null here. A null view model leaves the title unchanged and the list without an
     * adapter, so subclasses override this method.
     */
    protected VM getViewModel() {
        return null;
    }

    protected void initRecyclerView() {
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        mDataBinding.recyclerView.addItemDecoration(dividerItemDecoration);
        // Without a view model, the layout manager and divider are still set, but no adapter is
        // attached.
        if (mViewModel != null) {
            // The observer is bound to the view lifecycle, so it stops when the view is destroyed.
            // Each new list is swapped into the adapter created below.
            mViewModel.getSubSettingItemList().observe(getViewLifecycleOwner(), settingItemList -> {
                // Guards against mSettingAdapter being null when the observer fires.
                if (mSettingAdapter != null) {
                    mSettingAdapter.setNewData(settingItemList);
                }
            });
            // The adapter is seeded with the current value, so the list shows whatever the view
            // model already holds. The raw List cast lets the item list pass to the adapter
            // constructor.
            mSettingAdapter = new BaseSettingSubContentsAdapter((List) mViewModel.getSubSettingItemList().getValue());
            mSettingAdapter.setOnItemClickListener(mItemClickListener);
            mSettingAdapter.setOnItemChildClickListener(mItemChildClickListener);
            mDataBinding.recyclerView.setAdapter(mSettingAdapter);
        }
    }

    protected void bindViewModel() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof TitleListener) {
            mToolBarCallback = (TitleListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here, before onViewCreated calls initRecyclerView, so the adapter receives non-null
        // listeners.
        this.mItemClickListener = this;
        this.mItemChildClickListener = this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting_sub_contents, container, false);
        // Runs while mViewModel is still unset, because the view model is fetched only in
        // onViewCreated.
        bindViewModel();
        return mDataBinding.getRoot();
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so no reference to the host remains after detach.
        mToolBarCallback = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mViewModel must be set here, before initRecyclerView, or no adapter gets attached.
        mViewModel = getViewModel();

        if (mToolBarCallback != null && mViewModel != null) {
            mToolBarCallback.changeTitle(mViewModel.getFragmentTitle());
        }
        initRecyclerView();
    }
}
