/*
 * Shows a list of StudyMapInfo.ListInfo entries as item_problems_topic rows, each titled with the
 * entry's className. The list arrives through refresh(List), and onBindViewHolder greys a title
 * whenever isStudy is anything but "0". A row tap first tells the optional OnItemClickListener the
 * row position. Then, for a non-null entry, it sets the application's studyPath to "2" and opens
 * DesActivity with the entry's dataId, title and type.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.DesActivity;
import com.ellavik.neiquan.company.info.StudyMapInfo;

import java.util.List;

import org.json.JSONObject;

public class ProblemsDetailsAdapter extends RecyclerView.Adapter {

    /**
     * Starts null and is set only by refresh(List), so refresh(List) must run before the
     * RecyclerView calls getItemCount or binds a row.
     */
    private List<StudyMapInfo.ListInfo> saleItemInfos;
    private Context context;
    public OnItemClickListener onItemClickListener;
    public ProblemsDetailsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_problems_topic, parent, false);
        return new ViewHolder(view);
    }

    public JSONObject myJsonObject;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final StudyMapInfo.ListInfo saleItemInfo = saleItemInfos.get(position);
        if (saleItemInfo != null) {
            viewHolder.groupName.setText(saleItemInfo.className);
            // Any isStudy other than "0" (for example "1") turns the title text_hui. "0" restores
            // the colour saved in the holder, so a recycled holder does not keep the grey from an
            // earlier row. isStudy must not be null here.
            if(!saleItemInfo.isStudy.equals("0")){
                viewHolder.groupName.setTextColor(context.getResources().getColor(R.color.text_hui));
            } else {
                viewHolder.groupName.setTextColor(viewHolder.defaultColors);
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The listener gets the position captured at bind time and is called even for a
                // null entry, because the null check comes only after it.
                if (onItemClickListener != null){
                    onItemClickListener.onItemClick(position);
                }
                if (saleItemInfo == null) {
                    return;
                }
                MyApplication.getIntance().studyPath = "2";
                DesActivity.startIntent(context,false,saleItemInfo.dataId,saleItemInfo.title,saleItemInfo.type);
            }
        });


    }

    @Override
    public int getItemCount() {
        Log.e("tag","skill.size=="+saleItemInfos.size());
        return saleItemInfos.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView groupName;
        public ColorStateList defaultColors;


        public ViewHolder(View itemView) {
            super(itemView);
            this.groupName = (TextView) itemView.findViewById(R.id.tv_title);
            // Saved once when the holder is created, so onBindViewHolder can put back the layout's
            // own colour after a grey row.
            this.defaultColors = groupName.getTextColors();

        }
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void refresh(List<StudyMapInfo.ListInfo> saleItemInfos) {
        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();
    }

    /**
     * Redraws every row of the current list without replacing it, for example after entries'
     * isStudy values change in place.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int postion);
    }


}
