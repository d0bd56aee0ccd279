/*
 * Drives the app from SplashActivity through each screen it starts, tapping through any
 * WelcomeGuideActivity, until a screen of another class appears. That screen's visible, non-empty
 * texts are printed and its window is drawn into a 480 by 800 PNG at target/start.png. Each next
 * screen is built by Robolectric from the intent the previous one started, so the intent's extras
 * reach it.
 */
package com.calsafen;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calsafen.common.ui.SplashActivity;
import com.calsafen.common.ui.WelcomeGuideActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (see README): starts the app from its launcher activity on fresh storage,
 * runs it until the first real screen shows, prints that screen and saves a screenshot.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        // setup() takes the splash screen through create, start and resume, so its own start-up
        // work has run before nextStarted begins polling.
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        while (true) {
            // nextStarted fails the test if no screen is started within the base class's
            // ten-second wait.
            android.content.Intent next = nextStarted(screen);
            @SuppressWarnings("unchecked")
            Class<Activity> type = (Class<Activity>) Class.forName(next.getComponent().getClassName());
            screen = Robolectric.buildActivity(type, next).setup().get();
            // Only a guide screen keeps the loop going; any other class ends it and becomes the
            // screen that is printed.
            if (!(screen instanceof WelcomeGuideActivity)) {
                break;
            }
            // the guide's button leads on, as a user taps it
            screen.findViewById(R.id.btn_enter).performClick();
        }
        // The condition is already true, so this runs the main looper once for 20 ms and lets work
        // posted by the final screen run before it is read.
        waitFor(() -> true);
        View root = screen.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getClass().getName());
        printTexts(root);
        // The view tree is given exactly the bitmap's size before drawing, so what is drawn fills
        // the 480 by 800 image.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/start.png");
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }

    private static void printTexts(View v) {
        // Views that are not VISIBLE are skipped together with all their children, so text inside
        // a hidden parent is never printed.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                printTexts(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
