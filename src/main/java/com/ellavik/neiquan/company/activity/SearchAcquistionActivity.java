/*
 * Android search screen that gathers filters for a customer list and hands them back as JSON. On
 * open, initView copies any filters saved in the application-wide map into the widgets. Taps on
 * date fields set timeType and isStop and open one shared date dialog, whose onDateSet callback
 * stores the chosen time in the matching field. Search builds a fresh map, saves it back on
 * MyApplication so the next visit is pre-filled, broadcasts it as Gson JSON under the action
 * "refush_qcq" to this package only, and closes; reset clears the shared map and every widget.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.customview.AllDateTimeDialogOnlyYMD;
import com.ellavik.neiquan.company.util.AlertPickerSingle;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//搜索
public class SearchAcquistionActivity extends BaseActivity implements AllDateTimeDialogOnlyYMD.MyOnDateSetListener {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    //姓名
    @BindView(R.id.tv_name)
    EditText tvName;
    //性别
    @BindView(R.id.tv_sex)
    TextView tvSex;
    //婚姻情况
    @BindView(R.id.et_marriage)
    TextView etMarriage;
    //身份证号
    @BindView(R.id.tv_time_idnumber)
    EditText etIdNumber;
    //年龄
    @BindView(R.id.et_starttime)
    EditText tvLowStarttiem;
    @BindView(R.id.tv_time_height)
    EditText tvTimeHeiht;
    //开始时间
    @BindView(R.id.et_brithday_starttime)
    TextView tvBrithdayStarttime;
    //结束时间
    @BindView(R.id.et_brithday_stoptime)
    TextView tvBrithdayStopTIme;
    //手机号码
    @BindView(R.id.tv_time_phone)
    EditText etTimePhone;
    @BindView(R.id.tv_fix_phone)
    EditText etFixPhne;
    //地址
    @BindView(R.id.tv_time_address)
    EditText etTimeAddess;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_business)
    TextView tvBusiness;
    @BindView(R.id.ll_person)
    LinearLayout linPerson;
    @BindView(R.id.ll_contact)
    LinearLayout llContact;
    @BindView(R.id.ll_business)
    LinearLayout linBusiness;
    //跟进次数
    @BindView(R.id.tv_follow_number)
    EditText etFllowNumber;
    //最近跟进时间
    @BindView(R.id.et_follow_starttime)
    TextView tvFollowStartTime;
    @BindView(R.id.tv_follow_stoptime)
    TextView tvFollowStopTime;
    @BindView(R.id.et_make_starttime)
    TextView tvMakeStartTime;
    @BindView(R.id.et_make_stoptime)
    TextView tvMakeStopTime;
    //购买意向
    @BindView(R.id.tv_low)
    CheckBox tvLow;
    @BindView(R.id.tv_center)
    CheckBox tvCenter;
    @BindView(R.id.tv_height)
    CheckBox tvHeight;
    @BindView(R.id.et_zjs)
    EditText etZjs;
    @BindView(R.id.et_cjjs)
    EditText etCjjs;
    @BindView(R.id.et_bfje)
    EditText etBfje;
    @BindView(R.id.tv_dcc)
    CheckBox tvDcc;
    @BindView(R.id.tv_dzjs)
    CheckBox tvDzjs;
    @BindView(R.id.tv_djb)
    CheckBox tvDjb;
    @BindView(R.id.tv_djs)
    CheckBox tvDjs;
    @BindView(R.id.tv_xqfx)
    CheckBox tvXqfx;
    @BindView(R.id.tv_zjs)
    CheckBox tvZjs;
    @BindView(R.id.tv_zj)
    CheckBox tvzj;
    /**
     * Picker position of the chosen sex as a string, set by showViewSex or restored from the saved
     * map; null until something sets it, and "" after a reset.
     */
    private String sex;
    private String merried;

    /**
     * Holds this activity as a Context.
     */
    private Context context = this;
    /**
     * Used only for display, so a label shows month and day (month 3, day 5 appears as 03/05)
     * while the stored millisecond string keeps the full time.
     */
    private SimpleDateFormat mFormatter = new SimpleDateFormat("MM/dd");
    /**
     * One dialog instance serves all six date fields; which field receives the result is decided
     * by timeType and isStop at the moment onDateSet runs.
     */
    private AllDateTimeDialogOnlyYMD dateTimeDialogOnlyYMD;
    /**
     * True when the tapped date field is an end ("stop") field, false for a start field; read by
     * onDateSet.
     */
    private boolean isStop = false;
    /**
     * Selects the date pair onDateSet writes to: "1" birthday, "2" last follow, "3" the
     * make/preFollow pair; "" until a date field is tapped.
     */
    private String timeType = "";
    /**
     * Each of these six holds a time in epoch milliseconds as a decimal string, or null when
     * unset, or "" after a reset; they are sent as-is under their search keys.
     */
    private String brithdayStartTime;
    private String brithdayStopTime;
    private String fllowStartTime;
    private String fllowStopTime;
    private String makeStartTime;
    private String makeStopTime;
    private String followStep = "";
    /**
     * After initView this refers to the same map object held by MyApplication, not a copy, so
     * writes to it change the shared state.
     */
    public Map<String, Object> map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, and bind before initView, because
        // initView writes straight into the bound views.
        setContentView(R.layout.me_act_search_acquisition);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("搜索");
        // The dialog is built once here and only shown or hidden afterwards by hideOrShow in
        // onClick.
        dateTimeDialogOnlyYMD = new AllDateTimeDialogOnlyYMD(this, this, true, true, false);

        // Fields are restored only when an earlier search stored a map; on a first visit every
        // widget keeps its layout default.
        if (MyApplication.getIntance().map != null) {
            map = MyApplication.getIntance().map;


            // Each scalar key follows the same pattern: skip null, skip empty text, otherwise
            // write toString() into the widget.
            if (map.get("name") != null) {
                if (!TextUtils.isEmpty(map.get("name").toString())) {
                    tvName.setText(map.get("name").toString());

                }

            }
            if (map.get("sex") != null) {
                if (!TextUtils.isEmpty(map.get("sex").toString())) {
                    sex = map.get("sex").toString();
                    // sex holds a picker position; "0" is shown as 男 and every other non-empty
                    // value as 女, which matches the two-choice list showViewSex offers.
                    if (sex.equals("0")) {
                        tvSex.setText("男");
                    } else {
                        tvSex.setText("女");

                    }


                }

            }

            if (map.get("merried") != null) {
                if (!TextUtils.isEmpty(map.get("merried").toString())) {
                    merried = map.get("merried").toString();
                    // Same decoding as sex: "0" shows 未婚 and any other non-empty value shows 已婚.
                    if (merried.equals("0")) {
                        etMarriage.setText("未婚");
                    } else {
                        etMarriage.setText("已婚");

                    }

                }

            }


            if (map.get("certificateID") != null) {
                if (!TextUtils.isEmpty(map.get("certificateID").toString())) {
                    etIdNumber.setText(map.get("certificateID").toString());

                }

            }

            if (map.get("startAge") != null) {
                if (!TextUtils.isEmpty(map.get("startAge").toString())) {
                    tvLowStarttiem.setText(map.get("startAge").toString());

                }

            }

            if (map.get("endAge") != null) {
                if (!TextUtils.isEmpty(map.get("endAge").toString())) {
                    tvTimeHeiht.setText(map.get("endAge").toString());

                }

            }

            if (map.get("birthdayStart") != null) {
                if (!TextUtils.isEmpty(map.get("birthdayStart").toString())) {
                    brithdayStartTime = map.get("birthdayStart").toString();
                    // The stored string must parse as a long; a non-numeric value makes
                    // Long.valueOf throw NumberFormatException and initView stops there. The field
                    // keeps the raw string so a repeated search sends the same milliseconds.
                    tvBrithdayStarttime.setText("" + mFormatter.format(Long.valueOf(brithdayStartTime)));

                }

            }

            if (map.get("birthdayEnd") != null) {
                if (!TextUtils.isEmpty(map.get("birthdayEnd").toString())) {
                    brithdayStopTime = map.get("birthdayEnd").toString();
                    tvBrithdayStopTIme.setText("" + mFormatter.format(Long.valueOf(brithdayStopTime)));

                }

            }


            if (map.get("phone") != null) {
                if (!TextUtils.isEmpty(map.get("phone").toString())) {
                    etTimePhone.setText(map.get("phone").toString());

                }

            }

            if (map.get("address") != null) {
                if (!TextUtils.isEmpty(map.get("address").toString())) {
                    etTimeAddess.setText(map.get("address").toString());

                }

            }

            if (map.get("followCount") != null) {
                if (!TextUtils.isEmpty(map.get("followCount").toString())) {
                    etFllowNumber.setText(map.get("followCount").toString());

                }

            }

            if (map.get("lastFollowStartTime") != null) {
                if (!TextUtils.isEmpty(map.get("lastFollowStartTime").toString())) {
                    fllowStartTime = map.get("lastFollowStartTime").toString();
                    // Follow and make times are restored like the birthday range: the raw
                    // millisecond string goes back into its field and the label shows MM/dd.
                    tvFollowStartTime.setText("" + mFormatter.format(Long.valueOf(fllowStartTime)));

                }

            }

            if (map.get("lastFollowEndTime") != null) {
                if (!TextUtils.isEmpty(map.get("lastFollowEndTime").toString())) {
                    fllowStopTime = map.get("lastFollowEndTime").toString();
                    tvFollowStopTime.setText("" + mFormatter.format(Long.valueOf(fllowStopTime)));

                }

            }

            if (map.get("preFollowStartTime") != null) {
                if (!TextUtils.isEmpty(map.get("preFollowStartTime").toString())) {
                    makeStartTime = map.get("preFollowStartTime").toString();
                    tvMakeStartTime.setText("" + mFormatter.format(Long.valueOf(makeStartTime)));

                }

            }


            if (map.get("preFollowEndTime") != null) {
                if (!TextUtils.isEmpty(map.get("preFollowEndTime").toString())) {
                    makeStopTime = map.get("preFollowEndTime").toString();
                    tvMakeStopTime.setText("" + mFormatter.format(Long.valueOf(makeStopTime)));

                }

            }
            // Because map aliases the application's map, this adds the account id to the shared
            // map itself, even if the user leaves without searching.
            map.put("userId", MyApplication.spUtil.get("account"));

            if (map.get("followStep") != null) {
                // The cast relies on btn_search having stored a String[] under this key; any other
                // type would throw ClassCastException. Codes "1" to "5" check the same boxes that
                // btn_search turns into those codes, so a saved search round-trips, and unknown
                // codes are ignored.
                String[] ss = (String[]) map.get("followStep");
                if (ss != null) {
                    for (int i = 0; i < ss.length; i++) {
                        if (ss[i].equals("1")) {
                            tvDjs.setChecked(true);
                        } else if (ss[i].equals("2")) {
                            tvXqfx.setChecked(true);
                        } else if (ss[i].equals("3")) {
                            tvDcc.setChecked(true);
                        } else if (ss[i].equals("4")) {
                            tvDzjs.setChecked(true);
                        } else if (ss[i].equals("5")) {
                            tvDjb.setChecked(true);
                        }

                    }

                }

            }

            if (map.get("source") != null) {
                // Source codes mirror btn_search: "1" checks tvzj and "2" checks tvZjs.
                String[] ss = (String[]) map.get("source");
                if (ss != null) {
                    for (int i = 0; i < ss.length; i++) {
                        if (ss[i].equals("1")) {
                            tvzj.setChecked(true);

                        } else if (ss[i].equals("2")) {
                            tvZjs.setChecked(true);
                        }

                    }

                }
            }

            if (map.get("buyWish") != null) {
                // Buy-wish codes mirror btn_search: "1" tvHeight, "2" tvCenter, "3" tvLow.
                String[] ss = (String[]) map.get("buyWish");
                if (ss != null) {
                    for (int i = 0; i < ss.length; i++) {
                        if (ss[i].equals("1")) {
                            tvHeight.setChecked(true);
                        } else if (ss[i].equals("2")) {
                            tvCenter.setChecked(true);
                        } else if (ss[i].equals("3")) {
                            tvLow.setChecked(true);
                        }

                    }

                }
            }

            // The three numeric fields are restored as plain text with no parsing, so whatever
            // text was saved comes back unchanged.
            if (map.get("sourceNum") != null) {
                if (!TextUtils.isEmpty(map.get("sourceNum").toString())) {
                    etZjs.setText(map.get("sourceNum").toString());

                }

            }

            if (map.get("dealNum") != null) {
                if (!TextUtils.isEmpty(map.get("dealNum").toString())) {
                    etCjjs.setText(map.get("dealNum").toString());

                }

            }

            if (map.get("insuranceQuota") != null) {
                if (!TextUtils.isEmpty(map.get("insuranceQuota").toString())) {
                    etBfje.setText(map.get("insuranceQuota").toString());

                }

            }


        }


    }

    /**
     * One handler for all bound clicks. The check boxes are listed but have no case, so tapping
     * one only toggles its own checked state, which btn_search reads later.
     */
    @OnClick({R.id.title_back, R.id.tv_follow_stoptime, R.id.et_follow_starttime, R.id.et_make_stoptime,
            R.id.et_make_starttime, R.id.rl_sex, R.id.rl_marriage, R.id.et_brithday_stoptime, R.id.et_brithday_starttime,
            R.id.tv_person, R.id.tv_contact, R.id.tv_business, R.id.btn_chongzhi, R.id.btn_search,
            R.id.tv_djs, R.id.tv_xqfx, R.id.tv_dcc, R.id.tv_dzjs, R.id.tv_djb,
            R.id.tv_height, R.id.tv_center, R.id.tv_low, R.id.tv_zj, R.id.tv_zjs
    })
    public void onClick(View view) {
        String[] ss;
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;

            // Each date field sets isStop and timeType before showing the dialog, because
            // onDateSet reads both only when the user confirms a date; a later tap overwrites
            // them.
            case R.id.tv_follow_stoptime:
                isStop = true;
                timeType = "2";
                dateTimeDialogOnlyYMD.hideOrShow();
                break;
            case R.id.et_follow_starttime:
                isStop = false;
                timeType = "2";
                dateTimeDialogOnlyYMD.hideOrShow();
                break;

            case R.id.et_make_stoptime:
                isStop = true;
                timeType = "3";
                dateTimeDialogOnlyYMD.hideOrShow();
                break;
            case R.id.et_make_starttime:
                isStop = false;
                timeType = "3";
                dateTimeDialogOnlyYMD.hideOrShow();
                break;


            case R.id.rl_sex:
                // The string array is copied into an ArrayList for the picker; the position the
                // picker reports is the index in this list and becomes the stored sex code.
                String sexs[] = getResources().getStringArray(R.array.sex);
                ArrayList<String> dat = new ArrayList<String>();
                for (int i = 0; i < sexs.length; i++) {
                    dat.add(sexs[i]);
                }
                showViewSex(dat);
                break;
            case R.id.rl_marriage:
                String data[] = getResources().getStringArray(R.array.merried);
                ArrayList<String> datas = new ArrayList<String>();
                for (int i = 0; i < data.length; i++) {
                    datas.add(data[i]);
                }
                showViewMerried(datas);
                break;

            case R.id.et_brithday_stoptime:
                isStop = true;
                timeType = "1";
                dateTimeDialogOnlyYMD.hideOrShow();
                break;
            case R.id.et_brithday_starttime:
                isStop = false;
                timeType = "1";
                dateTimeDialogOnlyYMD.hideOrShow();
                break;
            // Tab switching: the tapped label turns blue, the other two go dark, and only its
            // panel stays visible, so exactly one of the three panels shows at a time.
            case R.id.tv_person:
                tvPerson.setTextColor(getResources().getColor(R.color.color5788ff));
                tvContact.setTextColor(getResources().getColor(R.color.dark_black));
                tvBusiness.setTextColor(getResources().getColor(R.color.dark_black));
                linPerson.setVisibility(View.VISIBLE);
                llContact.setVisibility(View.GONE);
                linBusiness.setVisibility(View.GONE);
                break;
            case R.id.tv_contact:
                tvContact.setTextColor(getResources().getColor(R.color.color5788ff));
                tvPerson.setTextColor(getResources().getColor(R.color.dark_black));
                tvBusiness.setTextColor(getResources().getColor(R.color.dark_black));
                linPerson.setVisibility(View.GONE);
                llContact.setVisibility(View.VISIBLE);
                linBusiness.setVisibility(View.GONE);
                break;
            case R.id.tv_business:
                tvBusiness.setTextColor(getResources().getColor(R.color.color5788ff));
                tvContact.setTextColor(getResources().getColor(R.color.dark_black));
                tvPerson.setTextColor(getResources().getColor(R.color.dark_black));
                linPerson.setVisibility(View.GONE);
                llContact.setVisibility(View.GONE);
                linBusiness.setVisibility(View.VISIBLE);
                break;
            // Reset empties the shared map in place, the same object initView read from, then
            // blanks the widgets; it neither broadcasts nor closes, so the list keeps its previous
            // filter until the next search.
            case R.id.btn_chongzhi:
                if (MyApplication.getIntance().map != null) {
                    MyApplication.getIntance().map.clear();
                }
                initDate();
                break;
            case R.id.btn_search:
                // A new map is built on each search. Text fields are put as their current text, so
                // an empty field sends "", while sex, merried and the time strings are null when
                // never set.
                Map<String, Object> hash = new HashMap<>();
                hash.put("name", tvName.getText().toString());
                hash.put("sex", sex);
                hash.put("merried", merried);
                hash.put("certificateID", etIdNumber.getText().toString());
                hash.put("startAge", tvLowStarttiem.getText().toString());
                hash.put("endAge", tvTimeHeiht.getText().toString());
                hash.put("birthdayStart", brithdayStartTime);
                hash.put("birthdayEnd", brithdayStopTime);
                hash.put("phone", etTimePhone.getText().toString());
                hash.put("address", etTimeAddess.getText().toString().trim());
                hash.put("followCount", etFllowNumber.getText().toString());
                hash.put("lastFollowStartTime", fllowStartTime);
                hash.put("lastFollowEndTime", fllowStopTime);
                hash.put("preFollowStartTime", makeStartTime);
                hash.put("preFollowEndTime", makeStopTime);
                hash.put("userId", MyApplication.spUtil.get("account"));
                // Check boxes become string codes in a fixed order. For example, with only tvDjs
                // and tvDcc checked the list is ["1","3"]. initView reverses this mapping.
                List<String> stepList = new ArrayList<>();
                if (tvDjs.isChecked()) {
                    stepList.add("1");
                }
                if (tvXqfx.isChecked()) {
                    stepList.add("2");
                }
                if (tvDcc.isChecked()) {
                    stepList.add("3");
                }
                if (tvDzjs.isChecked()) {
                    stepList.add("4");
                }
                if (tvDjb.isChecked()) {
                    stepList.add("5");
                }
                ss = stepList.toArray(new String[stepList.size()]);

                List<String> sourceList = new ArrayList<>();
                if (tvzj.isChecked()) {
                    sourceList.add("1");
                }
                if (tvZjs.isChecked()) {
                    sourceList.add("2");
                }

                String[] qd = sourceList.toArray(new String[sourceList.size()]);

                List<String> wishList = new ArrayList<>();
                if (tvHeight.isChecked()) {
                    wishList.add("1");
                }
                if (tvCenter.isChecked()) {
                    wishList.add("2");
                }

                if (tvLow.isChecked()) {
                    wishList.add("3");
                }
                String[] qd1 = wishList.toArray(new String[wishList.size()]);


                // Array keys are added only when at least one box is checked, so with nothing
                // checked the key is absent and initView's null check skips it.
                if (ss != null && ss.length > 0) {
                    hash.put("followStep", ss);
                }

                if (qd != null && qd.length > 0) {

                    hash.put("source", qd);

                }

                if (qd1 != null && qd1.length > 0) {

                    hash.put("buyWish", qd1);
                }
                hash.put("sourceNum", etZjs.getText().toString());
                // dealNum and address are trimmed before saving, but the other text fields are
                // not.
                hash.put("dealNum", etCjjs.getText().toString().trim());
                hash.put("insuranceQuota", etBfje.getText().toString());
                // The map is stored before the broadcast so that reopening the screen shows these
                // same filters.
                MyApplication.getIntance().map = hash;

                // The receiver gets the whole map as JSON under the extra "json". setPackage
                // limits delivery to receivers inside this app's own package.
                String json = new Gson().toJson(hash);
                Intent intent = new Intent();
                intent.putExtra("json", json);
                intent.setAction("refush_qcq");
                intent.setPackage(getPackageName());
                sendBroadcast(intent);
                finish();
                break;
        }

    }

    /**
     * The cast means the caller must pass an Activity; any other Context throws
     * ClassCastException.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, SearchAcquistionActivity.class);
        ((Activity) context).startActivity(intent);
    }


    @Override
    public void onDateSet(Date date) {
        if (timeType.equals("1")) {
            if (!isStop) {
                brithdayStartTime = date.getTime() + "";
                tvBrithdayStarttime.setText("" + mFormatter.format(date));
            } else {
                brithdayStopTime = date.getTime() + "";
                tvBrithdayStopTIme.setText("" + mFormatter.format(date));
            }
        } else if (timeType.equals("2")) {
            if (!isStop) {
                fllowStartTime = date.getTime() + "";
                tvFollowStartTime.setText("" + mFormatter.format(date));
            } else {
                fllowStopTime = date.getTime() + "";
                tvFollowStopTime.setText("" + mFormatter.format(date));
            }
        } else if (timeType.equals("3")) {
            if (!isStop) {
                makeStartTime = date.getTime() + "";
                tvMakeStartTime.setText("" + mFormatter.format(date));
            } else {
                makeStopTime = date.getTime() + "";
                tvMakeStopTime.setText("" + mFormatter.format(date));
            }
        }


    }

    /**
     * Restores the blank state. Date labels return to their placeholder text, and sex, merried and
     * the time strings become "", so a search right after reset sends empty strings for them. The
     * fixed-phone field is cleared here but is neither saved nor restored.
     */
    private void initDate() {
        tvName.setText("");
        tvSex.setText("");
        sex = "";
        etMarriage.setText("");
        merried = "";
        etIdNumber.setText("");
        tvLowStarttiem.setText("");
        tvTimeHeiht.setText("");
        tvBrithdayStarttime.setText("开始时间");
        brithdayStartTime = "";
        brithdayStopTime = "";
        tvBrithdayStopTIme.setText("结束时间");
        etTimePhone.setText("");
        etFixPhne.setText("");
        etTimeAddess.setText("");
        etFllowNumber.setText("");
        tvFollowStartTime.setText("开始时间");
        tvFollowStopTime.setText("结束时间");
        tvMakeStartTime.setText("开始时间");
        tvMakeStopTime.setText("结束时间");
        fllowStopTime = "";
        fllowStartTime = "";
        makeStartTime = "";
        makeStopTime = "";
        etZjs.setText("");
        etCjjs.setText("");
        etBfje.setText("");
        initDjs();
    }

    /**
     * Unchecks all ten filter boxes across the follow-step, source and buy-wish groups, so
     * btn_search afterwards adds none of those array keys.
     */
    public void initDjs() {
        tvDjs.setChecked(false);
        tvXqfx.setChecked(false);
        tvDjb.setChecked(false);
        tvDzjs.setChecked(false);
        tvDcc.setChecked(false);
        tvzj.setChecked(false);
        tvZjs.setChecked(false);
        tvHeight.setChecked(false);
        tvCenter.setChecked(false);
        tvLow.setChecked(false);
    }

    /**
     * Gives the five follow-step boxes the default background and dark text, then highlights the
     * given view with a blue background and white text; the given view need not be one of the
     * five.
     */
    public void initKehu(TextView textView) {
        tvDjs.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
        tvDjs.setTextColor(getResources().getColor(R.color.dark_black));
        tvXqfx.setBackground(getResources().getDrawable((R.drawable.bg_circle_color_20_layout)));
        tvXqfx.setTextColor(getResources().getColor(R.color.dark_black));
        tvDcc.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
        tvDcc.setTextColor(getResources().getColor(R.color.dark_black));
        tvDzjs.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
        tvDzjs.setTextColor(getResources().getColor(R.color.dark_black));
        tvDjb.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
        tvDjb.setTextColor(getResources().getColor(R.color.dark_black));
        textView.setBackground(getResources().getDrawable((R.drawable.bg_circle_color_20_blue)));
        textView.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Same default styling as initKehu with no highlighted view, and it also resets followStep to
     * "".
     */
    public void initKehuNor() {
        tvDjs.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
        tvDjs.setTextColor(getResources().getColor(R.color.dark_black));
        tvXqfx.setBackground(getResources().getDrawable((R.drawable.bg_circle_color_20_layout)));
        tvXqfx.setTextColor(getResources().getColor(R.color.dark_black));
        tvDcc.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
        tvDcc.setTextColor(getResources().getColor(R.color.dark_black));
        tvDzjs.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
        tvDzjs.setTextColor(getResources().getColor(R.color.dark_black));
        tvDjb.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
        tvDjb.setTextColor(getResources().getColor(R.color.dark_black));
        followStep = "";

    }


    /**
     * The picker returns the tapped index and its text; the index is saved as a string in sex and
     * the text is shown, so the "0" check in initView depends on the order of R.array.sex.
     */
    private void showViewSex(ArrayList<String> single) {
        new AlertPickerSingle.Builder(this).setData(single).setCancelable(true).setTitle("性别").setOnItemSelectListener(new AlertPickerSingle.OnItemSelectListener() {
            @Override
            public void endSelect(AlertPickerSingle alertPickerSingle, boolean b, int position, String value) {
                sex = position + "";
                tvSex.setText(value);
            }
        }).show();
    }

    /**
     * Same flow as showViewSex: the position goes into merried as a string, and initView later
     * decodes "0" from the order of R.array.merried.
     */
    private void showViewMerried(ArrayList<String> single) {
        new AlertPickerSingle.Builder(this).setData(single).setCancelable(true).setTitle("婚姻").setOnItemSelectListener(new AlertPickerSingle.OnItemSelectListener() {
            @Override
            public void endSelect(AlertPickerSingle alertPickerSingle, boolean b, int position, String value) {
                merried = position + "";
                etMarriage.setText(value);
            }
        }).show();
    }

}
