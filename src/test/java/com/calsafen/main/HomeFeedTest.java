/*
 * Tests of the home feed tab. home starts the main screen for an account and waits for the course,
 * mini and news lists to load 4, 2 and 3 rows. It then drops the screens opened on start. tapRow
 * lays out a RecyclerView and taps a row, so each tap is checked through the next started intent.
 * The student test also walks the banner pages and refreshes with banners emptied on the shared
 * store, putting them back in finally.
 */
package com.calsafen.main;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.calsafen.R;
import com.calsafen.common.adapter.HomePageAdAdapter;
import com.calsafen.common.ui.BannerActivity;
import com.calsafen.common.ui.InfoDetailActivity;
import com.calsafen.common.utils.SpUtils;
import com.calsafen.student.ClassDetailActivity;
import com.calsafen.teacher.TeacherCourseActivity;
import com.google.gson.JsonArray;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** B6 the home feed: banners, courses, mini videos, news and logo; pull to refresh. */
public class HomeFeedTest extends MainTestBase {

    private View home(String account) {
        start(account, false);
        View home = tab(R.id.ll_home, "homepage");
        waitFor(() -> count(home, R.id.h_listview) == 4 && count(home, R.id.rcy_mini) == 2 && count(home, R.id.rcy_bottom) == 3);
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drops what the main screen opened by itself
        }
        return home;
    }

    private static int count(View home, int id) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) home.findViewById(id)).getAdapter();
        // Returning -1 with no adapter keeps the waits from taking an unset list for an empty one.
        return adapter == null ? -1 : adapter.getItemCount();
    }

    private static void tapRow(View home, int id, int position) {
        RecyclerView list = home.findViewById(id);
        // Robolectric lays nothing out by itself; measuring with spec 0, unspecified, and laying
        // out in a 1000 by 3000 box creates the view holders, without which
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void studentFeedOpensCoursesNewsAndBanners() {
        View home = home("student");
        assertEquals("upload/logo/1.png", SpUtils.getString(app(), "logo"));
        tapRow(home, R.id.h_listview, 0);
        Intent course = nextStarted(main);
        assertEquals(ClassDetailActivity.class.getName(), course.getComponent().getClassName());
        tapRow(home, R.id.rcy_mini, 0);
        assertEquals(ClassDetailActivity.class.getName(), nextScreen(main));
        tapRow(home, R.id.rcy_bottom, 0);
        // The first news row opens its item with the int extra infoId 3.
        assertEquals(3, nextStarted(main).getIntExtra("infoId", 0));

        // of the banner pages built around the current one, only the banner with a page opens one
        ViewGroup pager = (ViewPager) home.findViewById(R.id.viewpager);
        List<String> opened = new ArrayList<>();
        // The pager only holds the current page and its neighbours as children, and each click's
        // intent is taken before the next click.
        for (int i = 0; i < pager.getChildCount(); i++) {
            ((ViewGroup) pager.getChildAt(i)).getChildAt(0).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            if (next != null) {
                assertEquals(BannerActivity.class.getName(), next.getComponent().getClassName());
                opened.add(next.getStringExtra("bannerUrl"));
            }
        }
        assertEquals(1, opened.size());
        assertTrue(opened.get(0).startsWith(base() + "app/home/bannerPage"));
        BannerActivity banner = Robolectric.buildActivity(BannerActivity.class,
                new Intent().putExtra("bannerUrl", opened.get(0))).setup().get();
        // The banner screen's WebView must load exactly the URL it was given.
        assertEquals(opened.get(0), shadowOf((WebView) banner.findViewById(R.id.wv_banner)).getLastLoadedUrl());

        ((RefreshLayout) home.findViewById(R.id.refreshLayout)).autoRefresh();
        waitFor(() -> count(home, R.id.h_listview) == 4);

        // a refresh that brings no banner leaves the running carousel without pages, told so
        idleFor(2500);
        // A deep copy keeps the banners after the shared list is emptied, so finally can restore
        // them for later tests.
        JsonArray banners = store().list("banners").deepCopy();
        // The list is emptied in place, so the server store itself has no banners.
        while (store().list("banners").size() > 0) {
            store().list("banners").remove(0);
        }
        try {
            ((RefreshLayout) home.findViewById(R.id.refreshLayout)).autoRefresh();
            waitFor(() -> home.findViewById(R.id.iv_ad).getVisibility() == View.VISIBLE);
            // An exact 480 by 200 measure and layout makes the pager run against its now empty
            // adapter, which must report no pages.
            pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
            pager.layout(0, 0, 480, 200);
            assertEquals(0, ((ViewPager) pager).getAdapter().getCount());
        } finally {
            store().list("banners").addAll(banners);
        }

        // a banner pager given no banner yet builds no page
        ViewPager empty = new ViewPager(main);
        // A fresh adapter that is never given banners must build no child page once laid out.
        empty.setAdapter(new HomePageAdAdapter(main));
        main.addContentView(empty, new ViewGroup.LayoutParams(100, 100));
        waitFor(() -> empty.isLaidOut());
        assertEquals(0, empty.getChildCount());
    }

    @Test
    public void teacherCourseOpensTheTeacherCourseScreen() {
        View home = home("teacher");
        // The second course row of the teacher feed opens the teacher's course screen.
        tapRow(home, R.id.h_listview, 1);
        assertEquals(TeacherCourseActivity.class.getName(), nextScreen(main));
    }
}
