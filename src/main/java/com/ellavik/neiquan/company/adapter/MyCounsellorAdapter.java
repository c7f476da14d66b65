/*
 * Lists TeamListInfo.ResponseInfoBean rows in a RecyclerView with a name column and seven count
 * columns, and alternates row backgrounds by position parity. Data arrives through refresh or
 * setDatas, which both replace the list reference and redraw everything. Until then an empty
 * ArrayList keeps getItemCount at zero. Clicks are split: the name cell reports the row to
 * OnItemClickListener, while columns 2 to 5 report the row and their column number to
 * OnItemViewClickListener. ButterKnife fills the ViewHolder fields through
 * MyCounsellorAdapter$ViewHolder_ViewBinding.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamListInfo;

import java.util.ArrayList;
import java.util.List;

public class MyCounsellorAdapter extends BaseRecycleViewAdapter {

    /**
     * Starts empty so getItemCount returns 0 before any data is supplied. refresh and setDatas
     * replace it rather than copying into it.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    private Context context;
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;

    public MyCounsellorAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mycounsellor, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder vholder = (ViewHolder) holder;
        // Listeners are recreated on every bind so a recycled holder reports its current position.
        // Each one checks its listener for null at click time, so a listener set after binding
        // still takes effect.
        vholder.mTvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener !=null){
                    onItemClickListener.onItemClick(position);
                }

            }
        });
        // The second argument is the column number that matches the view name: mContent2 sends 2,
        // mContent3 sends 3, mContent4 sends 4 and mContent5 sends 5. mContent1, mContent6 and
        // mContent7 get no click handling.
        vholder.mContent3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemViewClickListener!=null){
                    onItemViewClickListener.onViewClick(position,3);
                }
            }
        });
        vholder.mContent4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemViewClickListener!=null){
                    onItemViewClickListener.onViewClick(position,4);
                }
            }
        });
        vholder.mContent2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemViewClickListener!=null){
                    onItemViewClickListener.onViewClick(position,2);
                }
            }
        });
        vholder.mContent5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemViewClickListener!=null){
                    onItemViewClickListener.onViewClick(position,5);
                }
            }
        });
        if (itemInfos != null) {

            // Even positions use layout_bg and odd positions use white, so rows 0, 2 and 4 share
            // one colour. Both branches set a colour, so a recycled holder never keeps an earlier
            // background.
            if (position % 2 == 0) {
                holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.layout_bg));
            } else {
                holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
            // name takes priority over nickname. When both are empty the text is not written, so
            // the holder keeps whatever text it had.
            if (!TextUtils.isEmpty(itemInfos.get(position).name)) {
                vholder.mTvName.setText(itemInfos.get(position).name);
            } else {
                if (!TextUtils.isEmpty(itemInfos.get(position).nickname)) {
                    vholder.mTvName.setText(itemInfos.get(position).nickname);
                }

            }
            // Columns 4 and 5 get colorfe4b41 on every bind. The other columns are not recoloured
            // here.
            vholder.mContent4.setTextColor(context.getResources().getColor(R.color.colorfe4b41));
            vholder.mContent5.setTextColor(context.getResources().getColor(R.color.colorfe4b41));

            // Each count column is written with its field when non-empty. An empty field clears
            // that TextView's text.
            if (!TextUtils.isEmpty(itemInfos.get(position).targetNum)) {
                vholder.mContent1.setText(itemInfos.get(position).targetNum);
            } else {
                vholder.mContent1.setText("");
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).prpNum)) {
                vholder.mContent2.setText(itemInfos.get(position).prpNum);
            } else {
                vholder.mContent2.setText("");
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).metNum)) {
                vholder.mContent3.setText(itemInfos.get(position).metNum);
            } else {
                vholder.mContent3.setText("");
            }

            if (!TextUtils.isEmpty(itemInfos.get(position).reSize)) {
                vholder.mContent4.setText(itemInfos.get(position).reSize);
            } else {
                vholder.mContent4.setText("");
            }

            if (!TextUtils.isEmpty(itemInfos.get(position).queryTrainNum)) {
                vholder.mContent5.setText(itemInfos.get(position).queryTrainNum);
            } else {
                vholder.mContent5.setText("");
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).totalStudyTime)) {
                vholder.mContent6.setText(itemInfos.get(position).totalStudyTime);
            } else {
                vholder.mContent6.setText("");
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).communitNum)) {
                vholder.mContent7.setText(itemInfos.get(position).communitNum);
            } else {
                vholder.mContent7.setText("");
            }
        } else {

            Log.d("tag", "item==null");
        }
        // Runs after the data branch on every bind. The name cell is hidden, so its text and click
        // listener are not shown, and column 5 is always made visible.
        vholder.mTvName.setVisibility(View.GONE);
        vholder.mContent5.setVisibility(View.VISIBLE);

    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    static
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_content1)
        TextView mContent1;
        @BindView(R.id.tv_content2)
        TextView mContent2;
        @BindView(R.id.tv_content3)
        TextView mContent3;
        @BindView(R.id.tv_content4)
        TextView mContent4;
        @BindView(R.id.tv_content5)
        TextView mContent5;
        @BindView(R.id.tv_content6)
        TextView mContent6;
        @BindView(R.id.tv_content7)
        TextView mContent7;

        ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through MyCounsellorAdapter$ViewHolder_ViewBinding, which
            // throws if any of the eight ids is missing from item_mycounsellor.
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * 执行刷新操作
     */
    public void refresh(List<TeamListInfo.ResponseInfoBean> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }
    /**
     * Calls the base implementation first, then points itemInfos at the same untyped list. Its
     * elements must therefore be ResponseInfoBean, or the field reads in onBindViewHolder fail
     * with a cast error.
     */
    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        itemInfos = datas;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    /**
     * Holds a listener, a row and a column, all fixed at construction, and forwards them on click.
     * It calls the listener directly, so it must be given a non-null one.
     */
    class ViewClikListener implements View.OnClickListener{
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
            onItemViewClickListener.onViewClick(position,viewtype);
        }
    }
    /**
     * viewtype is the column number sent by the handlers in onBindViewHolder: 2, 3, 4 or 5.
     */
    public interface OnItemViewClickListener {
        void onViewClick(int position,int viewtype);
    }

}
