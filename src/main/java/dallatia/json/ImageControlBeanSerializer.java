/*
 * Serializes an image-control request with GsonUtil's Gson, then rewrites each channel's Daylight
 * and Night gain in the produced tree. It walks the source channel map and, for each key, writes
 * the int gain when it is set, else the string gain, into the matching JSON object. As a result
 * the gain is emitted as a number or as text.
 */
package dallatia.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.dallatia.network.dallatia.bean.remotesetting.channel.imagecontrol.ImageControlBean;
import com.dallatia.network.dallatia.util.GsonUtil;
import model.ApiRequest;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

public class ImageControlBeanSerializer implements JsonSerializer<ApiRequest<ImageControlBean>> {
    @Override
    public JsonElement serialize(ApiRequest<ImageControlBean> src, Type typeOfSrc, JsonSerializationContext context) {
        JsonElement obj = GsonUtil.getGson().toJsonTree(src, typeOfSrc);
        // Each key of the source map is looked up under channel_info, so the tree must hold a
        // Daylight or Night object wherever the bean has that setting.
        JsonObject channelInfoObject = obj.getAsJsonObject().getAsJsonObject("data").getAsJsonObject("channel_info");
        final LinkedHashMap<String, ImageControlBean.ChannelInfo> channelInfo = src.getData().getChannelInfo();
        for (Map.Entry<String, ImageControlBean.ChannelInfo> infoEntry : channelInfo.entrySet()) {
            //make sure the gain's type can only belong to one of Integer or String
            ImageControlBean.ChannelInfo.CameraParam day = channelInfo.get(infoEntry.getKey()).getDaylight();
            if (day != null) {
                JsonObject dayObject = channelInfoObject.getAsJsonObject(infoEntry.getKey()).getAsJsonObject("Daylight");
                // The int value wins when both are set: gainInt 8 with gainString "auto" writes
                // "gain": 8, and with neither set the tree's gain is left as is.
                if (day.getGainIntType() != null) {
                    dayObject.addProperty("gain", day.getGainIntType());
                } else if (day.getGainStringType() != null) {
                    dayObject.addProperty("gain", day.getGainStringType());
                }
            }
            ImageControlBean.ChannelInfo.CameraParam night = channelInfo.get(infoEntry.getKey()).getNight();
            if (night != null) {
                JsonObject nightObject = channelInfoObject.getAsJsonObject(infoEntry.getKey()).getAsJsonObject("Night");
                if (night.getGainIntType() != null) {
                    nightObject.addProperty("gain", night.getGainIntType());
                } else if (night.getGainStringType() != null) {
                    nightObject.addProperty("gain", night.getGainStringType());
                }
            }
        }
        return obj;
    }
}
