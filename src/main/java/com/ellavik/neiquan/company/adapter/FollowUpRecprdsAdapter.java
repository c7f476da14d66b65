/*
 * Shows a timeline of follow-up records in a RecyclerView, one row per TeamInfo.UserTarget, with
 * its time, remark, a stage tag, an intent badge and a communication icon. Data comes in through
 * refresh or setDatas, which both replace the list reference and redraw every row.
 * onBindViewHolder then reads the item at the row's position and maps its string codes onto
 * labels, colors and drawables. Row taps go to the OnItemClickListener the caller sets.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class FollowUpRecprdsAdapter extends BaseRecycleViewAdapter {

    /**
     * Starts empty so getItemCount returns 0 before any data arrives; refresh and setDatas keep
     * the caller's list reference as it is.
     */
    private List<TeamInfo.UserTarget> itemInfos = new ArrayList<>();
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    /**
     * Used for every color and drawable lookup during binding, so it must be non-null.
     */
    private Context context;

    public FollowUpRecprdsAdapter(Context context) {
        this.context=context;
    }

    /**
     * ButterKnife.bind fills these fields through FollowUpRecprdsAdapter$ViewHolder_ViewBinding,
     * which is why they cannot be private.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_content)
        TextView mTvTc;
        @BindView(R.id.tv_typ)
        TextView tvType;
        /**
         * Hidden on the first row, while ViewBtm is hidden on the last row.
         */
        @BindView(R.id.view_heght)
        View viewHeight;
        @BindView(R.id.iv_content)
        ImageView ivContent;
        @BindView(R.id.view_btm)
        View ViewBtm;
        @BindView(R.id.tv_yiyuan)
        TextView tvYiyuan;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_followup_recprds, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
         ViewHolder viewHolder= (ViewHolder) holder;
        // position must be inside the current list, which holds as long as every list change goes
        // through refresh or setDatas.
        final  TeamInfo.UserTarget  userTarget = itemInfos.get(position);
        // A new listener is set on each bind and captures that bind's position, so the callback
        // reports the position the row had when it was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // 如果设置了回调，则设置点击事件
                if (onItemClickListener != null) {

                    onItemClickListener.onItemClick1(position);

                }
            }
        });
        if(itemInfos!=null){
            String text="";
            // The first and last rows decide which edge views show. With a one-item list, position
            // 0 is also size - 1, so the inner check hides both edge views and swaps in the end
            // marker drawable.
            if(position==0){
                //  第一条
                viewHolder.viewHeight.setVisibility(View.GONE);
                viewHolder.ViewBtm.setVisibility(View.VISIBLE);
                if (position==itemInfos.size()-1){
                    viewHolder.ViewBtm.setVisibility(View.GONE);
                    viewHolder.ivContent.setImageDrawable(context.getResources().getDrawable(R.drawable.test_radio_blue_10dp));
                }


            }else if(position==itemInfos.size()-1){
                viewHolder.viewHeight.setVisibility(View.VISIBLE);
                viewHolder.ViewBtm.setVisibility(View.GONE);
                viewHolder.ivContent.setImageDrawable(context.getResources().getDrawable(R.drawable.test_radio_blue_10dp));

            }else{
                // Middle rows show both edge views.
                viewHolder.ViewBtm.setVisibility(View.VISIBLE);
                viewHolder.viewHeight.setVisibility(View.VISIBLE);
            }
            //客户意愿
            if (!TextUtils.isEmpty(userTarget.buyWish)){
                viewHolder.tvYiyuan.setVisibility(View.VISIBLE);
                if (userTarget.buyWish.equals("1")){
                     // text gets a suffix here as well, but the followLevel block below settles
                     // the value the tag uses.
                     text="- 高";
                    viewHolder.tvYiyuan.setText("意愿高");
                    viewHolder.tvYiyuan.setTextColor(context.getResources().getColor(R.color.color5788ff));
                    viewHolder.tvYiyuan.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_20_blue_33));

                }else if (userTarget.buyWish.equals("2")){
                    text="- 中";
                    viewHolder.tvYiyuan.setText("意愿中");
                    viewHolder.tvYiyuan.setTextColor(context.getResources().getColor(R.color.color5788ff));
                    viewHolder.tvYiyuan.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_20_blue_33));
                }else if (userTarget.buyWish.equals("3")){
                    text="- 低";
                    viewHolder.tvYiyuan.setText("意愿低");
                    viewHolder.tvYiyuan.setTextColor(context.getResources().getColor(R.color.text_color_02));
                    viewHolder.tvYiyuan.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                }
            }else{
                viewHolder.tvYiyuan.setVisibility(View.GONE);
            }

            // followLevel codes 1 to 3 replace the suffix, and an empty followLevel clears it. Any
            // other value keeps the suffix from buyWish: for example, buyWish "3" with followLevel
            // "9" leaves text as "- 低".
            if(!TextUtils.isEmpty(userTarget.followLevel)){
                //1:高;2:中;3:低
                if (userTarget.followLevel.equals("1")){
                   text="- 高";
                }else if (userTarget.followLevel.equals("2")){
                    text="- 中";
                }else  if (userTarget.followLevel.equals("3")){
                    text="- 低";
                }
            }else{
                text="";
            }

            // The tag text is the stage label plus the suffix. For example, followStep "2" with
            // followLevel "1" shows "需求分析- 高". Steps outside 1 to 5 show an empty tag.
            viewHolder.tvType.setText("");
            // Both text and background are reset before the branches so a recycled row does not
            // keep the previous item's tag when followStep is empty.
            viewHolder.tvType.setBackground(null);
            if (!TextUtils.isEmpty(userTarget.followStep)){
                // Steps 1 and 4 share the same background and text color.
                if (userTarget.followStep.equals("1")){
                    viewHolder.tvType.setText("待介绍"+text);
                    viewHolder.tvType.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_20_speakfen));
                    viewHolder.tvType.setTextColor(context.getResources().getColor(R.color.newred));

                }else if (userTarget.followStep.equals("2")){
                    viewHolder.tvType.setText("需求分析"+text);
                    viewHolder.tvType.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_20_yelow_qian_33));
                    viewHolder.tvType.setTextColor(context.getResources().getColor(R.color.barchart_yelow));

                }else if (userTarget.followStep.equals("3")){
                    viewHolder.tvType.setText("待促成"+text);
                    viewHolder.tvType.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_20_yellow_shen_33));
                    viewHolder.tvType.setTextColor(context.getResources().getColor(R.color.speekyellow));

                }else if (userTarget.followStep.equals("4")){
                    viewHolder.tvType.setText("待转介绍"+text);
                    viewHolder.tvType.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_20_speakfen));
                    viewHolder.tvType.setTextColor(context.getResources().getColor(R.color.newred));

                }else if (userTarget.followStep.equals("5")){
                    viewHolder.tvType.setText("待加保"+text);
                    viewHolder.tvType.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_20_blue_33));
                    viewHolder.tvType.setTextColor(context.getResources().getColor(R.color.color5788ff));

                }

            }
            viewHolder.mTvTitle.setText(   TimeUtil.getTimeByymdHM (userTarget.createTime));
            viewHolder.mTvTc.setText(userTarget.remark);

            //沟通方式图标
            if (!TextUtils.isEmpty(userTarget.communicateType)){
               if (userTarget.communicateType.equals("1")){
                   viewHolder.ivContent.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_blue_boda));
               }
               else if (userTarget.communicateType.equals("2")){
                    viewHolder.ivContent.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_blue_weixin));
               }
               else if (userTarget.communicateType.equals("3")){
                   viewHolder.ivContent.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_blue_xiaoxi));
               }

            }

        }

    }

    @Override
    public int getItemCount() {
        // Counts the current list. refresh and setDatas call notifyDataSetChanged after they
        // replace it.
        return itemInfos.size();
    }



    /**
     * Callback for a view inside a row, identified by the row position and a view type the caller
     * chooses.
     */
    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }
    public interface OnItemClickListener {

        /**
         * Receives the position the tapped row had when it was bound.
         */
        void onItemClick1(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener on) {
        this.onItemViewClickListener = on;
    }

    public void refresh(List<TeamInfo.UserTarget> itemInfos) {
        // Later changes made directly to the passed list show on screen only after another notify
        // call.
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }


    @Override
    public void setDatas(List infos) {
        // The list goes to the base adapter first, and the same reference is then kept here for
        // binding. The raw List must hold TeamInfo.UserTarget items, or reading an item in
        // onBindViewHolder throws ClassCastException.
        super.setDatas(infos);
        this.itemInfos=infos;
        notifyDataSetChanged();
    }

    /**
     * Click listener that carries a fixed position and view type to an OnItemViewClickListener.
     * onClick calls that listener without a null check, so it must be non-null.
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
}
