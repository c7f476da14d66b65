/*
 * Loads a question paper for the id passed in the fragment arguments, shows its "skill" questions
 * in a RecyclerView and its final question as up to six fixed single-choice rows, then posts the
 * answers with a comment. postHead runs from initView and fills lastList and saleListInfoList from
 * the response. The row click handlers and onItemClick then change the isSelect flags inside those
 * same objects. submintHead serializes both objects as they stand, so every selection made on
 * screen is what gets sent. A successful submit broadcasts "ref_topic_practice", opens the report
 * screen and finishes the host activity.
 */
package com.ellavik.neiquan.company.fragment;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.TeacherPracticeAuditReviewedActivity;
import com.ellavik.neiquan.company.adapter.ProblemFragmentAdapter;
import com.ellavik.neiquan.company.base.BaseFragment;
import com.ellavik.neiquan.company.info.ProblemInfo;
import com.ellavik.neiquan.company.info.ProblemListInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.ValidatorUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ProblemFrigment extends BaseFragment implements ProblemFragmentAdapter.OnItemClickListener {
    @BindView(R.id.choose_linear)
    LinearLayout chooseLinear;
    @BindView(R.id.xrecyclerview)
    RecyclerView xrecyclerview;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_last)
    LinearLayout llLast;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.problem)
    TextView tvProblem;
    /**
     * Three parallel arrays, so index i in each refers to the same option row: its label, its
     * check icon and its clickable container. Six slots match the six rows in the layout, and
     * postHead fills at most six options.
     */
    private TextView[] items = new TextView[6];
    private ImageView[] check = new ImageView[6];
    private LinearLayout[] linearLayouts = new LinearLayout[6];
    /**
     * Sent as "paperId" when the paper is loaded; scenid is sent as "sceneTitleId" on submit and
     * is also passed to the report screen.
     */
    private String id;
    private String scenid;

    @Override
    protected int getLayoutResource() {
        return R.layout.me_frg_problem;
    }

    @Override
    protected void initView() {

        // The vertical linear layout is set up here, before settingItem attaches the adapter once
        // the data arrives.
        XRecyclerUtil.initRecyclerViewLinearNor(getContext(), xrecyclerview, LinearLayoutManager.VERTICAL);

        items[0] = (TextView) rootView.findViewById(R.id.one);
        items[1] = (TextView) rootView.findViewById(R.id.two);
        items[2] = (TextView) rootView.findViewById(R.id.three);
        items[3] = (TextView) rootView.findViewById(R.id.four);
        items[4] = (TextView) rootView.findViewById(R.id.five);
        items[5] = (TextView) rootView.findViewById(R.id.six);
        check[0] = (ImageView) rootView.findViewById(R.id.iv_check1);
        check[1] = (ImageView) rootView.findViewById(R.id.iv_check2);
        check[2] = (ImageView) rootView.findViewById(R.id.iv_check3);
        check[3] = (ImageView) rootView.findViewById(R.id.iv_check4);
        check[4] = (ImageView) rootView.findViewById(R.id.iv_check5);
        check[5] = (ImageView) rootView.findViewById(R.id.iv_check6);
        linearLayouts[0] = (LinearLayout) rootView.findViewById(R.id.ll1);
        linearLayouts[1] = (LinearLayout) rootView.findViewById(R.id.ll2);
        linearLayouts[2] = (LinearLayout) rootView.findViewById(R.id.ll3);
        linearLayouts[3] = (LinearLayout) rootView.findViewById(R.id.ll4);
        linearLayouts[4] = (LinearLayout) rootView.findViewById(R.id.ll5);
        linearLayouts[5] = (LinearLayout) rootView.findViewById(R.id.ll6);

        //获取数据
        if (getArguments() != null) {
            // Both values are read before postHead runs because the request uses id; without
            // arguments they stay null.
            id = getArguments().getString("id");
            scenid = getArguments().getString("scenid");
        }
        postHead();
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only non-empty text switches the button background; clearing the text does not
                // switch it back.
                if (!TextUtils.isEmpty(s.toString())) {

                    tvSubmit.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_10_red));
                }
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            // This flag belongs to the listener instance, so its value carries over from one click
            // to the next and nothing in this listener sets it back to false.
            boolean isTrue = false;

            @Override
            public void onClick(View v) {

                // The lastList null guard means a tap before the paper has loaded finds no
                // selection and shows the rating prompt.
                for (int i = 0; lastList != null && i < lastList.contents.size(); i++) {
                    if (lastList.contents.get(i).isSelect.equals("1")) {
                        isTrue = true;
                    }
                }

                if (isTrue) {
                    // The comment must be strictly longer than ten characters, so a ten-character
                    // comment is rejected and an eleven-character one is accepted.
                    if (etContent.getText().toString().length() > 10) {
                        submintHead();
                    } else {

                        ToastUtil.showCompletedToast(getActivity(), "请评价大于10个字");
                    }
                } else {

                    ToastUtil.showCompletedToast(getActivity(), "请评分");
                }
            }
        });

        for (int i = 0; i < items.length; i++) {
            // The anonymous listener can capture only an effectively final variable, so this copy
            // pins each row's own index.
            int finalI = i;
            linearLayouts[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clearing every flag first makes the final question single-choice. After this
                    // reset, the check below always takes the "1" branch, so tapping an already
                    // selected row leaves it selected.
                    for (int i = 0; i < lastList.contents.size(); i++) {
                        lastList.contents.get(i).isSelect = "0";
                    }

                    if (lastList.contents.get(finalI).isSelect.equals("0")) {
                        lastList.contents.get(finalI).isSelect = "1";
                    } else {

                        lastList.contents.get(finalI).isSelect = "0";
                    }


                    // All icons are redrawn from the flags. contents index i matches check[i]
                    // because postHead appends options in row order.
                    for (int i = 0; i < lastList.contents.size(); i++) {
                        if (!ValidatorUtil.isEmptyIgnoreBlank(lastList.contents.get(i).isSelect) && lastList.contents.get(i).isSelect.equals("1")) {
                            check[i].setImageDrawable(getResources().getDrawable(R.mipmap.icon_xuanxiang));

                        } else {

                            check[i].setImageDrawable(getResources().getDrawable(R.drawable.test_option_15));
                        }
                    }

                }
            });

        }


    }


    /**
     * Set by postHead from the response's lastQuestion and null until that response arrives.
     */
    private ProblemListInfo.ResponseInfoBean lastList;

    public void postHead() {

        // The map goes through Gson to a string and then into a JSONObject because
        // VolleyUtil.postJsonLis takes a JSONObject body.
        Map<String, Object> map = new HashMap<>();

        map.put("paperId", id);
        // The user id is the value stored under "account" in MyApplication.spUtil.
        map.put("userId", MyApplication.spUtil.get("account"));
        String s = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://server.example/telephone-operator/aiTopic/queryScenePaper.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                // The loading dialog is dismissed as soon as a response arrives, whatever code it
                // carries.
                DialogUtil.dismissLoading();

                ProblemInfo information = new Gson().fromJson(response,
                        ProblemInfo.class);
                // Only code "0" updates the screen; any other code leaves the views as they were.
                if (information.code.equals("0")) {
                    saleListInfoList = information.response.skillQuestion;

                    lastList = information.response.lastQuestion;
                    tvNotice.setText(lastList.titleCore);
                    tvProblem.setText(lastList.title);
                    // content is a comma-separated option list. For example, "A,B,C" gives three
                    // unselected Type entries and makes rows 0 to 2 visible with labels A, B and
                    // C. Entries past index 5 are skipped because only six rows exist.
                    String[] split = lastList.content.split(",");
                    for (int i = 0; i < split.length; i++) {
                        if (i <= 5) {
                            ProblemListInfo.Type type = new ProblemListInfo.Type();
                            type.option = split[i];
                            type.isSelect = "0";
                            // Options are appended in split order, so each position in contents
                            // lines up with the row of the same index.
                            lastList.contents.add(type);
                            linearLayouts[i].setVisibility(View.VISIBLE);

                            items[i].setText(split[i]);
                            check[i].setImageDrawable(getResources().getDrawable(R.drawable.test_option_15));
                        }
                    }

                    // Handing over saleListInfoList also gives the adapter the list that
                    // onItemClick changes.
                    settingItem(saleListInfoList);
                }

            }
        });
    }

    //提交成绩
    public void submintHead() {
        // lastQuestionContent goes out as a JSON string holding the serialized final question.
        // paperContentList is put in as the list itself, so Gson nests it as a JSON array.
        String s1 = new Gson().toJson(lastList);
        Map<String, Object> map = new HashMap<>();
        map.put("mentorComment", etContent.getText().toString());
        map.put("paperContentList", saleListInfoList);
        map.put("sceneTitleId", scenid);
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("lastQuestionContent", s1);


        String s = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://server.example/telephone-operator/aiTopic/submitScenePaper.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                // The loading dialog is dismissed before the response code is checked.
                DialogUtil.dismissLoading();

                ProblemListInfo information = new Gson().fromJson(response,
                        ProblemListInfo.class);
                // On success the broadcast tells any registered receiver for "ref_topic_practice"
                // to react. The report screen is then opened with "101" and scenid, and the host
                // activity is finished, so the practice screen closes.
                if (information.code.equals("0")) {

                    ToastUtil.showCompletedToast(getActivity(), "提交成功");
                    Intent action = new Intent();
                    action.setAction("ref_topic_practice");
                    getActivity().sendBroadcast(action);
                    TeacherPracticeAuditReviewedActivity.startIntent(getActivity(), "101", scenid, "话术练习报告", "");

                    getActivity().finish();
                }

            }
        });
    }


    /**
     * Starts empty and is replaced by the response's skillQuestion list in postHead. The adapter
     * holds this same list, and submintHead serializes it.
     */
    private List<ProblemListInfo.ResponseInfoBean> saleListInfoList = new ArrayList<>();
    private ProblemFragmentAdapter salePositionAdapter;

    private void settingItem(List<ProblemListInfo.ResponseInfoBean> saleList) {
        // An empty list hides the RecyclerView and creates no adapter.
        if (saleList.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
        } else {
            if (xrecyclerview != null) {

                xrecyclerview.setVisibility(View.VISIBLE);
                salePositionAdapter = new ProblemFragmentAdapter(getActivity(), saleListInfoList);
                xrecyclerview.setAdapter(salePositionAdapter);
                // Registering the fragment routes option taps to onItemClick.
                salePositionAdapter.setOnItemClickListener(this);

                // Nested scrolling is turned off so the list scrolls along with its parent.
                xrecyclerview.setNestedScrollingEnabled(false);

            }
        }
    }


    @Override
    public void onItemClick(View view, int position, int childPosition) {
        // position selects the question and childPosition selects its option. Unlike the six rows
        // above, these options toggle independently, so one question can have several options at
        // "1".
        ProblemListInfo.ResponseInfoBean responseInfoBean = saleListInfoList.get(position);

        if (responseInfoBean.contents.get(childPosition).isSelect.equals("0")) {

            responseInfoBean.contents.get(childPosition).isSelect = "1";
        } else {
            responseInfoBean.contents.get(childPosition).isSelect = "0";

        }

        // Only the touched question's row is rebound, so its icons reflect the new flags.
        salePositionAdapter.notifyItemChanged(position);
    }

}
