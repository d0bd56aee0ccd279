/*
 * Opens the student course record screen with ten values passed as a string list under the
 * "courseId" extra. It then checks that each value appears unchanged in its own TextView, in list
 * order.
 */
package com.calsafen.teacher;

import android.content.Intent;
import android.widget.TextView;

import com.calsafen.AppTestBase;
import com.calsafen.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** D20: one student's course record, from the values it is opened with. */
public class TeacherMineCourseTest extends AppTestBase {

    @Test
    public void showsTheRecordItIsOpenedWith() {
        loginAs("teacher");
        ArrayList<String> record = new ArrayList<>(Arrays.asList("Java程序设计", "2026-09-01", "视频学习:45分钟",
                "线下学习:2小时", "完成度:80%", "作业:3", "笔记:2", "讨论:1", "提问:2", "成绩:86"));
        Intent intent = new Intent(app(), TeacherMineCourseActivity.class).putStringArrayListExtra("courseId", record);
        TeacherMineCourseActivity screen = Robolectric.buildActivity(TeacherMineCourseActivity.class, intent).setup().get();
        // The ids are in the same order as the record, so entry i must show in view i.
        int[] ids = {R.id.tv_course, R.id.tv_start_time, R.id.tv_study_time, R.id.tv_offline_time, R.id.tv_finish,
                R.id.tv_work, R.id.tv_note, R.id.tv_discuss, R.id.tv_pro, R.id.tv_score};
        for (int i = 0; i < ids.length; i++) {
            // Comparing whole strings means the screen adds no label or unit of its own to these
            // values.
            assertEquals(record.get(i), ((TextView) screen.findViewById(ids[i])).getText().toString());
        }
    }
}
