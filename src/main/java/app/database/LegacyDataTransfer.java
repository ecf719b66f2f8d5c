/*
 * Moves data from the legacy greenDAO database (equipment.db, reached through DaoSessionHolder)
 * into the current one (GreenDaoHelper) and relocates old image and video files into the current
 * media folders. transferData drives the process and runs only when the product config names an
 * old data path and equipment.db exists. It initialises both sessions, copies devices and alarms
 * as new rows, and renames media files using keys from both databases. Each record has its own
 * try/catch, so a bad record is logged and skipped while the rest continue.
 */
package app.database;

import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.db.dao.ChannelModelDao;
import com.dallatia.camviewplus.db.dao.OldAlarmInfoModelDao;
import com.dallatia.camviewplus.db.dao.OldDeviceModelDao;
import com.dallatia.camviewplus.db.transfer.DBOpenHelper;
import com.dallatia.camviewplus.model.AlarmInfoModel;
import com.dallatia.camviewplus.model.ChannelModel;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.configapp.AppConfig;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import app.model.AlarmRecord;
import app.model.DeviceRecord;
import app.model.ImageRecord;
import app.model.VideoRecord;

public class LegacyDataTransfer {

	private static final String TAG = "e";


	/**
	 * Joins the fields of relocated media file names; the format is shown at getNewImageName.
	 */
	public static final String SEPARATOR = "%^%";

	/**
	 * Looks up the current-database channel row from a device key and a one-based old channel
	 * number, so old channel 1 matches channelNO 0. Falls back to key 1 when no row matches.
	 */
	private static Long getChannelPrimaryKey(Long deviceKey, int channel) {
		ChannelModelDao channelModelDao = GreenDaoHelper.getChannelModelDao();
		QueryBuilder<ChannelModel> queryBuilder = channelModelDao.queryBuilder();
		WhereCondition whereCondition = queryBuilder.and(ChannelModelDao.Properties.deviceKey.eq(deviceKey), ChannelModelDao.Properties.channelNO.eq(channel - 1));
		QueryBuilder<ChannelModel> channelModelListBuilder = GreenDaoHelper.getChannelModelDao().queryBuilder().where(whereCondition);
		ChannelModel channelModel = channelModelListBuilder.unique();
		return channelModel == null ? 1L : channelModel.getPrimaryKey();
	}

	/**
	 * Finds the legacy device row by its exact name and returns that row's legacy primary key.
	 */
	private static Long getDevicePrimaryKey(String deviceName) {
		OldDeviceModelDao oldDeviceDao = DaoSessionHolder.getOldDeviceModelDao();
		QueryBuilder<DeviceRecord> queryBuilder = oldDeviceDao.queryBuilder();
		DeviceRecord oldDeviceModel = queryBuilder.where(OldDeviceModelDao.Properties.DeviceName.eq(deviceName)).unique();
		return oldDeviceModel.getId();
	}

	/**
	 * Builds a name from five %^%-joined parts plus the extension. For device key 5 named Cam,
	 * channel key 12, old channel 2 and type jpg, it gives 5%^%Cam%^%12%^%Channel2%^% followed by
	 * the save time and .jpg.
	 */
	private static String getNewImageName(ImageRecord imageRecord, String type) {
		Long deviceKey = getDevicePrimaryKey(imageRecord.getDeviceName());
		Long channelKey = getChannelPrimaryKey(deviceKey, imageRecord.getChannel());
		return deviceKey + SEPARATOR + imageRecord.getDeviceName() + SEPARATOR + channelKey
				+ SEPARATOR + "Channel" + imageRecord.getChannel() + SEPARATOR + imageRecord.getSaveTime() + "." + type;
	}

	/**
	 * Uses the same format as getNewImageName, applied to video records and their covers.
	 */
	private static String getNewVideoName(VideoRecord videoRecord, String type) {
		Long deviceKey = getDevicePrimaryKey(videoRecord.getDeviceName());
		Long channelKey = getChannelPrimaryKey(deviceKey, videoRecord.getChannel());
		return deviceKey + SEPARATOR + videoRecord.getDeviceName() + SEPARATOR + channelKey
				+ SEPARATOR + "Channel" + videoRecord.getChannel() + SEPARATOR + videoRecord.getSaveTime() + "." + type;
	}

	private static String getOldFilePath() {
		return PathUtils.getExternalStoragePath() + "/" + AppConfig.product.getOldDbPath();
	}

	/**
	 * 判断当前品牌是否需要迁移数据库
	 *
	 * @return 有DataBasePath则需要迁移
	 */
	private static boolean isNeedTransferData() {
		if ((AppConfig.product.getOldDbPath() != null) && !"".equals(AppConfig.product.getOldDbPath()))
			return true;
		else {
			LogUtils.error(TAG, "============= not need to transferData ==========");
			return false;
		}
	}

	private static void transferAlarmInfo() {
		OldAlarmInfoModelDao oldAlarmDao = DaoSessionHolder.getOldAlarmInfoModelDao();
		List<AlarmRecord> alarmList = oldAlarmDao.loadAll();
		for (AlarmRecord alarm : alarmList) {
			try {
				AlarmInfoModel alarmInfoModel = new AlarmInfoModel();
				alarmInfoModel.setPushID(alarm.getPushID());
				alarmInfoModel.setChannelID(alarm.getChannel());

				// Each dash-separated channel ID is parsed as a long, turned into bytes and merged
				// with what has been built so far; a non-numeric part throws and skips this alarm.
				byte[] tmp = new byte[]{};
				if (alarmInfoModel.getChannelID() != null) {
					String[] ChannelIds = alarmInfoModel.getChannelID().split("-");
					for (String id : ChannelIds) {
						tmp = AppUtils.bytesMerger(AppUtils.long2Bytes(Long.parseLong(id)), tmp);
					}
				}
				// With no channel ID, the empty array yields an empty string.
				alarmInfoModel.setChannelIndex(new String(tmp));

				alarmInfoModel.setAlarmTypeContent(alarm.getAlarmTypeMsg());
				alarmInfoModel.setAlarmType(alarm.getAlarmType());
				alarmInfoModel.setAlarmTimeFormat(alarm.getEvent_time());

				// Messages have the form device:channel. Only the first two colon-separated parts
				// are used, so a:b:c gives device a and channel b.
				if (alarm.getMsg() != null && alarm.getMsg().contains(":")) {
					String[] names = alarm.getMsg().split(":");
					alarmInfoModel.setDeviceName(names[0]);
					alarmInfoModel.setChannelName(names[1]);
				}

				if (alarm.getHhDDNS() != null) {
					alarmInfoModel.setHddsn(alarm.getHhDDNS());
				}
				if (alarm.getHhdModel() != null) {
					alarmInfoModel.setHddmodel(alarm.getHhdModel());
				}
				alarmInfoModel.setPushType(alarm.getPushType());

				long currentAlarmTime;
				// The play time may be stored either as a millisecond number or as a date string.
				// The numeric parse is tried first and TimeUtils handles the other form; the now
				// time below follows the same rule.
				try {
					currentAlarmTime = Long.parseLong(alarm.getPlayTime());
				} catch (NumberFormatException e) {
					currentAlarmTime = TimeUtils.string2Millis(alarm.getPlayTime());
				}
				alarmInfoModel.setAlarmTime(currentAlarmTime);

				long nowTime;
				try {
					nowTime = Long.parseLong(alarm.getNowTime());
				} catch (NumberFormatException e) {
					nowTime = TimeUtils.string2Millis(alarm.getNowTime());
				}
				alarmInfoModel.setNowTime(nowTime);
				// An old isSelect value of 1 maps to selected, and any other value maps to not
				// selected.
				alarmInfoModel.setSelected(alarm.getIsSelect() == 1);
				GreenDaoHelper.getDaoSession().insert(alarmInfoModel);
			} catch (Exception ee) {
				Log.e(TAG, "trans alarm info error" + ee);
			}
		}
	}

	/**
	 * Moves devices, alarms, images and videos from the old database into the current one.
	 */
	public static void transferData(Context context) {
		if (!isNeedTransferData()) return;

		String equipmentFile = PathUtils.getInternalAppDbPath("equipment.db");//EquipmentDBFile
		String dataFile = PathUtils.getInternalAppDbPath("appdata.db");
		String oldFilePath = getOldFilePath();//oldDB Path
		String imagesDir = oldFilePath + "/images";
		String recordDir = oldFilePath + "/record";
		LogUtils.error(TAG, "transferData");
		// Marks that both greenDAO sessions are ready. The catch block below deletes equipment.db
		// only after this point, so a failure during setup keeps the old file for a later call.
		boolean setupDone = false;
		try {
			if (FileUtils.isFileExists(equipmentFile)) {
				DBOpenHelper dbOpenHelper = new DBOpenHelper(context);
				dbOpenHelper.getWritableDatabase();
				// Any existing appdata.db is removed before GreenDaoHelper is initialised.
				FileUtils.delete(dataFile);

				// initGreenDao
				GreenDaoHelper.initGreenDao();
				// The legacy session must exist before the transfer steps, since each of them
				// reads from DaoSessionHolder.
				DaoSessionHolder.initOldGreenDao();
				setupDone = true;

				transferDevices();
				transferAlarmInfo();
				transferImage(imagesDir);
				transferVideo(imagesDir, recordDir);
				// equipmentFile is deleted on success, and on a throw only once setup has completed.
				FileUtils.delete(equipmentFile);
			} else {
				LogUtils.error(TAG, "=============can't get old db!==========");
			}
		} catch (Exception e) {
			LogUtils.error(TAG, "transferData error " + e);
			if (setupDone) {
				FileUtils.delete(equipmentFile);
			}
		}
	}

	private static void transferDevices() {
		AppLog.e(TAG, "==========load old db start==========");
		List<DeviceRecord> deviceRecords = DaoSessionHolder.getOldDeviceModelDao().loadAll();
		AppLog.e(TAG, "==========load old db end============");

		for (int i = 0; i < deviceRecords.size(); i++) {
			try {
				// Old to new db
				DeviceModel device = new DeviceModel();
				DeviceRecord oldDevice = deviceRecords.get(i);
				// When useddnsid is 1, the push ID becomes the address; otherwise the device IP
				// does.
				device.setAddress(oldDevice.getUseddnsid() == 1 ? oldDevice.getPushID() : oldDevice.getDeviceIP());
				device.setUserName(oldDevice.getUsrName());
				device.setPassword(oldDevice.getUsrPwd());
				device.setPushID(oldDevice.getPushID());
				device.setPushOn(oldDevice.getUsedPush());
				device.setPort(oldDevice.getDevicePort());
				GreenDaoHelper.getDaoSession().insert(device);
			} catch (Exception e) {
				Log.e(TAG, "trans device error");
			}
		}
	}

	private static void transferImage(String imagesDir) {
		List<ImageRecord> imageRecords = DaoSessionHolder.getOldImageModelDao().loadAll();

		for (int i = 0; i < imageRecords.size(); i++) {
			try {
				ImageRecord oldImageRecord = imageRecords.get(i);
				String oldImagePath = imagesDir + "/" + oldImageRecord.getImageName();
				// The extension is everything after the last dot, so images/a.jpg gives jpg; a
				// name without a dot yields the whole path.
				String type = oldImagePath.substring(oldImagePath.lastIndexOf(".") + 1);
				String newImageFile = AppUtils.IMAGE_DIR + getNewImageName(oldImageRecord, type);
				FileUtils.move(oldImagePath, newImageFile);
			} catch (Exception e) {
				Log.e(TAG, "trans image error");
			}
		}
	}

	private static void transferVideo(String imagesDir, String recordDir) {
		List<VideoRecord> videoRecords = DaoSessionHolder.getOldVideoModelDao().loadAll();

		for (int i = 0; i < videoRecords.size(); i++) {
			try {
				VideoRecord oldVideoRecord = videoRecords.get(i);
				String oldVideoPath = recordDir + "/" + oldVideoRecord.getVideoName();
				String oldCoverPath = imagesDir + "/" + oldVideoRecord.getImageName();
				String typeVideo = oldVideoPath.substring(oldVideoPath.lastIndexOf(".") + 1);
				String typeCover = oldCoverPath.substring(oldCoverPath.lastIndexOf(".") + 1);
				String newVideoFile = AppUtils.VIDEO_DIR + getNewVideoName(oldVideoRecord, typeVideo);
				// The cover reuses the video's naming with its own extension, so the video and
				// cover names differ only in folder and extension.
				String newCoverFile = AppUtils.VIDEO_COVER_DIR + getNewVideoName(oldVideoRecord, typeCover);
				FileUtils.move(oldVideoPath, newVideoFile);
				FileUtils.move(oldCoverPath, newCoverFile);
			} catch (Exception e) {
				Log.e(TAG, "trans video error");
			}
		}
	}
}
