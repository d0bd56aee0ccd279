/*
 * Checks the student's questions tab (page 5 of course 1's detail), the discussion tab (page 6 of
 * course 2) and the MyProActivity thread screen. Server data is prepared by posting straight to
 * the API with sessions from session(), and the counts read back the same way set the expected row
 * numbers. The app's own session comes from loginAs. Paging is driven through the refresh layout,
 * and failures through an unreachable server address or an expired session.
 */
package com.calsafen.lesson;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.calsafen.R;
import com.calsafen.common.ui.LoginActivity;
import com.calsafen.common.utils.SpUtils;
import com.calsafen.student.MyProActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** C9: my questions with their thread and replies (student and teacher), their pages, the discussion pages. */
public class QuestionsTest extends LessonTestBase {
    private static ListView listOf(View page) {
        ListView list = page.findViewById(R.id.lv_pro);
        // Returns once at least one row has loaded.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return list;
    }

    /**
     * Builds a new thread screen from the same intent each time and sends text. It then waits
     * until the reply list has replies rows and tv_sum shows the same number; for example, with 3
     * replies before, the first call expects 4.
     */
    private static MyProActivity reply(Intent thread, String text, int replies) {
        MyProActivity pro = Robolectric.buildActivity(MyProActivity.class, thread).setup().get();
        ListView list = pro.findViewById(R.id.lv_teacher_list);
        waitFor(() -> list.getAdapter() != null);
        ((EditText) pro.findViewById(R.id.et_replay)).setText(text);
        pro.findViewById(R.id.tv_send).performClick();
        toast("提交成功");
        waitFor(() -> list.getAdapter().getCount() == replies);
        assertEquals(replies + "", text(pro.getWindow().getDecorView(), R.id.tv_sum));
        return pro;
    }

    @Test
    public void myQuestionIsRepliedToByStudentAndTeacher() {
        loginAs("student");
        ListView mine = listOf(detailPage(1, 5).getView());
        mine.performItemClick(mine.getAdapter().getView(0, null, mine), 0, 0);
        Intent thread = shadowOf(app()).getNextStartedActivity();
        assertEquals("我的问题", thread.getStringExtra("title"));
        String id = thread.getStringExtra("proId");
        // The reply count before replying comes from answerDetail's subCount, asked with this
        // thread's proId as dissId.
        int replies = Integer.parseInt(post(session("student"), "app/personCenter/answerDetail", "dissId", id)
                .getAsJsonObject("data").get("subCount").getAsString());
        reply(thread, "我自己找到答案了", replies + 1);
        loginAs("teacher");
        // The teacher replies through the same intent, so the count goes one further.
        MyProActivity pro = reply(thread, "回答得很好", replies + 2);

        // proId "0" names no question, and the screen shows the no-such-question toast.
        Robolectric.buildActivity(MyProActivity.class, new Intent(thread).putExtra("proId", "0")).setup();
        toast("没有该问题");
        // With the session expired the send leads to login, and the typed reply stays in the box.
        SpUtils.setString(app(), "sessionId", "expired");
        ((EditText) pro.findViewById(R.id.et_replay)).setText("会话过期后的回复");
        pro.findViewById(R.id.tv_send).performClick();
        assertEquals(LoginActivity.class.getName(), nextScreen(pro));
        assertEquals("会话过期后的回复", text(pro.getWindow().getDecorView(), R.id.et_replay));
    }

    /** Load more failing on the network, load more, refresh (a row tapped meanwhile), load more: page two each time. */
    @Test
    public void myQuestionsPageAgainAfterARefresh() {
        String student = session("student");
        // Eleven added questions give more than one page, since a page holds 10 rows.
        for (int i = 0; i < 11; i++) {
            post(student, "app/personCenter/addAnswer", "courseId", "1", "cataId", "1", "content", "问题" + i);
        }
        // The total is read with pageSize 100, and two pages can show at most 20 rows, hence
        // Math.min(total, 20).
        int total = post(student, "app/personCenter/answerList", "cbiId", "1", "pageSize", "100")
                .getAsJsonObject("data").getAsJsonArray("discussList").size();
        loginAs("student");
        View page = detailPage(1, 5).getView();
        ListView list = listOf(page);
        RefreshLayout refresh = page.findViewById(R.id.refreshLayout);
        SpUtils.setString(app(), "serviceIot", "http://127.0.0.1:1/");
        // waitFor repeats autoLoadmore until it returns true, meaning the layout took the pull.
        // The first pull runs against the unreachable server and the second against the real one.
        waitFor(refresh::autoLoadmore);
        chooseServer();
        waitFor(refresh::autoLoadmore);
        waitFor(() -> list.getAdapter().getCount() == Math.min(total, 20));
        waitFor(refresh::autoRefresh);
        // A row is tapped with a down and up pair while the refresh runs, and the list still drops
        // to its first 10 rows.
        View row = list.getChildAt(0);
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, row.getTop() + 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, row.getTop() + 10, 0));
        waitFor(() -> list.getAdapter().getCount() == 10);
        waitFor(refresh::autoLoadmore);
        waitFor(() -> list.getAdapter().getCount() == Math.min(total, 20));
    }

    @Test
    public void discussionLoadsItsNextPage() {
        String teacher = session("teacher");
        for (int i = 0; i < 11; i++) {
            post(teacher, "app/teacher/discussArea/createQuestion", "cbiId", "2", "content", "话题" + i);
        }
        int total = post(teacher, "app/personCenter/discussList", "cbiId", "2", "pageSize", "100")
                .getAsJsonObject("data").getAsJsonArray("discussList").size();
        loginAs("student");
        View page = detailPage(2, 6).getView();
        ListView list = listOf(page);
        assertEquals(10, list.getAdapter().getCount());
        ((RefreshLayout) page.findViewById(R.id.refreshLayout)).autoLoadmore();
        waitFor(() -> list.getAdapter().getCount() == Math.min(total, 20));
        // A null view is enough for performItemClick. Position 10 is the first row of page two,
        // and the started screen must carry that row's content.
        list.performItemClick(null, 10, 0);
        assertEquals(text(list.getAdapter().getView(10, null, list), R.id.tv_content),
                shadowOf(app()).getNextStartedActivity().getStringExtra("proContent"));
    }
}
