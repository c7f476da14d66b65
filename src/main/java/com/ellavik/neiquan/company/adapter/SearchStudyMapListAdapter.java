/*
 * Lists study maps returned by a search, binding each map's title, or else its name, and its
 * content into rows from item_class_list_new. A tap opens SearchStudyMapActivity for that map's
 * id. The list is fixed by the constructor and read directly on every bind.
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
import com.ellavik.neiquan.company.activity.SearchStudyMapActivity;
import com.ellavik.neiquan.company.info.TeamInfo;

import java.util.List;

/**
 * Study maps (学习地图) found by a search; a tap opens the map's flows.
 */
public class SearchStudyMapListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Kept by reference from the constructor; a null list gives zero rows.
     */
    private List<TeamInfo.Info> itemInfos;

    public SearchStudyMapListAdapter(Context context, List<TeamInfo.Info> itemInfos) {
        this.context = context;
        this.itemInfos = itemInfos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_class_list_new, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Final so the click listener below can use this row's info.
        final TeamInfo.Info info = itemInfos.get(position);
        ((ViewHolder) holder).tvTitle.setText(!TextUtils.isEmpty(info.title) ? info.title : info.name);
        ((ViewHolder) holder).tvContent.setText(TextUtils.isEmpty(info.content) ? "" : info.content);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Prefers dataId and uses id only when dataId is null or empty.
                SearchStudyMapActivity.startIntent(context, !TextUtils.isEmpty(info.dataId) ? info.dataId : info.id);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null-safe, matching the constructor, which accepts any list.
        return itemInfos == null ? 0 : itemInfos.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
