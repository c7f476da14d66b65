/*
 * The list of chat conversations. The chat service is offline in this build, so nobody is logged
 * in to it and the list stays empty behind its notice. The "type" argument says which host shows
 * it ("ccm" in the message tabs).
 */
package com.ellavik.neiquan.company.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.base.BaseFragment;
import com.ellavik.neiquan.company.chatim.DemoHelper;

public class ConversationFragment extends BaseFragment {
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.none)
    TextView none;

    @Override
    protected int getLayoutResource() {
        return R.layout.me_frg_conversation;
    }

    @Override
    protected void initView() {
        boolean loggedIn = DemoHelper.getInstance().isLoggedIn();
        recyclerView.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        none.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
    }
}
