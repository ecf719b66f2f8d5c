/*
 * Keeps the in-memory list of devices, each with its channels, loaded from the greenDAO tables
 * when the singleton is first used. Inserts, updates and deletes write to the database and then
 * adjust the list. The list is kept in the comparator's order, and each sort of a non-empty list
 * signals sortIndexChanged so observers can refresh. Lookups by primary key, push ID or channel
 * walk this same list. Login and logout fan out to every device, and large sets of TUTK devices
 * are logged in in timed batches that logoutAllDevices can cancel.
 */
package com.dallatia.camviewplus.model.data;

import android.icu.text.Collator;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.CollectionUtils;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.db.dao.DeviceModelDao;
import com.dallatia.camviewplus.functions.DeviceConnection;
import com.dallatia.camviewplus.model.ChannelModel;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.camviewplus.utils.LogUtils;

import io.reactivex.annotations.NonNull;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * This singleton enum can handle all data operations of the device
 * Data source is local
 * */

public enum DeviceRepostiory implements DataSource<RSDevice> {
    /**
     * The constructor runs once, on first access to INSTANCE, so the list is filled from the
     * database before any other method of the repository sees it.
     */
    INSTANCE;

    private static final String TAG = DeviceRepostiory.class.getSimpleName();

    public ObservableBoolean obserHasUpgradeDevice = new ObservableBoolean(false);

    // Devices that need to be upgraded
    public ObservableArrayList<RSDevice> mObservableArrayList = new ObservableArrayList<>();

    /**
     * Set to true after each sort of a non-empty list, from whatever thread sorted it; the value
     * carries no data beyond the event itself.
     */
    public MutableLiveData<Boolean> sortIndexChanged = new MutableLiveData<>();
    /**
     * Backing list owned by this repository; getList hands out this same object, so callers see
     * later inserts, deletes and re-sorts in place.
     */
    private List<RSDevice> models = new ArrayList<>();
    // Top devices first (by device index, descending), the rest by name, then by primary key
    private Comparator<RSDevice> deviceSortComparator = new Comparator<RSDevice>() {
        @Override
        public int compare(RSDevice o1, RSDevice o2) {
            // Null entries sort before non-null ones.
            if (o1 ==null && o2==null) {
                return 0;
            } else if (o1 ==null) {
                return -1;
            } else if (o2 == null) {
                return 1;
            }

            DeviceModel model1 = o1.getModel();
            DeviceModel model2 = o2.getModel();

            boolean deviceIndex1;
            boolean deviceIndex2;
            deviceIndex1 = o1.getModel().isTop();
            deviceIndex2 = o2.getModel().isTop();

            // Top devices come before all others, and between two top devices the larger device
            // index comes first. For example, indices 5 and 3 give 3 - 5 = -2, so the device with
            // 5 sorts first; setDevice2Top gives each newly topped device the highest index, so it
            // leads.
            if (deviceIndex1 && deviceIndex2) {
                return (int) (model2.getDeviceIndex() - model1.getDeviceIndex());
            } else if (deviceIndex1) {
                return -1;
            } else if (deviceIndex2) {
                return 1;
            }

            // Two non-top devices with equal names fall back to ascending primary key. Otherwise
            // names are compared with a locale-aware Collator: the ICU one from API level N
            // upward, and java.text below it.
            if (o1.getModel().getDevName().equals(o2.getModel().getDevName())) {
                return (int) (o1.getModel().getPrimaryKey() - o2.getModel().getPrimaryKey());
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                    Collator collator = Collator.getInstance();
                    return collator.compare(o1.getModel().getDevName(), o2.getModel().getDevName());
                }else {
                    return java.text.Collator.getInstance().compare(o1.getModel().getDevName(), o2.getModel().getDevName());
                }
            }
        }
    };

    /**
     * Subscription of the pending batched TUTK login, kept so logoutAllDevices can stop the
     * batches that have not run yet.
     */
    private Disposable mLoginAllDisposable = null;

    DeviceRepostiory() {
        loadAllDevices();
    }

    private void loadAllDevices() {
        AbstractDao dao = GreenDaoHelper.getDeviceModelDao();
        // Without a DAO the list stays empty and nothing is sorted.
        if (dao == null) {
            return;
        }
        List<DeviceModel> deviceModelList = dao.loadAll();

        List<RSDevice> rsDeviceList = new ArrayList<>();
        // The models field is still the empty initial list here, so getNextDeviceIndex returns 1.
        // Devices stored with index -1 are therefore numbered 1, 2, 3 in load order. The new index
        // is set only on the in-memory model; no update is issued here.
        long deviceIndex = getNextDeviceIndex();
        for (DeviceModel model : deviceModelList) {
            RSDevice device = new RSDevice(model);
            rsDeviceList.add(device);
            if (model.getDeviceIndex() == -1) {
                model.setDeviceIndex(deviceIndex);
                deviceIndex++;
            }

            // Channels are matched to their device through the DEVICE_KEY column, and each
            // RSChannel gets a back reference to its RSDevice. A device with no channel rows skips
            // setChannelList and keeps whatever list RSDevice starts with.
            List<ChannelModel> channelModelList = GreenDaoHelper.getChannelModelDao().queryRaw("where DEVICE_KEY=?", model.getPrimaryKey() + "");
            if (channelModelList.size() > 0) {
                List<RSChannel> channelList = new ArrayList<>();
                for (ChannelModel channelModel : channelModelList) {
                    RSChannel rsChannel = new RSChannel(channelModel);
                    rsChannel.setDevice(device);
                    channelList.add(rsChannel);
                }
                device.setChannelList(channelList);
            }
        }
        // The list is installed first, because sortDevices works on the models field.
        setList(rsDeviceList);
        // Sort devices alphabetically
        sortDevices();
    }

    @Override
    public void setList(List<RSDevice> models) {
        this.models = models;
    }

    @Override
    public List<RSDevice> getList() {
        return models;
    }

    /**
     * Reset all P2P connections
     */
    public void resetConnection() {
        // Devices without a connection object are skipped.
        if (models == null) {
            return;
        }
        for (RSDevice device : models) {
            if (device.getmConnection() != null) {
                device.getmConnection().resetP2PConnection(device);
            }
        }
    }

    /**
     * Add devices to the queue that need to be upgraded
     *
     * @param device The device that needs to be upgraded
     */
    public void addUpgradeDevice(RSDevice device) {
        // The contains check keeps each device in the upgrade queue at most once, so repeated
        // calls add no duplicates.
        if (!DeviceRepostiory.this.mObservableArrayList.contains(device)) {
            DeviceRepostiory.this.mObservableArrayList.add(device);
        }
    }

    // Delete the device from the queue to be upgraded
    public void removeUpgradeDevice(RSDevice device) {
        if (DeviceRepostiory.this.mObservableArrayList.contains(device)) {
            DeviceRepostiory.this.mObservableArrayList.remove(device);
        }
    }

    // Check if the device already exists
    public boolean checkExist(DeviceModel deviceModel) {
        List<Long> keys = new ArrayList<>();

        WhereCondition wherePartFirst;
        // Addresses that AppUtils.isP2pOrId accepts are matched on address and user name only.
        // Other addresses are also matched on port, so the same address with another port counts
        // as a new device. limit(1) is used because only existence matters.
        if (AppUtils.isP2pOrId(deviceModel.getAddress())) {
            wherePartFirst = GreenDaoHelper.getDeviceModelDao()
                    .queryBuilder()
                    .and(DeviceModelDao.Properties.Address.eq(deviceModel.getAddress()),
                            DeviceModelDao.Properties.UserName.eq(deviceModel.getUserName()));
        } else {
            wherePartFirst = GreenDaoHelper.getDeviceModelDao()
                    .queryBuilder()
                    .and(DeviceModelDao.Properties.Address.eq(deviceModel.getAddress()),
                            DeviceModelDao.Properties.Port.eq(deviceModel.getPort()),
                            DeviceModelDao.Properties.UserName.eq(deviceModel.getUserName()));
        }

        List<DeviceModel> deviceModels = GreenDaoHelper.getDeviceModelDao().queryBuilder()
                .where(wherePartFirst).limit(1).list();

        if (deviceModels.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Insert a device into the database
     *
     * @param device RSDevice
     */
    public boolean insertDevice(RSDevice device) {
        // Returns false for null or for a device that checkExist finds already stored. Otherwise
        // the row is written first, then the device joins the list, the list is re-sorted and the
        // device starts logging in.
        if (device != null) {
            if (!checkExist(device.getModel())) {
                GreenDaoHelper.getDaoSession().insert(device.getModel());
                models.add(device);
                // Sort devices alphabetically
                sortDevices();
                device.login();
                return true;
            }
        }
        return false;
    }

    /**
     * Delete a specified device
     *
     * @param device RSDevice
     */
    public void deleteDevice(RSDevice device) {
        // Deletes the device row and each of its channel rows. Group member rows that point at
        // those channels are left alone here; GroupRepository.loadAllGroups deletes them the next
        // time it runs.
        GreenDaoHelper.getDeviceModelDao().delete(device.getModel());
        for (RSChannel channel : device.getChannelList()) {
            GreenDaoHelper.getDaoSession().delete(channel.getModel());
        }
        // After logout the device leaves both the device list and the upgrade queue.
        device.logout();
        models.remove(device);
        removeUpgradeDevice(device);
    }

    /**
     * Update specified device
     */
    public boolean updateDevice(RSDevice device) {
        if (device != null) {
            // The row is saved, then the device reconnects by logging out and back in. The list is
            // not re-sorted here, so a renamed device keeps its position until the next
            // sortDevices call.
            GreenDaoHelper.getDaoSession().update(device.getModel());
            // Log out first, then log in again
            device.logout();
            device.login();
            return true;
        }
        return false;
    }

    public void updateChannel(RSChannel channel) {
        GreenDaoHelper.getDaoSession().update(channel.getModel());
    }

    /**
     * Obtain the index of the newly added device
     *
     * @return Index of the newly added device
     */
    public long getNextDeviceIndex() {
        // Returns one more than the largest device index in the list. For example, indices 2, 7
        // and -1 give 8; an empty list, or one with no index above 0, gives 1.
        long deviceIndex = 0;
        for (RSDevice device : models) {
            if (device.getModel().getDeviceIndex() > deviceIndex) {
                deviceIndex = device.getModel().getDeviceIndex();
            }
        }
        return deviceIndex + 1;
    }

    /**
     * Set the specified device to the top order
     *
     * @param pkid Primary key of the device
     * @param top  Top / cancel the top
     */
    public void setDevice2Top(long pkid, boolean top) {
        RSDevice device = getDeviceByPrimaryKey(pkid);
        if (device != null) {
            device.getModel().setTop(top);
            // Topping assigns the next highest index, so the device sorts first among top devices.
            // Un-topping leaves the index unchanged, and the comparator ignores it once isTop is
            // false.
            if (top) {
                device.getModel().setDeviceIndex(getNextDeviceIndex());
            }
            GreenDaoHelper.getDaoSession().update(device.getModel());
            sortDevices();
        }
    }

    /**
     * Get the push IDs of all devices with TUTK push turned on
     *
     * @return Push IDs of the devices
     */
    public List<String> getTutkPushDevice() {
        List<String> tutkPushDeviceIdList = new ArrayList<>();

        if (models == null) {
            return tutkPushDeviceIdList;
        }

        for (RSDevice deviceModel : models) {
            // Only devices whose push type equals TutkPush and whose pushOn flag is exactly 1
            // count; the result is empty when none match.
            if (deviceModel.getModel().getPushType() == RSDefine.RSPushType.TutkPush.getValue() && deviceModel.getModel().getPushOn() == 1) {
                tutkPushDeviceIdList.add(deviceModel.getModel().getPushID());
            }
        }

        return tutkPushDeviceIdList;
    }

    /**
     * Get the number of TUTK P2P devices
     */
    public int getTutkP2pDeviceCount() {
        if (CollectionUtils.isEmpty(models)) {
            return 0;
        }

        int count = 0;
        for (RSDevice device : models) {
            // A device counts when DeviceConnection.getP2PType classifies its address as "tutk",
            // the same test loginAllDevices uses to split devices.
            if (DeviceConnection.getP2PType(device.getModel().getAddress()).equals("tutk")) {
                count++;
            }
        }

        return count;
    }

    /**
     * Obtain the device index based on the primary key of the specified device
     *
     * @param primaryKey Primary key of device
     */
    public int getDeviceIndex(long primaryKey) {
        RSDevice device = getDeviceByPrimaryKey(primaryKey);
        if (device != null) {
            // Position in the sorted list. An unknown key yields the last position, or -1 when the
            // list is empty.
            return models.indexOf(device);
        } else {
            return models.size() - 1;
        }
    }

    public void loginAllDevices() {
        if (CollectionUtils.isEmpty(models)) {
            return;
        }

        // Separate TUTK P2P devices
        List<RSDevice> tutkP2pDeviceList = new ArrayList<>();
        List<RSDevice> otherDeviceList = new ArrayList<>();

        for (RSDevice device : models) {
            if (DeviceConnection.getP2PType(device.getModel().getAddress()).equals("tutk")) {
                tutkP2pDeviceList.add(device);
            } else {
                otherDeviceList.add(device);
            }
        }

        //TUTK的设备小于等于16台的话就直接登录，超过再分组登录
        int tutkLimit = 16;
        // With up to 16 TUTK devices, every device in the list logs in at once. Above that, only
        // the non-TUTK devices log in immediately, and the TUTK ones are split into groups of 16.
        if (tutkP2pDeviceList.size() <= tutkLimit) {
            for (RSDevice device : models) {
                device.login();
            }
        } else {
            for (RSDevice otherDevice : otherDeviceList) {
                otherDevice.login();
            }
            LogUtils.infoFormat(TAG, "一共有%d台TUTK设备", tutkP2pDeviceList.size());
            // Ceiling division: 40 TUTK devices give (40 + 15) / 16 = 3 batches, filled with 16,
            // 16 and 8 devices. The last row therefore ends with 8 null slots.
            int batch = (tutkP2pDeviceList.size() + tutkLimit - 1) / tutkLimit;
            RSDevice[][] tutkDeviceGroup = new RSDevice[batch][tutkLimit];
            for (int i = 0; i < tutkP2pDeviceList.size(); i++) {
                tutkDeviceGroup[i / tutkLimit][i % tutkLimit] = tutkP2pDeviceList.get(i);
            }

            // Login in batches every 4 seconds
            Observable.interval(0, 4, TimeUnit.SECONDS).take(batch).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {
                    mLoginAllDisposable = d;
                }

                @Override
                public void onNext(@NonNull Long aLong) {
                    LogUtils.infoFormat(TAG, "登陆第%d批TUTK设备", aLong.intValue() + 1);
                    for (int i = 0; i < tutkDeviceGroup[aLong.intValue()].length; i++) {
                        // Skips the empty slots of the last row, and any device removed from the
                        // list after the batches were built.
                        if (tutkDeviceGroup[aLong.intValue()][i] != null && models.contains(tutkDeviceGroup[aLong.intValue()][i])) {
                            tutkDeviceGroup[aLong.intValue()][i].login();
                        }
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    public void logoutAllDevices() {
        if (models == null) {
            return;
        }

        // Cancels the pending TUTK batches first, so a later batch cannot log devices back in
        // after this loop.
        if (mLoginAllDisposable != null && !mLoginAllDisposable.isDisposed()) {
            mLoginAllDisposable.dispose();
        }

        for (RSDevice device : models) {
            device.logout();
        }
    }

    /**
     * Find a device by its primary key
     *
     * @param primaryKey Device's primary key
     * @return Matching device
     */
    public RSDevice getDeviceByPrimaryKey(long primaryKey) {
        // Linear scan of the sorted list; returns null when no device has this key.
        for (RSDevice device : models) {
            if (device.getModel().getPrimaryKey() == primaryKey) {
                return device;
            }
        }
        return null;
    }

    public RSDevice getDeviceByPushId(String pushId) {
        // A null or empty push ID never matches.
        if (TextUtils.isEmpty(pushId)) {
            return null;
        }

        for (RSDevice device : models) {
            if (pushId.equals(device.getModel().getPushID())) {
                return device;
            }
        }

        return null;
    }

    /**
     * Sort devices alphabetically
     */
    public synchronized void sortDevices() {
        // An empty list is left as is, and no change is signalled.
        if (models.isEmpty()) {
            return;
        }
        Collections.sort(models, deviceSortComparator);

        // LiveData.setValue may only be called on the main thread, so calls from other threads
        // post the value instead.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            sortIndexChanged.setValue(true);
        }  else {
            sortIndexChanged.postValue(true);
        }

    }

    /**
     * Get a specific channel based on the specified device and channel primary key
     *
     * @param devPrimaryKey Device primary key
     * @param chlPrimaryKey Channel primary key
     * @return Matching channels
     */
    public RSChannel getChannelByDeviceAndChannelKey(long devPrimaryKey, long chlPrimaryKey) {
        RSDevice device = getDeviceByPrimaryKey(devPrimaryKey);
        if (device != null) {
            return device.getChannelByPrimaryKey(chlPrimaryKey);
        }
        return null;
    }

    /**
     * Obtain a specific channel based on the specified channel primary key
     *
     * @param chlPrimaryKey Channel primary key
     * @return Matching channels
     */
    public RSChannel getChannelByChannelKey(long chlPrimaryKey) {
        // Searches the channels of each device in list order, and returns the first channel with
        // this key or null.
        for (RSDevice device : models) {
            for (RSChannel rsChannel : device.getChannelList()) {
                if (rsChannel.getModel().getPrimaryKey() == chlPrimaryKey) {
                    return rsChannel;
                }
            }
        }
        return null;
    }

    public RSChannel getChannelByDeviceAndChannelNo(long devPrimaryKey, int channelNo) {
        RSDevice device = getDeviceByPrimaryKey(devPrimaryKey);
        if (device != null) {
            return device.getChannelByNo(channelNo);
        }
        return null;
    }

    /**
     * Get a specific channel based on the channel number
     *
     * @param channelNo Channel number
     * @return The first matching channel
     */
    public RSChannel getChannelByNo(int channelNo) {
        // When several devices have a channel with this number, the first match in the current
        // device order wins.
        for (RSDevice device : models) {
            for (RSChannel rsChannel : device.getChannelList()) {
                if (rsChannel.getModel().getChannelNO() == channelNo) {
                    return rsChannel;
                }
            }
        }
        return null;
    }

    public RSDevice getDeviceByDeviceModel(DeviceModel deviceModel) {
        RSDevice curDevice = null;
        // Unlike checkExist, this always matches on address, port and user name. The first stored
        // row is then compared by reference with each cached model, so a device is found only when
        // its model is that same object.
        WhereCondition whereDeviceModel = GreenDaoHelper.getDeviceModelDao().queryBuilder().and(DeviceModelDao.Properties.Address.eq(deviceModel.getAddress()),
                DeviceModelDao.Properties.Port.eq(deviceModel.getPort()),
                DeviceModelDao.Properties.UserName.eq(deviceModel.getUserName()));
        List<DeviceModel> queryByDeviceModel = GreenDaoHelper.getDeviceModelDao().queryBuilder().where(whereDeviceModel).list();
        if (!CollectionUtils.isEmpty(queryByDeviceModel)) {
            for (RSDevice device : models) {
                if (device.getModel() == queryByDeviceModel.get(0)) {
                    curDevice = device;
                    break;
                }
            }
        }
        return curDevice;
    }
}
