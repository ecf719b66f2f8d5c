/*
 * Holds an editable polygon and a line on the same canvas, and tracks the leftmost, rightmost,
 * topmost and largest-y points across both lists. Dragging a line end through
 * updateLineAndPolygonPoint moves the polygon with the line. The polygon is shifted and rotated
 * about the line's fixed end, and the call refuses or rolls back the step if it would leave the
 * canvas, put a line end inside the polygon or put a vertex beyond an end of the line. updatePoint
 * moves one vertex under similar limits. The lists are kept by reference and their PointF objects
 * are changed in place. The drag state lives in fields across calls, and the locked end stays set
 * until resetPosition is called.
 */
package com.dallatia.camviewplus.customwidget.polygon;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.dallatia.camviewplus.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class TemptureAreaSettingPolygon implements Parcelable {
    public static final Parcelable.Creator<TemptureAreaSettingPolygon> CREATOR = new Parcelable.Creator<TemptureAreaSettingPolygon>() {
        public TemptureAreaSettingPolygon createFromParcel(Parcel source) {
            return new TemptureAreaSettingPolygon(source);
        }

        public TemptureAreaSettingPolygon[] newArray(int size) {
            return new TemptureAreaSettingPolygon[size];
        }
    };
    private static String TAG = "Polygon";
    /**
     * Polygon vertices in order; edges join consecutive entries and the last entry back to the
     * first.
     */
    private List<PointF> mPoints = new ArrayList<>();
    /**
     * Line ends; the drag code uses indexes 0 and 1, so two entries are expected whenever the list
     * is not empty.
     */
    private List<PointF> mLinePoints = new ArrayList<>();
    private String mRuleDirection;
    /**
     * The extremes are references to entries in the two lists, not copies, so moving a point moves
     * the stored extreme with it until updateBoundaryPoints picks the extremes again.
     */
    private PointF mLeftPoint;
    private PointF mRightPoint;
    private PointF mTopPoint;
    private PointF mButtonPoint;
    /**
     * Degrees in (-180, 180], set by setOriginalAngle and compared with the current line angle on
     * the first drag step.
     */
    private double mOriginalAngle;

    /**
     * The line list stays empty here, so updatePoint applies no line limits; with an empty points
     * list all extremes stay null.
     */
    public TemptureAreaSettingPolygon(List<PointF> points, String ruleDirection) {
        mPoints = points;
        mRuleDirection = ruleDirection;
        updateBoundaryPoints();
    }

    public TemptureAreaSettingPolygon(List<PointF> points, List<PointF> linePoints, String ruleDirection) {
        mPoints = points;
        mLinePoints = linePoints;
        mRuleDirection = ruleDirection;
        updateBoundaryPoints();
    }

    /**
     * Reads in exactly the order writeToParcel writes; mOriginalAngle and the drag flags are not
     * parceled and start at their defaults.
     */
    protected TemptureAreaSettingPolygon(Parcel in) {
        mPoints = in.createTypedArrayList(PointF.CREATOR);
        mLinePoints = in.createTypedArrayList(PointF.CREATOR);
        mRuleDirection = in.readString();
        mLeftPoint = in.readParcelable(PointF.class.getClassLoader());
        mRightPoint = in.readParcelable(PointF.class.getClassLoader());
        mTopPoint = in.readParcelable(PointF.class.getClassLoader());
        mButtonPoint = in.readParcelable(PointF.class.getClassLoader());
    }

    private double getMidPoint(float a, float b) {
        // Equals (a + b) / 2; for 2 and 8 it gives 3 + 2 = 5.
        return (Math.max(a, b) - Math.min(a,b)) / 2 + Math.min(a, b);
    }

    // Two points: true when (x, y) lies within 20 of the segment's line; otherwise a ray-casting point-in-polygon test.
    private boolean inRect(List<PointF> points, float x, float y) {
        // cross is only incremented in the polygon branch, so in the two-point branch the result
        // comes from the distance tests alone.
        int n = points.size();
        int cross = 0;
        boolean result = false;
        if (!points.isEmpty()) {
            if (points.size() == 2) {
                float x1 = points.get(0).x;
                float x2 = points.get(1).x;

                float y1 = points.get(0).y;
                float y2 = points.get(1).y;

                // Outside the segment's x span, only the horizontal distance to the first point is
                // measured.
                if (x < Math.min(x1, x2) || x > Math.max(x1, x2)) {
                    result = Math.abs(x - x1) < 20;
                } else {
                    // k and b give y = kx + b through both points; the test uses vertical distance
                    // from that line, not perpendicular distance.
                    float k = (y2 - y1) / (x2 - x1);
                    float b = y1 - k * x1;
                    result = Math.abs(y - (k * x + b)) < 20;
                }
            } else {
                // Casts a ray to the right of (x, y) and counts the edges it crosses; an odd count
                // means inside. For square (0,0),(10,0),(10,10),(0,10) and point (5,5), only edge
                // x=10 counts, so cross is 1.
                for (int i = 0; i < n; i++) {
                    PointF p1 = points.get(i);
                    PointF p2 = points.get((i + 1) % n);
                    // Horizontal edges are skipped, and the half-open y range makes a shared
                    // vertex at ray height count once.
                    if (p1.y == p2.y)
                        continue;
                    if (y < Math.min(p1.y, p2.y))
                        continue;
                    if (y >= Math.max(p1.y, p2.y))
                        continue;
                    float x2 = (y - p1.y) * (p2.x - p1.x) / (p2.y - p1.y) + p1.x;
                    if (x2 > x) {
                        cross++;
                    }
                }
            }
        }
        if ((cross % 2) == 1) {
            result = true;
        }
        return result;
    }

    // True when the angle between (p1 - p2) and (p3 - p1) is below 90 degrees.
    private boolean isCrossed(PointF p1, PointF p2, PointF p3) {
        // c and d only supply the length of p3 - p1. With p2=(0,0) and p1=(10,0), p3=(20,0) gives
        // cos 1 and angle 0 (true, past p1), while p3=(5,0) gives angle 180 (false). If p3 equals
        // p1 the ratio is NaN, so the result is false.
        double a = p1.x - p2.x, b = p1.y - p2.y, c = p1.x - p3.x, d = p1.y - p3.y;
        double x = (p3.x - p1.x), y = (p3.y - p1.y);
        double cos = (a * x + b * y) / (Math.sqrt(Math.pow(a, 2) + Math.pow(b, 2)) * Math.sqrt(Math.pow(c, 2) + Math.pow(d, 2)));
        double angle = Math.toDegrees(Math.acos(cos));
        LogUtils.d(TAG, "isCrossed: angle : " + angle);
        return angle < 90;
    }

    private boolean isInSameInterval(double angle1, double angle2) {
        // Compares absolute angles; an angle1 of exactly 0, 90 or 180 falls in neither range and
        // yields false.
        if (Math.abs(angle1) > 0 && Math.abs(angle1) < 90) {
            return Math.abs(angle2) > 0 && Math.abs(angle2) < 90;
        } else if (Math.abs(angle1) > 90 && Math.abs(angle1) < 180) {
            return Math.abs(angle2) > 90 && Math.abs(angle2) < 180;
        }
        return false;
    }

    // Checks every edge against the edges starting at index 1 for a proper crossing.
    private boolean isIntersect(List<PointF> points) {
        for (int i = 0; i < points.size(); i++) {
            PointF p1 = points.get(i);
            PointF p2 = points.get((i + 1) % points.size());
            for (int j = 1; j < points.size(); j++) {
                PointF p3 = points.get(j);
                PointF p4 = points.get((j == points.size() - 1) ? (0) : (j + 1));
                // Each product of cross-product signs must be strictly negative, so touching,
                // collinear or shared-endpoint edges (including adjacent edges) never count.
                if (((p2.x - p1.x) * (p3.y - p1.y) - (p3.x - p1.x) * (p2.y - p1.y))
                        * ((p2.x - p1.x) * (p4.y - p1.y) - (p4.x - p1.x) * (p2.y - p1.y)) < 0
                        && ((p4.x - p3.x) * (p1.y - p3.y) - (p1.x - p3.x) * (p4.y - p3.y))
                        * ((p4.x - p3.x) * (p2.y - p3.y) - (p2.x - p3.x) * (p4.y - p3.y)) < 0) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isNotWithinBounds(PointF point, float dx, float dy, int width, int height) {
        // The edges 0, width and height themselves count as inside.
        return (point.x + dx < 0) || (point.x + dx > width) || (point.y + dy < 0) || (point.y + dy > height);
    }

    private void setPoints() {
        updateBoundaryPoints();
    }

    /**
     * Expresses p3 in a frame whose origin is the midpoint of p1-p2 and whose x axis runs along
     * that line: x is the offset along the line and y the distance from it. For p1=(0,0),
     * p2=(100,0) and p3=(50,30), the angle is 0 and the midpoint is (50,0), giving (0,30).
     */
    private PointF toMidLineCoordinate(PointF p1, PointF p2, PointF p3) {
        PointF middleLinePoint = new PointF();
        PointF middleLineRotatedPoint = new PointF();
        PointF result = new PointF();
        middleLinePoint.x = (p1.x + p2.x) / 2;
        middleLinePoint.y = (p1.y + p2.y) / 2;
        double angle;
        // A vertical line takes pi/2 directly, so the slope is never divided by zero; atan keeps
        // the angle in (-pi/2, pi/2) whichever end is p1.
        if (p1.x == p2.x) {
            angle = Math.PI / 2;
        } else {
            angle = p1.y == p2.y ? 0 : Math.atan((p1.y - p2.y) / (p1.x - p2.x));
        }
        middleLineRotatedPoint.x = (float) (middleLinePoint.x * Math.cos(-angle) - middleLinePoint.y * Math.sin(-angle));
        middleLineRotatedPoint.y = (float) (middleLinePoint.x * Math.sin(-angle) + middleLinePoint.y * Math.cos(-angle));

        result.x = (float) (p3.x * Math.cos(-angle) - p3.y * Math.sin(-angle) - middleLineRotatedPoint.x);
        result.y = (float) (p3.x * Math.sin(-angle) + p3.y * Math.cos(-angle) - middleLineRotatedPoint.y);
        LogUtils.d(TAG,"toMidLineCoordinate: x : " + result + " y : " + result.y);
        return result;
    }

    private void updateBoundaryPoints() {
        // Seeds all four extremes with the first vertex and then scans vertices and line ends;
        // with no vertices nothing changes, even if line points exist.
        if (mPoints.size() > 0) {
            mLeftPoint = mPoints.get(0);
            mRightPoint = mPoints.get(0);
            mTopPoint = mPoints.get(0);
            mButtonPoint = mPoints.get(0);
            for (int i = 0; i < mPoints.size(); i++) {
                updateBoundaryPoints(mPoints.get(i), i);
            }
            for (int i = 0; i < mLinePoints.size(); i++) {
                updateBoundaryPoints(mLinePoints.get(i), i);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public PointF getButtonPoint() {
        return mButtonPoint;
    }

    public PointF getLeftPoint() {
        return mLeftPoint;
    }

    public List<PointF> getLinePoints() {
        return mLinePoints;
    }

    public List<PointF> getPoints() {
        return mPoints;
    }

    public PointF getRightPoint() {
        return mRightPoint;
    }

    public String getRuleDirection() {
        return mRuleDirection;
    }

    public PointF getTopPoint() {
        return mTopPoint;
    }

    /**
     * -1 means no end is locked; otherwise it is the line index that later drag steps are forced
     * to move.
     */
    private int changePosition = -1;

    public void resetPosition() {
        changePosition = -1;
    }

    /**
     * isFirst stays true only while the first checks find the original and current line angles in
     * the same interval; once false, no shown code sets it true again.
     */
    private boolean isFirst = true;
    private boolean isOriginalAcute = false;

    public void setOriginalAngle(List<PointF> points) {
        // Needs at least two points. Points (10,0),(0,0) give 0 degrees, and (0,0),(10,0) give
        // 180.
        float dx = points.get(0).x - points.get(1).x;
        float dy = points.get(0).y - points.get(1).y;
        mOriginalAngle =  180 * Math.atan2(dy,dx) / Math.PI;
    }

    public void setRuleDirection(String ruleDirection) {
        mRuleDirection = ruleDirection;
    }

    public void updateBoundaryPoints(PointF point, int index) {
        // Comparisons are strict, so ties keep the earlier point; the extremes must already be
        // seeded, or the field access fails on null.
        if (mLeftPoint.x > point.x) {
            mLeftPoint = point;
        }
        if (mRightPoint.x < point.x) {
            mRightPoint = point;
        }
        if (mTopPoint.y > point.y) {
            mTopPoint = point;
        }
        if (mButtonPoint.y < point.y) {
            mButtonPoint = point;
        }
    }

    public void updateLineAndPolygonPoint(float x, float y, int index, int maxW, int maxH) {
        // Keep dragging the line end that was grabbed first until resetPosition() is called
        if (changePosition != -1 && index != changePosition) {
            index = changePosition;
        }
        // point2 is the fixed end (the last entry when dragging index 0, otherwise the first).
        // point4 and point5 are copies taken before anything moves, serving as the pivot and for
        // rollback.
        PointF point2 = (index == 0) ? mLinePoints.get(mLinePoints.size() - 1) : mLinePoints.get(0);
        PointF point4 = new PointF(point2.x, point2.y);
        PointF point3 = mLinePoints.get(index);
        PointF point5 = new PointF(mLinePoints.get(index).x, mLinePoints.get(index).y);
        // point6 is the old midpoint of the line.
        double point6_x = getMidPoint(point3.x, point2.x);
        double point6_y = getMidPoint(point3.y, point2.y);
        float d12x = point3.x - point2.x;
        float d12y = point3.y - point2.y;
        float dx = x - mLinePoints.get(index).x;
        float dy = y - mLinePoints.get(index).y;
        float dx2 = x - point2.x;
        float dy2 = y - point2.y;
        float dx1 = mLinePoints.get(0).x - mLinePoints.get(1).x;
        float dy1 = mLinePoints.get(0).y - mLinePoints.get(1).y;

        // Current line direction in degrees, measured from end 1 to end 0.
        double mLinePointsAngle = 180 * Math.atan2(dy1,dx1) / Math.PI;
        // A jump of more than 50 on either axis is ignored outright rather than clamped.
        if (Math.abs(dx) > 50) {
            return;
        }
        if (Math.abs(dy) > 50) {
            return;
        }
        if (isFirst) {
            isFirst = isInSameInterval(mOriginalAngle,mLinePointsAngle);
            isOriginalAcute = mOriginalAngle < 90;
        }
        // Cosine of the angle between the old fixed-to-moving vector and the fixed-to-new vector.
        // For d12=(10,0) and (dx2,dy2)=(0,10), the numerator is 0 and acos gives pi/2. A zero
        // length, or rounding that pushes the ratio past 1, makes acos NaN.
        float numerator = d12x * dx2 + d12y * dy2;
        float denominatorLine1 = Math.abs(d12x * d12x) + Math.abs(d12y * d12y);
        float denominatorLine2 = Math.abs(dx2 * dx2) + Math.abs(dy2 * dy2);
        double denominator = Math.sqrt(denominatorLine1 * denominatorLine2);
        // The sign of this cross product tells which side of the old line the new point lies on,
        // and so the direction of the rotation.
        double left = (d12x * (y - point3.y) - d12y * (x - point3.x));
        boolean isNegativeSide = left < 0;
        double midPoint = Math.acos(numerator / denominator);
        // The checks up to here run before anything is changed, so each early return leaves the
        // shape untouched; vertices are tested only for a plain (dx, dy) shift.
        if (inRect(mPoints, x, y)) {
            return;
        }
        if (isNotWithinBounds(mLinePoints.get(index), dx, dy, maxW, maxH)) {
            return;
        }
        for (int i = 0; i < mPoints.size(); i++) {
            if (isNotWithinBounds(mPoints.get(i), dx, dy, maxW, maxH)) {
                return;
            }
        }
        mLinePoints.get(index).x = x;
        mLinePoints.get(index).y = y;
        // Swaps the ends and adds pi to the rotation, then locks changePosition to the other slot,
        // which now holds the dragged end.
        if (!isFirst && (Math.abs(mLinePointsAngle) < 90 || isOriginalAcute)) {
            midPoint += Math.PI;
            isOriginalAcute = false;
            isFirst = false;
            PointF tempPoint = new PointF(mLinePoints.get(1).x, mLinePoints.get(1).y);
            mLinePoints.get(1).x = mLinePoints.get(0).x;
            mLinePoints.get(1).y = mLinePoints.get(0).y;
            mLinePoints.get(0).x = tempPoint.x;
            mLinePoints.get(0).y = tempPoint.y;
            changePosition = index == 0 ? 1 : 0;
        } else {
            changePosition = index;
        }
        if (isNegativeSide) {
            midPoint = -midPoint;
        }
        double angle = midPoint;
        // Rotates the new end back by -angle about the fixed end, onto the old direction. The
        // half-way point of that and the fixed end, minus the old midpoint, gives d34: the
        // midpoint shift caused only by the change in length.
        double d46x = (x - point4.x) * (Math.cos(-angle)) - (y - point4.y) * Math.sin(-angle) + point4.x;
        double d46y = (x - point4.x) * (Math.sin(-angle)) + (y - point4.y) * Math.cos(-angle) + point4.y;
        double d3456x, d3456y;
        d3456x = (Math.max(d46x, point4.x) - Math.min(d46x, point4.x)) / 2 + Math.min(d46x, point4.x);
        d3456y = (Math.max(d46y, point4.y) - Math.min(d46y, point4.y)) / 2 + Math.min(d46y, point4.y);
        double d34x = d3456x - point6_x;
        double d34y = d3456y - point6_y;
        // Snapshot of every vertex, used both as the source for the transform and for rollback.
        List<PointF> savedPoints = new ArrayList<>();
        for (int s = 0; s < mPoints.size(); s++) {
            savedPoints.add(new PointF(mPoints.get(s).x, mPoints.get(s).y));
        }
        for (int j = 0; j < mPoints.size(); j++) {
            PointF startPoint = mPoints.get(j);
            // A NaN angle stops the loop, leaving the line end moved but the polygon unmoved.
            if (Double.isNaN(angle)) {
                break;
            }
            boolean isLineCrossed = false;
            PointF pointTemp = new PointF(mPoints.get(j).x, mPoints.get(j).y);
            for (int k = 0; k < mPoints.size(); k++) {
                // Each saved vertex is shifted by d34 and rotated by angle about the fixed end; if
                // any result lies beyond either line end, the whole step is undone.
                double linex = (savedPoints.get(k).x + d34x - point4.x) * Math.cos(angle) - (savedPoints.get(k).y + d34y - point4.y) * Math.sin(angle) + point4.x;
                double liney = (savedPoints.get(k).x + d34x - point4.x) * Math.sin(angle) + (savedPoints.get(k).y + d34y - point4.y) * Math.cos(angle) + point4.y;
                if (isCrossed(mLinePoints.get(0), mLinePoints.get(1), new PointF((float) linex, (float) liney))
                        || isCrossed(mLinePoints.get(1), mLinePoints.get(0), new PointF((float) linex, (float) liney))) {
                    isLineCrossed = true;
                    break;
                }
            }
            if (!isLineCrossed) {
                double pointXTemp = (startPoint.x + d34x - point4.x) * Math.cos(angle) - (startPoint.y + d34y - point4.y) * Math.sin(angle);
                double pointYTemp = (startPoint.x + d34x - point4.x) * Math.sin(angle) + (startPoint.y + d34y - point4.y) * Math.cos(angle);
                mPoints.get(j).x = (float) (pointXTemp + point4.x);
                mPoints.get(j).y = (float) (pointYTemp + point4.y);
                boolean isVertexCrossed = false;
                for (int k = 0; k < mLinePoints.size(); k++) {
                    // The check runs against the partly updated polygon after each vertex moves.
                    if (inRect(mPoints, mLinePoints.get(k).x, mLinePoints.get(k).y)) {
                        isVertexCrossed = true;
                        break;
                    }
                }
                if (isVertexCrossed) {
                    mPoints.get(j).x = pointTemp.x;
                    mPoints.get(j).y = pointTemp.y;
                    mLinePoints.get(index).x = point5.x;
                    mLinePoints.get(index).y = point5.y;
                    restoreStep(savedPoints, index, point4);
                    return;
                }
                updateBoundaryPoints();
            } else {
                mLinePoints.get(index).x = point5.x;
                mLinePoints.get(index).y = point5.y;
                restoreStep(savedPoints, index, point4);
                return;
            }
        }
    }

    /**
     * Writes values back with set, so the PointF objects held as extremes stay the same.
     * Re-pinning the non-index slot to the fixed end also undoes a swap: slot index gets the old
     * position back (from point5) and the other slot gets the fixed end.
     */
    private void restoreStep(List<PointF> savedPoints, int index, PointF fixedPoint) {
        for (int i = 0; i < savedPoints.size(); i++) {
            mPoints.get(i).set(savedPoints.get(i).x, savedPoints.get(i).y);
        }
        mLinePoints.get(index == 0 ? mLinePoints.size() - 1 : 0).set(fixedPoint.x, fixedPoint.y);
        changePosition = index;
        updateBoundaryPoints();
    }

    /**
     * Sets the point without any limit checks and without refreshing the extremes.
     */
    public void updateLinePoint(float x, float y, int index) {
        mLinePoints.get(index).x = x;
        mLinePoints.get(index).y = y;
    }

    void updatePoint(float x, float y, int index) {
        if (mLinePoints.size() > 0) {
            for (int i = 0; i < mLinePoints.size(); i++) {
                // For two line ends this tests both orders, so the point must lie in the band
                // between the perpendiculars through the two ends.
                if (isCrossed(mLinePoints.get(i), mLinePoints.get((i + 1) % mLinePoints.size()), new PointF(x, y))) {
                    return;
                }
            }
        }
        float originalX = mPoints.get(index).x;
        float originalY = mPoints.get(index).y;
        mPoints.get(index).x = x;
        mPoints.get(index).y = y;
        if (mLinePoints.size() > 0) {
            // Uses indexes 0 and 1, so this assumes at least two line points whenever any exist.
            PointF point = toMidLineCoordinate(mLinePoints.get(0), mLinePoints.get(1), mPoints.get(index));
            // Rejects the move if the vertex is within 120 of the line's midpoint along the line
            // or within 120 of the line itself; in the (0,30) example above, both values are under
            // 120.
            if (Math.abs(point.x) < 120 || Math.abs(point.y) < 120) {
                mPoints.get(index).x = originalX;
                mPoints.get(index).y = originalY;
                return;
            }
            for (int i = 0; i < mLinePoints.size(); i++) {
                if (inRect(mPoints, mLinePoints.get(i).x, mLinePoints.get(i).y)) {
                    mPoints.get(index).x = originalX;
                    mPoints.get(index).y = originalY;
                    break;
                }
            }
        }
        updateBoundaryPoints();
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        // The write order must match the reading constructor.
        parcel.writeTypedList(mPoints);
        parcel.writeTypedList(mLinePoints);
        parcel.writeString(mRuleDirection);
        parcel.writeParcelable(mLeftPoint, i);
        parcel.writeParcelable(mRightPoint, i);
        parcel.writeParcelable(mTopPoint, i);
        parcel.writeParcelable(mButtonPoint, i);
    }
}
