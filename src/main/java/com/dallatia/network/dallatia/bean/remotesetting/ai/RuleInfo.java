/*
 * Describes one detection rule as read and written by Gson, with optional geometry in one of three
 * nested shapes: a line given by two endpoints, a single point, or a rectangle. Every class here
 * implements Serializable, so a RuleInfo and its nested shapes can pass through Java
 * serialization. Equality runs through the whole tree, because RuleInfo.equals compares all eight
 * fields and delegates to the equals of RuleLine, RulePoint and RuleRect, so two rules parsed from
 * identical JSON compare equal. hashCode is built from the same fields, which keeps rules usable
 * as keys in hash-based collections.
 */
package com.dallatia.network.dallatia.bean.remotesetting.ai;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

import java.util.List;

public class RuleInfo implements Serializable {
    @SerializedName("detection_range")
    private String detectionRange;
    /**
     * A list with no setter, so it comes only from parsed JSON; in equals it matches another list
     * only when both hold the same elements in the same order.
     */
    @SerializedName("point_num")
    private List<Integer> pointNum;
    @SerializedName("rule_kind")
    private String ruleKind;
    @SerializedName("rule_line")
    private RuleLine ruleLine;
    @SerializedName("rule_point")
    private RulePoint rulePoint;
    @SerializedName("rule_rect")
    private RuleRect ruleRect;
    /**
     * A Boolean, so a missing key leaves it null, and in equals a null matches only another null.
     */
    @SerializedName("rule_switch")
    private Boolean ruleSwitch;
    @SerializedName("rule_type")
    private String ruleType;

    public String getDetectionRange() {
        return detectionRange;
    }

    public void setDetectionRange(String detectionRange) {
        this.detectionRange = detectionRange;
    }

    public List<Integer> getPointNum() {
        return pointNum;
    }

    public String getRuleKind() {
        return ruleKind;
    }

    public void setRuleKind(String ruleKind) {
        this.ruleKind = ruleKind;
    }

    public RuleLine getRuleLine() {
        return ruleLine;
    }

    public void setRuleLine(RuleLine ruleLine) {
        this.ruleLine = ruleLine;
    }

    public RulePoint getRulePoint() {
        return rulePoint;
    }

    public void setRulePoint(RulePoint rulePoint) {
        this.rulePoint = rulePoint;
    }

    public RuleRect getRuleRect() {
        return ruleRect;
    }

    public void setRuleRect(RuleRect ruleRect) {
        this.ruleRect = ruleRect;
    }

    public Boolean getRuleSwitch() {
        return ruleSwitch;
    }

    public void setRuleSwitch(Boolean ruleSwitch) {
        this.ruleSwitch = ruleSwitch;
    }

    public String getRuleType() {
        return ruleType;
    }

    public void setRuleType(String ruleType) {
        this.ruleType = ruleType;
    }

    public static class RuleLineBean implements Serializable {
    }

    /**
     * Rectangle given by left, top, width and height as primitives, so a missing key parses as 0
     * and a rect with no keys equals one set to all zeros.
     */
    public static class RuleRect implements Serializable {
        @SerializedName("height")
        private int height;
        @SerializedName("left")
        private int left;
        @SerializedName("top")
        private int top;
        @SerializedName("width")
        private int width;

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getLeft() {
            return left;
        }

        public void setLeft(int left) {
            this.left = left;
        }

        public int getTop() {
            return top;
        }

        public void setTop(int top) {
            this.top = top;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            RuleRect that = (RuleRect) o;
            // Objects.equals boxes each int and compares the values; for example, left 10, top 20,
            // width 100 and height 50 against the same four numbers gives true, and any single
            // differing value gives false.
            return Objects.equals(height, that.height)
                    && Objects.equals(left, that.left)
                    && Objects.equals(top, that.top)
                    && Objects.equals(width, that.width);
        }

        @Override
        public int hashCode() {
            // Hashes the same four fields that equals compares, so equal rects always get equal
            // hash codes.
            return Objects.hash(height, left, top, width);
        }
    }

    /**
     * Unlike the rect and the point, this shape stores its endpoints as Integer, so a missing
     * coordinate stays null, and a line with a null x1 is not equal to one with x1 set to 0.
     */
    public static class RuleLine implements Serializable {
        @SerializedName("x1")
        private Integer x1;
        @SerializedName("x2")
        private Integer x2;
        @SerializedName("y1")
        private Integer y1;
        @SerializedName("y2")
        private Integer y2;

        public Integer getX1() {
            return x1;
        }

        public void setX1(Integer x1) {
            this.x1 = x1;
        }

        public Integer getX2() {
            return x2;
        }

        public void setX2(Integer x2) {
            this.x2 = x2;
        }

        public Integer getY1() {
            return y1;
        }

        public void setY1(Integer y1) {
            this.y1 = y1;
        }

        public Integer getY2() {
            return y2;
        }

        public void setY2(Integer y2) {
            this.y2 = y2;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            RuleLine that = (RuleLine) o;
            return Objects.equals(x1, that.x1)
                    && Objects.equals(x2, that.x2)
                    && Objects.equals(y1, that.y1)
                    && Objects.equals(y2, that.y2);
        }

        @Override
        public int hashCode() {
            return Objects.hash(x1, x2, y1, y2);
        }
    }

    public static class RulePoint implements Serializable {
        @SerializedName("x")
        private int x;
        @SerializedName("y")
        private int y;

        public int getX() {
            return x;
        }

        public void setX(int x) {
            this.x = x;
        }

        public int getY() {
            return y;
        }

        public void setY(int y) {
            this.y = y;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            RulePoint that = (RulePoint) o;
            return Objects.equals(x, that.x)
                    && Objects.equals(y, that.y);
        }

        @Override
        public int hashCode() {
            // Objects.hash folds the values as 31 * (31 * 1 + x) + y, so x 3 and y 4 give 31 * 34
            // + 4 = 1058.
            return Objects.hash(x, y);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RuleInfo that = (RuleInfo) o;
        // Compares field by field with null-tolerant Objects.equals; the shape fields rely on the
        // equals methods of RuleLine, RulePoint and RuleRect, without which separately parsed
        // rules would match only when both shape fields were null.
        return Objects.equals(detectionRange, that.detectionRange)
                && Objects.equals(pointNum, that.pointNum)
                && Objects.equals(ruleKind, that.ruleKind)
                && Objects.equals(ruleLine, that.ruleLine)
                && Objects.equals(rulePoint, that.rulePoint)
                && Objects.equals(ruleRect, that.ruleRect)
                && Objects.equals(ruleSwitch, that.ruleSwitch)
                && Objects.equals(ruleType, that.ruleType);
    }

    @Override
    public int hashCode() {
        // Uses the same eight fields as equals, so a field added to one of the two methods must be
        // added to the other as well.
        return Objects.hash(detectionRange, pointNum, ruleKind, ruleLine, rulePoint, ruleRect, ruleSwitch, ruleType);
    }
}
