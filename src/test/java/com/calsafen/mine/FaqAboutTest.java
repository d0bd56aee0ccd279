/*
 * Covers the question list and the about screen. A question row starts ProDetailActivity, which is
 * then built from that intent and checked. The about screen shows the installed version, and its
 * update check pops an offer; once storage permission is granted, the offer's confirm button
 * starts UpdateService with the newer apk's address. The third test removes the newer entry from
 * the store's versions list so the check reports that the installed version is the newest, and
 * puts the entry back in finally.
 */
package com.calsafen.mine;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calsafen.AppTestBase;
import com.calsafen.R;
import com.calsafen.common.ui.AboutProActivity;
import com.calsafen.common.ui.ProDetailActivity;
import com.calsafen.common.ui.UsualProActivity;
import com.calsafen.common.service.UpdateService;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** B15: a frequently asked question to its detail; B13: about, its update check and the download. */
public class FaqAboutTest extends AppTestBase {

    @Test
    public void aQuestionOpensItsDetail() {
        loginAs("student");
        UsualProActivity screen = Robolectric.buildActivity(UsualProActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rcy_info);
        waitFor(() -> list.getAdapter() != null);
        // An exact width, an unspecified height and a layout give the RecyclerView child views;
        // without them getChildAt returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 480, 800);
        // The second row is expected to be the video question checked on the detail screen below.
        list.getChildAt(1).performClick();
        Intent next = nextStarted(screen);
        ProDetailActivity detail = Robolectric.buildActivity(ProDetailActivity.class, next).setup().get();
        assertEquals("视频无法播放怎么办？", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        // The content starts with a full-width space, and the startsWith check includes it.
        assertTrue(((TextView) detail.findViewById(R.id.tv_content)).getText().toString().startsWith("　　请检查网络连接"));
    }

    @Test
    public void aboutShowsTheVersionAndOffersTheNewerOne() {
        loginAs("student");
        AboutProActivity screen = Robolectric.buildActivity(AboutProActivity.class).setup().get();
        assertEquals("version 1.0.0", ((TextView) screen.findViewById(R.id.tv_version)).getText().toString());
        screen.findViewById(R.id.tv_update).performClick();
        waitFor(() -> shadowOf(app()).getLatestPopupWindow() != null);
        View popup = shadowOf(app()).getLatestPopupWindow().getContentView();
        assertEquals("最新版本：V1.1.0", ((TextView) popup.findViewById(R.id.tv_update_title)).getText().toString());
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        popup.findViewById(R.id.btn_sure).performClick();
        // Read from the shadow of the about screen, which is the activity that started the
        // service.
        Intent download = shadowOf(screen).getNextStartedService();
        assertEquals(UpdateService.class.getName(), download.getComponent().getClassName());
        assertEquals(base() + "upload/apk/app-1.1.0.apk", download.getStringExtra("apkUrl"));
    }

    @Test
    public void aboutSaysTheInstalledVersionIsTheNewest() {
        // Index 1 is taken here as the newer version; removing it leaves the installed version as
        // the highest one.
        JsonElement newer = store().list("versions").remove(1);
        try {
            loginAs("student");
            AboutProActivity screen = Robolectric.buildActivity(AboutProActivity.class).setup().get();
            screen.findViewById(R.id.tv_update).performClick();
            waitFor(() -> "当前已经是最新版本！".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Restored in finally, so later tests that read the store still see the newer version
            // even if this test fails.
            store().list("versions").add(newer);
        }
    }
}
