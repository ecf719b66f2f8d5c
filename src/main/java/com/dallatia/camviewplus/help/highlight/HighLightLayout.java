package com.dallatia.camviewplus.help.highlight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The overlay of a help page: dims everything, leaves each highlight's region clear and outlines
 * it, and draws its point, guide line and text over the views below. Regions are in the
 * coordinates of the page's root view (HighLight.Builder measures them with
 * getGlobalVisibleRect), so the overlay shifts its canvas by its own place in the root.
 * The list is read at draw time, so highlights added after setHighLightList are drawn as well.
 */
public class HighLightLayout extends FrameLayout {

    private static final int MASK_COLOR = 0x99000000;
    private static final int HIGHLIGHT_COLOR = Color.WHITE;

    private List<HighLight> highLightList = new ArrayList<>();

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    public HighLightLayout(Context context) {
        this(context, null);
    }

    public HighLightLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HighLightLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        maskPaint.setColor(MASK_COLOR);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        borderPaint.setColor(HIGHLIGHT_COLOR);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(SizeUtils.dp2px(1));
        borderPaint.setPathEffect(new DashPathEffect(new float[]{SizeUtils.dp2px(3), SizeUtils.dp2px(2)}, 0));
        pointPaint.setColor(HIGHLIGHT_COLOR);
        pointPaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(HIGHLIGHT_COLOR);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(SizeUtils.dp2px(1));
        textPaint.setColor(HIGHLIGHT_COLOR);
    }

    public void setHighLightList(List<HighLight> list) {
        highLightList = list != null ? list : new ArrayList<HighLight>();
        invalidate();
    }

    public List<HighLight> getHighLightList() {
        return highLightList;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (highLightList.isEmpty()) {
            return;
        }
        PointF offset = getOffsetInRoot();

        // The dimmed layer with the regions cut out of it.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawRect(0, 0, getWidth(), getHeight(), maskPaint);
        canvas.translate(-offset.x, -offset.y);
        for (HighLight highLight : highLightList) {
            clearRegion(canvas, highLight);
            if (highLight.endHighLight != null) {
                clearRegion(canvas, highLight.endHighLight);
            }
        }
        canvas.restoreToCount(layer);

        int save = canvas.save();
        canvas.translate(-offset.x, -offset.y);
        RectF bounds = new RectF(offset.x, offset.y, offset.x + getWidth(), offset.y + getHeight());
        for (HighLight highLight : highLightList) {
            drawHighLight(canvas, highLight, bounds);
        }
        canvas.restoreToCount(save);
    }

    private void clearRegion(Canvas canvas, HighLight highLight) {
        if (highLight.region != null) {
            highLight.region.draw(canvas, clearPaint);
        }
    }

    private void drawHighLight(Canvas canvas, HighLight highLight, RectF bounds) {
        if (highLight.region == null) {
            return;
        }
        highLight.region.draw(canvas, borderPaint);
        RectF rect = highLight.region.rectF;

        if (highLight.style == HighLight.HighlightStyle.CENTER) {
            // The text sits in the middle of the region, with no point or line.
            StaticLayout layout = textLayout(highLight);
            if (layout != null) {
                float left = rect.centerX() - layout.getWidth() / 2f + highLight.textOffset.x;
                float top = rect.centerY() - layout.getHeight() / 2f + highLight.textOffset.y;
                drawText(canvas, layout, left, top, bounds);
            }
            return;
        }

        PointF point = pointOf(highLight);
        canvas.drawCircle(point.x, point.y, highLight.pointRadius, pointPaint);
        PointF direction = directionOf(highLight);

        PointF textAnchor;
        if (highLight.style == HighLight.HighlightStyle.RELATION && highLight.endHighLight != null) {
            // The line joins this highlight's point with the point of the one it relates to; the
            // text stands beside this point.
            HighLight end = highLight.endHighLight;
            if (end.region != null) {
                end.region.draw(canvas, borderPaint);
                PointF endPoint = pointOf(end);
                canvas.drawCircle(endPoint.x, endPoint.y, end.pointRadius, pointPaint);
                canvas.drawLine(point.x, point.y, endPoint.x, endPoint.y, linePaint);
            }
            textAnchor = point;
        } else {
            textAnchor = new PointF(point.x + direction.x * highLight.lineSize,
                    point.y + direction.y * highLight.lineSize);
            canvas.drawLine(point.x, point.y, textAnchor.x, textAnchor.y, linePaint);
        }

        StaticLayout layout = textLayout(highLight);
        if (layout == null) {
            return;
        }
        float w = layout.getWidth();
        float h = layout.getHeight();
        float gap = SizeUtils.dp2px(2);
        float left;
        float top;
        if (Math.abs(direction.y) < 0.01f) {
            // A level line: the text is centred on it, on the side the line points to.
            top = textAnchor.y - h / 2f;
            left = direction.x > 0 ? textAnchor.x + gap : textAnchor.x - w - gap;
        } else {
            top = direction.y > 0 ? textAnchor.y + gap : textAnchor.y - h - gap;
            if (direction.x > 0.01f) {
                left = textAnchor.x;
            } else if (direction.x < -0.01f) {
                left = textAnchor.x - w;
            } else {
                left = textAnchor.x - w / 2f;
            }
        }
        drawText(canvas, layout, left + highLight.textOffset.x, top + highLight.textOffset.y, bounds);
    }

    /**
     * The point on the region's edge the guide line starts from: the middle of the side the line
     * leaves from (top or bottom for slanting lines), moved by the point offset.
     */
    private PointF pointOf(HighLight highLight) {
        RectF rect = highLight.region.rectF;
        float x;
        float y;
        switch (highLight.pointAlign) {
            case LEFT:
                x = rect.left;
                y = rect.centerY();
                break;
            case RIGHT:
                x = rect.right;
                y = rect.centerY();
                break;
            case TOP:
            case TOP_LEFT:
            case TOP_RIGHT:
                x = rect.centerX();
                y = rect.top;
                break;
            case BOTTOM:
            case BOTTOM_LEFT:
            case BOTTOM_RIGHT:
            default:
                x = rect.centerX();
                y = rect.bottom;
                break;
        }
        return new PointF(x + highLight.pointOffset.x, y + highLight.pointOffset.y);
    }

    /**
     * The unit vector of the guide line. A slanting line makes offsetLineAngle (45 when unset)
     * with the X axis on the side its align names; a straight one is turned by offsetLineAngle
     * (clockwise on the screen for a positive angle).
     */
    private PointF directionOf(HighLight highLight) {
        double angle = Math.toRadians(highLight.offsetLineAngle);
        switch (highLight.pointAlign) {
            case LEFT:
                return new PointF((float) -Math.cos(angle), (float) -Math.sin(angle));
            case RIGHT:
                return new PointF((float) Math.cos(angle), (float) Math.sin(angle));
            case TOP:
                return new PointF((float) Math.sin(angle), (float) -Math.cos(angle));
            case BOTTOM:
                return new PointF((float) -Math.sin(angle), (float) Math.cos(angle));
            default:
                break;
        }
        double slant = highLight.offsetLineAngle == 0 ? Math.toRadians(45) : Math.abs(angle);
        float x = (float) Math.cos(slant);
        float y = (float) Math.sin(slant);
        switch (highLight.pointAlign) {
            case TOP_LEFT:
                return new PointF(-x, -y);
            case TOP_RIGHT:
                return new PointF(x, -y);
            case BOTTOM_LEFT:
                return new PointF(-x, y);
            case BOTTOM_RIGHT:
            default:
                return new PointF(x, y);
        }
    }

    private StaticLayout textLayout(HighLight highLight) {
        if (highLight.textRes == 0 || highLight.textWidth <= 0) {
            return null;
        }
        textPaint.setTextSize(SizeUtils.sp2px(highLight.textSize));
        String text = getContext().getString(highLight.textRes);
        Layout.Alignment align = highLight.textAlign != null ? highLight.textAlign : Layout.Alignment.ALIGN_NORMAL;
        return new StaticLayout(text, textPaint, highLight.textWidth, align, 1.0f, 0f, false);
    }

    /**
     * Keeps the text inside the overlay where it fits.
     */
    private void drawText(Canvas canvas, StaticLayout layout, float left, float top, RectF bounds) {
        if (layout.getWidth() <= bounds.width()) {
            left = Math.max(bounds.left, Math.min(left, bounds.right - layout.getWidth()));
        }
        if (layout.getHeight() <= bounds.height()) {
            top = Math.max(bounds.top, Math.min(top, bounds.bottom - layout.getHeight()));
        }
        int save = canvas.save();
        canvas.translate(left, top);
        layout.draw(canvas);
        canvas.restoreToCount(save);
    }

    /**
     * Where this overlay lies in its root view, the frame the regions are measured in.
     */
    private PointF getOffsetInRoot() {
        float x = 0;
        float y = 0;
        View view = this;
        while (view.getParent() instanceof View) {
            View parent = (View) view.getParent();
            x += view.getLeft() + view.getTranslationX() - parent.getScrollX();
            y += view.getTop() + view.getTranslationY() - parent.getScrollY();
            view = parent;
        }
        return new PointF(x, y);
    }
}
