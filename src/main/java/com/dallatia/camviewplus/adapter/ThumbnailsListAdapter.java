/*
 * Shows playback thumbnails in a two-column grid grouped under hour headers. getItemView inflates
 * each cell with data binding, sizes it from the screen width and stores the binding in a keyed
 * tag, which convert reads back to attach a fresh view model. hasHeader, getHeaderId and the
 * header holder methods let a decoration draw a header above the first item and above each item
 * whose hour label differs from the one before.
 */
package com.dallatia.camviewplus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.playback.thumbnail.ThumbnailItem;
import com.dallatia.camviewplus.playback.thumbnail.ThumbnailItemListener;
import com.dallatia.camviewplus.playback.thumbnail.ThumbnailItemViewModel;

public class ThumbnailsListAdapter extends BaseQuickAdapter<ThumbnailItem, ThumbnailsListAdapter.ThumbnailsListViewHolder> {

    private final ThumbnailItemListener itemInterface;
    private final Context context;
    private final int gridMargin;
    /**
     * Zero means not yet computed; it is set on the first inflation and reused for every later
     * cell.
     */
    private int cachedColumnWidth;

    public ThumbnailsListAdapter(Context context, int layoutResId, ThumbnailItemListener itemInterface) {
        super(layoutResId);
        this.itemInterface = itemInterface;
        this.context = context;
        gridMargin = context.getResources().getDimensionPixelSize(R.dimen.grid_item_margin);
    }

    @Override
    protected void convert(ThumbnailsListViewHolder helper, ThumbnailItem item) {
        ViewDataBinding binding = helper.getBinding();
        ThumbnailItemViewModel itemViewModel = new ThumbnailItemViewModel();
        itemViewModel.setItemData(item);
        itemViewModel.setItemInterface(itemInterface);
        // This layout's variable id is 30, not the 29 the other adapters use.
        binding.setVariable(30, itemViewModel);
        binding.executePendingBindings();

    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        if (binding == null) {
            return super.getItemView(layoutResId, parent);
        }
        View view = binding.getRoot();
        if (cachedColumnWidth == 0) {
            // For example, if ScreenUtils.getScreenWidth() returns 1080 and the margin is 12, the width is (1080 - 36)
            // / 2 = 522.
            cachedColumnWidth = (ScreenUtils.getScreenWidth() - gridMargin * 3) / 2;
        }
        // Height keeps a fixed ratio and is truncated: a width of 522 gives 522 / 1.5555 ≈ 335.58,
        // so 335.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(cachedColumnWidth, (int) (cachedColumnWidth / 1.5555));
        view.setLayoutParams(lp);
        view.setTag(R.id.BaseQuickAdapter_databinding_support, binding);
        return view;
    }

    public int getGridMargin() {
        return gridMargin;
    }

    public boolean hasHeader(int position) {
        // Position 0 always reports a header, even when the list is empty.
        if (position == 0) {
            return true;
        } else {
            if (position >= mData.size()) {
                return false;
            }
            // Labels "10", "10", "11" at positions 0 to 2 give headers at 0 and 2 only.
            String prevHeaderId = getHeaderId(position - 1);
            String headerId = getHeaderId(position);
            return !headerId.equals(prevHeaderId);
        }
    }

    public String getHeaderId(int position) {
        // Out-of-range positions yield an empty label instead of an exception.
        if (position >= mData.size()) {
            return "";
        }
        return mData.get(position).hourLabel.get();
    }

    public HeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // Inflates with the constructor's context and does not attach to the parent.
        return new HeaderHolder(LayoutInflater.from(context).inflate(R.layout.thumbnail_item_decoration, parent, false));
    }

    public void onBindHeaderViewHolder(HeaderHolder holder, int position) {
        holder.headerText.setText(getHeaderId(position));
    }


    public static class ThumbnailsListViewHolder extends BaseViewHolder {

        public ThumbnailsListViewHolder(View view) {
            super(view);
        }

        public ViewDataBinding getBinding() {
            return (ViewDataBinding) itemView.getTag(R.id.BaseQuickAdapter_databinding_support);
        }
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {

        TextView headerText;

        HeaderHolder(View view) {
            super(view);
            // The decoration writes the hour label into this view in onBindHeaderViewHolder.
            headerText = view.findViewById(R.id.tv_group);
        }
    }
}
