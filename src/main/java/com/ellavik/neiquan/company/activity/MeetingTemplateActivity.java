/*
 * Shows meeting templates fetched from the server, grouped by template type "1", "2" and "3", and
 * hands the one the user picks back to the calling activity. postHead posts the user's account id
 * and, on response code "0", flattens each group's templateInfo into newItemList. While doing so
 * it tags each group's first entry with a header title, records each entry's group type in
 * newTypeList, and stores each group's start index in type1 to type3. The three tabs highlight
 * themselves and scroll to their group's start. Tapping an entry returns it and its type with
 * result code 1, then finishes.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.MeetingTemplateAdapter;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MeetingTemplateActivity extends BaseActivity implements MeetingTemplateAdapter.OnItemClickListener {
    /**
     * Holds the activity itself; used for resources, the network call and the adapter.
     */
    private Context context = this;
    /**
     * Stays "" until a group tab is tapped.
     */
    private String type = "";
    private MeetingTemplateAdapter meetingTemplateAdapter;

    /**
     * Raw groups from the last successful response, replaced as a whole in postHead.
     */
    private List<TeamListInfo.ResponseInfoBean> itemList = new ArrayList<>();

    /**
     * Flattened entries shown by the adapter, so an adapter position indexes this list directly.
     */
    private List<TeamListInfo.Type> newItemList = new ArrayList<>();

    /**
     * Group type of each item in newItemList, at the same index.
     */
    private List<String> newTypeList = new ArrayList<>();


    /**
     * Start index in newItemList of the type "1", "2" and "3" groups; a group missing from the
     * response leaves its index at 0, so that tab scrolls to the top.
     */
    private int type1 = 0;
    private int type2 = 0;
    private int type3 = 0;


    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_zaohui)
    TextView tvZaoHui;
    @BindView(R.id.tv_wuhui)
    TextView tvWuHui;
    @BindView(R.id.tv_xihui)
    TextView tvXiHui;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_meetingtemplate);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("会议模板");
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, 1);
        // The adapter is only attached once the response arrives, so the list is empty until then.
        postHead();
    }

    /**
     * The back arrow finishes without setting a result. Each tab gives itself the red background
     * and white text, resets the other two to gray, then scrolls to its group's stored start
     * index.
     */
    @OnClick({R.id.title_back, R.id.tv_zaohui, R.id.tv_wuhui, R.id.tv_xihui})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:// 返回
                finish();
                break;
            case R.id.tv_zaohui:
                tvZaoHui.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_20_red));
                tvZaoHui.setTextColor(context.getResources().getColor(R.color.white));
                tvXiHui.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_gray_50_hui));
                tvXiHui.setTextColor(context.getResources().getColor(R.color.clockin_text));
                tvWuHui.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_gray_50_hui));
                tvWuHui.setTextColor(context.getResources().getColor(R.color.clockin_text));
                type = "1";
                // scrollToPosition only brings the entry into view, so it may not end up at the
                // top.
                recyclerView.scrollToPosition(type1);
                break;
            case R.id.tv_wuhui:
                tvWuHui.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_20_red));
                tvWuHui.setTextColor(context.getResources().getColor(R.color.white));
                tvXiHui.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_gray_50_hui));
                tvXiHui.setTextColor(context.getResources().getColor(R.color.clockin_text));
                tvZaoHui.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_gray_50_hui));
                tvZaoHui.setTextColor(context.getResources().getColor(R.color.clockin_text));
                recyclerView.scrollToPosition(type2);
                type = "2";
                break;
            case R.id.tv_xihui:
                tvXiHui.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_20_red));
                tvXiHui.setTextColor(context.getResources().getColor(R.color.white));
                tvWuHui.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_gray_50_hui));
                tvWuHui.setTextColor(context.getResources().getColor(R.color.clockin_text));
                tvZaoHui.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_gray_50_hui));
                tvZaoHui.setTextColor(context.getResources().getColor(R.color.clockin_text));
                recyclerView.scrollToPosition(type3);
                type = "3";
                break;
        }
    }


    /**
     * 查询会议模板，按早会、午会、夕会依次加入列表并记录各组起始位置
     */
    public void postHead() {
        // The body is built as a map, turned into JSON text by Gson and parsed back into a
        // JSONObject, the form postJsonLis takes.
        Map map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        String jsonString = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.company.example:8001/gx/meeting/queryMeetingTemplate", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                TeamListInfo data = new Gson().fromJson(result.toString(), TeamListInfo.class);
                // Any code other than "0" leaves the list untouched, so the screen stays empty.
                if (data.code.equals("0")) {
                    itemList = data.response;
                    // Groups are handled in response order; a group with an empty type, an unknown
                    // type, or a null or empty templateInfo adds nothing.
                    for (int i = 0; i < itemList.size(); i++) {
                        if (!TextUtils.isEmpty(itemList.get(i).templateType)) {
                            if (itemList.get(i).templateType.equals("1")) {
                                if (itemList.get(i).templateInfo != null && itemList.get(i).templateInfo.size() > 0) {
                                    newItemList.addAll(itemList.get(i).templateInfo);
                                    newItemList.get(0).childTitle = "早会模板";
                                    // Adding one type string per entry keeps newTypeList the same
                                    // length as newItemList, so one position indexes both.
                                    newTypeList.addAll(Collections.nCopies(itemList.get(i).templateInfo.size(), "1"));
                                    type1 = 0;
                                }

                            } else if (itemList.get(i).templateType.equals("2")) {
                                if (itemList.get(i).templateInfo != null && itemList.get(i).templateInfo.size() > 0) {
                                    newItemList.addAll(itemList.get(i).templateInfo);
                                    int size1 = itemList.get(i).templateInfo.size();
                                    // The group's first entry sits at the list size after
                                    // appending minus the group size. Example: 3 type "1" entries,
                                    // then 2 type "2" entries, give size 5, so the header and
                                    // type2 go to index 5 - 2 = 3.
                                    newItemList.get((newItemList.size()) - size1).childTitle = "午会模板";
                                    newTypeList.addAll(Collections.nCopies(size1, "2"));
                                    type2 = (newItemList.size()) - size1;
                                }

                            } else if (itemList.get(i).templateType.equals("3")) {
                                if (itemList.get(i).templateInfo != null && itemList.get(i).templateInfo.size() > 0) {
                                    newItemList.addAll(itemList.get(i).templateInfo);
                                    int size1 = itemList.get(i).templateInfo.size();
                                    newItemList.get((newItemList.size()) - size1).childTitle = "夕会模板";
                                    newTypeList.addAll(Collections.nCopies(size1, "3"));
                                    type3 = (newItemList.size()) - size1;
                                }

                            }
                        }
                        // Runs after every group is processed, so the adapter is rebuilt with the
                        // list as it stands; the last pass shows every entry.
                        seeting();
                    }
                }
            }
        });
    }


    // 刷新状态
    private void seeting() {
        // A fresh adapter is created each call and given this activity as listener, so item taps
        // reach onItemClick1.
        meetingTemplateAdapter = new MeetingTemplateAdapter(context);
        recyclerView.setAdapter(meetingTemplateAdapter);
        meetingTemplateAdapter.refresh(newItemList);
        meetingTemplateAdapter.setOnItemClickListener(this);
    }


    // 打开会议模板页面，等待选择结果
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, MeetingTemplateActivity.class);
        ((Activity) context).startActivityForResult(intent, 1);
    }


    @Override
    public void onItemClick1(int position) {
        // The "info" extra carries the tapped entry and the "type" extra its group type, both read
        // at the same position.
        Intent intent = new Intent();
        intent.putExtra("info", newItemList.get(position));
        intent.putExtra("type", newTypeList.get(position));
        setResult(1, intent);

        finish();
    }

}
