/*
 * Backs an editable list of target rows, each showing a name and a value in two EditTexts plus a
 * close icon and a checkbox, all bound to one ResponseInfoBean in a shared list. Binding writes
 * user edits straight back into that list through per-row TextWatchers. It also stamps each bound
 * bean with a userType taken from the stored "identity" preference and a userId taken from
 * "account". Close taps and checkbox changes go to OnItemViewClickListener with viewtype 0 and 1,
 * and refresh swaps in a new list and redraws every row.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamListInfo;

import java.util.List;

public class TSRNewTargetListAdapter extends BaseRecycleViewAdapter {
    private Context context;
    /**
     * This list is both read to fill rows and written by the watchers and the checkbox, so the
     * caller sees edits in place through the same reference until refresh replaces it.
     */
    private List<TeamListInfo.ResponseInfoBean> saleItemInfos;
    /**
     * Receives close taps as viewtype 0 and checkbox changes as viewtype 1; both are skipped while
     * this is null.
     */
    public OnItemViewClickListener onItemViewClickListener;

    public TSRNewTargetListAdapter(Context context, List<TeamListInfo.ResponseInfoBean> saleItemInfos) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_new_target_string_tsr, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder vh = (ViewHolder) holder;
        // Row taps report the position captured at bind time, and nothing happens if no listener
        // is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });

        // The watchers from this holder's previous bind write into the bean at their own captured
        // position. If they stayed attached, setText loading the new item would copy its text into
        // that earlier bean.
        vh.tvName.removeTextChangedListener(vh.nameWatcher);
        vh.tvContent.removeTextChangedListener(vh.contentWatcher);
        vh.tvName.setText(saleItemInfos.get(position).targetName);
        vh.tvContent.setText(saleItemInfos.get(position).targetNum);
        // TL gives "2", TSR "1" and UM "3". Any other non-empty identity gives "3" only when
        // studyTime is "UM" and otherwise keeps the bean's current value. An empty identity falls
        // back to "1".
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
            if (MyApplication.spUtil.get("identity").equals("TL")) {
                saleItemInfos.get(position).userType = "2";
            } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                saleItemInfos.get(position).userType = "1";
            } else if (MyApplication.spUtil.get("identity").equals("UM")) {
                saleItemInfos.get(position).userType = "3";
            } else if (MyApplication.spUtil.get("studyTime").equals("UM")) {
                saleItemInfos.get(position).userType = "3";
            }
        } else {
            saleItemInfos.get(position).userType = "1";
        }
        // Only beans whose rows have been bound get the logged-in account as userId.
        saleItemInfos.get(position).userId = MyApplication.spUtil.get("account");

        // This is attached after setText, so loading the item does not echo back. From here each
        // edit overwrites targetNum of the captured bean, and an empty field is stored as an empty
        // string.
        vh.tvContent.addTextChangedListener(vh.contentWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(vh.tvContent.getText().toString())) {
                    saleItemInfos.get(position).targetNum = vh.tvContent.getText().toString();
                } else {
                    saleItemInfos.get(position).targetNum = "";
                }
            }
        });
        // Same write-back for targetName; the watcher is kept in the holder so the next bind can
        // remove exactly this instance.
        vh.tvName.addTextChangedListener(vh.nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(vh.tvName.getText().toString())) {
                    saleItemInfos.get(position).targetName = vh.tvName.getText().toString();
                } else {
                    saleItemInfos.get(position).targetName = "";
                }
            }
        });
        // The close icon only reports the tap; this adapter does not remove the bean itself.
        vh.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onViewClick(position, 0);
                }
            }
        });
        // isSelect "1" locks the row by disabling both fields and the checkbox and hiding the
        // close icon. Any other value unlocks all four, which recycled holders need. isSelect must
        // be non-null here.
        if (saleItemInfos.get(position).isSelect.equals("1")) {
            vh.tvName.setEnabled(false);
            vh.tvContent.setEnabled(false);
            vh.ivClose.setVisibility(View.GONE);
            vh.radioButton.setEnabled(false);
        } else {
            vh.tvName.setEnabled(true);
            vh.tvContent.setEnabled(true);
            vh.radioButton.setEnabled(true);
            vh.ivClose.setVisibility(View.VISIBLE);

        }
        // The previous listener is cleared and the item's state restored before this listener is
        // attached, so setChecked below leaves the state as it is and does not fire it.
        vh.radioButton.setOnCheckedChangeListener(null);
        vh.radioButton.setChecked("1".equals(saleItemInfos.get(position).isFinish));
        // A user toggle first stores isFinish as "1" or "0" and then reports viewtype 1, so the
        // listener reads the already updated bean.
        vh.radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    saleItemInfos.get(position).isFinish = "1";
                } else {
                    saleItemInfos.get(position).isFinish = "0";
                }
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onViewClick(position, 1);
                }

            }
        });
        // This repeats the state chosen before the listener was attached (checked only for "1"),
        // so the state does not change and CompoundButton does not call the listener from here.
        if (!TextUtils.isEmpty(saleItemInfos.get(position).isFinish)) {
            if (saleItemInfos.get(position).isFinish.equals("1")) {
                vh.radioButton.setChecked(true);
            } else {
                vh.radioButton.setChecked(false);
            }
        } else {
            vh.radioButton.setChecked(false);
        }

    }

    @Override
    public int getItemCount() {
        return saleItemInfos.size();
    }

    public OnItemClickListener onItemClickListener;

    /**
     * 定义一个点击监听接口
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemClickListener) {
        this.onItemViewClickListener = onItemClickListener;
    }

    /**
     * Replaces the held reference, not the contents of the old list, then rebinds every row, which
     * also detaches and replaces each row's watchers.
     */
    public void refresh(List<TeamListInfo.ResponseInfoBean> saleItemInfos) {
        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public EditText tvName;
        public EditText tvContent;
        private ImageView ivClose;
        private CheckBox radioButton;
        /**
         * Kept per holder so the next bind can detach the very watchers it added.
         */
        TextWatcher nameWatcher;
        TextWatcher contentWatcher;

        public ViewHolder(View view) {
            super(view);
            tvName = (EditText) view.findViewById(R.id.tv_item_title);
            tvContent = (EditText) view.findViewById(R.id.tv_item_content);
            ivClose = (ImageView) view.findViewById(R.id.iv_close);
            radioButton = (CheckBox) view.findViewById(R.id.radio_yeji_yes);
        }
    }

    /**
     * Forwards a click with a position and viewtype fixed at construction, and calls the listener
     * without a null check, so one must be supplied.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position, viewtype;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }
}
