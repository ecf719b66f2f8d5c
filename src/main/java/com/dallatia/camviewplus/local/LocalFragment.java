/*
 * Shows the local settings list inside MainActivity and opens the screen behind each row. onAttach
 * keeps the host as both MainActivity and FragmentCallback. onCreateView inflates the binding and
 * a fresh LocalViewModel, and onActivityCreated fills that model, sets up the toolbar and hands
 * the model's list to the RecyclerView adapter. Row taps arrive through onItemChildClick. While
 * resumed, the fragment is registered on the default EventBus and keeps the screen on when an
 * event tells it to. The battery row uses an activity-result launcher whose callback sets isDelay
 * for the next check.
 */
package com.dallatia.camviewplus.local;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.LocalRecycViewAdapter;
import com.dallatia.camviewplus.base.BaseFragment;
import com.dallatia.camviewplus.databinding.LocalFragBinding;
import com.dallatia.camviewplus.local.config.LocalConfigActivity;
import com.dallatia.camviewplus.model.LocalItemModel;
import com.dallatia.camviewplus.utils.BatteryOptimizationUtils;

import app.drawer.FragmentCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import drawerutils.StatusBarUtils;

public class LocalFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener {

    private FragmentCallback ifragmentCallBack;

    private MainActivity mainActivity;

    /**
     * Set true when the battery-optimization request screen returns and passed to the next
     * isIgnoringBatteryOptimizations check. It is reset to false after every battery-row tap.
     */
    private boolean isDelay = false;

    private static final String TAG = "LocalFragment";

    @Override
    public String getLogTag() {
        return TAG;
    }

    LocalFragBinding mBinding;

    LocalViewModel localViewModel;

    /**
     * A positive drawable shows the left icon, and tapping it asks the host, through
     * FragmentCallback, to switch to "Live". Zero or below only hides the icon.
     */
    private void changeToolbar(String title, @DrawableRes int drawable) {
        mBinding.toolbar.tvTitle.setText(title);
        ImageView menuImg = mBinding.toolbar.ivLeft;
        if (drawable > 0) {
            menuImg.setImageDrawable(getResources().getDrawable(drawable, mainActivity.getTheme()));
            mBinding.toolbar.ivLeft.setVisibility(View.VISIBLE);
            mBinding.toolbar.ivLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ifragmentCallBack.changeFragmentCallback("Live", null);
                }
            });
        } else {
            menuImg.setVisibility(View.GONE);
        }
    }

    private void initLocalRecycleView() {
        DividerItemDecoration dividerLine = new DividerItemDecoration(mainActivity, DividerItemDecoration.VERTICAL);
        dividerLine.setDrawable(getResources().getDrawable(R.drawable.shape_line, mainActivity.getTheme()));
        mBinding.recyclerView.addItemDecoration(dividerLine);

        // initData runs earlier in onActivityCreated, so the list is already filled when the
        // adapter receives it.
        BaseQuickAdapter recycViewAdapter = new LocalRecycViewAdapter(localViewModel.localItems);
        mBinding.recyclerView.setAdapter(recycViewAdapter);
        recycViewAdapter.setOnItemChildClickListener(this);
    }

    private void keepScreenOn(boolean isOn) {
        // getActivity() is null once the fragment is detached, so each branch checks it and its
        // window before changing the flag.
        if (isOn) {
            if (getActivity() != null && getActivity().getWindow() != null) {
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        } else {
            if (getActivity() != null && getActivity().getWindow() != null) {
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }
    }

    /**
     * The arguments are an empty Bundle, and nothing in this class reads them.
     */
    public static LocalFragment newInstance() {
        Bundle args = new Bundle();
        LocalFragment fragment = new LocalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The drawer swipe is turned off while this fragment is shown.
        if (mainActivity != null) {
            mainActivity.onDrawerSlideOpenAble(false);
        }

        StatusBarUtils.setDrawableForDrawerLayoutInFragment(mainActivity, mainActivity.mDrawerLayout, getResources().getDrawable(R.drawable.shape_statusbar_bg, mainActivity.getTheme()),
                true, mBinding.getRoot());

        // Order matters here: the model list must be built before initLocalRecycleView gives it to
        // the adapter. mBinding already exists because onCreateView ran before this.
        localViewModel.initData();

        setUpToolBar(mBinding.getRoot());

        initLocalRecycleView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both casts throw ClassCastException unless the host activity is a MainActivity that also
        // implements FragmentCallback.
        mainActivity = (MainActivity) context;
        ifragmentCallBack = (FragmentCallback) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.local_frag, container, false);
        ButterKnife.bind(this, mBinding.getRoot());

        localViewModel = new LocalViewModel();
        mBinding.setLocalmodel(localViewModel);

        return mBinding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mainActivity = null;
        ifragmentCallBack = null;
    }

    @Subscribe
    public void onEvent(LocalEventMessage msg) {
        // Only event type 256 is handled. Its data must be a Boolean, because the cast and
        // unboxing throw for any other type or for null.
        if (msg.getEventType() == 256) {
            keepScreenOn((Boolean) msg.getData());
        }
    }

    /**
     * Registered in a field initializer because the Activity Result API requires registration
     * before the fragment is started. The callback ignores the result code and only marks isDelay.
     */
    ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    isDelay = true;
                }
            });

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Position is the row index in localItems, in the order initData built them. Positions
        // above 4 do nothing.
        if (localViewModel != null && localViewModel.localItems != null && localViewModel.localItems.size() > 0 && position >= 0) {
            Intent intent;
            switch (position) {
                case 0:
                    intent = new Intent(getActivity(), PassWordActivity.class);
                    startActivity(intent);
                    break;
                // Rows 1 to 3 open the same LocalConfigActivity and differ only by localConfigType
                // 0, 1 or 2.
                case 1:
                    intent = new Intent(getActivity(), LocalConfigActivity.class);
                    intent.putExtra("localConfigType", 0);
                    startActivity(intent);
                    break;
                case 2:
                    intent = new Intent(getActivity(), LocalConfigActivity.class);
                    intent.putExtra("localConfigType", 1);
                    startActivity(intent);
                    break;
                case 3:
                    intent = new Intent(getActivity(), LocalConfigActivity.class);
                    intent.putExtra("localConfigType", 2);
                    startActivity(intent);
                    break;
                case 4:
                    // The battery-optimization exemption exists from API 23 (M). On older devices
                    // the tap only resets isDelay.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (BatteryOptimizationUtils.isIgnoringBatteryOptimizations(isDelay)) {
                            ToastUtils.showShort(StringUtils.getString(R.string.LOCALSETTING_BATTERY_WHITELIST_ALREADY_IN_WHITELIST, AppUtils.getAppName()));
                        } else {
                            // Launching through activityResultLauncher means that returning from
                            // the system screen sets isDelay, so the next tap passes true.
                            BatteryOptimizationUtils.requestIgnoreBatteryOptimizations(activityResultLauncher);
                        }
                    }
                    isDelay = false;
                    break;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        unRegisterEvent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // registerEvent here and unRegisterEvent in onPause stay paired, which matters because
        // EventBus throws when the same subscriber registers twice.
        initBadge(mainActivity, mBinding.toolbar.ivLeft);
        registerEvent();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void setUpToolBar(View view) {
        changeToolbar(getString(R.string.MENU_LOCAL_SETTING), R.drawable.ic_back);
    }

    private void unRegisterEvent() {
        EventBus.getDefault().unregister(this);
    }

    private void registerEvent() {
        EventBus.getDefault().register(this);
    }
}
