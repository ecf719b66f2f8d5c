package com.dallatia.camviewplus.customwidget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

import androidx.annotation.NonNull;

/**
 * A clickable span that keeps the link colour of the text but draws no underline; the subclass
 * says what a tap does.
 */
public abstract class ClickableTextSpan extends ClickableSpan {

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(false);
    }
}
