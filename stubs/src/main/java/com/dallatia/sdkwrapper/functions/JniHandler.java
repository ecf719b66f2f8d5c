// Stand-in for the recorder's device SDK (a device; not served): the SDK's calls, made in Java.
// A device is reached at the address and port the user typed (e.g. 127.0.0.1 and the port of a
// SimulatedRecorder), or by the P2P id of a SimulatedRecorder on the P2P network; requests go to
// its /sdk/... HTTP endpoints, and the app's callbacks are
// called from an SDK thread as the native library would. Return codes: 0 success, -1 failure;
// handles and sessions: 0 failure.
package com.dallatia.sdkwrapper.functions;

import com.dallatia.sdkwrapper.callback.AsyncJsonCallback;
import com.dallatia.sdkwrapper.callback.AsyncQueryJsonCallback;
import com.dallatia.sdkwrapper.callback.DeviceCallback;
import com.dallatia.sdkwrapper.callback.FaceIntelligenceCallback;
import com.dallatia.sdkwrapper.callback.JniCallback;
import com.dallatia.sdkwrapper.callback.OnlineDeviceCallback;
import com.dallatia.sdkwrapper.callback.OnlineMutilSearchDeviceCallback;
import com.dallatia.sdkwrapper.callback.PlaybackCallback;
import com.dallatia.sdkwrapper.callback.PlaylocalCallback;
import com.dallatia.sdkwrapper.callback.PreviewCallback;
import com.dallatia.sdkwrapper.callback.RemoteTestCallback;
import com.dallatia.sdkwrapper.callback.TalkCallback;
import com.dallatia.sdkwrapper.device.SimulatedRecorder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public class JniHandler {

    private static final int OK = 0;
    private static final int FAIL = -1;
    private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /** A 1x1 PNG, written where the app asks for a snapshot or a record's cover picture. */
    private static final byte[] PNG_1X1 = Base64.getDecoder().decode(SimulatedRecorder.SNAPSHOT_PNG);

    private static final AtomicLong NEXT_ID = new AtomicLong(1);
    private static final Map<Long, Device> DEVICES = new ConcurrentHashMap<>();
    private static final Map<Long, Session> SESSIONS = new ConcurrentHashMap<>();
    /** The SDK's own thread: every callback of the app runs here, in order. */
    private static final ExecutorService SDK_THREAD = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "sdk-callback");
        t.setDaemon(true);
        return t;
    });

    /** Logins and searches wait on the network; each runs on its own thread. */
    private static final ExecutorService NETWORK = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "sdk-network");
        t.setDaemon(true);
        return t;
    });

    private static class Device {
        volatile String host;
        volatile int port;
        volatile DeviceCallback callback;
        volatile String loginRsp;
        volatile String cookie;
        volatile boolean loggedIn;
    }

    private static class Session {
        final String kind;
        final Device device;
        final long remoteId;
        final Object callback;
        volatile long position;       // playback position, ms since the epoch
        volatile long startedAt = System.currentTimeMillis();
        volatile boolean paused;
        volatile String recordFile;
        volatile long recordBegin;    // where the recording started, ms since the epoch
        volatile List<Long> members;  // a sync playback's sessions, whose time is its; null for others

        Session(String kind, Device device, long remoteId, Object callback) {
            this.kind = kind;
            this.device = device;
            this.remoteId = remoteId;
            this.callback = callback;
        }

        long now() {
            Session first = members == null || members.isEmpty() ? null : SESSIONS.get(members.get(0));
            if (first != null) {
                return first.now();
            }
            return paused ? position : position + (System.currentTimeMillis() - startedAt);
        }
    }

    // ---- device and login ----

    public static long rs_create_device() {
        long id = NEXT_ID.getAndIncrement();
        DEVICES.put(id, new Device());
        return id;
    }

    public static int rs_destroy_device(long deviceId) {
        return DEVICES.remove(deviceId) != null ? OK : FAIL;
    }

    /**
     * Starts the login and returns at once; the result comes to callback.connction_callback_process
     * as {"status": "success" | "first_login_flag" | "user or password error" | "close", ...}.
     */
    public static int rs_device_login_ex(long deviceId, String param, DeviceCallback callback) {
        Device device = DEVICES.get(deviceId);
        if (device == null) {
            return FAIL;
        }
        final JSONObject req;
        try {
            req = new JSONObject(param);
        } catch (JSONException e) {
            return FAIL;
        }
        // an id is reached over the P2P network: the recorder running here with that id, once it is on it
        SimulatedRecorder byId = SimulatedRecorder.reachableById(req.optString("ip or id"));
        device.host = byId != null ? byId.getHost() : req.optString("ip or id");
        device.port = byId != null ? byId.getPort() : req.optInt("media port");
        device.callback = callback;
        NETWORK.execute(() -> {
            status(device, "connecting", null);
            JSONObject rsp = post(device, "login", obj("user", req.optString("user"), "password", req.optString("password")));
            if (rsp == null) {
                status(device, "close", null);
                return;
            }
            String result = rsp.optString("result");
            if ("first_login_flag".equals(result) && callback != null) {
                // a recorder with no password yet: its first login, over its HTTP API without a
                // session; the status carries the body its login answered
                callback.connction_callback_process(obj("status", result, "info", obj("ip", device.host, "port", device.port,
                        "real_port", device.port, "is_https", 0, "real_ip_or_id", device.host, "protocol", "http"),
                        "http_body", rsp.optString("http_body")).toString());
                return;
            }
            if (!"success".equals(result)) {
                status(device, result, null);
                return;
            }
            device.loginRsp = rsp.optJSONObject("login_rsp").toString();
            device.cookie = rsp.optString("cookie");
            device.loggedIn = true;
            // a recorder with the HTTP API logs in over it ("protocol": "auto") and reports its
            // device and channel info
            JSONObject api = rsp.optJSONObject("api_info");
            JSONObject info = obj("ip", device.host, "port", device.port, "real_port", device.port, "cookie", device.cookie, "token", rsp.optString("token"), "is_https", 0, "real_ip_or_id", device.host, "protocol", api != null ? "http" : "media");
            if (api != null) {
                try {
                    info.put("device_info", String.valueOf(api.opt("device_info")));
                    info.put("channel_info", String.valueOf(api.opt("channel_info")));
                } catch (JSONException e) {
                    status(device, "unknown error", null);
                    return;
                }
            }
            status(device, "success", info);
            fetchAlarms(device, device.cookie);
        });
        return OK;
    }

    /**
     * While the login lasts, fetches the alarms the device raises for it and hands each to the
     * device's alarm_callback_process(type, param) on the SDK thread, in order.
     */
    private static void fetchAlarms(Device device, String cookie) {
        NETWORK.execute(() -> {
            while (device.loggedIn && cookie.equals(device.cookie)) {
                JSONObject rsp = post(device, "alarms", obj("cookie", cookie));
                JSONArray alarms = rsp == null ? null : rsp.optJSONArray("alarms");
                if (alarms == null) {
                    return;
                }
                for (int i = 0; i < alarms.length(); i++) {
                    JSONObject alarm = alarms.optJSONObject(i);
                    DeviceCallback callback = device.callback;
                    if (callback != null) {
                        SDK_THREAD.execute(() -> callback.alarm_callback_process(alarm.optString("type"), alarm.optString("param")));
                    }
                }
            }
        });
    }

    public static int rs_device_logout(long deviceId) {
        Device device = DEVICES.get(deviceId);
        if (device == null) {
            return FAIL;
        }
        if (device.loggedIn) {
            post(device, "logout", obj("cookie", device.cookie));
            device.loggedIn = false;
        }
        return OK;
    }

    public static String rs_get_login_rsp(long deviceId) {
        Device device = DEVICES.get(deviceId);
        return device == null ? null : device.loginRsp;
    }

    public static int rs_reset_connection(long deviceId) {
        return DEVICES.containsKey(deviceId) ? OK : FAIL;
    }

    /** An id is online when a recorder running here has it and is on the P2P network. */
    public static int rs_check_p2p_status(String param, Object callback) {
        try {
            return SimulatedRecorder.reachableById(new JSONObject(param).optString("p2p id")) != null ? OK : FAIL;
        } catch (JSONException e) {
            return FAIL;
        }
    }

    // ---- parameters ----

    /** Answers the stored value of {"message","type"}; "err" when the device is not logged in. */
    public static String rs_query_param(long deviceId, String param) {
        Device device = loggedIn(deviceId);
        if (device == null) {
            return "err";
        }
        try {
            JSONObject req = new JSONObject(param);
            JSONObject rsp = post(device, "query_param", obj("message", req.optInt("message"), "type", req.optInt("type"), "data", req.optString("data")));
            return rsp == null ? "err" : rsp.optString("data", "err");
        } catch (JSONException e) {
            return "err";
        }
    }

    public static int rs_set_param(long deviceId, String param, String json) {
        Device device = loggedIn(deviceId);
        if (device == null) {
            return FAIL;
        }
        try {
            JSONObject req = new JSONObject(param);
            JSONObject rsp = post(device, "set_param", obj("message", req.optInt("message"), "type", req.optInt("type"), "data", json));
            return ok(rsp);
        } catch (JSONException e) {
            return FAIL;
        }
    }

    public static long rs_start_async_set_json(long deviceId, String param, AsyncJsonCallback callback, boolean once) {
        return asyncJson(deviceId, param, answer -> {
            if (callback != null) {
                callback.async_set_json_callback(answer);
            }
        });
    }

    public static long rs_start_async_query_json(long deviceId, String param, AsyncQueryJsonCallback callback, boolean once) {
        return asyncJson(deviceId, param, answer -> {
            if (callback != null) {
                callback.async_query_json_callback(answer);
            }
        });
    }

    public static int rs_remove_async_json_callback(long deviceId, long sessionId) {
        return SESSIONS.remove(sessionId) != null ? OK : FAIL;
    }

    private interface Answer {
        void answer(String json);
    }

    private static long asyncJson(long deviceId, String param, Answer answer) {
        Device device = loggedIn(deviceId);
        if (device == null) {
            return 0;
        }
        final JSONObject request;
        try {
            request = new JSONObject(param);
        } catch (JSONException e) {
            return 0;
        }
        long id = NEXT_ID.getAndIncrement();
        SESSIONS.put(id, new Session("json", device, 0, answer));
        SDK_THREAD.execute(() -> {
            JSONObject rsp = post(device, "json", obj("request", request));
            if (SESSIONS.containsKey(id)) {
                answer.answer(rsp == null ? "{\"result\":\"failed\"}" : rsp.toString());
            }
        });
        return id;
    }

    /** Sends a test command; the answer comes to callback.remoteTestCallback(type, data). */
    public static int rs_remote_test(long deviceId, int type, String param, RemoteTestCallback callback) {
        Device device = loggedIn(deviceId);
        if (device == null) {
            return FAIL;
        }
        SDK_THREAD.execute(() -> {
            JSONObject rsp = post(device, "remote_test", obj("type", type, "param", param));
            if (callback != null) {
                try {
                    callback.remoteTestCallback(type, rsp == null ? "{}" : rsp.optString("data", "{}"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        return OK;
    }

    public static int rs_send_simple_command(long handle, int message, int type, String json) {
        Device device = loggedIn(handle);
        if (device == null) {
            return FAIL;
        }
        return ok(post(device, "remote_test", obj("type", message * 10000 + type, "param", json)));
    }

    // ---- preview, playback, talk ----

    public static long rs_start_preview(long deviceId, String param, PreviewCallback callback) {
        JSONObject req = parse(param);
        Session session = openSession(deviceId, "preview", req.optInt("channel"), callback);
        if (session == null) {
            return 0;
        }
        JSONObject stream = post(session.device, "session/stream", obj("session", session.remoteId, "stream type", req.optString("stream type")));
        // a live stream plays from the recorder's time, which it carries
        session.position = stream == null ? 0 : stream.optLong("time");
        streamStatus(session, "start open stream", "open stream success", "network frame arrieved");
        return register(session);
    }

    public static int rs_stop_preview(long sessionId) {
        return closeSession(sessionId);
    }

    public static long rs_start_remote_playback(long deviceId, String param, JniCallback callback) {
        JSONObject req = parse(param);
        Session session = openSession(deviceId, "playback", req.optInt("channel"), callback);
        if (session == null) {
            return 0;
        }
        session.position = firstRecorded(session.device, req, parseTime(req.optString("begin time")));
        streamStatus(session, "start open stream", "open stream success", "network frame arrieved");
        return register(session);
    }

    /**
     * Where a playback starts: at its begin time, or at the first record of its channel and record
     * type after it when the begin time falls in none.
     */
    private static long firstRecorded(Device device, JSONObject req, long begin) {
        JSONObject rsp = post(device, "record/day", obj("channel", req.optInt("channel"), "begin time", req.optString("begin time"), "end time", req.optString("end time"), "record type", req.optInt("record type", -1)));
        JSONArray records = rsp == null ? null : rsp.optJSONArray("records");
        long first = Long.MAX_VALUE;
        for (int i = 0; records != null && i < records.length(); i++) {
            String[] span = records.optJSONObject(i).optString("time").split(" - ");
            if (span.length == 2 && parseTime(span[0]) <= begin && parseTime(span[1]) > begin) {
                return begin;
            }
            first = Math.min(first, parseTime(span[0]));
        }
        return first == Long.MAX_VALUE ? begin : Math.max(first, begin);
    }

    public static long rs_start_local_playback(String param, PlaylocalCallback callback) {
        String file = parse(param).optString("file name");
        if (!new File(file).isFile()) {
            return 0;
        }
        Session session = new Session("local playback", null, 0, callback);
        JSONObject span = recordedSpan(file);
        session.position = span == null ? new File(file).lastModified() : span.optLong("begin time millisecond");
        long id = register(session);
        SDK_THREAD.execute(() -> callback.playlocal_callback("{\"status\":\"open file success\"}"));
        return id;
    }

    /**
     * Plays the playback sessions {"sess": [{"session": id}, ...]} (and those added later) together:
     * a pause or seek of the sync playback goes to each, and its time is theirs.
     */
    public static long rs_start_sync_playback(String param) {
        Session sync = new Session("sync playback", null, 0, null);
        sync.members = new CopyOnWriteArrayList<>();
        JSONArray sess = parse(param).optJSONArray("sess");
        for (int i = 0; sess != null && i < sess.length(); i++) {
            sync.members.add(sess.optJSONObject(i).optLong("session"));
        }
        return register(sync);
    }

    /**
     * The session joins the sync playback's clock: it plays at the time of its sessions, paused if
     * they are; where it starts earlier (it has a record at the time the app asked, where they had
     * none and moved on to their next record), they all play from its start.
     */
    public static int rs_sync_playback_add_session(long handle, long session) {
        Session sync = SESSIONS.get(handle);
        Session added = SESSIONS.get(session);
        if (sync == null || sync.members == null || added == null) {
            return FAIL;
        }
        Session first = sync.members.isEmpty() ? null : SESSIONS.get(sync.members.get(0));
        if (first != null) {
            added.position = Math.min(added.position, first.now());
            for (Session member : driven(sync)) {
                member.position = added.position;
                member.startedAt = System.currentTimeMillis();
            }
            added.paused = first.paused;
            added.startedAt = System.currentTimeMillis();
        }
        sync.members.add(session);
        return OK;
    }

    /** The session leaves the sync playback and ends (the app doesn't stop it itself). */
    public static int rs_sync_playback_del_session(long handle, long session) {
        Session sync = SESSIONS.get(handle);
        if (sync == null || sync.members == null) {
            return FAIL;
        }
        sync.members.remove((Long) session);
        closeSession(session);
        return OK;
    }

    /** The sessions a play mode or seek of this session drives: a sync playback's, or itself. */
    private static List<Session> driven(Session session) {
        if (session.members == null) {
            return Collections.singletonList(session);
        }
        List<Session> driven = new ArrayList<>();
        for (long id : session.members) {
            Session member = SESSIONS.get(id);
            if (member != null) {
                driven.add(member);
            }
        }
        return driven;
    }

    public static int rs_stop_playback(long sessionId) {
        return closeSession(sessionId);
    }

    public static long rs_start_talk_to_device(long deviceId, String param, Object callback) {
        return startTalk(deviceId, "talk", -1, callback);
    }

    public static long rs_start_talk_to_channel(long deviceId, String param, Object callback) {
        return startTalk(deviceId, "talk", parse(param).optInt("channel"), callback);
    }

    private static long startTalk(long deviceId, String kind, int channel, Object callback) {
        Session session = openSession(deviceId, kind, channel, callback);
        if (session == null) {
            return 0;
        }
        if (callback instanceof TalkCallback) {
            SDK_THREAD.execute(() -> ((TalkCallback) callback).talkCallback("{\"status\":\"talk success\"}"));
        }
        return register(session);
    }

    public static int rs_stop_talk(long sessionId) {
        return closeSession(sessionId);
    }

    public static long rs_start_human_face_param(long deviceId, FaceIntelligenceCallback callback) {
        Session session = openSession(deviceId, "face", -1, callback);
        if (session == null) {
            return 0;
        }
        SDK_THREAD.execute(() -> callback.human_face_param_status_callback("{\"status\":\"success\"}"));
        return register(session);
    }

    public static int rs_send_human_face_param(long sessionId, String param) {
        Session session = SESSIONS.get(sessionId);
        if (session == null) {
            return FAIL;
        }
        SDK_THREAD.execute(() -> {
            JSONObject rsp = post(session.device, "remote_test", obj("type", 9000, "param", param));
            if (SESSIONS.containsKey(sessionId)) {
                String data = rsp == null || !rsp.has("data") ? "{\"result\":\"failed\"}" : rsp.optString("data");
                ((FaceIntelligenceCallback) session.callback).human_face_param_data_callback(data.getBytes(StandardCharsets.UTF_8));
            }
        });
        return OK;
    }

    public static int rs_stop_human_face_param(long sessionId) {
        return closeSession(sessionId);
    }

    /** {"stream type": "main stream" | "sub stream" | "mobile stream" | "zero channel stream"}. */
    public static int rs_switch_stream_type(long sessionId, String param) {
        Session session = SESSIONS.get(sessionId);
        if (session == null || session.device == null) {
            return FAIL;
        }
        return ok(post(session.device, "session/stream", obj("session", session.remoteId, "stream type", parse(param).optString("stream type"))));
    }

    public static int rs_open_sound(long sessionId) {
        return SESSIONS.containsKey(sessionId) ? OK : FAIL;
    }

    public static int rs_close_sound(long sessionId) {
        return SESSIONS.containsKey(sessionId) ? OK : FAIL;
    }

    public static int rs_set_fishsye_mode(long sessionId, int mode) {
        return SESSIONS.containsKey(sessionId) ? OK : FAIL;
    }

    public static int rs_fisheye_ptz_control(long sessionId, String param) {
        return SESSIONS.containsKey(sessionId) ? OK : FAIL;
    }

    public static int rs_set_video_proportion(long sessionId, String param) {
        return SESSIONS.containsKey(sessionId) ? OK : FAIL;
    }

    /**
     * {"operation type": "pause" | "play" | ...}: pause holds the playback clock (a sync
     * playback's: each of its sessions').
     */
    public static int rs_set_play_mode(long sessionId, String param) {
        Session session = SESSIONS.get(sessionId);
        if (session == null) {
            return FAIL;
        }
        String mode = parse(param).optString("operation type");
        for (Session played : driven(session)) {
            if (mode.contains("pause") && !played.paused) {
                played.position = played.now();
                played.paused = true;
            } else if (!mode.contains("pause") && played.paused) {
                played.startedAt = System.currentTimeMillis();
                played.paused = false;
            }
        }
        return OK;
    }

    public static int rs_seek_by_time(long sessionId, String time) {
        Session session = SESSIONS.get(sessionId);
        if (session == null) {
            return FAIL;
        }
        for (Session played : driven(session)) {
            played.position = parseTime(time);
            played.startedAt = System.currentTimeMillis();
        }
        return OK;
    }

    public static String rs_get_current_time(long sessionId) {
        Session session = SESSIONS.get(sessionId);
        if (session == null) {
            return null;
        }
        return new SimpleDateFormat(TIME_FORMAT, Locale.US).format(session.now());
    }

    public static long rs_get_current_time_millisecond(long sessionId) {
        Session session = SESSIONS.get(sessionId);
        return session == null ? 0 : session.now();
    }

    /** {"begin time millisecond", "end time millisecond"} of a recorded file; "" when it holds none. */
    public static String rs_get_file_time(String fileName) {
        JSONObject span = recordedSpan(fileName);
        return span == null ? "" : span.toString();
    }

    /** A recording made by rs_start_record / rs_stop_record holds the span it recorded, as JSON. */
    private static JSONObject recordedSpan(String fileName) {
        try {
            byte[] bytes = java.nio.file.Files.readAllBytes(new File(fileName).toPath());
            JSONObject span = new JSONObject(new String(bytes, StandardCharsets.UTF_8));
            return span.has("begin time millisecond") ? span : null;
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    /** Writes a picture of the session to {"picture name"}. */
    public static int rs_capture_picture(long sessionId, String param) {
        if (!SESSIONS.containsKey(sessionId)) {
            return FAIL;
        }
        return write(parse(param).optString("picture name"), PNG_1X1) ? OK : FAIL;
    }

    /** Records the session to {"file name"}, with its cover picture at {"picture name"}. */
    public static int rs_start_record(long sessionId, String param) {
        Session session = SESSIONS.get(sessionId);
        if (session == null) {
            return FAIL;
        }
        JSONObject req = parse(param);
        String picture = req.optString("picture name");
        if (!picture.isEmpty()) {
            write(picture, PNG_1X1);
        }
        session.recordFile = req.optString("file name");
        session.recordBegin = session.now();
        return write(session.recordFile, new byte[0]) ? OK : FAIL;
    }

    /** Ends the recording: the file then holds the span recorded (see rs_get_file_time). */
    public static int rs_stop_record(long sessionId) {
        Session session = SESSIONS.get(sessionId);
        if (session == null || session.recordFile == null) {
            return FAIL;
        }
        JSONObject span = obj("begin time millisecond", session.recordBegin, "end time millisecond", session.now());
        boolean written = write(session.recordFile, span.toString().getBytes(StandardCharsets.UTF_8));
        session.recordFile = null;
        return written ? OK : FAIL;
    }

    // ---- record search ----

    /** Each record comes to day_callback as JSON, then null marks the end. */
    public static long rs_search_record_by_day(long deviceId, String param, PlaybackCallback callback) {
        Device device = loggedIn(deviceId);
        if (device == null) {
            return 0;
        }
        JSONObject req = parse(param);
        long id = register(new Session("search", device, 0, callback));
        SDK_THREAD.execute(() -> {
            JSONObject rsp = post(device, "record/day", obj("channel", req.optInt("channel"), "begin time", req.optString("begin time"), "end time", req.optString("end time"), "record type", req.optInt("record type", -1)));
            JSONArray records = rsp == null ? null : rsp.optJSONArray("records");
            for (int i = 0; records != null && i < records.length() && SESSIONS.containsKey(id); i++) {
                callback.day_callback(records.optJSONObject(i).toString());
            }
            if (SESSIONS.containsKey(id)) {
                callback.day_callback(null);
            }
        });
        return id;
    }

    /** Each day with records comes to month_callback as {"day":"3"}, then null marks the end. */
    public static long rs_search_record_by_month(long deviceId, String param, PlaybackCallback callback) {
        Device device = loggedIn(deviceId);
        if (device == null) {
            return 0;
        }
        JSONObject req = parse(param);
        long id = register(new Session("search", device, 0, callback));
        SDK_THREAD.execute(() -> {
            JSONObject rsp = post(device, "record/month", obj("channel", req.optInt("channel"), "time", req.optString("time")));
            JSONArray days = rsp == null ? null : rsp.optJSONArray("days");
            for (int i = 0; days != null && i < days.length() && SESSIONS.containsKey(id); i++) {
                callback.month_callback(obj("day", String.valueOf(days.optInt(i))).toString());
            }
            if (SESSIONS.containsKey(id)) {
                callback.month_callback(null);
            }
        });
        return id;
    }

    public static int rs_stop_search_record(long sessionId) {
        return SESSIONS.remove(sessionId) != null ? OK : FAIL;
    }

    // ---- thumbnails ----

    /**
     * A picture at the start of each record of the channel between {"begin time"} and
     * {"end time"}, written to {"file directory"} and told to playback_callback as
     * {"file name", "time"}.
     */
    public static long rs_start_playback_thumbnails(long deviceId, String param, Object callback) {
        Device device = loggedIn(deviceId);
        if (device == null) {
            return 0;
        }
        JSONObject req = parse(param);
        long id = register(new Session("thumbnails", device, 0, callback));
        SDK_THREAD.execute(() -> {
            JSONObject rsp = post(device, "record/day", obj("channel", req.optInt("channel"), "begin time", req.optString("begin time"), "end time", req.optString("end time"), "record type", req.optInt("record type", -1)));
            JSONArray records = rsp == null ? null : rsp.optJSONArray("records");
            for (int i = 0; records != null && i < records.length() && SESSIONS.containsKey(id); i++) {
                String begin = records.optJSONObject(i).optString("time").split(" - ")[0];
                String picture = new File(req.optString("file directory"), "thumbnail_" + id + "_" + i + ".jpg").getPath();
                if (write(picture, PNG_1X1) && callback instanceof PlaybackCallback) {
                    ((PlaybackCallback) callback).playback_callback(obj("file name", picture, "time", begin).toString());
                }
            }
        });
        return id;
    }

    public static long rs_stop_playback_thumbnails(long handle) {
        return SESSIONS.remove(handle) != null ? OK : FAIL;
    }

    public static long rs_start_local_playback_thumbnails(String param, Object callback) {
        return register(new Session("local thumbnails", null, 0, callback));
    }

    public static int rs_input_local_playback_time(long handle, long time) {
        return SESSIONS.containsKey(handle) ? OK : FAIL;
    }

    public static int rs_stop_local_playback_thumbnails(long handle) {
        return SESSIONS.remove(handle) != null ? OK : FAIL;
    }

    // ---- LAN search ----

    /** A LAN search broadcasts and then waits this long for the recorders' replies. */
    private static final long SEARCH_REPLY_MS = 300;

    private static void awaitReplies() {
        try {
            Thread.sleep(SEARCH_REPLY_MS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Reports each recorder running on this machine, then null. */
    public static int rs_search_device(String param, Object callback) {
        if (!(callback instanceof OnlineDeviceCallback)) {
            return FAIL;
        }
        OnlineDeviceCallback cb = (OnlineDeviceCallback) callback;
        NETWORK.execute(() -> {
            awaitReplies();
            for (SimulatedRecorder recorder : SimulatedRecorder.running()) {
                cb.online_search_callback(obj("device name", recorder.getDeviceName(), "device type", "DVR", "ip", recorder.getHost(), "media port", String.valueOf(recorder.getPort()), "web port", String.valueOf(recorder.getPort()), "p2p id", recorder.getP2pId(), "mac addr", recorder.getMacAddr()).toString());
            }
            cb.online_search_callback(null);
        });
        return OK;
    }

    /** Reports each recorder running on this machine, then null when the search is over. */
    public static long rs_start_multi_search(String param, Object callback) {
        if (!(callback instanceof OnlineMutilSearchDeviceCallback)) {
            return 0;
        }
        OnlineMutilSearchDeviceCallback cb = (OnlineMutilSearchDeviceCallback) callback;
        long id = register(new Session("multi search", null, 0, callback));
        NETWORK.execute(() -> {
            awaitReplies();
            for (SimulatedRecorder recorder : SimulatedRecorder.running()) {
                if (!SESSIONS.containsKey(id)) {
                    return;
                }
                cb.online_multi_search_callback(obj("dev name", recorder.getDeviceName(), "dev type", "DVR", "wired ip", recorder.getHost(), "media port", String.valueOf(recorder.getPort()), "web port", String.valueOf(recorder.getPort()), "p2pid", recorder.getP2pId(), "mac", recorder.getMacAddr()).toString());
            }
            if (SESSIONS.containsKey(id)) {
                cb.online_multi_search_callback(null);
            }
        });
        return id;
    }

    public static int rs_stop_multi_search(long handle) {
        return SESSIONS.remove(handle) != null ? OK : FAIL;
    }

    /** The old device QR code holds base64 text; null when it isn't base64. */
    public static String rs_qr_decode_base64(String text) {
        try {
            return new String(Base64.getDecoder().decode(text.trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    // ---- plumbing ----

    private static Device loggedIn(long deviceId) {
        Device device = DEVICES.get(deviceId);
        return device != null && device.loggedIn ? device : null;
    }

    private static Session openSession(long deviceId, String kind, int channel, Object callback) {
        Device device = loggedIn(deviceId);
        if (device == null) {
            return null;
        }
        JSONObject rsp = post(device, "session/start", obj("kind", kind, "channel", channel));
        if (ok(rsp) != OK) {
            return null;
        }
        return new Session(kind, device, rsp.optLong("session"), callback);
    }

    private static long register(Session session) {
        long id = NEXT_ID.getAndIncrement();
        SESSIONS.put(id, session);
        return id;
    }

    private static int closeSession(long sessionId) {
        Session session = SESSIONS.remove(sessionId);
        if (session == null) {
            return FAIL;
        }
        if (session.device != null && session.remoteId != 0) {
            post(session.device, "session/stop", obj("session", session.remoteId));
        }
        if (session.members != null) {
            // a sync playback ends with its sessions
            session.members.forEach(JniHandler::closeSession);
        }
        return OK;
    }

    /** Sends the stream statuses of an opened session to its callback, in order. */
    private static void streamStatus(Session session, String... statuses) {
        SDK_THREAD.execute(() -> {
            for (String status : statuses) {
                if (!SESSIONS.containsValue(session)) {
                    return;
                }
                String json = obj("status", status).toString();
                if (session.callback instanceof PreviewCallback) {
                    ((PreviewCallback) session.callback).preview_callback(json);
                } else if (session.callback instanceof JniCallback) {
                    ((JniCallback) session.callback).setParam(json);
                }
            }
        });
    }

    private static void status(Device device, String status, JSONObject info) {
        DeviceCallback callback = device.callback;
        if (callback == null) {
            return;
        }
        callback.connction_callback_process(obj("status", status, "info", info).toString());
    }

    private static int ok(JSONObject rsp) {
        return rsp != null && "success".equals(rsp.optString("result")) ? OK : FAIL;
    }

    /** A JSONObject of key, value pairs. */
    private static JSONObject obj(Object... keyValues) {
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                json.putOpt((String) keyValues[i], keyValues[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return json;
    }

    private static JSONObject parse(String param) {
        try {
            return param == null || param.isEmpty() ? new JSONObject() : new JSONObject(param);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    private static long parseTime(String time) {
        try {
            return new SimpleDateFormat(TIME_FORMAT, Locale.US).parse(time).getTime();
        } catch (Exception e) {
            return System.currentTimeMillis();
        }
    }

    private static boolean write(String path, byte[] bytes) {
        if (path == null || path.isEmpty()) {
            return false;
        }
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** POSTs to http://host:port/sdk/op; null when the device can't be reached. */
    private static JSONObject post(Device device, String op, JSONObject body) {
        if (device == null || device.host == null || device.host.isEmpty()) {
            return null;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL("http", device.host, device.port, "/sdk/" + op).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int n;
            while ((n = in.read(chunk)) > 0) {
                buf.write(chunk, 0, n);
            }
            in.close();
            return new JSONObject(buf.toString("UTF-8"));
        } catch (IOException | JSONException e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
