/*
 * Fills the form from the values kept in MyApplication.spUtil and sends a head picture tap to the
 * album picker through HeadImgUtil's static state. When the screen resumes, onResume reads the
 * picked file from that state, uploads it and keeps the uploaded address in headpic. Saving reads
 * the trimmed texts and headpic, and only after the server reports success are the same three
 * values written back to spUtil. The stored profile therefore changes only on a successful save.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.sdk.android.oss.model.OSSException;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.customview.RoundImageView;
import com.ellavik.neiquan.company.info.BaseInfo;
import com.ellavik.neiquan.company.util.GlideUtil;
import com.ellavik.neiquan.company.util.HeadImgUtil;
import com.ellavik.neiquan.company.util.ProjectUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.ValidatorUtil;
import com.ellavik.neiquan.company.util.aliyun.AliUpLoadCallBack;
import com.ellavik.neiquan.company.util.aliyun.AliyunUploadUtils;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.Map;

/**
 * 用户设置: the user's head picture, nickname and signature, as stored at login and by the mine
 * tab. Tapping the head picture picks a new one from the albums (it is uploaded at once);
 * title_complete saves the three to /user/updateUser.do, stores them and finishes with result 4
 * (the community asks for this profile before one can post).
 */
public class UserInfoActivity extends BaseActivity {
    ImageView back;
    TextView title;
    TextView complete;
    RoundImageView usericon;
    LinearLayout userLinear;
    EditText username;
    EditText sign;
    LinearLayout contentLinear;
    LinearLayout popLinear;

    /**
     * The activity itself, kept in a field so the inner callbacks can pass it to toasts, Glide and
     * the network call.
     */
    private Context context = this;
    private String headpic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_userinfo);
        ButterKnife.bind(this);
        // Registers this screen in MyApplication under its class name.
        MyApplication.add(ProjectUtil.getClassName(context), context);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("个人设置");
        complete.setText("保存");
        // headpic starts as the stored picture, so a save with no new upload sends the old picture
        // back unchanged.
        headpic = MyApplication.spUtil.get("headimg");
        GlideUtil.glideImgRound(context, headpic, usericon);
        username.setText(MyApplication.spUtil.get("nickname"));
        sign.setText(MyApplication.spUtil.get("usersign"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A picture picked in the albums comes back through HeadImgUtil's shared list.
        if (HeadImgUtil.getType() == 1 && HeadImgUtil.getSelectImgInfos().size() > 0) {
            String path = HeadImgUtil.getSelectImgInfos().get(0);
            // The list is emptied before uploading so a later onResume, for example after coming
            // back from another screen, does not upload the same picture again.
            HeadImgUtil.getSelectImgInfos().clear();
            uploadHead(path);
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.userinfo_usericon:
                // Type 1 with a maximum of one picture marks this as a head picture pick, which is
                // the case onResume checks for; emptying the list first means only the new pick
                // can be found there.
                HeadImgUtil.setType(1);
                HeadImgUtil.setMaxcount(1);
                HeadImgUtil.getSelectImgInfos().clear();
                HeadImgUtil.show(this);
                break;
            case R.id.title_complete:
                // Only the nickname is required; an empty signature is sent as an empty string.
                if (ValidatorUtil.isEmpty(username.getText().toString().trim())) {
                    ToastUtil.showMust(context, "请输入昵称");
                } else {
                    netSave();
                }
                break;
        }
    }

    private void uploadHead(String path) {
        // The file goes under the "tempimage/" folder; on success the address is rootPath followed
        // by fileName, e.g. "R/" and "a.jpg" give "R/a.jpg".
        AliyunUploadUtils.getInstance(this).uploadPhoto(path, "tempimage/", new AliUpLoadCallBack() {
            @Override
            public void onSuccess(String rootPath, String dir, String fileName) {
                // The new address is only shown here; it reaches spUtil only when the profile is
                // saved, so leaving without saving keeps the old stored picture.
                headpic = rootPath + fileName;
                GlideUtil.glideImgRound(context, headpic, usericon);
            }

            @Override
            public void onFailure(String path, OSSException e) {
                // On failure headpic keeps its previous value, so a save still sends the earlier
                // picture.
                ToastUtil.showMust(context, "头像上传失败");
            }
        });
    }

    private void netSave() {
        // Read once into finals so the success callback stores exactly the values the parameter
        // callback sent.
        final String nickname = username.getText().toString().trim();
        final String mysign = sign.getText().toString().trim();
        VolleyUtil.post(context, "http://api.example/telephone-operator/user/updateUser.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo info) {
                MyApplication.spUtil.put("nickname", nickname);
                MyApplication.spUtil.put("usersign", mysign);
                MyApplication.spUtil.put("headimg", headpic);
                ToastUtil.showMust(context, "保存成功");
                // Result code 4 tells the opening screen that the profile was saved.
                setResult(4);
                finish();
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                // The account comes from the stored login values, not from anything on this form.
                VolleyUtil.PostValues.put("account", MyApplication.spUtil.get("account"));
                VolleyUtil.PostValues.put("nickname", nickname);
                VolleyUtil.PostValues.put("mysign", mysign);
                return VolleyUtil.PostValues.put("headpic", headpic);
            }
        });
    }

    public static void startIntent(Context context) {
        // The context is cast to Activity, so any other kind of Context fails here.
        Intent intent = new Intent(context, UserInfoActivity.class);
        ((Activity) context).startActivity(intent);
    }
}
