/*
 * Builds each screen as a vertical LinearLayout holding a RecyclerView that takes all spare
 * height, titled from the "mTitle" extra when there is one. Subclasses build their controls with
 * button() and row(). View models call the ViewCallback methods, maybe off the main thread, so the
 * progress dialog is shown and hidden through runOnUiThread. onDestroy closes a dialog that is
 * still showing. finished() always sets RESULT_OK with the given intent, then closes the screen.
 */
package com.dallatia.camviewplus.faceintelligence.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.faceintelligence.base.callback.ViewCallback;

/**
 * A face-intelligence screen: a title and a list, and what its view model asks of it
 * (ViewCallback): a progress dialog, toasts, finishing with a result.
 */
public abstract class FaceBaseActivity extends AppCompatActivity implements ViewCallback {

    /**
     * Protected so subclasses can add their own views; addView appends them after the list.
     */
    protected LinearLayout contentLayout;
    protected RecyclerView recyclerView;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentLayout = new LinearLayout(this);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Height 0 with weight 1 makes the list fill whatever height the other children of
        // contentLayout leave free.
        contentLayout.addView(recyclerView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(contentLayout);
        // Without this extra the activity keeps its default title.
        String title = getIntent().getStringExtra("mTitle");
        if (title != null) {
            setTitle(title);
        }
    }

    /** A button with the text that runs the action when tapped. */
    protected Button button(CharSequence text, Runnable action) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(v -> action.run());
        return button;
    }

    /** A row of these views, each given an equal share of its width. */
    protected LinearLayout row(View... views) {
        LinearLayout row = new LinearLayout(this);
        for (View view : views) {
            // Width 0 and weight 1 for every view: with three views, each gets a third of the row.
            row.addView(view, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        return row;
    }

    @Override
    public void showProgressDialog() {
        runOnUiThread(() -> {
            // Nothing is shown once the activity is finishing, since its window is about to go.
            if (isFinishing()) {
                return;
            }
            // One dialog is created on first use and then reused. It is not cancelable, so back
            // cannot close it; only dismissProgressDialog() or onDestroy() can.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setCancelable(false);
            }
            progressDialog.show();
        });
    }

    @Override
    public void dismissProgressDialog() {
        runOnUiThread(() -> {
            // With no dialog yet, or one already hidden, this does nothing, so extra dismiss calls
            // are harmless.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        });
    }

    @Override
    public void showToast(int resId) {
        ToastUtils.showShort(resId);
    }

    @Override
    public void finished(Intent intent) {
        // The intent may be null, which gives the caller RESULT_OK with no data.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Dismissed directly, because onDestroy already runs on the main thread; otherwise the
        // dialog would outlive the activity's window.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
