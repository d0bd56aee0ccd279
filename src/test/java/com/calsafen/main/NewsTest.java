/*
 * Covers news for the student. The info list must show three rows, and a tap on the third starts
 * InfoDetailActivity with infoId 1. article builds that detail screen and waits for its time line,
 * and clicks parses the click count out of that line, so opening the same article twice shows the
 * count rise by one. Last, the test calls the page's image bridge directly, starts the picture
 * viewer from the resulting intent and checks that a tap closes it.
 */
package com.calsafen.main;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.calsafen.AppTestBase;
import com.calsafen.R;
import com.calsafen.common.ui.InfoDetailActivity;
import com.calsafen.common.ui.InfoListActivity;
import com.calsafen.common.ui.ShowWebImageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** B8 the news list, an article (its clicks count up) and the picture viewer. */
public class NewsTest extends AppTestBase {

    private static InfoDetailActivity article(int id) {
        InfoDetailActivity a = Robolectric.buildActivity(InfoDetailActivity.class,
                new Intent().putExtra("infoId", id)).setup().get();
        // The time line is filled only after the article loads, so waiting for the click label
        // lets clicks parse it afterwards.
        waitFor(() -> MainTestBase.text(a, R.id.tv_create_time).contains("点击"));
        return a;
    }

    private static int clicks(InfoDetailActivity a) {
        String t = MainTestBase.text(a, R.id.tv_create_time);
        // Takes the text after the three-character label and drops the line's last character; for
        // example, "点击:12" followed by one closing character gives 12.
        return Integer.parseInt(t.substring(t.indexOf("点击:") + 3, t.length() - 1));
    }

    @Test
    public void listOpensArticleWhosePicturesOpenFull() {
        loginAs("student");
        InfoListActivity list = Robolectric.buildActivity(InfoListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rcy_info);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        // Position 2, the third row, is expected to carry infoId 1.
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(1, nextStarted(list).getIntExtra("infoId", 0));

        InfoDetailActivity first = article(1);
        assertEquals("我校在线课程平台正式上线", MainTestBase.text(first, R.id.tv_second_title));
        assertTrue(MainTestBase.text(first, R.id.tv_create_time).startsWith("时间:2026-09-01  来源:教务处"));
        // Java evaluates left to right, so clicks(first) is read before article(1) builds a second
        // screen, and the second count must be one higher.
        assertEquals(clicks(first) + 1, clicks(article(1)));

        // the page's image tap handler calls the bridge with the picture's address
        first.new JavaScriptInterface(first).openImage(base() + "upload/info/1.png");
        Intent picture = nextStarted(first);
        assertEquals(ShowWebImageActivity.class.getName(), picture.getComponent().getClassName());
        ShowWebImageActivity viewer = Robolectric.buildActivity(ShowWebImageActivity.class, picture).setup().get();
        // The viewer is expected to finish when its image is tapped.
        viewer.findViewById(R.id.show_webimage_imageview).performClick();
        assertTrue(viewer.isFinishing());
    }
}
