/*
 * Converts device rule settings into drawable polygons and back again. The constructor reads the
 * first entry of the range map for coordinate limits. It then walks every rule entry, pulling
 * rectangle corners through reflection over numbered getters and line end points from the rule
 * line, and builds one TemptureAreaSettingPolygon per entry plus a single side count.
 * getRuleInfoMap does the reverse, writing edited polygon points into each entry's rect and line
 * through numbered setters. Both sides pair polygons with entries by position in the map's key
 * iteration order.
 */
package polygon;

import android.graphics.PointF;

import com.dallatia.camviewplus.customwidget.polygon.Polygon;
import com.dallatia.camviewplus.customwidget.polygon.TemptureAreaSettingPolygon;
import com.dallatia.network.dallatia.bean.remotesetting.ai.RuleInfo;
import com.dallatia.network.dallatia.bean.remotesetting.ai.RuleInfoRange;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RuleAreaMapper {

    /**
     * Holds one polygon per rule entry, in the map's key iteration order; getPolygons returns this
     * list itself.
     */
    private ArrayList<TemptureAreaSettingPolygon> polygons;

    /**
     * The field is shared across all entries rather than kept per polygon, so after construction
     * it holds whatever the last entry to set it wrote, and it stays 0 if no entry sets it.
     */
    private int sideCount = 0;

    /**
     * These are the upper bounds of the X1 and Y1 ranges taken from the range map; both stay 0
     * when that map is empty.
     */
    private int maxWidth;
    private int maxHeight;

    public RuleAreaMapper(Map<String, RuleInfo> map, Map<String, RuleInfoRange.RuleNumber> ruleInfoRangeMap) {

        // Only the first key the range map yields is read and any further entries are ignored.
        Iterator<String> iterator = ruleInfoRangeMap.keySet().iterator();

        if (iterator.hasNext()) {//只有一个
            String key = iterator.next();

            RuleInfoRange.RuleNumber ruleNumber = ruleInfoRangeMap.get(key);

            // The limits come from the rule line's X1/Y1 ranges when a line range exists,
            // otherwise from the rule rect's, which must then be non-null.
            if (ruleNumber.getItems().getRuleLine() != null) {
                maxWidth = ruleInfoRangeMap.get(key).getItems().getRuleLine().getItems().getX1().getMax();
                maxHeight = ruleInfoRangeMap.get(key).getItems().getRuleLine().getItems().getY1().getMax();
            } else {
                maxWidth = ruleInfoRangeMap.get(key).getItems().getRuleRect().getItems().getX1().getMax();
                maxHeight = ruleInfoRangeMap.get(key).getItems().getRuleRect().getItems().getY1().getMax();
            }
        }

        polygons = new ArrayList<TemptureAreaSettingPolygon>();

        for (String key : map.keySet()) {

            // Area corners and line end points are gathered separately for each entry, and either
            // list may end up empty.
            List<PointF> points = new ArrayList<PointF>();//面坐标

            List<PointF> linePoints = new ArrayList<PointF>();//线坐标

            // The rule type is only taken from line rules, so entries that are only rects keep an
            // empty string.
            String ruleType = "";

            if (map.get(key).getRuleKind() != null) {//如果类型不是空 便只有一个
                switch (map.get(key).getRuleKind()) {
                    // A Line kind yields up to two line points and no area points, and sets the
                    // side count to 2.
                    case "Line":
                        if (map.get(key).getRuleLine().getX1() != null && map.get(key).getRuleLine().getY1() != null
                                && map.get(key).getRuleLine().getX1() != null && map.get(key).getRuleLine().getY1() != null) {
                            // Integer coordinates are unboxed into the float fields of PointF.
                            PointF pointF = new PointF();
                            pointF.x = map.get(key).getRuleLine().getX1();
                            pointF.y = map.get(key).getRuleLine().getY1();

                            linePoints.add(pointF);
                        }

                        if (map.get(key).getRuleLine().getX2() != null && map.get(key).getRuleLine().getY2() != null) {
                            PointF pointF = new PointF();
                            pointF.x = map.get(key).getRuleLine().getX2();
                            pointF.y = map.get(key).getRuleLine().getY2();

                            linePoints.add(pointF);
                        }

                        sideCount = 2;

                        if (map.get(key).getRuleType() != null) {
                            ruleType = map.get(key).getRuleType();
                        }

                        break;

                    default://Rect
                        // Corners are read through reflection over getX1..getX8 and getY1..getY8.
                        // A slot counts only when both X and Y are non-null, and a point equal to
                        // the one just added is dropped. For example, slots
                        // (0,0),(50,0),(50,0),(50,40) give three points.
                        for (int i = 1; i <= 8; i++) {

                            try {
                                Method methodGetX = RuleInfo.RuleRect.class.getMethod("getX" + i);
                                Method methodGetY = RuleInfo.RuleRect.class.getMethod("getY" + i);

                                Integer X = (Integer) methodGetX.invoke(map.get(key).getRuleRect());
                                Integer Y = (Integer) methodGetY.invoke(map.get(key).getRuleRect());

                                if (X != null && Y != null) {
                                    PointF pointF = new PointF();
                                    pointF.x = X;
                                    pointF.y = Y;

                                    if (points.size() > 0&&(points.get(points.size()-1).x==X&&points.get(points.size()-1).y==Y)) {

                                    }else{
                                        points.add(pointF);
                                    }
                                }

                            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                                // A missing or failing getter skips only that slot, and the loop
                                // goes on with the next index.
                                e.printStackTrace();
                            }
                        }

                        if (map.get(key).getPointNum() != null) {
                            // The side count comes from the element at index 1 of the point-number
                            // value, not from how many points were read.
                            sideCount = (int) map.get(key).getPointNum().get(1);
                        }
                }
            } else {
                //矩形
                if (map.get(key).getRuleRect() != null) {
                    // Every slot with both coordinates is counted, including repeats that the
                    // point list drops. For example, four distinct corners padded out to eight
                    // slots give a count of 8 but only four points.
                    int count = 0;
                    for (int i = 1; i <= 8; i++) {

                        try {
                            Method methodGetX = RuleInfo.RuleRect.class.getMethod("getX" + i);
                            Method methodGetY = RuleInfo.RuleRect.class.getMethod("getY" + i);

                            Integer X = (Integer) methodGetX.invoke(map.get(key).getRuleRect());
                            Integer Y = (Integer) methodGetY.invoke(map.get(key).getRuleRect());

                            if (X != null && Y != null) {
                                PointF pointF = new PointF();
                                pointF.x = X;
                                pointF.y = Y;

                                count++;

                                if (points.size() > 0&&(points.get(points.size()-1).x==X&&points.get(points.size()-1).y==Y)) {

                                }else{
                                    points.add(pointF);
                                }
                            }

                        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                            e.printStackTrace();
                        }
                    }

                    if (map.get(key).getPointNum() != null) {
                        sideCount = (int) map.get(key).getPointNum().get(1);
                    }else{
                        // Without a point number, the side count falls back to this slot count.
                        sideCount = count;
                    }
                }


                //线
                if (map.get(key).getRuleLine() != null) {
                    if (map.get(key).getRuleLine().getX1() != null && map.get(key).getRuleLine().getY1() != null
                            && map.get(key).getRuleLine().getX1() != null && map.get(key).getRuleLine().getY1() != null) {
                        PointF pointF = new PointF();
                        pointF.x = map.get(key).getRuleLine().getX1();
                        pointF.y = map.get(key).getRuleLine().getY1();

                        linePoints.add(pointF);
                    }

                    if (map.get(key).getRuleLine().getX2() != null && map.get(key).getRuleLine().getY2() != null) {
                        PointF pointF = new PointF();
                        pointF.x = map.get(key).getRuleLine().getX2();
                        pointF.y = map.get(key).getRuleLine().getY2();

                        linePoints.add(pointF);
                    }

                    // The line sets 2 sides only when nothing has set sideCount yet, and that
                    // includes earlier entries, because the field is shared.
                    if (sideCount == 0)
                        sideCount = 2;

                    if (map.get(key).getRuleType() != null) {
                        ruleType = map.get(key).getRuleType();
                    }
                }
            }

            // Every entry adds exactly one polygon, even when both point lists are empty, so list
            // positions stay aligned with map entries.
            polygons.add(new TemptureAreaSettingPolygon(points, linePoints, ruleType));
        }
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public ArrayList<TemptureAreaSettingPolygon> getPolygons() {
        return polygons;
    }

    public int getSideCount() {
        return sideCount;
    }

    /**
     * 将界面的多边形坐标转换为json所需要的对象
     */
    public static Map<String, RuleInfo> getRuleInfoMap(ArrayList<Polygon> polygons, Map<String, RuleInfo> map) {

        // This method edits the RuleInfo objects in place and returns the same map. The n-th
        // polygon is written into the n-th key of the map's iteration, so the list must follow
        // that order; any polygons beyond the number of entries are ignored.
        int index = 0;

        for (String key : map.keySet()) {

            Polygon polygon = polygons.get(index);

            String ruleKind = map.get(key).getRuleKind();

            Method method;
            Method method1;

            // A non-null rule rect selects the rect branch, and inside it a Line kind takes
            // precedence.
            RuleInfo.RuleRect ruleRect = map.get(key).getRuleRect();

            RuleInfo.RuleLine ruleLine = map.get(key).getRuleLine();

            // One try block covers every write for this entry, so a missing setter or a failing
            // call abandons the rest of this entry, prints the trace, and moves on to the next
            // entry.
            try {
                //Rect
                if (ruleRect != null) {

                    // For the Line kind, the polygon's main point list is written into the rule
                    // line, one X/Y setter pair per point.
                    if (ruleKind != null && ruleKind.equals("Line")) {
                        for (int i = 0; i < polygon.getPoints().size(); i++) {
                            // Setters are looked up with an Integer parameter, so the int argument
                            // is boxed. Casting truncates coordinates toward zero, so 12.7 becomes
                            // 12.
                            method = RuleInfo.RuleLine.class.getMethod("setX" + (i + 1), Integer.class);
                            method1 = RuleInfo.RuleLine.class.getMethod("setY" + (i + 1), Integer.class);

                            method.invoke(ruleLine, (int) polygon.getPoints().get(i).x);
                            method1.invoke(ruleLine, (int) polygon.getPoints().get(i).y);
                        }

                    } else {

                        // With no points the rect is left unchanged; otherwise all eight slots are
                        // written.
                        if (polygon.getPoints().size() > 0) {
                            for (int i = 0; i < 8; i++) {

                                method = RuleInfo.RuleRect.class.getMethod("setX" + (i + 1), Integer.class);
                                method1 = RuleInfo.RuleRect.class.getMethod("setY" + (i + 1), Integer.class);

                                float x = 0;
                                float y = 0;

                                // Slots past the last point repeat that point, so points A, B, C
                                // fill the slots as A, B, C, C, C, C, C, C. The constructor's
                                // duplicate check collapses these back to three points.
                                if (i < polygon.getPoints().size()) {
                                    x = (int) polygon.getPoints().get(i).x;
                                    y = (int) polygon.getPoints().get(i).y;
                                } else {
                                    x = (int) polygon.getPoints().get(polygon.getPoints().size() - 1).x;
                                    y = (int) polygon.getPoints().get(polygon.getPoints().size() - 1).y;
                                }

                                method.invoke(ruleRect, (int) x);
                                method1.invoke(ruleRect, (int) y);
                            }
                        }

                        // Line points are written after the rect, so an entry holding both a rect
                        // and a line keeps both updated.
                        if (polygon.getLinePoints().size() > 0) {
                            for (int i = 0; i < polygon.getLinePoints().size(); i++) {
                                method = RuleInfo.RuleLine.class.getMethod("setX" + (i + 1), Integer.class);
                                method1 = RuleInfo.RuleLine.class.getMethod("setY" + (i + 1), Integer.class);

                                float x = polygon.getLinePoints().get(i).x;
                                float y = polygon.getLinePoints().get(i).y;

                                method.invoke(ruleLine, (int) x);
                                method1.invoke(ruleLine, (int) y);
                            }
                        }
                    }

                } else {//Line

                    // When there is no rect, the polygon's main points go into the rule line, with
                    // setter indices starting at 1.
                    for (int i = 0; i < polygon.getPoints().size(); i++) {
                        method = RuleInfo.RuleLine.class.getMethod("setX" + (i + 1), Integer.class);
                        method1 = RuleInfo.RuleLine.class.getMethod("setY" + (i + 1), Integer.class);

                        method.invoke(ruleLine, (int) polygon.getPoints().get(i).x);
                        method1.invoke(ruleLine, (int) polygon.getPoints().get(i).y);
                    }
                }

            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                e.printStackTrace();
            }


            if (index < polygons.size())
                index++;
        }

        return map;
    }
}
