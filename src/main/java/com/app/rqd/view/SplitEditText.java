/*
 * Draws its own boxes in onDraw without calling super.onDraw, over an EditText whose background,
 * cursor and long press are turned off. The normal text rendering is therefore replaced by one
 * centred character per box. init resolves the length and installs a matching LengthFilter, which
 * both caps input and sets the box count. onSelectionChanged pins the caret to the end, so typing
 * always appends and deleting always removes the last character. onTextChanged feeds the listener.
 */
package com.app.rqd.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

import com.meldemex.resoullq.R;

/**
 * A PIN-style input that draws one box (or underline) per character, up to maxLength characters
 * (setMaxLength, else android:maxLength, else 4). Its listener hears every change and, once
 * maxLength characters are entered, the whole text.
 */
public class SplitEditText extends AppCompatEditText {

    public static final int BORDER_STYLE_BOX = 0;
    public static final int BORDER_STYLE_LINE = 1;
    public static final int TEXT_STYLE_PLAIN_TEXT = 0;
    public static final int TEXT_STYLE_CIPHER_TEXT = 1;
    private static final int DEFAULT_MAX_LENGTH = 4;

    /**
     * Also the number of boxes. A value of 0 or less draws nothing.
     */
    private int maxLength = DEFAULT_MAX_LENGTH;
    /**
     * Defaults to 1 dp. Each box is inset by half of it, so the stroke stays inside the box.
     */
    private float strokeWidth;
    /**
     * Border of an empty box that is not the next one to fill.
     */
    private int borderColor = Color.parseColor("#CCCCCC");
    /**
     * Border of a box that holds a character.
     */
    private int inputBorderColor = Color.parseColor("#999999");
    /**
     * Border of the next empty box, only while the view has focus.
     */
    private int focusBorderColor = Color.parseColor("#FF5A5F");
    private int boxBackgroundColor = Color.TRANSPARENT;
    private float borderCornerRadius;
    private float borderSpacing;
    private int borderStyle = BORDER_STYLE_BOX;
    private int textStyle = TEXT_STYLE_PLAIN_TEXT;
    /**
     * Drawn in place of every character in TEXT_STYLE_CIPHER_TEXT. An empty attribute keeps "*".
     */
    private String cipherMask = "*";

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private OnTextInputListener onTextInputListener;

    public SplitEditText(Context context) {
        this(context, null);
    }

    public SplitEditText(Context context, AttributeSet attrs) {
        // Passing editTextStyle keeps the theme's EditText defaults, such as text size and colour.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public SplitEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        float density = context.getResources().getDisplayMetrics().density;
        strokeWidth = density;
        borderCornerRadius = 4 * density;
        borderSpacing = 8 * density;
        boolean fakeBold = false;
        // TextView has already turned android:maxLength into a LengthFilter in super(). If several
        // are present, the last one found wins.
        for (InputFilter filter : getFilters()) {
            if (filter instanceof InputFilter.LengthFilter) {
                maxLength = ((InputFilter.LengthFilter) filter).getMax();
            }
        }
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SplitEditText);
            strokeWidth = a.getDimension(R.styleable.SplitEditText_setStrokeWidth, strokeWidth);
            borderColor = a.getColor(R.styleable.SplitEditText_setBorderColor, borderColor);
            inputBorderColor = a.getColor(R.styleable.SplitEditText_setInputBorderColor, inputBorderColor);
            focusBorderColor = a.getColor(R.styleable.SplitEditText_setFocusBorderColor, focusBorderColor);
            boxBackgroundColor = a.getColor(R.styleable.SplitEditText_setBoxBackgroundColor, boxBackgroundColor);
            borderCornerRadius = a.getDimension(R.styleable.SplitEditText_setBorderCornerRadius, borderCornerRadius);
            borderSpacing = a.getDimension(R.styleable.SplitEditText_setBorderSpacing, borderSpacing);
            // The custom attribute overrides android:maxLength when both are set.
            maxLength = a.getInt(R.styleable.SplitEditText_setMaxLength, maxLength);
            borderStyle = a.getInt(R.styleable.SplitEditText_setBorderStyle, borderStyle);
            textStyle = a.getInt(R.styleable.SplitEditText_setTextStyle, textStyle);
            String mask = a.getString(R.styleable.SplitEditText_setCipherMask);
            if (mask != null && !mask.isEmpty()) {
                cipherMask = mask;
            }
            fakeBold = a.getBoolean(R.styleable.SplitEditText_setFakeBoldText, false);
            a.recycle();
        }
        // Replaces any other filters with a single one of the resolved length, so the box count
        // and the input cap always agree.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        setBackground(null);
        setCursorVisible(false);
        setLongClickable(false);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(strokeWidth);
        boxPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Falls back to 18 sp only when the theme gave no positive text size.
        textPaint.setTextSize(getTextSize() > 0 ? getTextSize() : TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 18, context.getResources().getDisplayMetrics()));
        // Colour and size are copied into textPaint once, here, and onDraw reads only textPaint.
        textPaint.setColor(getCurrentTextColor());
        textPaint.setFakeBoldText(fakeBold);
    }

    public void setOnTextInputListener(OnTextInputListener listener) {
        this.onTextInputListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Also called from the TextView constructor, before the listener can be set.
        if (onTextInputListener == null) {
            return;
        }
        String value = text == null ? "" : text.toString();
        // Fires on every change, including deletions and setText.
        onTextInputListener.onTextInputChanged(value, value.length());
        // Example with maxLength 4: the 4th character gives onTextInputChanged("1234", 4) and then
        // onTextInputCompleted("1234"). Deleting back to 3 gives only the change call. Since the
        // filter stops the length from passing maxLength, equality is the only way to complete.
        if (value.length() == maxLength) {
            onTextInputListener.onTextInputCompleted(value);
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // The caret always stays at the end.
        int end = getText() == null ? 0 : getText().length();
        if (selStart != end || selEnd != end) {
            // setSelection calls this method again with (end, end), and that call reaches super.
            // The return skips super for the rejected range.
            setSelection(end);
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The drawing area is the content box inside the padding.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (maxLength <= 0 || width <= 0 || height <= 0) {
            return;
        }
        // Example: 300 px wide, 4 boxes and 8 px spacing give (300 − 24) / 4 = 69 px per box, with
        // lefts at 0, 77, 154 and 231 past paddingLeft.
        float boxWidth = (width - borderSpacing * (maxLength - 1)) / maxLength;
        String text = getText() == null ? "" : getText().toString();
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Centres the glyphs vertically. ascent is negative, so subtracting (ascent + descent) / 2
        // lowers the baseline by half the glyph height.
        float baseline = getPaddingTop() + height / 2f - (fm.ascent + fm.descent) / 2f;
        float half = strokeWidth / 2f;
        for (int i = 0; i < maxLength; i++) {
            float left = getPaddingLeft() + i * (boxWidth + borderSpacing);
            rect.set(left + half, getPaddingTop() + half, left + boxWidth - half, getPaddingTop() + height - half);
            // Example with text "12" and focus: boxes 0 and 1 take inputBorderColor, box 2
            // focusBorderColor and box 3 borderColor. Without focus, box 2 takes borderColor too.
            // A full field shows no focus colour.
            if (i < text.length()) {
                borderPaint.setColor(inputBorderColor);
            } else if (i == text.length() && isFocused()) {
                borderPaint.setColor(focusBorderColor);
            } else {
                borderPaint.setColor(borderColor);
            }
            if (borderStyle == BORDER_STYLE_LINE) {
                // Line style draws only the bottom edge and no fill.
                canvas.drawLine(rect.left, rect.bottom, rect.right, rect.bottom, borderPaint);
            } else {
                boxPaint.setColor(boxBackgroundColor);
                // Fill first and stroke second, so the border sits on top of the background
                // colour.
                canvas.drawRoundRect(rect, borderCornerRadius, borderCornerRadius, boxPaint);
                canvas.drawRoundRect(rect, borderCornerRadius, borderCornerRadius, borderPaint);
            }
            if (i < text.length()) {
                String c = textStyle == TEXT_STYLE_CIPHER_TEXT ? cipherMask : String.valueOf(text.charAt(i));
                canvas.drawText(c, rect.centerX(), baseline, textPaint);
            }
        }
    }

    public interface OnTextInputListener {
        /** Every change of the text, with its length. */
        void onTextInputChanged(String text, int length);

        /** maxLength characters have been entered. */
        void onTextInputCompleted(String text);
    }

    /**
     * A listener that only needs the completed text.
     */
    public interface OnSimpleTextInputListener extends OnTextInputListener {
        /**
         * Leaves onTextInputCompleted as the only abstract method, so a lambda can implement the
         * interface.
         */
        @Override
        default void onTextInputChanged(String text, int length) {
        }
    }
}
