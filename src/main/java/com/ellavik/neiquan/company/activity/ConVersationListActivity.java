/*
 * Hosts ConversationFragment in R.id.container under a "消息" title, and the back button finishes
 * the screen.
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
import com.ellavik.neiquan.company.fragment.ConversationFragment;

/**
 * 消息: the chat conversations on a screen of their own.
 */
public class ConVersationListActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_conversationlist);
        ButterKnife.bind(this);
        title.setText("消息");
        // The fragment is added only on a fresh start. After recreation the FragmentManager
        // restores the existing fragment, and adding another would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new ConversationFragment()).commit();
        }
    }

    @OnClick({R.id.title_back})
    public void onClick(View view) {
        finish();
    }
}
