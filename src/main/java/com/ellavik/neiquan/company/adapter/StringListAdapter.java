/*
 * Shows one TextView per StringListInfo.ResponseInfoBean holding its name, red when answer is "1"
 * and dark black otherwise, and reports row clicks by position. The list comes from the
 * constructor or refresh and is held here rather than in the base class's datas, so getItemCount
 * needs it to be non-null.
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
import com.ellavik.neiquan.company.info.StringListInfo;

import java.util.List;

public class StringListAdapter extends BaseRecycleViewAdapter {
	private List<StringListInfo.ResponseInfoBean> saleItemInfos;
	private Context context;

	public StringListAdapter(Context context, List<StringListInfo.ResponseInfoBean> saleItemInfos) {
		this.context = context;
		this.saleItemInfos = saleItemInfos;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_lv, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		final ViewHolder viewHolder = (ViewHolder) holder;
		// Position is captured at bind time and passed to onItemClick only if a listener is set.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (onItemClickListener != null) {
					onItemClickListener.onItemClick(position);
				}
			}
		});

		// Both branches set a color, so a recycled row never keeps red from an earlier item; a
		// null or empty answer takes the dark black branch.
		if (!TextUtils.isEmpty(saleItemInfos.get(position).answer) && saleItemInfos.get(position).answer.equals("1")) {
			viewHolder.groupName.setTextColor(context.getResources().getColor(R.color.newred));
		} else {
			viewHolder.groupName.setTextColor(context.getResources().getColor(R.color.dark_black));
		}

		viewHolder.groupName.setText(saleItemInfos.get(position).name);
	}

	@Override
	public int getItemCount() {
		return saleItemInfos.size();
	}

	public OnItemClickListener onItemClickListener;

	public void setOnItemClickListener(StringListAdapter.OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	/**
	 * Replaces the held reference and redraws every row; the base class's datas is not touched.
	 */
	public void refresh(List<StringListInfo.ResponseInfoBean> list) {
		this.saleItemInfos = list;
		notifyDataSetChanged();
	}

	class ViewHolder extends RecyclerView.ViewHolder {

		public TextView groupName;

		public ViewHolder(View itemView) {
			super(itemView);
			groupName = (TextView) itemView.findViewById(R.id.item_buymeal_day);
		}
	}

	public interface OnItemClickListener {
		void onItemClick(int pos);
	}
}
