/*
 * Shows TeamInfo.UserTarget rows with an optional title and a summary line built from nickname,
 * total and nameArr, and reports row clicks by position. The list is held here, set by either
 * constructor or by refresh, and getItemCount reads it directly. The summary line appears only
 * when both nickname and total are non-empty; otherwise its TextView is hidden.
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
import com.ellavik.neiquan.company.info.TeamInfo;

import java.util.List;

public class TLNewTargetListAdapter extends BaseRecycleViewAdapter {
	private Context context;
	private List<TeamInfo.UserTarget> saleItemInfos;
	/**
	 * Set only by the three-argument constructor, so it is null with the two-argument one;
	 * TextUtils.isEmpty treats null as empty.
	 */
	private String type;

	public TLNewTargetListAdapter(Context context, List<TeamInfo.UserTarget> saleItemInfos) {
		this.context = context;
		this.saleItemInfos = saleItemInfos;
	}

	public TLNewTargetListAdapter(Context context, List<TeamInfo.UserTarget> saleItemInfos, String type) {
		this.context = context;
		this.saleItemInfos = saleItemInfos;
		this.type = type;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_new_target_string_tl, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		final ViewHolder viewHolder = (ViewHolder) holder;
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (onItemClickListener != null) {
					onItemClickListener.onItemClick(position);
				}
			}
		});

		// The title is hidden when null or empty, and VISIBLE is restored for holders recycled
		// from a hidden row.
		if(!TextUtils.isEmpty(saleItemInfos.get(position).title)) {
			viewHolder.tvTitle.setText(saleItemInfos.get(position).title);
			viewHolder.tvTitle.setVisibility(View.VISIBLE);
		}else {
			viewHolder.tvTitle.setVisibility(View.GONE);
		}

		// Example: nickname "u1" and total "3" give "u1 : 促成(3个)  " followed by nameArr as string
		// concatenation renders it. nameArr itself is not checked before it is appended.
		if (!TextUtils.isEmpty(type)) {
			if (TextUtils.isEmpty(saleItemInfos.get(position).nickname) || TextUtils.isEmpty(saleItemInfos.get(position).total)) {
				viewHolder.tvContent.setVisibility(View.GONE);
			} else {
				viewHolder.tvContent.setText(saleItemInfos.get(position).nickname + " : " + "促成" + "(" + saleItemInfos.get(position).total + "个)" + "  " + saleItemInfos.get(position).nameArr);
				viewHolder.tvContent.setVisibility(View.VISIBLE);
			}
		} else {
			if (TextUtils.isEmpty(saleItemInfos.get(position).nickname) || TextUtils.isEmpty(saleItemInfos.get(position).total)) {
				viewHolder.tvContent.setVisibility(View.GONE);
			} else {
				viewHolder.tvContent.setText(saleItemInfos.get(position).nickname + " : " + "促成" + "(" + saleItemInfos.get(position).total + "个)" + "  " + saleItemInfos.get(position).nameArr);
				viewHolder.tvContent.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public int getItemCount() {
		return saleItemInfos.size();
	}

	/**
	 * Both are public and null until set; rows bound here call only onItemClickListener.
	 */
	public OnItemClickListener onItemClickListener;
	public OnItemViewClickListener onItemViewClickListener;

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
		this.onItemViewClickListener = onItemViewClickListener;
	}

	/**
	 * Replaces the held list and redraws every row; the base class's datas is not touched.
	 */
	public void refresh(List<TeamInfo.UserTarget> list) {
		this.saleItemInfos = list;
		notifyDataSetChanged();
	}

	class ViewHolder extends RecyclerView.ViewHolder {

		public TextView tvTitle;
		public TextView tvContent;

		public ViewHolder(View itemView) {
			super(itemView);
			tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
			tvContent = (TextView) itemView.findViewById(R.id.tv_content);
		}
	}

	/**
	 * Forwards a click with the position and view type given at construction. The listener must be
	 * non-null when the click happens, because onClick calls it without a check.
	 */
	class ViewClikListener implements View.OnClickListener {

		OnItemViewClickListener onItemViewClickListener;
		int position;
		int viewtype;

		public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position, int viewtype) {
			this.onItemViewClickListener = onItemViewClickListener;
			this.position = position;
			this.viewtype = viewtype;
		}

		@Override
		public void onClick(View v) {
			onItemViewClickListener.onViewClick(position, viewtype);
		}
	}

	public interface OnItemClickListener {
		void onItemClick(int pos);
	}

	public interface OnItemViewClickListener {
		void onViewClick(int pos, int viewType);
	}
}
