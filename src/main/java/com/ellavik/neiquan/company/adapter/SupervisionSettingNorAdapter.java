/*
 * Lists supervision push reminders in a RecyclerView, one swipeable row each, titled by reminder
 * category and by the hour of its push time. Data arrives through refresh or setDatas, which
 * replace the list and redraw every row. Each row's root is a SlidingButtonView that reports back
 * to this adapter, which tracks the one open delete menu in mMenu so that touching another row, or
 * tapping content, closes it first. Row taps, edit-icon taps and delete taps go out through the
 * IonSlidingViewClickListener set by setOnIonSlidingViewClickListener; with none set, taps are
 * ignored.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class SupervisionSettingNorAdapter extends BaseRecycleViewAdapter implements SlidingButtonView.IonSlidingButtonListener {
    private IonSlidingViewClickListener ionSlidingViewClickListener;
    public JSONObject myJsonObject;
public OnItemClickListener onItemClickListener;
public OnItemViewClickListener onItemViewClickListener;
private Context context;
/**
 * Starts empty so getItemCount returns 0 before any data is set; refresh and setDatas replace this
 * reference with the caller's list.
 */
private   List<TeamListInfo.ResponseInfoBean> itemInfos=new ArrayList<>();

    public SupervisionSettingNorAdapter(Context context){
            this.context=context;
            }
private String type;

    public SupervisionSettingNorAdapter(Context context, String type){
            this.context=context;
            this.type  =type;
            }

@NonNull
@Override
public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_supersion_nor_push_list, parent,false);
        return new ViewHolder(inflate);
        }

@Override
public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
          ViewHolder  viewHolder=(ViewHolder) holder;
        if(itemInfos!=null){
            // Becomes the title prefix; a code other than 1 to 3 is kept raw, so "4" gives a title
            // starting with 4, and an empty code gives no prefix.
            String remindType = "";
            if (!TextUtils.isEmpty(itemInfos.get(position).remindType)) {
                //1：学习 2：营销 3：绩效
                remindType = itemInfos.get(position).remindType;
                    if (remindType.equals("1")) {
                        remindType ="[学习]";
                    } else if (remindType.equals("2")) {
                        remindType ="[营销]";
                    } else if (remindType.equals("3")) {
                        remindType ="[绩效]";
                    }
            }

            if(!TextUtils.isEmpty(itemInfos.get(position).pushTime)){

                // The hour is the text before the first colon: "13:30" gives 13, which lies in
                // 12..13 and picks the midday title; below 12 picks morning and 14 or more picks
                // evening. Without a colon the title is not set here.
                if(itemInfos.get(position).pushTime.contains(":")){
                    int hour=Integer.valueOf(itemInfos.get(position).pushTime.split(":")[0]);
                    if (hour<12){
                        viewHolder.tvTitle.setText(remindType+"早晨督导");
                    }else if(hour>=12&&hour<14){
                        viewHolder.tvTitle.setText(remindType+"中午督导");
                    }else if(hour>=14){
                        viewHolder.tvTitle.setText(remindType+"晚间督导");
                    }
                }


                // The time text and all three click handlers are only bound when pushTime is
                // non-empty.
                viewHolder.tvTime.setText(itemInfos.get(position).pushTime);
                int screenWidth = ScreenUtil.getScreenWidth(context);
                // The content area is sized from the screen width minus 10dp rather than from the
                // parent, so every row's content gets the same fixed width inside its sliding
                // view.
                viewHolder.rlCOntent.getLayoutParams().width =screenWidth - PixelUtil.dp2px(context, 10);
                // A tap while any row's delete menu is open only closes that menu; the item click
                // is reported only when no menu is open.
                viewHolder.rlCOntent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //判断是否有删除菜单打开
                        if (menuIsOpen()) {
                            closeMenu();//关闭菜单
                        } else {
                            if (ionSlidingViewClickListener != null) {
                                ionSlidingViewClickListener.onItemClick1(v, position);
                            }
                        }
                    }
                });

                // The edit icon reports through onItemClick1 as well, so the listener gets the
                // same call as a content tap, told apart only by the view passed, and this tap
                // does not check for an open menu.
                viewHolder.ivEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ionSlidingViewClickListener != null) {
                            ionSlidingViewClickListener.onItemClick1(v, position);
                        }
                    }
                });

         // position is captured at bind time, so the listener receives the index the row had when
         // it was last bound.
         viewHolder.rlDelete.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 if(ionSlidingViewClickListener!=null){
                     ionSlidingViewClickListener.onDeleteBtnCilck1(v,position);
                 }
             }
         });



            }

        }



}

@Override
public int getItemCount() {
        return itemInfos.size();
        }

public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
        }

public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener){
        this.onItemViewClickListener=onItemViewClickListener;
        }

// item的view点击暴露的放法
public interface OnItemViewClickListener{
    void onViewClick(int poss,int viewtype);
}


/**
 * Swaps in the caller's list and redraws all rows; the open-menu reference in mMenu is left as it
 * is.
 */
public void refresh(List<TeamListInfo.ResponseInfoBean> itemInfos){
        this.itemInfos=itemInfos;
        notifyDataSetChanged();
        }

@Override
public void setDatas(List datas) {
        super.setDatas(datas);
        // Elements must be TeamListInfo.ResponseInfoBean, since the raw list is assigned without a
        // check and onBindViewHolder reads them as that type.
        this.itemInfos=datas;
        notifyDataSetChanged();
        }

/**
 * Binds a fixed position and view type to an OnItemViewClickListener; the listener must be
 * non-null, as onClick calls it without a check.
 */
class ViewClikListener implements  View.OnClickListener{
    OnItemViewClickListener onItemViewClickListener;
    public ViewClikListener(OnItemViewClickListener onItemViewClickListener,int position,int viewtype){
        this.onItemViewClickListener=onItemViewClickListener;
        this.position=position;
        this.viewtype=viewtype;
    }
    int position;
    int viewtype;
    @Override
    public void onClick(View v) {
       onItemViewClickListener.onViewClick(position,viewtype);
    }
}

class ViewHolder extends RecyclerView.ViewHolder{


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
    /**
     * The inflated layout's root must be a SlidingButtonView or the cast throws; registering the
     * adapter here is what drives onMenuIsOpen and onDownOrMove.
     */
    ViewHolder(View view){
        super(view);
        ButterKnife.bind(this,view);
        ((SlidingButtonView) itemView).setSlidingButtonListener(SupervisionSettingNorAdapter.this);
    }



}
public interface OnItemClickListener{
    void onItemClick(int positon);
}

    /**
     * 滑动或者点击了 Item 监听
     */
    public interface IonSlidingViewClickListener {
        void onItemClick1(View view, int position);

        /**
         * 编辑
         */
        void onEditBtnCilck(View view, int position);
        void onDeleteBtnCilck1(View view, int position);
    }

/**
 * The row whose delete menu is open, or null; only one is tracked, and a newly opened menu
 * replaces the reference.
 */
private SlidingButtonView mMenu = null;
    /**
     * 侧滑删除 start
     */
    @Override
    public void onMenuIsOpen(View view) {
        mMenu = (SlidingButtonView) view;
    }

    @Override
    public void onDownOrMove(SlidingButtonView slidingButtonView) {
        // A touch that starts in a different row closes the open menu first, keeping at most one
        // row swiped open; a touch in the open row itself leaves it open.
        if (menuIsOpen()) {
            if (mMenu != slidingButtonView) {
                closeMenu();
            }
        }
    }

    /**
     * 关闭菜单
     */
    public void closeMenu() {
        // Requires an open menu, since mMenu is dereferenced directly, which is why callers check
        // menuIsOpen first.
        mMenu.closeMenu();
        mMenu = null;
    }


    /**
     * 判断是否有打开的菜单
     */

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
