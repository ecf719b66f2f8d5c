package com.dallatia.camviewplus.customwidget.tutorialview;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.List;

/**
 * Paints a guide overlay: the dimmed background, a cut-out and a tip for each target, into a
 * bitmap that is then drawn onto the view's canvas.
 */
public interface TutorialDrawer {

    void setBackgroundColour(int backgroundColour);

    void erase(Bitmap tutorialViewBitmap);

    void drawTutorialView(Bitmap tutorialViewBitmap, List<TutorialViewTarget> viewTargets);

    void drawToCanvas(Canvas canvas, Bitmap tutorialViewBitmap);
}
