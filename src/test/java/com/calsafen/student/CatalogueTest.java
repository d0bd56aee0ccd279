package com.calsafen.student;

import android.widget.ExpandableListView;

import com.calsafen.common.utils.SpUtils;
import com.calsafen.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** C4: the catalogue: lessons in order, the MOOC free quota, offline lessons and tests. */
public class CatalogueTest extends StudyTestBase {
    private ExpandableListView catalogue(int courseId) {
        open("student", courseId);
        ExpandableListView list = page(3).getView().findViewById(R.id.lv_expand);
        // the exam group shows at once; the chapters come with the answer
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() > 1);
        list.expandGroup(0);
        return list;
    }

    private void click(ExpandableListView list, int group, int child) {
        list.expandGroup(group);
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), 0);
    }

    @Test
    public void inOrderCourseOpensOnlyTheNextLesson() {
        ExpandableListView list = catalogue(1);
        click(list, 1, 0);
        toast("本课程是按序学习！");
        click(list, 0, 0);
        assertEquals(VideoPlayerActivity.class.getName(), nextScreen(detail));
    }

    @Test
    public void moocQuotaOfflineLessonAndTests() {
        SpUtils.setBoolean(app(), "mookconfigistrue", false);
        SpUtils.setString(app(), "mookconfig", "0");
        ExpandableListView list = catalogue(2);
        click(list, 0, 0);
        toast("免费学习时间已结束");
        SpUtils.setString(app(), "mookconfig", "5");
        click(list, 0, 0);
        assertEquals(VideoPlayerActivity.class.getName(), nextScreen(detail));

        list = catalogue(1);
        click(list, 1, 1);
        toast("此课程为线下课程,请按时线下课堂学习。");
        click(list, 0, 2);
        assertEquals("2", nextStarted(detail).getStringExtra("type"));
        click(list, list.getExpandableListAdapter().getGroupCount() - 1, 0);
        toast("暂无考试");
    }
}
