/*
 * Binds task packages into swipeable rows showing title, day count, start and release dates, the
 * creator's nickname and strategy icons, plus either a joined string of assignee names or a nested
 * list of teams. The "identity" value read from MyApplication.spUtil decides which of the last two
 * appears: "TSR" or "TL" gets the name string, and any other value gets a nested
 * AllSelectGroupTeamsAdapter. Each row root is a SlidingButtonView that reports back to this
 * adapter, which keeps at most one open menu in mMenu and closes it when another row is touched.
 * Taps on the content, delete and go-to-task views go to IonSlidingViewClickListener with the
 * bound position.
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

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.customview.SlidingButtonView;
import com.ellavik.neiquan.company.info.TopicInfo;
import com.ellavik.neiquan.company.listener.OnItemClickListener;
import com.ellavik.neiquan.company.util.ScreenUtil;
import com.ellavik.neiquan.company.util.TimeUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class AllocatingTaskAdapter extends RecyclerView.Adapter implements SlidingButtonView.IonSlidingButtonListener {
    private List<TopicInfo.ListInfo> saleItemInfos;
    private Context context;
    private OnItemClickListener mOnItemClickListener;
    private boolean isDelete = false ;
    private IonSlidingViewClickListener ionSlidingViewClickListener;
    private SelectGroundAdapter selectGroundAdapter;
    private SlidingButtonView mMenu = null;
    private String type;
    public AllocatingTaskAdapter(Context context, List<TopicInfo.ListInfo> saleItemInfos) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
    }
    /**
     * Same as the two-argument constructor, but also stores a type string.
     */
    public AllocatingTaskAdapter(Context context, List<TopicInfo.ListInfo> saleItemInfos,String type) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
        this.type=type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(this.context).inflate(R.layout.item_allocating_task, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        final ViewHolder holder = (ViewHolder) viewholder;
        if (saleItemInfos != null) {
            TopicInfo.ListInfo singTaskDetailInfo = saleItemInfos.get(position);
            // Every branch leaves title GONE; its text is still filled for the first row, and for
            // a row whose non-empty releaseTime differs from the previous row's non-empty
            // releaseTime.
            if(position==0){
                holder.title.setText(singTaskDetailInfo.releaseTime);
                holder.title.setVisibility(View.GONE);
            }else if(!TextUtils.isEmpty(singTaskDetailInfo.releaseTime)){
                if(!TextUtils.isEmpty(saleItemInfos.get(position-1).releaseTime)&&!singTaskDetailInfo.releaseTime.equals(saleItemInfos.get(position-1).releaseTime)){
                    holder.title.setText(singTaskDetailInfo.releaseTime);
                    holder.title.setVisibility(View.GONE);
                }else{
                    holder.title.setVisibility(View.GONE);
                }
            }else{
                holder.title.setVisibility(View.GONE);
            }
            holder.groupName.setText(singTaskDetailInfo.taskPackageTitle);
            holder.tvContent.setText(singTaskDetailInfo.taskDayNum+"天");
            // A new formatter on each bind writes the Date returned by TimeUtil.ConverToDateAnd as
            // a four-digit year, month and day separated by dots.
            DateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
            if(!TextUtils.isEmpty(singTaskDetailInfo.taskStartTime)) {
                // A parse failure is rethrown unchecked, so a malformed taskStartTime ends the
                // bind with an exception instead of leaving the field blank.
                try {
                    holder.tvTaskTime.setText(sdf.format(TimeUtil.ConverToDateAnd(singTaskDetailInfo.taskStartTime)));
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            } else {
                holder.tvTaskTime.setText("");
            }
            if(!TextUtils.isEmpty(singTaskDetailInfo.releaseTime)) {
                try {
                    holder.tvCreatTime.setText(sdf.format(TimeUtil.ConverToDateAnd(singTaskDetailInfo.releaseTime)));
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            } else {
                holder.tvCreatTime.setText("");
            }
            // The creator shown is the stored "nickname", the same for every row, not a value from
            // the task.
            holder.tvCreatName.setText(MyApplication.spUtil.get("nickname"));
            // The icons are reset first so a recycled row does not keep icons from its previous
            // task.
            holder.ivType.setVisibility(View.GONE);
            holder.ivTypeShalon.setVisibility(View.GONE);
            holder.ivTypeGaoke.setVisibility(View.GONE);
            if(singTaskDetailInfo.strategyList!=null&&singTaskDetailInfo.strategyList.size()>0){
                // Strategies are checked in order, and a title that matches none of the three
                // keywords hides all three icons, including ones shown for earlier strategies;
                // only strategies after it can show an icon again.
                for(int i=0;i<singTaskDetailInfo.strategyList.size();i++){
                    if (singTaskDetailInfo.strategyList.get(i).title.contains("外呼")){
                        holder.ivType.setVisibility(View.VISIBLE);
                    }else if(singTaskDetailInfo.strategyList.get(i).title.contains("沙龙")){
                        holder.ivTypeShalon.setVisibility(View.VISIBLE);
                    }else if(singTaskDetailInfo.strategyList.get(i).title.contains("高客")){
                        holder.ivTypeGaoke.setVisibility(View.VISIBLE);
                    }else{
                        holder.ivType.setVisibility(View.GONE);
                        holder.ivTypeShalon.setVisibility(View.GONE);
                        holder.ivTypeGaoke.setVisibility(View.GONE);
                    }
                }
            }else{
                holder.ivType.setVisibility(View.GONE);
                holder.ivTypeShalon.setVisibility(View.GONE);
                holder.ivTypeGaoke.setVisibility(View.GONE);
            }

            // "TSR" or "TL" selects the flat name string; any other value, including an empty one,
            // takes the nested-team branch.
            if((!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) &&  MyApplication.spUtil.get("identity").equals("TSR" ))||(!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) &&  MyApplication.spUtil.get("identity").equals("TL" ))){
                if(singTaskDetailInfo!=null&&singTaskDetailInfo.tsrList!=null && singTaskDetailInfo.tsrList.size()>0) {
                    String command ="";
                    // Names are joined as in AllSelectGroupTeamsAdapter: name if non-empty,
                    // otherwise tsrName, with null entries skipped and "、" between names.
                    for (int i = 0; i < singTaskDetailInfo.tsrList.size(); i++) {
                        if(singTaskDetailInfo.tsrList.get(i)!=null&& !TextUtils.isEmpty(singTaskDetailInfo.tsrList.get(i).name)){
                            if (!TextUtils.isEmpty(command)) {
                                command = command + "、" + singTaskDetailInfo.tsrList.get(i).name;
                            } else {
                                command = singTaskDetailInfo.tsrList.get(i).name;
                            }
                        }else if(singTaskDetailInfo.tsrList.get(i)!=null&& !TextUtils.isEmpty(singTaskDetailInfo.tsrList.get(i).tsrName)){
                            if (!TextUtils.isEmpty(command)) {
                                command = command + "、" + singTaskDetailInfo.tsrList.get(i).tsrName;
                            } else {
                                command = singTaskDetailInfo.tsrList.get(i).tsrName;
                            }
                        }

                    }


                    holder.tvTaskName.setText(command);
                    // Only this branch installs the whole-row OnItemClickListener; every row also
                    // gets the layout_content listener set below.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnItemClickListener != null) {
                                mOnItemClickListener.onItemClick(v, position);
                            }
                        }
                    });
                }else{
                    holder.tvTaskName.setText("");
                    holder.itemView.setOnClickListener(null);
                }

            }else{
                // The nested list is set up again on every bind and gets a new adapter whenever
                // teamList has entries; the task's type is passed on, so type "2" reduces each
                // team to one member built from its tlName.
                XRecyclerUtil.initRecyclerViewLinearNor(context, holder.recyclerView, 1);
                if(singTaskDetailInfo.teamList!=null && singTaskDetailInfo.teamList.size()>0) {
                    AllSelectGroupTeamsAdapter creatSelectGroundAdapter = new AllSelectGroupTeamsAdapter(context,singTaskDetailInfo.type);
                    holder.recyclerView.setAdapter(creatSelectGroundAdapter);
                    creatSelectGroundAdapter.refresh(singTaskDetailInfo.teamList);
                }else{
                    holder.recyclerView.setAdapter(null);
                }
            }

            // Content is set to the screen width each time a row is bound.
            holder.layout_content.getLayoutParams().width = ScreenUtil.getScreenWidth(context);
            holder.layout_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //如果menu菜单不是关闭状态，点击为关闭menu
                    if (menuIsOpen()) {
                        closeMenu();
                    } else {//否则则为点击事件
                        if (ionSlidingViewClickListener != null) {
                            ionSlidingViewClickListener.onItemClick(v, position);
                        }
                    }
                }
            });
            // Delete and go-to-task taps are forwarded whether or not a menu is open, unlike the
            // content tap.
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ionSlidingViewClickListener != null) {
                        ionSlidingViewClickListener.onDeleteBtnCilck(v, position);
                    }
                }
            });
            holder.tvGotoTask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ionSlidingViewClickListener != null) {
                        ionSlidingViewClickListener.onEditBtnCilck(v, position);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Counts the list given to a constructor or to refresh.
        return saleItemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Keeps the caller's list by reference and redraws every row.
     */
    public void refresh(List<TopicInfo.ListInfo> saleItemInfos) {

        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public void onMenuIsOpen(View view) {
        // Called by a row once its menu opens; remembering that row lets the next touch on another
        // row close it.
        mMenu = (SlidingButtonView) view;
    }

    @Override
    public void onDownOrMove(SlidingButtonView slidingButtonView) {
        // A touch that starts or moves on a row other than the open one closes the open menu
        // first, so at most one row is open; touches on the open row leave it alone.
        if (menuIsOpen()) {
            if (mMenu != slidingButtonView) {
                closeMenu();
            }
        }
    }

    //关闭菜单
    public void closeMenu() {
        // Called only after menuIsOpen has returned true, because mMenu must be set; clearing it
        // makes the next content tap count as an item click again.
        mMenu.closeMenu();
        mMenu = null;
    }

    //监听是否菜单已经打开
    public Boolean menuIsOpen() {
        // True from a row's onMenuIsOpen report until closeMenu runs.
        if (mMenu != null) {
            return true;
        }
        return false;
    }

    /**
     * The constructor casts the row root to SlidingButtonView, so item_allocating_task must have
     * that view as its root.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView groupName;
        private TextView tvTaskName;
        private TextView tvTaskTime,tvCreatName,tvCreatTime;
        private TextView delete,tvGotoTask;
        public RecyclerView recyclerView;
        public TextView tvContent;
        public TextView title;
        private RelativeLayout layout_content;
        private ImageView ivType,ivTypeShalon,ivTypeGaoke;

        public ViewHolder(View itemView) {
            super(itemView);
            groupName = (TextView) itemView.findViewById(R.id.tv_title_hiry);
            tvContent = (TextView) itemView.findViewById(R.id.tv_hir);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);
            title = (TextView) itemView.findViewById(R.id.title);
            delete = (TextView) itemView.findViewById(R.id.delete);
            tvTaskTime = (TextView) itemView.findViewById(R.id.tv_hir_time);
            tvCreatTime = (TextView) itemView.findViewById(R.id.tv_creatime);
            layout_content = (RelativeLayout) itemView.findViewById(R.id.layout_content);
            ivType = (ImageView) itemView.findViewById(R.id.iv_type);
            ivTypeShalon = (ImageView) itemView.findViewById(R.id.iv_type_shalong);
            ivTypeGaoke = (ImageView) itemView.findViewById(R.id.iv_type_gaoke);
            tvCreatName = (TextView) itemView.findViewById(R.id.tv_creataskname);
            tvTaskName = (TextView) itemView.findViewById(R.id.tv_taskname);
            tvGotoTask = (TextView) itemView.findViewById(R.id.tv_gotoTask);
            //删除按钮绑定滑动监听
            ((SlidingButtonView) itemView).setSlidingButtonListener(AllocatingTaskAdapter.this);
        }
    }

    //回调接口
    public void setOnIonSlidingViewClickListener(IonSlidingViewClickListener listener) {
        ionSlidingViewClickListener = listener;
    }


    //define interface
    public static interface IonSlidingViewClickListener {
        /**
         * Each callback gets the tapped view and the position captured at bind time;
         * onEditBtnCilck is fired by tvGotoTask.
         */
        void onItemClick(View view, int position);

        void onDeleteBtnCilck(View view, int position);
        void onEditBtnCilck(View view, int position);


    }

}
