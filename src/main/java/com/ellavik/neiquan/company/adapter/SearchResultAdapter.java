/*
 * Shows one row per search-result category, and each row contains a nested vertical list of that
 * category's hits. Binding sets the query text and "-" plus the category title, then picks the
 * nested adapter by the exact title. Three of the titles use SearchCourseListDetailsAdapter, the
 * community title uses SearchInformationAdapter in "bom" mode, and the study-map title uses
 * SearchStudyMapListAdapter. A title that matches none of these leaves whatever adapter the
 * recycled nested list already had.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.XRecyclerUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends BaseRecycleViewAdapter implements SearchInformationAdapter.OnItemClickListener {

    private Context context;
    /**
     * Starts as an empty list, so getItemCount returns 0 until setDatas is called.
     */
    private List<TeamInfo.Info> itemInfos = new ArrayList<>();
    public SalePositionAdapter.OnItemClickListener onItemClickListener;
    /**
     * Receives the outer row clicks; it is optional and checked for null before each call.
     */
    private OnItemClickListener mOnItemClickListener;
    /**
     * These fields hold only the nested adapter created by the most recent bind, because each bind
     * builds a new one.
     */
    private SearchInformationAdapter searchInformationAdapter;
    private SearchCourseListDetailsAdapter searchCourseListDetailsAdapter;
    private SearchStudyMapListAdapter searchStudyMapListAdapter;
    private String content;


    public SearchResultAdapter(Context context, String content) {
        this.context = context;
        this.content = content;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_searchresult, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        if (itemInfos != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position);
                    }
                }
            });
            // Every row shows the same query text given to the constructor.
            viewHolder.textView.setText(content);
            viewHolder.tvType.setText("-" + itemInfos.get(position).title);
            // The nested list is set up again on each bind before an adapter is attached.
            XRecyclerUtil.initRecyclerViewLinearNor(context, viewHolder.recyclerView, 1);

            if (!TextUtils.isEmpty(itemInfos.get(position).title)) {

                // Titles are compared exactly, so a title with different spelling or extra spaces
                // gets no nested adapter.
                if (itemInfos.get(position).title.equals("课程")) {
                    searchCourseListDetailsAdapter = new SearchCourseListDetailsAdapter(context, itemInfos.get(position).dataList);
                    viewHolder.recyclerView.setAdapter(searchCourseListDetailsAdapter);
                    searchCourseListDetailsAdapter.notifyDataSetChanged();
                } else if (itemInfos.get(position).title.equals("阶T社区")) {
                    searchInformationAdapter = new SearchInformationAdapter(context, "bom");
                    viewHolder.recyclerView.setAdapter(searchInformationAdapter);
                    // setDatas is needed, not the constructor, because SearchInformationAdapter
                    // takes its row count from the base datas that setDatas fills.
                    searchInformationAdapter.setDatas(itemInfos.get(position).dataList);
                    // The nested adapter opens the detail screen only when an item click listener
                    // is set, so registering this adapter is what makes community rows tappable.
                    searchInformationAdapter.setOnItemClickListener(this);
                } else if (itemInfos.get(position).title.equals("学习地图")) {
                    searchStudyMapListAdapter = new SearchStudyMapListAdapter(context, itemInfos.get(position).dataList);
                    viewHolder.recyclerView.setAdapter(searchStudyMapListAdapter);
                    searchStudyMapListAdapter.notifyDataSetChanged();
                } else if (itemInfos.get(position).title.equals("录音案例")) {
                    searchCourseListDetailsAdapter = new SearchCourseListDetailsAdapter(context, itemInfos.get(position).dataList);
                    viewHolder.recyclerView.setAdapter(searchCourseListDetailsAdapter);
                    searchCourseListDetailsAdapter.notifyDataSetChanged();
                } else if (itemInfos.get(position).title.equals("话术案例")) {
                    searchCourseListDetailsAdapter = new SearchCourseListDetailsAdapter(context, itemInfos.get(position).dataList);
                    viewHolder.recyclerView.setAdapter(searchCourseListDetailsAdapter);
                    searchCourseListDetailsAdapter.notifyDataSetChanged();
                }
            }

        }
    }


    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    /**
     * Overloads are told apart by the listener interface type, so a lambda argument needs a cast
     * to pick one.
     */
    public void setOnItemClickListener(SalePositionAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;
        private TextView textView, tvType;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tv_content);
            tvType = (TextView) itemView.findViewById(R.id.tv_type);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.xrecyclerview);
        }
    }

    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        // The same list backs both the base class and itemInfos, which binding and getItemCount
        // read.
        this.itemInfos = datas;
        notifyDataSetChanged();
    }

    /**
     * Intentionally empty: the nested adapter has already opened the detail screen before it calls
     * this.
     */
    @Override
    public void onItemClick(int position) {

    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
