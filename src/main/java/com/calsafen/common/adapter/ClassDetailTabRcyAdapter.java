/*
 * Renders a row of tab labels in a RecyclerView from a list of StringBean, coloring each label by
 * the bean's isSelect flag. Selection state lives only in the beans: to move the highlight, a
 * caller changes the flags and refreshes the adapter, which rebinds the colors. Clicks are
 * reported through OnItemClickLitener with the row view and position.
 */
package com.calsafen.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calsafen.R;
import com.calsafen.common.domain.StringBean;

import java.util.List;

public class ClassDetailTabRcyAdapter extends RecyclerView.Adapter<ClassDetailTabRcyAdapter.ViewHolder>{

    private Context context;
    private List<StringBean> mData;
    private OnItemClickLitener mOnItemClickLitener;

    public ClassDetailTabRcyAdapter(Context context){
        this.context = context;
    }

    /**
     * Keeps the caller's list by reference; getItemCount reports 0 while it is null.
     */
    public void setData(List<StringBean> data){
        this.mData = data;
    }

    @Override
    public ClassDetailTabRcyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView= LayoutInflater.from(context).inflate(R.layout.item_rcy_classdetail_tab,parent,false);
        final ViewHolder viewHolder=new ViewHolder(itemView);
        viewHolder.tv_tab=(TextView)itemView.findViewById(R.id.tv_tab);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ClassDetailTabRcyAdapter.ViewHolder holder, final int position) {
        holder.tv_tab.setText(mData.get(position).getS());
        // Both branches set a color because a recycled holder would otherwise keep the previous
        // tab's color.
        if(mData.get(position).isSelect()){
            holder.tv_tab.setTextColor(context.getResources().getColor(R.color.text_bottom));

        }else{
            holder.tv_tab.setTextColor(context.getResources().getColor(R.color.tv_grey_666));
        }
        // The listener is read at bind time, so rows bound before setOnItemClickLitener is called
        // stay unclickable until rebound.
        if (mOnItemClickLitener != null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickLitener.onItemClick(holder.itemView, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (mData!=null) return mData.size();
        return 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        TextView tv_tab;
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 点击事件的回调方法
     */
    public interface OnItemClickLitener{
        void onItemClick(View view, int position);
    }

    /**
     * 设置条目点击事件
     * @param onItemClickLitener
     */
    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener){
        mOnItemClickLitener = onItemClickLitener;
    }

    /**
     * Ids are just positions and shift when the list changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
