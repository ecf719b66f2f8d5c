/*
 * Opens a full-width dialog that lists groups from an AiUploadFunctionGetResponseBean and passes
 * the user's choice to a WindowDialogListener. The add icon dismisses the dialog and calls
 * addGroup. Tapping a child view in a row calls selectGroup with that row's text and index, then
 * dismisses. Only groups with a non-null name and a policy other than 2 are listed, kept in their
 * original order.
 */
package com.dallatia.camviewplus.customwidget.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.GroupRecyclerViewAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.ai.addgroup.ObservableTextHolder;
import com.dallatia.network.dallatia.bean.remotesetting.ai.addgroup.AiUploadFunctionGetResponseBean;

import java.util.ArrayList;
import java.util.List;

public class WindowDialogView {
    /**
     * The static method shares the class name, so callers invoke it as
     * WindowDialogView.WindowDialogView(...).
     */
    public static void WindowDialogView(Activity activity,AiUploadFunctionGetResponseBean bean, final WindowDialogListener listener) {
        List<ObservableTextHolder> list = new ArrayList<>();
        final Dialog dialog = new Dialog(activity, R.style.DialogTheme); //设置dialog的风格
        @SuppressLint("InflateParams") View view = View.inflate(activity, R.layout.window_dialog_layout, null);  //引入window_dialog_layout
        dialog.setContentView(view);  //把创建好的window_dialog_layout传到dialog中。
        Window window = dialog.getWindow();  // 得到窗口
        window.setGravity(Gravity.CENTER_VERTICAL);
        //dialog的宽度为屏幕宽度，高度自适应
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show(); //显示dialog
        // Gravity is set again after show, so the window ends up at the bottom instead of centred
        // vertically.
        window.setGravity(Gravity.BOTTOM);  //dialog的弹出方式display
        dialog.findViewById(R.id.iv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                listener.addGroup();
            }
        });
        BaseQuickAdapter.OnItemChildClickListener listener1 = new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                // The cast holds because the adapter is built only from ObservableTextHolder
                // items.
                ObservableTextHolder holder = (ObservableTextHolder) baseQuickAdapter.getData().get(i);
                // The index is the row's position in the filtered list, not in bean.getGroups();
                // if group 0 has policy 2, the first row reports 0 but names group 1.
                listener.selectGroup(holder.getText().get(), i);
                dialog.dismiss();
            }
        };
        // getGroups() is read on every pass and must not be null.
        for (int i = 0; i < bean.getGroups().size(); i++) {
            if (bean.getGroups().get(i).getName() != null && bean.getGroups().get(i).getPolicy() != 2) {
                list.add(new ObservableTextHolder(bean.getGroups().get(i).getName()));
            }
        }
        //给dialog中的recyclerView设置适配器
        RecyclerView rv = (RecyclerView) dialog.findViewById(R.id.rv_group_list);
        BaseQuickAdapter adapter = new GroupRecyclerViewAdapter(R.layout.ai_group_item, list);
        adapter.setOnItemChildClickListener(listener1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(dialog.getContext(), LinearLayoutManager.VERTICAL, false);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(dialog.getContext(), DividerItemDecoration.VERTICAL);
        // The divider between rows uses shape_line, resolved with the dialog's theme.
        dividerItemDecoration.setDrawable(dialog.getContext().getResources().getDrawable(R.drawable.shape_line, dialog.getContext().getTheme()));

        rv.setLayoutManager(layoutManager);
        rv.addItemDecoration(dividerItemDecoration);
        // The adapter is attached after show, so rows appear once the RecyclerView lays out.
        rv.setAdapter(adapter);

    }
}
