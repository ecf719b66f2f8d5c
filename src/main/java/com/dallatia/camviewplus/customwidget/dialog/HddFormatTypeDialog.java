/*
 * Builds a centred dialog that lists format-type keys through FormatTypeAdapter and reports the
 * row the user picked. The adapter's click callback copies the row position into the Builder's
 * mCurrentCheck. The confirm button hands that position to the OnListener and then dismisses. Both
 * buttons act only after setListener has been called; without it a click neither dismisses nor
 * reports. setItems builds the adapter on its first call only.
 */
package com.dallatia.camviewplus.customwidget.dialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.dallatia.camviewplus.R;

import java.util.List;

public class HddFormatTypeDialog {
    public final static class Builder extends BaseDialogFragment.Builder<Builder> implements BaseDialog.OnShowListener,
            BaseDialog.OnDismissListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener {
        private final RecyclerView mRecyclerView;
        private final Button cancelBtn;
        private final Button confirmBtn;
        private OnListener mListener;
        /**
         * Starts at 0 to match the adapter's default checked row, so confirming without a click
         * reports position 0.
         */
        private int mCurrentCheck = 0;
        private FormatTypeAdapter mAdapter;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_hdd_format_type);
            setGravity(Gravity.CENTER);
            // Dialog width is 80 percent of the value from ScreenUtils.getScreenWidth(), for example 1080 gives 864.
            setWidth((int)(ScreenUtils.getScreenWidth()*0.8));
            mRecyclerView = findViewById(R.id.format_type_recycler);
            cancelBtn = findViewById(R.id.btn_neg);
            confirmBtn = findViewById(R.id.btn_pos);
            cancelBtn.setSelected(false);
            confirmBtn.setSelected(true);
            cancelBtn.setOnClickListener(this);
            confirmBtn.setOnClickListener(this);

        }

        @Override
        public BaseDialog create() {
            // Registers this Builder for show and dismiss events each time create runs, before the
            // base class builds the dialog.
            addOnShowListener(this);
            addOnDismissListener(this);
            return super.create();
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        }

        @Override
        public void onClick(View v) {
            if (mListener == null) {
                return;
            }
            // Confirm reports the position before dismissing; cancel requests dismissal first and
            // calls onCancel afterwards.
            if (v == confirmBtn) {
                mListener.onConfirm(getDialog(), mCurrentCheck);
                dismiss();
            } else if (v == cancelBtn) {
                dismiss();
                mListener.onCancel(getDialog());
            }
        }

        @Override
        public void onDismiss(BaseDialog dialog) {

        }

        @Override
        public void onShow(BaseDialog dialog) {
            postDelayed(() -> {
            }, 500);
        }


        public Builder setCancel(@StringRes int id) {
            // Resolves the string resource and passes it to the CharSequence overload.
            return setCancel(getText(id));
        }

        public Builder setCancel(CharSequence text) {
            cancelBtn.setText(text);
            return this;
        }

        public Builder setConfirm(@StringRes int id) {
            return setConfirm(getText(id));
        }

        public Builder setConfirm(CharSequence text) {
            confirmBtn.setText(text);
            return this;
        }

        public Builder setItems(List<String> list) {
            // Later calls return without touching the adapter, so a second list has no effect.
            if (mAdapter == null) {
                mAdapter = new FormatTypeAdapter(list);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                mRecyclerView.setAdapter(mAdapter);
                // The callback only records the position; the listener receives it when confirm is
                // pressed.
                mAdapter.setOnItemClickListener((view, position) -> {
                    mCurrentCheck = position;
                });
            }

            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }


        public interface OnListener {

            void onConfirm(Dialog dialog, int position);

            void onCancel(Dialog dialog);
        }

    }
}
