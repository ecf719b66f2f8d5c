/*
 * Provides a full-width, dimmed, cancelable Dialog and a set of nested builders that fill it with
 * a title, a message, a message with a check box, a custom view, a password form or a text field.
 * The DialogBuilder subclasses override the hooks onCreateTitle, onCreateContent and onAfter,
 * which receive the dialog and the parent view group. Each builder keeps the views it creates in
 * fields, so getters and setters can reach them before or after those hooks run. The last builder
 * is fragment based: it gates its confirm button on the trimmed input being exactly 8 characters
 * and reports the text through an OnListener.
 */
package com.dallatia.camviewplus.customwidget.dialog;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.TransformationMethod;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ScreenUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.PasswordView;
import com.dallatia.camviewplus.utils.AppUtils;

/**
 * A Dialog whose window is stretched to the full screen width with a 0.6 dim behind it, applied in
 * onCreate, and which can be cancelled by back press or by a touch outside.
 */
public class CustomDialog extends Dialog{

    /**
     * Uses the R.style.CustomDialog theme when no theme is given, so both constructors end in the
     * same init path.
     */
    public CustomDialog(@NonNull Context context) {
        this(context, R.style.CustomDialog);
    }

    public CustomDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    /**
     * Applies cancel-by-back and cancel-on-outside-touch as defaults; callers can still change
     * them on the instance after construction.
     */
    private void init() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Returns without changes when the dialog has no window; otherwise it only sets the width to
     * MATCH_PARENT and leaves the height as the theme or builder sets it.
     */
    private void initDialogWidth(){
        Window dialogWindow = getWindow();
        if (dialogWindow == null) {
            return;
        }
        dialogWindow.setDimAmount(0.6f);
        final WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        attributes.width = MATCH_PARENT;
        dialogWindow.setAttributes(attributes);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the window attributes are set once the dialog is being
        // created; a builder's onAfter that later writes the height keeps this width.
        initDialogWidth();
    }

    /**
     * Builds a dialog with an optional title and a plain message text view; the message is stored
     * by setMessage and only put into the view when onCreateContent runs.
     */
    public static class MessageDialogBuilder extends DialogBuilder<MessageDialogBuilder> {

        protected CharSequence mMessage;
        private TextView mTextView;

        /**
         * When true, the title is centered and padded equally above and below with the title
         * bottom margin; when false, it gets only the top title margin and no bottom padding. The
         * flag has no effect on the message view.
         */
        boolean messageTextIsNeedCenter = false;

        public MessageDialogBuilder(Context context) {
            super(context);
            initView();
        }

        public MessageDialogBuilder(Context context, int themeResId) {
            super(context, themeResId);
            initView();
        }

        public MessageDialogBuilder(Context context, boolean messageTextIsNeedCenter) {
            super(context);
            this.messageTextIsNeedCenter = messageTextIsNeedCenter;
            initView();
        }

        /**
         * Creates and styles the message view in the constructor rather than in onCreateContent,
         * so getTextView can return a non-null view for callers to restyle before the dialog is
         * built.
         */
        private void initView() {
            mTextView = new TextView(mContext);
            mTextView.setTextColor(ContextCompat.getColor(mContext, R.color.textDetail));
            mTextView.setLineSpacing(AppUtils.dp2px(mContext, 2), 1f);
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResHelper.getAttrDimen(mContext, R.attr.dialog_content_message_text_size));
        }

        public TextView getTextView() {
            return mTextView;
        }

        @Override
        protected void onCreateContent(CustomDialog dialog, ViewGroup parent) {
            // Text is set only for a non-empty message. In both branches, the top padding switches
            // to the no-title value when hasTitle is false, so the message does not sit flush
            // against the dialog's top edge.
            if (mMessage != null && mMessage.length() != 0) {
                mTextView.setText(mMessage);
                mTextView.setPadding(ResHelper.getAttrDimen(mContext, R.attr.dialog_padding_horizontal),
                        ResHelper.getAttrDimen(mContext, hasTitle() ? R.attr.dialog_content_padding_top : R.attr.dialog_content_padding_top_when_no_title),
                        ResHelper.getAttrDimen(mContext, R.attr.dialog_padding_horizontal),
                        ResHelper.getAttrDimen(mContext, R.attr.dialog_content_padding_bottom));
                // Lets clickable spans in the message, such as links, respond to taps.
                mTextView.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                mTextView.setPadding(ResHelper.getAttrDimen(mContext, R.attr.dialog_padding_horizontal),
                        ResHelper.getAttrDimen(mContext, hasTitle() ? R.attr.dialog_content_padding_top : R.attr.dialog_content_padding_top_when_no_title),
                        ResHelper.getAttrDimen(mContext, R.attr.dialog_padding_horizontal),
                        ResHelper.getAttrDimen(mContext, R.attr.dialog_content_padding_bottom));
            }

            // Added even when the message is null or empty, so the padded view still takes space
            // between the title and whatever the base builder adds after it.
            parent.addView(mTextView);
        }

        @Override
        protected void onCreateTitle(CustomDialog dialog, ViewGroup parent) {
            // Adds nothing when there is no title, and hasTitle then also drives the message
            // padding in onCreateContent.
            if (hasTitle()) {
                mTitleView = new TextView(mContext);
                mTitleView.setText(mTitle);
                mTitleView.setTextColor(ResHelper.getAttrColor(mContext, R.attr.dialog_title_text_color));
                mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResHelper.getAttrDimen(mContext, R.attr.dialog_title_text_size));
                if (messageTextIsNeedCenter) {
                    mTitleView.setPadding(ResHelper.getAttrDimen(mContext, R.attr.dialog_padding_horizontal),
                            ResHelper.getAttrDimen(mContext, R.attr.dialog_title_margin_bottom),
                            ResHelper.getAttrDimen(mContext, R.attr.dialog_padding_horizontal),
                            ResHelper.getAttrDimen(mContext, R.attr.dialog_title_margin_bottom));
                    mTitleView.setGravity(Gravity.CENTER);
                    mTitleView.setBackgroundColor(Color.YELLOW);
                } else {
                    mTitleView.setPadding(ResHelper.getAttrDimen(mContext, R.attr.dialog_padding_horizontal),
                            ResHelper.getAttrDimen(mContext, R.attr.dialog_title_margin_top),
                            ResHelper.getAttrDimen(mContext, R.attr.dialog_padding_horizontal), 0);
                }
                // MATCH_PARENT width lets the centered gravity center the text across the whole
                // dialog instead of inside a wrap-content box.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
                mTitleView.setLayoutParams(lp);
                parent.addView(mTitleView);
            }
        }

        /**
         * 设置对话框的内容显示文字。
         */
        public MessageDialogBuilder setMessage(int resId) {
            // Resolves the string immediately from resources, so it uses the context's locale at
            // call time rather than when the dialog is shown.
            return setMessage(mContext.getResources().getString(resId));
        }

        /**
         * 设置对话框的内容显示文字。
         */
        public MessageDialogBuilder setMessage(CharSequence message) {
            // Only stores the text; it reaches the view in onCreateContent, so a call made after
            // the content is created does not change the shown message.
            mMessage = message;
            return this;
        }
    }

    /**
     * Same title and message handling as MessageDialogBuilder, plus a themed check box added below
     * the message; check box text and listener are applied to the view at once, not deferred.
     */
    public static class CheckBoxMessageDialogBuilder extends DialogBuilder<CheckBoxMessageDialogBuilder> {

        protected CharSequence mMessage;
        private TextView mTextView;
        private CheckBox mCheckBox;

        boolean messageTextIsNeedCenter = false;


        public CheckBoxMessageDialogBuilder(Context context) {
            super(context);
            initView();
        }

        public CheckBoxMessageDialogBuilder(Context context, int themeResId) {
            super(context, themeResId);
            initView();
        }

        public CheckBoxMessageDialogBuilder(Context context, boolean messageTextIsNeedCenter) {
            super(context);
            this.messageTextIsNeedCenter = messageTextIsNeedCenter;
            initView();
        }

        private void initView() {
            mTextView = new TextView(mContext);
            mTextView.setTextColor(ContextCompat.getColor(mContext, R.color.textDetail));
            mTextView.setLineSpacing(AppUtils.dp2px(mContext, 2), 1f);
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResHelper.getAttrDimen(mContext, R.attr.dialog_content_message_text_size));
            // Wrapping the context with R.style.select_checkbox makes the check box take its look
            // from that style's theme attributes instead of the dialog's theme.
            mCheckBox = new CheckBox(new ContextThemeWrapper(mContext, R.style.select_checkbox));
        }

        /**
         * Lets callers read isChecked after the dialog closes or set the initial checked state.
         */
        public CheckBox getCheckBox() {
            return mCheckBox;
        }

        @Override
        protected void onCreateContent(CustomDialog dialog, ViewGroup parent) {
            if (mMessage != null && mMessage.length() != 0) {
                mTextView.setText(mMessage);
                mTextView.setPadding(ResHelper.getAttrDimen(mContext, R.attr.dialog_padding_horizontal),
                        ResHelper.getAttrDimen(mContext, hasTitle() ? R.attr.dialog_content_padding_top : R.attr.dialog_content_padding_top_when_no_title),
                        ResHelper.getAttrDimen(mContext, R.attr.dialog_padding_horizontal),
                        ResHelper.getAttrDimen(mContext, R.attr.dialog_content_padding_bottom));
                mTextView.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                mTextView.setPadding(ResHelper.getAttrDimen(mContext, R.attr.dialog_padding_horizontal),
                        ResHelper.getAttrDimen(mContext, hasTitle() ? R.attr.dialog_content_padding_top : R.attr.dialog_content_padding_top_when_no_title),
                        ResHelper.getAttrDimen(mContext, R.attr.dialog_padding_horizontal),
                        ResHelper.getAttrDimen(mContext, R.attr.dialog_content_padding_bottom));
            }

            parent.addView(mTextView);

            // The check box keeps its own width and is indented from the start edge by the dialog
            // horizontal margin, so it lines up under the padded message.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
            lp.setMarginStart(ResHelper.getAttrDimen(mContext, R.attr.dialog_margin_horizontal));
            mCheckBox.setLayoutParams(lp);
            parent.addView(mCheckBox);
        }

        @Override
        protected void onCreateTitle(CustomDialog dialog, ViewGroup parent) {
            if (hasTitle()) {
                mTitleView = new TextView(mContext);
                mTitleView.setText(mTitle);
                mTitleView.setTextColor(ResHelper.getAttrColor(mContext, R.attr.dialog_title_text_color));
                mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResHelper.getAttrDimen(mContext, R.attr.dialog_title_text_size));
                if (messageTextIsNeedCenter) {
                    mTitleView.setPadding(ResHelper.getAttrDimen(mContext, R.attr.dialog_padding_horizontal),
                            ResHelper.getAttrDimen(mContext, R.attr.dialog_title_margin_bottom),
                            ResHelper.getAttrDimen(mContext, R.attr.dialog_padding_horizontal),
                            ResHelper.getAttrDimen(mContext, R.attr.dialog_title_margin_bottom));
                    mTitleView.setGravity(Gravity.CENTER);
                    mTitleView.setBackgroundColor(Color.YELLOW);
                } else {
                    mTitleView.setPadding(ResHelper.getAttrDimen(mContext, R.attr.dialog_padding_horizontal),
                            ResHelper.getAttrDimen(mContext, R.attr.dialog_title_margin_top),
                            ResHelper.getAttrDimen(mContext, R.attr.dialog_padding_horizontal), 0);
                }
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
                mTitleView.setLayoutParams(lp);
                parent.addView(mTitleView);
            }
        }

        /**
         * 设置对话框的内容显示文字。
         */
        public CheckBoxMessageDialogBuilder setMessage(int resId) {
            return setMessage(mContext.getResources().getString(resId));
        }

        /**
         * 设置对话框的内容显示文字。
         */
        public CheckBoxMessageDialogBuilder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        /**
         * 设置checkbox的文字
         */
        public CheckBoxMessageDialogBuilder setCheckBoxText(int value) {
            // Takes a string resource id and sets it on the check box right away, unlike
            // setMessage, which waits for onCreateContent.
            mCheckBox.setText(value);
            return this;
        }

        public CheckBoxMessageDialogBuilder setCheckBoxText(CharSequence value) {
            mCheckBox.setText(value);
            return this;
        }

        public CheckBoxMessageDialogBuilder setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
            mCheckBox.setOnCheckedChangeListener(listener);
            return this;
        }
    }

    /**
     * Puts a caller-supplied view into the content area; setDialogWrapper or setLayout must be
     * called before the content is created, since onCreateContent adds the wrapper field as is.
     */
    public static class CustomDialogBuilder extends DialogBuilder{

        private View wrapper;
        private boolean fixedLandHeight;

        public CustomDialogBuilder(Context context) {
            super(context);
        }

        @Override
        protected void onCreateContent(CustomDialog dialog, ViewGroup dialogTitleWrapper) {
            // The wrapper becomes the single content child; the same View instance cannot be added
            // to a second parent, so one wrapper serves one built dialog.
            dialogTitleWrapper.addView(wrapper);
        }

        public CustomDialogBuilder setDialogWrapper(View view) {
            this.wrapper = view;
            return this;
        }

        public CustomDialogBuilder setLayout(@LayoutRes int resId) {
            // Inflating with a null root drops the layout_ attributes of the layout's root
            // element; the parent's default layout params apply until onAfter replaces them.
            this.wrapper = LayoutInflater.from(mContext).inflate(resId, null, false);
            return this;
        }

        /**
         * In landscape, gives the dialog the screen's height less the dialog margins; the wrapper
         * takes what the title and the actions leave, so the actions stay on the screen.
         */
        public CustomDialogBuilder setFixedLandHeight(boolean fixedLandHeight) {
            this.fixedLandHeight = fixedLandHeight;
            return this;
        }

        @Override
        protected void onAfter(CustomDialog dialog, LinearLayout parent) {
            Window window = dialog.getWindow();
            // Does nothing unless the flag is set, the screen is in landscape and the window
            // exists, so portrait dialogs keep their wrap-content height.
            if (!fixedLandHeight || !ScreenUtils.isLandscape() || window == null) {
                return;
            }
            parent.getLayoutParams().height = MATCH_PARENT;
            // A zero height with weight 1 makes the wrapper take only the space the title and
            // actions leave in the MATCH_PARENT parent, instead of pushing them off the window.
            wrapper.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, 0, 1f));
            final WindowManager.LayoutParams attributes = window.getAttributes();
            // For example, a screen height of 1080 px and a margin of 40 px give a window height
            // of 1080 − 2 × 40 = 1000 px, leaving 40 px above and below.
            attributes.height = ScreenUtils.getScreenHeight() - 2 * ResHelper.getAttrDimen(mContext, R.attr.dialog_margin_horizontal);
            window.setAttributes(attributes);
        }
    }

    /**
     * Builds a dialog whose content is the inflated stationdevice_modify_psw layout, which holds a
     * new-password field and a verify-password field.
     */
    public static class PasswordEditTextDialogBuilder extends DialogBuilder<PasswordEditTextDialogBuilder> {
        private int mInputType = InputType.TYPE_CLASS_TEXT;


        protected RelativeLayout mMainLayout;

        protected String mPlaceholder;

        protected TransformationMethod mTransformationMethod;

        private PasswordView newPasswordView;

        private PasswordView verifyPasswordView;

        public PasswordEditTextDialogBuilder(Context context) {
            super(context);
        }

        /**
         * 决定输入框如何布局
         */
        protected RelativeLayout.LayoutParams createEditTextLayoutParams() {
            return new RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        }

        /**
         * Returns null until onCreateContent has inflated the layout, so callers read the fields
         * after the dialog is built.
         */
        public PasswordView getNewPasswordView(){
            return newPasswordView;
        }

        public PasswordView getVerifyPasswordView() {
            return verifyPasswordView;
        }


        @Override
        protected void onAfter(CustomDialog dialog, LinearLayout parent) {
            super.onAfter(dialog, parent);
        }

        @Override
        protected void onCreateContent(CustomDialog dialog, ViewGroup parent) {
            // The wrapper gets the same top, bottom and side spacing rules as the text-field
            // builder, with the top margin switching to the no-title value when there is no title.
            mMainLayout = new RelativeLayout(mContext);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT);
            layoutParams.topMargin = ResHelper.getAttrDimen(mContext, hasTitle() ? R.attr.dialog_edit_content_padding_top
                    : R.attr.dialog_content_padding_top_when_no_title);
            layoutParams.bottomMargin = ResHelper.getAttrDimen(mContext, R.attr.dialog_edit_content_padding_bottom);
            layoutParams.leftMargin = ResHelper.getAttrDimen(mContext, R.attr.dialog_padding_horizontal);
            layoutParams.rightMargin = ResHelper.getAttrDimen(mContext, R.attr.dialog_padding_horizontal);

            mMainLayout.setLayoutParams(layoutParams);
            // Both PasswordView fields are found by id in this layout; a layout without those ids
            // would leave the getters returning null.
            View view = LayoutInflater.from(mContext).inflate(R.layout.stationdevice_modify_psw, null);
            newPasswordView = view.findViewById(R.id.dev_new_password);
            verifyPasswordView = view.findViewById(R.id.dev_verify_password);
            mMainLayout.addView(view, createEditTextLayoutParams());

            parent.addView(mMainLayout);
        }

        public PasswordEditTextDialogBuilder setInputType(int inputType) {
            this.mInputType = inputType;
            return this;
        }

        public PasswordEditTextDialogBuilder setPlaceholder(int resId) {
            return setPlaceholder(mContext.getResources().getString(resId));
        }

        public PasswordEditTextDialogBuilder setPlaceholder(String placeholder) {
            this.mPlaceholder = placeholder;
            return this;
        }

        public PasswordEditTextDialogBuilder setTransformationMethod(TransformationMethod transformationMethod) {
            this.mTransformationMethod = transformationMethod;
            return this;
        }
    }

    public static class EditTextDialogBuilder extends DialogBuilder<EditTextDialogBuilder> {
        /**
         * Defaults to a plain text keyboard; a different type is applied only when no
         * TransformationMethod was set, since onCreateContent uses one or the other.
         */
        private int mInputType = InputType.TYPE_CLASS_TEXT;

        /**
         * 整个输入框的背景
         */
        protected Drawable mBackground;

        /**
         * 内部的输入框
         */
        protected EditText mEditText;

        /**
         * 输入框右边的按钮
         */
        protected ImageView mRightImageView;

        protected RelativeLayout mMainLayout;

        /**
         * 文本框中的 hint
         */
        protected String mPlaceholder;

        /**
         * 文本框的 TransformationMethod，通过它可以实现明文、密码等功能
         */
        protected TransformationMethod mTransformationMethod;

        /**
         * Builds the EditText and the right icon eagerly so getEditText and getRightImageView work
         * before the dialog exists; the icon starts GONE until a caller shows it.
         */
        public EditTextDialogBuilder(Context context) {
            super(context);
            mEditText = new EditText(mContext);
            mEditText.setHintTextColor(ResHelper.getAttrColor(mContext, R.attr.config_color_gray_3));
            mEditText.setTextColor(ResHelper.getAttrColor(mContext, R.attr.config_color_black));
            mEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResHelper.getAttrDimen(mContext, R.attr.dialog_content_message_text_size));
            mEditText.setFocusable(true);
            mEditText.setFocusableInTouchMode(true);
            mEditText.setImeOptions(EditorInfo.IME_ACTION_GO);
            mEditText.setGravity(Gravity.CENTER_VERTICAL);
            mEditText.setInputType(InputType.TYPE_CLASS_TEXT);
            mEditText.setSingleLine(true);
            mEditText.setId(R.id.dialog_edit_input);
            mEditText.setBackground(null);
            mEditText.setBackground(ResHelper.getAttrDrawable(mContext, R.attr.dialog_edit_content_bg));
            mRightImageView = new ImageView(mContext);
            mRightImageView.setId(R.id.dialog_edit_right_icon);
            mRightImageView.setVisibility(View.GONE);
        }

        /**
         * 决定输入框如何布局
         */
        protected RelativeLayout.LayoutParams createEditTextLayoutParams() {
            // Keeps the text field to the left of the right icon, so typed text never runs under
            // the icon when it is visible.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.LEFT_OF, mRightImageView.getId());
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            return layoutParams;
        }

        /**
         * 决定右侧图标布局
         */
        protected RelativeLayout.LayoutParams createRightIconLayoutParams() {
            // Pins the icon to the right edge with a 5 dp gap from the field, vertically centered
            // with it.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            layoutParams.leftMargin = AppUtils.dp2px(mContext, 5);
            return layoutParams;
        }

        @Override
        protected void onAfter(CustomDialog dialog, LinearLayout parent) {
            super.onAfter(dialog, parent);
            // Hides the soft keyboard on dismiss using the field's window token. Dialog holds one
            // dismiss listener, so this replaces any set earlier on the dialog, and one set later
            // replaces this.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
                }
            });
            // Waits 300 ms before focusing and opening the keyboard, which gives the dialog window
            // time to be shown and attached so the keyboard request is not ignored.
            mEditText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mEditText.requestFocus();
                    InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(mEditText, 0);
                }
            }, 300);
        }

        @Override
        protected void onCreateContent(CustomDialog dialog, ViewGroup parent) {
            mMainLayout = new RelativeLayout(mContext);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
            layoutParams.topMargin = ResHelper.getAttrDimen(mContext, hasTitle() ? R.attr.dialog_edit_content_padding_top
                    : R.attr.dialog_content_padding_top_when_no_title);
            layoutParams.bottomMargin = ResHelper.getAttrDimen(mContext, R.attr.dialog_edit_content_padding_bottom);
            layoutParams.leftMargin = ResHelper.getAttrDimen(mContext, R.attr.dialog_padding_horizontal);
            layoutParams.rightMargin = ResHelper.getAttrDimen(mContext, R.attr.dialog_padding_horizontal);

            mMainLayout.setBackgroundResource(R.drawable.edittext_bg_border_bottom);
            mMainLayout.setLayoutParams(layoutParams);
            // With a TransformationMethod set, the stored input type is not applied and the field
            // keeps the TYPE_CLASS_TEXT set in the constructor; the transformation alone decides
            // how text is displayed.
            if (mTransformationMethod != null) {
                mEditText.setTransformationMethod(mTransformationMethod);
            } else {
                mEditText.setInputType(mInputType);
            }
            mEditText.setPadding(AppUtils.dp2px(mContext, 4), AppUtils.dp2px(mContext, 6), AppUtils.dp2px(mContext, 4), AppUtils.dp2px(mContext, 6));
            RelativeLayout.LayoutParams editTextLayoutParams = new RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
            editTextLayoutParams.addRule(RelativeLayout.LEFT_OF, mRightImageView.getId());
            editTextLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            if (mPlaceholder != null) {
                mEditText.setHint(mPlaceholder);
            }
            // The field is added before the icon, but its LEFT_OF rule refers to the icon by id,
            // which RelativeLayout resolves regardless of the order the children are added.
            mMainLayout.addView(mEditText, createEditTextLayoutParams());
            mMainLayout.addView(mRightImageView, createRightIconLayoutParams());

            parent.addView(mMainLayout);
        }

        public EditText getEditText() {
            return mEditText;
        }

        public ImageView getRightImageView() {
            return mRightImageView;
        }

        /**
         * 设置输入框
         */
        public EditTextDialogBuilder setInputType(int inputType) {
            this.mInputType = inputType;
            return this;
        }

        /**
         * 设置输入框提示符，类似于 EditText 的 android:hint
         */
        public EditTextDialogBuilder setPlaceholder(int resId) {
            return setPlaceholder(mContext.getResources().getString(resId));
        }

        /**
         * 设置输入框提示符，类似于 EditText 的 android:hint
         */
        public EditTextDialogBuilder setPlaceholder(String placeholder) {
            this.mPlaceholder = placeholder;
            return this;
        }

        /**
         * 设置输入框中 TransformationMethod，通过它可以实现密码明文切换等功能
         */
        public EditTextDialogBuilder setTransformationMethod(TransformationMethod transformationMethod) {
            this.mTransformationMethod = transformationMethod;
            return this;
        }
    }

    /**
     * Holds only the nested fragment-based Builder for a centered input dialog with a confirm
     * button.
     */
    public static class EdiTextListenerDialogBuilder {



        /**
         * 输入法对话框
         */
        public final static class Builder
                extends BaseDialogFragment.Builder<Builder>
                implements BaseDialog.OnShowListener,
                BaseDialog.OnDismissListener, View.OnClickListener {

            private EditText mEditText;
            private Button mConfirmBtn;
            private OnListener mListener;

            /**
             * Content view and views are set up in the constructor, so setConfirm and setListener
             * can be called on the views before create.
             */
            public Builder(FragmentActivity activity) {
                super(activity);
                setContentView(R.layout.dialog_editext);
                setGravity(Gravity.CENTER);
                // For example, a screen width of 1080 px gives (int)(1080 × 0.8) = 864 px; the
                // cast truncates, so 1081 px also gives 864.
                setWidth((int) (ScreenUtils.getScreenWidth() * 0.8));
                mEditText = findViewById(R.id.et_pwd);
                mConfirmBtn = findViewById(R.id.btn_pos);
                mConfirmBtn.setSelected(true);
                mConfirmBtn.setOnClickListener(this);
            }

            @Override
            public BaseDialog create() {
                // Registers this builder as its own show and dismiss listener, then attaches the
                // text watcher, so calling create twice adds a second watcher to the same field.
                addOnShowListener(this);
                addOnDismissListener(this);
                // 输入满足条件时才允许点击确定
                TextWatcher textWatcher = new TextWatcher() {

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Button enablement and background follow the same check: 8 trimmed
                        // characters switch it to the normal action background, and any other
                        // count switches it to the disabled one.
                        mConfirmBtn.setEnabled(isApplyReady());
                        if (isApplyReady()) {
                            mConfirmBtn.setBackground(ResHelper.getAttrDrawable(getContext(), R.attr.dialog_action_text_bg));
                        }else{
                            mConfirmBtn.setBackground(ResHelper.getAttrDrawable(getContext(), R.attr.dialog_action_text_unable_click_bg));
                        }

                    }
                };
                this.mEditText.addTextChangedListener(textWatcher);
                // Starts disabled because the watcher fires only on later edits; text already
                // present at create does not enable the button until it is edited.
                mConfirmBtn.setEnabled(false);


                return super.create();
            }

            @Override
            public void onClick(View v) {
                // With no listener set, the confirm tap returns without dismissing, so the dialog
                // stays open.
                if (mListener == null) {
                    return;
                }

                if (v == mConfirmBtn) {
                    // The reported text is trimmed, matching the length check, so leading or
                    // trailing spaces never reach onConfirm.
                    String content = mEditText.getText().toString().trim();
                    mListener.onConfirm(getDialog(), content);
                    dismiss();
                }
            }

            @Override
            public void onShow(BaseDialog dialog) {
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 500);
            }

            @Override
            public void onDismiss(BaseDialog dialog) {
                // As the registered dismiss listener, it reports onCancel each time it is called
                // with a listener set, no matter what closed the dialog.
                if (mListener == null) {
                    return;
                }
                mListener.onCancel(getDialog());
            }

            /**
             * 设置确定按钮文本
             */
            public Builder setConfirm(CharSequence text) {
                mConfirmBtn.setText(text);
                return this;
            }

            public Builder setConfirm(@StringRes int id) {
                return setConfirm(getText(id));
            }

            /**
             * 是否能应用
             */
            private boolean isApplyReady() {
                // For example, " 12345678 " trims to 8 characters and is ready; "1234567" has 7
                // and is not; spaces inside the text count toward the 8.
                return mEditText.getText().toString().trim().length() == 8;
            }

            /**
             * 设置监听
             */
            public Builder setListener(OnListener listener) {
                mListener = listener;
                return this;
            }

            /**
             * Callback pair for the input dialog: onConfirm gets the dialog and the trimmed text
             * when confirm is tapped, and onCancel gets the dialog from the dismiss listener.
             */
            public interface OnListener {

                /**
                 * 点击确定时回调
                 *
                 * @param dialog      对话框
                 * @param ret         输入法的输入的内容
                 */
                void onConfirm(Dialog dialog, String ret);

                // 对话框关闭时回调
                void onCancel(Dialog dialog);
            }
        }
    }
}
