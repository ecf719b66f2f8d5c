package com.dallatia.camviewplus.utils;

/**
 * The height of the video area in portrait for the screen's width and the local setting
 * "configVideoAspectRatio" (0: 4:3, 1 (the default) and the rest: 16:9).
 */
public class AspectRatioUtils {

    private AspectRatioUtils() {
    }

    public static int getAspectRatio(int aspectRatio, int width) {
        if (aspectRatio == 0) {
            return width * 3 / 4;
        }
        return width * 9 / 16;
    }
}
