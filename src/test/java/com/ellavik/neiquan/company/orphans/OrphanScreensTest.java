/*
 * Each screen here is reached only from another screen, so each test opens the caller, performs
 * the caller's action and then opens whatever intent the caller started. The next helper checks
 * the started class before opening it, and the row helper binds list items without a layout pass.
 * Replies are registered per path with Screens.reply, and requests are checked by their index or
 * as the last one recorded. The photo test fills and clears the selected-image list that
 * HeadImgUtil exposes, so the images stay within that test.
 */
package com.ellavik.neiquan.company.orphans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.Screens;
import com.ellavik.neiquan.company.activity.ADetailsActivity;
import com.ellavik.neiquan.company.activity.FeedBackActivity;
import com.ellavik.neiquan.company.activity.FlowPathDetailsActivity;
import com.ellavik.neiquan.company.activity.LearningTaskDetailsActivity;
import com.ellavik.neiquan.company.activity.MangerObjectActivity;
import com.ellavik.neiquan.company.activity.PersonalGoalsActivity;
import com.ellavik.neiquan.company.activity.PhotoViewActivity;
import com.ellavik.neiquan.company.activity.ProblemResultActivity;
import com.ellavik.neiquan.company.activity.RecordingProgressActivity;
import com.ellavik.neiquan.company.activity.StrategyDetailsActivity;
import com.ellavik.neiquan.company.activity.WorkFlowActivity;
import com.ellavik.neiquan.company.info.SaleItemInfo;
import com.ellavik.neiquan.company.util.HeadImgUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/** Screens that only their callers start: each opened the way its caller opens it. */
@RunWith(RobolectricTestRunner.class)
public class OrphanScreensTest {

    @Before
    public void setUp() {
        Screens.reset();
        Screens.login("TSR");
    }

    /** Opens the screen the last action of FROM started, with the intent it sent. */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        // Fails if the caller started nothing, because getComponent is then read on a null intent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Screens.open(cls, intent);
    }

    /**
     * Creates and binds a fresh holder for position i directly through the adapter, so a row can
     * be read even if the RecyclerView was never laid out. Each call makes a new holder, so clicks
     * on it go through whatever listener the bind set.
     */
    private static View row(RecyclerView list, int i) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Registers replies for both the TL and TSR index paths so the same helper serves either type.
     * It opens the targets screen with number n1 and taps the detail button, so request 0 is the
     * index call and request 1 is the detail call.
     */
    private MangerObjectActivity targets(String type) {
        Screens.reply("/gx/target/tlIndex", "{\"code\":\"0\",\"response\":{}}");
        Screens.reply("/gx/target/tsrIndex", "{\"code\":\"0\",\"response\":{}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MangerObjectActivity.class)
                .putExtra("type", type).putExtra("number", "n1");
        MangerObjectActivity activity = Screens.open(MangerObjectActivity.class, intent);
        activity.findViewById(R.id.btn_detail).performClick();
        return activity;
    }

    @Test
    public void teamDetailsListEachMembersFigures() {
        // The second member has no periodPayTotal, which the row shows as "-".
        Screens.reply("/gx/target/queryTeamWeekData", "{\"code\":\"0\",\"response\":["
                + "{\"nickname\":\"张三\",\"periodPayTotal\":\"3\",\"periodPayTotalColor\":\"1\"},{\"nickname\":\"李四\"}]}");
        ADetailsActivity details = next(targets("TL"), ADetailsActivity.class);
        RecyclerView list = details.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("张三", text(row(list, 0), R.id.tv_name));
        assertEquals("3", text(row(list, 0), R.id.tv_object_ts));
        assertEquals("-", text(row(list, 1), R.id.tv_object_ts));
        // Request 1 is the detail query, and it must carry the number given to the targets screen.
        assertTrue(Screens.requests().get(1), Screens.requests().get(1).contains("\"number\":\"n1\""));
    }

    @Test
    public void personalDetailsListTheWeekFromMonday() {
        // The first nowTime falls on a Monday and the second on the following Tuesday, so the rows
        // read 周一 and 周二. The second entry has no demand.
        Screens.reply("/gx/target/queryTsrDayData", "{\"code\":\"0\",\"response\":["
                + "{\"nowTime\":\"2026-01-05\",\"demand\":\"2\"},{\"nowTime\":\"2026-01-06\"}]}");
        PersonalGoalsActivity goals = next(targets("TSR"), PersonalGoalsActivity.class);
        RecyclerView list = goals.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("周一", text(row(list, 0), R.id.tv_week));
        assertEquals("2", text(row(list, 0), R.id.tv_piecenum));
        assertEquals("周二", text(row(list, 1), R.id.tv_week));
        String request = Screens.requests().get(1);
        // The personal detail query carries the logged-in user's id together with the number from
        // the caller.
        assertTrue(request, request.contains("\"userId\":\"13800000000\"") && request.contains("\"number\":\"n1\""));
    }

    @Test
    public void photoPreviewOpensAtTheTappedPicture() {
        // The selected-image list is shared static state, so it is emptied before the test and
        // again at the end.
        HeadImgUtil.getSelectImgInfos().clear();
        HeadImgUtil.getSelectImgInfos().add("/sdcard/a.jpg");
        HeadImgUtil.getSelectImgInfos().add("/sdcard/b.jpg");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedBackActivity.class).putExtra("type", "1");
        FeedBackActivity feedBack = Screens.open(FeedBackActivity.class, intent);
        // A bare view with the add-image icon id stands in for a tapped tile, so onItemClick
        // treats position 1 as a tap on the second picture.
        View tile = new View(feedBack);
        tile.setId(R.id.item_addimg_icon);
        feedBack.onItemClick(tile, 1);
        PhotoViewActivity photos = next(feedBack, PhotoViewActivity.class);
        // The title counts from 1, so the second of two pictures shows "2/2", while the pager
        // index stays 1.
        assertEquals("2/2", ((TextView) photos.findViewById(R.id.title_title)).getText().toString());
        assertEquals(1, ((ViewPager) photos.findViewById(R.id.viewpager)).getCurrentItem());
        HeadImgUtil.getSelectImgInfos().clear();
    }

    @Test
    public void aSubmittedTemplateShowsItsAnswersReadOnly() {
        Screens.reply("/telephone-operator/question/bankLogList.do", "{\"code\":\"0\",\"response\":{\"startTime\":\"01:00\","
                + "\"stopTime\":\"02:30\",\"list\":[{\"dataId\":\"q1\",\"type\":\"0\",\"title\":\"客户需求\",\"uanswer\":\"养老\"}]}}");
        // An empty Parcel only gives the constructor something to read; the fields that matter are
        // set afterwards. isCache "1" marks the template as the already submitted kind the test
        // name describes.
        SaleItemInfo done = new SaleItemInfo(Parcel.obtain());
        done.setDataId("m1");
        done.setTitle("需求分析");
        done.setIsCache("1");
        ArrayList<SaleItemInfo> templets = new ArrayList<>();
        templets.add(done);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // startIntent needs only some activity to start from, so a plain set-up Activity serves as
        // the host.
        RecordingProgressActivity.startIntent(host, templets, "r1", "", "核查", "p1", "t1");
        RecordingProgressActivity progress = next(host, RecordingProgressActivity.class);
        progress.onItemClick(0);
        ProblemResultActivity result = next(progress, ProblemResultActivity.class);
        assertEquals("需求分析", ((TextView) result.findViewById(R.id.title_title)).getText().toString());
        assertEquals("01:00", ((TextView) result.findViewById(R.id.tv_starttime)).getText().toString());
        RecyclerView list = result.findViewById(R.id.recyclerview);
        View answer = row(list, 0).findViewById(R.id.wordbox);
        assertEquals("养老", ((TextView) answer).getText().toString());
        // A submitted answer is shown but cannot be focused, so it cannot be edited.
        assertFalse(answer.isFocusable());
        String request = Screens.requests().get(Screens.requests().size() - 1);
        // This request carries moduleId and questionlogId as key=value pairs, unlike the JSON
        // bodies elsewhere. moduleId is the template's dataId and questionlogId is the id handed
        // to startIntent.
        assertTrue(request, request.contains("moduleId=m1") && request.contains("questionlogId=r1"));
    }

    @Test
    public void allTasksOfTheDayAreListedWhereTheHomeShowsFour() {
        // The calendar entry must carry today's date in yyyy-MM-dd form, because the same value is
        // later expected as dayTime in the detail request.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        Screens.reply("/jt/taskTrain/indexCalendar", "{\"code\":\"0\",\"response\":[{\"trainDate\":\"" + today
                + "\",\"taskDayId\":\"d1\",\"taskPackageId\":\"k1\"}]}");
        StringBuilder tasks = new StringBuilder();
        // Builds five comma-separated task objects with titles 课程0 to 课程4, one more than the four
        // the test name says the home shows.
        for (int i = 0; i < 5; i++) {
            tasks.append(i == 0 ? "" : ",").append("{\"type\":\"0\",\"title\":\"课程").append(i).append("\",\"finishType\":\"1\"}");
        }
        Screens.reply("/jt/taskTrain/ratioTaskDetail", "{\"code\":\"0\",\"response\":{\"studyTrainList\":[" + tasks + "]}}");
        WorkFlowActivity home = Screens.open(WorkFlowActivity.class);
        home.findViewById(R.id.tv_task_all).performClick();
        LearningTaskDetailsActivity all = next(home, LearningTaskDetailsActivity.class);
        assertEquals(5, ((RecyclerView) all.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        String request = Screens.requests().get(Screens.requests().size() - 1);
        assertTrue(request, request.contains("\"taskDayId\":\"d1\"") && request.contains("\"dayTime\":\"" + today + "\""));
    }

    @Test
    public void aStrategyOfAFlowOpensItsListsByKind() {
        Screens.reply("/jt/studyMap/getFlowInfo", "{\"code\":\"0\",\"response\":{\"flowList\":[],\"info\":{\"info\":\"流程\"},"
                + "\"strategyList\":[{\"flowId\":\"s1\",\"title\":\"开场\"}]}}");
        Screens.reply("/jt/studyMap/queryStrategyList", "{\"code\":\"0\",\"response\":{\"list\":[{\"title\":\"问候\",\"content\":\"您好\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FlowPathDetailsActivity.class).putExtra("id", "f1");
        FlowPathDetailsActivity flow = Screens.open(FlowPathDetailsActivity.class, intent);
        row(flow.findViewById(R.id.recyclerViewStrategy), 0).performClick();
        // Clearing here makes the request count below cover only the strategy screen. Because the
        // reset also drops replies, the strategy list reply is registered again.
        Screens.reset();
        Screens.reply("/jt/studyMap/queryStrategyList", "{\"code\":\"0\",\"response\":{\"list\":[{\"title\":\"问候\",\"content\":\"您好\"}]}}");
        StrategyDetailsActivity strategy = next(flow, StrategyDetailsActivity.class);
        RecyclerView first = ((FragmentActivity) strategy).getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        assertEquals(1, first.getAdapter().getItemCount());
        // Four requests, one per kind 0 to 3, each for the flow's strategy id s1.
        assertEquals(4, Screens.requests().size());
        for (String type : new String[]{"0", "1", "2", "3"}) {
            assertTrue(type, Screens.requests().stream().anyMatch(r -> r.contains("\"flowId\":\"s1\"") && r.contains("\"type\":\"" + type + "\"")));
        }
    }
}
