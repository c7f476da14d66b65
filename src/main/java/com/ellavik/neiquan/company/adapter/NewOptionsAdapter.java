/*
 * Shows one group's answer options as selectable cards and turns taps into callbacks. Each card
 * has a letter label and text. setDatas stores the list of SaleListInfo and redraws every row.
 * onBindViewHolder reads op, content and isCheck from each entry to pick the label, the text and
 * the checked or unchecked look. A tap reports the bound position through OnItemClickListener and,
 * when set, through OnPositionItemClickListener together with the groupPosition given at
 * construction, so a parent can tell which group the tap came from. The adapter only displays
 * isCheck and never changes it, so whoever handles the tap must update the data and call setDatas
 * again to move the check mark.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.SaleListInfo;

import java.util.List;

public class NewOptionsAdapter extends BaseRecycleViewAdapter {

    private Context context;
    private OnItemClickListener mOnItemClickListener;

    private OnPositionItemClickListener mOnPositionItemClickListener;
    private List<SaleListInfo> itemInfos;

    /**
     * Index of this option list within its parent's list of groups. It stays 0 when the
     * one-argument constructor is used, and it is passed back unchanged in onPositionItemClick.
     */
    private int groupPosition;

    public NewOptionsAdapter(Context context) {
        this.context = context;
    }

    public NewOptionsAdapter(Context context, int groupPosition) {
        this.context = context;
        this.groupPosition = groupPosition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_new_options, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // getItemCount reads itemInfos.size(), so setDatas must run before the list is shown.
        if (itemInfos != null) {
            // A non-empty op from the data is shown exactly as given. Otherwise positions 0 to 12
            // each get a fixed label, for example position 2 gets "C、", and positions after 12
            // get an empty label.
            if (!TextUtils.isEmpty(itemInfos.get(position).op)) {
                viewHolder.num.setText(itemInfos.get(position).op);
            } else {
                if (position == 0) {
                    viewHolder.num.setText("A、");
                } else if (position == 1) {
                    viewHolder.num.setText("B、");
                } else if (position == 2) {
                    viewHolder.num.setText("C、");
                } else if (position == 3) {
                    viewHolder.num.setText("D、");
                } else if (position == 4) {
                    viewHolder.num.setText("E、");
                } else if (position == 5) {
                    viewHolder.num.setText("F、");
                } else if (position == 6) {
                    viewHolder.num.setText("G、");
                } else if (position == 7) {
                    viewHolder.num.setText("H、");
                } else if (position == 8) {
                    viewHolder.num.setText("I、");
                } else if (position == 9) {
                    viewHolder.num.setText("J、");
                } else if (position == 10) {
                    viewHolder.num.setText("K、");
                } else if (position == 11) {
                    viewHolder.num.setText("L、");
                } else if (position == 12) {
                    viewHolder.num.setText("M、");
                } else {
                    viewHolder.num.setText("");
                }
            }

            viewHolder.content.setText(itemInfos.get(position).content);
            if (!TextUtils.isEmpty(itemInfos.get(position).type)) {
                itemInfos.get(position).type.equals("1");
            }

            // Both branches set the check icon, the background and both text colors. Holders are
            // recycled, so a row that showed a checked entry must be fully reset when it is bound
            // to an unchecked one.
            if (itemInfos.get(position).isCheck) {
                viewHolder.ivCheck.setVisibility(View.VISIBLE);
                viewHolder.llContent.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_blue_qian));
                viewHolder.content.setTextColor(context.getResources().getColor(R.color.color3b97fb));
                viewHolder.num.setTextColor(context.getResources().getColor(R.color.color3b97fb));
            } else {
                viewHolder.content.setTextColor(context.getResources().getColor(R.color.black));
                viewHolder.num.setTextColor(context.getResources().getColor(R.color.black));
                viewHolder.llContent.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10));
                viewHolder.ivCheck.setVisibility(View.INVISIBLE);
            }
            // position is the index captured at bind time through the final parameter. If both
            // listeners are set, one tap fires both, the plain item listener first.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position);
                    }

                    if (mOnPositionItemClickListener != null) {
                        mOnPositionItemClickListener.onPositionItemClick(position, groupPosition);
                    }


                }
            });
        }

    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnPositionItemClickListener {
        void onPositionItemClick(int position, int group);
    }

    /**
     * This public field is separate from mOnItemClickListener; neither setter in this class writes
     * it.
     */
    public SalePositionAdapter.OnItemClickListener onItemClickListener;

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnPositionItemClickListener(OnPositionItemClickListener onPositionItemClickListener) {
        mOnPositionItemClickListener = onPositionItemClickListener;
    }

    @Override
    public void setDatas(List itemInfos) {
        // The base adapter also receives the list, while this typed copy is what binding and
        // counting read. notifyDataSetChanged rebinds every row, which is how a changed isCheck
        // becomes visible.
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * Holds the four views of item_new_options, looked up once per created view so that binding
     * does not repeat findViewById.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView num;
        private TextView content;
        private ImageView ivCheck;
        private LinearLayout llContent;


        public ViewHolder(View view) {
            super(view);
            num = (TextView) view.findViewById(R.id.item_options_num);
            content = (TextView) view.findViewById(R.id.item_options_content);
            llContent = (LinearLayout) view.findViewById(R.id.ll_content);
            ivCheck = (ImageView) view.findViewById(R.id.iv_check);
        }
    }

}
