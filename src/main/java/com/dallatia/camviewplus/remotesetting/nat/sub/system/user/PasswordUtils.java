/*
 * Rates password strength from length and the character classes present, strips characters in two
 * Unicode ranges from text, and shows two dialogs. One dialog asks for an administrator password
 * and hands the trimmed entry to a PasswordCallback; the other shows a message with one confirm
 * button. All members are static and keep no state between calls.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.system.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.PasswordView;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;

import java.util.Objects;
import java.util.regex.Pattern;

public class PasswordUtils {

    // 密码强度：0 无效 1 低强度 2 中等强度 3 高强度密码
    public static final String SPECIAL_CHARS = "!@#$%^&*()_+{}|:\\\"\\<>?~`-=[]|;\',./ ";
    /**
     * Two alternated ranges; removeChinese deletes every character that either range matches.
     */
    private static final String CHINESE_CHAR_REGEX = "[\\u4E00-\\u9FA5]|[\\uFE30-\\uFFA0]";
    /**
     * Each class regex is run with String.matches, which must match the whole string, so the
     * leading and trailing .* let one matching character anywhere count.
     */
    private static final String DIGIT_REGEX = ".*\\d+.*";
    private static final String UPPERCASE_REGEX = ".*[A-Z]+.*";
    private static final String LOWERCASE_REGEX = ".*[a-z]+.*";
    private static final String SPECIAL_CHAR_REGEX = ".*[!@#$%^&*()_+{}|:\"\\<\\>?~`\\-\\=\\[\\]|;',./ ]+.*";
    private static final int STRENGTH_WEAK = 1;
    private static final int STRENGTH_MEDIUM = 2;
    private static final int STRENGTH_STRONG = 3;
    private static final int MIN_CHAR_CLASSES = 2;
    private static final int MIN_PASSWORD_LENGTH = 8;

    /**
     * Counts which of four classes (digit, lower case, upper case, special) appear, then maps the
     * result. Empty gives 0. Fewer than two classes or fewer than eight characters gives 1.
     * Exactly two classes gives 2, and three or four gives 3. For example "abc1" is 1 (too short),
     * "abcdefg1" is 2 and "Passw0rd" is 3. A null password throws on the first matches call.
     */
    public static int getPasswordStrength(String password) {
        int charClasses = 0;
        if (password.matches(DIGIT_REGEX)) {
            charClasses++;
        }
        if (password.matches(LOWERCASE_REGEX)) {
            charClasses++;
        }
        if (password.matches(UPPERCASE_REGEX)) {
            charClasses++;
        }
        if (password.matches(SPECIAL_CHAR_REGEX)) {
            charClasses++;
        }

        // Tested before the other rules, since an empty string has zero classes and would
        // otherwise be rated weak.
        if (password.length() == 0) {
            return 0;
        } else if (charClasses < MIN_CHAR_CLASSES || password.length() < MIN_PASSWORD_LENGTH) {
            return STRENGTH_WEAK;
        } else if (charClasses == MIN_CHAR_CLASSES) {
            return STRENGTH_MEDIUM;
        } else {
            return STRENGTH_STRONG;
        }

    }

    public static String removeChinese(String input) {
        return Pattern.compile(CHINESE_CHAR_REGEX)
                .matcher(input)
                .replaceAll("");
    }

    public static void showPasswordInputDialog(Context context, PasswordCallback callback) {
        CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(context);

        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_input_password, null, false);
        PasswordView passwordView = inflate.findViewById(R.id.password_input);
        builder.setDialogWrapper(inflate)
                .setTitle(R.string.IDS_ADMINISTRATOR_PASSWORD_REQUIRED)
                .addAction(0, R.string.IDS_CONFIRM, CustomDialogAction.ACTION_PROP_POSITIVE, new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog customDialog, int which) {
                        // The text is trimmed, and the callback runs even when it is empty; the
                        // dialog is dismissed only after the callback returns.
                        String password = Objects.requireNonNull(passwordView.getText()).toString().trim();
                        callback.onPassword(password);
                        customDialog.dismiss();
                    }
                }).setLeftAction(R.string.IDS_CANCEL, CustomDialogAction.ACTION_PROP_NEGATIVE, new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog customDialog, int which) {
                        // Cancel closes the dialog without calling the callback.
                        customDialog.dismiss();
                    }
                });

        builder.show();
    }

    public static void showPasswordTipDialog(Context context, String message) {
        new CustomDialog.MessageDialogBuilder(context)
                .setMessage(message)
                .setCancelable(false)
                .addAction(0, R.string.LIVE_ALERT_NEWGROUP_CONFIRM, CustomDialogAction.ACTION_PROP_POSITIVE, new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog customDialog, int which) {
                        customDialog.dismiss();
                    }
                })
                .show();
    }


    public interface PasswordCallback {
        void onPassword(String password);
    }
}
