/*
 * Drives a panel of detection features for the selected live video channel: a toolbar of feature
 * entries, each with its own row list, all shown through one MultipleItemAdapter. Attaching or
 * selecting a video view runs initData, which picks a manager by the device's API flag, builds the
 * toolbar from the channel's support flags, selects an entry and queries its settings. Flipping
 * the switch row goes through checkRules and then saveData, and the manager's replies come back
 * through mOnRequestCallback to updateData, which redraws the switch and expands or collapses
 * rows. Tapping a feature row builds an IntentTask that opens a screen as soon as the shared
 * FaceIntelligenceUtil status reads "success". The manager is null until initData has run with a
 * channel, so toggles and onClose need a video view attached first.
 */
package com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.multiAdapter.MultipleItemAdapter;
import com.dallatia.camviewplus.adapter.multiAdapter.EditItemViewModel;
import com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.datagenerator.FaceIntelligenceToolbarDataGenerator;
import com.dallatia.camviewplus.faceintelligence.addnewmembers.FaceCameraActivity;
import com.dallatia.camviewplus.faceintelligence.addnewmembers.PersonalPolicyActivity;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.FaceGroupsActivity;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.multiitem.OnItemClickCallback;
import com.dallatia.camviewplus.faceintelligence.multiitemmodel.SwitchType1ItemViewModel;
import com.dallatia.camviewplus.faceintelligence.search.FaceSearchSnapedFacesActivity;
import com.dallatia.camviewplus.faceintelligence.search.SearchByNameActivity;
import com.dallatia.camviewplus.faceintelligence.statistics.StatisticsActivity;
import com.dallatia.camviewplus.live.LiveVideoViewViewModel;
import com.dallatia.camviewplus.live.VideoViewSelectionListener;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import model.ApiResponse;
import model.EmptyData;

/**
 * Implementing VideoViewSelectionListener lets a change of the selected video view rebuild the
 * whole panel through videoViewSelected.
 */
public class FaceIntelligenceViewModel implements VideoViewSelectionListener {
    /**
     * Compared with FaceIntelligenceUtil.INSTANCE.status to decide whether the face session is
     * open, both in isSessionClose and inside IntentTask.
     */
    public static final String STATE_SUCCESS = "success";
    private static final String TAG = "FaceIntelligenceViewModel";
    /**
     * initData sets this to GONE when there is exactly one toolbar entry, and to VISIBLE for any
     * other count, zero included.
     */
    public final ObservableInt observeToolsVisibility = new ObservableInt(View.GONE);
    /**
     * This is the list handed to the adapter in initAdapter, so it is refilled in place with clear
     * and addAll and then followed by notifyDataSetChanged, never reassigned.
     */
    public List<EditItemViewModel> faceIntelligenceItemViewModelList = new ArrayList<>();
    public List<FaceIntelligenceToolbarItemViewModel> toolbarItemViewModelList = new ArrayList<>();
    private final FaceIntelligenceUtil intelligenceUtil;
    public MultipleItemAdapter mItemAdapter;
    /**
     * The toolbar entry currently selected, identified by its obserImage drawable id; null before
     * initData finds an entry and after onClose, which is why the reply callbacks check it before
     * calling updateData.
     */
    FaceIntelligenceToolbarItemViewModel oldToolbarItemViewModel = null;
    private final Context mContext;
    /**
     * Held so its status callback can be removed before a new task replaces it, or when
     * stopHumanFaceParam runs, leaving at most one pending navigation registered.
     */
    private IntentTask mIntentTask;
    private LiveVideoViewViewModel videoViewModel;
    /**
     * Created in initData as either ApiFaceIntelligenceManager or FaceIntelligenceManager; every
     * query, save and enable getter in this class goes through it.
     */
    private FaceIntelligenceInterface manager;
    /**
     * mLoadListener is whatever the host attaches; mLoadInterface is the fixed forwarder handed to
     * the manager, so the host's listener can be attached or replaced after the manager exists.
     */
    private LoadInterface mLoadListener;
    private LoadInterface mLoadInterface;
    private OnRequestCallback mOnRequestCallback;
    /**
     * Row events from the adapter; positions index faceIntelligenceItemViewModelList.
     */
    private OnItemClickCallback onItemClickCallback = new OnItemClickCallback() {
        @Override
        public void onItemClick(int position) {
            // Out-of-range positions are ignored instead of throwing.
            if (position < 0 || position >= faceIntelligenceItemViewModelList.size()) {
                return;
            }
            EditItemViewModel editItemViewModel = faceIntelligenceItemViewModelList.get(position);
            FaceIntelligenceItemViewModel faceIntelligenceItemViewModel = null;
            // Only FaceIntelligenceItemViewModel rows navigate; any other row type leaves this
            // null.
            if (editItemViewModel instanceof FaceIntelligenceItemViewModel) {
                faceIntelligenceItemViewModel = (FaceIntelligenceItemViewModel) editItemViewModel;
            }

            // The previous task's callback is removed before the null check below, so tapping any
            // row, even one that does not navigate, cancels a navigation still waiting on the
            // session.
            if (mIntentTask != null) {
                intelligenceUtil.status.removeOnPropertyChangedCallback(mIntentTask.getOnPropertyChangedCallback());
            }

            if (faceIntelligenceItemViewModel == null) return;
            mIntentTask = new IntentTask(mContext, faceIntelligenceItemViewModel);
            mIntentTask.intent2FacePart();
        }

        @Override
        public void onSwitchCompatClick(int position) {
            EditItemViewModel editItemViewModel = faceIntelligenceItemViewModelList.get(position);
            if (editItemViewModel instanceof SwitchType1ItemViewModel) {
                SwitchType1ItemViewModel switchType1ItemViewModel = (SwitchType1ItemViewModel) editItemViewModel;
                // oldEnable is the switch's current value; the request is always for its opposite.
                boolean oldEnable = switchType1ItemViewModel.viewStatus.switchRighCheck.get();

                // On rejection updateData re-reads the manager's stored flag, snapping the switch
                // back to its saved value; on acceptance the switch is set right away and the save
                // reply later resyncs it through updateData.
                if (!checkRules(!oldEnable)) {
                    updateData(oldToolbarItemViewModel);
                } else {
                    switchType1ItemViewModel.viewStatus.switchRighCheck.set(!oldEnable);
                    saveData(oldToolbarItemViewModel, !oldEnable);
                }
            }
        }

        @Override
        public void onCheckBoxClick(int position) {

        }
    };

    /**
     * initInterface runs before initAdapter and well before any manager exists, so the forwarders
     * are ready when initData passes them to the manager.
     */
    public FaceIntelligenceViewModel(Context context) {
        mContext = context;
        intelligenceUtil = FaceIntelligenceUtil.INSTANCE;
        initInterface();
        initAdapter();
    }

    /**
     * Returns true when the change may go ahead. Turning a feature off and managers that do not
     * need rule checks always pass. Otherwise the first active group in the order PID/SOD/LCD,
     * human-vehicle, face, CC decides: if the selected entry is one that group blocks, a "please
     * turn off" toast names the active feature and false is returned. Example: PID on and the face
     * entry selected, enabling face gives the PID name and false.
     */
    private boolean checkRules(boolean isEnable) {
        if (!manager.isNeedCheckRule()) {
            return true;
        }

        if (!isEnable) {
            return true;
        }

        // The selected entry's drawable id stands for the feature being enabled.
        int oldItem = oldToolbarItemViewModel.viewStatus.obserImage.get();

        boolean isPIDEnable = manager.getPIDEnable();
        boolean isLCDEnable = manager.getLCDEnable();
        boolean isSODEnable = manager.getSODEnable();
        boolean isCCEnable = manager.getCCEnable();
        boolean isFaceEnable = manager.getFaceEnable();
        boolean isHumanVehicleEnable = manager.getHumanVehicleEnable();

        String tips = Utils.getApp().getString(R.string.ALERT_PLEASE_TURN_OFF);
        String itemName = "";
        // Only the first matching active group is checked: with PID and face both on while
        // enabling CC, this branch decides and the toast names PID, never face.
        if (isPIDEnable || isSODEnable || isLCDEnable) {
            if (oldItem == R.drawable.selector_face || oldItem == R.drawable.selector_figure_vehicle || oldItem == R.drawable.selector_cc) {
                // Later assignments override earlier ones, so PID beats LCD and LCD beats SOD;
                // with SOD and LCD both on the toast names LCD.
                itemName = isSODEnable ? Utils.getApp().getString(R.string.PLAYBACK_TOOLBAR_RECORD_SOD) : "";
                itemName = isLCDEnable ? Utils.getApp().getString(R.string.PLAYBACK_TOOLBAR_RECORD_LCD) : itemName;
                itemName = isPIDEnable ? Utils.getApp().getString(R.string.PLAYBACK_TOOLBAR_RECORD_PID) : itemName;
            } else {
                return true;
            }
        } else if (isHumanVehicleEnable) {
            if (oldItem == R.drawable.selector_face || oldItem == R.drawable.selector_pid_lcd || oldItem == R.drawable.selector_sod || oldItem == R.drawable.selector_cc) {
                itemName = Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_HUMANVEHICLE);
            } else {
                return true;
            }
        } else if (isFaceEnable) {
            if (oldItem == R.drawable.selector_figure_vehicle || oldItem == R.drawable.selector_pid_lcd || oldItem == R.drawable.selector_sod || oldItem == R.drawable.selector_cc) {
                itemName = Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_FACE);
            } else {
                return true;
            }
        } else if (isCCEnable) {
            if (oldItem == R.drawable.selector_figure_vehicle || oldItem == R.drawable.selector_pid_lcd || oldItem == R.drawable.selector_sod || oldItem == R.drawable.selector_face) {
                itemName = Utils.getApp().getString(R.string.PLAYBACK_TOOLBAR_RECORD_CC);
            } else {
                return true;
            }
        } else {
            return true;
        }
        // The toast text is the "please turn off" string, a space, then the blocking feature's
        // name.
        ToastUtils.showShort(tips + " " + itemName);
        return false;
    }

    /**
     * Expands every switch row that is on and not flagged expanded. The loop walks a copy taken
     * before any expansion, so indexOf gives the position in the original order, and countExpand
     * adds the count expand returns for earlier expansions. Example: if the row at index 0 returns
     * 3, a switch at copy index 2 is expanded at adapter position 5.
     */
    private void expandList() {
        int countExpand = 0;
        List<EditItemViewModel> list = new ArrayList<>();
        list.addAll(faceIntelligenceItemViewModelList);

        for (EditItemViewModel editItemViewModel : list) {
            if (editItemViewModel instanceof SwitchType1ItemViewModel) {
                SwitchType1ItemViewModel switchType1ItemViewModel = (SwitchType1ItemViewModel) editItemViewModel;
                if (switchType1ItemViewModel.viewStatus.switchRighCheck.get() && !switchType1ItemViewModel.isExpanded()) {
                    switchType1ItemViewModel.setExpanded(false);
                    int position = list.indexOf(editItemViewModel) + countExpand;
                    countExpand += mItemAdapter.expand(position);
                }
            }
        }
    }

    /**
     * Registers four row layouts with the shared row list and the row click callback.
     */
    private void initAdapter() {
        mItemAdapter = new MultipleItemAdapter<EditItemViewModel>(R.layout.layout_edittexttype1, R.layout.layout_edittexttype2,
                R.layout.layout_faceintelligence, R.layout.layout_switchtype1,
                faceIntelligenceItemViewModelList, onItemClickCallback);
    }

    /**
     * Without a video view or a channel nothing changes: the previous manager and lists stay as
     * they were.
     */
    private void initData() {
        if (videoViewModel == null || videoViewModel.getRsChannel() == null) return;

        boolean isNewApi = videoViewModel.getRsChannel().getmDevice().isNewApi();
        // The device's isNewApi flag chooses the manager; both receive the forwarding load
        // interface and the shared reply callback.
        manager = isNewApi ? new ApiFaceIntelligenceManager(mContext, mLoadInterface, mOnRequestCallback) : new FaceIntelligenceManager(mLoadInterface, mOnRequestCallback);

        boolean hasChannel = videoViewModel.getRsChannel() != null;
        // These support flags decide which toolbar entries the data generator builds.
        boolean isSupportFaceParam = hasChannel && videoViewModel.getRsChannel().isSupportFaceParameter();
        boolean isSupportFaceObjectsSearch = hasChannel && videoViewModel.getRsChannel().isSupportFaceObjectsSearch();
        if (hasChannel) {
            videoViewModel.getRsChannel().isSupportAILCD();
        }
        boolean isSupportAIPID = hasChannel && videoViewModel.getRsChannel().isSupportAIPID();
        boolean isSupportAICC = hasChannel && videoViewModel.getRsChannel().isSupportAICC();
        boolean isSupportAIHM = hasChannel && videoViewModel.getRsChannel().isSupportAIHM();
        boolean isSupportAISOD = hasChannel && videoViewModel.getRsChannel().isSupportAISOD();

        // The channel is set on the manager before any query below uses it.
        manager.setRsChannel(videoViewModel.getRsChannel());

        // Both lists are emptied so that a channel switch never leaves rows from the previous
        // channel.
        toolbarItemViewModelList.clear();
        faceIntelligenceItemViewModelList.clear();
        toolbarItemViewModelList.addAll(
                FaceIntelligenceToolbarDataGenerator.getToolbarItemData(isSupportFaceParam, isSupportFaceObjectsSearch, isSupportAIPID, isSupportAISOD, isSupportAICC, isSupportAIHM));

        // If the generator returns no entry, the row list stays empty, no query is sent and
        // oldToolbarItemViewModel stays null.
        oldToolbarItemViewModel = FaceIntelligenceToolbarDataGenerator.getAIToolbarItemViewModel(toolbarItemViewModelList);
        if (oldToolbarItemViewModel != null) {
            // The query goes out first; its reply reaches updateData through mOnRequestCallback to
            // sync the switch with the device.
            queryData(oldToolbarItemViewModel);
            oldToolbarItemViewModel.viewStatus.obserSelected.set(true);
            faceIntelligenceItemViewModelList.addAll(oldToolbarItemViewModel.getDataList());
        }
        // One full refresh covers both the clear and the new rows.
        mItemAdapter.notifyDataSetChanged();

        observeToolsVisibility.set((toolbarItemViewModelList.size() == 1) ? View.GONE : View.VISIBLE);
    }

    private void initInterface() {
        // Each call forwards to the listener attached at that moment and does nothing when none is
        // attached.
        mLoadInterface = new LoadInterface() {
            @Override
            public void showLoading() {
                if (mLoadListener != null) {
                    mLoadListener.showLoading();
                }
            }

            @Override
            public void dismissLoading() {
                if (mLoadListener != null) {
                    mLoadListener.dismissLoading();
                }
            }
        };

        mOnRequestCallback = new OnRequestCallback() {

            @Override
            public void onSuccess(String method) {
                // Any listed method, sets and reads alike, resyncs the selected entry's switch
                // from the manager's state; other method names are ignored on success.
                if ("setFaceInfo".equals(method)
                        || "setPedestrianInfo".equals(method)
                        || "setPerimeterLineInfo".equals(method)
                        || "setGoodsLostLegacyInfo".equals(method)
                        || "setCrossCountInfo".equals(method)
                        || "setHeatMapInfo".equals(method)
                        || "getHeatMapInfo".equals(method)
                        || "getParamIntInfo".equals(method)
                        || "getPVD".equals(method)
                        || "setPVD".equals(method)
                        || "getPID".equals(method)
                        || "setPID".equals(method)
                        || "getLCD".equals(method)
                        || "setLCD".equals(method)
                        || "getSOD".equals(method)
                        || "setSOD".equals(method)
                        || "getCrossCount".equals(method)
                        || "setCrossCount".equals(method)
                        || "getHeatMap".equals(method)
                        || "setHeatMap".equals(method)
                        || "getFaceInfo".equals(method)) {
                    if (oldToolbarItemViewModel != null) {
                        updateData(oldToolbarItemViewModel);
                    }
                }
            }

            @Override
            public void onFailed(String method) {
                // Listed read methods show the query-failed toast; every other method name, the
                // set calls included, shows save-failed. This path does not resync the switch.
                int errorMessage;
                if ("getFaceInfo".equals(method)
                        || "getPedestrianInfo".equals(method)
                        || "getPerimeterZoneInfo".equals(method)
                        || "getPerimeterLineInfo".equals(method)
                        || "getGoodsLostLegacyInfo".equals(method)
                        || "getCrossCountInfo".equals(method)
                        || "getParamIntInfo".equals(method)
                        || "getHeatMapInfo".equals(method)
                        || "getCrossCount".equals(method)
                        || "getHeatMap".equals(method)
                        || "getPVD".equals(method)
                        || "getPID".equals(method)
                        || "getLCD".equals(method)
                        || "getSOD".equals(method)
                ) {
                    errorMessage = R.string.ALERT_QUERY_DATA_FAILED;
                } else {
                    errorMessage = R.string.IDS_SAVE_FAILED;
                }
                ToastUtils.showShort(errorMessage);
            }

            @Override
            public void onFailed(String method, ApiResponse<EmptyData> response) {
                // Only the listed set methods are handled; failures for any other method pass
                // without a toast or resync.
                if ("setCrossCount".equals(method)
                        || "setPVD".equals(method)
                        || "setPID".equals(method)
                        || "setLCD".equals(method)
                        || "setSOD".equals(method)
                        || "setHeatMap".equals(method)
                        || "setFaceInfo".equals(method)) {
                    // With no error list or a null first entry, a generic save-failed toast is
                    // shown and the switch is reverted to the manager's stored state.
                    if (response.getChErrorCode() == null || response.getChErrorCode().get(0) == null) {
                        ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                        if (oldToolbarItemViewModel != null) {
                            updateData(oldToolbarItemViewModel);
                        }
                        return;
                    }

                    ApiResponse.ErrorDetail errorDetail = response.getChErrorCode().get(0);
                    List<String> mutualArray = errorDetail.getMutualArray();
                    String tips = Utils.getApp().getString(R.string.ALERT_PLEASE_TURN_OFF);
                    // The first code found in the fixed order FD, PD&VD, CC, SOD, PID, LCD picks
                    // the name, so ["LCD","FD"] names face. Unknown codes show the first raw
                    // entry, and an empty list leaves just the prefix and a space.
                    if (mutualArray != null) {
                        String desc = "";
                        if (mutualArray.contains("FD")) {
                            desc = Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_FACE);
                        } else if (mutualArray.contains("PD&VD")) {
                            desc = Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_HUMANVEHICLE);
                        } else if (mutualArray.contains("CC")) {
                            desc = Utils.getApp().getString(R.string.PLAYBACK_TOOLBAR_RECORD_CC);
                        } else if (mutualArray.contains("SOD")) {
                            desc = Utils.getApp().getString(R.string.PLAYBACK_TOOLBAR_RECORD_SOD);
                        } else if (mutualArray.contains("PID")) {
                            desc = Utils.getApp().getString(R.string.PLAYBACK_TOOLBAR_RECORD_PID);
                        } else if (mutualArray.contains("LCD")){
                            desc = Utils.getApp().getString(R.string.PLAYBACK_TOOLBAR_RECORD_LCD);
                        } else {
                            desc = mutualArray.size() > 0 ? mutualArray.get(0) : "";
                        }
                        desc = tips + " " + desc;
                        ToastUtils.showShort(desc);
                    } else {
                        ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                    }
                    // Resyncing here undoes the switch that onSwitchCompatClick flipped before the
                    // save was rejected.
                    if (oldToolbarItemViewModel != null) {
                        updateData(oldToolbarItemViewModel);
                    }
                }
            }
        };
    }

    /**
     * Maps the entry's drawable id to the matching manager query; an id not listed sends no query.
     */
    private void queryData(FaceIntelligenceToolbarItemViewModel model) {
        int image = model.viewStatus.obserImage.get();
        if (image == R.drawable.selector_face) {
            manager.queryFaceInfo();
        } else if (image == R.drawable.selector_figure_vehicle) {
            manager.queryHumanVehicle();
        } else if (image == R.drawable.selector_pid_lcd) {
            manager.queryPID();
        } else if (image == R.drawable.selector_sod) {
            manager.querySOD();
        } else if (image == R.drawable.selector_cc) {
            manager.queryCC();
        } else if (image == R.drawable.selector_heat_map) {
            manager.queryHeatMap();
        }
    }

    /**
     * Marks every row collapsed so the flags match the freshly bound rows after a toolbar switch.
     */
    private void resetList() {
        for (EditItemViewModel editItemViewModel : faceIntelligenceItemViewModelList) {
            editItemViewModel.setExpanded(false);
        }
    }

    /**
     * Stores the new flag on the manager first, then issues the save for the same feature; an
     * unlisted drawable id does nothing.
     */
    private void saveData(FaceIntelligenceToolbarItemViewModel model, boolean data) {
        int image = model.viewStatus.obserImage.get();
        if (image == R.drawable.selector_face) {
            manager.setFaceEnable(data);
            manager.saveFaceInfo();
        } else if (image == R.drawable.selector_figure_vehicle) {
            manager.setHumanVehicleEnable(data);
            manager.saveHumanVehicle();
        } else if (image == R.drawable.selector_pid_lcd) {
            manager.setPIDEnable(data);
            manager.savePID();
        } else if (image == R.drawable.selector_sod) {
            manager.setSODEnable(data);
            manager.saveSOD();
        } else if (image == R.drawable.selector_cc) {
            manager.setCCEnable(data);
            manager.saveCC();
        } else if (image == R.drawable.selector_heat_map) {
            manager.setHeatMapEnable(data);
            manager.saveHeatMap();
        }
    }

    /**
     * Expects the first row to be the entry's switch and reads the selected feature's flag from
     * the manager. When on, the switch rows are expanded; when off, the row is flagged expanded
     * and position 0 is collapsed.
     */
    private void updateData(FaceIntelligenceToolbarItemViewModel model) {
        int image = model.viewStatus.obserImage.get();
        boolean isEnable = false;
        // The list must hold at least one row here, since get(0) is not guarded.
        EditItemViewModel editItemViewModel = faceIntelligenceItemViewModelList.get(0);
        if (editItemViewModel instanceof SwitchType1ItemViewModel) {
            SwitchType1ItemViewModel switchType1ItemViewModel = (SwitchType1ItemViewModel) editItemViewModel;
            if (image == R.drawable.selector_face) {
                isEnable = manager.getFaceEnable();
                switchType1ItemViewModel.viewStatus.switchRighCheck.set(isEnable);
            } else if (image == R.drawable.selector_figure_vehicle) {
                isEnable = manager.getHumanVehicleEnable();
                switchType1ItemViewModel.viewStatus.switchRighCheck.set(isEnable);
            } else if (image == R.drawable.selector_pid_lcd) {
                isEnable = manager.getPIDEnable();
                switchType1ItemViewModel.viewStatus.switchRighCheck.set(isEnable);
            } else if (image == R.drawable.selector_cc) {
                isEnable = manager.getCCEnable();
                switchType1ItemViewModel.viewStatus.switchRighCheck.set(isEnable);
            } else if (image == R.drawable.selector_sod) {
                isEnable = manager.getSODEnable();
                switchType1ItemViewModel.viewStatus.switchRighCheck.set(isEnable);
            } else if (image == R.drawable.selector_heat_map) {
                isEnable = manager.getHeatMapEnable();
                switchType1ItemViewModel.viewStatus.switchRighCheck.set(isEnable);
            }
            // Expansion goes through expandList so that only switched-on rows that are not already
            // expanded gain children.
            if (isEnable) {
                expandList();
            } else {
                switchType1ItemViewModel.setExpanded(true);
                mItemAdapter.collapse(0);
            }
        }

    }

    /**
     * May be called before or after the manager exists, because the forwarder reads mLoadListener
     * on each call.
     */
    public void attachLoadInterface(LoadInterface loadInterface) {
        mLoadListener = loadInterface;
    }

    /**
     * Attaching rebuilds the toolbar, rows and manager for the view's channel.
     */
    public void attachToLiveVideoView(LiveVideoViewViewModel liveVideoViewViewModel) {
        this.videoViewModel = liveVideoViewViewModel;
        initData();
    }

    /**
     * True for any status other than "success", null included.
     */
    public boolean isSessionClose() {
        return !STATE_SUCCESS.equals(intelligenceUtil.status.get());
    }

    /**
     * Clearing the selection first makes any late reply skip updateData; the manager must exist,
     * so initData must have run. The posted event carries the value 1.
     */
    public void onClose(View view) {
        oldToolbarItemViewModel = null;
        manager.clear();
        stopHumanFaceParam();
        EventBus.getDefault().post(new FaceIntelligenceViewModelEvent(1));
    }

    /**
     * Out-of-range positions and re-selecting the current entry do nothing, so no duplicate query
     * is sent.
     */
    public void selectToolbarItem(int position) {
        if (position < 0 || position >= toolbarItemViewModelList.size()) {
            return;
        }

        FaceIntelligenceToolbarItemViewModel toolbarItemViewModel = toolbarItemViewModelList.get(position);
        if (oldToolbarItemViewModel == toolbarItemViewModel) return;

        if (oldToolbarItemViewModel != null) {
            oldToolbarItemViewModel.viewStatus.obserSelected.set(false);
        }
        toolbarItemViewModel.viewStatus.obserSelected.set(true);

        // The reply to this query goes through updateData using oldToolbarItemViewModel, which is
        // pointed at the new entry just below.
        queryData(toolbarItemViewModel);

        oldToolbarItemViewModel = toolbarItemViewModel;
        faceIntelligenceItemViewModelList.clear();
        faceIntelligenceItemViewModelList.addAll(toolbarItemViewModel.getDataList());
        // The new entry's rows are marked collapsed before the adapter redraws them.
        resetList();
        mItemAdapter.notifyDataSetChanged();


    }

    /**
     * Does nothing without a video view or channel; the channel is handed to the shared
     * FaceIntelligenceUtil with null as the second argument.
     */
    public void startHumanFaceParam() {
        if (videoViewModel != null) {
            RSChannel rsChannel = videoViewModel.getRsChannel();
            if (rsChannel == null) return;
            intelligenceUtil.startHumanFaceParam(rsChannel, null);
        }
    }

    /**
     * The pending task's callback is detached first so a later "success" status cannot open a
     * screen after the session has been stopped.
     */
    public void stopHumanFaceParam() {
        if (mIntentTask != null) {
            intelligenceUtil.status.removeOnPropertyChangedCallback(mIntentTask.getOnPropertyChangedCallback());
            mIntentTask = null;
        }
        intelligenceUtil.stopHumanFaceParam();

    }

    @Override
    public void videoViewSelected(LiveVideoViewViewModel videoViewModel) {
        this.videoViewModel = videoViewModel;
        initData();
    }

    /**
     * A static nested class, so a task holds only its own context and row, not the enclosing view
     * model.
     */
    public static class IntentTask {
        private final FaceIntelligenceItemViewModel faceIntelligenceItemViewModel;
        private final Context context;

        /**
         * A one-shot wait: on the first change that leaves the status at "success", it unregisters
         * itself and then opens the screen, so it fires once.
         */
        Observable.OnPropertyChangedCallback onPropertyChangedCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                FaceIntelligenceUtil intelligenceUtil = FaceIntelligenceUtil.INSTANCE;
                if (STATE_SUCCESS.equals(intelligenceUtil.status.get())) {
                    intelligenceUtil.status.removeOnPropertyChangedCallback(this);
                    startIntent();
                }
            }
        };

        public IntentTask(Context context, FaceIntelligenceItemViewModel faceIntelligenceItemViewModel) {
            this.context = context;
            this.faceIntelligenceItemViewModel = faceIntelligenceItemViewModel;
        }

        public Observable.OnPropertyChangedCallback getOnPropertyChangedCallback() {
            return onPropertyChangedCallback;
        }

        /**
         * When the session is not ready, a "connecting" toast is shown and the callback waits for
         * the status change; otherwise the screen opens at once.
         */
        private void intent2FacePart() {
            FaceIntelligenceUtil intelligenceUtil = FaceIntelligenceUtil.INSTANCE;
            if (!STATE_SUCCESS.equals(intelligenceUtil.status.get())) {
                ToastUtils.showShort(R.string.FACE_DATA_SESSION_CONNECTING);
                // wait for the session to connect, then open the page
                intelligenceUtil.status.addOnPropertyChangedCallback(getOnPropertyChangedCallback());
            } else {
                startIntent();
            }
        }

        /**
         * Needs a channel on FaceIntelligenceUtil and a row; the row's data type chooses the
         * target screen and its extras.
         */
        private void startIntent() {
            if (FaceIntelligenceUtil.INSTANCE.getRsChannel() == null) {
                return;
            }

            if (faceIntelligenceItemViewModel == null) return;
            Intent mIntent = new Intent();

            // Adding a face and searching by image both open the camera screen only after the
            // "agreePersonal" preference is true; until then the policy screen is opened, with the
            // same requestCode extra.
            if (R.string.FACE_TITLE_ADDNEWFACE == faceIntelligenceItemViewModel.getDataType()) {
                mIntent.putExtra("requestCode", 264);
                if (PreferenceUtils.getBoolean(context, "agreePersonal", false)) {
                    mIntent.setClass(context, FaceCameraActivity.class);
                } else {
                    mIntent.setClass(context, PersonalPolicyActivity.class);
                }
            } else {
                if (R.string.FACE_TITLE_SEARCHBYIMAGE == faceIntelligenceItemViewModel.getDataType()) {
                    mIntent.putExtra("requestCode", 265);
                    if (PreferenceUtils.getBoolean(context, "agreePersonal", false)) {
                        mIntent.setClass(context, FaceCameraActivity.class);
                    } else {
                        mIntent.setClass(context, PersonalPolicyActivity.class);
                    }
                } else {
                    if (R.string.FACE_TITLE_SEARCHBYNAME == faceIntelligenceItemViewModel.getDataType()) {
                        mIntent.setClass(context, SearchByNameActivity.class);
                    } else {
                        if (R.string.FACE_TITLE_EDITGROUP == faceIntelligenceItemViewModel.getDataType()) {
                            mIntent.setClass(context, FaceGroupsActivity.class);
                        } else {
                            // Numeric data types are compared as they stand and passed on as the
                            // requestCode extra, each with its own title; 1285 and 1286 share the
                            // search-all title.
                            if (1283 == faceIntelligenceItemViewModel.getDataType()) {
                                mIntent.setClass(context, FaceSearchSnapedFacesActivity.class);
                                mIntent.putExtra("requestCode", 1283);
                                mIntent.putExtra("mTitle", context.getString(R.string.FACE_TITLE_SEARCHFIGURE));
                            } else
                                if (1284 == faceIntelligenceItemViewModel.getDataType()) {
                                    mIntent.setClass(context, FaceSearchSnapedFacesActivity.class);
                                    mIntent.putExtra("requestCode", 1284);
                                    mIntent.putExtra("mTitle", context.getString(R.string.FACE_TITLE_SEARCHVEHICLE));
                                } else
                                    if (1285 == faceIntelligenceItemViewModel.getDataType()) {
                                        mIntent.setClass(context, FaceSearchSnapedFacesActivity.class);
                                        mIntent.putExtra("requestCode", 1285);
                                        mIntent.putExtra("mTitle", context.getString(R.string.FACE_TITLE_SEARCHALL));
                                    } else
                                        if (1286 == faceIntelligenceItemViewModel.getDataType()) {
                                            mIntent.setClass(context, FaceSearchSnapedFacesActivity.class);
                                            mIntent.putExtra("requestCode", 1286);
                                            mIntent.putExtra("mTitle", context.getString(R.string.FACE_TITLE_SEARCHALL));
                                        } else
                                            if (1288 == faceIntelligenceItemViewModel.getDataType()) {
                                                // Both statistics types open StatisticsActivity and
                                                // differ only in the requestCode extra.
                                                mIntent.putExtra("requestCode", 1288);
                                                mIntent.setClass(context, StatisticsActivity.class);
                                            } else
                                                if (1289 == faceIntelligenceItemViewModel.getDataType()) {
                                                    mIntent.putExtra("requestCode", 1289);
                                                    mIntent.setClass(context, StatisticsActivity.class);
                                                } else
                                                    if (1539 == faceIntelligenceItemViewModel.getDataType()) {
                                                        mIntent.setClass(context, FaceSearchSnapedFacesActivity.class);
                                                        mIntent.putExtra("requestCode", 1539);
                                                        mIntent.putExtra("mTitle", context.getString(R.string.FACE_TITLE_SEARCHFIGURE));
                                                    } else
                                                        if (1540 == faceIntelligenceItemViewModel.getDataType()) {
                                                            mIntent.setClass(context, FaceSearchSnapedFacesActivity.class);
                                                            mIntent.putExtra("requestCode", 1540);
                                                            mIntent.putExtra("mTitle", context.getString(R.string.FACE_TITLE_SEARCHVEHICLE));
                                                        } else
                                                            if (1541 == faceIntelligenceItemViewModel.getDataType() || 1538 == faceIntelligenceItemViewModel.getDataType() || 1537 == faceIntelligenceItemViewModel.getDataType()) {
                                                                mIntent.setClass(context, FaceSearchSnapedFacesActivity.class);
                                                                mIntent.putExtra("requestCode", faceIntelligenceItemViewModel.getDataType());
                                                                mIntent.putExtra("mTitle", context.getString(R.string.FACE_TITLE_SEARCHALL));
                                                            }
                        }
                    }
                }
            }
            // Started through ActivityUtils with the intent as built above.
            ActivityUtils.startActivity(mIntent);
        }
    }
}
