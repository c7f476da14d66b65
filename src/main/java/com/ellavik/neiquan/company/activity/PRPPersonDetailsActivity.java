/*
 * Shows one team member's profile fetched from the server, lets the user change it through text
 * fields, single-choice pickers and a date dialog, and posts the changes back. initView reads the
 * intent extras, hides the save button for the "CCM" identity and calls postPerson. postPerson's
 * response fills the fields and only then attaches the mentor switch listener. The sex and level
 * pickers and onDateSet write both the visible fields and the sex and job fields that
 * postEditPerson later sends. All three requests pass their body through the inherited
 * myJsonObject field, and a successful save gives the caller result code 4 with the name and
 * level.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.customview.AllDateTimeDialogOnlyYMD;
import com.ellavik.neiquan.company.info.UserBean;
import com.ellavik.neiquan.company.util.AlertPickerSingle;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the date dialog's listener so that a picked birthday arrives in onDateSet.
 */
public class PRPPersonDetailsActivity extends BaseActivity implements AllDateTimeDialogOnlyYMD.MyOnDateSetListener {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    TextView complete;
    @BindView(R.id.et_commpanyname)
    EditText etCommpanyName;
    @BindView(R.id.et_myname)
    EditText etMyName;
    @BindView(R.id.tv_job)
    EditText etJob;
    @BindView(R.id.et_age)
    EditText etAge;
    @BindView(R.id.et_sex)
    EditText etSex;
    @BindView(R.id.rl_myname)
    RelativeLayout rlName;
    @BindView(R.id.sw)
    Switch aSwitch;

    @BindView(R.id.tv_birthday)
    EditText tvBirthday;

    /**
     * Member number from the launching intent, sent only with the profile query.
     */
    private String number;
    private Context context = this;
    /**
     * Record id taken from the profile response; postEditPerson sends it to say which record to
     * update, so it is null until postPerson succeeds.
     */
    private String id;
    private String age;
    private String name;
    private String company;
    private String level;
    private String userid;
    /**
     * Launch mode from the intent; the level and sex pickers open only when it equals "person".
     */
    private String type = "";
    /**
     * Set while the switch is being put back after a failed mentor update, so its listener skips
     * sending another request.
     */
    private boolean revertingMentor = false;
    /**
     * Formats birthdays as year/month/day with slashes, the form written into tvBirthday.
     */
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy/MM/dd");

    @BindView(R.id.et_content)
    EditText etContent;
    private AllDateTimeDialogOnlyYMD dateTimeDialogOnlyYMD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_prp_persondetails);
        ButterKnife.bind(this);
        initView();
    }


    @Override
    protected void initView() {
        super.initView();
        type = getIntent().getStringExtra("type");
        number = getIntent().getStringExtra("number");
        userid = getIntent().getStringExtra("userid");
        title.setText("成员资料");
        complete.setText("保存");
        // The "CCM" identity sees the profile read-only, so the save button is hidden; any other
        // identity gets it.
        if(MyApplication.spUtil.get("identity").equals("CCM")){
            complete.setVisibility(View.GONE);
        }else{
            complete.setVisibility(View.VISIBLE);
        }
        // Fires the profile query; the fields stay empty until its success callback runs.
        postPerson();
        dateTimeDialogOnlyYMD = new AllDateTimeDialogOnlyYMD(this, this, true,true,true);
    }

    @OnClick({R.id.title_complete, R.id.title_back, R.id.tv_job, R.id.et_sex, R.id.tv_birthday})
    public void onClick(View view) {
        // Shared by both picker branches and created fresh on each click, so items never carry
        // over between dialogs.
        ArrayList<String> list = new ArrayList<>();
        switch (view.getId()) {
            case R.id.title_complete:
                postEditPerson();
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_job:
                // For any other type the tap does nothing, leaving the shown level unchanged.
                if (type.equals("person")) {
                    String[] tie = getResources().getStringArray(R.array.tie2);//注意此处为getStringArray 方法

                    for (int i = 0; i < tie.length; i++) {
                        list.add(tie[i]);
                    }
                    showLevelView(list);
                }
                break;
            case R.id.tv_birthday:
                dateTimeDialogOnlyYMD.hideOrShow();
                break;
            case R.id.et_sex:
                if (type.equals("person")) {
                    String[] sex = getResources().getStringArray(R.array.sex);//注意此处为getStringArray 方法

                    for (int i = 0; i < sex.length; i++) {
                        list.add(sex[i]);
                    }
                    showView(list);
                }
                break;
        }
    }


    /**
     * Starts the screen with request code 1; the caller gets result code 4 after a successful
     * save. context must be an Activity, because it is cast to call startActivityForResult.
     */
    public static void startIntent(Context context, String type, String userid, String number) {
        Intent intent = new Intent(context, PRPPersonDetailsActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("userid", userid);
        intent.putExtra("number", number);
        ((Activity) context).startActivityForResult(intent, 1);
    }

    /**
     * Sex code sent on save: 1 for 男, 2 for 女, and 0 until the profile or the picker sets it.
     */
    private int sex;


    //性别选择
    private void showView(ArrayList<String> list) {
        new AlertPickerSingle.Builder(this).setData(list).setCancelable(true)
                .setTitle("选择性别").setOnItemSelectListener(new AlertPickerSingle.OnItemSelectListener() {
            @Override
            public void endSelect(AlertPickerSingle view, boolean cancel, int position, String key) {
                // Picker positions start at 0, so the first item becomes 1, matching the codes
                // postPerson decodes.
                sex=position + 1;
                etSex.setVisibility(View.VISIBLE);
                // Stops the EditText from taking focus, so the value can only change through the
                // picker.
                etSex.setFocusable(false);
                etSex.setText(key);
            }
        }).show();
    }

    /**
     * Level code sent on save, as a string from "1" to "3" when the picker sets it, or the raw
     * server value after a load.
     */
    private String job;


    //职别选择
    private void showLevelView(ArrayList<String> list) {
        new AlertPickerSingle.Builder(this).setData(list).setCancelable(true)
                .setTitle("选择职别").setOnItemSelectListener(new AlertPickerSingle.OnItemSelectListener() {
            @Override
            public void endSelect(AlertPickerSingle view, boolean cancel, int position, String key) {
                // Evaluated left to right: position 2 gives 2 + 1 = 3 first, then "3", not "21".
                job = position + 1 + "";
                Log.d("tag", "job====" + position);
                etJob.setVisibility(View.VISIBLE);
                etJob.setFocusable(false);
                etJob.setText(key);
            }
        }).show();
    }

    //人员详情post
    public void postPerson() {
        // Request body: the map is serialized by Gson and parsed back as a JSONObject, the form
        // VolleyUtil.postJsonLis takes.
        Map map = new HashMap();
        map.put("number", number);
        map.put("userId", userid);
        Gson gson = new Gson();
        String param = gson.toJson(map);
        try {
            JSONObject jsonObject = new JSONObject(param);
            myJsonObject = jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example/telephone-operator/team/selectUserInfo.do", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String result) {
                        Log.i("aa", "post请求成功" + result);
                        Gson gson = new Gson();
                        UserBean bean = gson.fromJson(result.toString(), UserBean.class);
                        // Only code "0" fills the form; any other code leaves the fields as they
                        // were.
                        if (bean.code.equals("0")) {
                            id = bean.response.id;
                            etMyName.setText(bean.response.name);
                            etCommpanyName.setText(bean.response.company);
                            // The switch is set before its listener is attached, so loading a
                            // member who is already a mentor does not send an update request back.
                            if(bean.response.isMentor.equals("1")){
                                aSwitch.setChecked(true);
                            }
                            // setOnCheckedChangeListener keeps one listener, so a later successful
                            // load replaces this one instead of stacking a second.
                            aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() { // 按钮点击监听
                                @Override
                                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                    if (revertingMentor) {
                                        return;
                                    }
                                    if (b){
                                        updateMentorIdentity("1");
                                    } else {
                                        updateMentorIdentity("0");
                                    }
                                }
                            });
                            etAge.setText(bean.response.age);
                            if(!TextUtils.isEmpty(bean.response.birthday)){
                                tvBirthday.setText(bean.response.birthday);
                            }
                            if(!TextUtils.isEmpty(bean.response.content)){
                                etContent.setText(bean.response.content);
                            }
                            // Only "1" and "2" are decoded; any other value leaves sex and the
                            // field unchanged.
                            if (bean.response.sex.equals("1")) {
                                sex = Integer.valueOf(bean.response.sex);//1代表男
                                etSex.setText("男");
                                etSex.setFocusable(false);
                            } else if (bean.response.sex.equals("2")) {
                                sex = Integer.valueOf(bean.response.sex);//2代表女
                                etSex.setText("女");
                                etSex.setFocusable(false);
                            }
                            // job takes the server level even when it is outside 1 to 3, so a save
                            // sends it back unchanged while the field stays blank.
                            job = bean.response.level;
                            if (bean.response.level.equals("1")) {
                                etJob.setText("新人");
                                etJob.setVisibility(View.VISIBLE);
                                etJob.setFocusable(false);
                            } else if (bean.response.level.equals("2")) {
                                etJob.setText("中产");
                                etJob.setVisibility(View.VISIBLE);
                                etJob.setFocusable(false);
                            } else if (bean.response.level.equals("3")) {
                                etJob.setText("绩优");
                                etJob.setVisibility(View.VISIBLE);
                                etJob.setFocusable(false);
                            }
                        }

                    }
                });
    }

    //人员详情编辑post
    public void postEditPerson() {
        // sex goes in as a number and the other values as strings; with default settings Gson
        // drops entries whose value is null, such as id or job before a profile has loaded.
        Map map = new HashMap();
        map.put("id", id);
        map.put("sex", sex);

        map.put("age", etAge.getText().toString());
        map.put("name", etMyName.getText().toString());
        map.put("company", etCommpanyName.getText().toString());
        map.put("level", job);
        map.put("content", etContent.getText().toString());
        map.put("birthday", tvBirthday.getText().toString());
        Gson gson = new Gson();
        String param = gson.toJson(map);
        try {
            JSONObject jsonObject = new JSONObject(param);
            myJsonObject = jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example/telephone-operator/team/updateUserInfo.do", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String result) {
                        Log.i("aa", "post请求成功" + result);
                        Gson gson = new Gson();
                        UserBean bean = gson.fromJson(result.toString(), UserBean.class);
                        // On code "0" the result is set but the screen stays open; the caller
                        // receives name and level when the user leaves.
                        if (bean.code.equals("0")) {
                            ToastUtil.showTest(context, "保存成功");
                            Intent intent=new Intent();
                            intent.putExtra("name",etMyName.getText().toString());
                            intent.putExtra("level",job);
                            setResult(4,intent);
                        }

                    }
                });
    }

    /**
     * 修改导师标识
     * @param mentorType 0或1
     */
    public void updateMentorIdentity(String mentorType) {
        // userId is the signed-in account from shared preferences, mentorId is the member shown
        // here, and type is "1" to mark as mentor or "0" to unmark.
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("mentorId", userid);
        map.put("type", mentorType);
        Gson gson = new Gson();
        String param = gson.toJson(map);
        try {
            JSONObject jsonObject = new JSONObject(param);
            myJsonObject = jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example/telephone-operator/team/updateMentorIdentity.do", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String result) {
                        Log.i("aa", "post请求成功" + result);
                        Gson gson = new Gson();
                        UserBean bean = gson.fromJson(result.toString(), UserBean.class);
                        if (bean.code.equals("0")) {

                        } else {
                            // A rejected change puts the switch back: a failed "1" request sets it
                            // off and a failed "0" sets it on, with the flag raised so the
                            // listener ignores this change.
                            revertingMentor = true;
                            aSwitch.setChecked("0".equals(mentorType));
                            revertingMentor = false;
                        }

                    }
                });
    }
    @Override
    public void onDateSet(Date date) {
        // The birthday text is written before the age is computed, so a future date still shows in
        // tvBirthday.
        tvBirthday.setText(mFormatter.format(date) + "");
        try {
            Log.d("tag", "date===" + date);
            Log.d("tag", "date===mFormatter" + getAge(date));
            etAge.setText(getAge(date) + "");
            rlName.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Whole years between birthDay and now, counting a year only once its month and day have been
     * reached.
     */
    public int getAge(Date birthDay) throws Exception {
        Calendar cal = Calendar.getInstance();

        // Rejects a birthday later than the current moment with IllegalArgumentException.
        if (cal.getTime().before(birthDay)) {
            throw new IllegalArgumentException(
                    "The birthDay is before Now.It's unbelievable!");
        }

        int yearNow = cal.get(Calendar.YEAR);

        int monthNow = cal.get(Calendar.MONTH);

        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);

        // The same Calendar is reused: the current fields are read first, then it is moved to the
        // birthday.
        cal.setTime(birthDay);

        int yearBirth = cal.get(Calendar.YEAR);

        int monthBirth = cal.get(Calendar.MONTH);

        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);

        // Starts from the year difference, then subtracts one if this year's birthday is still
        // ahead.
        int age = yearNow - yearBirth;

        // Calendar.MONTH counts from 0 for both dates, so the comparison holds. Example: 30 years
        // apart, now month index 2 day 10, birthday month index 2 day 15: same month and 10 < 15,
        // so age is 29; with birthday day 5 it stays 30.
        if (monthNow <= monthBirth) {

            if (monthNow == monthBirth) {

                // monthNow==monthBirth

                if (dayOfMonthNow < dayOfMonthBirth) age--;

            } else {

                // monthNow<monthBirth

                age--;

            }

        }

        return age;

    }
}
