/*
 * Lists practice report entries in RecyclerView rows showing a title, a creation line and a status
 * or score, and opens a teacher audit screen when a row's content is tapped. The type string from
 * the constructor, together with each entry's auditStatus, decides what the creation line shows
 * and which screen a tap opens. The slide callbacks track the one open SlidingButtonView menu in
 * mMenu; while a menu is open, a tap only closes it. The context must implement
 * IonSlidingViewClickListener, which also receives row clicks.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.TeacherPracticeAuditActivity;
import com.ellavik.neiquan.company.activity.TeacherPracticeAuditReviewedActivity;
import com.ellavik.neiquan.company.customview.SlidingButtonView;
import com.ellavik.neiquan.company.info.PracticeTemplateInfo;

import java.util.List;

public class SpeechPracticeReportAdapter extends RecyclerView.Adapter<SpeechPracticeReportAdapter.MyViewHolder>
        implements SlidingButtonView.IonSlidingButtonListener {
    private Context context;
    /**
     * Holds the open swipe menu, or null when none is open; menuIsOpen only tests this field.
     */
    private SlidingButtonView mMenu = null;
    private boolean isDelete = false;
    private List<PracticeTemplateInfo.Info> saleItemInfos;
    private IonSlidingViewClickListener mIDeleteBtnClickListener;
    private String type;
    private String userId;
    public SpeechPracticeReportAdapter(Context context, List<PracticeTemplateInfo.Info> saleItemInfos, boolean delete,String type,String userId) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
        this.isDelete = delete;
        this.type=type;
        this.userId=userId;
        // The cast throws ClassCastException unless the context implements
        // IonSlidingViewClickListener.
        mIDeleteBtnClickListener = (IonSlidingViewClickListener) context;
    }

    @Override
    public int getItemCount() {
        // Needs a non-null list; the row count is exactly its size.
        return saleItemInfos.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        if (saleItemInfos != null && saleItemInfos.size() > 0) {
            PracticeTemplateInfo.Info info = saleItemInfos.get(position);
            holder.title.setText(info.title);
            // Types "3" and "4" show the practice name followed by five spaces, plus dtCreat
            // unless auditStatus is "3".
            if (type.equals("3")||type.equals("4")){
                if ("3".equals(saleItemInfos.get(position).auditStatus)){
                    holder.creat.setText(info.practiceName+"     ");
                }else {
                    holder.creat.setText(info.practiceName+"     "+info.dtCreat);
                }
            }else {
                // For other types the creation time is shown, and cleared when it is empty.
                if (!TextUtils.isEmpty(info.dtCreat)) {
                    holder.creat.setText(info.dtCreat);
                } else {
                    holder.creat.setText("");
                }
            }
            // Status "2" shows 审核中 in the barchart_yelow colour, and status "3" shows the score in
            // red or hides the view when no score is given.
            if("1".equals(saleItemInfos.get(position).auditStatus)){

            }else if("2".equals(saleItemInfos.get(position).auditStatus)){
                holder.state.setText("审核中");
                holder.state.setVisibility(View.VISIBLE);
                holder.state.setTextColor(context.getResources().getColor(R.color.barchart_yelow));
            }else if("3".equals(saleItemInfos.get(position).auditStatus)){
                if (!TextUtils.isEmpty(info.systemScore)) {
                    holder.state.setText(info.systemScore + "分");
                    holder.state.setVisibility(View.VISIBLE);
                    holder.state.setTextColor(context.getResources().getColor(R.color.newred));
                } else {
                    holder.state.setVisibility(View.GONE);
                }
            }

            // This runs for every status except "2" and has the last word on the state view. A
            // non-empty score shows as the score plus "分" in red; otherwise the view is hidden.
            if (!"2".equals(info.auditStatus)) {
                if (!TextUtils.isEmpty(info.systemScore)) {
                    holder.state.setText(info.systemScore + "分");
                    holder.state.setVisibility(View.VISIBLE);
                    holder.state.setTextColor(context.getResources().getColor(R.color.newred));
                } else {
                    holder.state.setVisibility(View.GONE);
                }
            }

        }
        // The handler reads saleItemInfos at the captured position when tapped, so a list that
        // changes without a rebind can open the wrong entry or go out of range.
        holder.layout_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap while a swipe menu is open only closes the menu.
                if (menuIsOpen()) {
                    closeMenu();
                    return;
                }
                // Type "1" opens the reviewed screen with mode "1" for status "1" or "2" and mode
                // "102" otherwise. For other types the checks run in order, so status "2" wins
                // over the type "4" and "5" cases: type "4" with status "2" opens
                // TeacherPracticeAuditActivity.
                if (type.equals("1")){
                    if ("1".equals(saleItemInfos.get(position).auditStatus)||"2".equals(saleItemInfos.get(position).auditStatus)){
                        TeacherPracticeAuditReviewedActivity.startIntent(context,"1",saleItemInfos.get(position).id,saleItemInfos.get(position).title,userId);
                    }else {
                        TeacherPracticeAuditReviewedActivity.startIntent(context,"102",saleItemInfos.get(position).id,saleItemInfos.get(position).title,userId);
                    }
                }else if (!TextUtils.isEmpty(saleItemInfos.get(position).auditStatus)&&saleItemInfos.get(position).auditStatus.equals("2")) {
                    TeacherPracticeAuditActivity.startIntent(context, saleItemInfos.get(position).id, saleItemInfos.get(position).examId, saleItemInfos.get(position).title, type);
                }else if ("1".equals(saleItemInfos.get(position).auditStatus)){
                    TeacherPracticeAuditReviewedActivity.startIntent(context,"1",saleItemInfos.get(position).id,saleItemInfos.get(position).title,userId);
                }else if ("3".equals(saleItemInfos.get(position).auditStatus)){
                    TeacherPracticeAuditReviewedActivity.startIntent(context,"101",saleItemInfos.get(position).id,saleItemInfos.get(position).title,userId);
                }else if (type.equals("4")){
                    TeacherPracticeAuditReviewedActivity.startIntent(context,"101",saleItemInfos.get(position).id,saleItemInfos.get(position).title,userId);
                }else if (type.equals("5")){
                    TeacherPracticeAuditReviewedActivity.startIntent(context,"1",saleItemInfos.get(position).id,saleItemInfos.get(position).title,userId);
                } else {
                    // Any other type with such a status opens the audit screen and passes the type
                    // through.
                    TeacherPracticeAuditActivity.startIntent(context, saleItemInfos.get(position).id, saleItemInfos.get(position).examId, saleItemInfos.get(position).title, type);
                }
                // Navigation has already started; the click then goes to the listener too.
                if (menuIsOpen()) {
                    closeMenu();
                } else {
                    mIDeleteBtnClickListener.onItemClick(view, position);
                }
            }
        });
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.me_item_speechpracticereport, parent, false);
        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView state;
        public TextView title;
        public TextView creat;
        public TextView content;
        public ViewGroup layout_content;

        public MyViewHolder(View itemView) {
            super(itemView);
            state= (TextView) itemView.findViewById(R.id.state);
            title = (TextView) itemView.findViewById(R.id.title);
            content = (TextView) itemView.findViewById(R.id.tv_content);
            creat = (TextView) itemView.findViewById(R.id.tv_creatime);
            layout_content = (ViewGroup) itemView.findViewById(R.id.layout_content);

        }
    }

    @Override
    public void onMenuIsOpen(View view) {
        // Records the menu that reports itself open; a later tap, a touch on another row or
        // closeMenu closes it.
        mMenu = (SlidingButtonView) view;
    }

    @Override
    public void onDownOrMove(SlidingButtonView slidingButtonView) {
        // A touch on another row's slider closes the one that is open, so at most one menu stays
        // open; touching the open slider leaves it as it is.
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
        // Needs an open menu: with mMenu null this throws, so callers check menuIsOpen first.
        mMenu.closeMenu();
        mMenu = null;
    }

    /**
     * Returns a boxed Boolean that is true exactly when mMenu is set.
     */
    public Boolean menuIsOpen() {
        if (mMenu != null) {
            return true;
        }
        return false;
    }


    /**
     * 在activity中实现列表的点击删除回调
     */
    public interface IonSlidingViewClickListener {
        void onItemClick(View view, int position);

        void onDeleteBtnCilck(View view, int position);
    }

    /**
     * Replaces the list and redraws every row; getItemCount, binding and taps all read the new
     * list from then on.
     */
    public void refresh(List<PracticeTemplateInfo.Info> data) {
        this.saleItemInfos = data;
        notifyDataSetChanged();
    }
}
