/*
 * Feeds a ViewPager from its own list of page models: instantiateItem inflates mLayoutId, binds
 * the model under mVariableId and adds the view, destroyItem removes it, and setNewDatas swaps the
 * list.
 */
package com.dallatia.camviewplus.adapter.pageradapte;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a ViewPager, one data-binding layout per page: each page's view model is bound to
 * it under variableId and told its position.
 */
public class BasePagerAdapter<T extends PagerViewModel> extends PagerAdapter {

    /**
     * The constructor and setNewDatas copy the given elements in, so later changes to the caller's
     * list are not seen; null gives no pages.
     */
    private final List<T> mDatas = new ArrayList<>();
    private final int mLayoutId;
    private final int mVariableId;

    public BasePagerAdapter(List<T> datas, int layoutId, int variableId) {
        if (datas != null) {
            mDatas.addAll(datas);
        }
        mLayoutId = layoutId;
        mVariableId = variableId;
    }

    /**
     * Shows these pages instead of the ones before.
     */
    public void setNewDatas(List<T> datas) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public List<T> getDatas() {
        // The live list; changes made through it reach the pager only after notifyDataSetChanged.
        return mDatas;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        T item = mDatas.get(position);
        item.setPosition(position);
        // Not attached here, because addView below does it; when this gives null the layout is
        // inflated plainly and left unbound.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), mLayoutId, container, false);
        View view;
        if (binding != null) {
            binding.setVariable(mVariableId, item);
            binding.executePendingBindings();
            view = binding.getRoot();
        } else {
            view = LayoutInflater.from(container.getContext()).inflate(mLayoutId, container, false);
        }
        view.setTag(item);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the view that instantiateItem returned, which isViewFromObject also relies
        // on.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * Pages are made again after setNewDatas, so that they show the new data.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        // Every page is destroyed and made again on each notifyDataSetChanged, even one whose
        // model did not change.
        return POSITION_NONE;
    }
}
