package com.dallatia.camviewplus.model.data;

import android.util.SparseIntArray;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import alarm.push.MessageReceiverHelper;

import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.model.AlarmInfoModel;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.TimeUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public enum AlarmInfoRepostiory implements DataSource<RSAlarmInfo> {

    INSTANCE;
    private static final String TAG = AlarmInfoRepostiory.class.getSimpleName();

    public ObservableInt obserUnselectedCount = new ObservableInt(0);

    public MutableLiveData<Integer> unreadCount = new MutableLiveData<>();

    public MutableLiveData<Integer> unreadEventCount = new MutableLiveData<>();
    public MutableLiveData<Integer> unreadAICount = new MutableLiveData<>();
    public MutableLiveData<Integer> unreadExceptionCount = new MutableLiveData<>();
    public MutableLiveData<Integer> unreadSystemCount = new MutableLiveData<>();

    private SparseIntArray mEventArray = new SparseIntArray();

    private SparseIntArray mAIArray = new SparseIntArray();

    private SparseIntArray mExceptionArray = new SparseIntArray();


    private List<RSAlarmInfo> models;

    private Disposable mDisposable;

    AlarmInfoRepostiory() {
        models = new ArrayList<>();
        // The load is asynchronous, so models stays empty until mConsumer runs. Callers may see an
        // empty list right after startup.
        loadAllAlarmInfoMode();
        // The type sets are filled after the load is only scheduled. They are read by
        // updateUnSelectedCount on the main thread once the load completes.
        initAlarmTypeArray();
    }

    private void initAlarmTypeArray() {
        mEventArray.put(RSDefine.RSAlarmType.INTF_IO_ALARM_E.getValue(), RSDefine.RSAlarmType.INTF_IO_ALARM_E.getValue());
        mEventArray.put(RSDefine.RSAlarmType.INTF_MOTION_ALARM_E.getValue(), RSDefine.RSAlarmType.INTF_MOTION_ALARM_E.getValue());
        mEventArray.put(RSDefine.RSAlarmType.INTF_ALARM_TYPE_PIR_E.getValue(), RSDefine.RSAlarmType.INTF_ALARM_TYPE_PIR_E.getValue());
        mEventArray.put(RSDefine.RSAlarmType.INTF_LOWBATTERY_ALARM_E.getValue(), RSDefine.RSAlarmType.INTF_LOWBATTERY_ALARM_E.getValue());
        mEventArray.put(RSDefine.RSAlarmType.INTF_SOUND_ALARM_E.getValue(), RSDefine.RSAlarmType.INTF_SOUND_ALARM_E.getValue());
        mEventArray.put(RSDefine.RSAlarmType.INTF_VIDEO_HIDE_ALARM_E.getValue(), RSDefine.RSAlarmType.INTF_VIDEO_HIDE_ALARM_E.getValue());

        mAIArray.put(RSDefine.RSAlarmType.INTF_INTELLECT_ALARM_E.getValue(), RSDefine.RSAlarmType.INTF_INTELLECT_ALARM_E.getValue());
        mAIArray.put(RSDefine.RSAlarmType.INTF_FACE_ALARM_E.getValue(), RSDefine.RSAlarmType.INTF_FACE_ALARM_E.getValue());
        mAIArray.put(RSDefine.RSAlarmType.INTF_HUMANVEHICLE_ALARM_E.getValue(), RSDefine.RSAlarmType.INTF_HUMANVEHICLE_ALARM_E.getValue());
        mAIArray.put(RSDefine.RSAlarmType.INTF_HUMANDETECT_ALARM_E.getValue(), RSDefine.RSAlarmType.INTF_HUMANDETECT_ALARM_E.getValue());
        mAIArray.put(RSDefine.RSAlarmType.INTF_PERSON_ALARM_E.getValue(), RSDefine.RSAlarmType.INTF_PERSON_ALARM_E.getValue());
        mAIArray.put(RSDefine.RSAlarmType.INTF_OD_ALARM_E.getValue(), RSDefine.RSAlarmType.INTF_OD_ALARM_E.getValue());
        mAIArray.put(RSDefine.RSAlarmType.INTF_IPC_PCC_ALARM_E.getValue(), RSDefine.RSAlarmType.INTF_IPC_PCC_ALARM_E.getValue());
        mAIArray.put(RSDefine.RSAlarmType.INTF_IPC_PEAAREA_ALARM_E.getValue(), RSDefine.RSAlarmType.INTF_IPC_PEAAREA_ALARM_E.getValue());
        mAIArray.put(RSDefine.RSAlarmType.INTF_IPC_QD_ALARM_E.getValue(), RSDefine.RSAlarmType.INTF_IPC_QD_ALARM_E.getValue());
        mAIArray.put(RSDefine.RSAlarmType.INTF_IPC_PEALINE_ALARM_E.getValue(), RSDefine.RSAlarmType.INTF_IPC_PEALINE_ALARM_E.getValue());
        mAIArray.put(RSDefine.RSAlarmType.INTF_IPC_LPD_ALARM_E.getValue(), RSDefine.RSAlarmType.INTF_IPC_LPD_ALARM_E.getValue());
        mAIArray.put(RSDefine.RSAlarmType.INTF_IPC_CD_ALARM_E.getValue(), RSDefine.RSAlarmType.INTF_IPC_CD_ALARM_E.getValue());
        mAIArray.put(RSDefine.RSAlarmType.INTF_IPC_OSC_ALARM_E.getValue(), RSDefine.RSAlarmType.INTF_IPC_OSC_ALARM_E.getValue());
        mAIArray.put(RSDefine.RSAlarmType.INTF_IPC_RSD_ALARM_E.getValue(), RSDefine.RSAlarmType.INTF_IPC_RSD_ALARM_E.getValue());
        mAIArray.put(RSDefine.RSAlarmType.INTF_IPC_AD_ALARM_E.getValue(), RSDefine.RSAlarmType.INTF_IPC_AD_ALARM_E.getValue());
        mAIArray.put(RSDefine.RSAlarmType.INTF_IPC_PD_ALARM_E.getValue(), RSDefine.RSAlarmType.INTF_IPC_PD_ALARM_E.getValue());
        mAIArray.put(RSDefine.RSAlarmType.INTF_IPC_HD_ALARM_E.getValue(), RSDefine.RSAlarmType.INTF_IPC_HD_ALARM_E.getValue());
        mAIArray.put(RSDefine.RSAlarmType.INTF_IPC_SD_ALARM_E.getValue(), RSDefine.RSAlarmType.INTF_IPC_SD_ALARM_E.getValue());
        mAIArray.put(RSDefine.RSAlarmType.INTF_IPC_FD_ALARM_E.getValue(), RSDefine.RSAlarmType.INTF_IPC_FD_ALARM_E.getValue());
        mAIArray.put(RSDefine.RSAlarmType.INTF_FIRE_DETECTION_ALARM_E.getValue(), RSDefine.RSAlarmType.INTF_FIRE_DETECTION_ALARM_E.getValue());
        mAIArray.put(RSDefine.RSAlarmType.INTF_TEMP_MEAS_ALARM_E.getValue(), RSDefine.RSAlarmType.INTF_TEMP_MEAS_ALARM_E.getValue());
        mAIArray.put(RSDefine.RSAlarmType.INTF_INTRUSION_ALARM_E.getValue(), RSDefine.RSAlarmType.INTF_INTRUSION_ALARM_E.getValue());
        mAIArray.put(RSDefine.RSAlarmType.INTF_REGION_ENTRANCE_ALARM_E.getValue(), RSDefine.RSAlarmType.INTF_REGION_ENTRANCE_ALARM_E.getValue());
        mAIArray.put(RSDefine.RSAlarmType.INTF_REGION_EXITING_ALARM_E.getValue(), RSDefine.RSAlarmType.INTF_REGION_EXITING_ALARM_E.getValue());
        mAIArray.put(RSDefine.RSAlarmType.INTF_LPR_ALARM_E.getValue(), RSDefine.RSAlarmType.INTF_LPR_ALARM_E.getValue());
        mAIArray.put(RSDefine.RSAlarmType.INTF_VEHICLE_ALARM_E.getValue(), RSDefine.RSAlarmType.INTF_VEHICLE_ALARM_E.getValue());
        mAIArray.put(RSDefine.RSAlarmType.INTF_IPC_THERMAL_ALARM_F.getValue(), RSDefine.RSAlarmType.INTF_IPC_THERMAL_ALARM_F.getValue());
        mAIArray.put(RSDefine.RSAlarmType.INTF_IPC_THERMAL_ALARM_L.getValue(), RSDefine.RSAlarmType.INTF_IPC_THERMAL_ALARM_L.getValue());
        mAIArray.put(RSDefine.RSAlarmType.INTF_IPC_THERMAL_ALARM_M.getValue(), RSDefine.RSAlarmType.INTF_IPC_THERMAL_ALARM_M.getValue());
        mAIArray.put(RSDefine.RSAlarmType.INTF_IPC_THERMAL_ALARM_P.getValue(), RSDefine.RSAlarmType.INTF_IPC_THERMAL_ALARM_P.getValue());

        mExceptionArray.put(RSDefine.RSAlarmType.INTF_STORAGEERROR_ALARM_E.getValue(), RSDefine.RSAlarmType.INTF_STORAGEERROR_ALARM_E.getValue());
        mExceptionArray.put(RSDefine.RSAlarmType.INTF_STORAGEFULL_ALARM_E.getValue(), RSDefine.RSAlarmType.INTF_STORAGEFULL_ALARM_E.getValue());
        mExceptionArray.put(RSDefine.RSAlarmType.INTF_STORAGEUNFORMATTED_ALARM_E.getValue(), RSDefine.RSAlarmType.INTF_STORAGEUNFORMATTED_ALARM_E.getValue());
        mExceptionArray.put(RSDefine.RSAlarmType.INTF_STORAGENULL_ALARM_E.getValue(), RSDefine.RSAlarmType.INTF_STORAGENULL_ALARM_E.getValue());
        mExceptionArray.put(RSDefine.RSAlarmType.INTF_STORAGEREADONLY_ALARM_E.getValue(), RSDefine.RSAlarmType.INTF_STORAGEREADONLY_ALARM_E.getValue());
        mExceptionArray.put(RSDefine.RSAlarmType.INTF_HDDSTATUS_ALARM_E.getValue(), RSDefine.RSAlarmType.INTF_HDDSTATUS_ALARM_E.getValue());
        mExceptionArray.put(RSDefine.RSAlarmType.INTF_VIDEOLOSS_ALARM_E.getValue(), RSDefine.RSAlarmType.INTF_VIDEOLOSS_ALARM_E.getValue());
    }

    public void updateLanguage() {
        loadAllAlarmInfoMode();
    }

    /**
     * 删除第300条及之后的记录
     */
    private void deleteRSAlarmInfo() {
        // This keeps 299 entries, so the insert that follows brings the list back to 300.
        deleteRSAlarmInfoOverSize(299);
    }

    private void deleteRSAlarmInfoOverSize(int size) {
        if (models != null) {
            // This walks backwards so that each remove(i) only shifts entries already visited. It
            // keeps the first `size` entries, and because the list is sorted newest first, those
            // are the newest. For example, with 305 entries and size 300, indices 304 down to 300
            // are removed from the list and from the database.
            for (int i = models.size() - 1; i >= size; i--) {
                LogUtils.e(TAG, "====delete alarm index:" + i);
                RSAlarmInfo info = models.remove(i);
                GreenDaoHelper.getAlarmInfoModelDao().delete(info.getAlarmInfoModel());
            }
        }
    }

    /**
     * 消除操作
     */
    private void dispose() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }


    /**
     * 加载所有Alarminfo
     */
    private void loadAllAlarmInfoMode() {
        dispose();
        // Any earlier load still running is disposed first, so an older result cannot overwrite a
        // newer one. The database read runs off the main thread, while mapping and the consumer
        // run on the main thread, where the LiveData setValue calls below are made.
        mDisposable = Observable.create(mObservable).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(mFunction)
                .subscribe(mConsumer);
    }

    public void setDataChangeNotify(DataChangeNotify notify) {
        this.dataChangeNotify = notify;
    }

    public DataChangeNotify dataChangeNotify;


    ObservableOnSubscribe<List<AlarmInfoModel>> mObservable = new ObservableOnSubscribe<List<AlarmInfoModel>>() {

        @Override
        public void subscribe(ObservableEmitter<List<AlarmInfoModel>> emitter) throws Exception {
            // This runs on the background scheduler. The formatted date and channel number are
            // derived here so that the main thread does not compute them for every row.
            List<AlarmInfoModel> infoModels = GreenDaoHelper.getDaoSession().getAlarmInfoModelDao().loadAll();
            for (int i = 0; i < infoModels.size(); i++) {
                long alarmTime = infoModels.get(i).getAlarmTime();
                String channelId = infoModels.get(i).getChannelID();
                infoModels.get(i).setAlarmTimeFormatDate(TimeUtils.getAlarmFormatDate(alarmTime));
                infoModels.get(i).setAlarmChannelNO(MessageReceiverHelper.getChannelIndexByChannelId(channelId));
            }
            // Only one list is emitted and onComplete is never called. The subscription ends when
            // dispose is called by the next load.
            emitter.onNext(infoModels);
        }
    };

    Function<List<AlarmInfoModel>, List<RSAlarmInfo>> mFunction = new Function<List<AlarmInfoModel>, List<RSAlarmInfo>>() {
        @Override
        public List<RSAlarmInfo> apply(List<AlarmInfoModel> alarmInfoModels) throws Exception {
            List<RSAlarmInfo> rsAlarmInfos = new ArrayList<>();
            for (AlarmInfoModel alarmInfoModel : alarmInfoModels) {
                rsAlarmInfos.add(new RSAlarmInfo(alarmInfoModel));
            }
            return rsAlarmInfos;
        }
    };

    Consumer<List<RSAlarmInfo>> mConsumer = new Consumer<List<RSAlarmInfo>>() {
        @Override
        public void accept(List<RSAlarmInfo> rsAlarmInfos) throws Exception {
            setList(rsAlarmInfos);
            // The cap is applied after every full reload as well as on insert, so the stored table
            // never keeps more than 300 alarms once loaded.
            deleteRSAlarmInfoOverSize(300);
            LogUtils.e(TAG, "================>>loadAllAlarmInfoMode ");
            // Counts are recomputed from the freshly loaded list, so they reflect the database
            // rather than earlier in-memory edits.
            updateUnSelectedCount();
        }
    };

    /**
     * This sorts newest first by alarm time, with null entries placed last. The trimming in
     * deleteRSAlarmInfoOverSize relies on this order to drop the oldest alarms.
     */
    Comparator<RSAlarmInfo> comparator = (o1, o2) -> {
        if (o1 == null && o2 == null) {
            return 0;
        }
        if (o1 == null) {
            return 1;
        }
        if (o2 == null) {
            return -1;
        }
        return Long.compare(o2.getAlarmInfoModel().getAlarmTime(), o1.getAlarmInfoModel().getAlarmTime());
    };

    private void updateUnSelectedCount() {
        int unSelectedCount = 0;
        int eventCount = 0;
        int aiCount = 0;
        int exceptionCount = 0;
        int systemCount = 0;
        if (models != null) {
            for (RSAlarmInfo rsAlarmInfo : models) {
                // Only non-null entries whose model is not selected are counted. Here "selected"
                // is what makes an alarm count as read.
                if (rsAlarmInfo != null && !rsAlarmInfo.getAlarmInfoModel().getSelected()) {
                    int type = rsAlarmInfo.getAlarmInfoModel().getAlarmType();
                    unSelectedCount++;
                    // Each type set maps a type value to itself, so get(type) == type tests
                    // membership. The checks run in order (event, then AI, then exception), and
                    // any type found in none of the three sets is counted as a system alarm.
                    if (mEventArray.get(type) == type) {
                        eventCount++;
                    } else if(mAIArray.get(type) == type) {
                        aiCount++;
                    }else if(mExceptionArray.get(type) == type) {
                        exceptionCount++;
                    } else {
                        systemCount++;
                    }
                }
            }
        }
        LogUtils.i(TAG, "===============>> unSelectedCount: " + unSelectedCount);
        // Both the data-binding field and the LiveData receive the same total. Because setValue is
        // used, this method must run on the main thread.
        obserUnselectedCount.set(unSelectedCount);
        unreadCount.setValue(unSelectedCount);
        unreadEventCount.setValue(eventCount);
        unreadAICount.setValue(aiCount);
        unreadExceptionCount.setValue(exceptionCount);
        unreadSystemCount.setValue(systemCount);
    }


    @Override
    public List<RSAlarmInfo> getList() {
        return models;
    }

    public int getListSize() {
        // This returns 0 rather than throwing when the list is null.
        return models == null ? 0 : models.size();
    }


    public void deleteAll() {
        if (models != null) {
            models.clear();
        }
        // The whole table is cleared even when models is null, and the counts and listener are
        // then refreshed to show zero.
        GreenDaoHelper.getAlarmInfoModelDao().deleteAll();
        updateUnSelectedCount();
        if (dataChangeNotify != null) {
            dataChangeNotify.changeNotify();
        }
    }

    public void deleteRSAlarmInfo(long primaryKey) {
        if (models == null) {
            return;
        }
        for (int i = 0; i < models.size(); i++) {
            if (models.get(i).getAlarmInfoModel().getPrimaryKey() == primaryKey) {
                RSAlarmInfo info = models.remove(i);
                GreenDaoHelper.getAlarmInfoModelDao().delete(info.getAlarmInfoModel());
            }
        }
        // The entry is removed from memory at once, and a full reload is then scheduled.
        // updateUnSelectedCount below uses the in-memory list before that reload finishes.
        loadAllAlarmInfoMode();
        updateUnSelectedCount();
    }

    public void deleteRSAlarmInfo(RSAlarmInfo info) {
        GreenDaoHelper.getAlarmInfoModelDao().delete(info.getAlarmInfoModel());
        // Only the database row is deleted here. The in-memory list changes when the reload
        // completes.
        loadAllAlarmInfoMode();
    }

    public void deleteRsAlarmInfoList(List<RSAlarmInfo> rsAlarmInfos) {
        if (models == null) {
            return;
        }
        for (RSAlarmInfo rsAlarmInfo : rsAlarmInfos) {
            GreenDaoHelper.getAlarmInfoModelDao().delete(rsAlarmInfo.getAlarmInfoModel());
        }
        // The database rows are deleted one by one, and then the matching in-memory entries are
        // removed using equals.
        models.removeAll(rsAlarmInfos);
        updateUnSelectedCount();
        if (dataChangeNotify != null) {
            dataChangeNotify.changeNotify();
        }
    }

    public void checkRSAlarmInfoList(List<RSAlarmInfo> rsAlarmInfoList, boolean selected) {
        List<AlarmInfoModel> infoModels = new ArrayList<>();
        for (int i = 0; i < models.size(); i++) {
            for (int j = 0; j < rsAlarmInfoList.size(); j++) {
                // Matching uses object identity, so only the exact instances held in models are
                // updated, not equal copies.
                if (models.get(i) == rsAlarmInfoList.get(j)) {
                    RSAlarmInfo rsAlarmInfo = models.get(i);
                    rsAlarmInfo.updateSelected(selected);
                    infoModels.add(models.get(i).getAlarmInfoModel());
                }
            }
        }
        // Listeners are notified before the batch write, so the UI shows the new selection state
        // without waiting for the database.
        if (dataChangeNotify != null) {
            dataChangeNotify.changeNotify();
        }
        // All changed models are written in a single transaction.
        GreenDaoHelper.getDaoSession().getAlarmInfoModelDao().updateInTx(infoModels);
        updateUnSelectedCount();
    }


    public void updateRSAlarmInfo(RSAlarmInfo info) {
        AlarmInfoModel model = info.getAlarmInfoModel();
        if (model.getPrimaryKey() == null) {
            // A model without a key is given one based on the current list size before the update.
            model.setPrimaryKey(new Long(models.size()));
        }

        GreenDaoHelper.getDaoSession().update(model);
        loadAllAlarmInfoMode();
    }

    public void updateRSAlarmInfoForPrimaryKey(long primaryKey, boolean isSelected) {
        for (int i = 0; i < models.size(); i++) {
            RSAlarmInfo alarmInfo = models.get(i);
            if (alarmInfo.getAlarmInfoModel().getPrimaryKey() == primaryKey) {
                alarmInfo.updateSelected(isSelected);
                GreenDaoHelper.getDaoSession().update(alarmInfo.getAlarmInfoModel());
                // Counts are refreshed for each match, so the observers see the change
                // immediately.
                updateUnSelectedCount();
            }
        }
    }

    /**
     * 添加AlarmInfo
     */
    public void insertRSAlarmInfo(RSAlarmInfo info) {
        if (info != null) {
            // This triggers once the list already holds 300 or more entries, making room before
            // the new alarm is added.
            if (models.size() > 299) {
                deleteRSAlarmInfo();
            }
            info.getAlarmInfoModel().setAlarmTimeFormatDate(TimeUtils.getAlarmFormatDate(info.getAlarmInfoModel().getAlarmTime()));
            info.getAlarmInfoModel().setAlarmChannelNO(MessageReceiverHelper.getChannelIndexByChannelId(info.getAlarmInfoModel().getChannelID()));
            GreenDaoHelper.getDaoSession().insert(info.getAlarmInfoModel());
            models.add(info);
            // The list is re-sorted after every insert to keep the newest-first order that
            // trimming depends on.
            Collections.sort(models, comparator);
            // The listener is posted to the main thread, so insert may be called from other
            // threads without the callback running there.
            Observable.just(1).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(integer -> {
                        if (dataChangeNotify != null) {
                            dataChangeNotify.changeNotify();
                        }
                    });
            // This calls setValue directly, so the counts update only when insert runs on the main
            // thread.
            updateUnSelectedCount();
        }
    }


    /**
     * This is synchronized on the enum instance. The other methods are not, so this only
     * serializes concurrent renames.
     */
    public synchronized void updateDeviceNameOfAlarmInfo(String deviceName, String pushId) {
        List<AlarmInfoModel> list = new ArrayList<>();
        for (int i = 0; i < models.size(); i++) {
            RSAlarmInfo info = models.get(i);
            // Every alarm whose push ID matches is renamed and saved in one transaction, and the
            // list is then reloaded from the database.
            if (info.getAlarmInfoModel().getPushID().equals(pushId)) {
                info.getAlarmInfoModel().setDeviceName(deviceName);
                list.add(info.getAlarmInfoModel());
            }
        }
        GreenDaoHelper.getAlarmInfoModelDao().updateInTx(list);
        loadAllAlarmInfoMode();
    }


    @Override
    public void setList(List<RSAlarmInfo> list) {
        // This fills the same list object instead of replacing it, so a list already returned by
        // getList stays current.
        models.clear();
        models.addAll(list);
        Collections.sort(models, comparator);
    }


    /**
     * This is called after the list changes in memory, such as on deletes, selection changes and
     * inserts. It is not called after an asynchronous reload.
     */
    public interface DataChangeNotify {
        void changeNotify();
    }
}
