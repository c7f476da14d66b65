/*
 * Robolectric tests for the news page on the home tab and the article screen it opens. Each test
 * registers JSON replies for the endpoints these screens call, opens the screen, and then checks
 * both the rendered rows and the requests that were sent. setUp resets the recorded state and logs
 * in as TSR before every test, so each test starts from the same session.
 */
package com.ellavik.neiquan.company.infocommunity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.Rows;
import com.ellavik.neiquan.company.Screens;
import com.ellavik.neiquan.company.activity.InformationDetailsActivity2;
import com.ellavik.neiquan.company.activity.MainActivity;
import com.ellavik.neiquan.company.fragment.InformationBaseFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The 资讯 page of the home tab and the article screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class InformationTest {
    /**
     * Minimal success reply: code "0" with an empty response object. Both bookmark endpoints reuse
     * it, because the test only checks that those calls were made.
     */
    private static final String OK = "{\"code\":\"0\",\"response\":{}}";

    @Before
    public void setUp() {
        // The reset runs before the login, so it cannot clear whatever the login sets up.
        Screens.reset();
        Screens.login("TSR");
    }

    @Test
    public void newsPageListsTheFirstLabelsArticlesAndOpensOne() {
        // Two labels come back, and the query assertion below expects l7 in the request. The page
        // is therefore expected to load the first label's articles as soon as it opens.
        Screens.reply("/jt/consultation/queryAllLabel", "{\"code\":\"0\",\"response\":[{\"laberId\":\"l7\",\"title\":\"行业动态\"},{\"laberId\":\"l8\",\"title\":\"产品解读\"}]}");
        Screens.reply("/jt/consultation/queryConsultationByLabelId", "{\"code\":\"0\",\"response\":{\"hasNextPage\":false,\"list\":["
                + "{\"id\":\"n1\",\"title\":\"一季度保费增长\",\"readNum\":\"1024\",\"labelName\":\"行业动态\"}]}}");
        MainActivity main = Screens.open(MainActivity.class);
        InformationBaseFragment news = Rows.fragment(main.getSupportFragmentManager(), InformationBaseFragment.class);
        assertTrue(Screens.requests().stream().anyMatch(r -> r.startsWith("/jt/consultation/queryConsultationByLabelId") && r.contains("\"labelId\":\"l7\"")));
        RecyclerView list = news.getView().findViewById(R.id.xrecyclerview3);
        android.view.View row = Rows.row(list, 0);
        // readNum "1024" is shown with a suffix appended as "1024阅读". labelName "行业动态" is wrapped
        // in # signs as "#行业动态#".
        assertEquals("1024阅读", Rows.text(row, R.id.tv_like2));
        assertEquals("#行业动态#", Rows.text(row, R.id.tv_leble));
        // getNextStartedActivity reads the intent that Robolectric recorded for the click. It
        // should target InformationDetailsActivity2 and carry the article id n1 as the "id" extra.
        row.performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(InformationDetailsActivity2.class.getName(), details.getComponent().getClassName());
        assertEquals("n1", details.getStringExtra("id"));
    }

    @Test
    public void articleShowsItsTextCommentsAndTogglesTheBookmark() {
        Screens.reply("/telephone-operator/consultation/info.do", "{\"code\":\"0\",\"response\":{\"info\":{\"title\":\"养老年金新规解读\",\"type\":\"0\","
                + "\"dtCreat\":\"2024-05-01\",\"zanNum\":\"3\",\"isFab\":\"0\",\"isColl\":\"0\",\"labelList\":[{\"labelName\":\"年金\"}]}}}");
        Screens.reply("/telephone-operator/consultation/consultationComment.do", "{\"code\":\"0\",\"response\":{\"currentPage\":1,\"hasNext\":false,"
                + "\"count\":\"2\",\"list\":[{\"id\":\"m1\",\"content\":\"写得好\",\"isFab\":\"0\",\"zanNum\":\"0\"},{\"id\":\"m2\",\"content\":\"学习了\",\"isFab\":\"1\",\"zanNum\":\"1\"}]}}");
        Screens.reply("/telephone-operator/consultation/saveConsultationColl.do", OK);
        Screens.reply("/telephone-operator/consultation/deleteConsultationColl.do", OK);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InformationDetailsActivity2.class).putExtra("id", "n9");
        InformationDetailsActivity2 activity = Screens.open(InformationDetailsActivity2.class, intent);
        assertEquals("养老年金新规解读", Rows.text(activity.getWindow().getDecorView(), R.id.tv_title));
        // zanNum "3" from the info reply becomes "3人赞过". The comment reply's count "2" is shown
        // unchanged, and the list holds both comments, m1 and m2.
        assertEquals("3人赞过", Rows.text(activity.getWindow().getDecorView(), R.id.tv_zan));
        assertEquals("2", Rows.text(activity.getWindow().getDecorView(), R.id.tv_commentnum));
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.xrecyclerview)).getAdapter().getItemCount());

        // The first click on iv_shoucang should save the bookmark and the second should delete it,
        // so both collection endpoints must have been requested by the end. Settle follows each
        // click so one request completes before the next tap.
        activity.findViewById(R.id.iv_shoucang).performClick();
        Screens.settle();
        activity.findViewById(R.id.iv_shoucang).performClick();
        Screens.settle();
        // Idling the main looper runs any posted work still queued after the clicks, before the
        // recorded requests are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Screens.requested("/saveConsultationColl.do"));
        assertTrue(Screens.requested("/deleteConsultationColl.do"));
    }
}
