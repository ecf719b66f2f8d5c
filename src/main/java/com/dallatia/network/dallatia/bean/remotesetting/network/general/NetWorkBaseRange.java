/*
 * Describes the limits of each network setting as Gson reads them from a snake_case JSON object:
 * value type, default, length or numeric bounds, permitted items and sub-ranges. Each top-level
 * field pairs a settings key with a nested descriptor class. Simple scalars share ItemValue,
 * video_encrypt_transfer uses ItemValue2, and the wan, lan1, lan2, wifi and pppoe blocks each map
 * sub-setting names to ItemValue. No class here has setters or a declared constructor, so any key
 * the JSON omits leaves its field null.
 */
package com.dallatia.network.dallatia.bean.remotesetting.network.general;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class NetWorkBaseRange {
    /**
     * Inside this class, the simple names Wan, Lan1, Lan2, Wifi and Pppoe resolve to the nested
     * types declared below, which shadow same-named package types. They are not the types
     * NetWorkBaseInfo uses for those keys.
     */
    @SerializedName("wan")
    private Wan wan;
    @SerializedName("lan1")
    private Lan1 lan1;
    @SerializedName("lan2")
    private Lan2 lan2;
    @SerializedName("wifi")
    private Wifi wifi;
    @SerializedName("pppoe")
    private Pppoe pppoe;
    @SerializedName("port")
    private Port port;
    @SerializedName("dns1")
    private DNS1 dns1;
    @SerializedName("dns2")
    private DNS2 dns2;
    @SerializedName("net_card_mode")
    private NetCardMode netCardMode;
    @SerializedName("net_card_select")
    private NetCardSelect netCardSelect;
    @SerializedName("default_route")
    private DefaultRoute defaultRoute;
    /**
     * Several unrelated keys share ItemValue. Each JSON object fills only the members it carries
     * and the rest stay null, so every getter result needs a null check.
     */
    @SerializedName("p2p_switch")
    private ItemValue p2pSwitch;
    @SerializedName("web_compatibility_mode")
    private ItemValue webCompatibilityMode;
    @SerializedName("extern_ip") // 外网ip
    private ItemValue externIp;
    @SerializedName("forward_port") //端口转发
    private ItemValue forwardPort;
    @SerializedName("device_instruction") // 设备指令
    private ItemValue deviceInstruction;
    /**
     * In NetWorkBaseInfo this key holds a list of strings. Here it holds an ItemValue2 descriptor,
     * whose items member is itself an object with a type and a list.
     */
    @SerializedName("video_encrypt_transfer")
    private ItemValue2 videoEncryptTransfer; //视频加密权限

    public DefaultRoute getDefaultRoute() {
        return defaultRoute;
    }

    public ItemValue getDeviceInstruction() {
        return deviceInstruction;
    }

    public DNS1 getDns1() {
        return dns1;
    }

    public DNS2 getDns2() {
        return dns2;
    }

    public ItemValue getExternIp() {
        return externIp;
    }

    public ItemValue getForwardPort() {
        return forwardPort;
    }

    public Lan1 getLan1() {
        return lan1;
    }

    public Lan2 getLan2() {
        return lan2;
    }

    public NetCardMode getNetCardMode() {
        return netCardMode;
    }

    public NetCardSelect getNetCardSelect() {
        return netCardSelect;
    }

    public ItemValue getP2pSwitch() {
        return p2pSwitch;
    }

    public Port getPort() {
        return port;
    }

    public Pppoe getPppoe() {
        return pppoe;
    }

    public ItemValue2 getVideoEncryptTransfer() {
        return videoEncryptTransfer;
    }

    public Wan getWan() {
        return wan;
    }

    public ItemValue getWebCompatibilityMode() {
        return webCompatibilityMode;
    }

    public Wifi getWifi() {
        return wifi;
    }

    /**
     * Like ItemValue but without max and min, and with items as a nested Items object rather than
     * a bare list. Its JSON items value must be an object, or Gson fails to parse it.
     */
    public static class ItemValue2 {
        @SerializedName("type")
        private String type;
        /**
         * Integer rather than int, so an absent default reads as null instead of 0.
         */
        @SerializedName("default_value")
        private Integer defaultValue;
        @SerializedName("max_len")
        private Integer maxLen;
        @SerializedName("min_len")
        private Integer minLen;
        @SerializedName("mode")
        private String mode;
        @SerializedName("ranges")
        private List<Ranges> ranges;
        @SerializedName("items")
        private Items items;
        @SerializedName("description")
        private String description;
        public Integer getDefaultValue() {
            return defaultValue;
        }

        public String getDescription() {
            return description;
        }

        public Items getItems() {
            return items;
        }

        public Integer getMaxLen() {
            return maxLen;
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

        /**
         * A separate class from ItemValue.Ranges despite having the same two members, so values of
         * one cannot be assigned to the other.
         */
        public static class Ranges {
            @SerializedName("max_len")
            private Integer maxLen;
            @SerializedName("min_len")
            private Integer minLen;

            public Integer getMaxLen() {
                return maxLen;
            }

            public Integer getMinLen() {
                return minLen;
            }
        }

        /**
         * Within ItemValue2 the simple name Items means this nested class, not the
         * NetWorkBaseRange.Items used by DefaultRoute and NetCardSelect.
         */
        public static class Items {
            public List<String> getItems() {
                return items;
            }

            public String getType() {
                return type;
            }

            @SerializedName("type")
            private String type;
            @SerializedName("items")
            private List<String> items;
        }
    }

    public static class ItemValue {
        @SerializedName("type")
        private String type;
        @SerializedName("default_value")
        private Integer defaultValue;
        @SerializedName("max_len")
        private Integer maxLen;
        @SerializedName("min_len")
        private Integer minLen;
        @SerializedName("mode")
        private String mode;
        @SerializedName("items")
        private List<String> items;
        @SerializedName("description")
        private String description;

        /**
         * max and min come from their own keys, separate from max_len and min_len. Either pair may
         * be absent independently, and ranges can list several min_len and max_len pairs.
         */
        @SerializedName("max")
        private Integer max;
        @SerializedName("min")
        private Integer min;
        @SerializedName("ranges")
        private List<Ranges> ranges;

        public Integer getDefaultValue() {
            return defaultValue;
        }

        public String getDescription() {
            return description;
        }

        public List<String> getItems() {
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

        public static class Ranges {
            @SerializedName("max_len")
            private Integer maxLen;

            public Integer getMaxLen() {
                return maxLen;
            }

            @SerializedName("min_len")
            private Integer minLen;

            public Integer getMinLen() {
                return minLen;
            }
        }
    }

    /**
     * Describes the port table. items holds one ProtItem per service, and each ProtItem carries a
     * PortItemValue for each of its members.
     */
    public static class Port {
        @SerializedName("type")
        private String type;
        @SerializedName("max_len")
        private Integer maxLen;
        @SerializedName("min_len")
        private Integer minLen;
        @SerializedName("items")
        private List<ProtItem> items;

        public List<ProtItem> getItems() {
            return items;
        }

        public Integer getMaxLen() {
            return maxLen;
        }

        public Integer getMinLen() {
            return minLen;
        }

        public String getType() {
            return type;
        }

        public static class ProtItem {
            @SerializedName("service")
            private String service;
            @SerializedName("upnp")
            private PortItemValue upnp;
            @SerializedName("upnp_status")
            private PortItemValue upnpStatus;
            @SerializedName("external_port")
            private PortItemValue externalPort;
            @SerializedName("internal_port")
            private PortItemValue internalPort;
            @SerializedName("protocol")
            private PortItemValue protocol;
            /**
             * The JSON key is spelled maping_strategy. Changing this annotation value would stop
             * Gson from filling the field.
             */
            @SerializedName("maping_strategy")
            private PortItemValue mapingStrategy;

            public PortItemValue getExternalPort() {
                return externalPort;
            }

            public PortItemValue getInternalPort() {
                return internalPort;
            }

            public PortItemValue getMapingStrategy() {
                return mapingStrategy;
            }

            public PortItemValue getProtocol() {
                return protocol;
            }

            public String getService() {
                return service;
            }

            public PortItemValue getUpnp() {
                return upnp;
            }

            public PortItemValue getUpnpStatus() {
                return upnpStatus;
            }

            /**
             * A narrower form of ItemValue with no max, min, description or ranges. Gson ignores
             * those keys if the JSON carries them.
             */
            public static class PortItemValue {
                public Integer getDefaultValue() {
                    return defaultValue;
                }

                public List<String> getItems() {
                    return items;
                }

                public Integer getMaxLen() {
                    return maxLen;
                }

                public Integer getMinLen() {
                    return minLen;
                }

                public String getMode() {
                    return mode;
                }

                public String getType() {
                    return type;
                }

                @SerializedName("type")
                private String type;
                @SerializedName("default_value")
                private Integer defaultValue;
                @SerializedName("max_len")
                private Integer maxLen;
                @SerializedName("min_len")
                private Integer minLen;
                @SerializedName("mode")
                private String mode;
                @SerializedName("items")
                private List<String> items;


            }
        }
    }

    public static class Wifi {
        /**
         * Maps each member name of the JSON items object to its ItemValue. A duplicate name in the
         * JSON makes Gson throw rather than keep either value.
         */
        @SerializedName("items")
        private Map<String, ItemValue> items;
        @SerializedName("type")
        private String type;

        public Map<String, ItemValue> getItems() {
            return items;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * The same fields and JSON shape as Wifi and Wan, but a distinct type.
     */
    public static class Pppoe {
        @SerializedName("items")
        private Map<String, ItemValue> items;
        @SerializedName("type")
        private String type;

        public Map<String, ItemValue> getItems() {
            return items;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * DNS2 and DNS1 have identical fields yet are separate classes, so a descriptor of one cannot
     * be passed where the other is expected.
     */
    public static class DNS2 {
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

    public static class DNS1 {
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
     * Used as the element type of the DefaultRoute and NetCardSelect lists, which makes those
     * lists two-level: each Items holds its own list of strings.
     */
    public static class Items {
        @SerializedName("items")
        private List<String> items;
        @SerializedName("type")
        private String type;

        public List<String> getItems() {
            return items;
        }
    }

    /**
     * items is read from a JSON array of objects, each shaped like Items. max_size and min_size
     * come from keys distinct from the max_len and min_len used elsewhere.
     */
    public static class DefaultRoute {
        @SerializedName("type")
        private String type;
        @SerializedName("items")
        private List<Items> items;
        @SerializedName("max_size")
        private Integer maxSize;
        @SerializedName("min_size")
        private Integer minSize;

        public List<Items> getItems() {
            return items;
        }
    }
    /**
     * The same fields and JSON shape as DefaultRoute, kept as a separate type.
     */
    public static class NetCardSelect {
        @SerializedName("type")
        private String type;
        @SerializedName("items")
        private List<Items> items;
        @SerializedName("max_size")
        private Integer maxSize;
        @SerializedName("min_size")
        private Integer minSize;

        public List<Items> getItems() {
            return items;
        }
    }

    /**
     * Unlike NetCardSelect, items here is a flat list, so the JSON must supply an array of
     * strings.
     */
    public static class NetCardMode {
        @SerializedName("items")
        private List<String> items;
        @SerializedName("type")
        private String type;

        public List<String> getItems() {
            return items;
        }

        public String getType() {
            return type;
        }
    }
    /**
     * These Lan1 and Lan2 extend the nested Wan just below, so they parse a type and an items map.
     * They are unrelated to NetWorkBaseInfo.Lan1 and Lan2.
     */
    public static class Lan2 extends Wan {}
    public static class Lan1 extends Wan {}
    public static class Wan {
        /**
         * Keyed by the member names of the JSON items object. Each value is an ItemValue, so a
         * sub-setting may carry any of that class's bounds.
         */
        @SerializedName("items")
        private Map<String, ItemValue> items;
        @SerializedName("type")
        private String type;

        public Map<String, ItemValue> getItems() {
            return items;
        }

        public String getType() {
            return type;
        }

    }
}
