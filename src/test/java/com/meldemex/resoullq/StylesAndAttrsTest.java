/*
 * Runs the app's themes and one styled attribute through Robolectric. A Dialog on
 * R.style.CENTER_Dialog must float and dim what lies behind it, while the welfare module's
 * w_loading_dialog must not dim. Each card in the eat-task dialog must take its title from its
 * app:time value.
 */
package com.meldemex.resoullq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.meldemex.welfare.lib.databinding.WDialogEatTaskBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The resources that the code names resolve: a dialog theme and a custom view's styled attribute from a layout. */
@RunWith(RobolectricTestRunner.class)
public class StylesAndAttrsTest {

    @Test
    public void dialogThemeAndStyledAttributeResolve() {
        // A set-up activity supplies the themed context that both dialogs and the inflater build
        // on.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        Dialog dialog = new Dialog(activity, R.style.CENTER_Dialog);
        TypedValue value = new TypedValue();
        // With resolveRefs true the boolean lands in value.data, where any non-zero value means
        // true; the same TypedValue is reused for every later lookup.
        assertTrue(dialog.getContext().getTheme().resolveAttribute(android.R.attr.windowIsFloating, value, true));
        assertTrue(value.data != 0);
        dialog.getContext().getTheme().resolveAttribute(android.R.attr.backgroundDimEnabled, value, true);
        assertTrue(value.data != 0);
        Dialog loading = new Dialog(activity, com.meldemex.welfare.lib.R.style.w_loading_dialog);
        loading.getContext().getTheme().resolveAttribute(android.R.attr.backgroundDimEnabled, value, true);
        assertFalse(value.data != 0);

        // app:time="Breakfast|Lunch|Dinner" on WEatTaskCard, read through R.styleable.WEatTaskCard_time
        WDialogEatTaskBinding eat = WDialogEatTaskBinding.inflate(LayoutInflater.from(activity));
        // Each title is looked up inside its own card, since all three cards share the id
        // item_title.
        assertEquals("早餐", ((TextView) eat.eatBreakfast.findViewById(com.meldemex.welfare.lib.R.id.item_title)).getText().toString());
        assertEquals("午餐", ((TextView) eat.eatLunch.findViewById(com.meldemex.welfare.lib.R.id.item_title)).getText().toString());
        assertEquals("晚餐", ((TextView) eat.eatDinner.findViewById(com.meldemex.welfare.lib.R.id.item_title)).getText().toString());
    }
}
