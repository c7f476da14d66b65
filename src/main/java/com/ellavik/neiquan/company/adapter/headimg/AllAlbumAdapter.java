/*
 * Adapter for a ListView or GridView. It inflates item_allalbum only when no recycled view is
 * handed in, then refills the name, count and cover on every getView. A null list counts as zero
 * rows, so the view stays empty rather than failing before the albums are loaded.
 */
package com.ellavik.neiquan.company.adapter.headimg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.AlbumInfo;
import com.ellavik.neiquan.company.util.GlideUtil;

import java.util.List;

/**
 * The device's image albums, a row each: the first image, the album name and its image count.
 */
public class AllAlbumAdapter extends BaseAdapter {
    private Context context;
    private List<AlbumInfo> dataList;

    public AllAlbumAdapter(Context context, List<AlbumInfo> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView skips inflation, and all of its fields are set again below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_allalbum, parent, false);
        }
        AlbumInfo info = dataList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(info.bucketName);
        ((TextView) convertView.findViewById(R.id.tv_num)).setText(String.valueOf(info.count));
        ImageView image = convertView.findViewById(R.id.image);
        // For an album with no images, or a null image list, no cover is loaded and the image view
        // is left as it was.
        if (info.imageList != null && info.imageList.size() > 0) {
            // The first image in the album's list serves as its cover.
            GlideUtil.glideImg(context, info.imageList.get(0).imagePath, image);
        }
        return convertView;
    }
}
