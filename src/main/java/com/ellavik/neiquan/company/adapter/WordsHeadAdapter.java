/*
 * Shows rows that each hold a title, a score as text and the same score as a progress bar value.
 * The row count comes from the size passed in, not from the list, so size must not exceed the list
 * length or binding reads past its end.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.listener.OnItemClickListener;

import java.util.List;

/**
 * 话术
 */

public class WordsHeadAdapter extends RecyclerView.Adapter {
    private List<TeamInfo.Info> saleItemInfos;
    private Context context;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Row count reported to RecyclerView; refresh replaces it together with the list.
     */
    private int size;

    /**
     * 构造方法传入必要参数
     */


    public WordsHeadAdapter(Context context, List<TeamInfo.Info> saleItemInfos,int size) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
        this.size=size;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_wordshead, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
       // A null item clears the row. An empty flowTitle clears the title text.
       if (saleItemInfos.get(position)!=null){
           if (!TextUtils.isEmpty(saleItemInfos.get(position).flowTitle)) {
               viewHolder.tvTitle.setText(saleItemInfos.get(position).flowTitle);
           } else {
               viewHolder.tvTitle.setText("");
           }
           // score must hold a whole number such as "75": it is shown as is and parsed by
           // Integer.valueOf, which throws on anything else, including null.
           viewHolder.tvJindu.setText(saleItemInfos.get(position).score);
           // The ProgressBar clamps the value to its range, so 150 with a maximum of 100 shows a
           // full bar.
           viewHolder.progressBar.setProgress(Integer.valueOf(saleItemInfos.get(position).score));
       } else {
           viewHolder.tvTitle.setText("");
           viewHolder.tvJindu.setText("");
           // Resetting all three views keeps a recycled holder from showing an earlier row's
           // values.
           viewHolder.progressBar.setProgress(0);
       }
    }


    @Override
    public int getItemCount() {
        return size;
    }

    /**
     * 设置item点击监听器
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * 刷新
     */
    public void refresh(List<TeamInfo.Info> saleItemInfos,int size) {
        // List and count are replaced together, then the whole list redraws.
        this.saleItemInfos = saleItemInfos;
        this.size=size;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout linear;
        private TextView tvTitle;
        private TextView tvJindu;
        private ProgressBar progressBar;
        public ViewHolder(View view) {
            super(view);
            linear=view.findViewById(R.id.linear);
            tvTitle=view.findViewById(R.id.tv_title);
            tvJindu=view.findViewById(R.id.tv_jindu);
            progressBar=view.findViewById(R.id.progressBar2);
        }
    }
}
