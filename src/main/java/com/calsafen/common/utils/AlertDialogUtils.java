/*
 * Shows a short popup message and closes it by itself one second later, optionally finishing the
 * calling Activity as well. Each creat* method inflates a layout, puts the message into its
 * tv_dialog text view and shows a focusable PopupWindow centred over the given view. It then
 * records the close mode in tag and schedules the shared task. The task runs on the Timer's
 * background thread and only posts a message. The handler then dismisses the popup, and in mode 2
 * also finishes the Activity stored in context, before stopping the task and the timer.
 */
package com.calsafen.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calsafen.R;

import java.util.Timer;
import java.util.TimerTask;

public class AlertDialogUtils {
	Activity context;
    private int tag = 0;
    PopupWindow popEdu;
	/**
	 * Bound to the Looper of the thread that constructs this object, so dismiss() and finish() run
	 * there rather than on the Timer thread; the object should therefore be created on the UI
	 * thread. Case 1 only dismisses, while case 2 also finishes the stored Activity.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
                popEdu.dismiss();
                task.cancel();
                timer.cancel();
				break;
			case 2:
                // The Activity is set only by creatDialogFinish; when it is null or already
                // finishing, the popup is not dismissed here and only the task and timer are
                // stopped.
                if (context != null && !context.isFinishing()) {
                    popEdu.dismiss();
                    context.finish();
                }
                task.cancel();
                timer.cancel();
				break;
			}
			super.handleMessage(msg);
		}
	};

	/**
	 * A daemon timer, so its thread does not keep the process alive, and cancelling it in the
	 * handler ends that thread. Timer.schedule accepts a given TimerTask only once, so each
	 * instance serves one dialog call.
	 */
	Timer timer = new Timer(true);
	TimerTask task = new TimerTask() {
		public void run() {
			Message message = new Message();
			// tag is read when the task fires, one second after scheduling, so the value set by
			// the latest creat* call decides the outcome: 1 only dismisses, any other value (2)
			// also finishes the Activity.
			if (tag == 1)
				message.what = 1;
			else
				message.what = 2;
			handler.sendMessage(message);
		}
	};

    public void creatDialog(Context context, String msg, View view) {
        tag = 1;
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.view_dialog, null);
        TextView tvDialog = (TextView) contentView.findViewById(R.id.tv_dialog);
        tvDialog.setText(msg);
        // A fixed 160 by 80 dp popup; dip2px converts these dp sizes to pixels for the given
        // context, unlike the full-screen MATCH_PARENT variants.
        popEdu = new PopupWindow(contentView,
                PixelUtils.dip2px(context, 160),
                PixelUtils.dip2px(context, 80), true);
        popEdu.setBackgroundDrawable(new BitmapDrawable());
        popEdu.setFocusable(true);
        popEdu.setTouchable(true);
        popEdu.showAtLocation(view, Gravity.CENTER, 0, 0);
        // Fires once after 1000 ms; the handler then cancels both the task and the timer.
        timer.schedule(task, 1000);
    }

    public void creatWriteDialog(Activity context, String msg, View view) {
        tag = 1;
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.view_write_dialog, null);
        TextView tvDialog = (TextView) contentView.findViewById(R.id.tv_dialog);
        tvDialog.setText(msg);
        popEdu = new PopupWindow(contentView,
        		LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
        popEdu.setBackgroundDrawable(new BitmapDrawable());
        popEdu.setFocusable(true);
        popEdu.setTouchable(true);
        popEdu.showAtLocation(view, Gravity.CENTER, 0, 0);
        timer.schedule(task, 1000);
    }

    public void creatDialogFinish(Activity context, String msg, View view) {
        tag = 2;
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.view_dialog, null);
        TextView tvDialog = (TextView) contentView.findViewById(R.id.tv_dialog);
        tvDialog.setText(msg);
        popEdu = new PopupWindow(contentView,
                PixelUtils.dip2px(context, 160),
                PixelUtils.dip2px(context, 80), true);
        popEdu.setBackgroundDrawable(new BitmapDrawable());
        popEdu.setFocusable(true);
        popEdu.setTouchable(true);
        popEdu.showAtLocation(view, Gravity.CENTER, 0, 0);
        // Stored only in this mode, so that the handler can finish this Activity once the popup
        // closes.
        this.context = context;
        timer.schedule(task, 1000);
    }

    public void creatWriteImageDialog(Context context, String msg, View view) {
        tag = 1;
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.view_write_image_dialog, null);
        TextView tvDialog = (TextView) contentView.findViewById(R.id.tv_dialog);
        tvDialog.setText(msg);
        popEdu = new PopupWindow(contentView,
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
        popEdu.setBackgroundDrawable(new BitmapDrawable());
        popEdu.setFocusable(true);
        popEdu.setTouchable(true);
        popEdu.showAtLocation(view, Gravity.CENTER, 0, 0);
        timer.schedule(task, 1000);
    }
}
