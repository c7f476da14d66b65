/*
 * Shows a set of statistic tiles in a RecyclerView, pairing each position with one of eight fixed
 * labels and a background drawable supplied through setDatas. Only the drawable list sets the item
 * count, so it must hold at most eight entries, or binding reads past the label array. Taps are
 * reported by position to the listener registered through the HomeTiAdapter.OnItemClickListener
 * overload.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeTiAdapter extends BaseRecycleViewAdapter {
    public SalePositionAdapter.OnItemClickListener onItemClickListener;
    private List<Drawable> drawables = new ArrayList<>();
    /**
     * Label for each position; index i here is shown with drawable i from setDatas.
     */
    private String[] content = {"净承保件均(本月)",
            "净承保件数(本月)",
            "承保件数(本月)",
            "受理件数(本月)",
            "准客户(昨日)",
            "新介绍量(昨日)",
            "接通量(昨日)",
            "全部名单(本月)"};
    private Context context;

    public HomeTiAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_ti, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        if (drawables != null) {
            // The position is captured at bind time and sent to mOnItemClickListener, not to the
            // onItemClickListener field.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position);
                    }
                }
            });
            viewHolder.textView.setText(content[position]);
            // Only the first tile shows the second content line; the else branch resets visibility
            // because holders are reused across positions.
            if (position == 0) {
                viewHolder.tvContent2.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvContent2.setVisibility(View.GONE);
            }
            viewHolder.btnContent.setBackground(drawables.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return drawables.size();
    }

    public void setOnItemClickListener(SalePositionAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        // The raw list is assigned without a check, so its elements must be Drawable;
        // notifyDataSetChanged then rebinds every tile with the new count.
        drawables = datas;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private TextView textView, tvContent, tvContent2;
        private Button btnContent;
        public ViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tv_title);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            tvContent2 = (TextView) itemView.findViewById(R.id.tv_content2);
            btnContent = (Button) itemView.findViewById(R.id.btn_content);
        }
    }

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Registers the listener that tile taps are delivered to.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;

    }
}
