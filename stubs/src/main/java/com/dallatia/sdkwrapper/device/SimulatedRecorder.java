// Stand-in for the recorder's device SDK (a device; not served): one simulated DVR with a few
// channels. It listens on 127.0.0.1 and a port (0 picks a free one) and speaks HTTP: the SDK
// stand-in (JniHandler) posts to /sdk/..., the app's HTTP JSON API (ApiClient) posts to /API/....
// Both answer from one settings store, so what the app sets is what it later reads.
// Its push service (the PushService passthrough and /API/Push/...) keeps the phones' subscriptions;
// setPushType(3) makes it report DallaTia push, and raiseAlarm sends an alarm to the subscribed
// phones through the Firebase stand-in.
// The AI events it snapped (snapAiEvent: faces, plates, people, vehicles, objects) answer the SDK's and the JSON API's
// event searches (AI_searchSnapedFaces/Objects, /API/AI/SnapedFaces/..., /API/AI/SnapedObjects/...)
// and the counting and heat map statistics; each is recorded. A search by picture keeps the
// pictures sent (AI_addCompareFaces) and finds the snapped faces that look like them. It keeps the
// extra pictures of its faces (AI_get/add/deleteExtraFaces, /API/AI/ExtraFaces/Get, Add, Remove).
// withFaceIntelligence() makes it a face camera, withFaceIntelligence(outputs) a recorder with face
// intelligence and alarm outputs of its own, which its face groups can trigger.
// Start it from a test or a run: new SimulatedRecorder("admin", "password", 4).start(0), or
// `java com.dallatia.sdkwrapper.device.SimulatedRecorder [port] [user] [password] [channels]`;
// then add a device with address 127.0.0.1 and the port it prints.
// Each has its own MAC address and P2P id, which its login and the SDK's LAN search report; the
// SDK stand-in reaches it by its id too, a card or station device (inApMode) only once it is given
// a work Wi-Fi.
// It tells its SDK clients its name: a newer recorder's alarm polling hears it from the login on and
// after a rename over the HTTP API (a system_alarm with device_name), an older recorder's clients
// after a rename of message 502 (MsgDevNameChange).
package com.dallatia.sdkwrapper.device;

import com.dallatia.standin.LocalHttpServer;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public class SimulatedRecorder {

    public static final String DEVICE_NAME = "Simulated DVR";
    /** How many recorders were made: each takes the next number for its own MAC address and P2P id. */
    private static final AtomicLong MADE = new AtomicLong();

    /** Its own MAC address, the push id of Baidu and DallaTia push. */
    private final String macAddr;
    /** Its P2P id (the id its QR code names), the push id of GCM and TUTK push; the SDK stand-in reaches it by it. */
    private volatile String p2pId;
    /** A card or station device in AP mode: off the P2P network until it is given a work Wi-Fi. */
    private volatile boolean apMode;

    private final String user;
    private volatile String password;
    /** Its own X25519 key pair: the transfer key (/API/Maintenance/TransKey) the app encrypts a new password to. */
    private final org.bouncycastle.crypto.params.X25519PrivateKeyParameters transKey =
            new org.bouncycastle.crypto.params.X25519PrivateKeyParameters(new java.security.SecureRandom());
    /** The push kind its login reports: 0 Baidu, 1 GCM, 2 TUTK push (through the push servers), 3 DallaTia push (its own push service). */
    private volatile int pushType = 0;
    private final int channelCount;
    private volatile boolean faceCamera;
    /** A recorder (NVR) with face intelligence (withFaceIntelligence(outputs)) in place of a face camera. */
    private volatile boolean faceRecorder;
    /** Its own alarm outputs, which its login reports and its face groups can trigger. */
    private volatile int alarmOutputs;
    private HttpServer server;
    /** Whether the firmware speaks the HTTP JSON API as well (newer recorders); see useHttpApi. */
    private volatile boolean httpApi;

    /** Settings store: "param/<message>/<type>", "json/<name>" and "api/<path without Get/Set>". */
    private final Map<String, Object> settings = new ConcurrentHashMap<>();
    /** Open sessions: id -> kind ("preview ch0", "playback ch1", "talk", ...). */
    private final Map<Long, String> sessions = new ConcurrentHashMap<>();
    /** The stream a preview session plays: session id -> "main stream", "sub stream", ... */
    private final Map<Long, String> streams = new ConcurrentHashMap<>();
    /** Logged-in SDK clients and HTTP API sessions: cookie -> csrf token. */
    private final Map<String, String> logins = new ConcurrentHashMap<>();
    private final List<JSONObject> recordings = new ArrayList<>();
    private final AtomicLong nextSession = new AtomicLong(1);
    /** The recorders listening now, for the SDK's LAN search. */
    private static final List<SimulatedRecorder> RUNNING = new java.util.concurrent.CopyOnWriteArrayList<>();

    public SimulatedRecorder(String user, String password, int channelCount) {
        this.user = user;
        this.password = password;
        this.channelCount = channelCount;
        long number = MADE.incrementAndGet();
        macAddr = String.format(Locale.US, "02:00:00:00:%02X:%02X", (number >> 8) & 0xFF, number & 0xFF);
        p2pId = String.format(Locale.US, "SIMDVR%011d", number);
        // basic settings (message 502): the device name
        settings.put("param/502", "{\"DeviceName\":\"" + DEVICE_NAME + "\"}");
        // alarm push settings (message 728): the alarms it pushes (disk, and motion and video
        // loss of each channel, a bit per channel), none subscribed yet
        settings.put("param/728", "{\"hddPush\":1,\"hddPushSub\":0,\"motionAlarm\":[0],\"videoLoss\":[0]}");
        makeRecordings();
        loadApiSettings();
    }

    /**
     * The HTTP JSON API's settings and their ranges that a recorder comes with, one resource a part;
     * "device" holds its disks, which an older recorder has too (its SDK formats them).
     */
    private static final String[] API_SETTING_PARTS = {"channel", "record", "alarm", "ai", "schedules", "alarm-screens", "channel-screens", "ai-screens", "record-screens", "device"};

    /**
     * Reads /simulated-recorder/<part>.json, {"api/API/...": value}, into the settings; an object
     * key "CH*" stands for each channel (CH1 ... CHn).
     */
    private void loadApiSettings() {
        loadApiSettings(API_SETTING_PARTS);
    }

    private void loadApiSettings(String[] parts) {
        for (String part : parts) {
            try (InputStream in = SimulatedRecorder.class.getResourceAsStream("/simulated-recorder/" + part + ".json")) {
                if (in == null) {
                    continue;
                }
                JSONObject values = new JSONObject(LocalHttpServer.readAll(in));
                for (java.util.Iterator<String> keys = values.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    // a page's answer may come in parts from several files: their fields join
                    Object value = perChannel(values.get(key));
                    if (settings.get(key) instanceof JSONObject && value instanceof JSONObject) {
                        merge((JSONObject) settings.get(key), (JSONObject) value);
                    } else {
                        settings.put(key, value);
                    }
                }
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("simulated-recorder/" + part + ".json", e);
            }
        }
    }

    private Object perChannel(Object value) throws JSONException {
        if (value instanceof JSONArray) {
            JSONArray out = new JSONArray();
            for (int i = 0; i < ((JSONArray) value).length(); i++) {
                out.put(perChannel(((JSONArray) value).get(i)));
            }
            return out;
        }
        if (!(value instanceof JSONObject)) {
            return value;
        }
        JSONObject object = (JSONObject) value;
        JSONObject out = new JSONObject();
        for (java.util.Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (key.equals("CH*")) {
                for (int ch = 1; ch <= channelCount; ch++) {
                    out.put("CH" + ch, perChannel(new JSONObject(object.get(key).toString())));
                }
            } else {
                out.put(key, perChannel(object.get(key)));
            }
        }
        return out;
    }

    /**
     * Makes this a recorder whose firmware has the HTTP JSON API: the SDK login then reports
     * protocol "http" with the device's and its channels' info, and the app reads the recorder's
     * menu pages (/API/Login/DevicePage) and its settings through /API/....
     */
    public SimulatedRecorder useHttpApi() {
        httpApi = true;
        try {
            settings.put("api/API/Login/DevicePage", devicePages());
            factorySettings();
            loadApiPages();
            // its 08:00 records are motion records (4), the event its record schedule records, where
            // an older DVR's are alarm records (2)
            for (JSONObject record : recordings) {
                record.put("type", record.getInt("type") == 2 ? 4 : record.getInt("type"));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    /**
     * Makes it a recorder (NVR) with face intelligence, as withFaceIntelligence() a camera, with
     * this many alarm outputs of its own: its login reports them (AlarmOutNum) and its groups'
     * alarm outputs in their normal form (capability bit 93): by name, a switch for each on each
     * channel.
     */
    public SimulatedRecorder withFaceIntelligence(int alarmOutputs) {
        faceRecorder = true;
        this.alarmOutputs = alarmOutputs;
        return withFaceIntelligence();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        SimulatedRecorder recorder = new SimulatedRecorder(args.length > 1 ? args[1] : "admin",
                args.length > 2 ? args[2] : "admin", args.length > 3 ? Integer.parseInt(args[3]) : 4);
        recorder.start(port);
        System.out.println("Simulated recorder on 127.0.0.1:" + recorder.getPort());
    }

    /** Starts listening on 127.0.0.1; port 0 picks a free port. Returns the port. */
    public synchronized int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 16);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "simulated-recorder");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        RUNNING.add(this);
        // network base (message 511): its address and web port, the host of the HLS live URL
        // that casting sends to a receiver; kept if set already
        settings.putIfAbsent("param/511", "{\"IPAddr\":[{\"item\":127},{\"item\":0},{\"item\":0},{\"item\":1}],"
                + "\"WebPort\":" + getPort() + "}");
        return getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            RUNNING.remove(this);
        }
    }

    public static List<SimulatedRecorder> running() {
        return new ArrayList<>(RUNNING);
    }

    public int getPort() {
        return server == null ? 0 : server.getAddress().getPort();
    }

    public String getHost() {
        return "127.0.0.1";
    }

    /**
     * Makes it a card or station device in AP mode whose QR code names this P2P id: it is on the
     * P2P network only once it is given a work Wi-Fi.
     */
    public SimulatedRecorder inApMode(String p2pId) {
        this.p2pId = p2pId;
        apMode = true;
        return this;
    }

    public String getP2pId() {
        return p2pId;
    }

    public String getMacAddr() {
        return macAddr;
    }

    /** The name it was given (message 502), as its login and its LAN search answer it. */
    public String getDeviceName() {
        JSONObject basic = parseObject(String.valueOf(settings.get("param/502")));
        return basic == null ? DEVICE_NAME : basic.optString("DeviceName", DEVICE_NAME);
    }

    /**
     * The recorder running here with this P2P id that is on the P2P network, null when none. A
     * device in AP mode joins it with the work Wi-Fi that the card flow (message 511) or the
     * station flow (WifiInfo) gives it.
     */
    public static SimulatedRecorder reachableById(String id) {
        for (SimulatedRecorder recorder : RUNNING) {
            JSONObject network = parseObject(String.valueOf(recorder.settings.get("param/511")));
            if (recorder.p2pId.equals(id) && (!recorder.apMode || recorder.settings.containsKey("json/WifiInfo")
                    || network != null && network.optInt("IsSetWifi") == 1)) {
                return recorder;
            }
        }
        return null;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Makes it a newer recorder (useHttpApi) started with no password set yet: a login of its user,
     * whatever the password, is its first login (first_login_flag, without a session) until a
     * first password is set (/API/FirstLogin/Password/Set, encrypted to its transfer key, fetched
     * before logging in from /API/Login/TransKey/Get); it then logs in with that password as usual.
     */
    public SimulatedRecorder withFirstLogin() {
        password = null;
        return useHttpApi();
    }

    /** The push kind the recorder reports at login (RSPushType: 0 Baidu, 1 GCM, 2 TUTK, 3 DallaTia); 0 unless set. */
    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    /**
     * Makes this recorder a camera (IPC) with face intelligence: its login answer reports the face
     * library and the search of snapped faces and objects (capability bits 7 and 32), and its AI
     * parameters (getParamIntInfo, getFaceInfo, getPedestrianInfo) start with every detection
     * offered and off on each channel.
     */
    public SimulatedRecorder withFaceIntelligence() {
        faceCamera = true;
        try {
            JSONArray offered = new JSONArray();
            JSONArray off = new JSONArray();
            for (int ch = 0; ch < channelCount; ch++) {
                offered.put(new JSONObject().put("channel", ch).put("chnSwitch", 1).put("funSwitchDisplay", 0));
                off.put(new JSONObject().put("channel", ch).put("chnSwitch", 0));
            }
            settings.put("json/ParamIntInfo", new JSONObject().put("channel", offered));
            settings.put("json/FaceInfo", new JSONObject().put("channel", off));
            settings.put("json/PedestrianInfo", new JSONObject().put("channel", new JSONArray(off.toString())));
            offAiDetections(off);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    /** Kinds of the sessions open now, e.g. "preview ch0". */
    public List<String> openSessions() {
        return new ArrayList<>(sessions.values());
    }

    /** The stream the open session of this kind (e.g. "preview ch0") plays; null when none. */
    public String streamOf(String kind) {
        for (Map.Entry<Long, String> session : sessions.entrySet()) {
            if (session.getValue().equals(kind)) {
                return streams.get(session.getKey());
            }
        }
        return null;
    }

    public Object getSetting(String key) {
        return settings.get(key);
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = LocalHttpServer.readAll(exchange.getRequestBody());
        int status = 200;
        String answer;
        try {
            if (path.startsWith("/sdk/")) {
                JSONObject request = body.isEmpty() ? new JSONObject() : new JSONObject(body);
                answer = handleSdk(path.substring(5), request).toString();
            } else if (path.startsWith("/API/")) {
                Object[] result = handleApi(exchange, path, body);
                status = (Integer) result[0];
                answer = result[1].toString();
            } else {
                status = 404;
                answer = "{\"result\":\"failed\",\"error_code\":\"not_found\"}";
            }
        } catch (JSONException e) {
            status = 400;
            answer = "{\"result\":\"failed\",\"error_code\":\"bad_json\"}";
        }
        LocalHttpServer.reply(exchange, status, "application/json", answer);
    }

    // ---- the SDK's side ----

    private JSONObject handleSdk(String op, JSONObject req) throws JSONException {
        JSONObject rsp = new JSONObject();
        switch (op) {
            case "login": {
                if (!user.equals(req.optString("user")) || password != null && !password.equals(req.optString("password"))) {
                    rsp.put("result", "user or password error");
                    return rsp;
                }
                if (password == null) {
                    // no password set yet (withFirstLogin): its first login, without a session; the
                    // SDK reports it with the body its HTTP login answers (error first_login)
                    rsp.put("result", "first_login_flag");
                    rsp.put("http_body", new JSONObject().put("result", "failed").put("error_code", "first_login")
                            .put("data", new JSONObject().put("activation_pwd", false).put("syn_activation_pwd_enable", false)));
                    return rsp;
                }
                String cookie = "session=" + UUID.randomUUID();
                String token = UUID.randomUUID().toString();
                logins.put(cookie, token);
                rsp.put("result", "success");
                rsp.put("cookie", cookie);
                rsp.put("token", token);
                rsp.put("login_rsp", loginResponse());
                reportAllStatus();
                if (httpApi) {
                    rsp.put("api_info", apiLoginInfo());
                }
                return rsp;
            }
            case "logout":
                logins.remove(req.optString("cookie"));
                return ok(rsp);
            case "alarms":
                return alarms(req.optString("cookie"));
            case "session/start": {
                int channel = req.optInt("channel", -1);
                if (channel >= channelCount + (zeroChannel ? 1 : 0)) {
                    rsp.put("result", "failed");
                    return rsp;
                }
                long id = nextSession.getAndIncrement();
                sessions.put(id, req.optString("kind") + (channel >= 0 ? " ch" + channel : ""));
                rsp.put("session", id);
                return ok(rsp);
            }
            case "session/stop":
                streams.remove(req.optLong("session"));
                rsp.put("result", sessions.remove(req.optLong("session")) != null ? "success" : "failed");
                return rsp;
            case "session/stream":
                if (!sessions.containsKey(req.optLong("session"))) {
                    rsp.put("result", "failed");
                    return rsp;
                }
                streams.put(req.optLong("session"), req.optString("stream type"));
                // the stream carries the time of its clock
                rsp.put("time", System.currentTimeMillis() + clockAhead);
                return ok(rsp);
            case "query_param": {
                // type 900 may carry a {"msgType"} request in data; 900 and 1000 read what 2000
                // wrote.
                JSONObject query = parseObject(req.optString("data"));
                if (req.optInt("type") == 900 && query != null && query.has("msgType")) {
                    JSONObject answer = asyncJson(query);
                    rsp.put("data", "err".equals(answer.optString("result")) ? "err" : answer.toString());
                    return ok(rsp);
                }
                Object value = settings.get(paramKey(req.optInt("message"), req.optInt("type")));
                rsp.put("data", value == null ? "{}" : value.toString());
                return ok(rsp);
            }
            case "set_param": {
                int message = req.optInt("message");
                int type = req.optInt("type");
                String data = req.optString("data");
                JSONObject json = parseObject(data);
                if (message == 505 && type == 800) {
                    // the logged-in user's new password
                    password = data.trim();
                } else if (json != null && json.has("msgType")) {
                    return asyncJson(json);
                } else if (message == 502 && json != null && json.has("DeviceName")) {
                    // the rename sends the name Base64; the recorder keeps the name itself, and
                    // tells its clients a new one (MsgDevNameChange)
                    json.put("DeviceName", new String(java.util.Base64.getDecoder().decode(json.getString("DeviceName")), StandardCharsets.UTF_8));
                    String before = getDeviceName();
                    settings.put(paramKey(message, type), json.toString());
                    if (!before.equals(getDeviceName())) {
                        raiseSdkAlarm("MsgDevNameChange", new JSONObject().put("Name", getDeviceName()));
                    }
                } else if (message == ALARM_SCHEDULE_MESSAGE && json != null) {
                    settings.put(paramKey(message, type), json);
                } else {
                    settings.put(paramKey(message, type), data);
                }
                return ok(rsp);
            }
            case "json":
                return asyncJson(req.optJSONObject("request"));
            case "remote_test": {
                if (req.optInt("type") == 9000 && req.optString("param").contains("\"AI_")) {
                    // a face-intelligence request of the SDK session: answered from the face store
                    rsp.put("data", faceRequest(new JSONObject(req.optString("param"))).toString());
                    return ok(rsp);
                }
                if (req.optInt("type") == 309) {
                    // disk format: the disks of HddBitmap (a bit per disk id) are emptied; State 0
                    // when done, -1 when it has none of them
                    int disks = new JSONObject(req.optString("param")).optInt("HddBitmap");
                    rsp.put("data", new JSONObject().put("State", emptyDisks(disks) ? 0 : -1).toString());
                    return ok(rsp);
                }
                rsp.put("data", "{}");
                return ok(rsp);
            }
            case "record/day":
                rsp.put("records", ofType(searchDay(req.optInt("channel"), req.optString("begin time"),
                        req.optString("end time")), req.optInt("record type", -1)));
                return ok(rsp);
            case "record/month":
                rsp.put("days", searchMonth(req.optInt("channel"), req.optString("time")));
                return ok(rsp);
            default:
                rsp.put("result", "failed");
                return rsp;
        }
    }

    /** The message of its alarm schedule, which an older recorder's settings page reads and sets. */
    public static final int ALARM_SCHEDULE_MESSAGE = 520;

    /**
     * Reads (type 900, 1000) and writes (type 2000) of a message share one key; other types have
     * their own. The alarm schedule is the one its HTTP API's page keeps.
     */
    private static String paramKey(int message, int type) {
        if (message == ALARM_SCHEDULE_MESSAGE) {
            return "api/API/Schedules/Alarm";
        }
        return type == 900 || type == 1000 || type == 2000 ? "param/" + message : "param/" + message + "/" + type;
    }

    private static JSONObject parseObject(String text) {
        try {
            return text == null || text.trim().isEmpty() ? null : new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }

    private static JSONObject ok(JSONObject rsp) throws JSONException {
        if (!rsp.has("result")) {
            rsp.put("result", "success");
        }
        return rsp;
    }

    /** The media-protocol login answer of a DVR with channelCount analog channels. */
    private JSONObject loginResponse() throws JSONException {
        JSONObject rsp = new JSONObject();
        rsp.put("DeviceName", getDeviceName());
        rsp.put("HighType", (faceRecorder ? 1 : faceCamera ? 2 : 0) << 8);
        rsp.put("PushType", pushType);
        rsp.put("MacAddr", macAddr);
        rsp.put("p2pId", p2pId);
        rsp.put("ChannelNum", channelCount);
        rsp.put("AnalogChNum", channelCount);
        rsp.put("AlarmInNum", 0);
        rsp.put("AlarmOutNum", alarmOutputs);
        rsp.put("PageControl", 1L << 11);
        // bit 4: playback thumbnails
        rsp.put("PageControl2", 1L << 4);
        rsp.put("ControlBit", 1L << 3); // bit 3: live channels over HLS (casting)
        rsp.put("ControlBit2", 1L << 10); // bit 10: alarm push (its push service)
        JSONArray bits = new JSONArray();
        for (int i = 0; i < 8; i++) {
            bits.put(faceCamera && i == 0 ? 1 << 7 : faceCamera && i == 1 ? 1 : 0);
        }
        bits.put(1, bits.getInt(1) | (1 << (56 - 32)) | (1 << (57 - 32))); // bits 56, 57: Google and Amazon smart home
        bits.put(2, faceRecorder ? 1 << (93 - 64) : 0); // bit 93: its groups' alarm outputs in normal form
        bits.put(4, 1 << (144 - 128)); // bit 144: backup of records to its USB disk
        bits.put(4, bits.getInt(4) | (heatMap ? 1 << (133 - 128) : 0)); // bit 133: the heat map (withHeatMap)
        bits.put(4, bits.getInt(4) | (apMode && settings.containsKey("json/WifiInfo") ? 1 << (141 - 128) : 0)); // bit 141: a station device (given its Wi-Fi by the station flow)
        rsp.put("ControlBitArray", bits);
        rsp.put("ISAdmin", 1);
        rsp.put("UserSetRight", -1L);
        // the admin's rights: a flag, a bit per channel 0-31 and, from channel 32, 32 channels
        // a entry
        long mask = channelCount >= 32 ? 0xFFFFFFFFL : (1L << channelCount) - 1;
        JSONArray maskEx = new JSONArray();
        for (int first = 32; first < channelCount; first += 32) {
            maskEx.put(channelCount - first >= 32 ? 0xFFFFFFFFL : (1L << (channelCount - first)) - 1);
        }
        String[][] rights = {{"UserPreview", "PreviewChannel", "PreviewChannel_EX"},
                {"UserPtzControl", "PtzControlChannel", "PtzControlChannel_Ex"},
                {"UserBackup", "BackupChannel", "BackupChannel_EX"},
                {"UserPlayBack", "PlayBackChannel", "PlayBackChannel_EX"}};
        for (String[] right : rights) {
            rsp.put(right[0], 1);
            rsp.put(right[1], mask);
            rsp.put(right[2], maskEx);
        }
        rsp.put("ZeroChFlag", 0);
        rsp.put("DualtalkShowTag", 1);
        rsp.put("TalkMode", 0);
        rsp.put("FtpPcSendFlag", 0);
        rsp.put("RemoteFtpUpgradeSupport", 0);
        rsp.put("https_port", 0);
        rsp.put("http_api_version", "");
        rsp.put("DevVer", "V1.0.0-simulated");
        reportOptions(rsp);
        return rsp;
    }

    /**
     * What the HTTP API pages hold when the recorder is new: each page's ranges (".../Range",
     * the fields it has and their limits) and its values.
     */
    private void factorySettings() throws JSONException {
        JSONObject text = new JSONObject().put("type", "string").put("min_len", 0).put("max_len", 32);
        JSONObject bool = new JSONObject().put("type", "bool");
        settings.put("api/API/NetworkConfig/NetBase/Range", new JSONObject()
                .put("pppoe", new JSONObject().put("type", "object").put("items", new JSONObject()
                        .put("enable", bool).put("username", text).put("password", text))));
        settings.put("api/API/NetworkConfig/NetBase", new JSONObject()
                .put("pppoe", new JSONObject().put("enable", false).put("username", "").put("password", "")));
        settings.put("api/API/SystemConfig/General/Range", new JSONObject()
                .put("device_name", new JSONObject().put("max_len", 32))
                .put("session_timeout", new JSONObject().put("min", 5).put("max", 120)));
        settings.put("api/API/SystemConfig/General", new JSONObject()
                .put("device_name", DEVICE_NAME).put("session_timeout", 10));
        // audio of each channel: on or off and its output volume, 1 to 10
        JSONObject audioRange = new JSONObject();
        JSONObject audio = new JSONObject();
        for (int ch = 1; ch <= channelCount; ch++) {
            audioRange.put("CH" + ch, new JSONObject().put("type", "object").put("items", new JSONObject()
                    .put("audio_enable", bool)
                    .put("out_volume", new JSONObject().put("type", "int32").put("min", 1).put("max", 10).put("default_value", 5))));
            audio.put("CH" + ch, new JSONObject().put("audio_enable", false).put("out_volume", 5));
        }
        settings.put("api/API/DeviceConfig/Audio/Range", new JSONObject().put("channel_max", channelCount)
                .put("channel_info", new JSONObject().put("type", "object").put("items", audioRange)));
        settings.put("api/API/DeviceConfig/Audio", new JSONObject().put("channel_info", audio));
        // the PTZ of each channel (/API/PreviewChannel/PTZ/Range, Get, Control): the moves it
        // offers (the eight directions and the auto rotation) and 255 presets, none set yet
        JSONArray directions = new JSONArray();
        for (String direction : new String[]{"UpLeft", "Up", "UpRight", "Left", "CircleCenter", "Right", "DownLeft", "Down", "DownRight"}) {
            directions.put("Ptz_Cmd_" + direction);
        }
        settings.put("api" + PTZ + "/Range", new JSONObject().put("ptz_version", "2.0")
                .put("ptz_direction_control", new JSONObject().put("type", "array").put("items", directions))
                .put("preset_point_obj", new JSONObject().put("type", "array").put("items", new JSONArray().put(new JSONObject().put("name", text)))));
        for (int ch = 1; ch <= channelCount; ch++) {
            JSONArray numbers = new JSONArray();
            JSONArray presets = new JSONArray();
            for (int no = 1; no <= 255; no++) {
                numbers.put(no);
                presets.put(new JSONObject().put("add", false));
            }
            settings.put("api" + PTZ + "/CH" + ch, new JSONObject().put("preset_point", numbers).put("preset_point_obj", presets));
        }
        // the users, keyed by their names in capitals: the administrator and one more, whose
        // password takes 8 to 16 characters, each logged in at most 1 to 10 times at once (now 10)
        JSONObject password = new JSONObject().put("type", "string").put("min_len", 8).put("max_len", 16);
        JSONArray loginNums = new JSONArray();
        for (int n = 1; n <= 10; n++) {
            loginNums.put(n);
        }
        // and each user's rights (User/Get "GetPermission", User/Set "SavePermission"): as it
        // starts every right on, its channels (as its login names them) in the four channel lists
        JSONArray channels = new JSONArray();
        for (int ch = 1; ch <= channelCount; ch++) {
            channels.put("CH" + ch);
        }
        JSONObject rights = new JSONObject();
        JSONObject rightsRange = new JSONObject();
        for (String right : new String[]{"log_search", "parameter", "auto_reboot", "disk", "remote_login", "seq_control", "manual_capture", "audio"}) {
            rights.put(right, true);
            rightsRange.put(right, bool);
        }
        for (String right : new String[]{"manual_record", "rtsp_right", "face_search", "license_plate", "change_password",
                "backup_enable", "live_enable", "playback_enable", "ptz_enable"}) {
            rights.put(right, true);
        }
        for (String list : new String[]{"backup_channel", "live_channel", "playback_channel", "ptz_channel"}) {
            rights.put(list, channels);
            rightsRange.put(list, new JSONObject().put("type", "array").put("items", new JSONObject().put("items", channels)));
        }
        JSONObject userRange = new JSONObject().put("type", "object").put("items", new JSONObject()
                .put("username", text).put("password", password).put("user_enable", bool)
                .put("login_num", new JSONObject().put("type", "int32").put("items", loginNums))
                .put("permission", new JSONObject().put("type", "object").put("items", rightsRange)));
        String admin = user.toUpperCase(Locale.ROOT);
        settings.put("api/API/SystemConfig/User/Range", new JSONObject().put("user_info", new JSONObject()
                .put("type", "object").put("items", new JSONObject().put(admin, userRange).put("USER1", userRange))));
        settings.put("api/API/SystemConfig/User", new JSONObject().put("user_info", new JSONObject()
                .put(admin, new JSONObject().put("username", user).put("user_enable", true).put("username_enable", true).put("user_state", "Online").put("login_num", 10))
                .put("USER1", new JSONObject().put("username", "user1").put("user_enable", true).put("username_enable", true).put("user_state", "Offline").put("login_num", 10))));
        settings.put(RIGHTS, new JSONObject().put(admin, new JSONObject().put("permission", rights))
                .put("USER1", new JSONObject().put("permission", new JSONObject(rights.toString()))));
        // its transfer key: the public half of its key pair (also the salt of the passwords it checks)
        settings.put("api/API/Maintenance/TransKey", new JSONObject().put("key_lists", new JSONArray().put(new JSONObject()
                .put("key", java.util.Base64.getEncoder().encodeToString(transKey.generatePublicKey().getEncoded()))
                .put("iter", 1000).put("seq", 1).put("type", "base_x_public"))));
        // the alarms it pushes (motion of each channel, a bit per channel, and its disks' alarms,
        // a bit per HDD alarm type, none subscribed yet) and the interval between its
        // notifications, 0 to 30, now 5
        settings.put("api/API/PushSubscribe", new JSONObject()
                .put("MotionAlarm", new JSONObject().put("ChnFlags", new JSONArray().put(0)))
                .put("HddAlarm", new JSONObject().put("Enabled", 1).put("Type", 0))
                .put("Notification", new JSONObject().put("notification_interval_min", 0).put("notification_interval_max", 30)
                        .put("notification_interval", 5).put("notification_interval_switch", false)));
    }

    /** The device_info and channel_info that an HTTP API login reports. */
    private JSONObject apiLoginInfo() throws JSONException {
        JSONObject device = new JSONObject();
        device.put("device_type", "DVR");
        device.put("dev_type", 0);
        device.put("channel_num", channelCount);
        device.put("analog_channel_num", channelCount);
        device.put("local_alarmin_num", 0);
        device.put("local_alarmout_num", 0);
        device.put("mac_addr", macAddr);
        device.put("p2p_id", p2pId);
        // its own push service, or TUTK push where it is set to that (setPushType(2))
        device.put("push_type", pushType == 2 ? "TutkPush" : "RSPush");
        // it pushes its alarms to the phones subscribed (/API/PushSubscribe)
        device.put("pushinfo_type", new JSONObject().put("type", "array").put("items", new JSONArray().put("RSPush")));
        device.put("software_version", "V1.0.0-simulated");
        device.put("device_name", getDeviceName());
        device.put("support_face_config", aiEventsOffered).put("support_license_plate", aiEventsOffered)
                .put("support_human_vehicle_search", aiEventsOffered);
        JSONArray items = new JSONArray();
        for (int ch = 0; ch < channelCount; ch++) {
            items.put(new JSONObject().put("channel", "CH" + (ch + 1)).put("channel_name", "CH" + (ch + 1))
                    .put("connect_status", "Online").put("intelligent_ability", "")
                    .put("ability", "Mainstream,Substream,Ptz" + (deterrence ? ",TalkHalf,AudioAlarm,Floodlight,RedBlueLight" : "")));
        }
        JSONObject channels = new JSONObject().put("channel_param",
                new JSONObject().put("max_size", channelCount).put("items", items));
        return new JSONObject()
                .put("device_info", new JSONObject().put("result", "success").put("data", device))
                .put("channel_info", new JSONObject().put("result", "success").put("data", channels));
    }

    /**
     * The recorder's menu: main pages, their sub pages and the pages in each (the keys the app's
     * menus know), as /API/Login/DevicePage answers it.
     */
    private static JSONObject devicePages() throws JSONException {
        Object[][] tree = {
                {"Channel", "Live", "chn_live", "Image Control", "chn_imgCtrl", "Video Cover", "chn_videoCover",
                        "Motion", "chn_motion", "PIR", "chn_pir", "FloodLight", "chn_floodlight",
                        "Intelligent", "schedule_intelligent"},
                {"Record", "Record", "rec_param,schedules_rec", "Encode", "stm_main,stm_sub,stm_mob"},
                {"Alarm", "AlarmMotion", "alarm_motion", "AlarmPIR", "alarm_pir", "IO", "alarm_io",
                        "Siren", "chn_siren", "Alarm Schedule", "schedules_alarm,alarm_voice,alarm_sound_detection"},
                {"AI", "Setup", "chn_ai_fd,chn_ai_pvd,chn_ai_lpd,chn_ai_lcd,chn_sound_detection,chn_measurement,ai_schedules",
                        "Recognition", "ai_database_management,ai_license_plate_management", "Statistics", "ai_event_face"},
                {"Event", "Setup", "chn_ai_pid,chn_ai_lcd", "Alarm", "alarm_ai_pid,alarm_ai_lcd,alarm_occlusion_detection"},
                {"Network", "Net General", "net_general,net_pppoe,net_port_conf,net_wireless",
                        "Email", "net_email,schedules_email"},
                {"Device", "Disk", "storage_disk", "Audio", "device_audio", "Cloud", "storage_cloud"},
                {"System", "Sys General", "sys_general,sys_date_time,sys_date_ntp,sys_dst", "Multi-User", "sys_user",
                        "Information", "sysInfo_base", "Maintenance", "sys_auto_reboot,sys_upgrade,sys_load_default",
                        "IP Camera Maintain", "ipc_upgrade"},
        };
        JSONArray mains = new JSONArray();
        for (Object[] main : tree) {
            JSONArray subs = new JSONArray();
            for (int i = 1; i + 1 < main.length; i += 2) {
                JSONArray pages = new JSONArray();
                for (String page : ((String) main[i + 1]).split(",")) {
                    pages.put(new JSONObject().put("page", page).put("title", page));
                }
                subs.put(new JSONObject().put("title", main[i]).put("pages", pages));
            }
            mains.put(new JSONObject().put("title", main[0]).put("sub", subs));
        }
        return new JSONObject().put("main", mains);
    }

    /** {"msgType":"setX"|"getX", "data":...}: set stores data under X, get answers it (as {"msgType","data","result"}). */
    private JSONObject asyncJson(JSONObject request) throws JSONException {
        JSONObject rsp = new JSONObject();
        if (request == null) {
            rsp.put("result", "failed");
            return rsp;
        }
        String msgType = request.optString("msgType");
        String verb = msgType.length() >= 3 ? msgType.substring(0, 3).toLowerCase(Locale.US) : "";
        if (msgType.endsWith("UDiskBackupInfo")) {
            return uDiskBackup(msgType, request.optJSONObject("data"));
        }
        rsp.put("msgType", msgType);
        if (msgType.equals("PushService")) {
            JSONObject data = request.optJSONObject("data");
            JSONObject answer = pushService(data == null ? "" : data.optString("SubType"), data == null ? new JSONObject() : data);
            if (answer == null) {
                rsp.put("result", "err");
            } else {
                rsp.put("data", answer);
                rsp.put("result", "success");
            }
        } else if (msgType.equals("getSmarthomeInfo") || msgType.equals("activeSmarthome") || msgType.equals("activateGoogleDevice")) {
            rsp.put("data", smartHome(msgType, request.optJSONObject("data")));
            rsp.put("result", "success");
        } else if (verb.equals("set")) {
            Object data = request.opt("data");
            settings.put("json/" + msgType.substring(3), data == null ? new JSONObject() : data);
            rsp.put("result", "success");
        } else if (verb.equals("get")) {
            Object data = settings.get("json/" + msgType.substring(3));
            rsp.put("data", data == null ? new JSONObject() : data);
            rsp.put("result", "success");
        } else {
            rsp.put("result", "success");
        }
        return rsp;
    }

    // ---- its push service: phones subscribe to the alarms it pushes through Firebase ----

    /** The alarms it can push with "False": none is subscribed until a phone picks it. */
    private static final String PUSH_DEFAULT = "{\"Motion\":\"False\",\"VideoLoss\":\"False\","
            + "\"StorageNull\":\"False\",\"StorageError\":\"False\",\"StorageFull\":\"False\"}";
    /** access token -> the phone's Firebase token it was given for. */
    private final Map<String, String> pushTokens = new ConcurrentHashMap<>();
    /** access token -> {"Mobile", "Filter", "Notification"} of the phone's subscription. */
    private final Map<String, JSONObject> pushSubscriptions = new ConcurrentHashMap<>();

    /**
     * A request of the push service (the SDK's PushService passthrough and /API/Push/...):
     * GetAccessToken gives a phone's Firebase token an access token, Subscribe stores what it
     * subscribes, Query answers what it can push ("Default") and, for a token, what is subscribed
     * ("Filter", "Notification"), Unsubscribe drops it. Null for a request it refuses.
     */
    private synchronized JSONObject pushService(String subType, JSONObject data) throws JSONException {
        JSONObject answer = new JSONObject();
        switch (subType) {
            case "GetAccessToken": {
                String phone = data.optString("Token");
                if (phone.isEmpty()) {
                    return null;
                }
                String access = null;
                for (Map.Entry<String, String> e : pushTokens.entrySet()) {
                    if (e.getValue().equals(phone)) {
                        access = e.getKey();
                    }
                }
                if (access == null) {
                    access = UUID.randomUUID().toString();
                    pushTokens.put(access, phone);
                }
                return answer.put("AccessToken", access);
            }
            case "Query": {
                answer.put("Default", new JSONObject(PUSH_DEFAULT));
                JSONObject subscription = pushSubscriptions.get(data.optString("Token"));
                if (subscription != null) {
                    answer.put("Filter", subscription.opt("Filter"));
                    answer.putOpt("Notification", subscription.opt("Notification"));
                }
                return answer;
            }
            case "Subscribe": {
                JSONObject mobile = data.optJSONObject("Mobile");
                if (mobile == null || !pushTokens.containsKey(mobile.optString("Token"))) {
                    return null;
                }
                JSONObject subscription = new JSONObject().put("Mobile", mobile)
                        .put("Filter", data.optJSONObject("Filter") == null ? new JSONObject() : data.getJSONObject("Filter"))
                        .putOpt("Notification", data.opt("Notification"));
                pushSubscriptions.put(mobile.getString("Token"), subscription);
                return answer;
            }
            case "Unsubscribe":
            case "UnSubscribe":
                if (pushSubscriptions.remove(data.optString("Token")) == null) {
                    return null;
                }
                return answer;
            default:
                return null;
        }
    }

    /** What the phone with this access token has subscribed ({"Mobile","Filter",...}), or null. */
    public JSONObject pushSubscription(String accessToken) {
        return pushSubscriptions.get(accessToken);
    }

    /**
     * The recorder raises an alarm of a push type ("Motion", "VideoLoss", ...) on a channel: each
     * phone whose filter holds that channel for the type, or holds the type with no channel list
     * (a disk's alarm: StorageFull, StorageError, StorageNull), gets it through Firebase, as its push
     * service sends it (PushID is its MAC address). Answers how many services got it.
     */
    public int raiseAlarm(String type, int channel, String time) {
        List<JSONObject> subscriptions = new ArrayList<>(pushSubscriptions.values());
        int delivered = 0;
        for (JSONObject subscription : subscriptions) {
            JSONObject filter = subscription.optJSONObject("Filter");
            JSONObject entry = filter == null ? null : filter.optJSONObject(type);
            JSONArray channels = entry == null ? null : entry.optJSONArray("Channel");
            boolean subscribed = entry != null && channels == null;
            for (int i = 0; channels != null && i < channels.length(); i++) {
                subscribed |= channels.optInt(i, -1) == channel;
            }
            if (!subscribed) {
                continue;
            }
            Map<String, String> data = new HashMap<>();
            data.put("PushID", macAddr);
            data.put("Type", type);
            data.put("Time", time);
            data.put("Channel", String.valueOf(channel));
            data.put("ChannelName", String.format(Locale.US, "CH%02d", channel + 1));
            data.put("DeviceName", getDeviceName());
            String phone = pushTokens.get(subscription.optJSONObject("Mobile").optString("Token"));
            delivered += com.google.firebase.messaging.FirebaseMessaging.send(phone,
                    new com.google.firebase.messaging.RemoteMessage("push-service", data, null));
        }
        return delivered;
    }

    // ---- recordings ----

    private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    // ---- face intelligence: groups and faces of the face library, snapped faces ----

    /** The picture of a snapped face, a snapshot or a record's cover (a 1x1 PNG, base64). */
    public static final String SNAPSHOT_PNG =
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==";
    private final List<JSONObject> faceGroups = new ArrayList<>();
    private final List<JSONObject> faces = new ArrayList<>();
    /** The result of the last search of each kind (added faces, snapped faces or objects), fetched by index. */
    private final Map<String, JSONArray> faceSearches = new ConcurrentHashMap<>();
    private final AtomicLong nextFaceId = new AtomicLong(1);
    /** The pictures searches by picture sent (AI_addCompareFaces): {"Id", "Image" (base64), "Feature"}. */
    private final List<JSONObject> comparePictures = new ArrayList<>();
    /** The extra pictures of its faces (AI_addExtraFaces): {"id", "face_id", "image" (base64)}. */
    private final List<JSONObject> extraFaces = new ArrayList<>();

    /**
     * Answers {"msgType":"AI_x","data":{"MsgId",...}} with {"msgType","data":{"MsgId","Result":0,...}}.
     * Groups and faces are kept as sent (with the ids given to them); the snapped faces and objects
     * searched are those of snapAiEvent, as its JSON API answers them.
     */
    private synchronized JSONObject faceRequest(JSONObject request) throws JSONException {
        String msgType = request.optString("msgType");
        JSONObject data = request.optJSONObject("data");
        if (data == null) {
            data = new JSONObject();
        }
        JSONObject out = new JSONObject();
        out.put("MsgId", data.opt("MsgId"));
        out.put("Result", 0);
        switch (msgType) {
            case "AI_addGroup":
            case "AI_modifyGroup":
            case "AI_deleteGroup": {
                JSONArray result = new JSONArray();
                JSONArray stored = new JSONArray();
                JSONArray group = data.optJSONArray("Group");
                for (int i = 0; group != null && i < group.length(); i++) {
                    JSONObject g = group.getJSONObject(i);
                    JSONObject old = findById(faceGroups, idOf(g));
                    if ("AI_addGroup".equals(msgType)) {
                        // the app writes groups and faces with the JSON API's keys, the SDK's
                        // requests with capitalised ones: both are kept
                        long id = nextFaceId.getAndIncrement();
                        g.put("Id", id).put("id", id);
                        g.put("CanDel", 1).put("can_del", 1);
                        g.put("Enabled", 1).put("enabled", 1);
                        // a new group allows (policy 0) unless it is told otherwise
                        int policy = g.optInt("Policy", g.optInt("policy", 0));
                        g.put("Policy", policy).put("policy", policy);
                        // and matches faces at 70 % unless told otherwise
                        int similarity = g.optInt("Similarity", g.optInt("similarity", 70));
                        g.put("Similarity", similarity).put("similarity", similarity);
                        String name = g.optString("Name", g.optString("name"));
                        g.put("Name", name).put("name", name);
                        // and does nothing more on a match, on each of its channels, until told
                        // otherwise: its alarm settings (a list per channel, all off; alarm
                        // outputs: its own, then its camera's, none here), the outputs a group
                        // can trigger, and its alarm on each channel
                        JSONArray own = new JSONArray();
                        JSONArray ownOff = new JSONArray();
                        for (int output = 1; output <= alarmOutputs; output++) {
                            own.put("Alarm out " + output);
                            ownOff.put(0);
                        }
                        if (!g.has("policy_configs")) {
                            JSONObject configs = new JSONObject();
                            JSONArray outputs = new JSONArray();
                            for (int ch = 0; ch < channelCount; ch++) {
                                outputs.put(new JSONArray().put(new JSONArray(ownOff.toString())).put(new JSONArray()));
                            }
                            configs.put("ChnAlarmOut", outputs);
                            for (String key : new String[]{"ChnBuzzerOpt", "LatchTimeOpt", "PushFace", "SaveImg", "SaveBackground",
                                    "ShowThumbnail", "SendEmail", "UploadToFtp", "UploadToCloud"}) {
                                configs.put(key, onEachChannel(0));
                            }
                            g.put("policy_configs", new JSONArray().put(configs));
                        }
                        if (!g.has("alarm_out")) {
                            // a camera lists them, a recorder gives its own and its cameras'
                            g.put("alarm_out", faceCamera && !faceRecorder ? own
                                    : new JSONObject().put("Local", own).put("Ipc", new JSONArray()));
                        }
                        if (!g.has("enable_chn_alarm")) {
                            g.put("enable_chn_alarm", onEachChannel(1));
                        }
                        faceGroups.add(g);
                        stored.put(g);
                    } else if (old != null && "AI_modifyGroup".equals(msgType)) {
                        for (java.util.Iterator<String> k = g.keys(); k.hasNext(); ) {
                            String key = k.next();
                            old.put(key, g.get(key));
                            // the capitalised spelling of a key sent follows it (name: Name)
                            String other = Character.toUpperCase(key.charAt(0)) + key.substring(1);
                            if (!other.equals(key) && old.has(other)) {
                                old.put(other, g.get(key));
                            }
                        }
                    } else if (old != null) {
                        faceGroups.remove(old);
                    }
                    result.put(old != null || "AI_addGroup".equals(msgType) ? 0 : -1);
                }
                out.put("Result", result);
                out.put("Group", stored);
                break;
            }
            case "AI_getGroupConfig":
                out.put("Count", faceGroups.size());
                out.put("Group", new JSONArray(faceGroups));
                break;
            case "AI_addFaces":
            case "AI_modifyFaces":
            case "AI_deleteFaces":
            case "AI_changeFacesGroup": {
                JSONArray result = new JSONArray();
                JSONArray ids = new JSONArray();
                JSONArray info = data.optJSONArray("FaceInfo");
                for (int i = 0; info != null && i < info.length(); i++) {
                    JSONObject f = info.getJSONObject(i);
                    JSONObject old = findById(faces, idOf(f));
                    if ("AI_addFaces".equals(msgType)) {
                        long id = nextFaceId.getAndIncrement();
                        f.put("Id", id).put("id", id);
                        faces.add(f);
                        old = f;
                    } else if (old != null && "AI_modifyFaces".equals(msgType)) {
                        for (java.util.Iterator<String> k = f.keys(); k.hasNext(); ) {
                            String key = k.next();
                            old.put(key, f.get(key));
                        }
                    } else if (old != null && "AI_changeFacesGroup".equals(msgType)) {
                        old.put("GrpId", data.optLong("Group")).put("grp_id", data.optLong("Group"));
                    } else if (old != null) {
                        faces.remove(old);
                    }
                    result.put(old != null ? 0 : -1);
                    ids.put(old != null ? String.valueOf(idOf(old)) : "");
                }
                out.put("Count", result.length());
                out.put("Result", result);
                out.put("Id", ids);
                break;
            }
            case "AI_searchAddedFaces": {
                // FaceInfo [{GrpId}] or [{Name}]; an empty FaceInfo entry matches every face
                JSONArray found = new JSONArray();
                JSONObject key = data.optJSONArray("FaceInfo") == null ? new JSONObject() : data.getJSONArray("FaceInfo").optJSONObject(0);
                for (JSONObject f : faces) {
                    long grpId = f.optLong("GrpId", f.optLong("grp_id", -1));
                    String name = f.optString("Name", f.optString("name"));
                    if (key != null && key.has("GrpId") && key.optLong("GrpId") != grpId) continue;
                    if (key != null && key.has("Name") && !name.contains(key.optString("Name"))) continue;
                    found.put(f);
                }
                faceSearches.put("added", found);
                out.put("Count", found.length());
                break;
            }
            case "AI_getAddedFaces": {
                JSONArray found = faceSearches.containsKey("added") ? faceSearches.get("added") : new JSONArray();
                out.put("FaceInfo", page(found, data.optInt("StartIndex"), data.optInt("Count")));
                out.put("Count", out.getJSONArray("FaceInfo").length());
                break;
            }
            case "AI_getAddedFacesById": {
                JSONArray found = new JSONArray();
                JSONArray ids = data.optJSONArray("FacesId");
                for (int i = 0; ids != null && i < ids.length(); i++) {
                    JSONObject f = findById(faces, ids.optLong(i));
                    if (f != null) found.put(f);
                }
                out.put("FaceInfo", found);
                out.put("Count", found.length());
                break;
            }
            case "AI_searchSnapedFaces":
            case "AI_searchSnapedObjects": {
                // what it snapped (snapAiEvent) of the kind, in the time range and on the channels asked
                String kind = msgType.endsWith("Faces") ? "face" : "object";
                long from = parse(data.optString("StartTime"), Long.MIN_VALUE);
                long to = parse(data.optString("EndTime"), Long.MAX_VALUE);
                JSONArray found = new JSONArray();
                for (JSONObject event : aiEvents) {
                    if (snapped(event, kind, from, to, data.optJSONArray("Chn")) && likeSentPicture(event, data)) {
                        found.put(new JSONObject().put("UUId", Long.parseLong(event.getString("uuid")))
                                .put("Chn", event.getInt("chn")).put("StartTime", event.getLong("start_time")));
                    }
                }
                faceSearches.put(kind, found);
                out.put("Count", found.length());
                break;
            }
            case "AI_getSnapedFaces":
            case "AI_getSnapedObjects": {
                JSONArray found = faceSearches.getOrDefault(msgType.endsWith("Faces") ? "face" : "object", new JSONArray());
                JSONArray pageOf = page(found, data.optInt("StartIndex"), data.optInt("Count"));
                out.put(msgType.endsWith("Faces") ? "SnapedFaceInfo" : "SnapedObjInfo", pageOf);
                out.put("Count", pageOf.length());
                out.put("TotalCount", found.length());
                break;
            }
            case "AI_getSnapedFacesById":
            case "AI_getSnapedObjectsById": {
                // the snapped faces or objects of the last search, by UUId, with the pictures asked for
                boolean faceKind = msgType.contains("Faces");
                JSONArray found = new JSONArray();
                JSONArray all = faceSearches.getOrDefault(faceKind ? "face" : "object", new JSONArray());
                JSONArray ids = data.optJSONArray("UUIds");
                for (int i = 0; ids != null && i < ids.length(); i++) {
                    for (int j = 0; j < all.length(); j++) {
                        if (all.getJSONObject(j).optLong("UUId") == ids.optLong(i)) {
                            JSONObject snap = new JSONObject(all.getJSONObject(j).toString());
                            if (data.optInt(faceKind ? "WithFaceImage" : "WithObjectImage") == 1) {
                                snap.put(faceKind ? "FaceImage" : "ObjectImage", SNAPSHOT_PNG);
                            }
                            if (data.optInt("WithBackgroud") == 1) snap.put("Background", SNAPSHOT_PNG);
                            found.put(snap);
                        }
                    }
                }
                out.put(faceKind ? "SnapedFaceInfo" : "SnapedObjInfo", found);
                out.put("Count", found.length());
                break;
            }
            case "AI_getCCStatistics":
                countObjects(data, out);
                break;
            case "AI_getHeatMapStatistics":
                heatMapOf(data, out);
                break;
            case "AI_addCompareFaces": {
                // it keeps the picture a search by picture sends and answers the face in it: the
                // id it gave the picture and the picture's feature
                String feature = featureOf(data.optString("Image"));
                if (feature == null) {
                    out.put("Result", -1);
                    break;
                }
                long id = nextFaceId.getAndIncrement();
                comparePictures.add(new JSONObject().put("Id", id).put("Image", data.optString("Image")).put("Feature", feature));
                JSONObject face = new JSONObject().put("id", id).put("ft_version", "1");
                if (data.optInt("WithImage") == 1) face.put("image1", data.optString("Image"));
                if (data.optInt("WithFeature") == 1) face.put("feature", feature);
                out.put("Count", 1).put("FaceInfo", new JSONArray().put(face));
                break;
            }
            case "AI_getExtraFaces": {
                // the extra pictures of a face, with the picture if asked; the SDK's keys and the
                // JSON API's (/API/AI/ExtraFaces/Get: face_id, with_image; count, ext_face_info_list)
                long faceId = data.optLong("FaceId", data.optLong("face_id"));
                JSONArray found = new JSONArray();
                for (JSONObject extra : extraFaces) {
                    if (extra.getLong("face_id") == faceId) {
                        JSONObject copy = new JSONObject(extra.toString());
                        if (data.optInt("WithImage", data.optInt("with_image")) != 1) copy.remove("image");
                        found.put(copy);
                    }
                }
                out.put("Count", found.length()).put("count", found.length());
                out.put("ExtFaceInfo", found).put("ext_face_info_list", found);
                break;
            }
            case "AI_addExtraFaces":
            case "AI_deleteExtraFaces": {
                // a picture of a face it has is kept with an id of its own, one of an id it has is
                // removed; the JSON API's key of the pictures sent is ext_face_info, of the ids id_list
                JSONArray sent = data.has("ExtFaceInfo") ? data.optJSONArray("ExtFaceInfo") : data.optJSONArray("ext_face_info");
                JSONArray result = new JSONArray();
                JSONArray ids = new JSONArray();
                JSONArray idList = new JSONArray();
                for (int i = 0; sent != null && i < sent.length(); i++) {
                    JSONObject extra = sent.getJSONObject(i);
                    JSONObject kept = findById(extraFaces, idOf(extra));
                    if ("AI_addExtraFaces".equals(msgType)) {
                        kept = findById(faces, extra.optLong("face_id")) != null && featureOf(extra.optString("image")) != null ? extra : null;
                        if (kept != null) extraFaces.add(kept.put("id", nextFaceId.getAndIncrement()));
                    } else {
                        extraFaces.remove(kept);
                    }
                    result.put(kept != null ? 0 : -1);
                    ids.put(kept != null ? String.valueOf(idOf(kept)) : "");
                    idList.put(kept != null ? idOf(kept) : -1);
                }
                out.put("Count", result.length()).put("Result", result).put("Id", ids).put("id_list", idList);
                break;
            }
            default:
                out.put("Result", -1);
                break;
        }
        JSONObject reply = new JSONObject();
        reply.put("msgType", msgType);
        reply.put("data", out);
        return reply;
    }

    private static long idOf(JSONObject item) {
        return item.optLong("Id", item.optLong("id", -1));
    }

    private static JSONObject findById(List<JSONObject> list, long id) {
        for (JSONObject item : list) {
            if (id != -1 && idOf(item) == id) {
                return item;
            }
        }
        return null;
    }

    private static JSONArray page(JSONArray all, int start, int count) throws JSONException {
        JSONArray out = new JSONArray();
        for (int i = Math.max(start, 0); i < all.length() && (count <= 0 || out.length() < count); i++) {
            out.put(all.get(i));
        }
        return out;
    }

    /**
     * Whether a snapped face looks like one of the pictures a search by picture names ("FaceInfo",
     * by the id AI_addCompareFaces gave it) at least as much as "Similarity" (%) asks; true when
     * it names none.
     */
    private boolean likeSentPicture(JSONObject event, JSONObject data) throws JSONException {
        JSONArray sent = data.optJSONArray("FaceInfo");
        if (sent == null || sent.length() == 0) {
            return true;
        }
        String feature = featureOf(event.optString("picture", SNAPSHOT_PNG));
        for (int i = 0; i < sent.length(); i++) {
            JSONObject picture = findById(comparePictures, idOf(sent.getJSONObject(i)));
            if (picture != null && feature != null && similarity(picture.getString("Feature"), feature) >= data.optInt("Similarity")) {
                return true;
            }
        }
        return false;
    }

    /** A picture's feature: its mean brightness (0-255, over black where it is see-through); null when it is no picture. */
    private static String featureOf(String base64) {
        try {
            java.awt.image.BufferedImage image = javax.imageio.ImageIO.read(
                    new java.io.ByteArrayInputStream(java.util.Base64.getDecoder().decode(base64)));
            if (image == null) {
                return null;
            }
            long sum = 0;
            for (int x = 0; x < image.getWidth(); x++) {
                for (int y = 0; y < image.getHeight(); y++) {
                    int argb = image.getRGB(x, y);
                    sum += (299 * (argb >> 16 & 0xff) + 587 * (argb >> 8 & 0xff) + 114 * (argb & 0xff)) / 1000 * (argb >>> 24) / 255;
                }
            }
            return String.valueOf(sum / ((long) image.getWidth() * image.getHeight()));
        } catch (IllegalArgumentException | IOException e) {
            return null;
        }
    }

    /** How alike two features are, in %: 100 less their difference. */
    private static int similarity(String feature, String other) {
        return 100 - Math.abs(Integer.parseInt(feature) - Integer.parseInt(other)) * 100 / 255;
    }

    /**
     * It snaps a face on a channel (0-based) at a time (ms), as snapAiEvent does, in a picture of
     * its own (PNG or JPEG, base64) that a search by picture compares.
     */
    public synchronized void snapFace(int channel, long time, String picture) {
        snapAiEvent("face", channel, time, null);
        try {
            aiEvents.get(aiEvents.size() - 1).put("picture", picture);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Three one-hour recordings a day on every channel, today and the two days before. */
    private void makeRecordings() {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        for (int d = 0; d < 3; d++) {
            for (int ch = 0; ch < channelCount; ch++) {
                for (int hour : new int[]{1, 8, 20}) {
                    Calendar begin = (Calendar) day.clone();
                    begin.set(Calendar.HOUR_OF_DAY, hour);
                    addRecording(ch, hour == 8 ? 2 : 1, 64 * 1024 * 1024, begin.getTimeInMillis(), 3600000);
                }
            }
            day.add(Calendar.DAY_OF_MONTH, -1);
        }
    }

    private JSONArray searchDay(int channel, String beginTime, String endTime) throws JSONException {
        long from = parse(beginTime, Long.MIN_VALUE);
        long to = parse(endTime, Long.MAX_VALUE);
        JSONArray out = new JSONArray();
        for (JSONObject record : recordings) {
            if (record.getInt("channel") == channel && record.getLong("end") > from && record.getLong("begin") < to) {
                JSONObject item = new JSONObject();
                item.put("index", record.getLong("index"));
                item.put("size", record.getInt("size"));
                item.put("time", record.getString("time"));
                item.put("type", record.getInt("type"));
                item.put("new reocrd type", new JSONArray().put(record.getInt("type")));
                out.put(item);
            }
        }
        return out;
    }

    /**
     * What its playback searches by (/API/Playback/SearchRecord/Range): the record types of its
     * record schedule on any channel ("Normal" as "normal"), each a check box.
     */
    private JSONObject playbackRange() throws JSONException {
        JSONObject types = new JSONObject();
        JSONObject channels = ((JSONObject) settings.get("api/API/Schedules/Record")).getJSONObject("channel_info");
        for (java.util.Iterator<String> ch = channels.keys(); ch.hasNext(); ) {
            JSONArray categories = channels.getJSONObject(ch.next()).getJSONArray("category");
            for (int i = 0; i < categories.length(); i++) {
                types.put(categories.getJSONObject(i).getString("schedule_type").toLowerCase(Locale.US), "bool");
            }
        }
        return new JSONObject().put("normal", new JSONObject().put("display_mode", "Checkbox")
                .put("items", new JSONObject().put("record_type", new JSONObject().put("items", types))));
    }

    /** time is "yyyy-MM" or any date in the month ("yyyy-MM-dd ..."). */
    private JSONArray searchMonth(int channel, String time) throws JSONException {
        String month = time.length() >= 7 ? time.substring(0, 7) : time;
        Map<Integer, Boolean> days = new HashMap<>();
        SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM", Locale.US);
        for (JSONObject record : recordings) {
            if (record.getInt("channel") != channel) {
                continue;
            }
            Date begin = new Date(record.getLong("begin"));
            if (monthFormat.format(begin).equals(month)) {
                Calendar c = Calendar.getInstance();
                c.setTime(begin);
                days.put(c.get(Calendar.DAY_OF_MONTH), true);
            }
        }
        JSONArray out = new JSONArray();
        for (Integer d : new java.util.TreeSet<>(days.keySet())) {
            out.put(d);
        }
        return out;
    }

    private static long parse(String time, long fallback) {
        try {
            return new SimpleDateFormat(TIME_FORMAT, Locale.US).parse(time).getTime();
        } catch (Exception e) {
            return fallback;
        }
    }

    // ---- the HTTP JSON API (ApiClient) ----

    /** JSON API paths of the face library and the face request each one is. */
    private static final Map<String, String> FACE_API = new HashMap<>();

    static {
        FACE_API.put("/API/AI/FDGroup/Get", "AI_getGroupConfig");
        FACE_API.put("/API/AI/FDGroup/Add", "AI_addGroup");
        FACE_API.put("/API/AI/FDGroup/Modify", "AI_modifyGroup");
        FACE_API.put("/API/AI/FDGroup/Remove", "AI_deleteGroup");
        FACE_API.put("/API/AI/Faces/Add", "AI_addFaces");
        FACE_API.put("/API/AI/Faces/Modify", "AI_modifyFaces");
        FACE_API.put("/API/AI/Faces/Remove", "AI_deleteFaces");
        FACE_API.put("/API/AI/ExtraFaces/Get", "AI_getExtraFaces");
        FACE_API.put("/API/AI/ExtraFaces/Add", "AI_addExtraFaces");
        FACE_API.put("/API/AI/ExtraFaces/Remove", "AI_deleteExtraFaces");
    }

    /** Returns {status, body}. */
    private Object[] handleApi(HttpExchange exchange, String path, String body) throws JSONException {
        JSONObject rsp = new JSONObject();
        if (path.equals("/API/Web/Login")) {
            if (!checkApiLogin(exchange, body)) {
                rsp.put("result", "failed");
                rsp.put("error_code", "User name or password error");
                return new Object[]{401, rsp};
            }
            String cookie = "session=" + UUID.randomUUID();
            String token = UUID.randomUUID().toString();
            logins.put(cookie, token);
            exchange.getResponseHeaders().add("Set-Cookie", cookie + "; path=/");
            exchange.getResponseHeaders().add("X-csrftoken", token);
            rsp.put("result", "success");
            rsp.put("data", new JSONObject().put("cookie", cookie).put("token", token));
            return new Object[]{200, rsp};
        }
        if (path.equals("/API/Login/Range")) {
            // asked before logging in: what login the device takes
            Object data = settings.get("api/API/Login/Range");
            rsp.put("result", "success");
            rsp.put("data", data == null ? new JSONObject() : data);
            return new Object[]{200, rsp};
        }
        if (path.equals("/API/AccountRules/Get")) {
            // asked before logging in too (a first login has no session): its password rule
            return new Object[]{200, rsp.put("result", "success").put("data", worked("/API/AccountRules", null))};
        }
        if (path.equals("/API/Login/TransKey/Get")) {
            // asked before logging in: its transfer key, which a first password is encrypted to
            rsp.put("result", "success");
            rsp.put("data", settings.get("api/API/Maintenance/TransKey"));
            return new Object[]{200, rsp};
        }
        if (path.equals("/API/FirstLogin/Password/Set") && password == null) {
            // its first password (withFirstLogin), set without a session; it then logs in with it
            String refused = take(decrypted(new JSONObject(body).getJSONObject("data").getJSONObject("base_enc_password")));
            rsp.put("result", refused == null ? "success" : "failed").putOpt("error_code", refused);
            return new Object[]{200, rsp};
        }
        String cookie = exchange.getRequestHeaders().getFirst("Cookie");
        String token = exchange.getRequestHeaders().getFirst("X-csrftoken");
        if (cookie == null || token == null || !token.equals(logins.get(cookie.trim()))) {
            rsp.put("result", "failed");
            rsp.put("error_code", "session_invalid");
            return new Object[]{401, rsp};
        }
        JSONObject request = body.trim().isEmpty() ? new JSONObject() : new JSONObject(body);
        String refused = !path.equals("/API/SystemConfig/User/Set") ? null
                : nameTaken(request.optJSONObject("data")) ? "username_repeat" : takePassword(request.optJSONObject("data"));
        if (refused != null) {
            return new Object[]{200, rsp.put("result", "failed").put("error_code", refused)};
        }
        JSONObject aiEventAnswer = aiEventApi(path, request.optJSONObject("data"));
        if (aiEventAnswer != null) {
            return new Object[]{200, rsp.put("result", "success").put("data", aiEventAnswer)};
        }
        if (path.equals("/API/Playback/SearchRecord/Range")) {
            return new Object[]{200, rsp.put("result", "success").put("data", playbackRange())};
        }
        String faceMsgType = FACE_API.get(path);
        if (faceMsgType != null) {
            // the face library over the JSON API: the same store as the SDK's face requests
            JSONObject data = request.optJSONObject("data");
            JSONObject out = faceRequest(new JSONObject().put("msgType", faceMsgType)
                    .put("data", data == null ? new JSONObject() : data)).getJSONObject("data");
            if (out.opt("Result") instanceof JSONArray) {
                out.put("result", out.get("Result"));
            }
            // the JSON API's own (lower-case) key of the groups
            out.putOpt("group", out.opt("Group"));
            rsp.put("result", "success");
            rsp.put("data", out);
            return new Object[]{200, rsp};
        }
        if (path.startsWith("/API/Push/")) {
            JSONObject data = request.optJSONObject("data");
            String subType = path.substring("/API/Push/".length());
            JSONObject answer = pushService(subType.equals("GetToken") ? "GetAccessToken" : subType, data == null ? new JSONObject() : data);
            rsp.put("result", answer == null ? "failed" : "success");
            rsp.put("data", answer == null ? new JSONObject() : answer);
        } else if (path.startsWith("/API/StorageConfig/Disk/Format")) {
            JSONObject answer = diskFormat(path, request.optJSONObject("data"));
            rsp.put("result", answer == null ? "failed" : "success");
            rsp.put("data", answer == null ? new JSONObject() : answer);
        } else if (path.equals("/API/Maintenance/Reset/Set")) {
            loadDefaults();
            rsp.put("result", "success");
        } else if (path.equals("/API/Maintenance/FtpUpgrade/Check")) {
            // a newer firmware only when its upgrade page offers one (it serves none as it starts)
            boolean newer = ((JSONObject) settings.get("api/API/Maintenance/FtpUpgrade")).optBoolean("upgrade_button");
            rsp.put("result", "success");
            rsp.put("data", new JSONObject().put("has_new_firmware", newer));
        } else if (path.equals("/API/SystemConfig/User/Get") && "GetPermission".equals(rightsRequest(request))) {
            // the rights of the user asked for (user_level), keyed by it
            String level = request.getJSONObject("data").optString("user_level");
            rsp.put("result", "success");
            rsp.put("data", new JSONObject().putOpt(level, ((JSONObject) settings.get(RIGHTS)).opt(level)));
        } else if (path.equals("/API/SystemConfig/User/Set") && "SavePermission".equals(rightsRequest(request))) {
            keepRights(request.getJSONObject("data").optJSONObject("user_info"));
            rsp.put("result", "success");
        } else if (path.startsWith(PTZ + "/") && settings.containsKey(channelKey(PTZ, request))) {
            // a channel's PTZ: Range answers the directions and presets it offers, Get its presets;
            // a Control is kept (as the older login's setPtzControl is), and one that names a
            // preset adds (with the name sent), renames or clears it
            JSONObject ptz = new JSONObject(settings.get(channelKey(PTZ, request)).toString());
            if (path.endsWith("/Control")) {
                JSONObject command = request.getJSONObject("data");
                settings.put("api" + PTZ + "/Control", command);
                String cmd = command.optString("cmd");
                JSONObject preset = ptz.getJSONArray("preset_point_obj").optJSONObject(command.optInt("preset_point_no") - 1);
                if (preset != null && !cmd.equals("Ptz_Cmd_CallPreset")) {
                    preset.put("add", !cmd.equals("Ptz_Cmd_ClearPreset")).put("name", command.optString("preset_point_name"));
                    settings.put(channelKey(PTZ, request), ptz);
                }
            }
            rsp.put("result", "success");
            rsp.put("data", path.endsWith("/Range") ? settings.get("api" + PTZ + "/Range") : path.endsWith("/Get") ? ptz : new JSONObject());
        } else if (path.startsWith(DETERRENCE + "/") && settings.containsKey(channelKey(DETERRENCE, request))) {
            // a channel's siren and lights (withDeterrence): a Set switches those it sends, a Get
            // answers them (one Set at a time, so switches sent together all stay)
            JSONObject switches;
            synchronized (this) {
                switches = new JSONObject(settings.get(channelKey(DETERRENCE, request)).toString());
                if (path.endsWith("/Set")) {
                    merge(switches, request.getJSONObject("data"));
                    switches.remove("channel");
                    settings.put(channelKey(DETERRENCE, request), switches);
                }
            }
            rsp.put("result", "success");
            rsp.put("data", switches);
        } else if (path.endsWith("/Set")) {
            // a page sets the parts it shows (e.g. only "pppoe" of NetBase, the fields of its
            // channels): they replace those fields of what is stored, the rest stays, and the
            // recorder keeps its own order of channels (a page may send them in any order); a copy
            // takes the change, so what another thread is reading or sending stays whole
            String key = "api" + path.substring(0, path.length() - 4);
            Object data = request.opt("data");
            Object stored = settings.get(key);
            if (data instanceof JSONObject && stored instanceof JSONObject) {
                JSONObject changed = new JSONObject(stored.toString());
                merge(changed, (JSONObject) data);
                settings.put(key, changed);
                if (path.equals("/API/SystemConfig/DateTime/Set") && ((JSONObject) data).has("time")) {
                    setClock(changed);
                }
                if (path.equals("/API/SystemConfig/General/Set") && !changed.optString("device_name").equals(((JSONObject) stored).optString("device_name"))) {
                    // its clients' alarm polling hears the new name, as a system alarm
                    raiseNameAlarm(changed.optString("device_name"));
                }
            } else {
                settings.put(key, data == null ? new JSONObject() : data);
            }
            rsp.put("result", "success");
        } else if (path.endsWith("/Get")) {
            Object data = worked(path.substring(0, path.length() - 4), settings.get("api" + path.substring(0, path.length() - 4)));
            rsp.put("result", "success");
            rsp.put("data", data == null ? new JSONObject() : data);
        } else {
            // Range and the other queries: what the recorder holds under that path
            Object data = settings.get("api" + path);
            rsp.put("result", "success");
            rsp.put("data", data == null ? new JSONObject() : data);
        }
        return new Object[]{200, rsp};
    }

    /**
     * The setting under the page (PTZ: its presets, DETERRENCE: its siren and lights) of the
     * channel a request names.
     */
    private static String channelKey(String page, JSONObject request) {
        JSONObject data = request.optJSONObject("data");
        return "api" + page + "/" + (data == null ? "" : data.optString("channel"));
    }

    /** How far its clock is ahead of this machine's, in ms (0 as it starts). */
    private volatile long clockAhead;

    /** Its clock set to the date and time sent (in the date format sent). */
    private void setClock(JSONObject dateTime) {
        try {
            clockAhead = clockFormat(dateTime).parse(dateTime.optString("date") + " " + dateTime.optString("time")).getTime()
                    - System.currentTimeMillis();
        } catch (java.text.ParseException e) {
            // not a date: the clock stays
        }
    }

    private static SimpleDateFormat clockFormat(JSONObject dateTime) {
        return new SimpleDateFormat(dateTime.optString("date_format").replace("YYYY", "yyyy").replace("DD", "dd") + " HH:mm:ss", Locale.US);
    }

    /**
     * What a page answers with what the recorder works out rather than keeps: the date and time of
     * its clock, its own information and MAC address, its IP cameras on its network (after its
     * own address), and its password rule.
     */
    private Object worked(String path, Object stored) throws JSONException {
        if (path.equals("/API/SystemConfig/DateTime") && stored instanceof JSONObject) {
            JSONObject now = new JSONObject(stored.toString());
            String[] at = clockFormat(now).format(new Date(System.currentTimeMillis() + clockAhead)).split(" ");
            return now.put("date", at[0]).put("time", at[1]);
        }
        if (path.equals("/API/SystemInfo/Base")) {
            JSONObject disks = (JSONObject) settings.get("api/API/StorageConfig/Disk");
            return new JSONObject().put("device_type", "DVR")
                    .put("device_name", ((JSONObject) settings.get("api/API/SystemConfig/General")).optString("device_name"))
                    .put("software_version", "V1.0.0-simulated").put("mac_address", macAddr)
                    .put("channel_num", channelCount).put("hdd_num", disks.getJSONArray("disk_info").length());
        }
        if (path.equals("/API/NetworkConfig/NetBase") && stored instanceof JSONObject && ((JSONObject) stored).has("wan")) {
            JSONObject net = new JSONObject(stored.toString());
            net.getJSONObject("wan").put("mac_address", macAddr);
            return net;
        }
        if (path.equals("/API/IPCMaintaint/IPCUpgrade") && stored instanceof JSONObject) {
            JSONObject cameras = new JSONObject(stored.toString());
            String[] own = ((JSONObject) settings.get("api/API/NetworkConfig/NetBase")).getJSONObject("wan").getString("ip_address").split("\\.");
            for (int ch = 1; ch <= channelCount; ch++) {
                cameras.getJSONObject("channel_info").getJSONObject("CH" + ch).put("ip_address",
                        own[0] + "." + own[1] + "." + own[2] + "." + (Integer.parseInt(own[3]) + ch) % 256);
            }
            return cameras;
        }
        if (path.equals("/API/AccountRules")) {
            // its password rule: the lengths its user's password takes (its User/Range), as text and bounds
            JSONObject password = passwordRange();
            int min = password.getInt("min_len");
            int max = password.getInt("max_len");
            return new JSONObject().put("rules", new JSONArray().put("The password takes " + min + " to " + max + " characters."))
                    .put("min_len", min).put("max_len", max);
        }
        return stored;
    }

    private static void merge(JSONObject into, JSONObject from) throws JSONException {
        for (java.util.Iterator<String> keys = from.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = from.get(key);
            if (into.opt(key) instanceof JSONObject && value instanceof JSONObject) {
                merge(into.getJSONObject(key), (JSONObject) value);
            } else {
                into.put(key, value);
            }
        }
    }

    /** Basic Authorization header or {"data":{"username","password"}} in the body. */
    private boolean checkApiLogin(HttpExchange exchange, String body) {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.startsWith("Basic ")) {
            String plain = new String(java.util.Base64.getDecoder().decode(auth.substring(6).trim()),
                    StandardCharsets.UTF_8);
            return password != null && (user + ":" + password).equals(plain);
        }
        try {
            JSONObject data = new JSONObject(body).optJSONObject("data");
            return data != null && user.equals(data.optString("username"))
                    && data.optString("password").equals(password);
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * Whether a user's new name (an entry of /API/SystemConfig/User/Set with a username) is the
     * name of another of its users: then nothing of that request is kept.
     */
    private boolean nameTaken(JSONObject data) throws JSONException {
        JSONObject users = data == null ? null : data.optJSONObject("user_info");
        if (users == null) {
            return false;
        }
        JSONObject stored = ((JSONObject) settings.get("api/API/SystemConfig/User")).getJSONObject("user_info");
        for (java.util.Iterator<String> keys = users.keys(); keys.hasNext(); ) {
            String key = keys.next();
            String name = users.getJSONObject(key).optString("username", null);
            for (java.util.Iterator<String> others = stored.keys(); name != null && others.hasNext(); ) {
                String other = others.next();
                if (!other.equals(key) && name.equals(stored.getJSONObject(other).optString("username"))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A new password of the logged-in user (its entry of /API/SystemConfig/User/Set): its
     * base_enc_password, decrypted, taken as take() does; answers why it is refused (null if not).
     */
    private String takePassword(JSONObject data) throws JSONException {
        JSONObject users = data == null ? null : data.optJSONObject("user_info");
        JSONObject entry = users == null ? null : users.optJSONObject(user.toUpperCase(Locale.ROOT));
        JSONObject sent = entry == null ? null : entry.optJSONObject("base_enc_password");
        return sent == null ? null : take(decrypted(sent));
    }

    /** Its users' rights, keyed by user ({"permission": {...}} each). */
    private static final String RIGHTS = "api/API/SystemConfig/User/Permission";

    /** The type of a users' request (GetPermission, SavePermission), "" when it has none. */
    private static String rightsRequest(JSONObject request) {
        JSONObject data = request.optJSONObject("data");
        return data == null ? "" : data.optString("type");
    }

    /** The rights sent (user_info: {user: {"permission": {...}}}) replace those of the users named; a copy takes them. */
    private synchronized void keepRights(JSONObject sent) throws JSONException {
        JSONObject rights = new JSONObject(settings.get(RIGHTS).toString());
        merge(rights, sent == null ? new JSONObject() : sent);
        settings.put(RIGHTS, rights);
    }

    /** The password lengths its user's password takes (min_len, max_len of its User/Range). */
    private JSONObject passwordRange() throws JSONException {
        return ((JSONObject) settings.get("api/API/SystemConfig/User/Range")).getJSONObject("user_info")
                .getJSONObject("items").getJSONObject(user.toUpperCase(Locale.ROOT)).getJSONObject("items").getJSONObject("password");
    }

    /**
     * Its user's new password, kept unless refused: pwd_weak_rule when its length lies outside the
     * password lengths of its User/Range, pwd_repeated when it is its current password (the answer).
     */
    private String take(String sent) throws JSONException {
        JSONObject rule = passwordRange();
        String refused = sent.length() < rule.getInt("min_len") || sent.length() > rule.getInt("max_len") ? "pwd_weak_rule"
                : sent.equals(password) ? "pwd_repeated" : null;
        if (refused == null) {
            password = sent;
        }
        return refused;
    }

    /**
     * A base_enc_password as the app makes it: AES-GCM (the first 12 bytes the nonce) under the
     * SHA-256 of the X25519 agreement of the transfer key and the sender's peer_key.
     */
    private String decrypted(JSONObject sent) throws JSONException {
        byte[] secret = new byte[32];
        transKey.generateSecret(new org.bouncycastle.crypto.params.X25519PublicKeyParameters(
                java.util.Base64.getDecoder().decode(sent.getString("peer_key")), 0), secret, 0);
        byte[] in = java.util.Base64.getDecoder().decode(sent.getString("cipher"));
        try {
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(javax.crypto.Cipher.DECRYPT_MODE, new javax.crypto.spec.SecretKeySpec(
                    java.security.MessageDigest.getInstance("SHA-256").digest(secret), "AES"),
                    new javax.crypto.spec.GCMParameterSpec(128, in, 0, 12));
            return new String(cipher.doFinal(in, 12, in.length - 12), StandardCharsets.UTF_8);
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The Network, Device and System pages that an HTTP API recorder comes with, one resource a menu. */
    private static final String[] API_PAGE_PARTS = {"network", "device", "system"};

    /** Reads /simulated-recorder/<part>.json of API_PAGE_PARTS as loadApiSettings does. */
    private void loadApiPages() throws JSONException {
        loadApiSettings(API_PAGE_PARTS);
    }

    /**
     * Load default (/API/Maintenance/Reset/Set): every HTTP API page goes back to what the
     * recorder came with; its menu (/API/Login/...) stays.
     */
    private synchronized void loadDefaults() throws JSONException {
        for (String key : new ArrayList<>(settings.keySet())) {
            if (key.startsWith("api/API/") && !key.startsWith("api/API/Login/")) {
                settings.remove(key);
            }
        }
        loadApiSettings();
        factorySettings();
        loadApiPages();
    }

    /** The disks being formatted (hdd id) and the progress calls answered since the start. */
    private final Map<Integer, Integer> formatting = new ConcurrentHashMap<>();

    /**
     * /API/StorageConfig/Disk/Format and .../Format/Progress. A format needs the administrator's
     * password as the recorder checks it: PBKDF2-HmacSHA256 of the password with the salt and
     * iterations of its transfer key (/API/Maintenance/TransKey), Base64; a wrong one or an
     * unknown disk is refused (null). The first progress call answers half done, the next one
     * "Ok" with the disks empty.
     */
    private synchronized JSONObject diskFormat(String path, JSONObject data) throws JSONException {
        JSONObject disks = (JSONObject) settings.get("api/API/StorageConfig/Disk");
        JSONArray info = disks == null ? null : disks.optJSONArray("disk_info");
        if (path.endsWith("/Progress")) {
            if (formatting.isEmpty()) {
                return new JSONObject().put("hdd_format_percent", 0).put("hdd_format_state", "Ok");
            }
            int calls = 0;
            for (Integer id : formatting.keySet()) {
                calls = formatting.merge(id, 1, Integer::sum);
            }
            if (calls < 2) {
                return new JSONObject().put("hdd_format_percent", 50).put("hdd_format_state", "Formatting");
            }
            for (int i = 0; info != null && i < info.length(); i++) {
                JSONObject disk = info.getJSONObject(i);
                if (formatting.containsKey(disk.optInt("id"))) {
                    disk.put("free_size", disk.optInt("total_size")).put("free_time", disk.optInt("total_time"));
                }
            }
            formatting.clear();
            return new JSONObject().put("hdd_format_percent", 100).put("hdd_format_state", "Ok");
        }
        if (data != null) {
            settings.put("request/API/StorageConfig/Disk/Format", data); // as sent, for a look from a test
        }
        JSONObject auth = data == null ? null : data.optJSONObject("base_secondary_authentication");
        JSONObject key = ((JSONObject) settings.get("api/API/Maintenance/TransKey")).getJSONArray("key_lists").getJSONObject(0);
        String expected;
        try {
            javax.crypto.SecretKeyFactory factory = javax.crypto.SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256");
            byte[] hash = factory.generateSecret(new javax.crypto.spec.PBEKeySpec(password.toCharArray(),
                    java.util.Base64.getDecoder().decode(key.getString("key")), key.getInt("iter"), 256)).getEncoded();
            expected = java.util.Base64.getEncoder().encodeToString(hash);
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        JSONArray ids = data == null ? null : data.optJSONArray("hdd_id");
        if (auth == null || !expected.equals(auth.optString("cipher")) || ids == null || ids.length() == 0) {
            return null;
        }
        for (int i = 0; i < ids.length(); i++) {
            boolean known = false;
            for (int j = 0; info != null && j < info.length(); j++) {
                known |= info.getJSONObject(j).optInt("id", -1) == ids.getInt(i);
            }
            if (!known) {
                return null;
            }
        }
        for (int i = 0; i < ids.length(); i++) {
            formatting.put(ids.getInt(i), 0);
        }
        return new JSONObject().put("hdd_format_percent", 0).put("hdd_format_state", "Formatting");
    }

    /** Empties the disks of a bitmap (a bit per disk id); false when it has none of them. */
    private synchronized boolean emptyDisks(int bitmap) throws JSONException {
        JSONArray info = ((JSONObject) settings.get("api/API/StorageConfig/Disk")).getJSONArray("disk_info");
        boolean emptied = false;
        for (int i = 0; i < info.length(); i++) {
            JSONObject disk = info.getJSONObject(i);
            if ((bitmap >> disk.optInt("id") & 1) != 0) {
                disk.put("free_size", disk.optInt("total_size")).put("free_time", disk.optInt("total_time"));
                emptied = true;
            }
        }
        return emptied;
    }

    /** Whether it is a fish-eye IP camera (see withFishEye). */
    private volatile boolean fishEye;
    /** Whether it has a zero channel (see withZeroChannel). */
    private volatile boolean zeroChannel;

    /** Makes it a fish-eye IP camera: its login reports type IPC and FishEye.isFishEye 1. */
    public SimulatedRecorder withFishEye() {
        fishEye = true;
        return this;
    }

    /**
     * Gives it a zero channel (all channels in one picture), switched on: its login reports
     * ZeroChFlag 1, its status after the login zeroChSwitch 2, and the channel after the last
     * plays it.
     */
    public SimulatedRecorder withZeroChannel() {
        zeroChannel = true;
        return this;
    }

    /** The API path of a channel's PTZ, whose presets an HTTP-API recorder keeps per channel. */
    private static final String PTZ = "/API/PreviewChannel/PTZ";
    /** The API path of a channel's siren and lights, which withDeterrence keeps per channel. */
    private static final String DETERRENCE = "/API/PreviewChannel/Floodlight2AudioAlarm";
    /** Whether its channels have talk, a siren, a flood light and a red-blue light (see withDeterrence). */
    private volatile boolean deterrence;

    /**
     * Makes it a newer recorder (useHttpApi) whose channels have channel talk (half duplex), a
     * siren, a flood light and a red-blue light: its login's channels report them (ability
     * TalkHalf, AudioAlarm, Floodlight, RedBlueLight, beside the main and sub stream and PTZ that
     * each channel reports), and it keeps each channel's switches, off at first, as the app sets and reads
     * them (DETERRENCE Set/Get), in the setting "api/API/PreviewChannel/Floodlight2AudioAlarm/CH<n>".
     */
    public SimulatedRecorder withDeterrence() {
        deterrence = true;
        try {
            for (int ch = 1; ch <= channelCount; ch++) {
                settings.put("api" + DETERRENCE + "/CH" + ch, new JSONObject().put("audio_alarm_switch", false)
                        .put("flood_light_switch", false).put("red_blue_light_switch", false));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return useHttpApi();
    }

    /** The login answer's fields of the options above. */
    private void reportOptions(JSONObject loginResponse) throws JSONException {
        if (fishEye) {
            loginResponse.put("HighType", 2 << 8);
            loginResponse.put("FishEye", new JSONObject().put("isFishEye", 1));
        }
        if (zeroChannel) {
            loginResponse.put("ZeroChFlag", 1);
            // the admin may preview the zero channel too (its bit follows the channels')
            loginResponse.put("PreviewChannel", loginResponse.getLong("PreviewChannel") | 1L << channelCount);
        }
    }

    /**
     * The device status the SDK reports after a login (MsgDevAllStatusReq), when there is one to
     * report; a newer recorder's alarm polling tells its name from the start.
     */
    private void reportAllStatus() throws JSONException {
        if (faceRecorder) {
            // a recorder's channels: each online, with the face parameters and the search of
            // snapped faces (AbilitiesEx bits 15 and 18), offered on each (PageIntelligentChnExt bit 0)
            JSONArray channels = new JSONArray();
            for (int ch = 0; ch < channelCount; ch++) {
                channels.put(new JSONObject().put("CurChnState", 2).put("AbilitiesEx", 1 << 15 | 1 << 18));
            }
            raiseSdkAlarm("MsgRemoteCHStatusReq", channels);
            raiseSdkAlarm("MsgDevAllStatusReq", new JSONObject().put("PageIntelligentChnExt", onEachChannel(1)));
        }
        if (zeroChannel) {
            raiseSdkAlarm("MsgDevAllStatusReq", new JSONObject().put("zeroChSwitch", 2));
        }
        if (httpApi) {
            raiseNameAlarm(((JSONObject) settings.get("api/API/SystemConfig/General")).optString("device_name"));
        }
    }

    /** A newer recorder's name (its HTTP API's device_name) as its clients' alarm polling hears it: a system alarm. */
    private void raiseNameAlarm(String name) throws JSONException {
        raiseSdkAlarm("MsgHttpAlarmInfo", new JSONObject().put("result", "success").put("data", new JSONObject().put("alarm_list",
                new JSONArray().put(new JSONObject().put("system_alarm", new JSONArray().put(new JSONObject().put("device_name", name)))))));
    }

    /** The records whose type has a bit of the searched record type mask (-1: every type). */
    private static JSONArray ofType(JSONArray records, int mask) throws JSONException {
        JSONArray out = new JSONArray();
        for (int i = 0; i < records.length(); i++) {
            if ((records.getJSONObject(i).getInt("type") & mask) != 0) {
                out.put(records.get(i));
            }
        }
        return out;
    }

    // ---- alarms to its SDK clients; the backup of records to its USB disk ----

    /** Alarms not yet fetched by a login: cookie -> {"type", "param"} in the order raised. */
    private final Map<String, java.util.concurrent.BlockingQueue<JSONObject>> alarmQueues = new ConcurrentHashMap<>();
    private final java.util.concurrent.ScheduledExecutorService backupClock = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "simulated-recorder-backup");
        t.setDaemon(true);
        return t;
    });
    /** A backup copies this many bytes a tick of BACKUP_TICK_MS. */
    private static final long BACKUP_BYTES_PER_TICK = 16L * 1024 * 1024;
    private static final long BACKUP_TICK_MS = 100;
    private volatile boolean usbDisk = true;
    private final AtomicLong nextBackupTask = new AtomicLong(1);
    /** The running backup: {"TaskId", "CopySize", "TotalSize"}; null when none runs. */
    private JSONObject backupTask;
    private java.util.concurrent.ScheduledFuture<?> backupTicks;

    /** Plugs a USB disk in (true, as it starts) or pulls it out. */
    public void setUsbDisk(boolean plugged) {
        usbDisk = plugged;
    }

    /** The SDK client's fetch of its alarms: waits up to a second for one, then answers all there are. */
    private JSONObject alarms(String cookie) throws JSONException {
        JSONObject rsp = new JSONObject();
        if (!logins.containsKey(cookie)) {
            rsp.put("result", "failed");
            return rsp;
        }
        java.util.concurrent.BlockingQueue<JSONObject> queue = alarmQueues.computeIfAbsent(cookie, k -> new java.util.concurrent.LinkedBlockingQueue<>());
        JSONArray out = new JSONArray();
        try {
            JSONObject alarm = queue.poll(1, java.util.concurrent.TimeUnit.SECONDS);
            while (alarm != null) {
                out.put(alarm);
                alarm = queue.poll();
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        rsp.put("alarms", out);
        return ok(rsp);
    }

    /** Tells every logged-in client an alarm of the SDK's alarm callback (type, param: an object or a list). */
    private void raiseSdkAlarm(String type, Object param) throws JSONException {
        JSONObject alarm = new JSONObject().put("type", type).put("param", param.toString());
        for (String cookie : logins.keySet()) {
            alarmQueues.computeIfAbsent(cookie, k -> new java.util.concurrent.LinkedBlockingQueue<>()).add(alarm);
        }
    }

    /**
     * getUDiskBackupInfo: whether a USB disk is in and what a backup can take. setUDiskBackupInfo:
     * {"ClipBackup": {"channel": [..], "startTime"/"endTime": [y, m, d, h, min, s], "recordType"}}
     * starts copying the part of each matching record inside the time span, or {"cancelTask": id}
     * stops it; the progress goes to the clients as "BackupCtl" alarms.
     */
    private synchronized JSONObject uDiskBackup(String msgType, JSONObject request) throws JSONException {
        JSONObject data = new JSONObject();
        JSONObject rsp = new JSONObject().put("msgType", msgType).put("data", data).put("result", "success");
        if (msgType.startsWith("get")) {
            data.put("HasStoreDevice", usbDisk ? 1 : 0);
            data.put("RecordBackupInfo", new JSONObject()
                    .put("supportedRecordType", new JSONArray().put(1).put(2))
                    .put("supportedFileFormat", new JSONArray().put(0).put(2))
                    .put("supportedStreamType", new JSONArray().put(0).put(1)));
            return rsp;
        }
        if (request != null && request.has("cancelTask")) {
            boolean running = backupTask != null && backupTask.getLong("TaskId") == request.optLong("cancelTask");
            if (running) {
                backupTicks.cancel(false);
                reportBackup(2);
                backupTask = null;
            }
            data.put("result", running ? "success" : "failed");
            return rsp;
        }
        JSONObject clip = request == null ? null : request.optJSONObject("ClipBackup");
        if (!usbDisk || clip == null || backupTask != null) {
            data.put("result", "failed");
            return rsp;
        }
        long from = backupTime(clip.optJSONArray("startTime"));
        long to = backupTime(clip.optJSONArray("endTime"));
        JSONArray channels = clip.optJSONArray("channel");
        int type = clip.optInt("recordType");
        long total = 0;
        for (JSONObject record : recordings) {
            boolean channel = false;
            for (int i = 0; channels != null && i < channels.length(); i++) {
                channel |= channels.getInt(i) == record.getInt("channel");
            }
            long begin = Math.max(from, record.getLong("begin"));
            long end = Math.min(to, record.getLong("end"));
            if (channel && (record.getInt("type") & type) != 0 && end > begin) {
                total += record.getLong("size") * (end - begin) / (record.getLong("end") - record.getLong("begin"));
            }
        }
        backupTask = new JSONObject().put("TaskId", nextBackupTask.getAndIncrement()).put("CopySize", 0L).put("TotalSize", total);
        data.put("result", "success");
        reportBackup(total == 0 ? 0 : 1);
        if (total == 0) {
            backupTask = null;
        } else {
            backupTicks = backupClock.scheduleAtFixedRate(this::copyBackup, BACKUP_TICK_MS, BACKUP_TICK_MS, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        return rsp;
    }

    private synchronized void copyBackup() {
        if (backupTask == null) {
            return;
        }
        try {
            long total = backupTask.getLong("TotalSize");
            long copied = Math.min(total, backupTask.getLong("CopySize") + BACKUP_BYTES_PER_TICK);
            backupTask.put("CopySize", copied);
            if (copied < total) {
                reportBackup(1);
            } else {
                backupTicks.cancel(false);
                reportBackup(0);
                backupTask = null;
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A "BackupProcess" alarm of the running backup; status 1 copying, 0 done, 2 cancelled. */
    private void reportBackup(int status) throws JSONException {
        JSONObject info = new JSONObject().put("CopySize", backupTask.getLong("CopySize"))
                .put("TotalSize", backupTask.getLong("TotalSize")).put("BackupStatus", status);
        raiseSdkAlarm("MsgAlarmJsonInfo", new JSONObject().put("mainType", "BackupCtl").put("subType", "BackupProcess")
                .put("infoData", new JSONObject().put("TaskId", backupTask.getLong("TaskId")).put("RecrdBackupInfo", info)));
    }

    private static long backupTime(JSONArray time) throws JSONException {
        if (time == null || time.length() < 6) {
            return 0;
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(time.getInt(0), time.getInt(1) - 1, time.getInt(2), time.getInt(3), time.getInt(4), time.getInt(5));
        return c.getTimeInMillis();
    }

    // ---- smart home: the Google and Amazon (Alexa) account each is bound to ----

    /**
     * A smart-home request of the legacy JSON channel. getSmarthomeInfo {"type"} answers the
     * account bound for that type ("actived") or none ("unactived") and its screen stream (0 main,
     * 1 sub). activeSmarthome {"command","type","user","screenStream"}: "bind" binds the user when
     * no other account holds the type (State "1"; else State "0" with the holder as "User"),
     * "unbind" drops the binding (State "1", or "0" when none), "Apply" sets the stream of a bound
     * type (State "1", or "0" when none). activateGoogleDevice keeps the Google Home device id and
     * private key (setting "smarthome/GoogleHome").
     */
    private synchronized JSONObject smartHome(String msgType, JSONObject data) throws JSONException {
        if (data == null) {
            data = new JSONObject();
        }
        if (msgType.equals("activateGoogleDevice")) {
            settings.put("smarthome/GoogleHome", data);
            return new JSONObject().put("State", "1");
        }
        String key = "smarthome/" + data.optString("type");
        JSONObject bound = (JSONObject) settings.get(key);
        if (msgType.equals("getSmarthomeInfo")) {
            return new JSONObject().put("type", data.optString("type"))
                    .put("user", bound == null ? "" : bound.getString("user"))
                    .put("state", bound == null ? "unactived" : "actived")
                    .put("screenStream", bound == null ? 1 : bound.getInt("screenStream"));
        }
        int stream = "0".equals(data.optString("screenStream")) ? 0 : 1;
        JSONObject answer = new JSONObject();
        switch (data.optString("command")) {
            case "bind":
                if (bound != null && !bound.getString("user").equals(data.optString("user"))) {
                    return answer.put("State", "0").put("User", bound.getString("user"));
                }
                settings.put(key, new JSONObject().put("user", data.optString("user")).put("screenStream", stream));
                return answer.put("State", "1");
            case "unbind":
                return answer.put("State", settings.remove(key) != null ? "1" : "0");
            case "Apply":
                if (bound == null) {
                    return answer.put("State", "0");
                }
                bound.put("screenStream", stream);
                return answer.put("State", "1");
            default:
                return answer.put("State", "-1");
        }
    }

    // ---- AI events: faces, licence plates, people and vehicles it snapped, searched over the JSON API ----

    /**
     * Whether its login reports the face, licence-plate, pedestrian and vehicle events
     * (support_face_config, support_license_plate, support_human_vehicle_search).
     */
    private volatile boolean aiEventsOffered;
    /**
     * What it snapped: {"kind": "face"|"plate"|"object", "uuid", "chn" (0-based), "start_time" (its
     * clock), "plate", and for a person or vehicle "type" (1 person, 2 vehicle)}.
     */
    private final List<JSONObject> aiEvents = new ArrayList<>();
    /** The result of the last search of each kind, fetched by index and by uuid. */
    private final Map<String, List<JSONObject>> aiEventSearches = new ConcurrentHashMap<>();

    /** Makes its login report face, licence-plate, pedestrian and vehicle events (read at the next login). */
    public SimulatedRecorder withAiEvents() {
        aiEventsOffered = true;
        return this;
    }

    /**
     * It snaps a face ("face"), a licence plate ("plate", its number) or another object ("object",
     * counted by AI_getCCStatistics; "person" or "vehicle", an object of that type) on a channel
     * (0-based) at a time (ms), and records the event (an intelligent recording, type 128) for a
     * minute from then.
     */
    public synchronized void snapAiEvent(String kind, int channel, long time, String plate) {
        addRecording(channel, 128, 1024 * 1024, time, 60000);
        int type = "person".equals(kind) ? 1 : "vehicle".equals(kind) ? 2 : 0;
        try {
            aiEvents.add(new JSONObject().put("kind", type > 0 ? "object" : kind).put("uuid", String.valueOf(aiEvents.size() + 1))
                    .put("chn", channel).put("plate", plate == null ? "" : plate).put("type", type)
                    // the recorder's clock: local wall-clock time counted as seconds since 1970
                    .put("start_time", (time + java.util.TimeZone.getDefault().getOffset(time)) / 1000));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The same, matched to its face or licence-plate group of that name: a search of groups
     * (alarm_group, AlarmGroup: their ids) finds it only when its group is among them.
     */
    public synchronized void snapAiEvent(String kind, int channel, long time, String plate, String group) {
        snapAiEvent(kind, channel, time, plate);
        try {
            aiEvents.get(aiEvents.size() - 1).put("group", group);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether the event has no group or its group (by name) is one of the group ids searched (all when none). */
    private boolean inGroups(JSONObject event, JSONArray ids) throws JSONException {
        if (!event.has("group") || ids == null || ids.length() == 0) {
            return true;
        }
        for (JSONObject group : "face".equals(event.getString("kind")) ? faceGroups : plateGroups) {
            for (int i = 0; i < ids.length(); i++) {
                if (ids.optLong(i) == group.optLong("Id") && event.getString("group").equals(group.optString("Name"))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Whether a plate searched is the one snapped with at most tolerance characters wrong (MaxErrorCharCnt). */
    private static boolean samePlate(String searched, String snapped, int tolerance) {
        int wrong = 0;
        for (int i = 0; i < searched.length() && searched.length() == snapped.length(); i++) {
            wrong += searched.charAt(i) == snapped.charAt(i) ? 0 : 1;
        }
        return searched.length() == snapped.length() && wrong <= tolerance;
    }

    /** Whether it snapped the event, of the kind, in the time range (ms) and on one of the channels (all when none). */
    private static boolean snapped(JSONObject event, String kind, long from, long to, JSONArray chn) throws JSONException {
        long time = event.getLong("start_time") * 1000 - java.util.TimeZone.getDefault().getOffset(event.getLong("start_time") * 1000);
        return kind.equals(event.getString("kind")) && time >= from && time <= to && oneOf(chn, i -> chn.optInt(i) == event.optInt("chn"));
    }

    /** Whether one of those asked (by its index) matches; true when none is asked. */
    private static boolean oneOf(JSONArray asked, java.util.function.IntPredicate matches) {
        for (int i = 0; asked != null && i < asked.length(); i++) {
            if (matches.test(i)) {
                return true;
            }
        }
        return asked == null || asked.length() == 0;
    }

    /**
     * /API/AI/SnapedFaces/... and /API/AI/SnapedObjects/SearchPlate, GetByIndex, GetById: search
     * stores the events of a kind in the time range, channels and groups (and of the plates asked
     * for, with at most MaxErrorCharCnt characters wrong) and
     * answers their count; by index and by id answer them. Null for other paths.
     */
    private synchronized JSONObject aiEventApi(String path, JSONObject data) throws JSONException {
        if (data == null) {
            data = new JSONObject();
        }
        if (path.equals("/API/AI/FDGroup/GetId")) {
            // the ids of its face groups
            JSONArray ids = new JSONArray();
            synchronized (this) {
                for (JSONObject group : faceGroups) {
                    ids.put(idOf(group));
                }
            }
            return new JSONObject().put("Result", 0).put("GroupsId", ids);
        }
        if (path.startsWith("/API/AI/PlateGroup/") || path.equals("/API/AI/Plates/Add")) {
            return plateApi(path, data);
        }
        boolean faces = path.startsWith("/API/AI/SnapedFaces/");
        if (!faces && !path.startsWith("/API/AI/SnapedObjects/")) {
            return null;
        }
        // faces have their own search; plates and the other objects share one
        String searched = faces ? "face" : "objects";
        String kind = faces ? "face" : path.endsWith("/SearchPlate") ? "plate" : "object";
        String list = faces ? "api_snaped_face_info_list" : "snaped_obj_info";
        String image = faces ? "face_image" : "object_image";
        JSONObject out = new JSONObject().put("result", 0);
        if (path.endsWith("/Search") || path.endsWith("/SearchPlate")) {
            long from = parse(data.optString("start_time", data.optString("StartTime")), Long.MIN_VALUE);
            long to = parse(data.optString("end_time", data.optString("EndTime")), Long.MAX_VALUE);
            JSONArray chn = data.has("chn") ? data.optJSONArray("chn") : data.optJSONArray("Chn");
            JSONArray plates = data.optJSONArray("PlatesId");
            JSONArray groups = data.has("alarm_group") ? data.optJSONArray("alarm_group") : data.optJSONArray("AlarmGroup");
            // the object types asked for (1 person, 2 vehicle; all when none)
            JSONArray types = kind.equals("object") ? data.optJSONArray("type") : null;
            int tolerance = data.optInt("MaxErrorCharCnt");
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject event : aiEvents) {
                boolean plate = oneOf(plates, i -> samePlate(plates.optString(i), event.optString("plate"), tolerance));
                boolean ofType = oneOf(types, i -> types.optInt(i) == event.optInt("type"));
                if (snapped(event, kind, from, to, chn) && plate && ofType && inGroups(event, groups)) {
                    found.add(event);
                }
            }
            aiEventSearches.put(searched, found);
            out.put("count", found.size());
        } else if (path.endsWith("/GetByIndex")) {
            List<JSONObject> found = aiEventSearches.getOrDefault(searched, new ArrayList<>());
            JSONArray page = new JSONArray();
            for (int i = Math.max(data.optInt("start_index"), 0); i < found.size() && page.length() < data.optInt("count"); i++) {
                page.put(new JSONObject().put("uuid", found.get(i).get("uuid")).put("chn", found.get(i).get("chn"))
                        .put("start_time", found.get(i).get("start_time")));
            }
            out.put(list, page);
        } else if (path.endsWith("/GetById")) {
            JSONArray ids = data.has("uuids") ? data.optJSONArray("uuids") : data.optJSONArray("uu_ids");
            JSONArray answer = new JSONArray();
            for (JSONObject event : aiEventSearches.getOrDefault(searched, new ArrayList<>())) {
                for (int i = 0; ids != null && i < ids.length(); i++) {
                    if (ids.optString(i).equals(event.getString("uuid"))) {
                        JSONObject found = new JSONObject().put("uuid", event.get("uuid")).put("chn", event.get("chn"))
                                .put("start_time", event.get("start_time")).put(image, SNAPSHOT_PNG);
                        // a face matched to its group matched at least at the group's similarity
                        JSONObject group = faces && event.has("group") ? faceGroup(event.getString("group")) : null;
                        answer.put(group == null ? found : found.put("similarity", group.getInt("Similarity")));
                    }
                }
            }
            out.put(list, answer);
        } else {
            return null;
        }
        return out;
    }

    /** Its licence-plate groups, "Allow list" from the start: {"Id","id","Name","name","CanDel"}. */
    private final List<JSONObject> plateGroups = new ArrayList<>();

    /**
     * The licence-plate library: PlateGroup/GetId answers the groups' ids, PlateGroup/Get the
     * groups, PlateGroup/Add adds groups by name, Plates/Add adds plates ({"Id": the number,
     * "GrpId"}) to a group it has; the plates are kept under the setting "api/API/AI/Plates".
     */
    private JSONObject plateApi(String path, JSONObject data) throws JSONException {
        if (plateGroups.isEmpty()) {
            plateGroups.add(new JSONObject().put("Id", 1).put("id", 1).put("Name", "Allow list").put("name", "Allow list").put("CanDel", 0));
        }
        JSONObject out = new JSONObject().put("Result", 0);
        JSONArray result = new JSONArray();
        switch (path) {
            case "/API/AI/PlateGroup/GetId": {
                JSONArray ids = new JSONArray();
                for (JSONObject group : plateGroups) {
                    ids.put(group.getLong("Id"));
                }
                return out.put("GroupsId", ids);
            }
            case "/API/AI/PlateGroup/Get":
                // both the JSON API's key and the capitalised one of the group settings
                return out.put("Count", plateGroups.size()).put("Group", new JSONArray(plateGroups)).put("group", new JSONArray(plateGroups));
            case "/API/AI/PlateGroup/Add": {
                JSONArray added = new JSONArray();
                JSONArray groups = data.optJSONArray("Group");
                for (int i = 0; groups != null && i < groups.length(); i++) {
                    String name = groups.getJSONObject(i).optString("name", groups.getJSONObject(i).optString("Name"));
                    long id = plateGroups.get(plateGroups.size() - 1).getLong("Id") + 1;
                    JSONObject group = new JSONObject().put("Id", id).put("id", id).put("Name", name).put("name", name).put("CanDel", 1);
                    plateGroups.add(group);
                    added.put(group);
                    result.put(0);
                }
                return out.put("result", result).put("Group", added);
            }
            default: {
                JSONArray plates = settings.get("api/API/AI/Plates") instanceof JSONArray
                        ? (JSONArray) settings.get("api/API/AI/Plates") : new JSONArray();
                JSONArray info = data.optJSONArray("PlateInfo");
                for (int i = 0; info != null && i < info.length(); i++) {
                    JSONObject plate = info.getJSONObject(i);
                    boolean known = false;
                    for (JSONObject group : plateGroups) {
                        known |= group.getLong("Id") == plate.optLong("GrpId", -1);
                    }
                    if (known && !plate.optString("Id").isEmpty()) {
                        plates.put(plate);
                    }
                    result.put(known && !plate.optString("Id").isEmpty() ? 0 : -1);
                }
                settings.put("api/API/AI/Plates", plates);
                return out.put("result", result);
            }
        }
    }

    /** This value once for each of its channels. */
    private JSONArray onEachChannel(int value) {
        JSONArray values = new JSONArray();
        for (int ch = 0; ch < channelCount; ch++) {
            values.put(value);
        }
        return values;
    }

    /** The face group of this name as it keeps it (a copy), null without one. */
    public synchronized JSONObject faceGroup(String name) {
        for (JSONObject group : faceGroups) {
            if (name.equals(group.optString("Name", group.optString("name")))) {
                try {
                    return new JSONObject(group.toString());
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return null;
    }

    /** Adds a face group of this name to its face library, as AI_addGroup does. */
    public void addFaceGroup(String name) {
        try {
            faceRequest(new JSONObject().put("msgType", "AI_addGroup").put("data", new JSONObject()
                    .put("Group", new JSONArray().put(new JSONObject().put("Name", name)))));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The names of the faces in its face library, with their group's name: "name (group)". */
    public synchronized List<String> faceNames() {
        List<String> names = new ArrayList<>();
        for (JSONObject face : faces) {
            JSONObject group = findById(faceGroups, face.optLong("GrpId", face.optLong("grp_id", -1)));
            names.add(face.optString("Name", face.optString("name")) + " (" + (group == null ? "" : group.optString("Name")) + ")");
        }
        return names;
    }

    /** The mean brightness (0-255) of the picture of the face of this name, as a search by picture compares it; null without one. */
    public synchronized String faceBrightness(String name) {
        for (JSONObject face : faces) {
            if (name.equals(face.optString("Name", face.optString("name")))) {
                return featureOf(face.optString("image1"));
            }
        }
        return null;
    }

    /** The face camera's other detections its panel turns on and off: perimeter, line crossing, counting and left objects, off on each channel. */
    private void offAiDetections(JSONArray off) throws JSONException {
        for (String info : new String[]{"PerimeterZoneInfo", "PerimeterLineInfo", "CrossCountInfo", "GoodsLostLegacyInfo"}) {
            settings.put("json/" + info, new JSONObject().put("channel", new JSONArray(off.toString())));
        }
    }

    /**
     * AI_getCCStatistics of a channel ("chn") and day ("date", yyyy-MM-dd): the objects it snapped
     * then, counted by the hour ("Count", 24 hours) and in all ("Total").
     */
    private void countObjects(JSONObject data, JSONObject out) throws JSONException {
        int total = 0;
        JSONArray count = new JSONArray();
        for (int hour : objectsByHour(data)) {
            count.put(hour);
            total += hour;
        }
        out.put("chn", data.optInt("chn")).put("date", data.optString("date")).put("reportType", data.optString("reportType"))
                .put("detectType", data.optString("detectType")).put("Count", count).put("Total", total);
    }

    /** The objects it snapped on a channel ("chn") and day ("date", yyyy-MM-dd), counted by the hour. */
    private int[] objectsByHour(JSONObject data) throws JSONException {
        int[] hours = new int[24];
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        for (JSONObject event : aiEvents) {
            long time = event.getLong("start_time") * 1000 - java.util.TimeZone.getDefault().getOffset(event.getLong("start_time") * 1000);
            if ("object".equals(event.getString("kind")) && event.getInt("chn") == data.optInt("chn")
                    && day.format(new Date(time)).equals(data.optString("date"))) {
                Calendar at = Calendar.getInstance();
                at.setTimeInMillis(time);
                hours[at.get(Calendar.HOUR_OF_DAY)]++;
            }
        }
        return hours;
    }

    /** Whether it is a camera with the heat map; see withHeatMap. */
    private volatile boolean heatMap;

    /**
     * Makes this face camera (withFaceIntelligence) one with the heat map: its login reports it
     * (capability bit 133), its heat map switch (getHeatMapInfo, setHeatMapInfo) starts off on each
     * channel, and AI_getHeatMapStatistics answers from the objects it snapped.
     */
    public SimulatedRecorder withHeatMap() {
        heatMap = true;
        try {
            JSONArray off = new JSONArray();
            for (int ch = 0; ch < channelCount; ch++) {
                off.put(new JSONObject().put("channel", ch).put("chnSwitch", 0));
            }
            settings.put("json/HeatMapInfo", new JSONObject().put("channel", off));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    /**
     * AI_getHeatMapStatistics of a channel ("chn"), day ("date") and hours ("startHour" to
     * "endHour"): the objects it snapped in each of those hours ("HeatMap", from startHour on).
     */
    private void heatMapOf(JSONObject data, JSONObject out) throws JSONException {
        int[] hours = objectsByHour(data);
        JSONArray heat = new JSONArray();
        int from = Math.max(data.optInt("startHour"), 0);
        for (int hour = from; hour <= Math.min(data.optInt("endHour", 23), 23); hour++) {
            heat.put(hours[hour]);
        }
        out.put("chn", data.optInt("chn")).put("date", data.optString("date")).put("reportType", data.optString("reportType"))
                .put("detectType", data.optString("detectType")).put("startHour", from).put("HeatMap", heat);
    }

    /**
     * It records an event of a record type (e.g. 32, a left or lost object) on a channel (0-based)
     * for a minute from a time (ms), beside its other recordings.
     */
    public synchronized void recordEvent(int channel, long time, int type) {
        addRecording(channel, type, 1024 * 1024, time, 60000);
    }

    /** One recording of a channel (0-based) and record type, from begin (ms) for length ms. */
    private void addRecording(int channel, int type, int size, long begin, long length) {
        SimpleDateFormat format = new SimpleDateFormat(TIME_FORMAT, Locale.US);
        try {
            recordings.add(new JSONObject().put("channel", channel).put("index", recordings.size()).put("type", type)
                    .put("size", size).put("begin", begin).put("end", begin + length)
                    .put("time", format.format(new Date(begin)) + " - " + format.format(new Date(begin + length))));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
