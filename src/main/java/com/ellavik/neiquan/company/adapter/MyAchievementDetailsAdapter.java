/*
 * Lists TopicInfo.ListInfo records, one row each, showing recordTime and maxStudyTime followed by
 * the unit string danwei. The value's text color comes from the type code given to the
 * constructor, so every row shares one color. refresh swaps the list and redraws.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TopicInfo;

import java.util.List;

/**
 * @Description: 我的业绩详情的适配器
 */
public class MyAchievementDetailsAdapter extends BaseRecycleViewAdapter {

    private Context context;
    private List<TopicInfo.ListInfo> list;

    /**
     * Color code read on every bind: "2", "3", "4" and "5" each select a color, and any other
     * value keeps the layout's color.
     */
    private String type;
    /**
     * Unit text appended directly after maxStudyTime with no space.
     */
    private String danwei;

    /**
     * The list must be non-null, because getItemCount reads its size; type must also be non-null,
     * because onBindViewHolder calls equals on it.
     */
    public MyAchievementDetailsAdapter(Context context, List<TopicInfo.ListInfo> list, String danwei, String type) {
        this.context = context;
        this.list = list;
        this.danwei = danwei;
        this.type = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_myachievementdetails, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.tvTime.setText(list.get(position).recordTime);
        // String concatenation joins the value and the unit as they are, e.g. maxStudyTime "30"
        // with danwei "x" shows "30x".
        viewHolder.textView.setText(list.get(position).maxStudyTime + danwei);
        // The checks compare against distinct values, so at most one color is applied. Because
        // type is fixed per adapter, recycled rows cannot carry a color from a different type.
        if (type.equals("2")) {
            viewHolder.textView.setTextColor(context.getResources().getColor(R.color.achiece_blue));
        } else if (type.equals("4")) {
            viewHolder.textView.setTextColor(context.getResources().getColor(R.color.colorAccent));
        }
        if (type.equals("3")) {
            viewHolder.textView.setTextColor(context.getResources().getColor(R.color.newred));
        }
        if (type.equals("5")) {
            viewHolder.textView.setTextColor(context.getResources().getColor(R.color.achiecement_yellow));
        }


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces the list reference and rebinds all rows; the new list must also be non-null.
     */
    public void refresh(List<TopicInfo.ListInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Each row's id is its position, so the ids change whenever rows are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Finds the time and value views once per inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTime;
        private TextView textView;

        ViewHolder(View view) {
            super(view);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            textView = (TextView) view.findViewById(R.id.tv_content);

        }
    }


}
