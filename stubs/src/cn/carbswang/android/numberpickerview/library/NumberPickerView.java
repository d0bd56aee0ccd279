// Stand-in for the NumberPickerView widget library (not the real library): a vertical wheel
// drawn in code that shows the displayed values with the chosen one in the middle between two
// divider lines. Dragging moves the wheel one row at a time, and each step is reported at once to
// the OnValueChangeListenerInScrolling; releasing snaps to the nearest row.
package cn.carbswang.android.numberpickerview.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class NumberPickerView extends View {

    public interface OnValueChangeListenerInScrolling {
        void onValueChangeInScrolling(NumberPickerView picker, int oldVal, int newVal);
    }

    private static final int SHOWN_ROWS = 5;

    private String[] values = new String[0];
    private int value;
    private float dragOffset;
    private float lastY;
    private int dividerColor = 0xff08b2e3;
    private OnValueChangeListenerInScrolling listener;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        dividerPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    /** Shows these values, choosing the first; needRefresh redraws at once. */
    public void setDisplayedValues(String[] displayedValues, boolean needRefresh) {
        values = displayedValues == null ? new String[0] : displayedValues.clone();
        value = 0;
        dragOffset = 0;
        if (needRefresh) requestLayout();
        invalidate();
    }

    public void setOnValueChangeListenerInScrolling(OnValueChangeListenerInScrolling listener) {
        this.listener = listener;
    }

    /** The text of the chosen row, or null when there are no values. */
    public String getContentByCurrValue() {
        return values.length == 0 ? null : values[value];
    }

    private float rowHeight() {
        return getHeight() > 0 ? getHeight() / (float) SHOWN_ROWS : textPaint.getTextSize() * 2.2f;
    }

    private void moveTo(int newValue) {
        newValue = Math.max(0, Math.min(values.length - 1, newValue));
        if (newValue == value) return;
        int old = value;
        value = newValue;
        if (listener != null) listener.onValueChangeInScrolling(this, old, newValue);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (String v : values) widest = Math.max(widest, textPaint.measureText(v));
        int width = (int) widest + getPaddingLeft() + getPaddingRight();
        int height = (int) (textPaint.getTextSize() * 2.2f * SHOWN_ROWS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (values.length == 0) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                float row = rowHeight();
                // Dragging down shows earlier rows, dragging up later ones.
                while (dragOffset > row / 2 && value > 0) {
                    dragOffset -= row;
                    moveTo(value - 1);
                }
                while (dragOffset < -row / 2 && value < values.length - 1) {
                    dragOffset += row;
                    moveTo(value + 1);
                }
                dragOffset = Math.max(-row / 2, Math.min(row / 2, dragOffset));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Letting go only clears the part-row offset, so the wheel stops on the row
                // already chosen with no fling; the library's picker keeps scrolling after a quick
                // swipe and then settles on a row with an animation.
                dragOffset = 0;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float row = rowHeight();
        float centerX = getWidth() / 2f, centerY = getHeight() / 2f;
        for (int i = -SHOWN_ROWS / 2 - 1; i <= SHOWN_ROWS / 2 + 1; i++) {
            int index = value + i;
            if (index < 0 || index >= values.length) continue;
            float y = centerY + i * row + dragOffset;
            textPaint.setColor(i == 0 ? 0xff333333 : 0xff999999);
            canvas.drawText(values[index], centerX, y - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }
        dividerPaint.setColor(dividerColor);
        canvas.drawLine(0, centerY - row / 2, getWidth(), centerY - row / 2, dividerPaint);
        canvas.drawLine(0, centerY + row / 2, getWidth(), centerY + row / 2, dividerPaint);
    }
}
