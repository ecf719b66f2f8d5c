/*
 * Applies the view-holder pattern to an adapter's getView. get either reuses the holder stored in
 * a recycled row's tag or inflates a new row and tags it, then records the position. Child lookups
 * go through getView, which caches each id's view in a SparseArray so findViewById runs once per
 * id per row. The setters use that cache, do nothing for ids the layout lacks, and return the
 * holder so calls can be chained.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.base;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;

/**
 * View holder for the rows of a BaseSpinnerAdapter: inflates the row once, keeps it in the view's
 * tag and caches the child views it has looked up.
 */
public class SpinnerViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;
    private int position;

    private SpinnerViewHolder(ViewGroup parent, @LayoutRes int layoutId) {
        // Inflated without attaching: the parent only supplies layout params, and the adapter
        // returns the row itself. The tag lets get find this holder when the row is recycled.
        convertView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        convertView.setTag(this);
    }

    public static SpinnerViewHolder get(View convertView, ViewGroup parent, @LayoutRes int layoutId, int position) {
        SpinnerViewHolder holder;
        // A recycled row whose tag is not a holder is not reused; a fresh row is inflated instead.
        // The layout id is not compared on reuse.
        if (convertView == null || !(convertView.getTag() instanceof SpinnerViewHolder)) {
            holder = new SpinnerViewHolder(parent, layoutId);
        } else {
            holder = (SpinnerViewHolder) convertView.getTag();
        }
        holder.position = position;
        return holder;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            // A missing id stores null, which SparseArray.get reports as absent, so such an id is
            // searched again on every call.
            views.put(viewId, view);
        }
        return (T) view;
    }

    public View getConvertView() {
        return convertView;
    }

    public int getPosition() {
        return position;
    }

    public SpinnerViewHolder setText(@IdRes int viewId, CharSequence text) {
        TextView view = getView(viewId);
        if (view != null) view.setText(text);
        return this;
    }

    public SpinnerViewHolder setTextColor(@IdRes int viewId, @ColorRes int colorRes) {
        TextView view = getView(viewId);
        if (view != null) view.setTextColor(ContextCompat.getColor(convertView.getContext(), colorRes));
        return this;
    }

    public SpinnerViewHolder setBackgroundRes(@IdRes int viewId, @DrawableRes int backgroundRes) {
        View view = getView(viewId);
        if (view != null) view.setBackgroundResource(backgroundRes);
        return this;
    }

    public SpinnerViewHolder setVisible(@IdRes int viewId, boolean visible) {
        View view = getView(viewId);
        // Hiding uses INVISIBLE, so the view keeps its space in the layout.
        if (view != null) view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }
}
