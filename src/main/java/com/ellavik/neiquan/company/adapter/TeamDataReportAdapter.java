/*
 * Binds a list of ClassInfoBean.Info records into rows of the item_teamdata_report layout, each
 * with a name cell and up to seven content cells. The constructor's type and size stay fixed for
 * the adapter's life. They decide which fields fill which columns, which columns are hidden and
 * whether leave rows are tinted, and onBindViewHolder applies that choice to each row. Data
 * arrives through refresh or setDatas, which replace the list and rebind everything. getItemCount
 * caps the visible rows at three while isOpen is false, and each record's isvib flag collapses or
 * restores its own row inside that count.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.ClassInfoBean;
import com.ellavik.neiquan.company.util.FileUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Declared with the raw RecyclerView.Adapter type, so holders arrive as RecyclerView.ViewHolder
 * and every bind casts them to the nested ViewHolder. The casts hold because onCreateViewHolder
 * only ever creates that type.
 */
public class TeamDataReportAdapter extends RecyclerView.Adapter {
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    private Context context;
    /**
     * Starts as an empty list, so getItemCount returns 0 before any data arrives. refresh and
     * setDatas swap in the caller's list reference rather than copying it.
     */
    private List<ClassInfoBean.Info> itemInfos=new ArrayList<>();
    /**
     * Column mode compared with equals on every bind, so it must not be null. "1" and "2" select
     * the two column layouts; any other value fills only the name cell and background.
     */
    private String type;
    /**
     * Scratch value recomputed at the start of every bind from the current row's leaveType. It
     * drives the leave label and the red text, so it is meaningful only during that bind.
     */
    private boolean leveType=false;
    /**
     * Sub-mode within type. Under "1" it only matters whether it is 5; under "2" the values 3, 5
     * and everything else each give a different column set.
     */
    private int size;
    /**
     * When false, which is its initial value, getItemCount shows at most three rows; when true it
     * shows all of them.
     */
    private boolean isOpen=false;
    /**
     * The context is kept for color lookups and row sizing during binding. type and size have no
     * setters, so changing the column mode means building a new adapter.
     */
    public TeamDataReportAdapter(Context context, String type, int size) {
        this.context=context;
        this.type=type;
        this.size=size;
    }

    /**
     * Every row uses the same layout whatever viewType is.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, so the root receives layout params from the
        // RecyclerView. The isvib block at the end of binding edits those params directly.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_teamdata_report, parent, false);
        RecyclerView.ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,  int position) {
            // For an empty list everything except the isvib sizing and the mContent7 hiding is
            // skipped. RecyclerView only binds positions below getItemCount, which is 0 in that
            // case.
            if(itemInfos!=null&&itemInfos.size()>0) {
                // The pattern has no fraction digits, so every percentage is rounded to a whole
                // number. DecimalFormat rounds half-even by default: 0.456 gives 45.6 and prints
                // "46", while 0.125 gives 12.5 and prints "12".
                DecimalFormat format = new DecimalFormat("######0");
                // A null or empty leaveType counts as not on leave, and so does any value other
                // than exactly "1".
                if(!TextUtils.isEmpty(itemInfos.get(position).leaveType)){
                    if(itemInfos.get(position).leaveType.equals("1")){
                        leveType=true;
                    }else{
                        leveType=false;
                    }
                }else{
                    leveType=false;
                }

                // Stripes rows by adapter position: 0, 2 and 4 get newred, 1, 3 and 5 get white.
                // The color is set on every bind, so a recycled holder never keeps the stripe of
                // its previous position.
                if(position%2==0){
                    holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.newred));
                }else{
                    holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
                }
                // A nickname marks a person row. On leave it gets a second line with the leave
                // label and red text; otherwise the plain nickname in the default font color.
                // Without a nickname the cell shows teamName in the default font color.
                if(!TextUtils.isEmpty(itemInfos.get(position).nickname)) {
                    if(leveType){
                        ((TeamDataReportAdapter.ViewHolder) holder).mTvName.setText(itemInfos.get(position).nickname+"\n(请假)");
                        ((TeamDataReportAdapter.ViewHolder) holder).mTvName.setTextColor(context.getResources().getColor(R.color.newred));
                    }else{
                        ((TeamDataReportAdapter.ViewHolder) holder).mTvName.setText(itemInfos.get(position).nickname);
                        ((TeamDataReportAdapter.ViewHolder) holder).mTvName.setTextColor(context.getResources().getColor(R.color.black_font_color));
                    }
                }
                else {
                    ((TeamDataReportAdapter.ViewHolder) holder).mTvName.setText(itemInfos.get(position).teamName);
                    ((TeamDataReportAdapter.ViewHolder) holder).mTvName.setTextColor(context.getResources().getColor(R.color.black_font_color));
                }
                // Type "1": size 5 shows six KPI columns, and any other size shows five summary
                // columns with mContent6 hidden.
                if(type.equals("1")) {
                    if (size == 5) {
                        // Leave rows turn all six content cells red. Other rows reset the name
                        // cell and the content cells to the default font color, so a recycled
                        // leave row loses its tint.
                        if(leveType){
                            ((ViewHolder) holder).mContent1.setTextColor(context.getResources().getColor(R.color.newred));
                            ((ViewHolder) holder).mContent2.setTextColor(context.getResources().getColor(R.color.newred));
                            ((ViewHolder) holder).mContent3.setTextColor(context.getResources().getColor(R.color.newred));
                            ((ViewHolder) holder).mContent4.setTextColor(context.getResources().getColor(R.color.newred));
                            ((ViewHolder) holder).mContent5.setTextColor(context.getResources().getColor(R.color.newred));
                            ((ViewHolder) holder).mContent6.setTextColor(context.getResources().getColor(R.color.newred));
                        }else{
                            ((ViewHolder) holder).mTvName.setTextColor(context.getResources().getColor(R.color.black_font_color));
                            ((ViewHolder) holder).mContent1.setTextColor(context.getResources().getColor(R.color.black_font_color));
                            ((ViewHolder) holder).mContent2.setTextColor(context.getResources().getColor(R.color.black_font_color));
                            ((ViewHolder) holder).mContent3.setTextColor(context.getResources().getColor(R.color.black_font_color));
                            ((ViewHolder) holder).mContent4.setTextColor(context.getResources().getColor(R.color.black_font_color));
                            ((ViewHolder) holder).mContent5.setTextColor(context.getResources().getColor(R.color.black_font_color));
                            ((ViewHolder) holder).mContent6.setTextColor(context.getResources().getColor(R.color.black_font_color));
                        }

                        // Each column is written only when its field is non-empty. On screen the
                        // order runs kpi2, kpi1, kpi8, kpi9, kpi5, kpi6 from mContent1 to
                        // mContent6.
                        ((ViewHolder) holder).mContent1.setText("");
                        ((ViewHolder) holder).mContent2.setText("");
                        ((ViewHolder) holder).mContent3.setText("");
                        ((ViewHolder) holder).mContent4.setText("");
                        ((ViewHolder) holder).mContent5.setText("");
                        ((ViewHolder) holder).mContent6.setText("");
                        if (!TextUtils.isEmpty(itemInfos.get(position).kpi2)) {
                            ((ViewHolder) holder).mContent1.setText(itemInfos.get(position).kpi2);
                        }
                        if (!TextUtils.isEmpty(itemInfos.get(position).kpi1)) {
                            ((ViewHolder) holder).mContent2.setText(itemInfos.get(position).kpi1);
                        }
                        if (!TextUtils.isEmpty(itemInfos.get(position).kpi8)) {
                            ((ViewHolder) holder).mContent3.setText(itemInfos.get(position).kpi8);
                        }
                        if (!TextUtils.isEmpty(itemInfos.get(position).kpi9)) {
                            ((ViewHolder) holder).mContent4.setText(itemInfos.get(position).kpi9);
                        }
                        if (!TextUtils.isEmpty(itemInfos.get(position).kpi5)) {
                            ((ViewHolder) holder).mContent5.setText(itemInfos.get(position).kpi5);
                        }
                        if (!TextUtils.isEmpty(itemInfos.get(position).kpi6)) {
                            ((ViewHolder) holder).mContent6.setText(itemInfos.get(position).kpi6);
                        }
                    } else {
                        // Five-column variant: factSize, then the kpi8, kpi9, kpi5 and kpi6 type
                        // fields. Content colors are not set in this branch.
                        ((ViewHolder) holder).mContent1.setText("");
                        ((ViewHolder) holder).mContent2.setText("");
                        ((ViewHolder) holder).mContent3.setText("");
                        ((ViewHolder) holder).mContent4.setText("");
                        ((ViewHolder) holder).mContent5.setText("");
                        if (!TextUtils.isEmpty(itemInfos.get(position).factSize)) {
                            ((ViewHolder) holder).mContent1.setText(itemInfos.get(position).factSize);
                        }
                        if (!TextUtils.isEmpty(itemInfos.get(position).kpi8Type)) {
                            ((ViewHolder) holder).mContent2.setText(itemInfos.get(position).kpi8Type);
                        }
                        if (!TextUtils.isEmpty(itemInfos.get(position).kpi9Type)) {
                            ((ViewHolder) holder).mContent3.setText(itemInfos.get(position).kpi9Type);
                        }
                        if (!TextUtils.isEmpty(itemInfos.get(position).kpi5Type)) {
                            ((ViewHolder) holder).mContent4.setText(itemInfos.get(position).kpi5Type);
                        }
                        if (!TextUtils.isEmpty(itemInfos.get(position).kpi6Type)) {
                            ((ViewHolder) holder).mContent5.setText(itemInfos.get(position).kpi6Type);
                        }
                        ((ViewHolder) holder).mContent6.setVisibility(View.GONE);
                    }
                }else if(type.equals("2")) {
                    ((ViewHolder) holder).mContent6.setVisibility(View.GONE);
                    ((ViewHolder) holder).mContent7.setVisibility(View.GONE);
                    ((ViewHolder) holder).mContent5.setVisibility(View.GONE);
                    // Type "2" first hides mContent5 to mContent7. Size 3 also hides mContent4 and
                    // leaves three ratio columns, size 5 puts teamName in front of the ratios, and
                    // any other size makes mContent4 and mContent5 visible again for five columns.
                    if(size==3) {
                        if(leveType){
                            ((ViewHolder) holder).mContent1.setTextColor(context.getResources().getColor(R.color.newred));
                            ((ViewHolder) holder).mContent2.setTextColor(context.getResources().getColor(R.color.newred));
                            ((ViewHolder) holder).mContent3.setTextColor(context.getResources().getColor(R.color.newred));
                            ((ViewHolder) holder).mContent4.setTextColor(context.getResources().getColor(R.color.newred));
                            ((ViewHolder) holder).mContent5.setTextColor(context.getResources().getColor(R.color.newred));
                        }else{
                            ((ViewHolder) holder).mContent1.setTextColor(context.getResources().getColor(R.color.black_font_color));
                            ((ViewHolder) holder).mContent2.setTextColor(context.getResources().getColor(R.color.black_font_color));
                            ((ViewHolder) holder).mContent3.setTextColor(context.getResources().getColor(R.color.black_font_color));
                            ((ViewHolder) holder).mContent4.setTextColor(context.getResources().getColor(R.color.black_font_color));
                            ((ViewHolder) holder).mContent5.setTextColor(context.getResources().getColor(R.color.black_font_color));
                        }
                        ((ViewHolder) holder).mContent4.setVisibility(View.GONE);
                        // The study ratio is written only when both userStudyTime and the ratio
                        // itself are non-empty. A value already containing "%" is shown
                        // unchanged; otherwise it is read as a fraction, so "0.8" prints "80%". A
                        // value that is neither makes Float.parseFloat throw
                        // NumberFormatException.
                        if (!TextUtils.isEmpty(itemInfos.get(position).userStudyTime) && !TextUtils.isEmpty(itemInfos.get(position).studyStatusRatio)) {
                            if (itemInfos.get(position).studyStatusRatio.contains("%")) {
                                ((ViewHolder) holder).mContent2.setText(itemInfos.get(position).studyStatusRatio);

                            }else {
                                ((ViewHolder) holder).mContent2.setText(format.format(100*(Float.parseFloat(itemInfos.get(position).studyStatusRatio)))+"%");
                            }
                        }
                        // The train ratio follows the same percent rule and is written on every
                        // bind, without a guard field.
                        if (TextUtils.isEmpty(itemInfos.get(position).trainStatusRatio) || itemInfos.get(position).trainStatusRatio.contains("%")) {
                            ((ViewHolder) holder).mContent3.setText(itemInfos.get(position).trainStatusRatio);
                        }else{
                            ((ViewHolder) holder).mContent3.setText(format.format(100*(Float.parseFloat(itemInfos.get(position).trainStatusRatio)))+"%");
                        }
                        if (!TextUtils.isEmpty(itemInfos.get(position).waitTodoStatusRatio)) {
                            if(itemInfos.get(position).waitTodoStatusRatio.contains("%")) {
                                ((ViewHolder) holder).mContent1.setText(itemInfos.get(position).waitTodoStatusRatio);
                            }else{
                                ((ViewHolder) holder).mContent1.setText(format.format(100*(Float.parseFloat(itemInfos.get(position).waitTodoStatusRatio)))+"%");
                            }
                        }
                    }else if(size==5) {
                        if(leveType){
                            ((ViewHolder) holder).mContent1.setTextColor(context.getResources().getColor(R.color.newred));
                            ((ViewHolder) holder).mContent2.setTextColor(context.getResources().getColor(R.color.newred));
                            ((ViewHolder) holder).mContent3.setTextColor(context.getResources().getColor(R.color.newred));
                            ((ViewHolder) holder).mContent4.setTextColor(context.getResources().getColor(R.color.newred));
                            ((ViewHolder) holder).mContent5.setTextColor(context.getResources().getColor(R.color.newred));
                        }else{
                            ((ViewHolder) holder).mContent1.setTextColor(context.getResources().getColor(R.color.black_font_color));
                            ((ViewHolder) holder).mContent2.setTextColor(context.getResources().getColor(R.color.black_font_color));
                            ((ViewHolder) holder).mContent3.setTextColor(context.getResources().getColor(R.color.black_font_color));
                            ((ViewHolder) holder).mContent4.setTextColor(context.getResources().getColor(R.color.black_font_color));
                            ((ViewHolder) holder).mContent5.setTextColor(context.getResources().getColor(R.color.black_font_color));
                        }
                        ((ViewHolder) holder).mContent1.setText(itemInfos.get(position).teamName);
                        if (!TextUtils.isEmpty(itemInfos.get(position).userStudyTime) && !TextUtils.isEmpty(itemInfos.get(position).studyStatusRatio)) {
                            if (itemInfos.get(position).studyStatusRatio.contains("%")) {
                                ((ViewHolder) holder).mContent3.setText(itemInfos.get(position).studyStatusRatio);

                            }else {
                                ((ViewHolder) holder).mContent3.setText(format.format(100*(Float.parseFloat(itemInfos.get(position).studyStatusRatio)))+"%");
                            }
                        }
                        if (TextUtils.isEmpty(itemInfos.get(position).trainStatusRatio) || itemInfos.get(position).trainStatusRatio.contains("%")) {
                            ((ViewHolder) holder).mContent4.setText(itemInfos.get(position).trainStatusRatio);
                        }else{
                            ((ViewHolder) holder).mContent4.setText(format.format(100*(Float.parseFloat(itemInfos.get(position).trainStatusRatio)))+"%");
                        }
                        if (!TextUtils.isEmpty(itemInfos.get(position).waitTodoStatusRatio)) {
                            if(itemInfos.get(position).waitTodoStatusRatio.contains("%")) {
                                ((ViewHolder) holder).mContent2.setText(itemInfos.get(position).waitTodoStatusRatio);
                            }else{
                                ((ViewHolder) holder).mContent2.setText(format.format(100*(Float.parseFloat(itemInfos.get(position).waitTodoStatusRatio)))+"%");
                            }
                        }
                    }else {

                        ((ViewHolder) holder).mContent4.setVisibility(View.VISIBLE);
                        ((ViewHolder) holder).mContent5.setVisibility(View.VISIBLE);

                        if (!TextUtils.isEmpty(itemInfos.get(position).factSize)) {
                            ((ViewHolder) holder).mContent1.setText(itemInfos.get(position).factSize);
                        }
                        // The minutes suffix is appended to the raw value, so "12" shows "12分钟". A
                        // missing value shows "0分钟" instead of leaving the old text.
                        if (!TextUtils.isEmpty(itemInfos.get(position).avgStudyTime)) {
                            ((ViewHolder) holder).mContent2.setText(itemInfos.get(position).avgStudyTime + "分钟");
                        } else {
                            ((ViewHolder) holder).mContent2.setText("0分钟");
                        }
                        if (!TextUtils.isEmpty(itemInfos.get(position).waitTodoStatusRatio)) {
                            ((ViewHolder) holder).mContent3.setText(format.format((100*(Float.parseFloat(itemInfos.get(position).waitTodoStatusRatio))))+"%");
                        }
                        if (!TextUtils.isEmpty(itemInfos.get(position).studyStatusRatio)) {
                            ((ViewHolder) holder).mContent4.setText(format.format((100*(Float.parseFloat(itemInfos.get(position).studyStatusRatio))))+"%");
                        }
                        if (!TextUtils.isEmpty(itemInfos.get(position).trainStatusRatio)) {
                            ((ViewHolder) holder).mContent5.setText(format.format((100*(Float.parseFloat(itemInfos.get(position).trainStatusRatio))))+"%");
                        }
                    }
                }

            }else{
                // Reached only for an empty list. It logs and falls through to the row-sizing code
                // below.
                Log.d("tag","item==null");
            }

            // isvib decides whether the row takes space. Visible rows get the height
            // FileUtil.dip2px returns for 30; hidden rows get height 0 and GONE. Both paths set
            // height and visibility on every bind, so a recycled holder always follows the current
            // record.
            if(itemInfos.get(position).isvib) {
                holder.itemView.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
                params.height = (FileUtil.dip2px(context, 30));
                holder.itemView.setLayoutParams(params);
            }else{
                ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
                params.height =0;
                holder.itemView.setVisibility(View.GONE);
                holder.itemView.setLayoutParams(params);
            }
        ((ViewHolder) holder).mContent7.setVisibility(View.GONE);
    }

    /**
     * Forwards a click to OnItemViewClickListener.onViewClick with the position and viewtype fixed
     * at construction. If items move before the click, the reported position is still the old one.
     */
    class ViewClikListener implements View.OnClickListener{

        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener,int position,int viewtype){
            this.onItemViewClickListener=onItemViewClickListener;
            this.position=position;
            this.viewtype=viewtype;
        }
        @Override
        public void onClick(View v) {
            // The listener given to the constructor must be non-null, because onClick calls it
            // without a check.
            onItemViewClickListener.onViewClick(position,viewtype);
        }
    }

    /**
     * Looks up the name cell and the seven content cells once per inflated view, so binds reuse
     * the references instead of searching the view tree again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView  mContent7;
        TextView mTvName, mContent1,mContent2,mContent3,mContent4,mContent5, mContent6;
        ViewHolder(View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tv_name);
            mContent1 = itemView.findViewById(R.id.tv_content1);
            mContent2 = itemView.findViewById(R.id.tv_content2);
            mContent3 = itemView.findViewById(R.id.tv_content3);
            mContent4 = itemView.findViewById(R.id.tv_content4);
            mContent5 = itemView.findViewById(R.id.tv_content5);
            mContent6 = itemView.findViewById(R.id.tv_content6);
            mContent7 = itemView.findViewById(R.id.tv_content7);
        }

    }


    /**
     * With isOpen false, a list of 7 records reports 3 rows and a list of 2 reports 2. Records
     * collapsed by isvib still count toward these totals. A null list stored by refresh or
     * setDatas would fail here on size().
     */
    @Override
    public int getItemCount() {
        if(isOpen){
            return itemInfos.size();
        }else{
            if(itemInfos.size()>3){
                return 3;
            }else{
                return itemInfos.size();
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener=onItemViewClickListener;
    }

    /**
     * item点击监听
     */
    public interface OnItemClickListener {
        /**
         * Receives the adapter position of the clicked row.
         */
        void onItemClick(int position);
    }

    public interface OnItemViewClickListener {
        /**
         * Receives a row position together with a caller-defined viewtype, as forwarded by
         * ViewClikListener.
         */
        void onViewClick(int position,int viewtype);
    }

    /**
     * Replaces the list reference and rebinds every row. Later changes the caller makes to that
     * same list appear only after another notify.
     */
    public void refresh(List<ClassInfoBean.Info> mDataItems) {
        this.itemInfos = mDataItems;
        notifyDataSetChanged();
    }

    /**
     * Raw-typed twin of refresh that stores the list unchecked. Its elements must be
     * ClassInfoBean.Info, or onBindViewHolder fails with ClassCastException when it reads them.
     */
    public void setDatas(List mDataItems) {
        this.itemInfos = mDataItems;
        notifyDataSetChanged();
    }
}
