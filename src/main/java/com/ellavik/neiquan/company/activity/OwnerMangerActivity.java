/*
 * Shows and submits a profile form that switches between individual and organization wording. When
 * started with the "login" type extra, it only reveals a completion button that opens
 * MainActivity. Otherwise it loads the saved profile with postPersonInfo and fills the fields from
 * it. The userType and address fields are the state shared between the pickers, the loaded profile
 * and postHead. postHead sends those two values with the edited texts, then finishes with result
 * code 4 when the request succeeds.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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
import com.ellavik.neiquan.company.adapter.ExactListViewAdapter;
import com.ellavik.neiquan.company.adapter.TagPersonAdapter;
import com.ellavik.neiquan.company.customview.FlowTagLayout;
import com.ellavik.neiquan.company.info.UserFindInfo;
import com.ellavik.neiquan.company.util.AlertPickerNewSingle;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.ProjectUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views annotated with BindView stay null until ButterKnife.bind runs in onCreate, so no method
 * that touches them may run before that.
 */
public class OwnerMangerActivity extends BaseActivity implements View.OnClickListener {

    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    TextView title_comlete;


    @BindView(R.id.sp_sex)
    RelativeLayout sp_sex;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    @BindView(R.id.sp_blood)
    RelativeLayout sp_blood;
    @BindView(R.id.et_address)
    TextView et_address;
    @BindView(R.id.tv_maincity)
    EditText tv_maincity;
    @BindView(R.id.et_maindata)
    EditText etMaindata;
    @BindView(R.id.rl_maincity)
    RelativeLayout rlMaincity;
    /**
     * Receives the picked city text only when isCity is true; otherwise it keeps the starting
     * value 北京.
     */
    private String maincity="北京";
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_official)
    EditText tvOfficial;
    @BindView(R.id.tv_constellaton)
    EditText tvConstellaton;

    @BindView(R.id.tv_blood)
    TextView tvBlood;
    @BindView(R.id.et_age)
    EditText etAge;
    @BindView(R.id.sp_product)
    RelativeLayout rlMainProduct;
    @BindView(R.id.tv_mainproduic)
    TextView tvMainproduct;
    @BindView(R.id.et_personalins)
    EditText etPost;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_career)
    TextView tvCareer;
    @BindView(R.id.tv_addree)
    TextView tvAddree;
    @BindView(R.id.tv_certificate)
    TextView tvCertificate;
    @BindView(R.id.tv_info)
    TextView tvInfo;

    @BindView(R.id.btn_subment)
    Button btnSubment;
    @BindView(R.id.fluid_layout_history)
    FlowTagLayout mFluidLayoutHistory;



    /**
     * A value of 1 selects the individual captions in isPerson and 2 the organization captions. It
     * starts at 1 and is sent unchanged as "userType" by postHead.
     */
    private int userType=1;
    /**
     * Shared by postHead and postPersonInfo, each of which replaces it with its own request body
     * just before posting.
     */
    private JSONObject myJsonObject;
    private String type;
    private String offecs="";
    /**
     * Sent as "address" by postHead. It starts at 北京 and is replaced by the city picker or by a
     * non-empty address in the loaded profile.
     */
    private String address="北京";


    private List list = new ArrayList();
    private List<String> options1Items = null;
    private TagPersonAdapter tagPersonAdapter;
    private PopupWindow lvPop;
    private View lvView;
    private ListView listView;
    private ExactListViewAdapter adapter;
    private ArrayAdapter<String> arrayAdapter;
    private ArrayList<String> tieList = new ArrayList<>();
    private ArrayList<String> jobList = new ArrayList<>();
    private boolean isAgree = true;
    /**
     * Chooses which field the city picker writes: true writes maincity and tv_maincity, false
     * writes address and et_address.
     */
    private boolean isCity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_ownermanger);
        ButterKnife.bind(this);
        MyApplication.add(ProjectUtil.getClassName(context),context);
        // Read before initView, because initView branches on it.
        type = getIntent().getStringExtra("type");
        initView();

        initListView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("个人资料");

        // In login mode no profile is loaded, so the form keeps its layout defaults and userType
        // stays 1.
        if(!TextUtils.isEmpty(type)&&type.equals("login")){
            title_comlete.setText("完成");
            title_comlete.setVisibility(View.VISIBLE);
        }else {
            postPersonInfo();
        }

    }

    /**
     * The annotation routes clicks from these six ids here.
     */
    @OnClick({R.id.title_back, R.id.title_complete, R.id.et_address
            , R.id.rl_maincity, R.id.sp_sex, R.id.btn_subment})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_subment:
                // The submit button sends the form through postHead.
                postHead();
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.sp_sex:
                // Copies the resource array into a list because the picker takes a list.
                String[] cities = getResources().getStringArray(R.array.owenertype);
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < cities.length; i++) {
                    list.add(cities[i]);
                }
                showView(list);
                break;
            case R.id.rl_maincity:
                ArrayList<String> listMaincity = new ArrayList<>();
                String[] Maincity = getResources().getStringArray(R.array.userMajor);
                for (int i = 0; i < Maincity.length; i++) {
                    listMaincity.add(Maincity[i]);
                }
                showMainProduct(listMaincity);
                break;
            case R.id.title_complete:
                // finish after starting MainActivity so that pressing back does not return to this
                // form.
                MainActivity.startIntent(context);
                finish();
                break;
            case R.id.et_address:
                // Clearing isCity first makes the picker's result go to the address field and the
                // address value sent by postHead.
                isCity=false;
                Spinner();
                break;
            case R.id.tv_xieyi:
                startActivity(new Intent(context, UserAgreementActivty.class));
        }
    }

    /**
     * The context must be an Activity, because the cast throws ClassCastException for any other
     * context.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, OwnerMangerActivity.class);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Passing "login" as type starts the form in completion mode instead of loading the saved
     * profile.
     */
    public static void startIntent(Context context, String type) {
        Intent intent = new Intent(context, OwnerMangerActivity.class);
        intent.putExtra("type", type);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Inflated with no parent, so the list view exists but is attached to nothing on screen.
     */
    private void initListView() {
        lvView = LayoutInflater.from(context).inflate(
                R.layout.em_exactsearch_listview, null);
        listView = (ListView) lvView.findViewById(R.id.exact_listview);
    }



    /**
     * Builds the request map from the form, turns it into a JSON string with Gson, then into a
     * JSONObject for VolleyUtil. The keys come from fields whose names differ from their content:
     * "name" from etAge, "email" from etPost, "phone" from tvConstellaton, "workName" from
     * tvOfficial.
     */
    public void postHead() {
        MyApplication.getQueue();
        Map<String, Object> map = new HashMap<>();
        // The user id is the stored "account" value, the same key postPersonInfo uses to load the
        // profile.
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("userType", userType);
        map.put("name", etAge.getText().toString());
        map.put("email", etPost.getText().toString());
        map.put("phone", "" + tvConstellaton.getText().toString());
        map.put("workName", tvOfficial.getText().toString());
        map.put("address", address);
        map.put("info", "" + tv_maincity.getText().toString());
        map.put("certificate", "" + etMaindata.getText().toString());
        // tv_maincity feeds both "info" and "businessLicense", and etMaindata feeds both
        // "certificate" and "remark". The same text is therefore sent under both keys whichever
        // captions are shown.
        map.put("businessLicense", tv_maincity.getText().toString());
        map.put("remark", etMaindata.getText().toString());
        Gson gson = new Gson();
        String json = gson.toJson(map);
        LogUtil.i("json==" + json);
        try {
            // The Gson round trip only converts the map into the JSONObject type the post call
            // takes.
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://backend.example:9001/jt/channel/teacher/requestSettleIn", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                // The caller can detect a successful submission through result code 4 in
                // onActivityResult.
                setResult(4);
                finish();
            }
        });

    }

    /**
     * Opens a province and city picker that starts on Beijing, with the district column hidden by
     * onlyShowProvinceAndCity. The listener is attached after show, and a selection is written
     * according to isCity.
     */
    public void Spinner() {
        CityPickerView cpv = new CityPickerView.Builder(context)
                .textSize(20)
                .title("地址选择")
                .backgroundPop(0xA0000000)
                .titleBackgroundColor("#D9414E")
                .titleTextColor("#ffffff")
                .backgroundPop(0xA0000000)
                .confirTextColor("#ffffff")
                .cancelTextColor("#ffffff")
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
        cpv.show();
//监听选择点击事件及返回结果
        cpv.setOnCityItemClickListener(new CityPickerView.OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                if (isCity){
                    // The beans are turned into text by string concatenation, so the stored value
                    // is the city's string form. The field shows province and city joined by two
                    // spaces.
                    maincity=city+"";
                    tv_maincity.setText(province + "  " + city);
                }else {
                    address=city+"";
                    et_address.setText(province + "  " + city);
                }

            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Converts the zero-based picked index into userType by adding one. For example, picking the
     * second entry gives position_two 1, so userType is 2 and isPerson(false) switches to the
     * organization captions. The chosen text is shown in tvSex.
     */
    private void showView(ArrayList<String> list) {
        new AlertPickerNewSingle.Builder(this)
                .setData(list)
                .setCancelable(true)
                .setTitle("选择主理人类型")
                .setOnItemSelectListener(new AlertPickerNewSingle.OnItemSelectListener() {
                    @Override
                    public void endSelect(AlertPickerNewSingle view, boolean position_one, int position_two, String item) {
                        userType=position_two+1;
                        if (userType==1){
                            isPerson(true);
                        }else {
                            isPerson(false);
                        }
                        tvSex.setText(item);
                    }

                }).show();
    }


    /**
     * Only the seven caption labels change. The values already typed into the fields stay as they
     * are, and so does the mapping in postHead.
     */
    private void isPerson(boolean isPerson){
        if (isPerson){
        tvName.setText("姓名");
        tvPhone.setText("手机号");
        tvEmail.setText("邮箱");
        tvCareer.setText("职业");
        tvAddree.setText("地址");
        tvCertificate.setText("获得证书");
        tvInfo.setText("简介");
        }else {
            tvName.setText("机构名称");
            tvPhone.setText("联系人手机号");
            tvEmail.setText("联系人邮箱");
            tvCareer.setText("工作名称");
            tvAddree.setText("公司地址");
            tvCertificate.setText("社会信用码");
            tvInfo.setText("公司简介");
        }
    }

    /**
     * Writes the chosen entry into tv_maincity, the same field that postHead sends as "info" and
     * "businessLicense".
     */
    private void showMainProduct(ArrayList<String> list) {
        new AlertPickerNewSingle.Builder(this)
                .setData(list)
                .setCancelable(true)
                .setTitle("选择专业")
                .setOnItemSelectListener(new AlertPickerNewSingle.OnItemSelectListener() {
                    @Override
                    public void endSelect(AlertPickerNewSingle view, boolean position_one, int position_two, String item) {
                        tv_maincity.setText(item);
                    }

                }).show();
    }

    /**
     * Requests the stored profile for the current account and parses the response into
     * UserFindInfo. The form is changed only when code is "0"; any other code leaves it untouched.
     */
    public void postPersonInfo() {
        MyApplication.getQueue();
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://backend.example:9001/jt/channel/teacher/queryTeacherInfo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                UserFindInfo followUserInfo = new Gson().fromJson(response.toString(), UserFindInfo.class);
                if (followUserInfo.code.equals("0")) {
                    // A userType other than "1" or "2" leaves both the userType field and the
                    // captions unchanged.
                    if (!TextUtils.isEmpty(followUserInfo.response.userType)) {
                        if (followUserInfo.response.userType.equals("1")) {
                            userType = 1;
                            isPerson(true);
                        } else if (followUserInfo.response.userType.equals("2")) {
                            userType = 2;
                            isPerson(false);
                        }
                    }
                    if (!TextUtils.isEmpty(followUserInfo.response.status)) {
                        // Status "1" disables the button so no resubmission is possible. Status
                        // "3" only restyles it and leaves it enabled, so postHead can still be
                        // triggered.
                        if (followUserInfo.response.status.equals("1")) {
                            btnSubment.setText("正在审核");
                            btnSubment.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                            btnSubment.setTextColor(getResources().getColor(R.color.black));
                            btnSubment.setFocusable(false);
                            btnSubment.setEnabled(false);
                        }else if (followUserInfo.response.status.equals("3")) {
                            btnSubment.setText("审核未通过");
                            btnSubment.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                            btnSubment.setTextColor(getResources().getColor(R.color.black));
                            btnSubment.setFocusable(false);
                        }
                    }
                    // Each field is overwritten only when the profile value is non-empty, so empty
                    // values keep whatever text the form already shows.
                    if (!TextUtils.isEmpty(followUserInfo.response.name)) {
                        etAge.setText(followUserInfo.response.name);
                    }
                    if (!TextUtils.isEmpty(followUserInfo.response.phone)) {
                        tvConstellaton.setText(followUserInfo.response.phone);
                    }
                    if (!TextUtils.isEmpty(followUserInfo.response.email)) {
                        etPost.setText(followUserInfo.response.email);
                    }
                    if (!TextUtils.isEmpty(followUserInfo.response.address)) {
                        et_address.setText(followUserInfo.response.address);
                        address = followUserInfo.response.address;
                    }
                    if (!TextUtils.isEmpty(followUserInfo.response.workName)) {
                        tvOfficial.setText(followUserInfo.response.workName);
                    }
                    if (!TextUtils.isEmpty(followUserInfo.response.info)) {
                        tv_maincity.setText(followUserInfo.response.info);
                    }
                    // certificate is checked only for null, so an empty certificate still clears
                    // etMaindata. A non-empty remark is applied afterwards and replaces it.
                    if (followUserInfo.response.certificate!=null){
                        etMaindata.setText(followUserInfo.response.certificate);
                    }
                    if (!TextUtils.isEmpty(followUserInfo.response.remark)) {
                        etMaindata.setText(followUserInfo.response.remark);
                    }
                }
            }
        });

    }

}
