/*
 * Shows a fixed array of strings, one per row, and reports row taps to an optional listener with
 * the tapped view and its position. The array given to the constructor is the only data source;
 * both refresh methods just rebind it.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.TeamInfo;

import java.util.List;

public class CustomerStrageLabelAdapter extends RecyclerView.Adapter {

    private Context context;

    private String id;
    private String cusId;
    private String[] strings;


    /**
     * Leaves strings null, and nothing else sets it, so getItemCount would throw; the adapter
     * needs the array constructor before it is attached.
     */
    public CustomerStrageLabelAdapter(Context context) {
        this.context = context;

    }
    public CustomerStrageLabelAdapter(Context context, String[] strings) {
        this.context = context;
        this.strings = strings;
    }

    public OnItemClickListener mOnItemClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_costomstrage_label, parent, false));
    }
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ViewHolder contentHolder = (ViewHolder) holder;
        // The row position indexes straight into the array.
        contentHolder.groupName.setText(strings[position]);
        contentHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until a listener is set.
                if(mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClick(v,position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
      return    strings.length;
    }


    public void setOnItemClickListener(OnItemClickListener listener){
        mOnItemClickListener=listener;
    }


    /**
     * 定义单击点击回调接口
     */
    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    /**
     * Ignores its argument and only rebinds the existing array.
     */
    public void refresh(List<TeamInfo.UserTarget> questionPlates) {
        notifyDataSetChanged();
    }
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Caches the tv_title view that shows the label text.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        //标签
        public TextView groupName;

        public ViewHolder(View itemView) {
            super(itemView);
            groupName = (TextView) itemView.findViewById(R.id.tv_title);

        }
    }
}
