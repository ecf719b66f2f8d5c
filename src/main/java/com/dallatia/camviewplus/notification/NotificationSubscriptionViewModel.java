/*
 * Builds and saves the per-device push-notification subscription screen as a three-level
 * expandable list. On each resume the device is queried, by a JSON API call or by the older push
 * query, and the answer yields a FilterBean of selected channels per alarm type plus a DefaultBean
 * saying which types the device reports. parseDallatiaPushResult turns both into
 * Level0/Level1/Level2 item view models, keeps every built group in a label-keyed map and shows
 * the reported ones in a fixed order. Saving reads the same map by the same labels, writes the
 * selections back into the shared FilterBean and sends it through the matching subscribe call, or
 * sends a JSON alarm-type record for the other push type.
 */
package com.dallatia.camviewplus.notification;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.AlarmTypeSettingExpandableAdapter;
import com.dallatia.camviewplus.base.SingleLiveEvent;
import com.dallatia.camviewplus.base.ViewEvent;
import com.dallatia.camviewplus.functions.RSRemoteSetting;
import com.dallatia.camviewplus.model.DallaTiaPushQueryResultModel;
import com.dallatia.camviewplus.model.DallaTiaPushTokenModel;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.model.data.DallaTiaPushQueryResultRepository;
import com.dallatia.camviewplus.model.data.DallaTiaPushTokenRepository;
import com.dallatia.camviewplus.notification.gsonbean.AlarmTypeBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.resultbean.query.QueryBaseBean;
import com.dallatia.camviewplus.notification.leveldata.Level0ItemViewModel;
import com.dallatia.camviewplus.notification.leveldata.Level1ItemViewModel;
import com.dallatia.camviewplus.notification.leveldata.Level2ItemViewModel;
import com.dallatia.camviewplus.notification.pushutil.DallaTiaPushManager;
import com.dallatia.camviewplus.utils.ChannelListUtils;
import com.dallatia.camviewplus.utils.JsonUtils;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.camviewplus.utils.configapp.AppConfig;
import com.dallatia.network.dallatia.bean.pushtype.ADBean;
import com.dallatia.network.dallatia.bean.pushtype.AiFaceBean;
import com.dallatia.network.dallatia.bean.pushtype.AiFaceDetectionBean;
import com.dallatia.network.dallatia.bean.pushtype.AiHumanBean;
import com.dallatia.network.dallatia.bean.pushtype.AiVehicleBean;
import com.dallatia.network.dallatia.bean.pushtype.CCBean;
import com.dallatia.network.dallatia.bean.pushtype.CDBean;
import com.dallatia.network.dallatia.bean.pushtype.FDBean;
import com.dallatia.network.dallatia.bean.pushtype.FireDetectionBean;
import com.dallatia.network.dallatia.bean.pushtype.IOAlarmBean;
import com.dallatia.network.dallatia.bean.pushtype.IntellectBean;
import com.dallatia.network.dallatia.bean.pushtype.IntrusionBean;
import com.dallatia.network.dallatia.bean.pushtype.LCDBean;
import com.dallatia.network.dallatia.bean.pushtype.LPDBean;
import com.dallatia.network.dallatia.bean.pushtype.LowBatteryBean;
import com.dallatia.network.dallatia.bean.pushtype.LprBean;
import com.dallatia.network.dallatia.bean.pushtype.MotionBean;
import com.dallatia.network.dallatia.bean.pushtype.PDBean;
import com.dallatia.network.dallatia.bean.pushtype.PIDBean;
import com.dallatia.network.dallatia.bean.pushtype.PIRAlarmBean;
import com.dallatia.network.dallatia.bean.pushtype.PersonBean;
import com.dallatia.network.dallatia.bean.pushtype.PushTypeWithChannelBean;
import com.dallatia.network.dallatia.bean.pushtype.QDBean;
import com.dallatia.network.dallatia.bean.pushtype.RSDBean;
import com.dallatia.network.dallatia.bean.pushtype.DallatiaQueryResBean;
import com.dallatia.network.dallatia.bean.pushtype.DallatiaRequestBean;
import com.dallatia.network.dallatia.bean.pushtype.RegionEntranceBean;
import com.dallatia.network.dallatia.bean.pushtype.RegionExitingBean;
import com.dallatia.network.dallatia.bean.pushtype.SDBean;
import com.dallatia.network.dallatia.bean.pushtype.SODBean;
import com.dallatia.network.dallatia.bean.pushtype.StorageErrorBean;
import com.dallatia.network.dallatia.bean.pushtype.StorageFullBean;
import com.dallatia.network.dallatia.bean.pushtype.StorageNullBean;
import com.dallatia.network.dallatia.bean.pushtype.StorageReadOnlyBean;
import com.dallatia.network.dallatia.bean.pushtype.StorageUnformattedBean;
import com.dallatia.network.dallatia.bean.pushtype.TempMeasBean;
import com.dallatia.network.dallatia.bean.pushtype.VTBean;
import com.dallatia.network.dallatia.bean.pushtype.VideoLossBean;
import com.dallatia.network.dallatia.bean.pushtype.query.DefaultBean;
import com.dallatia.network.dallatia.bean.pushtype.query.FilterBean;
import com.dallatia.network.dallatia.bean.pushtype.query.NotificationBean;
import com.dallatia.network.dallatia.function.PushApi;

import io.reactivex.functions.Consumer;

import model.ApiRequest;
import model.ApiResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A plain class rather than an AndroidX ViewModel: the owner builds it with a Context and a
 * device, then must call onResume before using the save or switch methods, because
 * notificationBean and filterBean are only created during loading.
 */
@SuppressWarnings("unchecked")
public class NotificationSubscriptionViewModel {
    /**
     * Log tag for every LogUtils.e call in this class.
     */
    private static final String TAG = "NotificationSubscriptionViewModel";
    /**
     * Every group built by the last parse, keyed by its localized label string. The save methods
     * look groups up with the same getString calls, so a label used when building and the one used
     * when saving must be the same resource, or the save sees null.
     */
    private final HashMap<String, Level0ItemViewModel> levelItemMap = new HashMap<>();
    /**
     * Used for string resources, toasts, preferences and the query API call.
     */
    private Context context;
    /**
     * The device whose subscription is shown; its push type decides which save path doSave takes,
     * and its API flag decides which query and subscribe calls run.
     */
    private RSDevice device;
    /**
     * Filter state shared by loading and saving: loading sets it and fills in defaults for several
     * types, and doSaveDallaTiaPush writes the user's choices into this same object before sending
     * it.
     */
    private FilterBean filterBean;
    /**
     * Holds the notification interval and its switch; created fresh on every load and sent only by
     * the new-API subscribe call.
     */
    private NotificationBean notificationBean;

    /**
     * The top-level rows the adapter shows. The adapter was built over this same list object, so
     * parsing clears and refills it instead of assigning a new list.
     */
    public List<Level0ItemViewModel> level0Items = new ArrayList<>();

    /**
     * One layout per depth: alarm type, then channel or group, then channel inside a group.
     */
    public AlarmTypeSettingExpandableAdapter adapter = new AlarmTypeSettingExpandableAdapter(R.layout.layout_level_0,
                                                                                             R.layout.layout_level_1,
                                                                                             R.layout.layout_level_2, level0Items);

    /**
     * Carries "show progressDialog" and "dismiss progressDialog" messages to the screen; an
     * observer tells them apart by that text.
     */
    SingleLiveEvent<ViewEvent<String>> loadingEvent = new SingleLiveEvent<>();
    /**
     * Last query answer, possibly null after a failed old-API query. The save path reads its
     * DefaultBean to decide which types to write back, so it must be set before saving.
     */
    private MutableLiveData<QueryBaseBean> queryResult = new MutableLiveData<>();
    // on/off switch
    public final ObservableBoolean switchEnabled = new ObservableBoolean(false);


    /**
     * Only wires the adapter to the still-empty list; no query runs until onResume.
     */
    public NotificationSubscriptionViewModel(Context context, RSDevice device) {
        this.context = context;
        this.device = device;
        initExpandAdapter();
    }

    /**
     * Toggles a row open or closed when its parent area is tapped, for both the type rows and the
     * group rows; leaf rows are not handled here.
     */
    public BaseQuickAdapter.OnItemChildClickListener itemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // The clicked row's model; its runtime class is checked against the clicked view id so
            // a click only toggles a row of the expected depth.
            Object item = adapter.getItem(position);
            boolean expanded;
            switch (view.getId()) {
                case R.id.cl_level0_parent:
                    if (item instanceof Level0ItemViewModel) {
                        expanded = ((Level0ItemViewModel) item).isExpanded();
                        // A position of -1 is RecyclerView's no-position value, e.g. for a row
                        // being removed, and would make expand or collapse act on no valid row.
                        if (position == -1) break;
                        if (expanded) {
                            // Collapses without animation; the expand below animates.
                            NotificationSubscriptionViewModel.this.adapter.collapse(position, false);
                        } else {
                            NotificationSubscriptionViewModel.this.adapter.expand(position, true);
                        }
                    }
                    break;
                // Same toggle for second-level rows, which only have children for face-detection
                // and LPR groups.
                case R.id.cl_level1_parent:
                    if (item instanceof Level1ItemViewModel) {
                        expanded = ((Level1ItemViewModel) item).isExpanded();
                        if (position == -1) break;
                        if (expanded) {
                            NotificationSubscriptionViewModel.this.adapter.collapse(position, false);
                        } else {
                            NotificationSubscriptionViewModel.this.adapter.expand(position, true);
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Runs at construction and after every successful load, so the entrance animation and click
     * listener are reapplied and the list redraws with the refilled level0Items.
     */
    private void initExpandAdapter() {
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setOnItemChildClickListener(itemChildClickListener);
        adapter.notifyDataSetChanged();
    }

    /**
     * Both paths query the device and record the result in queryResult, which saving depends on.
     * The old path needs a stored query record for this device and returns silently without one. A
     * saved filter JSON takes precedence over the value derived from the live query.
     */
    private void initData() {
        // Counted once before the async call and captured by the callbacks below; devices whose
        // channel list comes back empty give 0, which yields empty default selections.
        int channelCount = ChannelListUtils.getChannelListNoZero(device).size();
        // A new object per load, so a switch change made before a reload is discarded.
        notificationBean = new NotificationBean();
        // Devices on the JSON API are queried through queryDallatia; others use the older push
        // query and a stored record.
        if (device.isNewApi()) {
            showLoading();
            queryDallatia(dallatiaQueryResBeanDallatiaApiResponse -> {
                dismissLoading();
                // A null wrapper means the request failed; a null data field means the response
                // held no payload. Both leave the previous list on screen.
                if (dallatiaQueryResBeanDallatiaApiResponse == null || dallatiaQueryResBeanDallatiaApiResponse.data == null) {
                    ToastUtils.showShort(R.string.ALERT_QUERY_DATA_FAILED);
                    return;
                }
                // Without a notification section the interval keeps the new NotificationBean's
                // default value.
                if (dallatiaQueryResBeanDallatiaApiResponse.data.notification != null) {
                    notificationBean.notificationInterval = dallatiaQueryResBeanDallatiaApiResponse.data.notification.notificationInterval;
                }
                // On this path the filter is always derived from the live answer; no stored filter
                // JSON is read.
                filterBean = DallaTiaPushManager.getSubscribeFilterBean(dallatiaQueryResBeanDallatiaApiResponse, channelCount);
                parseDallatiaPushResult(filterBean, dallatiaQueryResBeanDallatiaApiResponse);
                // Set after parsing, which may have added default entries to filterBean, so both
                // are in step when the user saves.
                queryResult.setValue(dallatiaQueryResBeanDallatiaApiResponse);
                initExpandAdapter();
            });
        } else {
            // Looked up by the device model's primary key; a device without such a record shows an
            // empty list and no loading indicator.
            DallaTiaPushQueryResultModel dallaTiaPushQueryResultModel = DallaTiaPushQueryResultRepository.INSTANCE.getModelByDeviceKey(device.getModel().getPrimaryKey());
            if (dallaTiaPushQueryResultModel == null) {
                return;
            }
            // May be null; see the precedence below.
            String filterJson = dallaTiaPushQueryResultModel.getFilterBean();
            showLoading();
            DallaTiaPushManager.queryPush(device, false).subscribe(queryBaseBean -> {
                        dismissLoading();
                        // If both the stored JSON and the query answer are null, filterBean keeps
                        // whatever it held from an earlier load, and parsing then skips everything
                        // and leaves an empty list.
                        if (filterJson != null) {
                            filterBean = JsonUtils.fromJson(filterJson, FilterBean.class);
                        } else if (queryBaseBean != null) {
                            filterBean = DallaTiaPushManager.getSubscribeFilterBean(queryBaseBean, channelCount);
                        }
                        parseDallatiaPushResult(filterBean, queryBaseBean);
                        // Can store null here, which makes the save path skip all per-type
                        // write-backs.
                        queryResult.setValue(queryBaseBean);
                        initExpandAdapter();
                    },

                    throwable -> {
                        dismissLoading();
                        LogUtils.e(TAG, "DallaTiaPushUtil.queryPush exception " + throwable);
                    });
        }
    }

    /**
     * Sends the stored access token together with the AI subscription flag. The callback gets a
     * QueryBaseBean whose msgType is fixed to "PushService", so both query paths feed
     * parseDallatiaPushResult the same shape.
     */
    private void queryDallatia(final ResultCallback<QueryBaseBean> callback) {
        // The access token is looked up by the device model's primary key before the request is
        // built.
        DallaTiaPushTokenModel dallaTiaPushToken = DallaTiaPushTokenRepository.INSTANCE.getModelByDeviceKey(device.getModel().getPrimaryKey());
        DallatiaRequestBean bean = new DallatiaRequestBean();

        // if support ai notification subscribe, need send aiNotificationSubscribe param
        boolean supportAiNotificationSubscribe = AppConfig.product.isSupportNotificationIntervalnlV823()
                ? device.getDeviceAbility().isAiNotificationSubscribe()
                : device.getDeviceAbility().isHideNewNotificationInterval() != null && device.getDeviceAbility().isAiNotificationSubscribe();
        bean.setSupportAiNotificationSubscribe(supportAiNotificationSubscribe);
        bean.setToken(dallaTiaPushToken.getAccessToken());
        ApiRequest<DallatiaRequestBean> body = new ApiRequest<>();
        // The request carries no version field; only the data payload is set.
        body.setVersion(null);
        body.setData(bean);
        // Sent with the device's API login info; the success handler wraps even an empty payload,
        // leaving the null check to initData.
        PushApi.getQueryParamter(context, body, device.getApiLoginInfo()).subscribe(new Consumer<ApiResponse<DallatiaQueryResBean>>() {
            @Override
            public void accept(ApiResponse<DallatiaQueryResBean> apiResponse) throws Exception {
                // Wraps the API payload in the same QueryBaseBean the old path returns, so parsing
                // handles both sources alike.
                QueryBaseBean object = new QueryBaseBean();
                object.data = apiResponse.getData();
                object.msgType = "PushService";
                callback.onResult(object);
            }
        }, throwable -> {
            // Errors are turned into a null result so the caller shows its query-failed toast
            // instead of receiving an exception.
            LogUtils.e(TAG, "PushApi.getQueryParamter exception " + throwable);
            callback.onResult(null);
        });
    }

    /**
     * Single-method callback used to hand the wrapped query result back to initData.
     */
    interface ResultCallback<T> {
        void onResult(T t);
    }

    /**
     * Builds one group per alarm type from the filter's selected channels, stores all of them in
     * levelItemMap, then adds to level0Items only the types whose DefaultBean field is set, in a
     * fixed display order. Several types missing from the filter get default selections written
     * into filterBean itself, which the save path later sends.
     */
    private void parseDallatiaPushResult(FilterBean filterBean, QueryBaseBean queryBaseBean) {
        // Both collections are emptied first so a reload never keeps groups or rows from the
        // previous answer, even when the guard below fails.
        levelItemMap.clear();
        level0Items.clear();
        int channelCount = ChannelListUtils.getChannelListNoZero(device).size();

        // With either input null nothing is rebuilt, so the screen ends up empty.
        if (queryBaseBean != null && filterBean != null) {
            // Storage alarms are built from status codes rather than channel lists; see
            // generationDallaTiaHddLevelItem.
            Level0ItemViewModel hddLevel0ItemViewModel = generationDallaTiaHddLevelItem(filterBean, queryBaseBean);

            Level0ItemViewModel ioAlarmItem;
            // Each plain type follows this pattern: a filter entry gives its selected channels, a
            // missing entry gives an empty list, meaning no channel is ticked. These types are not
            // written into filterBean here.
            if (filterBean.ioAlarm != null) {
                ioAlarmItem = generationLevel1Item(filterBean.ioAlarm.channel, context.getString(R.string.NOTIFICATIONS_PUSH_IO));
            } else {
                ioAlarmItem = generationLevel1Item(new ArrayList<>(), context.getString(R.string.NOTIFICATIONS_PUSH_IO));
            }
            Level0ItemViewModel lowBatteryItem;
            if (filterBean.lowBattery != null) {
                lowBatteryItem = generationLevel1Item(filterBean.lowBattery.channel, context.getString(R.string.NOTIFICATIONS_PUSH_LOWPOWER));
            } else {
                lowBatteryItem = generationLevel1Item(new ArrayList<>(), context.getString(R.string.NOTIFICATIONS_PUSH_LOWPOWER));
            }
            Level0ItemViewModel motionItem;
            if (filterBean.motion != null) {
                motionItem = generationLevel1Item(filterBean.motion.channel, context.getString(R.string.NOTIFICATIONS_PUSH_MOTION));
            } else {
                motionItem = generationLevel1Item(new ArrayList<>(), context.getString(R.string.NOTIFICATIONS_PUSH_MOTION));
            }
            Level0ItemViewModel pirAlarmtItem;
            if (filterBean.pirAlarm != null) {
                pirAlarmtItem = generationLevel1Item(filterBean.pirAlarm.channel, context.getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_PIR));
            } else {
                pirAlarmtItem = generationLevel1Item(new ArrayList<>(), context.getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_PIR));
            }
            Level0ItemViewModel intellectItem;
            if (filterBean.intellect != null) {
                intellectItem = generationLevel1Item(filterBean.intellect.channel, context.getString(R.string.NOTIFICATIONS_PUSH_INTELLECT));
            } else {
                intellectItem = generationLevel1Item(new ArrayList<>(), context.getString(R.string.NOTIFICATIONS_PUSH_INTELLECT));
            }
            Level0ItemViewModel lcdItem;
            if (filterBean.lcd != null) {
                lcdItem = generationLevel1Item(filterBean.lcd.channel, context.getString(R.string.NOTIFICATIONS_PUSH_LCD));
            } else {
                lcdItem = generationLevel1Item(new ArrayList<>(), context.getString(R.string.NOTIFICATIONS_PUSH_LCD));
            }
            Level0ItemViewModel pidItem;
            if (filterBean.pid != null) {
                pidItem = generationLevel1Item(filterBean.pid.channel, context.getString(R.string.NOTIFICATIONS_PUSH_PID));
            } else {
                pidItem = generationLevel1Item(new ArrayList<>(), context.getString(R.string.NOTIFICATIONS_PUSH_PID));
            }
            Level0ItemViewModel sodItem;
            if (filterBean.sod != null) {
                sodItem = generationLevel1Item(filterBean.sod.channel, context.getString(R.string.NOTIFICATIONS_PUSH_SOD));
            } else {
                sodItem = generationLevel1Item(new ArrayList<>(), context.getString(R.string.NOTIFICATIONS_PUSH_SOD));
            }
            Level0ItemViewModel pdItem;
            if (filterBean.pd != null) {
                pdItem = generationLevel1Item(filterBean.pd.channel, context.getString(R.string.NOTIFICATIONS_PUSH_HUMANVEHICLE_AI));
            } else {
                pdItem = generationLevel1Item(new ArrayList<>(), context.getString(R.string.NOTIFICATIONS_PUSH_HUMANVEHICLE_AI));
            }
            Level0ItemViewModel fdItem;
            if (filterBean.fd != null) {
                fdItem = generationLevel1Item(filterBean.fd.channel, context.getString(R.string.NOTIFICATIONS_PUSH_FACE_DETECTION));
            } else {
                fdItem = generationLevel1Item(new ArrayList<>(), context.getString(R.string.NOTIFICATIONS_PUSH_FACE_DETECTION));
            }
            Level0ItemViewModel ccItem;
            if (filterBean.cc != null) {
                ccItem = generationLevel1Item(filterBean.cc.channel, context.getString(R.string.NOTIFICATIONS_PUSH_CC));
            } else {
                ccItem = generationLevel1Item(new ArrayList<>(), context.getString(R.string.NOTIFICATIONS_PUSH_CC));
            }
            Level0ItemViewModel adItem;
            if (filterBean.ad != null) {
                adItem = generationLevel1Item(filterBean.ad.channel, context.getString(R.string.NOTIFICATIONS_PUSH_AD));
            } else {
                adItem = generationLevel1Item(new ArrayList<>(), context.getString(R.string.NOTIFICATIONS_PUSH_AD));
            }
            Level0ItemViewModel cdItem;
            if (filterBean.cd != null) {
                cdItem = generationLevel1Item(filterBean.cd.channel, context.getString(R.string.NOTIFICATIONS_PUSH_CD));
            } else {
                cdItem = generationLevel1Item(new ArrayList<>(), context.getString(R.string.NOTIFICATIONS_PUSH_CD));
            }

            Level0ItemViewModel qdItem;
            if (filterBean.qd != null) {
                qdItem = generationLevel1Item(filterBean.qd.channel, context.getString(R.string.NOTIFICATIONS_PUSH_QD));
            } else {
                qdItem = generationLevel1Item(new ArrayList<>(), context.getString(R.string.NOTIFICATIONS_PUSH_QD));
            }

            Level0ItemViewModel lpdItem;
            if (filterBean.lpd != null) {
                lpdItem = generationLevel1Item(filterBean.lpd.channel, context.getString(R.string.NOTIFICATIONS_PUSH_LPD));
            } else {
                lpdItem = generationLevel1Item(new ArrayList<>(), context.getString(R.string.NOTIFICATIONS_PUSH_LPD));
            }

            Level0ItemViewModel rsdItem;
            if (filterBean.rsd != null) {
                rsdItem = generationLevel1Item(filterBean.rsd.channel, context.getString(R.string.NOTIFICATIONS_PUSH_RSD));
            } else {
                rsdItem = generationLevel1Item(new ArrayList<>(), context.getString(R.string.NOTIFICATIONS_PUSH_RSD));
            }

            Level0ItemViewModel videoLoss;
            if (filterBean.videoLoss != null) {
                videoLoss = generationLevel1Item(filterBean.videoLoss.channel, context.getString(R.string.NOTIFICATIONS_PUSH_VIDEO_LOSS));
            } else {
                videoLoss = generationLevel1Item(new ArrayList<>(), context.getString(R.string.NOTIFICATIONS_PUSH_VIDEO_LOSS));
            }

            Level0ItemViewModel faceItem;
            if (filterBean.aiFace != null) {
                faceItem = generationLevel1Item(filterBean.aiFace.channel, context.getString(R.string.NOTIFICATIONS_PUSH_FACE));
            } else {
                faceItem = generationLevel1Item(new ArrayList<>(), context.getString(R.string.NOTIFICATIONS_PUSH_FACE));
            }

            Level0ItemViewModel humTypeItem;
            if (filterBean.aiHuman != null) {
                humTypeItem = generationLevel1Item(filterBean.aiHuman.channel, context.getString(R.string.NOTIFICATIONS_PUSH_HUMANTYPE));
            } else {
                humTypeItem = generationLevel1Item(new ArrayList<>(), context.getString(R.string.NOTIFICATIONS_PUSH_HUMANTYPE));
            }

            Level0ItemViewModel vehicleTypeItem;
            if (filterBean.aiVehicle != null) {
                vehicleTypeItem = generationLevel1Item(filterBean.aiVehicle.channel, context.getString(R.string.NOTIFICATIONS_PUSH_VEHICLETYPE));
            } else {
                vehicleTypeItem = generationLevel1Item(new ArrayList<>(), context.getString(R.string.NOTIFICATIONS_PUSH_VEHICLETYPE));
            }

            Level0ItemViewModel personItem;
            if (filterBean.person != null) {
                personItem = generationLevel1Item(filterBean.person.channel, context.getString(R.string.NOTIFICATIONS_PUSH_PERSON));
            } else {
                personItem = generationLevel1Item(new ArrayList<>(), context.getString(R.string.NOTIFICATIONS_PUSH_PERSON));
            }

            // From here, a type missing from the filter takes the device default and is stored
            // back into filterBean: a default of exactly "True" (case-sensitive) selects the
            // sequence makeSequence(0, channelCount) returns, any other value or null selects
            // nothing. These lines read data.defaultBean directly, so the answer must carry one.
            if (filterBean.vt == null) {
                if ("True".equals(queryBaseBean.data.defaultBean.vt)) {
                    VTBean vtBean = new VTBean();
                    vtBean.channel = DallaTiaPushManager.makeSequence(0, channelCount);
                    filterBean.vt = vtBean;
                } else {
                    VTBean vtBean = new VTBean();
                    vtBean.channel = new ArrayList<>();
                    filterBean.vt = vtBean;
                }
            }

            // Built after the default step, so filterBean.vt is non-null here and the group always
            // has a channel list.
            Level0ItemViewModel vtItem = generationLevel1Item(filterBean.vt.channel, context.getString(R.string.NOTIFICATIONS_PUSH_VT));

            if (filterBean.sd == null) {
                if ("True".equals(queryBaseBean.data.defaultBean.sd)) {
                    SDBean sdBean = new SDBean();
                    sdBean.channel = DallaTiaPushManager.makeSequence(0, channelCount);
                    filterBean.sd = sdBean;
                } else {
                    SDBean sdBean = new SDBean();
                    sdBean.channel = new ArrayList<>();
                    filterBean.sd = sdBean;
                }
            }

            Level0ItemViewModel sdItem = generationLevel1Item(filterBean.sd.channel, context.getString(R.string.NOTIFICATIONS_PUSH_SD));

            // The combined person-and-vehicle type reuses PDBean, the same bean class as the pd
            // type.
            if (filterBean.pvd == null) {
                if ("True".equals(queryBaseBean.data.defaultBean.pvd)) {
                    PDBean pvdBean = new PDBean();
                    pvdBean.channel = DallaTiaPushManager.makeSequence(0, channelCount);
                    filterBean.pvd = pvdBean;
                } else {
                    PDBean pvdBean = new PDBean();
                    pvdBean.channel = new ArrayList<>();
                    filterBean.pvd = pvdBean;
                }
            }

            Level0ItemViewModel pvdItem = generationLevel1Item(filterBean.pvd.channel, context.getString(R.string.NOTIFICATIONS_PUSH_PDANDVD));

            // ids
            if (filterBean.intrusion == null) {
                // The intrusion, region-entrance, region-exit and fire-detection types use the
                // same default rule as vt and sd, and are labelled with IDS_ strings.
                if ("True".equals(queryBaseBean.data.defaultBean.intrusion)) {
                    IntrusionBean intrusionBean = new IntrusionBean();
                    intrusionBean.channel = DallaTiaPushManager.makeSequence(0, channelCount);
                    filterBean.intrusion = intrusionBean;
                } else {
                    IntrusionBean intrusionBean = new IntrusionBean();
                    intrusionBean.channel = new ArrayList<>();
                    filterBean.intrusion = intrusionBean;
                }
            }

            Level0ItemViewModel intrusionItem = generationLevel1Item(filterBean.intrusion.channel, context.getString(R.string.IDS_INTRUSION));
            if (filterBean.regionEntrance == null) {
                if ("True".equals(queryBaseBean.data.defaultBean.regionEntrance)) {
                    RegionEntranceBean regionEntranceBean = new RegionEntranceBean();
                    regionEntranceBean.channel = DallaTiaPushManager.makeSequence(0, channelCount);
                    filterBean.regionEntrance = regionEntranceBean;
                } else {
                    RegionEntranceBean regionEntranceBean = new RegionEntranceBean();
                    regionEntranceBean.channel = new ArrayList<>();
                    filterBean.regionEntrance = regionEntranceBean;
                }
            }

            Level0ItemViewModel regionEntranceItem = generationLevel1Item(filterBean.regionEntrance.channel, context.getString(R.string.IDS_REGIONENTRANCE));

            if (filterBean.regionExiting == null) {
                if ("True".equals(queryBaseBean.data.defaultBean.regionExiting)) {
                    RegionExitingBean regionExitingBean = new RegionExitingBean();
                    regionExitingBean.channel = DallaTiaPushManager.makeSequence(0, channelCount);
                    filterBean.regionExiting = regionExitingBean;
                } else {
                    RegionExitingBean regionExitingBean = new RegionExitingBean();
                    regionExitingBean.channel = new ArrayList<>();
                    filterBean.regionExiting = regionExitingBean;
                }
            }

            Level0ItemViewModel regionExitingItem = generationLevel1Item(filterBean.regionExiting.channel, context.getString(R.string.IDS_REGIONEXITING));

            if (filterBean.fireDetection == null) {
                if ("True".equals(queryBaseBean.data.defaultBean.fireDetection)) {
                    FireDetectionBean fireDetectionBean = new FireDetectionBean();
                    fireDetectionBean.channel = DallaTiaPushManager.makeSequence(0, channelCount);
                    filterBean.fireDetection = fireDetectionBean;
                } else {
                    FireDetectionBean fireDetectionBean = new FireDetectionBean();
                    fireDetectionBean.channel = new ArrayList<>();
                    filterBean.fireDetection = fireDetectionBean;
                }
            }

            Level0ItemViewModel fireDetectionItem = generationLevel1Item(filterBean.fireDetection.channel, context.getString(R.string.IDS_FIRE_DETECTION));

            if (filterBean.tempMeas == null) {
                if ("True".equals(queryBaseBean.data.defaultBean.tempMeas)) {
                    TempMeasBean tempMeasBean = new TempMeasBean();
                    tempMeasBean.channel = DallaTiaPushManager.makeSequence(0, channelCount);
                    filterBean.tempMeas = tempMeasBean;
                } else {
                    TempMeasBean tempMeasBean = new TempMeasBean();
                    tempMeasBean.channel = new ArrayList<>();
                    filterBean.tempMeas = tempMeasBean;
                }
            }

            // Temperature measurement follows the same default rule.
            Level0ItemViewModel tempMeas = generationLevel1Item(filterBean.tempMeas.channel, context.getString(R.string.NOTIFICATIONS_PUSH_TEMPERATURE_MEASURE));


            // The four thermal groups have no default rule: each is built only when the filter
            // already has it and stays null otherwise.
            Level0ItemViewModel tfItem = null, tlItem = null, tmItem = null, tpItem = null;
            if (filterBean.TF != null) {
                tfItem = generationLevel1Item(filterBean.TF.Channel, context.getString(R.string.NOTIFICATIONS_PUSH_THERMAL_F));
            }

            if (filterBean.TL != null) {
                tlItem = generationLevel1Item(filterBean.TL.Channel, context.getString(R.string.NOTIFICATIONS_PUSH_THERMAL_L));
            }

            if (filterBean.TM != null) {
                tmItem = generationLevel1Item(filterBean.TM.Channel, context.getString(R.string.NOTIFICATIONS_PUSH_THERMAL_M));
            }
            if (filterBean.TP != null) {
                tpItem = generationLevel1Item(filterBean.TP.Channel, context.getString(R.string.NOTIFICATIONS_PUSH_THERMAL_P));
            }


            // Keys are the localized labels, the same strings the save methods use for their
            // lookups.
            levelItemMap.put(context.getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_HDD), hddLevel0ItemViewModel);
            levelItemMap.put(context.getString(R.string.NOTIFICATIONS_PUSH_MOTION), motionItem);
            levelItemMap.put(context.getString(R.string.NOTIFICATIONS_PUSH_IO), ioAlarmItem);
            levelItemMap.put(context.getString(R.string.NOTIFICATIONS_PUSH_LOWPOWER), lowBatteryItem);
            levelItemMap.put(context.getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_PIR), pirAlarmtItem);
            levelItemMap.put(context.getString(R.string.NOTIFICATIONS_PUSH_INTELLECT), intellectItem);
            levelItemMap.put(context.getString(R.string.NOTIFICATIONS_PUSH_LCD), lcdItem);
            levelItemMap.put(context.getString(R.string.NOTIFICATIONS_PUSH_PID), pidItem);
            levelItemMap.put(context.getString(R.string.NOTIFICATIONS_PUSH_SOD), sodItem);
            levelItemMap.put(context.getString(R.string.NOTIFICATIONS_PUSH_FACE_DETECTION), fdItem);
            levelItemMap.put(context.getString(R.string.NOTIFICATIONS_PUSH_CC), ccItem);
            levelItemMap.put(context.getString(R.string.NOTIFICATIONS_PUSH_AD), adItem);
            levelItemMap.put(context.getString(R.string.NOTIFICATIONS_PUSH_CD), cdItem);
            levelItemMap.put(context.getString(R.string.NOTIFICATIONS_PUSH_QD), qdItem);
            levelItemMap.put(context.getString(R.string.NOTIFICATIONS_PUSH_LPD), lpdItem);
            levelItemMap.put(context.getString(R.string.NOTIFICATIONS_PUSH_RSD), rsdItem);
            levelItemMap.put(context.getString(R.string.NOTIFICATIONS_PUSH_VIDEO_LOSS), videoLoss);

            // This face entry can be replaced below when the device reports face-detection groups,
            // because processAiFaceDetection stores its group-based item under the same key.
            levelItemMap.put(context.getString(R.string.NOTIFICATIONS_PUSH_FACE), faceItem);
            levelItemMap.put(context.getString(R.string.NOTIFICATIONS_PUSH_HUMANTYPE), humTypeItem);
            levelItemMap.put(context.getString(R.string.NOTIFICATIONS_PUSH_VEHICLETYPE), vehicleTypeItem);
            levelItemMap.put(context.getString(R.string.NOTIFICATIONS_PUSH_PERSON), personItem);
            levelItemMap.put(context.getString(R.string.IDS_INTRUSION), intrusionItem);
            levelItemMap.put(context.getString(R.string.IDS_REGIONENTRANCE), regionEntranceItem);
            levelItemMap.put(context.getString(R.string.IDS_REGIONEXITING), regionExitingItem);
            levelItemMap.put(context.getString(R.string.IDS_FIRE_DETECTION), fireDetectionItem);
            levelItemMap.put(context.getString(R.string.NOTIFICATIONS_PUSH_TEMPERATURE_MEASURE), tempMeas);

            // The two person-and-vehicle types enter the map only when the device reports them, so
            // the save lookups for them return null otherwise.
            if (!TextUtils.isEmpty(queryBaseBean.data.defaultBean.pd)) {
                levelItemMap.put(context.getString(R.string.NOTIFICATIONS_PUSH_HUMANVEHICLE_AI), pdItem);
            }

            if (!TextUtils.isEmpty(queryBaseBean.data.defaultBean.pvd)) {
                levelItemMap.put(context.getString(R.string.NOTIFICATIONS_PUSH_PDANDVD), pvdItem);
            }

            // Thermal groups enter the map only when they were built above.
            if (filterBean.TF != null) {
                levelItemMap.put(context.getString(R.string.NOTIFICATIONS_PUSH_THERMAL_F), tfItem);
            }

            if (filterBean.TL != null) {
                levelItemMap.put(context.getString(R.string.NOTIFICATIONS_PUSH_THERMAL_L), tlItem);
            }

            if (filterBean.TM != null) {
                levelItemMap.put(context.getString(R.string.NOTIFICATIONS_PUSH_THERMAL_M), tmItem);
            }
            if (filterBean.TP != null) {
                levelItemMap.put(context.getString(R.string.NOTIFICATIONS_PUSH_THERMAL_P), tpItem);
            }

            // vt and sd were given non-null beans by the default step above, so these two always
            // enter the map.
            if (filterBean.vt != null) {
                levelItemMap.put(context.getString(R.string.NOTIFICATIONS_PUSH_VT), vtItem);
            }

            if (filterBean.sd != null) {
                levelItemMap.put(context.getString(R.string.NOTIFICATIONS_PUSH_SD), sdItem);
            }

            // Display order starts here: storage, motion, PIR, I/O, video loss, low battery,
            // intellect, face, face-detection groups, LPR, then the AI and detection types. A type
            // is listed only when its DefaultBean field is non-empty.
            if (hddLevel0ItemViewModel != null) {
                level0Items.add(levelItemMap.get(context.getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_HDD)));
            }

            // TextUtils.isEmpty treats both null and "" as not reported, so a type with an empty
            // default is built and kept in the map but hidden.
            if (!TextUtils.isEmpty(queryBaseBean.data.defaultBean.motion)) {
                level0Items.add(levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_MOTION)));
            }
            if (!TextUtils.isEmpty(queryBaseBean.data.defaultBean.pirAlarm)) {
                level0Items.add(levelItemMap.get(context.getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_PIR)));
            }
            if (!TextUtils.isEmpty(queryBaseBean.data.defaultBean.ioAlarm)) {
                level0Items.add(levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_IO)));
            }

            if (!TextUtils.isEmpty(queryBaseBean.data.defaultBean.videoLoss)) {
                level0Items.add(levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_VIDEO_LOSS)));
            }

            if (!TextUtils.isEmpty(queryBaseBean.data.defaultBean.lowBattery)) {
                level0Items.add(levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_LOWPOWER)));
            }

            if (!TextUtils.isEmpty(queryBaseBean.data.defaultBean.intellect)) {
                level0Items.add(levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_INTELLECT)));
            }

            if (!TextUtils.isEmpty(queryBaseBean.data.defaultBean.aiFace)) {
                level0Items.add(levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_FACE)));
            }
            // Face-detection groups are checked for null rather than emptiness;
            // processAiFaceDetection adds its own row and may replace the face entry in the map.
            if (queryBaseBean.data.defaultBean.aiFaceDetection != null) {
                // add aiface_detection list
                processAiFaceDetection(queryBaseBean);
            }
            // LPR groups are handled the same way by processLpr.
            if (queryBaseBean.data.defaultBean.lpr != null) {
                processLpr(queryBaseBean);
            }

            if (!TextUtils.isEmpty(queryBaseBean.data.defaultBean.aiHuman)) {
                level0Items.add(levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_HUMANTYPE)));
            }
            if (!TextUtils.isEmpty(queryBaseBean.data.defaultBean.aiVehicle)) {
                level0Items.add(levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_VEHICLETYPE)));
            }
            if (!TextUtils.isEmpty(queryBaseBean.data.defaultBean.person)) {
                level0Items.add(levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_PERSON)));
            }

            if (!TextUtils.isEmpty(queryBaseBean.data.defaultBean.ad)) {
                level0Items.add(levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_AD)));
            }
            if (!TextUtils.isEmpty(queryBaseBean.data.defaultBean.cc)) {
                level0Items.add(levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_CC)));
            }
            if (!TextUtils.isEmpty(queryBaseBean.data.defaultBean.cd)) {
                level0Items.add(levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_CD)));
            }
            if (!TextUtils.isEmpty(queryBaseBean.data.defaultBean.fd)) {
                level0Items.add(levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_FACE_DETECTION)));
            }
            if (!TextUtils.isEmpty(queryBaseBean.data.defaultBean.lcd)) {
                level0Items.add(levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_LCD)));
            }
            if (!TextUtils.isEmpty(queryBaseBean.data.defaultBean.lpd)) {
                level0Items.add(levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_LPD)));
            }
            if (!TextUtils.isEmpty(queryBaseBean.data.defaultBean.pvd)) {
                level0Items.add(levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_PDANDVD)));
            }
            if (!TextUtils.isEmpty(queryBaseBean.data.defaultBean.pid)) {
                level0Items.add(levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_PID)));
            }
            if (!TextUtils.isEmpty(queryBaseBean.data.defaultBean.qd)) {
                level0Items.add(levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_QD)));
            }
            if (!TextUtils.isEmpty(queryBaseBean.data.defaultBean.pd)) {
                level0Items.add(levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_HUMANVEHICLE_AI)));
            }
            if (!TextUtils.isEmpty(queryBaseBean.data.defaultBean.rsd)) {
                level0Items.add(levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_RSD)));
            }

            // add vt sd module
            if (!TextUtils.isEmpty(queryBaseBean.data.defaultBean.sd)) {
                level0Items.add(levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_SD)));
            }
            if (!TextUtils.isEmpty(queryBaseBean.data.defaultBean.sod)) {
                level0Items.add(levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_SOD)));
            }
            if (!TextUtils.isEmpty(queryBaseBean.data.defaultBean.vt)) {
                level0Items.add(levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_VT)));
            }
            if (!TextUtils.isEmpty(queryBaseBean.data.defaultBean.intrusion)) {
                level0Items.add(levelItemMap.get(context.getString(R.string.IDS_INTRUSION)));
            }
            if (!TextUtils.isEmpty(queryBaseBean.data.defaultBean.regionEntrance)) {
                level0Items.add(levelItemMap.get(context.getString(R.string.IDS_REGIONENTRANCE)));
            }
            if (!TextUtils.isEmpty(queryBaseBean.data.defaultBean.regionExiting)) {
                level0Items.add(levelItemMap.get(context.getString(R.string.IDS_REGIONEXITING)));
            }
            if (!TextUtils.isEmpty(queryBaseBean.data.defaultBean.fireDetection)) {
                level0Items.add(levelItemMap.get(context.getString(R.string.IDS_FIRE_DETECTION)));
            }
            if (!TextUtils.isEmpty(queryBaseBean.data.defaultBean.tempMeas)) {
                level0Items.add(levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_TEMPERATURE_MEASURE)));
            }
            if (!TextUtils.isEmpty(queryBaseBean.data.defaultBean.TF)) {
                level0Items.add(levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_THERMAL_F)));
            }
            if (!TextUtils.isEmpty(queryBaseBean.data.defaultBean.TL)) {
                level0Items.add(levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_THERMAL_L)));
            }
            if (!TextUtils.isEmpty(queryBaseBean.data.defaultBean.TM)) {
                level0Items.add(levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_THERMAL_M)));
            }
            if (!TextUtils.isEmpty(queryBaseBean.data.defaultBean.TP)) {
                level0Items.add(levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_THERMAL_P)));
            }
            // For this app build the list is rebuilt as a whitelist of eight types in the same
            // order as above; every other group stays in levelItemMap and is still read by the
            // save path.
            if (AppConfig.isBascomApp()) {
                // Clearing drops everything added above, including the face-detection and LPR
                // rows.
                level0Items.clear();
                // build whitelist
                if (hddLevel0ItemViewModel != null) {
                    level0Items.add(levelItemMap.get(context.getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_HDD)));
                }

                if (!TextUtils.isEmpty(queryBaseBean.data.defaultBean.motion)) {
                    level0Items.add(levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_MOTION)));
                }
                if (!TextUtils.isEmpty(queryBaseBean.data.defaultBean.pirAlarm)) {
                    level0Items.add(levelItemMap.get(context.getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_PIR)));
                }
                if (!TextUtils.isEmpty(queryBaseBean.data.defaultBean.ioAlarm)) {
                    level0Items.add(levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_IO)));
                }

                if (!TextUtils.isEmpty(queryBaseBean.data.defaultBean.videoLoss)) {
                    level0Items.add(levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_VIDEO_LOSS)));
                }

                if (!TextUtils.isEmpty(queryBaseBean.data.defaultBean.lowBattery)) {
                    level0Items.add(levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_LOWPOWER)));
                }

                if (!TextUtils.isEmpty(queryBaseBean.data.defaultBean.aiHuman)) {
                    level0Items.add(levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_HUMANTYPE)));
                }

                if (!TextUtils.isEmpty(queryBaseBean.data.defaultBean.aiVehicle)) {
                    level0Items.add(levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_VEHICLETYPE)));
                }


            }
        }
    }

    /**
     * Builds the face-detection filter group by group from the device's group list and stores it
     * in filterBean, replacing any earlier value. A group with autoSubscribe exactly "True" starts
     * with all channels, others start empty; when the filter already has face-detection groups,
     * each group whose name matches one there takes that stored channel list instead.
     */
    private void processAiFaceDetection(QueryBaseBean queryBaseBean) {
        int channelCount = ChannelListUtils.getChannelListNoZero(device).size();
        AiFaceDetectionBean faceDetectionBean = new AiFaceDetectionBean();
        List<AiFaceDetectionBean.GroupBean> group;
        if (filterBean.aiFaceDetection != null) {
            // With the filter present but the device listing no groups, the new bean's groups are
            // not set here, and generationFaceLevel1Item then decides from its empty or unset
            // group list.
            if (queryBaseBean.data.defaultBean.aiFaceDetection.getGroup().size() > 0) {
                int size = queryBaseBean.data.defaultBean.aiFaceDetection.getGroup().size();
                group = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    AiFaceDetectionBean.GroupBean groupBean;
                    if ("True".equals(queryBaseBean.data.defaultBean.aiFaceDetection.getGroup().get(i).getAutoSubscribe())) {
                        groupBean = new AiFaceDetectionBean.GroupBean(queryBaseBean.data.defaultBean.aiFaceDetection.getGroup().get(i).getName(), createChannelArray(0, channelCount));
                    } else {
                        groupBean = new AiFaceDetectionBean.GroupBean(queryBaseBean.data.defaultBean.aiFaceDetection.getGroup().get(i).getName(), new ArrayList<>());

                    }
                    group.add(groupBean);
                }
                // add filter channel
                for (int i = 0; i < filterBean.aiFaceDetection.group.size(); i++) {
                    for (int j = 0; j < group.size(); j++) {
                        if (group.get(j).name.equals(filterBean.aiFaceDetection.group.get(i).name)) {
                            group.get(j).channel = filterBean.aiFaceDetection.group.get(i).channel;
                        }
                    }
                }
                faceDetectionBean.group = group;
            }
        } else {
            if (queryBaseBean.data.defaultBean.aiFaceDetection.getGroup().size() > 0) {
                int size = queryBaseBean.data.defaultBean.aiFaceDetection.getGroup().size();
                for (int i = 0; i < size; i++) {
                    if ("True".equals(queryBaseBean.data.defaultBean.aiFaceDetection.getGroup().get(i).getAutoSubscribe())) {
                        faceDetectionBean.group.add(new AiFaceDetectionBean.GroupBean(queryBaseBean.data.defaultBean.aiFaceDetection.getGroup().get(i).getName(), createChannelArray(0, channelCount)));
                    } else {
                        faceDetectionBean.group.add(new AiFaceDetectionBean.GroupBean(queryBaseBean.data.defaultBean.aiFaceDetection.getGroup().get(i).getName(), new ArrayList<>()));
                    }
                }
                faceDetectionBean.setGroup(faceDetectionBean.group);
            }
        }
        // The rebuilt bean replaces the loaded one, so saving sends only groups the device
        // currently reports.
        filterBean.aiFaceDetection = faceDetectionBean;
        Level0ItemViewModel faceItem;
        // A null result, when there are no groups, leaves the earlier face entry in the map and
        // adds no row.
        faceItem = generationFaceLevel1Item(faceDetectionBean, context.getString(R.string.NOTIFICATIONS_PUSH_FACE));
        if (faceItem != null) {
            levelItemMap.put(context.getString(R.string.NOTIFICATIONS_PUSH_FACE), faceItem);
            level0Items.add(levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_FACE)));
        }
    }

    /**
     * Returns the integers from start up to end minus one in order. Example: (0, 4) gives [0, 1,
     * 2, 3]; (0, 0) gives an empty list. A negative end - start would make the ArrayList capacity
     * argument throw.
     */
    private static List<Integer> createChannelArray(int start, int end) {
        List<Integer> ret = new ArrayList<>(end - start);
        for (int i = start; i <= end - 1; i++) {
            ret.add(i);
        }
        return ret;
    }

    /**
     * Same merge as processAiFaceDetection, applied to licence-plate groups: defaults from
     * autoSubscribe, then stored channel lists matched by group name, and the result replaces
     * filterBean.lpr.
     */
    private void processLpr(QueryBaseBean queryBaseBean) {
        int channelCount = ChannelListUtils.getChannelListNoZero(device).size();
        LprBean lprBean = new LprBean();
        List<LprBean.GroupBean> group;
        if (filterBean.lpr != null) {
            if (queryBaseBean.data.defaultBean.lpr.getGroup().size() > 0) {
                int size = queryBaseBean.data.defaultBean.lpr.getGroup().size();
                group = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    LprBean.GroupBean groupBean;
                    if ("True".equals(queryBaseBean.data.defaultBean.lpr.getGroup().get(i).getAutoSubscribe())) {
                        groupBean = new LprBean.GroupBean(queryBaseBean.data.defaultBean.lpr.getGroup().get(i).getName(), createChannelArray(0, channelCount));
                    } else {
                        groupBean = new LprBean.GroupBean(queryBaseBean.data.defaultBean.lpr.getGroup().get(i).getName(), new ArrayList<>());
                    }
                    group.add(groupBean);
                }
                // add filter channel
                for (int i = 0; i < filterBean.lpr.group.size(); i++) {
                    for (int j = 0; j < group.size(); j++) {
                        if (group.get(j).name.equals(filterBean.lpr.group.get(i).name)) {
                            group.get(j).channel = filterBean.lpr.group.get(i).channel;
                        }
                    }
                }
                lprBean.group = group;
            }
        } else {
            if (queryBaseBean.data.defaultBean.lpr.getGroup().size() > 0) {
                int size = queryBaseBean.data.defaultBean.lpr.getGroup().size();
                for (int i = 0; i < size; i++) {
                    if ("True".equals(queryBaseBean.data.defaultBean.lpr.getGroup().get(i).getAutoSubscribe())) {
                        lprBean.group.add(new LprBean.GroupBean(queryBaseBean.data.defaultBean.lpr.getGroup().get(i).getName(), createChannelArray(0, channelCount)));
                    } else {
                        lprBean.group.add(new LprBean.GroupBean(queryBaseBean.data.defaultBean.lpr.getGroup().get(i).getName(), new ArrayList<>()));
                    }
                }
                lprBean.setGroup(lprBean.group);
            }
        }
        filterBean.lpr = lprBean;
        Level0ItemViewModel faceItem;
        // The LPR group is stored under its own IDS_AI_LPR key, so unlike the face case it never
        // replaces another entry.
        faceItem = generationLprLevel1Item(lprBean, context.getString(R.string.IDS_AI_LPR));
        if (faceItem != null) {
            levelItemMap.put(context.getString(R.string.IDS_AI_LPR), faceItem);
            level0Items.add(levelItemMap.get(context.getString(R.string.IDS_AI_LPR)));
        }
    }

    /**
     * Builds a three-level group for face detection: the type row, one row per detection group,
     * and under each group one row per device channel. Returns null when there are no groups so
     * the caller adds nothing.
     */
    private Level0ItemViewModel generationFaceLevel1Item(AiFaceDetectionBean faceDetectionBean, String levelName) {
        if (faceDetectionBean.getGroup().size() <= 0) {
            return null;
        }
        //第一层
        Level0ItemViewModel level0ItemViewModel = new Level0ItemViewModel(device.getModel().getPushType());

        // Indices of groups that have at least one channel selected. Example: groups A:[0,1],
        // B:[], C:[2] give [0, 2]. The save path reads this list to decide whether to write groups
        // back.
        List<Integer> groupStatus = new ArrayList<>();
        for (int i = 0; i < faceDetectionBean.getGroup().size(); i++) {
            if (faceDetectionBean.getGroup().get(i).channel.size() > 0) {
                groupStatus.add(i);
            }
        }
        level0ItemViewModel.obserLevelName.set(levelName);
        level0ItemViewModel.setGroupStatus(groupStatus);

        if (device != null) {
            // Uses the device's full channel list, whereas generationLevel1Item uses the list
            // without zero; a null list leaves the group row with no children.
            List<RSChannel> rsChannels = device.getChannelList();
            if (rsChannels != null) {
                for (int i = 0; i < faceDetectionBean.getGroup().size(); i++) {
                    //第二层
                    Level1ItemViewModel level1ItemViewModel = new Level1ItemViewModel();
                    level1ItemViewModel.setLevel0ItemViewModel(level0ItemViewModel);
                    // Each group row keeps its own selection, starting from that group's channel
                    // list.
                    level1ItemViewModel.setChannelStatus(faceDetectionBean.getGroup().get(i).channel);
                    level1ItemViewModel.setAiFaceDetectionBean(faceDetectionBean);
                    // Records which group in the shared bean this row stands for.
                    level1ItemViewModel.setPosition(i);
                    //第三层
                    for (int j = 0; j < rsChannels.size(); j++) {
                        Level2ItemViewModel level2ItemViewModel = new Level2ItemViewModel();
                        level2ItemViewModel.setLevel1ItemViewModel(level1ItemViewModel);
                        level2ItemViewModel.setRsChannel(rsChannels.get(j));

                        level1ItemViewModel.addSubItem(level2ItemViewModel);
                    }
                    // Refreshed bottom-up, the group after its leaves and the type row after all
                    // groups, each once its children are attached.
                    level1ItemViewModel.updateLevelSelectedType();
                    level0ItemViewModel.addSubItem(level1ItemViewModel);
                }
                level0ItemViewModel.updateLevelSelectedType();
            }
        }

        return level0ItemViewModel;
    }

    /**
     * Identical structure to generationFaceLevel1Item for LPR groups, but the group rows hold the
     * LprBean and record their index with setLprPosition.
     */
    private Level0ItemViewModel generationLprLevel1Item(LprBean lprBean, String levelName) {
        if (lprBean.getGroup().size() <= 0) {
            return null;
        }
        //第一层
        Level0ItemViewModel level0ItemViewModel = new Level0ItemViewModel(device.getModel().getPushType());

        List<Integer> groupStatus = new ArrayList<>();
        for (int i = 0; i < lprBean.getGroup().size(); i++) {
            if (lprBean.getGroup().get(i).channel.size() > 0) {
                groupStatus.add(i);
            }
        }
        level0ItemViewModel.obserLevelName.set(levelName);
        level0ItemViewModel.setGroupStatus(groupStatus);

        if (device != null) {
            List<RSChannel> rsChannels = device.getChannelList();
            if (rsChannels != null) {
                for (int i = 0; i < lprBean.getGroup().size(); i++) {
                    //第二层
                    Level1ItemViewModel level1ItemViewModel = new Level1ItemViewModel();
                    level1ItemViewModel.setLevel0ItemViewModel(level0ItemViewModel);
                    level1ItemViewModel.setChannelStatus(lprBean.getGroup().get(i).channel);
                    level1ItemViewModel.setLprBean(lprBean);
                    level1ItemViewModel.setLprPosition(i);
                    //第三层
                    for (int j = 0; j < rsChannels.size(); j++) {
                        Level2ItemViewModel level2ItemViewModel = new Level2ItemViewModel();
                        level2ItemViewModel.setLevel1ItemViewModel(level1ItemViewModel);
                        level2ItemViewModel.setRsChannel(rsChannels.get(j));

                        level1ItemViewModel.addSubItem(level2ItemViewModel);
                    }
                    level1ItemViewModel.updateLevelSelectedType();
                    level0ItemViewModel.addSubItem(level1ItemViewModel);
                }
                level0ItemViewModel.updateLevelSelectedType();
            }
        }

        return level0ItemViewModel;
    }

    /**
     * Builds a two-level group: the type row holds the selected channel list, and one child row
     * per channel from the list without zero. The selection list is stored at the top level; child
     * rows only carry their channel.
     */
    private Level0ItemViewModel generationLevel1Item(List<Integer> channelStatus, String levelName) {
        //第一层
        Level0ItemViewModel level0ItemViewModel = new Level0ItemViewModel(device.getModel().getPushType());
        level0ItemViewModel.obserLevelName.set(levelName);
        // Stores the list object passed in, which may be the filter bean's own list.
        level0ItemViewModel.setChannelStatus(channelStatus);
        if (device != null) {
            List<RSChannel> rsChannels = ChannelListUtils.getChannelListNoZero(device);
            if (rsChannels != null) {
                for (int i = 0; i < rsChannels.size(); i++) {
                    Level1ItemViewModel level1ItemViewModel = new Level1ItemViewModel();
                    level1ItemViewModel.setLevel0ItemViewModel(level0ItemViewModel);
                    level1ItemViewModel.setRsChannel(rsChannels.get(i));
                    level0ItemViewModel.addSubItem(level1ItemViewModel);
                }

                // Refreshed once all channel rows are attached.
                level0ItemViewModel.updateLevelSelectedType();
            }
        }

        return level0ItemViewModel;
    }

    /**
     * Builds the storage alarm group from status codes instead of channels: 2 unformatted, 3
     * error, 4 full, 0 no storage, 6 read-only. A code is selected when the filter has the
     * matching bean, and a child row exists when the device reports that status.
     */
    private Level0ItemViewModel generationDallaTiaHddLevelItem(FilterBean filterBean, QueryBaseBean queryBaseBean) {
        List<Integer> channelStatus = new ArrayList<>();
        //第一层
        Level0ItemViewModel level0ItemViewModel = new Level0ItemViewModel(device.getModel().getPushType());
        level0ItemViewModel.obserLevelName.set(context.getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_HDD));
        // Example: a filter with only the unformatted and full beans gives the status list [2, 4].
        if (filterBean.storageUnformatted != null) {
            channelStatus.add(2);
        }
        if (filterBean.storageError != null) {
            channelStatus.add(3);
        }
        if (filterBean.storageFull != null) {
            channelStatus.add(4);
        }
        if (filterBean.storageNull != null) {
            channelStatus.add(0);
        }

        if (filterBean.storageReadOnly != null) {
            channelStatus.add(6);
        }

        level0ItemViewModel.setChannelStatus(channelStatus);

        // With no DefaultBean the group has a status list but no child rows.
        DefaultBean defaultBean = queryBaseBean.data.defaultBean;
        if (defaultBean != null) {
            if (!TextUtils.isEmpty(defaultBean.storageUnformatted)) {
                Level1ItemViewModel level1Item1 = new Level1ItemViewModel();
                level1Item1.setLevel0ItemViewModel(level0ItemViewModel);
                level1Item1.obserLevelName.set(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_UNFORMAT));
                // Each child row is tied to its status code so toggling it changes that code in
                // the parent's list.
                level1Item1.updateHddObservableFiled(2);
                level0ItemViewModel.addSubItem(level1Item1);
            }

            if (!TextUtils.isEmpty(queryBaseBean.data.defaultBean.storageError)) {
                Level1ItemViewModel level1Item2 = new Level1ItemViewModel();
                level1Item2.setLevel0ItemViewModel(level0ItemViewModel);
                level1Item2.obserLevelName.set(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_FERROR));
                level1Item2.updateHddObservableFiled(3);
                level0ItemViewModel.addSubItem(level1Item2);
            }

            if (!TextUtils.isEmpty(queryBaseBean.data.defaultBean.storageFull)) {
                Level1ItemViewModel level1Item3 = new Level1ItemViewModel();
                level1Item3.setLevel0ItemViewModel(level0ItemViewModel);
                level1Item3.obserLevelName.set(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_FULL));
                level1Item3.updateHddObservableFiled(4);
                level0ItemViewModel.addSubItem(level1Item3);
            }

            if (!TextUtils.isEmpty(queryBaseBean.data.defaultBean.storageNull)) {
                Level1ItemViewModel level1Item4 = new Level1ItemViewModel();
                level1Item4.setLevel0ItemViewModel(level0ItemViewModel);
                level1Item4.obserLevelName.set(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_NULL));
                level1Item4.updateHddObservableFiled(0);
                level0ItemViewModel.addSubItem(level1Item4);
            }

            if (!TextUtils.isEmpty(queryBaseBean.data.defaultBean.storageReadOnly)) {
                Level1ItemViewModel level1Item5 = new Level1ItemViewModel();
                level1Item5.setLevel0ItemViewModel(level0ItemViewModel);
                level1Item5.obserLevelName.set(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_READONLY));
                level1Item5.updateHddObservableFiled(6);
                level0ItemViewModel.addSubItem(level1Item5);
            }
        }
        // Runs even without children, so the row's state reflects the status list alone.
        level0ItemViewModel.updateLevelSelectedType();

        return level0ItemViewModel;
    }

    /**
     * The device model's push type picks the save path; the two paths send different payloads.
     */
    public void doSave() {
        if (this.device.getModel().getPushType() == RSDefine.RSPushType.DallaTiaPush.getValue()) {
            doSaveDallaTiaPush();
        } else {
            doSavePush();
        }
    }

    /**
     * Saves for devices not on the DallaTiaPush type by sending an AlarmTypeBean as JSON through a
     * remote setting call. Does nothing when the device is absent or disconnected.
     */
    public void doSavePush() {
        if (device == null || !device.isConnected.get()) {
            return;
        }
        Level0ItemViewModel level0ItemViewModelHdd = levelItemMap.get(context.getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_HDD));
        Level0ItemViewModel level0ItemViewModelIo = levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_IO));
        Level0ItemViewModel level0ItemViewModelLowPower = levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_LOWPOWER));
        Level0ItemViewModel level0ItemViewModelMotion = levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_MOTION));
        Level0ItemViewModel level0ItemViewModelPir = levelItemMap.get(context.getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_PIR));
        Level0ItemViewModel level0ItemViewModelSmart = levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_INTELLECT));
        Level0ItemViewModel level0ItemViewModelVideoLoss = levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_VIDEO_LOSS));

        // Storage values default to 0 when there is no storage group.
        int hddPush = 0;
        int hddPushSub = 0;
        int intellect = 0;
        if (level0ItemViewModelHdd != null) {
            hddPush = level0ItemViewModelHdd.getHddPush();
            intellect = level0ItemViewModelHdd.getIntellect();
            // Only the first status code is sent as the sub value. Example: a status list of [4,
            // 0] sends 4; an empty list sends 0.
            if (level0ItemViewModelHdd.getChannelStatus() != null && level0ItemViewModelHdd.getChannelStatus().size() > 0) {
                hddPushSub = level0ItemViewModelHdd.getChannelStatus().get(0);
            }
        }

        LogUtils.e(TAG, "================>> hddPushSub: " + hddPushSub);
        AlarmTypeBean alarmTypeBean = new AlarmTypeBean();
        alarmTypeBean.setHddPush(hddPush);
        alarmTypeBean.setHddPushSub(hddPushSub);
        alarmTypeBean.setIntellect(intellect);
        alarmTypeBean.setIoAlarm(level0ItemViewModelIo.getChannelStatus());
        alarmTypeBean.setLowPower(level0ItemViewModelLowPower.getChannelStatus());
        alarmTypeBean.setMotionAlarm(level0ItemViewModelMotion.getChannelStatus());
        alarmTypeBean.setPirAlarm(level0ItemViewModelPir.getChannelStatus());
        alarmTypeBean.setSmartAlarm(level0ItemViewModelSmart.getChannelStatus());
        alarmTypeBean.setVideoLoss(level0ItemViewModelVideoLoss.getChannelStatus());

        // The bean is serialized with JsonUtils and trimmed before sending.
        String buf = JsonUtils.toJson(alarmTypeBean);
        LogUtils.e(TAG, "===============>> buf: " + buf.trim());
        // The call returns an error code directly, so the toast below reflects this one request.
        RSDefine.RSErrorCode rsErrorCode = RSRemoteSetting.setParameter(device, 728, 2000, buf.trim());
        ToastUtils.showShort(rsErrorCode == RSDefine.RSErrorCode.rs_success ? R.string.NOTIFICATIONS_PUSH_SUCCEED : R.string.NOTIFICATIONS_PUSH_FAILED);
    }

    /**
     * Writes the on-screen selections back into filterBean and subscribes with it, through the
     * JSON API or the older push call by device type. Does nothing when the device is absent,
     * disconnected or not on the DallaTiaPush type.
     */
    public void doSaveDallaTiaPush() {
        if (device == null || !device.isConnected.get() || device.getModel().getPushType() != RSDefine.RSPushType.DallaTiaPush.getValue())
            return;

        // Each lookup uses the same label resource the parse step stored under; a type the parse
        // step did not store comes back null.
        Level0ItemViewModel level0ItemViewModelHdd = levelItemMap.get(context.getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_HDD));
        Level0ItemViewModel level0ItemViewModelIo = levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_IO));
        Level0ItemViewModel level0ItemViewModelLowPower = levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_LOWPOWER));
        Level0ItemViewModel level0ItemViewModelMotion = levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_MOTION));
        Level0ItemViewModel level0ItemViewModelPir = levelItemMap.get(context.getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_PIR));
        Level0ItemViewModel level0ItemViewModelSmart = levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_INTELLECT));
        Level0ItemViewModel level0ItemViewModelLcd = levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_LCD));
        Level0ItemViewModel level0ItemViewModelPid = levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_PID));
        Level0ItemViewModel level0ItemViewModelSod = levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_SOD));
        Level0ItemViewModel level0ItemViewModelPd = levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_HUMANVEHICLE_AI));
        Level0ItemViewModel level0ItemViewModelPvd = levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_PDANDVD));
        Level0ItemViewModel level0ItemViewModelFd = levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_FACE_DETECTION));
        Level0ItemViewModel level0ItemViewModelCc = levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_CC));
        Level0ItemViewModel level0ItemViewModelAd = levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_AD));
        Level0ItemViewModel level0ItemViewModelCd = levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_CD));
        Level0ItemViewModel level0ItemViewModelQd = levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_QD));
        Level0ItemViewModel level0ItemViewModelLpd = levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_LPD));
        Level0ItemViewModel level0ItemViewModelRsd = levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_RSD));
        Level0ItemViewModel level0ItemViewModelvt = levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_VT));
        Level0ItemViewModel level0ItemViewModelsd = levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_SD));
        Level0ItemViewModel level0ItemViewModelVideoLoss = levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_VIDEO_LOSS));
        Level0ItemViewModel level0ItemViewModelFace = levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_FACE));
        Level0ItemViewModel level0ItemViewModelLpr = levelItemMap.get(context.getString(R.string.IDS_AI_LPR));
        Level0ItemViewModel level0ItemViewModelType = levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_HUMANTYPE));
        Level0ItemViewModel level0ItemViewModelVehicle = levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_VEHICLETYPE));
        Level0ItemViewModel level0ItemViewModelPerson = levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_PERSON));
        // IDS
        Level0ItemViewModel level0ItemViewModelIntrusion = levelItemMap.get(context.getString(R.string.IDS_INTRUSION));
        Level0ItemViewModel level0ItemViewModelRegionEntrance = levelItemMap.get(context.getString(R.string.IDS_REGIONENTRANCE));
        Level0ItemViewModel level0ItemViewModelRegionExiting = levelItemMap.get(context.getString(R.string.IDS_REGIONEXITING));
        Level0ItemViewModel level0ItemViewModelFireDetection = levelItemMap.get(context.getString(R.string.IDS_FIRE_DETECTION));
        Level0ItemViewModel level0ItemViewModelTempMeas = levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_TEMPERATURE_MEASURE));
        Level0ItemViewModel level0ItemViewModelTf = levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_THERMAL_F));
        Level0ItemViewModel level0ItemViewModelTl = levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_THERMAL_L));
        Level0ItemViewModel level0ItemViewModelTm = levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_THERMAL_M));
        Level0ItemViewModel level0ItemViewModelTp = levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_THERMAL_P));

        // The HDD status list is the only source for the five storage filters. All five are
        // cleared first and then rebuilt from it, so any code missing from the list ends up
        // unsubscribed (null) rather than keeping its old value. The mapping matches
        // generationDallaTiaHddLevelItem: 2 is unformatted, 3 is error, 4 is full, 0 is null and 6
        // is read-only.
        if (level0ItemViewModelHdd == null) {
            // With no storage group the save stops here with no toast and no request.
            return;
        }
        List<Integer> hddPush = level0ItemViewModelHdd.getChannelStatus();
        filterBean.storageUnformatted = null;
        filterBean.storageError = null;
        filterBean.storageFull = null;
        filterBean.storageNull = null;
        filterBean.storageReadOnly = null;
        // Example: a status list of [4, 0] leaves storageFull and storageNull set and the
        // unformatted, error and read-only beans null.
        for (int i = 0; i < hddPush.size(); i++) {
            if (hddPush.get(i) == 2) {
                filterBean.storageUnformatted = new StorageUnformattedBean();
            }
            if (hddPush.get(i) == 3) {
                filterBean.storageError = new StorageErrorBean();
            }
            if (hddPush.get(i) == 4) {
                filterBean.storageFull = new StorageFullBean();
            }
            if (hddPush.get(i) == 0) {
                filterBean.storageNull = new StorageNullBean();
            }
            if (hddPush.get(i) == 6) {
                filterBean.storageReadOnly = new StorageReadOnlyBean();
            }
        }

        // Each channel filter is written back only when the device reported that type in
        // defaultBean. Types the device never listed keep whatever the loaded filter held, so they
        // are sent unchanged.
        if (queryResult.getValue() != null && queryResult.getValue().data != null && queryResult.getValue().data.defaultBean != null) {
            // These checks test for null, not emptiness, so a type whose default is an empty
            // string is written back here even though the parse step hid its row.
            if (queryResult.getValue().data.defaultBean.ioAlarm != null) {
                if (filterBean.ioAlarm == null) {
                    filterBean.ioAlarm = new IOAlarmBean();
                }
                // Stores the view model's list object itself, so later edits to the selection show
                // up in the filter too.
                filterBean.ioAlarm.channel = level0ItemViewModelIo.getChannelStatus();
            }

            if (queryResult.getValue().data.defaultBean.motion != null) {
                if (filterBean.motion == null) {
                    filterBean.motion = new MotionBean();
                }
                filterBean.motion.channel = level0ItemViewModelMotion.getChannelStatus();
            }

            if (queryResult.getValue().data.defaultBean.pirAlarm != null) {
                if (filterBean.pirAlarm == null) {
                    filterBean.pirAlarm = new PIRAlarmBean();
                }
                filterBean.pirAlarm.channel = level0ItemViewModelPir.getChannelStatus();
            }

            if (queryResult.getValue().data.defaultBean.videoLoss != null) {
                if (filterBean.videoLoss == null) {
                    filterBean.videoLoss = new VideoLossBean();
                }
                filterBean.videoLoss.channel = level0ItemViewModelVideoLoss.getChannelStatus();
            }

            if (queryResult.getValue().data.defaultBean.lowBattery != null) {
                if (filterBean.lowBattery == null) {
                    filterBean.lowBattery = new LowBatteryBean();
                }
                filterBean.lowBattery.channel = level0ItemViewModelLowPower.getChannelStatus();
            }

            if (queryResult.getValue().data.defaultBean.intellect != null) {
                if (filterBean.intellect == null) {
                    filterBean.intellect = new IntellectBean();
                }
                filterBean.intellect.channel = level0ItemViewModelSmart.getChannelStatus();
            }

            if (queryResult.getValue().data.defaultBean.lcd != null) {
                if (filterBean.lcd == null) {
                    filterBean.lcd = new LCDBean();
                }
                filterBean.lcd.channel = level0ItemViewModelLcd.getChannelStatus();
            }

            if (queryResult.getValue().data.defaultBean.pid != null) {
                if (filterBean.pid == null) {
                    filterBean.pid = new PIDBean();
                }
                filterBean.pid.channel = level0ItemViewModelPid.getChannelStatus();
            }

            if (queryResult.getValue().data.defaultBean.sod != null) {
                if (filterBean.sod == null) {
                    filterBean.sod = new SODBean();
                }
                filterBean.sod.channel = level0ItemViewModelSod.getChannelStatus();
            }

            // pd and pvd are separate filter fields even though both use PDBean.
            if (queryResult.getValue().data.defaultBean.pd != null) {
                if (filterBean.pd == null) {
                    filterBean.pd = new PDBean();
                }
                filterBean.pd.channel = level0ItemViewModelPd.getChannelStatus();
            }

            if (queryResult.getValue().data.defaultBean.pvd != null) {
                if (filterBean.pvd == null) {
                    filterBean.pvd = new PDBean();
                }
                filterBean.pvd.channel = level0ItemViewModelPvd.getChannelStatus();
            }

            if (queryResult.getValue().data.defaultBean.fd != null) {
                if (filterBean.fd == null) {
                    filterBean.fd = new FDBean();
                }
                filterBean.fd.channel = level0ItemViewModelFd.getChannelStatus();
            }

            if (queryResult.getValue().data.defaultBean.cc != null) {
                if (filterBean.cc == null) {
                    filterBean.cc = new CCBean();
                }
                filterBean.cc.channel = level0ItemViewModelCc.getChannelStatus();
            }

            if (queryResult.getValue().data.defaultBean.ad != null) {
                if (filterBean.ad == null) {
                    filterBean.ad = new ADBean();
                }
                filterBean.ad.channel = level0ItemViewModelAd.getChannelStatus();
            }

            if (queryResult.getValue().data.defaultBean.cd != null) {
                if (filterBean.cd == null) {
                    filterBean.cd = new CDBean();
                }
                filterBean.cd.channel = level0ItemViewModelCd.getChannelStatus();
            }

            if (queryResult.getValue().data.defaultBean.qd != null) {
                if (filterBean.qd == null) {
                    filterBean.qd = new QDBean();
                }
                filterBean.qd.channel = level0ItemViewModelQd.getChannelStatus();
            }

            if (queryResult.getValue().data.defaultBean.lpd != null) {
                if (filterBean.lpd == null) {
                    filterBean.lpd = new LPDBean();
                }
                filterBean.lpd.channel = level0ItemViewModelLpd.getChannelStatus();
            }

            if (queryResult.getValue().data.defaultBean.rsd != null) {
                if (filterBean.rsd == null) {
                    filterBean.rsd = new RSDBean();
                }
                filterBean.rsd.channel = level0ItemViewModelRsd.getChannelStatus();
            }

            if (queryResult.getValue().data.defaultBean.vt != null) {
                if (filterBean.vt == null) {
                    filterBean.vt = new VTBean();
                }
                filterBean.vt.channel = level0ItemViewModelvt.getChannelStatus();
            }

            if (queryResult.getValue().data.defaultBean.sd != null) {
                if (filterBean.sd == null) {
                    filterBean.sd = new SDBean();
                }
                filterBean.sd.channel = level0ItemViewModelsd.getChannelStatus();
            }

            if (queryResult.getValue().data.defaultBean.aiHuman != null) {
                if (filterBean.aiHuman == null) {
                    filterBean.aiHuman = new AiHumanBean();
                }
                filterBean.aiHuman.channel = level0ItemViewModelType.getChannelStatus();
            }

            if (queryResult.getValue().data.defaultBean.aiVehicle != null) {
                if (filterBean.aiVehicle == null) {
                    filterBean.aiVehicle = new AiVehicleBean();
                }
                filterBean.aiVehicle.channel = level0ItemViewModelVehicle.getChannelStatus();
            }

            if (queryResult.getValue().data.defaultBean.person != null) {
                if (filterBean.person == null) {
                    filterBean.person = new PersonBean();
                }
                filterBean.person.channel = level0ItemViewModelPerson.getChannelStatus();
            }

            if (queryResult.getValue().data.defaultBean.intrusion != null) {
                if (filterBean.intrusion == null) {
                    filterBean.intrusion = new IntrusionBean();
                }
                filterBean.intrusion.channel = level0ItemViewModelIntrusion.getChannelStatus();
            }

            if (queryResult.getValue().data.defaultBean.regionEntrance != null) {
                if (filterBean.regionEntrance == null) {
                    filterBean.regionEntrance = new RegionEntranceBean();
                }
                filterBean.regionEntrance.channel = level0ItemViewModelRegionEntrance.getChannelStatus();
            }

            if (queryResult.getValue().data.defaultBean.regionExiting != null) {
                if (filterBean.regionExiting == null) {
                    filterBean.regionExiting = new RegionExitingBean();
                }
                filterBean.regionExiting.channel = level0ItemViewModelRegionExiting.getChannelStatus();
            }

            if (queryResult.getValue().data.defaultBean.fireDetection != null) {
                if (filterBean.fireDetection == null) {
                    filterBean.fireDetection = new FireDetectionBean();
                }
                filterBean.fireDetection.channel = level0ItemViewModelFireDetection.getChannelStatus();
            }

            if (queryResult.getValue().data.defaultBean.tempMeas != null) {
                if (filterBean.tempMeas == null) {
                    filterBean.tempMeas = new TempMeasBean();
                }
                filterBean.tempMeas.channel = level0ItemViewModelTempMeas.getChannelStatus();
            }

            // The thermal types use PushTypeWithChannelBean, whose list field is the capitalised
            // Channel.
            if (queryResult.getValue().data.defaultBean.TF != null) {
                if (filterBean.TF == null) {
                    filterBean.TF = new PushTypeWithChannelBean();
                }
                filterBean.TF.Channel = level0ItemViewModelTf.getChannelStatus();
            }

            if (queryResult.getValue().data.defaultBean.TL != null) {
                if (filterBean.TL == null) {
                    filterBean.TL = new PushTypeWithChannelBean();
                }
                filterBean.TL.Channel = level0ItemViewModelTl.getChannelStatus();
            }

            if (queryResult.getValue().data.defaultBean.TM != null) {
                if (filterBean.TM == null) {
                    filterBean.TM = new PushTypeWithChannelBean();
                }
                filterBean.TM.Channel = level0ItemViewModelTm.getChannelStatus();
            }

            if (queryResult.getValue().data.defaultBean.TP != null) {
                if (filterBean.TP == null) {
                    filterBean.TP = new PushTypeWithChannelBean();
                }
                filterBean.TP.Channel = level0ItemViewModelTp.getChannelStatus();
            }
        }
        // aiface ai_detection
        if (level0ItemViewModelFace != null) {
            // A non-null group status marks the group-based face-detection item; the first
            // groupStatus.size() group rows are copied back by index into the filter's groups,
            // name and channel list together.
            if (level0ItemViewModelFace.getGroupStatus() != null) {
                for (int i = 0; i < level0ItemViewModelFace.getGroupStatus().size(); i++) {
                    if (filterBean.aiFaceDetection == null) {
                        filterBean.aiFaceDetection = new AiFaceDetectionBean();
                    }
                    filterBean.aiFaceDetection.getGroup().get(i).name = level0ItemViewModelFace.getSubItem(i).obserLevelName.get();
                    filterBean.aiFaceDetection.getGroup().get(i).channel = level0ItemViewModelFace.getSubItem(i).getChannelStatus();
                }
            } else {
                // Otherwise the face entry is the plain face group, and its selection is written
                // only when the filter already had a face entry.
                if (filterBean.aiFace != null) {
                    filterBean.aiFace.channel = level0ItemViewModelFace.getChannelStatus();
                }
            }
        }

        // LPR groups are copied back by index in the same way; a null group status writes nothing.
        if (level0ItemViewModelLpr != null) {
            if (level0ItemViewModelLpr.getGroupStatus() != null) {
                for (int i = 0; i < level0ItemViewModelLpr.getGroupStatus().size(); i++) {
                    if (filterBean.lpr == null) {
                        filterBean.lpr = new LprBean();
                    }
                    filterBean.lpr.getGroup().get(i).name = level0ItemViewModelLpr.getSubItem(i).obserLevelName.get();
                    filterBean.lpr.getGroup().get(i).channel = level0ItemViewModelLpr.getSubItem(i).getChannelStatus();
                }
            }
        }
        // start sub
        showLoading();
        // bascom filter
        if (AppConfig.isBascomApp()) {
            // This app build applies its own filter adjustment last, so it sees every value
            // written above.
            DallaTiaPushManager.bascomFilterBean(filterBean);
        }
        if (device.isNewApi()) {
            // The new-API call also sends notificationBean, which carries the interval and its
            // switch state.
            DallaTiaPushManager.subscribeWithApi(device, notificationBean, filterBean).doOnSubscribe(disposable -> {
                        showLoading();
                    }).subscribe(aBoolean -> {
                        dismissLoading();
                        if (aBoolean) {
                            ToastUtils.showShort(R.string.NOTIFICATIONS_PUSH_SUCCEED);
                            // Example: on success, a device reporting interval bounds 0 and 30
                            // sets the preference key made from the push ID plus
                            // "_interval_compat" to true, once. Any other bounds, or a key already
                            // true, leave it unchanged.
                            if (queryResult.getValue().data.defaultBean.notificationIntervalMin != null && queryResult.getValue().data.defaultBean.notificationIntervalMax != null) {
                                String key = device.getModel().getPushID() + "_interval_compat";
                                boolean isCompat = PreferenceUtils.getBoolean(context, key, false);
                                if (queryResult.getValue().data.defaultBean.notificationIntervalMin == 0 && queryResult.getValue().data.defaultBean.notificationIntervalMax == 30 && !isCompat) {
                                    PreferenceUtils.setBoolean(context, key, true);
                                }
                            }

                        } else {
                            ToastUtils.showShort(R.string.NOTIFICATIONS_PUSH_FAILED);
                        }
                    }, throwable -> {
                        dismissLoading();
                        LogUtils.e(TAG, "DallaTiaPushManager.subscribeWithApi exception " + throwable);
                        ToastUtils.showShort(R.string.NOTIFICATIONS_PUSH_FAILED);
                    });
        } else {
            // The older call reports a boolean that picks the success or failure toast.
            DallaTiaPushManager.subscribePush(device, filterBean).doOnSubscribe(disposable -> {
                        showLoading();
                    })
                    .subscribe(result -> {
                                dismissLoading();
                                ToastUtils.showShort(result ? R.string.NOTIFICATIONS_PUSH_SUCCEED : R.string.NOTIFICATIONS_PUSH_FAILED);
                            }
                           );
        }
    }

    /**
     * The two loading helpers post a new ViewEvent each time, so repeated shows are each
     * delivered.
     */
    private void showLoading() {
        ViewEvent<String> viewEvent = new ViewEvent<>("show progressDialog");
        loadingEvent.setValue(viewEvent);
    }

    private void dismissLoading() {
        ViewEvent<String> viewEvent = new ViewEvent<>("dismiss progressDialog");
        loadingEvent.setValue(viewEvent);
    }

    /**
     * Exposes the query answer so the screen can observe it.
     */
    public MutableLiveData<QueryBaseBean> getQueryBaseBean() {
        return queryResult;
    }

    /**
     * Returns the bean created by the latest load; null before the first onResume.
     */
    public NotificationBean getNotificationBean() {
        return notificationBean;
    }

    /**
     * Stores the switch state for the next new-API save; it is reset by any reload.
     */
    public void onSwitchChange(CompoundButton buttonView, boolean isChecked) {
        notificationBean.notificationIntervalSwitch = isChecked;
    }

    /**
     * Reloads from the device on every resume, rebuilding every group, so unsaved changes on
     * screen are discarded.
     */
    public void onResume() {
        initData();
    }
}
