package drawerutils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Draws the status bar with a drawable (the app's gradient title background) instead of a
 * colour: the window draws behind a transparent status bar, a view of the bar's height with the
 * drawable lies over it, and the content starts below it. Landscape screens hide the bar.
 */
public class StatusBarUtils {

    private static final String FAKE_STATUS_BAR_TAG = "fake_status_bar_view";

    private StatusBarUtils() {
    }

    /**
     * Shows the status bar over the given drawable.
     */
    public static void setDrawable(Activity activity, Drawable drawable) {
        setTranslucentForActivity(activity, drawable, true);
    }

    /**
     * With show, the status bar is shown over the drawable and the content starts below it;
     * without, the activity goes full screen (landscape video).
     */
    public static void setTranslucentForActivity(Activity activity, Drawable drawable, boolean show) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        ViewGroup decorView = (ViewGroup) window.getDecorView();
        View fakeStatusBar = decorView.findViewWithTag(FAKE_STATUS_BAR_TAG);
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (show) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            int height = getStatusBarHeight(activity);
            if (fakeStatusBar == null) {
                fakeStatusBar = new View(activity);
                fakeStatusBar.setTag(FAKE_STATUS_BAR_TAG);
                decorView.addView(fakeStatusBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
            }
            fakeStatusBar.setBackground(drawable);
            fakeStatusBar.setVisibility(View.VISIBLE);
            if (content != null) {
                content.setPadding(0, height, 0, 0);
            }
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (fakeStatusBar != null) {
                fakeStatusBar.setVisibility(View.GONE);
            }
            if (content != null) {
                content.setPadding(0, 0, 0, 0);
            }
        }
    }

    /**
     * The same for a fragment shown in the content of the activity's DrawerLayout: the drawer
     * keeps out of the status bar so that its own drawable shows.
     */
    public static void setDrawableForDrawerLayoutInFragment(Activity activity, DrawerLayout drawerLayout, Drawable drawable,
                                                            boolean show, View fragmentView) {
        if (drawerLayout != null) {
            drawerLayout.setFitsSystemWindows(false);
            drawerLayout.setClipToPadding(false);
        }
        setTranslucentForActivity(activity, drawable, show);
    }

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
