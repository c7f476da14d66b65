/*
 * Renders a list of SaleItemInfo notes as rows that show either text or a voice clip, chosen by
 * each item's type. onBindViewHolder fills a row from the list, switches between the text view
 * ("1") and the voice area ("2"), and animates or freezes the sound icon according to the item's
 * selected flag. Taps on the delete view and on the voice area both go to one OnItemClickListener
 * together with the tapped view and position, so the caller tells the two apart by the view.
 * refresh swaps in a new list and redraws every row.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.SaleItemInfo;
import com.ellavik.neiquan.company.listener.OnItemClickListener;
import com.ellavik.neiquan.company.util.ValidatorUtil;

import java.util.ArrayList;
import java.util.List;

public class NodeAdapter extends RecyclerView.Adapter{
    private Context context;
    /**
     * Starts as an empty list so binding and counting work when the constructor gets null; a null
     * argument leaves this default in place.
     */
    private List<SaleItemInfo> saleItemInfos = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    /**
     * Holds the animation of the most recently bound voice row only; each voice bind overwrites
     * it.
     */
    private AnimationDrawable animationDrawable;


    public NodeAdapter(Context context, List<SaleItemInfo> saleItemInfos) {
        this.context = context;
        if (saleItemInfos != null) {
            this.saleItemInfos = saleItemInfos;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.me_item_node, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final ViewHolder vh = (ViewHolder) holder;
        SaleItemInfo info = saleItemInfos.get(position);
        // Empty or missing date and content show as blank; the length uses the blank-ignoring
        // check, so a whitespace-only length also shows as blank.
        vh.time.setText(ValidatorUtil.isEmpty(info.getDtCreat()) ? "" : info.getDtCreat());
        vh.content.setText(ValidatorUtil.isEmpty(info.getContent()) ? "" : info.getContent());
        vh.soundsecond.setText(ValidatorUtil.isEmptyIgnoreBlank(info.getTimeLength()) ? "" : info.getTimeLength());
        // getType must be non-null because equals is called on it; a type other than "1" or "2"
        // changes neither the visibility nor the icon of the holder.
        if (info.getType().equals("1")) {
            vh.content.setVisibility(View.VISIBLE);
            vh.soundLinear.setVisibility(View.GONE);
        } else if (info.getType().equals("2")) {
            vh.content.setVisibility(View.GONE);
            vh.soundLinear.setVisibility(View.VISIBLE);
            vh.soundicon.setImageResource(R.drawable.wifi_animation);
            // The cast relies on wifi_animation being an animation-list drawable.
            animationDrawable = (AnimationDrawable) vh.soundicon.getDrawable();
            animationDrawable.start();

            // An unselected voice row stops the animation just started and shows the static
            // icon_sound6 image, so only selected items keep animating.
            if (!info.isSelected()) {
                if (animationDrawable != null) {
                    animationDrawable.stop();
                }
                vh.soundicon.setImageResource(R.drawable.icon_sound6);
            }
        }
        vh.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // position is captured at bind time, so the callback gets the index from this
                    // row's last bind.
                    mOnItemClickListener.onItemClick(vh.delete, position);
                }
            }
        });

        vh.soundLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(vh.soundLinear, position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        if (saleItemInfos != null) {
            return saleItemInfos.size();
        }
        return 0;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Stores the given list reference and redraws all rows; getItemCount checks for null, so a
     * null list gives zero rows.
     */
    public void refresh(List<SaleItemInfo> saleItemInfos) {
        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView time, delete, content, soundsecond;
        private LinearLayout soundLinear;
        private ImageView soundicon;


        public ViewHolder(View view) {
            super(view);
            soundLinear = view.findViewById(R.id.sound_linear);
            soundicon = view.findViewById(R.id.soundicon);
            time = view.findViewById(R.id.time);
            delete = view.findViewById(R.id.delete);
            content = view.findViewById(R.id.content);
            soundsecond = view.findViewById(R.id.soundsecond);
        }
    }
}
