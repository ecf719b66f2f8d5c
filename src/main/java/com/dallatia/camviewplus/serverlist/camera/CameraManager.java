package com.dallatia.camviewplus.serverlist.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.SurfaceHolder;

import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.IOException;
import java.util.List;

/**
 * Owns the camera of the scan screen: opens it, sizes its preview to the screen, turns it with
 * the screen (CaptureActivity.mRotation), hands preview frames to the decode thread and tells
 * the viewfinder where the framing rectangle lies on screen and in the preview.
 */
public final class CameraManager {

    private static final String TAG = CameraManager.class.getSimpleName();

    private static final int MIN_FRAME_SIZE = 240;
    private static final int MAX_FRAME_SIZE = 900;

    private final Context context;
    private final PreviewCallback previewCallback = new PreviewCallback();
    private Camera camera;
    private Point screenResolution;
    private Point cameraResolution;
    private Rect framingRect;
    private Rect framingRectInPreview;
    private boolean previewing;

    public CameraManager(Context context) {
        this.context = context;
    }

    /**
     * Opens the camera with the given facing (Camera.CameraInfo.CAMERA_FACING_*) and shows its
     * preview on the holder's surface.
     */
    public synchronized void openDriver(SurfaceHolder holder, int cameraFacing) throws IOException {
        Camera theCamera = camera;
        if (theCamera == null) {
            theCamera = new CameraInterfaceFactory().build().open(cameraFacing);
            if (theCamera == null) {
                throw new IOException("No camera can be opened");
            }
            camera = theCamera;
        }
        theCamera.setPreviewDisplay(holder);
        initCamera();
    }

    /**
     * Sizes the preview to the current screen and turns it with the screen. Called again when the
     * screen configuration changes.
     */
    public synchronized void initCamera() {
        framingRect = null;
        framingRectInPreview = null;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenResolution = new Point(metrics.widthPixels, metrics.heightPixels);
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        cameraResolution = findBestPreviewSize(parameters, screenResolution);
        parameters.setPreviewSize(cameraResolution.x, cameraResolution.y);
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        try {
            camera.setParameters(parameters);
        } catch (RuntimeException e) {
            Log.w(TAG, "Camera rejected parameters", e);
        }
        setCameraOrientation();
    }

    /**
     * Picks the supported preview size whose aspect ratio is nearest to the screen's, the larger
     * the better; the preview is landscape, so a portrait screen is compared turned.
     */
    private static Point findBestPreviewSize(Camera.Parameters parameters, Point screen) {
        int screenLong = Math.max(screen.x, screen.y);
        int screenShort = Math.min(screen.x, screen.y);
        Camera.Size defaultSize = parameters.getPreviewSize();
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes == null || sizes.isEmpty()) {
            return defaultSize != null ? new Point(defaultSize.width, defaultSize.height) : new Point(screenLong, screenShort);
        }
        double screenRatio = (double) screenLong / screenShort;
        Camera.Size best = null;
        double bestDiff = Double.MAX_VALUE;
        for (Camera.Size size : sizes) {
            int longSide = Math.max(size.width, size.height);
            int shortSide = Math.min(size.width, size.height);
            if (shortSide == 0) {
                continue;
            }
            double diff = Math.abs((double) longSide / shortSide - screenRatio);
            if (best == null || diff < bestDiff - 0.01
                    || (Math.abs(diff - bestDiff) <= 0.01 && size.width * size.height > best.width * best.height)) {
                best = size;
                bestDiff = diff;
            }
        }
        return new Point(best.width, best.height);
    }

    /**
     * Turns the preview with the screen: 0 portrait, 1 reverse portrait, 2 reverse landscape,
     * 3 landscape (CaptureActivity.mRotation).
     */
    public synchronized void setCameraOrientation() {
        if (camera == null) {
            return;
        }
        int degrees;
        switch (CaptureActivity.mRotation) {
            case 1:
                degrees = 270;
                break;
            case 2:
                degrees = 180;
                break;
            case 3:
                degrees = 0;
                break;
            default:
                degrees = 90;
                break;
        }
        try {
            camera.setDisplayOrientation(degrees);
        } catch (RuntimeException e) {
            Log.w(TAG, "Can't turn the preview", e);
        }
        framingRectInPreview = null;
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            camera.release();
            camera = null;
            framingRect = null;
            framingRectInPreview = null;
        }
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            camera.stopPreview();
            previewCallback.setHandler(null, 0);
            previewing = false;
        }
    }

    public synchronized void setTorch(boolean newSetting) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> flashModes = parameters.getSupportedFlashModes();
        String mode = newSetting ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        if (flashModes != null && flashModes.contains(mode)) {
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }

    /**
     * Asks for one preview frame; it reaches the handler as the given message, with the frame in
     * obj and its width and height in arg1 and arg2.
     */
    public synchronized void requestPreviewFrame(Handler handler, int message) {
        if (camera != null && previewing) {
            previewCallback.setHandler(handler, message);
            camera.setOneShotPreviewCallback(previewCallback);
        }
    }

    /**
     * The square on screen that the user should hold the code in, centred.
     */
    public synchronized Rect getFramingRect() {
        if (framingRect == null) {
            if (screenResolution == null) {
                return null;
            }
            int size = Math.min(screenResolution.x, screenResolution.y) * 5 / 8;
            size = Math.max(MIN_FRAME_SIZE, Math.min(MAX_FRAME_SIZE, size));
            int leftOffset = (screenResolution.x - size) / 2;
            int topOffset = (screenResolution.y - size) / 2;
            framingRect = new Rect(leftOffset, topOffset, leftOffset + size, topOffset + size);
        }
        return framingRect;
    }

    /**
     * The framing rectangle in the coordinates of the (turned, if portrait) preview frame.
     */
    public synchronized Rect getFramingRectInPreview() {
        if (framingRectInPreview == null) {
            Rect frame = getFramingRect();
            if (frame == null || cameraResolution == null) {
                return frame == null ? null : new Rect(frame);
            }
            boolean portrait = screenResolution.x < screenResolution.y;
            int previewWidth = portrait ? cameraResolution.y : cameraResolution.x;
            int previewHeight = portrait ? cameraResolution.x : cameraResolution.y;
            Rect rect = new Rect(frame);
            rect.left = rect.left * previewWidth / screenResolution.x;
            rect.right = rect.right * previewWidth / screenResolution.x;
            rect.top = rect.top * previewHeight / screenResolution.y;
            rect.bottom = rect.bottom * previewHeight / screenResolution.y;
            framingRectInPreview = rect;
        }
        return framingRectInPreview;
    }

    /**
     * Cuts the framing rectangle out of a preview frame (YUV, luminance first) that has the given
     * width and height.
     */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        Rect rect = getFramingRectInPreview();
        if (rect == null) {
            return null;
        }
        Rect crop = new Rect(Math.max(0, rect.left), Math.max(0, rect.top),
                Math.min(width, rect.right), Math.min(height, rect.bottom));
        if (crop.width() <= 0 || crop.height() <= 0) {
            crop = new Rect(0, 0, width, height);
        }
        return new PlanarYUVLuminanceSource(data, width, height, crop.left, crop.top,
                crop.width(), crop.height(), false);
    }

    /**
     * Whether preview frames must be turned a quarter to match the screen (portrait screens).
     */
    synchronized boolean isPortrait() {
        return screenResolution != null && screenResolution.x < screenResolution.y;
    }

    private static final class PreviewCallback implements Camera.PreviewCallback {
        private Handler previewHandler;
        private int previewMessage;

        void setHandler(Handler previewHandler, int previewMessage) {
            this.previewHandler = previewHandler;
            this.previewMessage = previewMessage;
        }

        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            Handler thePreviewHandler = previewHandler;
            if (thePreviewHandler == null || data == null) {
                return;
            }
            Camera.Size size = camera.getParameters().getPreviewSize();
            Message message = thePreviewHandler.obtainMessage(previewMessage, size.width, size.height, data);
            message.sendToTarget();
            previewHandler = null;
        }
    }
}
