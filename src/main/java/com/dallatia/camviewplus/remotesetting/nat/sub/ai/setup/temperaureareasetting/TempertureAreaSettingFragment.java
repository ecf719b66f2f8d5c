/*
 * Edits the measurement area of one temperature rule (a point, a line or a rectangle) over a live
 * preview of the selected channel, and saves it through a view model shared with the host
 * activity. The settings list observer drives everything: on a successful load it splits the items
 * between two lists, caches the rules response in data, sets up the polygon view, takes the
 * channel and rule from the repository and hooks an observer onto each item. Those observers
 * record edits in the view model and redraw the shape, while the add and clear buttons edit the
 * selected rule's RuleInfo in place.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.ai.setup.temperaureareasetting;

import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseFragment;
import com.dallatia.camviewplus.base.Resource;
import com.dallatia.camviewplus.databinding.RemoteSettingTempertureAreaSettingFragmentBinding;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.remotesetting.RemoteSettingVideoView;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.adapter.DisarmingSetAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.adapter.RemoteSettingAIMultiAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.adapter.RemoteSettingMultiAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.DoubleButtonItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.RecordChannelItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;
import com.dallatia.network.dallatia.bean.remotesetting.ai.RuleInfo;
import com.dallatia.network.dallatia.bean.remotesetting.ai.setup.TempertureRulesResponse;

import dialog.SaveAndQueryDialogs;

import java.util.ArrayList;
import java.util.List;

import polygon.RuleAreaMapper;
import model.ApiResponse;
import model.ResponseData;

public class TempertureAreaSettingFragment extends BaseFragment implements app.schedule.BackListener {
    private RemoteSettingTempertureAreaSettingFragmentBinding binding;
    private TempertureAreaSettingViewModel actViewModel;

    private RemoteSettingMultiAdapter detailAdapter;
    private DisarmingSetAdapter mItemAdapter;
    private RemoteSettingVideoView videoView;

    /**
     * Rules response taken from the repository on each successful load; the button handlers and
     * getSelectedIdInfo look up the current channel and rule in it.
     */
    private TempertureRulesResponse data;

    /**
     * Channel name used as the key into data.getChannelInfo(); it is refreshed from the repository
     * on every successful load.
     */
    private String selectChannel;
    /**
     * Id of the selected rule inside the channel's idinfo list; -1 marks that no load has
     * succeeded yet, which is when the saved shape gets drawn.
     */
    private int selectedRules = -1;

    /**
     * Set as a side effect of getSelectedIdInfo, so the add button calls that method first to make
     * this match the current rule.
     */
    RuleInfo ruleInfo = null;

    // 1: point, 2: line, 4: rectangle
    int selectedRuleType = 1;
    /**
     * Name of the channel last passed to playVideoView; an empty string means playback is stopped,
     * and onResume replays whatever is stored here.
     */
    String curPlayChannel = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(requireContext()), R.layout.remote_setting_temperture_area_setting_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is scoped to the activity, so the repository may already exist after the
        // fragment is recreated; the null check keeps that instance and its loaded data.
        actViewModel = getActivityViewModel(TempertureAreaSettingViewModel.class);
        if (actViewModel.getRepository() == null) {
            // The device is looked up by the "DevicePrimaryKey" argument, with -1 when the key is
            // absent; requireArguments throws if the fragment has no arguments at all.
            actViewModel.setRepository(new TemperatureAreaSettingRepository(requireContext(),
                    DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(requireArguments().getLong("DevicePrimaryKey", -1))));
        }

        // Both adapters start empty and are filled by initRecycler once the settings list has
        // loaded.
        mItemAdapter = new DisarmingSetAdapter(null);
        binding.rvItemList.setAdapter(mItemAdapter);

        detailAdapter = new RemoteSettingAIMultiAdapter(null, this.getViewLifecycleOwner());
        binding.rvDetailList.setAdapter(detailAdapter);

        videoView = binding.videoView;

        actViewModel.loadData();
        addObserver();

        // Acts only when the selected channel exists in data and the selected rule's switch is on.
        // Stored coordinates are drawn as they are; otherwise a default shape with 4, 2 or 1
        // vertices is added by rule type. The button then disables itself so only one area exists
        // until it is cleared.
        binding.btnAddArea.setOnClickListener(v -> {
            if (data != null && data.getChannelInfo() != null && data.getChannelInfo().get(selectChannel) != null) {
                TempertureRulesResponse.ChannelBean.IdInfo idInfo = getSelectedIdInfo();
                if (idInfo != null && ruleInfo != null) {
                    if (idInfo.isIdswitch()) {
                        List<PointF> points = createPointList(ruleInfo);
                        if (points.size() > 0) {
                            binding.polygonView.addPolygonViewByParameter(points);
                        } else {
                            if ("Rect".equals(ruleInfo.getRuleType())) {
                                binding.polygonView.addPolygonView(4);
                            } else if ("Line".equals(ruleInfo.getRuleType())) {
                                binding.polygonView.addPolygonView(2);
                            } else {
                                binding.polygonView.addPolygonView(1);
                            }
                        }

                        v.setEnabled(false);
                        binding.btnAddArea.setAlpha(0.3f);
                    }
                }
            }
        });

        // Starts disabled; the clear button or turning a rule's switch on enables it.
        binding.btnAddArea.setEnabled(false);
        binding.btnAddArea.setAlpha(0.3f);

        // Replaces the selected rule's RuleInfo with empty markers that createPointList reads as
        // "no area": (-1,-1) for a point, all zeros for a line or rectangle. Any other type gets a
        // RuleInfo with no type set. Note that the local ruleInfo hides the field of the same
        // name.
        binding.btnClearArea.setOnClickListener(v -> {
            TempertureRulesResponse.ChannelBean.IdInfo idInfo = getSelectedIdInfo();

            if (idInfo == null) return;
            String ruleType = idInfo.getRuleInfo().getRuleType();

            RuleInfo ruleInfo = new RuleInfo();
            if ("Point".equals(ruleType)) {
                ruleInfo.setRuleType("Point");
                RuleInfo.RulePoint point = new RuleInfo.RulePoint();
                point.setX(-1);
                point.setY(-1);

                ruleInfo.setRulePoint(point);
            } else if ("Line".equals(ruleType)) {
                ruleInfo.setRuleType("Line");

                RuleInfo.RuleLine line = new RuleInfo.RuleLine();
                line.setX1(0);
                line.setY1(0);
                line.setX2(0);
                line.setY2(0);

                ruleInfo.setRuleLine(line);
            } else if ("Rect".equals(ruleType)) {
                ruleInfo.setRuleType("Rect");

                RuleInfo.RuleRect rect = new RuleInfo.RuleRect();
                rect.setTop(0);
                rect.setLeft(0);
                rect.setWidth(0);
                rect.setHeight(0);

                ruleInfo.setRuleRect(rect);
            }

            idInfo.setRuleInfo(ruleInfo);
            // Removing the drawn shape and enabling add lets the user draw the default shape for
            // the same rule type again.
            binding.polygonView.deletePolygonView();

            binding.btnAddArea.setEnabled(true);
            binding.btnAddArea.setAlpha(1f);
        });
    }

    @Override
    public String getLogTag() {
        return "TempertureAreaSettingFragment";
    }

    @Override
    public void onAttach(@NonNull android.content.Context context) {
        // Registers this fragment with the host through setFragmentBackListener; attaching to any
        // other host type fails the cast.
        super.onAttach(context);
        ((TempertureAreaSettingActivity) context).setFragmentBackListener(this);
    }

    @Override
    public boolean onInterceptBack() {
        return false;
    }

    /** Unsaved edits raise the save prompt; with none the screen closes. */
    @Override
    public void onBackForward() {
        if (!actViewModel.checkDataChange()) {
            requireActivity().finish();
            return;
        }
        // Saving does not close the screen; the result only shows as a toast from the save
        // observer, while choosing not to save finishes the activity.
        SaveAndQueryDialogs.showSaveTipsDialog(requireActivity(), new SaveAndQueryDialogs.SaveActionListener() {
            @Override
            public void onSave() {
                actViewModel.saveData();
            }

            @Override
            public void onUnSave() {
                requireActivity().finish();
            }
        });
    }

    /**
     * The first three items go to rvItemList and the rest to rvDetailList; for example five items
     * split into three and two. subList returns views backed by data rather than copies. With
     * three or fewer, the detail list is emptied only if it held items, and add is disabled. A
     * null list is ignored.
     */
    private void initRecycler(List<MultiItemBase<?>> data) {
        if (data != null) {
            if (data.size() > 3) {
                List<MultiItemBase<?>> data1 = data.subList(0, 3);
                List<MultiItemBase<?>> data2 = data.subList(3, data.size());

                // Posting defers the replacement to the view's message queue rather than doing it
                // inside this call.
                binding.rvItemList.post(() -> mItemAdapter.replaceData(data1));
                binding.rvDetailList.post(() -> detailAdapter.replaceData(data2));
            } else {
                binding.rvItemList.post(() -> mItemAdapter.replaceData(data));
                if (detailAdapter.getData().size() > 0) {
                    List<MultiItemBase<?>> data2 = new ArrayList<>();
                    binding.rvDetailList.post(() -> detailAdapter.replaceData(data2));
                }

                binding.btnAddArea.setEnabled(false);
                binding.btnAddArea.setAlpha(0.3f);
            }
        }
    }

    private void addObserver() {
        // Any unfinished state shows the progress dialog; a finished one hides it and then takes
        // the success or the error path.
        actViewModel.getSettingList().observe(getViewLifecycleOwner(), listResource -> {
            if (listResource.isFinished()) {
                dismissProgressDialog();
                if (listResource.isSucceeded()) {
                    initRecycler(listResource.getData());

                    TemperatureAreaSettingRepository repository = (TemperatureAreaSettingRepository) actViewModel.getRepository();
                    // The return value of getRangeData is not used here; the call only comes
                    // before the mapper is built from the page data and range.
                    data = repository.getData();
                    repository.getRangeData();
                    RuleAreaMapper ruleAreaMapper = new RuleAreaMapper(repository.getPageDate(), repository.getPageDateRange());
                    binding.polygonView.setIntersect(true);
                    binding.polygonView.initData(ruleAreaMapper.getPolygons(), 704, 576);

                    // Only the first successful load draws the saved shape and disables add when a
                    // shape exists; later loads, such as after a refresh, only update the selected
                    // channel and rule.
                    if (selectedRules == -1) {
                        selectedRules = repository.getSelectedRules();
                        selectChannel = repository.getSelectedChannelName();
                        // Repeats the null checks from the add button because getSelectedIdInfo
                        // dereferences data, its channel map and the channel entry without
                        // checking them.
                        TempertureRulesResponse.ChannelBean.IdInfo idInfo = data != null && data.getChannelInfo() != null && data.getChannelInfo().get(selectChannel) != null ? getSelectedIdInfo() : null;
                        List<PointF> points = createPointList(idInfo != null ? idInfo.getRuleInfo() : null);
                        if (points.size() > 0) {
                            binding.polygonView.addPolygonViewByParameter(points);
                            binding.btnAddArea.setEnabled(false);
                            binding.btnAddArea.setAlpha(0.3f);
                        }
                    } else {
                        selectedRules = repository.getSelectedRules();
                        selectChannel = repository.getSelectedChannelName();
                    }
                    repository.setRuleArea(binding.polygonView);

                    // This check runs after the recycler lists and polygon view have already been
                    // updated with the list.
                    if (CollectionUtils.isEmpty(listResource.getData())) {
                        ToastUtils.showShort(R.string.IDS_NODEVICE_SUPPORT);
                        requireActivity().finish();
                        return;
                    }

                    // Each item's LiveData gets an observer that writes the item back with
                    // setItemData under its id. LiveData hands an active observer its current
                    // value, so these callbacks can also fire right after registration.
                    for (MultiItemBase<?> item : listResource.getData()) {
                        if (item instanceof SpinnerItem) {
                            SpinnerItem spinnerItem = (SpinnerItem) item;
                            if (spinnerItem.getLabelText().equals(getString(R.string.IDS_CHANNEL))) {
                                playVideoView(selectChannel, true);
                            } else if (spinnerItem.getLabelText().equals(getString(R.string.IDS_RULE))) {
                                // The rule spinner's text gives the shape type: the point label
                                // gives 1, the line label 2, and any other text 4.
                                String rule = spinnerItem.getItems().get(spinnerItem.getCheckedPosition().getValue());
                                if (getString(R.string.IDS_POINT).equals(rule)) {
                                    selectedRuleType = 1;
                                } else {
                                    selectedRuleType = getString(R.string.IDS_LINE).equals(rule) ? 2 : 4;
                                }
                            }

                            spinnerItem.getCheckedPosition().observe(getViewLifecycleOwner(), new Observer<Integer>() {
                                @Override
                                public void onChanged(Integer position) {
                                    actViewModel.setItemData(item.getId(), item);
                                    if (spinnerItem.getLabelText().equals(getString(R.string.IDS_CHANNEL))) {
                                        // Stopping first clears curPlayChannel and ends the old
                                        // stream before the channel named in the spinner's label
                                        // value is bound and played.
                                        playVideoView("", false);
                                        playVideoView(spinnerItem.getLabelValue().getValue(), true);
                                    } else if (spinnerItem.getLabelText().equals(getString(R.string.IDS_RULE))) {
                                        String rule = spinnerItem.getItems().get(position);
                                        if (getString(R.string.IDS_POINT).equals(rule)) {
                                            selectedRuleType = 1;
                                        } else {
                                            selectedRuleType = getString(R.string.IDS_LINE).equals(rule) ? 2 : 4;
                                        }
                                    }
                                }
                            });
                        } else if (item instanceof RecordChannelItem) {
                            ((RecordChannelItem) item).getCheckedItem().observe(getViewLifecycleOwner(), (Observer<String>) checkedItem -> {
                                actViewModel.setItemData(item.getId(), checkedItem);
                                // The checked item is the rule id as text; Integer.valueOf throws
                                // NumberFormatException if it is not numeric. The shape is then
                                // redrawn for that rule.
                                selectedRules = Integer.valueOf(checkedItem);
                                drawAreaSetting();
                            });
                        } else if (item instanceof SwitchItem) {
                            ((SwitchItem) item).getLabelValue().observe(getViewLifecycleOwner(), (Observer<Boolean>) checked -> {
                                actViewModel.setItemData(item.getId(), item);
                                // Turning the switch on enables add and then redraws, and
                                // drawAreaSetting disables add again when the rule already has
                                // stored coordinates; turning it off removes the shape.
                                if (checked) {
                                    binding.btnAddArea.setEnabled(true);
                                    binding.btnAddArea.setAlpha(1f);
                                    drawAreaSetting();
                                } else {
                                    binding.polygonView.deletePolygonView();
                                    binding.btnAddArea.setEnabled(false);
                                    binding.btnAddArea.setAlpha(0.3f);
                                }
                            });
                        } else if (item instanceof DoubleButtonItem) {
                            ((DoubleButtonItem) item).getLabelValue().observe(getViewLifecycleOwner(), (Observer<String>) value -> {
                                actViewModel.setItemData(item.getId(), item);
                                // Only the "-" value removes the drawn shape; other values are
                                // just recorded.
                                if ("-".equals(value)) {
                                    binding.polygonView.deletePolygonView();
                                }
                            });
                        } else {
                            item.getLabelValue().observe(getViewLifecycleOwner(), (Observer<Object>) value -> actViewModel.setItemData(item.getId(), item));
                        }
                    }
                } else {
                    // On a failed load the user can leave the screen or reload, and the reload
                    // comes back through this same observer.
                    SaveAndQueryDialogs.showQueryExceptionTipsDialog(requireActivity(), new SaveAndQueryDialogs.QueryErrorListener() {
                        @Override
                        public void onExit() {
                            requireActivity().finish();
                        }

                        @Override
                        public void onRefresh() {
                            actViewModel.loadData();
                        }
                    });
                }
            } else {
                showProgressDialog();
            }
        });

        actViewModel.getSaveLiveData().observe(getViewLifecycleOwner(), new Observer<Resource<ApiResponse<ResponseData>>>() {
            @Override
            public void onChanged(Resource<ApiResponse<ResponseData>> responseResource) {
                if (responseResource.isFinished()) {
                    dismissProgressDialog();
                    ToastUtils.showShort(responseResource.isSucceeded() ? R.string.IDS_SAVE_SUCCESS : R.string.IDS_SAVE_FAILED);
                } else {
                    showProgressDialog();
                }
            }
        });
    }

    /**
     * Linear search of the selected channel's idinfo list for the entry whose id equals
     * selectedRules. It returns null when none matches, leaving the ruleInfo field as it was. The
     * caller must ensure data, its channel map and the entry for selectChannel are non-null.
     */
    private TempertureRulesResponse.ChannelBean.IdInfo getSelectedIdInfo() {
        TempertureRulesResponse.ChannelBean.IdInfo idInfo = null;
        List<TempertureRulesResponse.ChannelBean.IdInfo> idinfo = data.getChannelInfo().get(selectChannel).getIdinfo();
        for (int i = 0; i < idinfo.size(); i++) {
            if (idinfo.get(i).getId().intValue() == selectedRules) {
                idInfo = idinfo.get(i);
                ruleInfo = idinfo.get(i).getRuleInfo();
                break;
            }
        }

        return idInfo;
    }

    /**
     * Turns a rule into polygon vertices, returning an empty list for a null rule, a null shape or
     * the empty markers written by the clear button. A rectangle with left 10, top 20, width 30
     * and height 40 gives the corners (10,20), (40,20), (40,60) and (10,60) in that order. Any
     * type other than "Rect" or "Line", a null type included, is read as a point.
     */
    private List<PointF> createPointList(RuleInfo ruleInfo) {
        List<PointF> points = new ArrayList<>();
        if (ruleInfo != null) {
            String ruleType = ruleInfo.getRuleType();
            if ("Rect".equals(ruleType)) {
                RuleInfo.RuleRect rect = ruleInfo.getRuleRect();
                if ((rect != null && (rect.getLeft() == 0 && rect.getTop() == 0 && rect.getWidth() == 0 && rect.getHeight() == 0)) || rect == null)
                    return points;

                points.add(new PointF(rect.getLeft(), rect.getTop()));
                points.add(new PointF(rect.getLeft() + rect.getWidth(), rect.getTop()));
                points.add(new PointF(rect.getLeft() + rect.getWidth(), rect.getTop() + rect.getHeight()));
                points.add(new PointF(rect.getLeft(), rect.getTop() + rect.getHeight()));
            } else if ("Line".equals(ruleType)) {
                RuleInfo.RuleLine line = ruleInfo.getRuleLine();
                if ((line != null && (line.getX1() == 0 && line.getY1() == 0 && line.getY2() == 0 && line.getX2() == 0)) || line == null)
                    return points;

                points.add(new PointF(line.getX1(), line.getY1()));
                points.add(new PointF(line.getX2(), line.getY2()));
            } else {
                RuleInfo.RulePoint rulePoint = ruleInfo.getRulePoint();
                // A point at (0,0) is kept; only (-1,-1) means no point, unlike the all-zero
                // markers used for lines and rectangles.
                if ((rulePoint != null && (rulePoint.getX() == -1 && rulePoint.getY() == -1)) || rulePoint == null)
                    return points;

                points.add(new PointF(rulePoint.getX(), rulePoint.getY()));
            }

        }

        return points;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replays the stored channel 100 ms after resuming; when nothing has played yet
        // curPlayChannel is empty, so this only stops playback.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                playVideoView(curPlayChannel, true);
            }
        }, 100);
    }

    /**
     * Stores chName as the current channel. An empty name stops playback, and any other name binds
     * the channel to the video view and plays it when isPlay is true.
     */
    private void playVideoView(String chName, boolean isPlay) {
        if (!curPlayChannel.equals(chName)) {
            curPlayChannel = chName;

        }

        if ("".equals(chName)) {
            binding.videoView.getVideoViewModel().stopPlay();
        } else {
            induceVideoView(isPlay);
        }

    }

    private void induceVideoView(boolean isPlay) {
        // Channel names look like "CH<n>", channel numbers start at 0
        int channelIndex = Integer.valueOf(curPlayChannel.split("CH")[1]).intValue();
        // For "CH3" the parsed index is 3 and the channel number 2. A name without "CH" or with a
        // non-numeric tail throws before the lookup.
        int channelNoByIndex = channelIndex - 1;

        TemperatureAreaSettingRepository repository = (TemperatureAreaSettingRepository) actViewModel.getRepository();
        // The lookup uses the primary key from repository.device2; when no channel matches, the
        // video view is left unchanged.
        RSChannel channel = DeviceRepostiory.INSTANCE.getChannelByDeviceAndChannelNo(repository.device2.getModel().getPrimaryKey(), channelNoByIndex);
        if (channel != null && binding.videoView != null) {
            binding.videoView.getVideoViewModel().setRsChannel(channel);
            if (isPlay) {
                binding.videoView.getVideoViewModel().startPlay();
            }
        }
    }

    /**
     * Always removes the current shape first, then draws the selected rule's stored coordinates
     * and disables add. When nothing is stored, the add button keeps its state. The same
     * preconditions as getSelectedIdInfo apply.
     */
    private void drawAreaSetting() {
        binding.polygonView.deletePolygonView();
        TempertureRulesResponse.ChannelBean.IdInfo idInfo = getSelectedIdInfo();
        RuleInfo ruleInfo = idInfo != null ? idInfo.getRuleInfo() : null;
        List<PointF> points = createPointList(ruleInfo);
        if (points.size() > 0) {
            binding.polygonView.addPolygonViewByParameter(points);

            binding.btnAddArea.setEnabled(false);
            binding.btnAddArea.setAlpha(0.3f);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Playback stops whenever the fragment stops, and onResume restarts it from
        // curPlayChannel.
        binding.videoView.getVideoViewModel().stopPlay();
    }

    private void showProgressDialog() {
        // Does nothing when the host is any other activity type, and so does the method below.
        if (requireActivity() instanceof TempertureAreaSettingActivity) {
            ((TempertureAreaSettingActivity) requireActivity()).showProgressDialog();
        }
    }

    private void dismissProgressDialog() {
        if (requireActivity() instanceof TempertureAreaSettingActivity) {
            ((TempertureAreaSettingActivity) requireActivity()).dismissProgressDialog();
        }
    }
}
