/*
 * Collects the settings for one step of a guided highlight and freezes them into a HighLight.
 * These settings are the cut-out region, a marker point with radius and offset, a guide line with
 * direction, angle and length, and a text block. Builder starts from defaults, and several setters
 * convert dp sizes through SizeUtils.dp2px and negate horizontal offsets under RTL. build then
 * resolves the region from the target view through ViewRectUtils unless one was supplied, mirrors
 * pointAlign under RTL, and hands itself to the HighLight constructor. A step may refer to another
 * through endHighLight.
 */
package com.dallatia.camviewplus.help.highlight;

import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Layout;
import android.view.View;

import androidx.annotation.StringRes;

import com.blankj.utilcode.util.ViewUtils;
import com.blankj.utilcode.util.SizeUtils;

/**
 * One highlight step: the region cut out around a target view, a point, a guide line and an
 * explanatory text. Values are copied from Builder once, with sizes already converted by SizeUtils.dp2px.
 */
public class HighLight {

    /**
     * Chooses how build derives the region: VIEW_CENTER starts from the view's visible bounds and
     * moves their edges by offsets, while VIEW_XY_WH places a given width and height at an offset
     * from the view's top-left, or top-right under RTL.
     */
    public enum ViewLocationStyle {VIEW_CENTER, VIEW_XY_WH}//默认为VIEW_CENTER

    /**
     * Direction of the guide line from the point; build swaps each left/right variant under RTL,
     * while TOP and BOTTOM stay as given.
     */
    public enum PointAlign {LEFT, TOP, RIGHT, BOTTOM, BOTTOM_LEFT, BOTTOM_RIGHT, TOP_LEFT, TOP_RIGHT}

    /**
     * RELATION is also set as a side effect of Builder.setEndHighLight; NORMAL is the Builder
     * default.
     */
    public enum HighlightStyle {NORMAL, RELATION, CENTER}

    public int pointRadius;
    public PointOffset pointOffset;

    public RectRegion region;
    public PointAlign pointAlign;
    /**
     * Angle against the positive x axis, already negated under RTL by the setter; 0 unless set.
     */
    public int offsetLineAngle;
    public int lineSize;
    @StringRes
    public int textRes;
    public int textSize;
    public int textWidth;
    public PointOffset textOffset;
    public Layout.Alignment textAlign;
    public HighlightStyle style;
    /**
     * Non-null only through setEndHighLight, which also makes style RELATION unless
     * setHighLightStyle is called afterwards.
     */
    public HighLight endHighLight;

    /**
     * The view and the region-shaping settings are not kept, only the region resolved from them.
     */
    public HighLight(Builder builder) {
        region = builder.region;
        pointRadius = builder.pointRadius;
        pointOffset = builder.pointOffset;
        pointAlign = builder.pointAlign;
        offsetLineAngle = builder.offsetLineAngle;
        lineSize = builder.lineSize;
        textRes = builder.textRes;
        textWidth = builder.textWidth;
        textOffset = builder.textOffset;
        textAlign = builder.textAlign;
        style = builder.highlightStyle;
        endHighLight = builder.endHighLight;
        textSize = builder.textSize;
    }

    /**
     * The view is measured only inside build, so setters may come in any order before it, except
     * the style and location setters noted below.
     */
    public static final class Builder {

        private View view;
        private boolean useRCorners = true;// 是否使用圆角(就是RoundRectRegion还是RectRegion)
        private float roundValue = -1;// 如果设置了圆角数值，使用该数值的RoundRectRegion(这里指的是目标view矩形区域的圆角数值，不是这次高亮界面的圆角)，没有设置，使用默认圆角的RoundRectRegion
        private ViewLocationStyle viewLocationStyle = ViewLocationStyle.VIEW_CENTER;
        private int viewRectRelativeOffset;//VIEW_CENTER 居中使用相对偏移offset模式规范viewRect
        private Rect viewRectOffset = new Rect();//VIEW_CENTER 居中使用四边偏移模式规范viewRect
        private int[] viewRectWh = new int[]{0, 0};//VIEW_XY_WH 宽高模式规范viewRect
        private int[] viewRectXyOffset = new int[]{0, 0};//VIEW_XY_WH 宽高模式规范viewRect的偏移
        private int textSize = 12;

        public RectRegion region;
        public HighlightStyle highlightStyle;
        public int pointRadius;
        public PointOffset pointOffset;
        public PointAlign pointAlign;
        public int offsetLineAngle;
        public int lineSize;
        public int textWidth;
        @StringRes
        public int textRes;
        public PointOffset textOffset;
        public Layout.Alignment textAlign;

        public HighLight endHighLight;

        public Builder(View view) {
            this.view = view;
            // Defaults: radius 2, line 20 and text width 80, all passed through SizeUtils.dp2px. textSize
            // stays raw at 12.
            pointRadius = SizeUtils.dp2px(2);
            pointOffset = new PointOffset();
            pointAlign = PointAlign.BOTTOM;
            lineSize = SizeUtils.dp2px(20);
            textOffset = new PointOffset();
            textWidth = SizeUtils.dp2px(80);
            textAlign = Layout.Alignment.ALIGN_NORMAL;
            highlightStyle = HighlightStyle.NORMAL;
        }

        /**
         * A non-null region makes build skip measuring the view, so every view-rect, corner and
         * location setting is then ignored.
         */
        public Builder setRectRegion(RectRegion region) {
            this.region = region;
            return this;
        }

        /**
         * 形状
         */
        public Builder setUseRCorners(boolean useRCorners) {
            this.useRCorners = useRCorners;
            return this;
        }

        /**
         * 圆角 未设置 -1 将使用系统默认
         */
        public Builder setRoundValue(int roundValue) {
            // The same value is used for both corner radii, and passing -1 behaves exactly like
            // never calling this.
            this.roundValue = roundValue;
            return this;
        }

        /**
         * A later setViewRectWh or setViewRectXyOffset forces VIEW_XY_WH again, and calling this
         * afterwards switches back while keeping their stored values.
         */
        public Builder setViewLocationStyle(ViewLocationStyle viewLocationStyle) {
            this.viewLocationStyle = viewLocationStyle;
            return this;
        }

        /**
         * VIEW_CENTER 调整viewRect
         */
        public Builder setViewRectOffset(int left, int top, int right, int bottom) {
            // Edges are added after dp conversion, so negative left/top and positive right/bottom
            // enlarge the rect; used only while the relative offset is 0.
            this.viewRectOffset.set(left, top, right, bottom);
            return this;
        }

        /**
         * VIEW_CENTER 调整viewRect
         */
        public Builder setViewRectRelativeOffset(int relativeOffset) {
            // A non-zero value wins over setViewRectOffset; e.g. 4 grows each side by
            // SizeUtils.dp2px(4), while -4 shrinks each side by the same amount.
            this.viewRectRelativeOffset = relativeOffset;
            return this;
        }

        /**
         * VIEW_XY_WH 调整viewRect
         */
        public Builder setViewRectWh(int width, int height) {
            // Width and height are in dp and are converted in ViewRectUtils.getViewRectByWH;
            // leaving either at 0 gives a region with no extent on that axis.
            this.viewLocationStyle = ViewLocationStyle.VIEW_XY_WH;
            this.viewRectWh[0] = width;
            this.viewRectWh[1] = height;
            return this;
        }

        /**
         * VIEW_XY_WH 调整viewRect
         */
        public Builder setViewRectXyOffset(int offsetX, int offsetY) {
            this.viewLocationStyle = ViewLocationStyle.VIEW_XY_WH;
            this.viewRectXyOffset[0] = offsetX;
            this.viewRectXyOffset[1] = offsetY;
            return this;
        }

        public Builder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        /**
         * A later setEndHighLight overrides this with RELATION.
         */
        public Builder setHighLightStyle(HighlightStyle highlightStyle) {
            this.highlightStyle = highlightStyle;
            return this;
        }

        /**
         * 设置目标点 半径
         */
        public Builder setPointRadius(int pointRadius) {
            // The argument is converted with SizeUtils.dp2px, while the default set in the constructor is
            // SizeUtils.dp2px(2).
            this.pointRadius = SizeUtils.dp2px(pointRadius);
            return this;
        }

        /**
         * 调整目标点
         *
         * @param offsetX RTL 自动取反
         * @param offsetY {@link PointOffset}
         */
        public Builder setPointOffset(int offsetX, int offsetY) {
            // RTL is read when this is called; e.g. (5, 3) under RTL stores (-dp2px(5), dp2px(3)),
            // and y is never negated.
            this.pointOffset = ViewUtils.isLayoutRtl() ? new PointOffset(-SizeUtils.dp2px(offsetX), SizeUtils.dp2px(offsetY))
                    : new PointOffset(SizeUtils.dp2px(offsetX), SizeUtils.dp2px(offsetY));
            return this;
        }

        /**
         * 设置引导线 方向
         *
         * @param pointAlign RTL 自动取反
         *                   LEFT, TOP, RIGHT, BOTTOM, BOTTOM_LEFT, BOTTOM_RIGHT, TOP_LEFT, TOP_RIGHT
         */
        public Builder setPointAlign(PointAlign pointAlign) {
            this.pointAlign = pointAlign;
            return this;
        }

        /**
         * 设置 引导线和X轴正方向 夹角
         *
         * @param offsetLineAngel RTL 自动取反
         */
        public Builder setOffsetLineAngel(int offsetLineAngel) {
            // Example: 30 under RTL is stored as -30; an angle, so no dp conversion.
            this.offsetLineAngle = ViewUtils.isLayoutRtl() ? -offsetLineAngel : offsetLineAngel;
            return this;
        }

        /**
         * 设置 引导线 长度
         */
        public Builder setLineSize(int lineSize) {
            // Argument in dp; passing 20 reproduces the constructor default.
            this.lineSize = SizeUtils.dp2px(lineSize);
            return this;
        }

        /**
         * 设置 文字 宽度
         */
        public Builder setTextWidth(int textWidth) {
            this.textWidth = SizeUtils.dp2px(textWidth);
            return this;
        }

        public Builder setTextRes(@StringRes int res) {
            this.textRes = res;
            return this;
        }

        /**
         * 调整textView 位置
         *
         * @param textOffsetX RTL 自动取反
         */
        public Builder setTextOffset(int textOffsetX, int textOffsetY) {
            // Same RTL handling as setPointOffset, applied to the text position.
            this.textOffset = ViewUtils.isLayoutRtl() ? new PointOffset(-SizeUtils.dp2px(textOffsetX), SizeUtils.dp2px(textOffsetY))
                    : new PointOffset(SizeUtils.dp2px(textOffsetX), SizeUtils.dp2px(textOffsetY));
            return this;
        }

        /**
         * 设置 文字对齐方式
         */
        public Builder setTextAlign(Layout.Alignment textAlign) {
            this.textAlign = textAlign;
            return this;
        }

        /**
         * 自定义组合视图
         *
         * @param highLight the highlight this one is related to; switches the style to RELATION
         */
        public Builder setEndHighLight(HighLight highLight) {
            // A null argument still switches the style to RELATION.
            endHighLight = highLight;
            highlightStyle = HighlightStyle.RELATION;
            return this;
        }

        /**
         * The computed region is stored on the builder, so a further build reuses it without
         * remeasuring, and pointAlign is mirrored in place, so each further build under RTL flips
         * it again.
         */
        public HighLight build() {
            if (region == null) {
                RectF viewRect;
                if (viewLocationStyle == ViewLocationStyle.VIEW_CENTER) {
                    // With both offsets untouched, the empty four-edge Rect leaves the region
                    // equal to the view's visible bounds.
                    if (viewRectRelativeOffset != 0) {
                        viewRect = ViewRectUtils.getViewRect(view, viewRectRelativeOffset);
                    } else {
                        viewRect = ViewRectUtils.getViewRect(view, viewRectOffset);
                    }
                } else {
                    viewRect = ViewRectUtils.getViewRectByWH(view, viewRectWh[0],
                            viewRectWh[1], viewRectXyOffset[0], viewRectXyOffset[1]);
                }

                // By default this gives a RoundRectRegion with its own default radius; any
                // roundValue other than -1 sets both radii, and useRCorners false gives a square
                // RectRegion.
                region = useRCorners ?
                        roundValue != -1 ? new RoundRectRegion(viewRect, roundValue, roundValue) : new RoundRectRegion(viewRect)
                        : new RectRegion(viewRect);
            }
            if (ViewUtils.isLayoutRtl()) {//RTL  取反
                switch (pointAlign) {
                    case LEFT:
                        pointAlign = PointAlign.RIGHT;
                        break;
                    case RIGHT:
                        pointAlign = PointAlign.LEFT;
                        break;
                    case BOTTOM_LEFT:
                        pointAlign = PointAlign.BOTTOM_RIGHT;
                        break;
                    case BOTTOM_RIGHT:
                        pointAlign = PointAlign.BOTTOM_LEFT;
                        break;
                    case TOP_LEFT:
                        pointAlign = PointAlign.TOP_RIGHT;
                        break;
                    case TOP_RIGHT:
                        pointAlign = PointAlign.TOP_LEFT;
                        break;
                }
            }
            return new HighLight(this);
        }

    }
}
