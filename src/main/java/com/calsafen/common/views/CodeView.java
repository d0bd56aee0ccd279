/*
 * A single shared instance holds one Random and the last code. Each createBitmap() replaces the
 * code, so getCode() matches only the image made most recently.
 */
package com.calsafen.common.views;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * A locally drawn image captcha: each createBitmap() picks four new characters and draws them
 * tilted over noise lines; getCode() is the text of the last image.
 */
public class CodeView {
    /**
     * The set has no 0, 1, I, O, i, l or o.
     */
    private static final char[] CHARS = "23456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghjkmnpqrstuvwxyz".toCharArray();
    private static final int LENGTH = 4;
    private static final int WIDTH = 200;
    private static final int HEIGHT = 80;
    private static CodeView instance;

    private final Random random = new Random();
    private String code = "";

    public static synchronized CodeView getInstance() {
        if (instance == null) {
            instance = new CodeView();
        }
        return instance;
    }

    public Bitmap createBitmap() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < LENGTH; i++) {
            sb.append(CHARS[random.nextInt(CHARS.length)]);
        }
        code = sb.toString();

        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(238, 238, 238));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(HEIGHT * 0.6f);
        paint.setFakeBoldText(true);
        // step is 200 / 5 = 40, so character i starts at 20 + i·40 plus up to 19 px of jitter; the
        // fourth one lands between 140 and 159.
        int step = WIDTH / (LENGTH + 1);
        for (int i = 0; i < LENGTH; i++) {
            paint.setColor(randomColor());
            int x = step / 2 + i * step + random.nextInt(step / 2);
            // The baseline is 53 plus up to 15 px, and the text is 48 px tall.
            int y = HEIGHT * 2 / 3 + random.nextInt(HEIGHT / 5);
            canvas.save();
            // Tilts each glyph by −20 to +19 degrees around its own origin; save/restore keeps the
            // tilt from carrying over to the next character.
            canvas.rotate(random.nextInt(40) - 20, x, y);
            canvas.drawText(String.valueOf(code.charAt(i)), x, y, paint);
            canvas.restore();
        }
        paint.setStrokeWidth(2);
        for (int i = 0; i < 4; i++) {
            paint.setColor(randomColor());
            canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT), random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
        }
        return bitmap;
    }

    public String getCode() {
        return code;
    }

    private int randomColor() {
        // Channels stay under 160, so every colour is darker than the 238 grey background.
        return Color.rgb(random.nextInt(160), random.nextInt(160), random.nextInt(160));
    }
}
