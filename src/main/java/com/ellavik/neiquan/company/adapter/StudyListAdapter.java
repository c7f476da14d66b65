/*
 * Shows course rows from item_study_list. The title is chosen from studyTitle, taskDetailsTitle or
 * title, and the description is rendered as HTML from info or content. Two flags fixed at
 * construction set the mode. isCheck shows a check image and turns taps into in-place toggles of
 * the bean's own isCheck. isDelete shows a delete button. Taps report to OnItemViewClickListener
 * in check mode and to IonSlidingViewClickListener otherwise. Delete taps always go to
 * IonSlidingViewClickListener. The list is replaced through refresh or setDatas.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Course rows of the study list (课程库). With isCheck a tap flips the row's isCheck and reports it
 * through OnItemViewClickListener; otherwise a tap goes to IonSlidingViewClickListener.onItemClick.
 * With isDelete each row shows a delete button reported through onDeleteBtnCilck.
 */
public class StudyListAdapter extends BaseRecycleViewAdapter {
    private Context context;
    /**
     * A mode flag for the whole adapter, distinct from each bean's own isCheck selection flag.
     */
    private boolean isCheck;
    private boolean isDelete;
    /**
     * Starts empty; refresh and setDatas replace it by reference.
     */
    private List<TeamInfo.Info> itemInfos = new ArrayList<>();
    public OnItemViewClickListener onItemViewClickListener;
    private IonSlidingViewClickListener ionSlidingViewClickListener;

    public StudyListAdapter(Context context, boolean isCheck, boolean isDelete) {
        this.context = context;
        this.isCheck = isCheck;
        this.isDelete = isDelete;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_study_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final TeamInfo.Info info = itemInfos.get(position);
        // The first non-empty of studyTitle, taskDetailsTitle and title is shown; for example,
        // studyTitle "" with taskDetailsTitle "Intro" shows "Intro".
        if (!TextUtils.isEmpty(info.studyTitle)) {
            viewHolder.tvTitle.setText(info.studyTitle);
        } else if (!TextUtils.isEmpty(info.taskDetailsTitle)) {
            viewHolder.tvTitle.setText(info.taskDetailsTitle);
        } else {
            viewHolder.tvTitle.setText(info.title);
        }
        // info is preferred over content, and either is parsed with Html.fromHtml so markup is
        // rendered, not shown as text.
        if (!TextUtils.isEmpty(info.info)) {
            viewHolder.tvContent.setText(Html.fromHtml(info.info));
        } else if (!TextUtils.isEmpty(info.content)) {
            viewHolder.tvContent.setText(Html.fromHtml(info.content));
        } else {
            // Cleared explicitly so a recycled row does not keep another course's description.
            viewHolder.tvContent.setText("");
        }
        // Outside check mode the image is hidden, though its drawable is still set from the bean.
        viewHolder.ivCheck.setVisibility(isCheck ? View.VISIBLE : View.GONE);
        viewHolder.ivCheck.setImageResource(info.isCheck ? R.mipmap.check_yes : R.mipmap.check_no);
        viewHolder.tvDelete.setVisibility(isDelete ? View.VISIBLE : View.GONE);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In check mode the bean's flag is flipped in place, so the owner sees the new
                // state in its own list.
                if (isCheck) {
                    info.isCheck = !info.isCheck;
                    // Only this row is redrawn, which is enough because toggling one row changes
                    // no other.
                    notifyItemChanged(position);
                    if (onItemViewClickListener != null) {
                        // The viewtype argument is always 0 from this adapter.
                        onItemViewClickListener.onViewClick(position, 0);
                    }
                } else if (ionSlidingViewClickListener != null) {
                    // Outside check mode a tap is a plain open, never a toggle.
                    ionSlidingViewClickListener.onItemClick(v, position);
                }
            }
        });
        viewHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ionSlidingViewClickListener != null) {
                    // Delete taps report only the position; removing the item is up to the
                    // listener.
                    ionSlidingViewClickListener.onDeleteBtnCilck(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return itemInfos == null ? 0 : itemInfos.size();
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public interface IonSlidingViewClickListener {
        void onItemClick(View view, int position);

        void onDeleteBtnCilck(View view, int position);

        void onEditBtnCilck(View view, int position);
    }

    public void setOnIonSlidingViewClickListener(IonSlidingViewClickListener ionSlidingViewClickListener) {
        this.ionSlidingViewClickListener = ionSlidingViewClickListener;
    }

    /**
     * The delete button sits in the row itself, so there is no open menu to close; the rows are
     * redrawn.
     */
    public void closeMenu() {
        notifyDataSetChanged();
    }

    public void refresh(List<TeamInfo.Info> itemInfos) {
        // Unlike setDatas, this does not pass the list to the base class.
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List itemInfos) {
        // The base class receives the list first; this class then keeps the same reference and
        // redraws.
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_delete)
        TextView tvDelete;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
