/*
 * Shows one row per TeamListInfo.ResponseInfoBean: its targetName followed by a colon, plus a way
 * to mark the row done or not done. When the adapter's type is "string", the radio group is hidden
 * and a read-only label shows 完成 or 未完成. Otherwise the radio buttons reflect isFinish, and any
 * change is written straight back into the bean, so the list given by the constructor or refresh
 * carries the user's edits. A row click reports the position together with the adapter-wide type,
 * not a per-row status.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamListInfo;

import java.util.List;

public class OldNewCheckingCheckAdapter extends BaseRecycleViewAdapter {


    /**
     * Used only to inflate the row layout.
     */
    private Context context;

    private List<TeamListInfo.ResponseInfoBean> saleItemInfos;
    /**
     * Fixed for the adapter's life. Only "string" changes how rows render, and this value is what
     * onItemClick receives as its status argument.
     */
    private String type;

    public OldNewCheckingCheckAdapter(Context context, List<TeamListInfo.ResponseInfoBean> saleItemInfos, String type) {

        this.context = context;
        this.saleItemInfos = saleItemInfos;
        this.type = type;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(context).inflate
                (R.layout.item_new_checking_check, parent, false));

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder vh = (ViewHolder) holder;
        // The listener captures the position passed to this bind call.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position,type);
                }
            }
        });

        vh.tvName.setText(saleItemInfos.get(position).targetName+":");
        if (!TextUtils.isEmpty(type))
        {
            if (type.equals("string"))
            {
                vh.rgYeji.setVisibility(View.GONE);
                // Only an exact "1" counts as finished; a null, empty or any other value shows
                // 未完成.
                if (!TextUtils.isEmpty(saleItemInfos.get(position).isFinish))
                {
                    if (saleItemInfos.get(position).isFinish.equals("1"))
                    {
                        vh.tvContent.setText("完成");
                    }
                    else
                    {
                        vh.tvContent.setText("未完成");
                    }
                }
                else
                {
                    vh.tvContent.setText("未完成");
                }
            }
        }

        vh.rbYes.setText("完成");
        vh.rbno.setText("未完成");

        // a recycled holder still carries the listener of its previous row
        vh.rgYeji.setOnCheckedChangeListener(null);

        // The buttons are set while no listener is attached, so checking one here writes nothing
        // back into isFinish. A null or empty isFinish checks the 未完成 button.
        if (!TextUtils.isEmpty(saleItemInfos.get(position).isFinish))
        {
            if (saleItemInfos.get(position).isFinish.equals("1"))
            {
                vh.rbYes.setChecked(true);
            }
            else
            {
                vh.rbno.setChecked(true);
            }
        }
        else
        {
            vh.rbno.setChecked(true);
        }

        // Attached last, after the state above is set. A tap writes "1" for the yes button or "0"
        // for the no button into the bean at this bind's position.
        vh.rgYeji.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.radio_yeji_yes:
                        if (saleItemInfos != null)
                        {
                            if (saleItemInfos.size()>0)
                            {
                                saleItemInfos.get(position).isFinish = "1";
                            }
                        }

                        break;
                    case R.id.radio_yeji_no:
                        if (saleItemInfos != null)
                        {
                            if (saleItemInfos.size()>0)
                            {
                                saleItemInfos.get(position).isFinish = "0";
                            }
                        }


                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the size of the list currently held.
        return saleItemInfos.size();
    }


    /**
     * Each inflated row looks up its views once, and they are reused on every later bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName, tvContent;
        private RadioGroup rgYeji;
        private RadioButton rbYes, rbno;

        public ViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_title);
            rgYeji= (RadioGroup) view.findViewById(R.id.rg_yeji);
            rbYes= (RadioButton) view.findViewById(R.id.radio_yeji_yes);
            rbno= (RadioButton) view.findViewById(R.id.radio_yeji_no);
            tvContent= (TextView) view.findViewById(R.id.tv_content);
        }
    }

    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener
    {
        void onItemClick(int position, String status);
    }

    /**
     * Keeps the given list by reference, so later radio changes land in the caller's list.
     * notifyDataSetChanged then rebinds every visible row.
     */
    public void refresh(List<TeamListInfo.ResponseInfoBean> saleItemInfos)
    {
        this.saleItemInfos=saleItemInfos;
        notifyDataSetChanged();
    }


}
