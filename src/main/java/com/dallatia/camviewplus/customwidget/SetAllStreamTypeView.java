package com.dallatia.camviewplus.customwidget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.databinding.SetAllStreamBinding;

/**
 * The panel of the live view that switches every open window to the main, sub or mobile stream at
 * once; its buttons call the SetAllStreamTypeViewModel.
 */
public class SetAllStreamTypeView extends FrameLayout {

    private final SetAllStreamBinding mBinding;

    public SetAllStreamTypeView(@NonNull Context context, SetAllStreamTypeViewModel viewModel) {
        super(context);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.set_all_stream, this, true);
        mBinding.setViewmodel(viewModel);
    }

    /**
     * Touches on the panel stay in it and do not reach the video below.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
