package com.dallatia.camviewplus.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * QR codes of the device list export and the app's share page (zxing), optionally with the app's
 * logo in the middle, and their file for sharing.
 */
public class QrCodeUtils {

    private QrCodeUtils() {
    }

    /**
     * @param characterSet    "UTF-8" when null
     * @param errorCorrection "L", "M", "Q" or "H"; "H" when null
     * @param margin          the quiet zone in modules; "1" when null
     * @param deviceYear      the phone's year class (YearClass): older phones get a 16-bit bitmap
     * @return null when the content can't be encoded
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height, String characterSet,
                                            String errorCorrection, String margin, int colorBlack, int colorWhite,
                                            int deviceYear) {
        if (TextUtils.isEmpty(content) || width <= 0 || height <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, TextUtils.isEmpty(characterSet) ? "UTF-8" : characterSet);
        hints.put(EncodeHintType.ERROR_CORRECTION,
                TextUtils.isEmpty(errorCorrection) ? ErrorCorrectionLevel.H : ErrorCorrectionLevel.valueOf(errorCorrection));
        hints.put(EncodeHintType.MARGIN, TextUtils.isEmpty(margin) ? "1" : margin);
        try {
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = bitMatrix.get(x, y) ? colorBlack : colorWhite;
                }
            }
            Bitmap.Config config = deviceYear > 0 && deviceYear < 2013 ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888;
            Bitmap bitmap = Bitmap.createBitmap(width, height, config);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            LogUtils.e("QrCodeUtils", "can't encode the QR code: " + e);
            return null;
        }
    }

    /**
     * The same with a logo in the middle, logoPercent (0 to 1) of the code's width.
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height, String characterSet,
                                            String errorCorrection, String margin, int colorBlack, int colorWhite,
                                            int deviceYear, Bitmap logoBitmap, float logoPercent) {
        Bitmap qrCode = createQRCodeBitmap(content, width, height, characterSet, errorCorrection, margin,
                colorBlack, colorWhite, deviceYear);
        if (qrCode == null || logoBitmap == null || logoPercent <= 0 || logoPercent >= 1) {
            return qrCode;
        }
        Bitmap result = qrCode.copy(Bitmap.Config.ARGB_8888, true);
        int logoWidth = (int) (width * logoPercent);
        int logoHeight = (int) (height * logoPercent);
        Bitmap logo = Bitmap.createScaledBitmap(logoBitmap, Math.max(1, logoWidth), Math.max(1, logoHeight), true);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(logo, (width - logo.getWidth()) / 2f, (height - logo.getHeight()) / 2f, null);
        return result;
    }

    /**
     * Saves the code as a JPEG in the app's QR code folder; null when it can't be written.
     */
    public static File bitmap2File(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File dir = new File(AppUtils.QR_CODE_DIR);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, "qrcode_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file;
        } catch (IOException e) {
            LogUtils.e("QrCodeUtils", "can't save the QR code: " + e);
            return null;
        }
    }
}
