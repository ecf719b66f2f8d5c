/*
 * Builds a CustomDialog from settings gathered by chained setters, each returning T so that a
 * subclass's own setters can be chained with these. create() makes a vertical root layout and
 * fills it by calling onCreateTitle, onCreateContent and onCreateHandlerBar in that order, so
 * their views stack from top to bottom. It then sets the root as the dialog's content, applies the
 * two cancel flags and finally calls the onAfter hook. mDialog and mRootView are only assigned in
 * create(), so dismiss() and show(long) rely on it having run.
 */
package com.dallatia.camviewplus.customwidget.dialog;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallatia.camviewplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a {@link CustomDialog}: a title, the content that each subclass lays out in
 * onCreateContent, and a row of action buttons (the left action first, then the added ones).
 */
public abstract class DialogBuilder<T extends DialogBuilder> {

    protected Context mContext;
    protected CustomDialog mDialog;
    protected CharSequence mTitle;
    protected TextView mTitleView;
    protected LinearLayout mRootView;

    /**
     * Is 0 when built with the one-argument constructor; create() reads only its top byte to
     * choose the dialog constructor.
     */
    private final int mThemeResId;
    /**
     * Both flags default to true and only reach the dialog in create(), so setting them after
     * create() changes nothing.
     */
    private boolean mCancelable = true;
    private boolean mCanceledOnTouchOutside = true;
    /**
     * Only one left action is kept, and a second call replaces it; when set, it takes index 0 and
     * the added actions move up by one.
     */
    private CustomDialogAction mLeftAction;
    /**
     * Keeps call order and is never cleared, so each create() builds fresh buttons for the same
     * actions.
     */
    private final List<CustomDialogAction> mActions = new ArrayList<>();

    public DialogBuilder(Context context) {
        this(context, 0);
    }

    public DialogBuilder(Context context, int themeResId) {
        mContext = context;
        mThemeResId = themeResId;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * The unchecked cast only holds if the subclass names itself as T.
     */
    @SuppressWarnings("unchecked")
    public T setTitle(CharSequence title) {
        mTitle = title;
        return (T) this;
    }

    public T setTitle(int resId) {
        return setTitle(mContext.getResources().getString(resId));
    }

    /**
     * Null and empty titles both mean no title view, and mTitleView then stays null.
     */
    protected boolean hasTitle() {
        return mTitle != null && mTitle.length() != 0;
    }

    @SuppressWarnings("unchecked")
    public T setCancelable(boolean cancelable) {
        mCancelable = cancelable;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        mCanceledOnTouchOutside = canceledOnTouchOutside;
        return (T) this;
    }

    public T addAction(int iconRes, int strRes, int actionProp, CustomDialogAction.ActionListener listener) {
        return addAction(iconRes, mContext.getResources().getString(strRes), actionProp, listener);
    }

    @SuppressWarnings("unchecked")
    public T addAction(int iconRes, CharSequence str, int actionProp, CustomDialogAction.ActionListener listener) {
        mActions.add(new CustomDialogAction(mContext, iconRes, str, actionProp, listener));
        return (T) this;
    }

    /**
     * Icon 0 means no icon, because buildActionView only sets a drawable for a non-zero resource.
     */
    public T setLeftAction(int strRes, int actionProp, CustomDialogAction.ActionListener listener) {
        return setLeftAction(0, mContext.getResources().getString(strRes), actionProp, listener);
    }

    @SuppressWarnings("unchecked")
    public T setLeftAction(int iconRes, CharSequence str, int actionProp, CustomDialogAction.ActionListener listener) {
        mLeftAction = new CustomDialogAction(mContext, iconRes, str, actionProp, listener);
        return (T) this;
    }

    /**
     * The added actions (not the left one), whose buttons exist once the dialog is created.
     */
    public List<CustomDialogAction> getPositiveAction() {
        // Returns the live list of added actions whatever their property, so it may hold neutral
        // or negative ones too; their buttons are null until create() runs.
        return mActions;
    }

    public CustomDialog create() {
        // Only a style resource (its package byte is not 0) replaces the CustomDialog style; other
        // values, such as the 1 some callers pass, keep it.
        mDialog = (mThemeResId >>> 24) == 0 ? new CustomDialog(mContext) : new CustomDialog(mContext, mThemeResId);
        mRootView = new LinearLayout(mContext);
        mRootView.setOrientation(LinearLayout.VERTICAL);
        mRootView.setLayoutParams(new ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        onCreateTitle(mDialog, mRootView);
        onCreateContent(mDialog, mRootView);
        onCreateHandlerBar(mDialog, mRootView);
        mDialog.setContentView(mRootView);
        mDialog.setCancelable(mCancelable);
        mDialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
        // Runs last, after the content and cancel flags are set, so a subclass can adjust the
        // finished views here.
        onAfter(mDialog, mRootView);
        return mDialog;
    }

    public CustomDialog show() {
        CustomDialog dialog = create();
        dialog.show();
        return dialog;
    }

    /**
     * Shows the dialog and closes it by itself after the given time, if it is still open.
     */
    public CustomDialog show(long autoDismissMillis) {
        CustomDialog dialog = show();
        // The task is posted to the root view and waits the given delay; the isShowing check skips
        // a dialog the user has already closed, e.g. show(3000) closes it after three seconds
        // unless it was closed sooner.
        mRootView.postDelayed(() -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }, autoDismissMillis);
        return dialog;
    }

    public void dismiss() {
        // Null until create() has run, so this does nothing before that.
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    protected void onCreateTitle(CustomDialog dialog, ViewGroup parent) {
        if (hasTitle()) {
            mTitleView = new TextView(mContext);
            mTitleView.setText(mTitle);
            mTitleView.setTextColor(ResHelper.getAttrColor(mContext, R.attr.dialog_title_text_color));
            // The unit is pixels, so the value read from the theme attribute is used as it is,
            // with no further scaling.
            mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResHelper.getAttrDimen(mContext, R.attr.dialog_title_text_size));
            // Same horizontal padding on both sides, the title's top margin given as top padding,
            // and no bottom padding.
            mTitleView.setPadding(ResHelper.getAttrDimen(mContext, R.attr.dialog_padding_horizontal),
                    ResHelper.getAttrDimen(mContext, R.attr.dialog_title_margin_top),
                    ResHelper.getAttrDimen(mContext, R.attr.dialog_padding_horizontal), 0);
            mTitleView.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
            parent.addView(mTitleView);
        }
    }

    protected abstract void onCreateContent(CustomDialog dialog, ViewGroup parent);

    /**
     * Lays the action buttons out in one row of equal widths; an action's index is its place in
     * that row.
     */
    protected void onCreateHandlerBar(CustomDialog dialog, ViewGroup parent) {
        // With a left action and two added ones the indices are 0, 1 and 2; without a left action
        // the added ones start at 0.
        List<CustomDialogAction> actions = new ArrayList<>();
        if (mLeftAction != null) {
            actions.add(mLeftAction);
        }
        actions.addAll(mActions);
        // No bar view is added at all when there are no actions.
        if (actions.isEmpty()) {
            return;
        }
        LinearLayout bar = new LinearLayout(mContext);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        for (int i = 0; i < actions.size(); i++) {
            bar.addView(actions.get(i).buildActionView(dialog, i));
        }
        parent.addView(bar);
    }

    /**
     * Empty by default; subclasses override it to work on the built dialog.
     */
    protected void onAfter(CustomDialog dialog, LinearLayout parent) {
    }
}
