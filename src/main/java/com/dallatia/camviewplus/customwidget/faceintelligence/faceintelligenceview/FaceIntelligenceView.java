package com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.databinding.ViewFaceintelligenceBinding;
import com.dallatia.camviewplus.live.LiveVideoViewViewModel;
import com.google.android.material.tabs.TabLayout;

/**
 * The face intelligence panel of the live view: a tab per AI detection of the selected channel
 * and the settings of the chosen one, driven by its FaceIntelligenceViewModel.
 */
public class FaceIntelligenceView extends FrameLayout {

    private final ViewFaceintelligenceBinding mBinding;
    private final FaceIntelligenceViewModel mViewModel;

    public FaceIntelligenceView(@NonNull Context context) {
        super(context);
        mViewModel = new FaceIntelligenceViewModel(context);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_faceintelligence, this, true);
        mBinding.setViewmodel(mViewModel);
        mBinding.faceintelligenceRecycler.setLayoutManager(new LinearLayoutManager(context));
        mBinding.faceintelligenceRecycler.setAdapter(mViewModel.mItemAdapter);
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewModel.selectToolbarItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * One tab per detection the channel supports, shown by its word picture at its own size; the
     * detection the view model chose first is the selected tab.
     */
    private void showTabs() {
        mBinding.tabLayout.removeAllTabs();
        for (FaceIntelligenceToolbarItemViewModel item : mViewModel.toolbarItemViewModelList) {
            mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setCustomView(R.layout.face_tab_word).setIcon(item.viewStatus.obserImage.get()),
                    item.viewStatus.obserSelected.get());
        }
    }

    public FaceIntelligenceViewModel getFaceIntelligenceViewModel() {
        return mViewModel;
    }

    public void attachLoadInterface(LoadInterface loadInterface) {
        mViewModel.attachLoadInterface(loadInterface);
    }

    /**
     * Shows the detections of the channel playing in this window.
     */
    public void attachToLiveVideoView(LiveVideoViewViewModel liveVideoViewViewModel) {
        mViewModel.attachToLiveVideoView(liveVideoViewViewModel);
        showTabs();
        mBinding.invalidateAll();
    }

    /**
     * Touches on the panel stay in it and do not reach the video below.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
