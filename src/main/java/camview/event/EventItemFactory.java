/*
 * Turns a cached AI search result into UI rows. Each method walks one list from
 * cachedObjInfo.getData() in order and looks up the channel name through rsDevice. It converts
 * each seconds timestamp to a local time string and builds one row per entry. Face entries can
 * become EventDetailItem rows with a similarity percentage or AiEventData rows, while object
 * entries become AiEventData rows only.
 */
package camview.event;

import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.playback.DateInfo;
import com.dallatia.camviewplus.utils.TimeUtils;
import com.dallatia.network.dallatia.bean.ai.ApiSnapedFaceInfoBean;
import com.dallatia.network.dallatia.bean.ai.ApiSnapedObjInfoBean;

import java.util.ArrayList;
import java.util.List;

public class EventItemFactory {
    /**
     * The output has the same order and size as getSnapedFaceInfo(). A null list there throws when
     * size() is called.
     */
    public static List<EventDetailItem> generateFaceEventDetailItemList(eventresult.CachedObjInfo cachedObjInfo, RSDevice rsDevice) {
        List<EventDetailItem> eventDetailItemList = new ArrayList<>();
        List<ApiSnapedFaceInfoBean> snapFaceEventInfos = cachedObjInfo.getData().getSnapedFaceInfo();
        String channelName = "";
        for( int i=0; i<snapFaceEventInfos.size(); i++ ) {
            ApiSnapedFaceInfoBean apiSnapedFaceInfoBean = snapFaceEventInfos.get(i);
            // The name is reset for each entry, so a name found for an earlier entry never carries
            // over. It stays empty when rsDevice is null or has no channel with this number.
            channelName = "";
            if( rsDevice!=null ) {
                RSChannel rsChannel = rsDevice.getChannelByNo(apiSnapedFaceInfoBean.getChn());
                if( rsChannel!=null ) {
                    channelName = rsChannel.getModel().getChannelName();
                }
            }
            // Converts seconds to milliseconds. 1000L keeps the multiply in long: 1,700,000,000 s
            // gives 1,700,000,000,000 ms, which is beyond int range.
            String startTime = TimeUtils.millis2String(apiSnapedFaceInfoBean.getStartTime() * 1000L + TimeUtils.getTimezoneOffset());
            String similarity = "--";
            if( apiSnapedFaceInfoBean.getSimilarity()!=null ) {
                // %.0f rounds to a whole number, so a similarity of 87.6 shows as "88%". A null
                // similarity keeps "--".
                similarity = String.format("%.0f", apiSnapedFaceInfoBean.getSimilarity()) + "%";
            }
            eventDetailItemList.add( new EventDetailItem(apiSnapedFaceInfoBean.getFaceImage(), channelName, startTime, similarity) );
        }
        return eventDetailItemList;
    }

    public static List<AiEventData> generateFaceEventItemList(eventresult.CachedObjInfo cachedObjInfo, RSDevice rsDevice) {
        List<AiEventData> aiEventItemList = new ArrayList<>();

        List<ApiSnapedFaceInfoBean> snapFaceEventInfos = cachedObjInfo.getData().getSnapedFaceInfo();
        String channelName = "";
        for( int i=0; i<snapFaceEventInfos.size(); i++ ) {
            ApiSnapedFaceInfoBean apiSnapedFaceInfoBean = snapFaceEventInfos.get(i);
            channelName = "";
            if( rsDevice!=null ) {
                RSChannel rsChannel = rsDevice.getChannelByNo(apiSnapedFaceInfoBean.getChn());
                if( rsChannel!=null ) {
                    channelName = rsChannel.getModel().getChannelName();
                }
            }
            // The seconds are turned into epoch milliseconds and TimeUtils.getTimezoneOffset() is
            // added before formatting.
            long localTimeMillis = apiSnapedFaceInfoBean.getStartTime() * 1000L + TimeUtils.getTimezoneOffset();
            String startTime = TimeUtils.millis2String(localTimeMillis);
            // The end time is derived from the formatted start string, not from any end value in
            // the bean.
            String endTime = DateInfo.endTimeStringFromDateTimeString(startTime);
            // Each AiEventData constructor decodes the image and calls LiveData.setValue, so this
            // loop must run on the main thread.
            aiEventItemList.add(new AiEventData(apiSnapedFaceInfoBean.getFaceImage(), channelName, apiSnapedFaceInfoBean.getChn(),startTime,endTime));
        }
        return aiEventItemList;
    }

    /**
     * This follows the same steps as generateFaceEventItemList, but walks getSnapedObjInfo() and
     * takes the picture from getObjectImage().
     */
    public static List<AiEventData> generateObjEventItemList(eventresult.CachedObjInfo cachedObjInfo, RSDevice rsDevice) {
        List<AiEventData> aiEventItemList = new ArrayList<>();

        List<ApiSnapedObjInfoBean> snapedObjInfo = cachedObjInfo.getData().getSnapedObjInfo();
        String channelName = "";
        for( int i=0; i<snapedObjInfo.size(); i++ ) {
            ApiSnapedObjInfoBean apiSnapedObjInfoBean = snapedObjInfo.get(i);
            channelName = "";
            if( rsDevice!=null ) {
                RSChannel rsChannel = rsDevice.getChannelByNo(apiSnapedObjInfoBean.getChn());
                if( rsChannel!=null ) {
                    channelName = rsChannel.getModel().getChannelName();
                }
            }
            long localTimeMillis = apiSnapedObjInfoBean.getStartTime() * 1000L + TimeUtils.getTimezoneOffset();
            String startTime = TimeUtils.millis2String(localTimeMillis);
            String endTime = DateInfo.endTimeStringFromDateTimeString(startTime);
            aiEventItemList.add(new AiEventData(apiSnapedObjInfoBean.getObjectImage(), channelName, apiSnapedObjInfoBean.getChn(),startTime,endTime));
        }
        return aiEventItemList;
    }

}
