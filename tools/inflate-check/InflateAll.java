// Inflates every layout of src/main/res/layout under Robolectric (run by tools/check-layouts.sh, not
// part of the build). Project views that aren't compiled stand in as FrameLayouts, so this checks
// the XML, the framework/AndroidX views, includes and theme attributes.
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.*;
import android.widget.FrameLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import java.nio.file.*;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
public class InflateAll {
    @Test
    public void all() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Resources res = app.getResources();
        String pkg = "com.dallatia.camviewplus";
        // an AppCompatActivity in the app's theme, so that fragment containers and AppCompat views
        // inflate as they do on a screen
        org.robolectric.android.controller.ActivityController<androidx.appcompat.app.AppCompatActivity> controller =
                org.robolectric.Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class);
        controller.get().setTheme(res.getIdentifier("AppTheme", "style", pkg));
        Context ctx = controller.setup().get();
        LayoutInflater inf = LayoutInflater.from(ctx).cloneInContext(ctx);
        inf.setFactory2(new LayoutInflater.Factory2() {
            public View onCreateView(View parent, String name, Context c, AttributeSet a) {
                if (name.startsWith("com.dallatia.")) {
                    try {
                        Class<?> k = Class.forName(name);
                    } catch (Throwable t) {
                        return new FrameLayout(c, a);
                    }
                }
                return null;
            }
            public View onCreateView(String name, Context c, AttributeSet a) { return onCreateView(null, name, c, a); }
        });
        List<String> names = Files.readAllLines(Paths.get(System.getProperty("layouts")));
        int bad = 0;
        for (String n : names) {
            int id = res.getIdentifier(n, "layout", pkg);
            try {
                View v = inf.inflate(id, new FrameLayout(ctx), false);
                v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
                v.layout(0, 0, 1080, 1920);
            } catch (Throwable t) {
                Throwable c = t; while (c.getCause() != null) c = c.getCause();
                if (c instanceof ClassNotFoundException && String.valueOf(c.getMessage()).startsWith("com.dallatia.")) {
                    System.out.println("SKIP " + n + ": needs " + c.getMessage() + " (not compiled here)");
                    continue;
                }
                bad++;
                System.out.println("FAIL " + n + ": " + t + " / " + c);
            }
        }
        System.out.println("inflated " + names.size() + ", failed " + bad);
        int badD = 0;
        List<String> drawables = Files.readAllLines(Paths.get(System.getProperty("drawables")));
        for (String d : drawables) {
            String[] tn = d.split("/");
            try {
                if (ctx.getDrawable(res.getIdentifier(tn[1], tn[0], pkg)) == null) throw new IllegalStateException("null");
            } catch (Throwable t) {
                badD++;
                System.out.println("FAIL " + d + ": " + t);
            }
        }
        System.out.println("drawables " + drawables.size() + ", failed " + badD);
    }
}
