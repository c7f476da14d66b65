/*
 * Shows a read-only list of MessageInfo records that the caller hands over in an intent extra.
 * startIntent stores the list under the "info" key as a Serializable, onCreate binds the views
 * with ButterKnife and reads the list back, and initView then fills the RecyclerView. The back
 * arrow closes the screen.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.ChatListdapter;
import com.ellavik.neiquan.company.info.MessageInfo;
import com.ellavik.neiquan.company.util.XRecyclerUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChatListActivity extends BaseActivity {
    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ChatListdapter chatListdapter;
    private List<MessageInfo> messageInfos = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_chatlist);
        ButterKnife.bind(this);
        // The cast is unchecked. The value is whatever startIntent stored under "info", and it is
        // null when the extra is missing, which initView tolerates.
        messageInfos = (List<MessageInfo>) getIntent().getSerializableExtra("info");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("聊天记录");
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, 1);
        // A null or empty list sets no adapter, so the RecyclerView stays blank.
        if (messageInfos!=null&&messageInfos.size()>0){
            chatListdapter = new ChatListdapter(context);
            recyclerView.setAdapter(chatListdapter);
            chatListdapter.refresh(messageInfos);
        }
    }
    @OnClick({R.id.title_back})
    public void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.title_back:
                finish();
                break;
        }
    }
    /**
     * The context is cast to Activity, so callers must pass an Activity, not an application
     * context.
     */
    public static void startIntent(Context context, List<MessageInfo> messageInfos) {
        Intent intent = new Intent(context, ChatListActivity.class);
        // This cast throws ClassCastException unless the given List is itself Serializable; an
        // ArrayList passes.
        intent.putExtra("info", (Serializable) messageInfos);
        ((Activity) context).startActivity(intent);
    }
}
