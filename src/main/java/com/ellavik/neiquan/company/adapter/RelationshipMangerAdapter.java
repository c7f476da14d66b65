/*
 * Lists follow-up records in a RecyclerView as a vertical timeline. Each row shows the remark time
 * as its title, the remark text, a greeting type and an icon for how contact was made. Data comes
 * in through refresh or setDatas, which swap in the caller's list and redraw all rows. Binding
 * first settles the divider below the row and the marker for the last row, then sets the texts,
 * then picks the contact icon. Because of that order, a later step can override an earlier one on
 * the same image view. Clicks report the row position to the item click listener.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.ellavik.neiquan.company.info.TeamListInfo;

import java.util.ArrayList;
import java.util.List;

public class RelationshipMangerAdapter extends BaseRecycleViewAdapter {

    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();

    private Context context;
    public RelationshipMangerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_followup_recprds, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        //绑定数据
        ViewHolder viewHolder= (ViewHolder) holder;
        // The entry is read before the null check below, so a list must already be set before any
        // row is bound.
        TeamListInfo.ResponseInfoBean itemInfo=itemInfos.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick1(position);
                }
            }
        });

        if (itemInfos != null) {


  //////////////////////分开条/////////////////////////////////////////////
            ((ViewHolder) holder).ivContent.setImageDrawable(((ViewHolder) holder).defaultIcon);
            if(position==0){
                if(position==itemInfos.size()-1){
                    ((ViewHolder) holder).ViewBtm.setVisibility(View.GONE);
                    ((ViewHolder) holder).ivContent.setImageDrawable(context.getResources().getDrawable(R.drawable.test_radio_blue_10dp));
                }else {
                    ((ViewHolder) holder).ViewBtm.setVisibility(View.VISIBLE);
                }
            }else{
                if(position==itemInfos.size()-1){
                    ((ViewHolder) holder).ViewBtm.setVisibility(View.GONE);
                    ((ViewHolder) holder).ivContent.setImageDrawable(context.getResources().getDrawable(R.drawable.test_radio_blue_10dp));
                }else {
                    ((ViewHolder) holder).ViewBtm.setVisibility(View.VISIBLE);

                }
            }

///////////////////////分开条///////////////////////////////////////
            ((ViewHolder) holder).tvYiyuan.setVisibility(View.GONE);
            ((ViewHolder) holder).mTvTitle.setText(itemInfo.remarkTime);

            // A null or empty type clears the greeting label.
            if(!TextUtils.isEmpty(itemInfo.type)){
                // "1" shows a birthday greeting label; any other non-empty value shows a holiday
                // greeting label.
                if(itemInfo.type.equals("1")){

                    ((ViewHolder) holder).tvType.setText("生日祝福");
                }
                else{
                    ((ViewHolder) holder).tvType.setText("节日祝福");
                }

            }else{
                ((ViewHolder) holder).tvType.setText("");
            }
            ((ViewHolder) holder).mTvTc.setText(itemInfo.remark);

            // This runs after the last-row marker step. So on the last row, a communicateType of
            // "1", "2" or "3" replaces the blue dot with its own icon, while any other value or
            // none keeps the image set before.
            if(!TextUtils.isEmpty(itemInfo.communicateType)){//1 打电话 2 微信 3 短信
                if(itemInfo.communicateType.equals("1")){

                    ((ViewHolder) holder).ivContent.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_blue_boda));
                }else if(itemInfo.communicateType.equals("2")){
                    ((ViewHolder) holder).ivContent.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_blue_weixin));
                }
                else if(itemInfo.communicateType.equals("3")){
                    ((ViewHolder) holder).ivContent.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_blue_xiaoxi));
                }
            }



        }


    }

    @Override
    public int getItemCount() {
        // The count follows the held list, so refresh or setDatas must never be given null.
        return itemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public void refresh(List<TeamListInfo.ResponseInfoBean> itemInfos){
        this.itemInfos=itemInfos;
        notifyDataSetChanged();
    }
    @Override
    public void setDatas(List itemInfos) {
        super.setDatas(itemInfos);
        // The raw list is stored unchecked; its elements must be TeamListInfo.ResponseInfoBean, or
        // the cast during binding fails.
        this.itemInfos=itemInfos;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;

        @BindView(R.id.tv_content)
        TextView mTvTc;
        @BindView(R.id.tv_typ)
        TextView tvType;

        @BindView(R.id.iv_content)
        ImageView ivContent;
        @BindView(R.id.view_btm)
        View ViewBtm;

        @BindView(R.id.tv_yiyuan)
        TextView tvYiyuan;

        private Drawable defaultIcon;

        ViewHolder(View view) {
            super(view);
            // ButterKnife fills all six annotated fields from this row by id; the divider is kept
            // as a plain View.
            ButterKnife.bind(this, view);
            defaultIcon = ivContent.getDrawable();
        }
    }

    public interface OnItemClickListener {
        void onItemClick1(int position);
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewType);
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
        public void onClick(View view) {
            // Expects a non-null listener; the position and view type are fixed when the object is
            // built.
            this.onItemViewClickListener.onViewClick(position, viewtype);

        }
    }
}
