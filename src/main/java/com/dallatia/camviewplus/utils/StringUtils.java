/*
 * String helpers for resource lookup, whitespace cleanup, URL-safe Base64 without padding and a
 * Base64 shape check. It also builds key strings by turning hash codes into UUID hex and
 * interleaving them with the device id. createUniqueKey uses mixUniqueKey to interleave the device
 * id with reversed UUID hex, then cuts a fixed window from the result.
 */
package com.dallatia.camviewplus.utils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * The \s* alternative also matches empty positions, but replacing those with "" is harmless,
     * so every whitespace character is removed.
     */
    private static final Pattern WHITESPACE_PATTERN = Pattern.compile("\\s*|\t|\r|\n");
    /**
     * Runs of two or more whitespace characters, or any single tab, CR or LF, become one space.
     * For example, "a  b\tc" gives "a b c", while a lone space is kept.
     */
    private static final Pattern MULTI_SPACE_PATTERN = Pattern.compile("\\s{2,}|\t|\r|\n");

    public static String getStringByResId(int resId) {
        return com.blankj.utilcode.util.Utils.getApp().getResources().getString(resId);
    }

    /**
     * 替换字符串中所有空白字符串
     */
    public static String replaceAllBlank(final String str) {
        String dest = "";
        if (str != null) {
            Matcher m = WHITESPACE_PATTERN.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }

    /**
     * 替换字符串中多余空格，保留一个空格
     */
    public static String replaceBlankLeaveOne(final String str) {
        String dest = "";
        if (str != null) {
            Matcher m = MULTI_SPACE_PATTERN.matcher(str);
            dest = m.replaceAll(" ");
        }
        return dest;
    }

    public static String encodeSafeBase64(String str)
    {
        // The text is encoded as UTF-8; a null str throws NullPointerException.
        return encodeSafeBase64(str.getBytes(Charset.forName("UTF-8")));
    }

    public static String encodeSafeBase64(byte[] bytes)
    {
        try
        {
            // Padding is stripped and '+' and '/' are mapped to '-' and '_', so the result has no
            // padding and uses the URL-safe alphabet. An IOException falls through to an empty
            // string.
            return Base64.encodeBytes(bytes, Base64.URL_SAFE)
                    .replace("=", "")
                    .replace("+", "-")
                    .replace("/", "_");
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        return "";
    }

    public static String decodeSafeBase64(String str)
    {
        // Restores the standard alphabet, then pads by the length remainder: 2 adds "==", 3 adds
        // "=", and 0 or 1 leave the string unchanged. For example, a 6-character input becomes 8
        // characters.
        String realStr = str.replace('-', '+').replace('_', '/');

        int value = realStr.length() % 4;
        if (value == 2)
        {
            realStr += "==";
        }
        else if (value == 3)
        {
            realStr += "=";
        }

        try
        {
            // The decoded bytes become text with the platform default charset, not the UTF-8 used
            // by encodeSafeBase64.
            return new String(Base64.decode(realStr));
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        return "";
    }

    public static boolean isBase64(String str)
    {
        // Accepts only the standard alphabet with correct padding and a length that is a multiple
        // of 4. Output from encodeSafeBase64 can fail this check, and an empty string returns
        // false.
        if (Pattern.matches("^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{4}|[A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)$", str))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    public static String escaping(String src)
    {
        // Doubles every backslash; a null src throws NullPointerException.
        return src.replace("\\", "\\\\");
    }

    private static String createUniqueKey(String content, int keyLen)
    {
        String appPkg = com.blankj.utilcode.util.DeviceUtils.getUniqueDeviceId();

        // The UUID's high half is a fixed constant and its low half is the content's hash code, so
        // the same content always gives the same UUID.
        UUID uuid1 = new UUID(630439463, content.hashCode());

        // Hyphens are stripped from both inputs, and the 32 UUID hex digits are reversed before
        // interleaving with the device id.
        String mixKey = mixUniqueKey(appPkg.replace("-", ""), com.blankj.utilcode.util.StringUtils.reverse(uuid1.toString()
                .replaceAll("-", "")));

        int beginIndex = 0;
        int endIndex = 0;
        // keyLen up to 48 reads from index 6, and 49 to 64 from index 0. For example, 16 takes
        // characters 6 to 21. Above 64 throws, and substring also throws if the mixed key is
        // shorter than endIndex.
        if (keyLen <= 48)
        {
            beginIndex = 6;
            endIndex = keyLen + beginIndex;
        }
        else if (keyLen <= 64)
        {
            beginIndex = 0;
            endIndex = beginIndex + keyLen;
        }
        else
            throw new IllegalArgumentException("createUniqueKey, length should short than 64.");

        return mixKey.substring(beginIndex, endIndex);
    }

    private static String mixUniqueKey(String key1, String key2)
    {
        StringBuilder newKeyBuf = new StringBuilder();
        // lastKey is the tail of the longer key beyond the shorter one's length. For example,
        // "abc" and "12" interleave to "a1b2" and then append "c".
        String lastKey = key1.length() > key2.length() ? key1.substring(key2
                .length()) : key2.substring(key1.length());

        for (int i = 0; i < key1.length() && i < key2.length(); ++i)
        {
            newKeyBuf.append(key1.charAt(i));
            newKeyBuf.append(key2.charAt(i));
        }

        newKeyBuf.append(lastKey);

        return newKeyBuf.toString();
    }

    public static String createClientToken()
    {
        // Uses fixed content and length 16, so the token depends only on the device id and is the
        // same on each call for one device.
        return createUniqueKey("rUhwyOpxmhtzWYsf", 16);
    }

    public static String createEncryptKey(String UUID, String sn)
    {
        // The int hash codes of the two strings become the UUID halves. Each is sign-extended to a
        // long, so a negative hash fills that half's upper 32 bits with ones.
        UUID uuid = new UUID(UUID.hashCode(), sn.hashCode());

        // The UUID string without hyphens is exactly 32 hex digits, so substring(0, 32) keeps all
        // of it.
        return uuid.toString().replaceAll("-", "").substring(0, 32);
    }
}
