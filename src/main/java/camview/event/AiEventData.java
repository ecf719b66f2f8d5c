/*
 * Holds one AI snapshot event for display. The constructor decodes a base64 image string into a
 * Bitmap and publishes it, with the channel name and start time, through LiveData that observers
 * watch. The channel number and the start and end times are kept in plain fields read by the
 * getters. setValue runs in the constructor, so instances must be built on the main thread.
 */
package camview.event;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.EncodeUtils;

public class AiEventData {
    public final MutableLiveData<Bitmap> observeBitmap = new MutableLiveData<>();
    public final MutableLiveData<String> observeChannel = new MutableLiveData<>();
    public final MutableLiveData<String> observeTime = new MutableLiveData<>();
    private int channelNo;
    private String startTime;
    private String endTime;

    public AiEventData(String i, String c_name, int chnNum, String s_time, String e_time) {
        byte[] bits   = EncodeUtils.base64Decode(i);
        // BitmapFactory.decodeByteArray returns null for bytes it cannot decode, so observeBitmap may hold
        // null.
        Bitmap bmpout = BitmapFactory.decodeByteArray(bits, 0, bits.length);
        observeBitmap.setValue(bmpout);
        observeChannel.setValue(c_name);
        // Only the start time is published for observers; the end time is reachable only through
        // getEndTime().
        observeTime.setValue(s_time);

        channelNo = chnNum;
        startTime = s_time;
        endTime = e_time;
    }

    public int getChannelNo(){
        return channelNo;
    }

    public String getEndTime(){
        return endTime;
    }

    public String getStartTime(){
        return startTime;
    }
}
