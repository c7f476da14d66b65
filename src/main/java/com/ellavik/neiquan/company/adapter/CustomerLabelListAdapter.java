/*
 * Shows label groups, each row with its title and its children shown twice: in a four-column
 * staggered grid through LabelPositionAdapter and in a FlowTagLayout through
 * CustomerTagLabelPositionAdapter. Data comes in through refresh or setDatas; both replace the
 * list and rebind everything. Each row's add button is hidden but still wired to report its
 * position with view type 0.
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
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.customview.FlowTagLayout;
import com.ellavik.neiquan.company.info.TeamListInfo;

import java.util.ArrayList;
import java.util.List;

public class CustomerLabelListAdapter extends BaseRecycleViewAdapter {
    private int size;
    private int posi = 0;
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;

    private Context context;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Starts empty so getItemCount gives 0 before any data arrives; refresh and setDatas replace
     * the reference rather than copying into it.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    /**
     * Both fields hold only the adapters created for the most recently bound row, since each bind
     * makes new ones.
     */
    private LabelPositionAdapter referralAdapter;
    private CustomerTagLabelPositionAdapter tagLabelPositionAdapter;

    public CustomerLabelListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_labellist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        if (itemInfos != null) {
            TeamListInfo.ResponseInfoBean bean = itemInfos.get(position);
            viewHolder.tvLabel.setText(bean.title);
            // Always hidden here, so the listener set just below fires only if the button is shown
            // elsewhere.
            viewHolder.ivAdd.setVisibility(View.GONE);
            // A new four-span vertical layout manager is set on every bind, replacing the one from
            // the previous binding.
            viewHolder.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
            viewHolder.ivAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemViewClickListener != null) {
                        onItemViewClickListener.onViewClick(position, 0);

                    }
                }
            });

            // Only groups with children get nested adapters; the same child list feeds both the
            // grid and the flow layout.
            if (bean.children != null && bean.children.size() > 0) {
                viewHolder.recyclerView.setVisibility(View.VISIBLE);
                viewHolder.flowTagLayout.setVisibility(View.VISIBLE);
                referralAdapter = new LabelPositionAdapter(context);
                viewHolder.recyclerView.setAdapter(referralAdapter);
                referralAdapter.setDatas(bean.children);
                if (!TextUtils.isEmpty(bean.title)) {

                }

                // restrictType is turned into a string by concatenation before it is passed to the
                // tag adapter with the "home" argument.
                tagLabelPositionAdapter = new CustomerTagLabelPositionAdapter(context, bean.restrictType + "", "home");
                viewHolder.flowTagLayout.setAdapter(tagLabelPositionAdapter);
                tagLabelPositionAdapter.refush(bean.children);
            } else {
                viewHolder.recyclerView.setVisibility(View.GONE);
                viewHolder.flowTagLayout.setVisibility(View.GONE);
            }

        }
    }


    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public void refresh(List<TeamListInfo.ResponseInfoBean> skuInfoBeens) {
        this.itemInfos = skuInfoBeens;
        notifyDataSetChanged();
    }

    /**
     * Keeps the raw list without checking its elements; anything other than ResponseInfoBean fails
     * with ClassCastException when a row is bound.
     */
    @Override
    public void setDatas(List list) {
        super.setDatas(list);
        this.itemInfos = list;
        notifyDataSetChanged();
    }


    /**
     * ButterKnife.bind fills the annotated fields from the row view; tvLabelType and
     * tvLabelSelectType are bound but not set by this adapter.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


        @BindView(R.id.tv_label)
        TextView tvLabel;
        @BindView(R.id.iv_add)
        ImageView ivAdd;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.recycleview_g2)
        FlowTagLayout flowTagLayout;
        @BindView(R.id.tv_labeltype)
        TextView tvLabelType;
        @BindView(R.id.tv_labelSelectType)
        TextView tvLabelSelectType;


    }

    /**
     * Forwards a click with the position and view type fixed at construction; it does not check
     * the listener for null, so one must be supplied.
     */
    class ViewClikListener implements View.OnClickListener {
        int position;
        int viewtype;
        CustomerLabelListAdapter.OnItemViewClickListener onItemViewClickListener;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }

    /**
     * 定义单击点击回调接口
     */
    public interface OnItemClickListener {
        /**
         * Reports a click by parent position and a child given as a string.
         */
        public void onItemClick1(int parantPosition, String childPosition);
    }

    /**
     * @category 定义View的点击事件的回调接口
     */
    public interface OnItemViewClickListener {
        /**
         * Reports a click on a view inside a row; viewType tells which view was tapped.
         */
        public void onViewClick(int position, int viewType);
    }
}
