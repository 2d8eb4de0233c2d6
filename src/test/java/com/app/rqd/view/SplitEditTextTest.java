/*
 * Builds a SplitEditText outside any layout and feeds it text piece by piece. Its listener must
 * fire exactly once, when the fourth character fills the last box, and any further input must be
 * dropped.
 */
package com.app.rqd.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The PIN input reports the text once all of its boxes are filled.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SplitEditTextTest {

    @Test
    public void completesWhenAllBoxesAreFilled() {
        SplitEditText view = new SplitEditText(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat));
        List<String> completed = new ArrayList<>();
        // The cast picks which listener type the method reference implements, so completed::add
        // receives the full text.
        view.setOnTextInputListener((SplitEditText.OnSimpleTextInputListener) completed::add);

        view.setText("12");
        view.append("3");
        // Three characters from setText and append together still leave one box empty.
        assertEquals(0, completed.size());
        view.append("4");
        assertEquals(List.of("1234"), completed);
        // Only four characters fit.
        view.append("5");
        assertEquals("1234", view.getText().toString());
        // The refused fifth character fires no second callback.
        assertEquals(1, completed.size());
    }
}
