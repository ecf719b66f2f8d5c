/*
 * Base for spinner adapters. It copies the given items into its own list and gets a
 * SpinnerViewHolder per row, using one layout for the closed spinner and another for the
 * drop-down. Subclasses bind each item through convertSpinner and convertDropDownView. It also
 * stores a selected index, which it never applies to views itself.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSpinnerAdapter<T> extends BaseAdapter {

    /**
     * Owned by the adapter: setNewData replaces its contents, not the reference, so later changes
     * to the caller's list do not show here.
     */
    protected List<T> mDataList = new ArrayList<>();

    @LayoutRes
    private int spinnerLayout;
    @LayoutRes
    private int spinnerListLayout;
    /**
     * Neither checked against the list size nor changed when the data is replaced.
     */
    private int selectionIndex = 0;

    public BaseSpinnerAdapter(@Nullable List<T> data, @LayoutRes int spinnerLayout, @LayoutRes int spinnerListLayout) {
        this.spinnerLayout = spinnerLayout;
        this.spinnerListLayout = spinnerListLayout;
        // A null list gives an empty adapter.
        setNewData(data);
    }

    public void setNewData(@Nullable List<T> data) {
        mDataList.clear();
        if (data != null) {
            mDataList.addAll(data);
        }
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    @Override
    public T getItem(int position) {
        return mDataList.get(position);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // Gets a holder for the closed-spinner layout at this position; the holder's view is what
        // gets returned.
        SpinnerViewHolder spinnerViewHolder = SpinnerViewHolder.get(convertView, parent, spinnerLayout, position);
        T data = getItem(position);
        // A null item returns the holder's view without calling the subclass binder.
        if (data == null) return spinnerViewHolder.getConvertView();
        convertSpinner(spinnerViewHolder, data);
        return spinnerViewHolder.getConvertView();
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // Same flow as getView, but with the drop-down layout and binder.
        SpinnerViewHolder spinnerViewHolder = SpinnerViewHolder.get(convertView, parent, spinnerListLayout, position);
        T data = getItem(position);
        if (data == null) return spinnerViewHolder.getConvertView();
        convertDropDownView(spinnerViewHolder, data);
        return spinnerViewHolder.getConvertView();
    }

    protected abstract void convertSpinner(@NonNull SpinnerViewHolder spinnerViewHolder, T data);

    protected abstract void convertDropDownView(@NonNull SpinnerViewHolder spinnerViewHolder, T data);

    public int getCurSelect() {
        return selectionIndex;
    }

    public void setCurSelect(int index) {
        this.selectionIndex = index;
    }
}
