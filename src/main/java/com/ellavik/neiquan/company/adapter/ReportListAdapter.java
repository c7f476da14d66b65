/*
 * Shows groups of TeamInfo.TeamTarget entries, one row per group, and each row holds a nested
 * RecyclerView driven by a ReportAdapterAdapter that gets the same time and type. setDatas
 * replaces the group list and redraws. Each bind then writes a label into every entry's miaoshu,
 * taking it from one of two fixed label arrays chosen by type. Row taps go to the listener
 * registered through the adapter's own OnItemClickListener interface.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.XRecyclerUtil;

import java.util.ArrayList;
import java.util.List;

public class ReportListAdapter extends BaseRecycleViewAdapter {
    private Context context;
    private List<List<String>> stringList;
    private ReportAdapterAdapter reportPositionAdapter;
    private OnItemClickListener mOnItemClickListener;
    private List<List<TeamInfo.TeamTarget>> list = new ArrayList<>();
    public SalePositionAdapter.OnItemClickListener onItemClickListener;

    private String time;
    private int size = 0;
    private String type;

    /**
     * Label tables are indexed by an entry's position across all groups taken in order. Each holds
     * 11 labels, so the groups together can carry at most 11 entries when labels are assigned.
     */
    String[] stringsTSR = {"本周净承保业绩累计", "本周净承保件数累计", "本周累计学习时长", "本周考试分数累计 / 次数累计",
            "本周改进提高次数累计", "本周社区阅读次数+分享次数+评论次数累计", "本周话术训练次数累计",
            "本周录音核查训练累计", "本周通时累计/ 通次累计", "本周通次累计", "本周通时累计"};
    String[] stringsTL = {"本周团队承保保费累计", "本周团队承保件数累计", "本周团队学习时长累计", "本周团队人均考试分数累计/ 人数",
    "本周团队改进提高累计", "本周团队社区阅读次数+分享次数+评论次数", "本周团队话术训练次数累计",
            "本周团队录音核查次数累计", "本周团队通时累计/ 团队通次累计", "本周团队通次累计", "本周团队通时累计"};
    String[] stringsTLMonth = {"本月团队承保保费累计", "本月团队承保件数累计", "本月团队学习时长累计", "本月团队人均考试分数累计/ 人数",
            "本月团队改进提高累计", "本月团队话术训练次数累计", "本月团队录音核查次数累计",
            "本月团队社区阅读次数+分享次数+评论次数","本月团队通时累计/ 团队通次累计", "本月团队通次累计", "本月团队通时累计"};
    public ReportListAdapter(Context context,String time,String type) {
        this.context = context;
        this.time = time;
        this.type =type;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recycleview,parent,false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        if (list!=null){
            // x counts entries across every group, not within one: with groups of sizes 4, 4 and 3
            // the entries get labels 0–3, 4–7 and 8–10. Every bind relabels all groups, not only
            // the one at position.
            int x = 0;
            for (int y = 0; y <list.size();y++){
                for (int i = 0; i < list.get(y).size();i++){
                    // type "1" or "2" selects the team labels and any other value selects the
                    // per-person ones. type must not be null here.
                    if(type.equals("1")||type.equals("2")){
                        list.get(y).get(i).miaoshu = stringsTL[x];
                    }else {
                        list.get(y).get(i).miaoshu = stringsTSR[x];
                    }
                    x++;
                }
            }
            // The click reports the position captured at bind time.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener!=null){
                        mOnItemClickListener.onItemClick(position);
                    }
                }
            });
            // Each bind gives the nested list a fresh ReportAdapterAdapter and feeds it the group
            // at this row's position, so the nested rows show that group's entries.
            XRecyclerUtil.initRecyclerViewLinearNor(context, viewHolder.recyclerView, 1);
            reportPositionAdapter = new ReportAdapterAdapter(context, time,type);
            viewHolder.recyclerView.setAdapter(reportPositionAdapter);
            reportPositionAdapter.setDatas(list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;
        public ViewHolder(View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);
        }
    }
    public void setOnItemClickListener(SalePositionAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        // The raw list is taken as the list of groups. Each element must be a List of
        // TeamInfo.TeamTarget, because onBindViewHolder indexes into them and writes to them as
        // such.
        this.list = datas;
        notifyDataSetChanged();
    }
}
