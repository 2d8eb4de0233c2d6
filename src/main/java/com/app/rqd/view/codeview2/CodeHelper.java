/*
 * Reads an EditText's length limit from its input filters, so callers get the same number the
 * field enforces. The first LengthFilter found wins, whereas SplitEditText's init keeps the last.
 */
package com.app.rqd.view.codeview2;

import android.text.InputFilter;
import android.widget.EditText;

/**
 * Helpers of the code input.
 */
public class CodeHelper {

    /** Length used when the EditText sets no android:maxLength. */
    public static final int DEFAULT_MAX_LENGTH = 6;

    /**
     * The max length set on the EditText (its LengthFilter), or DEFAULT_MAX_LENGTH.
     */
    public static int maxLength(EditText editText) {
        // A field with no filters returns an empty array here, so the loop falls through to the
        // default.
        for (InputFilter filter : editText.getFilters()) {
            if (filter instanceof InputFilter.LengthFilter) {
                return ((InputFilter.LengthFilter) filter).getMax();
            }
        }
        return DEFAULT_MAX_LENGTH;
    }
}
