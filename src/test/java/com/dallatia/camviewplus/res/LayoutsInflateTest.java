package com.dallatia.camviewplus.res;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Every layout of the app inflates, with the app's own views, in an activity of its theme, and
 * measured in a phone's window (1080x1920) gives each view that is shown the room it needs.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> failed = new ArrayList<>();
        int count = 0;
        for (Field field : R.layout.class.getFields()) {
            // the app's own layouts, not those of the libraries (the tests run in app/); one that
            // hosts a fragment needs its own activity, which hands the fragment its device
            File file = new File("../src/main/res/layout/" + field.getName() + ".xml");
            if (!file.exists() || new String(Files.readAllBytes(file.toPath())).contains("android:name=\"")) {
                continue;
            }
            try {
                View view = inflater.inflate(field.getInt(null), new FrameLayout(activity), false);
                // a layout's binding gives its views their click handlers
                ViewDataBinding binding = DataBindingUtil.bind(null, view, field.getInt(null));
                if (binding != null) {
                    binding.executePendingBindings();
                }
                view.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY));
                view.layout(0, 0, 1080, 1920);
                noRoom(field.getName(), view, failed);
                count++;
            } catch (RuntimeException e) {
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failed.add(field.getName() + ": " + cause);
            }
        }
        assertTrue(failed.size() + " faults, " + count + " layouts measured:\n" + String.join("\n", failed), failed.isEmpty());
    }

    /** Adds each shown view of the tree that gets no room: a list 0 px high, or a button. */
    public static void noRoom(String layout, View view, List<String> failed) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String name = layout + ": " + (view.getId() == View.NO_ID ? view.getClass().getSimpleName() : view.getResources().getResourceEntryName(view.getId()));
        if ((view instanceof RecyclerView || view instanceof AbsListView) && view.getHeight() == 0) {
            failed.add(name + " is a list 0 px high");
        }
        if (view.hasOnClickListeners() && (view.getWidth() == 0 || view.getHeight() == 0)) {
            failed.add(name + " has a click handler and " + view.getWidth() + "x" + view.getHeight() + " px");
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            noRoom(layout, ((ViewGroup) view).getChildAt(i), failed);
        }
    }
}
