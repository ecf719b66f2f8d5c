/*
 * Walks a view tree once and gives each view except text fields a touch listener that hides the
 * soft keyboard, then lets the touch go on. Views added to the tree after setupHideKeyBoard runs
 * get no listener, so call it once the page's views exist.
 */
package com.dallatia.camviewplus.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Hides the soft keyboard when the user touches anything of the page but a text field.
 */
public class KeyboardUtil {

    private KeyboardUtil() {
    }

    @SuppressLint("ClickableViewAccessibility")
    public static void setupHideKeyBoard(View view) {
        if (view == null) {
            return;
        }
        // Text fields get no listener, so touching one still shows the keyboard.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    hideKeyboard(v);
                    // Returning false leaves the touch unused, so the view's own clicks, scrolling
                    // and focus still work.
                    return false;
                }
            });
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Recursion reaches every nested child layout.
            for (int i = 0; i < group.getChildCount(); i++) {
                setupHideKeyBoard(group.getChildAt(i));
            }
        }
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
