/*
 * Covers the feedback flow under Robolectric. FeedbacksListActivity lists earlier feedback, pages
 * through it, and links to each answer and to the form. FeedBackActivity checks text length and
 * label before it saves, first uploading any picture held in HeadImgUtil's static selection.
 * UsingHelpInfoActivity shows a question answer from a request, or a feedback answer in a web
 * view. Each test sets canned replies, opens a screen with its intent and checks the requests,
 * toasts and started intents.
 */
package com.ellavik.neiquan.company.infocommunity;

import static com.ellavik.neiquan.company.Rows.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.Rows;
import com.ellavik.neiquan.company.Screens;
import com.ellavik.neiquan.company.activity.FeedBackActivity;
import com.ellavik.neiquan.company.activity.FeedbacksListActivity;
import com.ellavik.neiquan.company.activity.UsingHelpInfoActivity;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.HeadImgUtil;

import java.io.IOException;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** 意见反馈: the user's earlier feedback, and sending new feedback under a label. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    @Before
    public void setUp() {
        Screens.reset();
        Screens.login("TSR");
    }

    @Test
    public void earlierFeedbackIsListedAndOpensItsAnswer() {
        // A single feedback item, f1, so row 0 shows its title and opens its answer.
        Screens.reply("/telephone-operator/help/userFeedbackList.do", "{\"code\":\"0\",\"response\":{\"currentPage\":1,\"hasNext\":false,"
                + "\"list\":[{\"id\":\"f1\",\"title\":\"视频打不开\"}]}}");
        FeedbacksListActivity activity = Screens.open(FeedbacksListActivity.class);
        RecyclerView list = activity.findViewById(R.id.xrecyclerview);
        android.view.View row = Rows.row(list, 0);
        assertEquals("视频打不开", Rows.text(row, R.id.tv_title));
        row.performClick();
        Intent info = shadowOf(activity).getNextStartedActivity();
        assertEquals(UsingHelpInfoActivity.class.getName(), info.getComponent().getClassName());
        // The extras are matched as text, since only the presence of f1 in some extra matters
        // here.
        assertTrue(info.getExtras().toString().contains("f1"));

        click(activity, R.id.tv_gofeedback);
        Intent form = shadowOf(activity).getNextStartedActivity();
        assertEquals(FeedBackActivity.class.getName(), form.getComponent().getClassName());
        // The go-feedback button opens the form with type 2.
        assertEquals("2", form.getStringExtra("type"));
    }

    @Test
    public void feedbackNeedsTextAndALabelBeforeItIsSent() {
        // Two labels, so child 1 of the label layout is the second title.
        Screens.reply("/telephone-operator/help/queryFeedback.do", "{\"code\":\"0\",\"response\":[{\"title\":\"功能建议\"},{\"title\":\"程序错误\"}]}");
        Screens.reply("/telephone-operator/help/saveUserFeedback.do", "{\"code\":\"0\",\"response\":{}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedBackActivity.class)
                .putExtra("type", "2").putExtra("userid", "13800000000").putExtra("friendid", "");
        FeedBackActivity activity = Screens.open(FeedBackActivity.class, intent);
        // Validation runs in order: empty text, then fewer than five characters, then no label,
        // and none of the three sends a save request.
        click(activity, R.id.btn_subment);
        assertEquals("请填入文字反馈或至少添加一张图片", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.notice)).setText("太慢");
        click(activity, R.id.btn_subment);
        // The two-character text is refused as too short.
        assertEquals("不少于5个字", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.notice)).setText("课程视频加载太慢了");
        click(activity, R.id.btn_subment);
        assertEquals("请选择标签", ShadowToast.getTextOfLatestToast());
        assertFalse(Screens.requested("/saveUserFeedback.do"));

        ViewGroup labels = activity.findViewById(R.id.fluid_layout_history);
        // Picking label 1 is what lets the next submit go through.
        labels.getChildAt(1).findViewById(R.id.tv_content).performClick();
        click(activity, R.id.btn_subment);
        Screens.settle();
        String sent = Screens.requests().stream().filter(r -> r.startsWith("/telephone-operator/help/saveUserFeedback.do")).findFirst().get();
        assertTrue(sent, sent.contains("\"feedbackType\":\"程序错误\"") && sent.contains("\"content\":\"课程视频加载太慢了\""));
        // After a successful save the form sets result code 4 and finishes.
        assertEquals(4, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loadingMoreEarlierFeedbackAsksForTheNextPage() {
        Screens.reply("/telephone-operator/help/userFeedbackList.do", "{\"code\":\"0\",\"response\":{\"currentPage\":1,\"hasNext\":true,"
                + "\"list\":[{\"id\":\"f1\",\"title\":\"视频打不开\"}]}}");
        FeedbacksListActivity activity = Screens.open(FeedbacksListActivity.class);
        // With page 1 reporting hasNext true, a direct onLoadMore makes the second recorded
        // request ask for pageIndex 2.
        activity.onLoadMore();
        Screens.settle();
        assertTrue(Screens.requests().get(1), Screens.requests().get(1).contains("\"pageIndex\":\"2\""));
    }

    /** A picture that fails to upload closes the loading and says so; a later send carries the new picture once. */
    @Test
    public void feedbackWithAPictureIsSentOnceAfterAFailedUploadAndAMissingLabel() throws IOException {
        // A fresh temp directory per run, given as the oss.dir property before any upload starts.
        System.setProperty("oss.dir", Files.createTempDirectory("oss").toString());
        Screens.reply("/telephone-operator/help/queryFeedback.do", "{\"code\":\"0\",\"response\":[{\"title\":\"功能建议\"}]}");
        Screens.reply("/telephone-operator/help/saveUserFeedback.do", "{\"code\":\"0\",\"response\":{}}");
        // The selection list is static and here holds a path with no file behind it, so the first
        // send's upload fails.
        HeadImgUtil.getSelectImgInfos().add("/no/such/picture.jpg");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedBackActivity.class)
                .putExtra("type", "2").putExtra("userid", "13800000000").putExtra("friendid", "");
        FeedBackActivity activity = Screens.open(FeedBackActivity.class, intent);
        ((EditText) activity.findViewById(R.id.notice)).setText("课程视频加载太慢了");
        click(activity, R.id.btn_subment);
        Screens.settle();
        assertEquals("图片上传失败", ShadowToast.getTextOfLatestToast());
        // The failed upload must also close the loading dialog.
        assertFalse(DialogUtil.isShow());

        // The failing path is replaced in place with a real temp file, so the list still holds
        // exactly one picture.
        HeadImgUtil.getSelectImgInfos().set(0, Files.createTempFile("picture", ".jpg").toString());
        click(activity, R.id.btn_subment);
        // The upload completes over several settles, so settling repeats up to 100 times until the
        // missing-label toast appears.
        for (int i = 0; i < 100 && !"请选择标签".equals(ShadowToast.getTextOfLatestToast()); i++) Screens.settle();
        assertFalse(DialogUtil.isShow());
        ((ViewGroup) activity.findViewById(R.id.fluid_layout_history)).getChildAt(0).findViewById(R.id.tv_content).performClick();
        click(activity, R.id.btn_subment);
        // Likewise waits at most 100 settles for the save request to be recorded.
        for (int i = 0; i < 100 && !Screens.requested("/saveUserFeedback.do"); i++) Screens.settle();
        String sent = Screens.sent("/saveUserFeedback.do");
        // imgArray must be one http URL ending .jpg with no comma, so the picture from the failed
        // attempt is not sent as well.
        assertTrue(sent, sent.matches(".*\"imgArray\":\"http[^,\"]*\\.jpg\".*"));
    }

    @Test
    public void helpAnswerShowsTheQuestionOrThePageOfItsKind() {
        Screens.reply("/telephone-operator/help/queryQaInfo.do", "{\"code\":\"0\",\"response\":{\"title\":\"如何练习\",\"content\":\"打开练习页\"}}");
        // Type 2 fetches the question by id q1 and shows its title and content.
        UsingHelpInfoActivity qa = Screens.open(UsingHelpInfoActivity.class, help("2", "q1"));
        assertTrue(Screens.requests().get(0).contains("\"id\":\"q1\""));
        assertEquals("如何练习", Rows.text(qa.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("打开练习页", Rows.text(qa.getWindow().getDecorView(), R.id.tv_content));

        // Type feedback loads a web page built from the id f1 and an account number instead of
        // calling the API, so the request count stays at the first screen's 1.
        UsingHelpInfoActivity answer = Screens.open(UsingHelpInfoActivity.class, help("feedback", "f1"));
        assertEquals("反馈详情", Rows.text(answer.getWindow().getDecorView(), R.id.title_title));
        String page = shadowOf((android.webkit.WebView) answer.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(page, page.contains("/help/useFeedbackInfo.do?id=f1&account=13800000000"));
        assertEquals(1, Screens.requests().size());
    }

    /** The intent UsingHelpInfoActivity.startIntent sends. */
    private static Intent help(String type, String id) {
        // type picks the kind of page and name carries the id.
        return new Intent(RuntimeEnvironment.getApplication(), UsingHelpInfoActivity.class).putExtra("type", type).putExtra("name", id);
    }

}
