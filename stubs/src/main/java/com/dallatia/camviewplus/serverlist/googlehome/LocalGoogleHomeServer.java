// Replacement for the Google Home server that the Google Home setup screen posts to (a small
// working server on this machine; the real one is not reachable from here). It listens on
// 127.0.0.1 and a port (0 picks a free one) and takes the form posts the app sends ("command"
// with the device's MD5 "macAddr", and "deviceAlias" and "email"): checkDeviceStatus,
// createRegisterDevice and unbindDevice. It stores which devices are activated and for which
// account, and answers from that. Point the app at it with the setting
// SetUpGoogleHomeActivity.KEY_API_SERVER set to getUrl(). activate(mac, email) activates a device
// as another phone would have. Start it from a test or a run: new LocalGoogleHomeServer().start(0).
package com.dallatia.camviewplus.serverlist.googlehome;

import com.dallatia.standin.LocalHttpServer;
import com.sun.net.httpserver.HttpExchange;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class LocalGoogleHomeServer extends LocalHttpServer {
    static final String ACTIVATED = "The current device is activated!";
    static final String NOT_ACTIVATED = "The current device is not activated!";

    /** MD5 of the device's MAC address (upper case) -> the account that activated it. */
    private final Map<String, String> activated = new ConcurrentHashMap<>();

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Activates a device (by its MAC address) for an account, as a bind from another phone does. */
    public void activate(String macAddr, String email) {
        activated.put(md5(macAddr.toUpperCase()), email);
    }

    /** The account a device (by its MAC address) is activated for, or null. */
    public String activatedFor(String macAddr) {
        return activated.get(md5(macAddr.toUpperCase()));
    }

    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = parseForm(readAll(exchange.getRequestBody()));
        String mac = form.get("macAddr");
        String email = form.get("email");
        JSONObject answer = new JSONObject();
        try {
            String holder = mac == null ? null : activated.get(mac);
            switch (String.valueOf(form.get("command"))) {
                case "checkDeviceStatus":
                    answer.put("status", holder != null ? 1 : 0);
                    answer.put("text", holder != null ? ACTIVATED : NOT_ACTIVATED);
                    answer.put("email", holder);
                    break;
                case "createRegisterDevice":
                    if (mac != null && email != null && (holder == null || holder.equals(email))) {
                        activated.put(mac, email);
                        answer.put("status", 1);
                        answer.put("email", email);
                        answer.put("privateKey", UUID.randomUUID().toString());
                    } else {
                        answer.put("status", 0);
                    }
                    break;
                case "unbindDevice":
                    if (holder != null && holder.equals(email)) {
                        activated.remove(mac);
                        answer.put("status", 1);
                    } else {
                        answer.put("status", 0);
                    }
                    break;
                default:
                    answer.put("status", 0);
                    answer.put("text", "unknown command");
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        reply(exchange, 200, "application/json", answer.toString());
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xFF));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
