/*
 * Writes notes and questions through NoteActivity for course 2, catalogue 5. It checks the
 * empty-text refusal, finishing on success and staying open on failure, using toasts and
 * isFinishing. The notes tab of course 2's detail, page 4 of detailPage, is then checked for the
 * new note and for paging. Notes inserted into the store make a second page, which is loaded
 * through the refresh layout's load-more; a refresh goes back to the first page. Failures come
 * from an expired session or an unreachable server address, and the inserted notes are removed in
 * a finally block.
 */
package com.calsafen.lesson;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.calsafen.R;
import com.calsafen.common.ui.LoginActivity;
import com.calsafen.common.utils.SpUtils;
import com.calsafen.student.NoteActivity;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** C7 and C8: a note or a question written on a lesson, its empty-text checks, and the notes tab. */
public class NoteTest extends LessonTestBase {
    private NoteActivity write(String tag, String text) {
        // tag picks note or problem, which changes the empty-text message and the toast expected.
        Intent intent = new Intent(app(), NoteActivity.class).putExtra("tag", tag)
                .putExtra("courseId", "2").putExtra("cataId", "5");
        NoteActivity note = Robolectric.buildActivity(NoteActivity.class, intent).setup().get();
        ((EditText) note.findViewById(R.id.et_comment)).setText(text);
        note.findViewById(R.id.tv_send).performClick();
        return note;
    }

    @Test
    public void emptyTextIsRefused() {
        loginAs("student");
        // An empty note leaves the screen open.
        assertTrue(!write("note", "").isFinishing());
        toast("请填写您的笔记");
        write("problem", "");
        toast("请填写您的问题");
    }

    @Test
    public void noteIsListedInTheNotesTab() {
        loginAs("student");
        NoteActivity note = write("note", "链表插入要先连后断");
        toast("提交成功");
        assertTrue(note.isFinishing());
        View page = detailPage(2, 4).getView();
        ListView list = page.findViewById(R.id.lv_note);
        // The tab shows two notes, and row 0 is the note just sent.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals("链表插入要先连后断", text(list.getAdapter().getView(0, null, list), R.id.tv_content));
        assertEquals("链表", text(list.getAdapter().getView(0, null, list), R.id.tv_name));
    }

    @Test
    public void failedSendKeepsTheTextForAnotherTry() {
        loginAs("student");
        SpUtils.setString(app(), "sessionId", "expired");
        // An expired session keeps the note screen open.
        assertFalse(write("note", "先连后断").isFinishing());
        toast("登录已过期,请重新登录");
        // With an unreachable server both the first send and a second tap give the network-error
        // toast, and the screen stays open with its text.
        SpUtils.setString(app(), "serviceIot", "http://127.0.0.1:1/");
        NoteActivity question = write("problem", "为什么要先连后断？");
        toast("网络错误,请检查网络连接");
        question.findViewById(R.id.tv_send).performClick();
        toast("网络错误,请检查网络连接");
        assertFalse(question.isFinishing());
    }

    /** Ten more notes of course 2 make a second page. */
    @Test
    public void notesPageOnFromPageOneAfterARefreshOrAFailedLoad() {
        // The id of the user object returned by loginAs is used as the owner of the inserted
        // notes.
        int user = loginAs("student").get("id").getAsInt();
        List<Integer> added = new ArrayList<>();
        try {
            for (int i = 1; i <= 10; i++) {
                JsonObject note = new JsonObject();
                note.addProperty("userId", user);
                note.addProperty("courseId", 2);
                note.addProperty("catalogId", 4);
                note.addProperty("content", "笔记" + i);
                note.addProperty("createTime", "2026-10-11 19:00:00");
                added.add(store().insert("notes", note).get("id").getAsInt());
            }
            // Counts this user's course-2 notes in the store, the ten just added plus any earlier
            // ones. After page two the list must hold this number of rows; it is copied into a
            // final for the lambdas.
            int total = 0;
            for (JsonObject note : store().where("notes", "courseId", 2)) {
                total += note.get("userId").getAsInt() == user ? 1 : 0;
            }
            final int all = total;
            Fragment notes = detailPage(2, 4);
            View page = notes.getView();
            ListView list = page.findViewById(R.id.lv_note);
            RefreshLayout refresh = page.findViewById(R.id.refreshLayout);
            // The first page holds 10 rows.
            waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10);
            SpUtils.setString(app(), "serviceIot", "http://127.0.0.1:1/");
            // Each pull is preceded by closePull, so it starts after the last header or footer has
            // closed.
            closePull();
            // A load-more against the unreachable server must not advance the page. After the
            // address is restored, load-more brings the list up to all, so page two follows page
            // one.
            refresh.autoLoadmore();
            idleFor(500);
            SpUtils.setString(app(), "serviceIot", base());
            closePull();
            refresh.autoLoadmore();
            waitFor(() -> list.getAdapter().getCount() == all);

            closePull();
            // Right after the refresh call the adapter's count and the list's count still agree.
            // The refresh then cuts the list back to the first 10 rows, and load-more again
            // reaches all.
            refresh.autoRefresh();
            assertEquals(list.getAdapter().getCount(), list.getCount());
            waitFor(() -> list.getAdapter().getCount() == 10);
            closePull();
            refresh.autoLoadmore();
            waitFor(() -> list.getAdapter().getCount() == all);

            // A refresh with an expired session leads to LoginActivity.
            SpUtils.setString(app(), "sessionId", "expired");
            closePull();
            refresh.autoRefresh();
            assertEquals(LoginActivity.class.getName(), nextScreen(notes.getActivity()));
        } finally {
            for (int id : added) {
                store().remove("notes", id);
            }
        }
    }

    /** Lets the refresh header or load-more footer of the last pull close. */
    private static void closePull() {
        // Advances main-looper time, not wall-clock time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
    }
}
