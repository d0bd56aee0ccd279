/*
 * Binds class sign-in records to a RecyclerView, one row per record, showing course and
 * knowledge-point names and opening a detail screen for the tapped record. Binding records each
 * holder in a shared list, together with the row it shows. The two notifyData methods then walk
 * that list and set each row's status text, icon and colour. They do this by passing the current
 * time and the record's sign start and late end times to compare_date. setData must come first,
 * because it creates that list and both binding and notifyData read it.
 */
package com.calsafen.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calsafen.R;
import com.calsafen.common.domain.ManageSignBean;
import com.calsafen.common.utils.HxUtils;
import com.calsafen.teacher.HistorySignDetailActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ClassSignRcyAdapter extends RecyclerView.Adapter<ClassSignRcyAdapter.ViewHolder> {

	private Context context;
	/**
	 * Rows shown; read by binding, getItemCount and the no-argument notifyData.
	 */
	private List<ManageSignBean.RowsBean> mData;
	private OnItemClickLitener mOnItemClickLitener;
	/**
	 * Holders in first-bind order, each stored once; each carries the position it shows now. It
	 * is created only in setData, so setData must run before any bind or notifyData.
	 */
	private List<ViewHolder> myViewHolder;

	public ClassSignRcyAdapter(Context context) {
		this.context = context;
	}
	/**
	 * Replaces the rows and starts a new, empty holder list, so holders bound before this call are
	 * not touched by notifyData until they are bound again. It does not notify the RecyclerView.
	 */
	public void setData(List<ManageSignBean.RowsBean> mData){
		 myViewHolder=new ArrayList<>();
		this.mData=mData;
	}

	public interface OnItemClickLitener {
		void onItemClick(View view, int position);
	}

	@Override
	public long getItemId(int position) {
		// Ids equal positions, so an id does not stay with a record when rows move.
		return position;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_manage_sign,parent,false);
		ViewHolder holder = new ViewHolder(view);
		holder.iv_knock = view.findViewById(R.id.iv_no);
		holder.tv_title = view.findViewById(R.id.tv_course_name);
		holder.tv_category = view.findViewById(R.id.tv_cata_name);
		holder.tv_staus = view.findViewById(R.id.tv_status);
		holder.rl_todetail = view.findViewById(R.id.rl_todetail);
		return holder;
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		// Set on every bind so that notifyData reads the row this holder shows now, not the row it
		// showed before it was recycled.
		holder.setDataPosition(position);
		// A recycled holder is bound many times but is added to the list only once.
		if(!myViewHolder.contains(holder)){
			myViewHolder.add(holder);
		}
		holder.tv_title.setText("课程名称:"+mData.get(position).getCourseName());
		holder.tv_category.setText("知识点名称:"+mData.get(position).getKnowName());
		// The listener captures position as final, so a tap uses the position from the last bind.
		// The record's id goes to the detail screen as a string extra named roomId.
		holder.rl_todetail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(context,HistorySignDetailActivity.class);
						intent.putExtra("roomId",""+mData.get(position).getId());
				context.startActivity(intent);
			}
		});
		// Attached only when a listener was set before this bind; rows bound earlier get no item
		// click.
		if (mOnItemClickLitener != null) {
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mOnItemClickLitener.onItemClick(holder.itemView,position);
				}
			});
		}
	}

	@Override
	public int getItemCount() {
		if(mData!=null){
			return mData.size();
		}
		return 0;
	}

	static class ViewHolder extends RecyclerView.ViewHolder{
		TextView tv_title;
		TextView tv_category;
		TextView tv_staus;
		RelativeLayout rl_todetail;
		ImageView iv_knock;
		private int position ;
		private void setDataPosition(int position) {
			this.position = position;
		}
		public ViewHolder(View itemView) {
			super(itemView);
		}
	}

	public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
		this.mOnItemClickLitener = mOnItemClickLitener;
	}

	/**
	 * Checks each recorded holder against the row it is bound to now (its position), so the list
	 * must hold that row. The checks run in order and each setText overwrites the one before, so
	 * the last match sets the shown status.
	 */
	public void notifyData(List<ManageSignBean.RowsBean> list){
		// Now is formatted to this pattern as a string so it can be passed to compare_date beside
		// the record's time strings.
		SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		if(list!=null && list.size()>0){
			if(myViewHolder.size()>0){
				for(int i=0;i<myViewHolder.size();i++){
					// A result of 1 for (now, late end time) gives 签到结束 with the grey knock icon.
					// Otherwise a 1 for (now, sign start) shows the record's time followed by 后结束,
					// in the text_bottom colour with the blue icon.
					if(1==HxUtils.compare_date(simpleDateFormat.format(new Date()),list.get(myViewHolder.get(i).position).getLateEndTime())){
						myViewHolder.get(i).tv_staus.setText("签到结束");
						myViewHolder.get(i).iv_knock.setImageDrawable(context.getResources().getDrawable(R.drawable.knock));
						myViewHolder.get(i).tv_staus.setTextColor(context.getResources().getColor(R.color.tv_grey));
					}else {
						if( 1==HxUtils.compare_date(simpleDateFormat.format(new Date()),list.get(myViewHolder.get(i).position).getSignStartTime())){
							myViewHolder.get(i).tv_staus.setText(list.get(myViewHolder.get(i).position).getTime()+"后结束");
							myViewHolder.get(i).tv_staus.setTextColor(context.getResources().getColor(R.color.text_bottom));
							myViewHolder.get(i).iv_knock.setImageDrawable(context.getResources().getDrawable(R.drawable.blueknock));
						}
					}
					// Runs after the branch above and can overwrite it: a 0 for (now, sign start)
					// sets the zero-seconds-to-start text in grey.
					if(HxUtils.compare_date(simpleDateFormat.format(new Date()), list.get(myViewHolder.get(i).position).getSignStartTime())==0){
						myViewHolder.get(i).tv_staus.setText("0秒后开始签到");
						myViewHolder.get(i).iv_knock.setImageDrawable(context.getResources().getDrawable(R.drawable.knock));
						myViewHolder.get(i).tv_staus.setTextColor(context.getResources().getColor(R.color.tv_grey));
					}
					// The arguments are reversed here: a 1 for (sign start, now) shows the
					// record's time followed by 后开始签到. If none of the checks match, the status
					// keeps the text it already had.
					if(list.size()>0 && 1==HxUtils.compare_date(list.get(myViewHolder.get(i).position).getSignStartTime(),simpleDateFormat.format(new Date()))){
						myViewHolder.get(i).tv_staus.setText(list.get(myViewHolder.get(i).position).getTime()+"后开始签到");
						myViewHolder.get(i).iv_knock.setImageDrawable(context.getResources().getDrawable(R.drawable.knock));
						myViewHolder.get(i).tv_staus.setTextColor(context.getResources().getColor(R.color.tv_grey));
					}}
			}
		}
	}
	/**
	 * Same checks as notifyData(list), but it reads mData, so mData must hold each recorded
	 * holder's position.
	 */
	public void notifyData(){
		SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		if(mData!=null && mData.size()>0){
			if(myViewHolder.size()>0){
				for(int i=0;i<myViewHolder.size();i++){
					if(1==HxUtils.compare_date(simpleDateFormat.format(new Date()),mData.get(myViewHolder.get(i).position).getLateEndTime())){
						myViewHolder.get(i).tv_staus.setText("签到结束");
						myViewHolder.get(i).iv_knock.setImageDrawable(context.getResources().getDrawable(R.drawable.knock));
						myViewHolder.get(i).tv_staus.setTextColor(context.getResources().getColor(R.color.tv_grey));
					}else {
						if( 1==HxUtils.compare_date(simpleDateFormat.format(new Date()),mData.get(myViewHolder.get(i).position).getSignStartTime())){
							myViewHolder.get(i).tv_staus.setText(mData.get(myViewHolder.get(i).position).getTime()+"后结束");
							myViewHolder.get(i).tv_staus.setTextColor(context.getResources().getColor(R.color.text_bottom));
							myViewHolder.get(i).iv_knock.setImageDrawable(context.getResources().getDrawable(R.drawable.blueknock));
						}
					}
					if(HxUtils.compare_date(simpleDateFormat.format(new Date()), mData.get(myViewHolder.get(i).position).getSignStartTime())==0){
						myViewHolder.get(i).tv_staus.setText("0秒后开始签到");
						myViewHolder.get(i).iv_knock.setImageDrawable(context.getResources().getDrawable(R.drawable.knock));
						myViewHolder.get(i).tv_staus.setTextColor(context.getResources().getColor(R.color.tv_grey));
					}
					if(mData.size()>0 && 1==HxUtils.compare_date(mData.get(myViewHolder.get(i).position).getSignStartTime(),simpleDateFormat.format(new Date()))){
						myViewHolder.get(i).tv_staus.setText(mData.get(myViewHolder.get(i).position).getTime()+"后开始签到");
						myViewHolder.get(i).iv_knock.setImageDrawable(context.getResources().getDrawable(R.drawable.knock));
						myViewHolder.get(i).tv_staus.setTextColor(context.getResources().getColor(R.color.tv_grey));
					}}
			}
		}
	}
}
