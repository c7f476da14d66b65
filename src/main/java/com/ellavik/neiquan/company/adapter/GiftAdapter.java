/*
 * Shows course cards in a RecyclerView, each sized to half the screen width, with title, HTML
 * body, image and learner count taken from a list of TeamInfo.Info. Data arrives through refresh
 * or setDatas, and both replace the shared itemInfos list and redraw. onBindViewHolder then reads
 * the entry at each position, and where an entry may carry either of two sources it picks one in a
 * fixed order. A tap checks the stored identity first: a NOR identity gets a login prompt. Any
 * other identity opens a detail screen chosen by which ID the entry carries, then notifies the
 * registered OnItemClickListener.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.DesActivity;
import com.ellavik.neiquan.company.activity.HiDesActivity;
import com.ellavik.neiquan.company.activity.LoginActivity;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.customview.SlidingButtonView;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.GlideUtil;
import com.ellavik.neiquan.company.util.ScreenUtil;
import com.ellavik.neiquan.company.widget.AlertDialog;

import java.util.ArrayList;
import java.util.List;

public class GiftAdapter extends BaseRecycleViewAdapter {
    /**
     * Starts as an empty list so the size check in onBindViewHolder has something to test before
     * any data arrives; refresh and setDatas replace the reference rather than adding to it.
     */
    private List<TeamInfo.Info> itemInfos = new ArrayList<>();

    private boolean isDelete = false;

    private IonSlidingViewClickListener ionSlidingViewClickListener;
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;

    /**
     * The open sliding menu, if any; menuIsOpen reports true whenever this is non-null, and
     * closeMenu clears it.
     */
    private SlidingButtonView mMenu = null;
    private Context context;


    public GiftAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Binds only when the list is non-empty; with an empty list the row keeps the defaults of its
     * inflated layout.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (itemInfos != null && itemInfos.size() > 0) {

            if (!TextUtils.isEmpty(itemInfos.get(position).title)) {
                ((ViewHolder) holder).mTvName.setText(itemInfos.get(position).title);
            } else {
                ((ViewHolder) holder).mTvName.setText("");
            }
            // The HTML in info wins over content; content is only read when info is empty.
            if (!TextUtils.isEmpty(itemInfos.get(position).info)) {
                String info = itemInfos.get(position).info;
                ((ViewHolder) holder).tvContent.setText(Html.fromHtml(itemInfos.get(position).info));
            } else if (!TextUtils.isEmpty(itemInfos.get(position).content)) {
                String info = itemInfos.get(position).content;
                ((ViewHolder) holder).tvContent.setText(Html.fromHtml(itemInfos.get(position).content));
            } else {
                ((ViewHolder) holder).tvContent.setText("");
            }
            // Keeps the card at three text lines in total. A title over 12 characters gets two
            // lines and leaves one for the content: a 15-character title gives 2 + 1, while a
            // 10-character title gives 1 + 2.
            if (!TextUtils.isEmpty(itemInfos.get(position).title) && itemInfos.get(position).title.length() > 12) {
                ((ViewHolder) holder).mTvName.setMaxLines(2);
                ((ViewHolder) holder).tvContent.setMaxLines(1);
            } else {
                ((ViewHolder) holder).mTvName.setMaxLines(1);
                ((ViewHolder) holder).tvContent.setMaxLines(2);
            }
            // The icon URL is preferred over cover, and both are loaded through GlideUtil with 8
            // as the last argument.
            if (!TextUtils.isEmpty(itemInfos.get(position).icon)) {
                GlideUtil.glideImgRoundInt(context, itemInfos.get(position).icon, ((ViewHolder) holder).ivIcon, 8);
            } else if (!TextUtils.isEmpty(itemInfos.get(position).cover)) {
                GlideUtil.glideImgRoundInt(context, itemInfos.get(position).cover, ((ViewHolder) holder).ivIcon, 8);
            } else {
                ((ViewHolder) holder).ivIcon.setImageDrawable(null);
            }
            // The learner count comes from studySize, else from num, followed by a fixed suffix.
            if (!TextUtils.isEmpty(itemInfos.get(position).studySize)) {
                ((ViewHolder) holder).tvStudyNmu.setText(itemInfos.get(position).studySize + "人加入学习");

            } else if (!TextUtils.isEmpty(itemInfos.get(position).num)) {
                ((ViewHolder) holder).tvStudyNmu.setText(itemInfos.get(position).num + "人加入学习");

            } else {
                ((ViewHolder) holder).tvStudyNmu.setText("");
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty identity does not count as NOR and goes to the else branch like any
                    // other stored value; only the exact value NOR prompts for login.
                    if (!(TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) && (MyApplication.spUtil.get("identity").equals("NOR"))) {
                        new AlertDialog.Builder(context).setTitle("温馨提示").setMessage("您还没有登录，是否立即登陆？")
                                .setCanceled(false).setPositiveButton("立即登录", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Only the positive button acts; the negative button's handler
                                // does nothing.
                                LoginActivity.startIntent(context);
                            }
                        }).setNegativeButton("暂不登陆", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).create().show();
                    } else {
                        // dataId takes priority and opens DesActivity with false, the ID, the
                        // title and the type. courseId is only consulted when dataId is empty, and
                        // an entry with neither opens nothing but still reaches the listener
                        // below.
                        if (!TextUtils.isEmpty(itemInfos.get(position).dataId)) {
                            DesActivity.startIntent(context, false, itemInfos.get(position).dataId, itemInfos.get(position).title, itemInfos.get(position).type);
                        } else if(!TextUtils.isEmpty(itemInfos.get(position).courseId)){
                            HiDesActivity.startIntent(context,itemInfos.get(position).courseId);
                        }
                        // The listener only hears about taps that passed the identity check; taps
                        // answered with the login prompt never reach it.
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(position);
                        }
                    }
                }
            });

            // Gives each card half the screen width, e.g. 1080 px becomes 540, so two cards span
            // the screen. The existing layout params are edited in place and set back so that the
            // change is applied.
            ViewGroup.LayoutParams itemParams = holder.itemView.getLayoutParams();
            itemParams.width = ScreenUtil.getScreenWidth(context) / 2;
            holder.itemView.setLayoutParams(itemParams);

        }
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * At most 16; an empty list still gives 16 rows, while a non-empty list gives one row per
     * entry up to 16, so binding reads positions 0 to at most 15.
     */
    @Override
    public int getItemCount() {
        if (itemInfos != null && itemInfos.size() > 0) {
            return Math.min(itemInfos.size(), 16);
        }
        return 16;
    }

    /**
     * Replaces the list without calling the base class setDatas, unlike setDatas below, so
     * whatever the base adapter keeps is not updated here.
     */
    public void refresh(List<TeamInfo.Info> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * Hands the list to the base class too, then keeps the same reference as itemInfos. The raw
     * List is assigned unchecked, so its elements must be TeamInfo.Info for binding to work.
     */
    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        this.itemInfos = datas;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView mTvName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_studynum)
        TextView tvStudyNmu;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;

        ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    /**
     * Expects an open menu, since it calls closeMenu on mMenu before clearing the field; check
     * menuIsOpen first.
     */
    public void closeMenu() {
        mMenu.closeMenu();
        mMenu = null;
    }

    public Boolean menuIsOpen() {
        if (mMenu != null) {
            return true;
        }
        return false;
    }

    public void setOnIonSlidingViewClickListener(IonSlidingViewClickListener listener) {
        ionSlidingViewClickListener = listener;
    }

    public interface IonSlidingViewClickListener {
        void onItemClick(View view, int position);

        void onDeleteBtnCilck(View view, int position);

        void onEditBtnCilck(View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemViewClickListener {
        void onViewClick(int postion, int viewtype);
    }

    /**
     * Reports a tap as the position and view type captured at construction, so one instance is
     * built per view; the listener passed in must be non-null because onClick calls it directly.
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

}
