/*
 * A RecyclerView adapter for choosing among server beans. Each row shows the name and a tick whose
 * visibility follows the bean's select flag. The adapter never changes that flag itself: a click
 * only reports the row's view and position to the listener, which updates the flags and notifies
 * the adapter so the tick moves.
 */
package com.calsafen.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calsafen.R;
import com.calsafen.common.domain.ServersBean;

import java.util.List;

/**
 * The servers to choose from. The selected one shows a tick.
 */
public class SelectServerRcyAdapter extends RecyclerView.Adapter<SelectServerRcyAdapter.ViewHolder> {

    private Context context;
    private List<ServersBean> mData;
    private OnItemClickLitener mOnItemClickLitener;

    public SelectServerRcyAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ServersBean> data) {
        this.mData = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The views are looked up once here and kept in the holder, so binding only sets values.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_select_server, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        viewHolder.tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        viewHolder.iv_select = (ImageView) itemView.findViewById(R.id.iv_select);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tv_name.setText(mData.get(position).getName());
        // INVISIBLE rather than GONE keeps the tick's space, so the names stay aligned whether a
        // row is selected or not.
        holder.iv_select.setVisibility(mData.get(position).isSelect() ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickLitener != null) {
                    // The position is read when the click happens, not when the row was bound, so
                    // it stays correct after items move.
                    mOnItemClickLitener.onItemClick(holder.itemView, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is not called before setData.
        return mData == null ? 0 : mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        ImageView iv_select;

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
