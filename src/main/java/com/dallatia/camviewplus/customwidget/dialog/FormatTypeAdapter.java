/*
 * Shows a list of key strings as RecyclerView rows, each with a checkbox and a text chosen from
 * string resources by the key. Only one row shows as checked: mCurrentCheck holds its position. A
 * checkbox click stores the new position, reports it to the listener given to
 * setOnItemClickListener, and then rebinds every row so the old row unchecks. The listener must be
 * set before any checkbox is clicked.
 */
package com.dallatia.camviewplus.customwidget.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;

import java.util.List;

public class FormatTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private  List<String> mList;
    /**
     * Starts at 0, so the first row shows as checked before any click.
     */
    private int mCurrentCheck = 0;
    private OnItemClickListener mOnItemClickListener;

    private static final String FORMAT_TYPE_ALL_DATA = "AllHddData";
    private static final String FORMAT_TYPE_ONLY_DATA = "OnlyHddData";
    private static final String FORMAT_TYPE_ONLY_RECORD = "OnlyHddRecord";

    public FormatTypeAdapter(List<String> mList) {
        this.mList = mList;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns a MyViewHolder for every row.
        FormatTypeAdapter.MyViewHolder myViewHolder = (FormatTypeAdapter.MyViewHolder) holder;
        if (position == mCurrentCheck) {
            myViewHolder.checkBox.setChecked(true);
        } else {
            myViewHolder.checkBox.setChecked(false);
        }
        if (mList != null) {
            String data = mList.get(position);
            // A key other than the three constants sets no text, so the row keeps whatever text
            // the recycled view last held.
            switch (data) {
                case FORMAT_TYPE_ALL_DATA:
                    myViewHolder.textView.setText(R.string.IDS_SETTINGS_DEV_HDD_FORMAT_TYPE_MSG1);
                    break;

                case FORMAT_TYPE_ONLY_DATA:
                    myViewHolder.textView.setText(R.string.IDS_SETTINGS_DEV_HDD_FORMAT_TYPE_MSG3);
                    break;

                case FORMAT_TYPE_ONLY_RECORD:
                    myViewHolder.textView.setText(R.string.IDS_SETTINGS_DEV_HDD_FORMAT_TYPE_MSG2);
                    break;
            }
        }
        // The lambda captures the position from bind time; rebinding every row after each click
        // keeps each row's captured value current.
        myViewHolder.checkBox.setOnClickListener(view -> {
            mCurrentCheck = position;
            mOnItemClickListener.onItemClick(view, position);
            // The full rebind is what clears the checkbox of the row that was checked before.
            notifyDataSetChanged();
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row inflates select_item, and MyViewHolder looks up its checkbox and text view
        // once.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_item, parent, false);
        return new FormatTypeAdapter.MyViewHolder(v);
    }

    //定义接口
 public interface OnItemClickListener {
     void onItemClick(View view, int position);
 }
    //提供set方法
    public void setOnItemClickListener(OnItemClickListener onItemClickListener ) {
        mOnItemClickListener = onItemClickListener;
    }
    class MyViewHolder extends RecyclerView.ViewHolder {
        AppCompatCheckBox checkBox;
        AppCompatTextView textView;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            checkBox = (AppCompatCheckBox) itemView.findViewById(R.id.tv_select_checkbox);
            textView = (AppCompatTextView) itemView.findViewById(R.id.tv_select_text);
        }
    }

}
