/*
 * Lists audio media entries, one row each, showing the entry's title and its duration as
 * hours:minutes:seconds. Rows come from item_audiolist and are held by a ViewHolder whose text
 * views ButterKnife fills in. onBindViewHolder reads the entry at the row's position from
 * commentList, which the constructor or setDatas supplies. A tap on a row goes to the item click
 * listener with that position, if one is set.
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

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.MediaEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONObject;

public class AudioListAdapter extends BaseRecycleViewAdapter {

    /**
     * The constructor replaces this empty list with the caller's list, and the adapter keeps that
     * same list object rather than a copy.
     */
    public List<MediaEntity> commentList = new ArrayList<>();
    private Context context;
    public JSONObject myJsonObject;
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    private String username;
    private String commentId;
    private boolean mIsNOHead;

    public AudioListAdapter(Context context, List<MediaEntity> commentList) {
        this.context = context;
        this.commentList = commentList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_audiolist, parent, false);
        return new AudioListAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        //点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still receives
                // taps; position is the value captured when the row was bound.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        AudioListAdapter.ViewHolder viewHolder = (AudioListAdapter.ViewHolder) holder;
        viewHolder.mTvUserName.setText(commentList.get(position).title);
        // duration is turned into a String only so that timedate can parse it back to a long;
        // timedate treats the value as milliseconds.
        String time = timedate(commentList.get(position).duration + "");
        viewHolder.mTvContent.setText(time + "");
    }

    @Override
    public int getItemCount() {
        // The count comes from commentList, the same list the rows are read from. setDatas
        // points both commentList and the base list datas at the given list.
        return commentList.size();
    }

    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        this.commentList = datas;
    }

    /**
     * Formats a millisecond count as HH:mm:ss by treating it as an instant after the epoch.
     * Example: "3725000" gives 01:02:05. Hours wrap at 24, so "90000000" (25 hours) gives
     * 01:00:00. A string that is not a whole number makes Long.valueOf throw
     * NumberFormatException.
     */
    public static String timedate(String time) {
        long lt = Long.valueOf(time);
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        // UTC keeps the device's local offset from being added to the hours of a duration.
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        String times = formatter.format(lt);
        return times;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.audio_name)
        TextView mTvUserName;

        @BindView(R.id.audio_time)
        TextView mTvContent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Forwards a click to the given view click listener with the position and view type fixed at
     * construction; that listener must not be null when a click arrives.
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

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewType);
    }

}
