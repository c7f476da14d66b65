/*
 * Shows TypeInfo names as a row of selectable type tabs, each a quarter of the screen wide. The
 * checked tab is drawn red on white and the others dark on the layout background. Taps go to the
 * OnItemClickListener with the tab's TextView and position. The list passed to the constructor is
 * kept as given and read on every bind.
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

public class SaleTypeAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<TypeInfo> titles;
    private OnItemClickListener mOnItemClickListener;

    public SaleTypeAdapter(Context context,List<TypeInfo> titles) {
        this.context = context;
        this.titles = titles;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.me_item_sale_type, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder vh = (ViewHolder) holder;
        vh.type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the tab view and the bind-time position. With no listener set, nothing
                // happens.
                if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(vh.type, position);
            }
        });
        vh.type.setText(titles.get(position).getCname());
        if (titles.get(position).isCheck()) {
            vh.type.setTextColor(context.getResources().getColor(R.color.red));
            vh.type.setBackgroundColor(context.getResources().getColor(R.color.white));
            // setOnClickListener above makes the view clickable again, so this call must come
            // after it. A checked first tab therefore ignores taps, while unchecked tabs are
            // re-enabled below.
            if (position == 0) vh.type.setClickable(false);
        } else {
            vh.type.setTextColor(context.getResources().getColor(R.color.dark_black));
            vh.type.setBackgroundColor(context.getResources().getColor(R.color.layout_bg));
            vh.type.setClickable(true);
        }
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }


    public void setOnItemClickListener(OnItemClickListener l) {
        mOnItemClickListener = l;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView type;

        public ViewHolder(View itemView) {
            super(itemView);
            type = (TextView) itemView.findViewById(R.id.type);
            // Both branches give each tab one quarter of the screen width, e.g. 270 px on a 1080
            // px screen. An empty list leaves the layout's own width. The cast needs the tab's
            // parent in me_item_sale_type to be a LinearLayout.
            if (titles.size() <= 4 && titles.size() != 0) {
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) type.getLayoutParams();
                linearParams.width = ScreenUtil.getScreenWidth(context) / 4;
                type.setLayoutParams(linearParams);
            } else if (titles.size() > 4 && titles.size() != 0) {
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) type.getLayoutParams();
                linearParams.width = ScreenUtil.getScreenWidth(context) / 4;
                type.setLayoutParams(linearParams);
            }
        }
    }

}
