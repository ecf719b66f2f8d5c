/*
 * Builds styled text in which every case-insensitive occurrence of a search key within a title is
 * colored with the given theme color. An empty title or key gives back the text with no spans.
 */
package com.dallatia.camviewplus.utils;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchHighlighter {

    /**
     * search text 高亮改变
     */
    public static SpannableStringBuilder matcherSearchTitle(int defaultThemeColor, String searchContenttitle, String searchKey) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(searchContenttitle);
        if (!TextUtils.isEmpty(searchContenttitle)) {
            try {
                if (!TextUtils.isEmpty(searchKey)) {
                    if (searchContenttitle.toLowerCase().contains(searchKey.toLowerCase())) {
                        // Quoting makes the key match literally, so characters such as '.' or '*'
                        // typed by the user are not read as regex syntax.
                        Pattern pattern = Pattern.compile(Pattern.quote(searchKey.toLowerCase()));
                        // Matching runs on the lowercased title while spans go on the original,
                        // relying on lowercasing keeping the length; for example, key "cam" in "My
                        // Camera" colors indices 3 to 6.
                        Matcher matcher = pattern.matcher(searchContenttitle.toLowerCase());
                        while (matcher.find()) {
                            int start = matcher.start();
                            int end = matcher.end();
                            // Exclusive-exclusive means text inserted later at either edge of a
                            // colored range does not take the color.
                            spannableString.setSpan(new ForegroundColorSpan(defaultThemeColor),
                                    start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
            } catch (Exception e) {
                LogUtils.e("TAG", e.toString());
            }

        }
        return spannableString;
    }
}
