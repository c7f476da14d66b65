/*
 * Keeps its own list of TeamInfo.Info, replaced by refresh or setDatas, and for each row takes the
 * first non-empty of several fields for the title and for the summary. One row layout thus serves
 * entries filled from different kinds of server data. The tap handler chooses the screen from
 * which id the entry carries.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.DesActivity;
import com.ellavik.neiquan.company.activity.HiDesActivity;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Course and task-item rows (title, summary, read count). A tap opens the course: DesActivity for a dataId,
 * HiDesActivity for a courseId only.
 */
public class ClassRightAdapter extends BaseRecycleViewAdapter {
    private Context context;
    /**
     * Starts empty; refresh may set it to null, which counts as zero rows.
     */
    private List<TeamInfo.Info> itemInfos = new ArrayList<>();

    public ClassRightAdapter(Context context) {
        this.context = context;
    }

    /**
     * The strategy page passes its own id; the rows open their courses the same way.
     */
    public ClassRightAdapter(Context context, String id) {
        this(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_class_list_new, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final TeamInfo.Info info = itemInfos.get(position);
        // Title order is studyTitle, then taskDetailsTitle, then title, which is shown even when
        // empty.
        if (!TextUtils.isEmpty(info.studyTitle)) {
            viewHolder.tvTitle.setText(info.studyTitle);
        } else if (!TextUtils.isEmpty(info.taskDetailsTitle)) {
            viewHolder.tvTitle.setText(info.taskDetailsTitle);
        } else {
            viewHolder.tvTitle.setText(info.title);
        }
        // The summary is parsed as HTML from info, or else from content; with neither it is
        // cleared so a recycled row does not keep old text.
        if (!TextUtils.isEmpty(info.info)) {
            viewHolder.tvContent.setText(Html.fromHtml(info.info));
        } else if (!TextUtils.isEmpty(info.content)) {
            viewHolder.tvContent.setText(Html.fromHtml(info.content));
        } else {
            viewHolder.tvContent.setText("");
        }
        // A readNum of "12" shows as 12人已学; an empty count shows nothing.
        viewHolder.tvStudyNum.setText(!TextUtils.isEmpty(info.readNum) ? info.readNum + "人已学" : "");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dataId is checked first, so an entry with both ids opens DesActivity with false,
                // its title and its type; with neither id the tap does nothing.
                if (!TextUtils.isEmpty(info.dataId)) {
                    DesActivity.startIntent(context, false, info.dataId, info.title, info.type);
                } else if (!TextUtils.isEmpty(info.courseId)) {
                    HiDesActivity.startIntent(context, info.courseId);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemInfos == null ? 0 : itemInfos.size();
    }

    public void refresh(List<TeamInfo.Info> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List itemInfos) {
        // Passes the list to the base class first, then keeps it here and redraws.
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_studynum)
        TextView tvStudyNum;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
