/*
 * Lists TeamInfo.UserTarget records as swipeable rows showing a title, a kind label with icon, a
 * time and a delete button. onBindViewHolder styles each row from isExpire and type and, unless
 * the adapter type is "TSR", registers this adapter as the row's SlidingButtonView listener. At
 * most one open menu is tracked in mMenu: onMenuIsOpen records it, onDownOrMove closes it when
 * another row is touched, and a tap on row content while it is open only closes it. Content taps
 * and delete taps are reported to the IonSlidingViewClickListener with the bound position.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.customview.SlidingButtonView;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.ScreenUtil;
import com.ellavik.neiquan.company.util.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PRPOutLineAdapter extends BaseRecycleViewAdapter implements SlidingButtonView.IonSlidingButtonListener{
    private Context context;
    private List<TeamInfo.UserTarget> itemInfos = new ArrayList<>();
    public OnItemClickListener onItemClickListener;
    private IonSlidingViewClickListener ionSlidingViewClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    /**
     * The row whose sliding menu is open, or null when none is; menuIsOpen tests only this field.
     */
    private SlidingButtonView mMenu = null;
    /**
     * "TSR" hides the delete button and skips the sliding listener; any other value, including
     * null, keeps both.
     */
    private String type;

    public PRPOutLineAdapter(Context context,String type) {
        this.context = context;
        this.type =type;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prp, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder holder1 = (ViewHolder) holder;
        // With a menu open, the first tap on content only closes it and is not reported; the next
        // tap reaches the listener.
        holder1.layoutContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (menuIsOpen()){

                    closeMenu();
                }else {
                    if (ionSlidingViewClickListener != null) {
                        ionSlidingViewClickListener.onItemClick(view,position);
                    }
                }

            }
        });
        if (itemInfos!=null){
            if (!TextUtils.isEmpty(itemInfos.get(position).prpTitle)){
                holder1.mTvName.setText(itemInfos.get(position).prpTitle);
            } else {
                holder1.mTvName.setText("");
            }
            // isExpire "0" shows tvold with dark text and coloured icons; "2" hides tvold and uses
            // gray icons and clockin_text colours; any other value, including null, uses dark text
            // and coloured icons.
            if (itemInfos.get(position).isExpire != null && itemInfos.get(position).isExpire.equals("0")) {
                holder1.tvold.setVisibility(View.VISIBLE);
                holder1.mTvTc.setTextColor(context.getResources().getColor(R.color.color464646));
                holder1.mTvName.setTextColor(context.getResources().getColor(R.color.color464646));
                holder1.tvTime.setTextColor(context.getResources().getColor(R.color.color464646));
                // Type "1" takes the first label with the icon_zxlt image and any other non-empty
                // type the second label with icon_jxmt; an empty type leaves label and icon as the
                // holder had them.
                if (!TextUtils.isEmpty(itemInfos.get(position).type)){
                    if (itemInfos.get(position).type.equals("1")){
                        holder1.mTvTc.setText("在线聊天");
                        holder1.ivContent.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_zxlt_blue1));
                    }else {
                        holder1.mTvTc.setText("绩效面谈");
                        holder1.ivContent.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_jxmt_red));

                    }
                }
            } else if (itemInfos.get(position).isExpire != null && itemInfos.get(position).isExpire.equals("2")) {
                holder1.tvold.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(itemInfos.get(position).type)){
                    if (itemInfos.get(position).type.equals("1")){
                        holder1.mTvTc.setText("在线聊天");
                        holder1.ivContent.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_zxlt_gray1));
                    }else {
                        holder1.mTvTc.setText("绩效面谈");
                        holder1.ivContent.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_jxmt_gray));

                    }
                } else {
                    holder1.mTvTc.setText("");
                    holder1.ivContent.setImageDrawable(null);
                }
                // In the "2" branch the text colors are set whatever the type.
                holder1.mTvTc.setTextColor(context.getResources().getColor(R.color.clockin_text));
                holder1.mTvName.setTextColor(context.getResources().getColor(R.color.clockin_text));
                holder1.tvTime.setTextColor(context.getResources().getColor(R.color.clockin_text));
            } else {
                holder1.mTvTc.setTextColor(context.getResources().getColor(R.color.color464646));
                holder1.mTvName.setTextColor(context.getResources().getColor(R.color.color464646));
                holder1.tvTime.setTextColor(context.getResources().getColor(R.color.color464646));
                if (!TextUtils.isEmpty(itemInfos.get(position).type)){
                    if (itemInfos.get(position).type.equals("1")){
                        holder1.mTvTc.setText("在线聊天");
                        holder1.ivContent.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_zxlt_blue1));
                    }else {
                        holder1.mTvTc.setText("绩效面谈");
                        holder1.ivContent.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_jxmt_red));

                    }
                }
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).time)) {
                // time must hold decimal digits, because Long.valueOf throws NumberFormatException
                // on anything else.
                holder1.tvTime.setText(TimeUtil.getTimeByMMEDD(Long.valueOf(itemInfos.get(position).time)));
            }
            // The cast below requires the row's root view to be a SlidingButtonView; TSR rows
            // never register, so they cannot set mMenu.
            if (!TextUtils.isEmpty(type)&&type.equals("TSR")){//判断是否为TSR

                holder1.tvDelete.setVisibility(View.GONE);
            }else {
                ((SlidingButtonView) holder.itemView).setSlidingButtonListener(this);
            }

            // Widening the content to the full screen width makes it fill the visible row by
            // itself.
            holder1.layoutContent.getLayoutParams().width = ScreenUtil.getScreenWidth(context);
            holder1.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ionSlidingViewClickListener != null) {
                        // position is the index captured at bind time.
                        ionSlidingViewClickListener.onDeleteBtnCilck(v, position);
                    }

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // itemInfos must be non-null here; refresh or setDatas with null makes this call throw.
        return itemInfos.size();
    }

    @Override
    public void onMenuIsOpen(View view) {
        mMenu = (SlidingButtonView) view;
    }

    @Override
    public void onDownOrMove(SlidingButtonView slidingButtonView) {
        // Touching any row other than the open one closes the open menu, so no more than one menu
        // stays open.
        if( menuIsOpen()){
            if(mMenu != slidingButtonView){
                closeMenu();
            }
        }
    }
    /**
     * Requires an open menu, because mMenu is dereferenced without a null check; the callers here
     * test menuIsOpen first.
     */
    public void closeMenu(){
        mMenu.closeMenu();
        mMenu = null;
    }
    /**
     * Returns a boxed Boolean that is true exactly when mMenu is set.
     */
    public Boolean menuIsOpen(){
        if(mMenu != null){
            return true ;
        }
        return false ;
    }
    public void setOnIonSlidingViewClickListener(IonSlidingViewClickListener ionSlidingButtonListener) {
        ionSlidingViewClickListener = ionSlidingButtonListener;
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

    public interface IonSlidingViewClickListener {
        void onItemClick(View view, int position);
        void onDeleteBtnCilck(View view, int position);
        void onEditBtnCilck(View view, int position);
    }
    public interface OnItemViewClickListener {
        void onViewClick(int postion, int viewtype);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvName;
        @BindView(R.id.tv_content)
        TextView mTvTc;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_content)
        ImageView ivContent;
        @BindView(R.id.delete)
        TextView tvDelete;
        @BindView(R.id.layout_content)
        ViewGroup layoutContent;
        @BindView(R.id.tv_old)
        TextView tvold;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view) ;
        }
    }

    /**
     * Unlike setDatas, this does not pass the list to the base class.
     */
    public void refresh(List<TeamInfo.UserTarget> itemInfos){
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        this.itemInfos = datas;

        notifyDataSetChanged();
    }

    /**
     * Parses a millisecond epoch string and formats it as yyyy-MM-dd HH:mm in the default time
     * zone; "0" gives "1970-01-01 00:00" under UTC, and a non-numeric string throws
     * NumberFormatException.
     */
    public static String timedate(String time) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long lcc = Long.valueOf(time);
        String times = sdr.format(new Date(lcc));
        return times;
    }

    /**
     * Forwards a click with the position and viewtype fixed at construction; its listener must be
     * non-null by the time a click happens.
     */
    class ViewClikListener implements View.OnClickListener {

        OnItemViewClickListener onItemViewClickListener;
        int position ;
        int viewtype ;
        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position, int viewtype){
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position ;
            this.viewtype = viewtype ;
        }

        @Override
        public void onClick(View view) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }
}
