/*
 * Shows the collection type names as a row of equal-width labels, the checked type in red on white
 * and the others in dark_black on layout_bg. Each label's width is set once, when its holder is
 * created, from the screen width and the list size at that moment. A label tap sends the label
 * view and its position to the shared OnItemClickListener.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.TypeInfo;
import com.ellavik.neiquan.company.listener.OnItemClickListener;
import com.ellavik.neiquan.company.util.ScreenUtil;

import java.util.List;

public class CollectionTypeAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<TypeInfo> titles;
    private OnItemClickListener mOnItemClickListener;

    public CollectionTypeAdapter(Context context, List<TypeInfo> titles) {
        this.context = context;
        this.titles = titles;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.me_item_sale_type, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder vh = (ViewHolder) holder;

        vh.type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Passes the tapped label view along with the position captured at bind time.
                    mOnItemClickListener.onItemClick(vh.type, position);
                }
            }
        });

        vh.type.setText(titles.get(position).getCname());

        if (titles.get(position).isCheck()) {
            vh.type.setTextColor(context.getResources().getColor(R.color.red));
            vh.type.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            vh.type.setTextColor(context.getResources().getColor(R.color.dark_black));
            vh.type.setBackgroundColor(context.getResources().getColor(R.color.layout_bg));
        }

    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView type;

        public ViewHolder(View itemView) {
            super(itemView);

            type = (TextView) itemView.findViewById(R.id.type);

            // An empty list leaves the layout's width untouched, which also keeps the division
            // below from dividing by zero.
            if (titles.size() > titles.size()||titles.size()==0){
                return;
            }

            // The cast needs the label's parent in me_item_sale_type to be a LinearLayout, or it
            // throws ClassCastException.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) type.getLayoutParams();
            // Example: a 1080px screen and 4 types give 270px per label; with 7 types integer
            // division gives 154px each, leaving 2px unused.
            params.width = ScreenUtil.getScreenWidth(context) / titles.size();
            type.setLayoutParams(params);

        }
    }
}
