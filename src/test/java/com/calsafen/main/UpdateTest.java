/*
 * Tests the update offer on the teacher's main screen; updatePopup waits until the latest popup is
 * showing and contains the update title. One test dismisses the offer, checks that laterToUpdate
 * is stored, and builds a second MainActivity to confirm that no new popup appears. The other
 * refuses permission, then grants storage permission and taps update. It runs UpdateService with
 * the started intent until the service starts an install activity, and finally reads the
 * downloaded file from the cache directory.
 */
package com.calsafen.main;

import android.Manifest;
import android.content.Intent;
import android.widget.PopupWindow;

import com.calsafen.R;
import com.calsafen.common.service.UpdateService;
import com.calsafen.common.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** B4 the update prompt (teacher: no check-in popup in the way) and the download. */
public class UpdateTest extends MainTestBase {

    private static PopupWindow updatePopup() {
        // Another popup may be the latest one, so the check for tv_update_title picks out the
        // update offer.
        waitFor(() -> latestPopup() != null && latestPopup().isShowing()
                && latestPopup().getContentView().findViewById(R.id.tv_update_title) != null);
        return latestPopup();
    }

    @Test
    public void laterHidesTheOfferUntilAskedAgain() {
        start("teacher", true);
        PopupWindow popup = updatePopup();
        assertEquals("最新版本：V1.1.0", text(popup.getContentView(), R.id.tv_update_title));
        popup.getContentView().findViewById(R.id.btn_cancel).performClick();
        assertFalse(popup.isShowing());
        assertTrue(SpUtils.getBoolean(app(), "laterToUpdate"));

        // Builds a fresh main screen now that laterToUpdate is true; after idling, the latest
        // popup is still the dismissed one, meaning no offer was shown.
        Robolectric.buildActivity(com.calsafen.common.ui.MainActivity.class).setup();
        idleFor(3000);
        assertSame(popup, latestPopup());
    }

    @Test
    public void updateNowDownloadsTheApkAndOffersToInstallIt() throws Exception {
        start("teacher", true);
        PopupWindow popup = updatePopup();
        // Empty permission and result arrays stand for a cancelled request; 123 is passed as the
        // request code.
        main.onRequestPermissionsResult(123, new String[0], new int[0]); // the request was cancelled
        assertEquals("请打开权限", ShadowToast.getTextOfLatestToast());
        assertNotNull(shadowOf(app()).getNextStartedActivity()); // the app's settings
        assertTrue(popup.isShowing());
        // Granted before the tap, so the tap is expected to start the download service directly
        // instead of asking again.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        popup.getContentView().findViewById(R.id.btn_sure).performClick();
        Intent service = shadowOf(app()).getNextStartedService();
        assertEquals(base() + "upload/apk/app-1.1.0.apk", service.getStringExtra("apkUrl"));

        // The service is driven by hand from the captured intent, calling create and then
        // startCommand with no flags and startId 1.
        Robolectric.buildService(UpdateService.class, service).create().startCommand(0, 1);
        Intent[] install = new Intent[1];
        // The one-element array lets the lambda keep the intent it saw, because a lambda may
        // capture only effectively final locals.
        waitFor(() -> (install[0] = shadowOf(app()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The download is expected in the cache directory as update.apk, with exactly the bytes
        // the server sent, read as UTF-8.
        assertEquals("apk of version 1.1.0", new String(Files.readAllBytes(
                new File(app().getCacheDir(), "update.apk").toPath()), StandardCharsets.UTF_8));
    }
}
