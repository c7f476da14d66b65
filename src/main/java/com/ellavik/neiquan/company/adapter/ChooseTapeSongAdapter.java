/*
 * Binds each Song in the list handed to the constructor and keeps that list reference. Changes the
 * caller makes to that list show on the next redraw. A tap on a row's linear area goes to the
 * listener with its position; the adapter changes no selection of its own.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.Song;
import com.ellavik.neiquan.company.listener.OnItemClickListener;

import java.util.List;

/**
 * Lists the device's recordings to pick one, like ChooseTapeAdapter does for the server's: title,
 * length and a check mark. Songs a search left out (isvib false) take no room; the caller marks
 * the picked song and redraws.
 */
public class ChooseTapeSongAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<Song> songs;
    /**
     * May be null; taps do nothing until it is set.
     */
    private OnItemClickListener mOnItemClickListener;

    public ChooseTapeSongAdapter(Context context, List<Song> songs) {
        this.context = context;
        this.songs = songs;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.me_item_choosetape, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder vh = (ViewHolder) holder;
        Song song = songs.get(position);
        // Besides the visibility, the row height is set to 0 for a left-out song and back to
        // wrap_content for a shown one, since a recycled row may have been hidden before.
        vh.itemView.setVisibility(song.isIsvib() ? View.VISIBLE : View.GONE);
        vh.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                song.isIsvib() ? ViewGroup.LayoutParams.WRAP_CONTENT : 0));
        vh.title.setText(song.getTitle());
        // The length is in milliseconds and shows as minutes and seconds, e.g. 65000 as 01:05.
        int seconds = song.getDuration() / 1000;
        // Minutes are seconds / 60 with no hour part, so a length of 100 minutes or more shows
        // three digits before the colon.
        vh.time.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
        vh.check.setImageResource(song.isSelected() ? R.mipmap.check_green_homepage : R.mipmap.check_default_homepage);
        vh.linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    // Passes the linear view and the bound position, which is the index in songs,
                    // hidden songs included.
                    mOnItemClickListener.onItemClick(vh.linear, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts every song, hidden ones too, so positions stay equal to indexes in the caller's
        // list.
        return songs.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout linear;
        private TextView title;
        private TextView time;
        private ImageView check;

        public ViewHolder(View view) {
            super(view);
            linear = (LinearLayout) view.findViewById(R.id.linear);
            title = (TextView) view.findViewById(R.id.title);
            time = (TextView) view.findViewById(R.id.time);
            check = (ImageView) view.findViewById(R.id.check);
        }
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
