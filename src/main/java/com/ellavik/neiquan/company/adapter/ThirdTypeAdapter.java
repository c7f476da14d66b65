/*
 * Lists TypeInfo entries by their cname, colouring checked ones red and the rest dark_black on a
 * white background. Taps go to the shared OnItemClickListener with the TextView and the position.
 * The adapter never changes the check flag, so the caller updates it and notifies the adapter to
 * repaint.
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

public class ThirdTypeAdapter extends RecyclerView.Adapter{
    private Context context;
    private List<TypeInfo> titles;

    private OnItemClickListener mOnItemClickListener;

    public ThirdTypeAdapter(Context context, List<TypeInfo> titles) {
        this.context = context;
        this.titles = titles;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder mHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.me_item_thirdtype, parent, false));
        return mHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder vh = (ViewHolder) holder;
        if (titles!=null) {
            vh.type.setText(titles.get(position).getCname());
            // Both branches reset the text colour, so a recycled holder does not keep red text
            // from a checked row; the background is white either way.
            if (titles.get(position).isCheck()) {
                vh.type.setBackgroundColor(context.getResources().getColor(R.color.white));
                vh.type.setTextColor(context.getResources().getColor(R.color.red));
            } else {
                vh.type.setTextColor(context.getResources().getColor(R.color.dark_black));vh.type.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
            // The position is fixed when the row is bound, and the listener is read when the tap
            // happens.
            vh.type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(vh.type, position);
                    }
                }
            });
        }
    }
    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can exist before data arrives.
        return titles != null ? titles.size():0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView type;

        public ViewHolder(View view) {
            super(view);
            type = (TextView) view.findViewById(R.id.third_type);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
