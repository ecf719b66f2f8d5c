/*
 * Fills one row per disk with the text fields of DiskInfo, hiding the model and software-version
 * pairs when those values are null. A selected disk draws its row as selected and its format
 * button as selected, disabled and in the hdd text color; an unselected one gets an enabled white
 * button. Taps on the format button go to the base adapter's child-click listener.
 */
package com.dallatia.camviewplus.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.R;

import disk.DiskInfo;

public class RemoteHddAdapter extends BaseQuickAdapter<DiskInfo, BaseViewHolder> {

    private Context context;

    public RemoteHddAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DiskInfo item) {
        helper.setText(R.id.tv_info, item.getSdInfo());
        helper.setText(R.id.tv_state_info, item.getSdState());
        helper.setText(R.id.tv_free_info, item.getFree());
        helper.setText(R.id.tv_rectime_info, item.getRecTime());
        // Only null hides the label and value pair; an empty string is still set as text.
        if (item.getModel() == null) {
            helper.getView(R.id.tv_model).setVisibility(View.GONE);
            helper.getView(R.id.tv_model_info).setVisibility(View.GONE);
        } else {
            helper.setText(R.id.tv_model_info, item.getModel());
        }
        if (item.getSoftwareVersion() == null) {
            helper.getView(R.id.tv_software_version_info).setVisibility(View.GONE);
            helper.getView(R.id.tv_software_version).setVisibility(View.GONE);
        } else {
            helper.setText(R.id.tv_software_version_info, item.getSoftwareVersion());
        }

        helper.setText(R.id.tv_type_info, item.getDiskType());
        helper.getView(R.id.cl_hdd_item).setSelected(item.isSelected());
        // tvFormat is the same view that the following getView(R.id.tv_format) calls return.
        TextView tvFormat = helper.getView(R.id.tv_format);
        if (item.isSelected()) {
            helper.getView(R.id.tv_format).setSelected(true);
            helper.getView(R.id.tv_format).setEnabled(false);
            tvFormat.setTextColor(ContextCompat.getColor(context, R.color.hdd_text_color));
        } else {
            helper.getView(R.id.tv_format).setSelected(false);
            helper.getView(R.id.tv_format).setEnabled(true);
            tvFormat.setTextColor(ContextCompat.getColor(context, R.color.white));
        }

        // Registers tv_format so the adapter's child-click listener receives its taps together
        // with the row position.
        helper.addOnClickListener(R.id.tv_format);
    }
}
