package com.calsafen.lesson;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.calsafen.R;
import com.calsafen.student.NoteActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** C7 and C8: a note or a question written on a lesson, its empty-text checks, and the notes tab. */
public class NoteTest extends LessonTestBase {
    private NoteActivity write(String tag, String text) {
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
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals("链表插入要先连后断", text(list.getAdapter().getView(0, null, list), R.id.tv_content));
        assertEquals("链表", text(list.getAdapter().getView(0, null, list), R.id.tv_name));
    }
}
