/*
 * Shows the locally stored capture files in one RecyclerView that switches between a linear list
 * and a two-column grid, both with sticky section headers. The fragment creates a FileViewModel
 * when its view is built, binds it to the layout and listens to its observable fields. A new file
 * list or a mode change rebuilds the layout manager, decorations and touch listeners, and a
 * select-all toggle is passed to whichever adapter is active. onResume reloads the files each time
 * the screen shows, onStop clears the text field and unselects every item, and the view model's
 * loading state drives a progress dialog.
 */
package com.dallatia.camviewplus.file;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.FileListRecyclerAdapter;
import com.dallatia.camviewplus.adapter.decoration.FileListGridLayoutDecoration;
import com.dallatia.camviewplus.adapter.decoration.FileListRecyclerDecoration;
import com.dallatia.camviewplus.base.BaseFragment;
import com.dallatia.camviewplus.customwidget.ProgressDialog;
import com.dallatia.camviewplus.databinding.FileFragBinding;
import com.dallatia.camviewplus.model.data.FileItemData;
import com.dallatia.camviewplus.utils.KeyboardUtil;
import com.dallatia.camviewplus.utils.AppLog;
import drawerutils.StatusBarUtils;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import app.drawer.FragmentCallback;

import java.util.List;

public class FileFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set in onAttach from the hosting activity and cleared in onDetach; the toolbar icon uses it
     * to switch the host to another fragment.
     */
    private FragmentCallback ifragmentCallBack;
    /**
     * Null unless the fragment is attached to a MainActivity; the view callbacks then stop early
     * and build nothing.
     */
    private MainActivity mainActivity;
    private FileFragBinding mBindingView;
    private List<FileItemData> mItemDataList;
    private FileViewModel mFileViewModel;
    private FileListRecyclerAdapter mFileListAdapter;
    private RecyclerView mFileListRv;
    private ProgressDialog mProgressDialog;
    private FileListGridLayoutDecoration mGridDecor;
    private FileListRecyclerDecoration mDecor;
    /**
     * Kept in fields so changeRvLayoutManager can remove the listener of the previous mode before
     * adding a new one.
     */
    private StickyRecyclerHeadersTouchListener mLinearListener;
    private StickyRecyclerHeadersTouchListener mGridListener;
    /**
     * Adapter bound to the RecyclerView in the current mode; it stays null until
     * changeRvLayoutManager first runs, and the select-all callback forwards to it.
     */
    private FileListRecyclerAdapter currentAdapter;

    private static final String TAG = "FileFragment";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (mainActivity == null) {
            AppLog.i(TAG, "mainActivity is null");
            return null;
        }
        mBindingView =
                DataBindingUtil.inflate(inflater, R.layout.file_frag, container, false);
        return mBindingView.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mainActivity == null) {
            AppLog.i(TAG, "mainActivity is null");
            return;
        }
        // Stops the drawer from sliding open while this screen is shown.
        mainActivity.onDrawerSlideOpenAble(false);
        StatusBarUtils.setDrawableForDrawerLayoutInFragment(mainActivity, mainActivity.mDrawerLayout,
                ContextCompat.getDrawable(getContext(), R.drawable.shape_statusbar_bg), true, view);
        mFileViewModel = new FileViewModel(getContext());
        mBindingView.setViewmodel(mFileViewModel);
        mBindingView.setClick(this);
        // Must run before addPropertyChangedCallback, because those callbacks call
        // changeRvLayoutManager, which needs mFileListRv, mFileListAdapter and mDecor.
        setupAdapter();
        setUpToolBar();
        addPropertyChangedCallback();
        KeyboardUtil.setupHideKeyBoard(mBindingView.getRoot());
        registerLiveDataObserver();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here means files added or removed while the fragment was hidden appear on
        // return; the view model's fileItems callback then rebuilds the list.
        mFileViewModel.initData(); //每次fragment显示都刷新一下
        initBadge(mainActivity, mBindingView.toolbar.rightIcon);
    }

    @Override
    public void onStop() {
        // Leaves no filter text and no selection behind when the fragment comes back.
        mBindingView.nameEdit.getText().clear();
        for (FileItemData fileItemData : mItemDataList) {
            fileItemData.selected.set(false);
        }
        super.onStop();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mainActivity = null;
        ifragmentCallBack = null;
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity) {
            mainActivity = (MainActivity) context;
            ifragmentCallBack = (FragmentCallback) context;
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_save_img:
                addFileToGalleryWithPermission();
                break;
        }
    }

    public static FileFragment newInstance() {
        Bundle args = new Bundle();
        FileFragment fragment = new FileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void registerLiveDataObserver() {
        // Tied to the view lifecycle, so the observer goes away when the view is destroyed. True
        // shows the dialog and false closes it.
        mFileViewModel.loadingState.observe(getViewLifecycleOwner(), isLoading -> {
            if (isLoading) {
                showLoading();
            } else {
                dismissLoading();
            }
        });
    }

    private void setUpToolBar() {
        changeToolbar(getString(R.string.FILE_TITLE), R.drawable.ic_back);
    }

    private void setupAdapter() {
        mFileListRv = mBindingView.fileList;
        // The linear adapter is created once and reused on every relayout; its data is supplied
        // later when changeRvLayoutManager calls replaceData. The grid adapter passes false for
        // the last argument.
        mFileListAdapter = new FileListRecyclerAdapter(R.layout.file_list_item,
                mItemDataList, mainActivity, mFileListRv, mFileViewModel, true);
        mDecor = new FileListRecyclerDecoration(mainActivity, mFileListAdapter);
    }

    private void addPropertyChangedCallback() {
        mFileViewModel.fileItems.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // The new list is cached before the relayout so that both adapters are built from
                // the current data.
                mItemDataList = mFileViewModel.fileItems.get();
                changeRvLayoutManager();
            }
        });

        mFileViewModel.linearMode.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                changeRvLayoutManager();
            }
        });

        mFileViewModel.selectAll.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Only a toggle made with the button is forwarded. When checkSelectAll derives
                // selectAll from the individual items, the flag is false, so that value is not fed
                // back into the adapter.
                if (mFileViewModel.isClickSelectAllButton()) {
                    currentAdapter.selectAll(mFileViewModel.selectAll.get());
                }
            }
        });
    }

    private void changeRvLayoutManager() {
        // Removes index 0 until none are left, so every decoration from the previous mode is
        // dropped.
        while (mFileListRv.getItemDecorationCount() > 0) {
            mFileListRv.removeItemDecorationAt(0);
        }
        // Both listeners are removed because the previous mode is not tracked.
        mFileListRv.removeOnItemTouchListener(mLinearListener);
        mFileListRv.removeOnItemTouchListener(mGridListener);

        if (mFileViewModel.linearMode.get()) {
            currentAdapter = mFileListAdapter;
            // A fresh touch listener is tied to the linear header decoration on each relayout.
            mLinearListener = new StickyRecyclerHeadersTouchListener(mFileListRv, mDecor);
            mFileListRv.setLayoutManager(new LinearLayoutManager(mainActivity));
            mFileListRv.addItemDecoration(mDecor);
            mFileListRv.addOnItemTouchListener(mLinearListener);
            mFileListRv.setAdapter(mFileListAdapter);
            // The adapter was built with whatever list was cached at setup time, so the current
            // list is pushed into it here.
            mFileListAdapter.replaceData(mItemDataList); //矫正了绑定的数据
        } else {
            // The grid adapter, its header decoration and its layout manager are rebuilt on every
            // data change or switch to grid mode.
            FileListRecyclerAdapter grifAdapter = new FileListRecyclerAdapter(R.layout.file_grid_item,
                    mItemDataList, mainActivity, mFileListRv, mFileViewModel, false);
            currentAdapter = grifAdapter;
            mFileListRv.setAdapter(grifAdapter);
            mGridDecor = new FileListGridLayoutDecoration(mainActivity, grifAdapter, 2);
            mFileListRv.addItemDecoration(mGridDecor);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mainActivity, 2);
            // Header positions span the width stored in the decoration's header span array, and
            // other positions take one column. For example, if the array maps position 0 to 2, the
            // header at 0 fills the row and positions 1 and 2 share the next row.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int i) {
                    // indexOfKey returns a negative index when the position is not a header.
                    int key = mGridDecor.getHeaderSpanArray().indexOfKey(i);
                    return (key >= 0 ? mGridDecor.getHeaderSpanArray().valueAt(key) : 1);
                }
            });
            mFileListRv.setLayoutManager(gridLayoutManager);
            mGridListener = new StickyRecyclerHeadersTouchListener(mFileListRv, mGridDecor);
            mFileListRv.addOnItemTouchListener(mGridListener);
        }
    }

    /**
     * toolbar设置
     */
    private void changeToolbar(String title, int rightIcon) {
        mBindingView.toolbar.titleText.setText(title);
        ImageView toolbarRightIcon = mBindingView.toolbar.rightIcon;

        // A value above zero is treated as a drawable resource id, and zero or less hides the
        // icon.
        if (rightIcon > 0) {
            toolbarRightIcon.setImageDrawable(getResources().getDrawable(rightIcon, mainActivity.getTheme()));
            mBindingView.toolbar.rightIcon.setVisibility(View.VISIBLE);
            mBindingView.toolbar.rightIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Asks the host activity to switch to the "Live" fragment.
                    ifragmentCallBack.changeFragmentCallback("Live", null);
                }
            });
        } else {
            toolbarRightIcon.setVisibility(View.GONE);
        }
    }

    /**
     * 最新的分享存储权限
     */
    public void addFileToGalleryWithPermission() {
        // Below Android Q both storage permissions are requested first, and a denial only shows a
        // toast. From Q on, the save runs without a runtime request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            PermissionX.init(this)
                    .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .request(new RequestCallback() {
                @Override
                public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                    if (allGranted) {
                        mFileViewModel.addFileToGallery();
                    } else {
                        ToastUtils.showLong(R.string.IDS_NOPERMISSION);
                    }
                }
            });
        } else {
            mFileViewModel.addFileToGallery();
        }
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    private void showLoading() {
        // The dialog is created lazily. dismissLoading drops it, so each loading phase gets a new
        // dialog built on the current activity.
        initLoadingView();
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    private void dismissLoading() {
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            mProgressDialog = null;
        }
    }

    private void initLoadingView() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(mainActivity);
            // Cancelable, so the user can close it; a later false loading state finds it already
            // dismissed and just clears the field.
            mProgressDialog.setCancelable(true);
        }
    }
}
