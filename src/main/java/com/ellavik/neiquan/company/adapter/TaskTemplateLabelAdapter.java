/*
 * Shows a list of TeamInfo.Info entries as pill-shaped labels, each a single TextView, and reports
 * taps to an OnItemClickListener. Data arrives through refresh or setDatas, which swap the list
 * reference and redraw every row. The checked look of each label comes only from the item's
 * isCheck flag. The adapter never changes that flag, so a caller that wants a tap to select a
 * label must update isCheck itself and then refresh.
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
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamInfo;

import java.util.ArrayList;
import java.util.List;

public class TaskTemplateLabelAdapter extends BaseRecycleViewAdapter {
    private Context context;

    private int size;
    /**
     * Set only by the two-argument constructor, and used by scrollToPosition to perform the
     * scroll.
     */
    private RecyclerView recyclerView;
    /**
     * Starts empty so getItemCount returns 0 before any data is set; refresh and setDatas replace
     * it by reference rather than filling it.
     */
    private List<TeamInfo.Info> itemInfos = new ArrayList<>();
    private TagLabelPositionAdapter tagLabelPositionAdapter;
    private LabelPositionAdapter referralAdapter;
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    private int posi = 0;


    public TaskTemplateLabelAdapter(Context context) {
        this.context = context;
    }



    public TaskTemplateLabelAdapter(Context context, RecyclerView recyclerView) {
        this.context = context;
        this.recyclerView = recyclerView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_telemplate_label, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The handler captures the position given at bind time and always sends the type string
        // "1", so a listener cannot tell label taps apart by type.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {

                if (onItemClickListener != null) {

                    onItemClickListener.onItemClick1(position,
                            "1");

                }

            }

        });
        if (itemInfos != null) {
            TeamInfo.Info info = itemInfos.get(position);
            // A non-empty title wins; otherwise name is shown, whatever its value.
            if (!TextUtils.isEmpty(info.title)) {
                viewHolder.radioButton.setText(info.title);

            }else{
                viewHolder.radioButton.setText(info.name);
            }
            // Checked labels get white text on the blue rounded drawable, unchecked ones dark text
            // on bg_50_divider. Both branches set colour and background, so a recycled row never
            // keeps the previous item's style.
            if (info.isCheck) {

                viewHolder.radioButton.setTextColor(context.getResources().getColor(R.color.white));
                viewHolder.radioButton.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_20_blue));
            } else {
                viewHolder.radioButton.setTextColor(context.getResources().getColor(R.color.dark_black));
                viewHolder.radioButton.setBackground(context.getResources().getDrawable(R.drawable.bg_50_divider));
            }
        }

    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    /**
     * Receives the tapped adapter position and the type string, which this adapter always passes
     * as "1".
     */
    public interface OnItemClickListener {

        void onItemClick1(int posi, String type);

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {

        this.onItemClickListener = onItemClickListener;

    }

    public interface OnItemViewClickListener {

        void onViewClick(int posi, int viewtype);

    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {

        this.onItemViewClickListener = onItemViewClickListener;

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.radio_thisday1)
        TextView radioButton;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class ViewClikListener implements View.OnClickListener {

        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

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
     * Positions outside 0..size-1 are ignored, e.g. with 5 items both 5 and -1 do nothing, while 0
     * to 4 scroll with animation.
     */
    public void scrollToPosition(int position) {
        if (position >= 0 && position < itemInfos.size()) {

            recyclerView.smoothScrollToPosition(position);

        }
    }

    public void refresh(final List<TeamInfo.Info> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();

    }

    /**
     * The raw list goes to the base class first and the same reference is kept here. Its elements
     * must be TeamInfo.Info, or the cast during binding throws ClassCastException.
     */
    @Override
    public void setDatas(final List itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

}
