package com.ellavik.neiquan.company.widget;

import android.content.Context;
import android.widget.TextView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

/**
 * The bubble shown over a tapped bar of the team study-time chart: the member's name and study
 * hours, looked up in the chart's list by the bar's x index. It sits centred above the bar.
 */
public class MyMarkerView extends MarkerView {

    private final TextView tvContent;
    private final List<TeamListInfo.ResponseInfoBean> list;

    public MyMarkerView(Context context, int layoutResource, List<TeamListInfo.ResponseInfoBean> list) {
        super(context, layoutResource);
        this.list = list;
        tvContent = (TextView) findViewById(R.id.tv_content);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        int index = (int) e.getX();
        if (index >= 0 && index < list.size()) {
            tvContent.setText(list.get(index).name + "\n" + list.get(index).totalTime + "小时");
        } else {
            tvContent.setText(String.valueOf(e.getY()));
        }
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
