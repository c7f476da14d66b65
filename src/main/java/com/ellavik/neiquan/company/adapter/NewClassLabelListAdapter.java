/*
 * Binds each first-level label bean to a pill TextView inflated from item_telemplate_label, taking
 * its text from title or name and its colours from isCheck. Taps go, with the bound position and
 * the fixed type "1", to the listener registered through setOnItemClickListener. The adapter never
 * writes isCheck itself, so a new selection shows only after the owner updates the beans and
 * refreshes the list.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.TeamListInfo;

/**
 * First-level course labels (一级标签) as a row of pills. A tap reports the position with type "1";
 * the owner moves isCheck and refreshes.
 */
public class NewClassLabelListAdapter extends BeanListAdapter<TeamListInfo.ResponseInfoBean> {
    private RecyclerView recyclerView;
    public OnItemClickListener onItemClickListener;

    public NewClassLabelListAdapter(Context context) {
        super(context);
    }

    public NewClassLabelListAdapter(Context context, RecyclerView recyclerView) {
        super(context);
        this.recyclerView = recyclerView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_telemplate_label, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The click listener is replaced on every bind, so the position it reports is the one this
        // row was last bound at; the owner must refresh after reordering items.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The fixed type "1" is what separates these taps from those of the
                    // second-level adapter, which sends "2" through an interface of the same
                    // shape.
                    onItemClickListener.onItemClick1(position, "1");
                }
            }
        });
        TeamListInfo.ResponseInfoBean info = itemInfos.get(position);
        // Falls back to name when title is null or empty; for example, title "" with name "Sales"
        // shows "Sales".
        viewHolder.radioButton.setText(!TextUtils.isEmpty(info.title) ? info.title : info.name);
        // Both branches set both text colour and background, so a recycled view never keeps the
        // checked look of the bean it showed before.
        if (info.isCheck) {
            viewHolder.radioButton.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.radioButton.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_20_blue));
        } else {
            viewHolder.radioButton.setTextColor(context.getResources().getColor(R.color.dark_black));
            viewHolder.radioButton.setBackground(context.getResources().getDrawable(R.drawable.bg_50_divider));
        }
    }

    public interface OnItemClickListener {
        void onItemClick1(int position, String type);
    }

    /**
     * Holds one listener at a time; a null listener makes taps do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.radio_thisday1)
        TextView radioButton;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
