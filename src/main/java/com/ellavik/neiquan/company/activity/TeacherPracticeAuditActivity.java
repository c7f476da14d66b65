package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * A practice report still to be audited by the teacher. It is the reviewed-report screen in its
 * audit mode ("1"), whose submit marks the practice as audited.
 */
public class TeacherPracticeAuditActivity extends TeacherPracticeAuditReviewedActivity {

    public static void startIntent(Context context, String id, String examId, String title, String type) {
        Intent intent = new Intent(context, TeacherPracticeAuditActivity.class);
        intent.putExtra("type", "1");
        intent.putExtra("id", id);
        intent.putExtra("examId", examId);
        intent.putExtra("title", title);
        ((Activity) context).startActivity(intent);
    }
}
