/*
 * Shows a list of task entries as rows with a title, a description, an icon, a count label and
 * optional add, minus and delete buttons. The entries are shared with the caller and changed in
 * place: binding rewrites each entry's sort to its row number, the add and minus buttons change
 * standardNum, and delete removes the entry from the list. Every change is followed by
 * notifyDataSetChanged, which rebinds all rows so positions and labels stay in step. Tapping a row
 * opens CreatTaskStudyActivity with the group position, the row position and the entry.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.CreatTaskStudyActivity;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.listener.OnItemClickListener;

import java.util.List;

public class CreatTaskTraceListAdapter extends RecyclerView.Adapter{
    /**
     * The caller's list, not a copy, so deletes and count edits made here are visible to the
     * caller; getItemCount reads its size directly, so it must be non-null before the adapter is
     * attached.
     */
    private List<TeamInfo.Info> saleItemInfos;
    private Context context;
    /**
     * Set once at construction and decides whether the editing buttons are shown for every row.
     */
    private boolean isEdit;
    private String id;
    /**
     * Passed through unchanged to CreatTaskStudyActivity so the opened screen knows which group
     * this list belongs to.
     */
    private int groupPosition;


    public CreatTaskTraceListAdapter(Context context, List<TeamInfo.Info> questionPlates, boolean isEdit,int groupPosition) {
        this.context = context;
        this.saleItemInfos = questionPlates;
        this.isEdit = isEdit;
        this.groupPosition=groupPosition;
    }

    /**
     * Optional, and only told about deletes, before the entry is removed.
     */
    private OnItemClickListener mOnItemClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false lets RecyclerView attach the row itself while the parent still supplies
        // layout parameters.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_creat_tracelist_details, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder contentHolder = (ViewHolder) holder;

        if (saleItemInfos != null) {
            final TeamInfo.Info saleItemInfo = saleItemInfos.get(position);
            if (saleItemInfo != null) {
                contentHolder.groupName.setText(saleItemInfo.taskDetailsTitle);
                contentHolder.tvContent.setText(saleItemInfo.taskDetailsInfo);
                // Delete uses GONE so it takes no space, while add and minus use INVISIBLE so they
                // keep their space and the row layout does not shift between modes.
                if (isEdit) {
                    contentHolder.ivDelete.setVisibility(View.VISIBLE);
                    contentHolder.ivMinus.setVisibility(View.VISIBLE);
                    contentHolder.ivAdd.setVisibility(View.VISIBLE);
                } else {
                    contentHolder.ivDelete.setVisibility(View.GONE);
                    contentHolder.ivMinus.setVisibility(View.INVISIBLE);
                    contentHolder.ivAdd.setVisibility(View.INVISIBLE);
                }
                // Only entries with a non-empty type get the label, icon and click handlers; the
                // switch below picks an icon and a unit suffix by type code.
                contentHolder.ivContent.setImageDrawable(null);
                if (!TextUtils.isEmpty(saleItemInfo.type)) {
                    // Default for type codes the switch does not list: the raw count with no
                    // suffix.
                    contentHolder.tvLabel.setText(saleItemInfo.standardNum)  ;
                    switch (saleItemInfo.type) {
                        case "6"://技能测试
                            // Each case appends its own unit to the count, for example standardNum
                            // "80" in case "6" shows "80分".
                            contentHolder.tvLabel.setText(saleItemInfo.standardNum + "分");
                            contentHolder.ivContent.setImageDrawable(context.getResources().getDrawable(R.mipmap.kaoshi_daguan));
                            contentHolder.groupName.setText("技能测试");
                            break;

                        case "2"://自我录音
                            contentHolder.tvLabel.setText(saleItemInfo.standardNum + "通");
                            contentHolder.ivContent.setImageDrawable(context.getResources().getDrawable(R.mipmap.luyin_daguan));
                            contentHolder.groupName.setText("自我录音");
                            break;
                        case "3"://问题核查
                            contentHolder.tvLabel.setText(saleItemInfo.standardNum + "遍");
                            contentHolder.ivContent.setImageDrawable(context.getResources().getDrawable(R.mipmap.luyinfenxi_daguan));
                            contentHolder.groupName.setText("问题核查");
                            break;
                        case "1"://话术演练
                            contentHolder.tvLabel.setText(saleItemInfo.standardNum + "次");
                            contentHolder.ivContent.setImageDrawable(context.getResources().getDrawable(R.mipmap.huashu_daguan));
                            contentHolder.groupName.setText("话术演练");
                            break;
                        case "5"://智能陪练
                            contentHolder.tvLabel.setText(saleItemInfo.standardNum + "遍");
                            contentHolder.ivContent.setImageDrawable(context.getResources().getDrawable(R.mipmap.list_icon_zhineng));
                            contentHolder.groupName.setText("智能陪练");
                            break;
                        case "4"://话术背诵

                            contentHolder.tvLabel.setText(saleItemInfo.standardNum + "遍");
                            contentHolder.ivContent.setImageDrawable(context.getResources().getDrawable(R.mipmap.list_icon_huashu));
                            contentHolder.groupName.setText("话术背诵");
                            break;
                        // This type shows whether something was filled in rather than a count:
                        // fackNum "3" gives 已填写, while "0", a negative value or an empty value
                        // gives 未填写. Long.valueOf throws NumberFormatException if fackNum is not a
                        // number. Add and minus stay hidden here even in edit mode; delete is left
                        // as the edit mode set it.
                        case "13":

                            contentHolder.tvLabel.setText(saleItemInfo.standardNum + "次");
                            if(!TextUtils.isEmpty(saleItemInfo.fackNum)){
                                if(Long.valueOf(saleItemInfo.fackNum)>0){
                                    contentHolder.tvLabel.setText("已填写");
                                }else{
                                    contentHolder.tvLabel.setText("未填写");
                                }
                            }else{
                                contentHolder.tvLabel.setText("未填写");
                            }
                            contentHolder.ivAdd.setVisibility(View.INVISIBLE);
                            contentHolder.ivMinus.setVisibility(View.INVISIBLE);
                            break;



                    }
                    // Runs after the switch, so the row always shows the entry's own
                    // taskDetailsTitle and the titles set inside the cases are replaced.
                    contentHolder.groupName.setText(saleItemInfo.taskDetailsTitle);
                    // Stores the 1-based display position, so the third row gets "3"; after a
                    // delete the full rebind renumbers all later entries.
                    saleItemInfo.sort=""+(position+1);

                    // The position was captured at bind time; the full rebind after removal gives
                    // every remaining row fresh positions. The listener runs before removal, so it
                    // still sees the deleted entry at that index.
                    contentHolder.ivDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnItemClickListener != null) {
                                mOnItemClickListener.onItemClick(v, position);

                            }
                            saleItemInfos.remove(position);
                            notifyDataSetChanged();
                        }
                    });
                    // Parses the count and stores it back as a string, so "5" becomes "6"; a count
                    // that is not an integer makes Integer.valueOf throw.
                    contentHolder.ivAdd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(!TextUtils.isEmpty(saleItemInfo.standardNum)){
                                int i=Integer.valueOf(saleItemInfo.standardNum);
                                saleItemInfo.standardNum=""+(i+1);
                                notifyDataSetChanged();
                            }
                        }
                    });
                    // Compares with the literal string "0", so "1" becomes "0" and further taps do
                    // nothing.
                    contentHolder.ivMinus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(!TextUtils.isEmpty(saleItemInfo.standardNum)&&!saleItemInfo.standardNum.equals("0")){
                                int i=Integer.valueOf(saleItemInfo.standardNum);
                                saleItemInfo.standardNum=""+(i-1);
                                notifyDataSetChanged();
                            }
                        }
                    });
                    // Hands the entry object itself to the next screen along with both positions.
                    contentHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CreatTaskStudyActivity.startIntent(context, groupPosition, position, saleItemInfo);

                        }
                    });
                } else {
                    contentHolder.tvLabel.setText("");
                    contentHolder.ivDelete.setOnClickListener(null);
                    contentHolder.ivAdd.setOnClickListener(null);
                    contentHolder.ivMinus.setOnClickListener(null);
                    contentHolder.itemView.setOnClickListener(null);
                }

            }
        }
    }

    @Override
    public int getItemCount() {
        return saleItemInfos.size();
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Replaces the list reference and rebinds every row.
     */
    public void refresh(List<TeamInfo.Info> questionPlates) {
        this.saleItemInfos = questionPlates;

        notifyDataSetChanged();
    }

    /**
     * For use after the caller has changed the shared list in place.
     */
    public void refresh() {

        notifyDataSetChanged();

    }



    /**
     * Caches the row's views once per holder. The field names do not follow the ids: ivAdd is
     * iv_paper, ivMinus is iv_left and ivDelete is iv_type.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        //标题
        public TextView groupName;
        //描述
        public TextView tvContent;
        public ImageView ivContent;
        public TextView tvLabel;
        public ImageView ivAdd;
        public ImageView ivMinus;
        public ImageView ivDelete;



        public ViewHolder(View itemView) {
            super(itemView);
            groupName = (TextView) itemView.findViewById(R.id.item_track_info_paper);
            tvContent = (TextView) itemView.findViewById(R.id.tv_paper_content);
            ivContent = (ImageView) itemView.findViewById(R.id.imageview_paper);
            tvLabel = (TextView) itemView.findViewById(R.id.tv_paper_lable);
            ivAdd = (ImageView) itemView.findViewById(R.id.iv_paper);
            ivMinus = (ImageView) itemView.findViewById(R.id.iv_left);
            ivDelete = (ImageView) itemView.findViewById(R.id.iv_type);



        }
    }
}
