/*
 * Lists local document files, one line of text per file with a checkbox icon drawn beside the
 * name. The adapter reads the list it was given at construction, so the caller changes a file's
 * selection through its DocFileInfo and then notifies the adapter. A tap on the title text reports
 * the row's current adapter position to the registered OnItemClickListener.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.DocFileInfo;
import com.ellavik.neiquan.company.listener.OnItemClickListener;
import com.ellavik.neiquan.company.util.TextDrawableUtil;
import com.ellavik.neiquan.company.util.ValidatorUtil;

import java.util.ArrayList;

public class LocalFileAdapter extends RecyclerView.Adapter {
    /**
     * The constructor assigns the caller's list reference here, so changes the caller makes to
     * that list show after a notify.
     */
    private ArrayList<DocFileInfo> filelist = new ArrayList<>();
    private Context context;

    public LocalFileAdapter(Context context, ArrayList<DocFileInfo> filelist) {
        this.context = context;
        this.filelist = filelist;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int 

                                                              viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout
                .me_item_templet, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        DocFileInfo info = filelist.get(position);
        // A name that ValidatorUtil treats as empty or blank is shown as empty text instead of the
        // raw value.
        viewHolder.type.setText(ValidatorUtil.isEmptyIgnoreBlank(info
                .getName()) ? "" : info.getName());
        // Both branches set an icon, so a recycled row never keeps the previous item's check
        // state.
        if (info.isSelected()) {
            TextDrawableUtil.settingTextDrawable(context, viewHolder
                    .type, R.mipmap.icon_check_yes, 3);
        } else {
            TextDrawableUtil.settingTextDrawable(context, viewHolder
                    .type, R.mipmap.icon_check_no, 3);
        }

    }

    @Override
    public int getItemCount() {
        return filelist.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {
        private TextView type;

        public ViewHolder(View view) {
            super(view);
            // Taps are taken on the title view only, not on the whole row.
            type = view.findViewById(R.id.title);
            type.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            if (mOnItemClickListener != null) {
                // getAdapterPosition gives the position at tap time. It can be
                // RecyclerView.NO_POSITION (-1) while the adapter is updating, and the listener
                // receives that value unchanged.
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }


    private OnItemClickListener mOnItemClickListener;


    /**
     * 数据项的Click事件
     *
     * @param mOnItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener
                                               mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


}
