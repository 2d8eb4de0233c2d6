package com.meldemex.welfare.lib.widget.rolling_text_view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import com.meldemex.welfare.lib.R
import com.meldemex.welfare.lib.widget.rolling_text_view.strategy.Direction
import com.meldemex.welfare.lib.widget.rolling_text_view.strategy.Strategy
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max

/**
 * 数字滚动文本：setText 时每一列按 charStrategy 从旧字符滚动到新字符（两段文本右对齐逐列比较）
 */
class RollingTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val charOrders = mutableListOf<String>()
    private var columns: List<Column> = emptyList()
    private var currentText: CharSequence = ""
    private var animator: ValueAnimator? = null
    private var textGravity = Gravity.START or Gravity.TOP

    /** 列变化策略 */
    var charStrategy: Strategy = Strategy.SameDirectionAnimation(Direction.SCROLL_DOWN)

    /** 动画时长(ms) */
    var animationDuration: Long = 750L

    /** 动画插值器 */
    var animationInterpolator: Interpolator = LinearInterpolator()

    init {
        var textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics)
        var textColor = Color.BLACK
        var textStyle = Typeface.NORMAL
        var text: CharSequence = ""
        val ta = context.obtainStyledAttributes(attrs, R.styleable.RollingTextView, defStyleAttr, 0)
        val appearance = ta.getResourceId(R.styleable.RollingTextView_android_textAppearance, 0)
        if (appearance != 0) {
            // Sorted by attr id, as obtainStyledAttributes requires.
            val appearanceAttrs = intArrayOf(android.R.attr.textSize, android.R.attr.textStyle, android.R.attr.textColor)
            context.obtainStyledAttributes(appearance, appearanceAttrs).apply {
                textSize = getDimension(0, textSize)
                textStyle = getInt(1, textStyle)
                textColor = getColor(2, textColor)
                recycle()
            }
        }
        textGravity = ta.getInt(R.styleable.RollingTextView_android_gravity, textGravity)
        textSize = ta.getDimension(R.styleable.RollingTextView_android_textSize, textSize)
        textColor = ta.getColor(R.styleable.RollingTextView_android_textColor, textColor)
        textStyle = ta.getInt(R.styleable.RollingTextView_android_textStyle, textStyle)
        ta.getText(R.styleable.RollingTextView_android_text)?.let { text = it }
        val shadowColor = ta.getColor(R.styleable.RollingTextView_android_shadowColor, 0)
        val shadowDx = ta.getFloat(R.styleable.RollingTextView_android_shadowDx, 0f)
        val shadowDy = ta.getFloat(R.styleable.RollingTextView_android_shadowDy, 0f)
        val shadowRadius = ta.getFloat(R.styleable.RollingTextView_android_shadowRadius, 0f)
        animationDuration = ta.getInt(R.styleable.RollingTextView_duration, animationDuration.toInt()).toLong()
        ta.recycle()

        textPaint.textSize = textSize
        textPaint.color = textColor
        textPaint.typeface = Typeface.defaultFromStyle(textStyle)
        if (shadowRadius > 0f) textPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor)
        setText(text, false)
    }

    /** 清空字符顺序表 */
    fun clearCharOrder() {
        charOrders.clear()
    }

    /** 添加一组字符顺序，如 CharOrder.Number */
    fun addCharOrder(order: String) {
        charOrders.add(order)
    }

    /** 设置文本并从当前文本滚动过去 */
    fun setText(text: CharSequence) = setText(text, true)

    fun setText(text: CharSequence, animate: Boolean) {
        animator?.cancel()
        val old = currentText.toString()
        val new = text.toString()
        currentText = text
        val size = max(old.length, new.length)
        columns = List(size) { i ->
            // Right-aligned: column i pairs the i-th characters counted from the end.
            val from = old.getOrNull(old.length - size + i) ?: EMPTY
            val to = new.getOrNull(new.length - size + i) ?: EMPTY
            val chars = if (animate) charStrategy.charList(from, to, charOrders) else listOf(to)
            Column(chars, charStrategy.direction)
        }
        requestLayout()
        if (!animate || columns.all { it.chars.size <= 1 }) {
            columns.forEach { it.update(1.0) }
            invalidate()
            return
        }
        columns.forEach { it.update(0.0) }
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = animationDuration
            interpolator = animationInterpolator
            addUpdateListener {
                val p = (it.animatedValue as Float).toDouble()
                columns.forEach { column -> column.update(p) }
                requestLayout()
                invalidate()
            }
            start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.end()
    }

    private fun textWidth(): Float = columns.sumOf { it.width.toDouble() }.toFloat()

    private fun lineHeight(): Float = textPaint.fontMetrics.let { it.descent - it.ascent }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = ceil(textWidth()).toInt() + paddingLeft + paddingRight
        val h = ceil(lineHeight()).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(
            resolveSize(max(w, suggestedMinimumWidth), widthMeasureSpec),
            resolveSize(max(h, suggestedMinimumHeight), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val contentW = width - paddingLeft - paddingRight
        val contentH = height - paddingTop - paddingBottom
        val lineHeight = lineHeight()
        val textWidth = textWidth()
        val abs = Gravity.getAbsoluteGravity(textGravity, layoutDirection)
        var x = paddingLeft + when (abs and Gravity.HORIZONTAL_GRAVITY_MASK) {
            Gravity.CENTER_HORIZONTAL -> (contentW - textWidth) / 2f
            Gravity.RIGHT -> contentW - textWidth
            else -> 0f
        }
        val top = paddingTop + when (textGravity and Gravity.VERTICAL_GRAVITY_MASK) {
            Gravity.CENTER_VERTICAL -> (contentH - lineHeight) / 2f
            Gravity.BOTTOM -> contentH - lineHeight
            else -> 0f
        }
        val baseline = top - textPaint.fontMetrics.ascent
        canvas.save()
        canvas.clipRect(paddingLeft, paddingTop, width - paddingRight, height - paddingBottom)
        for (column in columns) {
            column.draw(canvas, x, top, baseline, lineHeight)
            x += column.width
        }
        canvas.restore()
    }

    /** One character position: the chars it passes through and where it is in them. */
    private inner class Column(val chars: List<Char>, val direction: Direction) {
        var state = PreviousProgress(0, 0.0, 0.0, chars.first(), charWidth(chars.first()))
        val width: Float get() = state.currentWidth

        fun update(progress: Double) {
            val next = nextProgress(progress)
            val current = chars[next.currentIndex]
            val following = chars.getOrElse(next.currentIndex + 1) { current }
            val w = charWidth(current) + (charWidth(following) - charWidth(current)) * next.offsetPercentage.toFloat()
            state = PreviousProgress(next.currentIndex, next.offsetPercentage, next.progress, current, w)
        }

        private fun nextProgress(progress: Double): NextProgress {
            val position = progress.coerceIn(0.0, 1.0) * (chars.size - 1)
            val index = floor(position).toInt().coerceAtMost(chars.size - 1)
            return NextProgress(index, position - index, progress)
        }

        fun draw(canvas: Canvas, x: Float, top: Float, baseline: Float, lineHeight: Float) {
            canvas.save()
            canvas.clipRect(x, top, x + width, top + lineHeight)
            val sign = if (direction == Direction.SCROLL_DOWN) 1f else -1f
            val offset = (state.offsetPercentage * lineHeight).toFloat() * sign
            drawChar(canvas, state.currentChar, x, baseline + offset)
            chars.getOrNull(state.currentIndex + 1)?.let {
                drawChar(canvas, it, x, baseline + offset - sign * lineHeight)
            }
            canvas.restore()
        }

        private fun drawChar(canvas: Canvas, c: Char, x: Float, y: Float) {
            if (c != EMPTY) canvas.drawText(c.toString(), x, y, textPaint)
        }
    }

    private fun charWidth(c: Char): Float = if (c == EMPTY) 0f else textPaint.measureText(c.toString())

    private companion object {
        const val EMPTY = 0.toChar()
    }
}
