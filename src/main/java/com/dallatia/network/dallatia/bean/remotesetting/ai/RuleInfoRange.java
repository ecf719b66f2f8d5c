/*
 * Gson-mapped, Serializable data holders that mirror a nested JSON description of rule settings,
 * with no logic beyond plain getters and setters. A JSON object is read into RuleInfoRange, whose
 * items map takes each JSON key to a RuleNumber, and each RuleNumber wraps one RuleNumberItems.
 * That object gathers the optional parts of a rule: string lists for kind, type and detection
 * range, line end points, rectangle or polygon coordinates, a switch, a point count and a single
 * point. Coordinate leaves carry a type string plus Integer min and max, and the rectangle leaf
 * also carries a default value and a mode. No state is shared between instances and no call order
 * is needed; any field whose key is absent from the JSON stays null.
 */
package com.dallatia.network.dallatia.bean.remotesetting.ai;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Root of the tree. Gson fills it reflectively, so the Java field names can change freely, but
 * each SerializedName string must match its JSON key exactly or that field silently stays null.
 */
public class RuleInfoRange implements Serializable {
    /**
     * Fixed version id for Java serialization; changing it makes previously serialized instances
     * fail to deserialize with InvalidClassException, and the same holds for the id declared in
     * each nested class.
     */
    private static final long serialVersionUID = 4597223845769664053L;
    /**
     * No check on the allowed values of this string is made here; it is null when the JSON object
     * has no type key.
     */
    @SerializedName("type") private String type;
    /**
     * Keys come from the property names of the JSON items object; a duplicate key inside that
     * object makes Gson throw rather than keep one of the values.
     */
    @SerializedName("items") private Map<String, RuleNumber> items;

    /**
     * Returns the stored map itself, not a copy, so changes made through it are visible to every
     * holder of this object; it is null when the JSON had no items key.
     */
    public Map<String, RuleNumber> getItems() {
        return items;
    }

    public String getType() {
        return type;
    }

    /**
     * Stores the given reference as is; passing null clears the items, and later changes to the
     * caller's map show through getItems.
     */
    public void setItems(Map<String, RuleNumber> items) {
        this.items = items;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * One value of the root items map; it adds its own type string and wraps a single
     * RuleNumberItems, repeating the type plus items shape used at most levels of this tree.
     */
    public static class RuleNumber implements Serializable {
        private static final long serialVersionUID = -2952859335282642701L;
        @SerializedName("type") private String type;
        /**
         * Unlike the root, items here is a single object rather than a map, so the JSON under
         * items must be an object holding the rule_ keys read by RuleNumberItems.
         */
        @SerializedName("items") private RuleNumberItems items;

        public RuleNumberItems getItems() {
            return items;
        }

        public String getType() {
            return type;
        }

        public void setItems(RuleNumberItems items) {
            this.items = items;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Aggregates the parts of one rule. All eight fields are independent and optional, so a
         * JSON object carrying only some keys fills only those fields, and callers have to
         * null-check each one before use.
         */
        public static class RuleNumberItems implements Serializable {
            private static final long serialVersionUID = 4213174351901269381L;
            /**
             * rule_kind, rule_type and detection_range share the same type plus string-list shape
             * but are separate classes, so each binds to its own key and can change without
             * affecting the others.
             */
            @SerializedName("rule_kind") private RuleKind ruleKind;
            @SerializedName("rule_type") private RuleType ruleType;
            /**
             * Uses RuleLine's own RuleRectItem, which holds just two end points, x1,y1 and x2,y2.
             */
            @SerializedName("rule_line") private RuleLine ruleLine;//线
            /**
             * Uses RuleRect's RuleRectItem, which offers both a left, top, width, height form and
             * up to eight x,y vertices; which of them are set depends only on the keys present in
             * the JSON.
             */
            @SerializedName("rule_rect") private RuleRect ruleRect;//区域
            @SerializedName("rule_switch") private RuleSwitch ruleSwitch;
            @SerializedName("detection_range") private DetectionRange detectionRange;
            @SerializedName("point_num") private PointNum pointNum;
            /**
             * The Java name is rulepoint with a lower-case p, and the accessors follow it as
             * getRulepoint and setRulepoint; only the SerializedName value ties it to the
             * rule_point key.
             */
            @SerializedName("rule_point") private RulePoint rulepoint;//点

            public DetectionRange getDetectionRange() {
                return detectionRange;
            }

            public PointNum getPointNum() {
                return pointNum;
            }

            public RuleKind getRuleKind() {
                return ruleKind;
            }

            public RuleLine getRuleLine() {
                return ruleLine;
            }

            public RuleRect getRuleRect() {
                return ruleRect;
            }

            public RuleSwitch getRuleSwitch() {
                return ruleSwitch;
            }

            public RuleType getRuleType() {
                return ruleType;
            }

            public RulePoint getRulepoint() {
                return rulepoint;
            }

            public void setDetectionRange(DetectionRange detectionRange) {
                this.detectionRange = detectionRange;
            }

            public void setPointNum(PointNum pointNum) {
                this.pointNum = pointNum;
            }

            public void setRuleKind(RuleKind ruleKind) {
                this.ruleKind = ruleKind;
            }

            public void setRuleLine(RuleLine ruleLine) {
                this.ruleLine = ruleLine;
            }

            public void setRuleRect(RuleRect ruleRect) {
                this.ruleRect = ruleRect;
            }

            public void setRuleSwitch(RuleSwitch ruleSwitch) {
                this.ruleSwitch = ruleSwitch;
            }

            public void setRuleType(RuleType ruleType) {
                this.ruleType = ruleType;
            }

            public void setRulepoint(RulePoint rulepoint) {
                this.rulepoint = rulepoint;
            }

            /**
             * Holds a type string and a list of strings read from the JSON array under items; the
             * list is returned and stored by reference, and it is null, not empty, when items is
             * absent.
             */
            public static class DetectionRange implements Serializable {
                private static final long serialVersionUID = -4008576941420411265L;
                @SerializedName("type") private String type;
                @SerializedName("items") private List<String> items;

                public List<String> getItems() {
                    return items;
                }

                public String getType() {
                    return type;
                }

                public void setItems(List<String> items) {
                    this.items = items;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            /**
             * Same shape as DetectionRange and RuleKind, kept as its own class so Gson binds
             * rule_type independently.
             */
            public static class RuleType implements Serializable {
                private static final long serialVersionUID = -3609206658947340185L;
                @SerializedName("type") private String type;
                @SerializedName("items") private List<String> items;

                public List<String> getItems() {
                    return items;
                }

                public String getType() {
                    return type;
                }

                public void setItems(List<String> items) {
                    this.items = items;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            public static class RuleKind implements Serializable {
                private static final long serialVersionUID = 1755502440385424588L;
                @SerializedName("type") private String type;
                @SerializedName("items") private List<String> items;

                public List<String> getItems() {
                    return items;
                }

                public String getType() {
                    return type;
                }

                public void setItems(List<String> items) {
                    this.items = items;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            /**
             * Its items field is the RuleRectItem nested inside this class, not the one in
             * RuleRect, because a simple name resolves to the member class of the enclosing
             * declaration.
             */
            public static class RuleLine implements Serializable {
                private static final long serialVersionUID = 9090111842634941723L;
                @SerializedName("type") private String type;
                @SerializedName("items") private RuleRectItem items;

                public RuleRectItem getItems() {
                    return items;
                }

                public String getType() {
                    return type;
                }

                public void setItems(RuleRectItem items) {
                    this.items = items;
                }

                public void setType(String type) {
                    this.type = type;
                }

                /**
                 * Four coordinate fields bound to keys x1, y1, x2 and y2; there is no left, top,
                 * width or height here, so JSON carrying those keys under rule_line is ignored by
                 * Gson.
                 */
                public static class RuleRectItem implements Serializable {
                    private static final long serialVersionUID = -3058565541821245563L;
                    @SerializedName("x1") private RuleRectDetail x1;
                    @SerializedName("y1") private RuleRectDetail y1;
                    @SerializedName("x2") private RuleRectDetail x2;
                    @SerializedName("y2") private RuleRectDetail y2;

                    public RuleRectDetail getX1() {
                        return x1;
                    }

                    public RuleRectDetail getX2() {
                        return x2;
                    }

                    public RuleRectDetail getY1() {
                        return y1;
                    }

                    public RuleRectDetail getY2() {
                        return y2;
                    }

                    public void setX1(RuleRectDetail x1) {
                        this.x1 = x1;
                    }

                    public void setX2(RuleRectDetail x2) {
                        this.x2 = x2;
                    }

                    public void setY1(RuleRectDetail y1) {
                        this.y1 = y1;
                    }

                    public void setY2(RuleRectDetail y2) {
                        this.y2 = y2;
                    }

                    /**
                     * Leaf bounds for one coordinate: a type string and boxed Integer min and max.
                     * No ordering between min and max is checked, so a JSON pair such as min 100,
                     * max 10 is stored exactly as given.
                     */
                    public static class RuleRectDetail implements Serializable {
                        private static final long serialVersionUID = -6803895418585394227L;
                        @SerializedName("type") private String type;
                        /**
                         * Boxed so a missing key stays null; unboxing a null into an int throws
                         * NullPointerException. A JSON value such as 1.5 does not fit Integer and
                         * makes Gson throw JsonSyntaxException.
                         */
                        @SerializedName("min") private Integer min;
                        @SerializedName("max") private Integer max;

                        public Integer getMax() {
                            return max;
                        }

                        public Integer getMin() {
                            return min;
                        }

                        public String getType() {
                            return type;
                        }

                        public void setMax(Integer max) {
                            this.max = max;
                        }

                        public void setMin(Integer min) {
                            this.min = min;
                        }

                        public void setType(String type) {
                            this.type = type;
                        }
                    }
                }
            }

            /**
             * Same type plus items shape as RuleLine, but its items is RuleRect's own
             * RuleRectItem, whose leaves carry more fields.
             */
            public static class RuleRect implements Serializable {
                private static final long serialVersionUID = 6785906575774325118L;
                @SerializedName("type") private String type;
                @SerializedName("items") private RuleRectItem items;

                public RuleRectItem getItems() {
                    return items;
                }

                public String getType() {
                    return type;
                }

                public void setItems(RuleRectItem items) {
                    this.items = items;
                }

                public void setType(String type) {
                    this.type = type;
                }

                /**
                 * Holds two alternative coordinate sets, left, top, width and height, and vertex
                 * pairs x1,y1 through x8,y8, twenty fields in all. Gson fills whichever keys the
                 * JSON has and leaves the rest null, so a reader of vertices has to check each
                 * pair; for example JSON with x1 through y4 only gives four usable vertices and
                 * getX5 returns null.
                 */
                public static class RuleRectItem implements Serializable {
                    private static final long serialVersionUID = -3371832570758004984L;
                    /**
                     * None of the twenty fields is derived from another; for example width is not
                     * computed from x1 and x2, and each one carries its own separate bounds.
                     */
                    @SerializedName("left") private RuleRectDetail left;
                    @SerializedName("top") private RuleRectDetail top;
                    @SerializedName("width") private RuleRectDetail width;
                    @SerializedName("height") private RuleRectDetail height;
                    @SerializedName("x1") private RuleRectDetail x1;
                    @SerializedName("y1") private RuleRectDetail y1;
                    @SerializedName("x2") private RuleRectDetail x2;
                    @SerializedName("y2") private RuleRectDetail y2;
                    @SerializedName("x3") private RuleRectDetail x3;
                    @SerializedName("y3") private RuleRectDetail y3;
                    @SerializedName("x4") private RuleRectDetail x4;
                    @SerializedName("y4") private RuleRectDetail y4;
                    @SerializedName("x5") private RuleRectDetail x5;
                    @SerializedName("y5") private RuleRectDetail y5;
                    @SerializedName("x6") private RuleRectDetail x6;
                    @SerializedName("y6") private RuleRectDetail y6;
                    @SerializedName("x7") private RuleRectDetail x7;
                    @SerializedName("y7") private RuleRectDetail y7;
                    @SerializedName("x8") private RuleRectDetail x8;
                    @SerializedName("y8") private RuleRectDetail y8;

                    public RuleRectDetail getHeight() {
                        return height;
                    }

                    public RuleRectDetail getLeft() {
                        return left;
                    }

                    public RuleRectDetail getTop() {
                        return top;
                    }

                    public RuleRectDetail getWidth() {
                        return width;
                    }

                    public RuleRectDetail getX1() {
                        return x1;
                    }

                    public RuleRectDetail getX2() {
                        return x2;
                    }

                    public RuleRectDetail getX3() {
                        return x3;
                    }

                    public RuleRectDetail getX4() {
                        return x4;
                    }

                    public RuleRectDetail getX5() {
                        return x5;
                    }

                    public RuleRectDetail getX6() {
                        return x6;
                    }

                    public RuleRectDetail getX7() {
                        return x7;
                    }

                    public RuleRectDetail getX8() {
                        return x8;
                    }

                    public RuleRectDetail getY1() {
                        return y1;
                    }

                    public RuleRectDetail getY2() {
                        return y2;
                    }

                    public RuleRectDetail getY3() {
                        return y3;
                    }

                    public RuleRectDetail getY4() {
                        return y4;
                    }

                    public RuleRectDetail getY5() {
                        return y5;
                    }

                    public RuleRectDetail getY6() {
                        return y6;
                    }

                    public RuleRectDetail getY7() {
                        return y7;
                    }

                    public RuleRectDetail getY8() {
                        return y8;
                    }

                    public void setHeight(RuleRectDetail height) {
                        this.height = height;
                    }

                    public void setLeft(RuleRectDetail left) {
                        this.left = left;
                    }

                    public void setTop(RuleRectDetail top) {
                        this.top = top;
                    }

                    public void setWidth(RuleRectDetail width) {
                        this.width = width;
                    }

                    public void setX1(RuleRectDetail x1) {
                        this.x1 = x1;
                    }

                    public void setX2(RuleRectDetail x2) {
                        this.x2 = x2;
                    }

                    public void setX3(RuleRectDetail x3) {
                        this.x3 = x3;
                    }

                    public void setX4(RuleRectDetail x4) {
                        this.x4 = x4;
                    }

                    public void setX5(RuleRectDetail x5) {
                        this.x5 = x5;
                    }

                    public void setX6(RuleRectDetail x6) {
                        this.x6 = x6;
                    }

                    public void setX7(RuleRectDetail x7) {
                        this.x7 = x7;
                    }

                    public void setX8(RuleRectDetail x8) {
                        this.x8 = x8;
                    }

                    public void setY1(RuleRectDetail y1) {
                        this.y1 = y1;
                    }

                    public void setY2(RuleRectDetail y2) {
                        this.y2 = y2;
                    }

                    public void setY3(RuleRectDetail y3) {
                        this.y3 = y3;
                    }

                    public void setY4(RuleRectDetail y4) {
                        this.y4 = y4;
                    }

                    public void setY5(RuleRectDetail y5) {
                        this.y5 = y5;
                    }

                    public void setY6(RuleRectDetail y6) {
                        this.y6 = y6;
                    }

                    public void setY7(RuleRectDetail y7) {
                        this.y7 = y7;
                    }

                    public void setY8(RuleRectDetail y8) {
                        this.y8 = y8;
                    }

                    /**
                     * Besides min, max and type this leaf carries default_value and a mode string,
                     * which RuleLine's RuleRectDetail lacks, so the two classes are not
                     * interchangeable even though they share a simple name. Gson matches keys by
                     * name, so their order in the JSON does not matter.
                     */
                    public static class RuleRectDetail implements Serializable {
                        private static final long serialVersionUID = 5493721686594236597L;
                        @SerializedName("min") private Integer min;
                        @SerializedName("max") private Integer max;
                        @SerializedName("type") private String type;
                        /**
                         * Boxed like min and max, so null means the JSON gave no default_value;
                         * nothing ties it to the range, and default 50 with min 0 and max 20 is
                         * kept as is.
                         */
                        @SerializedName("default_value") private Integer defaultValue;
                        @SerializedName("mode") private String mode;

                        public Integer getDefaultValue() {
                            return defaultValue;
                        }

                        public Integer getMax() {
                            return max;
                        }

                        public Integer getMin() {
                            return min;
                        }

                        public String getMode() {
                            return mode;
                        }

                        public String getType() {
                            return type;
                        }

                        public void setDefaultValue(Integer defaultValue) {
                            this.defaultValue = defaultValue;
                        }

                        public void setMax(Integer max) {
                            this.max = max;
                        }

                        public void setMin(Integer min) {
                            this.min = min;
                        }

                        public void setMode(String mode) {
                            this.mode = mode;
                        }

                        public void setType(String type) {
                            this.type = type;
                        }
                    }
                }
            }

            /**
             * Point-count description: a size, a type string and a list of Integer values taken
             * from the JSON array under items.
             */
            public static class PointNum implements Serializable {
                private static final long serialVersionUID = 5889967886005073948L;
                /**
                 * size and the length of items are read independently; JSON with size 3 and items
                 * [3, 4, 5, 6] yields getSize() of 3 and a list of four entries, with no check
                 * between them.
                 */
                @SerializedName("size") private Integer size;
                @SerializedName("type") private String type;
                /**
                 * Elements are boxed, so a JSON null inside the array becomes a null element, and
                 * unboxing that element throws NullPointerException.
                 */
                @SerializedName("items") private List<Integer> items;

                public List<Integer> getItems() {
                    return items;
                }

                public Integer getSize() {
                    return size;
                }

                public String getType() {
                    return type;
                }

                public void setItems(List<Integer> items) {
                    this.items = items;
                }

                public void setSize(Integer size) {
                    this.size = size;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            /**
             * Carries only a type string; any other keys under rule_switch in the JSON are dropped
             * by Gson.
             */
            public static class RuleSwitch implements Serializable {
                private static final long serialVersionUID = 9114626066476634710L;
                @SerializedName("type") private String type;

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            /**
             * A single point with bounds for each axis; it reuses RuleLine's RuleRectDetail, so x
             * and y each have type, min and max but no default_value or mode.
             */
            public static class RulePoint implements Serializable {
                private static final long serialVersionUID = -3058565541821245563L;
                /**
                 * The qualified RuleLine path is needed because RulePoint is not nested in
                 * RuleLine and the bare name would not resolve from here; it also selects the
                 * three-field leaf rather than RuleRect's.
                 */
                @SerializedName("x") private RuleLine.RuleRectItem.RuleRectDetail x;
                @SerializedName("y") private RuleLine.RuleRectItem.RuleRectDetail y;

                public RuleLine.RuleRectItem.RuleRectDetail getX() {
                    return x;
                }

                public RuleLine.RuleRectItem.RuleRectDetail getY() {
                    return y;
                }

                /**
                 * Stores the reference given; if the same RuleRectDetail is also set on a
                 * RuleLine, edits made through either are seen by both.
                 */
                public void setX(RuleLine.RuleRectItem.RuleRectDetail x) {
                    this.x = x;
                }

                public void setY(RuleLine.RuleRectItem.RuleRectDetail y) {
                    this.y = y;
                }
            }

        }
    }

}
