/*
 * Draws editable polygons and two-point rule lines over the view and lets the user drag single
 * vertices or whole shapes. Coordinates come in from initData in a reference space of widthLimit
 * by heightLimit, are kept in mPolygonList scaled to view pixels, and go back to reference units
 * in getPolygonList. A touch-down picks a shape and snapshots the list into mRevokeBuffer, moves
 * edit the points in place, and the release either restores that snapshot when the shape is
 * invalid or copies it into mRevokePolygonList for revoke(false). The RULE_TYPE bits set by
 * initData choose which point lists are drawn, hit-tested and dragged.
 */
package com.dallatia.camviewplus.customwidget.polygon;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.CloneUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.dallatia.camviewplus.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PolygonView extends View {

    public PolygonView(Context context) {
        super(context);
    }

    /**
     * Instance field initialisers run after super() and before the rest of this body, so
     * mStrokeWidth and both paints already exist here. The four colours come from the PolygonView
     * styleable, with colour resources as fallbacks. Round caps make drawPoints render each vertex
     * as a dot.
     */
    public PolygonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PolygonView);
        mSelectedColor = a.getColor(2, ContextCompat.getColor(context, R.color.selected_color));
        mUnSelectedColor = a.getColor(3, ContextCompat.getColor(context, R.color.unselected_color));
        areaSelectedColor = a.getColor(0, ContextCompat.getColor(context, R.color.area_selected_color));
        areaUnSelectedColor = a.getColor(1, ContextCompat.getColor(context, R.color.area_unselected_color));
        mPolygonPaint.setAntiAlias(true);
        mPolygonPaint.setStrokeCap(Paint.Cap.ROUND);
        mPolygonPaint.setStrokeWidth(mStrokeWidth);

        mTrianglePaint.setAntiAlias(true);
        mTrianglePaint.setStrokeCap(Paint.Cap.ROUND);
        mTrianglePaint.setStrokeWidth(mStrokeWidth);
    }

    public PolygonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * Rule kind as a bit mask: line is 1, rectangle/polygon is 2, both is 3. RULE_TYPE starts at 0
     * and initData ORs bits in; onDraw and getPolygonNum switch on the exact value, so 0 draws
     * nothing.
     */
    private final int RULE_TYPE_LINE = 0x0000_0001;
    private final int RULE_TYPE_RECT = 0x0000_0002;
    private final int RULE_TYPE_LINE_AND_RECT = RULE_TYPE_LINE | RULE_TYPE_RECT;
    private int RULE_TYPE = 0;
    private float mLastX;
    private float mLastY;
    /**
     * Reference size that incoming coordinates use; scale is (view size + 0.5) / limit, e.g. a
     * 1408 px wide view gives 1408.5 / 704 ≈ 2.0007.
     */
    private float widthLimit = 704;
    private float heightLimit = 576;
    private float relativeScaleX = 1f;
    private float relativeScaleY = 1f;
    /**
     * In reference units: the side of the square added for four corners, and the circumradius of
     * the other regular polygons.
     */
    private final float sideLength = 150;
    private boolean isSelect;
    @SuppressWarnings("all")
    private boolean isMoving = false;
    private boolean isLine = false;
    private final boolean isMovePointToEnd = true;
    /**
     * Set only through setIntersect; when true, the release skips the self-intersection and
     * line-split checks and always saves.
     */
    private boolean isIntersect = false;
    private boolean isDragEvent = false;
    private boolean mShowRuleDirection = true;


    /**
     * True for an empty list as well; a slot whose points are all (0,0) counts as deleted and is
     * skipped when drawing and counting.
     */
    private boolean AreAllPointsZero(List<PointF> polygonPoints) {
        for (PointF polygonPoint : polygonPoints) {
            if (polygonPoint.x != 0 || polygonPoint.y != 0) {
                return false;
            }
        }
        return true;
    }

    private boolean allZero(List<PointF> polygonPoints) {
        for (PointF polygonPoint : polygonPoints) {
            if (polygonPoint.x != 0 || polygonPoint.y != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Decides whether a touch away from any vertex still grabs the shape. Two points are treated
     * as a segment with a 20 px tolerance, three or more as a closed polygon tested by even-odd
     * ray casting toward +x. Example: square (0,0),(10,0),(10,10),(0,10) and touch (5,5): the edge
     * at x=10 crosses to the right, the edge at x=0 does not, so num is 1 and the result is true.
     */
    private boolean canDragEvent(List<PointF> points, float x, float y) {
        int num = 0;
        if (points == null || points.size() <= 0) {
            return false;
        }
        if (points.size() == 2) {
            // The touch is projected onto the segment, clamped to its ends, and the hit test
            // measures the distance from the touch to that nearest point.
            float dx = points.get(1).x - points.get(0).x, dy = points.get(1).y - points.get(0).y;
            float lenSq = dx * dx + dy * dy;
            // A zero-length segment uses t = 0, and t is clamped to [0,1]. Example: (0,0)-(100,0)
            // with touch (50,10) gives t = 0.5, nearest (50,0), distance 10 < 20, so it hits.
            float t = lenSq == 0 ? 0 : Math.max(0, Math.min(1, ((x - points.get(0).x) * dx + (y - points.get(0).y) * dy) / lenSq));
            return Math.hypot(x - (points.get(0).x + t * dx), y - (points.get(0).y + t * dy)) < 20;
        } else {
            for (int i = 0; i < points.size(); i++) {
                // 获取边的 2 个顶点坐标
                PointF point1 = points.get(i);
                PointF point2 = points.get((i + 1) % points.size());
                // 如果两个顶点的 y 相等，说明边是水平的，跳过处理
                if (point1.y == point2.y) {
                    continue;
                }
                // 如果 y 坐标不在当前边的范围内，跳过
                if (y < Math.min(point1.y, point2.y) || y >= Math.max(point1.y, point2.y)) {
                    continue;
                }
                // 计算射线与边的交点的 x 坐标
                float intersectX = (y - point1.y) * (point2.x - point1.x) / (point2.y - point1.y) + point1.x;
                // 如果交点在击打坐标的右侧，增加计数
                if (intersectX > x) {
                    num++;
                }
            }
        }
        return num % 2 == 1;
    }

    /**
     * Divides by the current scale to bring every stored point back to reference units;
     * onSizeChanged calls it before it computes the new scale.
     */
    private void convertCoordinate() {
        for (Polygon polygon : mPolygonList) {
            for (PointF point : polygon.getPoints()) {
                point.x = point.x / relativeScaleX;
                point.y = point.y / relativeScaleY;
            }
            for (PointF point : polygon.getLinePoints()) {
                point.x = point.x / relativeScaleX;
                point.y = point.y / relativeScaleY;
            }
        }
    }

    /**
     * Counts polygon vertices strictly on the positive side of the infinite line through the first
     * two line points. It returns false only when exactly half are positive, e.g. two of a
     * rectangle's four corners above a horizontal line. Points on the line count as not positive,
     * and 5 points need exactly 2. It reads lines.get(0) and get(1) whenever points is non-empty.
     */
    private boolean crossProduct(List<PointF> points, List<PointF> lines) {
        int num = 0;
        if (points.size() > 0) {
            for (int i = 0; i < points.size(); i++) {
                // 计算叉积的方向
                double crossProduct =
                            (points.get(i).x - lines.get(0).x) * (lines.get(1).y - lines.get(0).y) -
                                (points.get(i).y - lines.get(0).y) * (lines.get(1).x - lines.get(0).x);
                // 判断方向是否相同
                if (crossProduct > 0) {
                    num++; // 同一方向
                }
            }
        }
        return num != (points.size() / 2);
    }

    /**
     * Copies each polygon with CloneUtils.deepClone, so the snapshot does not share the PointF
     * objects that the touch handlers change in place.
     */
    private List<Polygon> deepCloneList(List<Polygon> list) {
        List<Polygon> res = new ArrayList<>();
        for (Polygon polygon : list) {
            res.add(CloneUtils.deepClone(polygon, Polygon.class));
        }
        return res;
    }

    /**
     * Draws direction arrows and A/B labels beside the last edge of a shape (its last two points).
     * It returns early when the rule direction is null or empty, or when display is off.
     */
    private void drawDirection(int k, List<PointF> points, Canvas canvas) {
        if (mPolygonList.get(k).getRuleDirection() == null || Objects.equals(mPolygonList.get(k).getRuleDirection(), "") || !mShowRuleDirection) {
            return;
        }
        boolean isShowRuleType = true;
        // Needs at least two points; the angle from atan2 lies in (-180, 180] degrees.
        float dx = points.get(points.size() - 1).x - points.get(points.size() - 2).x;
        float dy = points.get(points.size() - 1).y - points.get(points.size() - 2).y;
        // 计算方向向量
        double angleRadians = Math.atan2(dy, dx);

        // 将角度转换为度
        double degree = angleRadians * 180.0 / Math.PI;

        Path mTrianglePath = new Path();
        Path linePath = new Path();
        // Midpoint of the last edge. It is then pushed up to 30 px aside based on the angle.
        // Example: edge (100,200)-(300,200) has degree 0, so x stays 200 and y becomes 230.
        float x = Math.min(points.get(points.size() - 2).x, points.get(points.size() - 1).x) + Math.abs(points.get(points.size() - 2).x - points.get(points.size() - 1).x) / 2;
        float y = Math.min(points.get(points.size() - 2).y, points.get(points.size() - 1).y) + Math.abs(points.get(points.size() - 2).y - points.get(points.size() - 1).y) / 2;
        if (degree > 0) {
            if (degree > 90) {
                x = (float) (x - 30 + (degree - 90) / 3);
                y = (float) (y - (degree - 90) / 3);
            } else {
                x = (float) (x - degree / 3);
                y = (float) (y + 30 - degree / 3);
            }
        } else {
            if (degree < -90) {
                x = (float) (x + 30 + (degree + 90) / 3);
                y = (float) (y + (degree + 90) / 3);
            } else {
                x = (float) (x - degree / 3);
                y = (float) (y + 30 + degree / 3);
            }
        }
        // Before rotation, a downward triangle sits at (x, y) and an upward one 60 px above it.
        // Rotating about (x, y) by the edge angle aligns both with the edge.
        mTrianglePath.moveTo(x, y);
        mTrianglePath.lineTo(x + 30, y);
        mTrianglePath.lineTo(x + 15, y + 15);
        mTrianglePath.close();
        linePath.moveTo(x, y - 60);
        linePath.lineTo(x + 30, y - 60);
        linePath.lineTo(x + 15, y - 75);
        linePath.close();
        mTrianglePaint.setStyle(Paint.Style.FILL);
        canvas.save();
        canvas.rotate((float) degree, x, y);
        boolean isFile = false;

        // Winding only exists for three or more points; two-point shapes keep false.
        if (points.size() > 2) {
            isFile = polygonDirection(points);
        }

        // Two-way directions draw both triangles, one-way directions draw one. For pure rectangle
        // rules the choice ignores winding.
        switch (mPolygonList.get(k).getRuleDirection()) {
            case "A<->B":
            case "A<-->B":
                canvas.drawPath(mTrianglePath, mTrianglePaint);
                canvas.drawPath(linePath, mTrianglePaint);
                break;
            case "B->A":
                if (RULE_TYPE == RULE_TYPE_RECT || !isFile) {
                    canvas.drawPath(mTrianglePath, mTrianglePaint);
                } else {
                    canvas.drawPath(linePath, mTrianglePaint);
                }
                break;
            case "A->B":
                if (RULE_TYPE == RULE_TYPE_RECT || isFile) {
                    canvas.drawPath(mTrianglePath, mTrianglePaint);
                } else {
                    canvas.drawPath(linePath, mTrianglePaint);
                }
                mShowRuleDirection = true;
                break;
            default:
                isShowRuleType = false;
        }
        // Each label is counter-rotated by -degree about a new point; with the earlier +degree
        // rotation, this cancels to a translation, so the text stays upright. The inner restore
        // returns to the rotated state for the second label, and the last restore undoes the save
        // made before the first rotation.
        canvas.save();
        mTrianglePaint.setTextSize(44);
        canvas.rotate((float) -degree, x + 10, y + 40);
        if (isShowRuleType) {
            if (RULE_TYPE == RULE_TYPE_RECT) {
                canvas.drawText("B", x, y + 60, mTrianglePaint);
            } else {
                canvas.drawText(isFile ? "B" : "A", x, y + 60, mTrianglePaint);
            }
        }
        canvas.restore();
        canvas.rotate((float) -degree, x + 10, y - 90);
        if (isShowRuleType) {
            canvas.drawText(RULE_TYPE == RULE_TYPE_RECT ? "A" : isFile ? "A" : "B", x, y - 70, mTrianglePaint);
        }
        canvas.restore();
    }

    /**
     * Draws each shape's line points: a closed path filled with the area colour, the same path
     * stroked with the outline colour, then the vertices as enlarged dots. The slot at
     * mCurrentPosition gets the selected colours.
     */
    private void drawLine(Canvas canvas) {
        for (int i = 0; i < mPolygonList.size(); i++) {
            List<PointF> pointFList = mPolygonList.get(i).getLinePoints();
            if (pointFList != null && pointFList.size() > 0) {
                if (allZero(pointFList)) {
                    continue;
                }
                Path polygonPath = new Path();
                // Interleaved x,y pairs for drawPoints: point j goes to indices 2j and 2j+1, so 3
                // points need 6 floats.
                float[] pts = new float[pointFList.size() << 1];
                polygonPath.moveTo(pointFList.get(0).x, pointFList.get(0).y);
                for (int j = 0; j < pointFList.size(); j++) {
                    pts[j << 1] = pointFList.get(j).x;
                    pts[(j << 1) + 1] = pointFList.get(j).y;
                    if (j > 0) {
                        polygonPath.lineTo(pointFList.get(j).x, pointFList.get(j).y);
                    }
                }
                polygonPath.close();
                mPolygonPaint.setColor(i == mCurrentPosition ? areaSelectedColor : areaUnSelectedColor);
                mPolygonPaint.setStyle(Paint.Style.FILL);
                canvas.drawPath(polygonPath, mPolygonPaint);
                mPolygonPaint.setColor(i == mCurrentPosition ? mSelectedColor : mUnSelectedColor);
                // Resets the stroke width, because drawing the vertex dots leaves it multiplied on
                // the shared paint.
                mPolygonPaint.setStrokeWidth(mStrokeWidth);
                mPolygonPaint.setStyle(Paint.Style.STROKE);
                canvas.drawPath(polygonPath, mPolygonPaint);
                float currentPointSize = mPolygonPaint.getStrokeWidth();
                mPolygonPaint.setStrokeWidth(mStrokeWidth * mPointStrokeWidthMultiplier);
                canvas.drawPoints(pts, mPolygonPaint);
                drawDirection(i, pointFList, canvas);
            }
        }
    }

    /**
     * Same drawing steps as drawLine, applied to the polygon points. When a shape has both kinds
     * of points, its arrows are drawn by drawLine, not here.
     */
    private void drawPolygonView(Canvas canvas) {
        for (int i = 0; i < mPolygonList.size(); i++) {
            List<PointF> pointFList = mPolygonList.get(i).getPoints();
            if (pointFList != null && pointFList.size() > 0) {
                if (allZero(pointFList)) {
                    continue;
                }
                if (pointFList.size() == 2) {
                    isLine = true;
                }
                Path polygonPath = new Path();
                float[] pts = new float[pointFList.size() << 1];
                polygonPath.moveTo(pointFList.get(0).x, pointFList.get(0).y);
                for (int j = 0; j < pointFList.size(); j++) {
                    pts[j << 1] = pointFList.get(j).x;
                    pts[(j << 1) + 1] = pointFList.get(j).y;
                    if (j > 0) {
                        polygonPath.lineTo(pointFList.get(j).x, pointFList.get(j).y);
                    }
                }
                polygonPath.close();
                mPolygonPaint.setColor(i == mCurrentPosition ? areaSelectedColor : areaUnSelectedColor);
                mPolygonPaint.setStyle(Paint.Style.FILL);
                canvas.drawPath(polygonPath, mPolygonPaint);
                mPolygonPaint.setColor(i == mCurrentPosition ? mSelectedColor : mUnSelectedColor);
                mPolygonPaint.setStrokeWidth(mStrokeWidth);
                mPolygonPaint.setStyle(Paint.Style.STROKE);
                canvas.drawPath(polygonPath, mPolygonPaint);
                float currentPointSize = mPolygonPaint.getStrokeWidth();
                mPolygonPaint.setStrokeWidth(mStrokeWidth * mPointStrokeWidthMultiplier);
                canvas.drawPoints(pts, mPolygonPaint);
                if (!isRectAndLine)
                drawDirection(i, pointFList, canvas);
            }
        }
    }

    /**
     * 获取所在坐标所属哪个顶点
     */
    private int getCurrentPointIndex(List<PointF> polygonPointList, float x, float y) {
        // Returns the first vertex whose ±26 px box holds the touch, so overlapping vertices
        // resolve to the lower index; -1 if none or the list is null or empty.
        if (polygonPointList != null && polygonPointList.size() > 0) {
            for (int i = 0; i < polygonPointList.size(); i++) {
                if (isPointRange(polygonPointList.get(i).x, polygonPointList.get(i).y, x, y)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Counts slots that are not deleted, checking polygon points for rectangle types and line
     * points for line-only. Any other RULE_TYPE, or an empty list, gives 0.
     */
    private int getPolygonNum() {
        if (mPolygonList != null && mPolygonList.size() > 0) {
            int num = 0;
            switch (RULE_TYPE) {
                case RULE_TYPE_LINE_AND_RECT:
                case RULE_TYPE_RECT:
                    for (int i = 0; i < mPolygonList.size(); i++) {
                        if (allZero(mPolygonList.get(i).getPoints())) {
                            continue;
                        }
                        num++;
                    }
                    return num;
                case RULE_TYPE_LINE:
                    for (int i = 0; i < mPolygonList.size(); i++) {
                        if (allZero(mPolygonList.get(i).getLinePoints())) {
                            continue;
                        }
                        num++;
                    }
                    return num;
            }
        }
        return 0;
    }

    /**
     * Scans shapes in list order. It checks polygon vertices, then line endpoints (which marks a
     * line-point drag), then the area or segment hit test. The first hit selects that slot,
     * snapshots the list for undo and stops. With no hit, isSelect stays false and
     * mCurrentPosition is unchanged.
     */
    private void handleDownEvent(float x, float y) {
        mLastX = x;
        mLastY = y;
        isSelect = false;
        isClickLine = false;
        for (int i = 0; i < mPolygonList.size(); i++) {
            mCurrentPointIndex = getCurrentPointIndex(mPolygonList.get(i).getPoints(), x, y);
            if (mCurrentPointIndex < 0) {
                mCurrentPointIndex = getCurrentPointIndex(mPolygonList.get(i).getLinePoints(), x, y);
                mTouchLinePoint = mCurrentPointIndex;
                isClickLine = mCurrentPointIndex >= 0;
            }
            if (mCurrentPointIndex >= 0) {
                mCurrentPosition = i;
                isSelect = true;
            }
            if (mCurrentPointIndex < 0) {
                // Line-only rules hit-test their line, all other types their polygon points.
                isDragEvent = canDragEvent(RULE_TYPE == RULE_TYPE_LINE ? mPolygonList.get(i).getLinePoints() : mPolygonList.get(i).getPoints(), x, y);
                if (isDragEvent) {
                    mCurrentPosition = i;
                    isSelect = true;
                }
            }
            if (mPolygonList.get(i).getLinePoints().size() > 0) {
                // Runs for every slot visited up to and including the hit one.
                mPolygonList.get(i).setOriginalAngle(mPolygonList.get(i).getLinePoints());
            }
            if (isSelect) {
                mRevokeBuffer = deepCloneList(mPolygonList);
                break;
            }
        }
    }

    private int mCurrentPointIndex = -1;
    @SuppressWarnings("all")
    private void handleMoveEvent(float x, float y) {
        isMoving = true;
        if (isSelect) {
            if (mCurrentPosition >= 0) {
                if (mCurrentPointIndex >= 0) {
                    float newX = x < 0 ? 0 : x > getWidth() ? getWidth() : x;
                    float newY = y < 0 ? 0 : y > getHeight() ? getHeight() : y;
                    if (isClickLine) {
                        mPolygonList.get(mCurrentPosition).updateLineAndPolygonPoint(newX, newY, mCurrentPointIndex, getWidth(), getHeight());
                    } else {
                        mPolygonList.get(mCurrentPosition).updatePoint(newX, newY, mCurrentPointIndex, RULE_TYPE == RULE_TYPE_LINE);
                    }
                    invalidate();
                } else {
                    if (isDragEvent && Math.abs(mLastX - x) > 1f || Math.abs(mLastY - y) > 1f)
                        updateDragPoints(mPolygonList.get(mCurrentPosition), x, y);
                }
            }
        }
    }

    private int mChangeIndex = 0;
    /**
     * After a move on a selected shape, the release validates the result unless setIntersect(true)
     * was called. A self-intersecting polygon, or a line that does not split its polygon's
     * vertices evenly, restores the touch-down snapshot. Otherwise the snapshot becomes the undo
     * state for revoke(false).
     */
    private void handleUpEvent() {
        mCurrentPointIndex = -1;
        isDragEvent = false;
        if (isMoving && isSelect && mPolygonList.size() > 0) {
            if (mCurrentPosition >= 0) {
                mChangeIndex = mCurrentPosition;
                if (!isIntersect) {
                    boolean isFlag = isRectAndLine ? crossProduct(mPolygonList.get(mCurrentPosition).getPoints(), mPolygonList.get(mCurrentPosition).getLinePoints()) : false;
                    if (isIntersect(mPolygonList.get(mCurrentPosition).getPoints()) || isFlag) {
                        revoke(true);
                    } else {
                        saveCurrentPolygonList(false, 0, 0);
                    }
                } else {
                    saveCurrentPolygonList(false, 0, 0);
                }
                mPolygonList.get(mCurrentPosition).resetPosition();
            }
        }
        // Refreshed on every release, including after a restore, so the next gesture starts from
        // the current shapes.
        mRevokeBuffer = deepCloneList(mPolygonList);
        isMoving = false;
        invalidate();
    }

    // 检查多边形的边是否自相交
    private boolean isIntersect(List<PointF> polygonPointList) {
        for(int i1= 0;i1<polygonPointList.size();i1++) {
            PointF p1_1 = polygonPointList.get(i1);
            PointF p1_2 = polygonPointList.get((i1+1)%polygonPointList.size());

            for(int j1= 1;j1<polygonPointList.size();j1++) {
                PointF p2_1 = polygonPointList.get(j1);
                PointF p2_2 = polygonPointList.get(j1 == polygonPointList.size()-1?0:j1+1);

                if(((p1_2.x-p1_1.x) * (p2_1.y-p1_1.y) - (p2_1.x-p1_1.x) * (p1_2.y-p1_1.y))
                    * ((p1_2.x-p1_1.x) * (p2_2.y-p1_1.y) - (p2_2.x-p1_1.x) * (p1_2.y-p1_1.y))<0 &&
                    ((p2_2.x-p2_1.x) * (p1_1.y-p2_1.y) - (p1_1.x-p2_1.x) * (p2_2.y-p2_1.y))
                    * ((p2_2.x-p2_1.x) * (p1_2.y-p2_1.y) - (p1_2.x-p2_1.x) * (p2_2.y-p2_1.y))<0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 检查坐标点是否在矩形范围内
     */
    private boolean isPointRange(float x1, float y1, float x2, float y2) {
        float r = 26.0f;
        return x2 > x1 - r
                && x2 < x1 + r
                && y2 > y1 - r
                && y2 < y1 + r;
    }

    // 方向判断
    @SuppressWarnings("all")
    private boolean polygonDirection(List<PointF> polygon) {
        double temp = 0;
        for (int i1= 0;i1<polygon.size();i1++) {
            int i2 = (i1+1) % polygon.size();
            int i3 = (i1+2) % polygon.size();
            float abx = polygon.get(i2).x - polygon.get(i1).x;
            float aby = polygon.get(i2).y - polygon.get(i1).y;
            float bcx = polygon.get(i3).x - polygon.get(i2).x;
            float bcy = polygon.get(i3).y - polygon.get(i2).y;
            // 向量的旋转拐弯是逆时针时取值为正，否则为负
            temp += abx * bcy - aby * bcx < 0 ? 1 : -1;
        }
        return temp > 0;
    }

    /**
     * With true, rescales the undo snapshot in place from the old scale (x, y) to the current one,
     * e.g. old 2, new 1, 400 becomes 200. With false, copies mRevokeBuffer into new Polygon and
     * PointF objects. If either the buffer or the live list is empty, it clears the undo state.
     */
    private void saveCurrentPolygonList(boolean isChangeCoordinates, float x, float y) {
        if (isChangeCoordinates) {
            if (mPolygonList.size() > 0) {
                for (Polygon polygon : mRevokePolygonList) {
                    for (PointF pointF : polygon.getPoints()) {
                        pointF.x = relativeScaleX * (pointF.x / x);
                        pointF.y = relativeScaleY * (pointF.y / y);
                    }
                    for (PointF pointF : polygon.getLinePoints()) {
                        pointF.x = relativeScaleX * (pointF.x / x);
                        pointF.y = relativeScaleY * (pointF.y / y);
                    }
                }
            }
        } else {
            if (mRevokeBuffer.size() > 0 && mPolygonList.size() > 0) {
                mRevokePolygonList.clear();
                for (Polygon polygon: mRevokeBuffer) {
                    List<PointF> list = new ArrayList<>();
                    List<PointF> mPositionLineList = new ArrayList<>();
                    for (PointF point : polygon.getPoints()) {
                        list.add(new PointF(point.x, point.y));
                    }
                    for (PointF point : polygon.getLinePoints()) {
                        mPositionLineList.add(new PointF(point.x, point.y));
                    }
                    mRevokePolygonList.add(new Polygon(list, mPositionLineList, polygon.getRuleDirection()));
                }
            } else {
                mRevokePolygonList.clear();
            }
        }
    }

    private void updateDragPoints(Polygon polygon, float x, float y) {
        Log.e("dev", "updateDragPoints: ");
        // Per-event delta, because onTouchEvent updates mLastX and mLastY after every event.
        float diffX = x - mLastX;
        float diffY = y - mLastY;
        List<PointF> updatePoints = polygon.getPoints();
        List<PointF> updateLinePoints = polygon.getLinePoints();
        if (RULE_TYPE == RULE_TYPE_LINE) {
            updatePoints = polygon.getLinePoints();
        }
        // Rejects the whole move if the shape's left, right, top or bottom point would leave the
        // view, so the shape is not squashed against an edge.
        if (updatePoints.size() <= 0
                || polygon.getLeftPoint().x + diffX < 0
                || polygon.getRightPoint().x + diffX > getWidth()
                || polygon.getTopPoint().y + diffY < 0
                || polygon.getButtonPoint().y + diffY > getHeight()) {
            return;
        }
        // In combined mode the line moves with the polygon; in line-only mode updatePoints already
        // is the line.
        if (isRectAndLine) {
            if (updateLinePoints.size() > 0) {
                for (int i = 0; i < updateLinePoints.size(); i++) {
                    polygon.updateLinePoint(updateLinePoints.get(i).x + diffX, updateLinePoints.get(i).y + diffY, i);
                }
            }
        }
        for (int i = 0; i < updatePoints.size(); i++) {
            float drawPointX = 0;
            float drawPointY = 0;
            if (updatePoints.get(i).x + diffX < 0) {
                drawPointX = 0;
            } else if (updatePoints.get(i).x + diffX > getWidth()) {
                drawPointX = getWidth();
            } else {
                drawPointX = updatePoints.get(i).x + diffX;
            }
            if (updatePoints.get(i).y + diffY < 0) {
                drawPointY = 0;
            } else if (updatePoints.get(i).y + diffY > getHeight()) {
                drawPointY = getHeight();
            } else {
                drawPointY = updatePoints.get(i).y + diffY;
            }
            updatePoints.get(i).x = drawPointX;
            updatePoints.get(i).y = drawPointY;
            polygon.updatePoint(updatePoints.get(i).x, updatePoints.get(i).y, i, RULE_TYPE == RULE_TYPE_LINE);
        }
        invalidate();
    }

    private boolean isRectAndLine;
    /**
     * Fills slot mRuleNum, or the first slot when the list is empty, with a default shape in
     * reference units around the centre, scaled to the view. A slot with non-zero geometry is left
     * alone. Combined rules get both a 200-unit horizontal line and a polygon. Example with
     * 704x576: corner 4 gives a square from (277,213) to (427,363) before scaling.
     */
    public void addPolygonView(int corner) {
        Polygon polygon = mPolygonList.size() > 0 ? mPolygonList.get(mRuleNum) : new Polygon(new ArrayList<>(), new ArrayList<>(), "");
        List<PointF> lineList;
        if ((RULE_TYPE & RULE_TYPE_LINE) != 0) {
            lineList = polygon.getLinePoints();
        } else {
            lineList = polygon.getPoints();
        }
        if (lineList.size() > 0 && !AreAllPointsZero(lineList)) {
            return;
        }
        List<PointF> points = polygon.getPoints();
        float centerX = widthLimit / 2;
        float centerY = heightLimit / 2;
        List<PointF> polygonPointList = new ArrayList<>();
        List<PointF> mPolygonLineList = new ArrayList<>();
        mRevokeBuffer = deepCloneList(mPolygonList);
        // Makes the pre-add state the undo target for revoke(false).
        saveCurrentPolygonList(false, 0, 0);
        if (RULE_TYPE == RULE_TYPE_LINE_AND_RECT) {
            mPolygonLineList.add(new PointF((centerX - 100) * relativeScaleX, (heightLimit / 2) * relativeScaleY));
            mPolygonLineList.add(new PointF((centerX + 100) * relativeScaleX, (heightLimit / 2) * relativeScaleY));
        }
        if (RULE_TYPE == RULE_TYPE_RECT && corner == 2) {
            polygonPointList.add(new PointF((centerX - 100) * relativeScaleX, (heightLimit / 2) * relativeScaleY));
            polygonPointList.add(new PointF((centerX + 100) * relativeScaleX, (heightLimit / 2) * relativeScaleY));
        } else if (RULE_TYPE == RULE_TYPE_LINE) {
            mPolygonLineList.add(new PointF((centerX - 100) * relativeScaleX, (heightLimit / 2) * relativeScaleY));
            mPolygonLineList.add(new PointF((centerX + 100) * relativeScaleX, (heightLimit / 2) * relativeScaleY));
        } else if (corner == 4) { // 矩形
            float x = centerX - sideLength / 2;
            float y = centerY - sideLength / 2;
            polygonPointList.add(new PointF(x * relativeScaleX, y * relativeScaleY));
            x = centerX + sideLength / 2;
            polygonPointList.add(new PointF(x * relativeScaleX, y * relativeScaleY));
            y = centerY + sideLength / 2;
            polygonPointList.add(new PointF(x * relativeScaleX, y * relativeScaleY));
            x = centerX - sideLength / 2;
            polygonPointList.add(new PointF(x * relativeScaleX, y * relativeScaleY));
        } else { // 多边形
            // Places corner vertices on a circle; radian = 2πi/corner - π, so corner 3 uses angles
            // π, π/3 and -π/3. Corner 0 leaves the list empty.
            for (int i = corner; i > 0; i--) {
                double radian = i * 2 * Math.PI / corner - Math.PI;
                // 坐标点即为角坐标点
                double x = (centerX + Math.cos(radian) * sideLength) * relativeScaleX;
                double y = (centerY + Math.sin(radian) * sideLength) * relativeScaleY;
                polygonPointList.add(new PointF((float) x, (float) y));
            }
        }
        Polygon mPolygon = new Polygon(polygonPointList, mPolygonLineList, polygon.getRuleDirection());
        if (mPolygonList.size() > 0) {
            mPolygonList.set(mRuleNum, mPolygon);
            for (Polygon p : mPolygonList) {
            }
        } else {
            mPolygonList.add(mPolygon);
        }
        invalidate();
    }

    /**
     * Deletes by zeroing every coordinate of the selected slot, not by removing it, so slot
     * indices stay stable. The pre-delete state is stored for undo. Selection then moves to the
     * highest slot whose polygon points are not all zero; if there is none, it stays where it was.
     */
    public void deletePolygonView() {
        if (mCurrentPosition >= 0 && getPolygonNum() > 0) {
            mRevokeBuffer = deepCloneList(mPolygonList);
            saveCurrentPolygonList(false, 0, 0);
            List<PointF> siteList = mPolygonList.get(mCurrentPosition).getPoints();
            List<PointF> siteLineList = mPolygonList.get(mCurrentPosition).getLinePoints();
            for (int i = 0; i < siteList.size(); i++) {
                siteList.set(i, new PointF(0, 0));
            }
            for (int i = 0; i < siteLineList.size(); i++) {
                siteLineList.set(i, new PointF(0, 0));
            }
            mPolygonList.set(mCurrentPosition, new Polygon(siteList, siteLineList, mPolygonList.get(mCurrentPosition).getRuleDirection()));
            invalidate();
            if (mPolygonList.size() > 0) {
                for (int i = mPolygonList.size() - 1; i >= 0; i--) {
                    if (!allZero(mPolygonList.get(i).getPoints())) {
                        mCurrentPosition = i;
                        break;
                    }
                }
                mChangeIndex = mCurrentPosition;
                isSelect = true;
            }
        }
    }

    /**
     * Returns new objects in reference units, e.g. scale 2 turns (400,300) into (200,150). The
     * rule direction is not carried over; each copy gets "".
     */
    public List<Polygon> getPolygonList() {
        List<Polygon> polygons = new ArrayList<>();
        for (Polygon p : mPolygonList) {
            List<PointF> points = new ArrayList<>();
            List<PointF> linePoints = new ArrayList<>();
            for (PointF pointF : p.getPoints()) {
                points.add(new PointF(pointF.x / relativeScaleX, pointF.y / relativeScaleY));
            }
            for (PointF pointF : p.getLinePoints()) {
                linePoints.add(new PointF(pointF.x / relativeScaleX, pointF.y / relativeScaleY));
            }
            polygons.add(new Polygon(points, linePoints, ""));
        }
        return polygons;
    }

    @SuppressWarnings("all")
    public void initData(List<Polygon> polygons, int width, int height) {
        widthLimit = width;
        heightLimit = height;
        if (getWidth() > 0 && getHeight() > 0) {
            relativeScaleX = (getWidth() + 0.5f) / widthLimit;
            relativeScaleY = (getHeight() + 0.5f) / heightLimit;
        }
        List<Polygon> polygonList = new ArrayList<>();
        for (Polygon polygon : polygons) {
            List<PointF> pointFList = polygon.getPoints();
            List<PointF> lineList = polygon.getLinePoints();
            if (pointFList.size() > 0) {
                RULE_TYPE = RULE_TYPE | RULE_TYPE_RECT;
            }
            if (lineList.size() > 0) {
                RULE_TYPE = RULE_TYPE | RULE_TYPE_LINE;
            }
            if (pointFList.size() > 0 && lineList.size() > 0) {
                isRectAndLine = true;
            }
            if (pointFList.size() > 0 && mCurrentPosition == -1) {
                mCurrentPosition = polygons.indexOf(polygon);
            }
            if (lineList.size() > 0) {
                for (int i = 0; i < lineList.size(); i++) {
                    lineList.get(i).x = lineList.get(i).x * relativeScaleX;
                    lineList.get(i).y = lineList.get(i).y * relativeScaleY;
                }
            }
            if (allZero(pointFList)) {
                List<PointF> array = new ArrayList<>();
                polygonList.add(new Polygon(array, lineList, polygon.getRuleDirection()));
                continue;
            }
            for (int i = 0; i < pointFList.size(); i++) {
                float x = pointFList.get(i).x * relativeScaleX;
                float y = pointFList.get(i).y * relativeScaleY;
                pointFList.get(i).set(x, y);
            }
            mCurrentPosition = polygons.indexOf(polygon);
            isSelect = true;
            polygonList.add(new Polygon(pointFList, lineList, polygon.getRuleDirection()));
        }
        mPolygonList.addAll(polygonList);
        invalidate();
    }

    /**
     * mRevokeBuffer holds the state at the start of the current gesture or edit;
     * mRevokePolygonList is the state revoke(false) restores.
     */
    private List<Polygon> mRevokeBuffer = new ArrayList<>();
    private List<Polygon> mRevokePolygonList = new ArrayList<>();

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        switch (RULE_TYPE) {
            case RULE_TYPE_LINE_AND_RECT:
                drawLine(canvas);
            case RULE_TYPE_RECT:
                drawPolygonView(canvas);
                break;
            case RULE_TYPE_LINE:
                drawLine(canvas);
                break;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float x = relativeScaleX;
        float y = relativeScaleY;
        convertCoordinate();
        relativeScaleX = (w + 0.5f) / widthLimit;
        relativeScaleY = (h + 0.5f) / heightLimit;
        saveCurrentPolygonList(true, x, y);
        for (Polygon polygon : mPolygonList) {
            for (PointF pointF : polygon.getPoints()) {
                pointF.x = relativeScaleX * pointF.x;
                pointF.y = relativeScaleY * pointF.y;
            }
            for (PointF p : polygon.getLinePoints()) {
                p.x = relativeScaleX * p.x;
                p.y = relativeScaleY * p.y;
            }
        }
    }

    private final float mAllowableOffsets = 26.0f;
    private boolean isClickLine = false;
    @SuppressWarnings("all")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float eventX = event.getX();
        float eventY = event.getY();
        float currentX = event.getX();
        float currentY = event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                handleDownEvent(currentX, currentY);
                break;
            case MotionEvent.ACTION_MOVE:
                handleMoveEvent(currentX, currentY);
                break;
            case MotionEvent.ACTION_UP:
                handleUpEvent();
                break;
        }
        mLastY = eventY;
        mLastX = eventX;
        return true;
    }

    /**
     * True restores the gesture-start snapshot. False restores the undo state and reselects
     * mChangeIndex; an empty undo state clears all shapes. Points are copied either way, so later
     * edits leave the stored state untouched.
     */
    public void revoke(boolean isUseBuffer) {
        if (isUseBuffer) {
            if (mRevokeBuffer.size() > 0) {
                mPolygonList.clear();
                for (Polygon polygon : mRevokeBuffer) {
                    List<PointF> list = new ArrayList<>();
                    List<PointF> mPositionLineList = new ArrayList<>();
                    for (PointF p : polygon.getPoints()) {
                        list.add(new PointF(p.x, p.y));
                    }
                    for (PointF p : polygon.getLinePoints()) {
                        mPositionLineList.add(new PointF(p.x, p.y));
                    }
                    mPolygonList.add(new Polygon(list, mPositionLineList, polygon.getRuleDirection()));
                }
            }
        } else {
            if (mRevokePolygonList.size() > 0) {
                mPolygonList.clear();
                for (Polygon polygon : mRevokePolygonList) {
                    List<PointF> list = new ArrayList<>();
                    List<PointF> mPositionLineList = new ArrayList<>();
                    for (PointF p : polygon.getPoints()) {
                        list.add(new PointF(p.x, p.y));
                    }
                    for (PointF p : polygon.getLinePoints()) {
                        mPositionLineList.add(new PointF(p.x, p.y));
                    }
                    mPolygonList.add(new Polygon(list, mPositionLineList, polygon.getRuleDirection()));
                }
                mCurrentPosition = mChangeIndex;
            } else {
                mPolygonList.clear();
            }
        }
        invalidate();
    }

    public void setIntersect(boolean intersect) {
        isIntersect = intersect;
    }

    private int mRuleNum;
    /**
     * Slot index that addPolygonView fills; it must be within mPolygonList once the list has
     * shapes.
     */
    public void setRuleNum(int ruleNum) {
        mRuleNum = ruleNum;
    }

    /**
     * mCurrentPosition must be a valid index in the live list, and in the undo list when that list
     * is non-empty.
     */
    public void setRuleDirection(String ruleDirection) {
        mPolygonList.get(mCurrentPosition).setRuleDirection(ruleDirection);
        if (mRevokePolygonList.size() > 0)
        mRevokePolygonList.get(mCurrentPosition).setRuleDirection(ruleDirection);
        invalidate();
    }

    /**
     * Index of the selected slot; it picks the selected colours and is the target of delete and
     * setRuleDirection.
     */
    private int mCurrentPosition = 0;
    private int mTouchLinePoint = -1;
    /**
     * Vertex dots use four times the outline width, e.g. 2 dp lines give 8 dp dots.
     */
    private float mPointStrokeWidthMultiplier = 4f;
    private int areaSelectedColor;
    private int areaUnSelectedColor;
    private float mStrokeWidth = ConvertUtils.dp2px(2);
    private Paint mPolygonPaint = new Paint();
    private Paint mTrianglePaint = new Paint();;
    private int mSelectedColor;
    private int mUnSelectedColor;
    private List<Polygon> mPolygonList = new ArrayList<>();
}
