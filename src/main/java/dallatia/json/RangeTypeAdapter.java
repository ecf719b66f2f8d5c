/*
 * Parses a stream range response with GsonUtil's Gson, then, for each channel key, picks the model
 * for the first streaminfo item's bitrate_default. It walks the raw JSON path items, key, items,
 * streaminfo, items[0], bitrate_default and reads the type of the first entry two items levels
 * below. It stores the parsed object through setBitrateDefaultWithMode or setBitrateDefault on
 * element 0 of that channel's streaminfo items.
 */
package dallatia.json;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.dallatia.network.dallatia.bean.remotesetting.record.encode.BitrateDefault;
import com.dallatia.network.dallatia.bean.remotesetting.record.encode.BitrateDefaultWithMode;
import com.dallatia.network.dallatia.bean.remotesetting.record.encode.StreamRangeBean;
import com.dallatia.network.dallatia.util.GsonUtil;
import model.ApiResponse;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.Set;

public class RangeTypeAdapter implements JsonDeserializer<ApiResponse<StreamRangeBean>> {

    @Override
    public ApiResponse<StreamRangeBean> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        ApiResponse<StreamRangeBean> resp = GsonUtil.getGson().fromJson(json, typeOfT);
        JsonObject channelInfo = json.getAsJsonObject().getAsJsonObject("data").getAsJsonObject("channel_info");
        JsonObject obj = channelInfo == null ? null : channelInfo.getAsJsonObject("items");
        if (obj == null)
            return resp;
        for (Map.Entry<String, StreamRangeBean.ChannelInfoBean.ChannelItemsBean> itemsEntry : resp.getData().getChannelInfo().getItems().entrySet()) {
            final String key = itemsEntry.getKey();
            JsonObject streaminfoObject = obj.getAsJsonObject(key).getAsJsonObject("items").getAsJsonObject("streaminfo");
            if (streaminfoObject == null)
                continue;
            final JsonArray itemsArray = streaminfoObject.getAsJsonArray("items");
            // Only element 0 of the streaminfo items array is inspected and updated, so the array
            // must be non-empty.
            final JsonObject bitrate_default = itemsArray.get(0).getAsJsonObject().getAsJsonObject("bitrate_default");
            // A channel with no bitrate_default, or with an empty items object under it, keeps
            // what the plain parse gave it.
            if (bitrate_default == null)
                continue;
            final Set<Map.Entry<String, JsonElement>> mainEntrySet = bitrate_default.getAsJsonObject("items").entrySet();
            if (!mainEntrySet.iterator().hasNext())
                continue;
            // the type of the first nested item decides which bitrate model applies
            JsonObject mainObject = mainEntrySet.iterator().next().getValue().getAsJsonObject().getAsJsonObject("items");
            Set<Map.Entry<String, JsonElement>> defaultEntrySet = mainObject.entrySet();
            if (defaultEntrySet.iterator().hasNext()) {
                String defaultType = defaultEntrySet.iterator().next().getValue().getAsJsonObject().get("type").getAsString();
                // Example: if that items object holds {"k": {"type": "object"}}, the whole
                // bitrate_default is parsed as BitrateDefaultWithMode, while a type such as
                // "integer" picks BitrateDefault.
                if ("object".equals(defaultType)) {
                    BitrateDefaultWithMode defaultObject = GsonUtil.getGson().fromJson(bitrate_default, BitrateDefaultWithMode.class);
                    resp.getData().getChannelInfo().getItems().get(key).getItems().getStreaminfo().getItems().get(0).setBitrateDefaultWithMode(defaultObject);
                } else {
                    BitrateDefault defaultObject = GsonUtil.getGson().fromJson(bitrate_default, BitrateDefault.class);
                    resp.getData().getChannelInfo().getItems().get(key).getItems().getStreaminfo().getItems().get(0).setBitrateDefault(defaultObject);
                }
            }
        }
        return resp;
    }
}
