/*
 * Drives a horizontal strip of days, one item per entry, each with a week label, a date and a dot.
 * The first item always shows today: the word 今天 and the current date, taken from the clock rather
 * than from the entry. Other items show the entry's week string and the day of month parsed from
 * its date string. An optional click listener reports the tapped position.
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
import com.calsafen.common.domain.DataListBean;
import com.calsafen.common.utils.HxUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class CurrentCorseHorizontalAdapter extends RecyclerView.Adapter<CurrentCorseHorizontalAdapter.ViewHolder> {

	private Context context;
	private List<DataListBean> mData;
	private OnItemClickLitener mOnItemClickLitener;


	public CurrentCorseHorizontalAdapter(Context context) {
		this.context = context;
	}
	/**
	 * Does not notify the RecyclerView; getItemCount treats a null list as empty.
	 */
	public void setData(List<DataListBean> mData){
		this.mData=mData;
	}

	public interface OnItemClickLitener {
		void onItemClick(View view, int position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_cur_course,parent,false);
		ViewHolder holder = new ViewHolder(view);
		holder.tv_title = view.findViewById(R.id.tv_week);
		holder.tv_date = view.findViewById(R.id.tv_date);
		holder.iv_point = view.findViewById(R.id.iv_point);
		return holder;
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		// Grey text and a hidden dot when the value is "false"; otherwise the layout's black text
		// and dot, which a recycled holder may have lost.
		if("false".equals(mData.get(position).getHavaOrNo())){
			holder.tv_title.setTextColor(context.getResources().getColor(R.color.tv_grey));
			holder.iv_point.setVisibility(View.GONE);
		}else {
			holder.tv_title.setTextColor(context.getResources().getColor(R.color.tv_black));
			holder.iv_point.setVisibility(View.VISIBLE);
		}
		// Position 0 ignores the entry's date and week fields and marks tv_date with the
		// text_bottom colour.
		if(position==0){
			Calendar calendar= Calendar.getInstance();
			SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy/MM/dd");
			holder.tv_date.setText("今天");
			holder.tv_date.setTextColor(context.getResources().getColor(R.color.text_bottom));
			holder.tv_title.setText(simpleDateFormat. format(calendar.getTime()));
		}else {
			// Resets to grey the colour that position 0 may have left on a recycled holder.
			holder.tv_date.setTextColor(context.getResources().getColor(R.color.tv_grey_666));
			try {
				// Parsed with yyyy-MM-dd, then formatted with yyyy-mm-dd, where mm is minutes.
				// Only the third field, dd, is shown, so a date whose day is 7 shows 07.
				String str=HxUtils.dateToString(HxUtils.stringToDate(mData.get(position).getTimeDate(),"yyyy-MM-dd"),
						"yyyy-mm-dd");
				String timestr[]=str.split("-");
				holder.tv_date.setText(timestr[2]);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			holder.tv_title.setText(mData.get(position).getWeekString());
		}
		// Attached only when a listener exists at bind time; the click reports the position
		// captured at that bind.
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
		TextView tv_date;
		ImageView iv_point;
		public ViewHolder(View itemView) {
			super(itemView);
		}
	}

	public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
		this.mOnItemClickLitener = mOnItemClickLitener;
	}
}
