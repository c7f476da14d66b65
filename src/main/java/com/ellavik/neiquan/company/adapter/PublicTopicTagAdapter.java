/*
 * Shows a list of topic tags as toggleable chips, with at most three selected at a time. Selection
 * is kept in each TopicInfo.Menu's check flag inside the caller's list, which this adapter changes
 * in place. A click counts the flags, toggles or refuses, redraws every row and then tells the
 * registered listener. Rows are only selectable after setOnItemClickListener has been called,
 * because the click handler does nothing while the listener is null.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.TopicInfo;
import com.ellavik.neiquan.company.util.ToastUtil;

import java.util.List;

public class PublicTopicTagAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * This is the caller's own list, not a copy, so the check flags it sets stay visible to
     * whoever passed the list in.
     */
    public List<TopicInfo.Menu> titles;
    public OnItemClickListener onItemClickListener;
    public PublicTopicTagAdapter(Context context, List<TopicInfo.Menu> titles) {
        this.context = context;
        this.titles = titles;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.me_item_hot_search, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The listener captures the bound position, and notifyDataSetChanged after each toggle
        // rebinds every row, so each handler keeps a current index.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    /***************最多只能选三个标签**************/
                    int a = 0;
                    // Counts the tags already checked across the whole list, not just the visible
                    // rows.
                    for (int i = 0; i <titles.size() ; i++) {
                        if(titles.get(i).check){
                            a++;
                        }
                    }
                    // a+1>3 means three tags are already checked: with three checked, tapping a
                    // checked tag unchecks it and reports the click, while tapping an unchecked
                    // tag only shows a toast and reports nothing.
                    if(a+1>3){
                        if (titles.get(position).check){
                            titles.get(position).check = false;
                            notifyDataSetChanged();
                            onItemClickListener.onItemClick(position);
                        }else{
                            ToastUtil.showTest(context,"最多选择三个标签");
                        }
                    }else{
                        // Below the limit the tap flips the flag; with two checked, tapping a
                        // third gives a=2, 3>3 is false, so it becomes checked and the count
                        // reaches three.
                        if (titles.get(position).check){
                            titles.get(position).check = false;
                            notifyDataSetChanged();
                        }else{
                            titles.get(position).check = true;
                            notifyDataSetChanged();
                        }
                        onItemClickListener.onItemClick(position);
                    }
                }
            }
        });
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.mTagId.setText(titles.get(position).label_name);
        // The chip's background and text colour follow the check flag, so a redraw after a toggle
        // shows the new state.
        if (titles.get(position).check){
            viewHolder.mTagId.setBackgroundResource(R.drawable.round_rextangle_bg_pre);
            viewHolder.mTagId.setTextColor(context.getResources().getColor(R.color.white));
        }else{
            viewHolder.mTagId.setBackgroundResource(R.drawable.round_rextangle_bg);
            viewHolder.mTagId.setTextColor(context.getResources().getColor(R.color.red));
        }
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.hot)
        TextView mTagId;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        onItemClickListener = itemClickListener;
    }
    private void setChecked(){
      }
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
