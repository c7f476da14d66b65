/*
 * Binds a list of SaleListInfo records into rows. Each row shows a check icon, title, image, a
 * price label chosen by status and the first non-empty line of HTML content. The list must arrive
 * through setDatas or refresh before rows are bound: getItemCount reads the base class's datas
 * while onBindViewHolder reads itemInfos, and only those two methods keep them in step. A row
 * click is reported to onItemClickListener with the bound position, and then the item's isCheck
 * flag and icon flip; with no listener set, clicks do nothing.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.SaleListInfo;
import com.ellavik.neiquan.company.util.GlideUtil;

import java.util.List;

/**
 * Rows are SaleListInfo items. setDatas and refresh pass the list to the base class and to
 * itemInfos. getItemCount reads the base class's datas.
 */
public class StatementDetailsAdapter extends BaseRecycleViewAdapter {
	private Context context;
	private List<SaleListInfo> itemInfos;
	public String type = "";

	public StatementDetailsAdapter(Context context, String type) {
		this.context = context;
		this.type = type;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_statementdetails, parent, false);
		return new ViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		// The listener is called before isCheck flips, so it sees the item's previous state;
		// position is the value captured at bind time.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (onItemClickListener != null) {
					onItemClickListener.onItemClick(position);
					if (itemInfos.get(position).isCheck) {
						((ViewHolder) holder).ivsele.setImageDrawable(context.getResources().getDrawable(R.mipmap.check_no));
						itemInfos.get(position).isCheck = false;
					} else {
						((ViewHolder) holder).ivsele.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_check_yes));
						itemInfos.get(position).isCheck = true;
					}
				}
			}
		});
		// The click listener is attached even when no list has been supplied yet; in that case the
		// row's views are left as they were inflated.
		if (itemInfos == null) return;
		ViewHolder viewHolder = (ViewHolder) holder;
		// The icon is derived from isCheck on every bind, so a recycled holder shows this item's
		// state rather than the last item it displayed.
		viewHolder.ivsele.setImageDrawable(context.getResources().getDrawable(itemInfos.get(position).isCheck ? R.mipmap.icon_check_yes : R.mipmap.check_no));

		viewHolder.mTvTitle.setText(itemInfos.get(position).name);

		GlideUtil.glideImg(context, itemInfos.get(position).mealImg, viewHolder.icon);

		// Price label by status: "2" gives 免费, "3" gives 敬请期待, and anything else, null included,
		// gives the price plus "/30天" (price 99 shows 99/30天). tvMon is hidden in every case.
		if (itemInfos.get(position).status != null && itemInfos.get(position).status.equals("2")) {
			viewHolder.tvMon.setVisibility(View.GONE);
			viewHolder.mTvPreice.setText("免费");
			viewHolder.mTvPreice.setTextColor(context.getResources().getColor(R.color.btn_login_normal));
		} else if(itemInfos.get(position).status != null && itemInfos.get(position).status.equals("3")) {
			viewHolder.tvMon.setVisibility(View.GONE);
			viewHolder.mTvPreice.setText("敬请期待");
			viewHolder.mTvPreice.setTextColor(context.getResources().getColor(R.color.color_999));
		} else{
			viewHolder.tvMon.setVisibility(View.GONE);
			viewHolder.mTvPreice.setText(itemInfos.get(position).price + "/" + "30天");
			viewHolder.mTvPreice.setTextColor(context.getResources().getColor(R.color.red));
		}

		if (!TextUtils.isEmpty(itemInfos.get(position).isBuy) && itemInfos.get(position).isBuy.equals("1")) {
			viewHolder.tvisBuy.setVisibility(View.GONE);
			viewHolder.mLLPrice.setVisibility(View.GONE);
		} else {
			viewHolder.tvisBuy.setVisibility(View.GONE);
			viewHolder.mLLPrice.setVisibility(View.GONE);
		}

		if (itemInfos.get(position).content != null) {
			// show the first line that is not empty once rendered as HTML
			String[] str = itemInfos.get(position).content.split("\n");
			Spanned temp = null;
			String resultStr = "";
			// Example: content "<p></p>\n<b>Hi</b>" splits into two lines. The first renders to
			// nothing and the second to Hi, so the second line's raw markup is kept and rendered
			// by the setText below. If every line renders empty, resultStr stays empty.
			for (int i = 0; i < str.length; i++) {
				temp = Html.fromHtml(str[i]);
				if (!TextUtils.isEmpty(temp)) {
					resultStr = str[i];
					break;
				}
			}
			viewHolder.mTvContetn.setText(Html.fromHtml(resultStr));

		}
		GlideUtil.glideImg(context, itemInfos.get(position).mealImg, viewHolder.icon);
	}

	@Override
	public int getItemCount() {
		// Counts the base class's datas, not itemInfos, so lists must come in through setDatas or
		// refresh for the two to match.
		return datas.size();
	}

	public OnItemClickListener onItemClickListener;
	public OnItemViewClickListener onItemViewClickListener;

	public void setOnItemClickListener(StatementDetailsAdapter.OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
		this.onItemViewClickListener = onItemViewClickListener;
	}

	/**
	 * Same effect as setDatas, but typed to SaleListInfo.
	 */
	public void refresh(List<SaleListInfo> list) {
		super.setDatas(list);
		this.itemInfos = list;
		notifyDataSetChanged();
	}


	static class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.item_seleposition_iv) ImageView icon;
		@BindView(R.id.item_seleposition_price) TextView mTvPreice;
		@BindView(R.id.item_seleposition_title) TextView mTvTitle;
		@BindView(R.id.item_seleposition_mon) TextView tvMon;
		@BindView(R.id.item_sale_linear) LinearLayout mLLPrice;
		@BindView(R.id.item_seleposition_content) TextView mTvContetn;
		@BindView(R.id.tv_isbuy) TextView tvisBuy;
		@BindView(R.id.item_buymeal_check) ImageView ivsele;

		ViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}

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

	/**
	 * The raw list is assigned to itemInfos unchecked. Its elements must be SaleListInfo, or
	 * onBindViewHolder fails with ClassCastException when it reads them.
	 */
	@Override
	public void setDatas(List datas) {
		super.setDatas(datas);
		this.itemInfos = datas;
		notifyDataSetChanged();
	}
}
