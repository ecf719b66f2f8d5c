/*
 * Wraps the appcompat AlertDialog.Builder so calls can be chained. builder() must come first,
 * since every setter writes into the builder it creates; show() then creates the dialog and keeps
 * it, so a button's listener can be handed that button's view.
 */
package com.dallatia.camviewplus.customwidget;

import android.content.Context;
import android.view.View;

/**
 * A message dialog built in a chain: new AlertDialog(context).builder().setTitle(..).setMsg(..)
 * .setPositiveButton(..).setNegativeButton(..).setCancelable(..).show(). A button closes the
 * dialog and then runs its listener with the button's view.
 */
public class AlertDialog {

    private final Context context;
    private androidx.appcompat.app.AlertDialog.Builder builder;
    private androidx.appcompat.app.AlertDialog dialog;

    public AlertDialog(Context context) {
        this.context = context;
    }

    public AlertDialog builder() {
        builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        return this;
    }

    public AlertDialog setTitle(int titleResId) {
        builder.setTitle(titleResId);
        return this;
    }

    public AlertDialog setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public AlertDialog setMsg(int msgResId) {
        builder.setMessage(msgResId);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        builder.setMessage(msg);
        return this;
    }

    public AlertDialog setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    public AlertDialog setPositiveButton(int textResId, View.OnClickListener listener) {
        // The lambda only forwards the tap; closing is left to the dialog.
        builder.setPositiveButton(textResId, (d, which) -> onButton(which, listener));
        return this;
    }

    public AlertDialog setNegativeButton(int textResId, View.OnClickListener listener) {
        builder.setNegativeButton(textResId, (d, which) -> onButton(which, listener));
        return this;
    }

    private void onButton(int which, View.OnClickListener listener) {
        if (listener != null) {
            // which is the button constant the builder passes, so getButton returns the tapped
            // button; dialog is set by show() before any tap can arrive.
            listener.onClick(dialog.getButton(which));
        }
    }

    public void show() {
        // Each call creates a new dialog from the builder and replaces the one that onButton
        // reads.
        dialog = builder.create();
        dialog.show();
    }
}
