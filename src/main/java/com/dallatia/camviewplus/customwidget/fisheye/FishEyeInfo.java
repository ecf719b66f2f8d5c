package com.dallatia.camviewplus.customwidget.fisheye;

/**
 * The fish-eye views the player draws, by mounting (ceiling, desktop, wall, tilt) and layout; the
 * ordinal is the mode the player takes, in the order of the device's own mode numbers 4 to 18
 * (see FishEyeController.setFishEyeMode). FISH_COMB_TYPE_BUTT closes the list.
 */
public enum FishEyeInfo {
    FISH_CEILING_VR,
    FISH_CEILING_CYLIND3D,
    FISH_CEILING_CYLIND180,
    FISH_CEILING_4PTZ,
    FISH_DESKTOP_VR,
    FISH_DESKTOP_CYLIND3D,
    FISH_DESKTOP_CYLIND180,
    FISH_DESKTOP_4PTZ,
    FISH_WALL_VR,
    FISH_WALL_NORMAL,
    FISH_WALL_4PTZ,
    FISH_TILT_VR,
    FISH_TILT_NORMAL,
    FISH_TILT_4PTZ,
    FISH_COMB_TYPE_BUTT
}
