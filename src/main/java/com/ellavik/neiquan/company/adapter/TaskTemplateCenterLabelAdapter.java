/*
 * Shows a strip of template category labels. The label whose TeamInfo.Info has isCheck set is
 * drawn in the accent colour, and the others in dark bold text. A row tap reports the position to
 * OnItemClickListener.onItemClick1, with the fixed string "2". The owner updates isCheck and
 * pushes the list back through refresh or setDatas. scrollToPosition smooth-scrolls the
 * RecyclerView passed to the two-argument constructor.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamInfo;

import java.util.ArrayList;
import java.util.List;

public class TaskTemplateCenterLabelAdapter extends BaseRecycleViewAdapter {
    private Context                context;
    /**
     * Set only by the two-argument constructor. scrollToPosition needs it non-null.
     */
    private RecyclerView recyclerView;
    /**
     * Starts empty so getItemCount returns 0 before data arrives.
     */
    private List<TeamInfo.Info>    itemInfos = new ArrayList<>();
    public OnItemClickListener     onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    private int size;
    private int posi = 0;
    private TaskTemplateLabelAdapter taskTemplateLabelAdapter;

    public TaskTemplateCenterLabelAdapter(Context context) {
        this.context = context;
    }

    public TaskTemplateCenterLabelAdapter(Context context, RecyclerView recyclerView) {
        this.context = context;
        this.recyclerView = recyclerView;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_telemplate_center_label,
                parent, false);

        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ViewHolder myholder = (ViewHolder) holder;
        myholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The second argument is always "2", whatever the row.
                    onItemClickListener.onItemClick1(position,"2");
                }
            }
        });
        if (itemInfos != null) {
            TeamInfo.Info info = itemInfos.get(position);
            myholder.radioButton.setText(info.title);
            // The checked label gets color3b97fb with the normal typeface. An unchecked one gets
            // dark_black in bold and hides the tvView marker. The checked branch shows the tvView
            // marker.
            if (info.isCheck) {
                myholder.radioButton.setTextColor(context.getResources().getColor(R.color.color3b97fb));
                myholder.tvView.setVisibility(View.VISIBLE);
                myholder.radioButton.setTypeface(Typeface.DEFAULT);
            } else {
                myholder.radioButton.setTextColor(context.getResources().getColor(R.color.dark_black));
                myholder.tvView.setVisibility(View.GONE);
                myholder.radioButton.setTypeface(Typeface.DEFAULT_BOLD);
            }
        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }


    /**
     * Static, so it holds no reference to the adapter. ButterKnife fills its fields in the
     * constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.radio_thisday1)
        TextView radioButton;
        @BindView(R.id.view)
        View     tvView;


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
        void onItemClick1(int postion,String selectDate);
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int postion);
    }

    public void scrollToPosition(int position) {
        // Out-of-range positions are ignored. For example, with 3 labels, 3 and -1 do nothing and
        // 0–2 scroll.
        if (position >= 0 && position < itemInfos.size()) {
            recyclerView.smoothScrollToPosition(position);
        }
    }

    /**
     * Stores a listener, a position and a view type, and passes them back on click.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

        public ViewClikListener(OnItemViewClickListener itemViewClickListener, int position, int viewtype) {
            this.onItemViewClickListener = itemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }

    /**
     * Replaces the list reference and redraws without going through the base class's setDatas.
     */
    public void refresh(List<TeamInfo.Info> listInfo) {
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
