/*
 * Touch listener that maps a tap on a TextView to the link under it and sends one of two POST
 * requests, chosen by type1. getInstance returns one shared instance and overwrites the static
 * context and type1 on every call. On ACTION_UP over a URLSpan whose URL contains "@@@", the part
 * after the marker goes to postPower when type1 is "1" and to postHead otherwise. Both senders
 * turn a map into JSON with Gson, store it in myJsonObject and post it through VolleyUtil. Their
 * callbacks parse the reply into TopicInfo.
 */
package com.ellavik.neiquan.company.util;

import android.content.Context;
import android.text.Layout;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.info.TopicInfo;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ClickMovementMethod implements View.OnTouchListener {

    private static String url = "";
    public static Context context1;
    public JSONObject myJsonObject;
    private static ClickMovementMethod sInstance;
    /**
     * Selects the request in onTouch: "1" sends postPower, and any other value with a "@@@" URL
     * sends postHead.
     */
    public static String type1;

    /**
     * Replaces the shared context and type1 on each call, so every view using the instance acts on
     * the most recent values.
     */
    public static ClickMovementMethod getInstance(Context context1,String type1) {
        ClickMovementMethod.context1 = context1;
        ClickMovementMethod.type1 = type1;
        if (sInstance == null) {
            sInstance = new ClickMovementMethod();
        }
      return sInstance;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean ret = false;
        TextView widget = (TextView) v;
        CharSequence text = widget.getText();
        Spannable stext = Spannable.Factory.getInstance()
                .newSpannable(text);
        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP
                || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Moves the raw touch point into layout coordinates by removing padding and adding the
            // current scroll. This lets the layout resolve it to a line and a character offset.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            ClickableSpan[] link = stext
                    .getSpans(off, off, ClickableSpan.class);
            URLSpan[] links = stext.getSpans(off, off,
                    URLSpan.class);
            if (link.length != 0) {
                // Also requires a URLSpan at the offset. A ClickableSpan that is not a URLSpan
                // still makes the touch count as handled, but it sends nothing.
                if (action == MotionEvent.ACTION_UP && links.length != 0) {
                    url = links[0].getURL();
                    LogUtil.i("url======+" + url);

                    if (url.contains("@@@")) {
                        // split[1] is the text after the first "@@@". For example, "class@@@7"
                        // passes "7" as the class id or user name.
                        String[] split = url.split("@@@");
                        if (type1.equals("1")){
                            postPower(split[1]);
                        }else {
                            postHead(split[1]);
                        }
                    }else{
                      if (type1.equals("2")){
                      }
                    }

                }
                ret = true;
            }
        }
        return ret;
    }

    /**
     * Posts {"name": userId}. If building the JSONObject throws, the stack trace is printed and
     * the previous myJsonObject is sent.
     */
    public void postHead(String userId) {

        Map<String, Object> map = new HashMap<>();
        map.put("name", "" + userId);
        Gson gson = new Gson();
        String jsonStr = gson.toJson(map);
        try {
            //初始化参数
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context1, "http://backend.example/telephone-operator/chain/selectData.do",
                myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        Gson gson = new Gson();
                        TopicInfo topic = gson.fromJson(response.toString(), TopicInfo.class);

                        if (topic.code.equals("0")) {
                        }
                    }

                });

    }

    /**
     * Posts userId and classId to the class-power endpoint. userId is read at send time, and
     * classId comes from the tapped link.
     */
    public void postPower(String classId) {

        Map<String, Object> map = new HashMap<>();
        // The user id is whatever the app-wide store holds under "account" when the tap happens.
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("classId", "" + classId);
        Gson gson = new Gson();
        String jsonStr = gson.toJson(map);
        try {
            //初始化参数
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context1, "http://backend.example/telephone-operator/team/saveClassPower.do",
                myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        Gson gson = new Gson();
                        TopicInfo topic = gson.fromJson(response.toString(), TopicInfo.class);

                        if (topic.code.equals("0")) {
                        }
                    }

                });

    }
}
