package com.dallatia.camviewplus.utils;

import com.blankj.utilcode.util.RegexUtils;

public class NumberValidator {

    /**
     * Determines whether the whole <code>input</code> sequence is a
     * non-negative integer without leading zeros.
     *
     * @param input The character sequence to be matched
     * @return {@code true} if, and only if, the entire sequence matches
     *         the pattern
     */
    public static boolean isNumber(CharSequence input) {
        // Single digits go through the first branch, so "0" passes but "007" does not; there is no
        // length limit, so the value can exceed int range.
        return RegexUtils.isMatch("[0-9]|[1-9]\\d+", input);
    }

    /**
     * Determines whether the whole <code>input</code> sequence is an
     * integer in <code>[0-100]</code>.
     *
     * @param input The character sequence to be matched
     * @return {@code true} if, and only if, the entire sequence matches
     *         the pattern
     */
    public static boolean isZeroTo100(CharSequence input) {
        // "100" is the only accepted three-digit value; "0100" and "101" fail.
        return RegexUtils.isMatch("[0-9]|([1-9][0-9])|100", input);
    }

    /**
     * Determines whether the whole <code>input</code> sequence is an
     * integer in <code>[0-255]</code>.
     *
     * @param input The character sequence to be matched
     * @return {@code true} if, and only if, the entire sequence matches
     *             the pattern
     */
    public static boolean isZeroTo255(CharSequence input) {
        // Split by hundreds: 100-199, 200-249 and 250-255, so "256" and "300" fail.
        return RegexUtils.isMatch("[0-9]|([1-9][0-9])|([1][0-9][0-9])|([2][0-4][0-9])|(25[0-5])", input);
    }

    /**
     * Determines whether the whole <code>input</code> sequence is an
     * integer in <code>[0-999]</code>.
     *
     * @param input The character sequence to be matched
     * @return {@code true} if, and only if, the entire sequence matches
     *         the pattern
     */
    public static boolean isZeroTo999(CharSequence input) {
        // One to three digits with no leading zero: "999" passes, "099" and "1000" fail.
        return RegexUtils.isMatch("[0-9]|([1-9][0-9]{1,2})", input);
    }

    /**
     * Determines whether the whole <code>input</code> sequence is an
     * integer in <code>[0-9999]</code>.
     *
     * @param input The character sequence to be matched
     * @return {@code true} if, and only if, the entire sequence matches
     *         the pattern
     */
    public static boolean isZeroTo9999(CharSequence input) {
        // Same as isZeroTo999 but allows up to four digits.
        return RegexUtils.isMatch("[0-9]|([1-9][0-9]{1,3})", input);
    }
}
