/*
 * Runs the barcode scan loop on the main thread, between the camera, a decode thread and the
 * capture activity. The constructor starts the decode thread and the preview, then asks for the
 * first frame. Decode results come back as messages: a success passes the result to the activity,
 * and a failure asks for another frame at once. HandlerState controls when new frames may be
 * requested. quitSynchronously stops the camera and the decode thread and drops any results still
 * queued.
 */
package com.dallatia.camviewplus.serverlist.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.dallatia.camviewplus.R;

import java.util.Collection;

public final class CaptureActivityHandler extends Handler {

    private static final String TAG = "CaptureActivityHandler";

    private final CaptureActivity activity;
    private final DecodeThread decodeThread;
    private final CameraManager cameraManager;
    /**
     * PREVIEW means a frame request is outstanding, SUCCESS means a decode finished, and DONE
     * means the handler has quit.
     */
    private HandlerState state;

    public enum HandlerState {
        PREVIEW, SUCCESS, DONE
    }

    CaptureActivityHandler(CaptureActivity activity, Collection<BarcodeFormat> decodeFormats, String characterSet, CameraManager cameraManager) {
        // Bound to the main looper, so handleMessage always runs on the UI thread, whichever
        // thread sends the message.
        super(Looper.getMainLooper( ));
        this.activity = activity;
        decodeThread = new DecodeThread(activity, decodeFormats, characterSet, new ViewfinderResultPointCallback(activity.getViewfinderView( )));
        decodeThread.start( );
        // Starting in SUCCESS lets the restartPreviewAndDecode call below pass its state check and
        // ask for the first frame.
        state = HandlerState.SUCCESS;

        // Start ourselves capturing previews and decoding.
        this.cameraManager = cameraManager;
        cameraManager.startPreview( );
        restartPreviewAndDecode( );
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            // After a success, a restart message resumes scanning, because the state is SUCCESS
            // again.
            case R.id.restart_preview:
                restartPreviewAndDecode( );
                break;
            case R.id.decode_succeeded:
                state = HandlerState.SUCCESS;
                Bundle bundle = message.getData( );
                // A missing bundle gives a null bitmap, and the activity must accept that.
                Bitmap barcode = bundle == null ? null : (Bitmap) bundle.getParcelable("barcode_bitmap");
                activity.handleDecode((Result) message.obj, barcode);
                break;
            case R.id.decode_failed:
                // We're decoding as fast as possible, so when one decode fails, start another.
                state = HandlerState.PREVIEW;
                cameraManager.requestPreviewFrame(decodeThread.getHandler( ), R.id.decode);
                break;
            // Sends the Intent in message.obj back to the caller as the result and closes the
            // activity.
            case R.id.return_scan_result:
                activity.setResult(Activity.RESULT_OK, (Intent) message.obj);
                activity.finish( );
                break;
        }
    }

    /**
     * Call this when the scanning screen goes away. The DONE state makes later restart messages do
     * nothing.
     */
    public void quitSynchronously() {
        state = HandlerState.DONE;
        cameraManager.stopPreview( );
        // Tells the decode thread to quit through its own handler, so the request is queued after
        // any frame it already holds.
        Message quit = Message.obtain(decodeThread.getHandler( ), R.id.quit);
        quit.sendToTarget( );
        try {
            // Wait at most half a second
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            // continue
        }

        // Be absolutely sure we don't send any queued up messages
        removeMessages(R.id.decode_succeeded);
        // Messages that the decode thread sent before stopping could still arrive after the join
        // and reach the activity.
        removeMessages(R.id.decode_failed);
    }

    /**
     * Requests a frame only from SUCCESS, so a second frame request is never sent while one is
     * outstanding, and never after DONE.
     */
    private void restartPreviewAndDecode() {
        if (state == HandlerState.SUCCESS) {
            state = HandlerState.PREVIEW;
            cameraManager.requestPreviewFrame(decodeThread.getHandler( ), R.id.decode);
            activity.drawViewfinder( );
        }
    }

    /**
     * Lets the activity change the state from outside, which affects whether the next restart
     * message asks for a frame.
     */
    public void setState(HandlerState state) {
        this.state = state;
    }
}
