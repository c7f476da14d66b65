/*
 * Shows the comment text of each SaleListInfo in a row and hides rows whose comment is null or
 * empty; hidden rows still count in getItemCount. The list arrives only through setDatas, which
 * must run before the adapter is counted or bound, because itemInfos starts null. A click on a
 * visible row calls mOnItemClickListener and then redraws every row.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.SaleListInfo;

import java.util.List;

public class StringSteamAdapter extends BaseRecycleViewAdapter {
	private Context context;
	private List<SaleListInfo> itemInfos;

	public StringSteamAdapter(Context context) {
		this.context = context;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(context).inflate(R.layout.item_stringsteam, parent, false);
		return new ViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		ViewHolder viewHolder= (ViewHolder) holder;
		// VISIBLE is set again because a recycled holder may have been hidden for an earlier item.
		if(!TextUtils.isEmpty(itemInfos.get(position).comment)) {
			holder.itemView.setVisibility(View.VISIBLE);
			viewHolder.day.setText(itemInfos.get(position).comment);
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if(mOnItemClickListener!=null){
						mOnItemClickListener.onItemClick(position);
					}
					// Rebinds all rows after the listener has run, so any change it made to the
					// items is shown.
					notifyDataSetChanged();
				}
			});
		}else {
			holder.itemView.setVisibility(View.GONE);
		}
	}

	@Override
	public int getItemCount() {
		return itemInfos.size();
	}

	class ViewHolder extends RecyclerView.ViewHolder {
		private TextView day;

		public ViewHolder(View itemView) {
			super(itemView);
			day= (TextView) itemView.findViewById(R.id.item_buymeal_day);
		}
	}
	private OnItemClickListener mOnItemClickListener;
	public SalePositionAdapter.OnItemClickListener onItemClickListener;
	/**
	 * Stores a listener of another adapter's interface in onItemClickListener. Clicks here call
	 * only mOnItemClickListener, which is set by the overload below.
	 */
	public void setOnItemClickListener(SalePositionAdapter.OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}
	
	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.mOnItemClickListener = onItemClickListener;
	}




	@Override
	public void setDatas(List datas) {
		super.setDatas(datas);
		// Unchecked assignment: the elements must be SaleListInfo for onBindViewHolder to read
		// them.
		this.itemInfos = datas;
		notifyDataSetChanged();
	}
	public interface OnItemClickListener {
		void onItemClick(int pos);
	}
}
