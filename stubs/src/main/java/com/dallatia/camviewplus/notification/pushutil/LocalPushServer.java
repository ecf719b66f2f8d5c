// Replacement for the push servers the app posts to (a small working server on this machine; the
// real ones are not reachable from here): the TUTK push notification server (tpns), the push
// server of GCM and Baidu push devices (vvpush), and the DallaTia push auth and push servers.
// It listens on 127.0.0.1 and a port (0 picks a free one), stores the subscriptions (which
// recorder push ids, "uid", each phone, "udid", is mapped to) and answers queries from them.
// Point the app at it with its push-server settings (PushServerConfig: push_server_tutk,
// push_server_vv, push_server_auth, push_server_push) set to getUrl(). push(uid, data) hands an
// alarm of a recorder to each phone subscribed to it, through the Baidu or Firebase stand-in.
// Start it from a test or a run: new LocalPushServer().start(0).
package com.dallatia.camviewplus.notification.pushutil;

import com.baidu.android.pushservice.PushManager;
import com.dallatia.standin.LocalHttpServer;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class LocalPushServer extends LocalHttpServer {
    private static final String SUCCESS = "Success";

    /** A phone as registered: its app, push channel ("fcm", "baidu", "tutk") and push token. */
    public static final class Phone {
        public final String udid;
        public final String appId;
        public final String channel;
        public final String token;

        Phone(String udid, String appId, String channel, String token) {
            this.udid = udid;
            this.appId = appId;
            this.channel = channel;
            this.token = token;
        }
    }

    private final Map<String, Phone> phones = new HashMap<>();
    /** udid -> recorder push ids the phone is subscribed to. */
    private final Map<String, Set<String>> subscriptions = new HashMap<>();
    /** server token -> udid it was issued for. */
    private final Map<String, String> serverTokens = new HashMap<>();

    /** The base URL to set as the app's push-server address, e.g. http://127.0.0.1:port/ */
    public synchronized String getUrl() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
    }

    /** The recorder push ids the phone is subscribed to, in the order they came. */
    public synchronized List<String> subscriptionsOf(String udid) {
        Set<String> uids = subscriptions.get(udid);
        return uids == null ? Collections.<String>emptyList() : new ArrayList<>(uids);
    }

    /** The phones subscribed to a recorder's push id. */
    public synchronized List<Phone> subscribersOf(String uid) {
        List<Phone> result = new ArrayList<>();
        for (Map.Entry<String, Set<String>> entry : subscriptions.entrySet()) {
            if (entry.getValue().contains(uid)) {
                Phone phone = phones.get(entry.getKey());
                result.add(phone != null ? phone : new Phone(entry.getKey(), "", "", ""));
            }
        }
        return result;
    }

    /**
     * A recorder (push id uid) raised an alarm: each phone subscribed to it gets the alarm's data
     * (pushID is added) through its push channel, as the real servers send it: a Baidu phone
     * through the Baidu stand-in (a pass-through message whose custom_content.key is the data),
     * a TUTK phone through the Firebase stand-in to its token (the data as base64 JSON in "msg"),
     * the others through the Firebase stand-in. Answers how many services got it, 0 when nobody
     * is subscribed.
     */
    public int push(String uid, Map<String, String> data) {
        Map<String, String> payload = new LinkedHashMap<>(data);
        payload.put("pushID", uid);
        int delivered = 0;
        boolean firebase = false;
        for (Phone phone : subscribersOf(uid)) {
            if ("baidu".equals(phone.channel)) {
                try {
                    delivered += PushManager.deliver(new JSONObject().put("title", uid)
                            .put("description", String.valueOf(payload.get("alarmTime")))
                            .put("custom_content", new JSONObject().put("key", new JSONObject(payload))).toString());
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            } else if ("tutk".equals(phone.channel)) {
                // the TUTK server sends the alarm as base64 JSON in "msg" to the phone's token
                Map<String, String> message = new HashMap<>();
                message.put("msg", Base64.getEncoder().encodeToString(new JSONObject(payload).toString().getBytes(StandardCharsets.UTF_8)));
                delivered += FirebaseMessaging.send(phone.token, new RemoteMessage("push-server", message, null));
            } else {
                firebase = true;
            }
        }
        if (firebase) {
            delivered += FirebaseMessaging.deliver(new RemoteMessage("push-server", payload, null));
        }
        return delivered;
    }

    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> params = parseForm(exchange.getRequestURI().getRawQuery());
            params.putAll(parseForm(readAll(exchange.getRequestBody())));
            if (path.endsWith("/tpns")) {
                reply(exchange, 200, tpns(params));
            } else if (path.startsWith("/vvpush/")) {
                reply(exchange, 200, vvpush(path.substring("/vvpush/".length()), params));
            } else if (path.equals("/auth/server-token")) {
                String deviceToken = bearer(exchange);
                if (deviceToken == null || params.get("udid") == null) {
                    reply(exchange, 401, "{\"error\":\"unauthorized\"}");
                } else {
                    reply(exchange, 200, new JSONObject().put("access_token", issueServerToken(params.get("udid"))).toString());
                }
            } else if (path.equals("/push/mobile") && "DELETE".equals(exchange.getRequestMethod())) {
                boolean deleted = deleteMobile(bearer(exchange), params.get("udid"));
                reply(exchange, deleted ? 200 : 401, deleted ? "{\"result\":\"ok\"}" : "unauthorized");
            } else {
                reply(exchange, 404, "not found");
            }
        } catch (JSONException e) {
            reply(exchange, 400, "bad request");
        }
    }

    private synchronized String tpns(Map<String, String> params) throws JSONException {
        String cmd = params.get("cmd");
        String udid = params.get("udid");
        if (cmd == null || udid == null) {
            return "Fail: missing cmd or udid";
        }
        switch (cmd) {
            case "client":
                phones.put(udid, new Phone(udid, params.get("appid"), "tutk", params.get("token")));
                return SUCCESS;
            case "mapping":
                subscribe(udid, params.get("uid"));
                return SUCCESS;
            case "rm_mapping":
                unsubscribe(udid, params.get("uid"));
                return SUCCESS;
            case "mapsync":
                // map: base64 of [{"uid": "..."}, ...]
                JSONArray list = new JSONArray(new String(Base64.getDecoder().decode(params.get("map")), StandardCharsets.UTF_8));
                Set<String> uids = new LinkedHashSet<>();
                for (int i = 0; i < list.length(); i++) {
                    uids.add(list.getJSONObject(i).getString("uid"));
                }
                subscriptions.put(udid, uids);
                return SUCCESS;
            case "query":
                return new JSONArray(subscriptionsOf(udid)).toString();
            default:
                return "Fail: unknown cmd";
        }
    }

    private synchronized String vvpush(String cmd, Map<String, String> params) {
        String udid = params.get("udid");
        if (udid == null) {
            return "Fail: missing udid";
        }
        switch (cmd) {
            case "register":
                phones.put(udid, new Phone(udid, params.get("appid"), params.get("channel"), params.get("token")));
                subscribe(udid, params.get("uid"));
                return SUCCESS;
            case "unregister":
                unsubscribe(udid, params.get("uid"));
                return SUCCESS;
            case "sync":
                phones.put(udid, new Phone(udid, params.get("appid"), params.get("channel"), params.get("token")));
                Set<String> uids = new LinkedHashSet<>();
                String list = params.get("uids");
                if (list != null) {
                    for (String uid : list.split(",")) {
                        if (!uid.isEmpty()) {
                            uids.add(uid);
                        }
                    }
                }
                subscriptions.put(udid, uids);
                return SUCCESS;
            case "query":
                return new JSONArray(subscriptionsOf(udid)).toString();
            default:
                return "Fail: unknown cmd";
        }
    }

    private synchronized String issueServerToken(String udid) {
        String token = UUID.randomUUID().toString();
        serverTokens.put(token, udid);
        return token;
    }

    private synchronized boolean deleteMobile(String serverToken, String udid) {
        if (serverToken == null || udid == null || !udid.equals(serverTokens.get(serverToken))) {
            return false;
        }
        serverTokens.remove(serverToken);
        subscriptions.remove(udid);
        return true;
    }

    private void subscribe(String udid, String uid) {
        if (uid == null || uid.isEmpty()) {
            return;
        }
        Set<String> uids = subscriptions.get(udid);
        if (uids == null) {
            uids = new LinkedHashSet<>();
            subscriptions.put(udid, uids);
        }
        uids.add(uid);
    }

    private void unsubscribe(String udid, String uid) {
        Set<String> uids = subscriptions.get(udid);
        if (uids != null) {
            uids.remove(uid);
        }
    }

    private static String bearer(HttpExchange exchange) {
        String value = exchange.getRequestHeaders().getFirst("Authorization");
        if (value == null || !value.startsWith("Bearer ")) {
            return null;
        }
        return value.substring("Bearer ".length());
    }

    private static void reply(HttpExchange exchange, int code, String body) throws IOException {
        reply(exchange, code, body.startsWith("{") || body.startsWith("[")
                ? "application/json; charset=utf-8" : "text/plain; charset=utf-8", body);
    }
}
