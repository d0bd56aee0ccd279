/*
 * Checks the certificate screen in two cases. For the student, the pager starts at 1/2 and the
 * right arrow moves it to 2/2. An account with no certificates sees the empty view with its
 * notice. Both tests log in, build CertificateActivity and wait for the loaded text before
 * asserting.
 */
package com.calsafen.mine;

import android.view.View;
import android.widget.TextView;

import com.calsafen.AppTestBase;
import com.calsafen.R;
import com.calsafen.common.ui.CertificateActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** B12: the certificate pager, and the notice when there is none. */
public class CertificateTest extends AppTestBase {

    private static String text(CertificateActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void studentPagesThroughTwoCertificates() {
        loginAs("student");
        CertificateActivity screen = Robolectric.buildActivity(CertificateActivity.class).setup().get();
        // Waiting on the position label covers the load; the arrow click afterwards updates the
        // label at once and is asserted without waiting.
        waitFor(() -> "1/2".equals(text(screen, R.id.tv_position)));
        screen.findViewById(R.id.iv_right).performClick();
        assertEquals("2/2", text(screen, R.id.tv_position));
    }

    @Test
    public void withoutCertificatesTheNoticeShows() {
        loginAs("newstudent");
        CertificateActivity screen = Robolectric.buildActivity(CertificateActivity.class).setup().get();
        waitFor(() -> "您还未获得任何证书".equals(text(screen, R.id.empty_nodata_notice)));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.empty_view).getVisibility());
    }
}
