/*
 * Binds the views, sets the toolbar title from the path, and starts one background read that is
 * kept as a Disposable. The read runs on the io scheduler and hands the text to the main thread
 * for the TextView. onDestroy disposes it, so a read that finishes late never reaches the
 * destroyed views.
 */
package com.dallatia.camviewplus.about;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileIOUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.utils.LogUtils;

import drawerutils.StatusBarUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Shows the text of one log or crash file, named by the "logFileName" extra (its full path, as
 * the log manager lists it); the file is read off the main thread.
 */
public class LogDetailActivity extends BaseActivity {
    private static final String TAG = "LogDetailActivity";

    @Nullable
    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;
    @Nullable
    @BindView(R.id.tv_title)
    TextView titleBarTv;
    @NonNull
    @BindView(R.id.tv_log_content)
    TextView logContentTv;

    private Disposable mDisposable;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_log_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg, getTheme()));
        ButterKnife.bind(this);
        String logFileName = getIntent().getStringExtra("logFileName");
        // With no extra the title is the generic log title; otherwise it is the name that
        // LogFileItem.getFileName gives for the path.
        changeToolbar(logFileName == null ? getString(R.string.ABOUT_LOG) : LogFileItem.getFileName(logFileName), R.drawable.ic_back);
        // Lets the TextView scroll long log text by itself.
        logContentTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Without a path nothing is read and the content stays empty.
        if (logFileName != null) {
            loadLog(logFileName);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no path was given, because loadLog alone sets it.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    @OnClick(R.id.iv_title_menu)
    public void onclick(@NonNull View v) {
        onBackPressed();
    }

    private void changeToolbar(String titleText, int menuId) {
        titleBarTv.setText(titleText);
        if (menuId > 0) {
            titleMenuImg.setImageDrawable(getResources().getDrawable(menuId, getTheme()));
        }
        titleMenuImg.setVisibility(menuId > 0 ? View.VISIBLE : View.GONE);
    }

    private void loadLog(final String logFileName) {
        // Emits the whole file as one string and then completes.
        mDisposable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) {
                // A file that cannot be read shows as empty.
                String text = FileIOUtils.readFile2String(logFileName);
                // RxJava 2 rejects null items, so a null result must become an empty string before
                // it is emitted.
                e.onNext(text == null ? "" : text);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String text) {
                        logContentTv.setText(text);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        // A failed read is only logged, and the content area stays as it was.
                        LogUtils.errorFormat(TAG, e.getMessage(), e);
                    }
                });
    }
}
