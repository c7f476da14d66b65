/*
 * Screen for creating, editing or deleting one customer record; when the starting intent carries
 * an "info" extra it works in edit mode, otherwise in create mode. The form is filled from that
 * extra or from pickers, date dialogs, a contacts screen and a source screen, and each choice is
 * kept in String fields holding codes rather than display text. A photo from the gallery picker
 * (read in onResume) or the camera (read in onActivityResult) is previewed and uploaded to Aliyun
 * OSS, and the returned URL becomes avatarStr. Saving validates the required fields, then postHead
 * or etidInfo sends every field as JSON through VolleyUtil. A success code of "0" broadcasts
 * "refush_qcq" and closes the screen.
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
import android.widget.RadioGroup;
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

public class NewCustomerActivity extends BaseActivity implements
        View.OnClickListener, AllDateTimeDialogOnlyYMD.MyOnDateSetListener {
    /**
     * Parsed into imageUri in onCreate. Its path, /sdcard/usericon.jpg, is where toCamera tells
     * the camera to write and where onActivityResult reads the photo back.
     */
    private static final String IMAGE_FILE_LOCATION = "file:///sdcard/usericon.jpg";//temp file
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 11;
    /**
     * Holds the activity itself, so the casts to Activity in onClick and in the startIntent
     * helpers succeed for calls made from here.
     */
    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_complete)
    TextView tvComplete;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tv_a)
    TextView tvA;
    @BindView(R.id.tv_b)
    TextView tvB;
    @BindView(R.id.tv_c)
    TextView tvC;
    @BindView(R.id.tv_d)
    TextView tvD;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    @BindView(R.id.tv_name)
    EditText etName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.et_age)
    EditText etAge;
    @BindView(R.id.tv_brithday)
    TextView tvBirthday;
    @BindView(R.id.tv_hunyin)
    TextView tvMerried;
    @BindView(R.id.et_nationality)
    EditText etNationality;
    @BindView(R.id.tv_code_type)
    TextView tvCodeType;
    @BindView(R.id.et_idnumber)
    EditText etIdNumber;
    @BindView(R.id.tv_volidity)
    TextView tvVolidity;
    @BindView(R.id.tv_insurance_price)
    TextView etInsurancePrice;
    @BindView(R.id.et_phonecode)
    EditText etPhoneCode;

    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.radio_guanxi)
    RadioGroup radioGroup;
    /**
     * Customer source code: "1" means none and "2" means referral, with pid and pName then naming
     * the referrer. Only "2" adds pid and pName to the request body.
     */
    private String soure = "1";
    @BindView(R.id.ll_guanxi)
    LinearLayout linGuanXI;
    /**
     * One dialog serves both the birthday and the validity date. timeType, set just before the
     * dialog opens, tells onDateSet which field receives the result.
     */
    private AllDateTimeDialogOnlyYMD dateTimeDialogOnlyYMD;
    private View imgView;
    private TextView album;
    private TextView takephoto;
    private TextView cancel;
    private PopupWindow imgPop;
    /*头像*/
    private String avatarStr;//头像url
    /**
     * Holds the birthday as epoch milliseconds in a String, both when loaded from infoBean and
     * when set in onDateSet. The formatted date appears only in tvBirthday.
     */
    private String brithday;//生日
    private String age;//年龄
    /**
     * Holds the certificate validity date as epoch milliseconds in a String, in the same format as
     * brithday.
     */
    private String validityStr;//证件有效期
    private String certificateID;//证件号
    /**
     * Level code from "A" to "D". It defaults to "A", which matches tvA being the highlighted
     * choice before the user taps anything.
     */
    private String level = "A";
    /**
     * Sex, marital status and certificate type are stored as the 0-based index picked in the
     * matching picker. initView reads "0" as male, unmarried and ID card respectively.
     */
    private String sex = "0";
    private String merried = "1";
    private String certificateType = "0";
    /**
     * Relationship code from "1" to "7", set by the radio group. It stays "0" unless a userId is
     * supplied or a radio button is checked.
     */
    private String guanxi = "0";
    /**
     * Filled from the "userId" intent extra. When it is non-empty, the relationship section is
     * shown and the value is sent as relationId.
     */
    private String userId;
    private static final int REQUEST_CODE_CAMERA = 1;
    private Uri imageUri;
    /**
     * Non-null only in edit mode. btn_save checks it to choose an update over a create, and
     * etidInfo and deleteInfo take the record id from it.
     */
    private TeamInfo.ResponseInfoBean infoBean;//跳转传递过来的信息
    /**
     * Referrer id and name. They are filled from infoBean or from the source screen's reply, and
     * are sent only when soure is "2".
     */
    private String pid = "1";
    private String pName = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_new_customer);
        ButterKnife.bind(this);
        imageUri = Uri.parse(IMAGE_FILE_LOCATION);
        userId = getIntent().getStringExtra("userId");
        initView();
        initImgPopView();
    }

    /**
     * Fills the form when an "info" extra is present and turns the title action into a delete
     * button. Otherwise the title action becomes a shortcut to the phone contacts. It then wires
     * the relationship radio group, the date dialog and the ID-number watcher.
     */
    @Override
    protected void initView() {
        super.initView();
        title.setText("新增客户信息");
        if ((TeamInfo.ResponseInfoBean) getIntent().getSerializableExtra("info") != null) {
            infoBean = (TeamInfo.ResponseInfoBean) getIntent().getSerializableExtra("info");
            title.setText("编辑客户信息");
            avatarStr = infoBean.headImg;
            GlideUtil.glideImgRound(context, avatarStr, ivAvatar);

            etAge.setText(infoBean.age);
            if (infoBean.birthday != null) {
                // The birthday arrives as a millisecond string. Long.valueOf throws
                // NumberFormatException if it holds anything else, and that exception is not
                // caught here.
                tvBirthday.setText(TimeUtil.currentDateStrByDate(Long.valueOf(infoBean.birthday)));

                brithday = infoBean.birthday;
            }
            etEmail.setText(infoBean.email);
            etIdNumber.setText(infoBean.certificateID);
            guanxi = infoBean.relationship;
            // The source fields are copied only when a source is present. "1" is shown with the
            // "none" label and any other value with the referral label.
            if (!TextUtils.isEmpty(infoBean.source)) {
                soure = infoBean.source;
                pid = infoBean.pid;
                pName = infoBean.pName;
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
            // Any certificateType other than "0" is shown as a passport.
            if (!TextUtils.isEmpty(infoBean.certificateType)) {
                if (infoBean.certificateType.equals("0")) {
                    tvCodeType.setText("身份证");
                } else {
                    tvCodeType.setText("护照");
                }
                certificateType = infoBean.certificateType;
            }
            // Resets all four level buttons to the plain style, then highlights the one that
            // matches. A level other than A to D leaves every button plain, while the level field
            // keeps its previous value.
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
                // "0" is shown as male and any other non-empty value as female. The raw code is
                // kept as it is.
                if (infoBean.sex.equals("0")) {
                    sex = infoBean.sex;
                    tvSex.setText("性别：男");
                } else {
                    sex = infoBean.sex;
                    tvSex.setText("性别：女");
                }
            }

            if (!TextUtils.isEmpty(infoBean.merried)) {
                merried = infoBean.merried;
                // "0" is shown as unmarried and any other non-empty value as married.
                if (infoBean.merried.equals("0")) {
                    tvMerried.setText("未婚");
                } else {
                    tvMerried.setText("已婚");
                }
            }
            etAddress.setText(infoBean.address);
            etPhoneCode.setText("" + infoBean.phone);
            etName.setText(infoBean.name);
            etNationality.setText(infoBean.nationality);
            // In edit mode the title action deletes the record. onClick tells the two modes apart
            // by checking the "info" extra again.
            tvComplete.setText("删除");
            tvComplete.setTextColor(getResources().getColor(R.color.newred));
            tvComplete.setVisibility(View.VISIBLE);
        } else {
            tvComplete.setText("手机通讯录");
            tvComplete.setTextColor(getResources().getColor(R.color.color2a2a2a));
            tvComplete.setVisibility(View.VISIBLE);

        }
        // Maps each checked radio button to a relationship code from "1" to "7". Any other id
        // leaves guanxi unchanged.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                radioGroup.getCheckedRadioButtonId();
                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.tv_fupin:
                        guanxi = "1";
                        break;
                    case R.id.tv_muqin:
                        guanxi = "2";
                        break;
                    case R.id.tv_zinv:
                        guanxi = "3";
                        break;
                    case R.id.tv_peiou:
                        guanxi = "4";
                        break;
                    case R.id.tv_xiongdi:
                        guanxi = "5";
                        break;
                    case R.id.tv_jiemei:
                        guanxi = "6";
                        break;
                    case R.id.tv_pengyou:
                        guanxi = "7";
                        break;
                }
            }
        });
        // This runs after the edit-mode fill, so a non-empty userId replaces the relationship
        // loaded from infoBean with "1".
        if (!TextUtils.isEmpty(userId)) {
            linGuanXI.setVisibility(View.VISIBLE);
            guanxi = "1";
        }
        dateTimeDialogOnlyYMD = new AllDateTimeDialogOnlyYMD(this, this,
                true, true, true);
        etIdNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A duplicate check on the server starts whenever an edit leaves exactly 18
                // characters. Replacing one character in an 18-character number therefore sends
                // another request.
                if (etIdNumber.getText().toString().length() == 18) {
                    chekInfo(etIdNumber.getText().toString());
                }
            }
        });


    }

    /**
     * Picks up a gallery selection that HeadImgUtil stored in its static list while the picker was
     * open. Only the first path is used: it is previewed as a downscaled bitmap and then uploaded.
     */
    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.i("selectimgsize   " + HeadImgUtil.getSelectImgInfos().size());
        if (HeadImgUtil.getSelectImgInfos().size() != 0) {
            Bitmap bitmap = ImageUtils.getSmallBitmap(HeadImgUtil.getSelectImgInfos().get(0));
            ivAvatar.setImageBitmap(bitmap);
            netToAliyun(HeadImgUtil.getSelectImgInfos().get(0));
            // Clearing the list stops a later resume from uploading the same image again.
            HeadImgUtil.getSelectImgInfos().clear();
        }
    }

    /**
     * One dispatcher handles both the ButterKnife-bound ids and the popup buttons. The local
     * variables are reused by the three picker cases, which each copy a string-array resource into
     * a list.
     */
    @Override
    @OnClick({R.id.title_back, R.id.title_complete, R.id.btn_save
            , R.id.rl_avatar, R.id.rl_sex
            , R.id.tv_a, R.id.tv_b, R.id.tv_c, R.id.tv_d, R.id.rl_code_type, R.id.rl_validity
            , R.id.rl_insurance_price, R.id.rl_brithday, R.id.rl_hunyin, R.id.tv_shuoming})
    public void onClick(View view) {
        String[] fromaList;
        ArrayList<String> data = new ArrayList<>();
        int i1;
        switch (view.getId()) {
            // The same title action opens the delete confirmation in edit mode and opens the
            // contacts screen in create mode.
            case R.id.title_complete:
                //删除
                if ((TeamInfo.ResponseInfoBean) getIntent().getSerializableExtra("info") != null) {
                    new AlertDialog.Builder(this).setTitle("提示")
                            .setMessage("确定要删除吗？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    deleteInfo();
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                }
                            })
                            .create().show();
                } else {
                    Intent in = new Intent(context, PhoneCodeActivity.class);
                    // Request code 6 matches the onActivityResult branch that runs when request
                    // and result code are both 6, which copies the chosen name and phone into the
                    // form.
                    startActivityForResult(in, 6);

                }

                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.btn_save:
                // Required fields are checked in this order: name, phone, sex, age, address,
                // nationality and marital status. Only the first empty one is reported. For sex
                // and marital status the displayed text is checked, not the stored code.
                if (TextUtils.isEmpty(etName.getText().toString()) == false) {
                    if (TextUtils.isEmpty(etPhoneCode.getText().toString()) == false) {
                        if (TextUtils.isEmpty(tvSex.getText().toString()) == false) {
                            if (TextUtils.isEmpty(etAge.getText().toString()) == false) {
                                if (TextUtils.isEmpty(etAddress.getText().toString()) == false) {
                                    if (TextUtils.isEmpty(etNationality.getText().toString()) == false) {

                                        if (TextUtils.isEmpty(tvMerried.getText().toString()) == false) {
                                            // Edit mode sends an update, and create mode sends a
                                            // new record.
                                            if (infoBean != null) {
                                                etidInfo();
                                            } else {

                                                postHead();
                                            }


                                        } else {
                                            ToastUtil.showCompletedToast(context, "请选择婚姻");
                                        }

                                    } else {
                                        ToastUtil.showCompletedToast(context, "请输入国籍");
                                    }

                                } else {
                                    ToastUtil.showCompletedToast(context, "请输入联系地址");
                                }
                            } else {
                                ToastUtil.showCompletedToast(context, "请输入年龄");
                            }
                        } else {
                            ToastUtil.showCompletedToast(context, "请选择性别");
                        }
                    } else {
                        ToastUtil.showCompletedToast(context, "请输入手机号");
                    }
                } else {
                    ToastUtil.showCompletedToast(context, "请输入姓名");
                }

                break;

            // Keeps the returned PopupWindow so that the album, camera and cancel cases can
            // dismiss it later.
            case R.id.rl_avatar://头像选择
                imgPop = PopupWindowUtil.showPopImg(context, imgView, popLinear);
                break;
            case R.id.rl_sex://性别选择
                fromaList = getResources().getStringArray(R.array.sex);
                data = new ArrayList<String>();
                for (i1 = 0; i1 < fromaList.length; i1++) {
                    data.add(fromaList[i1]);
                }
                showViewSex(data);
                break;
            // The popup buttons belong to the layout inflated in initImgPopView, not to the bound
            // layout. They reach these cases through listeners set there.
            case R.id.pop_img_album:
                HeadImgUtil.getSelectImgInfos().clear();
                // The picker is limited to a single image. onResume later reads that image from
                // the same static list.
                HeadImgUtil.setType(1);
                HeadImgUtil.setMaxcount(1);
                HeadImgUtil.show((Activity) context);
                PopupWindowUtil.dismiss(context, imgPop, popLinear);
                break;

            // Each level case highlights its own button, resets the other three and records the
            // letter. The four cases differ only in which button is highlighted.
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
            case R.id.rl_code_type://证件类型
                fromaList = getResources().getStringArray(R.array.code_type);
                data = new ArrayList<String>();
                for (i1 = 0; i1 < fromaList.length; i1++) {
                    data.add(fromaList[i1]);
                }
                showViewCodeType(data);
                break;
            case R.id.rl_validity:
                // Routes the next date chosen in the shared dialog into the validity fields. The
                // birthday case below uses 0.
                timeType = 1;
                dateTimeDialogOnlyYMD.hideOrShow();
                break;
            case R.id.rl_insurance_price:
                //客户来源
                CustomerAddressBookActivity.startIntent(context, 5);
                break;
            case R.id.rl_brithday://生日

                timeType = 0;
                dateTimeDialogOnlyYMD.hideOrShow();
                break;
            case R.id.rl_hunyin:
                fromaList = getResources().getStringArray(R.array.hunyin);
                data = new ArrayList<String>();
                for (i1 = 0; i1 < fromaList.length; i1++) {
                    data.add(fromaList[i1]);
                }
                showViewhun(data);
                break;
            case R.id.tv_shuoming:
                new AlertDialog.Builder(this).setTitle("提示")
                        .setMessage("对于已经承保客户可按照保费金额、保单数量、转介绍量判断客户等级，等级大小 C类<B类<A类")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                            }
                        })
                        .create().show();
                break;
            case R.id.pop_img_takephoto://拍照

                // Either asks for the camera permission or opens the camera at once. The popup
                // closes in both cases.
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
     * Starts the screen in edit mode for the given record with request code 4. The context must be
     * an Activity or the cast fails.
     */
    public static void startIntent(Context context, TeamInfo.ResponseInfoBean info) {
        Intent intent = new Intent(context, NewCustomerActivity.class);
        intent.putExtra("info", info);
        ((Activity) context).startActivityForResult(intent, 4);

    }

    /**
     * Also passes a userId, which shows the relationship section, and a "type" string.
     */
    public static void startIntent(Context context, TeamInfo.ResponseInfoBean info, String userId, String type) {
        Intent intent = new Intent(context, NewCustomerActivity.class);
        intent.putExtra("info", info);
        intent.putExtra("userId", userId);
        intent.putExtra("type", type);
        ((Activity) context).startActivityForResult(intent, 4);
    }

    /**
     * Builds the create request from the current form and stored codes. A success code of "0"
     * broadcasts "refush_qcq", sets result 4 and closes the screen. Any other code leaves the
     * screen open with no message.
     */
    public void postHead() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("headImg", avatarStr);
        map.put("name", etName.getText().toString());
        map.put("source", soure);
        if (soure != null && soure.equals("2")) {
            map.put("pid", pid);
            map.put("pName", pName);
        }
        LogUtil.i("pid--===" + pid);
        map.put("birthday", brithday);
        map.put("age", etAge.getText().toString());
        map.put("sex", sex);
        map.put("merried", merried);
        map.put("certificateType", certificateType);
        map.put("certificateID", etIdNumber.getText().toString());
        map.put("validity", validityStr);
        map.put("phone", etPhoneCode.getText().toString());
        map.put("nationality", etNationality.getText().toString());
        map.put("address", etAddress.getText().toString().trim());
        map.put("email", etEmail.getText().toString().trim());
        map.put("level", level);
        // The owning account comes from the value stored under "account" in MyApplication.spUtil,
        // not from the userId extra.
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("relationship", guanxi);
        if (!TextUtils.isEmpty(userId)) {
            map.put("relationId", userId);
        }
        map.put("isCustomer", "0");
        map.put("inseranceNum", "0");
        // The map is turned into JSON by Gson and then parsed into a JSONObject, because that is
        // the type VolleyUtil.postJsonLis takes.
        String jsonStr = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://crm.example:8001/gx/customer/createCustomer", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);

                TeamInfo info = new Gson().fromJson(response.toString(), TeamInfo.class);
                if (info.code.equals("0")) {
                    Intent intent = new Intent();
                    //设置Action
                    intent.setAction("refush_qcq");
                    //发送广播
                    NewCustomerActivity.this.sendBroadcast(intent);
                    setResult(4);
                    finish();
                }
            }
        });
    }

    /**
     * Sends the same fields as postHead plus the record id, to the update endpoint.
     */
    public void etidInfo() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", infoBean.id);
        map.put("headImg", avatarStr);
        map.put("name", etName.getText().toString());
        map.put("source", soure);
        map.put("birthday", brithday);
        map.put("age", etAge.getText().toString());
        map.put("sex", sex);
        map.put("merried", merried);
        map.put("certificateType", certificateType);
        map.put("certificateID", etIdNumber.getText().toString());
        map.put("validity", validityStr);
        map.put("phone", etPhoneCode.getText().toString());
        map.put("nationality", etNationality.getText().toString());
        map.put("address", etAddress.getText().toString().trim());
        map.put("email", etEmail.getText().toString().trim());
        map.put("level", level);
        map.put("userId", MyApplication.spUtil.get("account"));
        if (soure != null && soure.equals("2")) {
            map.put("pid", pid);
            map.put("pName", pName);
        }
        map.put("relationship", guanxi);

        if (!TextUtils.isEmpty(userId)) {
            map.put("relationId", userId);
        }
        map.put("isCustomer", "0");
        map.put("inseranceNum", "0");
        String jsonStr = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://crm.example:8001/gx/customer/updateCustomerInfo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TeamInfo info = new Gson().fromJson(response.toString(), TeamInfo.class);
                if (info.code.equals("0")) {

                    Intent intent = new Intent();
                    //设置Action
                    intent.setAction("refush_qcq");
                    //发送广播
                    NewCustomerActivity.this.sendBroadcast(intent);
                    // Unlike a create, a successful update closes the screen without setting a
                    // result code.
                    finish();
                }
            }
        });
    }

    /**
     * Sends only the record id. On success it calls MyApplication.delete with the detail screen's
     * simple class name, broadcasts the refresh and closes.
     */
    public void deleteInfo() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("customerId", infoBean.id);
        String jsonStr = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://crm.example:8001/gx/customer/deleteCustomerInfo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TeamInfo info = new Gson().fromJson(response.toString(), TeamInfo.class);
                if (info.code.equals("0")) {
                    MyApplication.delete(CustomerDetailsActivity.class.getSimpleName());
                    Intent intent = new Intent();
                    //设置Action
                    intent.setAction("refush_qcq");
                    //发送广播
                    NewCustomerActivity.this.sendBroadcast(intent);
                    finish();
                }
            }
        });
    }

    /**
     * Asks the server whether the certificate number is already in use. A non-empty response list
     * means a matching customer exists.
     */
    public void chekInfo(String certificateId) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("certificateID", certificateId);
        String jsonStr = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://crm.example:8001/gx/customer/checkCertificateID", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TeamListInfo info = new Gson().fromJson(response.toString(), TeamListInfo.class);
                if (info.code.equals("0")) {
                    if (info.response!=null&&info.response.size()>0){
                        new AlertDialog.Builder(NewCustomerActivity.this).setTitle("提示")
                                .setMessage("该客户已创建，是否继续创建？")
                                .setPositiveButton("继续", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        finish();
                                    }
                                })
                                .create().show();
                    }

                }
            }
        });
    }

    /**
     * Inflates the photo-source popup once. This activity becomes the click listener of its album,
     * camera and cancel buttons.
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

    /**
     * 设置客户来源对应的view
     */
    private void showView(ArrayList<String> da) {
        // The picked 0-based index is stored plus one, so the first item gives source "1" and the
        // second gives "2".
        new AlertPickerSingle.Builder(this)
                .setData(da)
                .setCancelable(true)
                .setTitle("客户来源")
                .setOnItemSelectListener(new AlertPickerSingle.OnItemSelectListener() {
                    @Override
                    public void endSelect(AlertPickerSingle alertPicker, boolean flag, int which, String title) {
                        soure = "" + (which + 1);
                        etInsurancePrice.setText(title);
                    }
                })
                .show();
    }

    /**
     * 设置性别对应的view
     */
    private void showViewSex(ArrayList<String> da) {
        new AlertPickerSingle.Builder(this)
                .setData(da)
                .setCancelable(true)
                .setTitle("性别")
                .setOnItemSelectListener(new AlertPickerSingle.OnItemSelectListener() {
                    @Override
                    public void endSelect(AlertPickerSingle alertPicker, boolean flag, int which, String title) {
                        // The picked 0-based index becomes the code. For example, picking the
                        // second entry (which = 1) stores "1", which initView later shows as
                        // female.
                        sex = "" + which;
                        tvSex.setText(title);
                    }
                })
                .show();
    }

    /**
     * 设置婚姻对应的view
     */
    private void showViewhun(ArrayList<String> da) {
        new AlertPickerSingle.Builder(this)
                .setData(da)
                .setCancelable(true)
                .setTitle("婚姻")
                .setOnItemSelectListener(new AlertPickerSingle.OnItemSelectListener() {
                    @Override
                    public void endSelect(AlertPickerSingle alertPicker, boolean flag, int which, String title) {
                        // Stores the 0-based index, so the first entry gives "0", which initView
                        // shows as unmarried.
                        merried = "" + which;
                        tvMerried.setText(title);
                    }
                })
                .show();
    }

    /**
     * 设置证件类型对应的view
     */
    private void showViewCodeType(ArrayList<String> da) {
        new AlertPickerSingle.Builder(this)
                .setData(da)
                .setCancelable(true)
                .setTitle("证件类型")
                .setOnItemSelectListener(new AlertPickerSingle.OnItemSelectListener() {
                    @Override
                    public void endSelect(AlertPickerSingle alertPicker, boolean flag, int which, String title) {
                        // Stores the 0-based index. Only "0" is shown as an ID card when the
                        // record is reopened.
                        certificateType = "" + which;
                        tvCodeType.setText(title);
                    }
                })
                .show();
    }

    @Override
    protected void onDestroy() {
        // Clears the shared gallery selection so it does not carry over to the next screen that
        // uses HeadImgUtil.
        super.onDestroy();
        HeadImgUtil.getSelectImgInfos().clear();
    }

    /**
     * Formats dates for display and for the age calculation, for example 12 May 1990 becomes
     * "1990/05/12".
     */
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy/MM/dd");
    private int timeType = 0;

    /**
     * Stores the chosen date as epoch milliseconds and shows it formatted. timeType 0 fills the
     * birthday and also recomputes the age, and timeType 1 fills the validity date.
     */
    @Override
    public void onDateSet(Date date) {
        if (timeType == 0) {
            brithday = "" + date.getTime();
            tvBirthday.setText("" + mFormatter.format(date));
            // The age is worked out from the formatted string, such as "1990/05/12", not from the
            // millisecond value.
            etAge.setText(BirthdayToAgeUtil.BirthdayToAge("" + mFormatter.format(date)));
        } else if (timeType == 1) {
            validityStr = "" + date.getTime();
            tvVolidity.setText("" + mFormatter.format(date));
        }

    }


    /**
     * Uploads the file at the given path into the "tempimage/" folder. The callback runs after the
     * upload ends, so a save sent before it finishes uses whatever avatarStr held at that moment.
     */
    private void netToAliyun(String RootPath) {
        AliyunUploadUtils.getInstance(this).uploadPhoto(RootPath, "tempimage/", new AliUpLoadCallBack() {
            // 上传成功后的回调
            @Override
            public void onSuccess(String root, String extra, String info) {
                LogUtil.i("RootPathimg      " + root + info);
                // The avatar URL is the root joined with the returned info string. It is sent as
                // headImg by the next save.
                avatarStr = root + info;

            }

            @Override
            public void onFailure(String RootPath, OSSException err) {
                // A failed upload is only logged. avatarStr keeps its previous value, and the
                // preview still shows the new image.
                LogUtil.i("RootPathimg   fail " + err.toString());


            }
        });


    }

    /**
     * 检查相机权限
     */
    private void chekPermission() {
        // When the permission is missing, a dialog explains why before the system request is
        // shown. Otherwise the camera opens at once.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            showDialogTipUserRequestPermission();
        } else {
            toCamera();
        }
    }

    // 提示用户该请求权限的弹出框
    private void showDialogTipUserRequestPermission() {
        // The dialog cannot be dismissed by tapping outside it. Granting leads to
        // onRequestPermissionsResult with request code 11.
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setTitle("相机权限不可用")
                .setMessage("需要相机权限才能拍照")
                .setPositiveButton("立即开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(NewCustomerActivity.this, new String[]{Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
                    }
                })
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Declining closes the whole screen, not just the dialog.
                                finish();
                            }
                        }).setCancelable(false).show();

    }

    /**
     * Handles four replies: the camera photo (request 1), request 4, the source screen (5) and the
     * contacts screen (6). For 5 and 6 the branch runs only when the result code equals the
     * request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == REQUEST_CODE_CAMERA) {//拍照
            // The result code is not checked here. If no photo was written, opening the stream
            // throws, and the exception is caught and logged.
            try {
                Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(imageUri));
                ivAvatar.setImageBitmap(bitmap);
                String path = imageUri.getPath();

                // The full-size file is shown as the preview, but the compressed copy returned by
                // ImageUtils is the one uploaded.
                String filePath = ImageUtils.compressImage(path);
                netToAliyun(filePath);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == CROP_SMALL_PICTURE) {//拍照裁剪结果处理
            // Shares request code 4 with the startIntent helpers, so any reply to request 4 also
            // decodes imageUri into the avatar view.
            if (imageUri != null) {
                Bitmap bitmap = decodeUriAsBitmap(imageUri);//decode bitmap
                ivAvatar.setImageBitmap(bitmap);
            } else {
                Log.e("tag", "CROP_SMALL_PICTURE: data = " + intent);
            }
        } else if (requestCode == resultCode && resultCode == 5) {//设置来源-转介绍
            if (intent != null) {
                // getStringExtra returns null when "info" holds a Serializable, so a "none" reply
                // is checked first. A UserTarget then falls through to the referral branch.
                if (intent.getStringExtra("info") != null) {
                    if (intent.getStringExtra("info").equals("无")) {
                        soure = "1";
                        etInsurancePrice.setText("无");
                    }
                } else if (intent.getSerializableExtra("info") != null) {
                    TeamInfo.UserTarget info = (TeamInfo.UserTarget) intent.getSerializableExtra("info");
                    etInsurancePrice.setText(info.name);
                    // A referral stores the referrer's id and name and sets source "2", so both
                    // are sent on save.
                    pid = info.id;
                    pName = info.name;
                    soure = "2";
                }
            }
        } else if (requestCode == resultCode && resultCode == 6) {//通讯录选择联系人
            if (intent != null) {
                // Fills the form only when a name came back, copying the "code" extra into the
                // phone field.
                if (intent.getStringExtra("name") != null) {
                    etName.setText(intent.getStringExtra("name"));
                    etPhoneCode.setText(intent.getStringExtra("code"));
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Request code 11 is the code passed when the camera permission was requested.
            case MY_PERMISSIONS_REQUEST_CALL_PHONE:
                // an interrupted request delivers empty results
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    toCamera();
                } else {
                    Toast.makeText(context, "请打开相机权限", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Its value, 4, equals the request code that the startIntent helpers use.
     */
    private static final int CROP_SMALL_PICTURE = 4;

    /**
     * Asks the camera app to write a full-size photo to the same file that onActivityResult reads
     * back.
     */
    private void toCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra("orientation", 0);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // The file is exposed through a content URI with the authority made from the package name
        // plus ".fileprovider". getUriForFile throws IllegalArgumentException if the path lies
        // outside the provider's configured paths.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(imageUri.getPath())));
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }


    /**
     * decode the image of uri object as bitmap
     * @param uri
     * @return
     */
    private Bitmap decodeUriAsBitmap(Uri uri){
        // Returns null when the file cannot be opened. BitmapFactory.decodeStream also returns
        // null when the data cannot be decoded, so callers may receive null.
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(uri));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        return bitmap;
    }

}
