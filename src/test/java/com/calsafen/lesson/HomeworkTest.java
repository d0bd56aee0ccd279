package com.calsafen.lesson;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calsafen.R;
import com.calsafen.common.utils.SpUtils;
import com.calsafen.student.HomeWorkActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** C11: a lesson's homework answered, handed in and scored; its checks; an exam's countdown. */
public class HomeworkTest extends LessonTestBase {
    private HomeWorkActivity open(String type, String lessonId, String examId) {
        loginAs("student");
        Intent intent = new Intent(app(), HomeWorkActivity.class).putExtra("courseId", "1")
                .putExtra("cataId", "1").putExtra("ccId", lessonId).putExtra("type", type)
                .putExtra("title", "课后作业").putExtra("commitStatus", "0").putExtra("id", examId);
        return Robolectric.buildActivity(HomeWorkActivity.class, intent).setup().get();
    }

    private static View question(HomeWorkActivity work, int position) {
        RecyclerView list = work.findViewById(R.id.lv_exam);
        waitFor(() -> list.getChildCount() > position);
        return list.getChildAt(position);
    }

    /** Hands in: the confirm popup's button, then the answers go after a second; waits for the answer. */
    private static void handIn(HomeWorkActivity work) {
        PopupWindow before = shadowOf(app()).getLatestPopupWindow();
        work.findViewById(R.id.tv_commit).performClick();
        waitFor(() -> shadowOf(app()).getLatestPopupWindow() != before
                && shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_camera) != null);
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_camera).performClick();
        waitFor(() -> work.findViewById(R.id.empty_view).getVisibility() == View.GONE);
    }

    /** A hand-in refused (one question left open), then the changed answers handed in and scored. */
    @Test
    public void homeworkIsAnsweredHandedInAndScored() {
        HomeWorkActivity work = open("1", "1", "3");
        question(work, 2);
        work.findViewById(R.id.tv_commit).performClick();
        assertEquals("请作答之后再提交", popupText());

        question(work, 0).findViewById(R.id.tv_answer_content2).performClick();
        question(work, 1).findViewById(R.id.checkBox1).performClick();
        question(work, 1).findViewById(R.id.checkBox3).performClick();
        assertEquals(View.GONE, question(work, 1).findViewById(R.id.checkBox5).getVisibility());
        JsonObject handedIn = new JsonObject();
        handedIn.addProperty("userId", SpUtils.getString(app(), "userId"));
        handedIn.addProperty("examId", 3);
        handedIn.addProperty("score", 0);
        store().insert("examResults", handedIn);
        handIn(work);
        TextView score = work.findViewById(R.id.tv_score);
        assertEquals(View.GONE, score.getVisibility());
        store().list("examResults").remove(handedIn);

        question(work, 0).findViewById(R.id.tv_answer_content1).performClick();
        question(work, 2).findViewById(R.id.tv_answer_true).performClick();
        handIn(work);
        waitFor(() -> score.getVisibility() == View.VISIBLE);
        assertEquals("得分:10.0", score.getText().toString());
        assertEquals(View.GONE, work.findViewById(R.id.tv_commit).getVisibility());
    }

    /** An expired session tells so; the ended homework is refused. */
    @Test
    public void endedHomeworkCannotBeHandedIn() {
        HomeWorkActivity work = open("1", "2", "4");
        question(work, 0).findViewById(R.id.tv_answer_content1).performClick();
        String session = SpUtils.getString(app(), "sessionId");
        SpUtils.setString(app(), "sessionId", "expired");
        work.findViewById(R.id.tv_commit).performClick();
        toast("登录已过期,请重新登录");
        SpUtils.setString(app(), "sessionId", session);
        work.findViewById(R.id.tv_commit).performClick();
        waitFor(() -> work.findViewById(R.id.tv_commit).getVisibility() == View.GONE);
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.content).contains("考试已经结束不能提交"));
    }

    /** A start that fails on the network shows the error state; a second tap starts the countdown. */
    @Test
    public void examCountsDown() {
        HomeWorkActivity work = open("3", "0", "");
        TextView rules = work.findViewById(R.id.tv_end_time);
        waitFor(() -> rules.getText().toString().startsWith("时长:90分钟"));
        SpUtils.setString(app(), "serviceIot", "http://127.0.0.1:1/");
        work.findViewById(R.id.btn_start_exam).performClick();
        waitFor(() -> work.findViewById(R.id.empty_error).getVisibility() == View.VISIBLE);
        chooseServer();
        work.findViewById(R.id.btn_start_exam).performClick();
        TextView left = work.findViewById(R.id.tv_exam_time);
        waitFor(() -> left.getText().toString().startsWith("剩余时间 89:5"));
        assertEquals(View.VISIBLE, work.findViewById(R.id.tv_commit).getVisibility());
    }
}
