/*
 * Backs a push-notification subscription screen for one device: it loads the device's alarm push
 * settings into a three-level expandable tree, turns checkbox taps into per-channel flag updates
 * on an AlarmPushConfig backend, and writes the result back on save. The constructor builds the
 * adapter over itemList first and only then starts initData. initData picks the backend, fills
 * itemList in place and refreshes the adapter on the main thread. Taps reach childClickListener,
 * which flips the tapped row and cascades the new value to its children through the doOnLevelN and
 * updateXxxByLevelN methods, ending in calls on pushUtil. doSave either sends a PushSubscribeBean
 * built from the backend's JSON data or calls the backend's own subscribe, then shows a success or
 * failure toast.
 */
package com.dallatia.camviewplus.notification;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import alarm.push.JsonPushItemBuilder;
import alarm.push.PushResultParser;

import model.ApiRequest;
import model.ApiResponse;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.AlarmTypeSettingExpandableAdapter;
import com.dallatia.camviewplus.faceintelligence.base.BaseViewModel;
import com.dallatia.camviewplus.faceintelligence.base.callback.ViewCallback;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.gsonbean.AlarmTypeWithJsonPushBean;
import com.dallatia.camviewplus.notification.leveldata.Level0JsonPushItemViewModel;
import com.dallatia.camviewplus.notification.leveldata.Level1JsonPushItemViewModel;
import com.dallatia.camviewplus.notification.leveldata.Level2JsonPushItemViewModel;
import com.dallatia.camviewplus.notification.pushutil.AlarmPushConfig;
import com.dallatia.camviewplus.notification.pushutil.DevicePushAlarmSettings;
import com.dallatia.camviewplus.notification.pushutil.DevicePushSettings;
import com.dallatia.network.dallatia.bean.pushtype.PushSubscribeBean;
import com.dallatia.network.dallatia.bean.pushtype.query.NotificationBean;
import com.dallatia.network.dallatia.bean.pushtype.query.NotificationIntervalTimeRangeBean;
import com.dallatia.network.dallatia.function.PushSubscribeApi;

import io.reactivex.functions.Consumer;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The constructor sets device and the adapter once. pushUtil, parsedItems and the contents of
 * itemList are filled later by the background work in initData. Every update method and doSave
 * must therefore cope with pushUtil still being null, either because loading has not finished or
 * because the device uses the DallaTiaPush type.
 */
public class PushSubscriptionViewModel extends BaseViewModel {
    /**
     * Used to build the backends, to run the result parsers and to call PushSubscribeApi; it is
     * kept for the whole life of the view model.
     */
    private final Context context;
    /**
     * Looked up once by primary key in the constructor. Its push type, isNewApi() and
     * JSON-parameter support choose every later branch in initData and doSave.
     */
    private final RSDevice device;
    /**
     * Set by initData to a DevicePushSettings on new-API or JSON-capable devices, and to a
     * DevicePushAlarmSettings otherwise. On new-API devices doSave casts it to DevicePushSettings,
     * and that cast holds only because initData assigns that class on the same isNewApi() branch.
     */
    private AlarmPushConfig pushUtil;
    /**
     * This exact list instance is handed to the adapter in initExpandAdapter. initData therefore
     * refills it with clear and addAll, and the adapter sees the new rows. Assigning a new list to
     * this field would leave the adapter showing the old one.
     */
    public List<Level0JsonPushItemViewModel> itemList=new ArrayList<>();
    /**
     * Holds the most recent parser result. A null result is treated as no rows, so itemList ends
     * up empty rather than failing.
     */
    List<Level0JsonPushItemViewModel> parsedItems;
    /**
     * Created in initExpandAdapter, which the constructor runs before initData. The subscriber's
     * notifyDataSetChanged call therefore always finds the adapter set.
     */
    public AlarmTypeSettingExpandableAdapter adapter=null;
    /**
     * Receives the backend's PushSubscribeBean only after a successful new-API load. It is left
     * unset on the older-device paths and on a failed load.
     */
    private final MutableLiveData<PushSubscribeBean> PushSubscribeLiveData = new MutableLiveData<>();
    public final ObservableBoolean switchChecked = new ObservableBoolean(false);
    /**
     * Collects the user's notification-interval edits, which onSwitchChange and callers of
     * getNotificationBean write into. A new instance is made on every initData run. doSave merges
     * it into the outgoing data only when at least one of its two fields is non-null.
     */
    private NotificationBean notificationBean;

    /**
     * A single-method callback that carries only a success flag.
     */
    public interface ResultCallback {
        void isSuccess(boolean isSuccess);
    }

    /**
     * The order of the steps matters. The device must be loaded before the backend is chosen. The
     * adapter must exist over itemList before initData's subscriber calls notifyDataSetChanged.
     */
    public PushSubscriptionViewModel(Context context, long hostId, ViewCallback viewCallback) {
        super(viewCallback);
        this.context = context;
        device = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(hostId);
        // Java runs field initializers before the constructor body, so childClickListener is
        // already assigned when initExpandAdapter registers it here.
        initExpandAdapter();
        initData();
    }

    /**
     * Picks the push settings backend for the device, parses its alarm tree into itemList, then
     * refreshes the adapter and hides the progress dialog. When the push type equals DallaTiaPush,
     * the source emits the empty list, so the progress dialog is hidden all the same.
     */
    private void initData() {
        // The interval bean is reset before loading starts. The progress dialog is shown before
        // the asynchronous work, so it covers the whole load, and each outcome of the subscription
        // dismisses it.
        notificationBean=new NotificationBean();
        showProgressDialog();
        Observable.create((ObservableOnSubscribe<List<Level0JsonPushItemViewModel>>) emitter -> {
            // Every branch below sets pushUtil. It stays null only for DallaTiaPush devices, and
            // the null checks in the update methods and in doSave cover that case.
            if (device.getModel().getPushType() != RSDefine.RSPushType.DallaTiaPush.getValue()) {
                // On new-API devices nothing is emitted until the backend reports through
                // setApiCallBack. The tree is parsed only after that callback arrives with
                // success, so parsing sees the data the backend has just loaded.
                if (device.isNewApi()) {
                    DevicePushSettings pushSettings = new DevicePushSettings(context, device);
                    pushUtil = pushSettings;
                    pushSettings.setApiCallBack(isSuccess -> {
                        if (isSuccess) {
                            // Parses through pushUtil, which at this point is the same
                            // DevicePushSettings instance that has just reported success.
                            parsedItems = JsonPushItemBuilder.parseJsonPushDataResult(context, device, pushUtil);

                            // The list is cleared and refilled rather than replaced, which keeps
                            // the adapter bound to it. A null parse result leaves the list empty.
                            itemList.clear();
                            if (parsedItems != null) {
                                itemList.addAll(parsedItems);
                            }
                            // Republishes the backend's own subscription bean on this view model's
                            // LiveData, so observers of getPushSubscribeBean receive the data the
                            // device returned.
                            PushSubscribeLiveData.setValue(pushUtil.getPushSubscribeBean().getValue());
                            emitter.onNext(itemList);
                        } else {
                            // A failed load goes to the error consumer. That consumer only
                            // dismisses the dialog, so itemList keeps whatever it held before,
                            // which is the empty list on the first load.
                            emitter.onError(new Throwable("fail"));
                        }
                    });
                } else {
                    // On older devices the parse runs right here on the IO thread. JSON-capable
                    // devices reuse the JSON builder with a DevicePushSettings backend. All other
                    // devices use PushResultParser with a DevicePushAlarmSettings backend.
                    if (device.checkIsSupportPushJsonParameter()) {
                        DevicePushSettings pushSettings = new DevicePushSettings(context, device);
                        pushUtil = pushSettings;
                        parsedItems = JsonPushItemBuilder.parseJsonPushDataResult(context, device, pushSettings);
                    } else {
                        DevicePushAlarmSettings alarmSettings = new DevicePushAlarmSettings(device);
                        pushUtil = alarmSettings;
                        parsedItems = PushResultParser.parseResult(context, device, alarmSettings);
                    }
                    itemList.clear();
                    if (parsedItems != null) {
                        itemList.addAll(parsedItems);
                    }
                    emitter.onNext(itemList);
                }
            } else {
                emitter.onNext(itemList);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(level0JsonPushItemViewModels -> {
                    // Runs on the main thread because of observeOn, which RecyclerView adapters
                    // need. The emitted value is itemList itself, which the adapter already holds,
                    // so only a refresh is needed and the argument goes unused.
                    adapter.notifyDataSetChanged();
                    dismissProgressDialog();
                }, throwable -> {
                    // On failure no refresh happens, and the dialog is dismissed so the screen
                    // does not stay blocked.
                    dismissProgressDialog();
                });
    }

    private void initExpandAdapter() {
        // The three layouts are given in level order 0, 1 and 2, matching the three item
        // view-model types. itemList is passed by reference, so later in-place changes show after
        // a notify.
        adapter = new AlarmTypeSettingExpandableAdapter<Level0JsonPushItemViewModel,Level1JsonPushItemViewModel,Level2JsonPushItemViewModel>(R.layout.layout_jsonpush_level_0,R.layout.layout_jsonpush_level_1,R.layout.layout_jsonpush_level_2,itemList);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Taps on row children arrive at childClickListener, which tells them apart only by the id
        // of the view that was tapped.
        adapter.setOnItemChildClickListener(childClickListener);
    }


    /**
     * Handles the row taps. Parent rows toggle expand and collapse, and checkbox rows flip their
     * own selection, cascade the new value downward and push it to the backend, then refresh their
     * ancestors' state.
     */
    public BaseQuickAdapter.OnItemChildClickListener childClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // The adapter shows a flattened tree, so the item at position can be a level-0,
            // level-1 or level-2 row. The instanceof checks below pick the right branch.
            Object data = adapter.getItem(position);
            switch (view.getId()) {
                case R.id.cl_level0_parent:
                    if (data instanceof Level0JsonPushItemViewModel) {
                        boolean isExpand = ((Level0JsonPushItemViewModel) data).isExpanded();
                        // A position of -1 is RecyclerView.NO_POSITION, used for rows that are no
                        // longer bound. Expanding or collapsing at that index is skipped.
                        if (position != -1) {
                            if (isExpand) {
                                // In BaseQuickAdapter the second argument is the animate flag, so
                                // collapsing here happens without animation while expanding below
                                // is animated.
                                PushSubscriptionViewModel.this.adapter.collapse(position, false);
                            } else {
                                PushSubscriptionViewModel.this.adapter.expand(position, true);
                            }
                        }
                    }
                    break;
                case R.id.cl_level1_parent:
                    if (data instanceof Level1JsonPushItemViewModel) {
                        boolean isExpand = ((Level1JsonPushItemViewModel) data).isExpanded();
                        if (position != -1) {
                            if (isExpand) {
                                PushSubscriptionViewModel.this.adapter.collapse(position, false);
                            } else {
                                PushSubscriptionViewModel.this.adapter.expand(position, true);
                            }
                        }
                    }
                    break;
                case R.id.cb_level0_check:
                    if (data instanceof Level0JsonPushItemViewModel) {
                        Level0JsonPushItemViewModel level0Item = (Level0JsonPushItemViewModel) data;
                        if (level0Item != null) {
                            // The flag is flipped before the cascade because doOnLevel0Checkbox
                            // and every method after it read the new value from obserSelected.
                            level0Item.obserSelected.set(!level0Item.obserSelected.get());
                            doOnLevel0Checkbox(level0Item);
                        }
                    }
                    break;
                case R.id.cb_level1_check:
                    if (data instanceof Level1JsonPushItemViewModel) {
                        Level1JsonPushItemViewModel level1Item = (Level1JsonPushItemViewModel) data;
                        level1Item.obserSelected.set(!level1Item.obserSelected.get());
                        // Finds the level-0 row that owns this row in the flattened list. A result
                        // of -1, meaning not found, fails the bounds check, and then nothing
                        // beyond the row's own flip happens.
                        int parentPosition = PushSubscriptionViewModel.this.adapter.getParentPosition(level1Item);
                        if (parentPosition >= 0 && parentPosition < adapter.getItemCount()) {
                            Object parentObj = adapter.getItem(parentPosition);
                            if (parentObj instanceof Level0JsonPushItemViewModel) {
                                Level0JsonPushItemViewModel parent = (Level0JsonPushItemViewModel) parentObj;
                                // This is the row's index among its parent's sub-items.
                                // doOnLevel1Checkbox receives it, but the backend calls made from
                                // there use item.getPosition() instead.
                                int parentGroupId = parent.getSubItemPosition(level1Item);
                                doOnLevel1Checkbox(level1Item, parentGroupId);
                                // After the child's change has been sent, the parent is asked to
                                // update its own selection so that its checkbox matches the
                                // changed child.
                                parent.updateObserSelected();
                            }
                        }
                    }
                    break;
                case R.id.cb_level2_check:
                    if (data instanceof Level2JsonPushItemViewModel) {
                        Level2JsonPushItemViewModel level2Item = (Level2JsonPushItemViewModel) data;
                        level2Item.obserSelected.set(!level2Item.obserSelected.get());
                        // A level-2 tap climbs two levels, first to the level-1 row and then to
                        // the level-0 row, to find both indices that the face and LPR group flags
                        // need.
                        int l2parentPosition = PushSubscriptionViewModel.this.adapter.getParentPosition(level2Item);
                        if (l2parentPosition >= 0 && l2parentPosition < adapter.getItemCount()) {
                            Object l2parentObj = adapter.getItem(l2parentPosition);
                            if (l2parentObj instanceof Level1JsonPushItemViewModel) {
                                Level1JsonPushItemViewModel parent = (Level1JsonPushItemViewModel) l2parentObj;
                                if (parent != null) {
                                    int l1parentPosition = PushSubscriptionViewModel.this.adapter.getParentPosition(parent);
                                    // This position is not range-checked. BaseQuickAdapter.getItem
                                    // returns null when the position is out of range, and the
                                    // instanceof check then rejects it.
                                    Object l1parentObj = PushSubscriptionViewModel.this.adapter.getItem(l1parentPosition);
                                    if (l1parentObj instanceof Level0JsonPushItemViewModel) {
                                        Level0JsonPushItemViewModel l1parent = (Level0JsonPushItemViewModel) l1parentObj;
                                        // The group index is the level-1 row's place under its
                                        // level-0 parent, and the bit index is the level-2 row's
                                        // place under its level-1 parent. For example, the second
                                        // member of the third face group becomes
                                        // updateFacePushGrpChnFlags(2, selected, 1).
                                        int l1parentGroupId = l1parent.getSubItemPosition(parent);
                                        int l2parentGroupId = parent.getSubItemPosition(level2Item);
                                        doOnLevel2Checkbox(level2Item, l1parentGroupId, l2parentGroupId);
                                        // The ancestors are refreshed from the bottom up, so the
                                        // level-1 row is updated before the level-0 row, which
                                        // depends on it.
                                        parent.updateObserSelected();
                                        l1parent.updateObserSelected();
                                    }
                                }
                            }
                        }
                    }
                    break;

            }
        }
    };


    /**
     * With no backend this returns before any child is touched, so only the tapped level-0
     * checkbox changes. Level-1 and level-2 taps behave differently: their cascades still set the
     * child checkboxes and stop only at each pushUtil check.
     */
    private void doOnLevel0Checkbox(Level0JsonPushItemViewModel item) {
        if(pushUtil==null){
            return;
        }
        if (item == null) {
            return;
        }
        // The request type is the string resource id of the row's alarm kind. Kinds without their
        // own method go to updateAlarmByLevel0 with that same id, and updateAlarmByLevel1 then
        // uses the id to pick the flag setter.
        switch (item.getRequestType()) {
            case R.string.NOTIFICATIONS_PUSH_HDD:
                updateAlarmEnableByLevel0(item);
                break;
            case R.string.NOTIFICATIONS_PUSH_PERSON:
                updatePersonAlarmByLevel0(item);
                break;
            case R.string.NOTIFICATIONS_PUSH_MOTION:
                updateMotionAlarmByLevel0(item);
                break;
            case R.string.NOTIFICATIONS_PUSH_FACE:
                updateFacePushByLevel0(item);
                break;
            case R.string.NOTIFICATIONS_PUSH_LOWPOWER:
                updateLowPowerAlarmByLevel0(item);
                break;
            case R.string.NOTIFICATIONS_PUSH_VIDEO_LOSS:
                updateVideoLossAlarmByLevel0(item);
                break;
            case R.string.MSG_PUSH_HUMANVEHICLE_VV_TITLE:
                updateHumanVehicleAlarmByLevel0(item);
                break;
            case R.string.NOTIFICATIONS_PUSH_INTELLECT:
                updateSmartAlarmByLevel0(item);
                break;
            case R.string.IDS_AI_LPR:
                updateLprPushByLevel0(item);
                break;
            case R.string.NOTIFICATIONS_PUSH_PIR:
                updatePirAlarmByLevel0(item);
                break;
            case R.string.NOTIFICATIONS_PUSH_IO:
                updateIOAlarmByLevel0(item);
                break;
            // From here on, each case passes its own id through as the type. Each id must also
            // appear in updateAlarmByLevel1's switch, or the children's checkboxes change and
            // nothing is recorded.
            case R.string.IDS_INTRUSION:
                updateAlarmByLevel0(item, R.string.IDS_INTRUSION);
                break;
            case R.string.IDS_REGIONENTRANCE:
                updateAlarmByLevel0(item, R.string.IDS_REGIONENTRANCE);
                break;
            case R.string.IDS_REGIONEXITING:
                updateAlarmByLevel0(item, R.string.IDS_REGIONEXITING);
                break;
            case R.string.NOTIFICATIONS_PUSH_PID:
                updateAlarmByLevel0(item, R.string.NOTIFICATIONS_PUSH_PID);
                break;
            case R.string.NOTIFICATIONS_PUSH_SOD:
                updateAlarmByLevel0(item, R.string.NOTIFICATIONS_PUSH_SOD);
                break;
            case R.string.NOTIFICATIONS_PUSH_LCD:
                updateAlarmByLevel0(item, R.string.NOTIFICATIONS_PUSH_LCD);
                break;
            case R.string.NOTIFICATIONS_PUSH_FACE_DETECTION:
                updateAlarmByLevel0(item, R.string.NOTIFICATIONS_PUSH_FACE_DETECTION);
                break;
            case R.string.NOTIFICATIONS_PUSH_HUMANTYPE:
                updateAlarmByLevel0(item, R.string.NOTIFICATIONS_PUSH_HUMANTYPE);
                break;
            case R.string.NOTIFICATIONS_PUSH_VEHICLETYPE:
                updateAlarmByLevel0(item, R.string.NOTIFICATIONS_PUSH_VEHICLETYPE);
                break;
            case R.string.NOTIFICATIONS_PUSH_HUMANVEHICLE_AI:
                updateAlarmByLevel0(item, R.string.NOTIFICATIONS_PUSH_HUMANVEHICLE_AI);
                break;
            case R.string.NOTIFICATIONS_PUSH_VT:
                updateAlarmByLevel0(item, R.string.NOTIFICATIONS_PUSH_VT);
                break;
            case R.string.NOTIFICATIONS_PUSH_CC:
                updateAlarmByLevel0(item, R.string.NOTIFICATIONS_PUSH_CC);
                break;
            case R.string.NOTIFICATIONS_PUSH_AD:
                updateAlarmByLevel0(item, R.string.NOTIFICATIONS_PUSH_AD);
                break;
            case R.string.NOTIFICATIONS_PUSH_QD:
                updateAlarmByLevel0(item, R.string.NOTIFICATIONS_PUSH_QD);
                break;
            case R.string.NOTIFICATIONS_PUSH_CD:
                updateAlarmByLevel0(item, R.string.NOTIFICATIONS_PUSH_CD);
                break;
            case R.string.NOTIFICATIONS_PUSH_LPD:
                updateAlarmByLevel0(item, R.string.NOTIFICATIONS_PUSH_LPD);
                break;
            case R.string.NOTIFICATIONS_PUSH_RSD:
                updateAlarmByLevel0(item, R.string.NOTIFICATIONS_PUSH_RSD);
                break;
            case R.string.IDS_TEMPERATURE_DETECTION:
                updateAlarmByLevel0(item, R.string.IDS_TEMPERATURE_DETECTION);
                break;
            case R.string.IDS_FIRE_DETECTION:
                updateAlarmByLevel0(item, R.string.IDS_FIRE_DETECTION);
                break;
            case R.string.NOTIFICATIONS_PUSH_SD:
                updateAlarmByLevel0(item, R.string.NOTIFICATIONS_PUSH_SD);
                break;
            // An unknown type has already had its checkbox flipped by the click handler, but its
            // children and the backend stay unchanged.
            default:
                break;
        }
    }

    /**
     * A level-1 request type is either one of the small alarm-enable codes 0 or 2 to 5, or a
     * string resource id. App resource ids are large package-prefixed values, so the two sets of
     * values do not collide in this switch.
     */
    private void doOnLevel1Checkbox(Level1JsonPushItemViewModel item, int parentGroupId) {
        if (item == null) {
            return;
        }
        switch (item.getRequestType()) {
            // The alarm-enable rows carry a type code rather than a channel, so only the code and
            // the new value are sent, with no position.
            case 0:
                updateAlarmEnableByLevel1(0, item.obserSelected.get());
                break;
            case 2:
                updateAlarmEnableByLevel1(2, item.obserSelected.get());
                break;
            case 3:
                updateAlarmEnableByLevel1(3, item.obserSelected.get());
                break;
            case 4:
                updateAlarmEnableByLevel1(4, item.obserSelected.get());
                break;
            case 5:
                updateAlarmEnableByLevel1(5, item.obserSelected.get());
                break;
            // Channel rows send their own getPosition() as the channel index, together with the
            // newly flipped value.
            case R.string.MSG_PUSH_HUMANVEHICLE_VV_TITLE:
                updateHumanVehicleAlarmByLevel1(item.obserSelected.get(), item.getPosition());
                break;
            case R.string.NOTIFICATIONS_PUSH_INTELLECT:
                updateSmartAlarmByLevel1(item.obserSelected.get(), item.getPosition());
                break;
            case R.string.IDS_AI_LPR:
                // LPR and face level-1 rows are groups. They do not set a single flag; they
                // cascade to every member row, using item.getPosition() as the group id.
                updateLprPushByLevel1(item, item.getPosition(), item.obserSelected.get());
                break;
            case R.string.NOTIFICATIONS_PUSH_PIR:
                updatePirAlarmByLevel1(item.obserSelected.get(), item.getPosition());
                break;
            case R.string.IDS_INTRUSION:
                updateAlarmByLevel1(item.obserSelected.get(), item.getPosition(), R.string.IDS_INTRUSION);
                break;
            case R.string.IDS_REGIONENTRANCE:
                updateAlarmByLevel1(item.obserSelected.get(), item.getPosition(), R.string.IDS_REGIONENTRANCE);
                break;
            case R.string.IDS_REGIONEXITING:
                updateAlarmByLevel1(item.obserSelected.get(), item.getPosition(), R.string.IDS_REGIONEXITING);
                break;
            case R.string.NOTIFICATIONS_PUSH_PID:
                updateAlarmByLevel1(item.obserSelected.get(), item.getPosition(), R.string.NOTIFICATIONS_PUSH_PID);
                break;
            case R.string.NOTIFICATIONS_PUSH_SOD:
                updateAlarmByLevel1(item.obserSelected.get(), item.getPosition(), R.string.NOTIFICATIONS_PUSH_SOD);
                break;
            case R.string.NOTIFICATIONS_PUSH_LCD:
                updateAlarmByLevel1(item.obserSelected.get(), item.getPosition(), R.string.NOTIFICATIONS_PUSH_LCD);
                break;
            case R.string.NOTIFICATIONS_PUSH_FACE_DETECTION:
                updateAlarmByLevel1(item.obserSelected.get(), item.getPosition(), R.string.NOTIFICATIONS_PUSH_FACE_DETECTION);
                break;
            case R.string.NOTIFICATIONS_PUSH_HUMANTYPE:
                updateAlarmByLevel1(item.obserSelected.get(), item.getPosition(), R.string.NOTIFICATIONS_PUSH_HUMANTYPE);
                break;
            case R.string.NOTIFICATIONS_PUSH_VEHICLETYPE:
                updateAlarmByLevel1(item.obserSelected.get(), item.getPosition(), R.string.NOTIFICATIONS_PUSH_VEHICLETYPE);
                break;
            case R.string.NOTIFICATIONS_PUSH_HUMANVEHICLE_AI:
                updateAlarmByLevel1(item.obserSelected.get(), item.getPosition(), R.string.NOTIFICATIONS_PUSH_HUMANVEHICLE_AI);
                break;
            case R.string.NOTIFICATIONS_PUSH_VT:
                updateAlarmByLevel1(item.obserSelected.get(), item.getPosition(), R.string.NOTIFICATIONS_PUSH_VT);
                break;
            case R.string.NOTIFICATIONS_PUSH_CC:
                updateAlarmByLevel1(item.obserSelected.get(), item.getPosition(), R.string.NOTIFICATIONS_PUSH_CC);
                break;
            case R.string.NOTIFICATIONS_PUSH_AD:
                updateAlarmByLevel1(item.obserSelected.get(), item.getPosition(), R.string.NOTIFICATIONS_PUSH_AD);
                break;
            case R.string.NOTIFICATIONS_PUSH_QD:
                updateAlarmByLevel1(item.obserSelected.get(), item.getPosition(), R.string.NOTIFICATIONS_PUSH_QD);
                break;
            case R.string.NOTIFICATIONS_PUSH_CD:
                updateAlarmByLevel1(item.obserSelected.get(), item.getPosition(), R.string.NOTIFICATIONS_PUSH_CD);
                break;
            case R.string.NOTIFICATIONS_PUSH_LPD:
                updateAlarmByLevel1(item.obserSelected.get(), item.getPosition(), R.string.NOTIFICATIONS_PUSH_LPD);
                break;
            case R.string.NOTIFICATIONS_PUSH_RSD:
                updateAlarmByLevel1(item.obserSelected.get(), item.getPosition(), R.string.NOTIFICATIONS_PUSH_RSD);
                break;
            case R.string.IDS_TEMPERATURE_DETECTION:
                updateAlarmByLevel1(item.obserSelected.get(), item.getPosition(), R.string.IDS_TEMPERATURE_DETECTION);
                break;
            case R.string.IDS_FIRE_DETECTION:
                updateAlarmByLevel1(item.obserSelected.get(), item.getPosition(), R.string.IDS_FIRE_DETECTION);
                break;
            case R.string.NOTIFICATIONS_PUSH_SD:
                updateAlarmByLevel1(item.obserSelected.get(), item.getPosition(), R.string.NOTIFICATIONS_PUSH_SD);
                break;
            case R.string.NOTIFICATIONS_PUSH_FACE:
                updateFacePushByLevel1(item, item.getPosition(), item.obserSelected.get());
                break;
            case R.string.NOTIFICATIONS_PUSH_IO:
                updateIOAlarmByLevel1(item.obserSelected.get(), item.getPosition());
                break;
            case R.string.NOTIFICATIONS_PUSH_LOWPOWER:
                updateLowPowerAlarmByLevel1(item.obserSelected.get(), item.getPosition());
                break;
            case R.string.NOTIFICATIONS_PUSH_MOTION:
                updateMotionAlarmByLevel1(item.obserSelected.get(), item.getPosition());
                break;
            case R.string.NOTIFICATIONS_PUSH_PERSON:
                updatePersonAlarmByLevel1(item.obserSelected.get(), item.getPosition());
                break;
            case R.string.NOTIFICATIONS_PUSH_VIDEO_LOSS:
                updateVideoLossAlarmByLevel1(item.obserSelected.get(), item.getPosition());
                break;
            default:
                break;
        }


    }

    /**
     * Only face and LPR rows have a third level, so a level-2 row of any other type is ignored
     * here.
     */
    private void doOnLevel2Checkbox(Level2JsonPushItemViewModel item, int parentGroupId, int level2Id) {
        if (item == null) {
            return;
        }
        if (item.getRequestType() == R.string.NOTIFICATIONS_PUSH_FACE) {
            // The first index selects the group and the second selects the member bit inside it.
            // Both come from the tree positions that the click handler computed.
            updateFacePushByLevel2(parentGroupId, item.obserSelected.get(), level2Id);
        } else if (item.getRequestType() == R.string.IDS_AI_LPR) {
            updateLprPushByLevel2(parentGroupId, item.obserSelected.get(), level2Id);
        }
    }

    /**
     * Applies a tap on the level-0 alarm-enable row. Every non-null child takes the parent's
     * value, but only the children whose codes pass the check below are written to the backend.
     */
    private void updateAlarmEnableByLevel0(Level0JsonPushItemViewModel parentProxy) {
        if (parentProxy == null) {
            return;
        }
        List<Level1JsonPushItemViewModel> subItems = parentProxy.getSubItems();
        if (subItems == null) {
            return;
        }
        for (int i = 0; i < subItems.size(); i++) {
            Level1JsonPushItemViewModel item = subItems.get(i);
            if (item != null) {
                item.obserSelected.set(parentProxy.obserSelected.get());
                // For example, children with codes 0, 1 and 3 all get their checkboxes set, but
                // only codes 0 and 3 reach updateAlarmEnableByLevel1. The child with code 1
                // changes only on screen.
                int requestType = item.getRequestType();
                // only request types 0 and 2..5 are alarm enable types
                if (requestType == 0 || (requestType >= 2 && requestType <= 5)) {
                    updateAlarmEnableByLevel1(requestType, item.obserSelected.get());
                }
            }
        }
    }

    /**
     * This method and the other ByLevel0 cascades below follow one pattern. Each non-null child is
     * set to the parent's value, and then that child's value is sent with the child's
     * getPosition() as the channel index. A null parent or a null sub-item list ends the method
     * with no change.
     */
    private void updatePirAlarmByLevel0(Level0JsonPushItemViewModel parentProxy) {
        if (parentProxy == null) {
            return;
        }
        List<Level1JsonPushItemViewModel> subItems = parentProxy.getSubItems();
        if (subItems == null) {
            return;
        }
        for (int i = 0; i < subItems.size(); i++) {
            Level1JsonPushItemViewModel item = subItems.get(i);
            if (item != null) {
                item.obserSelected.set(parentProxy.obserSelected.get());
                updatePirAlarmByLevel1(item.obserSelected.get(), item.getPosition());
            }
        }
    }

    /**
     * The type argument is the level-0 row's string id. It is passed unchanged to each child's
     * updateAlarmByLevel1 call, which picks the flag setter from it.
     */
    private void updateAlarmByLevel0(Level0JsonPushItemViewModel parentProxy, int type) {
        if (parentProxy == null) {
            return;
        }
        List<Level1JsonPushItemViewModel> subItems = parentProxy.getSubItems();
        if (subItems == null) {
            return;
        }
        for (int i = 0; i < subItems.size(); i++) {
            Level1JsonPushItemViewModel item = subItems.get(i);
            if (item != null) {
                item.obserSelected.set(parentProxy.obserSelected.get());
                updateAlarmByLevel1(item.obserSelected.get(), item.getPosition(), type);
            }
        }
    }

    private void updateIOAlarmByLevel0(Level0JsonPushItemViewModel parentProxy) {
        if (parentProxy == null) {
            return;
        }
        List<Level1JsonPushItemViewModel> subItems = parentProxy.getSubItems();
        if (subItems == null) {
            return;
        }
        for (int i = 0; i < subItems.size(); i++) {
            Level1JsonPushItemViewModel item = subItems.get(i);
            if (item != null) {
                item.obserSelected.set(parentProxy.obserSelected.get());
                updateIOAlarmByLevel1(item.obserSelected.get(), item.getPosition());
            }
        }
    }

    private void updateFacePushByLevel0(Level0JsonPushItemViewModel parentProxy) {
        if (parentProxy == null) {
            return;
        }
        List<Level1JsonPushItemViewModel> subItems = parentProxy.getSubItems();
        if (subItems == null) {
            return;
        }
        for (int i = 0; i < subItems.size(); i++) {
            Level1JsonPushItemViewModel item = subItems.get(i);
            if (item != null) {
                item.obserSelected.set(parentProxy.obserSelected.get());
                // The parent's value is passed directly; it equals the child's value, which was
                // set just above. The child's getPosition() is used as the group id for the member
                // cascade.
                updateFacePushByLevel1(item, item.getPosition(), parentProxy.obserSelected.get());
            }
        }
    }

    private void updateLprPushByLevel0(Level0JsonPushItemViewModel parentProxy) {
        if (parentProxy == null) {
            return;
        }
        List<Level1JsonPushItemViewModel> subItems = parentProxy.getSubItems();
        if (subItems == null) {
            return;
        }
        for (int i = 0; i < subItems.size(); i++) {
            Level1JsonPushItemViewModel item = subItems.get(i);
            if (item != null) {
                item.obserSelected.set(parentProxy.obserSelected.get());
                // Cascades one more level, so toggling the level-0 LPR row sets every LPR group
                // and every member inside it.
                updateLprPushByLevel1(item, item.getPosition(), parentProxy.obserSelected.get());
            }
        }
    }

    private void updateLowPowerAlarmByLevel0(Level0JsonPushItemViewModel parentProxy) {
        // With no backend this returns before the children are touched, so their checkboxes keep
        // their previous state.
        if(pushUtil==null){
            return;
        }
        if (parentProxy == null) {
            return;
        }
        List<Level1JsonPushItemViewModel> subItems = parentProxy.getSubItems();
        if (subItems == null) {
            return;
        }
        for (int i = 0; i < subItems.size(); i++) {
            Level1JsonPushItemViewModel item = subItems.get(i);
            if (item != null) {
                item.obserSelected.set(parentProxy.obserSelected.get());
                updateLowPowerAlarmByLevel1(item.obserSelected.get(), item.getPosition());
            }
        }
    }

    private void updateVideoLossAlarmByLevel0(Level0JsonPushItemViewModel parentProxy) {
        if (parentProxy == null) {
            return;
        }
        List<Level1JsonPushItemViewModel> subItems = parentProxy.getSubItems();
        if (subItems == null) {
            return;
        }
        for (int i = 0; i < subItems.size(); i++) {
            Level1JsonPushItemViewModel item = subItems.get(i);
            if (item != null) {
                item.obserSelected.set(parentProxy.obserSelected.get());
                updateVideoLossAlarmByLevel1(item.obserSelected.get(), item.getPosition());
            }
        }
    }

    private void updateHumanVehicleAlarmByLevel0(Level0JsonPushItemViewModel parentProxy) {
        if (parentProxy == null) {
            return;
        }
        List<Level1JsonPushItemViewModel> subItems = parentProxy.getSubItems();
        if (subItems == null) {
            return;
        }
        for (int i = 0; i < subItems.size(); i++) {
            Level1JsonPushItemViewModel item = subItems.get(i);
            if (item != null) {
                item.obserSelected.set(parentProxy.obserSelected.get());
                updateHumanVehicleAlarmByLevel1(item.obserSelected.get(), item.getPosition());
            }
        }
    }

    private void updateSmartAlarmByLevel0(Level0JsonPushItemViewModel parentProxy) {
        if (parentProxy == null) {
            return;
        }
        List<Level1JsonPushItemViewModel> subItems = parentProxy.getSubItems();
        if (subItems == null) {
            return;
        }
        for (int i = 0; i < subItems.size(); i++) {
            Level1JsonPushItemViewModel item = subItems.get(i);
            if (item != null) {
                item.obserSelected.set(parentProxy.obserSelected.get());
                updateSmartAlarmByLevel1(item.obserSelected.get(), item.getPosition());
            }
        }
    }

    private void updateMotionAlarmByLevel0(Level0JsonPushItemViewModel parentProxy) {
        if (parentProxy == null) {
            return;
        }
        List<Level1JsonPushItemViewModel> subItems = parentProxy.getSubItems();
        if (subItems == null) {
            return;
        }
        for (int i = 0; i < subItems.size(); i++) {
            Level1JsonPushItemViewModel item = subItems.get(i);
            if (item != null) {
                item.obserSelected.set(parentProxy.obserSelected.get());
                updateMotionAlarmByLevel1(item.obserSelected.get(), item.getPosition());
            }
        }
    }

    private void updatePersonAlarmByLevel0(Level0JsonPushItemViewModel parentProxy) {
        if (parentProxy == null) {
            return;
        }
        List<Level1JsonPushItemViewModel> subItems = parentProxy.getSubItems();
        if (subItems == null) {
            return;
        }
        for (int i = 0; i < subItems.size(); i++) {
            Level1JsonPushItemViewModel item = subItems.get(i);
            if (item != null) {
                item.obserSelected.set(parentProxy.obserSelected.get());
                updatePersonAlarmByLevel1(item.obserSelected.get(), item.getPosition());
            }
        }
    }

    /**
     * Writes one alarm-enable code rather than a channel flag. The null check keeps toggles
     * harmless while pushUtil is unset, either during loading or on DallaTiaPush devices.
     */
    private void updateAlarmEnableByLevel1(int type, boolean isEnable) {
        if(pushUtil==null){
            return;
        }
        pushUtil.updateAlarmEnable(type, isEnable);
    }

    /**
     * This method and the wrappers that follow each forward a single channel flag change, keyed by
     * the row's position, to the matching backend setter. Each returns quietly when no backend has
     * been chosen.
     */
    private void updateMotionAlarmByLevel1(boolean isEnable, int position) {
        if(pushUtil==null){
            return;
        }
        pushUtil.updateMotionAlarmChnFlags(isEnable, position);
    }

    private void updatePersonAlarmByLevel1(boolean isEnable, int position) {
        if(pushUtil==null){
            return;
        }
        pushUtil.updatePersonAlarmChnFlags(isEnable, position);
    }

    private void updateHumanVehicleAlarmByLevel1(boolean isEnable, int position) {
        if(pushUtil==null){
            return;
        }
        pushUtil.updateHumanVehicleAlarmChnFlags(isEnable, position);
    }

    private void updatePirAlarmByLevel1(boolean isEnable, int position) {
        if(pushUtil==null){
            return;
        }
        pushUtil.updatePirAlarmChnFlags(isEnable, position);
    }

    private void updateIOAlarmByLevel1(boolean isEnable, int position) {
        if(pushUtil==null){
            return;
        }
        pushUtil.updateIOAlarmChnFlags(isEnable, position);
    }

    private void updateLowPowerAlarmByLevel1(boolean isEnable, int position) {
        if(pushUtil==null){
            return;
        }
        pushUtil.updateLowPowerAlarmChnFlags(isEnable, position);
    }

    private void updateVideoLossAlarmByLevel1(boolean isEnable, int position) {
        if(pushUtil==null){
            return;
        }
        pushUtil.updateVideoLossAlarmChnFlags(isEnable, position);
    }

    /**
     * Sets every member of one face group to isEnable. Each member's own getPosition() is used as
     * its bit index, whereas a direct level-2 tap uses the member's index within the group.
     */
    private void updateFacePushByLevel1(Level1JsonPushItemViewModel parentProxy, int groupId, boolean isEnable) {
        if (parentProxy == null) {
            return;
        }
        List<Level2JsonPushItemViewModel> subItems = parentProxy.getSubItems();
        if (subItems == null) {
            return;
        }
        for (int i = 0; i < subItems.size(); i++) {
            Level2JsonPushItemViewModel item = subItems.get(i);
            if (item != null) {
                item.obserSelected.set(isEnable);
                updateFacePushByLevel2(groupId, item.obserSelected.get(), item.getPosition());
            }
        }
    }

    /**
     * The LPR counterpart of the face group cascade, with the same choice of group id and bit
     * index.
     */
    private void updateLprPushByLevel1(Level1JsonPushItemViewModel parentProxy, int groupId, boolean isEnable) {
        if (parentProxy == null) {
            return;
        }
        List<Level2JsonPushItemViewModel> subItems = parentProxy.getSubItems();
        if (subItems == null) {
            return;
        }
        for (int i = 0; i < subItems.size(); i++) {
            Level2JsonPushItemViewModel item = subItems.get(i);
            if (item != null) {
                item.obserSelected.set(isEnable);
                updateLprPushByLevel2(groupId, item.obserSelected.get(), item.getPosition());
            }
        }
    }

    /**
     * The group id selects which group's channel flags change, and bitId selects the flag within
     * that group.
     */
    private void updateFacePushByLevel2(int groupId, boolean isSelected, int bitId) {
        if(pushUtil==null){
            return;
        }
        pushUtil.updateFacePushGrpChnFlags(groupId, isSelected, bitId);
    }

    private void updateLprPushByLevel2(int groupId, boolean isSelected, int bitId) {
        if(pushUtil==null){
            return;
        }
        pushUtil.updateLprPushGrpChnFlags(groupId, isSelected, bitId);
    }
    /**
     * Maps a string id to its per-channel flag setter. A type with no case here changes nothing,
     * so a new alarm kind needs a case in doOnLevel0Checkbox, in doOnLevel1Checkbox and in this
     * method.
     */
    private void updateAlarmByLevel1(boolean isSelected, int bitId, int type) {
        if(pushUtil==null){
            return;
        }

        switch (type) {
            case R.string.IDS_TEMPERATURE_DETECTION:
                pushUtil.updateTempMeasAlarmChnFlags(isSelected, bitId);
                break;
            case R.string.IDS_FIRE_DETECTION:
                pushUtil.updateFireDetectionAlarmChnFlags(isSelected, bitId);
                break;
            case R.string.IDS_INTRUSION:
                pushUtil.updateIntrusionAlarmChnFlags(isSelected, bitId);
                break;
            case R.string.IDS_REGIONENTRANCE:
                pushUtil.updateRegionEntranceAlarmChnFlags(isSelected, bitId);
                break;
            case R.string.IDS_REGIONEXITING:
                pushUtil.updateRegionExitingAlarmChnFlags(isSelected, bitId);
                break;
            case R.string.NOTIFICATIONS_PUSH_SOD:
                pushUtil.updateSODAlarmChnFlags(isSelected, bitId);
                break;
            case R.string.NOTIFICATIONS_PUSH_LCD:
                pushUtil.updateLCDAlarmChnFlags(isSelected, bitId);
                break;
            case R.string.NOTIFICATIONS_PUSH_PID:
                pushUtil.updatePIDAlarmChnFlags(isSelected, bitId);
                break;
            case R.string.NOTIFICATIONS_PUSH_FACE_DETECTION:
                pushUtil.updateFDAlarmChnFlags(isSelected, bitId);
                break;
            case R.string.NOTIFICATIONS_PUSH_HUMANTYPE:
                pushUtil.updateHumanAlarmChnFlags(isSelected, bitId);
                break;
            case R.string.NOTIFICATIONS_PUSH_VEHICLETYPE:
                pushUtil.updateVehicleAlarmChnFlags(isSelected, bitId);
                break;
            case R.string.NOTIFICATIONS_PUSH_HUMANVEHICLE_AI:
                pushUtil.updatePDAlarmChnFlags(isSelected, bitId);
                break;
            case R.string.NOTIFICATIONS_PUSH_VT:
                pushUtil.updateVTAlarmChnFlags(isSelected, bitId);
                break;
            case R.string.NOTIFICATIONS_PUSH_SD:
                pushUtil.updateSDAlarmChnFlags(isSelected, bitId);
                break;
            case R.string.NOTIFICATIONS_PUSH_AD:
                pushUtil.updateADAlarmChnFlags(isSelected, bitId);
                break;
            case R.string.NOTIFICATIONS_PUSH_CC:
                pushUtil.updateCCAlarmChnFlags(isSelected, bitId);
                break;
            case R.string.NOTIFICATIONS_PUSH_QD:
                pushUtil.updateQDAlarmChnFlags(isSelected, bitId);
                break;
            case R.string.NOTIFICATIONS_PUSH_CD:
                pushUtil.updateCDAlarmChnFlags(isSelected, bitId);
                break;
            case R.string.NOTIFICATIONS_PUSH_LPD:
                pushUtil.updateLPDAlarmChnFlags(isSelected, bitId);
                break;
            case R.string.NOTIFICATIONS_PUSH_RSD:
                pushUtil.updateRSDAlarmChnFlags(isSelected, bitId);
                break;
            // Types that are not listed above fall through to here without any effect.
            default:
                break;
        }
    }

    private void updateSmartAlarmByLevel1(boolean isSelected, int position) {
        if(pushUtil==null){
            return;
        }
        pushUtil.updateSmartAlarmChnFlags(isSelected, position);
    }

    /**
     * Returns the same instance that doSave reads, so edits made through the returned object are
     * what gets saved. initData replaces it, which means a reference fetched before a reload
     * becomes stale.
     */
    public NotificationBean getNotificationBean(){
        return notificationBean;
    }
    
    /**
     * Saves only while the device is connected and a backend is present. New-API devices send a
     * PushSubscribeBean over PushSubscribeApi. Older devices call the backend's blocking subscribe
     * on an IO thread. Both paths end in a success or failure toast.
     */
    public void doSave() {
        // The offline check comes first, so the user sees a toast even when the backend was never
        // set. The missing-backend case below returns without any message.
        if(device==null||!device.isConnected.get()){
            ToastUtils.showShort(R.string.LIVE_ALERT_NEWDEVICE_DEVICE_OFFLINE);
            return;
        }
        if(pushUtil==null){
            return;
        }
        
        if(device.isNewApi()){
            // The cast holds because initData creates a DevicePushSettings on this same isNewApi()
            // branch.
            DevicePushSettings devicePushSettings= (DevicePushSettings) pushUtil;
            AlarmTypeWithJsonPushBean.DataBean dataBean = devicePushSettings.getAlarmTypeWithJsonPushBean().getData();
            // This return happens before showProgressDialog, so missing data never leaves a dialog
            // open.
            if(dataBean==null){
                return;
            }
            showProgressDialog();
            // The merge happens only when the user has touched an interval field. For example,
            // after onSwitchChange(true) the switch is non-null, so this bean replaces the data's
            // notification settings as a whole. In that case the request carries only the fields
            // that were set here.
            if(notificationBean.notificationInterval!=null||notificationBean.notificationIntervalSwitch!=null){
                dataBean.setNotificationBean(notificationBean);
            }
            ApiRequest<PushSubscribeBean> apiRequest = new ApiRequest<>();
            PushSubscribeBean pushSubscribeBean=new PushSubscribeBean() ;
            // The range bean copies only the non-null fields, so a field that was never set stays
            // unset in the request.
            if(dataBean.getNotificationBean()!=null){
                NotificationIntervalTimeRangeBean rangeBean=new NotificationIntervalTimeRangeBean();
              
                if(dataBean.getNotificationBean().notificationInterval!=null){
                    rangeBean.notificationInterval=dataBean.getNotificationBean().notificationInterval;
                }
                if(dataBean.getNotificationBean().notificationIntervalSwitch!=null){
                    rangeBean.notificationIntervalSwitch=dataBean.getNotificationBean().notificationIntervalSwitch;
                }
                pushSubscribeBean.setNotificationIntervalTimeRangeBean(rangeBean);
           }
            // Face groups are copied one at a time, with id, name and chnFlags each, into new
            // request objects in the same order as the data.
            if(dataBean.getFaceAlarm()!=null){
                PushSubscribeBean.FaceAlarm faceAlarm=new PushSubscribeBean.FaceAlarm();
                List<PushSubscribeBean.FaceAlarm.Group> grouplist=new LinkedList<>();
                for (AlarmTypeWithJsonPushBean.DataBean.FaceAlarmBean.GroupBean groupBean : dataBean.getFaceAlarm().getGroup()) {
                    PushSubscribeBean.FaceAlarm.Group  group=new PushSubscribeBean.FaceAlarm.Group();
                    group.setId(groupBean.getId());
                    group.setName(groupBean.getName());
                    group.setChnFlags(groupBean.getChnFlags());
                    grouplist.add(group);
                }
                faceAlarm.setGroup(grouplist);
                pushSubscribeBean.setFaceAlarm(faceAlarm);
            }
            if(dataBean.getLprAlarm()!=null){
                PushSubscribeBean.LPRAlarm lprAlarm=new PushSubscribeBean.LPRAlarm();
                List<PushSubscribeBean.LPRAlarm.Group> groupList=new LinkedList<>();
                // LPR groups are copied the same way as face groups: id, name and chnFlags for
                // each group, in order.
                for (AlarmTypeWithJsonPushBean.DataBean.LPRAlarmBean.GroupBean groupBean : dataBean.getLprAlarm().getGroup()) {
                    PushSubscribeBean.LPRAlarm.Group group=new PushSubscribeBean.LPRAlarm.Group();
                    group.setId(groupBean.getId());
                    group.setName(groupBean.getName());
                    group.setChnFlags(groupBean.getChnFlags());
                    groupList.add(group);
                }
                lprAlarm.setGroup(groupList);
                pushSubscribeBean.setLprAlarm(lprAlarm);
            }
            // The HDD section carries an enabled value and a type instead of channel flags.
            if(dataBean.getHddAlarm()!=null){
                PushSubscribeBean.HddAlarm hddAlarm=new PushSubscribeBean.HddAlarm();
                hddAlarm.setEnabled(dataBean.getHddAlarm().getEnabled());
                hddAlarm.setType(dataBean.getHddAlarm().getType());
                pushSubscribeBean.setHddAlarm(hddAlarm);
            }
            // Each remaining section is copied only when the loaded data has it. Sections the
            // device did not report stay unset in the request rather than being sent empty.
            if(dataBean.getHumanVehicle()!=null){
                PushSubscribeBean.HumanVehicle humanVehicle=new PushSubscribeBean.HumanVehicle();
                humanVehicle.setChnFlags(dataBean.getHumanVehicle().getChnFlags());
                pushSubscribeBean.setHumanVehicle(humanVehicle);
            }
            if(dataBean.getIoAlarm()!=null){
                PushSubscribeBean.IOAlarm ioAlarm=new PushSubscribeBean.IOAlarm();
                ioAlarm.setChnFlags(dataBean.getIoAlarm().getChnFlags());
                pushSubscribeBean.setIoAlarm(ioAlarm);
            }
            if(dataBean.getLowPower()!=null){
                PushSubscribeBean.LowPower lowPower=new PushSubscribeBean.LowPower();
                lowPower.setChnFlags(dataBean.getLowPower().getChnFlags());
                pushSubscribeBean.setLowPower(lowPower);
            }
            if(dataBean.getPerson()!=null){
                PushSubscribeBean.Person person=new PushSubscribeBean.Person();
                person.setChnFlags(dataBean.getPerson().getChnFlags());
                pushSubscribeBean.setPerson(person);
            }
            if(dataBean.getSmartAlarm()!=null){
                PushSubscribeBean.SmartAlarm smartAlarm=new PushSubscribeBean.SmartAlarm();
                smartAlarm.setChnFlags(dataBean.getSmartAlarm().getChnFlags());
                pushSubscribeBean.setSmartAlarm(smartAlarm);
            }
            if(dataBean.getVideoLoss()!=null){
                PushSubscribeBean.VideoLoss videoLoss=new PushSubscribeBean.VideoLoss();
                videoLoss.setChnFlags(dataBean.getVideoLoss().getChnFlags());
                pushSubscribeBean.setVideoLoss(videoLoss);
            }
            if(dataBean.getPirAlarm()!=null){
                PushSubscribeBean.PIRAlarm pirAlarm=new PushSubscribeBean.PIRAlarm();
                pirAlarm.setChnFlags(dataBean.getPirAlarm().getChnFlags());
                pushSubscribeBean.setPirAlarm(pirAlarm);
            }
            if(dataBean.getLcdAlarm()!=null){
                PushSubscribeBean.LCDAlarm lcdAlarm=new PushSubscribeBean.LCDAlarm();
                lcdAlarm.setChnFlags(dataBean.getLcdAlarm().getChnFlags());
                pushSubscribeBean.setLcdAlarm(lcdAlarm);
            }
            if(dataBean.getPidAlarm()!=null){
                PushSubscribeBean.PIDAlarm pidAlarm=new PushSubscribeBean.PIDAlarm();
                pidAlarm.setChnFlags(dataBean.getPidAlarm().getChnFlags());
                pushSubscribeBean.setPidAlarm(pidAlarm);
            }
            if(dataBean.getSodAlarm()!=null){
                PushSubscribeBean.SODAlarm sodAlarm=new PushSubscribeBean.SODAlarm();
                sodAlarm.setChnFlags(dataBean.getSodAlarm().getChnFlags());
                pushSubscribeBean.setSodAlarm(sodAlarm);
            }

            if(dataBean.getPdAlarm()!=null){
                PushSubscribeBean.PDAlarm pdAlarm=new PushSubscribeBean.PDAlarm();

                pdAlarm.setChnFlags(dataBean.getPdAlarm().getChnFlags());
                pushSubscribeBean.setPdAlarm(pdAlarm);
            }
            if(dataBean.getFdAlarm()!=null){
                PushSubscribeBean.FDAlarm fdAlarm=new PushSubscribeBean.FDAlarm();

                fdAlarm.setChnFlags(dataBean.getFdAlarm().getChnFlags());
                pushSubscribeBean.setFdAlarm(fdAlarm);
            }
            if(dataBean.getCcAlarm()!=null){
                PushSubscribeBean.CCAlarm ccAlarm=new PushSubscribeBean.CCAlarm();

                ccAlarm.setChnFlags(dataBean.getCcAlarm().getChnFlags());
                pushSubscribeBean.setCcAlarm(ccAlarm);
            }
            if(dataBean.getAdAlarm()!=null){
                PushSubscribeBean.ADAlarm adAlarm=new PushSubscribeBean.ADAlarm();

                adAlarm.setChnFlags(dataBean.getAdAlarm().getChnFlags());
                pushSubscribeBean.setAdAlarm(adAlarm);
            }
            if(dataBean.getCdAlarm()!=null){
                PushSubscribeBean.CDAlarm cdAlarm=new PushSubscribeBean.CDAlarm();

                cdAlarm.setChnFlags(dataBean.getCdAlarm().getChnFlags());
                pushSubscribeBean.setCdAlarm(cdAlarm);
            }
            if(dataBean.getQdAlarm()!=null){
                PushSubscribeBean.QDAlarm qdAlarm=new PushSubscribeBean.QDAlarm();

                qdAlarm.setChnFlags(dataBean.getQdAlarm().getChnFlags());
                pushSubscribeBean.setQdAlarm(qdAlarm);
            }
            if(dataBean.getLpdAlarm()!=null){
                PushSubscribeBean.LPDAlarm lpdAlarm=new PushSubscribeBean.LPDAlarm();

                lpdAlarm.setChnFlags(dataBean.getLpdAlarm().getChnFlags());
                pushSubscribeBean.setLpdAlarm(lpdAlarm);
            }
            if(dataBean.getRsdAlarm()!=null){
                PushSubscribeBean.RSDAlarm rsdAlarm=new PushSubscribeBean.RSDAlarm();

                rsdAlarm.setChnFlags(dataBean.getRsdAlarm().getChnFlags());
                pushSubscribeBean.setRsdAlarm(rsdAlarm);
            }
            if(dataBean.getMotionAlarm()!=null){
                PushSubscribeBean.MotionAlarm motionAlarm=new PushSubscribeBean.MotionAlarm();

                motionAlarm.setChnFlags(dataBean.getMotionAlarm().getChnFlags());
                pushSubscribeBean.setMotionAlarm(motionAlarm);
            }
            if(dataBean.getVtAlarm()!=null){
                PushSubscribeBean.VTAlarm vtAlarm=new PushSubscribeBean.VTAlarm();

                vtAlarm.setChnFlags(dataBean.getVtAlarm().getChnFlags());
                pushSubscribeBean.setVtAlarm(vtAlarm);
            }
            if(dataBean.getSdAlarm()!=null){
                PushSubscribeBean.SDAlarm sdAlarm=new PushSubscribeBean.SDAlarm();

                sdAlarm.setChnFlags(dataBean.getSdAlarm().getChnFlags());
                pushSubscribeBean.setSdAlarm(sdAlarm);
            }
            if(dataBean.getFireDetectionAlarm()!=null){
                PushSubscribeBean.FireDetectionAlarm fireDetectionAlarm=new PushSubscribeBean.FireDetectionAlarm();

                fireDetectionAlarm.setChnFlags(dataBean.getFireDetectionAlarm().getChnFlags());
                pushSubscribeBean.setFireDetectionAlarm(fireDetectionAlarm);
            }
            if(dataBean.getTempMeasAlarm()!=null){
                PushSubscribeBean.TempMeasAlarm tempMeasAlarm=new PushSubscribeBean.TempMeasAlarm();

                tempMeasAlarm.setChnFlags(dataBean.getTempMeasAlarm().getChnFlags());
                pushSubscribeBean.setTempMeasAlarm(tempMeasAlarm);
            }
            if(dataBean.getIntrusion()!=null){
                PushSubscribeBean.IntrusionAlarm intrusionAlarm=new PushSubscribeBean.IntrusionAlarm();

                intrusionAlarm.setChnFlags(dataBean.getIntrusion().getChnFlags());
                pushSubscribeBean.setIntrusionAlarm(intrusionAlarm);
            }
            if(dataBean.getRegionEntrance()!=null){
                PushSubscribeBean.RegionEntranceAlarm regionEntranceAlarm=new PushSubscribeBean.RegionEntranceAlarm();

                regionEntranceAlarm.setChnFlags(dataBean.getRegionEntrance().getChnFlags());
                pushSubscribeBean.setRegionEntranceAlarm(regionEntranceAlarm);
            }
            if(dataBean.getRegionExiting()!=null){
                PushSubscribeBean.RegionExitingAlarm regionExitingAlarm=new PushSubscribeBean.RegionExitingAlarm();

                regionExitingAlarm.setChnFlags(dataBean.getRegionExiting().getChnFlags());
                pushSubscribeBean.setRegionExitingAlarm(regionExitingAlarm);
            }
            if(dataBean.getHuman()!=null){
                PushSubscribeBean.HumanAlarm humanAlarm=new PushSubscribeBean.HumanAlarm();

                humanAlarm.setChnFlags(dataBean.getHuman().getChnFlags());
                pushSubscribeBean.setHuman(humanAlarm);
            }
            if(dataBean.getVehicle()!=null){
                PushSubscribeBean.VehicleAlarm vehicleAlarm=new PushSubscribeBean.VehicleAlarm();

                vehicleAlarm.setChnFlags(dataBean.getVehicle().getChnFlags());
                pushSubscribeBean.setVehicle(vehicleAlarm);
            }
            // The built bean becomes the request body, and the version field is left null.
            apiRequest.setData(pushSubscribeBean);
            apiRequest.setVersion(null);

            // The response handler always dismisses the dialog. "success".equals(...) treats a
            // null result as failure instead of throwing.
            PushSubscribeApi.setPushSubscribe(context,apiRequest,device.getApiLoginInfo()).subscribe(new Consumer<ApiResponse<PushSubscribeBean>>() {
                @Override
                public void accept(ApiResponse<PushSubscribeBean> pushSubscribeBeanApiResponse) throws Exception{
                    dismissProgressDialog();
                    boolean success = "success".equals(pushSubscribeBeanApiResponse.getResult());
                    ToastUtils.showShort(success? R.string.NOTIFICATIONS_PUSH_SUCCEED: R.string.NOTIFICATIONS_PUSH_FAILED);
                }
            });
             
        }else {
            // On older devices the backend's own subscribe is called on the IO scheduler. Its
            // error code is brought back to the main thread for the toast.
            Observable.create(new ObservableOnSubscribe<RSDefine.RSErrorCode>() {
                @Override
                public void subscribe(ObservableEmitter<RSDefine.RSErrorCode> e) throws Exception {
                    showProgressDialog();
                    // subscribe() runs synchronously and returns one error code, which is emitted
                    // once.
                    e.onNext(pushUtil.subscribe());
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<RSDefine.RSErrorCode>() {
                        @Override
                        public void accept(RSDefine.RSErrorCode errorCode) throws Exception {
                            dismissProgressDialog();
                            // Only rs_success counts as success; every other code shows the
                            // failure toast.
                            boolean success = RSDefine.RSErrorCode.rs_success == errorCode;
                            ToastUtils.showShort(success? R.string.NOTIFICATIONS_PUSH_SUCCEED: R.string.NOTIFICATIONS_PUSH_FAILED);
                        }
                    });
        }
       
    }
    
    /**
     * Exposes the bean that the new-API load published. It stays empty on the other paths.
     */
    public MutableLiveData<PushSubscribeBean> getPushSubscribeBean() {
        return PushSubscribeLiveData;
    }

    /**
     * The signature matches CompoundButton.OnCheckedChangeListener, so this method can be bound
     * directly to a switch. Any toggle makes notificationIntervalSwitch non-null, which in turn
     * makes doSave merge notificationBean into the outgoing data.
     */
    public void onSwitchChange(CompoundButton buttonView, boolean isChecked) {
        notificationBean.notificationIntervalSwitch=isChecked;
    }
 
}
