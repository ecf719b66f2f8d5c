/*
 * Started with ProcessPlayAlarmVideo intents, this unbound service chooses a play mode for the
 * alarm in the extras and opens MainActivity with the same action. Without an explicit
 * "playModel", alarms under 60 seconds old open as "Live" and older ones as "remote_playback".
 * Storage and disk status alarms are sent on without their RSAlarmInfo, so MainActivity gets only
 * the play mode for them.
 */
package com.dallatia.camviewplus.notification.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.blankj.utilcode.util.TimeUtils;
import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.model.AlarmInfoModel;
import com.dallatia.camviewplus.model.data.RSAlarmInfo;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.camviewplus.utils.LogUtils;

@SuppressLint("InlinedApi")
public class PNotificationService extends Service {
	private final String TAG = PNotificationService.class.getSimpleName();

	@Override
	public IBinder onBind(Intent intent) {
		// Binding is not supported, so the service can only be started.
		return null;
	}

	@Override
	public void onCreate() {
		AppLog.e(TAG, "==============>>onCreate:  ");
		super.onCreate();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		LogUtils.error(TAG, "==============>>onStartCommand:  ");
		if (intent != null) {
			String action = intent.getAction();
			Bundle bundle = intent.getExtras();

			LogUtils.error(TAG, "==============>>action:  " + action);
			if (RSDefine.ActionEventType.ProcessPlayAlarmVideo.getValue().equals(action)) {
				progressPlayAlarmVideo(bundle);
			}
		}
		// If the process is killed, the service is not restarted to redeliver a null intent.
		return Service.START_NOT_STICKY;
	}

	private void progressPlayAlarmVideo(Bundle bundle) {
		// A missing or empty bundle, or one with no RSAlarmInfo, ends handling without starting
		// any activity.
		if (bundle == null || bundle.isEmpty()) {
			return;
		}
		
		String playMode = bundle.getString("playModel");
		RSAlarmInfo alarmInfo = (RSAlarmInfo) bundle.getSerializable("RSAlarmInfo");
		if(alarmInfo == null){
			return;
		}
		
		AlarmInfoModel alarmInfoModel = alarmInfo.getAlarmInfoModel();
		
		Bundle bundleParam = new Bundle();
		if(playMode == null){
			// The alarm time is compared as milliseconds against the current time. An alarm 30,000
			// ms old gives 30000 < 60000 and opens "Live", while one 90,000 ms old opens
			// "remote_playback".
			if (System.currentTimeMillis() - alarmInfoModel.getAlarmTime() < 60*1000 ){
				playMode = "Live";
			}else{
				playMode = "remote_playback";
			}
		}
		
		bundleParam.putString("playModel", playMode);
		
		// Six storage and disk status types skip the RSAlarmInfo extra and are only logged.
		if(RSDefine.RSAlarmType.INTF_HDDSTATUS_ALARM_E.getValue() == alarmInfoModel.getAlarmType()
				|| RSDefine.RSAlarmType.INTF_STORAGEERROR_ALARM_E.getValue() == alarmInfoModel.getAlarmType()
				|| RSDefine.RSAlarmType.INTF_STORAGEFULL_ALARM_E.getValue() == alarmInfoModel.getAlarmType()
				|| RSDefine.RSAlarmType.INTF_STORAGEUNFORMATTED_ALARM_E.getValue() == alarmInfoModel.getAlarmType()
				|| RSDefine.RSAlarmType.INTF_STORAGENULL_ALARM_E.getValue() == alarmInfoModel.getAlarmType()
				|| RSDefine.RSAlarmType.INTF_STORAGEREADONLY_ALARM_E.getValue() == alarmInfoModel.getAlarmType()
				){
			LogUtils.error(TAG, "progressPlayAlarmVideo ==============>> Alarm Type :  " + alarmInfoModel.getAlarmType());
		}else{
			bundleParam.putSerializable("RSAlarmInfo", alarmInfo);
		}
		
		LogUtils.d(TAG, "playMode：%s, Channel Name：%s, AlarmType：%d, AlarmTime：%s ", bundleParam.getString("playModel"), alarmInfo.getAlarmInfoModel().getChannelName(), alarmInfo.getAlarmInfoModel().getAlarmType(), TimeUtils.millis2String(alarmInfo.getAlarmInfoModel().getAlarmTime()));
		
		Intent intent = new Intent(getApplicationContext(), MainActivity.class);
		// FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a service context. CLEAR_TOP
		// reuses an existing MainActivity and finishes the activities above it.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		
		intent.putExtras(bundleParam);
		// The activity receives the same action value that this service matched in onStartCommand.
		intent.setAction(RSDefine.ActionEventType.ProcessPlayAlarmVideo.getValue());
		startActivity(intent);
	}
}
