/*
 * Shows a grid of album images, each with a check mark. A cell shows as picked when its ImgInfo
 * reports isSelected, or when its path is in the selected list, which may be null. Tapping the
 * image, not the mark, calls onRvItemClick with the tapped view, the check ImageView and the
 * position. The owner can then change the mark and its own pick state directly; this adapter never
 * changes either.
 */
package com.ellavik.neiquan.company.adapter.headimg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.ImgInfo;
import com.ellavik.neiquan.company.util.GlideUtil;

import java.util.List;

/**
 * The images of one album in a grid, each with its pick mark; a tap on an image goes to
 * OnItemClickListener with the mark's view, so the picker can flip it. Paths in selected (may be
 * null) show as picked.
 */
public class ImgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ImgInfo> dataList;
    private List<String> selected;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onRvItemClick(View view, ImageView imageView, int position);
    }

    public ImgAdapter(Context context, List<ImgInfo> dataList, List<String> selected) {
        this.context = context;
        this.dataList = dataList;
        this.selected = selected;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_img, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ImgInfo info = dataList.get(position);
        ImageView image = holder.itemView.findViewById(R.id.image);
        // Declared final so the click handler can pass this exact check view to the listener.
        final ImageView check = holder.itemView.findViewById(R.id.iv_check);
        GlideUtil.glideImg(context, info.imagePath, image);
        // Either source is enough. A path already in selected shows as checked even when
        // isSelected() is false. With a null selected list, only isSelected() counts.
        boolean picked = info.isSelected() || (selected != null && selected.contains(info.imagePath));
        check.setImageResource(picked ? R.mipmap.img_check : R.mipmap.check_no);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onRvItemClick(v, check, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as zero cells.
        return dataList == null ? 0 : dataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
