/*
 * Lists supervision reminder settings (TeamListInfo.ResponseInfoBean) in a RecyclerView whose rows
 * are SlidingButtonView items from item_supersion_setting. Each row has a type badge, a
 * time-of-day title, the push time and edit and delete controls. Every holder registers the
 * adapter as its row's sliding listener, so the adapter tracks at most one open delete menu in
 * mMenu and closes it when another row is touched or content is tapped. Content, edit and delete
 * taps go to IonSlidingViewClickListener with the bind-time position. refresh and setDatas replace
 * the list and rebind all rows.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.customview.SlidingButtonView;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.PixelUtil;
import com.ellavik.neiquan.company.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * @类名：   SupervisionSettingAdapter
 * @类描述：  督导设置适配器
 */
public class SupervisionSettingAdapter extends BaseRecycleViewAdapter implements SlidingButtonView.IonSlidingButtonListener {
    /**
     * Starts empty, so the count is 0 before data arrives; replaced by reference.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    private Context context;
    private String type;

    public SupervisionSettingAdapter(Context context) {
        this.context = context;
    }

    public SupervisionSettingAdapter(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    public JSONObject myJsonObject;
    public OnItemClickListener onItemClickListener;
    /**
     * Receives content, edit and delete taps; while it is null those taps do nothing.
     */
    private IonSlidingViewClickListener ionSlidingViewClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    /**
     * The row whose menu is open, or null. onMenuIsOpen sets it and closeMenu clears it.
     */
    private SlidingButtonView mMenu = null;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_supersion_setting, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        if (itemInfos != null) {
            // The badge is hidden first, so a recycled row whose item has no known remindType does
            // not keep the old badge.
            viewHolder.tvType.setVisibility(View.GONE);
            // This local shadows the type field. It holds the raw remindType and is reused below
            // as the title prefix.
            String type = "";
            if (!TextUtils.isEmpty(itemInfos.get(position).remindType)) {
                type = itemInfos.get(position).remindType;
                // Codes "1", "2" and "3" show white study, marketing and performance badges on
                // blue, yellow and green; other codes keep the badge hidden.
                if (type.equals("1")) {
                    viewHolder.tvType.setText("学习");
                    viewHolder.tvType.setVisibility(View.VISIBLE);
                    viewHolder.tvType.setTextColor(context.getResources().getColor(R.color.white));
                    viewHolder.tvType.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_blue));
                } else if (type.equals("2")) {
                    viewHolder.tvType.setText("营销");
                    viewHolder.tvType.setVisibility(View.VISIBLE);
                    viewHolder.tvType.setTextColor(context.getResources().getColor(R.color.white));
                    viewHolder.tvType.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_yellow));
                } else if (type.equals("3")) {
                    viewHolder.tvType.setText("绩效");
                    viewHolder.tvType.setVisibility(View.VISIBLE);
                    viewHolder.tvType.setTextColor(context.getResources().getColor(R.color.white));
                    viewHolder.tvType.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_green));
                }
            }
            viewHolder.tvTitle.setText("");
            viewHolder.tvTime.setText("");
            viewHolder.tvTime.setTextColor(viewHolder.timeColors);
            viewHolder.tvTitle.setTextColor(viewHolder.titleColors);
            viewHolder.rlCOntent.setBackground(viewHolder.contentBackground);
            // The title, time, width and status colours are set only for items with a non-empty
            // pushTime.
            if (!TextUtils.isEmpty(itemInfos.get(position).pushTime)) {
                if (itemInfos.get(position).pushTime.contains(":")) {

                    // The hour is the text before the first colon: "09:30" gives 9, morning;
                    // "12:45" gives 12, noon; "14:00" or later, evening. With remindType "2" and
                    // "13:10" the title is "2" followed by the noon label. A pushTime without a
                    // colon leaves the title empty.
                    int time = Integer.valueOf(itemInfos.get(position).pushTime.split(":")[0]);
                    if (time < 12) {
                        viewHolder.tvTitle.setText(type + "早晨督导");
                    } else if (time >= 12 && time < 14) {
                        viewHolder.tvTitle.setText(type + "中午督导");
                    } else if (time >= 14) {
                        viewHolder.tvTitle.setText(type + "晚间督导");
                    }
                }
                viewHolder.tvTime.setText(itemInfos.get(position).pushTime);
                viewHolder.rlCOntent.getLayoutParams().width = ScreenUtil.getScreenWidth(context) - PixelUtil.dp2px(context, 10);

                if (!TextUtils.isEmpty(itemInfos.get(position).status)) {
                    // Status "2" greys the time and title and gives the content the popup10
                    // background; other statuses keep the row's default colours.
                    if (itemInfos.get(position).status.equals("2")) {
                        viewHolder.tvTime.setTextColor(context.getResources().getColor(R.color.text_hui));
                        viewHolder.tvTitle.setTextColor(context.getResources().getColor(R.color.text_hui));
                        viewHolder.rlCOntent.setBackground(new ColorDrawable(context.getResources().getColor(R.color.popup10)));
                    }
                }
            }

            viewHolder.rlCOntent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 判断是否有删除菜单打开
                    if (menuIsOpen()) {
                        closeMenu();//关闭菜单
                    } else if (ionSlidingViewClickListener != null) {
                        int n = position;
                        ionSlidingViewClickListener.onItemClick(v, n);
                    }
                }
            });
            // Edit taps are reported through onItemClick, with the edit view as the view
            // argument.
            viewHolder.ivEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ionSlidingViewClickListener != null) {
                        ionSlidingViewClickListener.onItemClick(v, position);
                    }
                }
            });
            // Delete taps go to onDeleteBtnCilck whether or not a menu is open.
            viewHolder.rlDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ionSlidingViewClickListener != null) {
                        ionSlidingViewClickListener.onDeleteBtnCilck(v, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }


    public void refresh(List<TeamListInfo.ResponseInfoBean> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.delete)
        TextView rlDelete;
        @BindView(R.id.iv_edit)
        ImageView ivEdit;
        @BindView(R.id.layout_content)
        RelativeLayout rlCOntent;
        @BindView(R.id.tv_type)
        TextView tvType;
        final ColorStateList timeColors;
        final ColorStateList titleColors;
        final Drawable contentBackground;


        /**
         * The item root must be a SlidingButtonView for the cast in this constructor to succeed;
         * registering the adapter lets it see menu opens and touches on every row.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            timeColors = tvTime.getTextColors();
            titleColors = tvTitle.getTextColors();
            contentBackground = rlCOntent.getBackground();
            ((SlidingButtonView) itemView).setSlidingButtonListener(SupervisionSettingAdapter.this);
        }
    }

    @Override
    public void onMenuIsOpen(View view) {
        mMenu = (SlidingButtonView) view;
    }

    @Override
    public void onDownOrMove(SlidingButtonView slidingButtonView) {
        if (menuIsOpen()) {//判断是否有菜单被打开
            if (mMenu != slidingButtonView) {
                closeMenu();
            }
        }
    }

    //关闭菜单
    public void closeMenu() {
        // mMenu must be non-null here; the callers here check menuIsOpen first.
        mMenu.closeMenu();
        mMenu = null;
    }

    /**
     * True exactly when mMenu is non-null.
     */
    public Boolean menuIsOpen() {
        if (mMenu != null) {
            return true;
        }
        return false;
    }

    public void setOnIonSlidingViewClickListener(IonSlidingViewClickListener iSlidingViewClickListener) {
        ionSlidingViewClickListener = iSlidingViewClickListener;
    }

    /**
     * Callbacks for row taps; position is the adapter position captured when the row was bound.
     */
    public interface IonSlidingViewClickListener {

        void onEditBtnCilck(View view, int position);

        void onDeleteBtnCilck(View view, int position);

        void onItemClick(View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    //自定义view的监听
    public interface OnItemViewClickListener {
        //在点击该View的时候，把item的位置和View的类型一起give并告之
        void onViewClick(int position, int viewType);
    }

    /**
     * Sends its fixed position and view type to its listener, which must be non-null when clicked.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

        //必须把这两个值传进来，一个是item的位置，一个是View的type
        public ViewClikListener(OnItemViewClickListener listener, int position, int viewtype) {
            onItemViewClickListener = listener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }
}
