package com.dallatia.camviewplus.customwidget.tutorialview;

import android.app.Activity;
import android.graphics.Point;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.StringRes;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * One step of a guide: the view it points at, the tip text, the side the tip is drawn on (0 up,
 * 1 down, 2 left, 3 right) and the length of the dotted line in dp. With userSourceView the
 * cut-out takes the view's own size, otherwise a default size.
 */
public class TutorialViewTarget {

    private final View view;
    private final int descriptionStringId;
    private final int arrowDirection;
    private final int dottedLineLength;
    private final boolean userSourceView;

    public TutorialViewTarget(@IdRes int viewId, Activity activity, @StringRes int descriptionStringId,
                              int arrowDirection, int dottedLineLength, boolean userSourceView) {
        this(activity.findViewById(viewId), descriptionStringId, arrowDirection, dottedLineLength, userSourceView);
    }

    public TutorialViewTarget(View view, @StringRes int descriptionStringId,
                              int arrowDirection, int dottedLineLength, boolean userSourceView) {
        this.view = view;
        this.descriptionStringId = descriptionStringId;
        this.arrowDirection = arrowDirection;
        this.dottedLineLength = ConvertUtils.dp2px(dottedLineLength);
        this.userSourceView = userSourceView;
    }

    public View getView() {
        return view;
    }

    /**
     * The centre of the view in window coordinates, where the guide overlay is laid out.
     */
    public Point getPoint() {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return new Point(location[0] + view.getWidth() / 2, location[1] + view.getHeight() / 2);
    }

    public int getWidth() {
        return view.getWidth();
    }

    public int getHeight() {
        return view.getHeight();
    }

    public int getDescriptionStringId() {
        return descriptionStringId;
    }

    public int getArrowDirection() {
        return arrowDirection;
    }

    public int getDottedLineLength() {
        return dottedLineLength;
    }

    public boolean isUserSourceView() {
        return userSourceView;
    }
}
