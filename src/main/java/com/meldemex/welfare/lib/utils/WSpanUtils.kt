package com.meldemex.welfare.lib.utils

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView

/**
 * Desc: 富文本构建：每个 set* 作用于它前面最近一次 append 的片段，create() 把结果设置到 TextView
 */
class WSpanUtils private constructor(private val textView: TextView?) {

    private val builder = SpannableStringBuilder()
    private var segmentStart = 0
    private var segmentEnd = 0

    fun append(text: CharSequence): WSpanUtils {
        segmentStart = builder.length
        builder.append(text)
        segmentEnd = builder.length
        return this
    }

    fun appendLine(): WSpanUtils = append(LINE_SEPARATOR)

    fun appendLine(text: CharSequence): WSpanUtils {
        append(text)
        builder.append(LINE_SEPARATOR)
        return this
    }

    fun setFontSize(size: Int, isSp: Boolean): WSpanUtils = span(AbsoluteSizeSpan(size, isSp))

    fun setForegroundColor(color: Int): WSpanUtils = span(ForegroundColorSpan(color))

    fun setBold(): WSpanUtils = span(StyleSpan(Typeface.BOLD))

    fun create(): SpannableStringBuilder {
        textView?.text = builder
        return builder
    }

    private fun span(what: Any): WSpanUtils {
        if (segmentEnd > segmentStart) {
            builder.setSpan(what, segmentStart, segmentEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return this
    }

    companion object {
        private const val LINE_SEPARATOR = "\n"

        fun with(textView: TextView?): WSpanUtils = WSpanUtils(textView)
    }
}
