/*
 * Shows one stage of a training track as a list of TrackInfo tasks that does not page, refresh or
 * load more. startIntent opens it and passes the list and its ids as intent extras. initView takes
 * the list from the application cache when passNum equals num+1 and from the intent otherwise. The
 * list goes to an adapter that is also held in a static field, so the static notFrish can refresh
 * it from MyApplication.passList. For type "4" it posts a reset request and shows the reset notice
 * at once. A successful reset broadcasts "ref_tracer", and this activity's own receiver turns that
 * into a list refresh. onResume also uploads the usage buffer stored under "buriedpointinfo" once
 * it is old enough.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.NewTrackReainingInfoAdapter;
import com.ellavik.neiquan.company.info.BuriedPointInfo;
import com.ellavik.neiquan.company.info.LableListInfo;
import com.ellavik.neiquan.company.info.StringBean;
import com.ellavik.neiquan.company.info.TrackInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.ProjectUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CostomsPassActivity extends BaseActivity implements View.OnClickListener {

    /**
     * notice and cancel belong to the inflated dialog layout, not the activity layout, so
     * initChargeView looks them up from chargeView instead of ButterKnife binding them.
     */
    private TextView notice,cancel,charge;

    private String passListId;

    private Dialog chargeDialog;
    private View chargeView;

    private String type;

    @BindView(R.id.track_xrecyclerview)
    XRecyclerView xRecyclerView;

    /**
     * initView replaces this list with either the application cache or the intent extra, so the
     * empty initial list only exists until then.
     */
    private List<TrackInfo> trackInfos = new ArrayList<>();

    private Context context = this;

    /**
     * This field is static so that notFrish and the receiver can reach the current screen's
     * adapter. ownAdapter keeps this instance's adapter so that onResume can restore it and
     * onDestroy can clear the static field only while it still points here.
     */
    private static NewTrackReainingInfoAdapter trackReainingInfoAdapter;
    private NewTrackReainingInfoAdapter ownAdapter;

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;

    private String id;
    private String titlestr;

    /**
     * num is parsed from the "num" extra and is static, so it holds the value from the most
     * recently initialised instance. notFrish uses it as an index into passList, and a non-numeric
     * extra makes Integer.valueOf throw in initView.
     */
    private static int num;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver is registered here, before the views exist, and unregistered in onDestroy,
        // which keeps registration balanced across each create/destroy pair.
        registerBoradcastReceiver();
        setContentView(R.layout.me_act_costomspass);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        ButterKnife.bind(this);

        // The dialog must exist before initView runs, because initView may show it immediately for
        // type "4".
        initChargeView();

        initView();
    }

    @Override
    protected void initView() {
        super.initView();

        num = Integer.valueOf(getIntent().getStringExtra("num"));
        passListId = getIntent().getStringExtra("passid");
        id = getIntent().getStringExtra("id");
        titlestr = getIntent().getStringExtra("title");
        title.setText(titlestr);
        type = getIntent().getStringExtra("type");
        // Only type "4" starts the reset post and shows the notice dialog. The dialog is shown
        // straight away and does not wait for the server reply.
        if(!TextUtils.isEmpty(type)&&type.equals("4")){
            postHead();
            if(chargeDialog != null){
                chargeDialog.show();
            }
        }

        // The cached list is used only when passNum, a string, equals num+1. For example, num 2
        // matches passNum "3"; any other case uses the serialized list from the intent.
        if(MyApplication.getIntance().passNum!=null&&MyApplication.getIntance().passNum.equals(""+(num+1))){
            trackInfos = MyApplication.getIntance().trackInfos;
        }else {
            trackInfos = (List<TrackInfo>) getIntent().getSerializableExtra("list");
        }

        XRecyclerUtil.initRecyclerViewLinearNor(context, xRecyclerView, 1);
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setPullRefreshEnabled(false);
        // Refresh and load-more are both disabled, so the list shows exactly the tasks it was
        // given.
        xRecyclerView.noMoreLoading2();

        // The adapter receives the stage index and both ids along with the list, and the same
        // instance is stored in both the static field and ownAdapter.
        trackReainingInfoAdapter = new NewTrackReainingInfoAdapter(context,num,id,passListId);
        ownAdapter = trackReainingInfoAdapter;

        xRecyclerView.setAdapter(trackReainingInfoAdapter);

        trackReainingInfoAdapter.setDatas(trackInfos);
    }

    @OnClick({R.id.title_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_back:
                this.finish();
                break;
            // This case is reached from the dialog's cancel view, whose listener initChargeView
            // sets to this activity. The annotation wires up only title_back.
            case R.id.cancel:
                if(chargeDialog.isShowing()){
                    chargeDialog.dismiss();
                }
                break;
        }
    }

    private void initChargeView(){
        chargeView = LayoutInflater.from(context).inflate(R.layout.dialog_ios, null);
        notice = (TextView) chargeView.findViewById(R.id.notice);
        cancel = (TextView) chargeView.findViewById(R.id.cancel);
        notice.setText("由于您未能在规定时间内完成关卡学习，系统已将关卡重置    ");
        cancel.setOnClickListener(this);
        chargeDialog = DialogUtil.showDialog(context,chargeView);
    }

    /**
     * num travels as a String and is parsed in initView. context must be an Activity because of
     * the cast below.
     */
    public static void startIntent(Context context,List<TrackInfo> trackInfos,String num,String passid,String id,String title,String type){
        Intent intent = new Intent(context,CostomsPassActivity.class);
        intent.putExtra("list",(Serializable)trackInfos);
        intent.putExtra("num",num);
        intent.putExtra("passid",passid);
        intent.putExtra("id",id);
        intent.putExtra("title",title);
        intent.putExtra("type",type);
        ((Activity) context).startActivity(intent);
    }


    public void registerBoradcastReceiver(){
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("ref_tracer");
        myIntentFilter.addAction("ref_costoms");
        //注册广播
        registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Both actions do the same thing: they redraw the adapter's current data without
            // reloading it.
            if(action.equals("ref_costoms")){
                trackReainingInfoAdapter.notifyDataSetChanged();
            }else if(action.equals("ref_tracer")){
                trackReainingInfoAdapter.notifyDataSetChanged();
            }

        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        //注销广播
        unregisterReceiver(mBroadcastReceiver);
        // The static adapter is cleared only if it is still this instance's own. A newer instance
        // that has already replaced it keeps its adapter.
        if(trackReainingInfoAdapter == ownAdapter){
            trackReainingInfoAdapter = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This puts this instance's adapter back into the static field before notFrish reads it,
        // because another instance may have replaced or cleared it meanwhile.
        trackReainingInfoAdapter = ownAdapter;
        notFrish();

        long bStartTime = System.currentTimeMillis();
        // An upload starts only if a record is stored and isStart is false. isStart is set before
        // the post and cleared in putUserDo's callback. The age test uses long division: 25000 ms
        // elapsed gives 2 > 1 and uploads, while 19999 ms gives 1 and waits, so about 20 seconds
        // must pass since startTime.
        if(!TextUtils.isEmpty(MyApplication.spUtil.get("buriedpointinfo"))&&!MyApplication.getIntance().isStart){
            BuriedPointInfo buriedPointInfo = new Gson().fromJson(MyApplication.spUtil.get("buriedpointinfo"),BuriedPointInfo.class);
            if((bStartTime-Long.valueOf(buriedPointInfo.startTime))/10000>1){
                MyApplication.getIntance().isStart = true;
                LogUtil.i("courseList================"+MyApplication.spUtil.get("buriedpointinfo"));
                putUserDo(buriedPointInfo);
            }else {
                MyApplication.getIntance().isStart = false;
            }

        }
    }

    public static void notFrish(){
        // This returns without doing anything when there is no adapter, no cached passList, or num
        // is at or past the list's end. For example, with num 1 and three passes it shows
        // passList.get(1).serialTask.
        if(trackReainingInfoAdapter!=null&&MyApplication.getIntance().passList!=null&&Integer.valueOf(num)<MyApplication.getIntance().passList.size()){
            LogUtil.i("zoulea======================");
            trackReainingInfoAdapter.setDatas(MyApplication.getIntance().passList.get(Integer.valueOf(num)).serialTask);
        }
    }

    public void postHead(){
        DialogUtil.showLoading(context,false);
        Map<String,String> map = new HashMap<>();
        // The request body is built with Gson and then parsed into the JSONObject that VolleyUtil
        // takes. If that parse throws, the post goes out with whatever myJsonObject held before.
        map.put("mealId",id);
        map.put("userId",MyApplication.spUtil.get("account"));
        map.put("passId",MyApplication.getIntance().passId);
        String gsontext = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(gsontext);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.service.example/telephone-operator/track/resetCurrentUserPass.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa","post请求成功"+response);
                DialogUtil.dismissLoading();
                try {
                    LableListInfo lableListInfo = new Gson().fromJson(response.toString(),LableListInfo.class);
                    // Only code "0" sends the broadcast, which this activity's receiver turns into
                    // a list refresh. A JsonSyntaxException is logged and ignored; the loading
                    // indicator was already dismissed above.
                    if(lableListInfo.code.equals("0")){
                        Intent intent = new Intent();
                        intent.setAction("ref_tracer");
                        intent.putExtra("id","1");
                        sendBroadcast(intent);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    public void putUserDo(final BuriedPointInfo buriedPointInfo){

        Map<String,Object> map = new HashMap<>();
        // All five buffers from the stored record are sent together as one JSON body.
        map.put("studyJson",buriedPointInfo.studyJson);
        map.put("communityJson",buriedPointInfo.communityJson);
        map.put("loginJson",buriedPointInfo.loginJson);
        map.put("modularJson",buriedPointInfo.modularJson);
        map.put("studyScheduleJson",buriedPointInfo.studyScheduleJson);
        String gsontext = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(gsontext);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://api.service.example/telephone-operator/deed/recordStudyClass.do",myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                try {
                    StringBean stringBean = new Gson().fromJson(response.toString(),StringBean.class);
                    // On code "0" the buffers are emptied and startTime is set to now before the
                    // record is saved again. The next upload therefore waits for a new age period.
                    if(stringBean.code.equals("0")){
                        buriedPointInfo.loginJson.clear();
                        buriedPointInfo.studyJson.clear();
                        buriedPointInfo.communityJson.clear();
                        buriedPointInfo.modularJson.clear();
                        buriedPointInfo.studyScheduleJson.clear();
                        buriedPointInfo.startTime = System.currentTimeMillis()+"";
                        String gsontext = new Gson().toJson(buriedPointInfo);
                        MyApplication.spUtil.put("buriedpointinfo",gsontext);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                } finally {
                    // isStart is cleared in finally, so a parse failure or a non-zero code still
                    // allows a retry on a later onResume.
                    MyApplication.getIntance().isStart = false;
                }
            }
        });
    }
}
