package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads an AI_getSnapedObjects(ById) reply.
 * The recorder names the fields of each item in the SDK's style (UUId, Chn, StartTime ...) and
 * sends UUId as a number or, on newer recorders, as a string; the item beans use the JSON API's
 * names (uuid / s_uuid ...). Each item is renamed before it is read, a string UUId going to s_uuid.
 */
public class AIGetSnapedObjectsCallbackDeserializer implements JsonDeserializer<AIGetSnapedObjectsCallback> {

    private static final Map<String, String> KEYS = new HashMap<>();

    static {
        KEYS.put("Chn", "chn");
        KEYS.put("StartTime", "start_time");
        KEYS.put("ObjectImage", "object_image");
        KEYS.put("Background", "background");
    }

    private final Gson gson = new Gson();

    @Override
    public AIGetSnapedObjectsCallback deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json == null || !json.isJsonObject()) {
            return null;
        }
        JsonObject root = json.getAsJsonObject().deepCopy();
        JsonElement data = root.get("data");
        if (data != null && data.isJsonObject()) {
            JsonElement items = data.getAsJsonObject().get("SnapedObjInfo");
            if (items != null && items.isJsonArray()) {
                JsonArray renamed = new JsonArray();
                for (JsonElement item : items.getAsJsonArray()) {
                    renamed.add(item.isJsonObject() ? rename(item.getAsJsonObject()) : item);
                }
                data.getAsJsonObject().add("SnapedObjInfo", renamed);
            }
        }
        return gson.fromJson(root, AIGetSnapedObjectsCallback.class);
    }

    private static JsonObject rename(JsonObject item) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : item.entrySet()) {
            String key = entry.getKey();
            JsonElement value = entry.getValue();
            if ("UUId".equals(key)) {
                boolean isString = value.isJsonPrimitive() && ((JsonPrimitive) value).isString();
                out.add(isString ? "s_uuid" : "uuid", value);
            } else if (KEYS.containsKey(key)) {
                out.add(KEYS.get(key), value);
            } else {
                out.add(key, value);
            }
        }
        return out;
    }
}
