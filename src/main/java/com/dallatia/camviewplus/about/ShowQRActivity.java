/*
 * Shows a share-the-app screen whose layout is driven through data binding by a ShareAppViewModel,
 * under a toolbar with a back icon.
 */
package com.dallatia.camviewplus.about;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.databinding.ActivityShowQrBinding;

import drawerutils.StatusBarUtils;

public class ShowQRActivity extends BaseActivity {

    @Nullable
    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;
    @Nullable
    @BindView(R.id.tv_title)
    TextView titleBarTv;

    private ActivityShowQrBinding mBinding;
    private ShareAppViewModel mViewModel;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_show_qr;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view comes from DataBindingUtil so the generated binding owns the view tree;
        // ButterKnife.bind must run after it to find the toolbar views in that tree, and
        // changeToolbar after that.
        mBinding = DataBindingUtil.setContentView(this,getLayoutResId());
        ButterKnife.bind(this);
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg, getTheme()));
        changeToolbar(getString(R.string.ABOUT_SHARP_APP), R.drawable.ic_back);
        mViewModel = new ShareAppViewModel(this);
        // The view model, built with this activity, is handed to the binding so the layout can
        // read from it.
        mBinding.setViewModel(mViewModel);
    }

    /**
     * A positive id loads the icon; visibility is set in both cases, so zero or less hides the
     * view.
     */
    private void changeToolbar(String titleText, int menuId) {
        titleBarTv.setText(titleText);
        if (menuId > 0) {
            titleMenuImg.setImageDrawable(getResources().getDrawable(menuId, getTheme()));
        }
        titleMenuImg.setVisibility(menuId>0?View.VISIBLE:View.GONE);
    }

    @OnClick({R.id.iv_title_menu})
    public void onclick(View v) {
        switch (v.getId()){
            case R.id.iv_title_menu:
                onBackPressed();
                break;
        }
    }
}
