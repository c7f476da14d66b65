/*
 * startIntent packs five strings into extras. onCreate shows the name, the level and the head
 * picture (through GlideUtil), and passes number and userId as arguments to a new
 * LearningTasksFrigment placed in fl_content. The extra "userId" reaches the fragment under the
 * key "userid", so the fragment must read that lowercase key.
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

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.fragment.LearningTasksFrigment;
import com.ellavik.neiquan.company.util.GlideUtil;

/**
 * A team member's training (组员训练详情): the member's head, name and level above the member's
 * learning tasks (LearningTasksFrigment for the member's number and user id).
 */
public class PersonTrainingDetailsActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_level)
    TextView tvLevel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_person_training_details);
        ButterKnife.bind(this);
        title.setText("训练详情");
        tvName.setText(getIntent().getStringExtra("name"));
        tvLevel.setText(getIntent().getStringExtra("level"));
        GlideUtil.glideImg(this, getIntent().getStringExtra("headPic"), ivHead);
        LearningTasksFrigment fragment = new LearningTasksFrigment();
        Bundle bundle = new Bundle();
        bundle.putString("number", getIntent().getStringExtra("number"));
        bundle.putString("userid", getIntent().getStringExtra("userId"));
        fragment.setArguments(bundle);
        // replace swaps out any fragment already in fl_content, so a recreated activity does not
        // stack two copies. commitAllowingStateLoss commits even after the state has been saved,
        // instead of throwing IllegalStateException; the transaction may then be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commitAllowingStateLoss();
    }

    @OnClick(R.id.title_back)
    public void onClick(View view) {
        finish();
    }

    /**
     * Every value travels as a String extra. The context must be an Activity, or the cast below
     * throws.
     */
    public static void startIntent(Context context, String number, String userId, String name, String headPic, String level) {
        Intent intent = new Intent(context, PersonTrainingDetailsActivity.class);
        intent.putExtra("number", number);
        intent.putExtra("userId", userId);
        intent.putExtra("name", name);
        intent.putExtra("headPic", headPic);
        intent.putExtra("level", level);
        ((Activity) context).startActivity(intent);
    }
}
