/*
 * Lists TeamListInfo.ResponseInfoBean rows in item_recycle_recycle views and can delete a study
 * task on the server. Rows come from setDatas or refresh, both of which replace itemInfos and
 * redraw. Binding wires only the row click, which reports the position to onItemClickListener.
 * DeleteLearningTask posts the delete request and, when the response code is "0", removes the row
 * object captured when the request was sent.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportRecordsRecycleAdapter extends BaseRecycleViewAdapter {
    /**
     * Starts empty, so getItemCount is 0 until data is set. setDatas and refresh keep the caller's
     * list itself rather than a copy.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    private Context context;
    /**
     * Holds the body of the most recent delete request and is rebuilt on each DeleteLearningTask
     * call.
     */
    public JSONObject myJsonObject;
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;

    public ReportRecordsRecycleAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycle_recycle, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // With no listener set the click does nothing. The position reported is the one at bind
        // time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(position);
            }
        });

        final List<TeamListInfo.ResponseInfoBean> list = itemInfos;
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.time2)
        TextView mTvTime;
        @BindView(R.id.seekbar)
        SeekBar seekBar;
        @BindView(R.id.iv_play)
        ImageView ivPlay;

        ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the @BindView fields from view through
            // ReportRecordsRecycleAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemViewClickListener {
        /**
         * i is the row position and viewType is the value the ViewClikListener was built with. The
         * view arguments are that row's playback controls.
         */
        void onViewClick(int i, int viewType, ImageView ivPlay, SeekBar seekBar, TextView tvTime);
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Carries one row's position, view type and controls, so a click can hand them to an
     * OnItemViewClickListener. The listener given must be non-null when a click arrives.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;
        ImageView ivPlay;
        SeekBar seekBar;
        TextView tvTime;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position, int viewtype,
                                ImageView ivPlay, SeekBar seekBar, TextView tvTime) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
            this.ivPlay = ivPlay;
            this.seekBar = seekBar;
            this.tvTime = tvTime;
        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype, ivPlay, seekBar, tvTime);
        }
    }

   
    /**
     * Unlike setDatas, this does not pass the list to BaseRecycleViewAdapter, so only itemInfos
     * changes.
     */
    public void refresh(List<TeamListInfo.ResponseInfoBean> datas) {
        itemInfos = datas;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        this.itemInfos = datas;
        notifyDataSetChanged();
    }

    /**
     * Sends {"classId": id}. The row at position when the request is sent is the one removed when
     * the response arrives.
     */
    public void DeleteLearningTask(String id, final int position) {
        // The row object is resolved now rather than at response time, so the removal hits the
        // same row even if rows shift meanwhile. An out-of-range position gives null, and removing
        // null leaves a list with no null entries unchanged.
        final TeamListInfo.ResponseInfoBean target =
                position >= 0 && position < itemInfos.size() ? itemInfos.get(position) : null;
        Map<String, String> map = new HashMap<>();
        map.put("classId", id);
        // The map goes through Gson to JSON text and then into a JSONObject. If that parse throws,
        // only the stack trace is printed and myJsonObject keeps its earlier value.
        Gson gson = new Gson();
        String json = gson.toJson(map);

        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only a success callback is registered, and it is the only code here that touches
        // itemInfos.
        VolleyUtil.postJsonLis(context, "http://203.0.113.10:8085/telephone-operator/studySchedule/deleteStudyTask.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {

                Log.i("aa", "post请求成功" + response);
                Gson gson = new Gson();
                // The response is read as TeamInfo. Only code "0" removes the row and redraws; any
                // other code changes nothing.
                TeamInfo teamInfo = gson.fromJson(response.toString(), TeamInfo.class);
                if (teamInfo.code.equals("0")) {
                    //成功

                        itemInfos.remove(target);
                        notifyDataSetChanged();

                }
            }
        });

    }
}
