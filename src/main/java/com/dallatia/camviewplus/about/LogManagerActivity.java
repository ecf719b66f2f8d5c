/*
 * Lists the app's log and crash files in a vertical list and hands taps and long presses on them
 * to a LogFileListHandler. onCreate builds the handler first, then initLogRecyclerView starts a
 * background scan and wires the adapter; the scan result arrives later on the main thread. The
 * activity, its adapter and the handler all share one logList instance, which is refilled in place
 * rather than replaced, so each sees the same entries. The toolbar title and back icon are set
 * again on every resume.
 */
package com.dallatia.camviewplus.about;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.LogRecycViewAdapter;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.camviewplus.utils.LogUtils;

import drawerutils.StatusBarUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class LogManagerActivity extends BaseActivity {
    private static final String TAG = "LogManagerActivity";

    @Nullable
    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;
    @Nullable
    @BindView(R.id.iv_title_next)
    ImageView titleNextImg;
    @Nullable
    @BindView(R.id.tv_title)
    TextView titleBarTv;
    @NonNull
    @BindView(R.id.log_recyc_view)
    RecyclerView recyclerView;
    private LogRecycViewAdapter mAdapter;
    /**
     * Created in the constructor and never reassigned, so the adapter built from it and the
     * handler given it keep seeing every later refill.
     */
    private List<LogFileItem> logList;
    /**
     * Supplies the adapter's child-click and long-click listeners and receives the loaded list, so
     * it must exist before initLogRecyclerView runs, which is why onCreate creates it first.
     */
    private LogFileListHandler logManagerViewModel;

    public LogManagerActivity() {
        this.logList = new ArrayList<>();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_log_manager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg, getTheme()));
        ButterKnife.bind(this);
        logManagerViewModel = new LogFileListHandler(this);
        initLogRecyclerView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, not only once, so the title and back icon are applied again
        // whenever the screen returns to the foreground; 0 as nextId hides the right-hand icon.
        changeToolbar(getString(R.string.ABOUT_LOG), R.drawable.ic_back, 0);
    }

    @OnClick(R.id.iv_title_menu)
    public void onclick(@NonNull View v) {
        onBackPressed();
    }

    /**
     * A positive drawable id loads that icon and shows the view; zero or a negative value hides
     * it, so onResume's 0 hides the next button.
     */
    private void changeToolbar(String titleText, int menuId, int nextId) {
        titleBarTv.setText(titleText);
        if (menuId > 0) {
            titleMenuImg.setImageDrawable(getResources().getDrawable(menuId, getTheme()));
            titleMenuImg.setVisibility(View.VISIBLE);
        } else {
            titleMenuImg.setVisibility(View.GONE);
        }

        if (nextId > 0) {
            titleNextImg.setImageDrawable(getResources().getDrawable(nextId, getTheme()));
            titleNextImg.setVisibility(View.VISIBLE);
        } else {
            titleNextImg.setVisibility(View.GONE);
        }
    }

    private void initData() {
        // The two directories are scanned in this fixed order, so log files come before crash
        // files in the list.
        final List<String> logDirs = Arrays.asList(AppUtils.LOG_DIR, AppUtils.CRASH_DIR);
        // Each path maps to its filtered file list, or to an empty list when the directory does
        // not exist; toList then waits for both and emits one list of two lists. For example,
        // three log files and one crash file give [[a,b,c],[d]], which the flatMap below flattens
        // into four LogFileItems built from absolute paths.
        Observable.fromIterable(logDirs)
            .map(new Function<String, List<File>>() {
                @Override
                public List<File> apply(final String path) {
                    final File logDir = new File(path);
                    if (logDir.exists()) {
                        return FileUtils.listFilesInDirWithFilter(logDir, new FileFilter() {
                            @Override
                            public boolean accept(final File pathname) {
                                //目前是xlog格式,不显示
                                return !pathname.getName().endsWith(".xlog");
                            }
                        });
                    } else {
                        return Collections.emptyList();
                    }
                }
            })
            .toList()
            .flatMapObservable(new Function<List<List<File>>, ObservableSource<List<LogFileItem>>>() {
                @Override
                public ObservableSource<List<LogFileItem>> apply(final List<List<File>> lists) {
                    List<LogFileItem> logFileItems = new ArrayList<>();
                    for (List<File> list : lists) {
                        for (File file : list) {
                            logFileItems.add(new LogFileItem(file.getAbsolutePath()));
                        }
                    }
                    return Observable.just(logFileItems);
                }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<List<LogFileItem>>() {
                @Override
                public void onSubscribe(final Disposable d) {
                }

                @Override
                public void onNext(final List<LogFileItem> logFileItems) {
                    // Clears and refills the shared list instead of assigning a new one, because
                    // the adapter and the handler hold this same reference; notifyDataSetChanged
                    // then redraws every row.
                    logList.clear();
                    logList.addAll(logFileItems);
                    mAdapter.notifyDataSetChanged();
                    logManagerViewModel.setLogItemModelList(logList);
                }

                @Override
                public void onError(final Throwable e) {
                    // On failure the list keeps its previous contents, empty on the first load,
                    // and the error is only logged.
                    LogUtils.errorFormat(TAG, e.getMessage(), e);
                }

                @Override
                public void onComplete() {
                }
            });
    }

    private void initLogRecyclerView() {
        // initData is called before mAdapter exists; this works because its result is delivered
        // through the main-thread scheduler after onCreate returns, by which time mAdapter is
        // assigned. Delivery on the calling thread would reach mAdapter while it is still null.
        initData();
        mAdapter = new LogRecycViewAdapter(R.layout.log_item, logList);
        mAdapter.setOnItemChildClickListener(logManagerViewModel.childClickListener);
        mAdapter.setOnItemLongClickListener(logManagerViewModel.longClickListener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // The divider between rows uses the shape_line drawable instead of the default divider.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_line, getTheme()));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(mAdapter);
    }
}
