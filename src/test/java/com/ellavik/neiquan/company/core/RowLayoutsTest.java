/*
 * Robolectric tests that open screens with canned replies and read rows through their adapters:
 * the home label strip, a leader's route into a member's plan outline, and a created bot's first
 * chat message. Each test resets first and then signs in with the role it needs, TSR or TL.
 */
package com.ellavik.neiquan.company.core;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.Rows;
import com.ellavik.neiquan.company.Screens;
import com.ellavik.neiquan.company.activity.CreatBotActivity;
import com.ellavik.neiquan.company.activity.MainActivity;
import com.ellavik.neiquan.company.activity.PRPOutLineActivity;
import com.ellavik.neiquan.company.activity.PrPActivity;
import com.ellavik.neiquan.company.activity.SpeechTrainingBotActivity;
import com.ellavik.neiquan.company.fragment.MainFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** Row layouts as their adapters use them: the home's labels side by side, the sliding PRP rows, the bot's message rows. */
@RunWith(RobolectricTestRunner.class)
public class RowLayoutsTest {

    /**
     * No login here, because the tests need different roles.
     */
    @Before
    public void setUp() {
        Screens.reset();
    }

    @Test
    public void homeLabelStripShowsEveryLabelOnOneScreen() {
        Screens.login("TSR");
        MainActivity main = Screens.open(MainActivity.class);
        MainFragment home = Rows.fragment(main.getSupportFragmentManager(), MainFragment.class);
        // the strip itself, not a page's own label list further down the tree
        android.view.ViewGroup page = (android.view.ViewGroup) home.getView();
        // Only direct children of the fragment root are checked. If none has the id, labels stays
        // null and the reads below fail.
        RecyclerView labels = null;
        for (int i = 0; i < page.getChildCount(); i++) {
            if (page.getChildAt(i).getId() == R.id.recyclerView_label) labels = (RecyclerView) page.getChildAt(i);
        }
        assertEquals("精选", Rows.text(Rows.shown(labels, 0), R.id.tv_name));
        // Reading positions 0 and 3 through shown checks that at least four labels are laid out at
        // once.
        assertEquals("社区", Rows.text(Rows.shown(labels, 3), R.id.tv_name));
    }

    @Test
    public void leaderOpensAMembersPlanOutline() {
        Screens.login("TL");
        Screens.reply("/telephone-operator/team/memberInfo.do", "{\"code\":\"0\",\"response\":{\"data\":[{\"user_id\":\"u1\",\"name\":\"小李\",\"level\":\"1\"}]}}");
        Screens.reply("/gx/prp/queryPrpList", "{\"code\":\"0\",\"response\":{\"currentPage\":1,\"hasNext\":false,"
                + "\"list\":[{\"id\":\"p1\",\"prpTitle\":\"三月面谈\",\"type\":\"1\",\"isExpire\":\"0\"}]}}");
        // The number, type and umId extras pick the team and the leader role for the member list.
        PrPActivity team = Screens.open(PrPActivity.class, Screens.intent(PrPActivity.class, "number", "T9", "type", "TL", "umId", "um1"));
        Rows.click(Rows.row(team.findViewById(R.id.xrecyclerview), 0));
        Intent outline = shadowOf(team).getNextStartedActivity();
        PRPOutLineActivity plans = Screens.open(PRPOutLineActivity.class, outline);
        View row = Rows.row(plans.findViewById(R.id.xrecyclerview), 0);
        assertEquals("三月面谈", Rows.text(row, R.id.tv_title));
        // This content text is not in the reply; the row derives it from type "1".
        assertEquals("在线聊天", Rows.text(row, R.id.tv_content));
        // The tv_old marker is visible for this row, whose isExpire is "0".
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_old).getVisibility());
    }

    @Test
    public void createdBotOpensWithItsFirstPrompt() {
        Screens.login("TSR");
        Screens.reply("/jt/customer/queryUserLabelList", "{\"code\":\"0\",\"response\":[{\"title\":\"家庭\",\"children\":[{\"title\":\"已婚\"}]}]}");
        Screens.reply("/random-script", "{\"code\":\"0\",\"response\":{\"invitation\":[{\"query\":\"您好，方便聊两分钟吗？\"}],\"interview\":[]}}");
        CreatBotActivity create = Screens.open(CreatBotActivity.class);
        View group = Rows.row(create.findViewById(R.id.recycleview), 0);
        // Picks the first child label of the first group before the bot is named.
        Rows.click(((android.view.ViewGroup) group.findViewById(R.id.recycleview_g2)).getChildAt(0).findViewById(R.id.tv_name));
        ((EditText) create.findViewById(R.id.et_name)).setText("小智");
        Rows.click(create, R.id.btn_next);
        SpeechTrainingBotActivity bot = Screens.open(SpeechTrainingBotActivity.class, shadowOf(create).getNextStartedActivity());
        View row = Rows.row(bot.findViewById(R.id.recycleview), 0);
        // The first message row shows the first invitation query from the random-script reply.
        assertEquals("您好，方便聊两分钟吗？", ((TextView) row.findViewById(R.id.msg_body_tv)).getText().toString());
    }
}
