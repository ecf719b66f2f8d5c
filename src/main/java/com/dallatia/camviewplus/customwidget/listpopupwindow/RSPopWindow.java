/*
 * Shows a drop-down list of icon-and-text entries below an anchor view. The constructor builds a
 * RecyclerView with a PopupAdapter and a divider, and wraps it in an inner PopupWindow. setData
 * loads the entries, installs the click handler, measures the content and shows the popup, so each
 * call both refreshes and displays it. A tap reports the entry's string id to the listener and
 * closes the popup.
 */
package com.dallatia.camviewplus.customwidget.listpopupwindow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.recyclerview.RecyclerViewDivider;

import java.util.List;

public class RSPopWindow extends PopupWindow {

    /**
     * Showing and dismissing go through this inner window.
     */
    private PopupWindow mPopupWindow;
    private RecyclerView mRecyclerView;
    private PopupAdapter mAdapter;

    public RSPopWindow(Context context) {
        this(context, null);
    }

    public RSPopWindow(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public RSPopWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initPopWindow(context);
    }

    private void initPopWindow(Context context) {
        View view = View.inflate(context, R.layout.popop_window_layout, null);
        mRecyclerView = view.findViewById(R.id.popup_rv);

        // The adapter starts with no data; setData supplies the list.
        mAdapter = new PopupAdapter(R.layout.popop_window_normal_item, null);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        RecyclerViewDivider divider = new RecyclerViewDivider(context, 1, R.drawable.shape_line);
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setAdapter(mAdapter);

        // WRAP_CONTENT in both directions lets the window size itself to the measured list.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable with a background means a back press or an outside touch
        // closes the window.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.shape_pop_window_bg));
    }

    public void setData(View anchor, List<PopupItem> datas, PopupItemListener listener) {
        mAdapter.setNewData(datas);
        // Replaces any earlier handler, so only the latest listener is called. With a null
        // listener, a tap still closes the popup.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            PopupItem item = (PopupItem) adapter.getData().get(position);

            if (listener != null) {
                listener.itemClick(item.getText());
            }

            if (mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
            }
        });
        // After inflation the RecyclerView still sits inside its layout, and on later calls inside
        // the previous window content. A view that already has a parent cannot be added again, so
        // it is detached first.
        if (mRecyclerView.getParent() != null) {
            ((ViewGroup) mRecyclerView.getParent()).removeView(mRecyclerView);
        }
        mPopupWindow.setContentView(mRecyclerView);
        mPopupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Example: content 200 px wide and anchor 60 px wide give xOffset -(200 - 60 + 10) = -150.
        // The popup then spans from 150 px left of the anchor's left edge to 10 px short of its
        // right edge.
        int measurText = mPopupWindow.getContentView().getMeasuredWidth();
        // Align the popup's right edge near the anchor's right edge
        int xOffset = - (measurText - anchor.getWidth() + 10);
        // Drops the popup 20 px below the anchor's bottom edge.
        int yOffset = 20;
        mPopupWindow.showAsDropDown(anchor, xOffset, yOffset);
        mPopupWindow.update();
    }
}
