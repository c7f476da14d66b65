/*
 * Stores each reminder in a private SharedPreferences file under its position as one
 * newline-joined string. It then sets an AlarmManager broadcast back to this same receiver, which
 * removes the stored entry and posts the notification. The position is the one key shared by the
 * prefs entry, the PendingIntent request code and the notification id, so reusing a position
 * replaces the earlier reminder everywhere. A stored entry must hold a numeric time as its first
 * field, and its key must be an integer.
 */
package com.ellavik.neiquan.company.receiver;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.ellavik.neiquan.company.R;

import java.io.File;
import java.util.Map;

/**
 * Local reminders: each one is kept under its position with its time, text, sound file and
 * customer id, gets an alarm, and shows a notification when the alarm fires. Alarms do not
 * survive a restart, so updateNotifiDate sets them again for the reminders still to come.
 */
public class LocalNotificationManager extends BroadcastReceiver {
    private static final String PREFS = "local_notification";
    private static final String CHANNEL = "local_notification";

    public void SetAlarmNotification(int position, long repeatTime, String msg, String soundName, Context context, String customerId) {
        // The fields go in this fixed order: time in milliseconds, sound path, customer id,
        // message. Nulls become empty strings so all four slots exist. The message comes last so
        // that splitting with a limit of 4 keeps any newlines inside it: "5000\n\n\nhi\nyou"
        // splits to "5000", "", "" and "hi\nyou".
        String entry = repeatTime + "\n" + nonNull(soundName) + "\n" + nonNull(customerId) + "\n" + nonNull(msg);
        prefs(context).edit().putString(String.valueOf(position), entry).apply();
        schedule(context, position, entry);
    }

    public void CancelLocalNotification(int position, Context context) {
        prefs(context).edit().remove(String.valueOf(position)).apply();
        // Passing a null entry still cancels the set alarm, because PendingIntent matching ignores
        // extras and compares the request code (the position) with the intent's target class.
        alarmManager(context).cancel(alarmIntent(context, position, null));
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(position);
    }

    public void updateNotifiDate(Context context) {
        SharedPreferences.Editor editor = prefs(context).edit();
        // Removals go into one editor that is applied after the loop, so the loop walks the
        // entries as they were read at the start.
        for (Map.Entry<String, ?> e : prefs(context).getAll().entrySet()) {
            String entry = String.valueOf(e.getValue());
            // An entry whose time is already before now is deleted instead of set again. A key or
            // time that is not a number makes the parse throw.
            if (Long.parseLong(entry.split("\n", 4)[0]) < System.currentTimeMillis()) {
                editor.remove(e.getKey());
            } else {
                schedule(context, Integer.parseInt(e.getKey()), entry);
            }
        }
        editor.apply();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int position = intent.getIntExtra("position", 0);
        String[] parts = intent.getStringExtra("entry").split("\n", 4);
        // Removing the entry first stops a later updateNotifiDate from setting this reminder
        // again.
        prefs(context).edit().remove(String.valueOf(position)).apply();
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        // Notification channels exist from API 26 on, and creating a channel that already exists
        // does not duplicate it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(android.R.drawable.ic_popup_reminder).setContentTitle(context.getString(R.string.app_name))
                .setContentText(parts[3]).setAutoCancel(true);
        // The sound is set only when a path was stored and the file is still there.
        if (!TextUtils.isEmpty(parts[1]) && new File(parts[1]).exists()) {
            builder.setSound(Uri.fromFile(new File(parts[1])));
        }
        // Using the position as the notification id lets CancelLocalNotification remove this
        // notification by the same number.
        nm.notify(position, builder.build());
    }

    private void schedule(Context context, int position, String entry) {
        long time = Long.parseLong(entry.split("\n", 4)[0]);
        // RTC_WAKEUP takes wall-clock milliseconds and wakes the device. A time that is already
        // past fires right away.
        alarmManager(context).set(AlarmManager.RTC_WAKEUP, time, alarmIntent(context, position, entry));
    }

    private PendingIntent alarmIntent(Context context, int position, String entry) {
        Intent intent = new Intent(context, LocalNotificationManager.class);
        intent.putExtra("position", position);
        intent.putExtra("entry", entry);
        // FLAG_UPDATE_CURRENT swaps in the new entry extra when a PendingIntent for this position
        // already exists, and FLAG_IMMUTABLE meets the mutability flag that newer Android versions
        // require.
        return PendingIntent.getBroadcast(context, position, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private static AlarmManager alarmManager(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
