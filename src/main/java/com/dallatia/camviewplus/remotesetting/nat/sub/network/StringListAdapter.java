package com.dallatia.camviewplus.remotesetting.nat.sub.network;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a JSON array whose entries may be strings, numbers or booleans as a list of strings (a
 * null entry stays null); writes the list back as an array of strings.
 */
public class StringListAdapter extends TypeAdapter<List<String>> {

    @Override
    public void write(JsonWriter out, List<String> value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        out.beginArray();
        for (String s : value) {
            out.value(s);
        }
        out.endArray();
    }

    @Override
    public List<String> read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        List<String> list = new ArrayList<>();
        in.beginArray();
        while (in.hasNext()) {
            JsonToken token = in.peek();
            if (token == JsonToken.NULL) {
                in.nextNull();
                list.add(null);
            } else if (token == JsonToken.BOOLEAN) {
                list.add(String.valueOf(in.nextBoolean()));
            } else if (token == JsonToken.STRING || token == JsonToken.NUMBER) {
                // nextString gives a number as written, e.g. "25" rather than "25.0".
                list.add(in.nextString());
            } else {
                in.skipValue();
            }
        }
        in.endArray();
        return list;
    }
}
