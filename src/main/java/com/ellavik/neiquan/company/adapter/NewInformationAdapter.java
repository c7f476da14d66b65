/*
 * Lists topics grouped by day: each row shows a ListInfo's dayTime as a heading and nests a
 * vertical list built by a fresh InformationGroupAdapter over that day's consultationList. Data
 * arrives through setDatas or the one-argument refresh, which store it in the base class's datas,
 * used for the item count, and in itemInfos, used for binding. Tapping a row while an
 * OnItemClickListener is set marks studyPath "1" on the application object, opens
 * InformationDetailsActivity for the row's id and then tells the listener. The adapter registers
 * itself as each nested adapter's click listener but ignores those clicks.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.InformationDetailsActivity;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TopicInfo;
import com.ellavik.neiquan.company.util.XRecyclerUtil;

import java.util.ArrayList;
import java.util.List;

public class NewInformationAdapter extends BaseRecycleViewAdapter implements InformationGroupAdapter.OnItemClickListener {

    private List<TopicInfo.ListInfo> itemInfos;
    private Context context;
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;

    private String type;

    private List<String> stringList = new ArrayList<>();

    /**
     * Holds only the nested adapter of the most recently bound row, since every bind replaces it.
     */
    private InformationGroupAdapter informationAdapter;

    public NewInformationAdapter(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_tencent, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, the tap neither opens the details screen nor sets studyPath.
                if (NewInformationAdapter.this.onItemClickListener != null) {
                    MyApplication.getIntance().studyPath = "1";
                    // position is the one captured when this row was bound.
                    InformationDetailsActivity.startIntent(context, itemInfos.get(position).id, "");
                    NewInformationAdapter.this.onItemClickListener.onItemClick(position);
                }
            }
        });
        // itemInfos stays null until setDatas or refresh runs; the click listener has already been
        // attached by this point.
        if (null == itemInfos) {
            return;
        }
        ViewHolder vh = (ViewHolder) holder;
        vh.mTvTitle.setText(itemInfos.get(position).dayTime);
        // A new nested adapter is made on every bind, so a recycled row never keeps the previous
        // day's entries.
        XRecyclerUtil.initRecyclerViewLinearNor(context, vh.recyclerView, 1);
        informationAdapter = new InformationGroupAdapter(context, "bom");
        vh.recyclerView.setAdapter(informationAdapter);
        informationAdapter.setDatas(itemInfos.get(position).consultationList);
        informationAdapter.setOnItemClickListener(this);
    }

    @Override
    public int getItemCount() {
        // Counts the base class's list, which only setDatas and the one-argument refresh fill; the
        // two-argument refresh changes itemInfos alone.
        return datas.size();
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemViewClickListener {
        void onViewClick(int postion, int viewtype);
    }

    /**
     * Fixes a position and view type at construction and passes both to the listener on every
     * click; the listener is called without a null check.
     */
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

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView mTvTitle;
        @BindView(R.id.xrecyclerview)
        RecyclerView recyclerView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void refresh(List<TopicInfo.ListInfo> itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * Swaps in the list and redraws itemInfos.size() rows starting at postion; the base class's
     * list used by getItemCount is left as it was.
     */
    public void refresh(List<TopicInfo.ListInfo> itemInfos, int postion) {
        this.itemInfos = itemInfos;
        notifyItemRangeChanged(postion, itemInfos.size());
    }

    /**
     * Redraws all rows from the current data without replacing it.
     */
    public void reFresh() {
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * Clicks from the nested per-day adapters arrive here and are ignored.
     */
    @Override
    public void onItemClick(int position) {

    }
}
