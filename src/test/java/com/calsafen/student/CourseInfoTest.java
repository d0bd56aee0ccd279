/*
 * Reads course 1's introduction tab and its announcement list. It opens the first announcement in
 * its detail screen, built from the intent the list click started, and checks that both title
 * fields equal the list item's title. Finally it starts that screen with publicId "0" and expects
 * the not-found toast.
 */
package com.calsafen.student;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.calsafen.R;
import com.calsafen.common.domain.CourseAnnouncementBean;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** C3: a course's introduction and announcements, and an announcement in full (or the server's word that it is gone). */
public class CourseInfoTest extends StudyTestBase {
    @Test
    public void introductionAndAnnouncements() {
        open("student", 1);
        View info = page(0).getView();
        assertEquals("面向初学者的Java课程", text(info, R.id.tv_content));
        assertEquals("李老师", text(info, R.id.tv_teacher_name));
        assertEquals("示范学院", text(info, R.id.tv_school_name));

        ListView list = page(2).getView().findViewById(R.id.lv_public);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // The title is taken from the first adapter bean, so the check holds whichever
        // announcement is listed first.
        String title = ((CourseAnnouncementBean) list.getAdapter().getItem(0)).getTitle();
        list.performItemClick(null, 0, 0);
        Intent next = nextStarted(detail);
        assertEquals(PublicColumnDetailActivity.class.getName(), next.getComponent().getClassName());

        PublicColumnDetailActivity notice = Robolectric.buildActivity(PublicColumnDetailActivity.class, next).setup().get();
        View screen = notice.getWindow().getDecorView();
        // The content fills only when the response arrives, so the title checks wait for it.
        waitFor(() -> !text(screen, R.id.tv_content).isEmpty());
        assertEquals(title, text(screen, R.id.tv_title));
        assertEquals(title, text(screen, R.id.tv_second_title));

        Robolectric.buildActivity(PublicColumnDetailActivity.class, new Intent(app(), PublicColumnDetailActivity.class).putExtra("publicId", "0")).setup();
        toast("没有该公告");
    }
}
