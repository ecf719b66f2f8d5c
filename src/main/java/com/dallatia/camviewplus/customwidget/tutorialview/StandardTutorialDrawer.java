/*
 * Paints guide overlays into an offscreen bitmap and then copies that bitmap onto a view canvas.
 * erase fills the bitmap with the background colour. drawTutorialView then goes through the
 * visible targets in turn: for each one it clears a transparent rectangle over the target, draws a
 * small circle and a line leading away in the target's arrow direction, and lays out wrapped
 * description text at the end of the line. drawToCanvas blits the result at (0,0). Every paint and
 * size is created once in the constructor and shared by all targets.
 */
package com.dallatia.camviewplus.customwidget.tutorialview;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ConvertUtils;

import java.util.List;

public class StandardTutorialDrawer implements TutorialDrawer {

    /**
     * 0x000000 is black with zero alpha, so until setBackgroundColour is called, erase leaves the
     * bitmap fully transparent.
     */
    private int backgroundColor = 0x000000;
    // 画圆圈的画笔
    private final Paint circlePaint;
    // 画虚线的画笔
    private final Paint dottedLinePaint;
    // 橡皮擦的画笔
    private final Paint eraserPaint;
    // 基础画笔
    private final Paint basicPaint;
    // 画文字的画笔
    private final TextPaint textPaint;
    // 文字画笔的颜色
    private final int paintColor;

    /**
     * Default hole size of 30dp by 30dp, used when a target is not marked as a user source view.
     */
    private final int width;
    private final int height;
    private final int triangleLength;
    /**
     * Gap in pixels between the end of the line and the text block.
     */
    private final int textMargin;
    /**
     * Wrap width for the description text; the layouts break lines at 120dp, and the position math
     * centres or shifts the text using half this value.
     */
    private final int textWidth;
    /**
     * Radius of the small circle that sits at the near end of each line.
     */
    private final int radius;

    private Resources resources;

    public StandardTutorialDrawer(Resources resources) {
        this.resources = resources;
        paintColor = Color.WHITE;
        // MULTIPLY multiplies the source by the destination; because eraserPaint's alpha is set to
        // 0 below, every pixel it covers becomes fully transparent, which punches a hole through
        // the background fill.
        PorterDuffXfermode pMode = new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY);

        eraserPaint = new Paint();
        eraserPaint.setColor(Color.WHITE);
        eraserPaint.setAlpha(0);
        eraserPaint.setXfermode(pMode);
        eraserPaint.setAntiAlias(true);

        basicPaint = new Paint();

        dottedLinePaint = new Paint();
        dottedLinePaint.setColor(paintColor);
        dottedLinePaint.setStrokeWidth(5);
        dottedLinePaint.setAntiAlias(true);
        dottedLinePaint.setStyle(Paint.Style.STROKE);

        circlePaint = new Paint();
        circlePaint.setColor(paintColor);
        circlePaint.setStrokeWidth(3);
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.STROKE);

        textPaint = new TextPaint();
        textPaint.setColor(paintColor);
        // sp2px converts 14sp to pixels, so the text follows the user's font scale.
        textPaint.setTextSize(ConvertUtils.sp2px(14));
        textPaint.setAntiAlias(true);

        width = ConvertUtils.dp2px(30);
        height = ConvertUtils.dp2px(30);
        triangleLength = ConvertUtils.dp2px(10);
        textMargin = ConvertUtils.dp2px(8);
        textWidth = ConvertUtils.dp2px(120);
        radius = ConvertUtils.dp2px(3);
    }

    @Override
    public void drawToCanvas(Canvas canvas, Bitmap tutorialViewBitmap) {
        // Drawn at (0,0) without scaling, so the target points used in drawTutorialView land on
        // the same pixel positions of this canvas.
        canvas.drawBitmap(tutorialViewBitmap, 0, 0, basicPaint);
    }

    @Override
    public void drawTutorialView(Bitmap tutorialViewBitmap, List<TutorialViewTarget> viewTargets) {

        // Draws directly into the bitmap and clears nothing here, so earlier drawings stay unless
        // erase ran first.
        Canvas canvas = new Canvas(tutorialViewBitmap);

        for (TutorialViewTarget viewTarget : viewTargets) {
            // 要跳过的帮助条目如果不可见，不显示它
            if (viewTarget.getView() == null || viewTarget.getView().getVisibility() != View.VISIBLE) {
                continue;
            }
            // The product of x and y is zero or negative when either coordinate is zero or the two
            // have opposite signs; for example (0, 300) gives 0 and (120, -10) gives -1200, and
            // both are skipped.
            Point viewLocation = viewTarget.getPoint();
            int pointUserTargetVieInt = viewLocation.x * viewLocation.y;
            if (pointUserTargetVieInt <= 0) {
                continue;
            }

            int dottedLineLength = viewTarget.getDottedLineLength();
            // 目标view的宽高，如果用户没有指定则使用默认的值
            int targetWidth;
            int targetHeight;
            // A target marked as a user source view supplies its own hole size; every other target
            // gets the 30dp default.
            if (viewTarget.isUserSourceView()) {
                targetWidth = viewTarget.getWidth();
                targetHeight = viewTarget.getHeight();
            } else {
                targetWidth = width;
                targetHeight = height;
            }

            // 画帮助条目的主矩形，即目标View正上方的矩形
            RectF rectF = new RectF();
            // The hole is centred on the target point; for example, point (200, 100) with the
            // default size at density 3 (90px) gives left 155, right 245, top 55 and bottom 145.
            rectF.left = viewLocation.x - targetWidth / 2f;
            rectF.right = viewLocation.x + targetWidth / 2f;
            rectF.top = viewLocation.y - targetHeight / 2f;
            rectF.bottom = viewLocation.y + targetHeight / 2f;
            canvas.drawRect(rectF, eraserPaint);

            // arrow direction: 0 up, 1 down, 2 left, 3 right
            if (viewTarget.getArrowDirection() == 0) {

                float circleX = viewLocation.x;
                // The circle sits 25px above the hole, and the line runs up to dottedLineLength px
                // above the hole's top; with top 55 and a length of 40, the circle centre is at y
                // 30 and the line ends at y 15.
                float circleY = rectF.top - 25f;
                float endX = viewLocation.x;
                float endY = rectF.top - dottedLineLength;

                // draw circle
                Path path = new Path();
                path.addCircle(circleX, circleY, radius, Path.Direction.CW);
                canvas.drawPath(path, circlePaint);

                // draw dotted line
                Path dottedLinePath = new Path();
                dottedLinePath.moveTo(circleX, circleY - radius);
                dottedLinePath.lineTo(circleX, circleY - radius);
                dottedLinePath.lineTo(endX, endY);
                canvas.drawPath(dottedLinePath, dottedLinePaint);

                String tip = resources.getString(viewTarget.getDescriptionStringId());

                float tipTotalWidth = textPaint.measureText(tip);
                float textWidth = this.textWidth;
                // By default the text block is centred horizontally on the end of the line.
                float textLeft = endX - this.textWidth /2;

                // The layout wraps to textWidth and centres each line inside that width.
                StaticLayout layout = new StaticLayout(tip, textPaint, (int) textWidth, Layout.Alignment.ALIGN_CENTER, 1f, 0f, true);
                int textHeight = layout.getHeight();
                // The block is pinned to x 0 if it would start off the left edge, or shifted left
                // by the overflow if it would pass the screen width. Example: screen 1080, x 1050,
                // textWidth 360 gives textLeft 870, then 870 - (1050 + 180 - 1080) = 720, so the
                // block ends exactly at 1080.
                if (viewLocation.x - this.textWidth /2 < 0) {
                    textLeft = 0f;
                } else if (viewLocation.x + this.textWidth / 2 > ScreenUtils.getScreenWidth()) {
                    textLeft = textLeft - (0f + viewLocation.x + this.textWidth / 2 - ScreenUtils.getScreenWidth());
                }
                // Each drawing branch calls save exactly once, and the single restore after the
                // branches undoes it.
                canvas.save();
                // The block's bottom sits textMargin above the end of the line: top = endY -
                // textMargin - textHeight.
                canvas.translate(textLeft, endY - textMargin - textHeight);
                layout.draw(canvas);

            } else if (viewTarget.getArrowDirection() == 1) {

                float circleX = viewLocation.x;
                // This mirrors the up arrow: the circle sits 25px below the hole, and the line
                // runs down to dottedLineLength px below the hole's bottom.
                float circleY = rectF.bottom + 25f;
                float endX = viewLocation.x;
                float endY = rectF.bottom + dottedLineLength;

                // draw circle
                Path path = new Path();
                path.addCircle(circleX, circleY, radius, Path.Direction.CW);
                canvas.drawPath(path, circlePaint);

                // draw dotted line
                Path dottedLinePath = new Path();
                dottedLinePath.moveTo(circleX, circleY + radius);
                dottedLinePath.lineTo(circleX, circleY + radius);
                dottedLinePath.lineTo(endX, endY);
                canvas.drawPath(dottedLinePath, dottedLinePaint);

                String tip = resources.getString(viewTarget.getDescriptionStringId());

                float tipTotalWidth = textPaint.measureText(tip);
                float textLeft = endX - this.textWidth /2;
                // Here lines are left-aligned within the wrap width, so the horizontal centring
                // has to come from textLeft.
                StaticLayout layout = new StaticLayout(tip, textPaint, this.textWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, true);
                if (viewLocation.x - this.textWidth /2 < 0) {
                    textLeft = 0f;
                } else if (viewLocation.x + this.textWidth / 2 > ScreenUtils.getScreenWidth()) {

                    // Near the right edge, text shorter than half the wrap width is placed flush
                    // against the screen edge; longer text gets the same overflow shift as the up
                    // arrow.
                    if (this.textWidth /2 - tipTotalWidth > 0) {
                        textLeft = ScreenUtils.getScreenWidth() - tipTotalWidth;
                    } else {
                        textLeft = textLeft - (0f + viewLocation.x + this.textWidth / 2 - ScreenUtils.getScreenWidth());
                    }

                } else if (this.textWidth /2 - tipTotalWidth > 0) {
                    // 文字总宽度小一半textWidth，文字居中显示
                    textLeft = endX - tipTotalWidth / 2;
                }
                canvas.save();
                // The text top starts textMargin below the end of the line.
                canvas.translate(textLeft, endY + textMargin);
                layout.draw(canvas);

            } else if (viewTarget.getArrowDirection() == 2) {

                // The circle sits 25px left of the hole, and the line runs left to
                // dottedLineLength px from the hole's left edge.
                float circleX = rectF.left - 25f;
                float circleY = viewLocation.y;
                float endX = rectF.left - dottedLineLength;
                float endY = viewLocation.y;

                // draw circle
                Path path = new Path();
                path.addCircle(circleX, circleY, radius, Path.Direction.CW);
                canvas.drawPath(path, circlePaint);

                // draw dotted line
                Path dottedLinePath = new Path();
                dottedLinePath.moveTo(circleX - radius, circleY);
                dottedLinePath.lineTo(circleX - radius, circleY);
                dottedLinePath.lineTo(endX, endY);
                canvas.drawPath(dottedLinePath, dottedLinePaint);

                String tip = resources.getString(viewTarget.getDescriptionStringId());

                float tipTotalWidth = textPaint.measureText(tip);
                // The block's right edge is the end of the line, so the text sits entirely to the
                // left of it; no clamp to the screen edge is applied in this branch.
                float textLeft = endX - this.textWidth;

                // 根据文字内容和指定的最大宽度，获得StaticLayout对象
                StaticLayout layout = new StaticLayout(tip, textPaint, this.textWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, true);
                // Centres the block vertically on the line; getHeight() / 2 is integer division,
                // so an odd height such as 51 gives 25.
                float textTop = endY - layout.getHeight() / 2;
                canvas.save();
                canvas.translate(textLeft, textTop);
                // 让StaticLayout在该画布上绘制出来
                layout.draw(canvas);

            } else if (viewTarget.getArrowDirection() == 3) {

                // The circle sits 25px right of the hole, and the line runs right to
                // dottedLineLength px from the hole's right edge.
                float circleX = rectF.right + 25f;
                float circleY = viewLocation.y;
                float endX = rectF.right + dottedLineLength;
                float endY = viewLocation.y;

                // draw circle
                Path path = new Path();
                path.addCircle(circleX, circleY, radius, Path.Direction.CW);
                canvas.drawPath(path, circlePaint);

                // draw dotted line
                Path dottedLinePath = new Path();
                dottedLinePath.moveTo(circleX + radius, circleY);
                dottedLinePath.lineTo(circleX + radius, circleY);
                dottedLinePath.lineTo(endX, endY);
                canvas.drawPath(dottedLinePath, dottedLinePaint);

                String tip = resources.getString(viewTarget.getDescriptionStringId());

                float tipTotalWidth = textPaint.measureText(tip);
                // The text starts at the end of the line and extends right by up to textWidth,
                // with no clamp to the screen edge.
                float textLeft = endX;

                // 根据文字内容和指定的最大宽度，获得StaticLayout对象
                StaticLayout layout = new StaticLayout(tip, textPaint, this.textWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, true);
                float textTop = endY - layout.getHeight() / 2;
                canvas.save();
                canvas.translate(textLeft, textTop);
                // 让StaticLayout在该画布上绘制出来
                layout.draw(canvas);
            } else {
                // nothing was saved for an unknown direction
                continue;
            }

            // Undoes the translate made by the branch that ran, so the next target is drawn in
            // untranslated bitmap coordinates.
            canvas.restore();

        }
    }

    @Override
    public void erase(Bitmap tutorialViewBitmap) {
        // Fills every pixel with the background colour, which wipes earlier text, lines and
        // transparent holes.
        tutorialViewBitmap.eraseColor(backgroundColor);
    }

    @Override
    public void setBackgroundColour(int backgroundColour) {
        // Takes effect at the next erase; pixels already in the bitmap are left unchanged.
        backgroundColor = backgroundColour;
    }
}
