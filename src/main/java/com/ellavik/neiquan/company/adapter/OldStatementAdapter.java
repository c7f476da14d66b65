/*
 * Renders one statistics row per OldTeamListInfo.ResponseInfoBean: a person's name and a set of
 * numbers. Each number comes from a content object's num and is coloured red when that object's
 * type is "2", dark black otherwise. Data arrives through refresh or setDatas; both replace the
 * list reference and redraw all rows. content12 and content13 are fractions shown as rounded
 * percentages, and content4 is reparsed as a double. Row clicks report the bound position to
 * OnItemClickListener, while ViewClikListener wraps an OnItemViewClickListener with a fixed
 * position and view type.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.OldTeamListInfo;

import java.util.ArrayList;
import java.util.List;

public class OldStatementAdapter extends BaseRecycleViewAdapter {
    private Context context;
    /**
     * Starts empty so getItemCount returns 0 before any data is set.
     */
    private List<OldTeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    public OnItemClickListener onItemClickListener;
    /**
     * Held so a ViewClikListener can forward a position and view type to it.
     */
    public OnItemViewClickListener onItemViewClickListener;

    public OldStatementAdapter(Context context) {
        // Needed in onBindViewHolder to resolve the red and dark_black colour resources.
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent's context and not attached here; RecyclerView attaches the row
        // itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_statementanalysis, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The listener captures the position passed to this bind call.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        // Every bean must have non-null nameAndUserId, content2 to content8 and content12, because
        // their num is read unguarded. Only content9, content10, content11 and content13 are
        // checked for null. Whenever num is non-empty, type must be non-null because equals is
        // called on it.
        if (itemInfos != null) {
            // An empty name, like an empty num below, clears the text a recycled holder already
            // had.
            if (!TextUtils.isEmpty(itemInfos.get(position).nameAndUserId.name)) {
                ((ViewHolder) holder).mTvName.setText(itemInfos.get(position).nameAndUserId.name);
            } else {
                ((ViewHolder) holder).mTvName.setText("");
            }

            // The colour changes only when there is a value. An empty num clears the text but
            // keeps whatever colour the recycled holder already had.
            if (!TextUtils.isEmpty(itemInfos.get(position).content2.num)) {
                ((ViewHolder) holder).mTvTc.setText(itemInfos.get(position).content2.num);
                if (itemInfos.get(position).content2.type.equals("2")) {
                    ((ViewHolder) holder).mTvTc.setTextColor(context.getResources().getColor(R.color.red));
                } else {
                    ((ViewHolder) holder).mTvTc.setTextColor(context.getResources().getColor(R.color.dark_black));
                }
            } else {
                ((ViewHolder) holder).mTvTc.setText("");
            }
            // Same num and type handling as content2.
            if (!TextUtils.isEmpty(itemInfos.get(position).content3.num)) {
                ((ViewHolder) holder).mTvTs.setText(itemInfos.get(position).content3.num);
                if (itemInfos.get(position).content3.type.equals("2")) {
                    ((ViewHolder) holder).mTvTs.setTextColor(context.getResources().getColor(R.color.red));
                } else {
                    ((ViewHolder) holder).mTvTs.setTextColor(context.getResources().getColor(R.color.dark_black));
                }
            } else {
                ((ViewHolder) holder).mTvTs.setText("");
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).content12.num)) {
                ((ViewHolder) holder).mTvJs.setText((Math.round((Double.valueOf(itemInfos.get(position).content12.num)) * 100) + "") + "%");
                if (itemInfos.get(position).content12.type.equals("2")) {
                    ((ViewHolder) holder).mTvJs.setTextColor(context.getResources().getColor(R.color.red));
                } else {
                    ((ViewHolder) holder).mTvJs.setTextColor(context.getResources().getColor(R.color.dark_black));
                }
            } else {
                ((ViewHolder) holder).mTvJs.setText("");
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).content4.num)) {
                ((ViewHolder) holder).mTvJj.setText(Double.valueOf(itemInfos.get(position).content4.num) + "");
                if (itemInfos.get(position).content4.type.equals("2")) {
                    ((ViewHolder) holder).mTvJj.setTextColor(context.getResources().getColor(R.color.red));
                } else {
                    ((ViewHolder) holder).mTvJj.setTextColor(context.getResources().getColor(R.color.dark_black));
                }
            } else {
                ((ViewHolder) holder).mTvJj.setText("");
            }

            // Only null is checked here. A null num shows no text, and a null content9 leaves the
            // text and colour from the holder's previous row.
            if (itemInfos.get(position).content9 != null) {
                ((ViewHolder) holder).mTvDream.setText(itemInfos.get(position).content9.num);
                if (itemInfos.get(position).content9.type.equals("2")) {
                    ((ViewHolder) holder).mTvDream.setTextColor(context.getResources().getColor(R.color.red));
                } else {
                    ((ViewHolder) holder).mTvDream.setTextColor(context.getResources().getColor(R.color.dark_black));
                }
            }
            // Handled the same way as content9.
            if (itemInfos.get(position).content10 != null) {
                ((ViewHolder) holder).mTvAdd.setText(itemInfos.get(position).content10.num);
                if (itemInfos.get(position).content10.type.equals("2")) {
                    ((ViewHolder) holder).mTvAdd.setTextColor(context.getResources().getColor(R.color.red));
                } else {
                    ((ViewHolder) holder).mTvAdd.setTextColor(context.getResources().getColor(R.color.dark_black));
                }
            }

            if (!TextUtils.isEmpty(itemInfos.get(position).content5.num)) {
                ((ViewHolder) holder).mTvOkPerson.setText(itemInfos.get(position).content5.num);
                if (itemInfos.get(position).content5.type.equals("2")) {
                    ((ViewHolder) holder).mTvOkPerson.setTextColor(context.getResources().getColor(R.color.red));
                } else {
                    ((ViewHolder) holder).mTvOkPerson.setTextColor(context.getResources().getColor(R.color.dark_black));
                }
            } else {
                ((ViewHolder) holder).mTvOkPerson.setText("");
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).content6.num)) {
                ((ViewHolder) holder).mTvCbjs.setText(itemInfos.get(position).content6.num);
                if (itemInfos.get(position).content6.type.equals("2")) {
                    ((ViewHolder) holder).mTvCbjs.setTextColor(context.getResources().getColor(R.color.red));
                } else {
                    ((ViewHolder) holder).mTvCbjs.setTextColor(context.getResources().getColor(R.color.dark_black));
                }
            } else {
                ((ViewHolder) holder).mTvCbjs.setText("");
            }
            // Handled the same way as content9, with only a null check.
            if (itemInfos.get(position).content11 != null) {
                ((ViewHolder) holder).mTvTbjs.setText(itemInfos.get(position).content11.num);
                if (itemInfos.get(position).content11.type.equals("2")) {
                    ((ViewHolder) holder).mTvTbjs.setTextColor(context.getResources().getColor(R.color.red));
                } else {
                    ((ViewHolder) holder).mTvTbjs.setTextColor(context.getResources().getColor(R.color.dark_black));
                }
            }
            // Unlike content12, content13 may itself be null. Either a null object or an empty num
            // clears the text. Rounding matches content12, so "0.3" shows "30%".
            if (itemInfos.get(position).content13 != null && !TextUtils.isEmpty(itemInfos.get(position).content13.num)) {
                ((ViewHolder) holder).mTvTbl.setText((Math.round((Double.valueOf(itemInfos.get(position).content13.num)) * 100) + "") + "%");
                if (itemInfos.get(position).content13.type.equals("2")) {
                    ((ViewHolder) holder).mTvTbl.setTextColor(context.getResources().getColor(R.color.red));
                } else {
                    ((ViewHolder) holder).mTvTbl.setTextColor(context.getResources().getColor(R.color.dark_black));
                }
            } else {
                ((ViewHolder) holder).mTvTbl.setText("");
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).content8.num)) {
                ((ViewHolder) holder).mTvCbjj.setText(itemInfos.get(position).content8.num);
                if (itemInfos.get(position).content8.type.equals("2")) {
                    ((ViewHolder) holder).mTvCbjj.setTextColor(context.getResources().getColor(R.color.red));
                } else {
                    ((ViewHolder) holder).mTvCbjj.setTextColor(context.getResources().getColor(R.color.dark_black));
                }
            } else {
                ((ViewHolder) holder).mTvCbjj.setText("");
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).content7.num)) {
                ((ViewHolder) holder).mTvJcggf.setText(itemInfos.get(position).content7.num);
                if (itemInfos.get(position).content7.type.equals("2")) {
                    ((ViewHolder) holder).mTvJcggf.setTextColor(context.getResources().getColor(R.color.red));
                } else {
                    ((ViewHolder) holder).mTvJcggf.setTextColor(context.getResources().getColor(R.color.dark_black));
                }
            } else {
                ((ViewHolder) holder).mTvJcggf.setText("");
            }
        } else
            Log.d("tag", "item===null");
    }


    @Override
    public int getItemCount() {
        // Sized from whichever list refresh or setDatas last stored.
        return itemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * Receives the adapter position as it was when the row was last bound.
         */
        void onItemClick(int positon);
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Receives the position and view-kind code that a ViewClikListener was built with.
     */
    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }

    public void refresh(List<OldTeamListInfo.ResponseInfoBean> itemInfos) {
        // The caller's list is kept as it is, not copied, so later changes to it appear on the
        // next rebind.
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List itemInfos) {
        // The raw list goes to the base class and is also stored here unchecked. Every element
        // must be an OldTeamListInfo.ResponseInfoBean, or reading a row in onBindViewHolder throws
        // ClassCastException.
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * The fields stay package-visible and non-final because
     * OldStatementAdapter$ViewHolder_ViewBinding assigns them from outside the class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_call_num)
        TextView mTvTc;
        @BindView(R.id.tv_call_ok_num)
        TextView mTvTs;
        @BindView(R.id.tv_call_lv)
        TextView mTvJs;
        @BindView(R.id.tv_call_time)
        TextView mTvJj;
        @BindView(R.id.tv_new_person)
        TextView mTvDream;
        @BindView(R.id.tv_go_to)
        TextView mTvAdd;
        @BindView(R.id.tv_ok_person)
        TextView mTvOkPerson;
        @BindView(R.id.tv_cbjs)
        TextView mTvCbjs;
        @BindView(R.id.tv_tbjs)
        TextView mTvTbjs;
        @BindView(R.id.tv_tbl)
        TextView mTvTbl;
        @BindView(R.id.tv_cbjj)
        TextView mTvCbjj;
        @BindView(R.id.tv_jcbbf)
        TextView mTvJcggf;

        ViewHolder(View view) {
            super(view);
            // Fills every @BindView field. An id missing from item_statementanalysis, or a view
            // that is not a TextView, fails here.
            ButterKnife.bind(this, view);
        }


    }

    //自定义的中间接口
    class ViewClikListener implements View.OnClickListener {
        /**
         * Position and view type are fixed when the listener is built, so a holder rebound to
         * another row needs a new instance.
         */
        OnItemViewClickListener onItemViewClickListener;
        int position, viewtype;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View v) {
            // There is no null check here, unlike the row click path, so the wrapped listener must
            // be non-null when a click arrives.
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }

}
