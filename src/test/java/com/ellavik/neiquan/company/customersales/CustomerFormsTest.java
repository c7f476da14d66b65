/*
 * Drives the customer form screens under Robolectric as a logged-in user and checks what each save
 * sends to the server and how the screen ends. Each test first registers canned JSON replies with
 * Screens.reply and then opens a screen. It acts on views by id through Rows and the small text
 * helpers below. It then inspects the recorded request strings, toasts, dialogs and started
 * intents. The two avatar tests look instead at files written to a temporary directory and at the
 * intent handed to the camera.
 */
package com.ellavik.neiquan.company.customersales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.Rows;
import com.ellavik.neiquan.company.Screens;
import com.ellavik.neiquan.company.activity.NewCustomerActivity;
import com.ellavik.neiquan.company.activity.NewFamilyCustomerActivity;
import com.ellavik.neiquan.company.activity.SalesSupportActivity;
import com.ellavik.neiquan.company.activity.SupperSpeechActivity;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.HeadImgUtil;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.stream.Stream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A customer's form (new, edited, a family member) and the customer's sales helper. */
@RunWith(RobolectricTestRunner.class)
public class CustomerFormsTest {

    /**
     * Runs before each test, so every test opens its screens after Screens.reset and with a login
     * in place.
     */
    @Before
    public void setUp() {
        Screens.reset();
        Screens.login("TSR");
    }

    /**
     * Reads a view's current text as a String. The cast means the id must name a TextView or a
     * subclass such as EditText, otherwise a ClassCastException ends the test.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly, so any TextWatcher on the field fires as if the user had typed. The
     * ID-number check further down depends on this.
     */
    private static void type(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    /**
     * Returns the most recent recorded request for the path, or an empty string when none matched.
     * The trailing space in the prefix stops one path from matching a longer one; for example,
     * path /a does not match a request starting /ab.
     */
    private static String last(String path) {
        String last = "";
        for (String r : Screens.requests()) {
            if (r.startsWith(path + " ")) last = r;
        }
        return last;
    }

    /** Fills what the form asks for; sex and marriage through their pickers (second entries: 女, 已婚). */
    private static void fill(Activity a) {
        type(a, R.id.tv_name, "张三");
        type(a, R.id.et_phonecode, "13900000000");
        type(a, R.id.et_age, "30");
        type(a, R.id.et_address, "长街1号");
        type(a, R.id.et_nationality, "中国");
        // Each picker is opened by clicking its row before Rows.pick chooses an entry. Index 1 is
        // what later shows up in the request as sex 1 and merried 1.
        Rows.click(a.findViewById(R.id.rl_sex));
        Rows.pick(1);
        Rows.click(a.findViewById(R.id.rl_hunyin));
        Rows.pick(1);
    }

    @Test
    public void newReferredCustomerIsCreated() {
        Screens.reply("/gx/customer/createCustomer", "{\"code\":\"0\"}");
        NewCustomerActivity activity = Screens.open(NewCustomerActivity.class);
        assertEquals("新增客户信息", text(activity, R.id.title_title));
        assertEquals("手机通讯录", text(activity, R.id.title_complete));
        fill(activity);
        // The referrer row starts an activity for a result. The test catches that intent and
        // answers it with result code 5 and a UserTarget under the extra info, which the form then
        // shows by name.
        Rows.click(activity.findViewById(R.id.rl_insurance_price));
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        TeamInfo.UserTarget referrer = new TeamInfo.UserTarget();
        referrer.id = "c5";
        referrer.name = "李四";
        shadowOf(activity).receiveResult(pick, 5, new Intent().putExtra("info", referrer));
        assertEquals("李四", text(activity, R.id.tv_insurance_price));
        // Saving posts createCustomer, and the body is checked as text field by field. Besides the
        // picked values, it carries source 2, pid from the referrer c5 and level A, although the
        // test never chose a level.
        Rows.click(activity.findViewById(R.id.btn_save));
        String sent = last("/gx/customer/createCustomer");
        assertTrue(sent, sent.contains("\"name\":\"张三\"") && sent.contains("\"sex\":\"1\"") && sent.contains("\"merried\":\"1\"")
                && sent.contains("\"source\":\"2\"") && sent.contains("\"pid\":\"c5\"") && sent.contains("\"level\":\"A\""));
        // A successful create sets result code 4 on the form and finishes it.
        assertEquals(4, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void formAsksForWhatIsMissingAndWarnsOfAKnownIdNumber() {
        // The check reply lists one existing customer, and that is what makes the warning dialog
        // appear below.
        Screens.reply("/gx/customer/checkCertificateID", "{\"code\":\"0\",\"response\":[{\"id\":\"c1\"}]}");
        NewCustomerActivity activity = Screens.open(NewCustomerActivity.class);
        // Validation stops at the first missing field. An empty form reports the name, a form with
        // only a name reports the phone, and neither save sends a create request.
        Rows.click(activity.findViewById(R.id.btn_save));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.tv_name, "张三");
        Rows.click(activity.findViewById(R.id.btn_save));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(Screens.requested("/gx/customer/createCustomer"));

        // Entering an ID number alone triggers the certificate check. Screens.settle lets the
        // pending work run before the test looks for the request.
        type(activity, R.id.et_idnumber, "110101199001011234");
        Screens.settle();
        assertTrue(last("/gx/customer/checkCertificateID").contains("\"certificateID\":\"110101199001011234\""));
        AlertDialog known = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("该客户已创建，是否继续创建？", shadowOf(known).getMessage().toString());
        // The negative button on the warning closes the form rather than going on with the create.
        known.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.settle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void editedCustomerShowsHisDataAndIsUpdatedOrDeleted() {
        Screens.reply("/gx/customer/updateCustomerInfo", "{\"code\":\"0\"}");
        Screens.reply("/gx/customer/deleteCustomerInfo", "{\"code\":\"0\"}");
        // Passing an existing customer as the info extra puts the form in edit mode. Sex 1 is
        // shown with 女 and merried 0 with 未婚, which matches the codes fill produces through its
        // picks.
        TeamInfo.ResponseInfoBean info = new TeamInfo.ResponseInfoBean();
        info.id = "c1";
        info.name = "王五";
        info.sex = "1";
        info.merried = "0";
        info.level = "B";
        info.phone = "13700000000";
        info.source = "2";
        info.pid = "c5";
        info.pName = "李四";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewCustomerActivity.class).putExtra("info", info);
        NewCustomerActivity activity = Screens.open(NewCustomerActivity.class, intent);
        assertEquals("编辑客户信息", text(activity, R.id.title_title));
        assertEquals("性别：女", text(activity, R.id.tv_sex));
        assertEquals("未婚", text(activity, R.id.tv_hunyin));
        // Only the fields the record lacks are typed in. The update body must still carry id,
        // level, source, pid and pName from the extra.
        type(activity, R.id.et_age, "40");
        type(activity, R.id.et_address, "长街2号");
        type(activity, R.id.et_nationality, "中国");
        Rows.click(activity.findViewById(R.id.btn_save));
        String sent = last("/gx/customer/updateCustomerInfo");
        assertTrue(sent, sent.contains("\"id\":\"c1\"") && sent.contains("\"level\":\"B\"") && sent.contains("\"merried\":\"0\""));
        assertTrue(sent, sent.contains("\"source\":\"2\"") && sent.contains("\"pid\":\"c5\"") && sent.contains("\"pName\":\"李四\""));
        assertTrue(activity.isFinishing());

        // A fresh form from the same intent tests deletion. In edit mode, title_complete asks for
        // confirmation, and the positive button sends deleteCustomerInfo with customerId c1.
        NewCustomerActivity again = Screens.open(NewCustomerActivity.class, intent);
        Rows.click(again.findViewById(R.id.title_complete));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();
        assertTrue(last("/gx/customer/deleteCustomerInfo").contains("\"customerId\":\"c1\""));
        assertTrue(again.isFinishing());
    }

    @Test
    public void familyMemberNeedsARelationAndIsLinkedToTheCustomer() {
        Screens.reply("/gx/customer/createCustomer", "{\"code\":\"0\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewFamilyCustomerActivity.class)
                .putExtra("userId", "c9").putExtra("userName", "c9");
        NewFamilyCustomerActivity activity = Screens.open(NewFamilyCustomerActivity.class, intent);
        // The family form checks the ID number before anything else, so an empty save reports that
        // first. After fill, it still refuses to save until a relation is chosen.
        Rows.click(activity.findViewById(R.id.btn_save));
        assertEquals("请输入正确证件号", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_idnumber, "110101199001011234");
        fill(activity);
        Rows.click(activity.findViewById(R.id.btn_save));
        assertEquals("请选择与客户关系", ShadowToast.getTextOfLatestToast());
        // Entry index 2 of the relation picker shows 子女 and is sent as relationship 3.
        Rows.click(activity.findViewById(R.id.rl_insurance_family_type));
        Rows.pick(2);
        assertEquals("子女", text(activity, R.id.tv_insurance_family_type));
        // A referrer c5 is chosen as in the new-customer test. Even so, the body links the member
        // through pid and relationId to the userId extra c9, and keeps source 2.
        Rows.click(activity.findViewById(R.id.rl_insurance_price));
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        TeamInfo.UserTarget referrer = new TeamInfo.UserTarget();
        referrer.id = "c5";
        referrer.name = "李四";
        shadowOf(activity).receiveResult(pick, 5, new Intent().putExtra("info", referrer));
        assertEquals("李四", text(activity, R.id.tv_insurance_price));
        Rows.click(activity.findViewById(R.id.btn_save));
        String sent = last("/gx/customer/createCustomer");
        assertTrue(sent, sent.contains("\"relationship\":\"3\"") && sent.contains("\"pid\":\"c9\"") && sent.contains("\"relationId\":\"c9\""));
        assertTrue(sent, sent.contains("\"source\":\"2\""));
        assertTrue(activity.isFinishing());
    }

    /** A picture picked from the album is uploaded as the avatar once, not again each time the form comes back. */
    @Test
    public void anAlbumAvatarIsUploadedOnce() throws IOException {
        // Uploads are counted as regular files under a new temporary directory, which is handed to
        // the app through the oss.dir system property.
        Path oss = Files.createTempDirectory("oss");
        System.setProperty("oss.dir", oss.toString());
        int forms = 0;
        for (Class<? extends Activity> form : Arrays.asList(NewCustomerActivity.class, NewFamilyCustomerActivity.class)) {
            // Each round adds one temporary image path to the shared selection list before the
            // form is built.
            HeadImgUtil.getSelectImgInfos().add(Files.createTempFile("avatar", ".jpg").toString());
            // Calling setup and then pause and resume brings the form back to the foreground once,
            // which is the case that must not upload a second time.
            Robolectric.buildActivity(form, Screens.intent(form, "userId", "c9")).setup().pause().resume();
            forms++;
            // Settles up to 25 times and stops early only if the count passes the number of forms
            // seen so far. The count is cumulative, so the first round expects 1 file and the
            // second round 2.
            for (int i = 0; i < 25 && uploads(oss) <= forms; i++) Screens.settle();
            assertEquals(forms, uploads(oss));
        }
    }

    /**
     * Counts regular files anywhere under the directory. The try-with-resources closes the
     * Files.walk stream and releases its directory handles.
     */
    private static long uploads(Path oss) throws IOException {
        try (Stream<Path> files = Files.walk(oss)) {
            return files.filter(Files::isRegularFile).count();
        }
    }

    /** The camera gets the photo's place through the app's file provider, not as a bare file path. */
    @Test
    public void takingAPhotoHandsTheCameraAContentUri() {
        // Sets an external storage root and grants the camera permission so the take-photo path
        // can go ahead in both forms.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get("/sdcard"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent family = new Intent(RuntimeEnvironment.getApplication(), NewFamilyCustomerActivity.class).putExtra("userId", "c9");
        for (Activity activity : new Activity[] {Screens.open(NewCustomerActivity.class), Screens.open(NewFamilyCustomerActivity.class, family)}) {
            Rows.click(activity.findViewById(R.id.rl_avatar));
            // The avatar row opens a popup window. Its take-photo item is reached through the
            // latest popup recorded by the application shadow.
            Rows.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_img_takephoto));
            Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
            // EXTRA_OUTPUT is read as a Parcelable Uri. Only its scheme and authority are checked,
            // not the path inside it.
            Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            assertEquals("content", output.getScheme());
            assertEquals("com.ellavik.neiquan.company.fileprovider", output.getAuthority());
        }
    }

    @Test
    public void salesHelperShowsTheSpeechKindsAndOpensOne() {
        // The kinds reply holds two entries and the recent-scan reply holds an empty first page,
        // so the grid should show exactly the two kinds.
        Screens.reply("/gx/follow/recordingType", "{\"code\":\"0\",\"response\":[{\"id\":\"r1\",\"dataTypeName\":\"开场\"},{\"id\":\"r2\",\"dataTypeName\":\"异议\"}]}");
        Screens.reply("/gx/follow/recentlyScan", "{\"code\":\"0\",\"response\":{\"currentPage\":1,\"hasNext\":false,\"list\":[]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SalesSupportActivity.class).putExtra("userId", "c1");
        SalesSupportActivity activity = Screens.open(SalesSupportActivity.class, intent);
        assertEquals("客户能量包", text(activity, R.id.title_title));
        // The kinds grid lives in the first fragment held by the support fragment manager, so the
        // test reaches it through that fragment's view.
        android.view.View page = ((FragmentActivity) activity).getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView grid = page.findViewById(R.id.recyclerView);
        assertEquals(2, grid.getAdapter().getItemCount());
        android.view.View row = Rows.row(grid, 1);
        assertEquals("异议", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        // Tapping the second kind starts SupperSpeechActivity with that kind's id, r2, as the id
        // extra.
        row.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SupperSpeechActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("r2", next.getStringExtra("id"));
    }
}
