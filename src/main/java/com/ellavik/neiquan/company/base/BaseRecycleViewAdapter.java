package com.ellavik.neiquan.company.base;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's list adapters. setDatas keeps the rows and redraws; subclasses keep their own
 * typed reference to the same list.
 */
public abstract class BaseRecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** Starts empty, so an adapter shown before its data arrives counts no rows. */
    protected List datas = new ArrayList();

    public void setDatas(List datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }
}
