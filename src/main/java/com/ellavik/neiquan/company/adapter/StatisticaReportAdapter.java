/*
 * A RecyclerView adapter that shows one statistics card per ClassInfo.Info entry. The list comes
 * in through refresh or setDatas, and each call redraws every row. Each bind writes the KPI counts
 * with a unit suffix and turns raw done/not-done counts into rounded percentages for the task,
 * training and study lines. It also shows the target and exam text and the date, and loads an
 * avatar that a non-empty viewTotalStatus replaces with a status icon. Row clicks report the bound
 * position to the listener given to setOnItemClickListener.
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

import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.ClassInfo;
import com.ellavik.neiquan.company.util.GlideUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class StatisticaReportAdapter extends BaseRecycleViewAdapter {
      
     
    private Context context;
    /**
     * The list every bind and getItemCount read from. It starts empty, so the count is 0 until
     * data arrives.
     */
    private List<ClassInfo.Info> itemInfos = new ArrayList();
    /**
     * Stored by setOnItemViewClickListener for per-view callbacks that carry a view type.
     */
    public OnItemViewClickListener onItemViewClickListener;
      
  
    /**
     * The context is kept for the Glide avatar loads and for the drawable and colour lookups in
     * onBindViewHolder.
     */
    public StatisticaReportAdapter(Context context){
         this.context = context;
      }
      
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        // The row is inflated against the parent so its layout params apply, but it is not
        // attached, because RecyclerView attaches rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_statistica_report, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


        // The listener captures the position from this bind. The field is read at click time, so a
        // listener set later still receives clicks.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null){
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        if (itemInfos != null){

            ((ViewHolder) holder).tvKpi1.setText("");
            ((ViewHolder) holder).tvKpi2.setText("");
            ((ViewHolder) holder).tvKpi5.setText("");
            ((ViewHolder) holder).tvKpi6.setText("");
            ((ViewHolder) holder).tvKpi8.setText("");
            ((ViewHolder) holder).tvKpi9.setText("");
            ((ViewHolder) holder).tvItem.setText("");
            ((ViewHolder) holder).tvTrain.setText("");
            ((ViewHolder) holder).tvStudy.setText("");
            ((ViewHolder) holder).tvYeji.setText("");
            ((ViewHolder) holder).tvKaoshi.setText("");
            // Each KPI string gets its unit suffix only when it is non-empty; an empty or null
            // value leaves the TextView blank.
            if (!TextUtils.isEmpty(itemInfos.get(position).kpi1)){
                ((ViewHolder) holder).tvKpi1.setText(itemInfos.get(position).kpi1 +"个");
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).kpi2)){
                ((ViewHolder) holder).tvKpi2.setText(itemInfos.get(position).kpi2+"个");
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).kpi5)){
                ((ViewHolder) holder).tvKpi5.setText(itemInfos.get(position).kpi5+"件");
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).kpi6)){
                ((ViewHolder) holder).tvKpi6.setText(itemInfos.get(position).kpi6+"万元");
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).kpi8)){
                ((ViewHolder) holder).tvKpi8.setText(itemInfos.get(position).kpi8+"人");
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).kpi9)){
                ((ViewHolder) holder).tvKpi9.setText(itemInfos.get(position).kpi9+"人");
            }

            // This pattern prints no decimals and rounds half-even, so 66.67 prints as 67.
            DecimalFormat df=new DecimalFormat("######0");

            // All three task counts must be present. Each is parsed with Integer.valueOf, so a
            // non-numeric string throws NumberFormatException during the bind.
            if (!TextUtils.isEmpty(itemInfos.get(position).userWaitTodo)&&!TextUtils.isEmpty(itemInfos.get(position).userNotWaitTodo)
                    &&!TextUtils.isEmpty(itemInfos.get(position).userExWaitTodo)){
                int totalnum = Integer.valueOf(itemInfos.get(position).userWaitTodo)+ Integer.valueOf(itemInfos.get(position).userExWaitTodo)
                        + Integer.valueOf(itemInfos.get(position).userNotWaitTodo);
                // A zero total skips the division. The text set last, the no-task label, is the
                // one that shows.
                if (totalnum==0){
                    ((ViewHolder) holder).tvItem.setText("事项："+" 正常 "+itemInfos.get(position).userWaitTodo+" / 异常 "+itemInfos.get(position).userExWaitTodo
                    +" / 未完成 "+ itemInfos.get(position).userNotWaitTodo);
                    ((ViewHolder) holder).tvItem.setText("事项："+" 无事项任务 ");
                }else {
                    // The first two counts over the total. For example, 3 and 1 with 4 left over
                    // give (3+1)/8 = 0.5, shown as 50%.
                    double pecent = (Double.valueOf(itemInfos.get(position).userWaitTodo)+Integer.valueOf(itemInfos.get(position).userExWaitTodo)) / (double) totalnum;
                    ((ViewHolder) holder).tvItem.setText("事项："+df.format(Double.valueOf(pecent*100))+"%");
                }
            }

            // Same scheme for training, with two counts instead of three.
            if (!TextUtils.isEmpty(itemInfos.get(position).userTrain)&&!TextUtils.isEmpty(itemInfos.get(position).userNotTrain)){
                int totalnum = Integer.valueOf(itemInfos.get(position).userTrain) + Integer.valueOf(itemInfos.get(position).userNotTrain);
                if (totalnum==0){
                    ((ViewHolder) holder).tvTrain.setText("训练："+" 已完成 "+itemInfos.get(position).userTrain+" / 未完成 "
                            +itemInfos.get(position).userNotTrain);
                    ((ViewHolder) holder).tvTrain.setText("训练："+" 无训练任务 ");
                }else {
                    // For example, userTrain 1 and userNotTrain 2 give 1/3, formatted as 33%.
                    double pecent = Double.valueOf(itemInfos.get(position).userTrain)/ (double) totalnum;
                    ((ViewHolder) holder).tvTrain.setText("训练："+df.format(Double.valueOf(pecent*100))+"%");
                }
            }

            // The study line adds userStudyTime after the percentage. That value is not checked
            // for emptiness, so a null prints as text.
            if (!TextUtils.isEmpty(itemInfos.get(position).userStudyNum)&&!TextUtils.isEmpty(itemInfos.get(position).notStudyNum)){
                int totalnum = Integer.valueOf(itemInfos.get(position).userStudyNum)+ Integer.valueOf(itemInfos.get(position).notStudyNum);
                if (totalnum==0){
                    ((ViewHolder) holder).tvStudy.setText("学习："+" 已完成 "+itemInfos.get(position).userStudyNum+" / 未完成 "
                            +itemInfos.get(position).notStudyNum+" / 实际时长 "+itemInfos.get(position).userStudyTime+"分钟");
                    ((ViewHolder) holder).tvStudy.setText("学习："+" 无学习任务 ");
                }else {
                    // For example, 3 done and 1 not done give 0.75, shown as 75% followed by the
                    // study time.
                    double pecent = Double.valueOf(itemInfos.get(position).userStudyNum)/ (double) totalnum;
                    ((ViewHolder) holder).tvStudy.setText("学习："+df.format(Double.valueOf(pecent*100))+"% / 实际时长 "+itemInfos.get(position).userStudyTime+"分钟");
                }
            }

            // The target ratio and exam score are shown as given, with no parsing or formatting.
            if (!TextUtils.isEmpty(itemInfos.get(position).targetFinishRatioFormat)){
                ((ViewHolder) holder).tvYeji.setText("业绩完成率：  "+itemInfos.get(position).targetFinishRatioFormat);
            }

            if (!TextUtils.isEmpty(itemInfos.get(position).lastPaperNum)){
                ((ViewHolder) holder).tvKaoshi.setText("考试成绩：  "+itemInfos.get(position).lastPaperNum);
            }

            ((ViewHolder) holder).tvTime.setText(itemInfos.get(position).trainDate);

            // With no per-row headpic, the avatar falls back to the image path stored under
            // "headimg" in MyApplication.spUtil.
            if ( !TextUtils.isEmpty( itemInfos.get(position).headpic)){
                GlideUtil.glideImgRound(context,  itemInfos.get(position).headpic,  ((ViewHolder) holder).ivAvatar);
            }else {
                GlideUtil.glideImgRound(context,  MyApplication.spUtil.get("headimg"),  ((ViewHolder) holder).ivAvatar);
            }

            // Only "1" and "2" pick their own icons, and "2" also tints the image. Any other
            // non-empty value shows the third icon, and an empty status leaves the avatar load
            // alone.
            ((ViewHolder) holder).ivAvatar.clearColorFilter();
            if (!TextUtils.isEmpty(itemInfos.get(position).viewTotalStatus)){
                if (itemInfos.get(position).viewTotalStatus.equals("1")){
                    ((ViewHolder) holder).ivAvatar.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_yes));
                }else if(itemInfos.get(position).viewTotalStatus.equals("2")){
                    ((ViewHolder) holder).ivAvatar.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_yiwancheng));
                    ((ViewHolder) holder).ivAvatar.setColorFilter(context.getResources().getColor(R.color.dele_yellow));
                }else {
                    ((ViewHolder) holder).ivAvatar.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_no));
                }
            }
        }

    }
      
    @Override
    public int getItemCount() {
        // Relies on itemInfos not being null.
        return itemInfos.size();
    }

    /**
     * Holds the row's views. ButterKnife.bind fills the annotated fields from the inflated item
     * layout.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.kpi1)   TextView tvKpi1;
        @BindView(R.id.kpi2)   TextView tvKpi2;
        @BindView(R.id.kpi5)   TextView tvKpi5;
        @BindView(R.id.kpi6)   TextView tvKpi6;
        @BindView(R.id.kpi8)   TextView tvKpi8;
        @BindView(R.id.kpi9)   TextView tvKpi9;
        @BindView(R.id.tv_item)   TextView tvItem;
        @BindView(R.id.tv_train)   TextView tvTrain;
        @BindView(R.id.tv_study)   TextView tvStudy;
        @BindView(R.id.tv_time)   TextView tvTime;
        @BindView(R.id.tv_yeji)   TextView tvYeji;
        @BindView(R.id.tv_kaoshi)   TextView tvKaoshi;
        @BindView(R.id.iv_avatar)   ImageView ivAvatar;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Receives the adapter position of a tapped row.
     */
    public interface OnItemClickListener{

        void onItemClick(int position);

    }

    public StatisticaReportAdapter.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public interface OnItemViewClickListener{
        void onViewClick(int position,int viewtype);
    }
    /**
     * Forwards a click to the listener together with the position and view type fixed at
     * construction.
     */
    class ViewClikListener implements View.OnClickListener{
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;
        public ViewClikListener(OnItemViewClickListener onItemViewClickListener,int position,int viewtype){
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
        }
        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position,viewtype);
        }
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Keeps the caller's list reference rather than a copy, then redraws every row.
     */
    public void refresh(List<ClassInfo.Info> itemInfos){
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }
    @Override
    public void setDatas(List mDatas) {
        super.setDatas(mDatas);
        this.itemInfos = mDatas;
        notifyDataSetChanged();
    }

}
