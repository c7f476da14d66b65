/*
 * Checks the policy album across the policy details, album viewer, album editor and new-policy
 * screens under Robolectric. Each test logs in as TSR with a stubbed policy query, drives a screen
 * by clicks and typed text, then asserts on shown text, the intent and request code a screen
 * starts for its result, the result it returns, and the requests Screens recorded. The editing
 * test hands the editor's result back to the same policy screen, so the next album launch carries
 * the edited note.
 */
package com.ellavik.neiquan.company.infocommunity;

import static com.ellavik.neiquan.company.Rows.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.Rows;
import com.ellavik.neiquan.company.Screens;
import com.ellavik.neiquan.company.activity.AddNewPolicyActivity;
import com.ellavik.neiquan.company.activity.PolicyDetailsActivity;
import com.ellavik.neiquan.company.activity.RateAndProposalDetailsActivity;
import com.ellavik.neiquan.company.activity.RateDetailsActivity;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.HeadImgUtil;

import java.io.IOException;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** A policy's album: viewed from the policy, edited from the policy's edit mode or a new policy. */
@RunWith(RobolectricTestRunner.class)
public class RateScreensTest {
    /**
     * The album is JSON held as a string inside the policy reply: the triple backslashes put an
     * escaped quote into the Java text, so once the outer reply is parsed, insuranceRate is itself
     * JSON with one note and two picture addresses.
     */
    private static final String ALBUM = "{\\\"title\\\":\\\"年缴三千\\\",\\\"imgList\\\":[\\\"http://img.example/1.png\\\",\\\"http://img.example/2.png\\\"]}";

    @Before
    public void setUp() {
        // Reset runs before login and stubbing so no stub, login or recorded request from an
        // earlier test leaks in; some tests replace this queryInfo stub before opening the policy.
        Screens.reset();
        Screens.login("TSR");
        Screens.reply("/gx/insurance/queryInfo", "{\"code\":\"0\",\"response\":{\"insuranceName\":\"安康\",\"insuranceRate\":\"" + ALBUM + "\"}}");
    }

    private static PolicyDetailsActivity policy() {
        return Screens.open(PolicyDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(), PolicyDetailsActivity.class).putExtra("id", "p1"));
    }

    private static String text(Activity a, int id) {
        return Rows.text(a.getWindow().getDecorView(), id);
    }

    /** The intent of the last startActivityForResult of FROM, checked to open CLS. */
    private static ShadowActivity.IntentForResult started(Activity from, Class<?> cls) {
        // The assertion makes a wrong target fail here rather than later, when the intent is
        // opened as a screen.
        ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(cls.getName(), next.intent.getComponent().getClassName());
        return next;
    }

    @Test
    public void policyAlbumShowsItsNoteAndPicturesAndSwitchesThePicture() {
        PolicyDetailsActivity policy = policy();
        click(policy, R.id.policy_img);
        ShadowActivity.IntentForResult next = started(policy, RateAndProposalDetailsActivity.class);
        // 4 is the request code the policy uses for its album, and the same code the editor's
        // result carries below.
        assertEquals(4, next.requestCode);
        RateAndProposalDetailsActivity album = Screens.open(RateAndProposalDetailsActivity.class, next.intent);
        assertEquals("保单相册", text(album, R.id.title_title));
        assertEquals("年缴三千", text(album, R.id.et_content));
        RecyclerView pictures = album.findViewById(R.id.recyclerView);
        assertEquals(2, pictures.getAdapter().getItemCount());
        // Selecting the second picture hides iv_nor on that row and leaves it shown on the first,
        // so iv_nor marks the rows that are not selected.
        click(Rows.row(pictures, 1));
        assertEquals(android.view.View.GONE, Rows.row(pictures, 1).findViewById(R.id.iv_nor).getVisibility());
        assertEquals(android.view.View.VISIBLE, Rows.row(pictures, 0).findViewById(R.id.iv_nor).getVisibility());
    }

    @Test
    public void policyWithoutAlbumOpensAnEmptyOne() {
        Screens.reply("/gx/insurance/queryInfo", "{\"code\":\"0\",\"response\":{\"insuranceName\":\"安康\"}}");
        PolicyDetailsActivity policy = policy();
        click(policy, R.id.policy_img);
        Intent intent = started(policy, RateAndProposalDetailsActivity.class).intent;
        // With no insuranceRate in the reply the policy passes "-" as the album JSON, and the
        // viewer then sets no adapter at all rather than an empty one.
        assertEquals("-", intent.getStringExtra("json"));
        RateAndProposalDetailsActivity album = Screens.open(RateAndProposalDetailsActivity.class, intent);
        assertEquals("保单相册", text(album, R.id.title_title));
        assertNull(((RecyclerView) album.findViewById(R.id.recyclerView)).getAdapter());
    }

    @Test
    public void editedAlbumNoteGoesBackToThePolicy() {
        PolicyDetailsActivity policy = policy();
        // title_complete puts the policy into edit mode, which makes the same policy_img tap open
        // the editor with type info instead of the viewer.
        click(policy, R.id.title_complete);
        click(policy, R.id.policy_img);
        Intent intent = started(policy, RateDetailsActivity.class).intent;
        assertEquals("info", intent.getStringExtra("type"));
        RateDetailsActivity edit = Screens.open(RateDetailsActivity.class, intent);
        assertEquals("保单相册", text(edit, R.id.title_title));
        assertEquals("年缴三千", text(edit, R.id.et_content));
        ((EditText) edit.findViewById(R.id.et_content)).setText("月缴三百");
        click(edit, R.id.btn_save);
        assertEquals(4, shadowOf(edit).getResultCode());
        assertTrue(edit.isFinishing());
        Intent result = shadowOf(edit).getResultIntent();
        assertEquals("月缴三百", ((TeamInfo.ImageList) result.getSerializableExtra("info")).title);

        // Feeding the result back under the original intent lets the policy keep the returned
        // album, so the second launch's json extra proves the edit was stored.
        shadowOf(policy).receiveResult(intent, 4, result);
        click(policy, R.id.policy_img);
        String json = started(policy, RateDetailsActivity.class).intent.getStringExtra("json");
        assertTrue(json, json.contains("月缴三百"));
    }

    /** A new rate whose save the server refused is saved again with its picture once. */
    @Test
    public void aRefusedRateWithAPictureCanBeSavedAgain() throws IOException {
        // Points oss.dir at a fresh temporary directory before any picture is saved.
        System.setProperty("oss.dir", Files.createTempDirectory("oss").toString());
        Screens.reply("/gx/rate/addRate", "{\"code\":\"1\"}");
        HeadImgUtil.getSelectImgInfos().add(Files.createTempFile("rate", ".jpg").toString());
        RateDetailsActivity rate = Screens.open(RateDetailsActivity.class, Screens.intent(RateDetailsActivity.class, "json", "", "type", "add", "id", "c1"));
        click(rate, R.id.btn_save);
        // The picture upload runs off the main thread; up to 100 settles wait for the first,
        // refused addRate request without looping forever if it never comes.
        for (int i = 0; i < 100 && !Screens.requested("/gx/rate/addRate"); i++) Screens.settle();
        Screens.reply("/gx/rate/addRate", "{\"code\":\"0\"}");
        click(rate, R.id.btn_save);
        for (int i = 0; i < 100 && !rate.isFinishing(); i++) Screens.settle();
        String again = Screens.requests().get(Screens.requests().size() - 1);
        // Splitting on .jpg gives two pieces when the picture name appears once, so the retry does
        // not list the picture twice.
        assertTrue(again, again.startsWith("/gx/rate/addRate") && again.split("\\.jpg").length == 2);
    }

    @Test
    public void newPolicyAlbumNeedsANoteOrAPicture() throws IOException {
        AddNewPolicyActivity form = Screens.open(AddNewPolicyActivity.class);
        click(form, R.id.policy_img);
        Intent intent = started(form, RateDetailsActivity.class).intent;
        RateDetailsActivity edit = Screens.open(RateDetailsActivity.class, intent);
        click(edit, R.id.btn_save);
        assertEquals("请填写备注或者是上传图片", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(edit).getResultCode());
        assertTrue(Screens.requests().isEmpty());

        // a picture that fails to upload closes the loading and says so
        System.setProperty("oss.dir", Files.createTempDirectory("oss").toString());
        // A path with no file behind it makes the upload fail; one settle is enough for the
        // failure toast and for the loading dialog to close.
        HeadImgUtil.getSelectImgInfos().add("/no/such/picture.jpg");
        click(edit, R.id.btn_save);
        Screens.settle();
        assertEquals("图片上传失败", ShadowToast.getTextOfLatestToast());
        assertFalse(DialogUtil.isShow());
    }
}
