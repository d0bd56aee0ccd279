/*
 * A ListView adapter for note beans. getCount sizes the list, and getView fills an item_note row
 * with the lesson name, the creation time string and the content. The list comes from setData and
 * is read on every getView, so a new list shows only after the adapter is notified.
 */
package com.calsafen.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calsafen.R;
import com.calsafen.common.domain.ClassNoteListBean;

import java.util.List;

/**
 * Lists notes: the lesson, the time written and the text.
 */
public class NoteAdapter extends BaseAdapter {

    private Context context;
    private List<ClassNoteListBean> mData;

    public NoteAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ClassNoteListBean> mData) {
        this.mData = mData;
    }

    @Override
    public int getCount() {
        // A null list before setData counts as no rows, so getView and getItem are not reached
        // until data is set.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when the list has no view to reuse; all three fields are rewritten below,
        // so no text from an earlier row remains.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_note, parent, false);
        }
        ClassNoteListBean bean = mData.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.getCatalogName());
        ((TextView) convertView.findViewById(R.id.tv_minago)).setText(bean.getCreateTimeStr());
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(bean.getContent());
        return convertView;
    }
}
