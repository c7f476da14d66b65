/*
 * Lists audio clips, each given as a string source, and plays them through one MediaPlayer owned
 * by the adapter. The index of the current clip is kept in playing, and each row's label is
 * derived from it on bind. A tap stops whatever is playing, then starts the tapped clip unless it
 * was the one playing, and redraws all rows. When a clip finishes, the completion callback
 * releases the player and resets the labels. setDestroy releases the player for good.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The audio clips of a question, one row each. A tap plays the clip, a second tap on the playing
 * clip stops it; setDestroy releases the player when the screen closes.
 */
public class RadioAdapter extends BaseRecycleViewAdapter {
    private Context context;
    private List<String> itemInfos = new ArrayList<>();
    /**
     * Null whenever nothing is playing; play creates it and stop releases it.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Index of the clip being played, or -1 for none; onBindViewHolder reads it to choose between
     * the stop and play labels.
     */
    private int playing = -1;

    public RadioAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gettask, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Rows are numbered from 1, so position 0 reads "播放 录音1", or "停止 录音1" while it plays.
        viewHolder.tvContent.setText((playing == position ? "停止 " : "播放 ") + "录音" + (position + 1));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read before stop(), because stop resets playing to -1.
                boolean wasPlaying = playing == position;
                // Stopping first keeps at most one player alive. For example, with playing = 2 a
                // tap on row 0 gives wasPlaying false, releases the player for clip 2, then plays
                // clip 0.
                stop();
                if (!wasPlaying) {
                    play(position);
                }
                // The whole list is redrawn because up to two labels change: the row that stopped
                // and the row that started.
                notifyDataSetChanged();
            }
        });
    }

    private void play(int position) {
        // A new player for each clip; any earlier one has already been released by stop().
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(itemInfos.get(position));
            // When the clip ends the player is released and labels revert to "播放".
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stop();
                    notifyDataSetChanged();
                }
            });
            // Preparation runs asynchronously; playback starts only in onPrepared, not here.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            // Set before preparation finishes, so the row shows "停止" while the clip is still
            // loading.
            playing = position;
        } catch (IOException e) {
            e.printStackTrace();
            // Releases the partly set-up player and clears playing; the tap handler's
            // notifyDataSetChanged then redraws the labels.
            stop();
        }
    }

    private void stop() {
        // Does nothing to a player when none exists, so repeated calls are harmless.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        playing = -1;
    }

    /**
     * Call when the screen closes so the player is released.
     */
    public void setDestroy() {
        stop();
    }

    @Override
    public int getItemCount() {
        return itemInfos == null ? 0 : itemInfos.size();
    }

    @Override
    public void setDatas(List itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView tvContent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
