/*
 * Parses an image-control response with GsonUtil's Gson, then sets each channel's Daylight and
 * Night gain by hand, since the raw value may be a number or text. For each key in the parsed
 * channel map it reads that key's gain element from the raw channel_info object. It stores the
 * gain through the int setter when it reads as an int, otherwise through the string setter.
 */
package dallatia.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.dallatia.network.dallatia.bean.remotesetting.channel.imagecontrol.ImageControlBean;
import com.dallatia.network.dallatia.util.GsonUtil;
import model.ApiResponse;

import java.lang.reflect.Type;
import java.util.Map;

public class ImageControlBeanDeserializer implements JsonDeserializer<ApiResponse<ImageControlBean>> {

    @Override
    public ApiResponse<ImageControlBean> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        ApiResponse<ImageControlBean> apiResponse = GsonUtil.getGson().fromJson(json, typeOfT);
        // Returns the plain parse when channel_info is absent; the data object itself must be
        // present for this chain to run.
        JsonObject channelInfoObject = json.getAsJsonObject().getAsJsonObject("data").getAsJsonObject("channel_info");
        if (channelInfoObject == null)
            return apiResponse;
        for (Map.Entry<String, ImageControlBean.ChannelInfo> channelInfoEntry : apiResponse.getData().getChannelInfo().entrySet()) {
            final String channelKey = channelInfoEntry.getKey();
            //make sure the gain's type can only belong to one of Integer or String
            ImageControlBean.ChannelInfo.CameraParam dayCameraParam = apiResponse.getData().getChannelInfo().get(channelKey).getDaylight();
            if (dayCameraParam != null) {
                JsonElement gain = channelInfoObject.getAsJsonObject(channelKey).getAsJsonObject("Daylight").get("gain");
                if (gain != null) {
                    // getAsInt also parses numeric text, so "12" and 12 both become int 12, while
                    // "auto" throws and falls through to the string setter.
                    try {
                        dayCameraParam.setGainIntType(gain.getAsInt());
                    } catch (Exception e) {
                        // If the gain is a JSON object, getAsString throws too, and both setters
                        // are skipped for that setting.
                        try {
                            dayCameraParam.setGainStringType(gain.getAsString());
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
            ImageControlBean.ChannelInfo.CameraParam nightCameraParam = apiResponse.getData().getChannelInfo().get(channelKey).getNight();
            if (nightCameraParam != null) {
                JsonElement gain = channelInfoObject.getAsJsonObject(channelKey).getAsJsonObject("Night").get("gain");
                if (gain != null) {
                    try {
                        nightCameraParam.setGainIntType(gain.getAsInt());
                    } catch (Exception e) {
                        try {
                            nightCameraParam.setGainStringType(gain.getAsString());
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        }
        return apiResponse;
    }
}
