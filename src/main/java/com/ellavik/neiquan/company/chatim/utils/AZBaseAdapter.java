package com.ellavik.neiquan.company.chatim.utils;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Base of the letter-grouped lists: holds the rows and tells the title decoration and the side bar
 * each row's group letter.
 */
public abstract class AZBaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected List<AZItemEntity<T>> mDataList;

    public AZBaseAdapter(List<AZItemEntity<T>> dataList) {
        mDataList = dataList;
    }

    public void setDatas(List datas) {
        mDataList = datas;
    }

    /** Letter of the row's group, or null when the row is outside the list. */
    public String getSortLetters(int position) {
        if (mDataList == null || position < 0 || position >= mDataList.size()) {
            return null;
        }
        return mDataList.get(position).getSortLetters();
    }

    /** Position of the first row of the letter's group, or -1. */
    public int getSortLettersFirstPosition(String letters) {
        if (mDataList == null) {
            return -1;
        }
        for (int i = 0; i < mDataList.size(); i++) {
            if (letters.equals(mDataList.get(i).getSortLetters())) {
                return i;
            }
        }
        return -1;
    }
}
