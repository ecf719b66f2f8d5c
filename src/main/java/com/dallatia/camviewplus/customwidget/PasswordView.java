/*
 * Keeps the typed text masked until the user taps the eye icon at the field's end, which flips the
 * field between masked and plain text. The constructors all run init, which sets up the icon and
 * applies the hidden state. setPasswordVisible and a tap on the icon both go through
 * updatePasswordVisible, so the mask and the icon's look always change together.
 */
package com.dallatia.camviewplus.customwidget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * A password field whose text is hidden; tapping the eye icon at its end shows the text, tapping
 * it again hides it.
 */
public class PasswordView extends AppCompatEditText {

    private Drawable mEyeDrawable;
    /**
     * Starts false, so a new field masks its text.
     */
    private boolean mPasswordVisible = false;

    public PasswordView(Context context) {
        super(context);
        init();
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setSingleLine(true);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mEyeDrawable = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_view);
        if (mEyeDrawable != null) {
            // The icon is sized from the text, for example a 20 px text size gives a 30 px square
            // icon.
            int size = (int) (getTextSize() * 1.5f);
            mEyeDrawable.setBounds(0, 0, size, size);
        }
        updatePasswordVisible();
    }

    public boolean isPasswordVisible() {
        return mPasswordVisible;
    }

    public void setPasswordVisible(boolean visible) {
        mPasswordVisible = visible;
        updatePasswordVisible();
    }

    private void updatePasswordVisible() {
        // The cursor is read before the transformation changes and put back after, so toggling
        // leaves it where the user had it; the range check skips that when there is no cursor (-1)
        // or the text is shorter.
        int selection = getSelectionEnd();
        setTransformationMethod(mPasswordVisible ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        if (mEyeDrawable != null) {
            // Full alpha while the text shows and a faded icon (120 of 255) while it is masked;
            // the start, top and bottom drawables are kept and only the end one is replaced.
            mEyeDrawable.setAlpha(mPasswordVisible ? 255 : 120);
            Drawable[] drawables = getCompoundDrawablesRelative();
            setCompoundDrawablesRelative(drawables[0], drawables[1], mEyeDrawable, drawables[3]);
        }
        if (selection >= 0 && getText() != null && selection <= getText().length()) {
            setSelection(selection);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the release is checked, so the press still reaches the base class; a consumed
        // release on the icon does not move the cursor.
        if (event.getAction() == MotionEvent.ACTION_UP && mEyeDrawable != null && isEnabled()) {
            boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
            // The tap area covers the icon plus its padding and the view's end padding. For
            // example, with a 300 px wide view, a 30 px icon, 8 px drawable padding and 12 px end
            // padding, it is 50 px wide. A left-to-right layout then counts x from 250 up as the
            // icon, and a right-to-left layout counts x up to 50.
            int iconWidth = mEyeDrawable.getBounds().width() + getCompoundDrawablePadding() + (rtl ? getPaddingStart() : getPaddingEnd());
            boolean onIcon = rtl ? event.getX() <= iconWidth : event.getX() >= getWidth() - iconWidth;
            if (onIcon) {
                setPasswordVisible(!mPasswordVisible);
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
