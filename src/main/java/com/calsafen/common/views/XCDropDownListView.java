package com.calsafen.common.views;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A drop-down choice: a text row that opens the list of items below it; picking an item shows it
 * in the row, closes the list and tells the listener its position.
 * Text given to setEditText that starts with "请选择" is a prompt: it shows as a hint, and
 * getEditText() reads "" until an item or another text is set.
 */
public class XCDropDownListView extends LinearLayout {

    public interface setOnItemClickLitener {
        void onItemClick(View view, int position);
    }

    private static final String PROMPT = "请选择";
    private TextView mText;
    private ListView mList;
    private final List<String> mItems = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    private setOnItemClickLitener mListener;

    public XCDropDownListView(Context context) {
        this(context, null);
    }

    public XCDropDownListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mText = new TextView(context);
        mText.setGravity(Gravity.CENTER_VERTICAL);
        mText.setPadding(16, 12, 16, 12);
        mText.setTextColor(Color.parseColor("#333333"));
        mText.setHintTextColor(Color.parseColor("#999999"));
        mText.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.arrow_down_float, 0);
        mList = new ListView(context);
        mList.setVisibility(GONE);
        mAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, mItems);
        mList.setAdapter(mAdapter);
        addView(mText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mList.setVisibility(mList.getVisibility() == VISIBLE || mItems.isEmpty() ? GONE : VISIBLE);
            }
        });
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setEditText(mItems.get(position));
                mList.setVisibility(GONE);
                if (mListener != null) {
                    mListener.onItemClick(view, position);
                }
            }
        });
    }

    /** Replaces the items; the shown text stays. */
    public void setItemsData(ArrayList<String> items) {
        mItems.clear();
        mItems.addAll(items);
        mAdapter.notifyDataSetChanged();
    }

    /** Replaces the items and shows the first one as chosen. */
    public void setItemsDataFirst(ArrayList<String> items) {
        setItemsData(items);
        if (!items.isEmpty()) {
            setEditText(items.get(0));
        }
    }

    public void setEditText(String text) {
        if (text != null && text.startsWith(PROMPT)) {
            mText.setText("");
            mText.setHint(text);
        } else {
            mText.setText(text);
        }
    }

    public String getEditText() {
        return TextUtils.isEmpty(mText.getText()) ? "" : mText.getText().toString();
    }

    public void setOnItemClickLitener(setOnItemClickLitener listener) {
        this.mListener = listener;
    }
}
