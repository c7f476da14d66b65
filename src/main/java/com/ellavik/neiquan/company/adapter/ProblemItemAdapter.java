package com.ellavik.neiquan.company.adapter;

/**
 * The options of one problem in a deal record. Its owner (NewActualDealAdapter) takes the option
 * taps through OnItemClickListener.
 */
public class ProblemItemAdapter {

    public interface OnItemClickListener {
        void onItemClick(int position, int viewtype);
    }
}
