/*
 * A RecyclerView adapter that lists FAQ beans by title. onCreateViewHolder inflates item_usual_pro
 * and finds the title view once. onBindViewHolder sets the text and a click listener that passes
 * the row's current position to the registered listener, which decides what to open. setmData only
 * stores the list, so callers notify the adapter afterwards.
 */
package com.calsafen.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calsafen.R;
import com.calsafen.common.domain.RowsBean;

import java.util.List;

/**
 * The frequently asked questions, one title a row.
 */
public class UsualProAdapter extends RecyclerView.Adapter<UsualProAdapter.ViewHolder> {

    private Context context;
    private List<RowsBean> mData;
    private OnItemClickLitener mOnItemClickLitener;

    public UsualProAdapter(Context context) {
        this.context = context;
    }

    public void setmData(List<RowsBean> data) {
        this.mData = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_usual_pro, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        // Found once per holder here, so binding only sets the text.
        viewHolder.tv_title = (TextView) itemView.findViewById(R.id.tv_title);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tv_title.setText(mData.get(position).getTitle());
        // A new listener on each bind captures this holder; the position is read at click time, so
        // it stays right after inserts or removals above.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener registered, clicks do nothing.
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(holder.itemView, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is not reached before setmData.
        return mData == null ? 0 : mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        mOnItemClickLitener = onItemClickLitener;
    }
}
