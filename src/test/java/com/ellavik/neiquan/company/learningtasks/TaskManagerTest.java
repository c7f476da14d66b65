/*
 * Exercises the task-package screens under Robolectric as a TSR login. It covers the
 * published-package list with paging and confirmed deletion, and creating a package from a stored
 * draft or from scratch. It also covers opening a package locked and sending an edit as an update,
 * building one item with a type and times, the three template tabs, shared-template comments,
 * package details with a price, and a member's monthly directory. Tests supply JSON replies per
 * endpoint and drive views or activity callbacks such as onDateSet and onLoadMore directly. They
 * check requests by order, toasts, broadcasts, and the started intents or results. PACKAGE is
 * shared by the edit test and the details test.
 */
package com.ellavik.neiquan.company.learningtasks;

import static com.ellavik.neiquan.company.Screens.intent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.Rows;
import com.ellavik.neiquan.company.Screens;
import com.ellavik.neiquan.company.activity.AllocatingTaskActivity;
import com.ellavik.neiquan.company.activity.CommentDetailAtivity;
import com.ellavik.neiquan.company.activity.CreatTaskActivity;
import com.ellavik.neiquan.company.activity.CreatTaskItemActivity;
import com.ellavik.neiquan.company.activity.InformationTaskActivity;
import com.ellavik.neiquan.company.activity.StudyListActivity;
import com.ellavik.neiquan.company.activity.TaskDirectoryActivity;
import com.ellavik.neiquan.company.activity.TaskLookDetailsActivity;
import com.ellavik.neiquan.company.activity.TaskTemplateActivity;
import com.ellavik.neiquan.company.customview.SlidingButtonView;
import com.ellavik.neiquan.company.info.TeamInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;

/** The task manager (任务管理器): published packages, creating and editing a package, its items, templates, details. */
@RunWith(RobolectricTestRunner.class)
public class TaskManagerTest {
    /**
     * A package whose days carry remark 0 and remark 2 but no remark 1. The first day is dated and
     * holds one study item, and there is one member. The create screen turns it into three day
     * rows, while the details screen shows only the two days sent.
     */
    private static final String PACKAGE = "{\"code\":\"0\",\"response\":{\"taskPackageTitle\":\"新人七日训\",\"info\":\"每天一课\",\"type\":\"1\","
            + "\"tsrMembers\":[{\"userId\":\"u1\",\"nickName\":\"小王\"}],\"taskDayChildList\":[{\"remark\":\"0\",\"trainDate\":\"2026-03-02\","
            + "\"taskDayTitle\":\"开场\",\"studyTrainList\":[{\"taskDetailsTitle\":\"开场白\"}]},{\"remark\":\"2\",\"taskDayTitle\":\"复盘\"}]}}";

    @Before
    public void setUp() {
        Screens.reset();
        Screens.login("TSR");
        Rows.resetClicks();
    }

    @Test
    public void allocatingListsPackagesOpensOneAndDeletesAfterConfirming() {
        // One package with taskDayNum 7, which the row must show as the number followed by the day
        // suffix.
        Screens.reply("/jt/taskTrainManage/releaseTaskList", "{\"code\":\"0\",\"response\":{\"pageNum\":1,\"hasNextPage\":false,"
                + "\"list\":[{\"taskPackageId\":\"p1\",\"taskPackageTitle\":\"新人七日训\",\"taskDayNum\":\"7\"}]}}");
        Screens.reply("/jt/taskTrainManage/deleteProdTemplate", "{\"code\":\"0\"}");
        AllocatingTaskActivity activity = Screens.open(AllocatingTaskActivity.class);
        // The first page asked for is 1, sent as a string.
        assertTrue(Screens.requests().get(0).contains("\"pageNum\":\"1\""));
        View row = Rows.row(activity.findViewById(R.id.recyclerView), 0);
        assertEquals("新人七日训", Rows.text(row, R.id.tv_title_hiry));
        assertEquals("7天", Rows.text(row, R.id.tv_hir));
        // Tapping the row content opens the create screen with the package id and type "1".
        row.findViewById(R.id.layout_content).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreatTaskActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("p1", next.getStringExtra("id"));
        assertEquals("1", next.getStringExtra("type"));

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        ((SlidingButtonView.IonSlidingButtonListener) list.getAdapter()).onMenuIsOpen(row);
        row.findViewById(R.id.delete).performClick();
        // Pressing delete alone only asks for confirmation, so no delete request may go out yet.
        assertFalse(Screens.requested("/deleteProdTemplate"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The confirmed delete is settled before the requests are read. Request 1 deletes p1,
        // request 2 reloads the list, and a ref_Task broadcast is sent.
        Screens.settle();
        String delete = Screens.requests().get(1);
        assertTrue(delete, delete.startsWith("/jt/taskTrainManage/deleteProdTemplate") && delete.contains("\"taskPackageId\":\"p1\""));
        assertTrue(Screens.requests().get(2).startsWith("/jt/taskTrainManage/releaseTaskList"));
        assertEquals("ref_Task", shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
    }

    @Test
    public void loadingMoreAppendsTheNextPageAndStopsAtTheLast() {
        // The reply reports pageNum 2, so loading more asks for 2 + 1 = 3. The same reply serves
        // both loads, giving one row from the first load and one appended row.
        Screens.reply("/jt/taskTrainManage/releaseTaskList", "{\"code\":\"0\",\"response\":{\"pageNum\":2,\"hasNextPage\":false,"
                + "\"list\":[{\"taskPackageId\":\"p1\",\"taskPackageTitle\":\"新人七日训\"}]}}");
        AllocatingTaskActivity activity = Screens.open(AllocatingTaskActivity.class);
        activity.onLoadMore();
        Screens.settle();
        assertTrue(Screens.requests().get(1).contains("\"pageNum\":\"3\""));
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void aStoredDraftIsOfferedBackAndSavingADraftKeepsTheScreenOpen() {
        // A draft stored under taskInfo with days of remark 0 and remark 1. Opening a new package
        // with no extras offers it back in a dialog.
        MyApplication.spUtil.put("taskInfo", "{\"taskDayChildList\":[{\"remark\":\"0\",\"trainDate\":\"2026-03-02\",\"taskDayTitle\":\"开场\"},{\"remark\":\"1\"}]}");
        Screens.reply("/jt/taskTrainManage/saveTaskPackage", "{\"code\":\"0\"}");
        CreatTaskActivity activity = Screens.open(CreatTaskActivity.class, intent(CreatTaskActivity.class));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals("2026-03-02", ((TextView) activity.findViewById(R.id.btn_slelect)).getText().toString());
        assertEquals("继续添加第3天任务", ((TextView) activity.findViewById(R.id.btn_addday)).getText().toString());
        // Saving as a draft sends commitType "0" as request 0 and shows the success toast. Unlike
        // publishing, it leaves the screen open.
        Rows.click(activity, R.id.btn_saveTask);
        assertTrue(Screens.requests().get(0).contains("\"commitType\":\"0\""));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aNewPackageTakesACourseFromTheStudyListAndIsPublishedForTheTsrThemself() {
        Screens.reply("/jt/taskTrainManage/saveTaskPackage", "{\"code\":\"0\"}");
        CreatTaskActivity activity = Screens.open(CreatTaskActivity.class, intent(CreatTaskActivity.class));
        // A blank new package starts with one day row labelled Day1.
        RecyclerView days = activity.findViewById(R.id.recyclerView);
        View day = Rows.row(days, 0);
        assertEquals("Day1", Rows.text(day, R.id.tv_title_left));
        // Adding study on a day starts the study list. Its result must come back with resultCode
        // 1, the day's position and the chosen courses.
        day.findViewById(R.id.tv_addStudy).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(StudyListActivity.class.getName(), pick.getComponent().getClassName());
        ArrayList<TeamInfo.Info> courses = new ArrayList<>();
        TeamInfo.Info course = new TeamInfo.Info();
        course.taskDetailsTitle = "开场白";
        courses.add(course);
        // Position 0 sends the returned course to the first day.
        shadowOf(activity).receiveResult(pick, 1, new Intent().putExtra("position", 0).putExtra("list", courses));

        ((EditText) activity.findViewById(R.id.et_title)).setText("新人七日训");
        Calendar date = Calendar.getInstance();
        date.set(2026, Calendar.MARCH, 2);
        // The start date is set through the date callback, not by clicking the picker.
        activity.onDateSet(date.getTime());
        // Publishing sends commitType "1" with the asserted userId, even though no member was
        // picked. The picked date becomes the first day's trainDate, the course title is included,
        // and ref_TaskList is broadcast.
        Rows.click(activity, R.id.btn_sendTask);
        String save = Screens.requests().get(0);
        assertTrue(save, save.startsWith("/jt/taskTrainManage/saveTaskPackage"));
        assertTrue(save, save.contains("\"commitType\":\"1\"") && save.contains("\"userId\":\"13800000000\"")
                && save.contains("\"trainDate\":\"2026-03-02\"") && save.contains("开场白"));
        assertEquals("ref_TaskList", shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
    }

    @Test
    public void publishingChecksTitleThenDateThenItemsInThatOrder() {
        // No replies are given here, so every check must refuse before any request is sent.
        CreatTaskActivity activity = Screens.open(CreatTaskActivity.class, intent(CreatTaskActivity.class));
        Rows.click(activity, R.id.btn_sendTask);
        // The checks run title first, then start date, then items. Each toast appears only once
        // the field before it is filled.
        assertEquals("请填写标题", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_title)).setText("新人七日训");
        // Each repeat press follows Rows.resetClicks, the same call setUp makes.
        Rows.resetClicks();
        Rows.click(activity, R.id.btn_sendTask);
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
        activity.onDateSet(Calendar.getInstance().getTime());
        Rows.resetClicks();
        Rows.click(activity, R.id.btn_sendTask);
        assertEquals("请创建任务", ShadowToast.getTextOfLatestToast());
        // None of the three refused presses may reach the server.
        assertTrue(Screens.requests().isEmpty());
    }

    @Test
    public void aPackageOpensLockedWithItsMissingDaysFilledAndAnEditIsSentAsAnUpdate() {
        // An id with type "1" loads the package, sending taskPackageId p1 as request 0. The
        // package opens locked, with the title disabled and the send button hidden.
        Screens.reply("/jt/taskTrainManage/taskPackageInfo", PACKAGE);
        Screens.reply("/jt/taskTrainManage/updateTaskPackage", "{\"code\":\"0\"}");
        Intent intent = intent(CreatTaskActivity.class).putExtra("id", "p1").putExtra("type", "1");
        CreatTaskActivity activity = Screens.open(CreatTaskActivity.class, intent);
        assertTrue(Screens.requests().get(0).contains("\"taskPackageId\":\"p1\""));
        EditText title = activity.findViewById(R.id.et_title);
        assertEquals("新人七日训", title.getText().toString());
        assertFalse(title.isEnabled());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_sendTask).getVisibility());
        RecyclerView days = activity.findViewById(R.id.recyclerView);
        // Remarks 0 and 2 give three day rows with the missing remark 1 filled in, so the add-day
        // label names day 4.
        assertEquals(3, days.getAdapter().getItemCount());
        assertEquals("继续添加第4天任务", ((TextView) activity.findViewById(R.id.btn_addday)).getText().toString());

        // Edit unlocks the form. Sending then goes to the update endpoint instead of the save
        // endpoint.
        Rows.click(activity, R.id.btn_editTask);
        assertTrue(title.isEnabled());
        Rows.click(activity, R.id.btn_sendTask);
        String update = Screens.requests().get(1);
        // The test expects the remark-2 day to be dated two days after the first day, so remark
        // acts as a day offset from the start date.
        assertTrue(update, update.startsWith("/jt/taskTrainManage/updateTaskPackage") && update.contains("\"trainDate\":\"2026-03-04\""));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anItemNeedsATypeAndTimesBeforeItGoesBackToItsDay() {
        // The type list is empty, so no type is chosen by default and the type check refuses
        // first.
        Screens.reply("/jt/taskTrainManage/queryWaitTodoType", "{\"code\":\"0\",\"response\":[]}");
        // position and type come back untouched in the result, while ident is what the type query
        // sends.
        Intent intent = intent(CreatTaskItemActivity.class).putExtra("position", 1).putExtra("ident", "2").putExtra("type", "3");
        CreatTaskItemActivity activity = Screens.open(CreatTaskItemActivity.class, intent);
        String types = Screens.requests().get(0);
        // ident "2" goes out as both type and categoryNewType.
        assertTrue(types, types.contains("\"type\":\"2\"") && types.contains("\"categoryNewType\":\"2\""));
        assertEquals("绩效改善事项夹", ((TextView) activity.findViewById(R.id.title_title)).getText().toString());
        ((EditText) activity.findViewById(R.id.et_title)).setText("日报");
        // A title alone is not enough, because an item without a type is refused.
        Rows.click(activity, R.id.btn_next);
        assertEquals("请选择事项类型", ShadowToast.getTextOfLatestToast());

        Rows.click(activity, R.id.rl_type);
        Intent pick = shadowOf(activity).getNextStartedActivity();
        // Result code 2 matches what the type picker returns. Its type and title fill the item.
        shadowOf(activity).receiveResult(pick, 2, new Intent().putExtra("type", "8").putExtra("title", "指标管理"));
        Calendar now = Calendar.getInstance();
        // Before the stop-time row is clicked, the time callback fills the start time, and 9 and 5
        // are formatted zero-padded as "09:05".
        activity.onDateSet(now.getTime(), 9, 5);
        // Clicking the stop-time row makes later callbacks fill the end time. 8:00 is before the
        // 09:05 start and is refused with a toast, while 18:30 is accepted.
        Rows.click(activity, R.id.rl_stoptime);
        activity.onDateSet(now.getTime(), 8, 0);
        assertEquals("请选择大于开始时间的时间", ShadowToast.getTextOfLatestToast());
        activity.onDateSet(now.getTime(), 18, 30);
        Rows.resetClicks();
        Rows.click(activity, R.id.btn_next);
        // The item returns with result code 0 and its own type "8" from the picker. The caller's
        // type "3" and position 1 come back beside it.
        assertEquals(0, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        TeamInfo.Info item = (TeamInfo.Info) result.getSerializableExtra("info");
        assertEquals("09:05", item.startTime);
        assertEquals("18:30", item.endTime);
        assertEquals("8", item.type);
        assertEquals("3", result.getStringExtra("type"));
        assertEquals(1, result.getIntExtra("position", -1));
    }

    @Test
    public void templatesListByLabelAndOpenAsANewPackage() {
        // One teacher category feeds the first tab, which lists the system templates.
        Screens.reply("/jt/channel/product/queryTeacherCategory", "{\"code\":\"0\",\"response\":[{\"id\":\"c7\",\"name\":\"外呼\"}]}");
        Screens.reply("/jt/taskTrainManage/systemTemplate", "{\"code\":\"0\",\"response\":[{\"taskPackageId\":\"t1\",\"title\":\"外呼七日\",\"taskDayNum\":\"7\"}]}");
        TaskTemplateActivity activity = Screens.open(TaskTemplateActivity.class);
        // There are three pages. The later tests read them by fragment index: 0 is system, 1 is
        // shared and 2 is personal.
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter().getCount());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        View row = Rows.row(list, 0);
        assertEquals("外呼七日", Rows.text(row, R.id.tv_title_selected));
        // taskDayNum 7 is shown with the cycle prefix and the day suffix.
        assertEquals("训练周期：7天", Rows.text(row, R.id.tv_meal));
        row.findViewById(R.id.layout_content).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreatTaskActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("t1", next.getStringExtra("id"));
        // A template opens as a new package, carrying its id with type "2".
        assertEquals("2", next.getStringExtra("type"));
    }

    @Test
    public void thePersonalTabListsTheUsersEarlierTemplates() {
        Screens.reply("/jt/taskTrainManage/historyTemplate", "{\"code\":\"0\",\"response\":[{\"taskPackageId\":\"h1\",\"title\":\"我的七日\"}]}");
        TaskTemplateActivity activity = Screens.open(TaskTemplateActivity.class);
        // Fragment index 2 is the personal tab, filled from the history reply.
        View page = activity.getSupportFragmentManager().getFragments().get(2).getView();
        assertEquals("我的七日", Rows.text(Rows.row(page.findViewById(R.id.recyclerView), 0), R.id.tv_title_selected));
    }

    @Test
    public void aSharedTemplatesCommentCountOpensItsComments() {
        // commentNum 1 gives the row a comment count to tap.
        Screens.reply("/jt/taskTrainManage/queryUserTaskTempList", "{\"code\":\"0\",\"response\":{\"hasNextPage\":false,"
                + "\"list\":[{\"taskPackageId\":\"t9\",\"title\":\"开门红\",\"commentNum\":\"1\"}]}}");
        Screens.reply("/telephone-operator/consultation/consultationComment.do", "{\"code\":\"0\",\"response\":{\"hasNext\":false,"
                + "\"list\":[{\"id\":\"c1\",\"content\":\"很实用\",\"nickname\":\"小王\",\"isFab\":\"0\"}]}}");
        TaskTemplateActivity templates = Screens.open(TaskTemplateActivity.class);
        View page = templates.getSupportFragmentManager().getFragments().get(1).getView();
        Rows.clickLater(page.findViewById(R.id.tv_new));
        Rows.row((RecyclerView) page.findViewById(R.id.xrecyclerview), 0).findViewById(R.id.tv_comment).performClick();
        // Rows.next picks the started intent for the comments screen, whose id extra is the
        // template id.
        Intent intent = Rows.next(templates, CommentDetailAtivity.class);
        assertEquals("t9", intent.getStringExtra("id"));
        CommentDetailAtivity comments = Screens.open(CommentDetailAtivity.class, intent);
        // The comments load is the last request, and it sends the template id as consultationId.
        String last = Screens.requests().get(Screens.requests().size() - 1);
        assertTrue(last, last.contains("\"consultationId\":\"t9\""));
        View row = Rows.row(comments.findViewById(R.id.xrecyclerview), 0);
        assertEquals("很实用", Rows.text(row, R.id.tv_content));
    }

    @Test
    public void templatesTellWhenTheServerHasNone() {
        Screens.reply("/jt/channel/product/queryTeacherCategory", "{\"code\":\"0\",\"response\":[{\"id\":\"c7\",\"name\":\"外呼\"}]}");
        // code "1" is not success, so the system tab must show its empty block and text instead of
        // rows.
        Screens.reply("/jt/taskTrainManage/systemTemplate", "{\"code\":\"1\"}");
        TaskTemplateActivity activity = Screens.open(TaskTemplateActivity.class);
        View page = activity.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_bg).getVisibility());
        assertEquals("暂无数据，等待填充", ((TextView) page.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void packageDetailsShowTheDaysAndThePriceWhenNotBought() {
        // Unlike the create screen, details show exactly the two days sent, with no gap filled in.
        Screens.reply("/jt/taskTrainManage/taskPackageInfo", PACKAGE);
        // checkResult "0" makes the pay row visible, showing the price 99 after the currency sign.
        Screens.reply("/jt/payRelevant/checkBuyStatus", "{\"code\":\"0\",\"response\":{\"checkResult\":\"0\",\"nowClassInfo\":{\"price\":\"99\"}}}");
        TaskLookDetailsActivity activity = Screens.open(TaskLookDetailsActivity.class, intent(TaskLookDetailsActivity.class).putExtra("id", "p1"));
        assertEquals("新人七日训", ((TextView) activity.findViewById(R.id.et_title)).getText().toString());
        assertEquals("每天一课", ((TextView) activity.findViewById(R.id.tv_info)).getText().toString());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_pay).getVisibility());
        assertEquals("￥99", ((TextView) activity.findViewById(R.id.tv_price)).getText().toString());
        // The buy button starts a screen that carries the package id.
        Rows.click(activity, R.id.tv_gobuy);
        assertEquals("p1", shadowOf(activity).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void sharedCommunityOpensOnItsSecondTab() {
        // No replies are given, so only the pager's page count, title and opening page index 1 are
        // checked.
        InformationTaskActivity activity = Screens.open(InformationTaskActivity.class);
        ViewPager pager = activity.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("共享社区", ((TextView) activity.findViewById(R.id.title_title)).getText().toString());
    }

    @Test
    public void aMembersTaskDirectoryListsTheMonthsTasks() {
        Screens.reply("/jt/taskTrain/list", "{\"code\":\"0\",\"response\":{\"list\":[{\"title\":\"开场白练习\",\"trainDate\":\"2026-01-05\"}]}}");
        // intent takes extra key/value pairs, and month goes out as monthId.
        TaskDirectoryActivity activity = Screens.open(TaskDirectoryActivity.class,
                intent(TaskDirectoryActivity.class, "month", "202601", "userId", "u7"));
        // The list request is looked up by path with Screens.sent rather than by index.
        assertTrue(Screens.sent("/jt/taskTrain/list").contains("\"monthId\":\"202601\""));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals("开场白练习", Rows.text(Rows.row(list, 0), R.id.tv_title));
    }
}
