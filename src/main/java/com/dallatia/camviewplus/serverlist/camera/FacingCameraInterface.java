/*
 * Opens a hardware camera chosen by which way it faces, reading each camera index's info through
 * the Gingerbread Camera API. The no-argument open() takes the first back-facing camera. open(int)
 * treats its argument as a facing constant and opens the matching camera if one exists. Both fall
 * back to index 0 when no camera matches. Both log a warning and return null when the device
 * reports zero cameras.
 */
package com.dallatia.camviewplus.serverlist.camera;

import android.annotation.TargetApi;
import android.hardware.Camera;

import com.dallatia.camviewplus.utils.LogUtils;

/**
 * Implementation of {@link CameraInterface} which uses Facing-related APIs, available only in Gingerbread+
 *
 */
@TargetApi(9)
public final class FacingCameraInterface implements CameraInterface {

    private static final String logTag = "l";

    @Override
    public Camera open() {
        int numberOfCameras = Camera.getNumberOfCameras();
        if (numberOfCameras == 0) {
            LogUtils.w(logTag, "No cameras!");
            return null;
        }

        // The loop stops at the first back-facing index. If it finds none, index ends equal to
        // numberOfCameras, and the check below uses that to choose the fallback. For example,
        // facings [front, back] give index 1.
        int index = 0;
        while (index < numberOfCameras) {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(index, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                break;
            }
            index++;
        }

        Camera camera;
        if (index < numberOfCameras) {
            camera = Camera.open(index);
        } else {
            camera = Camera.open(0); // Default to "0" if no camera is facing back
        }
        return camera;
    }

    @Override
    public Camera open(int preferredCameraType) {
    	int numberOfCameras = Camera.getNumberOfCameras();
    	if (numberOfCameras == 0) {
    		LogUtils.w(logTag, "No cameras!");
    		return null;
    	}
    	
    	// -1 means no camera with that facing was seen. The loop never breaks, so the last
    	// matching index wins: facings [back, front, back] give back 2 and front 1.
    	int frontCameraInfo = -1;
    	int backCameraInfo = -1;
    	for (int i = 0; i < numberOfCameras ; ++i) {
    		Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
    		Camera.getCameraInfo(i, cameraInfo);
    		if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
    			frontCameraInfo = i;
    		}
    		else if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
    			backCameraInfo = i;
    		}
    	}
    	
    	Camera camera;
    	// The argument is compared against the facing constants, not used as a camera index. A
    	// requested facing with no matching camera, or any other value, falls through to index 0.
    	if ((preferredCameraType == Camera.CameraInfo.CAMERA_FACING_FRONT) && (frontCameraInfo != -1)) {
    		camera = Camera.open(frontCameraInfo);
    	}
    	else if ((preferredCameraType == Camera.CameraInfo.CAMERA_FACING_BACK) && (backCameraInfo != -1)) {
    		camera = Camera.open(backCameraInfo);
    	}
    	else {
    		camera = Camera.open(0); // Default to "0" if no camera with the preferred facing exists
    	}
    	
    	return camera;
    }
}
