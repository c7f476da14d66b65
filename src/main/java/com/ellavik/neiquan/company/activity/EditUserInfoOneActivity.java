/*
 * Runs the first of two profile steps. It collects sex, an age derived from the birthday, a user
 * type and a province/city location into one shared UserFindInfo.Respon, prefills them from a
 * server query, and hands that object to EditUserInfoTwoActivity. initView sets up the "1/2" page
 * marker, the date dialog and the radio listener, then calls postPersonInfo. Every selection
 * handler writes into intentInfo and then calls isNext to restyle the next button. The next button
 * proceeds only when all four fields are non-empty. Skipping from the title bar stores "no" under
 * "userinfo" and, when the activity was started with type "login", opens MainActivity before
 * finishing.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.lljjcoder.city_20170724.CityPickerView;
import com.lljjcoder.city_20170724.bean.CityBean;
import com.lljjcoder.city_20170724.bean.DistrictBean;
import com.lljjcoder.city_20170724.bean.ProvinceBean;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.customview.AllDateTimeDialogOnlyYMD;
import com.ellavik.neiquan.company.info.UserFindInfo;
import com.ellavik.neiquan.company.util.BirthdayToAgeUtil;
import com.ellavik.neiquan.company.util.ProjectUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.ellavik.neiquan.company.widget.AlertDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements MyOnDateSetListener so that the birthday dialog created in initView reports the
 * picked date back through onDateSet on this activity.
 */
public class EditUserInfoOneActivity extends BaseActivity implements

        AllDateTimeDialogOnlyYMD.MyOnDateSetListener {
    /**
     * Holds this activity. It is used for toasts, the network request, the city picker and for
     * starting other activities, so it must be an Activity wherever startIntent methods cast it.
     */
    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tv_pagesize)
    TextView tvPageSize;
    @BindView(R.id.ll_girl)
    LinearLayout llGirl;
    @BindView(R.id.iv_girl)
    ImageView ivGirl;
    @BindView(R.id.tv_girl)
    TextView tvGirl;
    @BindView(R.id.ll_boy)
    LinearLayout llBoy;
    @BindView(R.id.iv_boy)
    ImageView ivBoy;
    @BindView(R.id.tv_boy)
    TextView tvBoy;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.radiogroup)
    RadioGroup radioGroup;
    @BindView(R.id.tv_yinhang)
    RadioButton radioYinHang;
    @BindView(R.id.tv_gongsi)
    RadioButton radioGongSi;
    @BindView(R.id.tv_fuwu)
    RadioButton radioFuW;
    /**
     * Mirrors intentInfo.userType; it is set either by a radio change or by the server response.
     */
    private String userType;
    @BindView(R.id.tv_addre)
    TextView tvAddre;
    @BindView(R.id.btn_next)
    Button buttonNext;


    /**
     * 是否是登录进来完善资料
     */
    private String type;
    /**
     * Formats the picked birthday as year-month-day; the same text is shown in tvBirthday and,
     * with slashes, passed to BirthdayToAgeUtil.
     */
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Uses 1 for the boy button and 2 for the girl button. Its starting value of 1 does not count
     * as a choice, because the next-button check reads intentInfo.sex, which starts empty.
     */
    private int sex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_edit_user_info_one);
        ButterKnife.bind(this);
        // Registers this activity with MyApplication under the name returned by
        // ProjectUtil.getClassName.
        MyApplication.add(ProjectUtil.getClassName(context), context);
        // The only value acted on is "login", in the skip dialog; the field is null when the extra
        // is absent.
        type = getIntent().getStringExtra("type");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        //设置1为蓝色大号字体
        SpannableString spannableString = new SpannableString("1/2");
        RelativeSizeSpan sp = new RelativeSizeSpan(1.5f);
        // In "1/2", indexOf("1") is 0 and indexOf("/") is 1, so the 1.5x size span covers only the
        // "1". The color span on 0..1 covers the same character, so only the current page number
        // stands out.
        spannableString.setSpan(sp, spannableString.toString().indexOf("1"), spannableString.toString().indexOf("/"), 0x22);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color3b97fb)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPageSize.setText(spannableString);
        // A fresh object with sex set to "" makes the checks see an empty sex until the user or
        // the server fills it in.
        intentInfo = new UserFindInfo.Respon();
        intentInfo.sex = "";
        // The dialog is built and initialised once here and reused on every birthday tap.
        dateTimeDialogOnlyYMDBrither = new AllDateTimeDialogOnlyYMD(this, this, true, true, true);
        dateTimeDialogOnlyYMDBrither.initData();

        // Each choice writes its literal type string into both userType and intentInfo. The
        // listener also fires when postPersonInfo calls setChecked, which simply re-applies the
        // same value.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.tv_yinhang:
                        userType = "银行";
                        intentInfo.userType = userType;
                        isNext();
                        break;
                    case R.id.tv_gongsi:
                        userType = "保险公司";
                        intentInfo.userType = userType;
                        isNext();
                        break;
                    case R.id.tv_fuwu:
                        userType = "三方服务";
                        intentInfo.userType = userType;
                        isNext();
                        break;

                }
            }
        });
        // Runs after the radio listener is attached, so server-driven setChecked calls go through
        // that listener and refresh the button.
        postPersonInfo();
    }


    /**
     * One handler serves every annotated view; the generated binding class forwards each view's
     * clicks here.
     */
    @OnClick({R.id.title_back, R.id.btn_next, R.id.ll_girl, R.id.ll_boy, R.id.rl_selecttime, R.id.rl_addre, R.id.title_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                //返回
                this.finish();
                break;
            case R.id.rl_selecttime:
                //生日
                dateTimeDialogOnlyYMDBrither.initmMaxDatePicker();
                dateTimeDialogOnlyYMDBrither.hideOrShow();
                break;
            case R.id.rl_addre:
                //地址
                Spinner();
                break;
            case R.id.title_complete:
                // The confirmation dialog lets the user skip the form; the negative button only
                // dismisses it.
                new AlertDialog.Builder(this).setTitle("提示")
                        .setMessage("完善信息填写能帮助您获得更多定制的方案内容推荐，您是否确认跳过？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // 点击“确认”后的操作
                                if (!TextUtils.isEmpty(type)) {
                                    // Only a "login" start opens MainActivity; any other or
                                    // missing type just closes this screen.
                                    if (type.equals("login")) {
                                        MainActivity.startIntent(context);
                                    }
                                }
                                // Stores "no" under "userinfo" for every skip, whatever the type.
                                MyApplication.spUtil.put("userinfo", "no");
                                EditUserInfoOneActivity.this.finish();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // 点击“取消”后不做任何操作
                            }
                        }).create().show();


                break;

            case R.id.ll_boy:
                //男
                intentInfo.sex = "1";
                sex = 1;
                llBoy.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_10_blue_sex));
                tvBoy.setTextColor(getResources().getColor(R.color.color3b97fb));
                ivBoy.setColorFilter(getResources().getColor(R.color.color3b97fb));
                llGirl.setBackground(getResources().getDrawable(R.drawable.bg_10_layout_10_whith));
                tvGirl.setTextColor(getResources().getColor(R.color.text_hui));
                ivGirl.setColorFilter(getResources().getColor(R.color.text_hui));
                isNext();
                break;
            case R.id.ll_girl:
                //女
                intentInfo.sex = "2";

                sex = 2;
                llGirl.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_10_blue_sex));
                tvGirl.setTextColor(getResources().getColor(R.color.color3b97fb));
                ivGirl.setColorFilter(getResources().getColor(R.color.color3b97fb));
                llBoy.setBackground(getResources().getDrawable(R.drawable.bg_10_layout_10_whith));
                tvBoy.setTextColor(getResources().getColor(R.color.text_hui));
                ivBoy.setColorFilter(getResources().getColor(R.color.text_hui));
                isNext();
                break;

            case R.id.btn_next:
                //下一步
                if (TextUtils.isEmpty(intentInfo.sex)
                        || TextUtils.isEmpty(intentInfo.age)
                        || TextUtils.isEmpty(intentInfo.userType)
                        || TextUtils.isEmpty(intentInfo.location)
                        ) {
                    if (TextUtils.isEmpty(intentInfo.sex)){
                        ToastUtil.showCompletedToast(context,"请选择性别");
                    }else if (TextUtils.isEmpty(intentInfo.age)){
                        ToastUtil.showCompletedToast(context,"请选择生日");
                    }else if (TextUtils.isEmpty(intentInfo.userType)){
                        ToastUtil.showCompletedToast(context,"请选择用户类型");
                    }else if (TextUtils.isEmpty(intentInfo.location)){
                        ToastUtil.showCompletedToast(context,"请选择地址");
                    }


                } else {
                    // Passes the shared object, including any server fields it carries, along with
                    // the original type to step two.
                    EditUserInfoTwoActivity.startIntent(context, intentInfo, type);
                }
                break;
        }
    }

    private AllDateTimeDialogOnlyYMD dateTimeDialogOnlyYMDBrither;
    /**
     * Holds the location text: the province and the city joined by two spaces.
     */
    private String address;
    /**
     * Holds either the picked date in epoch milliseconds as text or the age string from the
     * server.
     */
    private String brithday;

    /**
     * Casts context to Activity, so a caller passing a non-Activity context gets a
     * ClassCastException.
     */
    public static void startIntent(Context context, String type) {
        Intent intent = new Intent(context, EditUserInfoOneActivity.class);
        intent.putExtra("type", type);
        ((Activity) context).startActivity(intent);
    }

    /**
     * The empty body swallows the back key. The screen can therefore be left only through the
     * title back button, the skip dialog or moving on to step two.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * isNext runs last, after the age derived from this date has been stored.
     */
    @Override
    public void onDateSet(Date date) {

        brithday = date.getTime() + "";
        tvBirthday.setText(mFormatter.format(date) + "");
        // The millisecond string stored here is overwritten two lines later. intentInfo.age ends
        // up as the age BirthdayToAgeUtil computes; it reads yyyy/MM/dd.
        intentInfo.age = brithday;
        String s = mFormatter.format(date) + "";
        String age = BirthdayToAgeUtil.BirthdayToAge(s.replace("-", "/"));
        intentInfo.age = age;
        isNext();
    }

    /**
     * Only swaps the button background between two drawables and never disables the button;
     * onClick repeats the same four checks before moving on.
     */
    public void isNext() {
        if (!TextUtils.isEmpty(intentInfo.sex)
                && !TextUtils.isEmpty(intentInfo.age)
                && !TextUtils.isEmpty(intentInfo.userType)
                && !TextUtils.isEmpty(intentInfo.location)
                ) {

            buttonNext.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_blue));
        } else {
            buttonNext.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_10_blue_20));
        }
    }

    /**
     * Shared form state. It is created in initView, replaced wholesale by the server response,
     * changed by every handler and sent to step two.
     */
    private UserFindInfo.Respon intentInfo;

    /**
     * Builds a new picker on every tap, preselected to 北京市/北京市/朝阳区, showing only province and
     * city. The district argument passed to onSelected is ignored.
     */
    public void Spinner() {
        CityPickerView mPicker = new CityPickerView.Builder(context)
                .textSize(16)
                .title("选择城市")
                .backgroundPop(0xa0000000)
                .titleBackgroundColor("#ffffff")
                .titleTextColor("#000000")
                .backgroundPop(0xa0000000)
                .confirTextColor("#1869F5")
                .cancelTextColor("#000000")
                .province("北京市")
                .city("北京市")
                .district("朝阳区")
                .textColor(Color.parseColor("#000000"))
                .provinceCyclic(true)
                .cityCyclic(false)
                .districtCyclic(false)
                .visibleItemsCount(7)
                .itemPadding(10)
                .onlyShowProvinceAndCity(true)
                .build();
        mPicker.show();
        mPicker.setOnCityItemClickListener(new CityPickerView.OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {

                // The text comes from the province and city beans' string conversion, joined by
                // two spaces.
                address = province + "  " + city;
                tvAddre.setText(province + "  " + city);
                intentInfo.location = address;
                isNext();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    // 查询个人信息
    public void postPersonInfo() {
        //实例化一个请求队列(还有很多其他请求队列，这里我们使用最简单的)
        MyApplication.getQueue();
        //请求网络URL
        String mUrl = "http://personal.example:9001/jt/team_login/queryPerfectUserInfo";
        // The body holds a single userId taken from the stored "account" value.
        Map<String, Object> params = new HashMap<>(); //存放需要post的数据
        params.put("userId", MyApplication.spUtil.get("account")); //请求参数;
        Gson gson = new Gson();
        // Gson serialises the map to text, which is then parsed into myJsonObject. If parsing
        // fails, the exception is printed and whatever myJsonObject already held is sent.
        String strJsonmBodys = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(strJsonmBodys);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only the success callback is handled; a failed request leaves the form as initView set
        // it.
        VolleyUtil.postJsonLis(context, mUrl, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                //非list集合的数据形式
                Gson gson = new Gson();
                UserFindInfo findinfo = gson.fromJson(json.toString(), UserFindInfo.class);

                // Only code "0" changes the form; any other code leaves it untouched.
                if (findinfo.code.equals("0")) {
                    // From here on, intentInfo is the server's object. User edits change it, and
                    // any other server fields travel on to step two as well.
                    UserFindInfo.Respon previous = intentInfo;
                    intentInfo = findinfo.response;
                    if (!TextUtils.isEmpty(findinfo.response.certificates)) {

                    }
                    if (!TextUtils.isEmpty(findinfo.response.userType)) {
                        userType = findinfo.response.userType;
                        intentInfo.userType = userType;
                        // A type string that matches none of the three values keeps
                        // intentInfo.userType but checks no radio button.
                        if (userType.equals("银行")) {
                            radioYinHang.setChecked(true);
                        } else if (userType.equals("保险公司")) {
                            radioGongSi.setChecked(true);
                        } else if (userType.equals("三方服务")) {
                            radioFuW.setChecked(true);
                        }
                    }
                    if (!TextUtils.isEmpty(findinfo.response.companyYearsInPosition)) {

                    }


                    if (!TextUtils.isEmpty(findinfo.response.rank)) {

                    }

                    if (!TextUtils.isEmpty(findinfo.response.major)) {

                    }

                    String workYears = findinfo.response.workYears;

                    // The server location is shown exactly as received.
                    if (!TextUtils.isEmpty(findinfo.response.location)) {
                        address = findinfo.response.location;
                        tvAddre.setText(findinfo.response.location);
                        intentInfo.location = address;
                    }
                    // The server age is shown in the birthday view as received and is not
                    // reformatted or recomputed.
                    if (!TextUtils.isEmpty(findinfo.response.age)) {
                        brithday = findinfo.response.age;
                        tvBirthday.setText(findinfo.response.age);
                        intentInfo.age = brithday;
                        String age = findinfo.response.age;
                        intentInfo.age = age;
                    }

                    if (!TextUtils.isEmpty(findinfo.response.position)) {

                    }
                    // A sex value other than "1" or "2" changes neither the highlight nor the sex
                    // field.
                    if (!TextUtils.isEmpty(findinfo.response.sex)) {
                        if (findinfo.response.sex.equals("1")) {
                            intentInfo.sex = "1";
                            sex = 1;
                            llBoy.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_10_blue_sex));
                            tvBoy.setTextColor(getResources().getColor(R.color.color3b97fb));
                            ivBoy.setColorFilter(getResources().getColor(R.color.color3b97fb));
                            llGirl.setBackground(getResources().getDrawable(R.drawable.bg_10_layout_10_whith));
                            tvGirl.setTextColor(getResources().getColor(R.color.text_hui));
                            ivGirl.setColorFilter(getResources().getColor(R.color.text_hui));
                        } else if (findinfo.response.sex.equals("2")) {
                            intentInfo.sex = "2";
                            sex = 2;
                            llGirl.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_10_blue_sex));
                            tvGirl.setTextColor(getResources().getColor(R.color.color3b97fb));
                            ivGirl.setColorFilter(getResources().getColor(R.color.color3b97fb));
                            llBoy.setBackground(getResources().getDrawable(R.drawable.bg_10_layout_10_whith));
                            tvBoy.setTextColor(getResources().getColor(R.color.text_hui));
                            ivBoy.setColorFilter(getResources().getColor(R.color.text_hui));
                        }
                    }

                    if (TextUtils.isEmpty(intentInfo.sex)) {
                        intentInfo.sex = previous.sex;
                    }
                    if (TextUtils.isEmpty(intentInfo.age)) {
                        intentInfo.age = previous.age;
                    }
                    if (TextUtils.isEmpty(intentInfo.userType)) {
                        intentInfo.userType = previous.userType;
                    }
                    if (TextUtils.isEmpty(intentInfo.location)) {
                        intentInfo.location = previous.location;
                    }
                    // Refreshes the button once, after all prefilled values have been applied.
                    isNext();

                }

            }
        });
    }

}
