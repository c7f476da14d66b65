/*
 * Shows follow-up items in a RecyclerView: each row has a title and three CheckBoxes that act as a
 * single-choice group. Each bind enables or greys the boxes from the item's isEnble flag. It then
 * sets their checked state from isCheck and the item's list. Tapping a box unchecks the other two
 * and reports the row position with index 0, 1 or 2 to OnItemViewClickListener. Tapping the row
 * reports the position to OnItemClickListener. The rows are filled from whatever list refresh or
 * setDatas last stored.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.NewFollowUpInfo;

import java.util.ArrayList;
import java.util.List;

public class NewFollowUpAdapter extends BaseRecycleViewAdapter {
    /**
     * Starts empty, so getItemCount returns 0 until data arrives. refresh and setDatas replace
     * this reference with the caller's list.
     */
    private List<NewFollowUpInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    private Context context;


    public NewFollowUpAdapter(Context context) {
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_newfollow_up, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder vh = (ViewHolder) holder;
        // Listeners are set again on every bind and capture the position passed to this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick1(position);
                }
            }
        });
        if (itemInfos != null) {
            vh.mTvName.setText(itemInfos.get(position).title);
            // A disabled item has all three boxes unchecked, disabled and greyed.
            if (!itemInfos.get(position).isEnble) {
                vh.mTvHeight.setChecked(false);
                vh.radioCenter.setChecked(false);
                vh.radioLow.setChecked(false);
                vh.mTvHeight.setEnabled(false);
                vh.radioCenter.setEnabled(false);
                vh.radioLow.setEnabled(false);
                vh.mTvHeight.setTextColor(context.getResources().getColor(R.color.text_hui));
                vh.radioCenter.setTextColor(context.getResources().getColor(R.color.text_hui));
                vh.radioLow.setTextColor(context.getResources().getColor(R.color.text_hui));
            } else {
                vh.mTvHeight.setEnabled(true);
                vh.radioCenter.setEnabled(true);
                vh.radioLow.setEnabled(true);
                // Restores the colours captured in the ViewHolder constructor, so a recycled
                // holder that was greyed for another item gets its normal colours back.
                vh.mTvHeight.setTextColor(vh.heightColors);
                vh.radioCenter.setTextColor(vh.centerColors);
                vh.radioLow.setTextColor(vh.lowColors);
            }

            // Sets box i from list entry i. For example, with two entries where only the second is
            // checked, mTvHeight is unchecked and radioCenter is checked. radioLow is not touched
            // by the loop, and entries past the third are skipped by the size check.
            if (itemInfos.get(position).isCheck) {
                List<CheckBox> listBeans = new ArrayList<>();
                listBeans.add(vh.mTvHeight);
                listBeans.add(vh.radioCenter);
                listBeans.add(vh.radioLow);
                for (int i = 0; i < itemInfos.get(position).list.size(); i++) {
                    if (itemInfos.get(position).list.get(i).isCheck && i<listBeans.size()) {
                        listBeans.get(i).setChecked(true);
                    } else if(i<listBeans.size()){
                        listBeans.get(i).setChecked(false);
                    }
                }
            }else {
                vh.mTvHeight.setChecked(false);
                vh.radioCenter.setChecked(false);
                vh.radioLow.setChecked(false);
            }

        }
        // CheckBox toggles its own state before onClick runs, so tapping a checked box unchecks
        // it. The other two boxes are cleared only when a listener is set.
        vh.radioLow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemViewClickListener != null) {
                    vh.mTvHeight.setChecked(false);
                    vh.radioCenter.setChecked(false);
                    onItemViewClickListener.onViewClick(position, 2);
                }
            }
        });
        vh.radioCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemViewClickListener != null) {
                    vh.mTvHeight.setChecked(false);
                    vh.radioLow.setChecked(false);
                    onItemViewClickListener.onViewClick(position, 1);
                }
            }
        });
        vh.mTvHeight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemViewClickListener != null) {
                    vh.radioCenter.setChecked(false);
                    vh.radioLow.setChecked(false);
                    onItemViewClickListener.onViewClick(position, 0);
                }
            }
        });
    }

    /**
     * Forwards a click to the given listener with a fixed position and index.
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
        public void onClick(View v) {
            // The listener must be non-null, since it is called without a check.
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_leiji)
        TextView mTvName;
        @BindView(R.id.tv_hight)
        CheckBox mTvHeight;
        @BindView(R.id.tv_center)
        CheckBox radioCenter;
        @BindView(R.id.tv_low)
        CheckBox radioLow;
        /**
         * Default text colours of the three boxes, used when re-enabling a row.
         */
        ColorStateList heightColors, centerColors, lowColors;

        ViewHolder(View view) {
            super(view);
            //view绑定ButterKnife
            ButterKnife.bind(this, view);
            // Read right after binding, before any bind can grey the boxes.
            heightColors = mTvHeight.getTextColors();
            centerColors = radioCenter.getTextColors();
            lowColors = radioLow.getTextColors();
        }

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick1(int position);
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }

    /**
     * Keeps the given list itself and redraws every row.
     */
    public void refresh(List<NewFollowUpInfo.ResponseInfoBean> data) {
        this.itemInfos = data;
        notifyDataSetChanged();
    }
    /**
     * The base class receives the list, and this adapter also keeps it as itemInfos through an
     * unchecked raw-type assignment. Its elements must therefore be ResponseInfoBean, or
     * onBindViewHolder fails when it reads them.
     */
    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        this.itemInfos = datas;
        notifyDataSetChanged();
    }
}
