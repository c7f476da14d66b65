/*
 * Shows the answer options of a question as rows with an option label and option text,
 * highlighting the ones whose isCheck is set. Data arrives only through setDatas, which stores the
 * list and redraws; each bind colours the row from isCheck, so a changed flag shows only after the
 * next bind. The an constructor argument selects a display-only mode ("an") or a selectable mode,
 * in which tapping a row reports its position to the OptionsAdapter.OnItemClickListener.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.SaleListInfo;

import java.util.List;

public class OptionsAdapter extends BaseRecycleViewAdapter {
    private Context context;
    private List<SaleListInfo> itemInfos;
    public SalePositionAdapter.OnItemClickListener onItemClickListener;
    private String type ;
    /**
     * Must be non-null, since onBindViewHolder calls equals on it for every row.
     */
    private String an;
    private OnItemClickListener mOnItemClickListener;
    public OptionsAdapter(Context context,String type,String an) {
        this.context = context;
        this.type = type;
        this.an =an;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_options, parent, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder testViewHolder = (ViewHolder) holder;

        if (itemInfos != null) {
            // op fills the small label and content fills the option text.
            testViewHolder.num.setText(itemInfos.get(position).op);
            testViewHolder.content.setText(itemInfos.get(position).content);

            itemInfos.get(position).type.equals("1");
            // Checked rows get red text and a white label on test_option_pre; unchecked rows get
            // color_666 text and label on test_option.
            if (itemInfos.get(position).isCheck) {
                testViewHolder.content.setTextColor(context.getResources().getColor(R.color.red));
                testViewHolder.num.setTextColor(context.getResources().getColor(R.color.white));
                testViewHolder.num.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.test_option_pre));
            } else {
                testViewHolder.content.setTextColor(context.getResources().getColor(R.color.color_666));
                testViewHolder.num.setTextColor(context.getResources().getColor(R.color.color_666));
                testViewHolder.num.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.test_option));

            }
            // When an is "an" this bind attaches no click listener, so taps on the rows are not
            // reported.
            if (an.equals("an")){//是否模拟考试显示答案
                if (itemInfos.get(position).isCheck) {
                    testViewHolder.content.setTextColor(context.getResources().getColor(R.color.red));
                    testViewHolder.num.setTextColor(context.getResources().getColor(R.color.white));
                    testViewHolder.num.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.test_option_pre));
                } else {
                    testViewHolder.content.setTextColor(context.getResources().getColor(R.color.color_666));
                    testViewHolder.num.setTextColor(context.getResources().getColor(R.color.color_666));
                    testViewHolder.num.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.test_option));
                }
            }else {
                // position is captured when the row is bound, and that index is what the listener
                // receives.
                testViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(position);
                        }
                    }
                });
            }

        }
    }


    /**
     * itemInfos starts null, so the list is empty until setDatas has run.
     */
    @Override
    public int getItemCount() {
        return itemInfos == null ? 0 : itemInfos.size();

    }

    public void setOnItemClickListener(SalePositionAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * This overload stores the listener that row taps actually reach.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        this.itemInfos = datas;
        notifyDataSetChanged();
    }

    /**
     * Receives the adapter position of a tapped option when an is not "an".
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView content, num;

        public ViewHolder(View view) {
            super(view);
            num = view.findViewById(R.id.item_options_num);
            content = view.findViewById(R.id.item_options_content);
        }
    }
}
