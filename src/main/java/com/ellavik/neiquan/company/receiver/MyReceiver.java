/*
 * Handles push SDK broadcasts and logs every intent with its extras. A received push whose extra
 * matches one fixed payload bumps the stored "INDEXT" counter and sends the "Index" broadcast. An
 * opened notification is routed to a screen by its JSON extra, read with fastjson: a non-empty
 * "top" picks a detail activity, and otherwise "code" picks MainActivity or the audit screen. The
 * counter is kept in MyApplication.spUtil as a string, so each update parses it back to an
 * integer.
 */
package com.ellavik.neiquan.company.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.activity.MainActivity;
import com.ellavik.neiquan.company.activity.MeetingDetailsActivity;
import com.ellavik.neiquan.company.activity.PRPDetailsActivity;
import com.ellavik.neiquan.company.activity.TeacherPracticeAuditReviewedActivity;
import com.ellavik.neiquan.company.activity.TraceDetailsActivity;

import java.util.Iterator;

import org.json.JSONException;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // The raw extra is appended after printBundle's output, so the unparsed string is logged
        // even when it is not valid JSON.
        Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle)+"ex==="+bundle.getString("cn.jpush.android.EXTRA"));
        // Only a received (not opened) push whose extra is exactly {"top":"11"}, with no spaces or
        // other keys, bumps the counter and sends the refresh broadcast. The action checks below
        // still run afterwards.
        if (!"cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction()) && !TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA")) && bundle.getString("cn.jpush.android.EXTRA").equals("{\"top\":\"11\"}")) {
            // A missing or empty counter starts at "1". Otherwise the stored text is parsed and
            // incremented, for example "3" becomes "4", and it is written back as a string.
            if (TextUtils.isEmpty(MyApplication.spUtil.get("INDEXT"))) {
                MyApplication.spUtil.put("INDEXT", "1");
            } else {
                MyApplication.spUtil.put("INDEXT", (Integer.valueOf(MyApplication.spUtil.get("INDEXT")) + 1) + "");
            }
            // For MESSAGE_RECEIVED the action branch below already sends the broadcast, so this
            // guard keeps it from being sent twice. Any other non-opened action that matches the
            // payload sends it here once.
            if (!"cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                processCustomMessage(context, bundle);
            }
        }
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            /**
             * 注册成功, 可通过intent获取注册id
             */
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            /**
             * 接收自定义消息, 由intent传入
             */
            processCustomMessage(context, bundle);
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
            int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            /**
             * 用户点击通知后的打开动作
             */
            Log.d(TAG, "[MyReceiver] 用户点击打开了通知" + bundle.getString("cn.jpush.android.EXTRA"));
            // Fields start empty. If the extra is blank they stay empty and control falls through
            // to the plain MainActivity launch.
            String code = "";
            String title = "";
            String top = "";
            String prpId = "";
            String traceId = "";
            String tsrUseId = "";
            String meetingId = "";
            if (!TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                // fastjson's getString returns null for absent keys, so any of these fields can
                // become null. The later TextUtils.isEmpty checks treat null and "" alike.
                JSONObject jsonObject = JSONObject.parseObject(bundle.getString("cn.jpush.android.EXTRA"));
                code = jsonObject.getString("code");
                title = jsonObject.getString("info");
                top = jsonObject.getString("top");
                traceId = jsonObject.getString("prpTraceId");
                tsrUseId = jsonObject.getString("tsrUserId");
                meetingId = jsonObject.getString("meetingId");
                prpId = jsonObject.getString("prpId");
            }
            // A non-empty "top" takes precedence and "code" is then ignored. A top value other
            // than the three matched here opens nothing.
            if (!TextUtils.isEmpty(top)) {
                if (top.equals("110")) {
                    Intent i = new Intent(context, PRPDetailsActivity.class);
                    // The account and identity come from stored preferences, not from the push,
                    // and prpId is passed as "id".
                    i.putExtra("userid", MyApplication.spUtil.get("account"));
                    i.putExtra("id", prpId);
                    i.putExtra("type", MyApplication.spUtil.get("identity"));
                    // NEW_TASK is required because a receiver's context is not an Activity, and
                    // starting an activity from it without this flag fails.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                } else if (top.equals("111")) {
                    Intent i = new Intent(context, TraceDetailsActivity.class);
                    // The trace screen also gets prpId as "id", the trace ID under "info", and
                    // identity under both "type" and "personType". Both phone extras are always
                    // empty strings.
                    i.putExtra("id", prpId);
                    i.putExtra("info", traceId);
                    i.putExtra("tsrId", tsrUseId);
                    i.putExtra("type",  MyApplication.spUtil.get("identity"));
                    i.putExtra("phone", "");
                    i.putExtra("personType", MyApplication.spUtil.get("identity"));
                    i.putExtra("TLPhone", "");
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                } else if (top.equals("120")) {
                    Intent i = new Intent(context, MeetingDetailsActivity.class);
                    i.putExtra("meetingId", meetingId);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                }
            } else {
                // Without "top", codes "101" and "104" get their own screens. Any other code,
                // including null, falls to the generic MainActivity launch.
                if (!TextUtils.isEmpty(code) && code.equals("101")) {
                    Intent mIntent = new Intent(context, MainActivity.class);
                    // The whole push bundle is forwarded. CLEAR_TOP closes any activities stacked
                    // above an already running MainActivity.
                    mIntent.putExtras(bundle);
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mIntent.putExtra("type", "3");
                    // The shared application field records "101" for later use. The "104" path
                    // clears it to "", and the fallback path leaves it unchanged.
                    MyApplication.getIntance().type = "101";
                    context.startActivity(mIntent);
                } else if (!TextUtils.isEmpty(code) && code.equals("104")) {
                    // For code "104" the "info" field is itself a JSON string. It is parsed a
                    // second time to get userTopicId, which is passed on as "id" with type "2".
                    JSONObject jsonObject = JSONObject.parseObject(title);
                    String topicId = jsonObject.getString("userTopicId");
                    Intent mIntent = new Intent(context, TeacherPracticeAuditReviewedActivity.class);
                    mIntent.putExtras(bundle);
                    mIntent.putExtra("id",topicId);
                    mIntent.putExtra("type","2");
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    MyApplication.getIntance().type = "";
                    context.startActivity(mIntent);
                } else {
                    Intent mIntent = new Intent(context, MainActivity.class);
                    mIntent.putExtras(bundle);
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(mIntent);
                }
            }
        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            /**
             *  用接收SDK与JPush Server的连接状态变化通知
             *  */
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    // 打印所有的 intent extras 数据
    private static String printBundle(Bundle bundle) {
        // Each key gets one log line. The two known non-string keys are read with their own
        // getters so their values print correctly, and every other key is read as a string.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                if (bundle.getString("cn.jpush.android.EXTRA").isEmpty()) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }
                try {
                    // Each top-level key of the extra becomes its own line under the EXTRA key.
                    // For example, {"top":"110","prpId":"7"} yields "[top - 110]" and "[prpId -
                    // 7]". A parse failure is only logged, and the loop moves on to the next key.
                    org.json.JSONObject json = new org.json.JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();
                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" + myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "Get message extra JSON error!");
                }
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    private static String BROADCAST_ACTION = "Index";

    private void processCustomMessage(Context context, Bundle bundle) {
        // The bundle argument is unused, so the broadcast carries only the "Index" action and no
        // extras.
        Intent mIntent = new Intent();
        mIntent.setAction(BROADCAST_ACTION);
        context.sendBroadcast(mIntent);
    }
}
