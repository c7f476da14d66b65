/*
 * Binds a list of practice-template entries into RecyclerView rows. Each row shows a title, an
 * introduction with line breaks removed, a rounded image, and either a practice count or a star
 * rating for difficulty. The constructor's type string decides whether star rows are ever shown.
 * refresh swaps the backing list and rebinds every row. Row taps are reported by position to an
 * OnItemClickListener set through setOnItemClickListener, and taps are ignored until one is set.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.PracticeTemplateInfo;
import com.ellavik.neiquan.company.util.GlideUtil;

import java.util.List;

public class PracticeTemplateAdapter extends RecyclerView.Adapter<PracticeTemplateAdapter.MyViewHolder> {
    private Context context;
    /**
     * Backing list, replaced wholesale by refresh. getItemCount calls size() on it directly, so a
     * null list throws there before any bind runs.
     */
    private List<PracticeTemplateInfo.Info> saleItemInfos;
    /**
     * Only ever compared with "1" in onBindViewHolder, where that value forces the star rating off
     * for every row.
     */
    private String type;

    public PracticeTemplateAdapter(Context context, List<PracticeTemplateInfo.Info> saleItemInfos,String type) {
        this.context=context;
        this.saleItemInfos=saleItemInfos;
        this.type=type;
    }

    @Override
    public int getItemCount() {
        return saleItemInfos.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        if(saleItemInfos!=null&&saleItemInfos.size()>0){
            PracticeTemplateInfo.Info info=saleItemInfos.get(position);
            holder.tvTitle.setText(info.title);
            holder.tvContent.setText(info.introduction.replaceAll("\\n","")); //去掉换行
            if(!TextUtils.isEmpty(info.num)) {
                holder.tvNum.setVisibility(View.VISIBLE);
                // Example: num "5" displays as "5个练习". An empty or null count hides the view
                // instead, so a recycled row never keeps the previous row's count.
                holder.tvNum.setText(info.num+"个练习");
            }else{
                holder.tvNum.setVisibility(View.GONE);
            }
            // An empty value or "0" counts as unrated. Any other value is parsed as a float, so
            // "3.5" gives three and a half stars. The count is then hidden so that only one of the
            // two shows.
            if(!TextUtils.isEmpty(info.difficultyCoefficient)&&!info.difficultyCoefficient.equals("0")){
                holder.llXing.setVisibility(View.VISIBLE);
                holder.ratingBar.setRating(Float.valueOf(info.difficultyCoefficient));
                holder.tvNum.setVisibility(View.GONE);
            }else{
                holder.llXing.setVisibility(View.GONE);
            }
            // type must be non-null. This runs after the difficulty check, so a type "1" row hides
            // the stars and shows the count whenever there is one.
            if(type.equals("1")){
                holder.llXing.setVisibility(View.GONE);
                holder.tvNum.setVisibility(TextUtils.isEmpty(info.num)?View.GONE:View.VISIBLE);
            }
            GlideUtil.glideImgRoundInt(context, info.stageImg, holder.ivContent,4);
        }
        // Set on every bind, outside the list check. The captured position is the bind-time one,
        // so it is only brought up to date when the row is rebound, as refresh does for all rows.
        holder.layout_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });

    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row view itself. Passing the
        // parent still lets the layout's own params apply.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.me_item_practicetemplate,viewGroup,false));
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        public ViewGroup layout_content;
        public ImageView ivContent;
        private TextView tvTitle;
        private TextView tvContent;
        private TextView tvNum;
        private LinearLayout llXing;
        private RatingBar ratingBar;
        public MyViewHolder(View itemView) {
            super(itemView);
            layout_content = (ViewGroup) itemView.findViewById(R.id.layout_content);
            ivContent=(ImageView) itemView.findViewById(R.id.iv_content);
            tvTitle=(TextView) itemView.findViewById(R.id.tv_title);
            tvContent=(TextView) itemView.findViewById(R.id.tv_content);
            tvNum=(TextView) itemView.findViewById(R.id.tv_num);
            llXing=(LinearLayout) itemView.findViewById(R.id.ll_xingxing);
            ratingBar=(RatingBar) itemView.findViewById(R.id.ratingBar);
        }
    }
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    /**
     * Null until set, in which case row taps do nothing. Being public, it can also be assigned
     * directly without the setter.
     */
    public OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Stores the given list reference rather than a copy, then notifyDataSetChanged rebinds every
     * visible row. Later changes to that list appear on the next bind.
     */
    public void refresh(List<PracticeTemplateInfo.Info> list){

        this.saleItemInfos=list;
        notifyDataSetChanged();
    }
}
