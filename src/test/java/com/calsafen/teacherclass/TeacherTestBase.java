package com.calsafen.teacherclass;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calsafen.AppTestBase;
import com.calsafen.common.views.NumberPickerView;
import com.calsafen.common.views.XCDropDownListView;

import org.junit.Before;

import static org.robolectric.Shadows.shadowOf;

/** Logged in as the teacher; helpers to reach views of lists, pop-ups and the app's own pickers. */
abstract class TeacherTestBase extends AppTestBase {

    @Before
    public void teacher() {
        loginAs("teacher");
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    static Intent intent(Class<?> screen, String... extras) {
        Intent intent = new Intent(app(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return intent;
    }

    /** The first view under root that shows exactly this text. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The content of the pop-up shown last. */
    static View popup() {
        return shadowOf(app()).getLatestPopupWindow().getContentView();
    }

    /** Picks an item of the drop-down as a user does: opens it and taps the item. */
    static void pick(XCDropDownListView dropDown, String item) {
        dropDown.getChildAt(0).performClick();
        ListView list = (ListView) dropDown.getChildAt(1);
        for (int i = 0; i < list.getCount(); i++) {
            if (item.equals(list.getItemAtPosition(i))) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no item " + item);
    }

    /** Types a number into the picker's box. */
    static void type(NumberPickerView picker, int value) {
        ((EditText) picker.getChildAt(1)).setText(String.valueOf(value));
    }

    /** Drops what the screen started by itself. */
    static void clearStarted(Activity activity) {
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // nothing
        }
    }
}
