/*
 * Robolectric tests for the course screens: the course library and its label tabs, a product's
 * course list, a training unit's course tree, the tool catalogue and its save step, script support
 * and the tips page. Each test registers canned JSON replies per endpoint before opening a screen,
 * because the screens send their requests while they are being created. The tests then check the
 * rendered rows and the recorded requests. Requests are read by index in the order they were sent,
 * so index 0 is always the first call the screen makes.
 */
package com.ellavik.neiquan.company.learningtasks;

import static com.ellavik.neiquan.company.Screens.intent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.Rows;
import com.ellavik.neiquan.company.Screens;
import com.ellavik.neiquan.company.activity.ClassActivity;
import com.ellavik.neiquan.company.activity.ClassListActivity;
import com.ellavik.neiquan.company.activity.CourseListActivity;
import com.ellavik.neiquan.company.activity.TipsDetailsActivity;
import com.ellavik.neiquan.company.activity.ToolsLiBraryActivity;
import com.ellavik.neiquan.company.activity.VerbalSupportActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Course library (课程), course lists, a training unit's courses, the tool catalogue, script support. */
@RunWith(RobolectricTestRunner.class)
public class ClassesTest {

    @Before
    public void setUp() {
        Screens.reset();
        Screens.login("TSR");
        Rows.resetClicks();
    }

    /**
     * Looks up a view inside the first fragment known to the support fragment manager. The library
     * screen hosts its lists in a fragment, so the fragment's view must already exist, which is
     * the case once Screens.open has returned.
     */
    private static View fragmentView(FragmentActivity activity, int id) {
        return activity.getSupportFragmentManager().getFragments().get(0).getView().findViewById(id);
    }

    @Test
    public void courseLibraryShowsTheFirstLabelsCoursesAndSwitchesLabels() {
        // The first label t1 has no children, so the library's first course request is expected to
        // use labelId "t1" directly. Only t2 has a child.
        Screens.reply("/jt/bigLecture/queryCategoryList", "{\"code\":\"0\",\"response\":[{\"dataId\":\"t1\",\"title\":\"产品\"},"
                + "{\"dataId\":\"t2\",\"title\":\"技能\",\"children\":[{\"dataId\":\"c2\",\"title\":\"开场\"}]}]}");
        Screens.reply("/jt/bigLecture/queryManyClassList", "{\"code\":\"0\",\"response\":{\"hasNextPage\":false,"
                + "\"list\":[{\"dataId\":\"k1\",\"title\":\"寿险入门\",\"type\":\"1\"}]}}");
        ClassActivity activity = Screens.open(ClassActivity.class);
        // Index 1 because the category request at index 0 comes first.
        String courses = Screens.requests().get(1);
        assertTrue(courses, courses.startsWith("/jt/bigLecture/queryManyClassList") && courses.contains("\"labelId\":\"t1\""));
        RecyclerView labels = (RecyclerView) fragmentView(activity, R.id.recyclerView_label);
        assertEquals("技能", Rows.text(Rows.row(labels, 1), R.id.tv_title));
        RecyclerView list = (RecyclerView) fragmentView(activity, R.id.recyclerView);
        View row = Rows.row(list, 0);
        assertEquals("寿险入门", Rows.text(row, R.id.tv_title));
        row.performClick();
        // The tapped course's dataId travels under the extra key "intent_to_des_dataid".
        assertEquals("k1", shadowOf(activity).getNextStartedActivity().getStringExtra("intent_to_des_dataid"));

        // Tapping the second label should start paging over: the newest request must name labelId
        // "t2" and pageNum "1".
        Rows.row(labels, 1).performClick();
        Screens.settle();
        String last = Screens.requests().get(Screens.requests().size() - 1);
        assertTrue(last, last.contains("\"labelId\":\"t2\"") && last.contains("\"pageNum\":\"1\""));
    }

    @Test
    public void courseLibraryOpensOnTheCategoryItsCallerPicks() {
        // No course reply is registered in this test, because only the outgoing course request is
        // checked.
        Screens.reply("/jt/bigLecture/queryCategoryList", "{\"code\":\"0\",\"response\":[{\"dataId\":\"t1\",\"title\":\"产品\"},{\"dataId\":\"t2\",\"title\":\"技能\"}]}");
        // A "potision" extra of 1 selects the second category, so the first course request asks
        // for t2, page 1.
        Screens.open(ClassActivity.class, intent(ClassActivity.class).putExtra("potision", 1));
        String courses = Screens.requests().get(1);
        assertTrue(courses, courses.contains("\"labelId\":\"t2\"") && courses.contains("\"pageNum\":\"1\""));
    }

    @Test
    public void productCourseListLoadsTheChosenKindAndOpensACourse() {
        Screens.reply("/jt/channel/product/querySaleClassList", "{\"code\":\"0\",\"response\":{\"hasNextPage\":false,"
                + "\"list\":[{\"dataId\":\"k9\",\"title\":\"异议处理\",\"readNum\":\"12\"}]}}");
        // The "id" extra p5 and the studyType "1" are expected to appear in the request as id and
        // classType. With studyType "1" the title bar is expected to read "话术示范".
        Intent intent = intent(ClassListActivity.class).putExtra("id", "p5").putExtra("type", "product").putExtra("studyType", "1");
        ClassListActivity activity = Screens.open(ClassListActivity.class, intent);
        String request = Screens.requests().get(0);
        assertTrue(request, request.contains("\"classType\":\"1\"") && request.contains("\"id\":\"p5\"") && request.contains("\"pageNum\":\"1\""));
        assertEquals("话术示范", ((TextView) activity.findViewById(R.id.title_title)).getText().toString());
        View row = Rows.row(activity.findViewById(R.id.recycleview), 0);
        assertEquals("异议处理", Rows.text(row, R.id.tv_title));
        // readNum "12" is shown followed by the suffix "人已学".
        assertEquals("12人已学", Rows.text(row, R.id.tv_studynum));
        row.performClick();
        assertEquals("k9", shadowOf(activity).getNextStartedActivity().getStringExtra("intent_to_des_dataid"));
    }

    @Test
    public void unitCoursesShowEachUnitWithItsStudyTime() {
        // userUnitTime 5 and unitTime 30 are expected to render as "5/30分钟" in the unit row.
        Screens.reply("/telephone-operator/track/unitinfoNew.do", "{\"code\":\"0\",\"response\":[{\"id\":\"n1\",\"sort\":\"1\",\"title\":\"第一单元\","
                + "\"userUnitTime\":\"5\",\"unitTime\":\"30\",\"classList\":[{\"title\":\"开场白\",\"isStudy\":\"1\"}]}]}");
        // The "id" extra a1 is expected in the unit request as activeId.
        Intent intent = intent(CourseListActivity.class).putExtra("id", "a1").putExtra("type", "1").putExtra("studyType", "tracer");
        CourseListActivity activity = Screens.open(CourseListActivity.class, intent);
        assertTrue(Screens.requests().get(0).contains("\"activeId\":\"a1\""));
        View row = Rows.row(activity.findViewById(R.id.expandableListView), 0);
        assertEquals("第一单元", Rows.text(row, R.id.tv_title));
        assertEquals("已学课程学习时长：5/30分钟", Rows.text(row, R.id.tv_study_time));
    }

    @Test
    public void toolCatalogueShowsMyChoiceAndSavesItsOrder() {
        // One chosen module of type "7", so the header counts "(1)".
        Screens.reply("/jt/index/queryUserModule", "{\"code\":\"0\",\"response\":[{\"type\":\"7\",\"title\":\"任务管理器\"}]}");
        Screens.reply("/jt/index/updateUserModule", "{\"code\":\"0\"}");
        ToolsLiBraryActivity activity = Screens.open(ToolsLiBraryActivity.class);
        assertEquals("我的选择(1)", ((TextView) activity.findViewById(R.id.tv_select_title)).getText().toString());
        assertEquals("任务管理器", Rows.text(Rows.row(activity.findViewById(R.id.recycleview), 0), R.id.tv_content));
        // The first tap on title_complete switches to editing, and its label turns to "保存". The
        // second tap saves.
        Rows.click(activity, R.id.title_complete);
        assertEquals("保存", ((TextView) activity.findViewById(R.id.title_complete)).getText().toString());
        Rows.click(activity, R.id.title_complete);
        String save = Screens.requests().get(1);
        // The save request is index 1, after the module query at index 0. The single module is
        // sent with sort "0", its position in the list.
        assertTrue(save, save.startsWith("/jt/index/updateUserModule") && save.contains("\"sort\":\"0\"") && save.contains("\"type\":\"7\""));
        // After saving, the screen is expected to broadcast "refush_homeType" and then finish.
        assertEquals("refush_homeType", shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void scriptSupportListsTheFundsScripts() {
        Screens.reply("/jt/fundUtil/queryTopicByCode", "{\"code\":\"0\",\"response\":[{\"title\":\"收益怎么算\",\"info\":\"按日计息\"}]}");
        // The "code" extra F01 is forwarded as the request's code.
        VerbalSupportActivity activity = Screens.open(VerbalSupportActivity.class, intent(VerbalSupportActivity.class).putExtra("code", "F01"));
        assertTrue(Screens.requests().get(0).contains("\"code\":\"F01\""));
        View row = Rows.row(activity.findViewById(R.id.recycleview), 0);
        assertEquals("收益怎么算", Rows.text(row, R.id.title));
        assertEquals("按日计息", Rows.text(row, R.id.content));
    }

    @Test
    public void tipsDetailsOpens() {
        // No reply is registered, so only the title set when the screen is created is checked.
        TipsDetailsActivity activity = Screens.open(TipsDetailsActivity.class);
        assertEquals("提示详情", ((TextView) activity.findViewById(R.id.title_title)).getText().toString());
    }
}
