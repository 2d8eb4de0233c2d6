/*
 * Text view that makes text look heavier by drawing glyphs with both fill and stroke. The stroke
 * width comes from the stroke_width attribute, defaulting to 0.5, and setStroke changes it and
 * redraws.
 */
package com.app.rqd.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.meldemex.resoullq.R

class TextViewBold @JvmOverloads constructor(
   context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private var stroke = 0.5f

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.TextViewBold)
        stroke = attributes.getFloat(R.styleable.TextViewBold_stroke_width, stroke)
        attributes.recycle()

    }

    override fun onDraw(canvas: Canvas) {
        // Set before every draw so the paint always carries this width and style when the text is
        // rendered.
        paint.strokeWidth = stroke
        paint.style = Paint.Style.FILL_AND_STROKE
        super.onDraw(canvas)
    }

    fun setStroke(stroke: Float) {
        this.stroke = stroke
        invalidate()
    }
}
