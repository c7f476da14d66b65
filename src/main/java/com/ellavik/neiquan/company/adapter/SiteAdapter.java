/*
 * Shows up to sixteen course or article cards, each half the screen wide, built from a list of
 * TeamInfo.Info supplied through refresh or setDatas. Binding fills a title, an HTML body taken
 * from info or else content, and a rounded image taken from icon or else cover. A card tap first
 * checks the stored identity: "NOR" gets a login prompt and nothing else, and any other identity
 * opens a detail screen chosen by which id is present, then notifies the item click listener.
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

public class SiteAdapter extends BaseRecycleViewAdapter {

    /**
     * Called with the bound position after the detail screen is started, but never for taps
     * stopped by the login prompt.
     */
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    /**
     * Starts as an empty list so the bind guard holds before data arrives. refresh and setDatas
     * keep the caller's list by reference, so later edits to it show on the next bind.
     */
    private List<TeamInfo.Info> itemInfos=new ArrayList<>();
    private Context context;
    private boolean isDelete = false;

    public SiteAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_site, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // With a null or empty list nothing is bound, and each row keeps its inflated defaults.
        if (itemInfos!=null&&itemInfos.size()>0){
            // Empty fields are cleared, so a recycled holder does not keep the previous row's
            // text or image.
            if (!TextUtils.isEmpty(itemInfos.get(position).title)) {
                ((ViewHolder) holder).mTvName.setText(itemInfos.get(position).title);
            } else {
                ((ViewHolder) holder).mTvName.setText("");
            }

            // info wins over content. Both are parsed with Html.fromHtml, so markup in the body
            // shows as styled text.
            if (!TextUtils.isEmpty(itemInfos.get(position).info)){
                String s = itemInfos.get(position).info;
                ((ViewHolder) holder).tvContent.setText(Html.fromHtml(itemInfos.get(position).info));
            }else if (!TextUtils.isEmpty(itemInfos.get(position).content)){
                String s = itemInfos.get(position).content;
                ((ViewHolder) holder).tvContent.setText(Html.fromHtml(itemInfos.get(position).content));
            } else {
                ((ViewHolder) holder).tvContent.setText("");
            }
            // The rows always share three lines between title and body. A 15-character title gets
            // two title lines and one body line, and a 10-character title gets one and two.
            if (itemInfos.get(position).title != null && itemInfos.get(position).title.length()>12){
                ((ViewHolder) holder).mTvName.setMaxLines(2);
                ((ViewHolder) holder).tvContent.setMaxLines(1);
            }else{
                ((ViewHolder) holder).mTvName.setMaxLines(1);
                ((ViewHolder) holder).tvContent.setMaxLines(2);
            }
            // icon wins over cover, and both go through the same rounded-image helper with the
            // same argument 8.
            if (!TextUtils.isEmpty(itemInfos.get(position).icon)) {
                GlideUtil.glideImgRoundInt(context, itemInfos.get(position).icon, ((ViewHolder) holder).ivIcon,8);
            }else if (!TextUtils.isEmpty(itemInfos.get(position).cover)){
                GlideUtil.glideImgRoundInt(context, itemInfos.get(position).cover, ((ViewHolder) holder).ivIcon,8);
            } else {
                ((ViewHolder) holder).ivIcon.setImageDrawable(null);
            }

            // A new listener is set on every bind and captures this bind's position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For a stored identity of "NOR", the tap ends at the dialog. No detail screen
                    // opens and onItemClickListener is not called.
                    if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("NOR")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(SiteAdapter.this.context)
                                .setTitle("温馨提示")
                                .setMessage("您还没有登录，是否立即登陆？")
                                .setCanceled(false);

                        // Only the positive button does anything, which is to open LoginActivity.
                        // The negative handler is empty.
                        builder.setPositiveButton("立即登录", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                LoginActivity.startIntent(context);
                            }
                        }).setNegativeButton("暂不登陆", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).create().show();
                        return;
                    }

                    // dataId takes priority over courseId. With both empty no screen opens, but
                    // the listener below still fires.
                    if (!TextUtils.isEmpty(itemInfos.get(position).dataId)){
                        DesActivity.startIntent(context,false,itemInfos.get(position).dataId,itemInfos.get(position).title,itemInfos.get(position).type);
                    }else if (!TextUtils.isEmpty(itemInfos.get(position).courseId)){
                        HiDesActivity.startIntent(context,itemInfos.get(position).courseId);
                    }
                    if (onItemClickListener!=null){
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
            // Overrides the layout's width on every bind so two cards span the screen. For
            // example, a 1080-pixel-wide screen gives 540-pixel cards.
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            params.width = ScreenUtil.getScreenWidth(context)/2;
            holder.itemView.setLayoutParams(params);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }

    /**
     * Swaps the list reference and redraws every row.
     */
    public void refresh(List<TeamInfo.Info> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * Passes the list to the base class as well. The raw List is assigned unchecked, so its
     * elements must be TeamInfo.Info or binding fails on the first cast.
     */
    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        itemInfos = datas;
        notifyDataSetChanged();
    }

    /**
     * The count is 16 while the list is null or empty, showing blank placeholder cards, and
     * otherwise the list size capped at 16, since binding indexes itemInfos by position.
     */
    @Override
    public int getItemCount() {
        return (itemInfos == null || itemInfos.isEmpty()) ? 16 : Math.min(itemInfos.size(), 16);
    }


    /**
     * The fields are filled by ButterKnife.bind through the generated
     * SiteAdapter$ViewHolder_ViewBinding.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Forwards the click to the listener, position and viewtype captured at construction, not to
     * the adapter's current listener field.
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

    /**
     * Holds the currently open sliding menu. Its null state is what menuIsOpen reports.
     */
    private SlidingButtonView mMenu = null;
    //点击监听事件
    private IonSlidingViewClickListener ionSlidingViewClickListener;

    public interface IonSlidingViewClickListener {
        void onItemClick(View view, int position);

        void onDeleteBtnCilck(View view, int position);

        void onEditBtnCilck(View view, int position);
    }

    /**
     * mMenu must be non-null here. Clearing it afterwards makes menuIsOpen return false.
     */
    public void closeMenu() {
        //用于关闭之前打开的childView
        mMenu.closeMenu();
        mMenu = null;
    }

    public Boolean menuIsOpen() {
        if (mMenu != null) {
            return true;
        }
        return false;
    }

    public void setOnIonSlidingViewClickListener(IonSlidingViewClickListener ionSlidingViewClickListener) {
        this.ionSlidingViewClickListener = ionSlidingViewClickListener;
    }
}
