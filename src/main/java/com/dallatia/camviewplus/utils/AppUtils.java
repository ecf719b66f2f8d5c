package com.dallatia.camviewplus.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.provider.Settings;
import android.util.Base64;
import android.util.TypedValue;

import com.blankj.utilcode.util.Utils;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDevice;

import org.json.JSONArray;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * The app's folders and small helpers (language, sizes, names, bytes) used across the screens.
 * Snapshots and recordings are named "deviceKey%^%deviceName%^%channelKey%^%channelName%^%time"
 * with their extension; the file list parses that name back.
 */
public class AppUtils {

    private static final String SEPARATOR = "%^%";

    private static String rootDir() {
        Context context = Utils.getApp();
        File dir = context.getExternalFilesDir(null);
        return (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
    }

    public static final String ROOT_DIR = rootDir() + "/";
    public static final String IMAGE_DIR = ROOT_DIR + "images/";
    public static final String VIDEO_DIR = ROOT_DIR + "record/";
    public static final String VIDEO_COVER_DIR = ROOT_DIR + "cover/";
    public static final String WIRELESS_DIR = ROOT_DIR + "wireless/";
    public static final String SHARE_DIR = ROOT_DIR + "share/";
    public static final String QR_CODE_DIR = ROOT_DIR + "qrcode/";
    public static final String TEMP_DIR = ROOT_DIR + "temp/";
    public static final String LOG_DIR = ROOT_DIR + "log/";
    public static final String LOG_TEMP_DIR = ROOT_DIR + "logtemp/";
    public static final String CRASH_DIR = ROOT_DIR + "crash/";
    public static final String FACE_INTELLIGENCE_DIR = ROOT_DIR + "faceintelligence";

    private AppUtils() {
    }

    public static int dp2px(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static boolean isApkInDebug(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null || manager.getActiveNetwork() == null) {
            return false;
        }
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /**
     * The app's page of the system settings (to grant a permission refused for good).
     */
    public static void gotoAppSettingPage(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The id of this installation that push servers know the phone by.
     */
    public static String getUniqueID() {
        Context context = Utils.getApp();
        if (context instanceof com.dallatia.camviewplus.DallaTiaApplication) {
            return ((com.dallatia.camviewplus.DallaTiaApplication) context).getPhoneUid();
        }
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The language of the phone, e.g. "it". */
    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /** Language and country of the phone, e.g. "it-IT". */
    public static String getLocaleLanguage() {
        Locale locale = Locale.getDefault();
        return locale.getLanguage() + "-" + locale.getCountry();
    }

    /**
     * The language the web pages of the app's services are asked for: the phone's language with
     * its script or country where the pages tell them apart (zh-CN/zh-TW, pt-BR).
     */
    public static String getAppSupportLanguageSend2Web() {
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        if ("zh".equals(language)) {
            String country = locale.getCountry();
            return "TW".equals(country) || "HK".equals(country) || "MO".equals(country) || "Hant".equals(locale.getScript())
                    ? "zh-TW" : "zh-CN";
        }
        if ("pt".equals(language) && "BR".equals(locale.getCountry())) {
            return "pt-BR";
        }
        return language;
    }

    /**
     * The countries that the phone knows, by their name in the phone's language.
     */
    public static TreeMap<String, Locale> getLocalsMap() {
        TreeMap<String, Locale> map = new TreeMap<>();
        for (String country : Locale.getISOCountries()) {
            Locale locale = new Locale("", country);
            map.put(locale.getDisplayCountry(), locale);
        }
        return map;
    }

    public static <K, V> K getKeyByValue(Map<K, V> map, V value) {
        if (map == null) {
            return null;
        }
        for (Map.Entry<K, V> entry : map.entrySet()) {
            if (Objects.equals(entry.getValue(), value)) {
                return entry.getKey();
            }
        }
        return null;
    }

    public static <T> T checkNotNull(T reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }

    public static String base64Encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * A size in bytes as text: "512B", "1.50KB", "2.00MB", "1.25GB".
     */
    public static String byteToString(long size) {
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024L * 1024) {
            return String.format(Locale.US, "%.2fKB", size / 1024.0);
        } else if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.2fMB", size / 1024.0 / 1024.0);
        }
        return String.format(Locale.US, "%.2fGB", size / 1024.0 / 1024.0 / 1024.0);
    }

    /** The 8 bytes of a long, most significant first. */
    public static byte[] long2Bytes(long value) {
        byte[] bytes = new byte[8];
        for (int i = 0; i < 8; i++) {
            bytes[i] = (byte) (value >>> (56 - 8 * i));
        }
        return bytes;
    }

    /** first followed by second. */
    public static byte[] bytesMerger(byte[] first, byte[] second) {
        byte[] merged = new byte[first.length + second.length];
        System.arraycopy(first, 0, merged, 0, first.length);
        System.arraycopy(second, 0, merged, first.length, second.length);
        return merged;
    }

    public static List<Integer> jsonArray2IntList(JSONArray jsonArray) {
        List<Integer> list = new ArrayList<>();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(jsonArray.optInt(i));
            }
        }
        return list;
    }

    /**
     * A device name may not be empty and at most 33 bytes long (30 for HomeSafeView); it must
     * differ from the other devices' names.
     */
    public static boolean isValidDeviceName(String name, RSDevice device) {
        if (name == null || name.isEmpty()) {
            return false;
        }
        int limit = com.dallatia.camviewplus.utils.configapp.AppConfig.isHomeSafeViewApp() ? 30 : 33;
        if (name.getBytes().length > limit) {
            return false;
        }
        for (RSDevice other : com.dallatia.camviewplus.model.data.DeviceRepostiory.INSTANCE.getList()) {
            if (other != device && other.getModel() != null && name.equals(other.getModel().getDevName())) {
                return false;
            }
        }
        return true;
    }

    /**
     * True for a P2P id or cloud id address, false for an IP address or a domain name (which
     * have dots).
     */
    public static boolean isP2pOrId(String address) {
        return address != null && !address.isEmpty() && !address.contains(".") && !address.contains(":");
    }

    /**
     * The split (1, 4, 9, 16, 25, 36) that shows count channels at once; 36 at most.
     */
    public static int getShowView(int count) {
        int[] splits = {1, 4, 9, 16, 25, 36};
        for (int split : splits) {
            if (count <= split) {
                return split;
            }
        }
        return 36;
    }

    /**
     * Where a snapshot ("IMAGE": [picture]) or a recording ("VIDEO": [video, cover picture]) of
     * the channel goes; the folders are made.
     */
    public static String[] getMediaFilePath(RSChannel channel, String type) {
        RSDevice device = channel.getmDevice();
        String prefix = device.getModel().getPrimaryKey() + SEPARATOR + fileSafeName(device.getModel().getDevName()) + SEPARATOR
                + channel.getModel().getPrimaryKey() + SEPARATOR + fileSafeName(channel.getModel().getChannelName()) + SEPARATOR;
        long time = System.currentTimeMillis();
        if ("VIDEO".equals(type)) {
            com.blankj.utilcode.util.FileUtils.createOrExistsDir(VIDEO_DIR);
            com.blankj.utilcode.util.FileUtils.createOrExistsDir(VIDEO_COVER_DIR);
            return new String[]{VIDEO_DIR + prefix + time + ".mp4", VIDEO_COVER_DIR + prefix + time + ".jpg"};
        }
        com.blankj.utilcode.util.FileUtils.createOrExistsDir(IMAGE_DIR);
        return new String[]{IMAGE_DIR + prefix + time + ".jpg"};
    }

    /** The name with path separators replaced, so that it stays one file name. */
    private static String fileSafeName(String name) {
        return name == null ? null : name.replace(File.separatorChar, '_');
    }

    /**
     * The path of a snapshot whose name starts with prefix ("deviceKey%^%...%^%channelName%^%").
     */
    public static String getMediaFilePath(String prefix, String type) {
        prefix = fileSafeName(prefix);
        long time = System.currentTimeMillis();
        if ("VIDEO".equals(type)) {
            com.blankj.utilcode.util.FileUtils.createOrExistsDir(VIDEO_DIR);
            return VIDEO_DIR + prefix + time + ".mp4";
        }
        com.blankj.utilcode.util.FileUtils.createOrExistsDir(IMAGE_DIR);
        return IMAGE_DIR + prefix + time + ".jpg";
    }

    /**
     * The last picture of a wireless (battery) camera, kept under a fixed name per channel so
     * that it shows while the camera sleeps.
     */
    public static String getMediaWirelessFilePath(RSChannel channel, String type) {
        com.blankj.utilcode.util.FileUtils.createOrExistsDir(WIRELESS_DIR);
        RSDevice device = channel.getmDevice();
        return WIRELESS_DIR + device.getModel().getPrimaryKey() + "_" + channel.getModel().getPrimaryKey()
                + ("VIDEO".equals(type) ? ".mp4" : ".jpg");
    }

    /**
     * Deletes the app's files (pictures, recordings, logs and the rest).
     */
    public static void deleteFileDir() {
        com.blankj.utilcode.util.FileUtils.deleteAllInDir(ROOT_DIR);
    }
}
