/*
 * Shows supervision push entries (TeamListInfo.ResponseInfoBean) in a RecyclerView using
 * item_supersion_push_list, each row with a title and a status icon. refresh or setDatas swaps the
 * backing list and rebinds everything. onBindViewHolder picks the title from remark or a type code
 * and the icon from status, and routes row taps by position to OnItemClickListener. The context
 * given to the constructor must be non-null, since binding loads drawables through it.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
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
import com.ellavik.neiquan.company.info.TeamListInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * @类名：   SupervisionPushListAdapter
 * @类描述：  督导推送列表适配器
 */
public class SupervisionPushListAdapter extends BaseRecycleViewAdapter {
    /**
     * Starts empty, so the count is 0 before data arrives; later lists are kept by reference, not
     * copied.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    private Context context;
    private String type;

    public SupervisionPushListAdapter(Context context) {
        this.context = context;
    }

    public SupervisionPushListAdapter(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    public JSONObject myJsonObject;
    public OnItemClickListener onItemClickListener;

    public OnItemViewClickListener onItemViewClickListener;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_supersion_push_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        if (itemInfos != null) {
            // The tap listener keeps the bind-time position; the full rebind after each list
            // change keeps it accurate.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            });

            // remark wins over type. With no remark, type "3", "4" and "5" give the study, review
            // and performance reminder labels; any other code leaves the title empty.
            viewHolder.tvTitle.setText("");
            if (!TextUtils.isEmpty(itemInfos.get(position).remark)) {
                viewHolder.tvTitle.setText(itemInfos.get(position).remark);
            } else if (!TextUtils.isEmpty(itemInfos.get(position).type)) {
                if (itemInfos.get(position).type.equals("3")) {
                    viewHolder.tvTitle.setText("学习提醒");
                } else if (itemInfos.get(position).type.equals("4")) {
                    viewHolder.tvTitle.setText("复盘提醒");
                } else if (itemInfos.get(position).type.equals("5")) {
                    viewHolder.tvTitle.setText("绩效提醒");
                }
            }

            // status "0" shows push_check_no, and any other non-empty value, such as "1", shows
            // push_check_yes_blue. An empty status keeps the icon already shown.
            if (!TextUtils.isEmpty(itemInfos.get(position).status)) {
                if (itemInfos.get(position).status.equals("0")) {
                    viewHolder.ivPush.setImageDrawable(context.getResources().
                            getDrawable(R.mipmap.push_check_no));
                } else {
                    viewHolder.ivPush.setImageDrawable(context.getResources().
                            getDrawable(R.mipmap.push_check_yes_blue));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }


    /**
     * Rows reflect later edits to the caller's list on the next bind.
     */
    public void refresh(List<TeamListInfo.ResponseInfoBean> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        /**
         * ivPush is bound to setting_push.
         */
        @BindView(R.id.setting_push)
        ImageView ivPush;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    //自定义view的监听
    public interface OnItemViewClickListener {
        //在点击该View的时候，把item的位置和View的类型一起give并告之
        void onViewClick(int position, int viewType);
    }

    /**
     * Sends its fixed position and view type to the listener it was built with, which must be
     * non-null when clicked.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

        //必须把这两个值传进来，一个是item的位置，一个是View的type
        public ViewClikListener(OnItemViewClickListener listener, int position, int viewtype) {
            onItemViewClickListener = listener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }
}
