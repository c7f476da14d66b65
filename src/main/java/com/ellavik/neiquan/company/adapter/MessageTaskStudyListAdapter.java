package com.ellavik.neiquan.company.adapter;

import android.content.Context;

import com.ellavik.neiquan.company.info.TeamInfo;

import java.util.List;

/**
 * The courses of a study task sent as a message: the course rows of ClassRightAdapter, given their
 * list up front.
 */
public class MessageTaskStudyListAdapter extends ClassRightAdapter {

    public MessageTaskStudyListAdapter(Context context, List<TeamInfo.Info> dataList) {
        super(context);
        if (dataList != null) {
            refresh(dataList);
        }
    }
}
