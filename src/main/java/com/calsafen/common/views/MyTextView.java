/*
 * TextView that draws its own scrolling copies of its text when the text is wider than 300 px.
 * Each text change calls init(0), which measures the text with the view's paint and resets the
 * frame counter. onDraw first draws normally for 100 frames, then draws two copies and moves them
 * left by speed pixels per frame. Each frame calls invalidate to schedule the next one.
 */
package com.calsafen.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 自定义跑马灯TextView
 */

public class MyTextView extends AppCompatTextView {
    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    public static final String TAG="MyTextView";
    private float textLength = 0f;
    private float viewWidth = 0f;
    private float step = 0f;
    private float y = 0f;
    private float temp_view_plus_text_length = 0.0f;
    private float temp_view_plus_two_text_length = 0.0f;
    public boolean isStarting = false;
    private Paint paint = null;
    private CharSequence text = " ";
    private float speed = 0.5f;
    private int textColor = 0xffeaeaf0;
    private int mDistance = 300;
    private int textViewWidth = 0;
    private int mNum = 0;
    private int mDelayNum = 0;

    public int getTextColor() {
        return textColor;
    }

    /**
     * This only stores the colour. init applies it to the paint, so a colour set after the text
     * takes effect on the next text change.
     */
    @Override
    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setDistance(int distance) {
        mDistance = distance;
    }

    public void setStarting(boolean starting) {
        isStarting = starting;
    }

    /**
     * 根据当前文本初始化绘制所需的数据
     */
    public void init(float currentLength) {
        text = super.getText();
        textViewWidth = getWidth();
        paint = super.getPaint();
        text = getText().toString();
        mDelayNum = 0;
        // 文本长度
        textLength = paint.measureText(text.toString());
        mNum = 0;
        viewWidth = currentLength;
        // With step equal to textLength, the first copy starts at x = textLength - step = 0, the
        // left edge.
        step = textLength;
        temp_view_plus_text_length = viewWidth + textLength;
        temp_view_plus_two_text_length = viewWidth + textLength * 2;
        y = getTextSize() + getPaddingTop();
        paint.setColor(textColor);
    }



    @Override
    public void onDraw(Canvas canvas) {
        // The limit is a fixed 300 px of measured text, not the view width. Before init has run,
        // textLength is 0 and the text draws normally.
        if (300f >= textLength) {    // 不足跑马灯
            super.onDraw(canvas);

        } else {    // 已大于跑马灯
            // mNum counts the frames drawn normally before scrolling starts, and invalidate keeps
            // those frames coming. init resets it, so new text waits 100 frames again.
            if (mNum < 100) {
                mNum++;
                super.onDraw(canvas);
                invalidate();
                return;
            }
            canvas.drawText(text, 0, text.length(), textLength - step, y + 5, paint);
            // The second copy starts textLength + (width - mDistance) to the right of the first.
            // With a width of 600, mDistance 300 and textLength 400, it starts 700 px later,
            // leaving a 300 px gap after the first copy ends.
            canvas.drawText(text, 0, text.length(), textLength * 2 + (getWidth() - mDistance) - step, y + 5, paint);
            step += speed;
            // With textLength 400 and width - mDistance 300, the reset happens once step passes
            // 1100. The second copy is then just left of x = 0, and step = 400 puts the first copy
            // at x = 0, so the loop looks continuous.
            if (step > textLength * 2 + (getWidth() - mDistance)) {//如果第二遍文本从右向左出现一尺之后，重置步伐。从头开始
                step = textLength;
            }
            invalidate();
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // init(0) sets viewWidth to 0, but onDraw reads getWidth() directly, so the scroll spacing
        // still follows the real width.
        init(0);
    }
}
