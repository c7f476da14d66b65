/*
 * Shows team entries as cards, each with a title, four progress bars with matching percent labels
 * for the know, skilled, apply and convert scores, and a background that marks checked entries.
 * refresh or setDatas replace the backing list and redraw. onBindViewHolder scales each score
 * string to 0 to 100 for both the bar and its label. It also reads isCheck to choose the card
 * drawable through the stored Context. Row clicks reach the OnItemClickListener, and ButterKnife
 * fills the ViewHolder's fields when it is built.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.Util;

import java.util.ArrayList;
import java.util.List;

public class MasteryDetailsHAdapter extends BaseRecycleViewAdapter {
    private int size = 0;
    /**
     * Starts empty, so the count is 0 until data arrives; refresh and setDatas replace it by
     * reference.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    private int posi = 0;
    private String type;
    /**
     * Used to load the card backgrounds, so the constructor must receive a non-null Context before
     * any row binds.
     */
    private Context context;
    private LabelPositionAdapter referralAdapter;
    private TagLabelPositionAdapter tagLabelPositionAdapter;

    public MasteryDetailsHAdapter(Context context) {
        this.context = context;
    }

    public MasteryDetailsHAdapter(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_master_details_h, parent, false);
        return new MasteryDetailsHAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MasteryDetailsHAdapter.ViewHolder vh = (ViewHolder) holder;

        // Captures the bind-time position and always reports the type string "2". Clicks are
        // ignored while no listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick1(position, "2");
                }

            }

        });
        // Skips all binding when the list is null or empty, or when the entry at this position is
        // null.
        if (itemInfos != null && itemInfos.size() > 0) {
            if (itemInfos.get(position) != null) {
                vh.mTvTitle.setText(itemInfos.get(position).title);
                // Bar and label use the same truncated value, so "0.756" gives a bar at 75 and the
                // text "75%". A zero score still shows "0%". A null or empty score clears that bar
                // and label, and an unparsable one throws NumberFormatException.
                if (!TextUtils.isEmpty(itemInfos.get(position).knowScore)) {
                    vh.progressBar.setProgress(Util.toPercent(itemInfos.get(position).knowScore));
                    vh.tv1.setText(Util.toPercent(itemInfos.get(position).knowScore) + "%");
                } else {
                    vh.progressBar.setProgress(0);
                    vh.tv1.setText("");
                }
                if (!TextUtils.isEmpty(itemInfos.get(position).skilledScore)) {

                    vh.progressBar2.setProgress(Util.toPercent(itemInfos.get(position).skilledScore));
                    vh.tv2.setText(Util.toPercent(itemInfos.get(position).skilledScore) + "%");
                } else {
                    vh.progressBar2.setProgress(0);
                    vh.tv2.setText("");
                }
                if (!TextUtils.isEmpty(itemInfos.get(position).ApplyScore)) {
                    vh.progressBar3.setProgress(Util.toPercent(itemInfos.get(position).ApplyScore));
                    vh.tv3.setText(Util.toPercent(itemInfos.get(position).ApplyScore) + "%");
                } else {
                    vh.progressBar3.setProgress(0);
                    vh.tv3.setText("");
                }
                if (!TextUtils.isEmpty(itemInfos.get(position).convertScore)) {
                    vh.progressBar4.setProgress(Util.toPercent(itemInfos.get(position).convertScore));
                    vh.tv4.setText(Util.toPercent(itemInfos.get(position).convertScore) + "%");
                } else {
                    vh.progressBar4.setProgress(0);
                    vh.tv4.setText("");
                }
                // Both branches set a background, so a recycled card always gets the drawable that
                // matches its own entry's isCheck.
                if (itemInfos.get(position).isCheck) {
                    vh.llContent.setBackground(context.getResources().getDrawable(R.drawable.bg_10_blue_nor_whith));
                } else {
                    vh.llContent.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_whith));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(MasteryDetailsHAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OnItemViewClickListener onItemViewClickListener;

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Stores the list by reference and redraws every row.
     */
    public void refresh(List<TeamListInfo.ResponseInfoBean> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        /**
         * @param position 点击的位置
         */
        void onItemClick1(int position, String type);
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int type);
    }

    /**
     * Stores the raw list as the typed list, so every element must be a ResponseInfoBean or
     * binding throws ClassCastException.
     */
    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        this.itemInfos = datas;
        notifyDataSetChanged();
    }

    /**
     * The label fields do not mirror their ids: tv1 binds text1, while tv2, tv3 and tv4 bind
     * text22, text33 and text44.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.progress_bar)
        ProgressBar progressBar;
        @BindView(R.id.progress_bar2)
        ProgressBar progressBar2;
        @BindView(R.id.progress_bar3)
        ProgressBar progressBar3;
        @BindView(R.id.progress_bar4)
        ProgressBar progressBar4;
        @BindView(R.id.text1)
        TextView tv1;
        @BindView(R.id.text22)
        TextView tv2;
        @BindView(R.id.text33)
        TextView tv3;
        @BindView(R.id.text44)
        TextView tv4;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Forwards the position and view type fixed at construction; the listener must be non-null
     * when clicked.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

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
}
