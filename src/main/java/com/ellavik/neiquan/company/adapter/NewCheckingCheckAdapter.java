/*
 * Shows a checklist of TeamListInfo.ResponseInfoBean targets; each row gives the target name and
 * its isFinish state as a read-only radio pair. The type string passed to the constructor selects
 * the mode: with "string" the radio group is hidden and the state is shown as text instead. The
 * labels depend on two stored preferences read through MyApplication.spUtil, which choose between
 * the 完成/未完成 pair and the 已促5次/未促5次 pair. Row clicks report the position and type to
 * OnItemClickListener.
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

import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamListInfo;

import java.util.List;

public class NewCheckingCheckAdapter extends BaseRecycleViewAdapter {
    private List<TeamListInfo.ResponseInfoBean> saleItemInfos;//列表数据Bean
    private Context context;

    private int thisposition;
    private String type;
    public OnItemClickListener onItemClickListener;

    public NewCheckingCheckAdapter(Context context, List<TeamListInfo.ResponseInfoBean> saleItemInfos, String type) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
        this.type = type;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_new_checking_check, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder my = (ViewHolder) holder;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {

                    onItemClickListener.onItemClick(position, type);
                }
            }
        });
        my.tvName.setText(saleItemInfos.get(position).targetName + ":");

        // Only the exact value "string" switches to text mode. For any other type, including null
        // or empty, tvContent is not written here. type is fixed for the adapter, so every row
        // takes the same branch.
        if (!TextUtils.isEmpty(type) && type.equals("string")) {
            my.rgYeji.setVisibility(View.GONE);
            if (MyApplication.spUtil.get("identity").equals("UM") || MyApplication.spUtil.get("studyTime").equals("UM")) {
                // isFinish must equal "1" to count as done. null, empty, "0" or any other value
                // falls to the not-done label.
                if (!TextUtils.isEmpty(saleItemInfos.get(position).isFinish) && saleItemInfos.get(position).isFinish.equals("1")) {
                    my.tvContent.setText("完成");
                } else {
                    my.tvContent.setText("未完成");
                }
            } else {
                if (!TextUtils.isEmpty(saleItemInfos.get(position).isFinish) && saleItemInfos.get(position).isFinish.equals("1")) {
                    my.tvContent.setText("已促5次");
                } else {
                    my.tvContent.setText("未促5次");
                }
            }

        }
        // The radio labels follow the same choice as the text above: the first pair when either
        // stored identity or studyTime equals "UM", otherwise the second pair.
        if (MyApplication.spUtil.get("identity").equals("UM") || MyApplication.spUtil.get("studyTime").equals("UM")) {
            my.rbYes.setText("完成");
            my.rbno.setText("未完成");
        } else {
            my.rbYes.setText("已促5次");
            my.rbno.setText("未促5次");
        }
        // The old listener is detached before setChecked. Otherwise the programmatic check on a
        // recycled holder would run the previous position's listener and overwrite that row's
        // isFinish.
        my.rgYeji.setOnCheckedChangeListener(null);
        if (!TextUtils.isEmpty(saleItemInfos.get(position).isFinish) && saleItemInfos.get(position).isFinish.equals("1")) {//已达成
            my.rbYes.setChecked(true);
        } else {
            my.rbno.setChecked(true);
        }
        // Both buttons are disabled, so the pair only displays isFinish. The listener attached
        // below writes "1" or "0" back for the bound position if the checked button changes.
        my.rbYes.setEnabled(false);
        my.rbno.setEnabled(false);
        my.rgYeji.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_yeji_yes:
                        if (saleItemInfos != null && saleItemInfos.size() > 0) {
                            saleItemInfos.get(position).isFinish = "1";
                        }
                        break;
                    case R.id.radio_yeji_no:
                        if (saleItemInfos != null && saleItemInfos.size() > 0) {
                            saleItemInfos.get(position).isFinish = "0";
                        }
                        break;

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return saleItemInfos.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public TextView tvContent;
        private RadioGroup rgYeji;
        private RadioButton rbYes;
        private RadioButton rbno;

        public ViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_title);
            rgYeji = (RadioGroup) view.findViewById(R.id.rg_yeji);
            rbYes = (RadioButton) view.findViewById(R.id.radio_yeji_yes);
            rbno = (RadioButton) view.findViewById(R.id.radio_yeji_no);
            tvContent = (TextView) view.findViewById(R.id.tv_content);

        }
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Swaps the list reference and rebinds all rows. type stays as it was set in the constructor.
     */
    public void refresh(List<TeamListInfo.ResponseInfoBean> saleItemInfos) {
        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String pidanname);
    }

}
