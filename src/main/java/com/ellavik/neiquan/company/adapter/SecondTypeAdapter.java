/*
 * Shows the second-level entries of a category popup, one TextView per TypeInfo from
 * me_item_secondtype, labelled with getCname. Each bind picks the checked or unchecked colours
 * from isCheck(). A tap passes the TextView and the bound position to the shared
 * OnItemClickListener, which decides what becomes checked.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.TypeInfo;
import com.ellavik.neiquan.company.listener.OnItemClickListener;

import java.util.List;

/**
 * Second level of the category popup. The checked entry is red on white, the others dark on the
 * grey of the column; a tap passes the TextView (id second_type) and the position.
 */
public class SecondTypeAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<TypeInfo> titles;

    /**
     * Uses the app-wide OnItemClickListener type, not a nested interface; it may be null until
     * set.
     */
    private OnItemClickListener mOnItemClickListener;

    public SecondTypeAdapter(Context context, List<TypeInfo> titles) {
        this.context = context;
        this.titles = titles;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the context passed to the constructor rather than the parent's.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.me_item_secondtype, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder vh = (ViewHolder) holder;
        vh.type.setText(titles.get(position).getCname());
        // Background and text colour are set in both branches so recycled rows do not keep the
        // checked look.
        if (titles.get(position).isCheck()) {
            vh.type.setBackgroundColor(context.getResources().getColor(R.color.white));
            vh.type.setTextColor(context.getResources().getColor(R.color.red));
        } else {
            vh.type.setBackgroundColor(context.getResources().getColor(R.color.divider));
            vh.type.setTextColor(context.getResources().getColor(R.color.dark_black));
        }
        // The listener is on the TextView, not on the whole row view.
        vh.type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    // vh is final so the listener can pass this row's TextView; position is the
                    // one bound at this bind.
                    mOnItemClickListener.onItemClick(vh.type, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return titles != null ? titles.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView type;

        public ViewHolder(View view) {
            super(view);
            type = (TextView) view.findViewById(R.id.second_type);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
