/*
 * Builds a SpannableString that marks every case-insensitive occurrence of a keyword with a text
 * color and a background color, plus optional bold and underline. The short overload passes black
 * text on yellow with no extra style to the full method. The full method scans lowercased copies
 * of both strings with indexOf and styles each match range of the original text.
 */
package com.app.rqd.utils;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

public class HighlightUtils {

    /**
     * Used only by the two-argument overload.
     */
    private static final int DEFAULT_BACKGROUND_COLOR = Color.YELLOW;
    private static final int DEFAULT_FOREGROUND_COLOR = Color.BLACK;

    /**
     * 高亮匹配关键字
     *
     * @param source  原始文本
     * @param keyword 需要高亮的关键字
     * @return 高亮后的SpannableString
     */
    public static SpannableString highlightKeyword(String source, String keyword) {
        return highlightKeyword(source, keyword, DEFAULT_FOREGROUND_COLOR, DEFAULT_BACKGROUND_COLOR, false, false);
    }

    /**
     * 高亮匹配关键字（可自定义颜色和样式）
     *
     * @param source          原始文本
     * @param keyword         需要高亮的关键字
     * @param foregroundColor 文字颜色
     * @param backgroundColor 背景颜色
     * @param bold            是否加粗
     * @param underline       是否下划线
     * @return 高亮后的SpannableString
     */
    public static SpannableString highlightKeyword(String source, String keyword,
                                                   int foregroundColor, int backgroundColor,
                                                   boolean bold, boolean underline) {
        // A null or empty source or keyword gives back the text with no spans, and a null source
        // becomes an empty string.
        if (TextUtils.isEmpty(source) || TextUtils.isEmpty(keyword)) {
            return new SpannableString(source == null ? "" : source);
        }

        // 转换为小写以实现忽略大小写的匹配
        String lowerSource = source.toLowerCase();
        String lowerKeyword = keyword.toLowerCase();
        int keywordLength = lowerKeyword.length();
        int sourceLength = lowerSource.length();

        SpannableString spannableString = new SpannableString(source);
        int startIndex = 0;

        // Scanning stops once fewer characters remain than the keyword's length, since no match
        // could fit there.
        while (startIndex <= sourceLength - keywordLength) {
            int matchIndex = lowerSource.indexOf(lowerKeyword, startIndex);
            if (matchIndex == -1) {
                break;
            }

            // The end is exclusive, and the spans are exclusive at both edges, so text later
            // inserted next to a match is not styled.
            int matchEndIndex = matchIndex + keywordLength;

            // 设置背景色
            spannableString.setSpan(new BackgroundColorSpan(backgroundColor),
                    matchIndex,
                    matchEndIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // 设置文字颜色
            spannableString.setSpan(new ForegroundColorSpan(foregroundColor),
                    matchIndex,
                    matchEndIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // 加粗
            if (bold) {
                spannableString.setSpan(new StyleSpan(Typeface.BOLD),
                        matchIndex,
                        matchEndIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // 下划线
            if (underline) {
                spannableString.setSpan(new UnderlineSpan(),
                        matchIndex,
                        matchEndIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // Resuming after the match keeps matches from overlapping: "aaaa" with "aa" styles 0
            // to 2 and 2 to 4, never 1 to 3.
            startIndex = matchEndIndex;
        }

        // The text keeps the source's original case; only the spans are added.
        return spannableString;
    }
}
