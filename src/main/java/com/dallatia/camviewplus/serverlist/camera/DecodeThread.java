/*
 * Runs a looper on its own thread whose handler turns preview frames into decode results. The
 * constructor fixes the decode hints; run builds the handler on the new thread and then opens the
 * latch, so getHandler blocks until that has happened. For each frame, the handler turns it if the
 * screen is portrait, crops it through the activity's CameraManager and decodes it with one reused
 * MultiFormatReader. It then posts the outcome to the activity's handler.
 */
package com.dallatia.camviewplus.serverlist.camera;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.HybridBinarizer;
import com.dallatia.camviewplus.R;

import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * The thread that decodes preview frames, so the main thread stays free. Its handler takes
 * R.id.decode (a frame) and R.id.quit, and answers the activity's handler with
 * R.id.decode_succeeded or R.id.decode_failed.
 */
final class DecodeThread extends Thread {

    private final CaptureActivity activity;
    private final Map<DecodeHintType, Object> hints;
    /**
     * Holds a single count that run releases once the handler field is set; getHandler waits on
     * it, so it only returns after start has been called and the looper is being prepared.
     */
    private final CountDownLatch handlerInitLatch = new CountDownLatch(1);
    private Handler handler;

    DecodeThread(CaptureActivity activity, Collection<BarcodeFormat> decodeFormats, String characterSet,
                 ResultPointCallback resultPointCallback) {
        this.activity = activity;
        // The map is filled here and handed to the reader on the decode thread; nothing changes it
        // afterwards.
        hints = new EnumMap<>(DecodeHintType.class);
        // With no formats asked for, the codes the app deals in are looked for: QR first.
        if (decodeFormats == null || decodeFormats.isEmpty()) {
            decodeFormats = EnumSet.of(BarcodeFormat.QR_CODE, BarcodeFormat.DATA_MATRIX,
                    BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.EAN_13);
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, resultPointCallback);
    }

    /**
     * Waits until the thread has built its handler.
     */
    Handler getHandler() {
        try {
            handlerInitLatch.await();
        } catch (InterruptedException ie) {
            // continue
        }
        return handler;
    }

    @Override
    public void run() {
        // The looper must exist before the handler is built, because a handler takes the looper of
        // the thread it is created on.
        Looper.prepare();
        handler = new DecodeHandler(activity, hints);
        // Counting down only after the assignment means any caller released from the latch sees
        // the handler already set.
        handlerInitLatch.countDown();
        Looper.loop();
    }

    private static final class DecodeHandler extends Handler {

        private final CaptureActivity activity;
        private final MultiFormatReader multiFormatReader;
        /**
         * Once quit has been handled this stays false, so frames still queued behind the quit
         * message are ignored.
         */
        private boolean running = true;

        DecodeHandler(CaptureActivity activity, Map<DecodeHintType, Object> hints) {
            this.activity = activity;
            multiFormatReader = new MultiFormatReader();
            multiFormatReader.setHints(hints);
        }

        @Override
        public void handleMessage(Message message) {
            if (!running) {
                return;
            }
            if (message.what == R.id.decode) {
                decode((byte[]) message.obj, message.arg1, message.arg2);
            } else if (message.what == R.id.quit) {
                running = false;
                Looper myLooper = Looper.myLooper();
                if (myLooper != null) {
                    myLooper.quit();
                }
            }
        }

        /**
         * Decodes the framing rectangle of one preview frame. On a portrait screen the frame is
         * turned a quarter first, as the camera delivers it in landscape.
         */
        private void decode(byte[] data, int width, int height) {
            CameraManager cameraManager = activity.getCameraManager();
            if (cameraManager != null && cameraManager.isPortrait()) {
                // Only the first width times height bytes, the luminance plane, are turned; the
                // chroma after them is not copied.
                byte[] rotated = new byte[width * height];
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        // Pixel (x, y) moves to row x, column height-1-y of a frame that is height
                        // wide. With width 4 and height 3, pixel (0, 0) at index 0 lands at index
                        // 0*3+3-0-1 = 2, the top right corner: a clockwise quarter turn.
                        rotated[x * height + height - y - 1] = data[x + y * width];
                    }
                }
                data = rotated;
                // The sizes are swapped so the crop in buildLuminanceSource is measured against
                // the turned frame.
                int tmp = width;
                width = height;
                height = tmp;
            }
            Result rawResult = null;
            PlanarYUVLuminanceSource source = cameraManager == null ? null
                    : cameraManager.buildLuminanceSource(data, width, height);
            if (source != null) {
                BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
                try {
                    rawResult = multiFormatReader.decodeWithState(bitmap);
                } catch (ReaderException re) {
                    // not found in this frame
                } finally {
                    // The reader is reset after every attempt, found or not, so nothing from this
                    // frame carries into the next.
                    multiFormatReader.reset();
                }
            }

            // When the activity has no handler, the result is dropped and nothing is sent.
            Handler handler = activity.getHandler();
            if (handler == null) {
                return;
            }
            if (rawResult != null) {
                Message message = Message.obtain(handler, R.id.decode_succeeded, rawResult);
                Bundle bundle = new Bundle();
                // The source cannot be null here, because a result is only set when a source was
                // built; the thumbnail shows the cropped region.
                int[] pixels = source.renderThumbnail();
                int thumbnailWidth = source.getThumbnailWidth();
                int thumbnailHeight = source.getThumbnailHeight();
                Bitmap thumbnail = Bitmap.createBitmap(pixels, 0, thumbnailWidth, thumbnailWidth,
                        thumbnailHeight, Bitmap.Config.ARGB_8888);
                bundle.putParcelable("barcode_bitmap", thumbnail);
                message.setData(bundle);
                message.sendToTarget();
            } else {
                // A frame without a code, or one for which no source could be built, is still
                // answered, so every decode request gets exactly one reply.
                Message.obtain(handler, R.id.decode_failed).sendToTarget();
            }
        }
    }
}
