/*
 * Gson model of a capability answer with the path normal, items, record_type, items. display_mode
 * sits beside the outer items, and the innermost object lists record types, most as raw strings,
 * with three nested groups, ai, event and thermal, each holding its own string items. The class
 * has no setters; values come from deserialization by the SerializedName keys, and any key absent
 * from the JSON leaves its field null, so callers must null-check every step of the chain.
 */
package com.dallatia.network.dallatia.api;

import com.google.gson.annotations.SerializedName;

public class AbilityCapability {
    /**
     * The top-level "normal" object; when it is missing, getNormal returns null and no deeper
     * value can be reached.
     */
    @SerializedName("normal")
    private NormalBean normal;

    public NormalBean getNormal() {
        return normal;
    }

    public static class NormalBean {
        /**
         * Kept as the text the device sends; nothing here parses or checks it.
         */
        @SerializedName("display_mode")
        private String displayMode;
        /**
         * At this level items holds only record_type.
         */
        @SerializedName("items")
        private ItemsBean items;

        public String getDisplayMode() {
            return displayMode;
        }

        public ItemsBean getItems() {
            return items;
        }

        public static class ItemsBean {
            /**
             * record_type wraps one more "items" object, the innermost level.
             */
            @SerializedName("record_type")
            private RecordTypeBean recordType;

            public RecordTypeBean getRecordType() {
                return recordType;
            }

            public static class RecordTypeBean {
                /**
                 * A second "items" key, mapped to ItemsBeanX so the two levels' types stay
                 * distinct.
                 */
                @SerializedName("items")
                private ItemsBeanX items;

                public ItemsBeanX getItems() {
                    return items;
                }

                public static class ItemsBeanX {
                    /**
                     * ai, event and thermal are objects, not strings; if the JSON sends a string
                     * at such a key, Gson fails the whole parse with JsonSyntaxException instead
                     * of leaving the field null.
                     */
                    @SerializedName("ai")
                    private AiBean ai;
                    /**
                     * Each string field keeps the raw value for its key; no value set is enforced,
                     * so callers compare the text themselves.
                     */
                    @SerializedName("anr")
                    private String anr;
                    @SerializedName("cc")
                    private String cc;
                    /**
                     * cc, cd, face_attr, fd, lcd, lpd, pdvd, pid, qd, rsd and sod also appear
                     * under ai_items; Gson fills each copy from its own object, so the two can
                     * differ or one can be null.
                     */
                    @SerializedName("cd")
                    private String cd;
                    @SerializedName("event")
                    private EventBean event;
                    @SerializedName("face_attr")
                    private String faceAttr;
                    @SerializedName("fd")
                    private String fd;
                    @SerializedName("intelligent")
                    private String intelligent;
                    /**
                     * anr, io, manual, motion, occulusion, pir and sound also appear under
                     * event_items, filled separately in the same way.
                     */
                    @SerializedName("io")
                    private String io;
                    @SerializedName("lcd")
                    private String lcd;
                    @SerializedName("lpd")
                    private String lpd;
                    @SerializedName("manual")
                    private String manual;
                    @SerializedName("motion")
                    private String motion;
                    @SerializedName("normal")
                    private String normal;
                    /**
                     * The SerializedName value must match the JSON key letter for letter; the Java
                     * field name can change, the key string cannot.
                     */
                    @SerializedName("occulusion")
                    private String occulusion;
                    @SerializedName("pdvd")
                    private String pdvd;
                    @SerializedName("person")
                    private String person;
                    @SerializedName("pid")
                    private String pid;
                    @SerializedName("pir")
                    private String pir;
                    @SerializedName("qd")
                    private String qd;
                    @SerializedName("rsd")
                    private String rsd;
                    @SerializedName("sod")
                    private String sod;
                    @SerializedName("sound")
                    private String sound;
                    /**
                     * Here thermal is an object, while ai_items has a thermal key holding a plain
                     * string.
                     */
                    @SerializedName("thermal")
                    private ThermalBean thermal;

                    /**
                     * Getters return the parsed field unchanged, with no defaults for missing
                     * keys.
                     */
                    public AiBean getAi() {
                        return ai;
                    }

                    public String getAnr() {
                        return anr;
                    }

                    public String getCc() {
                        return cc;
                    }

                    public String getCd() {
                        return cd;
                    }

                    public EventBean getEvent() {
                        return event;
                    }

                    public String getFaceAttr() {
                        return faceAttr;
                    }

                    public String getFd() {
                        return fd;
                    }

                    public String getIntelligent() {
                        return intelligent;
                    }

                    public String getIo() {
                        return io;
                    }

                    public String getLcd() {
                        return lcd;
                    }

                    public String getLpd() {
                        return lpd;
                    }

                    public String getManual() {
                        return manual;
                    }

                    public String getMotion() {
                        return motion;
                    }

                    public String getNormal() {
                        return normal;
                    }

                    public String getOcculusion() {
                        return occulusion;
                    }

                    public String getPdvd() {
                        return pdvd;
                    }

                    public String getPerson() {
                        return person;
                    }

                    public String getPid() {
                        return pid;
                    }

                    public String getPir() {
                        return pir;
                    }

                    public String getQd() {
                        return qd;
                    }

                    public String getRsd() {
                        return rsd;
                    }

                    public String getSod() {
                        return sod;
                    }

                    public String getSound() {
                        return sound;
                    }

                    public ThermalBean getThermal() {
                        return thermal;
                    }

                    /**
                     * Reached only through the event key; its items sit one level down under
                     * event_items.
                     */
                    public static class EventBean {
                        @SerializedName("event_items")
                        private EventItemsBean eventItems;

                        public EventItemsBean getEventItems() {
                            return eventItems;
                        }

                        public static class EventItemsBean {
                            @SerializedName("anr")
                            private String anr;
                            @SerializedName("io")
                            private String io;
                            @SerializedName("manual")
                            private String manual;
                            @SerializedName("motion")
                            private String motion;
                            /**
                             * netbreak exists only inside event_items, not among the flat record
                             * types.
                             */
                            @SerializedName("netbreak")
                            private String netbreak;
                            @SerializedName("occulusion")
                            private String occulusion;
                            @SerializedName("pir")
                            private String pir;
                            @SerializedName("sound")
                            private String sound;

                            public String getAnr() {
                                return anr;
                            }

                            public String getIo() {
                                return io;
                            }

                            public String getManual() {
                                return manual;
                            }

                            public String getMotion() {
                                return motion;
                            }

                            public String getNetbreak() {
                                return netbreak;
                            }

                            public String getOcculusion() {
                                return occulusion;
                            }

                            public String getPir() {
                                return pir;
                            }

                            public String getSound() {
                                return sound;
                            }
                        }
                    }

                    /**
                     * thermal_items holds the two string entries below.
                     */
                    public static class ThermalBean {
                        @SerializedName("thermal_items")
                        private ThermalItemsBean thermalItems;

                        public ThermalItemsBean getThermalItems() {
                            return thermalItems;
                        }

                        public static class ThermalItemsBean {
                            /**
                             * fire_detect and measure are reachable only through thermal, then
                             * thermal_items.
                             */
                            @SerializedName("fire_detect")
                            private String fireDetect;
                            @SerializedName("measure")
                            private String measure;

                            public String getFireDetect() {
                                return fireDetect;
                            }

                            public String getMeasure() {
                                return measure;
                            }
                        }
                    }

                    /**
                     * Reached through the ai key; its entries sit one level down under ai_items.
                     */
                    public static class AiBean {
                        @SerializedName("ai_items")
                        private AiItemsBean aiItems;

                        public AiItemsBean getAiItems() {
                            return aiItems;
                        }

                        public static class AiItemsBean {
                            @SerializedName("cc")
                            private String cc;
                            @SerializedName("cd")
                            private String cd;
                            @SerializedName("face_attr")
                            private String faceAttr;
                            @SerializedName("fd")
                            private String fd;
                            /**
                             * intrusion, pd, region_entrance and region_exiting appear only here,
                             * not among the flat record types.
                             */
                            @SerializedName("intrusion")
                            private String intrusion;
                            @SerializedName("lcd")
                            private String lcd;
                            @SerializedName("lpd")
                            private String lpd;
                            @SerializedName("pd")
                            private String pd;
                            @SerializedName("pdvd")
                            private String pdvd;
                            @SerializedName("pid")
                            private String pid;
                            @SerializedName("qd")
                            private String qd;
                            /**
                             * Keys with underscores map to camel-case fields only through
                             * SerializedName.
                             */
                            @SerializedName("region_entrance")
                            private String regionEntrance;
                            @SerializedName("region_exiting")
                            private String regionExiting;
                            @SerializedName("rsd")
                            private String rsd;
                            @SerializedName("sod")
                            private String sod;
                            /**
                             * The string thermal inside ai_items is independent of the thermal
                             * object on the level above.
                             */
                            @SerializedName("thermal")
                            private String thermal;

                            public String getCc() {
                                return cc;
                            }

                            public String getCd() {
                                return cd;
                            }

                            public String getFaceAttr() {
                                return faceAttr;
                            }

                            public String getFd() {
                                return fd;
                            }

                            public String getIntrusion() {
                                return intrusion;
                            }

                            public String getLcd() {
                                return lcd;
                            }

                            public String getLpd() {
                                return lpd;
                            }

                            public String getPd() {
                                return pd;
                            }

                            public String getPdvd() {
                                return pdvd;
                            }

                            public String getPid() {
                                return pid;
                            }

                            public String getQd() {
                                return qd;
                            }

                            public String getRegionEntrance() {
                                return regionEntrance;
                            }

                            public String getRegionExiting() {
                                return regionExiting;
                            }

                            public String getRsd() {
                                return rsd;
                            }

                            public String getSod() {
                                return sod;
                            }

                            /**
                             * Like the others, returns null when ai_items lacks the key.
                             */
                            public String getThermal() {
                                return thermal;
                            }
                        }
                    }
                }
            }
        }
    }
}
