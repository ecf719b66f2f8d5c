package com.dallatia.camviewplus.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;

/**
 * A fragment with a data-bound layout and a view model: the view model comes in onCreate (from
 * the activity unless getViewModel says otherwise, so pages of one activity can share it), the
 * binding in onCreateView, and the view model's view events reach showView while the view lives.
 */
public abstract class BaseLifecycleFragment<DB extends ViewDataBinding, VM extends ViewModel> extends BaseFragment {

    protected DB mDataBinding;

    protected VM mViewModel;

    protected abstract Class<VM> getModelClass();

    protected abstract int getLayoutResId();

    /**
     * Hands the view model (and anything else the layout shows) to mDataBinding.
     */
    protected abstract void bindViewModel();

    protected VM getViewModel() {
        return getActivityViewModel(getModelClass());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = getViewModel();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mDataBinding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false);
        mDataBinding.setLifecycleOwner(this);
        bindViewModel();
        return mDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mViewModel instanceof LifecycleViewModel) {
            ((LifecycleViewModel) mViewModel).getViewEvent().observe(getViewLifecycleOwner(), event -> {
                if (event != null) {
                    showView(event);
                }
            });
        }
    }

    /**
     * Handles a view event of the view model; true when it was handled. A subclass handles its
     * own types and passes the rest on to here, where the shared save results show as toasts.
     */
    protected boolean showView(ViewEvent event) {
        if ("saveSuccess".equals(event.getType())) {
            ToastUtils.showShort(R.string.IDS_SAVE_SUCCESS);
            return true;
        } else if ("saveFailed".equals(event.getType())) {
            ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
            return true;
        }
        return false;
    }
}
