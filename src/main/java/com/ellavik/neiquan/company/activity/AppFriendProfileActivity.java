/*
 * Extends TUIKit's friend profile screen with a report-and-complaint popup. The report button
 * shows a popup that is built once in initAddView. The popup's cancel and send views route back
 * into the same onClick as the report button. Sending dismisses the popup and posts the typed text
 * through ComplaintConsulta, together with the text of the friend_account view and the stored
 * account. sharePop carries the popup from the click that shows it to the later dismiss.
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
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.InformationInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.PopupWindowUtil;
import com.ellavik.neiquan.company.util.TextDrawableUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.tencent.qcloud.tuikit.tuicontact.classicui.pages.FriendProfileActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AppFriendProfileActivity extends FriendProfileActivity implements View.OnClickListener {
    private Context context = this;
    private TextView mIDView;
    private String mId;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    private TextView addFriend;
    private TextView addGroup;
    private TextView tvSend;
    private TextView tvDiss;
    private LinearLayout llAdd;
    private LinearLayout llTouSu;
    private View AddView;
    private EditText etContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound after super.onCreate, because ButterKnife looks views up in the window and the
        // layout must already be set.
        ButterKnife.bind(this);
        // The account text shown on the profile; it is read later as the complaint's contentId.
        mIDView = findViewById(R.id.friend_account);
        initAddView();
    }

    /**
     * Also serves as the plain OnClickListener for the popup's cancel and send views, so it
     * handles ids that ButterKnife does not bind.
     */
    @Override
    @OnClick({R.id.btn_report})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_report:
                // Stores the returned popup in sharePop. The cancel and send cases dismiss that
                // instance, and they can only be clicked while it is shown.
                sharePop = PopupWindowUtil.showPopImg3(context, AddView, popLinear);
                break;
            case R.id.tv_diss:
                PopupWindowUtil.dismiss(context, sharePop, popLinear);
                break;
            case R.id.tv_send:

                // The popup is dismissed before the request is sent. The request then reads
                // etContent, which still holds the typed text.
                PopupWindowUtil.dismiss(context, sharePop, popLinear);
                ComplaintConsulta(mIDView.getText().toString());
                break;
        }
    }

    /**
     * The context must be an Activity; no extras are passed.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, AppFriendProfileActivity.class);
        ((Activity) context).startActivity(intent);
    }

    private void initAddView() {
        // Inflated once with no parent and reused each time the report button is tapped, so the
        // typed text persists between showings.
        AddView = LayoutInflater.from(context).inflate(R.layout.me_pop_add, null);
        addFriend = AddView.findViewById(R.id.pop_addfriend);
        llTouSu = AddView.findViewById(R.id.ll_tousu);
        llAdd = AddView.findViewById(R.id.ll_add);
        tvDiss = AddView.findViewById(R.id.tv_diss);
        tvSend = AddView.findViewById(R.id.tv_send);
        etContent = AddView.findViewById(R.id.et_content);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Once the text is non-empty, the add section is hidden and the send label turns
                // red; emptying the field again does not undo this.
                if (!TextUtils.isEmpty(s.toString())) {
                    llAdd.setVisibility(View.GONE);
                    tvSend.setTextColor(getResources().getColor(R.color.newred));
                }
            }
        });
        addFriend.setText("举报投诉");
        TextDrawableUtil.settingTextDrawable(context, addFriend, R.mipmap.nubao_shequ, 1);
        addGroup = AddView.findViewById(R.id.pop_addgroup);
        // Hides the add-group row and the add section and shows the complaint section, so the
        // popup presents only the complaint form.
        addGroup.setVisibility(View.GONE);
        llAdd.setVisibility(View.GONE);
        llTouSu.setVisibility(View.VISIBLE);
        tvDiss.setOnClickListener(this);
        tvSend.setOnClickListener(this);
    }

    private PopupWindow sharePop;

    /**
     * Sends the complaint with type "2", the given contentId, the stored account and the typed
     * text. Only a reply with code "0" shows the success toast; other replies pass silently.
     */
    public void ComplaintConsulta(String contentId) {
        Map<String, String> param = new HashMap<>();
        param.put("contentId", contentId);
        param.put("userId", MyApplication.spUtil.get("account"));
        param.put("content", etContent.getText().toString());
        param.put("type", "2");

        //解析成json对象
        String json = new Gson().toJson(param);
        // If parsing fails, the exception is only printed and the previous myJsonObject is sent.
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:8088/telephone-operator/consultation/complaintConsultation.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                DialogUtil.dismissLoading();

                InformationInfo info = new Gson().fromJson(result.toString(), InformationInfo.class);
                if (info != null && "0".equals(info.code)) {
                    ToastUtil.showTest(context, "投诉成功");

                }

            }
        });

    }

    /**
     * Request body, rebuilt on each ComplaintConsulta call.
     */
    public JSONObject myJsonObject;

}
