/*
 * Receives callbacks from the Baidu push library by extending its PushMessageReceiver. A
 * successful bind saves the channelId as the push token, and pass-through messages are rebroadcast
 * to BaiduPushProxyReceiver, which parses and handles them. Unbind, tag, notification-arrived and
 * notification-clicked callbacks only log their arguments.
 */
package com.dallatia.camviewplus.notification.receiver;

import android.content.Context;
import android.content.Intent;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.PreferenceUtils;

import java.util.List;

/**
 * 百度推送回调receiver，透传消息转发给BaiduPushProxyReceiver处理。
 */
public class BaiduPushMessageReceiver extends PushMessageReceiver {

	public static final String TAG = BaiduPushMessageReceiver.class.getSimpleName();

	/**
	 * 将透传消息广播给BaiduPushProxyReceiver
	 */
	private void processMessage(Context context, String message) {

		// The extra key and the action come from BaiduPushProxyReceiver's constants, and its
		// onReceive checks that action, so both sides must keep using the same constants or the
		// message is dropped. setPackage limits delivery to receivers in this app's own package.
		Intent intent = new Intent();
		intent.putExtra(BaiduPushProxyReceiver.BAIDU_PUSH_MESSAGE_INFO, message);
		intent.setAction(BaiduPushProxyReceiver.BAIDU_PUSH_PROXY_RECEIVE_ACTION);
		intent.setPackage(context.getPackageName());
		context.sendBroadcast(intent);
	}

	/**
	 * 接收到登陆百度服务器后返回的token值等回调，
	 */
	@Override
	public void onBind(Context context, int errorCode, String appid, String userId,
			String channelId, String requestId) {
		// Logs every bind result, including failures, before the errorCode is checked.
		String responseString = "onBind errorCode=" + errorCode + " appid=" + appid + " userId="
				+ userId + " channelId=" + channelId + " requestId=" + requestId;
		LogUtils.d(TAG, responseString);

		// 绑定成功，保存channelId作为推送token
		if (errorCode == 0) {
			LogUtils.d(TAG, "绑定成功");

            // The channelId is saved under "baiduToken" only when errorCode is 0. A failed bind
            // keeps whatever token was saved before.
            PreferenceUtils.setString(context, "baiduToken", channelId);
		}
	}

	/**
	 * 接收取消绑定百度服务器后返回的回调，
	 */
	@Override
	public void onUnbind(Context context, int errorCode, String requestId) {
		// Unbinding only logs here, and a stored "baiduToken" stays in preferences even after a
		// successful unbind.
		String responseString = "onUnbind errorCode=" + errorCode + " requestId = " + requestId;
		LogUtils.d(TAG, responseString);

		// 解绑定成功
		if (errorCode == 0) {
			LogUtils.d(TAG, "解绑成功");
		}
	}

	// 接收设置tags回调
	@Override
	public void onSetTags(Context context, int errorCode, List<String> sucessTags,
						  List<String> failTags, String requestId) {
		String responseString = "onSetTags errorCode=" + errorCode + " successTags="
				+ sucessTags + " failTags=" + failTags + " requestId=" + requestId;
		LogUtils.d(TAG, responseString);
	}

	// 接收删除tags回调
	@Override
	public void onDelTags(Context context, int errorCode, List<String> sucessTags,
						  List<String> failTags, String requestId) {
		String responseString = "onDelTags errorCode=" + errorCode + " successTags="
				+ sucessTags + " failTags=" + failTags + " requestId=" + requestId;
		LogUtils.d(TAG, responseString);
	}

	// 接收列举tags回调
	@Override
	public void onListTags(Context context, int errorCode, List<String> tags,
						   String requestId) {
		String responseString = "onListTags errorCode=" + errorCode + " tags=" + tags;
		LogUtils.d(TAG, responseString);
	}

	/**
	 * 接收透传消息，并转发给BaiduPushProxyReceiver。
	 */
	@Override
	public void onMessage(Context context, String message, String customContentString) {
		// The message is quoted in the log so that leading or trailing spaces and an empty message
		// can be seen.
		String logText = "透传消息 onMessage=\"" + message + "\" customContentString=" + customContentString;
		LogUtils.d(TAG, logText);

		// Only the message body is forwarded, and customContentString is logged but never passed
		// on.
		processMessage(context, message);
	}

	/**
	 * 接收通知到达的广播。
	 */
	@Override
	public void onNotificationArrived(Context context, String title, String description,
                                      String customContentString) {
		String notifyString = "通知到达 onNotificationArrived " + " title=\"" + title+"\"" + " description=\"" + description + "\""
				+ " customContent=" + customContentString;
		LogUtils.d(TAG, notifyString);
	}

	/**
	 * 接收通知点击的广播。
	 */
	@Override
	public void onNotificationClicked(Context context, String title,
                                      String description, String customContentString) {
		String notifyString = "通知点击 onNotificationClicked title=\"" + title
				+ "\" description=\"" + description + "\" customContent="
				+ customContentString;
		LogUtils.d(TAG, notifyString);
	}
}
