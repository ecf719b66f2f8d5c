/*
 * Draws the scanner overlay on top of the camera preview. Each draw shades the area around the
 * camera manager's framing rectangle. While scanning, it draws four corner brackets, a scan line
 * that moves down, and the possible result points found in the last two frames, then schedules
 * another draw. Once drawResultBitmap supplies a bitmap, the frame area shows that bitmap until
 * drawViewfinder clears it. Nothing is drawn until setCameraManager has been called and the
 * manager returns a framing rectangle.
 */
package com.dallatia.camviewplus.serverlist.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.zxing.ResultPoint;
import com.dallatia.camviewplus.R;

import java.util.ArrayList;
import java.util.List;

public final class ViewfinderView extends View {
    private static final int[] SCANNER_ALPHA = {0, 64, 128, 192, 255, 192, 128, 64};
    private static final long ANIMATION_DELAY = 80L;
    private static final int CURRENT_POINT_OPACITY = 0xA0;
    /**
     * When the list grows past this, addPossibleResultPoint drops the oldest points down to half
     * this size.
     */
    private static final int MAX_RESULT_POINTS = 20;
    private static final int POINT_SIZE = 6;

    private CameraManager cameraManager;
    private final Paint paint;
    private Bitmap resultBitmap;
    private final int maskColor;
    private final int resultColor;
    private final int laserColor;
    private final int resultPointColor;
    private int scannerAlpha;
    /**
     * possibleResultPoints collects points for the next draw. lastPossibleResultPoints keeps the
     * batch drawn on the previous draw, shown again in fainter, smaller circles.
     */
    private List<ResultPoint> possibleResultPoints;
    private List<ResultPoint> lastPossibleResultPoints;
    private int frameColor;
    private Drawable lineDrawable;
    private Context mContext;
    private Rect mRect;
    /**
     * Offset of the scan line below the top corner brackets, in pixels. onDraw advances it and
     * wraps it back to zero.
     */
    private int scanLinePosition = 0;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mRect = new Rect( );

        // Initialize these once for performance rather than calling them every time in onDraw().
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        getResources( );
        maskColor = ContextCompat.getColor(context, R.color.viewfinder_mask);
        resultColor = ContextCompat.getColor(context, R.color.result_view);
        laserColor = ContextCompat.getColor(context, R.color.viewfinder_laser);
        resultPointColor = ContextCompat.getColor(context, R.color.possible_result_points);
        frameColor = ContextCompat.getColor(context, R.color.viewfinder_frame);
        scannerAlpha = 0;
        possibleResultPoints = new ArrayList<>(5);
        lastPossibleResultPoints = null;
        // Custom style can later replace this drawable through setCustomStyle.
        lineDrawable = ContextCompat.getDrawable(context, R.drawable.zx_code_line);
    }

    /**
     * 显示结果点图
     */
    public void addPossibleResultPoint(ResultPoint point) {
        // Takes a local reference because onDraw may replace the field with a new list. Locking
        // that list object matches the locks onDraw takes while it reads the points.
        List<ResultPoint> points = possibleResultPoints;
        synchronized (points) {
            points.add(point);
            int size = points.size( );
            if (size > MAX_RESULT_POINTS) {
                // trim it
                points.subList(0, size - MAX_RESULT_POINTS / 2).clear( );
            }
        }
    }

    /**
     * 绘制结果位图
     */
    public void drawResultBitmap(Bitmap barcode) {
        resultBitmap = barcode;
        invalidate( );
    }

    /**
     * 绘制扫描区域
     */
    public void drawViewfinder() {
        // Clearing the field before recycling means onDraw never draws a recycled bitmap, and the
        // next draw goes back to scanning mode.
        Bitmap resultBitmap = this.resultBitmap;
        this.resultBitmap = null;
        if (resultBitmap != null) {
            resultBitmap.recycle( );
        }

        invalidate( );
    }

    @Override
    /**
     * 刷新界面扫描区域
     */
    public void onDraw(Canvas canvas) {

        // Without a camera manager or framing rectangle, the view draws nothing, the mask
        // included.
        if (cameraManager == null) {
            return;
        }
        Rect framingRect = cameraManager.getFramingRect( );
        if (framingRect == null) {
            return;
        }

        int width = canvas.getWidth( );
        int height = canvas.getHeight( );

        // Four rectangles cover everything outside the framing rectangle: the top band, left
        // strip, right strip and bottom band. The result color is used once a result bitmap is
        // shown.
        paint.setColor(resultBitmap != null ? resultColor : maskColor);
        canvas.drawRect(0, 0, width, framingRect.top, paint);
        canvas.drawRect(0, framingRect.top, framingRect.left, framingRect.bottom, paint);
        canvas.drawRect(framingRect.right, framingRect.top, width, framingRect.bottom, paint);
        canvas.drawRect(0, framingRect.bottom, width, height, paint);

        if (resultBitmap == null) {
            // draw Frame
            paint.setColor(frameColor);
            // Each corner is an L made of two bars, 15 px thick and 40 px long, placed 15 px
            // inside the framing rectangle.
            int framePadding = 15;
            int frameWidth = 15;
            int cornerLength = 40;

            // Top Left
            canvas.drawRect(framingRect.left + framePadding, framingRect.top + framePadding, framingRect.left + cornerLength + framePadding, framingRect.top + frameWidth + framePadding, paint);
            canvas.drawRect(framingRect.left + framePadding, framingRect.top + framePadding, framingRect.left + frameWidth + framePadding, framingRect.top + cornerLength + framePadding, paint);

            // Top Right
            canvas.drawRect(framingRect.right - cornerLength - framePadding, framingRect.top + framePadding, framingRect.right - framePadding, framingRect.top + frameWidth + framePadding, paint);
            canvas.drawRect(framingRect.right - frameWidth - framePadding, framingRect.top + framePadding, framingRect.right - framePadding, framingRect.top + cornerLength + framePadding, paint);

            // Bottom Left
            canvas.drawRect(framingRect.left + framePadding, framingRect.bottom - frameWidth - framePadding, framingRect.left + cornerLength + framePadding, framingRect.bottom - framePadding, paint);
            canvas.drawRect(framingRect.left + framePadding, framingRect.bottom - cornerLength - framePadding, framingRect.left + frameWidth + framePadding, framingRect.bottom - framePadding, paint);

            // Bottom Right
            canvas.drawRect(framingRect.right - cornerLength - framePadding, framingRect.bottom - frameWidth - framePadding, framingRect.right - framePadding, framingRect.bottom - framePadding, paint);
            canvas.drawRect(framingRect.right - frameWidth - framePadding, framingRect.bottom - cornerLength - framePadding, framingRect.right - framePadding, framingRect.bottom - framePadding, paint);

            // Moves 5 px per draw. For a 300 px tall frame, the line is drawn at offsets 5 through
            // 235; the next step reaches 240, which fails the check and resets to 0 without
            // drawing that frame.
            scanLinePosition += 5;
            if (scanLinePosition < (framingRect.bottom - framingRect.top) - 60) {
                // A 15 px tall band, set inside the corner brackets on both sides.
                mRect.set(framingRect.left + framePadding + frameWidth, framingRect.top + framePadding + frameWidth + scanLinePosition, framingRect.right - framePadding - frameWidth, framingRect.top + framePadding + frameWidth + scanLinePosition + 15);
                lineDrawable.setBounds(mRect);
                lineDrawable.draw(canvas);
                // Asks for another draw right away, so the line moves faster than the delayed
                // redraw below alone would make it.
                invalidate( );
            } else {
                scanLinePosition = 0;
            }

            Rect previewFrame = cameraManager.getFramingRectInPreview( );
            // Decoder points are in preview coordinates, so they are scaled into the framing
            // rectangle. For example, a 600 px wide frame over a 300 px wide preview gives scaleX
            // 2, so a point at x 50 is drawn at frameLeft plus 100.
            float scaleX = framingRect.width( ) / (float) previewFrame.width( );
            float scaleY = framingRect.height( ) / (float) previewFrame.height( );

            List<ResultPoint> currentPossible = possibleResultPoints;
            List<ResultPoint> currentLast = lastPossibleResultPoints;
            int frameLeft = framingRect.left;
            int frameTop = framingRect.top;
            if (currentPossible.isEmpty( )) {
                // With no new points, the previous batch is dropped, so stale points disappear
                // after one quiet draw.
                lastPossibleResultPoints = null;
            } else {
                // Swaps in a new list, so later points go into the next batch while this batch is
                // drawn and kept as the previous one.
                possibleResultPoints = new ArrayList<>(5);
                lastPossibleResultPoints = currentPossible;
                paint.setAlpha(CURRENT_POINT_OPACITY);
                paint.setColor(resultPointColor);
                synchronized (currentPossible) {
                    for (ResultPoint point : currentPossible) {
                        canvas.drawCircle(frameLeft + (int) (point.getX( ) * scaleX), frameTop + (int) (point.getY( ) * scaleY), POINT_SIZE, paint);
                    }
                }
            }
            if (currentLast != null) {
                paint.setAlpha(CURRENT_POINT_OPACITY / 2);
                paint.setColor(resultPointColor);
                synchronized (currentLast) {
                    // The previous batch is drawn at half the current radius, so points fade out
                    // over two draws.
                    float radius = POINT_SIZE / 2.0f;
                    for (ResultPoint point : currentLast) {
                        canvas.drawCircle(frameLeft + (int) (point.getX( ) * scaleX), frameTop + (int) (point.getY( ) * scaleY), radius, paint);
                    }
                }
            }

            // Request another update at the animation interval, only for the framing area.
            postInvalidateDelayed(ANIMATION_DELAY, framingRect.left - POINT_SIZE, framingRect.top - POINT_SIZE, framingRect.right + POINT_SIZE, framingRect.bottom + POINT_SIZE);
        } else {
            // Draw the result bitmap over the scanning rectangle
            paint.setAlpha(CURRENT_POINT_OPACITY);
            // Scales the result bitmap into the framing rectangle. No delayed redraw is posted in
            // this mode.
            canvas.drawBitmap(resultBitmap, null, framingRect, paint);
        }
    }

    /**
     * Detaching the callback stops the drawable from keeping a reference back to a view through
     * its callback.
     */
    public void recycleLineDrawable() {
        if (lineDrawable != null) {
            lineDrawable.setCallback(null);
        }
    }

    /**
     * Must be called before onDraw can draw anything.
     */
    public void setCameraManager(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    /**
     * 设置扫描框样式
     *
     * @param custom true 高亮样式
     */
    public void setCustomStyle(boolean custom) {
        // Swaps both the frame color and the scan line drawable together, then redraws; the new
        // drawable starts with no bounds until onDraw sets them.
        if (custom) {
            frameColor = ContextCompat.getColor(mContext, R.color.viewfinder_laser);
            lineDrawable = ContextCompat.getDrawable(mContext, R.drawable.zx_code_line_custom);
        } else {
            frameColor = ContextCompat.getColor(mContext, R.color.viewfinder_frame);
            lineDrawable = ContextCompat.getDrawable(mContext, R.drawable.zx_code_line);
        }
        invalidate( );
    }
}
