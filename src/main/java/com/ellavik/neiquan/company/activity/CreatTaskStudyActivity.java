/*
 * Lets the user fill in one study task of a training plan, with a title, a task type, content and
 * a target count, and returns it to the caller as a TeamInfo.Info result. startIntent opens the
 * screen for a result with request code 2 and can pass an existing item to edit; initView copies
 * that item into the form. The task type is picked either in StudyListActivity (request code 1,
 * handled in onActivityResult) or from a popup list. That list holds two fixed entries plus the
 * plans fetched by postHeadTrain. Saving sets result code 2 with the item under "list" and echoes
 * the caller's position back.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.CreatTaskStudyAdapter;
import com.ellavik.neiquan.company.customview.AllNumberPickerDialogOnlyTimeMinYMD;
import com.ellavik.neiquan.company.customview.ContainsEmojiEditText;
import com.ellavik.neiquan.company.info.ClassInfo;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.PopupWindowUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.Util;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CreatTaskStudyActivity extends BaseActivity implements View.OnClickListener, CreatTaskStudyAdapter.OnItemClickListener {
    private Context context = CreatTaskStudyActivity.this;
    /**
     * Type code of the selected task. It stays empty until an item is loaded or a type is picked,
     * and saving is refused while it is empty.
     */
    private String tipType = "";
    //选择时间的弹框
    private AllNumberPickerDialogOnlyTimeMinYMD dateTimeDialogOnlyYMD;
    private boolean isEdit = false;
    private boolean isStart = true;
    /**
     * Target count, kept as a decimal string. It starts at "1", and the minus button never takes
     * it below "1".
     */
    private String standardNum = "1";
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd");

    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    TextView complete;
    @BindView(R.id.et_title)
    ContainsEmojiEditText etTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.et_goodjob)
    EditText etContent;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_num_title)
    TextView tvNumTitle;
    private PopupWindow imgPop;
    private View imgView;
    private TextView cancel, album, takephoto;
    private String targetId;
    /**
     * Entries of the type popup: the two fixed items added in initImgPopView, followed by every
     * plan appended from postHeadTrain's response.
     */
    private List<TeamInfo.Info> tipList = new ArrayList<>();
    private RecyclerView recyclerView;
    private TeamInfo.Info info;

    /**
     * Index of the item in the caller's list. It is passed to StudyListActivity and returned
     * unchanged in the result.
     */
    private int position = 0;

    private CreatTaskStudyAdapter creatPrpTypeAdapter;
    private int groupPosition;
    private int thisPosition = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_creat_task_study);
        ButterKnife.bind(this);
        initView();
        initImgPopView();
        // Runs after initImgPopView, so the two fixed entries are already at the front of tipList
        // when the fetched plans are appended behind them.
        postHeadTrain();
    }


    @Override
    protected void initView() {
        super.initView();
        // A null "info" means a new task; otherwise the form is prefilled from it. position and
        // groupPosition default to 0 when the extras are absent.
        info = (TeamInfo.Info) getIntent().getSerializableExtra("info");
        position = getIntent().getIntExtra("position", 0);
        groupPosition = getIntent().getIntExtra("groupPosition", 0);

        title.setText("制定训练任务");
        complete.setText("保存");
        complete.setVisibility(View.VISIBLE);


        if (info != null) {
            tipType = info.type;
            standardNum = info.standardNum;

            etTitle.setText(info.taskDetailsTitle);
            etContent.setText(info.taskDetailsInfo);
            tvNum.setText(standardNum);
            targetId = info.targetId;
            tipType = info.type;
            // Maps the type code to its label. Types 6 and 13 also relabel the count row as a
            // score or a number of copies, and any other code leaves the label as laid out.
            if (tipType != null) {
                if (tipType.equals("1")) {
                    tvType.setText("我的话术");
                } else if (tipType.equals("2")) {
                    tvType.setText("我的录音");
                } else if (tipType.equals("3")) {
                    tvType.setText("问题核查");
                } else if (tipType.equals("4")) {
                    tvType.setText("话术背诵");
                } else if (tipType.equals("5")) {
                    tvType.setText("智能陪练");
                } else if (tipType.equals("6")) {
                    tvType.setText("技能测试");
                    tvNumTitle.setText("技能测试分数：");
                } else if (tipType.equals("13")) {
                    tvType.setText("学习心得");
                    tvNumTitle.setText("学习心得份数：");
                }
            }

        }
        etTitle.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Turns the save button red once the title has text and grey when it is emptied.
                // This is only a visual hint; the empty-title check on save is separate.
                if (!TextUtils.isEmpty(s.toString())) {
                    complete.setTextColor(context.getResources().getColor(R.color.red));
                } else {
                    complete.setTextColor(context.getResources().getColor(R.color.text_hui));
                }
            }
        });

    }

    @Override
    @OnClick({R.id.title_back, R.id.title_complete, R.id.rl_type, R.id.iv_left, R.id.iv_add})
    public void onClick(View v) {
        ArrayList<TeamInfo.Info> list = new ArrayList<TeamInfo.Info>();

        switch (v.getId()) {
            case R.id.rl_type:
                Intent intent2 = new Intent(context, StudyListActivity.class);
                intent2.putExtra("type", "2");
                intent2.putExtra("position", position);
                ((Activity) context).startActivityForResult(intent2, 1);

                break;
            case R.id.pop_img_cancel:
                PopupWindowUtil.dismiss(context, imgPop, popLinear);
                break;
            case R.id.iv_left:
                // Decrements only while above "1", so "3" becomes "2" but "1" stays "1".
                if (!TextUtils.isEmpty(standardNum) && !standardNum.equals("1")) {
                    standardNum = "" + (Integer.valueOf(standardNum) - 1);
                    tvNum.setText(standardNum);

                }
                break;
            case R.id.iv_add:
                // Increments by parsing the string and rebuilding it, so "5" becomes "6". There is
                // no upper limit.
                standardNum = "" + (Integer.valueOf(standardNum) + 1);
                tvNum.setText(standardNum);

                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.title_complete:
                if (Util.isFastClick2()) {

                    if (TextUtils.isEmpty(etTitle.getText().toString())) {
                        ToastUtil.showCompletedToast(context, "请填写标题");
                        return;
                    }
                    if (TextUtils.isEmpty(tipType)) {
                        ToastUtil.showCompletedToast(context, "请选择学习任务类型");
                        return;
                    }

                    // Builds a fresh item from the form instead of changing the received one. The
                    // caller gets a new object carrying the current title, count, type, content
                    // and targetId.
                    TeamInfo.Info i = new TeamInfo.Info();
                    i.taskDetailsTitle = etTitle.getText().toString();
                    i.standardNum = standardNum;
                    i.type = tipType;
                    i.taskDetailsInfo = etContent.getText().toString();
                    i.targetId = targetId;
                    list.add(i);

                    Intent intent = new Intent();
                    intent.putExtra("list", i);
                    intent.putExtra("position", position);
                    // groupPosition is sent back as a String, and only when an existing item was
                    // being edited. Its presence lets the caller tell an edit from a new task.
                    if (info != null) {
                        intent.putExtra("groupPosition", groupPosition + "");
                    }

                    // Result code 2 pairs with request code 2, which both startIntent overloads
                    // use.
                    setResult(2, intent);
                    finish();
                }


                break;


        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1, the StudyListActivity pick, is handled. A pick that returns no data
        // is ignored and the previous choice stays.
        if (requestCode == 1 && data != null) {

            // The picked item overwrites the type, title, content and targetId. For type "3" the
            // title is then replaced with the fixed problem-check label, whatever was picked.
            TeamInfo.Info info = (TeamInfo.Info) data.getSerializableExtra("list");
            tipType = info.type;
            if (!TextUtils.isEmpty(info.taskDetailsInfo)) {
                tvType.setText(info.taskDetailsTitle);
            } else {
                tvType.setText(info.taskDetailsTitle);
            }
            etContent.setText(info.taskDetailsInfo);
            etTitle.setText(info.taskDetailsTitle);
            if (tipType.equals("3")) {
                etTitle.setText("问题核查");
            }
            targetId = info.targetId;

        }
    }

    /**
     * Opens a blank form for a new task at position. The result reaches the caller's
     * onActivityResult with request code 2.
     */
    public static void startIntent(Context context, int position) {
        Intent intent = new Intent(context, CreatTaskStudyActivity.class);
        intent.putExtra("position", position);
        ((Activity) context).startActivityForResult(intent, 2);
    }

    /**
     * Opens the form prefilled from info for editing. groupPosition is later sent back as a
     * String.
     */
    public static void startIntent(Context context, int position, int groupPosition, TeamInfo.Info info) {
        Intent intent = new Intent(context, CreatTaskStudyActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("groupPosition", groupPosition);
        intent.putExtra("info", info);
        ((Activity) context).startActivityForResult(intent, 2);
    }


    /**
     * Inflates the popup content once. The album and take-photo buttons of that layout are hidden,
     * leaving only cancel and the list.
     */
    private void initImgPopView() {
        imgView = getLayoutInflater().inflate(R.layout.me_pop_img, null);
        cancel = imgView.findViewById(R.id.pop_img_cancel);
        recyclerView = imgView.findViewById(R.id.xrecyclerview);
        album = imgView.findViewById(R.id.pop_img_album);
        takephoto = imgView.findViewById(R.id.pop_img_takephoto);
        album.setVisibility(View.GONE);
        takephoto.setVisibility(View.GONE);
        XRecyclerUtil.initRecyclerViewLinear(context, recyclerView, 1);

        // Each add(0, …) inserts at the front, so afterwards the list starts with 我的录音 (type "2")
        // and then 我的话术 (type "1").
        TeamInfo.Info info2 = new TeamInfo.Info();
        info2.title = "我的话术";
        info2.standardNum = "1";
        info2.type = "1";
        tipList.add(0, info2);
        TeamInfo.Info info3 = new TeamInfo.Info();
        info3.title = "我的录音";
        info3.standardNum = "1";
        info3.type = "2";
        tipList.add(0, info3);

        // Cancel routes to onClick, whose pop_img_cancel case dismisses the popup.
        cancel.setOnClickListener(this);
    }

    /**
     * Marks only the tapped entry as checked, adopts its type and writes its child title, or
     * empty, into the content box. When a child title exists the type field shows
     * "title-childTitle", so title A and child B show "A-B". The method relies on settingItem
     * having created the adapter.
     */
    @Override
    public void onItemClick1(int position) {
        thisPosition = position;
        for (int i = 0; i < tipList.size(); i++) {
            tipList.get(i).isCheck = false;
        }
        tipType = tipList.get(position).type;
        tipList.get(position).isCheck = true;
        if (!TextUtils.isEmpty(tipList.get(position).childTitle)) {
            tvType.setText(tipList.get(position).title + "-" + tipList.get(position).childTitle);
        } else {
            tvType.setText(tipList.get(position).title);
        }
        etContent.setText(tipList.get(position).childTitle);
        creatPrpTypeAdapter.notifyDataSetChanged();
        PopupWindowUtil.dismiss(context, imgPop, popLinear);

    }


    // 查询训练计划列表
    public void postHeadTrain() {
        // userId is read from stored preferences under "account". A single page of up to 100 plans
        // is requested.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", MyApplication.spUtil.get("account"));//userId
        params.put("pageNum", "1");
        params.put("pageSize", "100");//设置将要获取的每页的条目数量
        // The map is serialized with Gson and parsed back into the inherited myJsonObject. If
        // parsing fails, that field keeps whatever value it held and that value is posted.
        String strEntity = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(strEntity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(this, "http://api.example:9001/jt/bigLecture/queryTrainPlan", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);


                DialogUtil.dismissLoading();
                ClassInfo class1 = new Gson().fromJson(response.toString(), ClassInfo.class);
                // Only code "0" with a non-null response adds plans and builds the adapter. Any
                // other reply leaves the popup list without an adapter.
                if (class1.code.equals("0")) {
                    if (class1.response == null) {
                        return;
                    }
                    // Appends rather than replaces, so each call adds its plans after the entries
                    // already present. Here it runs once, from onCreate.
                    tipList.addAll(class1.response.list);

                    settingItem(tipList);

                }
            }
        });
    }

    /**
     * Creates a new adapter on every call and registers this activity as its item listener, so
     * taps reach onItemClick1.
     */
    private void settingItem(List<TeamInfo.Info> repsList) {
        creatPrpTypeAdapter = new CreatTaskStudyAdapter(context);
        recyclerView.setAdapter(creatPrpTypeAdapter);
        creatPrpTypeAdapter.refresh(repsList);
        creatPrpTypeAdapter.setOnItemClickListener(this);
    }

}
