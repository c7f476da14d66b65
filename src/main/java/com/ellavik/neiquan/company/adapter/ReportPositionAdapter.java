/*
 * Shows a comparison table in a RecyclerView, with each row held as a list of strings. Row 0 is
 * the header row, and rows 1 to 4 get fixed labels in place of their first cell. setDatas replaces
 * the rows and redraws them. onBindViewHolder fills a title and five to seven value cells per row,
 * greys the text of data rows and alternates their background. Row taps reach the listener set
 * through setOnItemClickListener(OnItemClickListener).
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class ReportPositionAdapter extends BaseRecycleViewAdapter {
    /**
     * Rows of the table, each a list of cell strings. It starts empty, so getItemCount returns 0
     * until setDatas points it at the caller's list.
     */
    private List<List<String>> list = new ArrayList<>();
    private Context context;
    /**
     * Set by the caller. A value of "1" or "2" labels row 1 as team; any other value labels it as
     * personal. It is read with equals when row 1 is bound, so it must be non-null by then.
     */
    private String type;

    public ReportPositionAdapter(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    /**
     * Stored by the setOnItemClickListener overload that takes SalePositionAdapter's listener
     * type. onBindViewHolder does not read this field; row taps go to mOnItemClickListener.
     */
    public SalePositionAdapter.OnItemClickListener onItemClickListener;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_report_position, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever returns this class's ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        if (list != null) {
            // The handler captures the bound position and reads mOnItemClickListener at tap time.
            // A listener set after binding still gets taps, and a null listener means taps are
            // ignored.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position);
                    }
                }
            });
            // A null row hides the title and skips the value-cell block further down.
            if (list.get(position) != null) {
                viewHolder.itemTitle.setVisibility(View.VISIBLE);
                // Row 0 is the header, so its title is a fixed header label rather than its first
                // cell.
                if (position == 0) {
                    viewHolder.itemTitle.setText("指标/周期");
                } else {
                    viewHolder.itemTitle.setText(list.get(position).get(0));
                }
            } else {
                viewHolder.itemTitle.setVisibility(View.GONE);
            }
            // Rows 1 to 4 overwrite the title just taken from the first cell. Row 1 becomes team
            // or personal depending on type, then come the centre, company and platform averages.
            // Rows 5 and up keep their first cell as the title.
            if (position > 0) {
                if (position == 1) {
                    if (type.equals("1")||type.equals("2")){
                        viewHolder.itemTitle.setText("团队");
                    }else {
                        viewHolder.itemTitle.setText("个人");
                    }
                } else if (position == 2) {
                    viewHolder.itemTitle.setText("中心平均");
                } else if (position == 3) {
                    viewHolder.itemTitle.setText("公司平均");
                } else if (position == 4) {
                    viewHolder.itemTitle.setText("平台平均");
                }
                // Every data row gets text_hui on the title and all seven value cells. Row 0 is
                // not recoloured in this method.
                viewHolder.itemTitle.setTextColor(context.getResources().getColor(R.color.text_hui));
                viewHolder.itemContnet.setTextColor(context.getResources().getColor(R.color.text_hui));
                viewHolder.itemContnet2.setTextColor(context.getResources().getColor(R.color.text_hui));
                viewHolder.itemContnet3.setTextColor(context.getResources().getColor(R.color.text_hui));
                viewHolder.itemContnet4.setTextColor(context.getResources().getColor(R.color.text_hui));
                viewHolder.itemContnet5.setTextColor(context.getResources().getColor(R.color.text_hui));
                viewHolder.itemContnet6.setTextColor(context.getResources().getColor(R.color.text_hui));
                viewHolder.itemContnet7.setTextColor(context.getResources().getColor(R.color.text_hui));
                // Backgrounds alternate by row: odd rows such as 1, 3 and 5 are white, and even
                // rows such as 2 and 4 use layout_bg.
                if (position % 2 == 1) {
                    viewHolder.linearLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
                } else {
                    viewHolder.linearLayout.setBackgroundColor(context.getResources().getColor(R.color.layout_bg));
                }
            }
            if (list.get(position) != null) {
                // The first five cells are read without a size check, so each non-null row needs
                // at least five strings or get(4) throws IndexOutOfBoundsException. The first cell
                // shows both as the title and in the first value column.
                viewHolder.itemContnet.setText(list.get(position).get(0));
                viewHolder.itemContnet2.setText(list.get(position).get(1));
                viewHolder.itemContnet3.setText(list.get(position).get(2));
                viewHolder.itemContnet4.setText(list.get(position).get(3));
                viewHolder.itemContnet5.setText(list.get(position).get(4));
                // Cells six and seven are optional. A 5-string row hides both columns, a 6-string
                // row shows only the sixth, and 7 or more strings show both.
                if (list.get(position).size() > 5) {
                    viewHolder.itemContnet6.setVisibility(View.VISIBLE);
                    viewHolder.itemContnet6.setText(list.get(position).get(5));
                } else {
                    viewHolder.itemContnet6.setVisibility(View.GONE);
                }
                if (list.get(position).size() > 6) {
                    viewHolder.itemContnet7.setVisibility(View.VISIBLE);
                    viewHolder.itemContnet7.setText(list.get(position).get(6));
                } else {
                    viewHolder.itemContnet7.setVisibility(View.GONE);
                }
            }


        }
    }

    @Override
    public int getItemCount() {
        // Counts the rows of the list last passed to setDatas, including the header row.
        return list.size();
    }

    public void setOnItemClickListener(SalePositionAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;

    }

    /**
     * Receives row taps from onBindViewHolder. It stays null until the matching overload below is
     * called.
     */
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int postion);
    }

    /**
     * This is the overload whose listener row taps actually call.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        this.list = datas;
        notifyDataSetChanged();

    }

    /**
     * Holds the title, seven value cells and row container, looked up by id once per inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView itemTitle;
        private TextView itemContnet;
        private TextView itemContnet2;
        private TextView itemContnet3;
        private TextView itemContnet4;
        private TextView itemContnet5;
        private TextView itemContnet6;
        private TextView itemContnet7;
        private LinearLayout linearLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            itemTitle = (TextView) itemView.findViewById(R.id.item_title);
            itemContnet = (TextView) itemView.findViewById(R.id.tv_content);
            itemContnet2 = (TextView) itemView.findViewById(R.id.tv_content2);
            itemContnet3 = (TextView) itemView.findViewById(R.id.tv_content3);
            itemContnet4 = (TextView) itemView.findViewById(R.id.tv_content4);
            itemContnet5 = (TextView) itemView.findViewById(R.id.tv_content5);
            itemContnet6 = (TextView) itemView.findViewById(R.id.tv_content6);
            itemContnet7 = (TextView) itemView.findViewById(R.id.tv_content7);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.ll_object_title);
        }
    }

    ;


}
