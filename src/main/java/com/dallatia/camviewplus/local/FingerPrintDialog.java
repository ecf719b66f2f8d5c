/*
 * A dialog built in code: a vertical stack of two centered message lines, a hidden password
 * button, a hidden divider and a cancel button. It sets only the two button labels; the views are
 * public fields, so other code can fill the texts, show the hidden views and attach click
 * handlers.
 */
package com.dallatia.camviewplus.local;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The fingerprint dialog of BiometricPromptApi23: a prompt, a second line, a button to use the
 * password instead (shown after a finger that didn't match) and a cancel button.
 */
public class FingerPrintDialog extends Dialog {

    public final TextView messageText;
    public final TextView messageText1;
    public final TextView passwordLoginBtn;
    public final View dividerLine;
    public final TextView cancelBtn;

    public FingerPrintDialog(Activity activity) {
        super(activity);
        // The back key and touches outside don't close it; only code does.
        setCancelable(false);
        // 16dp in pixels, used for the outer padding and for the gaps between rows.
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);

        messageText = new TextView(activity);
        messageText.setGravity(Gravity.CENTER);
        messageText.setTextSize(18);
        layout.addView(messageText);

        messageText1 = new TextView(activity);
        messageText1.setGravity(Gravity.CENTER);
        messageText1.setPadding(0, padding, 0, padding);
        layout.addView(messageText1);

        passwordLoginBtn = new TextView(activity);
        passwordLoginBtn.setGravity(Gravity.CENTER);
        passwordLoginBtn.setText(com.dallatia.camviewplus.R.string.LOCALSETTING_PASSWORD_PROTECTION);
        passwordLoginBtn.setPadding(0, padding / 2, 0, padding / 2);
        // Hidden until a caller shows it, like the divider below.
        passwordLoginBtn.setVisibility(View.GONE);
        layout.addView(passwordLoginBtn);

        dividerLine = new View(activity);
        dividerLine.setBackgroundColor(Color.LTGRAY);
        dividerLine.setVisibility(View.GONE);
        // One pixel tall, across the full width.
        layout.addView(dividerLine, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));

        cancelBtn = new TextView(activity);
        cancelBtn.setGravity(Gravity.CENTER);
        cancelBtn.setText(com.dallatia.camviewplus.R.string.FILE_ALERTOR_CANCEL);
        cancelBtn.setPadding(0, padding / 2, 0, 0);
        layout.addView(cancelBtn);

        setContentView(layout);
    }
}
