/*
 * Tests the comment tab, page 1 of the detail screen, and the write screen it starts. The write
 * screen is built from the intent the tab started. Send is pressed with no rating, then with no
 * text, then with both, each stopping at its own toast. The new text must then head the list when
 * the course is reopened. The last test delivers a cancelled result with an expired session and
 * destroys the screen, so a late reload answers after it is gone.
 */
package com.calsafen.student;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.calsafen.R;
import com.calsafen.common.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** C10: rate and comment a joined course; the comment is listed afterwards. */
public class CommentTest extends StudyTestBase {
    private View comments() {
        View tab = page(1).getView();
        // The total line fills only after the comment request returns, so waiting on its prefix
        // means the tab has its data.
        waitFor(() -> text(tab, R.id.tv_all_comment).startsWith("共"));
        return tab;
    }

    @Test
    public void ratingAndTextAreCheckedThenTheCommentIsListed() {
        open("student", 1);
        View tab = comments();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.iv_to_comment).getVisibility());
        tab.findViewById(R.id.iv_to_comment).performClick();
        Intent next = nextStarted(detail);
        assertEquals("1", next.getStringExtra("courseId"));

        ClassCommentActivity write = Robolectric.buildActivity(ClassCommentActivity.class, next).setup().get();
        write.findViewById(R.id.tv_send).performClick();
        toast("请填写评分");
        View star = write.findViewById(R.id.star);
        long t = SystemClock.uptimeMillis();
        // A single down touch at 70% of the bar's width gives a non-zero rating. That moves the
        // next send on to the text check.
        star.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, star.getWidth() * 0.7f, 5, 0));
        write.findViewById(R.id.tv_send).performClick();
        toast("请填写评价内容");
        // Puts the uptime in the text to tell this comment apart from earlier ones.
        String words = "第" + t + "条：课程很实用";
        ((EditText) write.findViewById(R.id.et_comment)).setText(words);
        write.findViewById(R.id.tv_send).performClick();
        toast("评价成功");
        assertTrue(write.isFinishing());

        open("student", 1);
        RecyclerView list = comments().findViewById(R.id.rcy_comment);
        waitFor(() -> list.getChildCount() > 0);
        // The newest comment is expected as the first child of the list.
        assertEquals(words, text(list.getChildAt(0), R.id.tv_content));
    }

    @Test
    public void notJoinedCannotComment() {
        open("newstudent", 2);
        // A not-joined account gets no write button on the comment tab.
        assertEquals(View.GONE, comments().findViewById(R.id.iv_to_comment).getVisibility());
    }

    @Test
    public void reloadAnsweredAfterLeavingIsLeftAlone() {
        open("student", 1);
        comments().findViewById(R.id.iv_to_comment).performClick();
        Intent next = nextStarted(detail);
        SpUtils.setString(app(), "sessionId", "expired");
        shadowOf(detail).receiveResult(next, Activity.RESULT_CANCELED, null);
        screen.pause().stop().destroy();
        idleFor(1000);
    }
}
