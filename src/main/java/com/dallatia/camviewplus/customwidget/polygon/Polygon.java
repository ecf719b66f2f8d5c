/*
 * Models an editable polygon plus an optional guide line on a camera preview, whose first two
 * points are read as the line's ends, and handles touch drags of a single vertex or of one line
 * end. updatePoint and updateLineAndPolygonPoint apply a move in place, test geometric limits
 * (strip between the line ends, distance from the line, preview bounds, no line end enclosed) and
 * write the old values back when a test fails. After a change the left, right, top and bottom
 * extremes are recomputed from both lists. Dragging a line end also shifts and rotates the whole
 * polygon about the other end, with changePosition, isFirst and isOriginalAngleAcute carrying
 * state between drag events until resetPosition is called.
 */
package com.dallatia.camviewplus.customwidget.polygon;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.dallatia.camviewplus.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class Polygon implements Parcelable {
    private static String TAG = Polygon.class.getSimpleName();

    /**
     * Vertices in drawing order; inRect and the crossing checks join each one to the next and the
     * last to the first.
     */
    private List<PointF> mPoints = new ArrayList<>();
    /**
     * Guide line points; the drag code reads indexes 0 and 1 as the two ends, so a non-empty list
     * needs at least two entries.
     */
    private List<PointF> mLinePoints = new ArrayList<>();
    /**
     * Extremes over both lists: smallest x, largest x, smallest y and largest y.
     * updateBoundaryPoints makes them references to the lists' own PointF objects, so in-place
     * edits move them too.
     */
    private PointF mLeftPoint, mRightPoint, mTopPoint, mButtonPoint;
    private String mRuleDirection;

    /**
     * Index of the line end the current drag moves, or -1 between drags; later events keep moving
     * that end even if the caller passes the other index.
     */
    private int changePosition = -1;
    private double mOriginalAngle;
    /**
     * isFirst stays true only while each drag event finds the line angle in the same range as
     * mOriginalAngle; nothing in this class sets it back to true.
     */
    private boolean isFirst = true, isOriginalAngleAcute = false;

    /**
     * Keeps the caller's list itself, so vertex edits are visible to the caller; the line list
     * stays empty and the extremes stay null if the list is empty.
     */
    public Polygon(List<PointF> points, String ruleDirection) {
        this.mPoints = points;
        this.mRuleDirection = ruleDirection;
        updateBoundaryPoints();
    }

    public Polygon(List<PointF> points, List<PointF> linePoints, String ruleDirection) {
        mPoints = points;
        mLinePoints = linePoints;
        mRuleDirection = ruleDirection;
        updateBoundaryPoints();
    }

    /**
     * Reads fields in the order writeToParcel writes them. The drag state is not stored, so a
     * restored object starts with the field defaults, and the four extremes come back as separate
     * PointF objects, not entries of the lists.
     */
    protected Polygon(Parcel in) {
        mPoints = in.createTypedArrayList(PointF.CREATOR);
        mLinePoints = in.createTypedArrayList(PointF.CREATOR);
        mRuleDirection = in.readString();
        mLeftPoint = in.readParcelable(PointF.class.getClassLoader());
        mRightPoint = in.readParcelable(PointF.class.getClassLoader());
        mTopPoint = in.readParcelable(PointF.class.getClassLoader());
        mButtonPoint = in.readParcelable(PointF.class.getClassLoader());
    }

    public static final Creator<Polygon> CREATOR = new Creator<Polygon>() {
        @Override
        public Polygon createFromParcel(Parcel in) {
            return new Polygon(in);
        }

        @Override
        public Polygon[] newArray(int size) {
            return new Polygon[size];
        }
    };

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
     * Call at the end of a drag so the next updateLineAndPolygonPoint call takes its end from the
     * passed index again.
     */
    public void resetPosition() {
        changePosition = -1;
    }

    /**
     * Angle of the vector from line point 1 to line point 0 in degrees, within -180..180; ends
     * (0,0) and (10,10) give atan2(-10,-10) = -135.
     */
    public void setOriginalAngle(List<PointF> mLinePoints) {
        double l = Math.atan2((mLinePoints.get(0).y - mLinePoints.get(1).y), (mLinePoints.get(0).x - mLinePoints.get(1).x));
        mOriginalAngle = (l * 180) / Math.PI;
    }

    public void setRuleDirection(String ruleDirection) {
        this.mRuleDirection = ruleDirection;
    }

    /**
     * Midpoint as min plus half the gap: 10 and 4 give 4 + 3 = 7, in either argument order.
     */
    private double getMidPoint(float left, float right) {
        return (Math.max(left, right) - Math.min(left, right)) / 2 + Math.min(left, right);
    }

    /**
     * With exactly two points the list is a segment: inside its x range a point counts if it is
     * within 20 vertically of the line, e.g. (0,0)-(100,100) and (50,60) give |60-50| = 10, true;
     * outside that range only the x distance to the first point is compared with 20. Otherwise it
     * casts a ray to the right and counts edge crossings; an empty or one-point list gives false.
     */
    private boolean inRect(List<PointF> points, float x, float y) {
        int intersectCount = 0;
        int pointCount = points.size();

        if (!points.isEmpty()) {
            if (pointCount == 2) {
                float x0 = points.get(0).x;
                float x1 = points.get(1).x;
                float y0 = points.get(0).y;
                float y1 = points.get(1).y;

                if (x < Math.min(x0, x1) || x > Math.max(x0, x1))
                    return Math.abs(x - x0) < 20;

                float k = (y1 - y0) / (x1 - x0);
                float b = y0 - k * x0;

                return Math.abs(y - (k * x + b)) < 20;
            }

            // For the square (0,0),(10,0),(10,10),(0,10) and the point (5,5), only the right edge
            // gives a crossing x (10) above 5, so the count is 1: inside.
            for (int i = 0; i < pointCount; i++) {
                PointF p1 = points.get(i);
                PointF p2 = points.get((i + 1) % pointCount);
                // if p is on the vector's boarder, then it's on polygon'next
                // border too
                if (p1.y == p2.y)
                    continue;
                // The y range is half-open, so a ray through a shared vertex counts once, not
                // twice; skipping horizontal edges also keeps the division below from dividing by
                // zero.
                if (y < Math.min(p1.y, p2.y))
                    continue;
                if (y >= Math.max(p1.y, p2.y))
                    continue;
                // calculate intersect point's x-coordinate, which is greater
                // than o.x
                float x1 = (y - p1.y) *
                        (p2.x - p1.x) / (p2.y - p1.y) +
                        p1.x;
                if (x1 > x)
                    // if intersectPoint's x > p.x, it's intersect, intersect++
                    intersectCount++;
            }
        }
        // if interset is odd, then it's in the polygon
        return intersectCount % 2 == 1;
    }

    /**
     * Angle between the direction p2 to p1 and the vector p1 to p; below 90 means p lies beyond p1
     * on the side away from p2. With p1=(0,0), p2=(10,0): p=(-5,3) gives dot product 50 and true,
     * p=(5,3) gives -50 and false. When p equals p1 acos gets 0/0, yields NaN, and the result is
     * false.
     */
    private boolean isCrossed(PointF p1, PointF p2, PointF p) {
        double angle = Math.toDegrees(Math.acos(((double) (p1.x - p2.x) * (p.x - p1.x) + (double) (p1.y - p2.y) * (p.y - p1.y)) /
                (Math.sqrt(Math.pow((p1.x - p2.x), 2) +
                        Math.pow((p1.y - p2.y), 2)) *
                        Math.sqrt(Math.pow((p.x - p1.x), 2) +
                                Math.pow((p.y - p1.y), 2)))));

        LogUtils.d(TAG, "isCrossed: angle : " + angle);

        return angle < 90;
    }

    /**
     * Both absolute angles must lie in the same open range, (0,90) or (90,180); a first angle of
     * exactly 0, 90 or 180 gives false.
     */
    private boolean isInSameInterval(double angle1, double angle2) {
        if (Math.abs(angle1) > 0 && Math.abs(angle1) < 90)
            return Math.abs(angle2) > 0 && Math.abs(angle2) < 90;
        else if (Math.abs(angle1) > 90 && Math.abs(angle1) < 180)
            return Math.abs(angle2) > 90 && Math.abs(angle2) < 180;

        return false;
    }

    /**
     * Reports whether some pair of edges properly cross; both orientation products must be
     * strictly negative, so edges that only touch, share a vertex or are collinear do not count.
     */
    private boolean isIntersect(List<PointF> points) {
        for (int i = 0; i < points.size(); i++) {
            PointF p = points.get(i);
            PointF q = points.get((i + 1) % points.size());

            for (int j = 1; j < points.size(); j++) {
                PointF a = points.get(j);
                PointF b = points.get(j == points.size() - 1 ? 0 : j + 1);

                boolean pq_ab = ((q.x - p.x) * (a.y - p.y) - (a.x - p.x) * (q.y - p.y)) * ((q.x - p.x) * (b.y - p.y) - (b.x - p.x) * (q.y - p.y)) < 0;
                boolean ab_pq = ((b.x - a.x) * (p.y - a.y) - (p.x - a.x) * (b.y - a.y)) * ((b.x - a.x) * (q.y - a.y) - (q.x - a.x) * (b.y - a.y)) < 0;

                if (pq_ab && ab_pq)
                    return true;
            }
        }

        return false;
    }

    /**
     * True when the point moved by (outPutX, outPutY) leaves 0..previewWidth by 0..previewHeight;
     * the edges count as inside.
     */
    private boolean isNotWithinBounds(PointF point, float outPutX, float outPutY, int previewWidth, int previewHeight) {
        if (point.x + outPutX < 0 || point.x + outPutX > previewWidth)
            return true;

        return point.y + outPutY < 0 || point.y + outPutY > previewHeight;
    }

    private void setPoints() {
        updateBoundaryPoints();
    }

    /**
     * Returns point in a frame centred on the midpoint of up-down, with x along the line and y
     * across it, rotated by minus the slope angle that atan keeps within -90..90 degrees (90 for a
     * vertical line). E.g. up=(0,0), down=(200,0): angle 0, centre (100,0), so (100,300) maps to
     * (0,300).
     */
    private PointF toMidLineCoordinate(PointF up, PointF down, PointF point) {
        PointF centerPoint = new PointF();
        PointF newCenterPoint = new PointF();
        PointF newPoint = new PointF();
        double angle;
        centerPoint.x = (up.x + down.x) / 2;
        centerPoint.y = (up.y + down.y) / 2;

        if (up.x != down.x) {
            if (up.y != down.y)
                angle = Math.atan((up.y - down.y) / (up.x - down.x));
            else
                angle = 0;
        } else {
            angle = Math.PI / 2;
        }

        // The centre goes through the same rotation, so subtracting it below makes the result
        // relative to the line's midpoint.
        newCenterPoint.x = (float) ((centerPoint.x) * Math.cos(-angle) - centerPoint.y * Math.sin(-angle));
        newCenterPoint.y = (float) (centerPoint.x * Math.sin(-angle) + centerPoint.y * Math.cos(-angle));

        newPoint.x = (float) ((point.x) * Math.cos(-angle) - (point.y) * Math.sin(-angle) - newCenterPoint.x);
        newPoint.y = (float) (point.x * Math.sin(-angle) + point.y * Math.cos(-angle) - newCenterPoint.y);

        LogUtils.d(TAG, "toMidLineCoordinate: x : " + newPoint + " y : " + newPoint.y);

        return newPoint;
    }

    /**
     * Seeds all four extremes with the first vertex, or the first line point when there are no
     * vertices, then folds in every point of both lists; with both lists empty the previous
     * extremes remain.
     */
    private void updateBoundaryPoints() {
        if (mPoints.size() > 0) {
            mRightPoint = mLeftPoint = mTopPoint = mButtonPoint = mPoints.get(0);
        } else if (mLinePoints.size() > 0) {
            mRightPoint = mLeftPoint = mTopPoint = mButtonPoint = mLinePoints.get(0);
        }
        for (int i = 0; i < mPoints.size(); i++)
            updateBoundaryPoints(mPoints.get(i), i);
        for (int i = 0; i < mLinePoints.size(); i++)
            updateBoundaryPoints(mLinePoints.get(i), i);
    }

    /**
     * Moves one vertex, or one line point when isLinePoint is set. With a guide line, the target
     * must project between the line ends and be at least 120 from the line's midpoint along the
     * line and at least 120 across it, and the edited list must not enclose a line point;
     * otherwise the point keeps or regains its old place.
     */
    void updatePoint(float pointX, float pointY, int changedPointPosition, boolean isLinePoint) {
        List<PointF> newPoints;
        int intersectCount = 0;
        if (isLinePoint)
            newPoints = mLinePoints;
        else
            newPoints = mPoints;

        // Each neighbour pair is checked both ways, so with two line points a target past either
        // end is refused before anything changes.
        if (mLinePoints.size() > 0) {
            for (int i = 0; i < mLinePoints.size(); i++) {
                if (isCrossed(mLinePoints.get(i), mLinePoints.get((i + 1) % mLinePoints.size()), new PointF(pointX, pointY)))
                    return;
            }
        }

        float originX = newPoints.get(changedPointPosition).x;
        float originY = newPoints.get(changedPointPosition).y;

        newPoints.get(changedPointPosition).x = pointX;
        newPoints.get(changedPointPosition).y = pointY;

        if (mLinePoints.size() > 0) {
            // Line (0,0)-(200,0) and target (300,300) give (200,300), which passes; (100,300)
            // gives x = 0 and is undone.
            PointF newPoint = toMidLineCoordinate(mLinePoints.get(0), mLinePoints.get(1), newPoints.get(changedPointPosition));

            if (Math.abs(newPoint.x) < 120 || Math.abs(newPoint.y) < 120) {
                newPoints.get(changedPointPosition).x = originX;
                newPoints.get(changedPointPosition).y = originY;

                return;
            }

            // One enclosed line point is enough to undo the move.
            for (int i = 0; i < mLinePoints.size(); i++) {
                if (inRect(newPoints, mLinePoints.get(i).x, mLinePoints.get(i).y)) {
                    intersectCount++;
                    break;
                }
            }

            if (intersectCount > 0) {
                newPoints.get(changedPointPosition).x = originX;
                newPoints.get(changedPointPosition).y = originY;
            }
        }

        // The early returns above skip this refresh; it runs whether or not the enclosure test
        // undid the move.
        updateBoundaryPoints();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeTypedList(mPoints);
        dest.writeTypedList(mLinePoints);
        dest.writeString(mRuleDirection);
        dest.writeParcelable(mLeftPoint, flags);
        dest.writeParcelable(mRightPoint, flags);
        dest.writeParcelable(mTopPoint, flags);
        dest.writeParcelable(mButtonPoint, flags);
    }

    /**
     * Widens an extreme only on a strict comparison, so ties keep the earlier point; mButtonPoint
     * holds the largest y. Expects the extremes to be set already.
     */
    public void updateBoundaryPoints(PointF point, int changedCoordinatePosition) {
        if (mLeftPoint.x > point.x)
            mLeftPoint = point;
        if (mRightPoint.x < point.x)
            mRightPoint = point;
        if (mTopPoint.y > point.y)
            mTopPoint = point;
        if (mButtonPoint.y < point.y)
            mButtonPoint = point;
    }

    /**
     * Sets a line point directly, without the checks of updatePoint and without refreshing the
     * extremes.
     */
    public void updateLinePoint(float pointX, float pointY, int changedPointPosition) {
        mLinePoints.get(changedPointPosition).x = pointX;
        mLinePoints.get(changedPointPosition).y = pointY;
    }

    /**
     * Drags one line end to the touch and carries the polygon along: vertices are shifted by how
     * far the line's midpoint moves along its old direction, then rotated about the fixed end by
     * the angle the line turned. The event is ignored if the touch is more than 50 from the
     * dragged end on either axis, lies inside the polygon, or would push the dragged end or any
     * vertex, shifted by that step, out of the preview.
     */
    public void updateLineAndPolygonPoint(float pointX, float pointY, int changedPointPosition, int previewWidth, int previewHeight) {
        int changePosition;

        // Stored 1 and passed 0: the drag keeps moving end 1.
        if (this.changePosition == -1 || changedPointPosition == this.changePosition) {
            changePosition = changedPointPosition;
        } else {
            changePosition = this.changePosition;
        }

        // The anchor is the end that stays put; copies are taken because the lists' objects are
        // rewritten below.
        PointF changedPoint = changePosition == 0 ? mLinePoints.get(mLinePoints.size() - 1) : mLinePoints.get(0);
        PointF anchorPoint = new PointF(changedPoint.x, changedPoint.y);
        PointF pointTwo = mLinePoints.get(changePosition);
        PointF pointTwoOrigin = new PointF(mLinePoints.get(changePosition).x, mLinePoints.get(changePosition).y);

        double polygonCenterPointX = getMidPoint(pointTwo.x, changedPoint.x);
        double polygonCenterPointY = getMidPoint(pointTwo.y, changedPoint.y);

        float originalDx = pointTwo.x - changedPoint.x;
        float originalDy = pointTwo.y - changedPoint.y;

        // f2Anchor is the anchor-to-touch vector, compared with the old anchor-to-end vector for
        // the turn angle; newOriginal is the step from the dragged end to the touch.
        float f2AnchorDx = pointX - changedPoint.x;
        float f2AnchorDy = pointY - changedPoint.y;

        float newOriginalDx = pointX - pointTwo.x;
        float newOriginalDy = pointY - pointTwo.y;

        double nowAngle = (Math.atan2((mLinePoints.get(0).y - mLinePoints.get(1).y), (mLinePoints.get(0).x - mLinePoints.get(1).x)) * 180) / Math.PI;

        if (Math.abs(newOriginalDx) > 50 || Math.abs(newOriginalDy) > 50)
            return;

        // isOriginalAngleAcute is also true for negative original angles.
        if (isFirst) {
            isFirst = isInSameInterval(mOriginalAngle, nowAngle);
            isOriginalAngleAcute = mOriginalAngle < 90;
        }

        double pointCrossProduct = originalDx * f2AnchorDx + originalDy * f2AnchorDy;
        double distanceProduct = Math.sqrt((Math.abs(originalDx * originalDx) + Math.abs(originalDy * originalDy)) * (Math.abs(f2AnchorDx * f2AnchorDx) + Math.abs(f2AnchorDy * f2AnchorDy)));
        // acos gives the turn in 0..pi without direction; a zero-length vector or rounding past 1
        // makes it NaN.
        double angle = Math.acos(pointCrossProduct / distanceProduct);
        // The cross product of the old anchor-to-end vector and the step equals that with the
        // anchor-to-touch vector, so its sign tells the turn's direction.
        boolean isClockwise = (pointTwo.x - anchorPoint.x) * (pointY - pointTwo.y) - (pointTwo.y - anchorPoint.y) * (pointX - pointTwo.x) < 0;

        if (inRect(mPoints, pointX, pointY))
            return;

        if (isNotWithinBounds(mLinePoints.get(changePosition), newOriginalDx, newOriginalDy, previewWidth, previewHeight))
            return;

        for (int j = 0; j < mPoints.size(); j++) {
            if (isNotWithinBounds(mPoints.get(j), newOriginalDx, newOriginalDy, previewWidth, previewHeight))
                return;
        }

        mLinePoints.get(changePosition).x = pointX;
        mLinePoints.get(changePosition).y = pointY;

        // Once the angle range has changed, the turn grows by pi and the coordinates of ends 0 and
        // 1 swap; the stored index flips so the next event still moves the end now at the other
        // index.
        if (!isFirst && (Math.abs(nowAngle) < 90 || isOriginalAngleAcute)) {
            angle += Math.PI;

            isOriginalAngleAcute = false;
            isFirst = false;

            PointF tempPoint;
            tempPoint = new PointF(mLinePoints.get(1).x, mLinePoints.get(1).y);

            mLinePoints.get(1).x = mLinePoints.get(0).x;
            mLinePoints.get(1).y = mLinePoints.get(0).y;

            mLinePoints.get(0).x = tempPoint.x;
            mLinePoints.get(0).y = tempPoint.y;

            this.changePosition = changePosition == 0 ? 1 : 0;
        } else {
            this.changePosition = changePosition;
        }

        if (isClockwise)
            angle = -angle;

        // Rotating the touch back about the anchor gives the dragged end on the old direction; the
        // midpoint of that and the anchor, minus the old midpoint, is the shift (x1, y1) added to
        // each vertex before it is rotated by angle about the anchor.
        double f2Next1X = (pointX - anchorPoint.x) * Math.cos(-angle) - (pointY - anchorPoint.y) * Math.sin(-angle) + anchorPoint.x;
        double f2Next1Y = (pointX - anchorPoint.x) * Math.sin(-angle) + (pointY - anchorPoint.y) * Math.cos(-angle) + anchorPoint.y;

        double x1 = (Math.max(f2Next1X, anchorPoint.x) - Math.min(f2Next1X, anchorPoint.x)) / 2 + Math.min(f2Next1X, anchorPoint.x);
        double y1 = (Math.max(f2Next1Y, anchorPoint.y) - Math.min(f2Next1Y, anchorPoint.y)) / 2 + Math.min(f2Next1Y, anchorPoint.y);

        x1 = x1 - polygonCenterPointX;
        y1 = y1 - polygonCenterPointY;

        // Snapshot of all vertices, used to test the whole transformed polygon and to restore
        // everything on failure.
        List<PointF> origin = new ArrayList<>();
        for (int k = 0; k < mPoints.size(); k++)
            origin.add(new PointF(mPoints.get(k).x, mPoints.get(k).y));

        for (int i = 0; i < mPoints.size(); i++) {
            PointF tempPoint = mPoints.get(i);
            if (Double.isNaN(angle)) {
                return;
            }

            PointF srcPoint = new PointF(mPoints.get(i).x, mPoints.get(i).y);

            // Fails if any transformed snapshot vertex lands beyond either line end; the result
            // does not depend on i, as only the snapshot is read.
            boolean hasCross = false;
            for (int j = 0; j < mPoints.size(); j++) {
                double x = (origin.get(j).x + x1 - anchorPoint.x) * Math.cos(angle) - (origin.get(j).y + y1 - anchorPoint.y) * Math.sin(angle) + anchorPoint.x;
                double y = (origin.get(j).x + x1 - anchorPoint.x) * Math.sin(angle) + (origin.get(j).y + y1 - anchorPoint.y) * Math.cos(angle) + anchorPoint.y;

                PointF temp = new PointF((float) x, (float) y);

                if (isCrossed(mLinePoints.get(0), mLinePoints.get(1), temp) || isCrossed(mLinePoints.get(1), mLinePoints.get(0), temp)) {
                    hasCross = true;
                    break;
                }
            }

            if (!hasCross) {
                // The current value still equals the snapshot, as each vertex is written only
                // once.
                double x = (tempPoint.x + x1 - anchorPoint.x) * Math.cos(angle) - (tempPoint.y + y1 - anchorPoint.y) * Math.sin(angle) + anchorPoint.x;
                double y = (tempPoint.x + x1 - anchorPoint.x) * Math.sin(angle) + (tempPoint.y + y1 - anchorPoint.y) * Math.cos(angle) + anchorPoint.y;
                mPoints.get(i).x = (float) (x);
                mPoints.get(i).y = (float) (y);

                for (int j = 0; j < mLinePoints.size(); j++) {
                    // If the moved point would enclose either line point, both the polygon point
                    // and the line end are reverted. Points moved earlier in this loop are
                    // restored as well.
                    if (inRect(mPoints, mLinePoints.get(j).x, mLinePoints.get(j).y)) {
                        // revert
                        mPoints.get(i).x = srcPoint.x;
                        mPoints.get(i).y = srcPoint.y;

                        // not allow line point cross polygon
                        mLinePoints.get(changePosition).x = pointTwoOrigin.x;
                        mLinePoints.get(changePosition).y = pointTwoOrigin.y;
                        restorePoints(origin, changePosition, anchorPoint);
                        return;
                    }
                }

                // Extremes are refreshed after each vertex, following the partly moved polygon.
                updateBoundaryPoints();
            } else {
                mLinePoints.get(changePosition).x = pointTwoOrigin.x;
                mLinePoints.get(changePosition).y = pointTwoOrigin.y;
                restorePoints(origin, changePosition, anchorPoint);
                return;
            }
        }
    }

    /**
     * Writes every vertex back from the snapshot and stores the index the event started with,
     * undoing a flip from the swap.
     */
    private void restorePoints(List<PointF> origin, int changePosition, PointF anchorPoint) {
        for (int k = 0; k < mPoints.size(); k++)
            mPoints.get(k).set(origin.get(k).x, origin.get(k).y);
        // The ends may have been swapped in this step: the anchor goes back to the other end.
        mLinePoints.get(changePosition == 0 ? mLinePoints.size() - 1 : 0).set(anchorPoint.x, anchorPoint.y);
        this.changePosition = changePosition;
        updateBoundaryPoints();
    }

}
