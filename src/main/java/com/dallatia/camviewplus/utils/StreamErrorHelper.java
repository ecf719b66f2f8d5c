/*
 * Maps error strings reported for a stream to localized messages from the app's string resources.
 * Each key must match exactly, including case. equals is called on the literals, so a null err
 * falls through to the empty result without an exception.
 */
package com.dallatia.camviewplus.utils;

import android.content.Context;

import com.dallatia.camviewplus.R;

public class StreamErrorHelper {

    /**
     * Unknown strings and the "preview active failed" and "unknown error" cases all return an
     * empty string, so an empty result means there is no message to show.
     */
    public static String checkStreamError(String err,Context context) {
        if("device playback".equals(err)){
            return context.getResources().getString(R.string.PLAYBACK_SEARCH_RECORD_MSG_PLAYBACKING);
        }else if("hdd format".equals(err)){
            return context.getResources().getString(R.string.PLAYBACK_SEARCH_RECORD_MSG_HDD_FORMATING);
        }else if("not enough bandwidth".equals(err)){
            return context.getResources().getString(R.string.PLAYBACK_SEARCH_RECORD_MSG_BANDWIDTH_NOT_ENOUGH);
        }else if("no authority".equals(err)){
            return context.getResources().getString(R.string.PLAYBACK_SEARCH_RECORD_MSG_NO_AUTHORITY);
        }else if("modify hdd".equals(err)){
            return context.getResources().getString(R.string.PLAYBACK_SEARCH_RECORD_MSG_HDD_MODIFYING);
        }else if("preview active failed".equals(err)){
//            no message for this error
        }else if("record no data".equals(err)){
            return context.getResources().getString(R.string.PLAYBACK_SEARCH_RECORD_MSG_RECORD_NO_DATA);
        }else if("record I frame end".equals(err)){
            return context.getResources().getString(R.string.PLAYBACK_SEARCH_RECORD_MSG_RECORD_IFRAME_END);
        }else if("unknown error".equals(err)){
//            no message for this error
        }else if("max preivew number".equals(err)){
            return context.getResources().getString(R.string.PLAYBACK_SEARCH_RECORD_MSG_MAX_PREVIEW_NUMBER);
        }
        
        return "";
    }
}
