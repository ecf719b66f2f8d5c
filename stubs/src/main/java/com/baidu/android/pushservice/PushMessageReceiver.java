// Stand-in for Baidu push's PushMessageReceiver: the receiver whose callbacks Baidu push calls. The PushManager stand-in's broadcasts come in here: a bind (action RECEIVE, method_bind) goes to onBind, a pass-through message (action MESSAGE) to onMessage.
package com.baidu.android.pushservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only these two cases are dispatched; unlike Baidu's own receiver, no broadcast here ever
        // reaches onUnbind, the tag callbacks or the notification callbacks, and any other intent
        // is ignored.
        if (PushManager.ACTION_RECEIVE.equals(intent.getAction())
                && "method_bind".equals(intent.getStringExtra("method"))) {
            onBind(context, intent.getIntExtra("error_msg", 0), intent.getStringExtra("app_id"),
                    intent.getStringExtra("user_id"), intent.getStringExtra("channel_id"), intent.getStringExtra("request_id"));
        } else if (PushManager.ACTION_MESSAGE.equals(intent.getAction())) {
            onMessage(context, intent.getStringExtra("message_string"), intent.getStringExtra("custom_content"));
        }
    }

    public abstract void onBind(Context context, int errorCode, String appid, String userId,
                                String channelId, String requestId);

    public abstract void onUnbind(Context context, int errorCode, String requestId);

    public abstract void onSetTags(Context context, int errorCode, List<String> successTags,
                                   List<String> failTags, String requestId);

    public abstract void onDelTags(Context context, int errorCode, List<String> successTags,
                                   List<String> failTags, String requestId);

    public abstract void onListTags(Context context, int errorCode, List<String> tags, String requestId);

    public abstract void onMessage(Context context, String message, String customContentString);

    public abstract void onNotificationArrived(Context context, String title, String description,
                                               String customContentString);

    public abstract void onNotificationClicked(Context context, String title, String description,
                                               String customContentString);
}
