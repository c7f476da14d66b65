package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

/**
 * 完成练习 after a practice with the speech-training bot: the practice time, and saving the
 * recordings as FinishExerciseActivity does; this screen has no separate submit button.
 */
public class NewFinishExerciseActivity extends FinishExerciseActivity {
    TextView tvSave;

    public static void startIntent(Context context, String id, String title, String time, String type) {
        Intent intent = new Intent(context, NewFinishExerciseActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        intent.putExtra("time", time);
        intent.putExtra("type", type);
        ((Activity) context).startActivity(intent);
    }
}
