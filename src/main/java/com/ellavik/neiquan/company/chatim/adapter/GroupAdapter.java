package com.ellavik.neiquan.company.chatim.adapter;

import android.content.Context;

import android.widget.ArrayAdapter;

import com.hyphenate.chat.EMGroup;

import java.util.List;

/**
 * Rows of the chat groups the user belongs to, one group name each.
 */
public class GroupAdapter extends ArrayAdapter<EMGroup> {

    public GroupAdapter(Context context, List<EMGroup> groups) {
        super(context, android.R.layout.simple_list_item_1, groups);
    }
}
