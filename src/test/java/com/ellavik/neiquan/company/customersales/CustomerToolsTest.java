/*
 * Checks two customer tools under Robolectric: the visit history list and the bulk import of a
 * customer file. The history test feeds a canned reply and reads the rendered rows. The import
 * tests write a small CSV file, answer the file picker's result with its path, and check what, if
 * anything, is started next.
 */
package com.ellavik.neiquan.company.customersales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.Rows;
import com.ellavik.neiquan.company.Screens;
import com.ellavik.neiquan.company.activity.BookingHistoryActivity;
import com.ellavik.neiquan.company.activity.BulkImportCustomersActivity;
import com.ellavik.neiquan.company.activity.LocalFileActivity;
import com.ellavik.neiquan.company.activity.OpenExeclActivity;
import com.ellavik.neiquan.company.info.ExcelInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomerToolsTest {

    @Before
    public void setUp() {
        Screens.reset();
        Screens.login("TSR");
    }

    @Test
    public void visitHistoryListsEachContactWithItsKind() {
        // The two visits share a time but differ in kind. CommunicateType 2 is shown as 微信, while
        // 9 leaves the kind text empty.
        Screens.reply("/gx/follow/queryFollowHistory", "{\"code\":\"0\",\"response\":{\"list\":["
                + "{\"visitTime\":1600000000000,\"communicateType\":\"2\"},{\"visitTime\":1600000000000,\"communicateType\":\"9\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookingHistoryActivity.class).putExtra("userId", "c7");
        BookingHistoryActivity activity = Screens.open(BookingHistoryActivity.class, intent);
        // The first request made is the history query, and it carries the userId extra as
        // customerId.
        assertTrue(Screens.requests().get(0).contains("\"customerId\":\"c7\""));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("微信", ((TextView) Rows.row(list, 0).findViewById(R.id.tv_content)).getText().toString());
        assertEquals("", ((TextView) Rows.row(list, 1).findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void bulkImportHandsTheChosenFilesRowsOn() throws Exception {
        File file = File.createTempFile("customers", ".csv");
        // The file mixes commas and tabs and includes a blank line. The header, one comma row and
        // one tab row give the three rows checked below, with the blank line dropped and the
        // header kept as row 0.
        Files.write(file.toPath(), ("姓名,性别,电话\n张三,男,13900000000\n\n李四\t女\t13700000000\t1990/01/02\n")
                .getBytes(StandardCharsets.UTF_8));
        BulkImportCustomersActivity activity = Screens.open(BulkImportCustomersActivity.class);
        activity.findViewById(R.id.btn_select).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(LocalFileActivity.class.getName(), pick.getComponent().getClassName());

        // The picker is answered with RESULT_OK and the file path under localfile_selected. The
        // parsed rows then go to OpenExeclActivity as a serializable list under url, with the file
        // name under name.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("localfile_selected", file.getPath()));
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(OpenExeclActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(file.getName(), open.getStringExtra("name"));
        List<ExcelInfo.Info> rows = (List<ExcelInfo.Info>) open.getSerializableExtra("url");
        assertEquals(3, rows.size());
        assertEquals("13900000000", rows.get(1).phone);
        assertEquals("1990/01/02", rows.get(2).birthday);
        // A row with fewer columns gets an empty birthday rather than null.
        assertEquals("", rows.get(1).birthday);
    }

    @Test
    public void bulkImportOfAHeaderOnlyFileOpensNothing() throws Exception {
        File file = File.createTempFile("customers", ".csv");
        // A file holding only a header line gives no data rows, so nothing should be opened.
        Files.write(file.toPath(), "姓名,性别\n".getBytes(StandardCharsets.UTF_8));
        BulkImportCustomersActivity activity = Screens.open(BulkImportCustomersActivity.class);
        activity.findViewById(R.id.btn_select).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Takes one pending start off the plain started-activity queue, so the null check at the
        // end only sees what the picker result starts.
        shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("localfile_selected", file.getPath()));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
