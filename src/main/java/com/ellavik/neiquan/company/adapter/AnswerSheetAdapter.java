/*
 * Draws an answer sheet as a grid of numbered cells, one for each entry given to setDatas. A cell
 * shows a check icon when its entry has a fenshu value and an error icon when that value is empty.
 * A tap on a cell sends its bound position to the listener set through the overload that takes
 * this class's own OnItemClickListener.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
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

public class AnswerSheetAdapter extends BaseRecycleViewAdapter {
    private Context context;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Starts empty, so getItemCount returns 0 until setDatas replaces it with the list passed in.
     */
    private List<SaleListInfo> itemInfos = new ArrayList<>();

    public SalePositionAdapter.OnItemClickListener onItemClickListener;

    public AnswerSheetAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View iView = LayoutInflater.from(context).inflate(R.layout.item_answersheet, parent, false);
        RecyclerView.ViewHolder holder = new ViewHolder(iView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        if (itemInfos != null) {
            // The listener is reattached on each bind so that a recycled cell reports its new
            // position.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position);
                    }
                }
            });
            // Labels start at 1, so position 0 shows "1".
            viewHolder.textView.setText((position+1)+"");
            // A non-empty fenshu shows the check icon, and a null or empty fenshu shows the error
            // icon.
            if(!TextUtils.isEmpty(itemInfos.get(position).fenshu)){
                viewHolder.imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.check_icon));
            }else {
                viewHolder.imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.error_icon));
            }
        }

    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    public void setOnItemClickListener(SalePositionAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private ImageView imageView;
        public ViewHolder(View itemView) {
            super(itemView);
            textView=itemView.findViewById(R.id.answer_item_tv);
            imageView=itemView.findViewById(R.id.answer_item_iv);

        }
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public void setDatas(List itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }
}
