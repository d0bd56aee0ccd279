package com.calsafen.lesson;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calsafen.AppTestBase;
import com.calsafen.R;
import com.calsafen.student.ClassDetailActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.robolectric.Shadows.shadowOf;

/** Lesson tests: the stand-in reached directly (another user's session) and the course detail's tabs. */
abstract class LessonTestBase extends AppTestBase {

    /** Posts the form (name, value, ...) with the session and returns the answer. */
    static JsonObject post(String session, String path, String... form) {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(base() + path)
                .header("SESSION", session).post(body.build()).build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A new session of the account, besides the app's own. */
    static String session(String account) {
        return post("", "web/login", "account", account, "password", "123456")
                .getAsJsonObject("data").get("SESSION").getAsString();
    }

    static void toast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    /** The text of the latest short-lived popup (AlertDialogUtils). */
    static String popupText() {
        return ((TextView) shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_dialog)).getText().toString();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Opens the course's detail as the logged-in user and returns the page of the tab. */
    static Fragment detailPage(int courseId, int position) {
        Intent intent = new Intent(app(), ClassDetailActivity.class).putExtra("courseId", courseId);
        ClassDetailActivity detail = Robolectric.buildActivity(ClassDetailActivity.class, intent).setup().get();
        RecyclerView tabs = detail.findViewById(R.id.rcy_tab);
        waitFor(() -> tabs.getAdapter() != null && tabs.getChildCount() > position);
        tabs.getChildAt(position).performClick();
        String tag = "android:switcher:" + R.id.viewPager + ":" + position;
        waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag(tag) != null
                && detail.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        return detail.getSupportFragmentManager().findFragmentByTag(tag);
    }
}
