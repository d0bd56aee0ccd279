package com.calsafen.mine;

import android.widget.EditText;

import com.calsafen.AppTestBase;
import com.calsafen.R;
import com.calsafen.common.ui.FeedBackActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** B14: feedback with its three empty-field checks, then sent. */
public class FeedBackTest extends AppTestBase {

    @Test
    public void eachFieldIsCheckedThenTheAdviceIsSent() {
        loginAs("student");
        FeedBackActivity screen = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        String[] toasts = {"请输入标题", "请输入内容", "请输入联系方式"};
        int[] fields = {R.id.et_title, R.id.et_comment, R.id.et_phone};
        for (int i = 0; i < 3; i++) {
            screen.findViewById(R.id.tv_send).performClick();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            ((EditText) screen.findViewById(fields[i])).setText("内容" + i);
        }
        assertFalse(screen.isFinishing());
        screen.findViewById(R.id.tv_send).performClick();
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(screen::isFinishing);
    }
}
