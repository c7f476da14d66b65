/*
 * Shows TeamInfo.Info entries as half-screen-wide cards, each with a title, an HTML summary, an
 * image and a study count, and opens a detail screen when a card is tapped. Each displayed value
 * has a primary field and a fallback: info then content, icon then cover, and studySize then num.
 * The length of the title decides how lines are split between the title and the summary. A tap
 * first checks the stored identity. NOR gets a login prompt; any other value opens DesActivity or
 * HiDesActivity, depending on which id the entry carries, and then notifies OnItemClickListener.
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

import androidx.annotation.NonNull;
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

public class OwnaerProductlAdapter extends BaseRecycleViewAdapter {

    private List<TeamInfo.Info> itemInfos = new ArrayList<>();
    private boolean isDelete = false;
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    private SlidingButtonView mMenu = null;
    private IonSlidingViewClickListener ionSlidingViewClickListener;
    private Context context;

    public OwnaerProductlAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_owner_product_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        if (itemInfos != null) {
            if (!TextUtils.isEmpty(itemInfos.get(position).title)) {
                ((ViewHolder) holder).mTvName.setText(itemInfos.get(position).title);
            } else {
                ((ViewHolder) holder).mTvName.setText("");
            }

            // info wins over content when both are present; either one is parsed as HTML, so tags
            // in the text become styling instead of being shown literally.
            if (!TextUtils.isEmpty(itemInfos.get(position).info)) {
                String ss = itemInfos.get(position).info;
                ((ViewHolder) holder).tvContent.setText(Html.fromHtml(itemInfos.get(position).info));
            } else if (!TextUtils.isEmpty(itemInfos.get(position).content)) {
                String ss = itemInfos.get(position).content;
                ((ViewHolder) holder).tvContent.setText(Html.fromHtml(itemInfos.get(position).content));
            } else {
                ((ViewHolder) holder).tvContent.setText("");
            }
            // The title and summary always share three lines: a title longer than 12 characters
            // gets two lines and the summary one, so a 15-character title gives 2 + 1 and a
            // 12-character title gives 1 + 2.
            if (!TextUtils.isEmpty(itemInfos.get(position).title) && itemInfos.get(position).title.length() > 12) {
                ((ViewHolder) holder).mTvName.setMaxLines(2);
                ((ViewHolder) holder).tvContent.setMaxLines(1);
            } else {
                ((ViewHolder) holder).mTvName.setMaxLines(1);
                ((ViewHolder) holder).tvContent.setMaxLines(2);
            }

            // icon is preferred over cover; either one goes through GlideUtil.glideImgRoundInt
            // with the same final argument, 8.
            if (!TextUtils.isEmpty(itemInfos.get(position).icon)) {
                GlideUtil.glideImgRoundInt(context, itemInfos.get(position).icon, ((ViewHolder) holder).ivIcon, 8);
            } else if (!TextUtils.isEmpty(itemInfos.get(position).cover)) {
                GlideUtil.glideImgRoundInt(context, itemInfos.get(position).cover, ((ViewHolder) holder).ivIcon, 8);
            } else {
                ((ViewHolder) holder).ivIcon.setImageDrawable(null);
            }

            // studySize is preferred over num, and the chosen value gets the 人加入学习 suffix, so 25
            // becomes "25人加入学习".
            if (!TextUtils.isEmpty(itemInfos.get(position).studySize)) {
                ((ViewHolder) holder).tvStudyNmu.setText(itemInfos.get(position).studySize + "人加入学习");
            } else if (!TextUtils.isEmpty(itemInfos.get(position).num)) {
                ((ViewHolder) holder).tvStudyNmu.setText(itemInfos.get(position).num + "人加入学习");
            } else {
                ((ViewHolder) holder).tvStudyNmu.setText("");
            }

            // The listener is replaced on every bind and reads itemInfos at click time, using the
            // position captured now.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // TextUtils.isEmpty also accepts null, so a missing identity goes to the
                    // navigation branch like any value other than NOR.
                    if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("NOR")) {
                        // Only the positive button acts, by opening LoginActivity; the negative
                        // handler is empty, and onItemClickListener is not called on this path.
                        new AlertDialog.Builder(context).setTitle("温馨提示").setMessage("您还没有登录，是否立即登陆？").setCanceled(false)
                                .setPositiveButton("立即登录", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        LoginActivity.startIntent(context);
                                    }
                                }).setNegativeButton("暂不登陆", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).create().show();
                    } else {
                        // dataId takes precedence over courseId; when both are empty no screen
                        // opens, but the listener below still fires.
                        if (!TextUtils.isEmpty(itemInfos.get(position).dataId)){
                            DesActivity.startIntent(context, false,itemInfos.get(position).dataId,itemInfos.get(position).title,itemInfos.get(position).type);

                        }else if (!TextUtils.isEmpty(itemInfos.get(position).courseId)){
                            HiDesActivity.startIntent(context,itemInfos.get(position).courseId);
                        }

                        // This runs after any navigation, so the host learns of the tap whichever
                        // screen was started.
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(position);
                        }
                    }

                }
            });
            // The params are non-null because the view was inflated against its parent; the width
            // becomes half of ScreenUtil's screen width, with integer division, so 1080 gives 540
            // and 1081 also gives 540.
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            layoutParams.width = ScreenUtil.getScreenWidth(context) / 2;
            holder.itemView.setLayoutParams(layoutParams);

        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    public void setOnItemClickListener(OwnaerProductlAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OwnaerProductlAdapter.OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }


    public void refresh(List<TeamInfo.Info> list) {
        this.itemInfos = list;
        notifyDataSetChanged();
    }

    /**
     * The raw list is also passed to BaseRecycleViewAdapter; elements that are not TeamInfo.Info
     * fail with a ClassCastException at bind time.
     */
    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        this.itemInfos = datas;
        notifyDataSetChanged();
    }

    /**
     * Precondition: mMenu must be set, which menuIsOpen reports; after this call menuIsOpen
     * returns false.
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

    /**
     * Inner, so each holder references the adapter; its four views are filled through
     * OwnaerProductlAdapter$ViewHolder_ViewBinding.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_studynum)
        TextView tvStudyNmu;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Forwards clicks with a position and view type fixed at construction; the listener is called
     * without a null check.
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


    public void setOnIonSlidingViewClickListener(IonSlidingViewClickListener ionSlidingViewClickListener) {
        this.ionSlidingViewClickListener = ionSlidingViewClickListener;
    }

    /**
     * Callbacks for tapping a card or pressing its delete or edit button, each given the clicked
     * view and its position; the adapter only stores the one set through
     * setOnIonSlidingViewClickListener.
     */
    public interface IonSlidingViewClickListener {
        void onItemClick(View view, int position);

        void onDeleteBtnCilck(View view, int position);

        void onEditBtnCilck(View view, int position);

    }
}
