package com.dallatia.camviewplus.res;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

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

/** Every layout of the app inflates, with the app's own views, in an activity of its theme. */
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
                inflater.inflate(field.getInt(null), new FrameLayout(activity), false);
                count++;
            } catch (RuntimeException e) {
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failed.add(field.getName() + ": " + cause);
            }
        }
        assertTrue(failed.size() + " of " + (count + failed.size()) + " failed:\n" + String.join("\n", failed), failed.isEmpty());
    }
}
