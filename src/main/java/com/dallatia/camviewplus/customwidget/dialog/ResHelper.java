/*
 * Static helpers that resolve theme attributes of a given Context into colours, colour lists,
 * pixel sizes, drawables and floats, plus a display-metrics reader and a background setter that
 * keeps padding. Each attribute reader resolves the attribute through the context's theme,
 * following references, then reads the resulting TypedValue or TypedArray.
 */
package com.dallatia.camviewplus.customwidget.dialog;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

public class ResHelper {
    public static int getAttrColor(Context context, int attrRes) {
        TypedValue typedValue = new TypedValue();
        // Passing true follows references, so data holds the final colour rather than a reference.
        context.getTheme().resolveAttribute(attrRes, typedValue, true);
        return typedValue.data;
    }

    public static ColorStateList getAttrColorStateList(Context context, int attrRes) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attrRes, typedValue, true);
        // Uses the resource id instead of data, because a colour state list is its own resource.
        int resId = typedValue.resourceId;
        return ContextCompat.getColorStateList(context, resId);
    }

    public static int getAttrDimen(Context context, int attrRes) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attrRes, typedValue, true);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int dimension = typedValue.data;
        // Turns the packed dimension into whole pixels at the current density; for example, 8dp at
        // density 2.0 gives 16.
        return TypedValue.complexToDimensionPixelSize(dimension, dm);
    }

    public static Drawable getAttrDrawable(Context context, int attrRes) {
        // A one-entry attribute array, so index 0 is the attribute requested.
        TypedArray ta = context.obtainStyledAttributes(new int[]{attrRes});
        Drawable drawableFromTheme = ta.getDrawable(0);
        // Recycling comes after getDrawable, because a TypedArray must not be read once recycled.
        ta.recycle();
        return drawableFromTheme;
    }

    public static float getAttrFloatValue(Context context, int attrRes) {
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(attrRes, outValue, true);
        return outValue.getFloat();
    }

    @Deprecated
    public static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        // Real metrics cover the whole display, including areas used by system bars.
        context.getDisplay().getRealMetrics(dm);
        return dm;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static void setBackgroundKeepingPadding(View v, Drawable drawable) {
        // Padding is saved first because setBackground can replace it with the drawable's own
        // padding.
        int[] padding = new int[]{
                v.getPaddingLeft(),
                v.getPaddingTop(),
                v.getPaddingRight(),
                v.getPaddingBottom()
        };
        v.setBackground(drawable);
        v.setPadding(padding[0], padding[1], padding[2], padding[3]);
    }
}
