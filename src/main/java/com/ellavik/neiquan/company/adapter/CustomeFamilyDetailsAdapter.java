/*
 * Binds a list of TeamInfo.ResponseInfoBean family members into expandable cards in a
 * RecyclerView. The isEdit and isCheck flags on each row choose its state. Edit mode shows a
 * delete icon and hides the details. Otherwise the arrow turns 90 degrees and the details show
 * while isCheck is set. Clicks leave through two interfaces: a tap on the whole row goes to
 * OnItemClickListener with the position, and taps on the title bar or the delete icon go to
 * OnItemViewClickListener with the position and a view type. Callers replace the data through
 * refresh or setDatas, or call reFresh after changing flags in the same list.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Row state lives in each bean's isEdit and isCheck flags, not in the adapter, so toggling a row
 * means changing the bean and calling reFresh.
 */
public class CustomeFamilyDetailsAdapter extends BaseRecycleViewAdapter {
    public OnItemViewClickListener onItemViewClickListener;
    private Context context;
    private List<TeamInfo.ResponseInfoBean> itemInfos;
    public OnItemClickListener onItemClickListener;

    /**
     * The context is kept for the drawable lookups in onBindViewHolder.
     */
    public CustomeFamilyDetailsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custome_family_details, parent, false);
        return new ViewHolder(view);
    }

    private List<String> stringList = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder returns only this adapter's ViewHolder.
        final ViewHolder viewHolder = (ViewHolder) holder;

        // The listener captures the position passed at bind time, so a click reports that index
        // until the row is bound again.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });

        if (itemInfos != null) {
            // Edit mode takes precedence over isCheck: the details panel stays hidden and the
            // arrow is replaced by the delete icon with no rotation, whatever isCheck says.
            if (itemInfos.get(position).isEdit) {
                viewHolder.llContent.setVisibility(View.GONE);
                viewHolder.ivRight.setRotation(0);
                viewHolder.ivRight.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_shanchu));

                viewHolder.ivRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // View type 4 tells the listener that the delete icon was tapped; title
                        // taps report 0.
                        onItemViewClickListener.onViewClick(position, 4);
                    }
                });


                viewHolder.rlTItle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemViewClickListener != null) {
                            onItemViewClickListener.onViewClick(position, 0);
                        }
                    }
                });
            } else {
                // Holders are recycled, so a row leaving edit mode must get back the arrow saved
                // in the holder and drop any delete click handler left from an earlier bind.
                viewHolder.ivRight.setImageDrawable(viewHolder.arrowDrawable);
                viewHolder.ivRight.setOnClickListener(null);
                viewHolder.ivRight.setClickable(false);
                // isCheck expands the row, showing the details and turning the arrow 90 degrees;
                // otherwise the row collapses with rotation 0.
                if (itemInfos.get(position).isCheck) {
                    viewHolder.llContent.setVisibility(View.VISIBLE);
                    viewHolder.ivRight.setRotation(90);
                } else {
                    viewHolder.llContent.setVisibility(View.GONE);
                    viewHolder.ivRight.setRotation(0);
                }
            }

            // The text fields below are set on every bind, in both modes, so a recycled holder
            // does not keep the previous person's values.
            TeamInfo.ResponseInfoBean info = itemInfos.get(position);
            viewHolder.tvAge.setText("年龄：" + info.age);
            if (!TextUtils.isEmpty(info.birthday)) {
                viewHolder.tvBrithday.setText("出生日期：" + info.birthday);
            } else {
                viewHolder.tvBrithday.setText("出生日期：");
            }
            viewHolder.tvId.setText("证件号：" + info.certificateID);
            viewHolder.tvNationality.setText("证件：" + info.certificateType);
            // Sex "0" gives the male label and the blue marker background; any other value, and an
            // empty one, give the female label and the red background.
            if (!TextUtils.isEmpty(info.sex)) {
                if (info.sex.equals("0")) {
                    viewHolder.tvSex.setText("性别：男");
                    viewHolder.view.setBackground(context.getResources().getDrawable(R.drawable.test_option_blue));
                } else {
                    viewHolder.tvSex.setText("性别：女");
                    viewHolder.view.setBackground(context.getResources().getDrawable(R.drawable.test_option_red));

                }
            } else {
                viewHolder.tvSex.setText("性别：女");
                viewHolder.view.setBackground(context.getResources().getDrawable(R.drawable.test_option_red));

            }
            viewHolder.tvAddress.setText("联系地址：" + info.address);
            viewHolder.tvPhone.setText("手机号" + info.phone);

            // Codes 0 to 7 map to relationship labels. Each check is an exact match, so the order
            // of 6 and 7 does not matter. An unknown or empty code shows no label.
            viewHolder.tvRalation.setText("");
            if (!TextUtils.isEmpty(info.relationship)) {
                if (info.relationship.equals("0")) {
                    viewHolder.tvRalation.setText("自己");
                } else if (info.relationship.equals("1")) {
                    viewHolder.tvRalation.setText("父亲");
                } else if (info.relationship.equals("2")) {
                    viewHolder.tvRalation.setText("母亲");
                } else if (info.relationship.equals("3")) {
                    viewHolder.tvRalation.setText("子女");
                } else if (info.relationship.equals("4")) {
                    viewHolder.tvRalation.setText("配偶");
                } else if (info.relationship.equals("5")) {
                    viewHolder.tvRalation.setText("兄弟");
                } else if (info.relationship.equals("7")) {
                    viewHolder.tvRalation.setText("朋友");
                } else if (info.relationship.equals("6")) {
                    viewHolder.tvRalation.setText("姐妹");
                }
            }
            viewHolder.tvName.setText(info.name);

            // "1" shows the ID card label and any other non-empty value shows passport. An empty
            // type shows the label with no value.
            viewHolder.tvIdType.setText("证件：");
            if (!TextUtils.isEmpty(info.certificateType)) {
                if (info.certificateType.equals("1")) {
                    viewHolder.tvIdType.setText("证件：身份证");
                } else {
                    viewHolder.tvIdType.setText("证件：护照");
                }
            }
            viewHolder.tvPolicySize.setText("保单数量：" + info.inseranceNum + "件");
            viewHolder.tvNationality.setText("国籍：" + info.nationality);

            // This listener is set after the mode branch, so in both edit and normal mode a title
            // tap reports view type 0, after a null check.
            viewHolder.rlTItle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemViewClickListener != null) {
                        onItemViewClickListener.onViewClick(position, 0);
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view can be attached before any data arrives.
        return itemInfos == null ? 0 : itemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Stores the caller's list itself and redraws every row; passing null empties the view.
     */
    public void refresh(List<TeamInfo.ResponseInfoBean> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * Redraws all rows without changing the list, for use after bean flags or fields were changed
     * in place.
     */
    public void reFresh() {
        notifyDataSetChanged();
    }

    /**
     * Passes the list to the base adapter too, then keeps it here as the typed list; its elements
     * must be TeamInfo.ResponseInfoBean, or binding throws ClassCastException when it reads them.
     */
    @Override
    public void setDatas(List itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * viewType is 0 for a title tap and 4 for a delete-icon tap in this adapter.
     */
    public interface OnItemViewClickListener {
        void onViewClick(int postion, int viewType);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_age)
        TextView tvAge;
        @BindView(R.id.tv_sex)
        TextView tvSex;
        @BindView(R.id.tv_brithday)
        TextView tvBrithday;
        @BindView(R.id.tv_natinality)
        TextView tvNationality;
        @BindView(R.id.tv_id_type)
        TextView tvIdType;
        @BindView(R.id.tv_id)
        TextView tvId;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_ralation)
        TextView tvRalation;
        @BindView(R.id.iv_riht)
        ImageView ivRight;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.tv_policy_size)
        TextView tvPolicySize;
        @BindView(R.id.rl_title)
        RelativeLayout rlTItle;
        @BindView(R.id.view)
        View view;
        /**
         * Holds the arrow icon from the inflated layout, read once after binding, so normal mode
         * can put it back after edit mode replaced it with the delete icon.
         */
        Drawable arrowDrawable;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            arrowDrawable = ivRight.getDrawable();
        }
    }

    /**
     * Forwards a fixed position and view type to the OnItemViewClickListener given at
     * construction; it keeps its own listener reference, so a later setOnItemViewClickListener
     * does not reach it.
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
        public void onClick(View view) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }
}
