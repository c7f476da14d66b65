/*
 * Draws the nodes of one strategy group as a row of cells. For each node it picks a start, centre
 * or end view and one of three cell layouts, based on the node's position in the group and the
 * group's position in the outer list. The outer group adapter builds one instance per bound row,
 * passing the group position, title, group count and whether the group is last, then fills it with
 * refresh. Each node's selectType decides its highlight. Taps on a whole cell are reported through
 * OnItemViewClickListener with the node and group positions, and the two image buttons open
 * NewCustomPointActivity.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.NewCustomPointActivity;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.Util;

import java.util.ArrayList;
import java.util.List;

public class CustomerStrategyListAdapter extends BaseRecycleViewAdapter {

    private Context context;
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    public OnItemClickListener onItemClickListener;
    private String title;
    /**
     * Number of groups in the outer list. A value of 1 combined with a lone node hides view1,
     * view11, tvJ and ivDjc and shows viewLeft.
     */
    private int groupSize;
    /**
     * True only for the outer list's last group, and it decides whether this list's last node is
     * drawn as an end node.
     */
    private boolean isGropuEnd = false;
    private String type;

    private int groupPosition;


    /**
     * These values stay fixed for the instance's life. A change in group count or end status needs
     * a new adapter, which the group adapter supplies on every bind.
     */
    public CustomerStrategyListAdapter(Context context, int groupPosition, String type, String title, int groupSize, boolean groupend) {
        this.context = context;
        this.groupPosition = groupPosition;
        this.type = type;
        this.title = title;
        this.groupSize = groupSize;
        isGropuEnd = groupend;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_customer_strategy, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Reports the bound node position, this group's position and a view type of 0. The
        // listener field is read at click time, so a listener set after binding still receives
        // taps.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onViewClick(position, groupPosition, 0);
                }
            }
        });
        if (itemInfos != null) {
            // Both views are hidden at the start of every bind so a recycled cell does not keep
            // them from an earlier node. Only the lone-node and two-node end cases below show them
            // again.
            viewHolder.viewLeft.setVisibility(View.GONE);
            viewHolder.tvTitle2.setVisibility(View.GONE);
            // This local hides the type field for the rest of the method. Position 0 always wins,
            // so a lone node in the last group counts as start, and the last node becomes end only
            // when isGropuEnd is set. Every other position ends up as zhong, whichever inner
            // branch runs.
            String type = "";
            if (position == 0) {
                type = "start";
            } else if (position == itemInfos.size() - 1 && isGropuEnd) {
                type = "end";
            } else {
                if (itemInfos.size() % 2 == 0 && position == itemInfos.size() / 2 - 1) {
                    type = "zhong";
                } else if (itemInfos.size() % 2 != 0) {
                    int m = (itemInfos.size() - 1) / 2;
                    type = "zhong";
                } else {
                    type = "zhong";
                }
            }
            // A lone node shows only viewCenter and the group title, ignoring the type chosen
            // above. view3 keeps its space but is invisible, at a width of 80 passed through
            // Util.dip2px.
            if (itemInfos.size() == 1) {
                viewHolder.viewStart.setVisibility(View.GONE);
                viewHolder.viewCenter.setVisibility(View.VISIBLE);
                viewHolder.viewEnd.setVisibility(View.GONE);
                viewHolder.view3.setVisibility(View.INVISIBLE);
                viewHolder.view3.getLayoutParams().width = Util.dip2px(context, 80);
                viewHolder.tvTitle.setText(title);
                if (groupSize == 1) {
                    viewHolder.view1.setVisibility(View.GONE);
                    viewHolder.view11.setVisibility(View.GONE);
                    viewHolder.tvJ.setVisibility(View.GONE);
                    viewHolder.ivDjc.setVisibility(View.GONE);
                    viewHolder.viewLeft.setVisibility(View.VISIBLE);
                }
            } else {
                // Example with 3 nodes in the last group: node 0 is start, node 1 is zhong and
                // carries the title, and node 2 is end. With 2 nodes there is no middle, so the
                // end node shows the title in tvTitle2. If that group is not last, node 1 is zhong
                // and uses tvTitle instead.
                if (!TextUtils.isEmpty(type)) {
                    if (type.equals("start")) {
                        viewHolder.viewStart.setVisibility(View.VISIBLE);
                        viewHolder.viewEnd.setVisibility(View.GONE);
                        viewHolder.view3.getLayoutParams().width = Util.dip2px(context, 80);
                    } else if (type.equals("end")) {
                        if (itemInfos.size() == 2) {
                            viewHolder.tvTitle2.setVisibility(View.VISIBLE);
                            viewHolder.tvTitle2.setText(title);
                        }
                        viewHolder.viewStart.setVisibility(View.GONE);
                        viewHolder.viewEnd.setVisibility(View.VISIBLE);
                        viewHolder.view3.getLayoutParams().width = Util.dip2px(context, 80);
                    } else if (type.equals("zhong")) {
                        viewHolder.viewStart.setVisibility(View.GONE);
                        viewHolder.viewEnd.setVisibility(View.GONE);
                        viewHolder.tvTitle.setText(title);
                    }
                }
            }


            // Both image buttons open NewCustomPointActivity with the adapter's context. ivDjc is
            // hidden in every branch of the first-cell styling below, and ivXqfx in every branch
            // of the middle-cell styling.
            viewHolder.ivDjc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NewCustomPointActivity.startIntent(context);
                }
            });
            viewHolder.ivXqfx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NewCustomPointActivity.startIntent(context);
                }
            });

            // Only node 0 of group 0 gets the rlDjs layout, even when that group is also the last
            // one, and its label comes from nodeTitle.
            if (position == 0 && groupPosition == 0) {
                viewHolder.rlDjs.setVisibility(View.VISIBLE);
                viewHolder.rlDzjs.setVisibility(View.GONE);
                viewHolder.rlXqfx.setVisibility(View.GONE);
                viewHolder.tvBtmDjs.setText(itemInfos.get(position).nodeTitle);
                if (position + 1 < itemInfos.size() && !TextUtils.isEmpty(itemInfos.get(position).selectType) && itemInfos.get(position).selectType.equals("1")) {
                    "1".equals(itemInfos.get(position + 1).selectType);
                }
                // Styling rule shared by all three layouts: selectType "1" gives the
                // icon_shanchu_blue background and a blue label. A node with a non-empty
                // selectType that follows a node holding "1" gets the icon_jia style. A null or
                // empty selectType always falls back to test_option_15 with dark text, as does a
                // non-empty one whose predecessor holds another value. For selectType values "1",
                // "0", "0", the three nodes become selected, icon_jia and default.
                if (!TextUtils.isEmpty(itemInfos.get(position).selectType) && itemInfos.get(position).selectType.equals("1")) {
                    viewHolder.tvDjs.setBackground(context.getResources().getDrawable(R.mipmap.icon_shanchu_blue));
                    viewHolder.tvBtmDjs.setTextColor(context.getResources().getColor(R.color.color3b97fb));
                    viewHolder.ivDjc.setVisibility(View.GONE);
                } else if (!TextUtils.isEmpty(itemInfos.get(position).selectType) && position > 0 && itemInfos.get(position - 1).selectType.equals("1")) {
                    viewHolder.tvDjs.setBackground(context.getResources().getDrawable(R.mipmap.icon_jia));
                    viewHolder.tvDjs.setTextColor(context.getResources().getColor(R.color.color3b97fb));
                    viewHolder.tvBtmDjs.setTextColor(context.getResources().getColor(R.color.color3b97fb));
                    viewHolder.ivDjc.setVisibility(View.GONE);
                } else {
                    viewHolder.tvDjs.setBackground(context.getResources().getDrawable(R.drawable.test_option_15));
                    viewHolder.tvDjs.setTextColor(context.getResources().getColor(R.color.dark_black));
                    viewHolder.tvBtmDjs.setTextColor(context.getResources().getColor(R.color.dark_black));
                    viewHolder.ivDjc.setVisibility(View.GONE);
                }
            } else {
                // The last node of the last group gets the rlDzjs layout. Every other node,
                // including node 0 of later groups, gets rlXqfx.
                if (position == itemInfos.size() - 1 && isGropuEnd) {
                    viewHolder.rlDjs.setVisibility(View.GONE);
                    viewHolder.rlDzjs.setVisibility(View.VISIBLE);
                    viewHolder.rlXqfx.setVisibility(View.GONE);
                    viewHolder.tvBtmDzjs.setText(itemInfos.get(position).nodeTitle);
                    if (!TextUtils.isEmpty(itemInfos.get(position).selectType) && itemInfos.get(position).selectType.equals("1")) {
                        viewHolder.tvDzjs.setBackground(context.getResources().getDrawable(R.mipmap.icon_shanchu_blue));
                        viewHolder.tvBtmDzjs.setTextColor(context.getResources().getColor(R.color.color3b97fb));
                    } else if (!TextUtils.isEmpty(itemInfos.get(position).selectType) && position > 0 && "1".equals(itemInfos.get(position - 1).selectType)) {
                        viewHolder.tvDzjs.setBackground(context.getResources().getDrawable(R.mipmap.icon_jia));
                        viewHolder.tvDzjs.setTextColor(context.getResources().getColor(R.color.color3b97fb));
                        viewHolder.tvBtmDzjs.setTextColor(context.getResources().getColor(R.color.dark_black));
                    } else {
                        viewHolder.tvDzjs.setBackground(context.getResources().getDrawable(R.drawable.test_option_15));
                        viewHolder.tvDzjs.setTextColor(context.getResources().getColor(R.color.dark_black));
                        viewHolder.tvBtmDzjs.setTextColor(context.getResources().getColor(R.color.dark_black));
                    }
                } else {
                    viewHolder.rlDjs.setVisibility(View.GONE);
                    viewHolder.rlDzjs.setVisibility(View.GONE);
                    viewHolder.rlXqfx.setVisibility(View.VISIBLE);
                    viewHolder.tvBtmXqfx.setText(itemInfos.get(position).nodeTitle);
                    if (!TextUtils.isEmpty(itemInfos.get(position).selectType) && itemInfos.get(position).selectType.equals("1")) {
                        viewHolder.tvXqfx.setBackground(context.getResources().getDrawable(R.mipmap.icon_shanchu_blue));
                        viewHolder.tvBtmXqfx.setTextColor(context.getResources().getColor(R.color.color3b97fb));
                        // A selected middle cell also has its text cleared, leaving only the
                        // background icon.
                        viewHolder.tvXqfx.setText("");
                        viewHolder.ivXqfx.setVisibility(View.GONE);
                    } else if (!TextUtils.isEmpty(itemInfos.get(position).selectType) && position > 0 && "1".equals(itemInfos.get(position - 1).selectType)) {
                        viewHolder.tvXqfx.setBackground(context.getResources().getDrawable(R.mipmap.icon_jia));
                        viewHolder.tvXqfx.setTextColor(context.getResources().getColor(R.color.color3b97fb));
                        viewHolder.tvBtmXqfx.setTextColor(context.getResources().getColor(R.color.dark_black));
                        viewHolder.ivXqfx.setVisibility(View.GONE);
                    } else {
                        viewHolder.tvXqfx.setBackground(context.getResources().getDrawable(R.drawable.test_option_15));
                        viewHolder.tvXqfx.setTextColor(context.getResources().getColor(R.color.dark_black));
                        viewHolder.tvBtmXqfx.setTextColor(context.getResources().getColor(R.color.dark_black));
                        viewHolder.ivXqfx.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Counts nodes straight from the list, so the list given to refresh or setDatas must not be
     * null.
     */
    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    /**
     * Holds the three alternative cell layouts (rlDjs, rlDzjs, rlXqfx), the start, centre and end
     * views, and the labels. ButterKnife.bind fills every field from the inflated
     * item_customer_strategy views when the holder is created.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_djs)
        TextView tvDjs;
        @BindView(R.id.tv_j)
        TextView tvJ;
        @BindView(R.id.iv_djc)
        ImageView ivDjc;
        @BindView(R.id.tv_dzjs)
        TextView tvDzjs;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_xqfx)
        TextView tvXqfx;
        @BindView(R.id.iv_xqfx)
        ImageView ivXqfx;
        @BindView(R.id.rl_xqfx)
        RelativeLayout rlXqfx;
        @BindView(R.id.rl_djs)
        RelativeLayout rlDjs;
        @BindView(R.id.rl_dzjs)
        RelativeLayout rlDzjs;
        @BindView(R.id.view1)
        View view1;
        @BindView(R.id.view11)
        View view11;
        @BindView(R.id.view_start)
        View viewStart;
        @BindView(R.id.view_end)
        View viewEnd;
        @BindView(R.id.view_center)
        View viewCenter;
        @BindView(R.id.tv_btm_djs)
        TextView tvBtmDjs;
        @BindView(R.id.tv_btm_xqfx)
        TextView tvBtmXqfx;
        @BindView(R.id.tv_btm_dzjs)
        TextView tvBtmDzjs;
        @BindView(R.id.view3)
        View view3;
        @BindView(R.id.view_left)
        View viewLeft;
        @BindView(R.id.tv_title2)
        TextView tvTitle2;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick1(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int groupPosition, int viewtype);
    }

    /**
     * The group adapter registers itself here and forwards each tap upward.
     */
    public void setOnItemViewClickListener(OnItemViewClickListener onItemClickListener) {
        this.onItemViewClickListener = onItemClickListener;
    }

    /**
     * Reports the position, group position and view type fixed at construction. The listener is
     * called without a null check, so it must not be null.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;
        int groupPisition;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position, int groupPisition, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
            this.groupPisition = groupPisition;
        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, groupPisition, viewtype);
        }
    }

    /**
     * Although declared after the methods, this field is read by the bind code above at click
     * time. While it is null, taps on a cell are ignored.
     */
    public OnItemViewClickListener onItemViewClickListener;

    /**
     * Keeps the caller's list itself, so later edits to it show up on the next bind, and every
     * cell is redrawn.
     */
    public void refresh(List<TeamListInfo.ResponseInfoBean> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * The raw list is stored as the node list after the base class receives it, so its elements
     * must be TeamListInfo.ResponseInfoBean or binding fails with a cast error.
     */
    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        this.itemInfos = datas;
        notifyDataSetChanged();
    }
}
