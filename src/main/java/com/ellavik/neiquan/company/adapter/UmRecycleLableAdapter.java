/*
 * Lists PieEntry labels in a RecyclerView, with each row pairing the entry's label with a colored
 * drawable chosen by row position. onCreateViewHolder inflates item_new_lable, onBindViewHolder
 * fills the text and the icon, and taps are forwarded by position to the optional listener. The
 * list passed to the constructor or to refresh is held directly, and refresh redraws every row.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.data.PieEntry;
import com.ellavik.neiquan.company.R;

import java.util.ArrayList;

public class UmRecycleLableAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<PieEntry> titles = new ArrayList<>();
    public OnItemClickListener onItemClickListener;
    /**
     * Twelve drawables made of one six-color sequence repeated twice, so positions 0 and 6 share a
     * color. onBindViewHolder indexes this array by position modulo its length, so later positions
     * repeat the sequence.
     */
    int[] colorResIds = {R.drawable.test_radio_red, R.drawable.test_radio_dele_yellow, R.drawable.test_radio_blue_10, R.drawable.test_radio_green, R.drawable.test_radio_yellow, R.drawable.test_radio_shenblue_10, R.drawable.test_radio_red
            , R.drawable.test_radio_dele_yellow, R.drawable.test_radio_blue_10, R.drawable.test_radio_green, R.drawable.test_radio_yellow, R.drawable.test_radio_shenblue_10};


    /**
     * The list must be non-null, since getItemCount calls size() on it.
     */
    public UmRecycleLableAdapter(Context context, ArrayList<PieEntry> bankInfoBeen) {
        this.context = context;
        this.titles = bankInfoBeen;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder myViewHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_new_lable, parent, false));
        return myViewHolder;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Taps pass the position captured at bind time, and they are ignored while no listener is
        // set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        ViewHolder viewHolder = (ViewHolder) holder;
        // The row text comes only from the entry's label, and the entry's value is not shown.
        viewHolder.mTagId.setText(titles.get(position).getLabel());
        // For example, position 13 gives 13 % 12 = 1, so it gets test_radio_dele_yellow, the same
        // drawable as positions 1 and 7.
        Drawable drawable = ContextCompat.getDrawable(context, colorResIds[position % colorResIds.length]);
        viewHolder.imageView.setImageDrawable(drawable);

    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    /**
     * Replaces the held list with the given one and redraws all rows.
     */
    public void refresh(ArrayList<PieEntry> titles) {
        this.titles = titles;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_lable)
        TextView mTagId;
        @BindView(R.id.iv_left)
        ImageView imageView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
