/*
 * Lists TeamInfo.Info labels as rows with a name and a remote image from item_owner_labellist, and
 * reports row taps by position. refresh and setDatas swap the list reference and redraw all rows.
 * The adapter also holds one SlidingButtonView slot: menuIsOpen reports whether a menu is held,
 * and closeMenu closes it and forgets it. An IonSlidingViewClickListener can be registered to
 * receive item, delete and edit callbacks.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.customview.SlidingButtonView;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签的列表
 */

public class OwnerLabelListAdapter extends BaseRecycleViewAdapter {
	/**
	 * Starts empty so getItemCount returns 0 before data arrives; it must never be replaced with
	 * null.
	 */
	private List<TeamInfo.Info> itemInfos = new ArrayList<>();
	private boolean isDelete = false;
	private SlidingButtonView mMenu = null;
	public OnItemClickListener onItemClickListener;
    private Context context;

	public OwnerLabelListAdapter(Context context) {
		this.context = context;
	}


	public OnItemViewClickListener onItemViewClickListener;


	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_owner_labellist, parent, false);
        return new ViewHolder(v);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int position) {
		ViewHolder holder = (ViewHolder) holder1;

		if (itemInfos != null) {
			if (!TextUtils.isEmpty(itemInfos.get(position).name)) {
				holder.mTvName.setText(itemInfos.get(position).name);
			} else {
				holder.mTvName.setText("");
			}

			// The image is requested only for a non-empty url.
			if (!TextUtils.isEmpty(itemInfos.get(position).url)) {
				GlideUtil.glideImg(context, itemInfos.get(position).url, holder.ivContent);
			} else {
				holder.ivContent.setImageDrawable(null);
			}


			// Attached on each bind, capturing this row's position, and only when the list is
			// non-null.
			holder1.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (null != onItemClickListener) {
						onItemClickListener.onItemClick(position);
					}

				}
			});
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


    public void refresh(List<TeamInfo.Info> list) {
		this.itemInfos = list;
		notifyDataSetChanged();
	}

	@Override
	public void setDatas(List list) {
		super.setDatas(list);
		// Elements must be TeamInfo.Info, or the cast fails when a row binds.
		this.itemInfos = list;
		notifyDataSetChanged();
	}


	/**
	 * Dereferences mMenu, so call it only when menuIsOpen returns true; afterwards menuIsOpen
	 * reports false.
	 */
	public void closeMenu() {

		mMenu.closeMenu();
		mMenu = null;
	}

	public Boolean menuIsOpen() {
		if (mMenu != null) {
			return true;
		}
		return false;
	}

	/**
	 * Stored only through its setter.
	 */
	private IonSlidingViewClickListener ionSlidingViewClickListener;

	//设置回调接口
	public void setOnIonSlidingViewClickListener(IonSlidingViewClickListener ionSlidingViewClickListener) {
		this.ionSlidingViewClickListener = ionSlidingViewClickListener;
	}

	public interface IonSlidingViewClickListener {
		void onItemClick(View view, int postion);

		void onDeleteBtnCilck(View view, int position);

		void onEditBtnCilck(View view, int postion);
	}

	/**
	 * Not static, so each holder keeps a reference to its adapter.
	 */
	class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.iv_content)
		ImageView ivContent;

		@BindView(R.id.tv_title)
		TextView mTvName;

		ViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}


}
