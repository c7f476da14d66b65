/*
 * Lists SaleItemInfo templates by title, with a check icon beside each title drawn from its
 * selected flag. The first row is the default: it always shows the green check, shows the tv_moren
 * marker and accepts no clicks. Taps on other titles go to the shared OnItemClickListener with the
 * TextView and the position.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.SaleItemInfo;
import com.ellavik.neiquan.company.listener.OnItemClickListener;
import com.ellavik.neiquan.company.util.TextDrawableUtil;
import com.ellavik.neiquan.company.util.ValidatorUtil;

import java.util.List;

public class TempletAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<SaleItemInfo> saleItemInfos;

    private OnItemClickListener mOnItemClickListener;

    public TempletAdapter(Context context, List<SaleItemInfo> saleItemInfos) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder mHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.me_item_templet, parent, false));
        return mHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder vh = (ViewHolder) holder;
        SaleItemInfo info = saleItemInfos.get(position);
        // A null entry binds nothing, so the holder keeps whatever it showed before.
        if (info != null) {
            // A blank or whitespace-only title is shown as an empty string rather than as its raw
            // value.
            vh.type.setText(ValidatorUtil.isEmptyIgnoreBlank(info.getTitle()) ? "" : info.getTitle());
            vh.type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(vh.type, position);
                    }
                }
            });

            if (info.isSelected()) {
                TextDrawableUtil.settingTextDrawable(context, vh.type, R.mipmap.check_green_homepage, 3);
            } else {
                TextDrawableUtil.settingTextDrawable(context, vh.type, R.mipmap.check_default_homepage, 3);
            }
            // This runs after setOnClickListener, which makes the view clickable again, so
            // setClickable(false) has to stay after it for row 0. For other rows that same
            // setOnClickListener call restores clickability when a holder from row 0 is recycled.
            if (position == 0) {
                TextDrawableUtil.settingTextDrawable(context, vh.type, R.mipmap.check_green_homepage, 3);
                vh.type.setClickable(false);
                vh.tvMoren.setVisibility(View.VISIBLE);
            } else {
                vh.tvMoren.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data exists.
        return saleItemInfos == null? 0 : saleItemInfos.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView type;
        private TextView tvMoren;

        public ViewHolder(View view) {
            super(view);
            type = (TextView) view.findViewById(R.id.title);
            tvMoren = (TextView) view.findViewById(R.id.tv_moren);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
