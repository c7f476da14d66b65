/*
 * Binds TeamInfo.Info items into cards, each half the screen wide, showing a title, an
 * HTML-rendered description, a rounded picture and a viewer count. A click checks the stored
 * identity: a value of "NOR" gets a login prompt, and any other value opens DesActivity when
 * dataId is set or HiDesActivity when courseId is set, then notifies the OnItemClickListener.
 * refresh and setDatas both replace the held list reference and rebind every row.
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

public class ShowLiveRomListlAdapter extends BaseRecycleViewAdapter {
    /**
     * Starts empty so getItemCount works before any data arrives; refresh and setDatas replace it
     * with the caller's list.
     */
    private List<TeamInfo.Info> itemInfos = new ArrayList();
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;

    private boolean isDelete = false;

    /**
     * menuIsOpen reports whether this is non-null; closeMenu closes it and clears it.
     */
    private SlidingButtonView mMenu = null;
    private IonSlidingViewClickListener ionSlidingViewClickListener;
    private Context context;

    public ShowLiveRomListlAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_owner_product_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (itemInfos != null) {
            // Each field is written only when present; info is preferred over content for the
            // body, and img over cover for the picture.
            if (!TextUtils.isEmpty(itemInfos.get(position).title)) {
                ((ViewHolder) holder).mTvName.setText(itemInfos.get(position).title);
            }
            // The text goes through Html.fromHtml, so markup in it is rendered, not shown as tags.
            if (!TextUtils.isEmpty(itemInfos.get(position).info)) {
                String s = itemInfos.get(position).info;
                ((ViewHolder) holder).tvContent.setText(Html.fromHtml(itemInfos.get(position).info));
            } else if (!TextUtils.isEmpty(itemInfos.get(position).content)) {
                String s = itemInfos.get(position).content;
                ((ViewHolder) holder).tvContent.setText(Html.fromHtml(itemInfos.get(position).content));
            }
            // Example: a 13-character title gets two title lines and one body line; a title of 12
            // or fewer gets one title line and two body lines, so each card uses three lines in
            // total.
            if (!TextUtils.isEmpty(itemInfos.get(position).title) && itemInfos.get(position).title.length() > 12) {
                ((ViewHolder) holder).mTvName.setMaxLines(2);
                ((ViewHolder) holder).tvContent.setMaxLines(1);

            } else {
                ((ViewHolder) holder).mTvName.setMaxLines(1);
                ((ViewHolder) holder).tvContent.setMaxLines(2);
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).img)) {
                GlideUtil.glideImgRoundInt(context, itemInfos.get(position).img, ((ViewHolder) holder).ivIcon, 8);
            } else if (!TextUtils.isEmpty(itemInfos.get(position).cover)) {
                GlideUtil.glideImgRoundInt(context, itemInfos.get(position).cover, ((ViewHolder) holder).ivIcon, 8);
            } else {
                ((ViewHolder) holder).ivIcon.setImageDrawable(null);
            }
            // Example: lookSize "35" is shown as "35人观看".
            if (!TextUtils.isEmpty(itemInfos.get(position).lookSize)) {
                ((ViewHolder) holder).tvStudyNmu.setText(itemInfos.get(position).lookSize + "人观看");
            } else {
                ((ViewHolder) holder).tvStudyNmu.setText("");
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Identity "NOR" counts as not logged in: a dialog offers login, declining
                    // does nothing, and the item listener is not notified on this path.
                    if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("NOR")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                                .setTitle("温馨提示").setMessage("您还没有登录，是否立即登陆？").setCanceled(false)
                                .setPositiveButton("立即登录", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        LoginActivity.startIntent(context);
                                    }
                                }).setNegativeButton("暂不登陆", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });
                        builder.create().show();
                    } else {
                        // dataId takes priority over courseId; when both are empty no screen
                        // opens, but the listener is still notified.
                        if (!TextUtils.isEmpty(itemInfos.get(position).dataId)) {
                            DesActivity.startIntent(context, false, itemInfos.get(position).dataId, itemInfos.get(position).title, itemInfos.get(position).type);
                        } else if (!TextUtils.isEmpty(itemInfos.get(position).courseId)) {
                            HiDesActivity.startIntent(context, itemInfos.get(position).courseId);
                        }
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(position);
                        }
                    }


                }
            });
            // Reuses the layout params the parent already gave the item view and sets the width to
            // half the screen on every bind.
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            params.width = ScreenUtil.getScreenWidth(context) / 2;
            holder.itemView.setLayoutParams(params);
        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    /**
     * Fields are filled by ButterKnife through the generated ViewHolder_ViewBinding class.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView mTvName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_studynum)
        TextView tvStudyNmu;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Keeps the position and view type given at creation and forwards exactly those; the listener
     * passed in must be non-null or onClick fails.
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

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void refresh(List<TeamInfo.Info> itemInfos) {
        this.itemInfos = itemInfos;
        this.notifyDataSetChanged();
    }

    @Override
    public void setDatas(List itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        this.notifyDataSetChanged();
    }

    //关闭菜单
    public void closeMenu() {
        // Only call this while menuIsOpen() is true, because mMenu is dereferenced without a null
        // check.
        mMenu.closeMenu();
        mMenu = null;
    }

    /**
     * True exactly when mMenu is non-null.
     */
    public Boolean menuIsOpen() {
        if (mMenu != null) {
            return true;
        } else {
            return false;
        }
    }

    public void setOnIonSlidingViewClickListener(IonSlidingViewClickListener ionSlidingViewClickListener) {
        this.ionSlidingViewClickListener = ionSlidingViewClickListener;
    }


    public interface IonSlidingViewClickListener {
        void onItemClick(View view, int position);

        void onDeleteBtnCilck(View view, int position);

        void onEditBtnCilck(View view, int poaition);
    }
}
