/*
 * Collects the details of a new insurance policy on one screen and posts them to the server as
 * JSON. Text watchers show unit labels, four status tabs set insuranceState, and a picker sets
 * payType and decides whether the payment-period row shows. Policyholder, insured and beneficiary
 * records come back from CustomerAddressBookActivity through onActivityResult, keyed by request
 * codes 1 to 3, and fill the fields that postHead later reads. The "same as holder" check copies
 * the chosen holder into the insured slot. Saving checks the required fields in a fixed order,
 * then postHead sends a map; on a reply code of "0" it broadcasts "refush_policy" and closes.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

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
 * Also acts as the date dialog's listener through onDateSet and as the beneficiary list's row
 * listener through onItemClick and onDeleteBtnCilck.
 */
public class AddNewPolicyActivity extends BaseActivity implements AllDateTimeDialogOnlyYMD.MyOnDateSetListener, CustomerShouYiRenkAdapter.IonSlidingViewClickListener {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_name)//产品名称
    EditText etName;
    @BindView(R.id.tv_type)//产品类型
    EditText etType;
    @BindView(R.id.tv_insurance_price)//产品保额
    EditText etPrice;
    @BindView(R.id.tv_time_price)//期缴保费
    EditText etTimePrice;
    @BindView(R.id.tv_time_pay_type)//缴费期限
    EditText etPriceTime;

    @BindView(R.id.tv_pay_type)//缴费方式
    TextView tvPayType;
    @BindView(R.id.tv_price_danwei)
    TextView tvPriceDanWei;
    @BindView(R.id.tv_time_danwei)
    TextView tvTimeDanWei;
    @BindView(R.id.tv_unit)
    TextView tvUnit;

    @BindView(R.id.rl_payfees_type)//缴费方式
    RelativeLayout rlPayFeeType;
    @BindView(R.id.rl_payfees_time)
    RelativeLayout rlPayfeesTime;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.tv_insurance_time)//投保时间
    TextView tvTime;

    @BindView(R.id.tv_a)
    TextView tvA;
    @BindView(R.id.tv_b)
    TextView tvB;
    @BindView(R.id.tv_c)
    TextView tvC;
    @BindView(R.id.tv_d)
    TextView tvD;

    @BindView(R.id.iv_pokucyHolder_avatar)//投保人
    ImageView ivPokucyHolderAvatar;
    @BindView(R.id.tv_policyHolder_name)
    TextView tvPolicyHolderName;
    @BindView(R.id.tv_policyHolder_idnumber)
    TextView tvPolicyHolderIdumber;
    @BindView(R.id.tv_policyHolder_phone)
    TextView tvPolucyHolderPhone;
    @BindView(R.id.tv_policyHolder_email)
    TextView tvPolicyolderEmail;
    @BindView(R.id.tv_policyHolder_address)
    TextView tvPolicyHolderAddress;
    @BindView(R.id.iv_addtoubaoren)
    ImageView ivAddTouBoaren;

    @BindView(R.id.iv_insured_avatar)
    ImageView ivInsuredAvatar;
    @BindView(R.id.tv_insured_name)
    TextView tvInsuredName;
    @BindView(R.id.tv_insured_idnumber)
    TextView tvInsuredIdumber;
    @BindView(R.id.tv_insured_phone)
    TextView tvInsuredPhone;
    @BindView(R.id.tv_insured_email)
    TextView tvInsuredEmail;
    @BindView(R.id.tv_insured_address)
    TextView tvInsuredAddress;
    @BindView(R.id.iv_addbeitoubaoren)
    ImageView ivAddBeiTouBoaren;

    @BindView(R.id.iv_check)
    ImageView ivCheck;
    @BindView(R.id.iv_add_new_beneficiary)
    ImageView ivAddNewBeneficiary;
    @BindView(R.id.iv_addshouyiren)
    ImageView ivAddShouYiRen;
    @BindView(R.id.policy_img)
    RelativeLayout rlPolicyImg;

    /**
     * Gson text of the image list returned under request code 4. It is handed to
     * RateDetailsActivity and sent as insuranceRate, and stays null until such a result arrives.
     */
    private String json;
    private AllDateTimeDialogOnlyYMD dateTimeDialogOnlyYMD;
    /**
     * Set only when a holder is picked under request code 1. Saving is refused while it is null or
     * empty.
     */
    private String policyHolderId;
    private Context context = this;
    /**
     * Picker position kept as a string; it starts at "0" before the picker is used.
     */
    private String payType = "0";
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy/MM/dd");
    private SimpleDateFormat mFormatterWork = new SimpleDateFormat("yyyy/MM");
    private CustomerShouYiRenkAdapter customerAddressBookAdapter;
    /**
     * Beneficiaries in the order they were picked, with no repeated ids. The list is given to the
     * adapter and passed to the picker as the "id" extra.
     */
    private List<TeamInfo.UserTarget> list = new ArrayList<>();
    /**
     * The last holder picked; the iv_check toggle copies it into the insured row.
     */
    private TeamInfo.UserTarget infoPokucy;
    /**
     * Insured person's id: null until one is chosen, and "" after the check is cleared.
     */
    private String targetCid;
    /**
     * Milliseconds of the picked insurance date. It stays 0 if no date was picked and is sent only
     * when insuranceState is "2".
     */
    private long time;
    /**
     * Starts at "1", the same value that tapping tv_a sets.
     */
    private String insuranceState = "1";
    /**
     * True while the insured row shows the holder, either through the toggle or because the picked
     * insured has the holder's id.
     */
    private boolean isMe = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_addnew_policy);
        ButterKnife.bind(this);
        initView();

    }

    @Override
    protected void initView() {
        super.initView();
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, 1);
        // Created once and reused. Tapping rl_time toggles it, and picked dates come back through
        // onDateSet because this activity is passed in as the listener.
        dateTimeDialogOnlyYMD = new AllDateTimeDialogOnlyYMD(this, this, true, true, true);
        // Shows the amount unit label only while etPrice holds text, and hides it again once the
        // field is cleared.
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
        // Same rule for the periodic premium field and its unit label.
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

    @OnClick({R.id.title_back, R.id.btn_save, R.id.iv_check, R.id.tv_a, R.id.tv_b, R.id.tv_c, R.id.tv_d, R.id.rl_time, R.id.rl_payfees_type,
            R.id.rl_toubaoren, R.id.rl_beibaoxianren, R.id.iv_addtoubaoren, R.id.iv_addbeitoubaoren, R.id.iv_add_new_beneficiary, R.id.iv_addshouyiren, R.id.policy_img})
    public void onClick(View v) {
        List<String> stringList = new ArrayList<>();
        // Built before the switch so the picker cases can share it. Each sets "result" to the role
        // being picked and "id" to the current selection.
        Intent intent = new Intent(context, CustomerAddressBookActivity.class);
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.btn_save:
                // Checks the holder, then name, type, sum insured and periodic premium. The first
                // missing item shows its toast and stops the save. The insured, the period and the
                // beneficiaries are not checked here.
                if (!TextUtils.isEmpty(policyHolderId)) {
                    if (!TextUtils.isEmpty(etName.getText().toString())) {
                        if (!TextUtils.isEmpty(etType.getText().toString())) {
                            if (!TextUtils.isEmpty(etPrice.getText().toString())) {
                                if (!TextUtils.isEmpty(etTimePrice.getText().toString())) {
                                    postHead();
                                } else {
                                    ToastUtil.showTest(context, "请输入期缴保费");
                                }
                            } else {
                                ToastUtil.showTest(context, "请输入保额");
                            }
                        } else {
                            ToastUtil.showTest(context, "请选择产品类型");
                        }
                    } else {
                        ToastUtil.showTest(context, "请输入产品名称");
                    }
                } else {
                    ToastUtil.showTest(context, "请选择投保人");
                }
                break;
            case R.id.iv_check:
                // Turning the toggle on needs a holder already picked; with infoPokucy null the
                // tap changes nothing.
                if (!isMe) {
                    if (infoPokucy != null) {
                        isMe = true;
                        ivCheck.setImageDrawable(getResources().getDrawable(R.mipmap.check_yes));
                        // Fills the insured row with the holder's data, uses the holder's id as
                        // targetCid and hides the insured add button.
                        GlideUtil.glideImgRound(context, infoPokucy.headImg, ivInsuredAvatar);
                        tvInsuredName.setText(infoPokucy.name);
                        tvInsuredIdumber.setText(infoPokucy.certificateID);
                        tvInsuredPhone.setText(infoPokucy.phone);
                        tvInsuredEmail.setText(infoPokucy.email);
                        tvInsuredAddress.setText(infoPokucy.address);
                        targetCid = infoPokucy.id;
                        ivAddBeiTouBoaren.setVisibility(View.INVISIBLE);
                    }
                } else {
                    // Clearing blanks the insured row and sets targetCid to "", which postHead
                    // then sends as an empty string.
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
                }
                break;
            // Each of the four tabs highlights itself, resets the other three and sets
            // insuranceState: tv_a gives "1", tv_b "3", tv_c "2" and tv_d "4".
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
                // Only this tab shows the date row, matching postHead, which sends the picked time
                // only when the state is "2".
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
                rlTime.setVisibility(View.GONE);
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
            case R.id.rl_payfees_type:
                // The picker returns the index of the chosen item, which becomes payType. The
                // order of this array therefore fixes the codes sent to the server.
                String[] pay = getResources().getStringArray(R.array.pay_type);
                ArrayList<String> payFeetype = new ArrayList<String>();
                for (int i = 0; i < pay.length; i++) {
                    payFeetype.add(pay[i]);
                }
                showView(payFeetype);
                break;
            case R.id.rl_time:
                dateTimeDialogOnlyYMD.hideOrShow();
                break;
            // Request code 1 with the current holder id, so the address book knows which entry is
            // already chosen.
            case R.id.rl_toubaoren://投保人
            case R.id.iv_addtoubaoren:
                intent.putExtra("result", "1");
                intent.putExtra("id", policyHolderId);
                ((Activity) context).startActivityForResult(intent, 1);
                break;
            // Request code 2 for the insured person, passing the current targetCid.
            case R.id.rl_beibaoxianren://被保险人
            case R.id.iv_addbeitoubaoren:
                intent.putExtra("result", "2");
                intent.putExtra("id", targetCid);
                ((Activity) context).startActivityForResult(intent, 2);
                break;
            case R.id.iv_add_new_beneficiary://受益人
                intent.putExtra("result", "3");
                // Passes the current list as a Serializable; the cast holds because the field is
                // an ArrayList.
                intent.putExtra("id", (Serializable) list);
                ((Activity) context).startActivityForResult(intent, 3);
                break;
            case R.id.iv_addshouyiren://受益人
                // Same request as the other beneficiary button; this one is the button shown while
                // no beneficiary has been added.
                intent.putExtra("result", "3");
                intent.putExtra("id", (Serializable) list);
                ((Activity) context).startActivityForResult(intent, 3);
                break;
            case R.id.policy_img:
                // json is null here until an image list has come back under request code 4.
                RateDetailsActivity.startIntent(context, json, "info");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result without an "info" extra, such as a cancelled pick, is dropped. resultCode
        // itself is not read.
        if (data == null || data.getSerializableExtra("info") == null) {
            return;
        }
        if (requestCode == 1) {
            // Replaces the holder and its id and hides the holder add button. The insured row is
            // left as it was.
            infoPokucy = (TeamInfo.UserTarget) data.getSerializableExtra("info");
            GlideUtil.glideImgRound(context, infoPokucy.headImg, ivPokucyHolderAvatar);
            tvPolicyHolderName.setText(infoPokucy.name);
            tvPolicyHolderIdumber.setText(infoPokucy.certificateID);
            tvPolucyHolderPhone.setText(infoPokucy.phone);
            tvPolicyolderEmail.setText(infoPokucy.email);
            tvPolicyHolderAddress.setText(infoPokucy.address);
            policyHolderId = infoPokucy.id;
            ivAddTouBoaren.setVisibility(View.INVISIBLE);
        } else if (requestCode == 2) {
            TeamInfo.UserTarget updatetarget = (TeamInfo.UserTarget) data.getSerializableExtra("info");
            GlideUtil.glideImgRound(context, updatetarget.headImg, ivInsuredAvatar);
            tvInsuredName.setText(updatetarget.name);
            tvInsuredIdumber.setText(updatetarget.certificateID);
            tvInsuredPhone.setText(updatetarget.phone);
            tvInsuredEmail.setText(updatetarget.email);
            tvInsuredAddress.setText(updatetarget.address);
            targetCid = updatetarget.id;
            // The check mark follows from the ids. For example, holder id "12" and insured id "12"
            // tick it and set isMe to true; different ids, or either one empty, clear it.
            if (!TextUtils.isEmpty(targetCid) && !TextUtils.isEmpty(policyHolderId)) {
                if (targetCid.equals(policyHolderId)) {
                    ivCheck.setImageDrawable(getResources().getDrawable(R.mipmap.check_yes));
                    isMe = true;
                } else {
                    isMe = false;
                    ivCheck.setImageDrawable(getResources().getDrawable(R.drawable.test_radio_10_layout));
                }
            } else {
                isMe = false;
                ivCheck.setImageDrawable(getResources().getDrawable(R.drawable.test_radio_10_layout));
            }
            ivAddBeiTouBoaren.setVisibility(View.INVISIBLE);
        } else if (requestCode == 3) {
            // Once there is at least one beneficiary, the empty-state add button is swapped for
            // the other add button.
            ivAddShouYiRen.setVisibility(View.GONE);
            ivAddNewBeneficiary.setVisibility(View.VISIBLE);
            TeamInfo.UserTarget infoBean = (TeamInfo.UserTarget) data.getSerializableExtra("info");
            // isData stays true unless an entry already in the list has the same id. For example,
            // with ids "5" and "7" listed, picking "7" leaves the list unchanged, though the
            // adapter is still refreshed. A pick with a null id skips the check and is appended.
            boolean isData = true;
            if (list != null && list.size() > 0 && infoBean.id != null) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).id.equals(infoBean.id)) {
                        isData = false;
                    }
                }
            }
            if (isData) {
                list.add(infoBean);
            }
            // The adapter is created on the first beneficiary result, and its row listener is
            // wired to this activity; later results only refresh it.
            if (customerAddressBookAdapter != null) {
                customerAddressBookAdapter.refresh(list);
            } else {
                customerAddressBookAdapter = new CustomerShouYiRenkAdapter(context, false);
                recyclerView.setAdapter(customerAddressBookAdapter);
                customerAddressBookAdapter.refresh(list);
                customerAddressBookAdapter.setOnIonSlidingViewClickListener(this);
            }
        } else if (requestCode == 4) {
            // This local list hides the beneficiary field within this branch. A null image list
            // leaves json unchanged.
            TeamInfo.ImageList list = (TeamInfo.ImageList) data.getSerializableExtra("info");
            if (list == null) {
                return;
            }
            json = new Gson().toJson(list);
            LogUtil.i("json====" + json);
        }
    }

    /**
     * Casts context to Activity, so callers must pass an Activity.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, AddNewPolicyActivity.class);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Single-choice picker over the pay-type labels. endSelect gets the chosen position and text
     * and applies them.
     */
    private void showView(final ArrayList<String> payFeetype) {
        new AlertPickerSingle.Builder(this)
                .setData(payFeetype)
                .setCancelable(true)
                .setTitle("缴费方式")
                .setOnItemSelectListener(new AlertPickerSingle.OnItemSelectListener() {
                    @Override
                    public void endSelect(AlertPickerSingle dialog, boolean confirm, int position, String str) {
                        // 0：月缴，1：半年缴，2：年缴，3：躉缴
                        payType = position + "";
                        tvPayType.setText(str);
                        // Positions 0 to 2 show the payment-period row with a matching unit
                        // suffix. Any other position hides the row, and postHead then sends "0" as
                        // the period for payType "3".
                        if (payType.equals("0")) {
                            rlPayfeesTime.setVisibility(View.VISIBLE);
                            tvUnit.setText(" 月");
                            etPriceTime.setHint("请输入");
                        } else if (payType.equals("1")) {
                            rlPayfeesTime.setVisibility(View.VISIBLE);
                            tvUnit.setText(" 半年");
                            etPriceTime.setHint("请输入");
                        } else if (payType.equals("2")) {
                            rlPayfeesTime.setVisibility(View.VISIBLE);
                            tvUnit.setText(" 年");
                            etPriceTime.setHint("请输入");
                        } else {
                            rlPayfeesTime.setVisibility(View.GONE);
                        }
                    }
                }).show();
    }

    public void postHead() {
        String paymentPeriod;
        // For payType "3" the period is fixed at "0"; otherwise whatever is in the period field is
        // sent, including empty text.
        if (payType.equals("3")) {
            paymentPeriod = "0";
        } else {
            paymentPeriod = etPriceTime.getText().toString();
        }
        String[] shouyiren;
        // Beneficiary ids, in the list's order; the array is empty when no beneficiary was added.
        shouyiren = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            shouyiren[i] = list.get(i).id;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("id", "");
        map.put("customerId", policyHolderId);
        // States "1", "3" and "4" send an empty date. State "2" sends the picked milliseconds, or
        // 0 when no date was chosen.
        if (insuranceState.equals("1") || insuranceState.equals("3") || insuranceState.equals("4")) {
            map.put("insuranceDate", "");
        } else {
            map.put("insuranceDate", time);
        }
        map.put("insuranceName", etName.getText().toString());
        map.put("insuranceType", etType.getText().toString());
        map.put("insuranceQuota", etPrice.getText().toString());
        map.put("periodPay", etTimePrice.getText().toString());
        map.put("payType", payType);
        map.put("paymentPeriod", paymentPeriod);
        map.put("targetCid", targetCid);//被保险人
        // The user id is read from the stored "account" value in MyApplication.spUtil.
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("insuranceRate", json);
        map.put("eneficiary", shouyiren);
        map.put("insuranceState", insuranceState);
        // The map goes through Gson to a string and then to a JSONObject. Gson writes the id array
        // as a JSON array and time as a number.
        String policyJson = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(policyJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only the success callback is supplied to this helper.
        VolleyUtil.postJsonLis(context, "http://api.example:8001/gx/insurance/addOrUpdate", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String data) {
                Log.i("aa", "post请求成功" + data);
                TeamInfo info = new Gson().fromJson(data.toString(), TeamInfo.class);
                // Only code "0" counts as success: the broadcast action lets listening screens
                // reload their policies, then a toast shows and the screen closes. Any other code
                // leaves the screen open with no message.
                if (info.code.equals("0")) {
                    Intent intent = new Intent();
                    intent.setAction("refush_policy");
                    sendBroadcast(intent);
                    ToastUtil.showTest(context, "创建成功");
                    finish();
                }
            }
        });
    }

    @Override
    public void onDateSet(Date date) {
        // Keeps the epoch milliseconds for postHead and shows the date as year/month/day with
        // slashes.
        long l = date.getTime();
        time = l;
        tvTime.setText("" + mFormatter.format(date));
    }

    @Override
    public void onItemClick(View view, int test) {
        Intent intent = new Intent(context, CustomerAddressBookActivity.class);
        intent.putExtra("result", "3");
        intent.putExtra("id", (Serializable) list);
        ((Activity) context).startActivityForResult(intent, 3);
    }

    @Override
    public void onEditBtnCilck(View view, int test) {

    }

    @Override
    public void onDeleteBtnCilck(View view, int test) {
        // Removes by adapter position, so test must be a valid index into list. When the last one
        // goes, the empty-state add button shows again alongside the other add button.
        list.remove(test);
        if (list.size() == 0) {
            ivAddShouYiRen.setVisibility(View.VISIBLE);
        }
        LogUtil.i("");
        customerAddressBookAdapter.notifyDataSetChanged();
    }
}
