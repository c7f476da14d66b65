/*
 * Binds second-level label beans to rows inflated from item_telemplate_center_label, each a
 * TextView with a separate underline view. The text comes from title or name. The colour, the
 * weight and the underline come from the bean's isCheck. Taps report the bound position with the
 * fixed type "2". Selection changes only when the owner updates isCheck and refreshes.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.TeamListInfo;

/**
 * Second-level course labels (二级标签). A tap reports the position with type "2"; the checked label
 * is blue with its underline shown.
 */
public class NewClassLabelListCenterAdapter extends BeanListAdapter<TeamListInfo.ResponseInfoBean> {
    public OnItemClickListener onItemClickListener;

    public NewClassLabelListCenterAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_telemplate_center_label, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder myholder = (ViewHolder) holder;
        // Set again on each bind, so the captured position is the row's current bound position.
        myholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The fixed "2" marks the tap as a second-level one; the first-level adapter
                    // sends "1".
                    onItemClickListener.onItemClick1(position, "2");
                }
            }
        });
        TeamListInfo.ResponseInfoBean info = itemInfos.get(position);
        // Same fallback as the first level: an empty or null title shows name instead.
        myholder.radioButton.setText(!TextUtils.isEmpty(info.title) ? info.title : info.name);
        // Colour, typeface and underline are all reset in both branches, so a recycled row cannot
        // keep a bold face or underline from an earlier checked bean.
        if (info.isCheck) {
            myholder.radioButton.setTextColor(context.getResources().getColor(R.color.color3b97fb));
            myholder.radioButton.setTypeface(Typeface.DEFAULT_BOLD);
            myholder.tvView.setVisibility(View.VISIBLE);
        } else {
            myholder.radioButton.setTextColor(context.getResources().getColor(R.color.dark_black));
            myholder.radioButton.setTypeface(Typeface.DEFAULT);
            // GONE rather than INVISIBLE, so unchecked labels take no space for the underline.
            myholder.tvView.setVisibility(View.GONE);
        }
    }

    public interface OnItemClickListener {
        void onItemClick1(int position, String type);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.radio_thisday1)
        TextView radioButton;
        @BindView(R.id.view)
        View tvView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
