package com.dallatia.camviewplus.help;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.databinding.BaseObservable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The help menu: the topics shown, and a tap on one opens HelpActivity with its pages. The
 * "showhelppos" extra is the topic's place in the full help_recycler_values array (0 live,
 * 1 playback, 2 files, 3 devices, 4 notifications, 5 AI), so topics left out of the list do not
 * shift the pages of the others.
 */
public class HelpModel extends BaseObservable {

    private final Context context;

    private List<String> mList = new ArrayList<>();

    public HelpModel(Context context) {
        this.context = context;
    }

    public void setList(List<String> list) {
        mList = list;
    }

    public List<String> getList() {
        return mList;
    }

    public BaseQuickAdapter.OnItemChildClickListener itemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            if (position < 0 || position >= mList.size()) {
                return;
            }
            String page = mList.get(position);
            List<String> allPages = Arrays.asList(context.getResources().getStringArray(R.array.help_recycler_values));
            Intent intent = new Intent(context, HelpActivity.class);
            intent.putExtra("showhelppage", page);
            intent.putExtra("showhelppos", allPages.indexOf(page));
            context.startActivity(intent);
        }
    };
}
