/*
 * Builds MainActivity and idles the main looper so startup's posted work runs. It then prints the
 * activity's name and title, and what it started: the class, or the action when the intent has no
 * component. Last it prints every non-empty text in the visible view tree, indented by depth.
 */
package com.dallatia.camviewplus;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** The README's start command: starts the launcher activity and prints what the screen shows. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Peeking leaves the intent in the started queue rather than taking it.
        android.content.Intent next = Shadows.shadowOf(activity).peekNextStartedActivity();
        System.out.println("== " + activity.getClass().getSimpleName() + " \"" + activity.getTitle() + "\""
                + (next == null ? "" : " -> started " + (next.getComponent() != null ? next.getComponent().getClassName() : next.getAction())));
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // A GONE view is skipped with its whole subtree; INVISIBLE views still print.
        if (view.getVisibility() == View.GONE) {
            return;
        }
        // Buttons are TextViews too, so their labels print; a ViewGroup recurses with two more
        // spaces per level.
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println(indent + view.getClass().getSimpleName() + ": " + text);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
