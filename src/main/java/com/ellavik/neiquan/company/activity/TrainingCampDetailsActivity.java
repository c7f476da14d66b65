/*
 * Displays a detail screen whose title and rounded image come from the "title" and "url" extras
 * that startIntent puts on the Intent. The back button finishes the activity. The consult button
 * opens HtmlActivity with a fixed questionnaire page.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.util.GlideUtil;
import com.ellavik.neiquan.company.util.ProjectUtil;

public class TrainingCampDetailsActivity extends FragmentActivity implements View.OnClickListener {
    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    private static final String DATAID = "dataId";
    @BindView(R.id.iv_content)
    ImageView ivContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_training_camp_details);
        ButterKnife.bind(this);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        initView();
    }

    protected void initView() {
        title.setText("大跃进中收训练营");
        // The fixed default title stays only when the "title" extra is null or empty.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
            title.setText(getIntent().getStringExtra("title"));
        }
        // The image load is skipped when no url is supplied, so ivContent keeps whatever the
        // layout gives it.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("url"))) {
            GlideUtil.glideImgRoundInt(context, getIntent().getStringExtra("url"), ivContent, 8);
        }

    }

    @OnClick({R.id.title_back, R.id.btn_zixun})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            // Opens the page inside the app through HtmlActivity with the title "咨询". Any
            // exception is caught and printed, so a failure here does not end the activity.
            case R.id.btn_zixun:
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse("https://www.wjx.top/vm/YhnQsx2.aspx#");
                    intent.setData(content_url);
                    HtmlActivity.startIntent(context, "", "咨询", "https://www.wjx.top/vm/YhnQsx2.aspx#");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;

        }
    }

    /**
     * The context must be an Activity, because the cast throws ClassCastException otherwise.
     * initView reads only the "title" and "url" extras.
     */
    public static void startIntent(Context context, String id, String title, String url) {
        Intent intent = new Intent(context, TrainingCampDetailsActivity.class);
        intent.putExtra("id", id).putExtra("title", title).putExtra("url", url);
        ((Activity) context).startActivity(intent);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }


}
