/*
 * Static helpers that convert Android bitmaps to and from Base64 text, shrink them by pixel size
 * or by JPEG byte size, decode files and content Uris at a reduced sample size, render drawables,
 * and rotate images. The class holds no state, and several public methods build on others: the
 * byte-limited bitmapToBase64 uses getBitmapBytebyMaxByteSize, decodeSampledBitmapFromFile uses
 * the Options-based calculateInSampleSize, and decodeUri runs readBitmapScale before
 * readBitmapData. Several methods recycle their input bitmap when they return a new one, so a
 * caller must not touch the argument afterwards unless the same instance came back.
 */
package com.dallatia.camviewplus.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.EncodeUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * @Description 图片处理工具类
 */
public class BitmapUtils {

    /**
     * base64转图片
     *
     * @param base64
     * @return
     */
    public static Bitmap base64ToBitmap(String base64) {
        // Malformed Base64 makes Base64.decode throw IllegalArgumentException; bytes that are not
        // a decodable image make decodeByteArray return null instead.
        byte[] decode = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decode, 0, decode.length);
    }


    /**
     * 图片转Base64
     *
     * @param bitmap
     * @return
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        // An empty bitmap returns null, while an IOException below returns the empty string, so
        // callers see two different failure values.
        if (isEmptyBitmap(bitmap)) {
            return null;
        }
        ByteArrayOutputStream out = null;
        try {
            out = new ByteArrayOutputStream();
            // JPEG at a fixed quality of 60 drops any alpha channel; NO_WRAP keeps the Base64 text
            // on one line with no newlines.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
            out.flush();
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.flush();
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return "";
    }


    /**
     * 图片转Base64
     *
     * @param bitmap
     * @param maxByte
     * @return
     */
    public static String bitmapToBase64(Bitmap bitmap, long maxByte) {
        // The result can still exceed maxByte, because getBitmapBytebyMaxByteSize returns the
        // quality 0 output when even that does not fit.
        if (isEmptyBitmap(bitmap) || maxByte <= 0) {
            return null;
        }
        byte[] compressedData = getBitmapBytebyMaxByteSize(bitmap, maxByte);
        if (compressedData == null) return null;
        return Base64.encodeToString(compressedData, Base64.NO_WRAP);
    }


    /**
     * 图片压缩
     *
     * @param width
     * @param height
     * @param reqWidth
     * @param reqHeight
     * @return
     */
    public static int calculateInSampleSize(int width, int height, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        // Returns 1 when the image already fits the requested box in both dimensions.
        if (height > reqHeight || width > reqWidth) {
            // 计算出实际宽高和目标宽高的比率
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            // Math.round rounds to nearest, so a ratio below 1.5 counts as 1 and causes no
            // sampling; 1400 over 1000 rounds to 1.
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // 选择宽和高中最小的比率
            int ratio = heightRatio < widthRatio ? heightRatio : widthRatio;
            // Because the ratio becomes the exponent, the sample size grows faster than the ratio:
            // ratio 6 gives 1 << 3 = 8, and ratio 10 gives 1 << 5 = 32.
            if (ratio > 1) {
                // Ratio is halved, rounding up, then used as a shift of 1. For example ratio 3
                // gives 1 << 2 = 4, and ratio 4 gives 1 << 2 = 4.
                inSampleSize = 1 << (ratio % 2 == 0 ? ratio >> 1 : (ratio >> 1) + 1);
            }
        }
        return inSampleSize;
    }

    /**
     * Finds the largest power of two that keeps both halved sides at or above the request, so the
     * decode is never smaller than reqWidth by reqHeight. For 4000 by 3000 with a request of 1000
     * by 750, halving gives 2000 by 1500 (size 2), then 1000 by 750 (size 4), then stops at 500,
     * returning 4.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth,
                                            int reqHeight) {
        //计算图片的缩放值
        int inSampleSize = 1;
        int height = options.outHeight;
        int width = options.outWidth;
        // width and height are local copies, so options is not changed; the && short-circuits, so
        // height is halved only after width passed.
        while ((width >>= 1) >= reqWidth && (height >>= 1) >= reqHeight) {
            inSampleSize <<= 1;
        }
        return inSampleSize;
    }

    /**
     * 缩放压缩,压缩图片最长边至maxSize
     *
     * @param src
     * @param maxSize
     */
    public static Bitmap compressByScale(Bitmap src, int maxSize) {
        // Empty bitmaps, and images whose longest side is already within maxSize, come back as the
        // same instance.
        if (isEmptyBitmap(src)) return src;
        int newWidth, newHeight;
        if (src.getWidth() > src.getHeight()) {
            if (src.getWidth() <= maxSize) return src;
            newWidth = maxSize;
            // The short side is scaled by the same ratio and truncated: 4000 by 3000 with maxSize
            // 1000 becomes 1000 by 750. A square image takes the else branch.
            newHeight = (int) (src.getHeight() * 1.f / src.getWidth() * maxSize);
        } else {
            if (src.getHeight() <= maxSize) return src;
            newHeight = maxSize;
            newWidth = (int) (src.getWidth() * 1.f / src.getHeight() * maxSize);
        }
        // The false flag tells ImageUtils not to recycle src, so the caller still owns the
        // original.
        return ImageUtils.compressByScale(src, newWidth, newHeight, false);
    }


    /**
     * 拉伸图片
     *
     * @param bitmap
     * @param reqWidth
     * @param reqHeight
     * @return
     */
    public static Bitmap createScaleBitmap(Bitmap bitmap, int reqWidth, int reqHeight) {
        // With filtering off, scaling is nearest-neighbour, and the aspect ratio is not kept.
        Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, reqWidth, reqHeight, false);
        // The input is recycled whenever a different instance comes back, so the caller must drop
        // its reference to it.
        if (bitmap != newBitmap) {
            bitmap.recycle();
        }
        return newBitmap;
    }

    /**
     * @param filePath
     * @param maxSize  图片最大尺寸，最长边的像素值，如果分辨率高于该值，则长边会执行该值，短边按比例换算，</p>
     *                 如果分辨率小于该值，则不进行缩放
     *
     * @return
     */
    public static Bitmap decodeSampledBitmapFromFile(String filePath, int maxSize) {
        // Three steps: a bounds-only pass reads the size, a sampled decode loads the pixels, and a
        // redraw produces a bitmap of the exact target size.
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        // 无法读取图片尺寸
        if (options.outWidth <= 0 || options.outHeight <= 0) return null;
        int maxReqWidth;
        int maxReqHeight;
        // The longer side is capped at maxSize and the other side follows the aspect ratio; images
        // within the limit keep their size. Square images take the else branch.
        if (options.outWidth > options.outHeight) {//按长边处理
            maxReqWidth = options.outWidth <= maxSize ? options.outWidth : maxSize;
            // The cast truncates, so 4000 by 3000 with maxSize 1500 gives a target of 1500 by
            // 1125.
            maxReqHeight = (int) (maxReqWidth * (options.outHeight * 1f / options.outWidth));
        } else {
            maxReqHeight = options.outHeight <= maxSize ? options.outHeight : maxSize;
            maxReqWidth = (int) (maxReqHeight * (options.outWidth * 1f / options.outHeight));
        }
        // For that target, the power-of-two sample is 2, so the decode is about 2000 by 1500,
        // never smaller than the target.
        options.inSampleSize = calculateInSampleSize(options, maxReqWidth, maxReqHeight);
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565; //颜色质量
        Bitmap compressedBitmap = BitmapFactory.decodeFile(filePath, options);//将图片根据参数读取出来
        if (isEmptyBitmap(compressedBitmap)) return null;

        // Continuing the example, both scales come to 0.75, which maps the 2000 by 1500 decode
        // onto the 1500 by 1125 bitmap.
        float scaleY = maxReqHeight * 1.f / compressedBitmap.getHeight();
        float scaleX = maxReqWidth * 1.f / compressedBitmap.getWidth();

        final Bitmap bitmap = Bitmap.createBitmap(maxReqWidth, maxReqHeight, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        Matrix matrix = new Matrix();
        matrix.setScale(scaleX, scaleY);
        canvas.save();
        // Adds anti-aliasing and bitmap filtering so that the matrix downscale is smoothed rather
        // than nearest-neighbour.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        canvas.drawBitmap(compressedBitmap, matrix, null);
        canvas.restore();
        // The intermediate decode is no longer needed once drawn, so its pixel memory is released
        // at once.
        compressedBitmap.recycle();
        return bitmap;
    }

    /**
     * 从Uri获取图片
     *
     * @param uri
     * @param context
     * @param maxReqWidth
     * @param maxReqHeight
     * @return
     */
    public static Bitmap decodeUri(Context context, Uri uri, int maxReqWidth, int maxReqHeight) {
        // Get bitmap size
        BitmapFactory.Options options = new BitmapFactory.Options();
        // First decode with inJustDecodeBounds=true to check dimensions
        options.inJustDecodeBounds = true;
        // The bounds pass only fills outWidth and outHeight. A null Uri, or one that is not a
        // content or file Uri, leaves options untouched.
        readBitmapScale(context, uri, options);

        int scale = 1;
        // Increases scale from 1 until both divided sides are within 1.4 times the request; each
        // inner condition reduces to that single bound. For 4000 by 3000 against 1000 by 1000,
        // scales 1 and 2 fail, and 3 stops the loop because 1333 and 1000 are both at most 1400.
        for (int i = 0; i < Integer.MAX_VALUE; i++) {
            if (options.outWidth / scale <= maxReqWidth
                    || (options.outWidth / scale > maxReqWidth && options.outWidth / scale <= maxReqWidth * 1.4))
                if (options.outHeight / scale <= maxReqHeight
                        || (options.outHeight / scale > maxReqHeight && options.outHeight / scale <= maxReqHeight * 1.4))
                    break;
            scale++;
        }
        // Decode bitmap with inSampleSize set
        options.inSampleSize = scale;
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565; //颜色质量
        Bitmap compressedBitmap = null;
        // Catching Throwable also covers OutOfMemoryError, so a failed decode yields null instead
        // of propagating.
        try {
            compressedBitmap = readBitmapData(context, uri, options);//将图片根据参数读取出来
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return compressedBitmap;
    }

    /**
     * readBitmapScale closes its own stream, so this opens a new one. Only content and file Uris
     * are read; a null Uri, any other scheme, or a failure to open or decode returns null.
     */
    private static Bitmap readBitmapData(Context context, Uri uri, BitmapFactory.Options options) {
        if (uri == null) return null;
        Bitmap bitmap = null;
        InputStream inputStream = null;
        String scheme = uri.getScheme();
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)
                || ContentResolver.SCHEME_FILE.equals(scheme)) {
            try {
                inputStream = context.getContentResolver().openInputStream(uri);
                bitmap = BitmapFactory.decodeStream(inputStream, null, options);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The stream is closed on every path where it was opened, including a failed
                // decode.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return bitmap;
    }

    /**
     * Uses the same scheme filter as readBitmapData. Exceptions are printed and swallowed, so the
     * caller only sees whatever options holds afterwards.
     */
    private static void readBitmapScale(Context context, Uri uri, BitmapFactory.Options options) {
        if (uri == null) return;
        InputStream stream = null;
        String scheme = uri.getScheme();
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)
                || ContentResolver.SCHEME_FILE.equals(scheme)) {
            try {
                stream = context.getContentResolver().openInputStream(uri);
                BitmapFactory.decodeStream(stream, null, options);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * 获取图片作为Bitmap
     *
     * @param resId
     * @param sdkInt
     * @return
     */
    public static Bitmap getBitmap(@DrawableRes int resId, int sdkInt) {
        // The context comes from com.blankj.utilcode.util.Utils.getApp(). A drawable with no intrinsic
        // size makes createBitmap throw.
        Drawable drawable = ContextCompat.getDrawable(com.blankj.utilcode.util.Utils.getApp(), resId);
        Canvas canvas = new Canvas();
        Bitmap bitmap;
        // An sdkInt of 2013 or more selects ARGB_8888, with alpha; anything lower selects RGB_565,
        // which drops transparency.
        if (sdkInt >= 2013) {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                    Bitmap.Config.RGB_565);
        }
        canvas.setBitmap(bitmap);
        // Bounds match the bitmap so the drawable fills it exactly.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 旋转图片
     *
     * @param src            源图片
     * @param degrees        旋转角度
     * @param px             X方向缩放
     * @param py             Y方向缩放
     * @param needRecycleSrc 是否回收源图片
     * @return 旋转后的图片
     */
    public static Bitmap rotate(Bitmap src, final int degrees, float px, float py, boolean needRecycleSrc) {
        // Empty input or zero degrees returns src itself, with no recycling even when
        // needRecycleSrc is true.
        if (isEmptyBitmap(src)) return src;
        if (degrees == 0) return src;
        Matrix matrix = new Matrix();
        // The pre calls prepend, so a point is rotated first, then translated by the bitmap size,
        // then scaled by px and py.
        matrix.preScale(px, py);
        matrix.preTranslate(src.getWidth(), src.getHeight());
        matrix.preRotate(degrees);
        Bitmap ret = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, false);
        // The isRecycled check avoids recycling a bitmap that was already recycled.
        if (needRecycleSrc && !src.isRecycled()) {
            src.recycle();
        }
        return ret;
    }




    /**
     * 根据最大字节限制，将图片压缩
     *
     * @param bitmap
     * @param maxByteSize
     * @return
     */
    public static byte[] getBitmapBytebyMaxByteSize(Bitmap bitmap, long maxByteSize) {
        // Returns null for an empty bitmap or a limit of zero or less.
        if (isEmptyBitmap(bitmap) || maxByteSize <= 0) {
            return null;
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Quality 100 is tried first; if its output is within the limit, those bytes are returned.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        int quality = 0;
        if (stream.size() > maxByteSize) {
            stream.reset();
            // If quality 0 is not below the limit, its bytes are returned as they are, and these
            // can exceed maxByteSize.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 0, stream);
            if (stream.size() < maxByteSize) {
                int start = 0;
                int end = 100;
                // Binary search over quality 0 to 100: too large moves end below middle, small
                // enough moves start above it, and an exact match stops at once. Example, if
                // qualities up to 40 fit: the middles are 50, 24, 37, 43, 40, 41, leaving start
                // 41, end 40, quality 41.
                while (start < end) {
                    int middle = (start + end) / 2;
                    stream.reset();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, middle, stream);

                    long curSize = stream.size();
                    if (curSize == maxByteSize) {
                        quality = middle;
                        break;
                    } else if (curSize > maxByteSize) {
                        end = middle - 1;
                    } else {
                        start = middle + 1;
                    }
                    quality = middle;
                }

                // end equals quality - 1 when the last step was too large, so the stream is
                // recompressed at start and, if still too large, at start - 1; in the example 41
                // fails and 40 is used. Otherwise the stream keeps the last fitting output.
                if (end == quality - 1) {
                    stream.reset();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, start, stream);
                    if (stream.size() > maxByteSize && --start >= 0) {
                        stream.reset();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, start, stream);
                    }
                }
                Log.e("quality", "============>> quality: " + start);
            }
        }
        return stream.toByteArray();
    }


    /**
     * 根据路径旋转图片正
     *
     * @param imagePath  图片路径
     * @return
     */
    public static Bitmap getRotationAngleZeroBitmap(String imagePath) {
        Bitmap result;
        // Decodes the whole file with no sampling or size limit; a null or empty result is
        // returned unchanged.
        result = BitmapFactory.decodeFile(imagePath);
        if (isEmptyBitmap(result)) {
            return result;
        }

        // The angle from ImageUtils.getRotateDegree is applied by the overload below, which
        // recycles the decoded bitmap if a rotated copy is made.
        int rotateDegree = getRotateDegree(imagePath);
        result = getRotationAngleZeroBitmap(result, rotateDegree);
        return result;
    }

    /**
     * 根据路径获取图片旋转方向
     *
     * @param imagePath
     * @return
     */
    public static int getRotateDegree(String imagePath) {
        return ImageUtils.getRotateDegree(imagePath);
    }

    /**
     * 根据bitmap 拍照的旋转角度 旋转图片
     *
     * @param rotateDegree 拍照旋转角度
     * @param bitmap       原图
     * @return 旋转之后bitmap
     */
    public static Bitmap getRotationAngleZeroBitmap(Bitmap bitmap, int rotateDegree) {
        if (isEmptyBitmap(bitmap)) return bitmap;
        // Rotates about pivot 0, 0; the input is recycled only when ImageUtils returns a different
        // instance.
        Bitmap result = ImageUtils.rotate(bitmap, rotateDegree, 0, 0);
        if (bitmap != result) {
            bitmap.recycle();
        }
        return result;
    }


    public static boolean isEmptyBitmap(Bitmap src) {
        // Only null or a zero width or height counts as empty; whether the bitmap is recycled is
        // not checked.
        return src == null || src.getWidth() == 0 || src.getHeight() == 0;
    }


    /**
     * 根据Base64编码内容来解码成Bitmap对象
     *
     * @param base64Data
     * @return
     */
    public static Bitmap getBitmapByBase64Decode(String base64Data) {
        Bitmap bitmap = null;
        // Null or empty text returns null without decoding, and bytes that cannot be decoded also
        // give null.
        if (!TextUtils.isEmpty(base64Data)) {
            // Decoding is done by EncodeUtils.base64Decode; this is a different path from the Base64 decoding in
            // base64ToBitmap.
            byte[] bytes = EncodeUtils.base64Decode(base64Data);
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
        return bitmap;
    }

}
