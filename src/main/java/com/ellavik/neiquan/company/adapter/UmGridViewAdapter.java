package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.data.PieEntry;
import com.ellavik.neiquan.company.R;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Legend of a pie chart in a GridView: one cell per entry with a dot in the colour the chart gives
 * that position, the entry's label and its value.
 */
public class UmGridViewAdapter extends BaseAdapter {
    private Context context;
    private List<PieEntry> entries;
    /**
     * Same order as the chart colours: red, yellow, blue, green, light yellow, dark blue.
     */
    int[] colorResIds = {R.drawable.test_radio_red, R.drawable.test_radio_dele_yellow, R.drawable.test_radio_blue_10, R.drawable.test_radio_green, R.drawable.test_radio_yellow, R.drawable.test_radio_shenblue_10};

    public UmGridViewAdapter(Context context, List<PieEntry> entries) {
        this.context = context;
        this.entries = entries;
    }

    @Override
    public int getCount() {
        return entries.size();
    }

    @Override
    public Object getItem(int position) {
        return entries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_new_lable, parent, false);
        }
        TextView tvLable = convertView.findViewById(R.id.tv_lable);
        ImageView ivLeft = convertView.findViewById(R.id.iv_left);
        tvLable.setText(entries.get(position).getLabel() + " " + new DecimalFormat("######0").format(entries.get(position).getValue()));
        ivLeft.setImageDrawable(ContextCompat.getDrawable(context, colorResIds[position % colorResIds.length]));
        return convertView;
    }
}
