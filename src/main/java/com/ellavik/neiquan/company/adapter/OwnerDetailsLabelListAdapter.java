/*
 * Binds a list of TeamInfo.Info entries to label cards, each showing a title, an icon and a bottom
 * marker. onCreateViewHolder inflates item_new_class_label into a ViewHolder, whose view fields
 * ButterKnife fills. onBindViewHolder reads the entry at the row's position to set the text, the
 * checked styling and the icon. Data arrives through refresh or setDatas, which swap the list
 * reference and redraw every row. Row taps go out through OnItemClickListener with the row
 * position, and scrollToPosition relies on the RecyclerView stored by the two-argument
 * constructor.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class OwnerDetailsLabelListAdapter extends BaseRecycleViewAdapter {
    /**
     * Starts empty so getItemCount returns 0 before data arrives; refresh and setDatas replace the
     * reference itself, so it must never be set to null.
     */
    private List<TeamInfo.Info> itemInfos = new ArrayList<>();

    public OnItemClickListener onItemClickListener;
    private Context context;
    private int size;

    public OwnerDetailsLabelListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only this constructor stores recyclerView, so scrollToPosition needs an adapter built this
     * way.
     */
    public OwnerDetailsLabelListAdapter(Context context, RecyclerView recyclerView) {
        this.context = context;
        this.recyclerView = recyclerView;
    }

    public OnItemViewClickListener onItemViewClickListener;

    private LabelPositionAdapter referralAdapter;


    private int posi = 0;
    private TagLabelPositionAdapter tagLabelPositionAdapter;

    private RecyclerView recyclerView;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_class_label, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int position) {
        final ViewHolder holder = (ViewHolder) holder1;
        // The listener captures the position this row was bound at and always reports it with the
        // fixed string "1".
        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (null != onItemClickListener) {
                    onItemClickListener.onItemClick1(position,"1");
                }

            }
        });

        if (itemInfos != null) {
            // The title is written first and replaced by name only when name is non-empty: title
            // "A" with name "" shows "A", and with name "B" shows "B".
            final TeamInfo.Info data = itemInfos.get(position);
            holder.tvTitle.setText(data.title);
            if (!TextUtils.isEmpty(itemInfos.get(position).name)) {
                holder.tvTitle.setText(itemInfos.get(position).name);
            }


            // A checked entry shows the marker and the blue background; otherwise the marker is
            // GONE, so it takes no layout space.
            if (data.isCheck) {
                holder.view.setVisibility(View.VISIBLE);
                holder.rlContent.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_blue_qian_blue));
            } else {
                holder.rlContent.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_blue_qian_));
                holder.view.setVisibility(View.GONE);
            }

            // The default icon depends only on position: 0 to 3 each get their own drawable, and
            // any later row reuses row 0's icon, so row 5 gets icon_class_waihu.
            if(position==0){
                holder.ivContent.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_class_waihu));
            }else if(position==1){
                holder.ivContent.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_shalong));
            }else if(position==2){
                holder.ivContent.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_gaoke));
            }else if(position==3){
                holder.ivContent.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_fashang));
            }else{
                holder.ivContent.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_class_waihu));
            }


            // Remote images are loaded over the default icon; when both icon and url are set, the
            // url request is issued second.
            if (itemInfos.get(position).icon != null) {
                GlideUtil.glideImg(context, itemInfos.get(position).icon, holder.ivContent);
            }

            if (!TextUtils.isEmpty(itemInfos.get(position).url)) {
                GlideUtil.glideImg(context, itemInfos.get(position).url, holder.ivContent);
            }

        }

    }


    /**
     * Forwards a click as onViewClick with the position and viewtype fixed at construction; there
     * is no null check on the listener.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position, viewtype;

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

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);

    }


    public interface OnItemClickListener {
        void onItemClick1(int position, String s);
    }

    public void scrollToPosition(int position) {
        // Accepts only 0 to size-1: with 4 items, position 4 or -1 is ignored.
        if (position >= 0 && position < itemInfos.size()) {
            recyclerView.smoothScrollToPosition(position);
        }
    }

    public void refresh(List<TeamInfo.Info> list) {
        // The caller's list is kept by reference, so later changes to it appear on the next
        // notify.
        this.itemInfos = list;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List list) {
        // The raw list goes to the base class and is also kept here; its elements must be
        // TeamInfo.Info, or the cast fails when a row binds.
        super.setDatas(list);
        this.itemInfos = list;
        notifyDataSetChanged();
    }



    /**
     * Static, so it holds no adapter reference; ButterKnife.bind fills the annotated fields from
     * view ids.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.rl_content)
        RelativeLayout rlContent;

        @BindView(R.id.view_btm)
        View view;

        @BindView(R.id.iv_content)
        ImageView ivContent;

        ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }
}
