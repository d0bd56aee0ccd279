/*
 * ListView whose height is measured against an AT_MOST limit of listViewHeight pixels. A negative
 * value leaves the parent's height spec unchanged.
 */
package com.calsafen.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class MyMaxHeightListView extends ListView {

	/**
	 * The default 0 passes the > -1 test, so until the setter is called the list is measured
	 * against a 0 px limit. Set -1 or less to use the parent's spec.
	 */
	private int listViewHeight;

	public int getListViewHeight() {
		return listViewHeight;
	}

	public void setListViewHeight(int listViewHeight) {
		this.listViewHeight = listViewHeight;
	}



	public MyMaxHeightListView(Context context) {
		super(context);
	}

	public MyMaxHeightListView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public MyMaxHeightListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
  	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int heightSpec;

		// For example, 400 lets the list grow up to 400 px, and it ends up shorter when its rows
		// need less.
		if (listViewHeight > -1) {
			heightSpec = MeasureSpec.makeMeasureSpec(listViewHeight, MeasureSpec.AT_MOST);
		} else {
			heightSpec = heightMeasureSpec;
		}

		super.onMeasure(widthMeasureSpec, heightSpec);
	}
}
