/*
 * Shows a list of label chips, one per TeamListInfo.ResponseInfoBean, and reports a tap on a whole
 * chip to OnItemClickListener with its position. Data comes in through refresh or setDatas. Both
 * replace the list and redraw every row. Each row's look comes from two flags on its item. isCanca
 * picks the base background and text colour. isCheck is applied afterwards: it can override both
 * and it also rotates and tints the arrow icon.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamListInfo;

import java.util.ArrayList;
import java.util.List;

public class AcquisitionLabelAdapter extends BaseRecycleViewAdapter {


    /**
     * Receives the adapter position that was bound to the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Carries a position plus a view type chosen by the caller, delivered through
     * ViewClikListener.
     */
    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewType);
    }

    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;



    /**
     * Starts empty so getItemCount returns 0 before any data arrives. refresh and setDatas store
     * the caller's list reference, so later edits to that list appear on the next redraw.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();


    /**
     * Used to resolve the drawables and colours while binding.
     */
    private Context context;

    public AcquisitionLabelAdapter(Context context) {
        this.context = context;

    }

    @Override
    public  RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType ) {
        // attachToRoot is false because RecyclerView attaches the row itself, while the parent
        // still supplies the layout params.
        View view = LayoutInflater.from( parent.getContext() ).inflate( R.layout.item_class_acquisition_label, parent, false );
        return new ViewHolder( view );
    }


    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder,  int position ) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Replaced on every bind, so the position the listener reports is the one from the latest
        // bind of this holder.
        holder.itemView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view ) {
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick( position );
            }
        } );
        if (itemInfos != null) {
            // A non-empty twoTitle wins. When twoTitle is null or empty, for example "", title is
            // shown instead.
            if(!TextUtils.isEmpty(itemInfos.get(position).twoTitle)){
                viewHolder.mTvTitle.setText(itemInfos.get(position).twoTitle);
            }else {
                viewHolder.mTvTitle.setText(itemInfos.get(position).title);
            }
            // Sets the base style. Both branches set the background and the text colour, so a
            // recycled holder never keeps the previous row's style.
            if (itemInfos.get(position).isCanca) {
                viewHolder.llContent.setBackground(ContextCompat.getDrawable(context,
                        R.drawable.bg_20_blue));
                viewHolder.mTvTitle.setTextColor(ContextCompat.getColor(context,
                        R.color.color3b97fb));
            }else {
                viewHolder.llContent.setBackground(ContextCompat.getDrawable(context,
                        R.drawable.bg_20_divider_whith));
                viewHolder.mTvTitle.setTextColor(ContextCompat.getColor(context,
                        R.color.dark_black));
            }

            // Runs after the isCanca styling. A checked row therefore always ends with blue text
            // on a white background, whatever isCanca is. An unchecked row resets only the icon
            // and keeps isCanca's colours.
            if (itemInfos.get(position).isCheck) {

                viewHolder.mTvTitle.setTextColor(ContextCompat.getColor(context,
                        R.color.color3b97fb));
                viewHolder.llContent.setBackgroundColor(ContextCompat.getColor(context,
                        R.color.white));
                viewHolder.imageView.setColorFilter(ContextCompat.getColor(context,R.color.color3b97fb));
                viewHolder.imageView.setRotation(180);
            }else {
                // Rotation and tint are reset explicitly because a reused holder still carries the
                // last row's values.
                viewHolder.imageView.setRotation(0);
                viewHolder.imageView.setColorFilter(ContextCompat.getColor(context,R.color.dark_black));
            }
        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    /**
     * Ties a fixed position and view type to one click and forwards both to the listener given at
     * construction. That listener must be non-null when the click happens.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position, viewtype;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick( View view ) {
            this.onItemViewClickListener.onViewClick( position, viewtype );
        }
    }


    public void setOnItemClickListener( OnItemClickListener onItemClickListener ) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener( OnItemViewClickListener onItemViewClickListener ) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Keeps the given list by reference and redraws all rows.
     */
    public void refresh(List<TeamListInfo.ResponseInfoBean> items) {
        this.itemInfos = items;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas( List datas ) {
        // The base class is updated first so its own data stays in step, then the same raw list is
        // kept as itemInfos through an unchecked assignment.
        super.setDatas( datas );
        this.itemInfos = datas;
        notifyDataSetChanged();
    }


    /**
     * The three fields are filled when the holder is built, by ButterKnife.bind looking up their
     * ids in the inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.iv_content)
        ImageView imageView;
        @BindView(R.id.rl_content)
        LinearLayout llContent;

        ViewHolder( View view ) {
            super( view );
            ButterKnife.bind( this, view );
        }
    }

}
