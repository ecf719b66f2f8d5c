/*
 * Holds a device's capability flags and a string-to-string dictionary as a thrift struct; flags is
 * boxed so that an unset value can be told apart from zero.
 */
package com.amazon.whisperlink.service;

import com.amazon.whisperlink.thrift.ThriftStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * What a device can do (thrift struct): capability flags and a dictionary of named values (e.g.
 * "dev.amazon.device.type").
 */
public class Capabilities extends ThriftStruct<Capabilities> {
    private static final long serialVersionUID = 1L;

    public Short flags;
    public Map<String, String> dictionary;

    public Capabilities() {
    }

    @Override
    protected String[] fieldOrder() {
        return new String[] {"flags", "dictionary"};
    }

    public short getFlags() {
        // An unset flags field reads as 0, the same as a set value of zero, so read the field
        // itself to tell the two apart.
        return flags == null ? 0 : flags;
    }

    public void setFlags(short flags) {
        this.flags = flags;
    }

    public Map<String, String> getDictionary() {
        return dictionary;
    }

    public void setDictionary(Map<String, String> dictionary) {
        this.dictionary = dictionary;
    }

    public void putToDictionary(String key, String value) {
        // The dictionary is created on the first put, so a struct with no entries keeps it null.
        if (dictionary == null) {
            dictionary = new HashMap<>();
        }
        dictionary.put(key, value);
    }
}
