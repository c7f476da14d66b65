/*
 * Hosts HotTopicFragment in fl_content with the IS_NO_HEADIMAGEVIEW flag set to true, under the
 * fixed title 我的话题; the back button closes the screen.
 */
package com.ellavik.neiquan.company.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.fragment.HotTopicFragment;

/**
 * The user's own topic page: the topic list without the author heads (IS_NO_HEADIMAGEVIEW).
 */
public class MySpotTopicActiviy extends BaseActivity {
    /**
     * Bundle key for the boolean argument this screen passes to HotTopicFragment.
     */
    public static final String IS_NO_HEADIMAGEVIEW = "is_no_headimageview";

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_my_spot_topic);
        ButterKnife.bind(this);
        title.setText("我的话题");
        HotTopicFragment fragment = new HotTopicFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_NO_HEADIMAGEVIEW, true);
        fragment.setArguments(bundle);
        // replace puts the fragment into fl_content, and commitAllowingStateLoss lets the commit
        // run even after state was saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commitAllowingStateLoss();
    }

    @OnClick(R.id.title_back)
    public void onClick(View view) {
        finish();
    }
}
