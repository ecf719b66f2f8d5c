/*
 * Builds the PTZ tool panel. The four-argument constructor inflates live_ptz_tool with data
 * binding against the given view model, then fills the preset and cruise lists and sets up a speed
 * seek bar. The attrs constructor only calls super and sets up none of this. Speed starts from the
 * "speedup" entry in the "speed" preferences. While the user drags, changes are only tracked; they
 * reach the view model through its IseekBar side when the finger lifts. Touches that reach the
 * panel are consumed there.
 */
package com.dallatia.camviewplus.customwidget.ptz;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.PtzCruiseRecyclerAdapter;
import com.dallatia.camviewplus.adapter.PtzPresetRecyclerAdapter;
import com.dallatia.camviewplus.customwidget.IseekBar;
import com.dallatia.camviewplus.customwidget.seekbar.IndicatorSeekBar;
import com.dallatia.camviewplus.customwidget.seekbar.OnSeekChangeListener;
import com.dallatia.camviewplus.customwidget.seekbar.SeekParams;
import com.dallatia.camviewplus.databinding.LivePtzToolBinding;
import com.dallatia.camviewplus.model.PtzCuriseModel;
import com.dallatia.camviewplus.model.PtzPresetPointModel;
import com.dallatia.camviewplus.utils.configapp.AppConfig;
import com.dallatia.network.dallatia.bean.PtzNewBallHeadCameraGetParameterResponseBean;

import java.util.ArrayList;
import java.util.List;

public class PtzToolView extends FrameLayout {

    private RecyclerView mPresetRecycler;
    private RecyclerView mCruiseRecycler;
    private TextView mSpeedupTv;
    private IndicatorSeekBar mSpeedupIsb;
    /**
     * MAX_LENGTH is the preset row limit used by instances built without a preset list.
     */
    private static int MAX_LENGTH = 255;
    /**
     * Only the size of this list and whether it is null are used. A non-null list marks the
     * presets as new-API rows and sets how many rows setData builds.
     */
    List<Integer> mPresetPointList = new ArrayList<>();
    /**
     * Supplies the name and "added" flag for each row index; rows past its end fall back to
     * numbered labels.
     */
    List<PtzNewBallHeadCameraGetParameterResponseBean.PresetPointObj> mPresetPointObjList = new ArrayList<>();
    /**
     * Preset rows shown by the preset adapter; initData clears and refills it before the adapter
     * is created.
     */
    private List<PtzPresetPointModel> data = new ArrayList<>();
    private List<PtzCuriseModel> mCruiseData = new ArrayList<>();
    private int length = 255;

    private PtzToolViewModel viewModel;
    private IseekBar mIseekBar;
    private LivePtzToolBinding livePtzToolBinding;

    private Context mContext;
    /**
     * mSpeedValue is what reaches the view model, while mSpeedShowValue is the bar position shown
     * in the text. On the older API they differ by the product's speed multiple.
     */
    private int mSpeedValue;
    private int mSpeedShowValue;
    private SharedPreferences sharedPreferences;
    /**
     * Ten tick labels, with text only on the first and last, so the bar is labelled "1" and "10"
     * at its ends.
     */
    private String[] tickTextArr = {"1", "", "", "", "", "", "", "", "", "10"};

    public PtzToolView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Constructor
     *
     * @param context the current Context
     */
    public PtzToolView(@NonNull Context context, PtzToolViewModel viewModel, List<Integer> presetPointList, List<PtzNewBallHeadCameraGetParameterResponseBean.PresetPointObj> presetPointObjList) {
        super(context);
        mContext = context;
        this.viewModel = viewModel;
        // Passing attachToRoot true makes the inflated layout a child of this FrameLayout.
        livePtzToolBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.live_ptz_tool, this, true);
        livePtzToolBinding.setViewModel(viewModel);
        // The view model also serves as the IseekBar receiving speed changes, so it must implement
        // that interface.
        this.mIseekBar = viewModel;
        mPresetPointList = presetPointList;
        mPresetPointObjList = presetPointObjList;
        // This must be set before initView, which reads the saved speed from it.
        sharedPreferences = mContext.getSharedPreferences("speed", Context.MODE_PRIVATE);
        initView();
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Returning true consumes every touch that no child handles, so it does not fall through to
     * views under the panel.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    PtzPresetRecyclerAdapter adapter;

    /**
     * 初始化RecyclerView等适配器
     */
    private void initAdapter() {
        mPresetRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new PtzPresetRecyclerAdapter(R.layout.item_ptz_preset, mContext, data, viewModel);
        mPresetRecycler.setAdapter(adapter);
        mCruiseRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        PtzCruiseRecyclerAdapter cruiseAdapter = new PtzCruiseRecyclerAdapter(R.layout.item_ptz_curise, mContext, mCruiseData, viewModel);
        mCruiseRecycler.setAdapter(cruiseAdapter);
    }

    /**
     * Page size and page number for setData(int): page 2 with count 20 builds rows 21 to 40.
     */
    int count = 20;
    int page = 1;
    int preLength;

    private void initData() {
        // The lists are cleared before refilling, so a repeated call does not duplicate rows. The
        // cruise list always ends with a single row labelled by the GUIDEPAGE_PTZ_CURISE string.
        data.clear();
        setData();
        mCruiseData.clear();
        PtzCuriseModel ptzCurise = new PtzCuriseModel();
        ptzCurise.setIndexStr(getResources().getString(R.string.GUIDEPAGE_PTZ_CURISE));
        mCruiseData.add(ptzCurise);
    }

    /**
     * 初始化view
     */
    private void initView() {
        mPresetRecycler = livePtzToolBinding.presetRecycler;
        mCruiseRecycler = livePtzToolBinding.cruiseRecycler;
        mSpeedupTv = livePtzToolBinding.speedupTv;
        mSpeedupIsb = livePtzToolBinding.speedupIsb;
        mSpeedupIsb.customTickTexts(tickTextArr);
        // White background when the product shows only PTZ adjustment, otherwise the toolbar
        // colour.
        if (AppConfig.product.isOnlyShowPtzAdjust()) {
            livePtzToolBinding.background.setBackgroundResource(R.color.white);
        } else {
            livePtzToolBinding.background.setBackgroundResource(R.color.backgroundToolbar);
        }

        // Saved speed, or 5 when nothing is stored.
        int sp = sharedPreferences.getInt("speedup", 5);
        // On the new API the saved speed is used as both value and display, and it is pushed to
        // the view model at once.
        if (viewModel.isNewApi()) {
            mSpeedValue = sp;
            mSpeedShowValue = sp;
            mSpeedupIsb.setProgress(sp);
            mIseekBar.onValueChanged(mSpeedValue);
            mSpeedupTv.setText(mSpeedShowValue + "");
        } else {
            if(!AppConfig.isHomeSafeViewApp()){
                // Older API outside the HomeSafeView app: only the view model speed is set, to
                // minimum speed times multiple. The bar and the text keep their defaults.
                viewModel.setSpeed(AppConfig.product.getPtzMinSpeed() * AppConfig.product.getPtzSpeedMultiple());
            }else{
                // In the HomeSafeView app the speed is fixed at 20 for value, bar and text.
                mSpeedValue = 20;
                mSpeedShowValue = 20;
                mSpeedupIsb.setProgress(20);
                mIseekBar.onValueChanged(mSpeedValue);
                mSpeedupTv.setText(mSpeedShowValue + "");
            }
        }

        mSpeedupIsb.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams params) {
                if (viewModel.isNewApi()) {
                    mSpeedValue = params.progress;
                } else {
                    // On the older API the progress is scaled, for example progress 4 with a
                    // multiple of 8 gives 32, while the text still shows 4.
                    mSpeedValue = params.progress * AppConfig.product.getPtzSpeedMultiple();
                }

                // Nothing is sent while dragging; the values wait for the finger to lift.
                mSpeedShowValue = params.progress;

            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

            }

        });

        /**
         * seekbar手指抬起事件
         */
        mSpeedupIsb.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch listener runs before the seek bar handles the same event, so the values
                // sent are the ones from the last onSeeking call before the lift.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    mIseekBar.onValueChanged(mSpeedValue);
                    mSpeedupTv.setText(mSpeedShowValue + "");
                }
                // Returning false lets the seek bar still process the touch itself.
                return false;
            }
        });

        // initData must run before initAdapter, so the lists are filled when the adapters are
        // built.
        initData();
        initAdapter();
    }

    /**
     * Builds preset rows with index i - 1 and a three-digit label, e.g. i = 7 gives "007", i = 42
     * gives "042", i = 120 gives "120". The loop stops one short of the list size (MAX_LENGTH
     * without a list), so a list of 10 yields 9
     * rows and an empty list yields none.
     */
    private void setData() {
        int maxLength = MAX_LENGTH;
        // Without a list, MAX_LENGTH applies and every row becomes an unchecked older-API row.
        if (null != mPresetPointList) {
            maxLength = mPresetPointList.size();
        }
        for (int i = 1; i <= maxLength - 1; i++) {
            PtzPresetPointModel ptzPresetPoint = new PtzPresetPointModel();
            ptzPresetPoint.setIndex(i - 1);
            if (null != mPresetPointList) {
                // With a list, every row is a new-API row and starts checked.
                ptzPresetPoint.setNewApi(true);
                ptzPresetPoint.setChecked(true);
                // The object's name is used when an object exists at index i - 1 and its name is
                // not null. Clickability and text selection follow its isAdd flag.
                if (null != mPresetPointObjList && i - 1 < mPresetPointObjList.size()) {
                    String name;
                    if (null != mPresetPointObjList.get(i - 1).getName()) {
                        name = mPresetPointObjList.get(i - 1).getName();
                    } else {
                        if (i <= 9) {
                            name = "00" + i;
                        } else if (i > 99) {
                            name = i + "";
                        } else {
                            name = "0" + i;
                        }
                    }
                    ptzPresetPoint.setIndexStr(name);
                    ptzPresetPoint.setClickAble(mPresetPointObjList.get(i - 1).isAdd());
                    ptzPresetPoint.setItemTextSelect(mPresetPointObjList.get(i - 1).isAdd());
                    ptzPresetPoint.setNewBallHeadCamera(true);

                } else {
                    if (i <= 9) {
                        ptzPresetPoint.setIndexStr("00" + i);
                    } else if (i > 99) {
                        ptzPresetPoint.setIndexStr(i + "");
                    } else {
                        ptzPresetPoint.setIndexStr("0" + i);
                    }
                    // Rows past the end of the object list, or all rows when that list is null,
                    // are not treated as new ball-head cameras.
                    ptzPresetPoint.setNewBallHeadCamera(false);
                }
            } else {
                ptzPresetPoint.setChecked(false);
                ptzPresetPoint.setItemTextSelect(false);
                if (i <= 9) {
                    ptzPresetPoint.setIndexStr("00" + i);
                } else if (i > 99) {
                    ptzPresetPoint.setIndexStr(i + "");
                } else {
                    ptzPresetPoint.setIndexStr("0" + i);
                }
                ptzPresetPoint.setNewBallHeadCamera(false);
            }
            data.add(ptzPresetPoint);
        }
    }

    private void setData(int page) {
        // For page p, rows run from count*(p-1)+1 to count*p. For example, page 13 gives 241 to
        // 260, which the 255 cap below cuts to 241 to 255.
        length = count * page;
        preLength = count * (page - 1) == 0 ? 0 : count * (page - 1);
        // length and preLength are updated even when this returns, so page 15 leaves them at 300
        // and 280 with no rows added.
        if (page > 14) return;
        for (int i = preLength + 1; i <= length; i++) {
            // Preset numbers stop at 255, so page 14 starts at 261 and adds nothing.
            if (i > 255) return;
            PtzPresetPointModel ptzPresetPoint = new PtzPresetPointModel();
            ptzPresetPoint.setIndex(i - 1);
            ptzPresetPoint.setChecked(false);
            if (i <= 9) {
                ptzPresetPoint.setIndexStr("00" + i);
            } else if (i > 99) {
                ptzPresetPoint.setIndexStr(i + "");
            } else {
                ptzPresetPoint.setIndexStr("0" + i);
            }
            data.add(ptzPresetPoint);
        }
    }
}
