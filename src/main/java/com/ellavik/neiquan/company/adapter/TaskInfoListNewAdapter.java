/*
 * Shows one row per ClassInfo.ResponseInfoBean, each holding three nested vertical lists built
 * from the item's performanceList, studyTrainList and processList, each through its own
 * ClassMeamlClassRightAdapter. The item list comes in through refresh or setDatas, and every bind
 * reads it by position, so a list must be set before rows are drawn. Row taps go to
 * OnItemClickListener, while the listener-interface callback onItemClick goes to
 * OnItemViewClickListener with view type 5. Two TextWatcher classes write edited text back into an
 * item's title and report it to the context, which must implement this class's SaveEditListener.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.ClassInfo;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;

import java.util.ArrayList;
import java.util.List;

public class TaskInfoListNewAdapter extends BaseRecycleViewAdapter
        implements com.ellavik.neiquan.company.listener.OnItemClickListener {
    /**
     * Starts as an empty list so getItemCount returns 0 before any data arrives; refresh and
     * setDatas replace it with the caller's list itself.
     */
    private List<ClassInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    public OnItemClickListener onItemClickListener;
    private ProblemAdapter.SaveEditListener saveEditListener;
    private Context context;
    private boolean isEdit;
    private String ident = "";
    public TaskInfoListNewAdapter.OnItemViewClickListener onItemViewClickListener;

    public TaskInfoListNewAdapter(Context context, boolean isEdit, String ident) {
        super();
        this.context = context;
        this.isEdit = isEdit;
        this.ident = ident;
    }

    /**
     * Only stores the listener; the watchers in this class obtain their SaveEditListener by
     * casting the context.
     */
    public void setOnSaveEditListener(ProblemAdapter.SaveEditListener saveEditListener) {
        this.saveEditListener = saveEditListener;

    }

    /**
     * Forwards the shared item-click callback as view type 5 with the same position; nothing
     * happens until setOnItemViewClickListener has supplied a listener.
     */
    @Override
    public void onItemClick(View view, int postion) {
        if (onItemViewClickListener != null) {
            onItemViewClickListener.onViewClick(postion, 5);
        }
    }

    /**
     * Receives an edit as the EditText, the item index, the new text and a type string, which
     * CustomTextWatcher always sets to "remark".
     */
    public interface SaveEditListener {
        void saveEdit(EditText editText, int postion, String title, String type);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed so
        // the layout's params apply.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_task_info_list_new, viewGroup, false);
        RecyclerView.ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    /**
     * These three fields are rewritten on every bind, so after scrolling they refer only to the
     * adapters of the most recently bound row.
     */
    private ClassMeamlClassRightAdapter creatTaskItemListAdapter;
    private ClassMeamlClassRightAdapter creatTaskStudyListAdapter;
    private ClassMeamlClassRightAdapter creatTaskTraceListAdapter;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final TaskInfoListNewAdapter.ViewHolder holderTemp = (TaskInfoListNewAdapter.ViewHolder) holder;
        // The position is captured when the row is bound, so the callback reports the index as of
        // that bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick1(position);
                }
            }
        });

        if (itemInfos != null) {
            // All three nested lists are set up again through XRecyclerUtil each time a row binds,
            // including rows whose holder is reused.
            XRecyclerUtil.initRecyclerViewLinearNor(context, holderTemp.recyclerViewItem, 1);
            XRecyclerUtil.initRecyclerViewLinearNor(context, holderTemp.recyclerViewStudy, 1);
            XRecyclerUtil.initRecyclerViewLinearNor(context, holderTemp.recyclerViewTrace, 1);
            // Focus is turned off on the child lists here and again after the adapters are
            // attached, so they finish each bind without focus.
            holderTemp.recyclerViewItem.setFocusable(false);
            holderTemp.recyclerViewStudy.setFocusable(false);
            holderTemp.recyclerViewTrace.setFocusable(false);

            //初始化创建任务里的三个列表View

            if (itemInfos.get(position).performanceList != null
                    && itemInfos.get(position).performanceList.size() > 0) {
                // A new child adapter on every bind keeps one item's entries from appearing in
                // another row that reuses this holder.
                creatTaskItemListAdapter = new ClassMeamlClassRightAdapter(context);
                holderTemp.recyclerViewItem.setAdapter(creatTaskItemListAdapter);
                creatTaskItemListAdapter.refresh(itemInfos.get(position).performanceList);
            } else {
                // A missing or empty list is replaced with a new empty list in the model, so after
                // this row binds the field is not null.
                itemInfos.get(position).performanceList = new ArrayList<>();
                creatTaskItemListAdapter = new ClassMeamlClassRightAdapter(context);
                holderTemp.recyclerViewItem.setAdapter(creatTaskItemListAdapter);
                creatTaskItemListAdapter.notifyDataSetChanged();
            }
            if (itemInfos.get(position).studyTrainList != null
                    && itemInfos.get(position).studyTrainList.size() > 0) {
                creatTaskStudyListAdapter = new ClassMeamlClassRightAdapter(context);
                holderTemp.recyclerViewStudy.setAdapter(creatTaskStudyListAdapter);
                creatTaskStudyListAdapter.refresh(itemInfos.get(position).studyTrainList);
            } else {
                itemInfos.get(position).studyTrainList = new ArrayList<>();
                creatTaskStudyListAdapter = new ClassMeamlClassRightAdapter(context);
                holderTemp.recyclerViewStudy.setAdapter(creatTaskStudyListAdapter);
                // The fresh empty list is also handed to the child adapter, so the study list
                // shows zero rows for this item.
                creatTaskStudyListAdapter.refresh(itemInfos.get(position).studyTrainList);
                creatTaskStudyListAdapter.notifyDataSetChanged();
            }

            if (itemInfos.get(position).processList != null
                    && itemInfos.get(position).processList.size() > 0) {
                creatTaskTraceListAdapter = new ClassMeamlClassRightAdapter(context);
                holderTemp.recyclerViewTrace.setAdapter(creatTaskTraceListAdapter);
                creatTaskTraceListAdapter.refresh(itemInfos.get(position).processList);
                creatTaskTraceListAdapter.notifyDataSetChanged();

            } else {
                // As with the study list, an absent or empty processList becomes an empty list
                // held by both the model and the child adapter.
                itemInfos.get(position).processList = new ArrayList<>();
                creatTaskTraceListAdapter = new ClassMeamlClassRightAdapter(context);
                holderTemp.recyclerViewTrace.setAdapter(creatTaskTraceListAdapter);
                creatTaskTraceListAdapter.refresh(itemInfos.get(position).processList);
                creatTaskTraceListAdapter.notifyDataSetChanged();
            }
            holderTemp.recyclerViewTrace.setFocusable(false);
            holderTemp.recyclerViewItem.setFocusable(false);
            holderTemp.recyclerViewStudy.setFocusable(false);

        }
    }


    @Override
    public int getItemCount() {
        return itemInfos.size();
    }


    /**
     * Holds the three nested lists of one row; ButterKnife fills the fields in the constructor, so
     * they are ready before the first bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recyclerview_item)
        RecyclerView recyclerViewItem;
        @BindView(R.id.recyclerview_study)
        RecyclerView recyclerViewStudy;
        @BindView(R.id.recyclerView_trace)
        RecyclerView recyclerViewTrace;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Reports a click together with a numeric view type; onItemClick above always uses 5.
     */
    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }

    /**
     * Reports a tap on a whole row with the position it was bound at.
     */
    public interface OnItemClickListener {
        void onItemClick1(int position);
    }


    public void setOnItemViewClickListener(TaskInfoListNewAdapter.OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;

    }

    /**
     * Click handler that fixes the position and view type when created and passes them to the
     * given listener, which must not be null because onClick calls it without a check.
     */
    class ViewClikListener implements View.OnClickListener {
        private int position, viewtype;
        private TaskInfoListNewAdapter.OnItemViewClickListener onItemViewClickListener;

        public ViewClikListener(TaskInfoListNewAdapter.OnItemViewClickListener onItemViewClickListener, int position, int viewtype) {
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
     * Keeps the given list itself and redraws every row; the list must not be null, since
     * getItemCount reads its size.
     */
    public void refresh(List<ClassInfo.ResponseInfoBean> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * Hands the raw list to the base class and also keeps it here; its elements must be
     * ClassInfo.ResponseInfoBean, because onBindViewHolder reads them as that type.
     */
    @Override
    public void setDatas(List itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * Watcher tied to one EditText, an item position and a type string, reporting text only while
     * the EditText's tag still equals that position.
     */
    class TextSwitcher implements TextWatcher {
        private int position;
        private String type;
        private EditText editText;

        public TextSwitcher(EditText editText, int position, String type) {
            super();
            this.position = position;
            this.editText = editText;
            this.type = type;
        }


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The context must implement TaskInfoListNewAdapter.SaveEditListener, or this cast
            // throws ClassCastException when text changes; the tag must be an Integer for the
            // comparison below.
            TaskInfoListNewAdapter.SaveEditListener mSaveEditListener = (TaskInfoListNewAdapter.SaveEditListener) context;
            // Example: a watcher made for position 3 reports only while the tag is 3; if the tag
            // is now 5 the report is skipped.
            if ((int) editText.getTag() == position) {
                mSaveEditListener.saveEdit(editText, position, s.toString(), type);
                Log.e(" pos -----", position + "code--xx-change" + s.toString());
            }
            // For the "remark" type the title is written whether or not the tag matched, so in the
            // example above text still lands in item 3.
            if (type.equals("remark")) {//备注
                Log.e(" pos -----", position + "code---change" + s.toString());
                itemInfos.get(position).title = (s.toString());
            }
        }
    }

    /**
     * Writes the edited text back into the item at the tracked index and reports it as a "remark".
     */
    final class CustomTextWatcher implements TextWatcher {
        /**
         * The index can be changed through setIndex, letting one watcher follow an EditText as it
         * is bound to different items.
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
        public void afterTextChanged(Editable editable) {
            // The model title is set before the listener runs, so saveEdit already sees the new
            // value in itemInfos; the index must lie within itemInfos.
            if (editable != null) {
                LogUtil.i("aaaa====" + editable.toString() + "index====" + getIndex());
                itemInfos.get(getIndex()).title = editable.toString();
                TaskInfoListNewAdapter.SaveEditListener mSaveEditListener = (TaskInfoListNewAdapter.SaveEditListener) context;
                mSaveEditListener.saveEdit(editText, getIndex(), editable.toString(), "remark");
            }
        }
    }
}
