/*
 * Lists report records in a RecyclerView. Each TeamListInfo.ResponseInfoBean is drawn either as a
 * section header, when it has a flow title, or as a question row with a play button, duration and
 * a disabled seek bar. setDatas or refresh swap in the records and redraw. Row taps go to
 * OnItemClickListener. Play-button taps go to OnItemViewClickListener, together with the row's
 * icon, seek bar and time view, so the caller can drive playback in those views.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamListInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ReportRecordsAdapter extends BaseRecycleViewAdapter {
    /**
     * Starts empty so nothing shows before data arrives. setDatas and refresh replace it with the
     * caller's list.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();


    private Context context;

    public ReportRecordsAdapter(Context context) {
        this.context = context;
    }

    public JSONObject myJsonObject;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_reportrecords, parent, false);
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The handler captures the bound position and reads onItemClickListener at tap time, so a
        // null listener means taps are ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        if (itemInfos != null) {
            // A non-empty flowTitle makes the row a header: the header block shows, the question
            // block hides, and no other field of the record is drawn.
            if (!TextUtils.isEmpty(itemInfos.get(position).flowTitle)) {
                ((ViewHolder) holder).rlTitle.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).rlQuestion.setVisibility(View.GONE);
                ((ViewHolder) holder).tvFlowTitle.setText(itemInfos.get(position).flowTitle);
            } else {
                ((ViewHolder) holder).rlTitle.setVisibility(View.GONE);
                ((ViewHolder) holder).rlQuestion.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(itemInfos.get(position).sceneContentTitle)) {
                    ((ViewHolder) holder).mTvTitle.setText(itemInfos.get(position).sceneContentTitle);
                } else {
                    ((ViewHolder) holder).mTvTitle.setText("");
                }
                // audioTime holds a number of seconds as text. Integer.valueOf parses it, so a
                // non-numeric value throws NumberFormatException. The result is shown through
                // formatTime.
                if (!TextUtils.isEmpty(itemInfos.get(position).audioTime)) {
                    ((ViewHolder) holder).mTvTime.setText(formatTime(Integer.valueOf(itemInfos.get(position).audioTime)));
                } else {
                    ((ViewHolder) holder).mTvTime.setText("");
                }
                // With a topic title, the row shows the play icon and time and hides tvYiYi.
                // Without one, the icon and time hide and tvYiYi shows instead.
                if (!TextUtils.isEmpty(itemInfos.get(position).topicTitle)) {
                    ((ViewHolder) holder).mTvContent.setText(itemInfos.get(position).topicTitle);
                    ((ViewHolder) holder).ivPlay.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).mTvTime.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).tvYiYi.setVisibility(View.GONE);
                } else {
                    ((ViewHolder) holder).ivPlay.setVisibility(View.GONE);
                    ((ViewHolder) holder).mTvTime.setVisibility(View.GONE);
                    ((ViewHolder) holder).tvYiYi.setVisibility(View.VISIBLE);
                }
                ((ViewHolder) holder).seekBar.setEnabled(false);
                ((ViewHolder) holder).seekBar.setPadding(0, 0, 0, 0);
                ((ViewHolder) holder).ivPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The view type passed is always 0. The holder's own views go with it so
                        // the listener can update icon, progress and time for this exact row.
                        if (onItemViewClickListener != null) {
                            onItemViewClickListener.onViewClick(position, 0, ((ViewHolder) holder).ivPlay, ((ViewHolder) holder).seekBar, ((ViewHolder) holder).mTvTime);
                        }
                    }
                });
            }
        }
    }

    /**
     * Turns seconds into minutes:seconds, padding seconds below ten with a zero. For example, 125
     * gives 2 and 5, so "2:05"; 70 gives "1:10". Minutes are not capped, so 3600 gives "60:00".
     */
    public static String formatTime(int times) {
        if (times % 60 < 10) {
            return times / 60 + ":0" + times % 60;
        } else {
            return times / 60 + ":" + times % 60;
        }
    }


    @Override
    public int getItemCount() {
        // Counts the records last set, header rows included.
        return itemInfos.size();
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor, through the matching
     * ViewBinding class.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.seekbar)
        SeekBar seekBar;
        @BindView(R.id.time2)
        TextView mTvTime;
        @BindView(R.id.iv_play)
        ImageView ivPlay;
        @BindView(R.id.rl_title)
        RelativeLayout rlTitle;
        @BindView(R.id.tv_title_flow)
        TextView tvFlowTitle;
        @BindView(R.id.testquesition_ll)
        RelativeLayout rlQuestion;
        @BindView(R.id.tv_yiyi)
        TextView tvYiYi;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Both listeners are public and may stay null; onBindViewHolder checks each for null before
     * calling it.
     */
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;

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
        void onViewClick(int position, int veittype, ImageView v, SeekBar sb, TextView time);
    }

    /**
     * Carries a fixed position, view type and the row's views, and forwards them on click. It
     * calls its listener without a null check, so it must be built with a non-null listener.
     */
    class ViewClikListener implements View.OnClickListener {
        TextView tvYiYi;
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;
        ImageView ivPlay;
        SeekBar seekBar;
        TextView tvTime;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position, int viewtype, ImageView v, SeekBar sb, TextView time) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
            this.ivPlay = v;
            this.seekBar = sb;
            this.tvTime = time;
        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype, ivPlay, seekBar, tvTime);
        }
    }


    /**
     * Replaces only this adapter's itemInfos and redraws. Unlike setDatas, it does not pass the
     * list to the base class.
     */
    public void refresh(List<TeamListInfo.ResponseInfoBean> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();

    }

    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        this.itemInfos = datas;
        notifyDataSetChanged();
    }


}
