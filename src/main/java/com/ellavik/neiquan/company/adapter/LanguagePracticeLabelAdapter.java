/*
 * Binds PracticeTemplateInfo templates, given through refresh, into item_telemplate_label rows
 * whose single text view ButterKnife binds. The isCheck flag of each template picks between two
 * looks. The adapter never changes that flag: a tap only reports the row's position and the
 * template's id, so the look changes only when the flags change and the rows rebind.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.PracticeTemplateInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Practice templates (语言练习模板) as a row of pills; a tap reports the position and the template id.
 */
public class LanguagePracticeLabelAdapter extends BaseRecycleViewAdapter {
    private Context context;
    private List<PracticeTemplateInfo> itemInfos = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public LanguagePracticeLabelAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_telemplate_label, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final PracticeTemplateInfo info = itemInfos.get(position);
        viewHolder.radioButton.setText(info.title);
        // Checked shows white text on bg_circle_color_20_blue, unchecked shows dark_black on
        // bg_50_divider; setting both values in each branch resets a recycled row.
        if (info.isCheck) {
            viewHolder.radioButton.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.radioButton.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_20_blue));
        } else {
            viewHolder.radioButton.setTextColor(context.getResources().getColor(R.color.dark_black));
            viewHolder.radioButton.setBackground(context.getResources().getDrawable(R.drawable.bg_50_divider));
        }
        // The row's whole view takes the tap, and nothing happens without a listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // info is final so the listener can read its id when the tap happens; the
                    // position is the one at this bind.
                    onItemClickListener.onItemClick1(position, info.id);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list from refresh counts as empty.
        return itemInfos == null ? 0 : itemInfos.size();
    }

    public interface OnItemClickListener {
        void onItemClick1(int position, String id);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void refresh(List<PracticeTemplateInfo> itemInfos) {
        // The given list is kept itself and every row is rebound.
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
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
