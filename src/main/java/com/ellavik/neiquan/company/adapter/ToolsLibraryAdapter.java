/*
 * Shows a row of tool tiles, each with a title, an icon and an optional delete badge, and lets
 * callers reorder them through onMove. The tiles come from the caller's list of UserTarget, which
 * is kept by reference, so refresh, onMove and the caller all act on the same list.
 * onBindViewHolder sizes each tile from the screen width and shows the delete badge in edit mode.
 * It takes the icon from the item's icon string or, failing that, from a drawable table chosen by
 * the item's type. Taps on the badge go to OnItemClickListener and taps on the tile go to
 * OnItemViewClickListener.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.GlideUtil;
import com.ellavik.neiquan.company.util.ScreenUtil;

import java.util.Collections;
import java.util.List;

public class ToolsLibraryAdapter extends BaseRecycleViewAdapter {
    /**
     * Starts true, so the delete badge shows unless the three-argument constructor or refushType
     * turns it off.
     */
    private boolean isEdit = true;
    public OnItemClickListener onItemClickListener;
    private Context context;
    private String type;
    public OnItemViewClickListener onItemViewClickListener;
    private List<TeamInfo.UserTarget> saleItemInfos;
    private RecyclerView recyclerView;

    /**
     * Drawable ids picked by index in the type switch below. Several types share an entry: for
     * example, types "4" and "5" both use typeTools[1], and "15" and "16" both use typeteam[0].
     */
    private int[] typeStudys = {R.mipmap.tool_huashu, R.mipmap.tool_luyin, R.mipmap.tool_hecha, R.mipmap.tool_beisong, R.mipmap.home_type_bbzx, R.mipmap.icon_home_more, R.mipmap.tool_ai, R.mipmap.home_type_bbzx};
    private int[] typeTools = {R.mipmap.tool_meirifupan, R.mipmap.tool_yingxiaojincheng, R.mipmap.tool_renwufenpei, R.mipmap.tool_renwubaogao, R.mipmap.tool_yejipaiming, R.mipmap.tool_shujukanban, R.mipmap.tool_jijingongju, R.mipmap.tool_yejidaoru, R.mipmap.tool_yejifenpei};
    private int[] typeteam = {R.mipmap.tool_xiaoshoujincheng, R.mipmap.tool_xunlianfudao, R.mipmap.tool_xiaozuxinxi, R.mipmap.tool_chengyuanguanli};


    /**
     * Keeps the list by reference. It must be non-null, because getItemCount reads its size
     * without a check.
     */
    public ToolsLibraryAdapter(Context context, List<TeamInfo.UserTarget> saleItemInfos) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;

    }

    public ToolsLibraryAdapter(Context context, List<TeamInfo.UserTarget> saleItemInfos, boolean isEdit) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
        this.isEdit = isEdit;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's; attachToRoot is false
        // because RecyclerView adds the view itself.
        ViewHolder view = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tool_library_set, parent, false));
        return view;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ToolsLibraryAdapter.ViewHolder viewHolder = (ToolsLibraryAdapter.ViewHolder) holder;
        // Both click handlers are set before the data check and pass the holder's current position.
        // Each does nothing while its listener is unset.
        viewHolder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int p = holder.getAdapterPosition();
                if (onItemClickListener != null && p != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(p);
                }
            }
        });
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int p = holder.getAdapterPosition();
                if (onItemViewClickListener != null && p != RecyclerView.NO_POSITION) {
                    // The second argument is always 11 for a tile tap.
                    onItemViewClickListener.onViewClick(p, 11);
                }
            }
        });
        if (saleItemInfos != null && saleItemInfos.size() > 0) {

            // Tile width is a fraction of the screen width. With a 1080 px screen, 6 items give
            // 1080 / 5 = 216 px per tile, and 3 items give 1080 / 4 = 270 px. The split depends on
            // the whole list size, so every tile gets the same width.
            if (saleItemInfos.size() > 4) {
                //如果元素个数大于或等于5，则每一页要展示五个
                ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
                layoutParams.width = ScreenUtil.getScreenWidth(context) / 5;
                holder.itemView.setLayoutParams(layoutParams);
            } else {
                //如果元素个数小于5，则每一页要展示4个
                ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
                layoutParams.width = ScreenUtil.getScreenWidth(context) / 4;
                holder.itemView.setLayoutParams(layoutParams);
            }
            // Set on every bind because holders are recycled; refushType relies on this to show or
            // hide all badges at once.
            if (isEdit) {
                viewHolder.ivDelete.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ivDelete.setVisibility(View.GONE);
            }
            viewHolder.tvContent.setText(saleItemInfos.get(position).title);
            // An icon string longer than 20 characters is loaded through GlideUtil. A shorter or
            // empty one falls back to the local drawable for the item's type.
            if (!TextUtils.isEmpty(saleItemInfos.get(position).icon) && saleItemInfos.get(position).icon.length() > 20) {
                GlideUtil.glideImg(context, saleItemInfos.get(position).icon, viewHolder.ivContent);
            } else {
                // Matches type as a string, and a type with no case leaves ivContent showing
                // whatever drawable it already had. A null type throws a NullPointerException
                // here, as a switch on a null String does. Type "19" is the one case that uses a
                // drawable directly rather than an array entry.
                switch (saleItemInfos.get(position).type) {
                    case "0":
                        viewHolder.ivContent.setImageDrawable(ContextCompat.getDrawable(context, typeStudys[0]));

                        break;
                    case "1":
                        viewHolder.ivContent.setImageDrawable(ContextCompat.getDrawable(context, typeStudys[1]));
                        break;
                    case "2":
                        viewHolder.ivContent.setImageDrawable(ContextCompat.getDrawable(context, typeStudys[2]));
                        break;
                    case "3":
                        viewHolder.ivContent.setImageDrawable(ContextCompat.getDrawable(context, typeStudys[3]));
                        break;
                    case "4":
                        viewHolder.ivContent.setImageDrawable(ContextCompat.getDrawable(context, typeTools[1]));
                        break;
                    case "5":
                        viewHolder.ivContent.setImageDrawable(ContextCompat.getDrawable(context, typeTools[1]));
                        break;
                    case "6":
                        viewHolder.ivContent.setImageDrawable(ContextCompat.getDrawable(context, typeTools[0]));
                        break;
                    case "7":
                        viewHolder.ivContent.setImageDrawable(ContextCompat.getDrawable(context, typeTools[2]));
                        break;
                    case "8":
                        viewHolder.ivContent.setImageDrawable(ContextCompat.getDrawable(context, typeTools[3]));
                        break;
                    case "9":
                        viewHolder.ivContent.setImageDrawable(ContextCompat.getDrawable(context, typeTools[4]));
                        break;
                    case "10":
                        viewHolder.ivContent.setImageDrawable(ContextCompat.getDrawable(context, typeTools[5]));
                        break;
                    case "11":
                        viewHolder.ivContent.setImageDrawable(ContextCompat.getDrawable(context, typeTools[5]));
                        break;
                    case "12":
                        viewHolder.ivContent.setImageDrawable(ContextCompat.getDrawable(context, typeTools[6]));
                        break;
                    case "14":
                        viewHolder.ivContent.setImageDrawable(ContextCompat.getDrawable(context, typeTools[7]));
                        break;
                    case "15":
                        viewHolder.ivContent.setImageDrawable(ContextCompat.getDrawable(context, typeteam[0]));
                        break;
                    case "16":
                        viewHolder.ivContent.setImageDrawable(ContextCompat.getDrawable(context, typeteam[0]));
                        break;
                    case "17":
                        viewHolder.ivContent.setImageDrawable(ContextCompat.getDrawable(context, typeteam[1]));
                        break;
                    case "18":
                        viewHolder.ivContent.setImageDrawable(ContextCompat.getDrawable(context, typeteam[2]));
                        break;
                    case "19":
                        viewHolder.ivContent.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.tool_kyc));

                        break;
                    case "20":
                        viewHolder.ivContent.setImageDrawable(ContextCompat.getDrawable(context, typeStudys[4]));
                        break;
                    case "21":
                        viewHolder.ivContent.setImageDrawable(ContextCompat.getDrawable(context, typeteam[3]));
                        break;
                    case "23":
                        viewHolder.ivContent.setImageDrawable(ContextCompat.getDrawable(context, typeStudys[6]));
                        break;
                    case "24":
                        viewHolder.ivContent.setImageDrawable(ContextCompat.getDrawable(context, typeStudys[4]));
                        break;
                    case "25":
                        viewHolder.ivContent.setImageDrawable(ContextCompat.getDrawable(context, typeStudys[4]));
                        break;
                    case "99":
                        viewHolder.ivContent.setImageDrawable(ContextCompat.getDrawable(context, typeStudys[5]));
                }
            }

        }
    }


    @Override
    public int getItemCount() {
        // Reads the list directly, so an empty list shows no tiles and a null one throws.
        return saleItemInfos.size();

    }


    /**
     * ivContent is found under R.id.tv_title and cast to ImageView, so that id must refer to an
     * ImageView in item_tool_library_set.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivContent;
        public TextView tvContent;
        private ImageView ivDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            ivContent = (ImageView) itemView.findViewById(R.id.tv_title);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            ivDelete = (ImageView) itemView.findViewById(R.id.iv_delete);
        }

    }


    /**
     * 监听接口
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Replaces the list by reference and redraws all tiles; later onMove calls swap entries in
     * this new list.
     */
    public void refresh(List<TeamInfo.UserTarget> saleItemInfos) {
        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();

    }

    /**
     * Changes only the edit flag and rebinds every tile, so onBindViewHolder shows or hides each
     * delete badge.
     */
    public void refushType(boolean isEdit) {
        this.isEdit = isEdit;
        this.notifyDataSetChanged();

    }

    public interface OnItemClickListener {
        void onItemClick(int p);
    }


    public interface OnItemViewClickListener {
        void onViewClick(int pos, int viewId);
    }

    /**
     * View是Click
     */
    class ViewClikListener implements View.OnClickListener {
        /**
         * Forwards a click with the position and view type captured at construction; the listener
         * must be set, or the click throws.
         */
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position, int vewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = vewtype;
        }

        @Override
        public void onClick(View view) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }

    /**
     * Swaps the two entries in the backing list, which is the caller's own list, then reports a
     * move so RecyclerView animates it without a full rebind. Example: onMove(1, 2) on [A, B, C]
     * gives [A, C, B].
     */
    public void onMove(int fromPosition, int toPosition) {
        Collections.swap(saleItemInfos, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);

    }
}
