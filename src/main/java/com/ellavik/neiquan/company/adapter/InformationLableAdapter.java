/*
 * Binds TopicInfo.ListInfo labels, taken whole from refresh, into item_labelposition rows. The
 * default text colours of that layout are read once from the first inflated row. They are reused
 * when binding labels that have no colour, so a recycled row drops the colour of the label it
 * showed before.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.TopicInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The labels of an information article, one "#name#" each, in the label's own colour when it has
 * one (hex without '#').
 */
public class InformationLableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<TopicInfo.ListInfo> itemInfos = new ArrayList<>();
    private ColorStateList defaultColors;

    public InformationLableAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_labelposition, parent, false);
        if (defaultColors == null) {
            // Read before any bind changes the colour, so it holds the layout's own colours.
            defaultColors = ((TextView) view.findViewById(R.id.tv_name)).getTextColors();
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TopicInfo.ListInfo info = itemInfos.get(position);
        TextView tvName = holder.itemView.findViewById(R.id.tv_name);
        // The name comes from labelName, or from laberName when labelName is empty; "job" shows as
        // "#job#".
        tvName.setText("#" + (TextUtils.isEmpty(info.labelName) ? info.laberName : info.labelName) + "#");
        if (!TextUtils.isEmpty(info.color)) {
            // For color "3b97fb" this parses "#3b97fb"; Color.parseColor throws
            // IllegalArgumentException on text it cannot parse.
            tvName.setTextColor(Color.parseColor("#" + info.color));
        } else if (defaultColors != null) {
            tvName.setTextColor(defaultColors);
        }
    }

    @Override
    public int getItemCount() {
        // A null list from refresh counts as empty.
        return itemInfos == null ? 0 : itemInfos.size();
    }

    public void refresh(List<TopicInfo.ListInfo> list) {
        this.itemInfos = list;
        notifyDataSetChanged();
    }
}
