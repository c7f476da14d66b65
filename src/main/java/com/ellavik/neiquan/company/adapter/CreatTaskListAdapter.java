/*
 * Shows a list of day entries as expandable cards, each with an editable title and three nested
 * lists (performanceList, studyTrainList, processList) rendered through CreatTaskStudyListAdapter.
 * Data arrives through refresh or setDatas, which replace itemInfos and redraw every row. In edit
 * mode onBindViewHolder reveals add, delete and add-day controls. The add buttons open other
 * activities keyed by the day position. Delete, add-day and nested-item clicks go to
 * OnItemViewClickListener as type codes 3, 4 and 5. Title edits flow through CustomTextWatcher,
 * which writes the bean's title and calls the registered SaveEditListener, or else the host Context as one.
 */
package com.ellavik.neiquan.company.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.ellavik.neiquan.company.activity.CreatTaskItemActivity;
import com.ellavik.neiquan.company.activity.StudyListActivity;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.ClassInfo;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as the click listener for the nested adapters it creates, so clicks on nested rows
 * with content arrive at onItemClick below.
 */
public class CreatTaskListAdapter extends BaseRecycleViewAdapter
        implements com.ellavik.neiquan.company.listener.OnItemClickListener {

    /**
     * Must be an Activity for the add-study button's cast, and a SaveEditListener for
     * CustomTextWatcher unless one is set through setOnSaveEditListener; otherwise those paths
     * throw ClassCastException.
     */
    private Context context;

    /**
     * Starts empty so getItemCount returns 0 before any data. refresh and setDatas assign the
     * caller's list itself, so title edits and the empty lists created during binding are written
     * into that caller-owned list.
     */
    private List<ClassInfo.ResponseInfoBean> itemInfos = new ArrayList<>();

    public OnItemClickListener onItemClickListener;

    public OnItemViewClickListener onItemViewClickListener;

    /**
     * Fixed at construction; besides toggling this row's controls it is passed to every nested
     * adapter.
     */
    private boolean isEdit;

    /**
     * Each bind overwrites these three, so they only refer to the adapters built for the most
     * recently bound row.
     */
    private CreatTaskStudyListAdapter creatTaskStudyListAdapter;
    private CreatTaskStudyListAdapter creatTaskItemListAdapter;
    private CreatTaskStudyListAdapter creatTaskTraceListAdapter;
    /**
     * Passed unchanged to CreatTaskItemActivity.startIntent by the add-item and add-trace buttons.
     */
    private String ident;
    private SaveEditListener saveEditListener;

    public CreatTaskListAdapter(Context context, boolean isEdit, String ident) {
        this.context = context;
        this.isEdit = isEdit;
        this.ident = ident;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_creat_task_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever returns this ViewHolder type.
        final ViewHolder vh = (ViewHolder) holder;
        // position is captured at bind time, so the reported index is the one this row had when it
        // was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick1(position);
                }
            }
        });

        if (itemInfos != null) {
            if (this.isEdit) {
                vh.mAddTrace.setVisibility(View.VISIBLE);
                vh.mtvAddStudy.setVisibility(View.VISIBLE);
                vh.mtvAddItem.setVisibility(View.VISIBLE);
                vh.ivDelete.setVisibility(View.VISIBLE);
                vh.tvTitle.setFocusable(true);
                vh.tvTitle.setFocusableInTouchMode(true);
                // Only the last day hides the add-day control: with 3 days, rows 0 and 1 show it
                // and row 2 hides it.
                if (position == itemInfos.size() - 1) {
                    vh.tvDayTask.setVisibility(View.GONE);
                } else {
                    vh.tvDayTask.setVisibility(View.VISIBLE);
                }
            } else {
                // View mode hides delete and add-day and stops the title from taking focus, so it
                // cannot be typed into.
                vh.ivDelete.setVisibility(View.GONE);
                vh.tvDayTask.setVisibility(View.GONE);
                vh.tvTitle.setFocusable(false);
            }
            XRecyclerUtil.initRecyclerViewLinearNor(context, vh.recyclerViewItem, 1);
            XRecyclerUtil.initRecyclerViewLinearNor(context, vh.recyclerViewStudy, 1);
            XRecyclerUtil.initRecyclerViewLinearNor(context, vh.recyclerViewTrace, 1);
            // The nested lists are made non-focusable so they don't take focus away from the title
            // field.
            vh.recyclerViewItem.setFocusable(false);
            vh.recyclerViewStudy.setFocusable(false);
            vh.recyclerViewTrace.setFocusable(false);


            // A null or empty list is replaced by a new ArrayList stored back into the bean, so
            // the nested adapter and later additions share that same list object; in this branch
            // the header stays hidden and no click listener is attached.
            if (itemInfos.get(position).performanceList == null || itemInfos.get(position).performanceList.size() <= 0) {
                vh.tvItemTitle.setVisibility(View.GONE);
                itemInfos.get(position).performanceList = new ArrayList<>();
                // Item and trace adapters get the day position; the study adapter below is built
                // without it.
                creatTaskItemListAdapter = new CreatTaskStudyListAdapter(context, itemInfos.get(position).performanceList, isEdit, position);
                vh.recyclerViewItem.setAdapter(creatTaskItemListAdapter);
                creatTaskItemListAdapter.notifyDataSetChanged();
            } else {
                creatTaskItemListAdapter = new CreatTaskStudyListAdapter(context, itemInfos.get(position).performanceList, isEdit, position);
                vh.recyclerViewItem.setAdapter(creatTaskItemListAdapter);
                creatTaskItemListAdapter.setOnItemClickListener(this);
                vh.tvItemTitle.setVisibility(View.VISIBLE);
            }


            // Same pattern for study entries: an empty list hides the header and gets a fresh list
            // shared with the bean.
            if (itemInfos.get(position).studyTrainList == null || itemInfos.get(position).studyTrainList.size() <= 0) {
                vh.tvStudyTitle.setVisibility(View.GONE);
                itemInfos.get(position).studyTrainList = new ArrayList<>();
                creatTaskStudyListAdapter = new CreatTaskStudyListAdapter(context, itemInfos.get(position).studyTrainList, isEdit);
                vh.recyclerViewStudy.setAdapter(creatTaskStudyListAdapter);
                creatTaskStudyListAdapter.notifyDataSetChanged();
            } else {
                creatTaskStudyListAdapter = new CreatTaskStudyListAdapter(context, itemInfos.get(position).studyTrainList, isEdit);
                vh.recyclerViewStudy.setAdapter(creatTaskStudyListAdapter);
                creatTaskStudyListAdapter.setOnItemClickListener(this);
                vh.tvStudyTitle.setVisibility(View.VISIBLE);
            }

            // Same pattern for process entries; the non-empty branch also attaches this adapter as
            // the nested click listener.
            if (itemInfos.get(position).processList == null || itemInfos.get(position).processList.size() <= 0) {
                vh.tvTrainTitle.setVisibility(View.GONE);
                itemInfos.get(position).processList = new ArrayList<>();
                creatTaskTraceListAdapter = new CreatTaskStudyListAdapter(context, itemInfos.get(position).processList, isEdit, position);
                vh.recyclerViewTrace.setAdapter(creatTaskTraceListAdapter);
                creatTaskTraceListAdapter.notifyDataSetChanged();
            } else {
                creatTaskTraceListAdapter = new CreatTaskStudyListAdapter(context, itemInfos.get(position).processList, isEdit, position);
                vh.recyclerViewTrace.setAdapter(creatTaskTraceListAdapter);
                creatTaskTraceListAdapter.notifyDataSetChanged();
                creatTaskTraceListAdapter.setOnItemClickListener(this);
                vh.tvTrainTitle.setVisibility(View.VISIBLE);
            }
            vh.recyclerViewTrace.setFocusable(false);
            vh.recyclerViewItem.setFocusable(false);
            vh.recyclerViewStudy.setFocusable(false);
            if (vh.customTextWatcher == null) {
                // The watcher keeps this holder's EditText, which stays the same when the holder
                // is recycled, so only its index needs updating.
                vh.customTextWatcher = new CustomTextWatcher(position, vh.tvTitle);

            }
            // a recycled holder keeps its watcher, so point it at the item now bound
            vh.customTextWatcher.setIndex(position);
            // The tag records which position the field was last bound to; TextSwitcher compares
            // against it.
            vh.tvTitle.setTag(position);
            if (vh.textSwitcher != null) {
                vh.tvTitle.removeTextChangedListener(vh.textSwitcher);
            }
            vh.textSwitcher = new TextSwitcher(vh.tvTitle, position, "uanswer");
            vh.tvTitle.addTextChangedListener(vh.textSwitcher);
            // The saving watcher is attached only while the title has focus, so setText on an
            // unfocused title during binding does not call saveEdit.
            vh.tvTitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        vh.tvTitle.addTextChangedListener(vh.customTextWatcher);

                    } else {
                        vh.tvTitle.removeTextChangedListener(vh.customTextWatcher);
                    }
                }

            });

            // Setting an empty string for a missing title stops a recycled holder from showing the
            // previous day's text.
            if (!TextUtils.isEmpty(itemInfos.get(position).taskDayTitle)) {
                vh.tvTitle.setText(itemInfos.get(position).taskDayTitle);
            } else {
                vh.tvTitle.setText("");
            }

            // The label is one-based: position 0 shows "Day1".
            vh.tvTitleLeft.setText("Day" + (position + 1));

            vh.mtvAddItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Opens the item screen for this day; the trace button below uses "3" instead
                    // of "2".
                    CreatTaskItemActivity.startIntent(context, position, ident, "2");
                }
            });


            vh.mtvAddStudy.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Sends the current study list as an extra; the Serializable cast needs the
                    // runtime list to be serializable, which the ArrayList created during binding
                    // is. The host Activity receives the result with request code 1.
                    Intent intent = new Intent(context, StudyListActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("position", position);
                    intent.putExtra("list", (Serializable) itemInfos.get(position).studyTrainList);
                    ((Activity) context).startActivityForResult(intent, 1);


                }

            });

            vh.mAddTrace.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    CreatTaskItemActivity.startIntent(context, position, ident, "3");
                }
            });

            // Delete is reported as type 3; the host decides what to remove.
            vh.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemViewClickListener != null) {
                        onItemViewClickListener.onViewClick(position, 3);
                    }
                }
            });

            // Add-day is reported as type 4 with this row's position.
            vh.tvDayTask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemViewClickListener != null) {
                        onItemViewClickListener.onViewClick(position, 4);
                    }
                }
            });

            vh.llBtm.setVisibility(itemInfos.get(position).isOpen ? View.VISIBLE : View.GONE);
            vh.ivTop.setRotation(itemInfos.get(position).isOpen ? 180 : 0);
            // Expansion state is stored on the bean as isOpen, and each tap flips it. The arrow
            // rotates 180 when open and back to 0 when closed.
            vh.rlTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemInfos.get(position).isOpen) {
                        itemInfos.get(position).isOpen = false;
                        vh.llBtm.setVisibility(View.GONE);
                        vh.ivTop.setRotation(0);
                    } else {
                        itemInfos.get(position).isOpen = true;
                        vh.llBtm.setVisibility(View.VISIBLE);
                        vh.ivTop.setRotation(180);
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // refresh and setDatas must not pass null, since this dereferences itemInfos.
        return itemInfos.size();
    }

    public void setOnSaveEditListener(SaveEditListener saveEditListener) {
        this.saveEditListener = saveEditListener;
    }

    /**
     * Implemented by the host Context or set through setOnSaveEditListener; CustomTextWatcher
     * calls it with type "remark" after each
     * title change.
     */
    public interface SaveEditListener {
        void saveEdit(EditText editText, int position, String content, String type);
    }

    /**
     * View fields are filled by ButterKnife.bind in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_addItem)
        TextView mtvAddItem;
        @BindView(R.id.tv_addStudy)
        TextView mtvAddStudy;
        @BindView(R.id.tv_addTrace)
        TextView mAddTrace;
        @BindView(R.id.recyclerview_item)
        RecyclerView recyclerViewItem;
        @BindView(R.id.recyclerview_study)
        RecyclerView recyclerViewStudy;
        @BindView(R.id.recyclerView_trace)
        RecyclerView recyclerViewTrace;
        @BindView(R.id.tv_title)
        EditText tvTitle;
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
        /**
         * Not a bound view; created on the first bind of this holder and reused afterwards.
         */
        CustomTextWatcher customTextWatcher;
        TextSwitcher textSwitcher;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Receives clicks from nested adapters and forwards them as type 5; the position is whatever
     * the nested adapter supplies.
     */
    @Override
    public void onItemClick(View view, int postion) {
        if (onItemViewClickListener != null) {
            onItemViewClickListener.onViewClick(postion, 5);
        }
    }

    /**
     * Forwards a click with a fixed position and type; the listener must be non-null because it is
     * called without a check.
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

    public interface OnItemClickListener {
        void onItemClick1(int position);
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int type);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener listener) {
        this.onItemViewClickListener = listener;
    }

    /**
     * Replaces the list and redraws all rows; unlike setDatas it does not update the base class's
     * data.
     */
    public void refresh(List<ClassInfo.ResponseInfoBean> datas) {
        this.itemInfos = datas;
        notifyDataSetChanged();
    }

    /**
     * Writes title edits back into the bean at index and notifies the host. setIndex must be
     * called on every bind because recycled holders reuse this watcher.
     */
    final class CustomTextWatcher implements TextWatcher {

        int index;
        EditText editText;

        public CustomTextWatcher(int index, EditText editText) {
            this.index = index;
            this.editText = editText;
        }

        /**
         * @return the index
         */
        public int getIndex() {
            return index;
        }

        /**
         * @param index the index to set
         */
        public void setIndex(int index) {
            this.index = index;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s != null) {
                LogUtil.i("aaaa====" + s.toString() + "index====" + getIndex());
                // index must be within itemInfos. The bean's title is updated before the host's
                // saveEdit is called.
                itemInfos.get(getIndex()).title = s.toString();
                itemInfos.get(getIndex()).taskDayTitle = s.toString();
                if (saveEditListener != null) {
                    saveEditListener.saveEdit(editText, getIndex(), s.toString(), "remark");
                } else {
                    ((SaveEditListener) context).saveEdit(editText, getIndex(), s.toString(), "remark");
                }
            }
        }

    }


    /**
     * Also hands the list to the base adapter. The raw List is stored unchecked, so its elements
     * must be ResponseInfoBean or later get calls will throw ClassCastException.
     */
    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        this.itemInfos = datas;
        this.notifyDataSetChanged();
    }

    /**
     * Title watcher whose behaviour depends on its type string. It logs when the field's tag still
     * equals its position, and writes the bean's title only when type is "remark".
     */
    class TextSwitcher implements TextWatcher {
        private EditText editText;

        private int position;
        private String type;

        public TextSwitcher(EditText editText, int pos, String type) {
            this.editText = editText;
            position = pos;
            this.type = type;
        }

        public void afterTextChanged(Editable s) {
            // Unboxing needs a non-null Integer tag; binding sets the tag before adding this
            // watcher.
            if ((Integer) editText.getTag() == position) {
                Log.e(" pos -----", position + "code--xx-change" + s.toString());
            }
            if (type.equals("remark")) {
                Log.e(" pos -----", position + "code---change" + s.toString());
                itemInfos.get(position).title = s.toString();
            }
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }


}
