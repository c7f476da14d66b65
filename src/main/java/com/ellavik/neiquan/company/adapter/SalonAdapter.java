/*
 * Shows TeamInfo.Info records as cards inflated from item_salon, each with a title, an
 * HTML-rendered body and a rounded image. Data arrives through refresh or setDatas. Both swap in
 * the given list and redraw every row. Binding a row also installs its click handler. A stored
 * identity of "NOR" gets a login prompt; any other identity opens a detail screen for the record
 * and then notifies the optional OnItemClickListener. The mMenu field is read by menuIsOpen and
 * cleared by closeMenu.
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

public class SalonAdapter
        extends BaseRecycleViewAdapter {

    /**
     * Starts as an empty list. refresh and setDatas replace it with the caller's own list
     * reference rather than a copy.
     */
    private List<TeamInfo.Info> itemInfos = new ArrayList<>();
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    private IonSlidingViewClickListener ionSlidingViewClickListener;

    private boolean isDelete = false;


    /**
     * A non-null value counts as an open menu. closeMenu dereferences it, so call closeMenu only
     * when menuIsOpen returns true.
     */
    private SlidingButtonView mMenu = null;
    private Context context;

    public SalonAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_salon, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        // With a null list, or a position past the end of the list, the row is left as inflated,
        // with no text, image, click handler or width change.
        if (itemInfos != null && position < itemInfos.size()) {
            if (!TextUtils.isEmpty(itemInfos.get(position).title)) {
                ((ViewHolder) viewHolder).mTvName.setText(itemInfos.get(position).title);
            } else {
                ((ViewHolder) viewHolder).mTvName.setText("");
            }
            // The info field wins over content. Either one is parsed as HTML, so tags in the text
            // are rendered rather than shown literally.
            if (!TextUtils.isEmpty(itemInfos.get(position).info)) {
                String content = itemInfos.get(position).info;
                ((ViewHolder) viewHolder).tvContent.setText(Html.fromHtml(itemInfos.get(position).info));

            } else if (!TextUtils.isEmpty(itemInfos.get(position).content)) {
                String content = itemInfos.get(position).content;
                ((ViewHolder) viewHolder).tvContent.setText(Html.fromHtml(itemInfos.get(position).content));

            } else {
                ((ViewHolder) viewHolder).tvContent.setText("");
            }
            // Title and body share three lines. A title longer than 12 characters, say 15, gets
            // two lines and leaves the body one. A title of 12 or fewer gets one line and the body
            // gets two.
            if (itemInfos.get(position).title != null && itemInfos.get(position).title.length() > 12) {
                ((ViewHolder) viewHolder).mTvName.setMaxLines(2);
                ((ViewHolder) viewHolder).tvContent.setMaxLines(1);
            } else {
                ((ViewHolder) viewHolder).mTvName.setMaxLines(1);
                ((ViewHolder) viewHolder).tvContent.setMaxLines(2);
            }
            // icon is preferred and cover is the fallback. With neither, the ImageView is not
            // touched and keeps whatever a recycled holder last showed.
            if (!TextUtils.isEmpty(itemInfos.get(position).icon)) {
                GlideUtil.glideImgRoundInt(context, itemInfos.get(position).icon, ((ViewHolder) viewHolder).ivIcon, 8);
            } else if (!TextUtils.isEmpty(itemInfos.get(position).cover)) {
                GlideUtil.glideImgRoundInt(context, itemInfos.get(position).cover, ((ViewHolder) viewHolder).ivIcon, 8);
            }

            ((ViewHolder) viewHolder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Reads the identity string stored through MyApplication.spUtil. Only the
                    // exact value "NOR" takes the login-prompt branch, and in that branch no
                    // detail screen opens and no listener fires.
                    if(!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("NOR") ){
                        AlertDialog dialog = new AlertDialog.Builder(context).setTitle("温馨提示").setMessage("您还没有登录，是否立即登陆？").setCanceled(false).setPositiveButton("立即登录", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The positive button sends the user to LoginActivity.
                                LoginActivity.startIntent(context);
                            }
                        }).setNegativeButton("暂不登陆", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).create();
                        dialog.show();
                    }else {
                        // A dataId opens DesActivity with the record's title and type. Only
                        // without a dataId does a courseId open HiDesActivity. With neither,
                        // nothing opens, but the listener below still fires.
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

            // Every bound row is forced to half the screen width, e.g. 540 px on a 1080 px wide
            // screen. The existing LayoutParams object is edited and set back so the change takes
            // effect.
            ViewGroup.LayoutParams linearParams =  viewHolder.itemView.getLayoutParams();
            linearParams.width = ScreenUtil.getScreenWidth(context)/2;
            viewHolder.itemView.setLayoutParams(linearParams);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener listener) {
        this.onItemViewClickListener = listener;
    }

    /**
     * Forwards a click with the position and view type fixed at construction. The listener passed
     * in must not be null.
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
     * Keeps the list for binding only and, unlike setDatas, does not pass it to the base class.
     */
    public void refresh(List<TeamInfo.Info> datas) {
        this.itemInfos = datas;
        notifyDataSetChanged();
    }

    /**
     * Hands the list to BaseRecycleViewAdapter and also keeps it here, because onBindViewHolder
     * reads only itemInfos. The raw List is assigned unchecked.
     */
    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        this.itemInfos = datas;
        notifyDataSetChanged();
    }


    //关闭所有的
    public void closeMenu() {
        mMenu.closeMenu();
        mMenu = null;
    }

    /**
     * Reports only whether mMenu is non-null.
     */
    public Boolean menuIsOpen() {
        if (mMenu != null) {
            return true;
        }
        return false;
    }

    public interface IonSlidingViewClickListener {
        void onItemClick(View view, int position);

        void onDeleteBtnCilck(View view, int position);

        void onEditBtnCilck(View view, int position);

    }

    public void setOnIonSlidingViewClickListener(IonSlidingViewClickListener slidingViewClickListener) {
        ionSlidingViewClickListener = slidingViewClickListener;
    }

    /**
     * Always reports 16 rows whatever itemInfos holds, so positions 0 to 15 are bound.
     */
    @Override
    public int getItemCount() {
        return 16;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewId);
    }
}
