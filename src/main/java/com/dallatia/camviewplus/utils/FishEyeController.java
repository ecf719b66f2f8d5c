/*
 * Translates a device's fish-eye mode number into a FishEyeInfo ordinal and passes it to an
 * injected FishEyeApi, and also builds a JSON auto-scan command for it. setFishEyeInterface has to
 * be called first, because both command methods return without doing anything while the field is
 * null.
 */
package com.dallatia.camviewplus.utils;

import com.dallatia.camviewplus.customwidget.fisheye.FishEyeInfo;
import com.dallatia.camviewplus.functions.FishEyeApi;

import org.json.JSONException;
import org.json.JSONObject;

public class FishEyeController {

    /**
     * Package-private and possibly null, and it is read by both command methods on each call.
     */
    FishEyeApi fishEyeInterface;

    public void setFishEyeInterface(FishEyeApi fishEyeInterface) {
        this.fishEyeInterface = fishEyeInterface;
    }

    /**
     * Several device numbers share one target, so 0 and 4 both become FISH_CEILING_VR.ordinal(). A
     * number with no case, such as 19 or -1, falls through the switch and is forwarded unchanged.
     * The result is an enum ordinal, so reordering the FishEyeInfo constants changes the numbers
     * that get sent.
     */
    public void setFishEyeMode(int mode){
        if (fishEyeInterface != null) {
            // map device mode numbers onto FishEyeInfo ordinals
            switch (mode){
                case 0:
                case 4:
                    mode = FishEyeInfo.FISH_CEILING_VR.ordinal();
                    break;
                case 3:
                case 15:
                    mode = FishEyeInfo.FISH_TILT_VR.ordinal();
                    break;
                case 2:
                case 12:
                    mode = FishEyeInfo.FISH_WALL_VR.ordinal();
                    break;
                case 1:
                case 8:
                    mode = FishEyeInfo.FISH_DESKTOP_VR.ordinal();
                    break;
                case 5:
                    mode = FishEyeInfo.FISH_CEILING_CYLIND3D.ordinal();
                    break;
                case 9:
                    mode = FishEyeInfo.FISH_DESKTOP_CYLIND3D.ordinal();
                    break;
                case 6:
                    mode = FishEyeInfo.FISH_CEILING_CYLIND180.ordinal();
                    break;
                case 10:
                    mode = FishEyeInfo.FISH_DESKTOP_CYLIND180.ordinal();
                    break;
                case 11:
                    mode = FishEyeInfo.FISH_DESKTOP_4PTZ.ordinal();
                    break;
                case 7:
                    mode = FishEyeInfo.FISH_CEILING_4PTZ.ordinal();
                    break;
                case 16:
                    mode = FishEyeInfo.FISH_TILT_NORMAL.ordinal();
                    break;
                case 13:
                    mode = FishEyeInfo.FISH_WALL_NORMAL.ordinal();
                    break;
                case 17:
                    mode = FishEyeInfo.FISH_TILT_4PTZ.ordinal();
                    break;
                case 14:
                    mode = FishEyeInfo.FISH_WALL_4PTZ.ordinal();
                    break;
                case 18:
                    mode = FishEyeInfo.FISH_COMB_TYPE_BUTT.ordinal();
                    break;
            }
            // getValue() is called on the returned object and its result is discarded.
            fishEyeInterface.setFishEyeMode(mode).getValue();
        }
    }

    /**
     * JSONException is declared because JSONObject.put can throw it.
     */
    public void fishEyePtzControl(boolean orientation) throws JSONException {
        // orientation  == true start else stop

        if (fishEyeInterface == null)
            return;
        // For orientation true this builds {"operation":"auto scan","speed":20,"flag":"start"},
        // and the speed is always 20.
        JSONObject Object = new JSONObject();
        Object.put("operation","auto scan");
        Object.put("speed",20);
        Object.put("flag",orientation ? "start":"stop");
        // The command crosses the API boundary as a serialized string, not as a JSONObject.
        fishEyeInterface.fisheyePtzControl(Object.toString()).getValue();
    }

}
