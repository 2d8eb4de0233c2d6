/*
 * A TextView that thickens its text by drawing each glyph with both fill and an outline stroke;
 * the stroke width comes from the w_text_width attribute, can be changed at runtime, and is
 * applied to the paint on each draw.
 */
package com.meldemex.welfare.lib.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.meldemex.welfare.lib.R

class WelfareTextViewBold @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private var strokeWidth = 0.5f  // 默认描边宽度

    init {
        //获取自定义属性值
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.WelfareTextViewBold)
        strokeWidth =
            typedArray.getFloat(R.styleable.WelfareTextViewBold_w_text_width, strokeWidth)
        typedArray.recycle()

    }

    // 核心：设置TextView画笔为Fill&Stroke
    override fun onDraw(canvas: Canvas) {
        // 1. 设置描边宽度
        getPaint().strokeWidth = strokeWidth
        // 2. 画笔风格设为 描边+填充（核心加粗方式）
        getPaint().style = Paint.Style.FILL_AND_STROKE
        // The paint is set up before super draws, so the glyphs of this pass use the widened
        // stroke.
        super.onDraw(canvas)
    }

    // 动态设置强度（可选）
    fun setStroke(width: Float) {
        strokeWidth = width
        invalidate() // 重绘生效
    }

}
