/*
 * Holds the limits a device publishes for its email settings, as a map from setting name to
 * description. Because data is typed Map<String, Object>, Gson fills it with its own maps, lists,
 * strings, doubles and booleans, never with ItemData. Getting an ItemData from an entry therefore
 * takes a second conversion, such as writing the entry back to JSON and reading it as ItemData.
 * ItemData, with its nested ItemNew and Ranges, describes one setting's type, unit, min and max,
 * default, length bounds and length ranges.
 */
package com.dallatia.network.dallatia.bean.remotesetting.network.email.configuration;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class EmailRange {

    public Map<String, Object> getData() {
        return data;
    }

    @SerializedName("data")
    private Map<String, Object> data;

    /**
     * The boxed bounds stay null when a setting does not define them, so an absent limit can be
     * told apart from a limit of zero.
     */
    public static class ItemData {

        @SerializedName("description")
        private String description;
        @SerializedName("unit")
        private String unit;
        @SerializedName("type")
        private String type;
        @SerializedName("min")
        private Integer min;
        @SerializedName("max")
        private Integer max;
        @SerializedName("default_value")
        private Integer defaultValue;
        /**
         * Typed Object, so Gson stores this value as a map, list, string, double or boolean
         * depending on the JSON; ItemNew is not tied to this field.
         */
        @SerializedName("items")
        private Object items;
        @SerializedName("max_len")
        private Integer maxLen;
        @SerializedName("min_len")
        private Integer minLen;
        @SerializedName("mode")
        private String mode;
        @SerializedName("ranges")
        private List<Ranges> ranges;

        public Integer getDefaultValue() {
            return defaultValue;
        }

        public String getDescription() {
            return description;
        }

        public Object getItems() {
            return items;
        }

        public Integer getMax() {
            return max;
        }

        public Integer getMaxLen() {
            return maxLen;
        }

        public Integer getMin() {
            return min;
        }

        public Integer getMinLen() {
            return minLen;
        }

        public String getMode() {
            return mode;
        }

        public List<Ranges> getRanges() {
            return ranges;
        }

        public String getType() {
            return type;
        }

        public String getUnit() {
            return unit;
        }


        public static class ItemNew {

            @SerializedName("max_len")
            private Integer maxLen;
            @SerializedName("min_len")
            private Integer minLen;
            @SerializedName("type")
            private String type;

            public Integer getMaxLen() {
                return maxLen;
            }

            public Integer getMinLen() {
                return minLen;
            }

            public String getType() {
                return type;
            }


        }

        /**
         * Uses primitive ints, so an entry missing max_len or min_len reads as 0 rather than null,
         * unlike the boxed length fields of ItemData.
         */
        public static class Ranges {

            @SerializedName("max_len")
            private int maxLen;
            @SerializedName("min_len")
            private int minLen;

            public int getMaxLen() {
                return maxLen;
            }

            public int getMinLen() {
                return minLen;
            }


        }

    }

}
