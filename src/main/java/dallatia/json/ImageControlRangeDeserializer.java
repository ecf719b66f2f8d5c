/*
 * Parses an image-control range response with GsonUtil's Gson, then fills each channel's gain
 * range from the raw JSON. For each key in the parsed items map it finds that channel's items.gain
 * object. By that object's type field it parses it into either the string or the integer gain
 * model and stores the result on the channel's range items.
 */
package dallatia.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.dallatia.network.dallatia.bean.remotesetting.channel.imagecontrol.ImageControlRange;
import com.dallatia.network.dallatia.util.GsonUtil;
import model.ApiResponse;

import java.lang.reflect.Type;
import java.util.Map;

public class ImageControlRangeDeserializer implements JsonDeserializer<ApiResponse<ImageControlRange>> {
    @Override
    public ApiResponse<ImageControlRange> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        ApiResponse<ImageControlRange> resp = GsonUtil.getGson().fromJson(json, typeOfT);
        JsonObject channelInfoObject = json.getAsJsonObject().getAsJsonObject("data").getAsJsonObject("channel_info");
        // Returns the plain parse when channel_info or its items object is missing; channels
        // without a gain object are skipped.
        if (channelInfoObject == null)
            return resp;
        JsonObject itemsObject = channelInfoObject.getAsJsonObject("items");
        if (itemsObject == null)
            return resp;
        for (Map.Entry<String, ImageControlRange.ChannelInfoObj> infoEntry : resp.getData().getChannelInfo().getItems().entrySet()) {
            String channelKey = infoEntry.getKey();
            final JsonObject gainJsonObject = itemsObject.getAsJsonObject(channelKey).getAsJsonObject("items").getAsJsonObject("gain");
            if (gainJsonObject == null)
                continue;
            // Only the exact type "string" picks GainString, while "integer" or any other value
            // picks GainInteger; every gain object must carry a type field.
            if ("string".equals(gainJsonObject.get("type").getAsString())) {
                ImageControlRange.ChannelInfoObj.RangeItems.GainString gainString = GsonUtil.getGson().fromJson(gainJsonObject, ImageControlRange.ChannelInfoObj.RangeItems.GainString.class);
                resp.getData().getChannelInfo().getItems().get(channelKey).getItems().setGainStringType(gainString);
            } else {//int
                ImageControlRange.ChannelInfoObj.RangeItems.GainInteger gainInteger = GsonUtil.getGson().fromJson(gainJsonObject, ImageControlRange.ChannelInfoObj.RangeItems.GainInteger.class);
                resp.getData().getChannelInfo().getItems().get(channelKey).getItems().setGainIntType(gainInteger);
            }
        }
        return resp;
    }
}
