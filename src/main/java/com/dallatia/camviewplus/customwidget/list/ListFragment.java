/*
 * Shows a full-screen list whose title, rows and row layouts come from a ListViewModel.
 * showListView fills an activity-scoped ListViewModel with the title, data, layouts and listener,
 * then adds the fragment to a container. Once the view exists, the title is observed into the
 * toolbar, and the data and layouts are read from mViewModel to build the RecyclerView adapter.
 * The three nested subclasses differ only in the toolbar's right-hand text (hidden, Confirm or
 * Save); tapping that text calls doSave. The host gets onBack from the menu button and
 * onFragmentDetach when the fragment detaches.
 */
package com.dallatia.camviewplus.customwidget.list;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.AnimRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FragmentUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.multiAdapter.MultipleItemAdapter;
import com.dallatia.camviewplus.adapter.multiAdapter.EditItemViewModel;
import com.dallatia.camviewplus.base.BaseLifecycleFragment;
import com.dallatia.camviewplus.customwidget.toolbar.RSToolbar;
import com.dallatia.camviewplus.faceintelligence.ListBinding;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.OnFragmentInteractionListener;

import java.util.List;

import drawerutils.StatusBarUtils;

public abstract class ListFragment extends BaseLifecycleFragment<ListBinding, ListViewModel> {
    private static final String TAG = "ListFragment";

    /**
     * Host callback resolved in onAttach; it is cleared again in onDetach.
     */
    private OnFragmentInteractionListener mListener;
    private MultipleItemAdapter mAdapter;

    /**
     * Variant for plain picking: the right-hand toolbar text is hidden, so doSave cannot be
     * reached from the toolbar.
     */
    public static class SelectionFragment extends ListFragment {

        public static SelectionFragment newInstance() {
            return new SelectionFragment();
        }

        @Override
        protected void setupToolbar() {
            // super installs the click listener first; only the right-text visibility changes
            // here.
            super.setupToolbar();
            mDataBinding.selectionToolbar.setRightText1TextVisibility(View.GONE);
        }
    }

    /**
     * Variant whose right-hand toolbar text reads Confirm; tapping it runs doSave.
     */
    public static class CheckFragment extends ListFragment {

        public static CheckFragment newInstance() {
            return new CheckFragment();
        }


        @Override
        protected void setupToolbar() {
            super.setupToolbar();
            mDataBinding.selectionToolbar.setRightText1TextVisibility(View.VISIBLE);
            mDataBinding.selectionToolbar.setRightText1Text(R.string.IDS_CONFIRM);
        }
    }

    /**
     * Same behaviour as CheckFragment, but the right-hand text reads Save.
     */
    public static class SaveSwitchFragment extends ListFragment {

        public static SaveSwitchFragment newInstance() {
            return new SaveSwitchFragment();
        }


        @Override
        protected void setupToolbar() {
            super.setupToolbar();
            mDataBinding.selectionToolbar.setRightText1TextVisibility(View.VISIBLE);
            mDataBinding.selectionToolbar.setRightText1Text(R.string.IDS_SAVE);
        }
    }

    /**
     * Convenience overload that adds the fragment with enter and exit animation ids of 0.
     */
    public static void showListView(FragmentActivity mActivity, FragmentManager manager, ListFragment fragment,
                                    @IdRes int rsFrameId, String tag, String title, List<EditItemViewModel> datas,
                                    List<Integer> layouts, ListViewModel.OnListViewListener onListViewListener) {
        showListView(mActivity, manager, fragment, rsFrameId, tag, 0, 0, title, datas, layouts, onListViewListener);
    }

    public static void showListView(FragmentActivity mActivity, FragmentManager manager, ListFragment fragment,
                                    @IdRes int rsFrameId, String tag, @AnimRes int enter, @AnimRes int exit, String title,
                                    List<EditItemViewModel> datas, List<Integer> layouts,
                                    ListViewModel.OnListViewListener onListViewListener) {

        // bindViewModel and setupRecyclerView read these values from mViewModel, so they are
        // stored before the fragment is added and its view created.
        ListViewModel listViewModel = new ViewModelProvider(mActivity).get(ListViewModel.class);
        listViewModel.setTitle(title);
        listViewModel.setData(datas);
        listViewModel.setLayouts(layouts);
        listViewModel.setOnListViewListener(onListViewListener);
        // false keeps the added fragment visible rather than added hidden; enter and exit are its
        // transition animations.
        FragmentUtils.add(manager, fragment, rsFrameId, tag, false, enter, exit);
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    @Override
    protected void bindViewModel() {
        // Observed with the fragment as lifecycle owner, so the toolbar receives the current title
        // once active and again after every later setTitle.
        mViewModel.getTitle().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                mDataBinding.selectionToolbar.setTitle(s);
            }
        });
    }

    @Override
    protected Class<ListViewModel> getModelClass() {
        return ListViewModel.class;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_list;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A parent fragment takes precedence: when one exists, the context is never checked. A
        // nested ListFragment therefore needs a parent that implements the listener, even if the
        // activity does.
        if (getParentFragment() != null) {
            if (!(getParentFragment() instanceof OnFragmentInteractionListener)) {
                // Failing here keeps mListener non-null while attached, which onMenu relies on.
                throw new RuntimeException(getParentFragment().toString()
                        + " must implement OnFragmentInteractionListener.");
            } else {
                mListener = (OnFragmentInteractionListener) getParentFragment();
            }
        } else {
            if (!(context instanceof OnFragmentInteractionListener)) {
                throw new RuntimeException(context.toString()
                        + " must implement OnFragmentInteractionListener.");
            } else {
                mListener = (OnFragmentInteractionListener) context;
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Null when onAttach threw or detach already ran; clearing it afterwards drops the
        // reference to the host.
        if (mListener != null) {
            mListener.onFragmentDetach(this);
            mListener = null;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Tints the status bar with the list's background drawable before the toolbar and rows are
        // built.
        StatusBarUtils.setTranslucentForActivity(getActivity(),
                getResources().getDrawable(R.drawable.shape_statusbar_bg, getContext().getTheme()), true);
        // The toolbar is built first; subclass overrides call super, so their text is applied
        // after the click listener exists.
        setupToolbar();
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        // Vertical dividers between rows, drawn with shape_line instead of the default divider.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_line, getContext().getTheme()));
        mDataBinding.selectionRecycler.addItemDecoration(itemDecoration);

        mDataBinding.selectionRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter wraps the same data list that showListView stored, and it also receives the
        // view model.
        mAdapter = new MultipleItemAdapter<>(mViewModel.getDatas(), mViewModel);

        // getLayouts must not be null here, or this loop throws. Each layout id is passed as both
        // arguments of addItemType.
        for (Integer layout : mViewModel.getLayouts()) {
            mAdapter.addItemType(layout, layout);
        }

        mDataBinding.selectionRecycler.setAdapter(mAdapter);
    }

    /**
     * Subclasses that override this must call super, otherwise neither toolbar button responds.
     */
    protected void setupToolbar() {
        mDataBinding.selectionToolbar.setOnToobarClickListener(new RSToolbar.OnToobarClickListener() {
            @Override
            public void onMenu() {
                // Back navigation is left to the host that onAttach resolved.
                mListener.onBack(ListFragment.this);
            }

            @Override
            public void onRightText1() {
                // Saving is delegated to the view model; subclasses only change whether and how
                // this button appears.
                mViewModel.doSave();
            }
        });
    }
}
