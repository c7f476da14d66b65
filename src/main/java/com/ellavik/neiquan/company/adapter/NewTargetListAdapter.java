/*
 * Renders editable target rows, each with a name field, an amount field and a close icon, and
 * writes every edit straight back into the matching TeamListInfo.ResponseInfoBean. Binding also
 * stamps each bean with the stored account and a userType derived from the stored identity. The
 * close icon shows only when both fields are filled and the bean's isSelect is not "1"; tapping it
 * reports the row's position with view type 0 to the OnItemViewClickListener. Row taps go to the
 * OnItemClickListener by index.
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
import android.widget.EditText;
import android.widget.ImageView;

import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamListInfo;

import java.util.List;

public class NewTargetListAdapter extends BaseRecycleViewAdapter {

    /**
     * Backing list; the text watchers write into these beans in place.
     */
    private List<TeamListInfo.ResponseInfoBean> saleItemInfos;
    private Context context;
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemViewClickListener {
        void onViewClick(int postion, int viewtype);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Fixes a position and view type at construction and passes both to the listener on every
     * click; the listener is called without a null check.
     */
    class ViewClikListener implements View.OnClickListener {

        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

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

    public NewTargetListAdapter(Context context, List<TeamListInfo.ResponseInfoBean> saleItemInfos) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(context).inflate(
                R.layout.item_new_target_string, parent,
                false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder vh = (ViewHolder) holder;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NewTargetListAdapter.this.onItemClickListener != null) {
                    NewTargetListAdapter.this.onItemClickListener.onItemClick(position);
                }
            }
        });
        // Watchers from the holder's previous bind are removed before setText, otherwise filling
        // in this row's text would fire them and overwrite the bean at the old row's captured
        // position.
        if (vh.contentWatcher != null) vh.tvContent.removeTextChangedListener(vh.contentWatcher);
        if (vh.nameWatcher != null) vh.tvName.removeTextChangedListener(vh.nameWatcher);
        vh.tvName.setText(saleItemInfos.get(position).targetName);
        vh.tvContent.setText(saleItemInfos.get(position).targetNum);
        // Maps identity to userType: "TL" gives "2", "TSR" gives "1", "UM" gives "3", as does a
        // studyTime of "UM" when the identity is neither of the first two; no stored identity
        // gives "1", and any other identity leaves userType as it was.
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
            if (MyApplication.spUtil.get("identity").equals("TL")) {
                saleItemInfos.get(position).userType = "2";
            } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                saleItemInfos.get(position).userType = "1";
            } else if (MyApplication.spUtil.get("identity").equals("UM") || MyApplication.spUtil.get("studyTime").equals("UM")) {
                saleItemInfos.get(position).userType = "3";
            }
        } else {
            saleItemInfos.get(position).userType = "1";
        }
        // The account is written on every bind, so every bean that has been shown carries the
        // stored user id.
        saleItemInfos.get(position).userId = MyApplication.spUtil.get("account");

        // Each watcher is stored on the holder as it is attached, so the next bind can detach it.
        vh.tvContent.addTextChangedListener(vh.contentWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied field stores "" in targetNum rather than the field's text.
                if (!TextUtils.isEmpty(vh.tvContent.getText().toString())) {
                    saleItemInfos.get(position).targetNum = vh.tvContent.getText().toString();
                } else {
                    saleItemInfos.get(position).targetNum = "";
                }

                // Visibility is judged from the bean; for example, targetName "Sales" with an
                // empty targetNum hides the close icon.
                if (!TextUtils.isEmpty(saleItemInfos.get(position).targetName) && !TextUtils.isEmpty(saleItemInfos.get(position).targetNum)) {
                    vh.ivClose.setVisibility(View.VISIBLE);
                } else {
                    vh.ivClose.setVisibility(View.GONE);
                }
            }
        });

        vh.tvName.addTextChangedListener(vh.nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(vh.tvName.getText().toString())) {
                    saleItemInfos.get(position).targetName = vh.tvName.getText().toString();
                } else {
                    saleItemInfos.get(position).targetName = "";
                }

                // This watcher judges from the two fields' current text rather than from the bean.
                if (!TextUtils.isEmpty(vh.tvName.getText().toString()) && !TextUtils.isEmpty(vh.tvContent.getText().toString())) {
                    vh.ivClose.setVisibility(View.VISIBLE);
                } else {
                    vh.ivClose.setVisibility(View.GONE);
                }
            }
        });
        // Reports view type 0 with the bind-time position; the adapter itself removes nothing,
        // leaving that to the listener.
        vh.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NewTargetListAdapter.this.onItemViewClickListener != null) {
                    NewTargetListAdapter.this.onItemViewClickListener.onViewClick(position, 0);
                }

            }
        });

        if (!TextUtils.isEmpty(saleItemInfos.get(position).targetName) && !TextUtils.isEmpty(saleItemInfos.get(position).targetNum)) {
            vh.ivClose.setVisibility(View.VISIBLE);
        } else {
            vh.ivClose.setVisibility(View.GONE);
        }
        // A bean with isSelect "1" is locked, with both fields disabled and the close icon hidden
        // whatever their contents; otherwise the fields are enabled and the both-filled rule for
        // the icon is applied again.
        if (saleItemInfos.get(position).isSelect.equals("1")) {
            vh.tvName.setEnabled(false);
            vh.tvContent.setEnabled(false);
            vh.ivClose.setVisibility(View.GONE);
        } else {
            vh.tvName.setEnabled(true);
            vh.tvContent.setEnabled(true);
            if (!TextUtils.isEmpty(saleItemInfos.get(position).targetName) && !TextUtils.isEmpty(saleItemInfos.get(position).targetNum)) {
                vh.ivClose.setVisibility(View.VISIBLE);
            } else {
                vh.ivClose.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return saleItemInfos.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        public EditText tvName;
        public EditText tvContent;
        private ImageView ivClose;
        /**
         * The watchers last attached to this holder's fields, kept so that a rebind can remove
         * them.
         */
        private TextWatcher contentWatcher;
        private TextWatcher nameWatcher;

        public ViewHolder(View view) {
            super(view);
            tvName = (EditText) view.findViewById(R.id.tv_item_title);
            tvContent = (EditText) view.findViewById(R.id.tv_item_content);
            ivClose = (ImageView) view.findViewById(R.id.iv_close);
        }
    }

    /**
     * Replaces the backing list and redraws every row, which restamps userType and userId on the
     * beans being shown.
     */
    public void refresh(List<TeamListInfo.ResponseInfoBean> saleItemInfos) {
        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();
    }

}
