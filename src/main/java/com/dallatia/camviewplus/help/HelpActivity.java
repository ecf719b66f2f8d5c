/*
 * Shows a screen of help images for one topic. onCreate reads the topic title and topic index from
 * the launching intent. onResume turns the index into a list of bitmaps from HelpBitmapFactory and
 * shows them in a vertical RecyclerView. onStop recycles every bitmap the adapter holds, which is
 * why the list and adapter are built again on every resume rather than once in onCreate.
 */
package com.dallatia.camviewplus.help;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.HelpViewRecyclerAdapter;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.databinding.ActivityHelpBinding;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.animators.SlideInRightAnimator;

import drawerutils.StatusBarUtils;

public class HelpActivity extends BaseActivity {

    /**
     * ButterKnife binds this in onCreate, so it is ready before onResume calls initRecycler.
     */
    @BindView(R.id.rv_imageview_wall)
    @NonNull
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_show_help)
    @NonNull
    TextView showHelpTextView;

    /**
     * A new adapter is built on every resume, and onStop reads this adapter's data to free the
     * bitmaps.
     */
    HelpViewRecyclerAdapter mAdapter;

    HelpItemModel helpItemModel;

    private String webPageString;

    /**
     * Topic index from the "showhelppos" extra. It is -1 when the extra is absent, and stays at
     * the field default 0 when the intent is null.
     */
    private int pos;

    private ActivityHelpBinding mBinding;

    private HelpBitmapFactory generator;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_help;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Data binding sets the content view first, and ButterKnife then binds the fields against
        // that view tree, so the two calls must run in this order.
        mBinding = DataBindingUtil.setContentView(this, getLayoutResId());
        ButterKnife.bind(this);

        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg, getTheme()));

        Intent intent = getIntent();

        if (intent != null) {
            webPageString = intent.getStringExtra("showhelppage");
            // The "showhelppage" string becomes the model bound into the layout.
            helpItemModel = new HelpItemModel(webPageString);

            mBinding.setHelpitemmodel(helpItemModel);

            pos = intent.getIntExtra("showhelppos", -1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        initRecycler(pos);
    }

    @Override
    protected void onStop() {
        super.onStop();

        recycler();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        finish();
    }

    @OnClick({R.id.iv_title_goback})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.iv_title_goback:
                onBackPressed();
                break;
        }
    }

    private void initRecycler(int pos) {

        if (generator == null) {
            generator = new HelpBitmapFactory(this);
        }

        List<Bitmap> list;

        // Maps the index to a topic. For example, pos 2 gives the file-management images, while -1
        // or any value above 5 gives an empty list, so the screen shows no images.
        switch (pos) {
            case 0:
                list = generator.getLiveBitmaps();
                break;
            case 1:
                list = generator.getPlayBackBitmaps();
                break;
            case 2:
                list = generator.getFileManageBitmaps();
                break;
            case 3:
                list = generator.getDeviceManageBitmaps();
                break;
            case 4:
                list = generator.getPushBitmaps();
                break;
            case 5:
                list = generator.getAiBitmaps();
                break;
            default:
                list = new ArrayList<>();
                break;
        }

        mAdapter = new HelpViewRecyclerAdapter(R.layout.helpview_list_item, list);
        mRecyclerView.setItemAnimator(new SlideInRightAnimator());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Frees each bitmap's pixel memory. The null and isRecycled checks let this run on a list that
     * has gaps or entries that were already recycled.
     */
    private void recycler() {

        List<Bitmap> list = mAdapter.getData();

        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                Bitmap bitmap = list.get(i);

                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        }
    }
}
