package com.calsafen.teacher;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.calsafen.R;
import com.calsafen.common.domain.TeacherDiscussBean;
import com.calsafen.student.MyProActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** D7: the students' questions of a course and the teacher's reply. */
public class QuestionTest extends TeacherTestBase {

    private static ListView questions(TeacherCourseActivity screen) {
        ListView list = tab(screen, StuProFragment.class).getView().findViewById(R.id.lv_pro);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return list;
    }

    private static TeacherDiscussBean.ListBean question(ListView list, int id) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            TeacherDiscussBean.ListBean q = (TeacherDiscussBean.ListBean) list.getAdapter().getItem(i);
            if (q.getId() == id) {
                return q;
            }
        }
        return null;
    }

    @Test
    public void teacherRepliesToAQuestion() {
        TeacherCourseActivity screen = openCourse(1);
        ListView list = questions(screen);
        TeacherDiscussBean.ListBean first = (TeacherDiscussBean.ListBean) list.getAdapter().getItem(0);
        shadowOf(list).performItemClick(0);
        Intent next = nextStarted(screen);
        assertEquals(MyProActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("" + first.getId(), next.getStringExtra("proId"));
        assertEquals("1", next.getStringExtra("courseId"));
        MyProActivity thread = Robolectric.buildActivity(MyProActivity.class, next).setup().get();
        ((EditText) thread.findViewById(R.id.et_replay)).setText("请先看第一章第二节");
        thread.findViewById(R.id.tv_send).performClick();
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        ListView again = questions(openCourse(1));
        assertEquals(first.getSubCount() + 1, question(again, first.getId()).getSubCount());
    }

    @Test
    public void courseWithoutQuestionsSaysSo() {
        TeacherCourseActivity screen = openCourse(3);
        waitFor(() -> tab(screen, StuProFragment.class).getView().findViewById(R.id.tv_nodata).getVisibility() == android.view.View.VISIBLE);
    }
}
