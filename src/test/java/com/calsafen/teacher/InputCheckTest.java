/*
 * Checks that the announcement and topic editors refuse to send with empty fields. Each tap on
 * send shows a toast naming the first missing field and leaves the screen open. The screens are
 * built directly from an intent rather than reached through the course screen.
 */
package com.calsafen.teacher;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.calsafen.AppTestBase;
import com.calsafen.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** D6 and D8: an announcement needs a title and a content, a topic a content. */
public class InputCheckTest extends AppTestBase {

    private static <T extends Activity> T open(Class<T> type) {
        loginAs("teacher");
        // Both screens get the same extras: course 1, and the add mode "1" that the course
        // screen's add button also sends.
        Intent intent = new Intent(app(), type).putExtra("courseId", "1").putExtra("addoredit", "1");
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void announcementNeedsTitleAndContent() {
        AddPublicColumnActivity add = open(AddPublicColumnActivity.class);
        add.findViewById(R.id.tv_send).performClick();
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_title)).setText("通知");
        add.findViewById(R.id.tv_send).performClick();
        // With a title set, the same tap now stops at the content check, which shows that the
        // title is checked first.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }

    @Test
    public void topicNeedsContent() {
        AddDiscussActivity add = open(AddDiscussActivity.class);
        add.findViewById(R.id.tv_send).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }
}
