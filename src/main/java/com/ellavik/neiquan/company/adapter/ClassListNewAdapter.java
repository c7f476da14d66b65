/*
 * Shows a list of TeamInfo.Info entries as rows with a title and an HTML-rendered body, and opens
 * a detail screen when a row is tapped. refresh and setDatas replace the whole backing list and
 * call notifyDataSetChanged. getItemCount and onBindViewHolder then both read that same list by
 * position. Each row's click handler looks the entry up again when tapped and picks DesActivity
 * when it has a dataId, or HiDesActivity when it has only a courseId. mMenu holds the sliding-menu
 * state, which menuIsOpen reads and closeMenu clears.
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
import com.ellavik.neiquan.company.customview.SlidingButtonView;
import com.ellavik.neiquan.company.info.TeamInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the new class list; the base class also receives the data through setDatas.
 */
public class ClassListNewAdapter extends BaseRecycleViewAdapter {

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemViewClickListener {
        void onViewClick(int pos, int ViewType);
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Stored by setOnItemClickListener; the row click handler below starts activities directly
     * instead of calling it.
     */
    public OnItemClickListener onItemClickListener;

    public OnItemViewClickListener onItemViewClickListener;

    /**
     * Starts empty, so getItemCount returns 0 before any data arrives. refresh and setDatas
     * replace it by reference rather than copying it.
     */
    private List<TeamInfo.Info> itemInfos = new ArrayList<>();

    private boolean isDelete = false;

    /**
     * The currently open sliding menu. A null value means no menu is open, which is exactly what
     * menuIsOpen reports.
     */
    private SlidingButtonView mMenu = null;

    private Context context;

    public ClassListNewAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_class_list_new, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Skips all binding when the list was set to null through refresh or setDatas.
        if (itemInfos != null) {
            // The title is written only when it is non-empty; otherwise the row's title is
            // cleared.
            if (!TextUtils.isEmpty(itemInfos.get(position).title)) {
                ((ViewHolder) holder).mTvName.setText(itemInfos.get(position).title);
            } else {
                ((ViewHolder) holder).mTvName.setText("");
            }
            // info takes precedence over content. For example, when info is empty and content is
            // "<b>x</b>", the row shows a bold x through Html.fromHtml.
            if (!TextUtils.isEmpty(itemInfos.get(position).info)) {
                ((ViewHolder) holder).tvContent.setText(Html.fromHtml(itemInfos.get(position).info));
            } else {
                if (!TextUtils.isEmpty(itemInfos.get(position).content)) {
                    ((ViewHolder) holder).tvContent.setText(Html.fromHtml(itemInfos.get(position).content));
                } else {
                    ((ViewHolder) holder).tvContent.setText("");
                }
            }

            // The listener is set again on every bind so that it captures this row's final
            // position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // dataId wins over courseId; if both are empty, the tap does nothing.
                    if (!TextUtils.isEmpty(itemInfos.get(position).dataId)) {
                        // Passes false with the entry's id, title and type to the detail screen.
                        DesActivity.startIntent(context, false, itemInfos.get(position).dataId, itemInfos.get(position).title, itemInfos.get(position).type);//打开详情
                    } else {
                        if (!TextUtils.isEmpty(itemInfos.get(position).courseId)) {
                            HiDesActivity.startIntent(context, itemInfos.get(position).courseId);
                        }
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return itemInfos == null ? 0 : itemInfos.size();
    }

    /**
     * The three TextViews are filled from the tv_title, tv_content and tv_studynum ids by
     * ButterKnife.bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_studynum)
        TextView tvStudyNmu;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Forwards a click to OnItemViewClickListener with the position and view type fixed at
     * construction.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int viewtype;

        int position;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position, int viewtypte) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtypte;
        }

        @Override
        public void onClick(View view) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }

    /**
     * The adapter keeps the caller's list itself, so later changes to it appear after the next
     * notify.
     */
    public void refresh(List<TeamInfo.Info> datas) {
        this.itemInfos = datas;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        itemInfos = datas;
        notifyDataSetChanged();
    }


    /**
     * 关闭菜单
     */
    public void closeMenu() {
        mMenu.closeMenu();
        mMenu = null;
    }

    public Boolean menuIsOpen() {
        if (mMenu != null) {
            return true;
        }
        return false;
    }


    /**
     * Callbacks for a row tap and for the delete and edit buttons of a sliding row.
     */
    public interface IonSlidingViewClickListener {
        void onItemClick(View view,int position);

        void onDeleteBtnCilck(View view, int position);

        void onEditBtnCilck(View view, int position);
    }

    private IonSlidingViewClickListener ionSlidingViewClickListener;


    public void setOnIonSlidingViewClickListener(IonSlidingViewClickListener ionSlidingViewClickListener) {
        this.ionSlidingViewClickListener = ionSlidingViewClickListener;
    }
}
