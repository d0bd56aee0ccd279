/*
 * Every change of the box, whether from a button, a setter or typing, runs through
 * afterTextChanged. That method checks the range, writes back an allowed value when needed, and
 * only then stores the number in current and tells the change listener. show() writes text, so a
 * refused value re-enters that method with its replacement.
 */
package com.calsafen.common.views;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A number box with "-" and "+" beside it. The number stays between the minimum and the lower of
 * the maximum and the inventory; a step or an entry outside that range is refused (the box keeps or
 * takes the nearest allowed value) and reported to the OnClickInputListener. Every accepted change
 * is reported to the OnChangeListener.
 */
public class NumberPickerView extends LinearLayout implements View.OnClickListener, TextWatcher {

    public interface OnClickInputListener {
        void onWarningForInventory(int inventory);

        void onWarningMinInput(int minNum);

        void onWarningMaxInput(int maxNum);
    }

    public interface OnChangeListener {
        void onChanged(int newVal);
    }

    private TextView mMinus;
    private TextView mPlus;
    private EditText mNum;
    /**
     * MAX_VALUE here and for inventory means there is no upper limit until a setter gives one.
     */
    private int maxValue = Integer.MAX_VALUE;
    private int inventory = Integer.MAX_VALUE;
    private int minNum = 0;
    /**
     * The last accepted number; the box text can differ for a while, for example while it is
     * empty.
     */
    private int current = 0;
    private OnClickInputListener mInputListener;
    private OnChangeListener mChangeListener;

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mMinus = button(context, "-");
        mNum = new EditText(context);
        mNum.setInputType(InputType.TYPE_CLASS_NUMBER);
        mNum.setGravity(Gravity.CENTER);
        mNum.setMinEms(2);
        mPlus = button(context, "+");
        addView(mMinus);
        addView(mNum, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(mPlus);
        mMinus.setOnClickListener(this);
        mPlus.setOnClickListener(this);
        mNum.addTextChangedListener(this);
        // Writing "0" here passes through afterTextChanged; with the default minimum it is
        // accepted unchanged and nothing is reported.
        show(current);
    }

    private TextView button(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(18);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(24, 8, 24, 8);
        return tv;
    }

    /**
     * The limit setters only store values; the shown number is checked again only at the next
     * button press or edit.
     */
    public NumberPickerView setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        return this;
    }

    public NumberPickerView setCurrentInventory(int inventory) {
        this.inventory = inventory;
        return this;
    }

    public NumberPickerView setMinDefaultNum(int minNum) {
        this.minNum = minNum;
        return this;
    }

    public NumberPickerView setCurrentNum(int num) {
        // Goes through afterTextChanged, so an out-of-range number is replaced and warned about
        // like a typed one.
        show(num);
        return this;
    }

    public NumberPickerView setmOnClickInputListener(OnClickInputListener listener) {
        this.mInputListener = listener;
        return this;
    }

    public void setOnChangeListener(OnChangeListener listener) {
        this.mChangeListener = listener;
    }

    /** The number shown. */
    public int getNumText() {
        return current;
    }

    @Override
    public void onClick(View v) {
        if (v == mMinus) {
            // At the minimum, a minus press is refused with a warning and the box is left as it
            // is.
            if (current - 1 < minNum) {
                if (mInputListener != null) {
                    mInputListener.onWarningMinInput(minNum);
                }
            } else {
                show(current - 1);
            }
        } else if (v == mPlus) {
            if (!allowedUp(current + 1)) {
                return;
            }
            show(current + 1);
        }
    }

    /** Reports and refuses a value over the maximum or the inventory. */
    private boolean allowedUp(int value) {
        // The maximum is tested first, so a value over both limits warns only about the maximum.
        if (value > maxValue) {
            if (mInputListener != null) {
                mInputListener.onWarningMaxInput(maxValue);
            }
            return false;
        }
        if (value > inventory) {
            if (mInputListener != null) {
                mInputListener.onWarningForInventory(inventory);
            }
            return false;
        }
        return true;
    }

    private void show(int value) {
        mNum.setText(String.valueOf(value));
        mNum.setSelection(mNum.getText().length());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // An emptied box is left empty, and current keeps the previous number.
        if (TextUtils.isEmpty(s)) {
            return;
        }
        int value;
        try {
            value = Integer.parseInt(s.toString());
        } catch (NumberFormatException e) {
            show(current);
            return;
        }
        if (value < minNum) {
            if (mInputListener != null) {
                mInputListener.onWarningMinInput(minNum);
            }
            // With minNum 1, typing 0 warns, then writes "1", which re-enters this method and is
            // accepted.
            show(minNum);
            return;
        }
        if (!allowedUp(value)) {
            // For example, with max 10 and inventory 6, typing 8 warns about the inventory and
            // writes 6.
            show(Math.min(maxValue, inventory));
            return;
        }
        // Only a real change is reported, so re-entry from show() with the same number stays
        // silent.
        boolean changed = value != current;
        current = value;
        if (changed && mChangeListener != null) {
            mChangeListener.onChanged(value);
        }
    }
}
