/*
 * 用户资料: shows the profile the two EditUserInfo steps fill in (sex, age, user type, location,
 * position, rank, professional title, major, work years and certificates), as
 * queryPerfectUserInfo returns it for the logged-in account. Sex "1" reads 男 and "2" 女; an
 * empty field shows nothing.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.UserFindInfo;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonInfoActivity extends BaseActivity {
    /**
     * An alias of this activity, used as the Context for the request and its callback.
     */
    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_user_type)
    TextView tvUserType;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.tv_professional_title)
    TextView tvProfessionalTitle;
    @BindView(R.id.tv_major)
    TextView tvMajor;
    @BindView(R.id.tv_work_years)
    TextView tvWorkYears;
    @BindView(R.id.tv_certificates)
    TextView tvCertificates;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_personinfo);
        ButterKnife.bind(this);
        // initView must come after bind, because it sets the bound title and its request callback
        // fills the bound text views.
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("用户资料");
        postPersonInfo();
    }

    // 查询个人信息
    public void postPersonInfo() {
        // The body carries only userId, which is the account saved in MyApplication.spUtil. The
        // reply is used only when its code is "0" and it has a response; otherwise no view is
        // touched.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", MyApplication.spUtil.get("account"));
        try {
            myJsonObject = new JSONObject(new Gson().toJson(params));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://personal.example:9001/jt/team_login/queryPerfectUserInfo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                UserFindInfo findinfo = new Gson().fromJson(json, UserFindInfo.class);
                if ("0".equals(findinfo.code) && findinfo.response != null) {
                    UserFindInfo.Respon info = findinfo.response;
                    // Nested choice: "1" gives 男 and "2" gives 女. Any other value, null included,
                    // gives empty text.
                    tvSex.setText("1".equals(info.sex) ? "男" : "2".equals(info.sex) ? "女" : "");
                    // The remaining fields are shown as received. A null string from the reply
                    // shows as empty text, because TextView.setText treats null as "".
                    tvAge.setText(info.age);
                    tvUserType.setText(info.userType);
                    tvLocation.setText(info.location);
                    tvPosition.setText(info.position);
                    tvRank.setText(info.rank);
                    tvProfessionalTitle.setText(info.professionalTitle);
                    tvMajor.setText(info.major);
                    tvWorkYears.setText(info.workYears);
                    tvCertificates.setText(info.certificates);
                }
            }
        });
    }

    @OnClick({R.id.title_back})
    public void onClick(View view) {
        finish();
    }

    /**
     * context must be an Activity.
     */
    public static void startIntent(Context context) {
        // The cast throws ClassCastException when the caller passes an application or service
        // context.
        Intent intent = new Intent(context, PersonInfoActivity.class);
        ((Activity) context).startActivity(intent);
    }
}
