/*
 * Keeps its entries in BeanListAdapter's list and writes only each entry's taskDetailsTitle into
 * the row's tv_title. No tap handling is set on the rows.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.TeamInfo;

/**
 * The entries of one task in TaskInfoListNewAdapter (its performance, study and process lists),
 * one row each with the entry's taskDetailsTitle.
 */
public class ClassMeamlClassRightAdapter extends BeanListAdapter<TeamInfo.Info> {

    public ClassMeamlClassRightAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_class_meal_right_list, parent, false);
        // An empty anonymous holder is enough because binding looks up tv_title on the row view
        // each time.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    /**
     * An empty or null title leaves the row blank.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(itemInfos.get(position).taskDetailsTitle);
    }
}
