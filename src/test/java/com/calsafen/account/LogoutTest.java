/*
 * Logs in, opens the Mine tab of MainActivity, taps logout and waits until LoginActivity is
 * started. It then checks that the stored user id and session are empty and that the backend
 * refuses the old session with code 316.
 */
package com.calsafen.account;

import android.content.Intent;
import android.os.Looper;

import com.calsafen.R;
import com.calsafen.common.ui.LoginActivity;
import com.calsafen.common.ui.MainActivity;
import com.calsafen.common.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import okhttp3.FormBody;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A11: logging out from the Mine tab ends the session, clears the stored user and opens Login. */
public class LogoutTest extends AccountTestBase {

    @Test
    public void logOutFromTheMineTab() {
        loginAs("student");
        // The session is read before logout, which clears it, so the backend can be asked about it
        // afterwards.
        String session = SpUtils.getString(app(), "sessionId");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.ll_mine).performClick();
        // Runs the tab switch's posted work so the Mine tab's logout button is showing before it
        // is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.btn_out_login).performClick();
        Intent[] next = new Intent[1];
        // Each poll takes the next started intent; one with no component or naming another screen
        // is passed over, so only LoginActivity ends the wait.
        waitFor(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null && next[0].getComponent() != null
                && LoginActivity.class.getName().equals(next[0].getComponent().getClassName()));
        assertEquals("", SpUtils.getString(app(), "userId"));
        assertEquals("", SpUtils.getString(app(), "sessionId"));
        assertEquals("316", post(session, "app/personCenter/getSysConfig", new FormBody.Builder().add("key", "app.online.time").build())
                .get("code").getAsString());
    }
}
