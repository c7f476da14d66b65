/*
 * Shows a sequence of SaleItemInfo steps: each row puts the item's title on a coloured background
 * chosen by position, shows a picture loaded from onPic, and sets a status line from isCache. The
 * last row shows a fixed icon instead of a loaded picture. refresh swaps in a new list and redraws
 * everything, and row taps report the bound position to OnItemClickListener when one is set.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.SaleItemInfo;
import com.ellavik.neiquan.company.util.GlideUtil;
import com.ellavik.neiquan.company.util.ValidatorUtil;

import java.util.ArrayList;
import java.util.List;

public class RecordingProgressAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty; refresh replaces it with the caller's list, which must be non-null because
     * getItemCount calls size on it.
     */
    private List<SaleItemInfo> itemInfos = new ArrayList<>();
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    private Context context;


    /**
     * Backgrounds indexed directly by row position, with four drawables repeating in order, so
     * position 5 gets the yellowqian one (5 mod 4 = 1); the 20 entries cover positions 0 to 19.
     */
    private int[] typeImgs = {
            R.drawable.bg_select_gray_top_newyellow,
            R.drawable.bg_select_gray_top_yellowqian,
            R.drawable.bg_select_gray_top_blueqian,R.drawable.bg_select_gray_top_redqian,
            R.drawable.bg_select_gray_top_newyellow,
            R.drawable.bg_select_gray_top_yellowqian,
            R.drawable.bg_select_gray_top_blueqian,R.drawable.bg_select_gray_top_redqian,
            R.drawable.bg_select_gray_top_newyellow,
            R.drawable.bg_select_gray_top_yellowqian,
            R.drawable.bg_select_gray_top_blueqian,R.drawable.bg_select_gray_top_redqian,
            R.drawable.bg_select_gray_top_newyellow,
            R.drawable.bg_select_gray_top_yellowqian,
            R.drawable.bg_select_gray_top_blueqian,R.drawable.bg_select_gray_top_redqian,
            R.drawable.bg_select_gray_top_newyellow,
            R.drawable.bg_select_gray_top_yellowqian,
            R.drawable.bg_select_gray_top_blueqian,R.drawable.bg_select_gray_top_redqian

    };


    public RecordingProgressAdapter( Context context) {
        this.context = context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching so RecyclerView can add it with the parent's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recordingprogress, parent, false);
        RecyclerView.ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Replaced on every bind, and the captured position is the one from this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });



        if (itemInfos != null) {
            SaleItemInfo item = itemInfos.get(position);
            ((ViewHolder)holder).tvContent.setText(ValidatorUtil.isEmptyIgnoreBlank(item.getTitle()) ? "" : item.getTitle());
            ((ViewHolder)holder).tvContent.setBackground(context.getResources().getDrawable(typeImgs[position]));
            // onPic is loaded for every row except the last, which gets a fixed icon below.

            if(position==itemInfos.size()-1){
                ((ViewHolder) holder).ivContent.setImageDrawable(context.getResources().getDrawable(R.mipmap.hechabaogao_luyinhecha));
            }else {
                // With three items, rows 0 and 1 load their onPic with rounded corners here, and
                // row 2 takes the fixed icon above.
                GlideUtil.glideImgRound(context,item.getOnPic(),((ViewHolder) holder).ivContent);
            }


            // "0" writes 未完成 and keeps the position background; "1" writes 已完成 and replaces the
            // background with the delet drawable, overriding typeImgs. Any other value, null
            // included, leaves the status text as this view last had it.
            if("0".equals(itemInfos.get(position).getIsCache())){
                ((ViewHolder)holder).tvTitle.setText("未完成");
            }else if("1".equals(item.getIsCache())){
                ((ViewHolder)holder).tvTitle.setText("已完成");
                ((ViewHolder)holder).tvContent.setBackground(context.getResources().getDrawable(R.drawable.bg_select_gray_top_delet));


            }

        }else {
            Log.d("tag","item==null");
        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    //刷新内容
    public void refresh(List<SaleItemInfo>itemInfos) {
        // Takes the caller's list by reference and rebinds every row, which also reassigns
        // backgrounds and moves the last-row icon when the size changes.
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }
    public interface OnItemClickListener {
         void onItemClick(int position);
    }

    public interface OnItemViewClickListener {
     void onViewClick(int position, int viewtype);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_content)
        ImageView ivContent;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Forwards a click to the stored listener with a fixed position and viewtype; the listener is
     * called without a null check, so it must be set.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;
        public ViewClikListener( OnItemViewClickListener onItemViewClickListener,int position,int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position=position;
            this.viewtype=viewtype;
        }
        @Override
        public void onClick(View view) {
            onItemViewClickListener.onViewClick(position,viewtype);
        }
    }
}
