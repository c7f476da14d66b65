package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.R;

/**
 * A bean list, one row of layoutId each, whose taps go to a listener of type L.
 */
public abstract class ClickListAdapter<T, L> extends BeanListAdapter<T> {
    public L onItemClickListener;
    private final int layoutId;

    ClickListAdapter(Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
    }

    /** Shows an entry on its row. */
    protected abstract void bind(View itemView, T info);

    /** Fills an item_check_label row: the label, red when checked. */
    void checkLabel(View itemView, String label, boolean isCheck) {
        TextView tvName = itemView.findViewById(R.id.tv_name);
        tvName.setText(label);
        tvName.setTextColor(context.getResources().getColor(isCheck ? R.color.red : R.color.dark_black));
    }

    /** Hands a tap to onItemClickListener, which is set. */
    protected abstract void onItemClick(int position, T info);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final T info = itemInfos.get(position);
        bind(holder.itemView, info);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClick(position, info);
                }
            }
        });
    }

    public void setOnItemClickListener(L onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
