package com.dallatia.camviewplus.customwidget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.databinding.DialogHddProcessBinding;

/**
 * Shows the progress of a hard disk format as a filling ring; it cannot be cancelled by the user,
 * the caller dismisses it when the format ends.
 */
public class HddProgressDialog extends Dialog {

    private final DialogHddProcessBinding mBinding;

    public HddProgressDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
        mBinding = DialogHddProcessBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void setProgress(int progress) {
        mBinding.completedView.setProgress(progress);
    }
}
