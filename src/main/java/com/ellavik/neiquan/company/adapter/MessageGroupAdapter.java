package com.ellavik.neiquan.company.adapter;

import android.content.Context;

/**
 * The consultations of one day in the information list, each row shown and opened as
 * InformationAdapter does.
 */
public class MessageGroupAdapter extends InformationAdapter {

    public MessageGroupAdapter(Context context, String type) {
        super(context, type);
    }
}
