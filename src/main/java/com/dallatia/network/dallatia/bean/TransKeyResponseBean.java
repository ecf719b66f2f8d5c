/*
 * Reads "key_lists", an array of entries that each hold a key string, a type string, and boxed
 * iter and seq integers.
 */
package com.dallatia.network.dallatia.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransKeyResponseBean {
    @SerializedName("key_lists")
    private List<KeyLists> keyLists;

    public List<KeyLists> getKeyLists() {
        return keyLists;
    }

    public static class KeyLists {
        /**
         * iter and seq are Integer, not int, so an entry missing either key yields null, and
         * unboxing that value throws NullPointerException.
         */
        @SerializedName("iter")
        private Integer iter;
        @SerializedName("key")
        private String key;
        @SerializedName("seq")
        private Integer seq;
        @SerializedName("type")
        private String type;

        public Integer getIter() {
            return iter;
        }

        public String getKey() {
            return key;
        }

        public Integer getSeq() {
            return seq;
        }

        public String getType() {
            return type;
        }
    }
}
