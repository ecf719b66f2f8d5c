/*
 * Carries one face-match row for a detail list. The constructor sets its image string, channel
 * name, start time and similarity text once, as LiveData that views can bind to.
 */
package camview.event;

import androidx.lifecycle.MutableLiveData;

public class EventDetailItem {
    public final MutableLiveData<String> image = new MutableLiveData<>();
    public final MutableLiveData<String> channelName = new MutableLiveData<>();
    public final MutableLiveData<String> startTime = new MutableLiveData<>();
    public final MutableLiveData<String> similarity = new MutableLiveData<>();


    public EventDetailItem(String i, String c_name, String s_time, String similar) {
        // The image stays a string as given; no Bitmap is decoded here.
        image.setValue(i);
        channelName.setValue(c_name);
        startTime.setValue(s_time);
        similarity.setValue(similar);
    }

}
