/*
 * Shows one collapsible card per day from a list of ClassInfo.ResponseInfoBean, each card holding
 * three nested lists (performanceList, studyTrainList, processList), each shown through its own
 * TaskInfoStudyListAdapter. Data comes in through refresh or setDatas, which replace itemInfos and
 * redraw every row. Taps leave through two listener interfaces: a card tap calls onItemClick1,
 * while view taps call onViewClick with a type code (3 delete icon, 4 add-day-task, 5 any
 * child-list item, which reaches this adapter through its onItemClick). Each card's open or closed
 * state lives in the bean's isOpen, so it survives view recycling. The text watchers write edited
 * text into a bean's title and pass it to the hosting Context, which must implement
 * SaveEditListener.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.ClassInfo;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.TimeUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;

import java.util.ArrayList;
import java.util.List;

public class TaskInfoListAdapter extends BaseRecycleViewAdapter
        implements com.ellavik.neiquan.company.listener.OnItemClickListener {

    /**
     * Starts empty, so getItemCount is 0 before data arrives. refresh and setDatas assign the
     * caller's list itself, so changes made here, such as filling null child lists, show up in the
     * caller's beans.
     */
    private List<ClassInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    /**
     * Passed unchanged to every child TaskInfoStudyListAdapter built in onBindViewHolder.
     */
    private boolean isEdit;
    private String ident;
    private Context context;
    /**
     * These three are reassigned on every bind, so they only ever point at the child adapters of
     * the card bound most recently.
     */
    private TaskInfoStudyListAdapter creatTaskItemListAdapter;
    private TaskInfoStudyListAdapter creatTaskStudyListAdapter;
    private TaskInfoStudyListAdapter creatTaskTraceListAdapter;
    /**
     * Public and may be null; every place that calls it checks for null first, except
     * ViewClikListener.
     */
    public OnItemViewClickListener onItemViewClickListener;
    public OnItemClickListener onItemClickListener;
    private ProblemAdapter.SaveEditListener saveEditListener;

    public TaskInfoListAdapter(Context context, boolean isEdit, String identfia) {
        this.context = context;
        this.isEdit = isEdit;
        this.ident = identfia;


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_info_list, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        final ViewHolder vh = (ViewHolder) holder;
        // The listener is set again on every bind and captures that bind's position, so a recycled
        // holder reports the position it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick1(position);
                }
            }
        });
        if (itemInfos != null) {
            // The bean's isOpen decides the layout: open shows llBtm with the arrow at 0 degrees,
            // closed hides it with the arrow turned 180 degrees.
            if (itemInfos.get(position).isOpen) {
                vh.llBtm.setVisibility(View.VISIBLE);
                vh.ivTop.setRotation(0);
            } else {
                vh.llBtm.setVisibility(View.GONE);
                vh.ivTop.setRotation(180);
            }

            // Both views are hidden on every bind, so their click handlers (types 3 and 4) only
            // take effect while something makes them visible.
            vh.ivDelete.setVisibility(View.GONE);
            vh.tvDayTask.setVisibility(View.GONE);
            // A layout manager is set on each nested list at every bind, before its adapter is
            // attached below.
            XRecyclerUtil.initRecyclerViewLinearNor(context, vh.recyclerViewItem, 1);
            XRecyclerUtil.initRecyclerViewLinearNor(context, vh.recyclerViewStudy, 1);
            XRecyclerUtil.initRecyclerViewLinearNor(context, vh.recyclerViewTrace, 1);

            // The nested lists are made non-focusable so they don't take focus inside the outer
            // card list.
            vh.recyclerViewItem.setFocusable(false);
            vh.recyclerViewStudy.setFocusable(false);
            vh.recyclerViewTrace.setFocusable(false);

          //动作模板
            if (itemInfos.get(position).performanceList != null &&
                    itemInfos.get(position).performanceList.size() > 0) {
                // The performance and process child adapters get the card position; the study
                // adapter below is built without it.
                creatTaskItemListAdapter = new TaskInfoStudyListAdapter(context,
                        itemInfos.get(position).performanceList, isEdit, position);
                vh.recyclerViewItem.setAdapter(creatTaskItemListAdapter);
                // Registering this adapter makes a child-item tap arrive in onItemClick, which
                // forwards it as type 5.
                creatTaskItemListAdapter.setOnItemClickListener(this);
                vh.tvItemTitle.setVisibility(View.VISIBLE);
            } else {
                vh.tvItemTitle.setVisibility(View.GONE);
                // A null or empty list is replaced by a new empty list stored back into the bean,
                // so later binds find it non-null. No click listener is set in this branch and the
                // section title is hidden.
                itemInfos.get(position).performanceList = new ArrayList<>();
                creatTaskItemListAdapter = new TaskInfoStudyListAdapter(context,
                        itemInfos.get(position).performanceList, isEdit, position);
                vh.recyclerViewItem.setAdapter(creatTaskItemListAdapter);
                creatTaskItemListAdapter.notifyDataSetChanged();

            }
            //学习指导
            if (itemInfos.get(position).studyTrainList != null &&
                    itemInfos.get(position).studyTrainList.size() > 0) {
                creatTaskStudyListAdapter = new TaskInfoStudyListAdapter(context, itemInfos.get(position).studyTrainList, isEdit);
                vh.recyclerViewStudy.setAdapter(creatTaskStudyListAdapter);
                creatTaskStudyListAdapter.setOnItemClickListener(this);
                vh.tvStudyTitle.setVisibility(View.VISIBLE);
            } else {
                vh.tvStudyTitle.setVisibility(View.GONE);
                itemInfos.get(position).studyTrainList = new ArrayList<>();
                creatTaskStudyListAdapter = new TaskInfoStudyListAdapter(context, itemInfos.get(position).studyTrainList, isEdit);
                vh.recyclerViewStudy.setAdapter(creatTaskStudyListAdapter);
                creatTaskStudyListAdapter.notifyDataSetChanged();
            }
            //进展轨迹
            if (itemInfos.get(position).processList != null &&
                    itemInfos.get(position).processList.size() > 0) {
                creatTaskTraceListAdapter = new TaskInfoStudyListAdapter(context, itemInfos.get(position).processList, isEdit, position);
                vh.recyclerViewTrace.setAdapter(creatTaskTraceListAdapter);
                creatTaskTraceListAdapter.notifyDataSetChanged();
                creatTaskTraceListAdapter.setOnItemClickListener(this);
                vh.tvTrainTitle.setVisibility(View.VISIBLE);
            } else {
                vh.tvTrainTitle.setVisibility(View.GONE);
                itemInfos.get(position).processList = new ArrayList<>();
                creatTaskTraceListAdapter = new TaskInfoStudyListAdapter(context, itemInfos.get(position).processList, isEdit, position);
                vh.recyclerViewTrace.setAdapter(creatTaskTraceListAdapter);
                creatTaskTraceListAdapter.notifyDataSetChanged();
            }
            // Focusability is cleared again after the adapters are attached, repeating the earlier
            // step.
            vh.recyclerViewTrace.setFocusable(false);
            vh.recyclerViewItem.setFocusable(false);
            vh.recyclerViewStudy.setFocusable(false);
            // The label comes from the position, not the data: position 0 gives "Day1". A
            // non-empty trainDate is formatted by TimeUtil and prefixed with two spaces; a null or
            // empty date clears the title.
            if (!TextUtils.isEmpty(itemInfos.get(position).trainDate)) {
                vh.tvTitleLeft.setText("Day" + (position + 1));
                vh.tvTitle.setText("  " + TimeUtil.strToStringEm(itemInfos.get(position).trainDate));
            } else {
                vh.tvTitleLeft.setText("Day" + (position + 1));
                vh.tvTitle.setText("");
            }

            vh.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemViewClickListener != null) {
                        onItemViewClickListener.onViewClick(position, 3);
                    }
                }
            });

            vh.tvDayTask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemViewClickListener != null) {
                        onItemViewClickListener.onViewClick(position, 4);
                    }
                }
            });
            // A header tap flips the bean's isOpen and changes the views directly, with no adapter
            // notify, so the line that reads isOpen restores the same state on the next bind.
            vh.rlTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemInfos.get(position).isOpen) {
                        itemInfos.get(position).isOpen = false;
                        vh.llBtm.setVisibility(View.GONE);
                        vh.ivTop.setRotation(180);
                    } else {
                        itemInfos.get(position).isOpen = true;
                        vh.llBtm.setVisibility(View.VISIBLE);
                        vh.ivTop.setRotation(0);
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return itemInfos.size();
    }


    public void setOnSaveEditListener(ProblemAdapter.SaveEditListener saveEditListener) {
        this.saveEditListener = saveEditListener;
    }


    /**
     * 子按钮监听
     *
     * @param view
     * @param pos
     */
    @Override
    public void onItemClick(View view, int pos) {
        // pos is whatever the child adapter reports, not the index of this card.
        if (onItemViewClickListener != null) {
            onItemViewClickListener.onViewClick(pos, 5);
        }
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Every row is redrawn because no finer change is known.
     */
    public void refresh(List<ClassInfo.ResponseInfoBean> itemTaskBeans) {
        itemInfos = itemTaskBeans;
        notifyDataSetChanged();
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor. ivDelete is bound to the
     * iv_type view.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recyclerview_item)
        RecyclerView recyclerViewItem;
        @BindView(R.id.recyclerview_study)
        RecyclerView recyclerViewStudy;
        @BindView(R.id.recyclerView_trace)
        RecyclerView recyclerViewTrace;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_type)
        ImageView ivDelete;
        @BindView(R.id.tv_train_title)
        TextView tvTrainTitle;
        @BindView(R.id.tv_item_title)
        TextView tvItemTitle;
        @BindView(R.id.tv_study_title)
        TextView tvStudyTitle;
        @BindView(R.id.add_daytask)
        TextView tvDayTask;
        @BindView(R.id.tv_title_left)
        TextView tvTitleLeft;
        @BindView(R.id.iv_top)
        ImageView ivTop;
        @BindView(R.id.rl_top)
        RelativeLayout rlTop;
        @BindView(R.id.ll_btm)
        LinearLayout llBtm;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void setDatas(List datas) {
        // super runs first, so the base adapter gets the same list. The raw List is then assigned
        // unchecked, and a wrong element type only fails later when a bean is read.
        super.setDatas(datas);
        itemInfos = datas;
        notifyDataSetChanged();
    }

    /**
     * Position and type are fixed when it is built. onClick calls the listener without a null
     * check, so it must be given a non-null one.
     */
    class ViewClikListener implements View.OnClickListener {
        int position;
        int viewtype;
        OnItemViewClickListener onItemViewClickListener;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int positon, int viewType) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = positon;
            this.viewtype = viewType;
        }

        @Override
        public void onClick(View view) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }

    /**
     * Watches one row's EditText and reports each edit to the hosting Context for that row's
     * position.
     */
    class TextSwitcher implements TextWatcher {

        private int position;

        private EditText editText;
        private String type;

        public TextSwitcher(EditText editText, int position, String type) {
            this.editText = editText;
            this.position = position;
            this.type = type;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            //把值传递出去再说
            SaveEditListener saveEditListener = (SaveEditListener) context;
            // The tag must be an Integer holding the row position; a null tag fails on unboxing. A
            // match, such as tag 2 with position 2, reports the edit, and a mismatch skips it.
            int code = (Integer) editText.getTag();
            if (code == position) {
                saveEditListener.saveEdit(editText, position, editable.toString(), type);
                Log.e(" pos -----", position + "code--xx-change" + editable.toString());
            }
            // For type "remark" the title is written on every change, even when the tag check
            // above skipped the report.
            if (type.equals("remark")) {
                Log.e(" pos -----", position + "code---change" + editable.toString());
                itemInfos.get(position).title = editable.toString();
            }
        }
    }
    // 内部类定义

    final class CustomTextWatcher implements TextWatcher {
        /**
         * setIndex lets one watcher be moved to another row. afterTextChanged always writes to the
         * index held at that moment.
         */
        int index;
        EditText editText;

        public CustomTextWatcher(int index, EditText editText) {
            this.index = index;
            this.editText = editText;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }


        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(final Editable strings) {
            // Both the bean's title and the outgoing report use the current index, and the report
            // always carries type "remark".
            if (strings != null) {
                LogUtil.i("aaaa====" + strings.toString() + "index====" + getIndex());
                itemInfos.get(getIndex()).title = strings.toString();
                //把值传递出去再说
                SaveEditListener saveEditListener = (SaveEditListener) context;
                saveEditListener.saveEdit(editText, getIndex(), strings.toString(), "remark");
            }

        }
    }


    /**
     * Implemented by the hosting Context; both watchers cast context to this type.
     */
    public interface SaveEditListener {
        void saveEdit(EditText edt, int pos, String value, String type);
    }

    /**
     * type is 3 for the delete icon, 4 for add-day-task and 5 for a child-list item.
     */
    public interface OnItemViewClickListener {
        void onViewClick(int position, int type);
    }

    /**
     * Fired with the bound position when a whole card is tapped.
     */
    public interface OnItemClickListener {

        void onItemClick1(int pos);

    }

}
