package com.ellavik.neiquan.company.activity;

import android.content.Context;
import android.content.Intent;

/**
 * 团队数据与学习报告: the task report screen of TeacherDataAndStudyReportActivity, opened with the
 * report type ("tl" or "ccm"), the day, the tab to show ("study" or "date") and the task type, or
 * for one team with its title and team leader's userId.
 */
public class TeamDataAndStudyReportActivity extends TeacherDataAndStudyReportActivity {

    public static void startIntent(Context context, String type, String time, String selectType, String taskType) {
        Intent intent = new Intent(context, TeamDataAndStudyReportActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("time", time);
        intent.putExtra("selectType", selectType);
        intent.putExtra("taskType", taskType);
        context.startActivity(intent);
    }

    public static void startIntent(Context context, String time, String title, String userId, String selectType, String taskType) {
        Intent intent = new Intent(context, TeamDataAndStudyReportActivity.class);
        intent.putExtra("time", time);
        intent.putExtra("title", title);
        intent.putExtra("userId", userId);
        intent.putExtra("selectType", selectType);
        intent.putExtra("taskType", taskType);
        context.startActivity(intent);
    }
}
