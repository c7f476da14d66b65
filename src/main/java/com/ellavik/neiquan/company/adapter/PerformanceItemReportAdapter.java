/*
 * Renders one horizontal row of a performance table: each cell position maps to a key in
 * reportKeyArray and shows that key's value from the row map supplied through setDatas. The parent
 * passes the row index as size, so size 0 styles the row as a header and other rows alternate
 * their background by parity. Cell widths depend on how many keys there are, and keys named in the
 * map's "check" entry collapse to zero width. A click is reported either as a header column index
 * or as the row index.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.utils.Utils;
import com.ellavik.neiquan.company.R;
import com.tencent.qcloud.tuicore.util.ScreenUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PerformanceItemReportAdapter extends RecyclerView.Adapter {
    /**
     * Row data keyed by report key, plus the optional control entries "paixu" and "check"; it is
     * replaced wholesale by setDatas, and while it is empty onBindViewHolder only logs.
     */
    private Map itemInfos =new HashMap();
    private Context context;
    private boolean leveType = false;
    private boolean isOpen = false;
    private List<String> reportKeyArray = new ArrayList<>();

    /**
     * Row index within the parent table; 0 marks the header row and decides both the styling and
     * which click listener fires.
     */
    private int size = 0;
    /**
     * When equal to "1", getItemCount reports a single cell, so only the first column of the row
     * is shown.
     */
    private String topsize;
    public PerformanceItemReportAdapter(Context context, int size,List<String> reportKeyArray) {
        this.context = context;
        this.size = size;
        this.reportKeyArray = reportKeyArray;
    }
    public PerformanceItemReportAdapter(Context context, int size,List<String> reportKeyArray,String topsize) {
        this.context = context;
        this.size = size;
        this.reportKeyArray = reportKeyArray;
        this.topsize = topsize;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_performance_item_report, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // position is captured when the cell is bound, while size is read from the field at the
        // moment of the click.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Header row: the tapped column is reported, so tapping the third cell calls
                // onItemClick(2).
                if(size == 0) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
                // Data rows report the row index with the fixed view type 11 instead of the
                // column, so every cell of row 3 yields onViewClick(3, 11).
                if(onItemViewClickListener != null && size >0){
                        onItemViewClickListener.onViewClick(size,11);
                }

            }
        });

        if(itemInfos != null && itemInfos.size()>0){
           if (size ==0){
               ((ViewHolder) holder).mTvName.setTextColor( ContextCompat.getColor(context, R.color.black_font_color));
               // Only the header gets shaped ends: rounded drawables on the first and last cells
               // and a flat colour between; with a single key, position 0 takes the first branch.
               if(position==0){
                   holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_circle_right_10));
               }else if(position==reportKeyArray.size()-1){
                   holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_circle_lift_10));
               }else{
                   holder.itemView.setBackgroundColor( ContextCompat.getColor(context, R.color.new_title_lift));
               }
               // A header cell turns blue when its key occurs anywhere inside the "paixu" value;
               // this is a substring match, so a key contained in a longer key also matches.
               if(itemInfos.get("paixu") != null && !TextUtils.isEmpty(itemInfos.get("paixu").toString())){
                   if(  itemInfos.get("paixu").toString().contains( reportKeyArray.get(position))){
                       ((ViewHolder) holder).mTvName.setTextColor( ContextCompat.getColor(context,R.color.font_blue));
                   }
               }
           }else if (size % 2 == 0) {
               ((ViewHolder) holder).mTvName.setBackgroundColor(ContextCompat.getColor(context, R.color.chat_input_layout_bg_light));
               // Data rows alternate by row index: even rows (2, 4, ...) use the light chat
               // background and odd rows use white, with the text and the cell given the same
               // colour.
               holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.chat_input_layout_bg_light));
           } else {
               ((ViewHolder) holder).mTvName.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
               holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
           }
            // The bounds check covers positions beyond the key list; a cell whose key has no value
            // in the map keeps whatever text and size the recycled view already had.
            if(reportKeyArray.size()-1>=position && reportKeyArray.get(position) != null&& itemInfos.get(reportKeyArray.get(position)) != null) {
                if (!TextUtils.isEmpty(itemInfos.get(reportKeyArray.get(position)).toString())){
                    String value=itemInfos.get( reportKeyArray.get(position)).toString().trim();
                    // A value such as "12.0" is shown as "12": any value containing ".0" and no
                    // percent sign is parsed as a float and formatted with at most two decimals,
                    // so "3.05" stays "3.05". A value that is no number, such as "2020.01.05",
                    // is shown as it came.
                    if(value.contains(".0") && !value.contains("%")){
                        try {
                            value=new DecimalFormat("######0.##").format(Float.valueOf(value));
                        } catch (NumberFormatException e) {
                            // not a number: value stays as it came
                        }
                    }
                    ((ViewHolder) holder).mTvName.setText( value);
                }

                ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
                // With fewer than 6 keys, each cell is a fifth of the screen width; with 6 or
                // more, each cell is 80dp and the row grows wider than the screen.
                if(reportKeyArray.size()<6){
                    params.width = ScreenUtil.getScreenWidth(context)/5;
                }else{
                    params.width = Utils.dip2px(context, 80);
                }
                params.height = Utils.dip2px(context, 40);
                holder.itemView.setLayoutParams(params);
                ((ViewHolder) holder).mTvName.setVisibility(View.VISIBLE);
                // Keys named in the "check" entry, again matched by substring, are hidden: the
                // text is set to GONE and the width to 0dp, while the 40dp height keeps the row
                // aligned.
                if(itemInfos.get("check") != null && !TextUtils.isEmpty(itemInfos.get("check").toString())){
                    if(  itemInfos.get("check").toString().contains( reportKeyArray.get(position))){
                        ((ViewHolder) holder).mTvName.setVisibility(View.GONE);
                        ViewGroup.LayoutParams params2 = holder.itemView.getLayoutParams();
                        params2.height = Utils.dip2px(context, 40);
                        params2.width = Utils.dip2px(context,0);
                        holder.itemView.setLayoutParams(params2);
                    }
                }

            }
            // This runs last, so the first column is always 80dp wide, overriding both the
            // screen-fraction width and a 0dp collapse from "check".
            if(position==0){
                ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
                params.height = Utils.dip2px(context, 40);
                params.width = Utils.dip2px(context,80);
                holder.itemView.setLayoutParams(params);
            }


        }else{
            Log.d("tag","item==null");
        }
    }

    @Override
    public int getItemCount() {
        // Single-cell mode is set through the four-argument constructor; otherwise there is one
        // cell per report key, even if the map lacks values for some of them.
        if(!TextUtils.isEmpty(topsize) && topsize.equals("1")){
            return 1;
        }
        return reportKeyArray.size();
    }

    /**
     * Holds the cell text view; ivTop is looked up but never used in onBindViewHolder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvName;
        ImageView ivTop;
        ViewHolder(View itemView) {
            super(itemView);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            ivTop=(ImageView )itemView.findViewById(R.id.iv_top);
        }

    }

    // 点击事件的监听接口
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public interface OnItemViewClickListener {
        void onViewClick(int position, int Viewtype);
    }
    public OnItemViewClickListener onItemViewClickListener;

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }
    /**
     * Forwards a click with the position and view type fixed at construction; the listener passed
     * in must be non-null, because onClick calls it without a check.
     */
    class ViewClikListener implements View.OnClickListener{
        int position;
        int viewtype;
        OnItemViewClickListener onItemViewClickListener;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View view) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }

    /**
     * Replaces the row map by reference and rebinds every cell; an empty or null map leaves the
     * cells unstyled, and binding then only logs.
     */
    public void setDatas(Map itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }
}
