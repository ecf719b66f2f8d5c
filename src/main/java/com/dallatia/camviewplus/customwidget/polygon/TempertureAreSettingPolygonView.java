/*
 * An interactive Android view that draws editable regions and lets the user drag single vertices
 * or whole shapes by touch. The regions can be single points, two-point segments, rectangles and
 * regular polygons, and each can also carry a second closed outline made of line points. Shapes
 * are stored in view pixels, derived from a logical grid of widthLimit × heightLimit through
 * relativeScaleX/Y, and getPolygonList converts them back to that grid. A touch gesture runs down,
 * then move, then up: down picks a slot and snapshots the list into mRevokeBuffer, and the moves
 * edit the picked slot. On up, the view either restores that snapshot when the shape crosses
 * itself, or commits the pre-gesture state to mRevokePolygonList as the one-level undo that
 * revoke(false) uses. mPolygonList works as a set of fixed slots, where an empty point list marks
 * a free slot for the add methods to fill.
 */
package com.dallatia.camviewplus.customwidget.polygon;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.CloneUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.dallatia.camviewplus.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * onDraw draws the line outlines first, when isRectAndLine is set, and then draws the point shapes
 * on top of them.
 */
public class TempertureAreSettingPolygonView extends View {
    /** 坐标系的限制宽度 **/
    private float widthLimit = 704;
    /** 坐标系的限制高度 **/
    private float heightLimit = 576;

    /** 相对缩放X**/
    private float relativeScaleX = 1;
    /** 相对缩放Y**/
    private float relativeScaleY = 1;

    /**
     * Count of slots whose point list is not empty. It is recomputed with getPolygonNum after add,
     * delete and revoke, but initData adds to it instead of resetting it.
     */
    private int polygonNum = 0;

    /**
     * Size in logical-grid units used by addPolygonView: the side of the type-4 square and the
     * radius of the regular polygons, before scaling.
     */
    private float sideLength = 150;

    /**
     * True from the first move event until the up event. drawPolygonView applies its rectangle
     * constraint only while this is set, and handleUpEvent validates the shape and records undo
     * only when it is set.
     */
    private boolean isMoving = false;
    /**
     * Set by drawPolygonView when it draws a two-point slot; while it is true, handleMoveEvent
     * carries on even if the down event selected nothing.
     */
    private boolean isLine = false;
    /**
     * Whether the latest down event hit a vertex, a line point or the interior of some slot;
     * handleMoveEvent checks it before editing.
     */
    private boolean isSelect;
    /** 上次触摸点 x坐标 **/
    private float mLastX;
    /** 上次触摸点 y坐标 **/
    private float mLastY;

    private final boolean isMovePointToEnd = true;

    /**
     * When true (set through setIntersect), handleUpEvent commits edits without running its
     * self-crossing and rectangle-line checks.
     */
    private boolean isIntersect = false;

    /**
     * Set on down when the touch lands inside the chosen shape, or near a two-point segment,
     * rather than on a point. handleMoveEvent then translates the whole shape, and handleUpEvent
     * clears the flag.
     */
    private boolean isDragEvent = false;

    /**
     * drawDirection draws nothing while this is false; it starts true.
     */
    private boolean mShowRuleDirection = true;
    /**
     * Rect-and-line mode, set by initData when any input entry has both points and line points. In
     * this mode onDraw draws the line outlines, addPolygonView also creates a two-point line,
     * drags move the line along with the shape, and the up handler runs crossProduct.
     */
    private boolean isRectAndLine = false;
    /**
     * 触点的判定范围
     */
    private final float mAllowableOffsets = 26;
    /**
     * True when the down event selected a slot through one of its line points rather than a
     * vertex; handleMoveEvent then sends the move to updateLineAndPolygonPoint.
     */
    private boolean isClickLine = false;
    /**
     * 当前点的索引
     */
    private int mCurrentPointIndex = -1;
    /**
     * Deep copy of mPolygonList, taken on down, before add and delete, and after every up.
     * revoke(true) restores it to discard a gesture, and saveCurrentPolygonList(false) copies it
     * into mRevokePolygonList.
     */
    private List<TemptureAreaSettingPolygon> mRevokeBuffer = new ArrayList<>();
    /**
     * One-level undo state: the list as it was before the last committed gesture, add or delete.
     * revoke(false) copies from it without changing it, so calling it again gives the same state.
     */
    private List<TemptureAreaSettingPolygon> mRevokePolygonList = new ArrayList<>();
    /**
     * Slot index that revoke(false) restores as mCurrentPosition; it is set to the edited slot on
     * up and to the new selection on delete.
     */
    private int mChangeIndex = 0;
    /**
     * Index of the selected slot. That slot is drawn in the selected colours and is the target of
     * moves, delete and setRuleDirection. It starts at 0 and is left unchanged when a down event
     * hits nothing.
     */
    private int mCurrentPosition = 0;

    private int mTouchLinePoint = -1;
    /**
     * 选中时轮廓的颜色
     */
    private int mSelectedColor;

    /**
     * 选中时内部的颜色
     */
    private int areaSelectedColor;
    /**
     * 非选中时内部的颜色
     */
    private int areaUnSelectedColor;

    /**
     * 非选中时轮廓的颜色
     */
    private int mUnSelectedColor;
    /**
     * 点的大小
     */
    private float mPointStrokeWidthMultiplier = 4f;
    /**
     * 多边形的轮廓笔
     */
    private Paint mPolygonPaint = new Paint();

    /**
     * Fills the direction triangles and draws the A/B letters; drawDirection sets its text size to
     * 44 on each call.
     */
    private Paint mTrianglePaint = new Paint();
    /**
     * 笔触的宽度
     */
    private float mStrokeWidth = ConvertUtils.dp2px(2.0F);

    /**
     * Slots of regions in view pixels. A slot with an empty point list is free, and addPolygonView
     * and addPolygonViewByParameter fill such slots.
     */
    private List<TemptureAreaSettingPolygon> mPolygonList = new ArrayList<>();

    public TempertureAreSettingPolygonView(Context context) {
        super(context);
    }

    /**
     * Layout inflation uses this constructor; it reads the four colours and sets up both paints.
     */
    public TempertureAreSettingPolygonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each colour falls back to a colour resource when the layout does not set the attribute.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PolygonView);
        mSelectedColor = a.getColor(R.styleable.PolygonView_selected_color, ContextCompat.getColor(context, R.color.selected_color));
        mUnSelectedColor = a.getColor(R.styleable.PolygonView_unselected_color, ContextCompat.getColor(context, R.color.unselected_color));
        areaSelectedColor = a.getColor(R.styleable.PolygonView_area_selected_color, ContextCompat.getColor(context, R.color.area_selected_color));
        areaUnSelectedColor = a.getColor(R.styleable.PolygonView_area_unselected_color, ContextCompat.getColor(context, R.color.area_unselected_color));
        // Both paints share the 2dp round-capped stroke, and the round cap makes drawPoints render
        // round dots instead of squares.
        mPolygonPaint.setAntiAlias(true);
        mPolygonPaint.setStrokeCap(Paint.Cap.ROUND);
        mPolygonPaint.setStrokeWidth(mStrokeWidth);
        mTrianglePaint.setAntiAlias(true);
        mTrianglePaint.setStrokeCap(Paint.Cap.ROUND);
        mTrianglePaint.setStrokeWidth(mStrokeWidth);
    }

    public TempertureAreSettingPolygonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * True when every point is at the origin, and also for an empty list; initData treats such an
     * entry as a free slot.
     */
    private boolean allZero(List<PointF> ps) {
        for (PointF p : ps) {
            if (p.x != 0 || p.y != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Hit test for dragging a whole shape. A two-point shape counts as hit within 20 px of its
     * segment; other shapes use even-odd ray casting toward +x. Example: for the square
     * (0,0),(10,0),(10,10),(0,10) and a touch at (5,5), edges 0 and 2 are horizontal and skipped.
     * Edge 1 crosses at x=10>5 and edge 3 crosses at x=0, giving one crossing, so the touch is
     * inside. A single point never hits.
     */
    private boolean canDragEvent(List<PointF> points, float x, float y) {
        int intersectNum = 0; // 交叉点

        if (points != null && points.size() > 0) {
            if (points.size() == 2) {
                float start_x = points.get(0).x, end_x = points.get(1).x;
                float start_y = points.get(0).y, end_y = points.get(1).y;
                // The touch is projected onto the segment, clamped to its ends, and the hit test
                // measures the distance from the touch to that nearest point.
                float dx = end_x - start_x, dy = end_y - start_y;
                float lenSq = dx * dx + dy * dy;
                // Example: for the segment (0,0)-(100,0) and a touch at (150,10), the raw t is 1.5
                // and is clamped to 1, giving a distance of hypot(50,10)≈51, so there is no hit. A
                // zero-length segment uses its start point.
                float t = lenSq == 0 ? 0 : Math.max(0, Math.min(1, ((x - start_x) * dx + (y - start_y) * dy) / lenSq));
                return Math.hypot(x - (start_x + t * dx), y - (start_y + t * dy)) < 20;
            }
            // j is recomputed after i++, so it always names the next vertex and wraps to 0 for the
            // closing edge.
            for (int i = 0, j = (i + 1) % points.size(); i < points.size(); i++, j = (i + 1) % points.size()) {
                // Skipping horizontal edges also keeps the division below from dividing by zero.
                if (points.get(i).y == points.get(j).y) {
                    continue;
                }
                if (y < Math.min(points.get(i).y, points.get(j).y)) {
                    continue;
                }
                // The half-open range [min, max) counts a vertex shared by two edges only once.
                if (y >= Math.max(points.get(i).y, points.get(j).y)) {
                    continue;
                }
                // x2 is where the edge meets the horizontal line through the touch; only crossings
                // to the right of the touch are counted.
                double x2 = (y - points.get(i).y) * (points.get(j).x - points.get(i).x) / (points.get(j).y - points.get(i).y) + points.get(i).x;
                if (x2 > x) {
                    intersectNum++;
                }
            }
        }
        return intersectNum % 2 == 1;
    }

    /**
     * Divides every stored coordinate by the current scale, which returns the points to the
     * logical grid; onSizeChanged calls this before it changes the scale and multiplies back.
     */
    private void convertCoordinate() {
        for (TemptureAreaSettingPolygon polygon : mPolygonList) {
            for (PointF p : polygon.getPoints()) {
                p.x = p.x / relativeScaleX;
                p.y = p.y / relativeScaleY;
            }
            for (PointF p : polygon.getLinePoints()) {
                p.x = p.x / relativeScaleX;
                p.y = p.y / relativeScaleY;
            }
        }
    }


    // 输入所有点
    // 计算叉积
    // 对叉积的正负进行累加
    // 如果累加值为多边形点数的一半则在多边形外面
    private boolean crossProduct(List<PointF> pts, List<PointF> line) {
        // Counts vertices lying strictly on the positive side of the line through line[0] and
        // line[1]; a vertex on the line counts as not positive. Returns false only when the count
        // equals size/2 (integer division). Example: a four-point rectangle with the line crossing
        // it horizontally has two corners on each side, so c=2=4/2, the result is false and
        // handleUpEvent keeps the edit. A line clear of the rectangle gives c=0 or 4, so the
        // result is true and the edit is reverted. Empty pts returns false.
        int c = 0;
        if (pts.size() > 0) {
            for (int i = 0; i < pts.size(); i++)
                if ((pts.get(i).x - line.get(0).x) * (line.get(1).y - line.get(0).y) - (pts.get(i).y - line.get(0).y) * (line.get(1).x - line.get(0).x) > 0)
                    c++;
        }
        return c != pts.size() / 2;
    }

    /**
     * Builds a new list holding a CloneUtils.deepClone of each polygon; this is how the
     * mRevokeBuffer snapshots are made.
     */
    private List<TemptureAreaSettingPolygon> deepCloneList(List<TemptureAreaSettingPolygon> list) {
        List<TemptureAreaSettingPolygon> result = new ArrayList<>();
        for (TemptureAreaSettingPolygon p : list) {
            TemptureAreaSettingPolygon polygon = CloneUtils.deepClone(p, TemptureAreaSettingPolygon.class);
            result.add(polygon);
        }
        return result;
    }

    /**
     * Draws direction markers for a slot's last segment (its final two points) when its rule
     * direction is not empty: triangles on either side, chosen by the rule, plus the letters A and
     * B. Needs at least two points.
     */
    private void drawDirection(int position, List<PointF> linePoints, Canvas canvas) {
        if (mPolygonList.get(position).getRuleDirection() != null && !Objects.equals(mPolygonList.get(position).getRuleDirection(), "") && mShowRuleDirection) {
            // seta is the last segment's angle in degrees, in the range (-180, 180], with y
            // pointing down.
            double seta = Math.atan2(linePoints.get(linePoints.size() - 1).y - linePoints.get(linePoints.size() - 2).y, linePoints.get(linePoints.size() - 1).x - linePoints.get(linePoints.size() - 2).x) * 180 / Math.PI;
            Path path = new Path();
            Path path1 = new Path();
            double x;
            double y;
            double len = 30;
            // midX and midY are the midpoint of the last segment.
            float midX = Math.min(linePoints.get(linePoints.size() - 2).x, linePoints.get(linePoints.size() - 1).x) + Math.abs(linePoints.get(linePoints.size() - 2).x - linePoints.get(linePoints.size() - 1).x) / 2;
            float midY = Math.min(linePoints.get(linePoints.size() - 2).y, linePoints.get(linePoints.size() - 1).y) + Math.abs(linePoints.get(linePoints.size() - 2).y - linePoints.get(linePoints.size() - 1).y) / 2;
            //第三象限
            if (seta > 0) {
                if (seta > 90) {
                    x = midX - len + (seta - 90) / 3;
                    y = midY - (seta - 90) / 3;
                } else {//第四象限
                    x = midX - seta / 3;
                    y = midY + len - seta / 3;
                }
            } else {
                if (seta < -90) {//第二象限
                    x = midX + len + (seta + 90) / 3;
                    y = midY + (seta + 90) / 3;
                } else {//第一象限
                    x = midX - seta / 3;
                    y = midY + len + seta / 3;
                }
            }
            // In the rotated frame, path sits at the anchor with its tip 15 px along +y, and path1
            // is the same triangle shifted 60 px along -y with its tip pointing -y, so the two
            // point in opposite directions.
            path.moveTo(((float) x), ((float) y));
            path.lineTo((float) (x + 30), (float) y);
            path.lineTo((float) (x + 15), (float) (y + 15));
            path.close();
            path1.moveTo(((float) x), ((float) (y - 60)));
            path1.lineTo((float) (x + 30), (float) (y - 60));
            path1.lineTo((float) (x + 15), (float) (y - 75));
            path1.close();
            mTrianglePaint.setStyle(Paint.Style.FILL);
            // Rotating by seta about the anchor makes both triangles follow the segment's
            // direction.
            canvas.save();
            canvas.rotate((float) seta, ((float) x), ((float) y));
            // isInside is computed only for three or more points. For a two-point segment it stays
            // false, so "A->B" draws path1, and the letter B is placed on the path1 side.
            boolean isInside = false;
            if (linePoints.size() > 2) {
                isInside = polygonDirection(linePoints);
            }
            String ruleDirection = mPolygonList.get(position).getRuleDirection();
            // "A->B" and "B->A" each draw one triangle, chosen by isInside; the two two-way values
            // draw both; any other string draws no triangle but still gets the letters.
            switch (ruleDirection) {
                case "A->B":
                    if (isInside) {
                        canvas.drawPath(path, mTrianglePaint);
                    } else {
                        canvas.drawPath(path1, mTrianglePaint);
                    }
                    mShowRuleDirection = true;
                    break;
                case "B->A":
                    if (isInside) {
                        canvas.drawPath(path1, mTrianglePaint);
                    } else {
                        canvas.drawPath(path, mTrianglePaint);
                    }
                    break;
                case "A<->B":
                case "A<-->B":
                    canvas.drawPath(path, mTrianglePaint);
                    canvas.drawPath(path1, mTrianglePaint);
                    break;
            }
            // This second save means the first restore drops only the counter-rotation for the
            // lower letter and keeps the seta rotation for the upper one; the final restore
            // returns to the state before drawDirection.
            canvas.save();
            mTrianglePaint.setTextSize(44);
            // Rotating back by seta about a point near each letter turns the pair of rotations
            // into a shift, so the letters stay upright while their positions still follow the
            // rotated frame.
            canvas.rotate(-(float) seta, ((float) x) + 10, ((float) y) + 40);
            canvas.drawText(isInside ? "B" : "A", ((float) x), ((float) y) + 60, mTrianglePaint);
            canvas.restore();
            canvas.rotate(-(float) seta, ((float) x) + 10, ((float) y) - 90);
            canvas.drawText(isInside ? "A" : "B", ((float) x), ((float) y) - 70, mTrianglePaint);
            canvas.restore();
        }
    }

    /**
     * For each slot with line points, draws them as a closed shape that is filled, outlined and
     * dotted at its vertices, then adds its direction markers; the selected slot uses the selected
     * colours.
     */
    private void drawLine(Canvas canvas) {
        for (int i = 0; i < mPolygonList.size(); i++) {
            List<PointF> linePoints = mPolygonList.get(i).getLinePoints();
            if (linePoints != null && linePoints.size() > 0) {
                Path path = new Path();
                float[] points = new float[linePoints.size() * 2];
                path.moveTo(linePoints.get(0).x, linePoints.get(0).y);
                for (int j = 0; j < linePoints.size(); j++) {
                    points[j * 2] = linePoints.get(j).x;
                    points[j * 2 + 1] = linePoints.get(j).y;
                    if (j > 0) {
                        path.lineTo(linePoints.get(j).x, linePoints.get(j).y);
                    }
                }
                path.close();
                mPolygonPaint.setColor(i == mCurrentPosition ? areaSelectedColor : areaUnSelectedColor);
                mPolygonPaint.setStyle(Paint.Style.FILL);
                canvas.drawPath(path, mPolygonPaint);
                mPolygonPaint.setColor(i == mCurrentPosition ? mSelectedColor : mUnSelectedColor);
                // The width must be reset here because the dot drawing below leaves the paint at
                // four times this width for the next shape.
                mPolygonPaint.setStrokeWidth(mStrokeWidth);
                mPolygonPaint.setStyle(Paint.Style.STROKE);
                canvas.drawPath(path, mPolygonPaint);
                float defaultStrokeWidth = mPolygonPaint.getStrokeWidth();
                // Dots are drawn at four times mStrokeWidth, which is 8dp with the 2dp stroke.
                mPolygonPaint.setStrokeWidth(defaultStrokeWidth * mPointStrokeWidthMultiplier);
                // 画点
                canvas.drawPoints(points, mPolygonPaint);
                drawDirection(i, linePoints, canvas);
            }
        }
    }

    // 画多边形
    private void drawPolygonView(Canvas canvas) {
        // Draws each slot's points as a closed, filled and outlined shape with dots at its
        // vertices, and two-point slots also get direction markers. While a vertex is being
        // dragged, this also changes the stored points.
        for (int i = 0; i < mPolygonList.size(); i++) {
            List<PointF> points = mPolygonList.get(i).getPoints();
            if (points != null && points.size() > 0) {
                if (points.size() == 2) {
                    isLine = true;
                }
                Path path = new Path();
                float[] pointBuff = new float[points.size() * 2];
                // While a point is being dragged, each four-point slot is kept axis-aligned,
                // following addPolygonView's order of top-left, top-right, bottom-right,
                // bottom-left. The dragged corner's y is copied to its horizontal neighbour and
                // its x to its vertical neighbour. Example: dragging index 0 to (50,60) sets point
                // 1's y to 60 and point 3's x to 50.
                if (points.size() == 4 && isMoving && mCurrentPointIndex != -1) {
                    PointF currentPoint = points.get(mCurrentPointIndex);
                    switch (mCurrentPointIndex) {
                        case 0:
                            points.get(1).y = currentPoint.y;
                            points.get(3).x = currentPoint.x;
                            break;
                        case 1:
                            points.get(0).y = currentPoint.y;
                            points.get(2).x = currentPoint.x;
                            break;
                        case 2:
                            points.get(3).y = currentPoint.y;
                            points.get(1).x = currentPoint.x;
                            break;
                        case 3:
                            points.get(2).y = currentPoint.y;
                            points.get(0).x = currentPoint.x;
                            break;
                    }
                }
                path.moveTo(points.get(0).x, points.get(0).y);
                for (int j = 0; j < points.size(); j++) {
                    pointBuff[j * 2] = points.get(j).x;
                    pointBuff[j * 2 + 1] = points.get(j).y;
                    if (j > 0) {
                        path.lineTo(points.get(j).x, points.get(j).y);
                    }
                }
                path.close();
                mPolygonPaint.setColor(i == mCurrentPosition ? areaSelectedColor : areaUnSelectedColor);
                mPolygonPaint.setStyle(Paint.Style.FILL);
                canvas.drawPath(path, mPolygonPaint);
                mPolygonPaint.setColor(i == mCurrentPosition ? mSelectedColor : mUnSelectedColor);
                // The width is reset before each outline because the dot drawing of the previous
                // slot left it at four times this value.
                mPolygonPaint.setStrokeWidth(mStrokeWidth);
                mPolygonPaint.setStyle(Paint.Style.STROKE);
                canvas.drawPath(path, mPolygonPaint);
                float defaultStrokeWidth = mPolygonPaint.getStrokeWidth();
                mPolygonPaint.setStrokeWidth(defaultStrokeWidth * mPointStrokeWidthMultiplier);
                // 画点
                canvas.drawPoints(pointBuff, mPolygonPaint);
                // Only two-point slots show direction markers here; line outlines get theirs in
                // drawLine.
                if (points.size() == 2) {
                    drawDirection(i, points, canvas);
                }
            }
        }
    }

    // 得到触点所在点的索引，未触中则为-1
    private int getCurrentPointIndex(List<PointF> points, float coordiantesX, float coordinatesY) {
        // Returns the first point, in list order, whose ±26 px box contains the touch, so
        // overlapping points resolve to the lower index.
        int pointIndex = -1;
        if (points != null && points.size() > 0) {
            for (int j = 0; j < points.size(); j++) {
                if (isPointRange(points.get(j).x, points.get(j).y, coordiantesX, coordinatesY)) {
                    pointIndex = j;
                    break;
                }
            }
        }
        return pointIndex;
    }

    /**
     * Picks the first slot, in list order, that the touch hits, checking a vertex first, then a
     * line point, then the shape's interior. On a hit it records mCurrentPosition and snapshots
     * the whole list into mRevokeBuffer for handleUpEvent to fall back on.
     */
    private void handleDownEvent(float x, float y) {
        mLastX = x;
        mLastY = y;
        isSelect = false;
        isClickLine = false;
        // Free slots have empty point lists, so they can only be hit through their line points.
        for (int i = 0; i < mPolygonList.size(); i++) {
            // 是否有触点中点
            mCurrentPointIndex = getCurrentPointIndex(mPolygonList.get(i).getPoints(), x, y);
            if (mCurrentPointIndex < 0) {
                mCurrentPointIndex = getCurrentPointIndex(mPolygonList.get(i).getLinePoints(), x, y);
                mTouchLinePoint = mCurrentPointIndex;
                // isClickLine ends up true only when the selecting hit came from the line points.
                isClickLine = mCurrentPointIndex >= 0;
            }

            if (mCurrentPointIndex >= 0) {
                mCurrentPosition = i;
                isSelect = true;
            }

            // The interior is tested only after both point checks miss.
            if (mCurrentPointIndex < 0) {
                isDragEvent = canDragEvent(mPolygonList.get(i).getPoints(), x, y);
                if (isDragEvent) {
                    mCurrentPosition = i;
                    isSelect = true;
                }
            }
            // setOriginalAngle is called with the line points of every slot visited before the
            // loop stops.
            if (mPolygonList.get(i).getLinePoints().size() > 0) {
                mPolygonList.get(i).setOriginalAngle(mPolygonList.get(i).getLinePoints());
            }

            // The loop stops at the first hit. When nothing is hit, mCurrentPosition keeps its
            // previous value and no snapshot is taken.
            if (isSelect) {
                mRevokeBuffer = deepCloneList(mPolygonList);
                break;
            }
        }
    }

    /**
     * Moves the point picked on down, clamped to the view, or translates the whole shape by the
     * change since the last event.
     */
    private void handleMoveEvent(float x, float y) {
        isMoving = true;

        if (!isSelect && !isLine) {
            return;
        }
        if (mCurrentPosition >= 0) {
            if (mCurrentPointIndex >= 0) {
                // Clamping example: on a 1000x800 view, a move to (-5, 900) becomes (0, 800).
                if (x < 0) {
                    x = 0;
                } else if (x > getWidth()) {
                    x = getWidth();
                }
                if (y < 0) {
                    y = 0;
                } else if (y > getHeight()) {
                    y = getHeight();
                }
                if (isClickLine) {
                    mPolygonList.get(mCurrentPosition).updateLineAndPolygonPoint(x, y, mCurrentPointIndex, getWidth(), getHeight());
                } else {
                    mPolygonList.get(mCurrentPosition).updatePoint(x, y, mCurrentPointIndex);
                }
                invalidate();
            } else if (isDragEvent && (Math.abs(mLastX - x) > 1 || Math.abs(mLastY - y) > 1)) {
                updateDragPoints(mPolygonList.get(mCurrentPosition), x, y);
            }
        }
    }

    /**
     * Ends a gesture. After a move it either reverts the list to the down snapshot, when the
     * crossing checks fail, or commits the pre-gesture snapshot as the undo state. It then takes a
     * new snapshot of the current list.
     */
    private void handleUpEvent() {
        mCurrentPointIndex = -1;
        isDragEvent = false;
        if (isMoving && mPolygonList.size() > 0) {
            if (mCurrentPosition >= 0) {
                mChangeIndex = mCurrentPosition;
                boolean isRectInterSectLine = false;
                // isIntersect being true means crossings are allowed, so the checks are skipped.
                if (!isIntersect) {
                    if (isRectAndLine) {
                        isRectInterSectLine = crossProduct(mPolygonList.get(mCurrentPosition).getPoints(), mPolygonList.get(mCurrentPosition).getLinePoints());
                    }
                    // A self-crossing outline restores the down snapshot, and so does a line that
                    // crossProduct rejects in rect-and-line mode.
                    if (isIntersect(mPolygonList.get(mCurrentPosition).getPoints()) || isRectInterSectLine) {
                        revoke(true);
                    } else {
                        // Copies mRevokeBuffer, which is the list as it was at down, into
                        // mRevokePolygonList, so revoke(false) undoes this gesture.
                        saveCurrentPolygonList(false, 0, 0);
                    }
                } else {
                    saveCurrentPolygonList(false, 0, 0);
                }
                // This runs on the slot now in the list, which after revoke(true) is a fresh copy.
                mPolygonList.get(mCurrentPosition).resetPosition();
            }
        }
        // Refreshed after every up, taps included, so the next gesture, add or delete starts from
        // the current list.
        mRevokeBuffer = deepCloneList(mPolygonList);
        isMoving = false;
        invalidate();
    }

    // 判断是否有交点(判断线是否相交)
    private boolean isIntersect(List<PointF> pts) {
        // Tests each edge against the edges from index 1 onward for a proper crossing, where each
        // segment's endpoints lie strictly on opposite sides of the other. Adjacent edges share an
        // endpoint, which makes a product zero, so they never count. Example:
        // (0,0),(10,10),(10,0),(0,10) is a bow-tie; its edges (0,0)-(10,10) and (10,0)-(0,10)
        // cross at (5,5), so the result is true.
        for (int i = 0; i < pts.size(); i++) {
            PointF p1 = pts.get(i);
            PointF p2 = pts.get((i + 1) % pts.size());
            for (int j = 1; j < pts.size(); j++) {
                PointF p3 = pts.get(j);
                PointF p4 = (j == pts.size() - 1) ? pts.get(0) : pts.get(j + 1);
                if (((p2.x - p1.x) * (p3.y - p1.y) - (p3.x - p1.x) * (p2.y - p1.y)) * ((p2.x - p1.x) * (p4.y - p1.y) - (p4.x - p1.x) * (p2.y - p1.y)) < 0 &&
                        ((p4.x - p3.x) * (p1.y - p3.y) - (p1.x - p3.x) * (p4.y - p3.y)) * ((p4.x - p3.x) * (p2.y - p3.y) - (p2.x - p3.x) * (p4.y - p3.y)) < 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The hit box is a square of ±26 px around the point, with strict bounds. For a point at
     * (100,100), a touch at (125,74.5) hits and a touch at (126,100) does not.
     */
    private boolean isPointRange(float x, float y, float coordinatesX, float coordinatesY) {
        return (coordinatesX > (x - mAllowableOffsets) && coordinatesX < (x + mAllowableOffsets)) && (coordinatesY > (y - mAllowableOffsets) && coordinatesY < (y + mAllowableOffsets));
    }

    /**
     * For every run of three consecutive vertices, checks whether the z cross product of the turn
     * is negative. Returns true when negative turns outnumber the others. With y pointing down,
     * (0,0),(0,10),(10,10) gives -100 at its first turn, so a shape traced counter-clockwise on
     * screen returns true. Collinear turns count against it, and ties return false.
     */
    private boolean polygonDirection(List<PointF> groupList) {
        int sum = 0;
        for (int i = 0; i < groupList.size(); i++) {
            int next = (i + 1 >= groupList.size()) ? 0 : i + 1;
            int afterNext = (i + 2 >= groupList.size()) ? 0 : i + 2;
            boolean zCrossProduct = (groupList.get(next).x - groupList.get(i).x) * (groupList.get(afterNext).y - groupList.get(next).y) - (groupList.get(next).y - groupList.get(i).y) * (groupList.get(afterNext).x - groupList.get(next).x) < 0;
            if (zCrossProduct) {
                sum++;
            } else {
                sum--;
            }
        }
        return sum > 0;
    }

    /**
     * With isScale, rescales the stored undo list from the old scale (lastX, lastY) to the current
     * one. Otherwise it replaces the undo list with fresh point copies of mRevokeBuffer, or clears
     * it when the buffer or the live list is empty. Callers refresh mRevokeBuffer first, so the
     * undo list holds the state before the change.
     */
    private void saveCurrentPolygonList(boolean isScale, float lastX, float lastY) {
        if (isScale) {
            if (mPolygonList.size() > 0) {
                for (TemptureAreaSettingPolygon polygon : mRevokePolygonList) {
                    for (PointF currentPoint : polygon.getPoints()) {
                        // Example: going from scale 1 to scale 2, a stored x of 100 becomes
                        // 100/1*2 = 200.
                        currentPoint.x = currentPoint.x / lastX * relativeScaleX;
                        currentPoint.y = currentPoint.y / lastY * relativeScaleY;
                    }
                    for (PointF currentPoint : polygon.getLinePoints()) {
                        currentPoint.x = currentPoint.x / lastX * relativeScaleX;
                        currentPoint.y = currentPoint.y / lastY * relativeScaleY;
                    }
                }
            }
        } else {
            if (mRevokeBuffer.size() > 0 && mPolygonList.size() > 0) {
                mRevokePolygonList.clear();
                for (TemptureAreaSettingPolygon polygon : mRevokeBuffer) {
                    List<PointF> p = new ArrayList<>();
                    List<PointF> l = new ArrayList<>();
                    for (PointF pp : polygon.getPoints()) {
                        p.add(new PointF(pp.x, pp.y));
                    }
                    for (PointF pp : polygon.getLinePoints()) {
                        l.add(new PointF(pp.x, pp.y));
                    }
                    // The copies are new PointF objects, so later edits to mRevokeBuffer do not
                    // change the undo state.
                    mRevokePolygonList.add(new TemptureAreaSettingPolygon(p, l, polygon.getRuleDirection()));
                }
            } else {
                mRevokePolygonList.clear();
            }
        }
    }

    /**
     * Translates a slot by the change since the last event. The whole move is rejected when the
     * slot's reported left, right, top or bottom point would leave the view.
     */
    private void updateDragPoints(TemptureAreaSettingPolygon polygon, float lastX, float lastY) {
        float changeX = lastX - mLastX;
        float changeY = lastY - mLastY;
        List<PointF> pointList = polygon.getPoints();
        List<PointF> lineList = polygon.getLinePoints();
        if (pointList.size() > 0) {
            if (polygon.getLeftPoint().x + changeX < 0 || polygon.getRightPoint().x + changeX > getWidth() ||
                    polygon.getTopPoint().y + changeY < 0 || polygon.getButtonPoint().y + changeY > getHeight()) {
                return;
            }
            // In rect-and-line mode, the line points move together with the shape.
            if (isRectAndLine) {
                if (lineList.size() > 0) {
                    for (int i = 0; i < lineList.size(); i++) {
                        polygon.updateLinePoint(lineList.get(i).x + changeX, lineList.get(i).y + changeY, i);
                    }
                }
            }
            for (int i = 0; i < pointList.size(); i++) {
                // Each vertex is also clamped to the view before it is written back and passed to
                // updatePoint.
                float px = (pointList.get(i).x + changeX) < 0 ? 0 : ((pointList.get(i).x + changeX) > getWidth() ? getWidth() : (pointList.get(i).x + changeX));
                float py = (pointList.get(i).y + changeY) < 0 ? 0 : ((pointList.get(i).y + changeY) > getHeight() ? getHeight() : (pointList.get(i).y + changeY));
                pointList.get(i).x = px;
                pointList.get(i).y = py;
                polygon.updatePoint(pointList.get(i).x, pointList.get(i).y, i);
            }
            invalidate();
        }
    }

    /**
     * @param type 1点，2线，4矩形，其他多边形
     */
    public void addPolygonView(int type) {
        // Builds a new shape centred on the logical grid, at (352,288) with the default 704x576,
        // scales it to pixels and puts it in the first free slot. With no free slot, or no slots
        // at all, nothing is added.
        float initPointX = widthLimit / 2;
        float initPointY = heightLimit / 2;

        List<PointF> pointList = new ArrayList<>();
        List<PointF> lineList = new ArrayList<>();
        // Snapshots and commits the current list first, so revoke(false) removes the added shape.
        mRevokeBuffer = deepCloneList(mPolygonList);
        saveCurrentPolygonList(false, 0, 0);
        if (type == 1) {
            pointList.add(new PointF(initPointX * relativeScaleX, (heightLimit / 2) * relativeScaleY));
        }
        if (type == 2 || isRectAndLine) {
            if (isRectAndLine) {
                lineList.add(new PointF((initPointX - 100) * relativeScaleX, (heightLimit / 2) * relativeScaleY));
                lineList.add(new PointF((initPointX + 100) * relativeScaleX, (heightLimit / 2) * relativeScaleY));
            } else {
                pointList.add(new PointF((initPointX - 100) * relativeScaleX, (heightLimit / 2) * relativeScaleY));
                pointList.add(new PointF((initPointX + 100) * relativeScaleX, (heightLimit / 2) * relativeScaleY));
            }
        }
        // Type 4 is a 150x150 square listed top-left, top-right, bottom-right, bottom-left; with
        // the defaults its corners run from (277,213) to (427,363) before scaling.
        if (type == 4) {
            pointList.add(new PointF((initPointX - sideLength / 2) * relativeScaleX, (initPointY - sideLength / 2) * relativeScaleY));
            pointList.add(new PointF((initPointX + sideLength / 2) * relativeScaleX, (initPointY - sideLength / 2) * relativeScaleY));
            pointList.add(new PointF((initPointX + sideLength / 2) * relativeScaleX, (initPointY + sideLength / 2) * relativeScaleY));
            pointList.add(new PointF((initPointX - sideLength / 2) * relativeScaleX, (initPointY + sideLength / 2) * relativeScaleY));
        } else if (!(type == 1 || type == 2) || isRectAndLine) {
            for (int i = type; i > 0; i--) {
                pointList.add(new PointF((float) ((initPointX + sideLength * Math.cos(i * 2 * Math.PI / type - Math.PI)) * relativeScaleX), (float) ((initPointY + sideLength * Math.sin(i * 2 * Math.PI / type - Math.PI)) * relativeScaleY)));
            }
        }
        if (mPolygonList.size() > 0) {
            for (int i = 0; i < mPolygonList.size(); i++) {
                if (mPolygonList.get(i).getPoints().size() == 0) {
                    // The new polygon keeps the free slot's rule direction.
                    TemptureAreaSettingPolygon newPolygon = new TemptureAreaSettingPolygon(pointList, lineList, mPolygonList.get(i).getRuleDirection());
                    mPolygonList.set(i, newPolygon);
                    break;
                }
            }
            polygonNum = getPolygonNum();
        }
        invalidate();
    }

    /**
     * 画多边形
     */
    public void addPolygonViewByParameter(List<PointF> pointList) {
        // Fills a slot the same way as addPolygonView, but with caller-given points in
        // logical-grid units. It multiplies the caller's PointF objects by the scale in place and
        // stores that same list, with no line points.
        mRevokeBuffer = deepCloneList(mPolygonList);
        saveCurrentPolygonList(false, 0, 0);
        List<PointF> lineList = new ArrayList<>();
        for (PointF p : pointList) {
            p.x = p.x * relativeScaleX;
            p.y = p.y * relativeScaleY;
        }
        if (mPolygonList.size() > 0) {
            for (int i = 0; i < mPolygonList.size(); i++) {
                if (mPolygonList.get(i).getPoints().size() == 0) {
                    TemptureAreaSettingPolygon newPolygon = new TemptureAreaSettingPolygon(pointList, lineList, mPolygonList.get(i).getRuleDirection());
                    mPolygonList.set(i, newPolygon);
                    break;
                }
            }
            polygonNum = getPolygonNum();
        }
        invalidate();
    }

    // 清除所有的多边形
    public void clearPolygonList() {
        // Removes the slots themselves, not just their shapes, so the add methods have no free
        // slot to fill until initData adds slots again; the undo lists are left as they are.
        mPolygonList.clear();
        polygonNum = 0;
        invalidate();
    }

    /**
     * Frees the selected slot, after committing the previous state for undo, by replacing it with
     * a polygon built from an empty point list and the same rule direction. The selection then
     * moves to the last slot that still has points; if none remain, mCurrentPosition stays on the
     * freed slot.
     */
    public void deletePolygonView() {
        if (mCurrentPosition >= 0 && polygonNum > 0) {
            mRevokeBuffer = deepCloneList(mPolygonList);
            saveCurrentPolygonList(false, 0, 0);
            List<PointF> emptyList = new ArrayList<>();
            TemptureAreaSettingPolygon temptureAreaSettingPolygon = mPolygonList.get(mCurrentPosition);
            mPolygonList.set(mCurrentPosition, new TemptureAreaSettingPolygon(emptyList, temptureAreaSettingPolygon.getRuleDirection()));
            polygonNum = getPolygonNum();
            invalidate();
            if (mPolygonList.size() > 0) {
                for (int i = mPolygonList.size() - 1; i >= 0; i--) {
                    if (mPolygonList.get(i).getPoints().size() > 0) {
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
     * 换算回原始坐标的区域(点的集合)
     */
    public List<TemptureAreaSettingPolygon> getPolygonList() {
        // Returns new polygons and points in logical-grid units by dividing by the scale; rule
        // directions are not carried over and an empty string is passed instead. Example: at scale
        // 2, a stored (704,576) comes back as (352,288).
        List<TemptureAreaSettingPolygon> result = new ArrayList<>();
        for (TemptureAreaSettingPolygon polygon : mPolygonList) {
            List<PointF> jPoints = new ArrayList<PointF>();
            List<PointF> jLine = new ArrayList<PointF>();
            for (PointF p : polygon.getPoints()) {
                jPoints.add(new PointF(p.x / relativeScaleX, p.y / relativeScaleY));
            }
            for (PointF p : polygon.getLinePoints()) {
                jLine.add(new PointF(p.x / relativeScaleX, p.y / relativeScaleY));
            }
            TemptureAreaSettingPolygon newPolygon = new TemptureAreaSettingPolygon(jPoints, jLine, "");
            result.add(newPolygon);
        }

        return result;
    }

    /**
     * 获取多边形的实物数量
     */
    public int getPolygonNum() {
        // Counts slots with a non-empty point list, so free slots are not counted.
        int number = 0;
        if (mPolygonList != null && mPolygonList.size() > 0) {
            for (int i = 0; i < mPolygonList.size(); i++) {
                if (mPolygonList.get(i).getPoints().size() > 0) {
                    ++number;
                }
            }
        }
        return number;
    }

    /**
     * Appends the given entries to the existing slots in pixel units, using the scale current at
     * call time. Before the first onSizeChanged that scale is 1, and onSizeChanged later rescales
     * everything. The input PointF objects are scaled in place and reused.
     */
    public void initData(List<TemptureAreaSettingPolygon> inputList, int widthLimit, int heightLimit) {
        this.widthLimit = widthLimit;
        this.heightLimit = heightLimit;
        List<TemptureAreaSettingPolygon> list = new ArrayList<>();
        for (TemptureAreaSettingPolygon polygon : inputList) {
            List<PointF> points = polygon.getPoints();
            List<PointF> lines = polygon.getLinePoints();
            if (points.size() > 0 && lines.size() > 0) {
                isRectAndLine = true;
            }
            // polygonNum is incremented rather than reset, so it counts across calls.
            // mCurrentPosition is taken from the first non-empty entry only if it is -1.
            if (points.size() > 0) {
                ++polygonNum;
                if (mCurrentPosition == -1) {
                    mCurrentPosition = inputList.indexOf(polygon);
                }
            }
            if (lines.size() > 0) {
                for (int i = 0; i < lines.size(); i++) {
                    lines.get(i).x = (lines.get(i).x) * relativeScaleX;
                    lines.get(i).y = (lines.get(i).y) * relativeScaleY;
                }
            }
            TemptureAreaSettingPolygon relPolygon;
            // An entry whose points are all at the origin, or that has no points, becomes a free
            // slot, but its line points are kept.
            if (!allZero(points)) {
                for (int i = 0; i < points.size(); i++) {
                    float px = (points.get(i).x) * relativeScaleX;
                    float py = (points.get(i).y) * relativeScaleY;
                    points.get(i).set(px, py);
                }
                relPolygon = new TemptureAreaSettingPolygon(points, lines, polygon.getRuleDirection());
            } else {
                List<PointF> emptyList = new ArrayList<>();
                relPolygon = new TemptureAreaSettingPolygon(emptyList, lines, polygon.getRuleDirection());
            }
            list.add(relPolygon);
        }
        mPolygonList.addAll(list);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 首先绘制已经完成的框
        if (isRectAndLine) {
            drawLine(canvas);
        }
        drawPolygonView(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Moves the stored points from the old scale to the new one: divide by the old scale, set
        // the new scale, then multiply. Example: widthLimit 704 and w 1408 give relativeScaleX =
        // 1408.5/704 ≈ 2.0007, so logical x 352 is drawn at about 704.25 px.
        // saveCurrentPolygonList(true) rescales the undo list the same way.
        float lastX = relativeScaleX;
        float lastY = relativeScaleY;
        convertCoordinate();
        this.relativeScaleX = (w + 0.5f) / widthLimit;
        this.relativeScaleY = (h + 0.5f) / heightLimit;
        saveCurrentPolygonList(true, lastX, lastY);

        for (TemptureAreaSettingPolygon polygon : mPolygonList) {
            for (PointF p : polygon.getPoints()) {
                p.x = p.x * relativeScaleX;
                p.y = p.y * relativeScaleY;
            }
            for (PointF p : polygon.getLinePoints()) {
                p.x = p.x * relativeScaleX;
                p.y = p.y * relativeScaleY;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getAction() is not masked, so only the exact DOWN, MOVE and UP values reach a handler,
        // and other actions only refresh the last position. Returning true keeps the view
        // receiving the rest of the gesture.
        int action = event.getAction();
        float lastX = event.getX();
        float lastY = event.getY();
        float x = event.getX();
        float y = event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                handleDownEvent(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                handleMoveEvent(x, y);
                break;
            case MotionEvent.ACTION_UP:
                handleUpEvent();
                break;
        }
        // Recorded after the handler runs, so handleMoveEvent and updateDragPoints compare against
        // the previous event rather than the current one.
        mLastX = lastX;
        mLastY = lastY;
        return true;
    }

    //fromBuffer revokePolygonList
    public void revoke(boolean flag) {
        // With true, restores mRevokeBuffer (the list at the last down, add or delete) to drop the
        // current gesture. With false, restores the one-level undo list and reselects
        // mChangeIndex, or clears every slot when that list is empty. Both paths copy points into
        // new PointF objects, so the sources stay unchanged and can be restored again.
        if (flag) {
            if (mRevokeBuffer.size() > 0) {
                mPolygonList.clear();
                for (TemptureAreaSettingPolygon polygon : mRevokeBuffer) {
                    List<PointF> p = new ArrayList<>();
                    List<PointF> l = new ArrayList<>();
                    for (PointF pp : polygon.getPoints()) {
                        p.add(new PointF(pp.x, pp.y));
                    }
                    for (PointF pp : polygon.getLinePoints()) {
                        l.add(new PointF(pp.x, pp.y));
                    }
                    mPolygonList.add(new TemptureAreaSettingPolygon(p, l, polygon.getRuleDirection()));
                }
            }
        } else {
            if (mRevokePolygonList.size() > 0) {
                mPolygonList.clear();
                for (TemptureAreaSettingPolygon polygon : mRevokePolygonList) {
                    List<PointF> p = new ArrayList<>();
                    List<PointF> l = new ArrayList<>();
                    for (PointF pp : polygon.getPoints()) {
                        p.add(new PointF(pp.x, pp.y));
                    }
                    for (PointF pp : polygon.getLinePoints()) {
                        l.add(new PointF(pp.x, pp.y));
                    }
                    mPolygonList.add(new TemptureAreaSettingPolygon(p, l, polygon.getRuleDirection()));
                }
                mCurrentPosition = mChangeIndex;
            } else {
                mPolygonList.clear();
            }
        }
        polygonNum = getPolygonNum();
        invalidate();
    }

    /**
     * Passing true lets handleUpEvent accept shapes that cross themselves or the line.
     */
    public void setIntersect(boolean intersect) {
        isIntersect = intersect;
    }

    /**
     * Sets the rule on the selected slot and on the same index in the undo list, so undo keeps the
     * new rule; onDraw then shows the matching triangles.
     */
    public void setRuleDirection(String direct) {
        mPolygonList.get(mCurrentPosition).setRuleDirection(direct);
        if (mRevokePolygonList.size() > 0) {
            mRevokePolygonList.get(mCurrentPosition).setRuleDirection(direct);
        }
        invalidate();
    }
}
