/*
 * Builds a list of about entries and binds it to a RecyclerView: onViewCreated creates the
 * AboutActionHandler first, because both the version label and every AboutItem that initData adds
 * are wired to it. The same mAboutItems list feeds the adapter and the click listener, so a row's
 * position picks the entry at that index. The host is reached only through the MainActivity
 * references taken in onAttach and cleared in onDetach, which the drawer lock and the back icon
 * use.
 */
package com.dallatia.camviewplus.about;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseFragment;
import com.dallatia.camviewplus.model.PageBean;
import com.dallatia.camviewplus.utils.configapp.AppConfig;

import java.util.ArrayList;
import java.util.List;

import app.drawer.FragmentCallback;

/**
 * The about page hosted by MainActivity: the app's name and version, and one entry for each
 * about screen (privacy policy, user plan, share the app, rate it, feedback, logs, warranty).
 * A tap goes through AboutItem to AboutActionHandler, which opens the entry's screen; the
 * entries whose product flag is off are left out.
 */
public class AboutFragment extends BaseFragment {

    private static final String TAG = "AboutFragment";

    /**
     * Set only while attached to a MainActivity; under any other host it stays null and the
     * null-guarded calls do nothing.
     */
    private MainActivity mainActivity;

    private FragmentCallback ifragmentCallBack;

    private AboutActionHandler mActionHandler;

    private final List<AboutItem> mAboutItems = new ArrayList<>();

    /**
     * The page reads no arguments, so the Bundle stays empty.
     */
    public static AboutFragment newInstance() {
        Bundle args = new Bundle();
        AboutFragment fragment = new AboutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The activity is stored both as itself, for the drawer lock and the badge, and as the
        // page-switch callback.
        if (context instanceof MainActivity) {
            mainActivity = (MainActivity) context;
            ifragmentCallBack = (FragmentCallback) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping both references keeps a late click from calling into a detached activity.
        mainActivity = null;
        ifragmentCallBack = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.about_frag, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Turns off the drawer's edge swipe while this page shows.
        if (mainActivity != null) {
            mainActivity.onDrawerSlideOpenAble(false);
        }
        // Created before initData, since addItem hands this handler to each item as its click
        // target.
        mActionHandler = new AboutActionHandler(requireContext());
        setUpToolBar(view);
        TextView versionTv = view.findViewById(R.id.tv_version);
        versionTv.setText(mActionHandler.version.get());
        initData();
        initRecyclerView(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // getView is not null here, because onCreateView always returns the inflated layout.
        initBadge(mainActivity, (ImageView) getView().findViewById(R.id.iv_title_menu));
    }

    /**
     * A tap on the back icon goes back to the "Live" page, as on the other drawer pages.
     */
    private void setUpToolBar(View view) {
        TextView titleTv = view.findViewById(R.id.tv_title);
        titleTv.setText(R.string.MENU_ABOUT);
        ImageView backImg = view.findViewById(R.id.iv_title_menu);
        backImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_back, requireContext().getTheme()));
        backImg.setVisibility(View.VISIBLE);
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null when the host is not MainActivity; the tap then does nothing.
                if (ifragmentCallBack != null) {
                    ifragmentCallBack.changeFragmentCallback("Live", null);
                }
            }
        });
    }

    private void initData() {
        // Cleared first so that a second onViewCreated on the same instance does not add each
        // entry again.
        mAboutItems.clear();
        addItem(R.string.ABOUT_PRIVACY_TITLE);
        // Privacy, feedback, logs and warranty always show, and the other three depend on product
        // flags; with all three flags off the list has four rows.
        if (AppConfig.product.isShowUserPlan()) {
            addItem(R.string.ABOUT_USER_PLAN);
        }
        if (AppConfig.product.enableShareApp()) {
            addItem(R.string.ABOUT_SHARP_APP);
        }
        if (AppConfig.product.enableEvaluateAppScore()) {
            addItem(R.string.ABOUT_RATE_APP);
        }
        addItem(R.string.ABOUT_FEEDBACK);
        addItem(R.string.ABOUT_LOG);
        addItem(R.string.ids_warranty);
    }

    private void addItem(int titleRsId) {
        AboutItem aboutItem = new AboutItem();
        // The PageBean gets the string id and its text, and the row shows the bean's value.
        aboutItem.setItemData(new PageBean(titleRsId, getString(titleRsId)));
        aboutItem.setAboutItemInterface(mActionHandler);
        mAboutItems.add(aboutItem);
    }

    private void initRecyclerView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.about_recycler_view);
        AboutItemAdapter adapter = new AboutItemAdapter(mAboutItems);
        DividerItemDecoration divider = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.shape_line, requireContext().getTheme()));
        recyclerView.addItemDecoration(divider);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bounds check keeps a stale position from throwing once the list has changed.
                if (position >= 0 && position < mAboutItems.size()) {
                    mAboutItems.get(position).aboutItemClicked();
                }
            }
        });
    }

    /**
     * The rows of the about page: the entry's title.
     */
    static class AboutItemAdapter extends BaseQuickAdapter<AboutItem, BaseViewHolder> {

        AboutItemAdapter(List<AboutItem> data) {
            super(R.layout.about_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AboutItem item) {
            helper.setText(R.id.tv_about_title, item.itemData.getValue());
        }
    }
}
