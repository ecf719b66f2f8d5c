/*
 * Converts camera detection rules (RuleInfo records keyed by name) into drawable Polygon objects
 * and writes edited polygons back into the same records. The constructor reads a coordinate bound
 * from the first range entry, then visits each rule in the map's key order. It reads rectangle
 * vertices from slots 1 to 8 through reflective getX/getY getters and reads line endpoints
 * directly, then builds one Polygon per rule. The static getRuleInfoMap reverses this by pairing
 * polygons with rules by position, so it needs the same key order the constructor saw. It also
 * rounds coordinates to ints and sets them through reflective setters.
 */
package polygon;

import android.graphics.PointF;

import com.dallatia.camviewplus.customwidget.polygon.Polygon;
import com.dallatia.network.dallatia.bean.remotesetting.ai.RuleInfo;
import com.dallatia.network.dallatia.bean.remotesetting.ai.RuleInfoRange;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RulePolygonConverter {

    /**
     * One entry per rule, in the order the rule map's key iterator returned them.
     */
    private ArrayList<Polygon> polygons;
    /**
     * Reset at the start of each rule, so after construction it holds only the last rule's count:
     * 2 for a line, or the number of non-null rectangle slots.
     */
    private int sideCount = 0;
    /**
     * Both bounds are taken from the first range entry's X1/Y1 maximum; they stay 0 if the range
     * map is empty.
     */
    private int maxHeight;
    private int maxWidth;

    /**
     * Static, so a value set through setApiModel is shared by every instance.
     */
    private static String apiModel;

    /**
     * Preconditions: the first range entry must have either a RuleLine or a RuleRect in its items,
     * and a rule whose kind is not Line must have a non-null RuleRect, since a null target makes
     * the reflective invoke throw an unchecked exception that is not caught.
     */
    public RulePolygonConverter(Map<String, RuleInfo> ruleInfoMap, Map<String, RuleInfoRange.RuleNumber> ruleInfoRangeMap) {
        // The break at the end means only the first key is read; which entry counts as first
        // depends on the map's iteration order.
        Iterator<String> iterator = ruleInfoRangeMap.keySet().iterator();
        while (iterator.hasNext()) {
            String ruleKind = iterator.next();
            // With no RuleLine the bounds come from RuleRect instead, which then must be non-null.
            if (ruleInfoRangeMap.get(ruleKind).getItems().getRuleLine() != null) {
                maxWidth = ruleInfoRangeMap.get(ruleKind).getItems().getRuleLine().getItems().getX1().getMax();
                maxHeight = ruleInfoRangeMap.get(ruleKind).getItems().getRuleLine().getItems().getY1().getMax();
            } else {
                maxWidth = ruleInfoRangeMap.get(ruleKind).getItems().getRuleRect().getItems().getX1().getMax();
                maxHeight = ruleInfoRangeMap.get(ruleKind).getItems().getRuleRect().getItems().getY1().getMax();
            }
            break;
        }

        polygons = new ArrayList<>();
        Iterator<String> ruleInfoIterable = ruleInfoMap.keySet().iterator();
        while (ruleInfoIterable.hasNext()) {
            sideCount = 0;
            List<PointF> pointFList = new ArrayList<>();
            List<PointF> linePointFList = new ArrayList<>();
            // Stays empty when the rule has no type, so every Polygon gets a non-null region type.
            String regionType = "";
            String ruleKind = ruleInfoIterable.next();
            // A rule with a kind follows a single path from the switch, while a rule with no kind
            // may add both rectangle points and line points.
            if (ruleInfoMap.get(ruleKind).getRuleKind() != null) {
                switch (ruleInfoMap.get(ruleKind).getRuleKind()) {
                    case AppConstants.LINE_KIND:
                        // Each endpoint is added only when both its coordinates are set, so the
                        // line list can hold 0, 1 or 2 points, while sideCount is still set to 2.
                        if (ruleInfoMap.get(ruleKind).getRuleLine().getX1() != null &&
                                ruleInfoMap.get(ruleKind).getRuleLine().getY1() != null &&
                                ruleInfoMap.get(ruleKind).getRuleLine().getX1() != null &&
                                ruleInfoMap.get(ruleKind).getRuleLine().getY1() != null) {
                            PointF pointF = new PointF();
                            pointF.x = ruleInfoMap.get(ruleKind).getRuleLine().getX1();
                            pointF.y = ruleInfoMap.get(ruleKind).getRuleLine().getY1();
                            linePointFList.add(pointF);
                        }

                        if (ruleInfoMap.get(ruleKind).getRuleLine().getX2() != null &&
                                ruleInfoMap.get(ruleKind).getRuleLine().getY2() != null) {
                            PointF pointF = new PointF();
                            pointF.x = ruleInfoMap.get(ruleKind).getRuleLine().getX2();
                            pointF.y = ruleInfoMap.get(ruleKind).getRuleLine().getY2();
                            linePointFList.add(pointF);
                        }

                        sideCount = 2;
                        if (ruleInfoMap.get(ruleKind).getRuleType() != null) {
                            regionType = ruleInfoMap.get(ruleKind).getRuleType();
                        }
                        break;
                    // Any kind other than Line, including unknown ones, is read as a rectangle.
                    case AppConstants.RECT_KIND:
                    default:
                        // Getter names are built from the slot number, so RuleRect must have
                        // getX1..getX8 and getY1..getY8 returning Integer; a slot with either
                        // coordinate null is skipped.
                        for (int n = 1; n <= 8; n++) {
                            try {
                                Method getXMethod = RuleInfo.RuleRect.class.getMethod("getX" + n);
                                Method getYMethod = RuleInfo.RuleRect.class.getMethod("getY" + n);
                                Integer x = (Integer) getXMethod.invoke(ruleInfoMap.get(ruleKind).getRuleRect());
                                Integer y = (Integer) getYMethod.invoke(ruleInfoMap.get(ruleKind).getRuleRect());
                                if (x != null && y != null) {
                                    PointF pointF = new PointF();
                                    pointF.x = x;
                                    pointF.y = y;
                                    // sideCount rises before the duplicate check, so a repeated
                                    // point counts but is not stored. For example, slots
                                    // (10,20),(10,20),(30,40) give sideCount 3 and two points.
                                    // This collapse also undoes the last-point padding that
                                    // getRuleInfoMap writes, but only for consecutive repeats.
                                    sideCount++;
                                    if (pointFList.size() > 0) {
                                        PointF prePointF = pointFList.get(pointFList.size() - 1);
                                        if (prePointF.x == x && prePointF.y == y) {
                                            continue;
                                        }
                                    }
                                    pointFList.add(pointF);
                                }
                            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                }
            } else {
                // Both shapes are read only when present, so a null RuleRect or RuleLine just
                // leaves its list empty.
                if (ruleInfoMap.get(ruleKind).getRuleRect() != null) {
                    for (int n = 1; n <= 8; n++) {
                        try {
                            Method getXMethod = RuleInfo.RuleRect.class.getMethod("getX" + n);
                            Method getYMethod = RuleInfo.RuleRect.class.getMethod("getY" + n);
                            Integer x = (Integer) getXMethod.invoke(ruleInfoMap.get(ruleKind).getRuleRect());
                            Integer y = (Integer) getYMethod.invoke(ruleInfoMap.get(ruleKind).getRuleRect());
                            if (x != null && y != null) {
                                PointF pointF = new PointF();
                                pointF.x = x;
                                pointF.y = y;
                                sideCount++;
                                if (pointFList.size() > 0) {
                                    PointF prePointF = pointFList.get(pointFList.size() - 1);
                                    if (prePointF.x == x && prePointF.y == y) {
                                        continue;
                                    }
                                }
                                pointFList.add(pointF);
                            }
                        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                            e.printStackTrace();
                        }
                    }
                }

                if (ruleInfoMap.get(ruleKind).getRuleLine() != null) {
                    if (ruleInfoMap.get(ruleKind).getRuleLine().getX1() != null &&
                            ruleInfoMap.get(ruleKind).getRuleLine().getY1() != null &&
                            ruleInfoMap.get(ruleKind).getRuleLine().getX1() != null &&
                            ruleInfoMap.get(ruleKind).getRuleLine().getY1() != null) {
                        PointF pointF = new PointF();
                        pointF.x = ruleInfoMap.get(ruleKind).getRuleLine().getX1();
                        pointF.y = ruleInfoMap.get(ruleKind).getRuleLine().getY1();
                        linePointFList.add(pointF);
                    }

                    if (ruleInfoMap.get(ruleKind).getRuleLine().getX2() != null &&
                            ruleInfoMap.get(ruleKind).getRuleLine().getY2() != null) {
                        PointF pointF = new PointF();
                        pointF.x = ruleInfoMap.get(ruleKind).getRuleLine().getX2();
                        pointF.y = ruleInfoMap.get(ruleKind).getRuleLine().getY2();
                        linePointFList.add(pointF);
                    }
                    // A line counts as 2 sides only when no rectangle vertex was found; with 4
                    // rect vertices plus a line, sideCount stays 4.
                    if (sideCount == 0) {
                        sideCount = 2;
                    }
                }
                if (ruleInfoMap.get(ruleKind).getRuleType() != null) {
                    regionType = ruleInfoMap.get(ruleKind).getRuleType();
                }
            }
            // Either list may be empty; the Polygon receives both together with the region type.
            polygons.add(new Polygon(pointFList, linePointFList, regionType));
        }
    }

    /**
     * Mutates the RuleInfo objects inside the given map and returns that same map. Polygon n is
     * matched to the n-th key in iteration order, so the polygon list must come from a map with
     * the same key order and hold at least as many entries.
     */
    public static Map<String, RuleInfo> getRuleInfoMap(ArrayList<Polygon> polygons, Map<String, RuleInfo> ruleInfoMap) {
        int n = 0;
        Iterator<String> ruleInfoIterable = ruleInfoMap.keySet().iterator();
        while (ruleInfoIterable.hasNext()) {
            String ruleKind = ruleInfoIterable.next();
            Polygon polygon = polygons.get(n);
            String rId = ruleInfoMap.get(ruleKind).getRuleKind();
            RuleInfo.RuleRect ruleRect = ruleInfoMap.get(ruleKind).getRuleRect();
            RuleInfo.RuleLine ruleLine = ruleInfoMap.get(ruleKind).getRuleLine();
            // The try covers a whole rule, so a missing setter stops the remaining writes for that
            // rule alone and leaves it partly updated.
            try {
                // With no rectangle, line points and then polygon points are both written to the
                // RuleLine starting at slot 1. Polygon points therefore overwrite line points at
                // the same indices: with two line points and one polygon point, slot 1 gets the
                // polygon point and slot 2 keeps the second line point.
                if (ruleRect == null) {
                    // 线
                    if (polygon.getLinePoints().size() > 0) {
                        for (int m = 0; m < polygon.getLinePoints().size(); m++) {
                            Method setXMethod = RuleInfo.RuleLine.class.getMethod("setX" + (m + 1), Integer.class);
                            Method setYMethod = RuleInfo.RuleLine.class.getMethod("setY" + (m + 1), Integer.class);
                            float x = polygon.getLinePoints().get(m).x;
                            float y = polygon.getLinePoints().get(m).y;
                            // Adding 0.5 before the int cast rounds non-negative values to the
                            // nearest integer (12.5 becomes 13, 12.49 becomes 12); negative values
                            // move toward zero instead (-1.7 becomes -1).
                            setXMethod.invoke(ruleLine, (int) (x + 0.5f));
                            setYMethod.invoke(ruleLine, (int) (y + 0.5f));
                        }
                    }

                    // 点
                    if (polygon.getPoints().size() > 0) {
                        for (int m = 0; m < polygon.getPoints().size(); m++) {
                            Method setXMethod = RuleInfo.RuleLine.class.getMethod("setX" + (m + 1), Integer.class);
                            Method setYMethod = RuleInfo.RuleLine.class.getMethod("setY" + (m + 1), Integer.class);
                            float x = polygon.getPoints().get(m).x;
                            float y = polygon.getPoints().get(m).y;
                            setXMethod.invoke(ruleLine, (int) (x + 0.5f));
                            setYMethod.invoke(ruleLine, (int) (y + 0.5f));
                        }
                    }
                } else if (rId != null && rId.equals(AppConstants.LINE_KIND)) {
                    for (int m = 0; m < polygon.getLinePoints().size(); m++) {
                        Method setXMethod = RuleInfo.RuleLine.class.getMethod("setX" + (m + 1), Integer.class);
                        Method setYMethod = RuleInfo.RuleLine.class.getMethod("setY" + (m + 1), Integer.class);
                        float x = polygon.getLinePoints().get(m).x;
                        float y = polygon.getLinePoints().get(m).y;
                        setXMethod.invoke(ruleLine, (int) (x + 0.5f));
                        setYMethod.invoke(ruleLine, (int) (y + 0.5f));
                    }
                } else {
                    int cnt = polygon.getPoints().size();
                    if (cnt > 0) {
                        // If there are more than 8 points, only the first 8 are written. The
                        // padded repeats are merged again when the constructor reads the slots
                        // back.
                        if (ruleInfoMap.get(ruleKind).getPointNum() != null) {
                            // fill all 8 slots, repeating the last point when there are fewer
                            for (int m = 0; m < 8; m++) {
                                Method setXMethod = RuleInfo.RuleRect.class.getMethod("setX" + (m + 1), Integer.class);
                                Method setYMethod = RuleInfo.RuleRect.class.getMethod("setY" + (m + 1), Integer.class);
                                float x;
                                float y;
                                if (m >= polygon.getPoints().size()) {
                                    x = polygon.getPoints().get(polygon.getPoints().size() - 1).x;
                                    y = polygon.getPoints().get(polygon.getPoints().size() - 1).y;
                                } else {
                                    x = polygon.getPoints().get(m).x;
                                    y = polygon.getPoints().get(m).y;
                                }
                                setXMethod.invoke(ruleRect, (int) (x + 0.5f));
                                setYMethod.invoke(ruleRect, (int) (y + 0.5f));
                            }
                        } else {
                            // Only as many slots as there are points are written, so higher slots
                            // keep their old values; a ninth point has no setX9, and the
                            // NoSuchMethodException ends writing for this rule.
                            for (int m = 0; m < polygon.getPoints().size(); m++) {
                                Method setXMethod = RuleInfo.RuleRect.class.getMethod("setX" + (m + 1), Integer.class);
                                Method setYMethod = RuleInfo.RuleRect.class.getMethod("setY" + (m + 1), Integer.class);
                                float x = polygon.getPoints().get(m).x;
                                float y = polygon.getPoints().get(m).y;
                                setXMethod.invoke(ruleRect, (int) (x + 0.5f));
                                setYMethod.invoke(ruleRect, (int) (y + 0.5f));
                            }
                        }
                    }
                    // Line endpoints are written to the RuleLine as well, so a rule holding both
                    // shapes keeps both.
                    if (polygon.getLinePoints().size() > 0) {
                        for (int m = 0; m < polygon.getLinePoints().size(); m++) {
                            Method setXMethod = RuleInfo.RuleLine.class.getMethod("setX" + (m + 1), Integer.class);
                            Method setYMethod = RuleInfo.RuleLine.class.getMethod("setY" + (m + 1), Integer.class);
                            float x = polygon.getLinePoints().get(m).x;
                            float y = polygon.getLinePoints().get(m).y;
                            setXMethod.invoke(ruleLine, (int) (x + 0.5f));
                            setYMethod.invoke(ruleLine, (int) (y + 0.5f));
                        }
                    }
                }
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                e.printStackTrace();
            }
            if (n < polygons.size()) {
                n++;
            }
        }
        return ruleInfoMap;
    }

    /**
     * Static: the value applies to all instances at once, not to one converter.
     */
    public static void setApiModel(String pApiModel) {
        apiModel = pApiModel;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public ArrayList<Polygon> getPolygons() {
        return polygons;
    }

    /**
     * Reflects only the last rule processed by the constructor, not a total across rules.
     */
    public int getSideCount() {
        return sideCount;
    }
}
