/*
 * Drives a form that either creates a new family-member customer record or edits an existing one,
 * chosen by whether the launching intent carries an "info" bean. Pickers, the shared date dialog
 * and returned activity results store coded values (sex, level, relationship, marriage,
 * certificate type, source, dates as epoch-millisecond strings) in string fields. On save,
 * postHead or etidInfo reads those fields and the text boxes into a JSON body. The avatar comes
 * from either the album picker (collected in onResume) or the camera (collected in
 * onActivityResult); both paths pass through netToAliyun, which fills avatarStr only when the
 * upload callback fires. Typing an 18-character certificate number triggers a duplicate check
 * against the server.
 */
package com.ellavik.neiquan.company.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.OSSException;
import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.customview.AllDateTimeDialogOnlyYMD;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.AlertPickerSingle;
import com.ellavik.neiquan.company.util.BirthdayToAgeUtil;
import com.ellavik.neiquan.company.util.GlideUtil;
import com.ellavik.neiquan.company.util.HeadImgUtil;
import com.ellavik.neiquan.company.util.ImageUtils;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.PopupWindowUtil;
import com.ellavik.neiquan.company.util.TimeUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.aliyun.AliUpLoadCallBack;
import com.ellavik.neiquan.company.util.aliyun.AliyunUploadUtils;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.ellavik.neiquan.company.widget.AlertDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NewFamilyCustomerActivity extends BaseActivity implements View.OnClickListener, AllDateTimeDialogOnlyYMD.MyOnDateSetListener {
    /**
     * Matched in onActivityResult to route the camera result; the other request codes this screen
     * uses (4, 5, 6) are written as literals at their call sites.
     */
    private static final int REQUEST_CODE_CAMERA = 1;
    private static final int CROP_SMALL_PICTURE = 4;
    /**
     * Parsed into imageUri in onCreate; toCamera turns its path into a FileProvider URI for the
     * camera to write to, and onActivityResult reads the photo back from the same location.
     */
    private static final String IMAGE_FILE_LOCATION = "file:///sdcard/usericon.jpg";
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_complete)
    TextView tvComplete;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tv_insurance_price)
    TextView etInsurancePrice;
    @BindView(R.id.tv_insurance_policy_num)
    EditText etPolicyNum;
    @BindView(R.id.tv_brithday)
    TextView tvBirthday;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_code_type)
    TextView tvCodeType;
    @BindView(R.id.et_idnumber)
    EditText etIdNumber;
    @BindView(R.id.tv_name)
    EditText etName;
    @BindView(R.id.tv_volidity)
    TextView tvVolidity;
    @BindView(R.id.tv_hunyin)
    TextView tvMerried;
    @BindView(R.id.et_nationality)
    EditText etNationality;
    @BindView(R.id.et_age)
    EditText etAge;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_a)
    TextView tvA;
    @BindView(R.id.tv_b)
    TextView tvB;
    @BindView(R.id.tv_c)
    TextView tvC;
    @BindView(R.id.tv_d)
    TextView tvD;
    @BindView(R.id.et_phonecode)
    EditText etPhoneCode;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    @BindView(R.id.tv_insurance_family_type)
    TextView tvFamilyType;
    @BindView(R.id.tv_insurance_is_company)
    TextView tvIsCompany;
    private AllDateTimeDialogOnlyYMD dateTimeDialogOnlyYMD;
    /**
     * Field initializers run at construction, so this holds the activity itself and is used
     * wherever a Context or, after a cast, an Activity is needed.
     */
    private Context context = this;
    /**
     * Sent as the "source" key: "1" means no referrer and "2" is set when a referrer is returned
     * under request code 5; in edit mode initView only displays infoBean.source and does not copy
     * it here.
     */
    private String soure = "1";
    /**
     * "0" is displayed as male and any other non-empty code as female; the sex picker stores the
     * chosen row index.
     */
    private String sex = "0";
    /**
     * Remote avatar address sent as "headImg"; it starts as infoBean.headImg in edit mode, stays
     * null in create mode, and is replaced only when an upload succeeds.
     */
    private String avatarStr;
    /**
     * One of "A" to "D", kept in step with whichever of the four circle buttons is highlighted.
     */
    private String level = "A";
    /**
     * Epoch milliseconds as a decimal string, written by onDateSet when timeType is 0 or copied
     * from infoBean.birthday.
     */
    private String brithday;
    private String certificateID;
    /**
     * "0" is shown as an ID card and any other code as a passport; the certificate picker stores
     * the chosen row index.
     */
    private String certificateType = "0";
    /**
     * Formats picked dates for the labels and produces the yyyy/MM/dd text that BirthdayToAgeUtil
     * turns into an age.
     */
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy/MM/dd");
    /**
     * "0" is shown as unmarried and any other code as married; it stays null in create mode until
     * the marriage picker is used.
     */
    private String merried;
    /**
     * Certificate validity date as epoch milliseconds in string form, written by onDateSet when
     * timeType is 1.
     */
    private String validityStr;
    /**
     * Tells the single shared date dialog which field onDateSet should fill: 0 for birthday, 1 for
     * validity; it must be set before the dialog is shown.
     */
    private int timeType = 0;
    /**
     * Inflated once in initImgPopView and reused every time the avatar source popup opens.
     */
    private View imgView;
    private PopupWindow imgPop;
    private TextView album;
    private TextView cancel;
    private TextView takephoto;
    /**
     * Relationship code sent as "relationship"; the save button refuses to submit while it is
     * empty or still "0".
     */
    private String guanxi = "0";

    private Uri imageUri;
    /**
     * Null in create mode; a non-null value switches initView to prefilling and makes the save
     * button call etidInfo instead of postHead.
     */
    private TeamInfo.ResponseInfoBean infoBean;
    /**
     * Sent as "isCustomer" only when non-empty, so it is omitted until the picker is used or the
     * edit bean supplies it.
     */
    private String isCustomer;
    /**
     * Starts equal to userId and becomes the picked referrer's id in the request-5 result; the
     * request bodies read userId for their "pid" key.
     */
    private String pid;
    /**
     * Read from the "userId" extra; startIntent puts only "info", so it is null when the screen is
     * opened through that helper.
     */
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_new_family_customer);
        // Binding must happen before initView, which writes into the bound views.
        ButterKnife.bind(this);
        // Built before any camera launch because toCamera and onActivityResult both depend on it.
        imageUri = Uri.parse(IMAGE_FILE_LOCATION);
        userId = getIntent().getStringExtra("userId");
        pid = userId;
        initView();
        // Wires the popup buttons to this activity's onClick, so they reach the same switch as the
        // bound views.
        initImgPopView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("新增客户信息");
        // In both modes the source label is first filled from the application-wide CustomerName
        // when one is set; edit mode may then overwrite it from infoBean.source.
        if (!TextUtils.isEmpty(MyApplication.getIntance().CustomerName)) {
            etInsurancePrice.setText(MyApplication.getIntance().CustomerName);
        }

        // The extra is read twice: once to test for presence and once to keep it; its presence
        // alone decides edit mode.
        if ((TeamInfo.ResponseInfoBean) getIntent().getSerializableExtra("info") != null) {
            infoBean = (TeamInfo.ResponseInfoBean) getIntent().getSerializableExtra("info");
            title.setText("编辑客户信息");
            avatarStr = infoBean.headImg;
            GlideUtil.glideImgRound(context, avatarStr, ivAvatar);
            etAge.setText(infoBean.age);
            if (infoBean.birthday != null) {
                // The stored birthday is an epoch-millisecond string; Long.valueOf throws
                // NumberFormatException if it is not numeric.
                tvBirthday.setText(TimeUtil.currentDateStrByDate(Long.valueOf(infoBean.birthday)));
                brithday = infoBean.birthday;
            }
            etEmail.setText(infoBean.email);
            etIdNumber.setText(infoBean.certificateID);

            // Copied even when null; if relationship is empty the check below does not reassign
            // it, and the save validation then rejects the null value.
            guanxi = infoBean.relationship;
            if (!TextUtils.isEmpty(infoBean.source)) {
                // Source "1" displays as no referrer; any other non-empty code displays as a
                // referral.
                if (infoBean.source.equals("1")) {
                    etInsurancePrice.setText("无");
                } else {
                    etInsurancePrice.setText("转介绍");
                }
            }
            if (!TextUtils.isEmpty(infoBean.validity)) {
                validityStr = infoBean.validity;
                tvVolidity.setText(TimeUtil.currentDateStrByDate(Long.valueOf(infoBean.validity)));
            }
            if (!TextUtils.isEmpty(infoBean.certificateType)) {
                if (infoBean.certificateType.equals("0")) {
                    tvCodeType.setText("身份证");
                } else {
                    tvCodeType.setText("护照");
                }
                certificateType = infoBean.certificateType;
            }
            // All four level circles are reset first and then only the match is highlighted; an
            // unrecognised level leaves all four plain while the level field keeps its default
            // "A".
            if (!TextUtils.isEmpty(infoBean.level)) {
                tvA.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvA.setTextColor(getResources().getColor(R.color.dark_black));
                tvB.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvB.setTextColor(getResources().getColor(R.color.dark_black));
                tvC.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvC.setTextColor(getResources().getColor(R.color.dark_black));
                tvD.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvD.setTextColor(getResources().getColor(R.color.dark_black));


                if (infoBean.level.equals("A")) {
                    tvA.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_blue));
                    tvA.setTextColor(getResources().getColor(R.color.white));
                    level = "A";
                } else if (infoBean.level.equals("B")) {
                    tvB.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_blue));
                    tvB.setTextColor(getResources().getColor(R.color.white));
                    level = "B";

                } else if (infoBean.level.equals("C")) {
                    tvC.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_blue));
                    tvC.setTextColor(getResources().getColor(R.color.white));
                    level = "C";

                } else if (infoBean.level.equals("D")) {
                    tvD.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_blue));
                    tvD.setTextColor(getResources().getColor(R.color.white));
                    level = "D";
                }
            }


            if (!TextUtils.isEmpty(infoBean.sex)) {
                if (infoBean.sex.equals("0")) {
                    sex = infoBean.sex;
                    tvSex.setText("性别：男");
                } else {
                    sex = infoBean.sex;
                    tvSex.setText("性别：女");
                }
            }


            etAddress.setText(infoBean.address);
            // Concatenating with an empty string converts the phone value to its text form before
            // it is set on the field.
            etPhoneCode.setText(infoBean.phone + "");
            etName.setText(infoBean.name);
            etNationality.setText(infoBean.nationality);


            // Codes 0 to 7 map to self, father, mother, child, spouse, brother, sister (6) and
            // friend (7); an unlisted code leaves the label unchanged but still becomes guanxi.
            if (!TextUtils.isEmpty(infoBean.relationship)) {
                guanxi = infoBean.relationship;
                if (infoBean.relationship.equals("0")) {
                    tvFamilyType.setText("自己");
                } else if (infoBean.relationship.equals("1")) {
                    tvFamilyType.setText("父亲");
                } else if (infoBean.relationship.equals("2")) {
                    tvFamilyType.setText("母亲");
                } else if (infoBean.relationship.equals("3")) {
                    tvFamilyType.setText("子女");
                } else if (infoBean.relationship.equals("4")) {
                    tvFamilyType.setText("配偶");
                } else if (infoBean.relationship.equals("5")) {
                    tvFamilyType.setText("兄弟");
                } else if (infoBean.relationship.equals("7")) {
                    tvFamilyType.setText("朋友");
                } else if (infoBean.relationship.equals("6")) {
                    tvFamilyType.setText("姐妹");
                }
            }

            // Only "0" and "1" change the label, though any non-empty value is kept for the
            // request body.
            if (!TextUtils.isEmpty(infoBean.isCustomer)) {
                isCustomer = infoBean.isCustomer;
                if (infoBean.isCustomer.equals("0")) {
                    tvIsCompany.setText("否");
                } else if (infoBean.isCustomer.equals("1")) {
                    tvIsCompany.setText("是");

                }
            }

            if (!TextUtils.isEmpty(infoBean.merried)) {
                merried = infoBean.merried;
                if (infoBean.merried.equals("0")) {
                    tvMerried.setText("未婚");
                } else {
                    tvMerried.setText("已婚");
                }
            }
            etPolicyNum.setText(infoBean.inseranceNum);
        } else {
            // In create mode the title-bar action becomes a phone-contacts button that opens
            // PhoneCodeActivity under request code 6.
            tvComplete.setText("手机通讯录");
            tvComplete.setTextColor(getResources().getColor(R.color.color2a2a2a));
            tvComplete.setVisibility(View.VISIBLE);
        }

        // One dialog serves both date fields; the caller sets timeType before each hideOrShow so
        // onDateSet knows which field to fill.
        dateTimeDialogOnlyYMD = new AllDateTimeDialogOnlyYMD(this, this, true, true, true);
        etIdNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires each time the text reaches exactly 18 characters, so deleting one
                // character and typing it again sends another duplicate check.
                if (etIdNumber.getText().toString().length() == 18) {
                    chekInfo(etIdNumber.getText().toString());
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.i("selectimgsize   " + HeadImgUtil.getSelectImgInfos().size());
        // The album picker fills HeadImgUtil's selection list while this activity is paused; on
        // return the first path is previewed and uploaded, and the list is cleared so the next
        // resume does not upload it again.
        if (HeadImgUtil.getSelectImgInfos().size() != 0) {
            Bitmap smallBitmap = ImageUtils.getSmallBitmap(HeadImgUtil.getSelectImgInfos().get(0));
            ivAvatar.setImageBitmap(smallBitmap);
            netToAliyun(HeadImgUtil.getSelectImgInfos().get(0));
            HeadImgUtil.getSelectImgInfos().clear();
        }
    }

    @OnClick({R.id.title_back, R.id.rl_avatar, R.id.rl_sex, R.id.tv_a, R.id.tv_b, R.id.tv_c, R.id.tv_d,
            R.id.rl_code_type, R.id.rl_brithday, R.id.rl_hunyin, R.id.rl_validity, R.id.rl_insurance_price, R.id.title_complete,
            R.id.tv_shuoming, R.id.btn_save, R.id.rl_insurance_family_type, R.id.rl_insurance_is_company})
    public void onClick(View view) {
        // Reassigned by each picker case before use, so the initial empty list is never shown.
        ArrayList<String> list = new ArrayList<>();
        switch (view.getId()) {
            case R.id.title_complete:
                // Request code 6 is matched in onActivityResult to copy a chosen contact's name
                // and number.
                startActivityForResult(new Intent(context, PhoneCodeActivity.class), 6);
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.btn_save:
                // Checks run in order and only the first failure is shown; the certificate number
                // must be exactly 18 characters whatever certificate type is selected.
                if (TextUtils.isEmpty(etIdNumber.getText().toString()) || etIdNumber.getText().toString().length() != 18) {
                    ToastUtil.showCompletedToast(context, "请输入正确证件号");
                } else if (TextUtils.isEmpty(etName.getText().toString())) {
                    ToastUtil.showCompletedToast(context, "请输入姓名");
                } else if (TextUtils.isEmpty(etPhoneCode.getText().toString())) {
                    ToastUtil.showCompletedToast(context, "请输入手机号");
                } else if (TextUtils.isEmpty(tvSex.getText().toString())) {
                    ToastUtil.showCompletedToast(context, "请选择性别");
                } else if (TextUtils.isEmpty(etAge.getText().toString())) {
                    ToastUtil.showCompletedToast(context, "请输入年龄");
                } else if (TextUtils.isEmpty(etAddress.getText().toString())) {
                    ToastUtil.showCompletedToast(context, "请输入联系地址");
                } else if (TextUtils.isEmpty(etNationality.getText().toString())) {
                    ToastUtil.showCompletedToast(context, "请输入国籍");
                } else if (TextUtils.isEmpty(tvMerried.getText().toString())) {
                    ToastUtil.showCompletedToast(context, "请选择婚姻");
                } else if (TextUtils.isEmpty(guanxi) || guanxi.equals("0")) {
                    ToastUtil.showCompletedToast(context, "请选择与客户关系");
                } else {
                    // Edit mode sends an update including infoBean.id; create mode sends a create
                    // request.
                    if (infoBean != null) {
                        etidInfo();
                    } else {
                        postHead();
                    }
                }
                break;
            case R.id.rl_avatar:
                imgPop = PopupWindowUtil.showPopImg(context, imgView, popLinear);
                break;
            case R.id.rl_sex:
                String[] sexs = getResources().getStringArray(R.array.sex);
                list = new ArrayList<>();
                for (int i = 0; i < sexs.length; i++) {
                    list.add(sexs[i]);
                }
                showViewSex(list);
                break;
            // Not in the @OnClick list; this case is reached through the listeners set in
            // initImgPopView and asks HeadImgUtil for a single image before closing the popup.
            case R.id.pop_img_album:
                HeadImgUtil.getSelectImgInfos().clear();
                HeadImgUtil.setType(1);
                HeadImgUtil.setMaxcount(1);
                HeadImgUtil.show((Activity) context);
                PopupWindowUtil.dismiss(context, imgPop, popLinear);
                break;
            // Each level case highlights its own circle, resets the other three and records its
            // letter, so exactly one level is shown selected.
            case R.id.tv_a:
                tvA.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_blue));
                tvA.setTextColor(getResources().getColor(R.color.white));

                tvB.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvB.setTextColor(getResources().getColor(R.color.dark_black));
                tvC.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvC.setTextColor(getResources().getColor(R.color.dark_black));
                tvD.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvD.setTextColor(getResources().getColor(R.color.dark_black));
                level = "A";
                break;
            case R.id.tv_b:
                tvB.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_blue));
                tvB.setTextColor(getResources().getColor(R.color.white));

                tvA.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvA.setTextColor(getResources().getColor(R.color.dark_black));
                tvC.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvC.setTextColor(getResources().getColor(R.color.dark_black));
                tvD.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvD.setTextColor(getResources().getColor(R.color.dark_black));
                level = "B";
                break;
            case R.id.tv_c:
                tvC.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_blue));
                tvC.setTextColor(getResources().getColor(R.color.white));

                tvB.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvB.setTextColor(getResources().getColor(R.color.dark_black));
                tvA.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvA.setTextColor(getResources().getColor(R.color.dark_black));
                tvD.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvD.setTextColor(getResources().getColor(R.color.dark_black));
                level = "C";
                break;
            case R.id.tv_d:
                tvD.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_blue));
                tvD.setTextColor(getResources().getColor(R.color.white));
                tvB.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvB.setTextColor(getResources().getColor(R.color.dark_black));
                tvC.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvC.setTextColor(getResources().getColor(R.color.dark_black));
                tvA.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvA.setTextColor(getResources().getColor(R.color.dark_black));
                level = "D";
                break;
            case R.id.rl_code_type:
                String[] certificate = getResources().getStringArray(R.array.code_type);
                list = new ArrayList<>();
                for (int i = 0; i < certificate.length; i++) {
                    list.add(certificate[i]);
                }
                showViewCodeType(list);
                break;
            case R.id.rl_validity:

                // Must precede hideOrShow so the chosen date lands in the validity field rather
                // than the birthday.
                timeType = 1;
                dateTimeDialogOnlyYMD.hideOrShow();
                break;
            case R.id.rl_insurance_price:

                // Request code 5 is matched in onActivityResult, which accepts the result only
                // when the returned result code is also 5.
                CustomerAddressBookActivity.startIntent(context, 5);
                break;
            case R.id.rl_brithday:
                timeType = 0;
                dateTimeDialogOnlyYMD.hideOrShow();
                break;
            case R.id.rl_hunyin:
                String[] hunyinArr = getResources().getStringArray(R.array.hunyin);
                list = new ArrayList<>();
                for (int i = 0; i < hunyinArr.length; i++) {
                    list.add(hunyinArr[i]);
                }
                showViewhun(list);
                break;
            case R.id.tv_shuoming:
                // The confirm button's listener does nothing, so the dialog only explains the
                // level scale and closes.
                new AlertDialog.Builder(this).setTitle("提示").setMessage("对于已经承保客户可按照保费金额、保单数量、转介绍量判断客户等级，等级大小 C类<B类<A类").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).create().show();
                break;
            case R.id.rl_insurance_family_type:
                String[] typeArr = getResources().getStringArray(R.array.famly_type);
                list = new ArrayList<>();
                for (int i = 0; i < typeArr.length; i++) {
                    list.add(typeArr[i]);
                }
                showFalimy(list);
                break;
            case R.id.rl_insurance_is_company:
                String[] companyarr = getResources().getStringArray(R.array.isCompany);
                list = new ArrayList<>();
                for (int i = 0; i < companyarr.length; i++) {
                    list.add(companyarr[i]);
                }
                showIsCompany(list);
                break;
            case R.id.pop_img_takephoto:
                // The popup is dismissed right after the permission check, whether the camera
                // opened or the permission dialog appeared.
                chekPermission();
                PopupWindowUtil.dismiss(context, imgPop, popLinear);
                break;
            case R.id.pop_img_cancel:
                PopupWindowUtil.dismiss(context, imgPop, popLinear);
                break;
            default:
                break;
        }
    }

    /**
     * The context must be an Activity because it is cast to start for a result under request code
     * 4; only "info" is passed, which puts the screen in edit mode.
     */
    public static void startIntent(Context context, TeamInfo.ResponseInfoBean info) {
        Intent intent = new Intent(context, NewFamilyCustomerActivity.class);
        intent.putExtra("info", info);
        ((Activity) context).startActivityForResult(intent, 4);
    }

    /**
     * Builds the create request from the coded fields and current text, converts the map to JSON
     * through Gson and then into the myJsonObject field this class inherits, and posts it. On a
     * response code of "0" it broadcasts "refush_qcq", returns result code 4 and closes; any other
     * code leaves the screen open without a message.
     */
    public void postHead() {
        Map<String, Object> map = new HashMap<>();
        map.put("headImg", this.avatarStr);
        map.put("name", etName.getText().toString());
        map.put("source", soure);
        map.put("birthday", brithday);
        map.put("age", etAge.getText().toString());
        map.put("sex", this.sex);
        map.put("merried", merried);
        map.put("certificateType", certificateType);
        map.put("certificateID", etIdNumber.getText().toString());
        map.put("validity", validityStr);
        map.put("phone", etPhoneCode.getText().toString());
        map.put("nationality", etNationality.getText().toString());
        map.put("address", etAddress.getText().toString().trim());
        map.put("email", etEmail.getText().toString().trim());
        map.put("level", this.level);
        // The owner is the "account" value from the app's shared preferences, not the userId
        // extra.
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("pid", userId);
        map.put("relationship", this.guanxi);
        // userId is also sent as "relationId", but only when it is non-empty.
        if (!TextUtils.isEmpty(userId)) {
            map.put("relationId", userId);
        }
        if (!TextUtils.isEmpty(isCustomer)) {
            map.put("isCustomer", isCustomer);
        }

        map.put("inseranceNum", etPolicyNum.getText().toString());
        Gson gson = new Gson();
        String str = gson.toJson(map);

        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://customer-api.example:8001/gx/customer/createCustomer", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String result) {
                        Log.i("aa", "post请求成功" + result);
                        TeamInfo bean = new Gson().fromJson(result.toString(), TeamInfo.class);
                        if (bean.code.equals("0")) {
                            Intent intent = new Intent();
                            intent.setAction("refush_qcq");
                            sendBroadcast(intent);
                            setResult(4);
                            finish();
                        }

                    }
                }
        );
    }

    /**
     * Sends the same body as postHead plus the edited record's "id" to the update endpoint; on
     * code "0" it broadcasts "refush_qcq" and closes without setting a result code.
     */
    public void etidInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", infoBean.id);
        map.put("headImg", this.avatarStr);
        map.put("name", etName.getText().toString());
        map.put("source", soure);
        map.put("birthday", brithday);
        map.put("age", etAge.getText().toString());
        map.put("sex", this.sex);
        map.put("merried", merried);
        map.put("certificateType", certificateType);
        map.put("certificateID", etIdNumber.getText().toString());
        map.put("validity", validityStr);
        map.put("phone", etPhoneCode.getText().toString());
        map.put("nationality", etNationality.getText().toString());
        map.put("address", etAddress.getText().toString().trim());
        map.put("email", etEmail.getText().toString().trim());
        map.put("level", this.level);
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("pid", userId);
        map.put("relationship", this.guanxi);
        if (!TextUtils.isEmpty(userId)) {
            map.put("relationId", userId);
        }
        if (!TextUtils.isEmpty(isCustomer)) {
            map.put("isCustomer", isCustomer);
        }
        map.put("inseranceNum", etPolicyNum.getText().toString());
        Gson gson = new Gson();
        String str = gson.toJson(map);

        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://customer-api.example:8001/gx/customer/updateCustomerInfo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String result) {
                        Log.i("aa", "post请求成功" + result);
                        TeamInfo bean = new Gson().fromJson(result.toString(), TeamInfo.class);
                        if (bean.code.equals("0")) {
                            Intent intent = new Intent();
                            intent.setAction("refush_qcq");
                            sendBroadcast(intent);
                            finish();
                        }

                    }
                }
        );
    }

    /**
     * Posts only the certificate number; when the response list is non-empty, a dialog lets the
     * user continue, which just dismisses it, or cancel, which closes the whole screen. Replies
     * with no code "0" or an empty list show nothing.
     */
    public void chekInfo(String idNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("certificateID", idNum);
        Gson gson = new Gson();
        String str = gson.toJson(map);

        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://customer-api.example:8001/gx/customer/checkCertificateID", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String result) {
                        Log.i("aa", "post请求成功" + result);
                        TeamListInfo bean = new Gson().fromJson(result.toString(), TeamListInfo.class);
                        if (bean.code.equals("0")) {
                            if (bean.response != null && bean.response.size() > 0) {
                                new AlertDialog.Builder(NewFamilyCustomerActivity.this).setTitle("提示").setMessage("该客户已创建，是否继续创建？").setPositiveButton("继续", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                }).create().show();
                            }
                        }

                    }
                }
        );
    }

    /**
     * The popup layout has three actions, each routed to this activity's onClick by id.
     */
    private void initImgPopView() {
        imgView = getLayoutInflater().inflate(R.layout.me_pop_img, null);
        album = (TextView) imgView.findViewById(R.id.pop_img_album);
        takephoto = (TextView) imgView.findViewById(R.id.pop_img_takephoto);
        cancel = (TextView) imgView.findViewById(R.id.pop_img_cancel);
        album.setOnClickListener(this);
        takephoto.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    private void showView(ArrayList<String> list) {
        new AlertPickerSingle.Builder(this).setData(list)
                .setCancelable(true)
                .setTitle("客户来源")
                .setOnItemSelectListener(new AlertPickerSingle.OnItemSelectListener() {
                    @Override
                    public void endSelect(AlertPickerSingle alert, boolean flag, int index, String endText) {
                        soure = (index + 1) + "";
                        etInsurancePrice.setText(endText);
                    }
                })
                .show();
    }

    /**
     * Stores the row index as the code, so the first entry of R.array.sex becomes "0".
     */
    private void showViewSex(ArrayList<String> list) {
        new AlertPickerSingle.Builder(this).setData(list)
                .setCancelable(true)
                .setTitle("性别")
                .setOnItemSelectListener(new AlertPickerSingle.OnItemSelectListener() {
                    @Override
                    public void endSelect(AlertPickerSingle alert, boolean flag, int index, String endText) {
                        sex = index + "";
                        tvSex.setText(endText);
                    }
                })
                .show();
    }

    private void showViewhun(ArrayList<String> list) {
        new AlertPickerSingle.Builder(this).setData(list)
                .setCancelable(true)
                .setTitle("婚姻")
                .setOnItemSelectListener(new AlertPickerSingle.OnItemSelectListener() {
                    @Override
                    public void endSelect(AlertPickerSingle alert, boolean flag, int index, String endText) {
                        merried = index + "";
                        tvMerried.setText(endText);
                    }
                })
                .show();
    }

    /**
     * Stores the row index plus one, so the first entry of R.array.famly_type becomes "1" and
     * passes the save check that rejects "0".
     */
    private void showFalimy(ArrayList<String> list) {
        new AlertPickerSingle.Builder(this).setData(list)
                .setCancelable(true)
                .setTitle("关系")
                .setOnItemSelectListener(new AlertPickerSingle.OnItemSelectListener() {
                    @Override
                    public void endSelect(AlertPickerSingle alert, boolean flag, int index, String endText) {
                        guanxi = (index + 1) + "";
                        tvFamilyType.setText(endText);
                    }
                })
                .show();
    }

    /**
     * Stores the plain row index, so the first entry becomes "0" and the second "1".
     */
    private void showIsCompany(ArrayList<String> list) {
        new AlertPickerSingle.Builder(this).setData(list)
                .setCancelable(true)
                .setTitle("是否是公司客户")
                .setOnItemSelectListener(new AlertPickerSingle.OnItemSelectListener() {
                    @Override
                    public void endSelect(AlertPickerSingle alert, boolean flag, int index, String endText) {
                        isCustomer = (index) + "";
                        tvIsCompany.setText(endText);
                    }
                })
                .show();
    }

    /**
     * Stores the plain row index, so the first entry of R.array.code_type becomes "0".
     */
    private void showViewCodeType(ArrayList<String> list) {
        new AlertPickerSingle.Builder(this).setData(list)
                .setCancelable(true)
                .setTitle("证件类型")
                .setOnItemSelectListener(new AlertPickerSingle.OnItemSelectListener() {
                    @Override
                    public void endSelect(AlertPickerSingle alert, boolean flag, int index, String endText) {
                        certificateType = index + "";
                        tvCodeType.setText(endText);
                    }
                })
                .show();
    }

    @Override
    public void onDateSet(Date date) {
        // Example: picking 20 May 1990 with timeType 0 stores that day's epoch milliseconds in
        // brithday, shows "1990/05/20" and fills the age field from that text; the age field stays
        // editable afterward.
        if (timeType == 0) {
            brithday = date.getTime() + "";
            tvBirthday.setText(mFormatter.format(date) + "");
            etAge.setText(BirthdayToAgeUtil.BirthdayToAge(mFormatter.format(date) + ""));
        } else if (timeType == 1) {
            validityStr = date.getTime() + "";
            tvVolidity.setText(mFormatter.format(date) + "");
        }
    }

    ///aliyun 网络图片上传
    private void netToAliyun(String path) {
        // The upload is asynchronous, so a save made before onSuccess runs still sends the
        // previous avatarStr; the preview image was already set by the caller.
        AliyunUploadUtils.getInstance(this).uploadPhoto(path, "tempimage/", new AliUpLoadCallBack() {
            @Override
            public void onSuccess(String rootPath, String bucket, String fileName) {
                LogUtil.i("RootPathimg      " + rootPath + fileName);
                avatarStr = rootPath + fileName;
            }

            @Override
            public void onFailure(String path, OSSException e) {
                LogUtil.i("RootPathimg   fail " + e.toString());

            }
        });
    }

    ///照相权限
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 11;//拍照权限requestCode

    /**
     * With the camera permission granted it opens the camera straight away; otherwise it explains
     * the need first and asks only after the user agrees.
     */
    private void chekPermission() {

        int hasWriteCalendarPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);

        if (hasWriteCalendarPermission != PackageManager.PERMISSION_GRANTED) {
            showDialogTipUserRequestPermission();
            return;
        } else {
            toCamera();
        }
    }

    /**
     * 提示用户开启权限
     */
    private void showDialogTipUserRequestPermission() {
        // Not cancellable, and choosing cancel closes the whole form, discarding anything entered.
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setTitle("相机权限不可用")
                .setMessage("需要相机权限才能拍照")
                .setPositiveButton("立即开启", (dialog, which) -> startRequestPermission())
                .setNegativeButton("取消", (dialog, which) -> finish())
                .setCancelable(false).show();
    }

    /**
     * 开始提交请求权限
     */
    private void startRequestPermission() {

        // The answer arrives in onRequestPermissionsResult under this same request code.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CALL_PHONE);

    }

    /**
     * 用户权限处理,
     * 如果已授权, 则直接打开相机.
     * 如果权限缺失, 则提示Toast.
     *
     * @param requestCode  请求码
     * @param permissions  权限
     * @param grantResults 结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE) {
            // Only the first result is checked because exactly one permission is requested.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                toCamera();

            } else {

                Toast.makeText(context, "请打开相机权限", Toast.LENGTH_SHORT).show();
            }
            return;

        }
    }

    private void toCamera() {

        // The camera writes full-size output to the file behind imageUri, so the result intent
        // carries no image data and the file is read back instead.
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra("orientation", 0);
        cameraIntent.addCategory(Intent.CATEGORY_DEFAULT);
        // The authority string must match a FileProvider declared for this package, otherwise
        // getUriForFile throws.
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(imageUri.getPath())));
        startActivityForResult(cameraIntent, REQUEST_CODE_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked here; reading, decoding, compressing or uploading errors
        // are all caught and only printed.
        if (requestCode == REQUEST_CODE_CAMERA) {
            try {
                Bitmap bit = BitmapFactory.decodeStream(getContentResolver().openInputStream(imageUri));
                ivAvatar.setImageBitmap(bit);
                // The compressed copy, not the original photo, is what gets uploaded.
                String imgpath = ImageUtils.compressImage(imageUri.getPath());
                netToAliyun(imgpath);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == CROP_SMALL_PICTURE) {
            if (imageUri != null) {
                Bitmap bitmap = decodeUriAsBitmap(imageUri);//decode bitmap
                ivAvatar.setImageBitmap(bitmap);
            } else {
                Log.e("tag", "CROP_SMALL_PICTURE: data = " + data);
            }
        } else if (requestCode == resultCode && requestCode == 5) {
            if (data != null) {
                if (data.getSerializableExtra("info") != null) {
                    // A plain "无" string means no referrer and resets the source to "1"; any other
                    // payload is treated as a TeamInfo.UserTarget whose id becomes pid and whose
                    // source becomes "2".
                    if ("无".equals(data.getStringExtra("info"))) {
                        soure = "1";
                        etInsurancePrice.setText("无");
                    } else {
                        TeamInfo.UserTarget bean = (TeamInfo.UserTarget) data.getSerializableExtra("info");
                        etInsurancePrice.setText(bean.name);
                        pid = bean.id;
                        soure = "2";
                    }
                }

            }
        } else if (requestCode == resultCode && requestCode == 6) {
            // PhoneCodeActivity must return result code 6 with "name" and "code" extras; the phone
            // number is copied only when a name is present.
            if (data != null) {
                if (data.getStringExtra("name") != null) {
                    etName.setText(data.getStringExtra("name"));
                    etPhoneCode.setText(data.getStringExtra("code"));

                }

            }
        }
    }

    /**
     * Returns null when the file cannot be opened, and the caller then sets a null bitmap on the
     * avatar view.
     */
    private Bitmap decodeUriAsBitmap(Uri uri) {
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(uri));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        return bitmap;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared selection so an unused pick cannot reach another screen that reads the
        // same list.
        HeadImgUtil.getSelectImgInfos().clear();
    }
}
