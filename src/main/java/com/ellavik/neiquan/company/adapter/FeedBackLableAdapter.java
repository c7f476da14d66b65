/*
 * Shows TeamListInfo.ResponseInfoBean titles as labels, of which a tap leaves only one marked. A
 * tap clears isCheck on every entry, sets it on the tapped one and redraws. The selection
 * therefore lives in the data objects, not the views. Each getView inflates a fresh view and
 * styles it as checked or plain from isCheck.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hhl.library.OnInitSelectedPosition;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class FeedBackLableAdapter extends BaseAdapter implements OnInitSelectedPosition {

    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    private Context context;

    public SalePositionAdapter.OnItemClickListener onItemClickListener;



    public FeedBackLableAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {

        return itemInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return itemInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        LogUtil.i("size========" + itemInfos.size());
        // A new view is inflated on every call and convertView is ignored, so no reused view can
        // keep an old style or listener.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_feedback_lable, null);
        TextView tvContent = (TextView) convertView.findViewById(R.id.tv_content);
        // content is the title whether or not it is empty; a null title shows as empty text.
        String content = itemInfos.get(position).title;

        if (!TextUtils.isEmpty(itemInfos.get(position).title)) {
            content = itemInfos.get(position).title;
        }

        tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every entry before setting the tapped one leaves exactly one isCheck
                // true; tapping the label already checked keeps it checked.
                for (int i = 0; i < itemInfos.size(); i++) {
                    itemInfos.get(i).isCheck = false;
                }
                itemInfos.get(position).isCheck = true;
                notifyDataSetChanged();              //刷新
            }
        });

        if(itemInfos.get(position).isCheck){
            tvContent.setTextColor(context.getResources().getColor(R.color.white));
            tvContent.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_20_red));
        }else{
            tvContent.setTextColor(context.getResources().getColor(R.color.clockin_text));
            tvContent.setBackground(context.getResources().getDrawable(R.drawable.bg_50_divider));
        }
        tvContent.setText(content);
        return convertView;
    }

    /**
     * Reports even positions as initially selected, for example 0, 2 and 4 out of five; this does
     * not look at isCheck.
     */
    @Override
    public boolean isSelectedPosition(int position) {
        return position % 2 == 0;
    }


    public void onlyAddAll(List<TeamListInfo.ResponseInfoBean> itemInfos) {
        // Keeps the given list by reference and redraws; any isCheck values already set in the new
        // beans decide which label starts highlighted.
        this.itemInfos=itemInfos;
        notifyDataSetChanged();
    }
}
