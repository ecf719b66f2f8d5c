// Stand-in for the recorder's device SDK (a device; not served): one simulated DVR with a few
// channels. It listens on 127.0.0.1 and a port (0 picks a free one) and speaks HTTP: the SDK
// stand-in (JniHandler) posts to /sdk/..., the app's HTTP JSON API (ApiClient) posts to /API/....
// Both answer from one settings store, so what the app sets is what it later reads.
// Start it from a test or a run: new SimulatedRecorder("admin", "password", 4).start(0), or
// `java com.dallatia.sdkwrapper.device.SimulatedRecorder [port] [user] [password] [channels]`;
// then add a device with address 127.0.0.1 and the port it prints.
package com.dallatia.sdkwrapper.device;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public class SimulatedRecorder {

    public static final String DEVICE_NAME = "Simulated DVR";
    public static final String MAC_ADDR = "02:00:00:00:00:01";

    private final String user;
    private volatile String password;
    private final int channelCount;
    private HttpServer server;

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
        // basic settings (message 502): the device name
        settings.put("param/502", "{\"DeviceName\":\"" + DEVICE_NAME + "\"}");
        // alarm push settings (message 728): the alarms it pushes (disk, and motion and video
        // loss of each channel, a bit per channel), none subscribed yet
        settings.put("param/728", "{\"hddPush\":1,\"hddPushSub\":0,\"motionAlarm\":[0],\"videoLoss\":[0]}");
        makeRecordings();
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

    public int getChannelCount() {
        return channelCount;
    }

    public void setPassword(String password) {
        this.password = password;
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

    public Set<String> settingKeys() {
        return Collections.unmodifiableSet(settings.keySet());
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = readAll(exchange.getRequestBody());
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
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }

    // ---- the SDK's side ----

    private JSONObject handleSdk(String op, JSONObject req) throws JSONException {
        JSONObject rsp = new JSONObject();
        switch (op) {
            case "login": {
                if (!user.equals(req.optString("user")) || !password.equals(req.optString("password"))) {
                    rsp.put("result", "user or password error");
                    return rsp;
                }
                String cookie = "session=" + UUID.randomUUID();
                String token = UUID.randomUUID().toString();
                logins.put(cookie, token);
                rsp.put("result", "success");
                rsp.put("cookie", cookie);
                rsp.put("token", token);
                rsp.put("login_rsp", loginResponse());
                return rsp;
            }
            case "logout":
                logins.remove(req.optString("cookie"));
                return ok(rsp);
            case "session/start": {
                int channel = req.optInt("channel", -1);
                if (channel >= channelCount) {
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
                return ok(rsp);
            case "query_param": {
                // type 900 may carry a {"msgType"} request in data; 900 and 1000 read what 2000
                // wrote.
                JSONObject query = parseObject(req.optString("data"));
                if (req.optInt("type") == 900 && query != null && query.has("msgType")) {
                    rsp.put("data", asyncJson(query).toString());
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
                String key = "test/" + req.optInt("type");
                Object stored = settings.get(key);
                settings.put(key, req.optString("param"));
                rsp.put("data", stored == null ? "{}" : stored.toString());
                return ok(rsp);
            }
            case "record/day":
                rsp.put("records", searchDay(req.optInt("channel"), req.optString("begin time"),
                        req.optString("end time")));
                return ok(rsp);
            case "record/month":
                rsp.put("days", searchMonth(req.optInt("channel"), req.optString("time")));
                return ok(rsp);
            default:
                rsp.put("result", "failed");
                return rsp;
        }
    }

    /** Reads (type 900, 1000) and writes (type 2000) of a message share one key; other types have their own. */
    private static String paramKey(int message, int type) {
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
        JSONObject basic = parseObject(String.valueOf(settings.get("param/502")));
        rsp.put("DeviceName", basic == null ? DEVICE_NAME : basic.optString("DeviceName", DEVICE_NAME));
        rsp.put("HighType", 0);
        rsp.put("PushType", 0);
        rsp.put("MacAddr", MAC_ADDR);
        rsp.put("p2pId", "");
        rsp.put("ChannelNum", channelCount);
        rsp.put("AnalogChNum", channelCount);
        rsp.put("AlarmInNum", 0);
        rsp.put("AlarmOutNum", 0);
        rsp.put("PageControl", 1L << 11);
        // bit 4: playback thumbnails
        rsp.put("PageControl2", 1L << 4);
        rsp.put("ControlBit", 1L << 3); // bit 3: live channels over HLS (casting)
        rsp.put("ControlBit2", 0);
        JSONArray bits = new JSONArray();
        for (int i = 0; i < 8; i++) {
            bits.put(0);
        }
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
        return rsp;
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
        rsp.put("msgType", msgType);
        if (verb.equals("set")) {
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

    // ---- recordings ----

    private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    // ---- face intelligence: groups and faces of the face library, snapped faces ----

    private final List<JSONObject> faceGroups = new ArrayList<>();
    private final List<JSONObject> faces = new ArrayList<>();
    /** The result of the last search of each kind (added / snapped faces), fetched by index. */
    private final Map<String, JSONArray> faceSearches = new ConcurrentHashMap<>();
    private final AtomicLong nextFaceId = new AtomicLong(1);

    /**
     * Answers {"msgType":"AI_x","data":{"MsgId",...}} with {"msgType","data":{"MsgId","Result":0,...}}.
     * Groups and faces are kept as sent (with the ids given to them); one snapped face is made at
     * the start of each recording.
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
                        faceGroups.add(g);
                        stored.put(g);
                    } else if (old != null && "AI_modifyGroup".equals(msgType)) {
                        for (java.util.Iterator<String> k = g.keys(); k.hasNext(); ) {
                            String key = k.next();
                            old.put(key, g.get(key));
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
            case "AI_searchSnapedFaces": {
                long from = parse(data.optString("StartTime"), Long.MIN_VALUE);
                long to = parse(data.optString("EndTime"), Long.MAX_VALUE);
                JSONArray chn = data.optJSONArray("Chn");
                JSONArray found = new JSONArray();
                for (JSONObject record : recordings) {
                    long begin = record.getLong("begin");
                    if (begin < from || begin > to) continue;
                    boolean onChannel = chn == null || chn.length() == 0;
                    for (int i = 0; chn != null && i < chn.length(); i++) {
                        onChannel |= chn.optInt(i) == record.getInt("channel");
                    }
                    if (!onChannel) continue;
                    JSONObject snap = new JSONObject();
                    snap.put("UUId", record.getLong("index") + 1);
                    snap.put("Chn", record.getInt("channel"));
                    snap.put("StartTime", begin / 1000);
                    found.put(snap);
                }
                faceSearches.put("snaped", found);
                out.put("Count", found.length());
                break;
            }
            case "AI_getSnapedFaces": {
                JSONArray found = faceSearches.containsKey("snaped") ? faceSearches.get("snaped") : new JSONArray();
                JSONArray pageOf = page(found, data.optInt("StartIndex"), data.optInt("Count"));
                out.put("SnapedFaceInfo", pageOf);
                out.put("Count", pageOf.length());
                out.put("TotalCount", found.length());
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

    /** Three one-hour recordings a day on every channel, today and the two days before. */
    private void makeRecordings() {
        SimpleDateFormat format = new SimpleDateFormat(TIME_FORMAT, Locale.US);
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        int index = 0;
        for (int d = 0; d < 3; d++) {
            for (int ch = 0; ch < channelCount; ch++) {
                for (int hour : new int[]{1, 8, 20}) {
                    Calendar begin = (Calendar) day.clone();
                    begin.set(Calendar.HOUR_OF_DAY, hour);
                    Calendar end = (Calendar) begin.clone();
                    end.add(Calendar.HOUR_OF_DAY, 1);
                    try {
                        JSONObject record = new JSONObject();
                        record.put("channel", ch);
                        record.put("index", index++);
                        record.put("type", hour == 8 ? 2 : 1);
                        record.put("size", 64 * 1024 * 1024);
                        record.put("begin", begin.getTimeInMillis());
                        record.put("end", end.getTimeInMillis());
                        record.put("time", format.format(begin.getTime()) + " - " + format.format(end.getTime()));
                        recordings.add(record);
                    } catch (JSONException e) {
                        throw new IllegalStateException(e);
                    }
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
        String cookie = exchange.getRequestHeaders().getFirst("Cookie");
        String token = exchange.getRequestHeaders().getFirst("X-csrftoken");
        if (cookie == null || token == null || !token.equals(logins.get(cookie.trim()))) {
            rsp.put("result", "failed");
            rsp.put("error_code", "session_invalid");
            return new Object[]{401, rsp};
        }
        JSONObject request = body.trim().isEmpty() ? new JSONObject() : new JSONObject(body);
        if (path.endsWith("/Set")) {
            Object data = request.opt("data");
            settings.put("api" + path.substring(0, path.length() - 4), data == null ? new JSONObject() : data);
            rsp.put("result", "success");
        } else if (path.endsWith("/Get")) {
            Object data = settings.get("api" + path.substring(0, path.length() - 4));
            rsp.put("result", "success");
            rsp.put("data", data == null ? new JSONObject() : data);
        } else {
            rsp.put("result", "success");
            rsp.put("data", new JSONObject());
        }
        return new Object[]{200, rsp};
    }

    /** Basic Authorization header or {"data":{"username","password"}} in the body. */
    private boolean checkApiLogin(HttpExchange exchange, String body) {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.startsWith("Basic ")) {
            String plain = new String(java.util.Base64.getDecoder().decode(auth.substring(6).trim()),
                    StandardCharsets.UTF_8);
            return (user + ":" + password).equals(plain);
        }
        try {
            JSONObject data = new JSONObject(body).optJSONObject("data");
            return data != null && user.equals(data.optString("username"))
                    && password.equals(data.optString("password"));
        } catch (JSONException e) {
            return false;
        }
    }
}
