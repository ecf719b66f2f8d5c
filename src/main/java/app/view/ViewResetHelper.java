/*
 * Returns a view to its untransformed state: full opacity, unit scale, no translation or rotation,
 * pivot at its centre, and a cleared interpolator and start delay.
 */
package app.view;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewResetHelper {
    public static void resetViewState(View view) {
        ViewCompat.setAlpha(view, 1.0F);
        ViewCompat.setScaleY(view, 1.0F);
        ViewCompat.setScaleX(view, 1.0F);
        ViewCompat.setTranslationY(view, 0.0F);
        ViewCompat.setTranslationX(view, 0.0F);
        ViewCompat.setRotation(view, 0.0F);
        ViewCompat.setRotationY(view, 0.0F);
        ViewCompat.setRotationX(view, 0.0F);
        // Integer division: a measured height of 101 gives pivot 50; an unmeasured view gives 0.
        ViewCompat.setPivotY(view, view.getMeasuredHeight() / 2);
        ViewCompat.setPivotX(view, view.getMeasuredWidth() / 2);
        ViewCompat.animate(view).setInterpolator(null).setStartDelay(0L);
    }
}
