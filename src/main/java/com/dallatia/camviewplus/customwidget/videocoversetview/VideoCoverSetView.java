/*
 * Shows a set of rectangular regions over a view and lets the user draw, move and resize them by
 * touch. Rectangles live in a caller-supplied list of VideoCoverRect, a RectF subtype whose
 * relative fields are in a standard resolution (704x576 unless init changes it). onSizeChanged
 * derives pixel scale factors and setRectFList maps the relative fields into view pixels, so
 * sizing must come before setRectFList. Empty rectangles serve as free slots: drawing fills the
 * first empty one, and deleteSelectRect empties the selected one. ACTION_DOWN picks an operating
 * mode and a selection, and each ACTION_MOVE applies the finger's step since the previous event to
 * the selected or drawn rectangle.
 */
package com.dallatia.camviewplus.customwidget.videocoversetview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoCoverSetView extends View {

    /**
     * One Paint is shared by every shape; onDraw switches its style, color and alpha per shape, so
     * each draw call depends on the settings left by the previous one.
     */
    private Paint mPaint = null;

    /**
     * Held by reference; drawing, moving and resizing change these rectangle objects in place.
     */
    private List<VideoCoverRect> rectFList = new ArrayList<>();
    private int RADIUS = ConvertUtils.dp2px(4);       //小圆点半径
    private int STROKE_WIDTH = ConvertUtils.dp2px(2); //矩形边框宽度
    private int OFFSET_LENGTH = ConvertUtils.dp2px(3); // 大矩形框和小矩形框之间的偏移量

    /**
     * down values anchor a new drawing drag; lastPress values hold the previous touch point, used
     * to compute each move step.
     */
    private float downX, downY, moveX, moveY, lastPressX, lastPressY;
    /**
     * The empty slot being filled while drawing; it is null when the list holds no empty
     * rectangle, and then a drawing drag changes nothing.
     */
    RectF drawRectF = null;
    /**
     * Set by touchPointIsInRect and deleteSelectRect; a tap outside every rectangle keeps the old
     * selection.
     */
    private RectF selectRectF;//当前选中区域

    /**
     * View pixels per standard-resolution unit, set in onSizeChanged; both are zero until the
     * first size change.
     */
    private float relativeScaleX, relativeScaleY;

    /**
     * Static, so init changes the resolution for every instance of this view.
     */
    private static float NET_STD_RES_X = 704; //网络标准接口中的分辨率
    private static float NET_STD_RES_Y = 576;

    private int mOperatingStatus = 0;// 0-绘制状态   1-移动状态   2-拉伸矩形框顶点状态   3-边框缩放状态
    /**
     * Converts the 30 dp corner and 10 dp edge hit sizes to pixels.
     */
    private float mDensity = getContext().getResources().getDisplayMetrics().density;
    private int mBorderlineStatus = -1; // 边框缩放的情况代码
    private int mCornerStatus = -1; // 顶点缩放的情况代码

    /**
     * With this constructor the paint keeps its default stroke width and has no anti-aliasing;
     * onDraw still sets style and color before each shape.
     */
    public VideoCoverSetView(Context context) {
        super(context);
        mPaint = new Paint();
        mPaint.setColor(Color.RED);
    }

    /**
     * Empties the selected rectangle so it becomes a free slot for the next drawing, then selects
     * the first non-empty rectangle in list order; if none remains, selectRectF still refers to
     * the emptied rectangle.
     */
    public void deleteSelectRect() {
        if (selectRectF != null) {
            selectRectF.setEmpty();
        }
        for (VideoCoverRect rect : rectFList) {
            if (!rect.isEmpty()) {
                selectRectF = rect;
                break;
            }
        }
        invalidate();
    }

    /**
     * Constructor used for layout inflation; it sets anti-aliasing and the stroke width used for
     * outlines.
     */
    public VideoCoverSetView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.RED);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(STROKE_WIDTH);
    }

    /**
     * @param NetStdResX 网络标准接口中的分辨率
     * @param NetStdResY 网络标准接口中的分辨率
     */
    public void init(float NetStdResX, float NetStdResY) {
        // Takes effect only at the next onSizeChanged, which divides the view size by these
        // values; a call after sizing leaves the current scale factors unchanged.
        NET_STD_RES_X = NetStdResX;
        NET_STD_RES_Y = NetStdResY;
    }

    /**
     * Maps each rectangle's relative fields to view pixels with the current scale factors, e.g.
     * scale 2.0, relativeX 100 and relativeWidth 50 give left 200 and right 300. Before the first
     * onSizeChanged both factors are 0, so every rectangle becomes 0,0,0,0 and counts as empty.
     */
    public void setRectFList(List<VideoCoverRect> rectFList) {
        this.rectFList = rectFList;
        for (VideoCoverRect rect : rectFList) {
            rect.left = relativeScaleX * rect.relativeX;
            rect.top = relativeScaleY * rect.relativeY;

            rect.right = relativeScaleX * (rect.relativeX + rect.relativeWidth);
            rect.bottom = relativeScaleY * (rect.relativeY + rect.relativeHeight);
        }

        invalidate();
    }

    /**
     * Returns the same list passed to setRectFList; touch edits change only left, top, right and
     * bottom, never the relative fields.
     */
    public List<VideoCoverRect> getRectFList() {
        return rectFList;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Empty rectangles are free slots and are skipped.
        for (VideoCoverRect rect : rectFList) {
            if (!rect.isEmpty()) {
                // Negative with these sizes: 2 dp minus 3 dp, e.g. 4 px minus 6 px gives -2 px at
                // density 2, so the translucent fill ends up inset by that amount.
                int offset = STROKE_WIDTH - OFFSET_LENGTH;
                if (rect.equals(selectRectF)) {//选中时使用黄色画笔
                    // setColor also resets alpha to opaque, undoing the setAlpha(128) left from
                    // the previous rectangle.
                    mPaint.setStyle(Paint.Style.STROKE);
                    mPaint.setColor(Color.YELLOW);
                    // 画矩形
                    canvas.drawRect(rect, mPaint);
                    mPaint.setStyle(Paint.Style.FILL);
                    // 画四个边角上的小球
                    canvas.drawCircle(rect.left, rect.top, RADIUS, mPaint);// 左上角
                    canvas.drawCircle(rect.right, rect.top, RADIUS, mPaint);// 右上角
                    canvas.drawCircle(rect.left, rect.bottom, RADIUS, mPaint);// 左下角
                    canvas.drawCircle(rect.right, rect.bottom, RADIUS, mPaint);// 右下角
                    mPaint.setColor(Color.RED);//还原画笔颜色
                } else {//未选中
                    mPaint.setStyle(Paint.Style.STROKE);
                    mPaint.setColor(Color.RED);
                    // 画矩形
                    canvas.drawRect(rect, mPaint);
                    mPaint.setStyle(Paint.Style.FILL);
                    // 画四个边角上的小球
                    canvas.drawCircle(rect.left, rect.top, RADIUS, mPaint);// 左上角
                    canvas.drawCircle(rect.right, rect.top, RADIUS, mPaint);// 右上角
                    canvas.drawCircle(rect.left, rect.bottom, RADIUS, mPaint);// 左下角
                    canvas.drawCircle(rect.right, rect.bottom, RADIUS, mPaint);// 右下角
                }
                // 画半透明矩形，四边各外扩 offset
                mPaint.setAlpha(128);
                // The paint here is as the branch above left it: FILL style and red, because the
                // selected branch restores red, now at alpha 128.
                canvas.drawRect(rect.left - offset, rect.top - offset, rect.right + offset, rect.bottom + offset, mPaint);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For example, a 1408x1152 view over the default 704x576 gives factors of 2.0 and 2.0.
        relativeScaleX = w / NET_STD_RES_X;
        relativeScaleY = h / NET_STD_RES_Y;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Also selects the first rectangle in list order that contains the point; a tap
                // outside all rectangles keeps the previous selection.
                boolean isTouchInRect = touchPointIsInRect(event.getX(), event.getY());
                if (isTouchInRect) {
                    mOperatingStatus = 1;     // 点下处于矩形内,移动状态
                } else {
                    mOperatingStatus = 0;     // 处于矩形外，绘制状态
                    drawRectF = getDrawRectF();
                }
                // Redraws so the newly selected rectangle turns yellow at once.
                invalidate();
                // 边框缩放状态的监测
                boolean isInCorner = touchPointIsInCorner(event.getX(), event.getY());
                if (isInCorner) {
                    mOperatingStatus = 2;     // 点下处于顶点，拉伸矩形框顶点状态
                } else {
                    boolean isInBorderline = touchPointIsInBorderline(event.getX(), event.getY());
                    if (isInBorderline) {
                        mOperatingStatus = 3; // 点下处于边框，边框缩放状态
                    }
                }
                // Anchor and last point both start at the down position, so the first move step is
                // measured from it.
                downX = event.getX();
                lastPressX = event.getX();
                downY = event.getY();
                lastPressY = event.getY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                moveX = event.getX();
                moveY = event.getY();
                //move距上次滑动的距离
                float moveXLength = moveX - lastPressX;
                float moveYLength = moveY - lastPressY;
                // Snapshot used to undo a resize step that would invert the rectangle.
                RectF beforeRectF = selectRectF == null ? null : new RectF(selectRectF);

                if (mOperatingStatus == 0) {// 绘制状态
                    if (drawRectF != null) {
                        // 限制在View范围内
                        if (moveX < 0) {
                            moveX = 0;
                        } else if (moveX > getWidth()) {
                            moveX = getWidth();
                        }
                        if (moveY < 0) {
                            moveY = 0;
                        } else if (moveY > getHeight()) {
                            moveY = getHeight();
                        }
                        // 右下滑动
                        if (downX < moveX && downY < moveY) {
                            drawRectF.left = downX;
                            drawRectF.top = downY;
                            drawRectF.right = moveX;
                            drawRectF.bottom = moveY;
                        } else if (downX < moveX && downY > moveY) {// 右上滑动
                            drawRectF.left = downX;
                            drawRectF.top = moveY;
                            drawRectF.right = moveX;
                            drawRectF.bottom = downY;
                        } else if (downX > moveX && downY > moveY) {// 左上滑动
                            drawRectF.left = moveX;
                            drawRectF.top = moveY;
                            drawRectF.right = downX;
                            drawRectF.bottom = downY;
                        } else if (downX > moveX && downY < moveY) { // 左下滑动
                            drawRectF.left = moveX;
                            drawRectF.top = downY;
                            drawRectF.right = downX;
                            drawRectF.bottom = moveY;
                        }
                    }
                } else if (mOperatingStatus == 1) {  //矩形框内移动
                    if (selectRectF != null) {
                        // If the shifted rectangle would touch or cross any view edge, the whole
                        // step is rejected, and changeRectBoundary only clamps edges already out
                        // of bounds, so the rectangle stays put; e.g. left 5 with a step of -10
                        // leaves left at 5.
                        if (isViewBoundary(selectRectF.left + moveXLength, selectRectF.top + moveYLength,
                                selectRectF.right + moveXLength, selectRectF.bottom + moveYLength)) {
                            changeRectBoundary(selectRectF);
                        } else {
                            selectRectF.left += moveXLength;
                            selectRectF.top += moveYLength;
                            selectRectF.right += moveXLength;
                            selectRectF.bottom += moveYLength;
                        }
                    }
                } else if (mOperatingStatus == 2) { // 拉伸矩形框顶点状态
                    // Reached only after touchPointIsInCorner found a selection, so selectRectF is
                    // non-null here; the same holds for mode 3.
                    switch (mCornerStatus) {
                        case 0: //左上
                            selectRectF.left += moveXLength;
                            selectRectF.top += moveYLength;
                            break;
                        case 1: //左下
                            selectRectF.left += moveXLength;
                            selectRectF.bottom += moveYLength;
                            break;
                        case 2: //右上
                            selectRectF.right += moveXLength;
                            selectRectF.top += moveYLength;
                            break;
                        case 3: //右下
                            selectRectF.right += moveXLength;
                            selectRectF.bottom += moveYLength;
                            break;
                        default:
                            break;
                    }
                } else if (mOperatingStatus == 3) { // 边框缩放状态
                    switch (mBorderlineStatus) {
                        case 0: //左边框
                            selectRectF.left += moveXLength;
                            break;
                        case 1: //上边框
                            selectRectF.top += moveYLength;
                            break;
                        case 2: //右边框
                            selectRectF.right += moveXLength;
                            break;
                        case 3: //下边框
                            selectRectF.bottom += moveYLength;
                            break;
                        default:
                            break;
                    }
                }
                // A resized edge may not reach or pass its opposite edge; such a step is undone.
                if (beforeRectF != null && (mOperatingStatus == 2 || mOperatingStatus == 3)) {
                    // For example, left 100, right 110 and a step of +15 on the left edge give 115
                    // >= 110, so both x edges go back to 100 and 110.
                    if (selectRectF.left >= selectRectF.right) {
                        selectRectF.left = beforeRectF.left;
                        selectRectF.right = beforeRectF.right;
                    }
                    if (selectRectF.top >= selectRectF.bottom) {
                        selectRectF.top = beforeRectF.top;
                        selectRectF.bottom = beforeRectF.bottom;
                    }
                }
                // Runs in every mode, drawing included, on the current selection. Each test adds
                // one more step, so an edge snaps to the boundary one step early: a left edge that
                // has reached 3 with a step of -5 tests -2 and is set to 0.
                if (selectRectF != null) {
                    if (selectRectF.left + moveXLength < 0) {
                        selectRectF.left = 0;
                    }
                    if (selectRectF.top + moveYLength < 0) {
                        selectRectF.top = 0;
                    }
                    if (selectRectF.bottom + moveYLength > getHeight()) {
                        selectRectF.bottom = getHeight();
                    }
                    if (selectRectF.right + moveXLength > getWidth()) {
                        selectRectF.right = getWidth();
                    }
                }
                invalidate();
                // Stores the finger point, clamped in drawing mode, as the base for the next step.
                lastPressX = moveX;
                lastPressY = moveY;
                break;
            }
            // Lifting the finger changes nothing; mode and selection stay until the next down.
            case MotionEvent.ACTION_UP: {
            }
            default:
                break;
        }
        // Consuming every event is what makes the view receive the move events that follow a down.
        return true;
    }

    /**
     * 矩形框的边界移动后是否会超出View
     */
    private boolean isViewBoundary(float left, float top, float right, float bottom) {
        // Comparisons are inclusive, so an edge lying exactly on the view border counts as out of
        // bounds.
        return ((left <= 0) || (top <= 0) || (right >= getWidth()) || (bottom >= getHeight()));
    }

    /**
     * 当矩形框移动时超出边界部分退回在view可见部分
     */
    private void changeRectBoundary(RectF rectF) {
        // Clamps each edge on its own, so the rectangle shrinks on any side that was cut.
        if (rectF.left <= 0) {
            rectF.left = 0;
        }
        if (rectF.top <= 0) {
            rectF.top = 0;
        }
        if (rectF.right >= getWidth()) {
            rectF.right = getWidth();
        }
        if (rectF.bottom >= getHeight()) {
            rectF.bottom = getHeight();
        }
    }

    private RectF getDrawRectF() {
        // Returns the first empty rectangle as the slot for a new drawing, or null once every slot
        // is used, so the list size caps how many rectangles can be drawn.
        for (RectF rect : rectFList) {
            if (rect.isEmpty()) {
                return rect;
            }
        }
        return null;
    }

    /**
     * 判断是否在矩形区域内
     */
    private boolean touchPointIsInRect(float touchX, float touchY) {
        // List order decides between overlapping rectangles; contains excludes the right and
        // bottom edges and every empty rectangle.
        for (RectF rect : rectFList) {
            if (rect.contains(touchX, touchY)) {
                selectRectF = rect;
                return true;
            }
        }
        return false;
    }

    /**
     * 根据矩形框获取选择器的代码，处于四个顶点的哪一个
     * 判断触点是否处于某个顶点的缩放区域
     */
    private boolean touchPointIsInCorner(float touchX, float touchY) {
        // Corner zones are 30 dp squares inside the rectangle, e.g. 90 px at density 3, and the
        // match is recorded in mCornerStatus. On a rectangle narrower or shorter than 60 dp the
        // zones overlap, and the first test in the order top-left, bottom-left, top-right,
        // bottom-right wins.
        if (selectRectF != null) {
            //上左
            if (touchX > selectRectF.left && touchX < selectRectF.left + 30 * mDensity &&
                    touchY > selectRectF.top && touchY < selectRectF.top + 30 * mDensity) {
                mCornerStatus = 0;
                return true;
            } else if (touchX > selectRectF.left && touchX < selectRectF.left + 30 * mDensity &&
                    touchY < selectRectF.bottom && touchY > selectRectF.bottom - 30 * mDensity) {//左下
                mCornerStatus = 1;
                return true;
            } else if (touchX < selectRectF.right && touchX > selectRectF.right - 30 * mDensity &&
                    touchY > selectRectF.top && touchY < selectRectF.top + 30 * mDensity) {//右上
                mCornerStatus = 2;
                return true;
            } else if (touchX < selectRectF.right && touchX > selectRectF.right - 30 * mDensity &&
                    touchY < selectRectF.bottom && touchY > selectRectF.bottom - 30 * mDensity) {//右下
                mCornerStatus = 3;
                return true;
            }
        }
        return false;
    }

    /**
     * 根据矩形框获取选择器的代码，处于四条边的哪一个
     * 判断触点是否是某个边的边框缩放状态
     */
    private boolean touchPointIsInBorderline(float touchX, float touchY) {
        if (selectRectF != null) {
            // The left and top strips lie 10 dp inside the rectangle, the right and bottom strips
            // 10 dp outside it; strict comparisons mean a touch exactly on an edge coordinate
            // misses.
            if (touchX > selectRectF.left && touchX < selectRectF.left + 10 * mDensity &&
                    touchY > selectRectF.top && touchY < selectRectF.bottom) {
                mBorderlineStatus = 0; //左边线
                return true;
            } else if (touchX > selectRectF.left && touchX < selectRectF.right &&
                    touchY > selectRectF.top && touchY < selectRectF.top + 10 * mDensity) {
                mBorderlineStatus = 1; // 上边线
                return true;
            } else if (touchX > selectRectF.right && touchX < selectRectF.right + 10 * mDensity &&
                    touchY > selectRectF.top && touchY < selectRectF.bottom) {
                mBorderlineStatus = 2; // 右边线
                return true;
            } else if (touchX > selectRectF.left && touchX < selectRectF.right &&
                    touchY > selectRectF.bottom && touchY < selectRectF.bottom + 10 * mDensity) {
                mBorderlineStatus = 3; // 下边线
                return true;
            }
        }
        return false;
    }

    /**
     * Dividing a view-pixel edge by this factor gives the relative coordinate that setRectFList
     * multiplies back.
     */
    public float getRelativeScaleX() {
        return relativeScaleX;
    }

    public float getRelativeScaleY() {
        return relativeScaleY;
    }
}
