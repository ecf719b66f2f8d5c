/*
 * Shows one Bitmap per row in the row's help_image view, or in the row itself when it has no such
 * view and is an ImageView.
 */
package com.dallatia.camviewplus.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.R;

import java.util.List;

/**
 * The pictures of one help topic, one per row.
 */
public class HelpViewRecyclerAdapter extends BaseQuickAdapter<Bitmap, BaseViewHolder> {

    public HelpViewRecyclerAdapter(int layoutResId, List<Bitmap> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Bitmap item) {
        ImageView imageView = helper.getView(R.id.help_image);
        if (imageView == null && helper.itemView instanceof ImageView) {
            imageView = (ImageView) helper.itemView;
        }
        // A row with neither view keeps whatever it showed before.
        if (imageView != null) {
            imageView.setImageBitmap(item);
        }
    }
}
