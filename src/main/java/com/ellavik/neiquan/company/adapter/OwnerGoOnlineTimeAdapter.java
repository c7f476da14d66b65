/*
 * Shows TeamListInfo.ResponseInfoBean titles as selectable rows inflated from item_ownergoline,
 * drawing the checked row white on blue and the others dark on white. The public itemInfos list is
 * replaced by refresh or setDatas, and either one redraws every row. Tapping a row only reports
 * its position through OnItemClickListener. The adapter itself never changes isCheck, so a caller
 * must update the flags and refresh to move the selection.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamListInfo;

import java.util.ArrayList;
import java.util.List;

public class OwnerGoOnlineTimeAdapter extends BaseRecycleViewAdapter {
	/**
	 * Public, so callers can change entries such as isCheck directly; getItemCount needs it
	 * non-null.
	 */
	public List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
	public OnItemClickListener onItemClickListener;
	private Context context;

	public OwnerGoOnlineTimeAdapter(Context context) {
		this.context = context;
	}


	public OnItemViewClickListener onItemViewClickListener;


	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ownergoline, parent, false);
		return new ViewHolder(v);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int position) {
		final ViewHolder holder = (ViewHolder) holder1;
		// Captures the position this row was bound at.
		holder1.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (null != onItemClickListener) {
					onItemClickListener.onItemClick(position);
				}
			}
		});
		if (itemInfos != null) {
			holder.mTvTitle.setText(itemInfos.get(position).title);
			// Both branches set text and background colors, so a recycled row never keeps the
			// previous row's selection colors.
			if (itemInfos.get(position).isCheck) {
				holder.mTvTitle.setTextColor(ContextCompat.getColor(context, R.color.white));
				holder.llContent.setBackgroundColor(ContextCompat.getColor(context, R.color.color3b97fb));
			} else {
				holder.mTvTitle.setTextColor(ContextCompat.getColor(context, R.color.dark_black));
				holder.llContent.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
			}

		}
	}


	/**
	 * Forwards a click with the position and viewtype fixed at construction; the listener is not
	 * null-checked.
	 */
	class ViewClikListener implements View.OnClickListener {
		OnItemViewClickListener onItemViewClickListener;
		int position, viewtype;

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


	@Override
	public int getItemCount() {
		return itemInfos.size();
	}


	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
		this.onItemViewClickListener = onItemViewClickListener;
	}

	public interface OnItemViewClickListener {
		void onViewClick(int position, int viewtype);

	}

	public interface OnItemClickListener {
		void onItemClick(int position);
	}


	public void refresh(List<TeamListInfo.ResponseInfoBean> list) {
		this.itemInfos = list;
		notifyDataSetChanged();
	}

	@Override
	public void setDatas(List list) {
		super.setDatas(list);
		// Stores the same raw list passed to the base class; its elements must be
		// ResponseInfoBean, or binding fails on the cast.
		this.itemInfos = list;
		notifyDataSetChanged();
	}


	/**
	 * The rl_content id is bound as a LinearLayout, so the layout must hold a LinearLayout under
	 * that id.
	 */
	static class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.tv_title)
		TextView mTvTitle;

		@BindView(R.id.rl_content)
		LinearLayout llContent;

		ViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}


}
