package com.ellavik.neiquan.company;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.ellavik.neiquan.company.chatim.DemoHelper;
import com.ellavik.neiquan.company.info.BaseInfo;
import com.ellavik.neiquan.company.info.PracticeTemplateInfo;
import com.ellavik.neiquan.company.info.SaleListInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.info.TrackInfo;
import com.ellavik.neiquan.company.pay.com.ConstantKeys;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app class: the stored login values (spUtil), the shared Volley queue, the open activities by
 * name, and the study/task state that screens hand to each other.
 */
public class MyApplication extends Application {
    private static MyApplication instance;
    public static Context applicationContext;
    public static SpUtil spUtil;
    public static IWXAPI api;
    /** Set to 1 by WelcomeActivity once the app went through its start screen. */
    public static int flag;
    /** The app's file folder, whose size and contents the settings screen shows and clears. */
    public static String appPath;
    public static String currentUserNick = "";
    /** Template data id to "1" once that template was done. */
    public static Map<String, String> templetDone = new HashMap<>();
    private static RequestQueue queue;
    private static final Map<String, Activity> activities = new LinkedHashMap<>();

    public String CustomerName;
    public List<TeamListInfo.ResponseInfoBean> LearningTast = new ArrayList<>();
    public String MEETINGGROUPID;
    public String MEETINGGROUPNUMBER;
    public File PCM_FILE;
    public boolean USERSTATE_MANAGE;
    public String activeId;
    public String activeNum;
    public BaseInfo baseInfo;
    public String changeType;
    public String dataId;
    public String dateTime;
    public int factunitNum;
    public String id;
    public boolean isCs;
    public boolean isMessageDetails;
    public boolean isStart;
    public List<File> jiqifileList = new ArrayList<>();
    public List<File> pcmfileList = new ArrayList<>();
    public List<File> wavFileList = new ArrayList<>();
    public Map<String, Object> map = new HashMap<>();
    public HashMap<String, Object> policyMap;
    public String mealId;
    public PracticeTemplateInfo.Info moni;
    public String number;
    public String pakageId;
    public String paperNum;
    public String passId;
    public String passIsTrue;
    public String passNum;
    public List<TrackInfo> passList;
    public List<TrackInfo> trackInfos;
    public int position;
    public int record;
    public int recordAnalysis;
    public int recordAnalysisNum;
    public int recordNum;
    public List<SaleListInfo> response;
    public List<PracticeTemplateInfo.Info> sceneContentList = new ArrayList<>();
    public List<PracticeTemplateInfo.Info> submitContent = new ArrayList<>();
    public List<String> submitLuYin = new ArrayList<>();
    public String startType;
    public String studyId;
    public String studyPath;
    public String taskAcqubookGroupId;
    public String taskDayId;
    public String taskId;
    public String taskTitle;
    public String taskType;
    public long time;
    public String tlUserId;
    public String tongguanfenshu;
    public int topic;
    public int topicNum;
    public String trackInfo;
    public String type;
    public String unitId;
    public int unitNum;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        applicationContext = getApplicationContext();
        spUtil = new SpUtil(getSharedPreferences("config", Context.MODE_PRIVATE));
        appPath = getFilesDir().getAbsolutePath();
        PCM_FILE = new File(getCacheDir(), "pcm");
        PCM_FILE.mkdirs();
        api = WXAPIFactory.createWXAPI(this, ConstantKeys.WxPay.APP_ID, false);
        DemoHelper.getInstance().init(this);
    }

    public static MyApplication getIntance() {
        return instance;
    }

    /**
     * The one request queue. When the system property backend.url is set (e.g.
     * http://127.0.0.1:8080), every request goes to that address: scheme, host and port are
     * replaced, path and query stay.
     */
    public static synchronized RequestQueue getQueue() {
        if (queue == null) {
            queue = new RequestQueue(new DiskBasedCache(new File(applicationContext.getCacheDir(), "volley")),
                    new BasicNetwork(new HurlStack(new HurlStack.UrlRewriter() {
                        @Override
                        public String rewriteUrl(String originalUrl) {
                            return rewrite(originalUrl);
                        }
                    })));
            queue.start();
        }
        return queue;
    }

    /** The URL pointed at the backend.url property when it is set; unchanged otherwise. */
    public static String rewrite(String url) {
        return rewrite(url, System.getProperty("backend.url"));
    }

    /** The URL with its scheme, host and port taken from base when base is set; unchanged otherwise. */
    public static String rewrite(String url, String base) {
        if (base == null || base.isEmpty() || url == null) {
            return url;
        }
        try {
            URI uri = URI.create(url.replace(" ", "%20"));
            String rest = uri.getRawPath() == null ? "" : uri.getRawPath();
            if (uri.getRawQuery() != null) {
                rest += "?" + uri.getRawQuery();
            }
            return (base.endsWith("/") ? base.substring(0, base.length() - 1) : base) + rest;
        } catch (IllegalArgumentException e) {
            return url;
        }
    }

    /** Remembers an open activity under its name, so that delete can close it later. */
    public static void add(String name, Context context) {
        if (context instanceof Activity) {
            activities.put(name, (Activity) context);
        }
    }

    /** Finishes the open activity stored under that name, if any. */
    public static void delete(String name) {
        Activity activity = activities.remove(name);
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /** String values kept in the app's SharedPreferences; a missing key reads as "". */
    public static class SpUtil {
        private final SharedPreferences sp;

        SpUtil(SharedPreferences sp) {
            this.sp = sp;
        }

        public String get(String key) {
            return sp.getString(key, "");
        }

        public void put(String key, String value) {
            sp.edit().putString(key, value).apply();
        }

        public void clear() {
            sp.edit().clear().apply();
        }
    }
}
