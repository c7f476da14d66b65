/*
 * Shows a list of SaleListInfo names as rows, with a mark image and a highlight colour for the
 * items whose isCheck is set. setDatas stores the list and redraws every row. Tapping a row sends
 * its position together with the constructor's int type to the
 * PassListAdapter.OnItemClickListener.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.SaleListInfo;

import java.util.ArrayList;
import java.util.List;

public class PassListAdapter extends BaseRecycleViewAdapter {
    private Context context;
    /**
     * Starts empty and is replaced by setDatas; it must stay non-null, since getItemCount and
     * onBindViewHolder call it directly.
     */
    private List<SaleListInfo> itemInfos = new ArrayList<>();
    public SalePositionAdapter.OnItemClickListener onItemClickListener;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Passed back unchanged with every row tap.
     */
    private int type;
    public PassListAdapter(Context context,int type) {
        this.context = context;
        this.type = type;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_passlist, parent, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder testViewHolder = (ViewHolder) holder;

        if (itemInfos != null) {
            testViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position,type);
                    }
                }
            });
        }
        // Checked rows show ivContent with color_examlist text; unchecked rows hide it and use
        // dark_black text.
        if (itemInfos.get(position).isCheck) {
            testViewHolder.ivContent.setVisibility(View.VISIBLE);
            testViewHolder.textView.
            setTextColor(context.getResources().getColor(R.color.color_examlist));
        }else {
            testViewHolder.ivContent.setVisibility(View.GONE);
            testViewHolder.textView.
                    setTextColor(context.getResources().getColor(R.color.dark_black));
        }
        testViewHolder.textView.setText(itemInfos.get(position).name);

    }


    @Override
    public int getItemCount() {
        return itemInfos.size();

    }

    public void setOnItemClickListener(SalePositionAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * This overload stores the listener that row taps actually reach.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        this.itemInfos = datas;
        notifyDataSetChanged();
    }

    /**
     * Receives the tapped position and the type value given to the constructor.
     */
    public interface OnItemClickListener {
        void onItemClick(int position,int type);
    }
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private ImageView ivContent;
        public ViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.tv_content);
            ivContent = view.findViewById(R.id.iv_content);
        }
    }
}
