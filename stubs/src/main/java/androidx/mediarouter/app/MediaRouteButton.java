// Stand-in for androidx.mediarouter's MediaRouteButton (not served on Maven Central): a View that shows the remote indicator drawable; a click runs the route chooser that the cast button factory sets (the real button opens the route chooser or controller dialog).
package androidx.mediarouter.app;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.mediarouter.media.MediaRouteSelector;

public class MediaRouteButton extends View {
    private MediaRouteSelector selector = MediaRouteSelector.EMPTY;
    private Drawable remoteIndicator;
    private Runnable routeChooser;

    public MediaRouteButton(Context context) {
        this(context, null);
    }

    public MediaRouteButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // No style attributes are read, so the button has no indicator until
        // setRemoteIndicatorDrawable and measures to padding and minimum size; the library loads
        // its drawable from the theme.
        setClickable(true);
    }

    public void setRouteSelector(MediaRouteSelector selector) {
        if (selector == null) {
            throw new IllegalArgumentException("selector must not be null");
        }
        // The selector is stored but never read here, whereas the library uses it to track which
        // routes are available.
        this.selector = selector;
    }

    public void setRemoteIndicatorDrawable(Drawable d) {
        if (remoteIndicator != null) {
            remoteIndicator.setCallback(null);
        }
        remoteIndicator = d;
        if (d != null) {
            d.setCallback(this);
        }
        requestLayout();
        invalidate();
    }

    /** What a click does: chooses a route, or ends the open session. */
    public void setRouteChooser(Runnable chooser) {
        this.routeChooser = chooser;
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (routeChooser != null) {
            routeChooser.run();
            return true;
        }
        return handled;
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return super.verifyDrawable(who) || who == remoteIndicator;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = remoteIndicator != null ? remoteIndicator.getIntrinsicWidth() : 0;
        int h = remoteIndicator != null ? remoteIndicator.getIntrinsicHeight() : 0;
        w = Math.max(getSuggestedMinimumWidth(), w + getPaddingLeft() + getPaddingRight());
        h = Math.max(getSuggestedMinimumHeight(), h + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (remoteIndicator == null) {
            return;
        }
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int top = getPaddingTop();
        int bottom = getHeight() - getPaddingBottom();
        int dw = remoteIndicator.getIntrinsicWidth();
        int dh = remoteIndicator.getIntrinsicHeight();
        int x = dw > 0 ? left + (right - left - dw) / 2 : left;
        int y = dh > 0 ? top + (bottom - top - dh) / 2 : top;
        remoteIndicator.setBounds(x, y, dw > 0 ? x + dw : right, dh > 0 ? y + dh : bottom);
        remoteIndicator.draw(canvas);
    }
}
