/*
 * Lists task templates with a title, summary, publisher line, comment count and like count. Row
 * taps open CreatTaskActivity and comment taps open CommentDetailAtivity, both with the item's
 * taskPackageId. Like taps are handed to the registered OnItemViewClickListener. The list is
 * replaced by refresh or setDatas, and each call redraws everything. The ViewHolder fields are
 * filled by ButterKnife.bind through TaskTemplatAdapter$ViewHolder_ViewBinding.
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
import com.ellavik.neiquan.company.activity.CommentDetailAtivity;
import com.ellavik.neiquan.company.activity.CreatTaskActivity;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TopicInfo;
import com.ellavik.neiquan.company.util.TextDrawableUtil;

import java.util.ArrayList;
import java.util.List;

public class TaskTemplatAdapter extends BaseRecycleViewAdapter {
    private Context                 context;
    /**
     * Starts empty, so getItemCount returns 0 before data arrives. refresh and setDatas swap in
     * the caller's list reference.
     */
    private List<TopicInfo.ListInfo> itemInfos = new ArrayList<>();
    public OnItemClickListener   onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    private String type;


    public TaskTemplatAdapter(Context context) {
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context; the stored context is used only for resources and
        // starting activities.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_template_list_user,
                parent, false);

        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (itemInfos != null) {
            // If both fields are set, the second setText wins, so title takes precedence over
            // taskPackageTitle. If neither is set, mTvName is left empty.
            ((ViewHolder) holder).mTvName.setText("");
            if (!TextUtils.isEmpty(itemInfos.get(position).taskPackageTitle)) {
                ((ViewHolder) holder).mTvName.setText(itemInfos.get(position).taskPackageTitle);
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).title)) {
                ((ViewHolder) holder).mTvName.setText(itemInfos.get(position).title);
            }
            final ViewHolder holder1 = (ViewHolder) holder;
            holder1.tvContent.setText("简介：" + itemInfos.get(position).info);
            // Opens CreatTaskActivity with the item's taskPackageId and the literal "2". The item
            // is looked up when the click happens, in whatever list itemInfos holds then.
            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CreatTaskActivity.startIntent(context, itemInfos.get(position).taskPackageId, "2");
                }
            });
            holder1.tvComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes null as the second argument to CommentDetailAtivity.startIntent.
                    CommentDetailAtivity.startIntent(context, itemInfos.get(position).taskPackageId,null);
                }
            });
            holder1.tvZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemViewClickListener != null) {
                        // Reports view type 0 for the like button and passes tvZan itself, so the
                        // listener gets the view along with the position.
                        onItemViewClickListener.onViewClick(position, 0, holder1.tvZan);
                    }
                }
            });


            // commentNum and zanNum are passed directly to setText.
            holder1.tvComment.setText(itemInfos.get(position).commentNum);
            holder1.tvUserName.setText("发布人：" + itemInfos.get(position).nickname + "        发布时间：" + itemInfos.get(position).releaseTime);
            holder1.tvZan.setText(itemInfos.get(position).zanNum);
            // isFab "0" gives the zan1_pl icon. Any other value, or an empty one, gives zan2_pl.
            if (!TextUtils.isEmpty(itemInfos.get(position).isFab)) {
                if (itemInfos.get(position).isFab.equals("0")) {
                    TextDrawableUtil.settingTextDrawableTwo(context, holder1.tvZan,
                            context.getResources().getDrawable(R.mipmap.zan1_pl), 1);
                } else {
                    TextDrawableUtil.settingTextDrawableTwo(context, holder1.tvZan,
                            context.getResources().getDrawable(R.mipmap.zan2_pl), 1);
                }
            } else {
                TextDrawableUtil.settingTextDrawableTwo(context, holder1.tvZan,
                        context.getResources().getDrawable(R.mipmap.zan2_pl), 1);
            }
        }

    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }


    /**
     * Fields are package-private so that TaskTemplatAdapter$ViewHolder_ViewBinding can assign them
     * when ButterKnife.bind runs in the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title_selected)
        TextView mTvName; // 名称
        @BindView(R.id.tv_meal)
        TextView tvContent;
        @BindView(R.id.tv_zan)
        TextView tvZan;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.tv_username)
        TextView tvUserName;

        ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int postion);
    }

    public interface OnItemViewClickListener {
        /**
         * The second int is the view type the caller reports, for example 0 for the like button.
         */
        void onViewClick(int position, int postion, TextView textView);
    }


    /**
     * Holds a listener, a position and a view type, and passes them back unchanged on click.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;
        TextView textView;

        public ViewClikListener(OnItemViewClickListener itemViewClickListener, int position, int viewtype, TextView textView) {
            this.onItemViewClickListener = itemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype, textView);
        }
    }


    /**
     * Replaces the list and redraws without going through the base class's setDatas.
     */
    public void refresh(List<TopicInfo.ListInfo> listInfo) {
        this.itemInfos = listInfo;
        notifyDataSetChanged();
    }


    @Override
    public void setDatas(List itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }
}
