package com.dallatia.camviewplus.help.highlight;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import com.blankj.utilcode.util.ViewUtils;
import com.blankj.utilcode.util.SizeUtils;

public class ViewRectUtils {

    /**
     * 目标View所在窗口的矩形位置
     *
     * @param view target
     * @return ready highlight Rect
     */
    public static RectF getViewRect(View view) {
        return getViewRect(view, new Rect());
    }

    /**
     * 目标View所在窗口的矩形位置
     *
     * @param view   target
     * @param offset 以view的中心为基准点的偏移
     * @return ready highlight Rect
     */
    public static RectF getViewRect(View view, int offset) {
        // A positive offset expands the rect evenly on all four sides; a negative one shrinks it.
        return getViewRect(view, new Rect(-offset, -offset, offset, offset));
    }

    /**
     * 目标View所在窗口的矩形位置
     *
     * @param view   target
     * @param offset 以view的中心为基准点的偏移
     * @return ready highlight Rect
     */
    public static RectF getViewRect(View view, Rect offset) {
        Rect rect = new Rect();
        //相对整个屏幕的位置（包括状态栏的高度）
        view.getGlobalVisibleRect(rect);
        // Center is taken from the visible rect's top-left plus half the full size, so a clipped
        // view gets a center shifted toward its visible part.
        int touchX = rect.left + view.getWidth() / 2;
        int touchY = rect.top + view.getHeight() / 2;
        int w = view.getWidth();
        int h = view.getHeight();
        RectF viewHightlightRadio = new RectF();
        // The offset edges are added directly, so negative left/top grow the rect outward. For
        // example, offset 4 becomes Rect(-4,-4,4,4), enlarging each side by SizeUtils.dp2px(4).
        viewHightlightRadio.left = touchX - w / 2.0f + SizeUtils.dp2px(offset.left);
        viewHightlightRadio.right = touchX + w / 2.0f + SizeUtils.dp2px(offset.right);

        viewHightlightRadio.top = touchY - h / 2.0f + SizeUtils.dp2px(offset.top);
        viewHightlightRadio.bottom = touchY + h / 2.0f + SizeUtils.dp2px(offset.bottom);
        return viewHightlightRadio;
    }

    /**
     * 目标View所在窗口的矩形位置 with xywh and the offset of rl
     *
     * @param view   target
     * @param width  target high light view's width dp
     * @param height target high light view's height dp
     * @return ready highlight Rect
     */
    public static RectF getViewRectByWH(View view, int width, int height) {
        return getViewRectByWH(view, width, height, 0, 0);
    }

    /**
     * 目标View所在窗口的矩形位置 with xywh and the offset of rl
     *
     * @param view    target
     * @param width   target high light view's width dp
     * @param height  target high light view's height dp
     * @param offsetX target high light view's left offset (RTL) dp
     * @param offsetY target high light view's top offset dp
     * @return ready highlight Rect
     */
    public static RectF getViewRectByWH(View view, int width, int height, int offsetX, int offsetY) {
        Rect rect = new Rect();
        //相对整个屏幕的位置（包括状态栏的高度）
        view.getGlobalVisibleRect(rect);
        float left;
        float top = rect.top + SizeUtils.dp2px(offsetY);//view 的天然布局好处 在rtl下不用调整top
        // Under RTL, offsetX is measured from the view's right edge inward, so the rect's right
        // edge sits at rect.right - SizeUtils.dp2px(offsetX).
        if (ViewUtils.isLayoutRtl()) {//rtl 布局origin 在右边
            left = rect.right - SizeUtils.dp2px(width) - SizeUtils.dp2px(offsetX);
        } else {
            left = rect.left + SizeUtils.dp2px(offsetX);
        }
        // Width and height are in the same units as offsets and go through SizeUtils.dp2px; 0 yields an
        // empty rect at the origin point.
        return new RectF(left, top, left + SizeUtils.dp2px(width), top + SizeUtils.dp2px(height));
    }
}
