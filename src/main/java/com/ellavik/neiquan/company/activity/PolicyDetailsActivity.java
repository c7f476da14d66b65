/*
 * Shows one insurance policy record and lets the user create, edit or delete it on the server.
 * Whether an "id" extra was passed decides the mode: with an id, initView locks the form and
 * getInfo fills it from the server; without one, the form starts blank and editable. Picked
 * customers come back through onActivityResult under request codes 1 (policy holder), 2 (insured),
 * 3 (beneficiary) and 4 (rate data), and the results are stored in shared fields. postHead later
 * gathers those fields (policyHolderId, targetCid, list, payType, insuranceState, time, json) into
 * one JSON body. A successful save or delete broadcasts "refush_policy" and closes the screen.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.CustomerShouYiRenkAdapter;
import com.ellavik.neiquan.company.customview.AllDateTimeDialogOnlyYMD;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.AlertPickerSingle;
import com.ellavik.neiquan.company.util.GlideUtil;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.TimeUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.ellavik.neiquan.company.widget.AlertDialog;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 保单详情
 */

public class PolicyDetailsActivity extends BaseActivity implements AllDateTimeDialogOnlyYMD.MyOnDateSetListener, CustomerShouYiRenkAdapter.IonSlidingViewClickListener {

    @BindView(R.id.title_back)//返回键
            ImageView back;
    @BindView(R.id.title_title)//标题
            TextView title;
    @BindView(R.id.title_complete)
    TextView tvComplete;

    @BindView(R.id.tv_name)//产品名称
            EditText etName;
    @BindView(R.id.tv_type)//产品类型
            EditText etType;

    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.rl_payfees_type)
    RelativeLayout rlPayFeeType;//付款方式

    @BindView(R.id.tv_unit)//缴费时间单位
            TextView tvUnit;
    @BindView(R.id.rl_payfees_time)
    RelativeLayout rlPayfeesTime;//缴费时间
    @BindView(R.id.tv_price_danwei)
    TextView tvPriceDanWei;

    @BindView(R.id.tv_time_price)//期缴保费
            EditText etTimePrice;
    /**
     * Holds the activity itself, so the anonymous listeners and the casts to Activity all reach
     * this screen.
     */
    private Context context = this;

    @BindView(R.id.tv_insurance_price)//保额
            EditText etPrice;

    @BindView(R.id.tv_time_danwei)//保费单位
            TextView tvTimeDanWei;

    @BindView(R.id.tv_insurance_time)//保险始期
            TextView tvTime;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_time_pay_type)
    EditText etPriceTime;

    /***
     * 以下是投保人信息
     ***/
    @BindView(R.id.rl_toubaoren)
    RelativeLayout rlTouBaoRen;

    @BindView(R.id.policy_img)
    RelativeLayout rlPolicyImg;

    @BindView(R.id.iv_addtoubaoren)
    ImageView ivAddTouBoaren;

    @BindView(R.id.iv_pokucyHolder_avatar)
    ImageView ivPokucyHolderAvatar;
    @BindView(R.id.tv_policyHolder_name)
    TextView tvPolicyHolderName;
    @BindView(R.id.tv_policyHolder_phone)
    TextView tvPolucyHolderPhone;
    @BindView(R.id.tv_policyHolder_idnumber)
    TextView tvPolicyHolderIdumber;
    @BindView(R.id.tv_policyHolder_email)
    TextView tvPolicyolderEmail;
    @BindView(R.id.tv_policyHolder_address)
    TextView tvPolicyHolderAddress;
    /***
     * 以上是投保人信息
     ***/
    /***
     * 以下是被保人信息
     ***/

    @BindView(R.id.iv_addbeitoubaoren)
    ImageView ivAddBeiTouBoaren;

    @BindView(R.id.iv_insured_avatar)
    ImageView ivInsuredAvatar;
    @BindView(R.id.tv_insured_name)
    TextView tvInsuredName;
    @BindView(R.id.tv_insured_phone)
    TextView tvInsuredPhone;
    @BindView(R.id.tv_insured_idnumber)
    TextView tvInsuredIdumber;
    @BindView(R.id.tv_insured_email)
    TextView tvInsuredEmail;
    @BindView(R.id.tv_insured_address)
    TextView tvInsuredAddress;

    @BindView(R.id.rl_beibaoxianren)
    RelativeLayout rBeibaoxianren;

    /**
     * The four state buttons act as one exclusive choice. They map to insuranceState codes out of
     * letter order: tvA is "1", tvB is "3", tvC is "2" and tvD is "4".
     */
    @BindView(R.id.tv_a)
    TextView tvA;
    @BindView(R.id.tv_b)
    TextView tvB;
    @BindView(R.id.tv_c)
    TextView tvC;
    @BindView(R.id.tv_d)
    TextView tvD;
    /**
     * Tapping ivCheck toggles isMe. When it is on, the current policy holder is copied into the
     * insured fields and into targetCid.
     */
    @BindView(R.id.iv_check)//是否投保人和被保人相同
            ImageView ivCheck;
    @BindView(R.id.tv_isme)//是否投保人和被保人相同
            TextView tvIsme;

    @BindView(R.id.ll_zhuangtai)
    LinearLayout linZhuangTai;
    @BindView(R.id.tv_zhuangtai)
    TextView tvZhuangTai;

    @BindView(R.id.rl_time)
    RelativeLayout rlTime;

    @BindView(R.id.iv_addshouyiren)
    ImageView ivAddShouYiRen;

    @BindView(R.id.iv_add_new_beneficiary)
    ImageView ivAddNewBeneficiary;

    /**
     * Formats the start date chosen in onDateSet for display in tvTime.
     */
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy/MM/dd");
    private SimpleDateFormat mFormatterWork = new SimpleDateFormat("yyyy/MM");

    /**
     * Current policy holder. It is set by getInfo or by request code 1, and the iv_check toggle
     * copies it into the insured section.
     */
    private TeamInfo.UserTarget info;
    private TeamInfo.UserTarget infoPokucy;
    /**
     * Beneficiaries in adapter order. Each entry's id is sent in postHead as the "eneficiary"
     * array, and positions from the adapter callbacks index into this list.
     */
    private List<TeamInfo.UserTarget> list = new ArrayList<>();
    /**
     * An empty or null id means a new record is being created. insuranceState starts at "1", which
     * matches the tvA button.
     */
    private String id, insuranceState = "1";
    /**
     * False in view mode. Only the first tap on title_complete sets it to true, and nothing here
     * sets it back. It decides whether rows open detail screens or pickers.
     */
    private boolean isEdit = false;
    /**
     * True while the insured is the same customer as the policy holder.
     */
    private boolean isMe = false;
    /**
     * Id of the insured customer. Unticking iv_check sets it to "".
     */
    private String targetCid;
    private CustomerShouYiRenkAdapter customerAddressBookAdapter;
    /**
     * Rate data as a JSON string. It comes from the server's insuranceRate field or from a
     * request-code-4 result, and it is sent back as insuranceRate.
     */
    private String json;
    /**
     * Payment-method code "0" to "3", taken from the picker position or from the server. "3" means
     * there is no payment period, so postHead sends paymentPeriod "0".
     */
    private String payType;//付款方式
    /**
     * Start date in epoch milliseconds. It stays 0 until a date is picked or loaded, and it is
     * sent as a string.
     */
    private long time;
    /**
     * Id of the policy holder. A save is refused while this is empty.
     */
    private String policyHolderId;
    /**
     * Date picker for the start date. It reports back through onDateSet.
     */
    private AllDateTimeDialogOnlyYMD dateTimeDialogOnlyYMD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.me_act_addnew_policy);
        ButterKnife.bind(this);
        // The id must be read before initView, because initView branches on it.
        this.id = this.getIntent().getStringExtra("id");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("保单详情");
        // With an id, the record is fetched and every input is disabled. The add icons and the
        // save button are hidden until the user taps "编辑" (title_complete).
        if (!TextUtils.isEmpty(id)) {
            getInfo();
            tvComplete.setVisibility(View.VISIBLE);
            tvComplete.setText("编辑");
            etTimePrice.setEnabled(false);
            etName.setEnabled(false);
            etPrice.setEnabled(false);
            etPriceTime.setEnabled(false);
            etPriceTime.setEnabled(false);
            etType.setEnabled(false);
            rlPayFeeType.setEnabled(false);
            rlPayfeesTime.setEnabled(false);
            rlTime.setEnabled(false);
            tvA.setEnabled(false);
            tvB.setEnabled(false);
            tvC.setEnabled(false);
            tvD.setEnabled(false);
            ivAddShouYiRen.setVisibility(View.GONE);
            ivAddBeiTouBoaren.setVisibility(View.GONE);
            ivAddNewBeneficiary.setVisibility(View.GONE);
            ivAddTouBoaren.setVisibility(View.GONE);
            ivCheck.setVisibility(View.GONE);
            tvIsme.setVisibility(View.GONE);
            btnSave.setVisibility(View.GONE);
        }
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, 1);

        //日期选择器
        dateTimeDialogOnlyYMD = new AllDateTimeDialogOnlyYMD(this, this, true, true, true);

        // Shows the sum-insured unit label only while the field has text. Typing "1" shows it, and
        // clearing the field hides it again.
        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(etPrice.getText().toString())) {
                    tvPriceDanWei.setVisibility(View.VISIBLE);
                } else {
                    tvPriceDanWei.setVisibility(View.GONE);

                }

            }
        });

        // Applies the same show-or-hide rule to the unit label of the periodic premium field.
        etTimePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(etTimePrice.getText().toString())) {
                    tvTimeDanWei.setVisibility(View.VISIBLE);
                } else {
                    tvTimeDanWei.setVisibility(View.GONE);

                }

            }
        });

    }

    @OnClick({R.id.tv_b, R.id.btn_save, R.id.iv_addshouyiren, R.id.title_back, R.id.tv_a, R.id.tv_c, R.id.tv_d, R.id.rl_payfees_type, R.id.rl_toubaoren,
            R.id.iv_addtoubaoren, R.id.iv_add_new_beneficiary, R.id.iv_check, R.id.title_complete, R.id.rl_beibaoxianren, R.id.iv_addbeitoubaoren, R.id.rl_time, R.id.policy_img})
    public void onClick(View view) {
        // Built for every click even when unused. The intent targets the customer picker, and each
        // branch puts its request code as a "result" string. ID is an empty list that is passed
        // for a fresh beneficiary pick.
        Intent intent = new Intent(context, CustomerAddressBookActivity.class);
        ArrayList<String> ID = new ArrayList<String>();
        switch (view.getId()) {
            case R.id.title_back:
                this.finish();
                break;
            // Checks the fields in a fixed order: holder, name, type, sum insured, then premium.
            // The first empty one shows its prompt and stops the save. Insured, pay type and date
            // are not checked before postHead.
            case R.id.btn_save:
                if (TextUtils.isEmpty(policyHolderId)) {
                    ToastUtil.showTest(context, "请选择投保人");
                } else {
                    if (TextUtils.isEmpty(etName.getText().toString())) {
                        ToastUtil.showTest(context, "请输入产品名称");
                    } else {
                        if (TextUtils.isEmpty(etType.getText().toString())) {
                            ToastUtil.showTest(context, "请选择产品类型");
                        } else {
                            if (TextUtils.isEmpty(etPrice.getText().toString())) {
                                ToastUtil.showTest(context, "请输入保额");
                            } else {
                                if (TextUtils.isEmpty(etTimePrice.getText().toString())) {
                                    ToastUtil.showTest(context, "请输入期缴保费");
                                } else {
                                    postHead();
                                }
                            }
                        }
                    }
                }
                break;
            // Unticking resets the insured section to empty and sets targetCid to "". Ticking
            // works only when a holder (info) exists; it then copies that holder's data and id
            // into the insured section, so both roles share one customer.
            case R.id.iv_check:
                if (isMe) {
                    isMe = false;
                    ivCheck.setImageDrawable(getResources().getDrawable(R.drawable.test_radio_10_layout));
                    ivInsuredAvatar.setImageDrawable(getResources().getDrawable(R.color.white));
                    ivAddBeiTouBoaren.setVisibility(View.VISIBLE);
                    tvInsuredName.setText("");
                    tvInsuredIdumber.setText("");
                    tvInsuredPhone.setText("");
                    tvInsuredEmail.setText("");
                    tvInsuredAddress.setText("");
                    targetCid = "";

                } else {
                    if (info != null) {
                        isMe = true;
                        ivCheck.setImageDrawable(getResources().getDrawable(R.mipmap.check_yes));
                        TeamInfo.UserTarget info1 = info;
                        if (!TextUtils.isEmpty(info1.headImg)) {
                            GlideUtil.glideImgRound(context, info1.headImg, ivInsuredAvatar);
                        } else {
                            ivInsuredAvatar.setImageDrawable(getResources().getDrawable(R.mipmap.icon_noperson));

                        }
                        tvInsuredName.setText(info1.name);
                        tvInsuredIdumber.setText(info1.certificateID);
                        tvInsuredPhone.setText(info1.phone);
                        tvInsuredEmail.setText(info1.email);
                        tvInsuredAddress.setText(info1.address);
                        targetCid = info1.id;
                    }
                }

                break;

            // Each state button highlights itself and resets the other three. tvA and tvB hide the
            // start-date row, while tvC and tvD show it.
            case R.id.tv_a:
                rlTime.setVisibility(View.GONE);

                tvA.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_blue));
                tvA.setTextColor(getResources().getColor(R.color.white));
                tvB.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvB.setTextColor(getResources().getColor(R.color.dark_black));
                tvC.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvC.setTextColor(getResources().getColor(R.color.dark_black));
                tvD.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvD.setTextColor(getResources().getColor(R.color.dark_black));
                insuranceState = "1";
                break;

            case R.id.tv_b:
                rlTime.setVisibility(View.GONE);
                tvB.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_blue));
                tvB.setTextColor(getResources().getColor(R.color.white));
                tvA.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvA.setTextColor(getResources().getColor(R.color.dark_black));
                tvC.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvC.setTextColor(getResources().getColor(R.color.dark_black));
                tvD.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvD.setTextColor(getResources().getColor(R.color.dark_black));
                insuranceState = "3";
                break;

            case R.id.tv_c:
                rlTime.setVisibility(View.VISIBLE);

                tvC.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_blue));
                tvC.setTextColor(getResources().getColor(R.color.white));
                tvB.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvB.setTextColor(getResources().getColor(R.color.dark_black));
                tvA.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvA.setTextColor(getResources().getColor(R.color.dark_black));
                tvD.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvD.setTextColor(getResources().getColor(R.color.dark_black));
                insuranceState = "2";
                break;
            case R.id.tv_d:
                rlTime.setVisibility(View.VISIBLE);

                tvD.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_blue));
                tvD.setTextColor(getResources().getColor(R.color.white));
                tvB.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvB.setTextColor(getResources().getColor(R.color.dark_black));
                tvC.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvC.setTextColor(getResources().getColor(R.color.dark_black));
                tvA.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvA.setTextColor(getResources().getColor(R.color.dark_black));
                insuranceState = "4";
                break;

            // The local payType shadows the field of the same name. The field is set only later,
            // by the picker callback in showView.
            case R.id.rl_payfees_type:
                String[] payType = getResources().getStringArray(R.array.pay_type);
                ArrayList<String> ProvinceList = new ArrayList<>();
                for (int i = 0; i < payType.length; i++) {
                    ProvinceList.add(payType[i]);
                }
                showView(ProvinceList);
                break;

            // Toggles the date dialog. The chosen date arrives in onDateSet.
            case R.id.rl_time:
                dateTimeDialogOnlyYMD.hideOrShow();
                break;

            // In view mode this opens the holder's detail screen. In edit mode it opens the picker
            // under request 1 and passes the current holder id.
            case R.id.rl_toubaoren:
                if (!isEdit) {
                    CustomerDetailsActivity.startIntent(context, policyHolderId);
                } else {
                    intent.putExtra("result", "1");
                    intent.putExtra("id", policyHolderId);
                    ((Activity) context).startActivityForResult(intent, 1);
                }

                break;
            case R.id.iv_addtoubaoren:
                intent.putExtra("result", "1");
                intent.putExtra("id", policyHolderId);
                ((Activity) context).startActivityForResult(intent, 1);
                break;

            // Works like the holder row, but for the insured, using targetCid and request 2.
            case R.id.rl_beibaoxianren:
                if (!isEdit) {
                    CustomerDetailsActivity.startIntent(context, targetCid);
                } else {
                    intent.putExtra("result", "2");
                    intent.putExtra("id", targetCid);
                    ((Activity) context).startActivityForResult(intent, 2);
                }
                break;

            case R.id.iv_addbeitoubaoren:
                intent.putExtra("result", "2");
                intent.putExtra("id", targetCid);
                ((Activity) context).startActivityForResult(intent, 2);

                break;
            // Opens the beneficiary picker with an empty id list under request 3.
            case R.id.iv_add_new_beneficiary:
                intent.putExtra("result", "3");
                intent.putExtra("id", ID);
                ((Activity) context).startActivityForResult(intent, 3);

                break;

            // Does nothing unless in edit mode. In edit mode it passes the whole current
            // beneficiary list as a Serializable under request 3.
            case R.id.iv_addshouyiren:

                if (!isEdit) {
                    break;
                } else {
                    intent.putExtra("result", "3");
                    intent.putExtra("id", (Serializable) list);
                    ((Activity) context).startActivityForResult(intent, 3);
                }

                break;
            // In edit mode this opens RateDetailsActivity with json. Otherwise it opens
            // RateAndProposalDetailsActivity with json, or with "-" when json is empty.
            case R.id.policy_img:
                if (isEdit) {
                    RateDetailsActivity.startIntent(context, json, "info");
                } else {
                    if (!TextUtils.isEmpty(json)) {

                        RateAndProposalDetailsActivity.startIntent(context, null, json);

                    } else {

                        RateAndProposalDetailsActivity.startIntent(context, null, "-");
                    }
                }

                break;

            // The first tap unlocks the form and sets isEdit, and the button text becomes "删除".
            // Any later tap asks for confirmation before deleteInfo.
            case R.id.title_complete:
                if (!isEdit) {
                    btnSave.setVisibility(View.VISIBLE);
                    tvComplete.setText("删除");
                    etTimePrice.setEnabled(true);
                    etName.setEnabled(true);
                    etPrice.setEnabled(true);
                    etPriceTime.setEnabled(true);
                    etPriceTime.setEnabled(true);
                    etType.setEnabled(true);
                    rlPayFeeType.setEnabled(true);
                    rlPayfeesTime.setEnabled(true);
                    rlTime.setEnabled(true);
                    rlPolicyImg.setEnabled(true);
                    rlTouBaoRen.setEnabled(true);
                    rBeibaoxianren.setEnabled(true);
                    tvA.setEnabled(true);
                    tvB.setEnabled(true);
                    tvC.setEnabled(true);
                    tvD.setEnabled(true);
                    tvZhuangTai.setVisibility(View.VISIBLE);
                    linZhuangTai.setVisibility(View.VISIBLE);
                    ivAddShouYiRen.setVisibility(View.VISIBLE);
                    // Chooses which beneficiary icon to show based on whether the list already has
                    // entries. The later call sets ivAddNewBeneficiary to VISIBLE whichever branch
                    // ran.
                    if (list.size() > 0) {
                        ivAddShouYiRen.setVisibility(View.GONE);
                        ivAddNewBeneficiary.setVisibility(View.VISIBLE);
                    } else {
                        ivAddShouYiRen.setVisibility(View.VISIBLE);
                        ivAddNewBeneficiary.setVisibility(View.GONE);
                    }


                    // The holder and insured add icons become INVISIBLE, so they keep their space.
                    // In edit mode the rows themselves open the picker.
                    ivAddBeiTouBoaren.setVisibility(View.INVISIBLE);

                    ivAddTouBoaren.setVisibility(View.INVISIBLE);
                    ivAddNewBeneficiary.setVisibility(View.VISIBLE);
                    isEdit = true;
                    ivCheck.setVisibility(View.VISIBLE);
                    tvIsme.setVisibility(View.VISIBLE);

                } else {
                    // 弹出对话框
                    AlertDialog alertDialog = new AlertDialog.Builder(this)
                            .setTitle("提示") // 设置对话框的标题
                            .setMessage("确定要删除吗？") // 设置对话框的内容
                            // 设置对话框的按钮
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                // Only the confirm button triggers deletion. The cancel listener
                                // does nothing.
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    deleteInfo();
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }).create(); // 创建对话框
                    alertDialog.show(); // 显示对话框
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that have no data or no "info" extra are ignored, and resultCode is not checked.
        if (data != null) {
            if (data.getSerializableExtra("info") != null) {
                if (requestCode == requestCode && requestCode == 1) {
                    // Updating info here also changes what the iv_check toggle copies into the
                    // insured section.
                    info = (TeamInfo.UserTarget) data.getSerializableExtra("info");
                    if (!TextUtils.isEmpty(info.headImg)) {
                        GlideUtil.glideImgRound(context, info.headImg, ivPokucyHolderAvatar);
                    } else {
                        ivPokucyHolderAvatar.setImageDrawable(getResources().getDrawable(R.mipmap.icon_noperson));
                    }
                    tvPolicyHolderName.setText(info.name);
                    tvPolicyHolderIdumber.setText(info.certificateID);
                    tvPolucyHolderPhone.setText(info.phone);
                    tvPolicyolderEmail.setText(info.email);
                    tvPolicyHolderAddress.setText(info.address);
                    policyHolderId = info.id;
                    ivAddTouBoaren.setVisibility(View.INVISIBLE);
                } else if (requestCode == requestCode && requestCode == 2) {
                    TeamInfo.UserTarget info1 = (TeamInfo.UserTarget) data.getSerializableExtra("info");
                    if (!TextUtils.isEmpty(info1.headImg)) {
                        GlideUtil.glideImgRound(context, info1.headImg, ivInsuredAvatar);
                    } else {
                        ivInsuredAvatar.setImageDrawable(getResources().getDrawable(R.mipmap.icon_noperson));

                    }
                    tvInsuredName.setText(info1.name);
                    tvInsuredIdumber.setText(info1.certificateID);
                    tvInsuredPhone.setText(info1.phone);
                    tvInsuredEmail.setText(info1.email);
                    tvInsuredAddress.setText(info1.address);
                    targetCid = info1.id;
                    ivAddBeiTouBoaren.setVisibility(View.INVISIBLE);

                } else if (requestCode == requestCode && requestCode == 3) {
                    ivAddShouYiRen.setVisibility(View.GONE);
                    ivAddNewBeneficiary.setVisibility(View.VISIBLE);
                    TeamInfo.UserTarget info1 = (TeamInfo.UserTarget) data.getSerializableExtra("info");
                    boolean isHave = true;
                    if (list != null && list.size() > 0 && info1.id != null) {
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).id.equals(info1.id)) {
                                isHave = false;
                            }
                        }
                    }
                    if (isHave) {
                        list.add(info1);
                    }

                    // The adapter is created here on the first pick when getInfo did not already
                    // create it through seeting.
                    if (customerAddressBookAdapter != null) {
                        customerAddressBookAdapter.refresh(list);
                    } else {
                        customerAddressBookAdapter = new CustomerShouYiRenkAdapter(context, false);
                        recyclerView.setAdapter(customerAddressBookAdapter);
                        customerAddressBookAdapter.refresh(list);
                        customerAddressBookAdapter.setOnIonSlidingViewClickListener(this);

                    }
                } else if (requestCode == requestCode && requestCode == 4) {
                    if ((TeamInfo.ImageList) data.getSerializableExtra("info") != null) {
                        TeamInfo.ImageList imageLists = (TeamInfo.ImageList) data.getSerializableExtra("info");
                        Gson gson = new Gson();
                        json = gson.toJson(imageLists);
                    }
                }

            }
        }
    }

    /**
     * The cast needs an Activity context; any other Context throws ClassCastException.
     */
    public static void startIntent(Context context, String id) {
        Intent intent = new Intent(context, PolicyDetailsActivity.class);
        intent.putExtra("id", id);
        ((Activity) context).startActivity(intent);
    }


    /**
     * Shows a single-choice picker built from the pay_type array. The picked position becomes
     * payType.
     */
    private void showView(ArrayList<String> data) {

        new AlertPickerSingle.Builder(this)
                .setData(data)
                .setCancelable(true)
                .setTitle("缴费方式")
                .setOnItemSelectListener(new AlertPickerSingle.OnItemSelectListener() {
                    @Override
                    public void endSelect(AlertPickerSingle picker, boolean isCancel, int position, String result
                    ) {
                    payType = position + "";
                        tvPayType.setText(result);
                    // Positions 0, 1 and 2 show the period row with the units month, half-year and
                    // year. Any other position hides the row.
                    if (payType.equals("0")) {
                        rlPayfeesTime.setVisibility(View.VISIBLE);
                        tvUnit.setText(" 月");
                        etPriceTime.setHint("请输入");
                    } else if (payType.equals("1")) {
                        rlPayfeesTime.setVisibility(View.VISIBLE);
                        tvUnit.setText("  半年");
                        etPriceTime.setHint("请输入");
                    } else if (payType.equals("2")) {
                        rlPayfeesTime.setVisibility(View.VISIBLE);
                        tvUnit.setText("  年");
                        etPriceTime.setHint("请输入");
                    } else {
                        rlPayfeesTime.setVisibility(View.GONE);
                    }
                    }
                })
                .show();
    }


    public void postHead() {
        // For payType "3" the period is sent as "0". Otherwise it is the raw text of etPriceTime,
        // so payType "2" with "20" typed sends "20". If no pay type was ever chosen, payType stays
        // null and the typed text is still sent.
        String state = "1";
        if ("3".equals(payType)) {
            state = "0";
        } else {
            state = etPriceTime.getText().toString();
        }
        // Copies only the ids, in list order. An empty list sends an empty array.
        String[] beneficiary = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            beneficiary[i] = list.get(i).id;
        }
        Map params = new HashMap();
        // An update includes id, while a create omits it. insuranceState is put again at the end,
        // so both paths send it.
        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);
        } else {
            params.put("insuranceState", insuranceState);
        }
        params.put("customerId", policyHolderId);
        params.put("insuranceDate", time + "");
        params.put("insuranceName", etName.getText().toString());
        params.put("insuranceType", etType.getText().toString());
        params.put("insuranceQuota", etPrice.getText().toString());
        params.put("periodPay", etTimePrice.getText().toString());
        params.put("payType", payType);
        params.put("paymentPeriod", state);
        params.put("targetCid", targetCid);
        // The user id comes from the stored "account" value.
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("insuranceRate", json);
        params.put("eneficiary", beneficiary);//数组 [1,2]
        params.put("insuranceState", insuranceState);

        // The map goes to a Gson JSON string and then to a JSONObject for VolleyUtil. If parsing
        // throws, myJsonObject keeps its previous value.
        Gson gson = new Gson();
        String strEntity = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(strEntity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only response code "0" counts as success. It broadcasts "refush_policy", shows an update
        // or create message depending on id, and finishes. Any other code leaves the screen as it
        // is.
        VolleyUtil.postJsonLis(context, "http://api.example:8001/gx/insurance/addOrUpdate", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                Gson gson = new Gson();
                TeamInfo historyBean = gson.fromJson(response.toString(), TeamInfo.class);

                if (historyBean.code.equals("0")) {
                    Intent addIntent = new Intent();
                    addIntent.setAction("refush_policy");
                    sendBroadcast(addIntent);
                    if (!TextUtils.isEmpty(id)) {
                        ToastUtil.showTest(context, "修改成功");
                    } else {
                        ToastUtil.showTest(context, "创建成功");
                    }
                    finish();
                }
            }
        });

    }


    /**
     * Sends insuranceId and userId. On code "0" it fills every section of the form and the shared
     * state that postHead and the click handlers read.
     */
    public void getInfo() {

        Map params = new HashMap();
        params.put("insuranceId", id);
        params.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String strEntity = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(strEntity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:8001/gx/insurance/queryInfo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {

                Log.i("aa", "post请求成功" + response);
                Gson gson = new Gson();
                TeamInfo historyBean = gson.fromJson(response.toString(), TeamInfo.class);

                TeamInfo.ResponseInfoBean responseInfoBean = historyBean.response;

                if (historyBean.code.equals("0")) {
                    etTimePrice.setText(responseInfoBean.periodPay);

                    // Replaces the beneficiary list with the server's list. A null value becomes
                    // an empty list, so the later size, add and remove calls keep working.
                    list = responseInfoBean.eneficiary;
                    if (list == null) {
                        list = new ArrayList<>();
                    }

                    // The adapter is bound only when there are beneficiaries. Otherwise the add
                    // icon becomes INVISIBLE until edit mode decides again.
                    if (list != null && list.size() > 0) {
                        seeting();
                        ivAddShouYiRen.setVisibility(View.GONE);
                    } else {
                        ivAddShouYiRen.setVisibility(View.INVISIBLE);
                    }

                    json = responseInfoBean.insuranceRate;
                    etType.setText(responseInfoBean.insuranceType);
                    etName.setText(responseInfoBean.insuranceName);

                    etPrice.setText(responseInfoBean.insuranceQuota);

                    // Clears all four state buttons, then highlights the one matching the server
                    // code. Code "2" also shows the start-date row. An unknown code leaves all
                    // four unselected.
                    insuranceState = responseInfoBean.insuranceState;

                    if (!TextUtils.isEmpty(insuranceState)) {
                        tvA.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                        tvA.setTextColor(getResources().getColor(R.color.dark_black));
                        tvB.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                        tvB.setTextColor(getResources().getColor(R.color.dark_black));
                        tvC.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                        tvC.setTextColor(getResources().getColor(R.color.dark_black));
                        tvD.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                        tvD.setTextColor(getResources().getColor(R.color.dark_black));
                        if (insuranceState.equals("1")) {
                            tvA.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_blue));
                            tvA.setTextColor(getResources().getColor(R.color.white));
                        } else if (insuranceState.equals("2")) {
                            rlTime.setVisibility(View.VISIBLE);

                            tvC.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_blue));
                            tvC.setTextColor(getResources().getColor(R.color.white));
                        } else if (insuranceState.equals("3")) {
                            tvB.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_blue));
                            tvB.setTextColor(getResources().getColor(R.color.white));
                        } else if (insuranceState.equals("4")) {
                            tvD.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_blue));
                            tvD.setTextColor(getResources().getColor(R.color.white));
                        }

                    }

                    // Maps the server's pay-type code to its label, its unit and the stored
                    // period. An unrecognised non-empty code stays shown as the raw code, and
                    // payType is not changed. Code "3" hides the period row and fills the field
                    // with placeholder text, which postHead ignores because it sends "0" for that
                    // type.
                    if (!TextUtils.isEmpty(responseInfoBean.payType)) {
                        tvPayType.setText(responseInfoBean.payType);
                        if (responseInfoBean.payType.equals("0")) {
                            tvPayType.setText("月缴");
                            payType = "0";
                            tvUnit.setText("月");
                            etPriceTime.setText(responseInfoBean.paymentPeriod);

                        } else if (responseInfoBean.payType.equals("1")) {
                            tvPayType.setText("半年缴");
                            payType = "1";
                            tvUnit.setText("半年");
                            etPriceTime.setText(responseInfoBean.paymentPeriod);


                        } else if (responseInfoBean.payType.equals("2")) {
                            tvPayType.setText("年缴");
                            payType = "2";
                            tvUnit.setText("年");
                            etPriceTime.setText(responseInfoBean.paymentPeriod);


                        } else if (responseInfoBean.payType.equals("3")) {
                            tvPayType.setText("趸缴");
                            payType = "3";
                            rlPayfeesTime.setVisibility(View.GONE);
                            etPriceTime.setText(" 无限");
                        }

                    }

                    // insuranceDate is read as epoch milliseconds. It is shown through TimeUtil
                    // and stored in time, so a re-save keeps the same date.
                    if (!TextUtils.isEmpty(responseInfoBean.insuranceDate)) {
                        tvTime.setText(TimeUtil.currentDateStrByDate(Long.valueOf(responseInfoBean.insuranceDate)));
                        try {
                            long bdata = Long.valueOf(responseInfoBean.insuranceDate);
                            time = bdata;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        tvTime.setText("");
                    }

                    // Loads the policy holder into the holder section and into policyHolderId. A
                    // null holder leaves the previous values in place.
                    info = responseInfoBean.policyHolder;
                    if (info != null) {
                        if (!TextUtils.isEmpty(info.headImg)) {
                            GlideUtil.glideImgRound(context, info.headImg, ivPokucyHolderAvatar);
                        } else {
                            ivPokucyHolderAvatar.setImageDrawable(getResources().getDrawable(R.mipmap.icon_noperson));
                        }
                        tvPolicyHolderName.setText(info.name);
                        tvPolicyHolderIdumber.setText(info.certificateID);
                        tvPolucyHolderPhone.setText(info.phone);
                        tvPolicyolderEmail.setText(info.email);
                        tvPolicyHolderAddress.setText(info.address);
                        policyHolderId = info.id;
                    }

                    // Loads the insured person into the insured section and into targetCid. A null
                    // value leaves them unchanged.
                    TeamInfo.UserTarget info1 = responseInfoBean.insuredPerson;
                    if (info1 != null) {
                        if (!TextUtils.isEmpty(info1.headImg)) {
                            GlideUtil.glideImgRound(context, info1.headImg, ivInsuredAvatar);
                        } else {
                            ivInsuredAvatar.setImageDrawable(getResources().getDrawable(R.mipmap.icon_noperson));
                        }
                        tvInsuredName.setText(info1.name);
                        tvInsuredIdumber.setText(info1.certificateID);
                        tvInsuredPhone.setText(info1.phone);
                        tvInsuredEmail.setText(info1.email);
                        tvInsuredAddress.setText(info1.address);
                        targetCid = info1.id;

                    }

                    // When both ids are present, isMe follows whether they match, and a match also
                    // shows the tick. If either id is missing, isMe is left as it was.
                    if (!TextUtils.isEmpty(policyHolderId) && !TextUtils.isEmpty(targetCid)) {
                        if (policyHolderId.equals(targetCid)) {
                            isMe = true;
                            ivCheck.setImageDrawable(getResources().getDrawable(R.mipmap.check_yes));

                        } else {
                            isMe = false;

                        }
                    }


                }

            }
        });

    }


    /**
     * Deletes the record by id for the stored account. On code "0" it broadcasts the same refresh
     * action as a save, shows a message and closes the screen.
     */
    public void deleteInfo() {

        Map params = new HashMap();
        params.put("id", id);
        params.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String strEntity = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(strEntity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:8001/gx/insurance/deleteInsurance", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                Gson gson = new Gson();
                TeamInfo historyBean = gson.fromJson(response.toString(), TeamInfo.class);

                if (historyBean.code.equals("0")) {
                    Intent addIntent = new Intent();
                    addIntent.setAction("refush_policy");
                    sendBroadcast(addIntent);
                    ToastUtil.showTest(context, "删除成功");
                    finish();
                }

            }
        });

    }


    /**
     * Creates a fresh adapter on each call, binds it to the current list and makes this activity
     * its listener. It is called only when the list is non-empty.
     */
    private void seeting() {
        customerAddressBookAdapter = new CustomerShouYiRenkAdapter(context, false);
        recyclerView.setAdapter(customerAddressBookAdapter);
        customerAddressBookAdapter.refresh(list);
        customerAddressBookAdapter.setOnIonSlidingViewClickListener(this);
    }

    /**
     * Stores the picked date as milliseconds for postHead and shows it through mFormatter.
     */
    @Override
    public void onDateSet(Date date) {
        time = date.getTime();
        tvTime.setText(mFormatter.format(date) + "");

    }


    @Override
    public void onEditBtnCilck(View view, int i) {
    }

    /**
     * In view mode this opens the tapped beneficiary's details. In edit mode any tap reopens the
     * picker with the whole list under request 3.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (!isEdit) {
            CustomerDetailsActivity.startIntent(context, list.get(position).id);

        } else {
            Intent intent = new Intent(context, CustomerAddressBookActivity.class);
            intent.putExtra("result", "3");
            intent.putExtra("id", (Serializable) list);
            ((Activity) context).startActivityForResult(intent, 3);

        }
    }

    /**
     * Removes the entry at the adapter position from list. When the list becomes empty, the add
     * icon shows again. The adapter is then told its data changed.
     */
    @Override
    public void onDeleteBtnCilck(View view, int position) {
        list.remove(position);
        if (list.size() == 0) {
            ivAddShouYiRen.setVisibility(View.VISIBLE);
        }
        LogUtil.i("");
        customerAddressBookAdapter.notifyDataSetChanged();
    }

    
}
