/*
 * A verification-code input built on an EditText: the real text is drawn transparent, and onDraw
 * paints a row of maxLength cells and the typed characters over it, one character per cell. Cell
 * size and the centring offset are worked out on each draw from the measured width. The drawn
 * style is a table, separate rectangles, underlines or circles. A text watcher keeps currentIndex
 * in step with the text length, and focus changes set isCodeFocused. Together these two fields
 * decide which cells get the selected colour. The completion listener fires once the text length
 * reaches maxLength.
 */
package com.app.rqd.view.codeview2;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import com.meldemex.resoullq.R;

/**
 * 验证码输入框（支持表格/矩形/下划线/圆弧四种样式, 使用此控件xml属性也可直接设置）
 */
public class CodeEditText extends AppCompatEditText {
    private OnCodeInputCompletedListener codeCompletedListener; // 验证码输入完成监听器

    private int codeMode = 0;                                     // 验证码模式
    private int codeStyle = 3;                                    // 验证码样式 0-表格 1-矩形 2-下划线 3-圆弧
    private int codeBgColor = Color.WHITE;                          // 验证码背景色
    private int codeItemWidth = -1;                               // 验证码条目宽度
    private float borderWidth;                              // 验证码边框宽度
    private int borderColor;                                // 验证码边框颜色
    private int borderSelectColor;                          // 验证码边框选中颜色
    private float borderRadius;                             // 验证码边框圆角
    private int codeContentColor;                           // 验证码内容颜色
    private float codeContentSize;                          // 验证码内容文字大小
    private float codeItemSpace;                            // 验证码条目间距

    /**
     * Read once at construction, before the XML attributes are applied; it fixes the number of
     * cells drawn and the length that counts as complete.
     */
    private final int maxLength;
    /**
     * Left offset in pixels that centres the whole row of cells; it is recomputed on every draw by
     * calculateSpaceAndItemWidth.
     */
    private int space = 0;
    private int currentIndex = 0;                                 // 当前输入光标位置
    private boolean isCodeFocused = false;                        // 获取焦点标识

    private final GradientDrawable defaultDrawable; // 未选中状态
    private final GradientDrawable currentDrawable; // 选中状态

    private final Paint linePaint;
    private final Paint textPaint;

    /**
     * 构造方法
     *
     * @param context 上下文对象
     */
    public CodeEditText(Context context) {
        this(context, null);
    }

    /**
     * 构造方法
     *
     * @param context 上下文对象
     * @param attrs 属性集
     */
    public CodeEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 构造方法
     *
     * @param context 上下文对象
     * @param attrs 属性集
     * @param defStyleAttr 样式
     */
    public CodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        // The drawables and paints are built with defaults first, because initAttrs only updates
        // objects that already exist. They must exist before it runs.
        super(context, attrs, defStyleAttr);

        // 初始化默认值, 避免出现其他参数没有设置时什么都显示不出来的状况
        borderWidth = DensityUtil.dip2px(context, 1.0F);
        borderColor = Color.parseColor("#E0E0E0");
        borderSelectColor = Color.parseColor("#2196F3");

        borderRadius = DensityUtil.dip2px(context, 4.0F);

        codeContentColor = Color.parseColor("#000000");
        codeContentSize = DensityUtil.dip2px(context, 18.0F);

        codeItemSpace = DensityUtil.dip2px(context, 16.0F);

        // 初始化 Drawable
        defaultDrawable = new GradientDrawable();
        defaultDrawable.setStroke((int) borderWidth, borderColor);
        defaultDrawable.setColor(codeBgColor);
        defaultDrawable.setCornerRadius(borderRadius);
        currentDrawable = new GradientDrawable();
        currentDrawable.setStroke((int) borderWidth, borderSelectColor);
        currentDrawable.setColor(codeBgColor);
        currentDrawable.setCornerRadius(borderRadius);

        // 初始化 Paint
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(borderWidth);
        linePaint.setColor(borderColor);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(codeContentColor);
        textPaint.setTextSize(codeContentSize);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // 获取长度限制
        maxLength = CodeHelper.maxLength(this);

        // Order matters: attributes first, so that the view settings and watcher work with the
        // final values.
        initAttrs(attrs);
        initViewSetting();
        initTextWatcher();
    }

    /**
     * 初始化属性
     *
     * @param attrs 属性集
     */
    private void initAttrs(AttributeSet attrs) {
        // Without XML attributes, as with the one-argument constructor, the defaults set in the
        // constructor stay in force.
        if (attrs == null) {
            return;
        }

        // 获取自定义属性
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CodeEditText);
        codeMode = typedArray.getInt(R.styleable.CodeEditText_code_mode, codeMode);
        codeStyle = typedArray.getInt(R.styleable.CodeEditText_code_style, codeStyle);

        borderWidth = typedArray.getDimension(R.styleable.CodeEditText_code_border_width, borderWidth);
        borderColor = typedArray.getColor(R.styleable.CodeEditText_code_border_color, borderColor);
        borderSelectColor = typedArray.getColor(R.styleable.CodeEditText_code_border_select_color, borderSelectColor);
        borderRadius = typedArray.getDimension(R.styleable.CodeEditText_code_border_radius, borderRadius);
        codeBgColor = typedArray.getColor(R.styleable.CodeEditText_code_bg_color, codeBgColor);

        codeItemWidth = (int) typedArray.getDimension(R.styleable.CodeEditText_code_item_width, codeItemWidth);
        codeItemSpace = typedArray.getDimension(R.styleable.CodeEditText_code_item_space, codeItemSpace);

        codeContentColor = typedArray.getColor(R.styleable.CodeEditText_code_content_color, codeContentColor);
        codeContentSize = typedArray.getDimension(R.styleable.CodeEditText_code_content_size, codeContentSize);

        // 释放资源
        typedArray.recycle();

        // 表格样式 条目之间没有间距
        if (codeStyle == 0) {
            // In the table style the cells share borders. A spacing here would shift the divider
            // lines away from the cell edges.
            codeItemSpace = 0;
        }

        // 重新设置 Drawable
        defaultDrawable.setStroke((int) borderWidth, borderColor);
        defaultDrawable.setColor(codeBgColor);
        defaultDrawable.setCornerRadius(borderRadius);
        currentDrawable.setStroke((int) borderWidth, borderSelectColor);
        currentDrawable.setColor(codeBgColor);
        currentDrawable.setCornerRadius(borderRadius);

        // 重新设置 Paint
        linePaint.setStrokeWidth(borderWidth);
        linePaint.setColor(borderColor);
        textPaint.setColor(codeContentColor);
        textPaint.setTextSize(codeContentSize);
    }

    private void initTextWatcher() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = s.toString();
                // Clamped so a text longer than maxLength still leaves the index at the last
                // position, never beyond the cells. For example, 5 characters with maxLength 4
                // give 4.
                currentIndex = Math.min(code.length(), maxLength);

                // 判断验证码是否输入完整
                if (currentIndex == maxLength && codeCompletedListener != null) {
                    codeCompletedListener.onCodeCompleted(code);
                    hideSoftKeyboard();
                }

                // Redraw so cell highlighting follows the new index.
                invalidate();
            }
        });
    }

    /**
     * 初始化视图设置
     */
    private void initViewSetting() {
        // 设置文本颜色为透明 统一由自定义后绘制
        setTextColor(Color.TRANSPARENT);
        setFocusableInTouchMode(true);
        setCursorVisible(false);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setLongClickable(false);

        // 设置触摸监听 显示键盘
        setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                requestFocus();
                showSoftKeyboard();
            }
            return false;
        });
    }

    /**
     * 计算内容区域间隔和单元格宽度
     */
    private void calculateSpaceAndItemWidth() {
        // 单元格总间隔大于输入框宽度时 codeItemWidth 失效 根据输入框宽度和 maxLength 重新计算单元格宽度
        if (codeItemWidth == -1 || (codeItemWidth * maxLength + codeItemSpace * (maxLength - 1) > getMeasuredWidth())) {
            codeItemWidth = (int) ((getMeasuredWidth() - codeItemSpace * (maxLength - 1)) / maxLength);
        }

        // 计算内容居中显示的左侧间隔
        space = (int) ((getMeasuredWidth() - codeItemWidth * maxLength - codeItemSpace * (maxLength - 1)) / 2);
    }

    /**
     * 重写 onDraw
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Recomputed on each draw because the measured width can change after layout.
        calculateSpaceAndItemWidth();

        drawCodeStyle(canvas);
        // Drawn after the cell style, so the characters sit on top of the backgrounds.
        drawCodeText(canvas);
    }

    /**
     * 绘制 输入框样式
     */
    private void drawCodeStyle(Canvas canvas) {
        switch (codeStyle) {
            case 0:
                drawFormStyle(canvas);
                break;

            case 1:
                drawRectangleStyle(canvas);
                break;

            case 2:
                drawLineStyle(canvas);
                break;

            case 3:
                drawCircleStyle(canvas);
                break;

            default:
                break;
        }
    }

    /**
     * 绘制 表格样式
     */
    private void drawFormStyle(Canvas canvas) {
        // 绘制总体背景
        defaultDrawable.setBounds(space, 0, getMeasuredWidth() - space, getMeasuredHeight());
        // One background spans the whole row, from space to width - space. The cells are then
        // split only by divider lines.
        defaultDrawable.draw(canvas);

        // 绘制间隔线条
        linePaint.setColor(borderColor);

        // There are maxLength - 1 dividers, one at the left edge of each cell after the first.
        for (int i = 1; i < maxLength; i++) {
            // 计算线条位置
            float start = space + codeItemWidth * i + codeItemSpace * i;
            canvas.drawLine(start, 0, start, getMeasuredHeight(), linePaint);
        }

        // 绘制游标位置
        if (isCodeFocused && currentIndex < maxLength) {
            int left = space + (int) (codeItemWidth * currentIndex + codeItemSpace * currentIndex);
            currentDrawable.setBounds(left, 0, left + codeItemWidth, getMeasuredHeight());

            // 重新设置圆角
            if (currentIndex == 0) {
                currentDrawable.setCornerRadii(new float[]{borderRadius, borderRadius, 0, 0, 0, 0, borderRadius, borderRadius});
            } else if (currentIndex == maxLength - 1) {
                currentDrawable.setCornerRadii(new float[]{0, 0, borderRadius, borderRadius, borderRadius, borderRadius, 0, 0});
            } else {
                currentDrawable.setCornerRadii(new float[]{0, 0, 0, 0, 0, 0, 0, 0});
            }
            currentDrawable.draw(canvas);
        }
    }

    /**
     * 绘制 矩形样式
     */
    private void drawRectangleStyle(Canvas canvas) {
        for (int i = 0; i < maxLength; i++) {
            // 计算各输入框位置
            int left = space + (int) (codeItemWidth * i + codeItemSpace * i);
            int right = left + codeItemWidth;

            // 绘制矩形背景
            if (i < currentIndex) {
                currentDrawable.setBounds(left, 0, right, getMeasuredHeight());
                currentDrawable.draw(canvas);
            } else if (i == currentIndex && isCodeFocused) {
                currentDrawable.setBounds(left, 0, right, getMeasuredHeight());
                currentDrawable.draw(canvas);
            } else {
                defaultDrawable.setBounds(left, 0, right, getMeasuredHeight());
                defaultDrawable.draw(canvas);
            }
        }
    }

    /**
     * 绘制 下划线样式
     */
    private void drawLineStyle(Canvas canvas) {
        // The stroke is centred on the line. Lifting it by the full border width keeps it inside
        // the bottom edge.
        float linePosY = getMeasuredHeight() - borderWidth;

        for (int i = 0; i < maxLength; i++) {
            // 计算下划线位置
            float startX = space + codeItemWidth * i + codeItemSpace * i;
            float endX = startX + codeItemWidth;

            // 设置线条颜色
            if (i < currentIndex) {
                linePaint.setColor(borderSelectColor);
            } else if (i == currentIndex && isCodeFocused) {
                linePaint.setColor(borderSelectColor);
            } else {
                linePaint.setColor(borderColor);
            }
            canvas.drawLine(startX, linePosY, endX, linePosY, linePaint);
        }
    }

    /**
     * 绘制 圆弧样式
     */
    private void drawCircleStyle(Canvas canvas) {
        // A Y centre of half the height keeps the circles aligned with the text baseline used in
        // drawCodeText.
        float centerY = getMeasuredHeight() / 2f;
        // Subtracting the stroke width keeps the outline inside the cell. For example, width 88
        // and border 3 give a radius of 42.5.
        float radius = (codeItemWidth - borderWidth) / 2f;

        for (int i = 0; i < maxLength; i++) {
            // 计算圆心位置
            float centerX = space + codeItemWidth * i + codeItemSpace * i + codeItemWidth / 2f;

            // 设置画笔样式和颜色
            if (i < currentIndex) {
                linePaint.setStyle(Paint.Style.FILL);
                linePaint.setColor(borderSelectColor);
            } else if (i == currentIndex && isCodeFocused) {
                linePaint.setStyle(Paint.Style.STROKE);
                linePaint.setColor(borderSelectColor);
            } else {
                linePaint.setStyle(Paint.Style.STROKE);
                linePaint.setColor(borderColor);
            }
            canvas.drawCircle(centerX, centerY, radius, linePaint);
        }
    }

    /**
     * 绘制验证码文本
     */
    private void drawCodeText(Canvas canvas) {
        String code = getText().toString();

        if (code.isEmpty()) {
            return;
        }

        // 计算基线
        float fontMetrics = (textPaint.descent() + textPaint.ascent()) / 2;
        float baseLine = getMeasuredHeight() / 2f - fontMetrics;

        // 逐个绘制验证码字符
        for (int i = 0; i < code.length() && i < maxLength; i++) {
            char c = code.charAt(i);
            // 计算字符位置（居中）
            float charX = space + codeItemWidth * i + codeItemSpace * i + codeItemWidth / 2f;
            canvas.drawText(String.valueOf(c), charX, baseLine, textPaint);
        }
    }

    /**
     * 显示软键盘
     */
    private void showSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 隐藏软键盘
     */
    private void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindowToken(), 0);
    }

    /**
     * 重写焦点改变方法
     */
    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);

        // Only stored here; the drawing methods read it to decide whether the current empty cell
        // is highlighted.
        isCodeFocused = focused;
        invalidate();
    }

    /**
     * 处理删除按键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 验证删除按键
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Delete removes the last character in full and consumes the key. setText then goes
            // through the watcher, which lowers currentIndex. With nothing typed, the key falls
            // through to the default handling.
            if (currentIndex > 0) {
                String currentText = getText().toString();
                setText(currentText.substring(0, currentText.length() - 1));
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 验证码输入完成监听接口
     */
    public interface OnCodeInputCompletedListener {
        void onCodeCompleted(String code);
    }

    /**
     * 设置验证码输入完成监听器
     *
     * @param listener 监听器
     */
    public void setOnCodeInputCompletedListener(OnCodeInputCompletedListener listener) {
        this.codeCompletedListener = listener;
    }

    /**
     * 清空验证码
     */
    public void clearCode() {
        setText("");
        // setText("") already runs the watcher, which sets the index to 0; this reset and redraw
        // repeat that directly.
        currentIndex = 0;
        invalidate();
    }
}
