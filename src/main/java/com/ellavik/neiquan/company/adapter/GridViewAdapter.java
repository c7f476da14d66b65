/*
 * Adapts a list of TopicInfo.TopicImg to a grid. getView returns one square ImageView per entry
 * and asks GlideUtil to load its imgUrl, and a null list counts as zero cells.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ellavik.neiquan.company.info.TopicInfo;
import com.ellavik.neiquan.company.util.GlideUtil;
import com.ellavik.neiquan.company.util.ScreenUtil;

import java.util.List;

/**
 * The pictures of a topic in a three-column grid, each a square third of the screen width.
 */
public class GridViewAdapter extends BaseAdapter {
    private Context context;
    private List<TopicInfo.TopicImg> imgs;

    public GridViewAdapter(Context context, List<TopicInfo.TopicImg> imgs) {
        this.context = context;
        this.imgs = imgs;
    }

    @Override
    public int getCount() {
        return imgs == null ? 0 : imgs.size();
    }

    @Override
    public Object getItem(int position) {
        return imgs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only if it is an ImageView, and otherwise a new one is
        // created.
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        // This uses integer division, so a 1080px screen gives 360px sides, and a 1081px screen
        // also gives 360, dropping the remainder.
        int side = ScreenUtil.getScreenWidth(context) / 3;
        imageView.setLayoutParams(new AbsListView.LayoutParams(side, side));
        // CENTER_CROP fills the whole square and trims the image's longer side instead of leaving
        // empty bars.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideUtil.glideImg(context, imgs.get(position).imgUrl, imageView);
        return imageView;
    }
}
