/*
 * Supplies the items of a tag cloud from a list of StarModel. The TagsAdapter base queries
 * getCount, getItem, getPopularity and getView. Each getView call inflates a fresh layout_sd_item
 * view, picks an icon from keywords in the model's title, and shows the model's second title.
 * Every tag reports the same popularity of 7, so no tag is weighted above another.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.moxun.tagcloudlib.view.TagsAdapter;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.StarModel;

import java.util.List;

public class TagCloudViewAdapter extends TagsAdapter {
    /**
     * Kept by reference, not copied. getCount and getView read it directly, so changes to the
     * caller's list show up on the next query.
     */
    private List<StarModel> mList;
    private Context mContext;

    private LayoutInflater inflater;

    public TagCloudViewAdapter(Context context, List<StarModel> list) {
        this.mContext = context;
        this.mList = list;
        inflater = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getPopularity(int position) {
        return 7;
    }

    @Override
    public void onThemeColorChanged(View view, int themeColor) {

    }

    @Override
    public View getView(Context context, int position, ViewGroup parent) {
        StarModel model = mList.get(position);
        ViewHolder holder = new ViewHolder();
        // No view is reused; every call builds a new view and attaches its holder as the tag.
        View view = inflater.inflate(R.layout.layout_sd_item, null);
        holder.iv_star_icon = (ImageView) view.findViewById(R.id.iv_star_icon);
        holder.tv_star_name = (TextView) view.findViewById(R.id.tv_star_name);
        view.setTag(holder);
        // The title checks run in order, and the first match wins. A title exactly equal to 子女
        // gets its own icon before the broader contains check for that keyword runs. A title with
        // none of the keywords gets the fallback icon only at even positions: position 4 gets
        // test_option_red, while position 5 keeps the layout's own image.
        if (model.getTitle().contains("年龄")) {
            holder.iv_star_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.test_radio));
        } else if (model.getTitle().contains("职业")) {
            holder.iv_star_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.test_radio_yellow));
        } else if (model.getTitle().contains("银行")) {
            holder.iv_star_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.test_radio_green));
        } else if (model.getTitle().contains("收入")) {
            holder.iv_star_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.test_radio_shenblue_10));
        } else if (model.getTitle().equals("子女")) {
            holder.iv_star_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.test_option_zi));
        } else if (model.getTitle().contains("子女")) {
            holder.iv_star_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.test_radio_fen));

        } else if (model.getTitle().contains("买房")) {
            holder.iv_star_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.test_radio_hei));
        } else if (model.getTitle().contains("资产")) {
            holder.iv_star_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.test_radio_nor));
        } else if (position % 2 == 0) {
            holder.iv_star_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.test_option_red));

        }
        holder.tv_star_name.setText(model.getTwoTitle());
        return view;
    }

    class ViewHolder {
        private ImageView iv_star_icon;
        private TextView tv_star_name;
    }
}
