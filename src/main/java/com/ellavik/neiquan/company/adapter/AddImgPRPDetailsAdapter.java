/*
 * Shows picked image paths as a grid of cells, with behaviour chosen by the type string. With "no"
 * the list is read-only: no close buttons and no add cell. Any other type gives each image a close
 * button and adds an extra add cell at the end unless the list holds exactly 3 entries. A close
 * tap removes that index from this list and from the HeadImgUtil selection list, then redraws. A
 * tap on a cell's icon goes to the listener with its adapter position.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.listener.OnItemClickListener;
import com.ellavik.neiquan.company.util.GlideUtil;
import com.ellavik.neiquan.company.util.HeadImgUtil;
import com.ellavik.neiquan.company.util.ScreenUtil;

import java.util.ArrayList;

public class AddImgPRPDetailsAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Kept by reference, so close taps remove entries from the caller's own list.
     */
    private ArrayList<String> selectImgInfos;
    private OnItemClickListener mOnItemClickListener;
    private String type;

    public AddImgPRPDetailsAdapter(Context context, ArrayList<String> selectImgInfos, String type) {
        this.context = context;
        this.selectImgInfos = selectImgInfos;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_prp_add_image, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder v, final int position) {
        if (selectImgInfos != null) {
            ViewHolder viewHolder = (ViewHolder) v;
            // Positions below the list size show an image; position equal to size is the add cell.
            if (selectImgInfos.size() > position) {
                viewHolder.ivAdd.setVisibility(View.GONE);
                viewHolder.tvContent.setVisibility(View.GONE);
                String url = selectImgInfos.get(position);
                if (type.equals("no")) {
                    viewHolder.ivClose.setVisibility(View.GONE);
                } else {
                    if (!(type.equals("http") || (position == selectImgInfos.size() - 1 && url.startsWith("drawable://")))) {
                        url = "file://" + selectImgInfos.get(position);
                    }
                }
                if (TextUtils.isEmpty(url) || url.equals("file://")) {
                    viewHolder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.bg_circle_color_10_divider_10));
                    viewHolder.ivAdd.setVisibility(View.VISIBLE);
                } else {
                    GlideUtil.glideImgRoundInt(context, url, viewHolder.icon, 4);
                }
                viewHolder.ivClose.setVisibility(type.equals("no") ? View.GONE : View.VISIBLE);
                viewHolder.ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both lists drop the same index, then the whole grid is redrawn because
                        // every later cell shifts down by one.
                        selectImgInfos.remove(position);
                        if (HeadImgUtil.getSelectImgInfos() != null && HeadImgUtil.getSelectImgInfos().size() > position) {
                            HeadImgUtil.getSelectImgInfos().remove(position);
                        }
                        notifyDataSetChanged();
                    }
                });
            } else {
                // For "no", getItemCount equals the list size, so the add-cell branch is not
                // reached.
                if (!type.equals("no")) {
                    viewHolder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.bg_circle_color_10_divider_10));
                    viewHolder.ivAdd.setVisibility(View.VISIBLE);
                    viewHolder.tvContent.setVisibility(View.VISIBLE);
                    viewHolder.ivClose.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        if (!type.equals("no")) {
            // Example: 2 images give 3 cells, two images plus the add cell; 3 images give 3 cells
            // and no add cell.
            return selectImgInfos.size() == 3 ? selectImgInfos.size() : selectImgInfos.size() + 1;
        } else {
            return selectImgInfos.size() > 4 ? selectImgInfos.size() : selectImgInfos.size();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView icon;
        private ImageView ivClose;
        private TextView tvContent;
        private ImageView ivAdd;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.item_addimg_icon);
            ivClose = itemView.findViewById(R.id.iv_close);
            tvContent = itemView.findViewById(R.id.tv_content);
            ivAdd = itemView.findViewById(R.id.item_addimg);
            icon.setOnClickListener(this);

            ViewGroup.LayoutParams layoutParams = icon.getLayoutParams();
            // Each icon is a quarter of the screen width less 60 px; for a 1080 px screen, (1080 -
            // 60) / 4 = 255.
            layoutParams.width = (ScreenUtil.getScreenWidth(context) - 60) / 4;
            icon.setLayoutParams(layoutParams);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // getAdapterPosition is read at tap time, so it reflects removals made since
                // binding, and it can be NO_POSITION while the item is being removed.
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

}
