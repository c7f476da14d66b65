/*
 * Binds TeamInfo.Info plans, showing title and creation time, and keeps each item's isCheck in
 * step with its check box in both directions: binding reads the flag and checking writes it. A
 * content tap has three outcomes, tried in turn. It closes an open sliding menu; otherwise it
 * toggles the check box when isCheck is on; otherwise it goes to the IonSlidingViewClickListener
 * as an item click. The delete button reports its position to the same listener. Rows are
 * SlidingButtonViews that report their slides to this adapter, and its base class
 * SlidingListAdapter tracks the open menu.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.customview.SlidingButtonView;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.ScreenUtil;

/**
 * 历史任务: one row per past study plan. With isCheck each row shows a check box that sets the
 * item's isCheck; with isDelete the row slides sideways to reveal a delete button. At most one row
 * is open at a time.
 */
public class HistoricalTaskAdapter extends SlidingListAdapter<TeamInfo.Info> {
    private boolean isCheck;
    private boolean isDelete;
    public OnItemViewClickListener onItemViewClickListener;
    private IonSlidingViewClickListener ionSlidingViewClickListener;

    public HistoricalTaskAdapter(Context context, boolean isCheck, boolean isDelete) {
        super(context);
        this.isCheck = isCheck;
        this.isDelete = isDelete;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_historical_task, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final TeamInfo.Info info = itemInfos.get(position);
        viewHolder.tvTitle.setText(info.title);
        viewHolder.tvTime.setText(info.createTime);
        viewHolder.delete.setVisibility(isDelete ? View.VISIBLE : View.GONE);
        viewHolder.checkBox.setVisibility(isCheck ? View.VISIBLE : View.GONE);
        // Clearing the old listener first matters on a recycled row: without it, setChecked below
        // would fire the listener of the item bound before and write this item's state into that
        // item.
        viewHolder.checkBox.setOnCheckedChangeListener(null);
        viewHolder.checkBox.setChecked(info.isCheck);
        viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The item itself stores the state, so a check survives the row being recycled and
                // rebound.
                info.isCheck = isChecked;
            }
        });
        // The content takes the screen width, so the delete button of the sliding row stays out of
        // view until a slide.
        viewHolder.layoutContent.getLayoutParams().width = ScreenUtil.getScreenWidth(context);
        viewHolder.layoutContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (menuIsOpen()) {
                    closeMenu();
                } else if (isCheck) {
                    // Toggling the box rather than the field fires the listener above, which
                    // writes the new state into info.
                    viewHolder.checkBox.setChecked(!info.isCheck);
                } else if (ionSlidingViewClickListener != null) {
                    // Reached only when no menu is open and check mode is off; the position is the
                    // one captured at this bind.
                    ionSlidingViewClickListener.onItemClick(view, position);
                }
            }
        });
        viewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ionSlidingViewClickListener != null) {
                    ionSlidingViewClickListener.onDeleteBtnCilck(v, position);
                }
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvTime, delete;
        View layoutContent;
        CheckBox checkBox;

        ViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
            tvTime = view.findViewById(R.id.tv_time);
            delete = view.findViewById(R.id.delete);
            layoutContent = view.findViewById(R.id.layout_content);
            checkBox = view.findViewById(R.id.checkbox);
            ((SlidingButtonView) itemView).setSlidingButtonListener(HistoricalTaskAdapter.this);
        }
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public void setOnIonSlidingViewClickListener(IonSlidingViewClickListener listener) {
        ionSlidingViewClickListener = listener;
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }

    public interface IonSlidingViewClickListener {
        void onItemClick(View view, int position);

        void onDeleteBtnCilck(View view, int position);

        void onEditBtnCilck(View view, int position);
    }
}
