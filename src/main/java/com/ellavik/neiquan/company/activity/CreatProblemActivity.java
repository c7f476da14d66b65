/*
 * Screen for submitting a question: the user picks a title from a list that comes from the server,
 * shown in a popup, writes content, and submits both. onCreate binds the views. initView sets up
 * the header and the content watcher and starts postHead. initChargeView inflates the popup and
 * its RecyclerView, but the list adapter is attached only when postHead's reply arrives. Picking a
 * row calls onItemClick, which stores the choice in answer. onClick checks answer and the content
 * before CreagProblems posts them.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.PersonalGoalsInfo;
import com.ellavik.neiquan.company.info.StringListInfo;
import com.ellavik.neiquan.company.util.PopupWindowUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description : 添加问题
 */
public class CreatProblemActivity extends BaseActivity implements View.OnClickListener, StringListAdapter.OnItemClickListener {

    private Context context = this;

    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    @BindView(R.id.title_back)
    ImageView back;// 返回键
    @BindView(R.id.title_title)
    TextView title;// 标题

    @BindView(R.id.title_complete)
    TextView complete;// 完成

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_content)
    EditText etContent;

    /**
     * Popup content is inflated once by initChargeView and reused each time it is shown. timePop
     * holds the window returned by the latest showing so the cancel button and onItemClick can
     * dismiss it.
     */
    private View shareView;
    private PopupWindow timePop;
    private RecyclerView recyclerView;
    private TextView tvQuen;
    private StringListAdapter stringListAdapter;// 标题弹窗列表adapter
    private List<String> stringList = new ArrayList<>();
    /**
     * Title picked in the popup. It stays empty until onItemClick runs, and onClick uses that to
     * block submission.
     */
    private String answer = "";// 选中答案


    /**
     * Rows built from the server's strings. postHead appends to this list, and onItemClick reads
     * and flags the same objects by position.
     */
    private List<StringListInfo.ResponseInfoBean> infoBeanList = new ArrayList<>();// 标题列表数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_creatproblem);
        ButterKnife.bind(this);
        initView();
        // postHead's success callback sets the adapter on recyclerView, which initChargeView
        // creates here.
        initChargeView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("");
        complete.setText("提交");
        // Grey means submit is not ready yet; the watcher below switches it to red.
        complete.setTextColor(getResources().getColor(R.color.text_hui));

        complete.setVisibility(View.VISIBLE);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only content edits run this check. The red color therefore appears on an edit
                // made while both the content and a picked title are non-empty. Picking a title
                // alone changes nothing, and no branch turns the color back to grey.
                if (!TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(tvTitle.getText().toString())) {
                    complete.setTextColor(getResources().getColor(R.color.newred));
                }

            }
        });

        postHead();
    }

    @Override
    @OnClick({R.id.title_back, R.id.tv_title, R.id.title_complete})
    public void
    onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();// 活动关闭
                break;
            case R.id.title_complete:// 确认提交
                Log.e("tag", "诶点击了");
                // Example: answer "" and content "abc" shows the pick-a-title toast; answer set
                // and content "  " trims to empty and shows the fill-in-content toast; both set
                // submits.
                if (TextUtils.isEmpty(answer) && !TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    ToastUtil.showTest(context, "请选择标题");
                } else if (!TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    CreagProblems();
                } else {
                    ToastUtil.showTest(context, "请填写内容");
                }
                break;
            case R.id.tv_title:// 选择标题
                // Shows the popup built by initChargeView and keeps the returned window so later
                // dismiss calls close that one.
                timePop = PopupWindowUtil.showPopImg(context, shareView, popLinear);

                break;
            // quxiao is the popup's cancel view. It reaches this method through the listener set
            // in initChargeView, not through the @OnClick ids.
            case R.id.quxiao:// 取消
                PopupWindowUtil.dismiss(context, timePop, popLinear);
                break;

        }
    }

    //初始化标题弹窗布局
    private void initChargeView() {
        shareView = LayoutInflater.from(context).inflate(R.layout.me_popup_creatproblem, null);
        recyclerView = (RecyclerView) shareView.findViewById(R.id.pop_recycleview);
        tvQuen = (TextView) shareView.findViewById(R.id.quxiao);
        XRecyclerUtil.initRecyclerViewLinear(context, recyclerView, 1);
        // The activity itself is the listener, so the cancel tap lands in onClick under the quxiao
        // case.
        tvQuen.setOnClickListener(this);
    }

    /**
     * 页面跳转
     *
     * @param context
     */
    public static void startIntent(Context context) {
        // context is cast to Activity before starting, so a non-Activity context throws
        // ClassCastException.
        Intent intent = new Intent(context, CreatProblemActivity.class);
        ((Activity) context).startActivity(intent);
    }

    public static void startIntent(Context context, String title) {
        Intent intent = new Intent(context, CreatProblemActivity.class);
        intent.putExtra("title", title);
        ((Activity) context).startActivity(intent);
    }

    /*****************************标题请求***********************************************/
    // 请求
    public void postHead() {
        // An empty map serializes to "{}", so this request carries no parameters. If parsing
        // threw, the inherited myJsonObject would keep its previous value.
        Map map = new HashMap();
        String jsonStr = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLisNO(context, "http://learning.example/telephone-operator/learning/laberList.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s);
                StringListInfo stringListInfo = new Gson().fromJson(s.toString(), StringListInfo.class);
                // Only code "0" fills the list; any other code leaves the popup with no adapter.
                if (stringListInfo.code.equals("0")) {
                    stringList = stringListInfo.response;
                    if (stringList != null && stringList.size() > 0) {
                        // Each string becomes one row object with only its name set. Rows are
                        // appended, so a second postHead call would add duplicates.
                        for (int i = 0; i < stringList.size(); i++) {
                            StringListInfo.ResponseInfoBean responseInfoBean = new StringListInfo.ResponseInfoBean();
                            responseInfoBean.name = stringList.get(i);
                            infoBeanList.add(responseInfoBean);
                        }
                        // A new adapter is attached on each reply, and the activity registers
                        // itself so row taps reach onItemClick.
                        stringListAdapter = new StringListAdapter(context, infoBeanList);
                        recyclerView.setAdapter(stringListAdapter);
                        stringListAdapter.refresh(infoBeanList);
                        stringListAdapter.setOnItemClickListener(CreatProblemActivity.this);
                    }
                }

            }
        });

    }

    /**
     * 提交提问
     */
    public void CreagProblems() {
        Map map = new HashMap();
        // userId is the stored account value, laber is the chosen title, and answer is the typed
        // content.
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("laber", answer);
        map.put("answer", etContent.getText().toString());
        String jsonStr = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLisNO(context, "http://learning.example/telephone-operator/learning/saveLearningProblem.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s);
                PersonalGoalsInfo personalGoalsInfo = new Gson().fromJson(s.toString(), PersonalGoalsInfo.class);
                // Only code "0" confirms the save and closes the screen; any other code leaves it
                // open with no message.
                if (personalGoalsInfo.code.equals("0")) {
                    ToastUtil.showTest(context, "提交成功");
                    finish();
                }
            }
        });

    }

    @Override
    public void onItemClick(int position) {
        answer = infoBeanList.get(position).name;
        tvTitle.setText(answer);
        tvTitle.setTextColor(getResources().getColor(R.color.dark_black));
        PopupWindowUtil.dismiss(context, timePop, popLinear);
        // Clears every row's flag, then marks the picked one. For example, picking position 2 of 4
        // rows leaves flags 0,0,1,0, and the adapter redraw shows that single selection.
        for (int i = 0; i < infoBeanList.size(); i++) {
            infoBeanList.get(i).answer = "0";
        }
        infoBeanList.get(position).answer = "1";
        stringListAdapter.notifyDataSetChanged();

    }
}
