/*
 * Loads a questionnaire for the paper id passed in the intent, lists its questions in a
 * RecyclerView, records answers and posts them back. initView starts getQuestion, whose success
 * handler points questionList and saleItemInfos at the same fetched list and attaches the adapter
 * with this activity as click and text-edit listener. onItemClick handles choice taps and saveEdit
 * typed answers; both recolor the submit button by whether every question has itemSelect set.
 * Submitting repeats that check, joins chosen option ids, adds a questionJson snapshot per
 * question, posts the list, and on code "0" sets result 4 and closes.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.TSRDailyQuestionProblemAdapter;
import com.ellavik.neiquan.company.info.QuestionBean;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.LogUtil;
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

/**
 * description : 调查问卷
 */
public class QuestionnaireActivity extends BaseActivity implements TSRDailyQuestionProblemAdapter.OnItemClickListener, TSRDailyQuestionProblemAdapter.SaveEditListener {
    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_subment)
    Button btnSubment;
    private TSRDailyQuestionProblemAdapter questionProblemAdapter;
    /**
     * Before loading these are two separate empty lists; getQuestion makes both refer to one list
     * object, so answer state written through saleItemInfos is the same state questionList holds.
     */
    public List<QuestionBean.Info> questionList = new ArrayList<>();
    private List<QuestionBean.Info> saleItemInfos = new ArrayList<>();
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_questionnaire);
        ButterKnife.bind(this);
        // Serves as paperId for both loading and saving; startIntent is where it is put into the
        // intent.
        id = getIntent().getStringExtra("id");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("填写问卷");
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, 1);
        getQuestion();
    }

    @OnClick({R.id.title_back, R.id.btn_subment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.btn_subment:
                // The scan stops at the first question whose itemSelect is false, leaving isFlag
                // false; an empty list never enters the loop, so it also counts as incomplete and
                // shows the toast.
                boolean isFlag = false;
                for (int m = 0; m < saleItemInfos.size(); m++) {
                    if (!saleItemInfos.get(m).itemSelect) {
                        isFlag = false;
                        break;
                    } else {
                        isFlag = true;
                        // For choice questions the selected option ids are joined with commas in
                        // list order, e.g. options with ids 12, 15, 20 where the first and last
                        // are selected give "12,20", overwriting anything saveEdit stored; type
                        // "3" keeps the typed text saveEdit put in optionIds.
                        if (saleItemInfos.get(m).patter_type.equals("1") || saleItemInfos.get(m).patter_type.equals("2")) {
                            String optionIds = "";
                            for (int n = 0; n < saleItemInfos.get(m).content.size(); n++) {
                                if (saleItemInfos.get(m).content.get(n).isSelect) {
                                    if (TextUtils.isEmpty(optionIds)) {
                                        optionIds = saleItemInfos.get(m).content.get(n).id;
                                    } else {
                                        optionIds = optionIds + "," + saleItemInfos.get(m).content.get(n).id;
                                    }
                                }
                            }
                            saleItemInfos.get(m).optionIds = optionIds;
                        }
                    }
                }
                if (isFlag) {
                    // Each question gets a copy carrying only content, patter_type and title,
                    // serialized into its own questionJson, so the posted record includes the
                    // question as shown next to its answer.
                    for (int i = 0; i < questionList.size(); i++) {
                        QuestionBean.Info aa = new QuestionBean.Info();
                        aa.content = questionList.get(i).content;
                        aa.patter_type = questionList.get(i).patter_type;
                        aa.title = questionList.get(i).title;

                        questionList.get(i).questionJson = new Gson().toJson(aa);
                    }
                    // Keeps saleItemInfos, the list submentQuestion posts, pointing at the list
                    // that now carries questionJson.
                    saleItemInfos = questionList;
                    submentQuestion();
                } else {
                    ToastUtil.showCompletedToast(context, "请完成全部题目");
                }
                break;

        }
    }


    public static void startIntent(Context context, String id) {
        Intent intent = new Intent(context, QuestionnaireActivity.class);
        intent.putExtra("id", id);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Posts only paperId; an empty or missing questionList in the reply leaves the screen with no
     * adapter, and an unparsable reply is caught and logged.
     */
    public void getQuestion() {
        Map<String, Object> param = new HashMap<>();
        param.put("paperId", id);
        String jsonStr = new Gson().toJson(param);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.service.example/telephone-operator/track/queryQuestionnaire.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String jsonStr) {
                LogUtil.i("stoppost请求成功" + jsonStr);
                DialogUtil.dismissLoading();
                try {
                    Gson gson = new Gson();
                    QuestionBean questionBean = gson.fromJson(jsonStr.toString(), QuestionBean.class);
                    if (questionBean.response != null) {
                        if (questionBean.response.questionList != null && questionBean.response.questionList.size() > 0) {
                            questionList = questionBean.response.questionList;
                            saleItemInfos = questionBean.response.questionList;
                            seeting();
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Besides the paper id, the user, meal and pass ids come from MyApplication state. Gson
     * serializes each Info in saleItemInfos with all its fields, including the optionIds and
     * questionJson set at submit.
     */
    public void submentQuestion() {
        Map<String, Object> param = new HashMap<>();
        param.put("userId", MyApplication.spUtil.get("account"));
        param.put("mealId", MyApplication.getIntance().mealId);
        param.put("passId", MyApplication.getIntance().passId);
        param.put("paperId", id);
        param.put("questionList", saleItemInfos);
        String jsonStr = new Gson().toJson(param);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.service.example/telephone-operator/track/saveQuestionnaire.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String jsonStr) {
                LogUtil.i("submentQuestion" + jsonStr);
                DialogUtil.dismissLoading();
                try {
                    Gson gson = new Gson();
                    QuestionBean questionBean = gson.fromJson(jsonStr.toString(), QuestionBean.class);
                    // Result code 4 is set only on "0"; any other code keeps the screen open with
                    // no message.
                    if (questionBean.code.equals("0")) {
                        setResult(4);
                        finish();
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Needs saleItemInfos already filled, since the adapter is built over that list and the
     * listeners report positions back into it.
     */
    private void seeting() {
        questionProblemAdapter = new TSRDailyQuestionProblemAdapter(context, saleItemInfos, true);
        recyclerView.setAdapter(questionProblemAdapter);
        questionProblemAdapter.setOnItemClickListener(this);
        questionProblemAdapter.setOnSaveEditListener(this);
    }

    /**
     * position indexes saleItemInfos. The text is stored as optionIds for any question type, but
     * only type "3" derives itemSelect from it: text that ValidatorUtil.isEmptyIgnoreBlank reports
     * empty marks the question unanswered.
     */
    @Override
    public void saveEdit(EditText text, int position, String content) {
        LogUtil.i("texttexttexttextisisiactivity " + position + "----" + content);
        saleItemInfos.get(position).optionIds = content;
        if ("3".equals(saleItemInfos.get(position).patter_type)) {
            if (ValidatorUtil.isEmptyIgnoreBlank(content))
                saleItemInfos.get(position).itemSelect = false;
            else saleItemInfos.get(position).itemSelect = true;
        }

        // isFlag ends true only when every question has itemSelect set; the button turns red then
        // and takes the divider background otherwise, with white text in both. Nothing here
        // disables the button, which is why onClick repeats this check.
        boolean isFlag = false;
        for (int m = 0; m < saleItemInfos.size(); m++) {
            if (!saleItemInfos.get(m).itemSelect) {
                isFlag = false;
                break;
            } else {
                isFlag = true;
            }
        }
        if (isFlag) {
            btnSubment.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_10_red));
            btnSubment.setTextColor(getResources().getColor(R.color.white));
        } else {
            btnSubment.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_10_divider));
            btnSubment.setTextColor(getResources().getColor(R.color.white));
        }


    }


    @Override
    public void onItemClick(View view, int position, int itemPos) {
        Log.i("aaa", "itempos++++++++++++" + itemPos);
        QuestionBean.Info item = saleItemInfos.get(position);
        // Single choice: clearing every option before setting the tapped one leaves exactly one
        // selected, and the question counts as answered.
        if ("1".equals(item.patter_type)) {
            for (int m = 0; m < item.content.size(); m++) {
                item.content.get(m).isSelect = false;
            }
            item.content.get(itemPos).isSelect = true;
            item.itemSelect = true;
        } else if ("2".equals(item.patter_type)) {
            if (item.content.get(itemPos).isSelect)
                item.content.get(itemPos).isSelect = false;
            else item.content.get(itemPos).isSelect = true;

            // Writes false for each unselected option until it meets a selected one, then writes
            // true and stops, so it ends true exactly when some option is selected; an empty
            // content list leaves itemSelect unchanged.
            for (int n = 0; n < item.content.size(); n++) {
                if (item.content.get(n).isSelect) {
                    item.itemSelect = true;
                    break;
                } else {
                    item.itemSelect = false;
                }
            }
        }
        // Only the tapped row is redrawn; types other than "1" and "2" change no state but still
        // reach this refresh and the recolor below.
        questionProblemAdapter.notifyItemChanged(position);
        LogUtil.i("content=========" + saleItemInfos.get(0).optionIds + "o=====" + saleItemInfos.get(0).itemSelect + "this===" + saleItemInfos.get(position).itemSelect);
        boolean isFlag = false;
        for (int m = 0; m < saleItemInfos.size(); m++) {
            if (!saleItemInfos.get(m).itemSelect) {
                isFlag = false;
                break;
            } else {
                isFlag = true;
            }
        }
        if (isFlag) {
            btnSubment.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_10_red));
            btnSubment.setTextColor(getResources().getColor(R.color.white));
        } else {
            btnSubment.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_10_divider));
            btnSubment.setTextColor(getResources().getColor(R.color.white));
        }

    }


}
