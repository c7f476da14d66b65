/*
 * Shows learning tasks in a RecyclerView, one row per TeamListInfo.ResponseInfoBean, with name,
 * start time, a status label chosen from passType, progress from schedule and a cover image. Data
 * arrives through refresh or setDatas, which swap the backing list and redraw. The isLeanr flag
 * set in the constructor decides what taps do. In learner mode they open NewTrainingActivity;
 * otherwise the goto button asks for confirmation, and DeleteLearningTask posts the task id and
 * removes the row only when the reply's code is "0".
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.content.DialogInterface;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.NewTrainingActivity;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.GlideUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.ellavik.neiquan.company.widget.AlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LearningTaskAdapter extends BaseRecycleViewAdapter {

    /**
     * isLeanr picks learner mode for row and button taps; isMain is consulted only when isLeanr is
     * false.
     */
    public LearningTaskAdapter(Context context, boolean isLeanr, boolean isMain) {
        this.context = context;
        this.isLeanr = isLeanr;
        this.isMain = isMain;
    }

    public OnItemClickListener onItemClickListener;

    /**
     * JSON body of the most recent delete request, rebuilt on each DeleteLearningTask call.
     */
    public JSONObject myJsonObject;

    public boolean isLeanr = true;

    public boolean isMain = false;

    public OnItemViewClickListener onItemViewClickListener;
    /**
     * Rows shown. refresh and setDatas replace it with the caller's list, and a successful delete
     * removes from that same list.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    private Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params; attachToRoot is false because RecyclerView adds the
        // row itself.
        View itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_learning_tasks, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemview);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Position is captured when the row is bound. In learner mode the tap opens
        // NewTrainingActivity with the row's mealId and name; in both modes the item listener,
        // when set, then gets the same index.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLeanr) {
                    NewTrainingActivity.startIntent(context, itemInfos.get(position).mealId, itemInfos.get(position).name);

                }
                if (onItemClickListener != null) onItemClickListener.onItemClick(position);
            }
        });


        if (itemInfos != null) {

            // An empty or null field leaves its text view as it was, so the view keeps its layout
            // default or text from an earlier bound row.
            if (!TextUtils.isEmpty(itemInfos.get(position).name)) {
                ((ViewHolder) holder).mTvName.setText(itemInfos.get(position).name);
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).dtCreat)) {
                ((ViewHolder) holder).mTvLearningTime.setText("开始时间：" + itemInfos.get(position).dtCreat);
            }
            // passType selects the status label: "3" means passed, in red; "2" means in progress,
            // showing passNum in green; "1" means not started, in grey. Any other value changes
            // neither the label nor the count text.
            if (!TextUtils.isEmpty(itemInfos.get(position).passType)) {
                if(!TextUtils.isEmpty(itemInfos.get(position).passType)&&itemInfos.get(position).passType.equals("3")){
                    ((ViewHolder) holder).mTvNow.setText("");
                    ((ViewHolder) holder).tvLabel.setText("已通关");
                    ((ViewHolder) holder).tvLabel.setBackgroundColor(context.getResources().getColor(R.color.newred33));
                    ((ViewHolder) holder).tvLabel.setTextColor(context.getResources().getColor(R.color.newred));
                }else {
                    if (itemInfos.get(position).passType.equals("2")) {
                        ((ViewHolder) holder).mTvNow.setText(itemInfos.get(position).passNum);
                        ((ViewHolder) holder).tvLabel.setText("进行中");
                        ((ViewHolder) holder).tvLabel.setBackgroundColor(context.getResources().getColor(R.color.newgreen33));
                        ((ViewHolder) holder).tvLabel.setTextColor(context.getResources().getColor(R.color.newgreen));
                        ((ViewHolder) holder).mTvNow.setTextColor(context.getResources().getColor(R.color.newgreen));

                    }else {
                        if (itemInfos.get(position).passType.equals("1")){
                            ((ViewHolder) holder).mTvNow.setText("");
                            ((ViewHolder) holder).tvLabel.setText("未进行");
                            ((ViewHolder) holder).tvLabel.setBackgroundColor(context.getResources().getColor(R.color.delet_bg20));
                            ((ViewHolder) holder).tvLabel.setTextColor(context.getResources().getColor(R.color.text_hui));
                        }
                    }
                }
            }

            GlideUtil.glideImgRoundInt(context, itemInfos.get(position).mealImg, ((ViewHolder) holder).imageView, 4);

            // schedule must be a decimal integer string, because Integer.valueOf parses it for
            // both the text and the bar. For example, "45" shows "45%" and sets progress 45, while
            // "0" shows "0%"; an empty value leaves both untouched.
            if (!TextUtils.isEmpty(itemInfos.get(position).schedule)) {
                if (itemInfos.get(position).schedule.equals("0")) {
                    ((ViewHolder) holder).mTvJd.setText("0%");
                } else {
                    ((ViewHolder) holder).mTvJd.setText(Integer.valueOf(itemInfos.get(position).schedule) + "%");
                }
                ((ViewHolder) holder).mPbProgressBar.setProgress(Integer.valueOf(itemInfos.get(position).schedule));
            }
            // Outside learner mode the goto button gets a delete-task label. Visibility is set on
            // every bind because holders are reused.
            if (!isLeanr) {
                ((ViewHolder) holder).mTvGoto.setText("删除任务");
                if (isMain) {
                    ((ViewHolder) holder).mTvGoto.setVisibility(View.GONE);
                } else {
                    ((ViewHolder) holder).mTvGoto.setVisibility(View.GONE);
                }
            } else {
                ((ViewHolder) holder).mTvGoto.setVisibility(View.GONE);
            }


            ((ViewHolder) holder).mTvGoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Outside learner mode a confirmation dialog guards the delete; in learner
                    // mode the button opens the training screen, like a row tap.
                    if (!isLeanr) {
                        new AlertDialog.Builder(context).setTitle("删除学习任务")
                                .setMessage("您确定要删除该成员的学习任务吗？")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // Only the positive button sends the delete; the negative
                                        // handler is empty.
                                        DeleteLearningTask(itemInfos.get(position).id, position);
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int paramInt) {

                                    }
                                }).create().show();

                    } else {
                        NewTrainingActivity.startIntent(context, itemInfos.get(position).mealId, itemInfos.get(position).name);
                    }
                }
            });


        }


    }


    @Override
    public int getItemCount() {
        // Row count follows the current list, so refresh, setDatas and deletes all change it.
        return itemInfos.size();
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemClickListener) {
        this.onItemViewClickListener = onItemClickListener;

    }


    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public interface OnItemViewClickListener {
        void onViewClick(int pos, int viewtype);
    }

    /**
     * Takes the list by reference and redraws every row.
     */
    public void refresh(List<TeamListInfo.ResponseInfoBean> datas) {
        itemInfos = datas;
        notifyDataSetChanged();
    }


    @Override
    public void setDatas(List tdatas) {
        // The base adapter receives the list too, and this adapter then keeps the same list for
        // binding.
        super.setDatas(tdatas);
        itemInfos = tdatas;
        notifyDataSetChanged();
    }

    //删除学习任务
    public void DeleteLearningTask(String id,int pos){
        // The body holds the single key classId carrying the task id. It is serialised with Gson
        // and reparsed into a JSONObject for the Volley helper.
        Map map = new HashMap();
        map.put("classId",id);
        Gson gson = new Gson();
        String str = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(str.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The post is asynchronous. pos is the index the row had when the button was bound, and it
        // is used unchanged when the reply arrives.
        VolleyUtil.postJsonLis(context, "http://api.example/telephone-operator/studySchedule/deleteStudyTask.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功"+response);
                Gson gson = new Gson();
                String info = response.toString();
                TeamInfo teamInfo = gson.fromJson(info, TeamInfo.class);
                if (teamInfo.code.equals("0")){
                    // Removes from the shared list and redraws every row, so later rows move up by
                    // one position.
                    itemInfos.remove(pos);
                    notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * Holds the eight row views; ButterKnife.bind fills the annotated fields from the inflated
     * row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_content)
        ImageView imageView;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.learning_time)
        TextView mTvLearningTime;
        @BindView(R.id.progressBar)
        ProgressBar mPbProgressBar;
        @BindView(R.id.tv_jind)
        TextView mTvJd;
        @BindView(R.id.tv_goto)
        TextView mTvGoto;
        @BindView(R.id.learning_now)
        TextView mTvNow;
        @BindView(R.id.learning_now_label)
        TextView tvLabel;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Click handler that reports a position and view type, both fixed at construction, to an
     * OnItemViewClickListener.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int pos, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = pos;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View v) {
            // The listener must be non-null, since it is called without a check.
            onItemViewClickListener.onViewClick(position, viewtype);
        }

    }


}
