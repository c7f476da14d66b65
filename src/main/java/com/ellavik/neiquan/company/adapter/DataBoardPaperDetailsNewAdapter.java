/*
 * Shows exam-paper entries as a collapsible timeline in a RecyclerView, the first row also
 * carrying a header with a question count and a paper count. The list arrives through
 * refresh(list), and each entry's isVibit flag decides whether its details show and how tall its
 * connector line is. A header tap flips the shared isNor flag and sets isVibit on every entry
 * before rebinding. Rows show the paper title, the number of exams taken and the last exam score,
 * and tapping a row does nothing. The post helpers build their JSON body in the public
 * myJsonObject field.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.listener.OnItemClickListener;
import com.ellavik.neiquan.company.util.Util;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DataBoardPaperDetailsNewAdapter extends RecyclerView.Adapter {

    /**
     * Backing entries, held by reference, so header toggles change the caller's objects. The field
     * is null until refresh(list), which getItemCount and binding need.
     */
    private List<TeamInfo.UserTarget> saleItemInfos;
    private Context context;
    private OnItemClickListener mOnItemClickListener;
    private static final String INTENT_TO_DES_DATA_ID = "intent_to_des_dataid";
    private static final String DES_NAME = "des_name";
    private static final String DES_TYPE = "des_type";
    private static final String DES_CAN_SHARE = "des_can_share";
    private String cusId;
    public JSONObject myJsonObject;
    private String id;
    private String Sort;
    private String studyType;
    private String studyTime;
    private String studyNum;
    private String studyClass;
    /**
     * True after the header last expanded all rows; the next tap collapses all of them, whatever
     * each row's own state is.
     */
    private boolean isNor=false;
    /**
     * Header figures then come from the first entry's infoBean; cusId is read only by addHistor.
     */
    public DataBoardPaperDetailsNewAdapter(Context context, String cusId) {
        this.context = context;
        this.cusId = cusId;
    }


    /**
     * A non-empty studyTime given here overrides the first entry's infoBean figures in the header.
     */
    public DataBoardPaperDetailsNewAdapter(Context context,
                                         String studyTime, String studyNum) {
        this.context = context;
        this.studyTime = studyTime;
        this.studyNum = studyNum;
        studyClass = studyClass;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so RecyclerView adds the view itself.
        DataBoardPaperDetailsNewAdapter.ViewHolder viewHolder = new DataBoardPaperDetailsNewAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_databoard_studyzero_details, parent, false));
        return viewHolder;
    }

    /**
     * Every visibility, text and size is set on both paths because holders are recycled.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder vh = (ViewHolder) holder;

        final TeamInfo.UserTarget saleItemInfo = saleItemInfos.get(position);
        // Row 0 alone shows the header, its dot and the second line view; other rows hide all
        // three.
        if (position == 0) {
            vh.rlTop.setVisibility(View.VISIBLE);
            vh.vYuan.setVisibility(View.VISIBLE);
            vh.line2.setVisibility(View.VISIBLE);
            // Otherwise tvStudyTime shows questionNum through toString and tvStucyNum shows
            // paperNum. Nothing changes when infoBean is null.
            if (!TextUtils.isEmpty(studyTime)){
                vh.tvStudyTime.setText(studyTime);
                vh.tvStucyNum.setText(studyNum);
            }else {
                if (saleItemInfo.infoBean != null) {

                    if (saleItemInfo.infoBean.questionNum != null) {
                        vh.tvStudyTime.setText((saleItemInfo.infoBean.questionNum).toString());
                    }
                    //试卷数量
                    vh.tvStucyNum.setText(saleItemInfo.infoBean.paperNum);
                }
            }
            vh.ivDown.setColorFilter(context.getResources().getColor(R.color.black));

            // 展开或收起全部条目
            vh.rlTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Writes one value into every entry, then rebinds all rows; e.g. with isNor
                    // true, a tap collapses every row.
                    if (isNor){
                        isNor=false;
                        for (int i=0;i<saleItemInfos.size();i++) {
                            saleItemInfos.get(i).isVibit=false;
                        }
                        notifyDataSetChanged();
                    }else {
                        isNor=true;
                        for (int i=0;i<saleItemInfos.size();i++) {
                            saleItemInfos.get(i).isVibit=true;
                        }
                        notifyDataSetChanged();
                    }

                }
            });
        }else {
            vh.rlTop.setVisibility(View.GONE);
            vh.vYuan.setVisibility(View.GONE);
            vh.line2.setVisibility(View.GONE);
        }
        if (saleItemInfo != null) {

            // Expanded rows show details with the arrow at 0° and a line of 95dp on row 0 or 60dp
            // elsewhere. Collapsed rows hide them, turn the arrow 180° and use 40dp or 0. Sizes
            // are written into the line's existing LayoutParams object, and the width is the 1dp
            // pixel value halved by integer division.
            if (saleItemInfo.isVibit) {
                vh.rlContent.setVisibility(View.VISIBLE);
                vh.ivDown.setRotation(0f);
                if (position == 0) {
                    ViewGroup.LayoutParams layoutParams1 = vh.line.getLayoutParams();
                    layoutParams1.height = Util.dip2px(context, 95);
                    layoutParams1.width = Util.dip2px(context, 1) / 2;
                } else {
                    ViewGroup.LayoutParams layoutParams1 = vh.line.getLayoutParams();
                    layoutParams1.height = Util.dip2px(context, 60);
                    layoutParams1.width = Util.dip2px(context, 1) / 2;
                }
            } else {
                vh.ivDown.setRotation(180f);
                vh.rlContent.setVisibility(View.GONE);
                if (position == 0) {
                    ViewGroup.LayoutParams layoutParams = vh.line.getLayoutParams();
                    layoutParams.height = Util.dip2px(context, 40);
                    layoutParams.width = Util.dip2px(context, 1) / 2;
                } else {
                    ViewGroup.LayoutParams layoutParams = vh.line.getLayoutParams();
                    layoutParams.height = Util.dip2px(context, 0);
                    layoutParams.width = Util.dip2px(context, 1) / 2;
                }
            }
            vh.groupName.setText(saleItemInfo.title);
            // Empty fallbacks stop a recycled holder from keeping old text; e.g. num "3" shows
            // "考试/3次" and examNum "85" shows the last-score label followed by 85.
            if (!TextUtils.isEmpty(saleItemInfo.num)) {
                vh.time.setText("考试/" + saleItemInfo.num + "次");
            } else {
                vh.time.setText("");
            }
            if (!TextUtils.isEmpty(saleItemInfo.examNum)) {
                vh.count.setText("最后一次考试分数    " +saleItemInfo.examNum );
            } else {
                vh.count.setText("");
            }

            // The listener is empty, so tapping a row doesn't navigate.
            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

        }

    }


    @Override
    public int getItemCount() {
        // Throws NullPointerException until refresh(list) sets the list.
        return saleItemInfos.size();
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Swaps in the list by reference and rebinds every row; isNor is kept.
     */
    public void refresh(List<TeamInfo.UserTarget> saleItemInfos) {
        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();
    }

    /**
     * For when entries in the current list were changed in place.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Posts the class id and type with the unit in id, the meal, pass and active ids from
     * MyApplication and the "account" value from spUtil. On JSONException the earlier myJsonObject
     * (or null) is sent, and the reply is only logged.
     */
    public void postHead(String classId, String type) {
        Map maps = new HashMap();
        maps.put("unitId", id);
        maps.put("mealId", MyApplication.getIntance().mealId);
        maps.put("passId", MyApplication.getIntance().passId);
        maps.put("activeId", MyApplication.getIntance().activeId);
        maps.put("userId", MyApplication.spUtil.get("account"));
        maps.put("classId", classId);
        maps.put("type", type);
        Gson gson = new Gson();
        String json = gson.toJson(maps);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "http://server.example:8088/telephone-operator/track/addUnitClassByOrg.do";
        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
            }
        });


    }


    /**
     * Posts the account, customer and class id. When the parsed reply has code "0", it broadcasts
     * the "refush_salessupport" action through the context.
     */
    public void addHistor(String cardId) {
        Map maps = new HashMap();
        maps.put("userId", MyApplication.spUtil.get("account"));
        maps.put("customerId", cusId);
        maps.put("classId", cardId);
        Gson gson = new Gson();
        String json = gson.toJson(maps);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "http://server.example:9001/jt/customer/addSaleSupportClass";
        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TeamInfo teamInfo = new Gson().fromJson(response.toString(), TeamInfo.class);
                if (teamInfo.code.equals("0")) {
                    Intent intent = new Intent();
                    intent.setAction("refush_salessupport");
                    context.sendBroadcast(intent);

                }
            }
        });
    }
    /**
     * Row views are looked up once per holder; tvStudyTime points at the paper-number view and
     * line at the view with id view.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView groupName, time, count,tvStucyNum,tvStudyTime;
        public RelativeLayout rlContent,rlTop;
        private ImageView ivDown;
        public View line,vYuan,line2;

        public ViewHolder(View itemView) {
            super(itemView);
            groupName = itemView.findViewById(R.id.tv_title);
            time = itemView.findViewById(R.id.tv_time);
            count = itemView.findViewById(R.id.tv_study_number);
            tvStucyNum = itemView.findViewById(R.id.tv_study_duca);
            tvStudyTime = itemView.findViewById(R.id.tv_papernum);

            vYuan = itemView.findViewById(R.id.yuan);//小圆点
            rlTop = itemView.findViewById(R.id.rl_top);
            rlContent = itemView.findViewById(R.id.rl_content);
            line = itemView.findViewById(R.id.view);
            ivDown = itemView.findViewById(R.id.iv_down);
            line2 = itemView.findViewById(R.id.view2);
        }
    }
}
