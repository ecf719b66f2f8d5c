/*
 * Builds the help menu inside MainActivity. The fragment inflates a data-bound layout backed by a
 * HelpModel, filters the help topic names from a string array by product features, and lists them
 * in a RecyclerView whose row clicks go to the HelpModel's listener. It relies on being attached
 * to MainActivity, which also supplies the FragmentCallback used by the toolbar icon. Both
 * references are set in onAttach and cleared in onDetach.
 */
package com.dallatia.camviewplus.help;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.HelpRecyclerViewAdapter;
import com.dallatia.camviewplus.base.BaseFragment;
import com.dallatia.camviewplus.databinding.HelpFragBinding;
import com.dallatia.camviewplus.utils.configapp.AppConfig;
import com.dallatia.common.log.Logger;

import java.util.ArrayList;
import java.util.List;

import app.drawer.FragmentCallback;
import drawerutils.StatusBarUtils;

public class HelpFragment extends BaseFragment {

    private MainActivity mainActivity;

    private FragmentCallback ifragmentCallBack;

    /**
     * Row models for the adapter, kept in the same order as mList, which holds the plain names
     * passed to HelpModel.
     */
    private List<HelpItemModel> mHelpItemList = new ArrayList<>();

    private HelpFragBinding mBinding;

    private HelpModel mHelpModel;

    private List<String> mList = new ArrayList<>();

    /**
     * The arguments bundle is empty because the fragment takes no parameters.
     */
    public static HelpFragment newInstance() {
        Bundle args = new Bundle();
        HelpFragment fragment = new HelpFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getLogTag() {
        return TAG;
    }


    ////////// life cycle //////////

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a MainActivity host is kept. With any other context both fields stay null, and
        // onViewCreated then returns early without setting up the toolbar or the list.
        if (context instanceof MainActivity) {
            mainActivity = (MainActivity) context;
            ifragmentCallBack = (FragmentCallback) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.help_frag, container, false);
        mHelpModel = new HelpModel(getContext());
        mBinding.setHelpmodel(mHelpModel);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (mainActivity == null) {
            Logger.i(TAG, "mainActivity is null");
            return;
        }

        // Turns off opening the drawer by swiping while the help menu is shown.
        mainActivity.onDrawerSlideOpenAble(false);
        StatusBarUtils.setDrawableForDrawerLayoutInFragment(mainActivity, mainActivity.mDrawerLayout, getResources().getDrawable(R.drawable.shape_statusbar_bg, mainActivity.getTheme()), true, mBinding.getRoot());
        setUpToolBar(mBinding.getRoot());

        initData();

        initRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // initBadge is called on the left toolbar icon on every resume, not only once when the
        // view is created.
        initBadge(mainActivity, mBinding.toolbar.ivLeft);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        mainActivity = null;
        ifragmentCallBack = null;
    }

    private void changeToolbar(String title, @DrawableRes int id) {
        mBinding.toolbar.tvTitle.setText(title);
        ImageView imageView = mBinding.toolbar.ivLeft;
        // A positive drawable id shows the icon and makes a tap switch the host to the "Live"
        // fragment. An id of 0 or less hides the icon.
        if (id > 0) {
            imageView.setImageDrawable(getResources().getDrawable(id,mainActivity.getTheme()));
            mBinding.toolbar.ivLeft.setVisibility(View.VISIBLE);
            mBinding.toolbar.ivLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ifragmentCallBack.changeFragmentCallback("Live", null);
                }
            });
        } else {
            imageView.setVisibility(View.GONE);
        }

    }

    private void initData() {

        // Both lists are cleared first, so a later onViewCreated, such as after the view is
        // recreated, does not append duplicate entries.
        mList.clear();
        mHelpItemList.clear();

        // An entry matching the AI help title is kept only when the product supports intelligence,
        // and one matching the notifications title only when the product shows notifications;
        // every other entry is kept. For example, with intelligence off the AI entry is left out
        // of both lists, so the lists still line up.
        for (String s : this.getResources().getStringArray(R.array.help_recycler_values)) {
            if (s.equals(getString(R.string.HELP_AI))) {
                if (AppConfig.product.isSupportIntelligence()) {
                    mList.add(s);
                    mHelpItemList.add(new HelpItemModel(s));
                }
            } else if (s.equals(getString(R.string.MENU_NOTIFICATIONS))) {
                if (AppConfig.product.showNotification()) {
                    mList.add(s);
                    mHelpItemList.add(new HelpItemModel(s));
                }
            } else {
                mList.add(s);
                mHelpItemList.add(new HelpItemModel(s));
            }
        }
        // HelpModel receives the same filtered names, in the same order, that the adapter shows as
        // rows.
        mHelpModel.setList(mList);
    }

    private void initRecyclerView() {

        HelpRecyclerViewAdapter adapter = new HelpRecyclerViewAdapter(R.layout.help_item, mHelpItemList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        DividerItemDecoration divider = new DividerItemDecoration(mainActivity, DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.shape_line, mainActivity.getTheme()));
        mBinding.recyclerView.addItemDecoration(divider);
        mBinding.recyclerView.setLayoutManager(linearLayoutManager);
        mBinding.recyclerView.setAdapter(adapter);
        // The listener comes from HelpModel, so HelpModel, not this fragment, decides what a row
        // click does.
        adapter.setOnItemChildClickListener(mHelpModel.itemChildClickListener);
    }

    private static final String TAG = "HelpFragment";
    private void setUpToolBar(View view) {
        changeToolbar(getString(R.string.HELP_TITLE), R.drawable.ic_back);
    }

}
