package com.ellavik.neiquan.company.adapter;

import android.content.Context;

import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the list adapters that show one row per bean: refresh and setDatas replace the list
 * and redraw.
 */
public abstract class BeanListAdapter<T> extends BaseRecycleViewAdapter {
    protected Context context;
    protected List<T> itemInfos = new ArrayList<>();

    protected BeanListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return itemInfos == null ? 0 : itemInfos.size();
    }

    public void refresh(List<T> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List datas) {
        this.itemInfos = datas;
        super.setDatas(datas);
    }
}
