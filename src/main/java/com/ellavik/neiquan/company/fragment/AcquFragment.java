/*
 * Home screen that shows a rotating image banner and a month calendar with reminder marks, and
 * offers create-team and join-team buttons. onCreateView inflates and binds the layout once, then
 * reuses the same view on later calls after detaching it from its old parent. onResume refetches
 * banner data each time the fragment is shown. Banner and calendar data each come from a JSON
 * POST: the parameters are put in a map, turned to JSON with Gson, and stored in the shared
 * myJsonObject field just before the request. A broadcast receiver, registered in onCreateView and
 * removed in onDestroyView, reloads the current month's calendar marks on the "ref_home" action.
 */
package com.ellavik.neiquan.company.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.AcquisitionMangerActivity;
import com.ellavik.neiquan.company.activity.CreatTeamActivity;
import com.ellavik.neiquan.company.adapter.InformationAdapter;
import com.ellavik.neiquan.company.info.BannerInfo;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.info.TopicInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.GlideImageLoader;
import com.ellavik.neiquan.company.util.RemindDecorator;
import com.ellavik.neiquan.company.util.TimeUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so one onClick method handles the clicks that the binding class
 * forwards from the team buttons.
 */
public class AcquFragment extends Fragment implements View.OnClickListener {
    /**
     * Request code used by checkPermissionOrToScan; onRequestPermissionsResult acts only on
     * MY_PERMISSIONS_REQUEST_CALL_PHONE, the code the dialog path uses.
     */
    public static final int REQUEST_CAMERA_PERMISSION_CODE=0;
    public static final int SCANNING_REQUEST_CODE=1;
    /**
     * Cached root view, kept across onCreateView calls so the layout is inflated and bound only
     * once per fragment instance.
     */
    private View view;
    private Context context;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ll_noteam)
    LinearLayout llNoTeam;
    @BindView(R.id.ll_bg)
    LinearLayout llNor;
    @BindView(R.id.calendarView_month_mode)
    MaterialCalendarView materialCalendarView;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;

    XRecyclerView xrecyclerview1;
    RecyclerView xrecyclerview2;
    /**
     * Picture URLs for the banner widget, rebuilt from bannerInfos on each setting() call.
     */
    private List<String> banners = new ArrayList<>();
    private List<Integer> colours = new ArrayList<>();

    private PopupWindow imgPop;
    private View popView;

    private Dialog chargeDialog;
    private boolean isOpen = false;
    private String number;
    private TextView tvNew, tvHot;
    /**
     * Request body shared by getBanner and getCusTomerCanlendar; each call overwrites it before
     * posting, and if JSON parsing fails it keeps its previous value.
     */
    public JSONObject myJsonObject;
    private List<TeamInfo.TeamTarget> list = new ArrayList<>();
    private String type = "0";
    private String level;

    private String umId = "";
    private InformationAdapter informationAdapter;
    private List<TopicInfo.ListInfo> itemInfos = new ArrayList<>();
    private List<TopicInfo.ListInfo> wonderfulList = new ArrayList<>();
    private List<TopicInfo.ListInfo> topList = new ArrayList<>();
    /**
     * Replaced wholesale by the list from a successful banner response; the banner click handler
     * reads it by position.
     */
    public List<BannerInfo> bannerInfos = new ArrayList<>();
    private static String BROADCAST_ACTION = "creatTeam";
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 11;
    private String recordType = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Runs on every call, including when the cached view is reused, which pairs with the
        // single unregister in onDestroyView.
        registerBoradcastReceiver();
        // A reused view may still be attached to the container from the previous creation;
        // removing it first avoids adding a child that already has a parent, which ViewGroup
        // rejects with an exception.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }


        } else {
            // Captured only on first creation, so context stays the activity attached at that
            // time.
            context = getActivity();

            view = inflater.inflate(R.layout.me_frag_mainhome, container, false);
            // Binding must come before initView, which uses materialCalendarView.
            ButterKnife.bind(this, view);
            initView();


        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume so the banner and the stored logo follow the latest server
        // data.
        getBanner();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().unregisterReceiver(mBroadcastReceiver);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Sets Fragment's private mChildFragmentManager field to null by reflection after
        // detaching; a missing field or denied access is rethrown as a RuntimeException.
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Posts the company identifier stored under "companyType"; on a response whose code is "0" it
     * stores the banner list, saves the logo under "logo" and rebuilds the banner widget. A
     * JsonSyntaxException is printed and leaves the previous banner state.
     */
    public void getBanner() {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("companyIdentifier", MyApplication.spUtil.get("companyType"));
        Gson gson = new Gson();
        String jionList = gson.toJson(parameters);
        try {
            myJsonObject = new JSONObject(jionList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://service.example:8088/telephone-operator/share/indexLoGoALl.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                // Dismisses the shared loading dialog as soon as the response arrives.
                DialogUtil.dismissLoading();
                Gson gson = new Gson();
                try {
                    final TopicInfo topicInfo = gson.fromJson(response.toString(), TopicInfo.class);
                    // Only a code of "0" counts as success; any other code leaves the banner
                    // unchanged.
                    if (topicInfo.code.equals("0")) {
                        bannerInfos = topicInfo.response.banner;
                        MyApplication.spUtil.put("logo",topicInfo.response.logoAndName.logo);
                        setting();
                    }

                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * Copies each banner's picture URL in order, so index i of banners matches index i of
     * bannerInfos.
     */
    private void setting() {
        banners.clear();
        for (int i = 0; i < bannerInfos.size(); i++) {
            banners.add(bannerInfos.get(i).getBannerPic());
        }
        // Returns early when the banner view is not bound or there are no pictures, leaving the
        // widget as it was.
        if (banner == null) {
            return;
        }
        if (banners == null || banners.size() == 0) {
            return;
        }

        banner.setImages(banners)
                .setImageLoader(new GlideImageLoader())
                .setOnBannerClickListener(new OnBannerClickListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // The click position is used one-based: position 1 reads
                        // bannerInfos.get(0). For type "3" with a non-empty mealId, the
                        // application's studyPath is set to "2".
                        if (!TextUtils.isEmpty(bannerInfos.get(position - 1).getType()) && bannerInfos.get(position - 1).getType().equals("1")) {
                            if (!TextUtils.isEmpty(bannerInfos.get(position - 1).getSkip())) {
                            }
                        } else if (!TextUtils.isEmpty(bannerInfos.get(position - 1).getType()) && bannerInfos.get(position - 1).getType().equals("3")) {
                            if (!TextUtils.isEmpty(bannerInfos.get(position - 1).getMealId())) {
                                MyApplication.getIntance().studyPath = "2";
                            }
                        }
                    }
                })
                .setDelayTime(7000)
                .start();
    }

    /**
     * Loads the current month's marks, then styles the calendar and attaches listeners: moving to
     * another month fetches that month's marks, and selecting a day opens the manager screen for
     * it.
     */
    private void initView() {
        settingContent();
        materialCalendarView.setSelectionColor(getResources().getColor(R.color.color3b97fb));
        materialCalendarView.setCurrentDate(new Date(System.currentTimeMillis()));
        materialCalendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                // Each month change sends a new request keyed by that month's TimeUtil string;
                // decorators from earlier responses are not removed here, so new marks are added
                // on top.
                getCusTomerCanlendar(TimeUtil.currentDateStrByDateYM(date.getDate()));
            }
        });
        materialCalendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override

            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                // Acts only on selection, not deselection. The selected date goes out as epoch
                // milliseconds in string form, both to AcquisitionMangerActivity and in a
                // broadcast with action "AcquisitionHomeFragment" and type "home_date".
                if (selected) {
                    Intent intent = new Intent();
                    intent.putExtra("type", "home_date");
                    intent.putExtra("startTime", date.getDate().getTime() + "");
                    intent.setAction("AcquisitionHomeFragment");
                    AcquisitionMangerActivity.startIntent(getActivity(), "", date.getDate().getTime() + "", "");
                    getActivity().sendBroadcast(intent);
                }
            }
        });

    }

    /**
     * Requests marks for the current month; it is also called from the "ref_home" receiver.
     */
    private void settingContent() {

        String currentDay = TimeUtil.currentDateStrByDateYM();
        getCusTomerCanlendar(currentDay);
    }

    @OnClick({R.id.ll_creatteam, R.id.ll_jointeam})
    public void onClick(View v) {
        Intent intent1 = new Intent();
        switch (v.getId()) {
            case R.id.ll_jointeam://加入团队
                chekPermission();
                break;
            case R.id.ll_creatteam://创建团队
                CreatTeamActivity.startIntent(context,"creat","","","","");

                break;
            case R.id.mine_linear_chudan:
                intent1.putExtra("type", "home");
                intent1.setAction("PolicyHomeFragment");
                getActivity().sendBroadcast(intent1);
                break;
            case R.id.mine_linear_kehu:
                intent1.putExtra("type", "home_month");
                intent1.setAction("PolicyHomeFragment");
                getActivity().sendBroadcast(intent1);
                break;
            case R.id.mine_linear_shengri:
                intent1.putExtra("type", "home_month");
                intent1.setAction("AcquisitionHomeFragment");
                getActivity().sendBroadcast(intent1);
                break;
        }
    }

    /**
     * Without the camera permission, explains the need in a dialog before asking; with it, goes on
     * to checkPermissionOrToScan.
     */
    private void chekPermission() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // 请求权限
            showDialogTipUserRequestPermission();

        } else {
            checkPermissionOrToScan();
        }

    }

    private void showDialogTipUserRequestPermission() {
        // Not cancelable, so the user must pick a button; the positive button requests CAMERA
        // under MY_PERMISSIONS_REQUEST_CALL_PHONE, the code onRequestPermissionsResult matches.
        new AlertDialog.Builder(getActivity())
                .setTitle("相机权限不可用")
                .setMessage("需要相机权限才能拍照")
                .setPositiveButton("立即开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestPermissions(new String[]{Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
                    }
                })
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).setCancelable(false).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkPermissionOrToScan();   //判断权限
            } else {
                Toast.makeText(context, "请打开相机权限", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Requests the camera permission under REQUEST_CAMERA_PERMISSION_CODE when it is not yet
     * granted.
     */
    private void checkPermissionOrToScan() {
        //判断权限
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            //申请权限
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION_CODE);
            return;
        }
    }

    /**
     * Posts the stored account as userId with the given monthId; on a response with code "0" and a
     * non-null body, it adds a RemindDecorator built from that body to the calendar. Unlike
     * getBanner, a parse failure returns before the result is read.
     */
    public void getCusTomerCanlendar(String monthId) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("userId", MyApplication.spUtil.get("account"));
        parameters.put("monthId", monthId);
        Gson gson = new Gson();
        String jionList = gson.toJson(parameters);
        try {
            myJsonObject = new JSONObject(jionList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://service.example:9001/jt/index/customerCalendar", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();

                Gson gson = new Gson();
                final TeamListInfo teamInfo;
                try {
                    teamInfo = gson.fromJson(response.toString(), TeamListInfo.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    return;
                }
                if (teamInfo != null && "0".equals(teamInfo.code)) {
                    if (teamInfo.response != null) {
                        materialCalendarView.addDecorator(new RemindDecorator(getActivity(), teamInfo.response));
                    }
                }


            }
        });

    }

    /**
     * The filter admits only "ref_home", so each delivered intent reloads the current month's
     * marks.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals("ref_home")) {
                settingContent();
            }
        }
    };

    /**
     * Registered on the activity, so each registration must be matched by one unregister in
     * onDestroyView, as onCreateView and onDestroyView pair them.
     */
    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("ref_home");
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
    }
}
