/*
 * Drives SignInActivity as the student against sign-ins of course 5, either opened by the teacher
 * through the API or inserted straight into the store. Rows of the lv_sign RecyclerView are found
 * by their tv_category text, and their buttons are clicked once a listener is set. Signing by code
 * goes through the code dialog and signing by scan through the CaptureActivity result; outcomes
 * are read from toasts and the history list. Further tests check that a reused row shows its own
 * sign-in, that code signing asks for the phone-state permission, that countdown threads end with
 * the screen, and which address SignWebActivity loads.
 */
package com.calsafen.lesson;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.calsafen.R;
import com.calsafen.common.adapter.TodaySignAdapter;
import com.calsafen.common.domain.SignListBean;
import com.calsafen.common.ui.LoginActivity;
import com.calsafen.common.utils.SpUtils;
import com.calsafen.student.SignInActivity;
import com.calsafen.student.SignWebActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** C12 and C14: class sign-in by code and by scan, with its statuses and permission; the sign-in web page. */
@Config(qualifiers = "h1280dp")
public class SignInTest extends LessonTestBase {
    /** The teacher opens a sign-in of course 5 (class in `minutes`, open 10 minutes before); its id. */
    private static int openSign(String teacher, String name, int minutes) {
        // Class time is now cut to the minute plus minutes; for example, 10:37:45 with minutes 10
        // gives 10:47. With signStart 10 the sign opens 10 minutes before class, so minutes 10 is
        // open now and minutes 40 is not yet open.
        String call = LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES).plusMinutes(minutes)
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
        post(teacher, "app/teacher/sign/addSign", "courseId", "5", "knowId", "6", "knowName", name,
                "callTime", call, "signStart", "10", "signTimeLength", "20", "lateMin", "11", "lateMax", "30");
        // Keeps the id of the last getNowSign row whose knowName matches, or 0 if none matches.
        int id = 0;
        for (JsonElement e : post(teacher, "app/teacher/sign/getNowSign").getAsJsonObject("data").getAsJsonArray("rows")) {
            JsonObject row = e.getAsJsonObject();
            id = name.equals(row.get("knowName").getAsString()) ? row.get("id").getAsInt() : id;
        }
        return id;
    }

    private static String code(String teacher, int id) {
        // The sign code is the courseNum of the sign's detail.
        return post(teacher, "app/teacher/sign/getNowSignDetail", "roomId", "" + id)
                .getAsJsonObject("data").get("courseNum").getAsString();
    }

    /** Clicks the button of the sign-in row once the countdown has set it up. */
    private static void click(SignInActivity sign, String name, int button) {
        RecyclerView list = sign.findViewById(R.id.lv_sign);
        // The one-element array lets the lambda hand out the row it found.
        View[] row = new View[1];
        waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (name.equals(text(list.getChildAt(i), R.id.tv_category))) {
                    row[0] = list.getChildAt(i);
                }
            }
            // A row counts as ready only once its button has a click listener.
            return row[0] != null && row[0].findViewById(button).hasOnClickListeners();
        });
        row[0].findViewById(button).performClick();
    }

    private static void byCode(SignInActivity sign, String name, String code) {
        click(sign, name, R.id.tv_tosign_num);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.editText_sign_num)).setText(code);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_commit).performClick();
    }

    private static void byScan(SignInActivity sign, String name, String scanned) {
        click(sign, name, R.id.tv_tosign);
        Intent camera = shadowOf(sign).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), camera.getComponent().getClassName());
        // The scan is answered as a RESULT_OK with the scanned text under codedContent.
        shadowOf(sign).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("codedContent", scanned));
    }

    @Test
    public void signInByCodeAndByScan() {
        String teacher = session("teacher");
        int first = openSign(teacher, "签到一", 10);
        int second = openSign(teacher, "签到二", 10);
        int later = openSign(teacher, "签到三", 40);
        loginAs("student");
        // Both permissions are granted up front, so neither sign path stops to ask.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
        SignInActivity sign = Robolectric.buildActivity(SignInActivity.class).setup().get();
        // The device id is set on the shadow TelephonyManager; a second sign with the same phone
        // is then refused as a duplicate.
        shadowOf((TelephonyManager) sign.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");

        // The four code cases are a wrong code, the right code, the same again refused for this
        // phone, and the code of a sign that is not yet open, which fails.
        byCode(sign, "签到一", "0000");
        toast("签到码无效");
        byCode(sign, "签到一", code(teacher, first));
        toast("签到成功");
        byCode(sign, "签到一", code(teacher, first));
        toast("该手机已签到，不能重复签到");
        byCode(sign, "签到三", code(teacher, later));
        toast("签到失败");

        // Scanned text is "sign:" plus a sign id. The later sign's id on the second row fails, and
        // the second row's own id succeeds.
        byScan(sign, "签到二", "sign:" + later);
        toast("签到失败");
        byScan(sign, "签到二", "sign:" + second);
        toast("签到成功");

        sign.findViewById(R.id.rb_history).performClick();
        ListView history = sign.findViewById(R.id.lv_history);
        // The history list must show at least 5 rows, with row 0 marked as signed.
        waitFor(() -> history.getAdapter() != null && history.getAdapter().getCount() >= 5);
        assertEquals("已签到", text(history.getAdapter().getView(0, null, history), R.id.tv_status));
    }

    /** A sign-in of course 5 by another teacher, opened `open` minutes from now; its id. */
    private static int storeSign(String name, int open, int lateMin, int lateMax) {
        DateTimeFormatter seconds = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        // The start is now to the second plus open, and the late window sits lateMin to lateMax
        // minutes after it. For example, -3, 1, 2 started 3 minutes ago and its late window ended
        // a minute ago, while -1, 10, 20 started a minute ago and its late window runs 9 to 19
        // minutes from now.
        LocalDateTime start = LocalDateTime.now().withNano(0).plusMinutes(open);
        JsonObject sign = new JsonObject();
        sign.addProperty("userId", 45);
        sign.addProperty("courseId", 5);
        sign.addProperty("courseName", "古典诗词赏析");
        sign.addProperty("knowName", name);
        sign.addProperty("courseStartTime", start.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        sign.addProperty("signStartTime", start.format(seconds));
        sign.addProperty("lateStartTime", start.plusMinutes(lateMin).format(seconds));
        sign.addProperty("lateEndTime", start.plusMinutes(lateMax).format(seconds));
        sign.addProperty("signTimeLength", 20);
        return store().insert("signs", sign).get("id").getAsInt();
    }

    @Test
    public void reusedRowsShowTheirOwnSignIn() {
        int ended = storeSign("已结束", -3, 1, 2);
        int running = storeSign("进行中", -1, 10, 20);
        try {
            reusedRowShowsItsOwnSignIn(running);
        } finally {
            // Both stored sign-ins are removed even when the check fails.
            store().remove("signs", ended);
            store().remove("signs", running);
        }

        // the list view form of the rows: a reused row view shows its new row
        ListView parent = new ListView(app());
        TodaySignAdapter rows = new TodaySignAdapter(app());
        // The two rows share the same times and differ only in signTimeLength, 10 and 20. The view
        // built for row 0 is reused for row 1, and after notifyData it must show row 1's 20.
        String times = "signStartTime:'2026-01-01 08:00:00',lateStartTime:'2026-01-01 08:10:00',lateEndTime:'2026-01-01 08:20:00'";
        rows.setData(JSON.parseArray("[{" + times + ",signTimeLength:10},{" + times + ",signTimeLength:20}]", SignListBean.class));
        View view = rows.getView(0, null, parent);
        rows.getView(1, view, parent);
        rows.notifyData();
        assertEquals("20", text(view, R.id.tv_status));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void reusedRowShowsItsOwnSignIn(int running) {
        loginAs("student");
        SignInActivity sign = Robolectric.buildActivity(SignInActivity.class).setup().get();
        RecyclerView list = sign.findViewById(R.id.lv_sign);
        View[] ended = new View[1];
        // Starts at -1 until the running row's adapter position is found.
        int[] row = {-1};
        waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                View child = list.getChildAt(i);
                // The ended row is recognised by its hidden sign box.
                if ("已结束".equals(text(child, R.id.tv_category)) && child.findViewById(R.id.linearlayout_tosign).getVisibility() == View.GONE) {
                    ended[0] = child;
                }
                row[0] = "进行中".equals(text(child, R.id.tv_category)) ? list.getChildAdapterPosition(child) : row[0];
            }
            return ended[0] != null && row[0] >= 0;
        });
        // the ended row's holder is reused for the running sign-in
        RecyclerView.ViewHolder holder = list.getChildViewHolder(ended[0]);
        ((RecyclerView.Adapter) list.getAdapter()).bindViewHolder(holder, row[0]);
        // After 1.5 s the reused holder shows the sign box again and no ended status. A code tap
        // then saves the running sign's id as signId.
        idleFor(1500);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.linearlayout_tosign).getVisibility());
        assertNotEquals("签到结束", text(holder.itemView, R.id.tv_status));
        holder.itemView.findViewById(R.id.tv_tosign_num).performClick();
        assertEquals(running, SpUtils.getInt(app(), "signId"));
    }

    /** Threads running the sign-in screen's countdown. */
    private static int countdowns() {
        int n = 0;
        // Counts stack frames, in every live thread, whose class name ends with
        // SignInActivity$MyThread. A thread with that class several times on its stack counts more
        // than once.
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                n += frame.getClassName().endsWith("SignInActivity$MyThread") ? 1 : 0;
            }
        }
        return n;
    }

    /** Sign by code: the phone-state permission is asked for, an expired session leads to login; the countdown ends with the screen. */
    @Test
    public void codeSignAsksForPhoneState() {
        openSign(session("teacher"), "签到四", 10);
        loginAs("student");
        // The count is taken before the screen is built, so the checks below compare against it.
        int running = countdowns();
        ActivityController<SignInActivity> screen = Robolectric.buildActivity(SignInActivity.class).setup();
        SignInActivity sign = screen.get();
        shadowOf((TelephonyManager) sign.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000002");
        click(sign, "签到四", R.id.tv_tosign_num);
        // The request is answered by hand with PERMISSION_GRANTED after the permission is granted
        // on the application.
        ShadowActivity.PermissionsRequest request = shadowOf(sign).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_PHONE_STATE, request.requestedPermissions[0]);
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        sign.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // Drains every started activity so a later nextScreen sees only the login screen.
        while (shadowOf(sign).getNextStartedActivity() != null) {
            // drops the permission request's own screen
        }
        // With the session expired, submitting any code leads to LoginActivity.
        SpUtils.setString(app(), "sessionId", "expired");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.editText_sign_num)).setText("0000");
        ShadowDialog.getLatestDialog().findViewById(R.id.button_commit).performClick();
        assertEquals(LoginActivity.class.getName(), nextScreen(sign));

        // The open screen runs one more countdown thread, and destroying it brings the count back
        // to the baseline.
        assertEquals(running + 1, countdowns());
        screen.pause().stop().destroy();
        waitFor(() -> countdowns() == running);
    }

    @Test
    public void signWebPageShowsItsAddress() {
        String url = base() + "app/sign/page";
        SignWebActivity web = Robolectric.buildActivity(SignWebActivity.class,
                new Intent(app(), SignWebActivity.class).putExtra("webUrl", url)).setup().get();
        // The loaded address is exactly the webUrl extra.
        assertEquals(url, shadowOf((android.webkit.WebView) web.findViewById(R.id.wv_sign)).getLastLoadedUrl());
        // The back icon finishes the screen.
        web.findViewById(R.id.iv_back).performClick();
        assertTrue(web.isFinishing());
    }
}
