/*
 * Builds the home screen: on the first onCreateView it inflates and binds the layout, sets up the
 * feature grid, the information list, the calendar and the newest/hottest popup, then starts four
 * independent requests for team data, reminder counts, calendar markers and recommended items.
 * onResume checks the network and either shows the retry layout or reloads the banner carousel.
 * The team request sets the shared fields type and number, and onItemClick reads them to map a
 * grid position to an activity. A receiver registered in onCreateView reruns the four content
 * requests on the "ref_home" action and is unregistered in onDestroyView. Other screens are
 * reached by broadcasts carrying a "type" extra on the "AcquisitionHomeFragment" or
 * "PolicyHomeFragment" actions.
 */
package com.ellavik.neiquan.company.fragment;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.hyphenate.util.NetUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.ConVersationListActivity;
import com.ellavik.neiquan.company.activity.CounsellorActivity;
import com.ellavik.neiquan.company.activity.CreatTeamActivity;
import com.ellavik.neiquan.company.activity.DailyTrainingActivity;
import com.ellavik.neiquan.company.activity.LearningTasksActivity;
import com.ellavik.neiquan.company.activity.MangerObjectActivity;
import com.ellavik.neiquan.company.activity.MeetingMangerActivity;
import com.ellavik.neiquan.company.activity.PrPActivity;
import com.ellavik.neiquan.company.activity.RankingActivity;
import com.ellavik.neiquan.company.activity.SelectedMealActivity;
import com.ellavik.neiquan.company.adapter.HomeTypeAdapter;
import com.ellavik.neiquan.company.adapter.InformationAdapter;
import com.ellavik.neiquan.company.adapter.InformationHengAdapter;
import com.ellavik.neiquan.company.info.BannerInfo;
import com.ellavik.neiquan.company.info.InformationInfo;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.info.TeamMangerInfo;
import com.ellavik.neiquan.company.info.TopicInfo;
import com.ellavik.neiquan.company.listener.OnItemClickListener;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.GlideImageLoader;
import com.ellavik.neiquan.company.util.PopupWindowUtil;
import com.ellavik.neiquan.company.util.RemindDecorator;
import com.ellavik.neiquan.company.util.TimeUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.ellavik.neiquan.company.zxing.CaptureActivity;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页Fragment
 */
public class HomeFragment extends Fragment implements OnItemClickListener,InformationAdapter.OnItemClickListener,InformationHengAdapter.OnItemClickListener1,View.OnClickListener {
    /**
     * Root view kept across onCreateView calls, so the layout is inflated, bound and initialised
     * only once; later calls detach it from its old parent and return it again.
     */
    private View view;
    @BindView(R.id.recycle_ti)
    RecyclerView recyclerViewTi;
    @BindView(R.id.home_recycler_type)
    RecyclerView typeRecycler;
    XRecyclerView xrecyclerview1;
    RecyclerView xrecyclerview2;
    @BindView(R.id.xrecyclerview)
    RecyclerView xrecyclerview3;

    @BindView(R.id.banner)
    Banner banner;

    /**
     * Image URLs copied from bannerInfos by setting(); cleared before each rebuild, so repeated
     * onResume refreshes replace the carousel images instead of adding to them.
     */
    private List<String> banners = new ArrayList<>();
    private List<Integer> colours=new ArrayList<>();
    @BindView(R.id.calendarView_month_mode)
    MaterialCalendarView materialCalendarView;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    /**
     * Request body shared by every request method; each one overwrites it just before passing it
     * to VolleyUtil.postJsonLis.
     */
    public JSONObject myJsonObject;
    private View headerView;
    private boolean isOpen = false;
    /**
     * Banner entries from the latest successful getBanner response; setting() and the banner click
     * listener both index into it.
     */
    private List<BannerInfo> bannerInfos;
    private List<TeamInfo.TeamTarget> list = new ArrayList<>();
    private HomeTypeAdapter homeTypeAdapter;
    private InformationAdapter informationAdapter;
    /**
     * type stays "0" until postHead succeeds, then holds the server identity ("TL", "TSR" or
     * "NEW"); with "0" or "NEW", onItemClick matches no branch. number is the team identifier from
     * the same response.
     */
    private String type = "0", number, level;
    /**
     * Request code passed by checkPermissionOrToScan when it asks for the camera permission
     * itself.
     */
    public static final int REQUEST_CAMERA_PERMISSION_CODE = 0;
    /**
     * Hosting activity, captured on the first inflation before initView runs, because initView and
     * the requests it starts use it.
     */
    private Context context;
    /**
     * Stays empty unless a TL response updates it; passed to RankingActivity from the TL grid.
     */
    private String umId = "";
    @BindView(R.id.tv_insuranceRenewNum)
    TextView tvInsurancRenewNum;
    @BindView(R.id.tv_insuranceSuccessNum)
    TextView tvInsurancSuccrssNum;
    @BindView(R.id.tv_birthdaynum)
    TextView tvBirthdayNum;
    /**
     * Window returned when the sort popup is shown; kept so the newest and hottest clicks can
     * dismiss it.
     */
    private PopupWindow imgPop;
    private View popView;
    @BindView(R.id.tv_new)
    TextView tvNww;
    /**
     * These live in popView rather than the bound layout, so ButterKnife does not bind them;
     * initImgPopView looks them up and routes their clicks to onClick.
     */
    private TextView tvNew,tvHot;
    /**
     * Retry layout: shown by onResume when offline, hidden once any information list has data.
     */
    @BindView(R.id.ll_bg)
    LinearLayout llNor;
    @BindView(R.id.tv_retry)
    TextView tvTry;
    /**
     * Latest recommended list, replaced whole on each getInfoRecommend success.
     */
    private List<TopicInfo.ListInfo> itemInfos = new ArrayList<>();
    /**
     * Checked only for emptiness by settingItem(List) when deciding whether to hide the retry
     * layout.
     */
    private List<TopicInfo.ListInfo> wonderfulList = new ArrayList<>();
    private List<TopicInfo.ListInfo> topList = new ArrayList<>();
    @BindView(R.id.ll_noteam)
    LinearLayout llNoTeam;
    private Dialog chargeDialog;
    private String recordType="";

    /**
     * 二维码扫描请求码
     */
    public static final int SCANNING_REQUEST_CODE = 1;
    /**
     * The receiver is registered on every call and unregistered in onDestroyView, so each register
     * has a matching unregister.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //第一步注册广播
        registerBoradcastReceiver();
        // A view can have only one parent, and the returned view is added to the new container, so
        // the reused view must first leave its old one.
        if(view != null){
            ViewGroup parent = (ViewGroup) view.getParent();
            if(parent != null){
                parent.removeView(view);
            }
        }else{
            context = getActivity();
            //第二步绑定布局
            view = inflater.inflate(R.layout.me_frag_home,container,false);
            // Binding must happen before initView, which uses the bound views.
            ButterKnife.bind(this,view);
            //第三步初始化(注册)
            initView();
            // Run after binding; the popup views are separate from the bound layout.
            initImgPopView();
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Offline: show the retry layout and skip the banner request. Online: hide it and reload
        // banners, so the carousel is refetched each time the fragment resumes.
        if (NetUtils.hasNetwork(getActivity())) {
            llNor.setVisibility(View.GONE);
            getBanner();
        }else {
            llNor.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration made in onCreateView.
        getActivity().unregisterReceiver(mBroadcastReceiver);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Uses reflection to set the support Fragment's private mChildFragmentManager field to
        // null on detach. If that field is missing or not accessible, the exception is rethrown as
        // a RuntimeException, so detaching crashes.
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
     * Posts {"companyIdentifier": stored companyType}. On code "0" it keeps the banner list,
     * stores the logo URL under "logo" and rebuilds the carousel; other codes change nothing, and
     * a malformed body is only logged.
     */
    public void getBanner() {
        Map<String,String> maps=new HashMap<>();
        maps.put("companyIdentifier", MyApplication.spUtil.get("companyType"));
        Gson gson = new Gson();
        String strEntity = gson.toJson(maps);
        try {
            myJsonObject = new JSONObject(strEntity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://team.example/telephone-operator/share/indexLoGoALl.do", myJsonObject,new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                // Closes any loading dialog, whatever the result.
                DialogUtil.dismissLoading();
                try {
                    TopicInfo topicinfo = new Gson().fromJson(
                            response.toString(), TopicInfo.class);
                    //判断返回是否成功
                    if (topicinfo.code.equals("0")) {
                        bannerInfos=topicinfo.response.banner;//轮播图
                       MyApplication.spUtil.put("logo",topicinfo.response.logoAndName.logo);//获取logo
                        setting();
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //顶部轮播图
    private void setting() {
        // Rebuilds the URL list from bannerInfos before the null checks, so banners is current
        // even when the carousel is not started.
        banners.clear();
        for (int i=0;i<bannerInfos.size();i++){
            banners.add(bannerInfos.get(i).getBannerPic());
        }
        // Without a bound carousel or with no images, nothing is started and the carousel keeps
        // its earlier content.
        if(banner==null){
            return;
        }
        if (banners==null||banners.size()==0) {
            return;
        }
        //设置图片集合
        banner.setImages(banners)
                //设置图片加载器
                .setImageLoader(new GlideImageLoader())
                .setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                // The click position is used one-based: a click at position 1 reads
                // bannerInfos.get(0). An entry of type "3" with a non-empty mealId sets the
                // application-wide studyPath to "2".
                if (!TextUtils.isEmpty(bannerInfos.get(position - 1).getType()) && bannerInfos.get(position - 1).getType().equals("1")) {
                    if (!TextUtils.isEmpty(bannerInfos.get(position - 1).getSkip())) {
                    }
                } else if (!TextUtils.isEmpty(bannerInfos.get(position - 1).getType()) && bannerInfos.get(position - 1).getType().equals("3")
                        && !TextUtils.isEmpty(bannerInfos.get(position - 1).getMealId())) {
                    MyApplication.getIntance().studyPath = "2";
                }
            }
        }).setDelayTime(7000).start();//启动轮播
    }

  private void initView() {

      // Feature tiles are laid out four per row.
      typeRecycler.setLayoutManager(new GridLayoutManager(context, 4));//初始化列表
      XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview3, 1);
      LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
      recyclerViewTi.setLayoutManager(layoutManager);

      // The content requests are asynchronous, so the calendar setup below runs before any
      // response arrives.
      settingContent();

      //设置日历
        //设置选中日期的背景
        materialCalendarView.setSelectionColor(ContextCompat.getColor(context, R.color.color3b97fb));
        //设置日历当前显示的日期
        materialCalendarView.setCurrentDate(new Date(System.currentTimeMillis()));
        // Each month change fetches markers for the newly shown month, using the year-month string
        // built by TimeUtil from the calendar date.
        materialCalendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                getCusTomerCanlendar(TimeUtil.currentDateStrByDateYM(date.getDate()));
            }
        });

        materialCalendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                // Only selection, not deselection, sends a broadcast; startTime carries the date's
                // epoch milliseconds as a string, and the "AcquisitionHomeFragment" action tells
                // the receiving screen to show that day.
                if (selected) {
                    Intent intent = new Intent();
                    intent.putExtra("type", "home_date");
                    intent.putExtra("startTime",""+ date.getDate().getTime());
                    intent.setAction("AcquisitionHomeFragment");
                    getActivity().sendBroadcast(intent);
                }
            }
        });

    }

    /**
     * Called once from initView and again by the "ref_home" receiver. The four requests run
     * independently and may complete in any order; the banner is not refreshed here, only in
     * onResume.
     */
    private void settingContent() {
        //获取团队信息
        postHead();
        //获取事项提醒
        getMatterRmind();
        getCusTomerCanlendar(TimeUtil.currentDateStrByDateYM());
        //获取信息推荐
        getInfoRecommend("1");
    }

    /**
     * Handles the six bound views plus the popup's tv_type_new and tv_hot, which initImgPopView
     * attaches to this same method.
     */
    @OnClick({R.id.mine_linear_shengri, R.id.mine_linear_chudan, R.id.mine_linear_kehu, R.id.ll_creatteam, R.id.ll_jointeam, R.id.tv_new})
    @Override
    public void onClick(View view) {
        // The intent is used only by the broadcast cases.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_new://最新
                // Stores the shown window so the popup choices can dismiss it.
                imgPop = PopupWindowUtil.showPopImgBtmAnimation(getActivity(),popView,tvNww,popLinear);
                break;
            case R.id.tv_type_new:
                tvNww.setText("最新");
                tvNew.setTextColor(getActivity().getResources().getColor(R.color.newred));
                tvHot.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                // The popup is dismissed before the newest list is requested; the hottest case
                // below mirrors this with "2" and swapped colours.
                PopupWindowUtil.dismiss(getActivity(),imgPop,popLinear);
                getInfoRecommend("1");
                break;
            case R.id.tv_hot:
                tvNww.setText("最热");
                tvHot.setTextColor(getActivity().getResources().getColor(R.color.newred));
                tvNew.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                PopupWindowUtil.dismiss(getActivity(),imgPop,popLinear);
                getInfoRecommend("2");
                break;
            // The three reminder rows each send a different type/action pair, so the matching
            // receiver can tell which row was tapped.
            case R.id.mine_linear_shengri:
                intent.putExtra("type", "home_month");
                intent.setAction("AcquisitionHomeFragment");
                getActivity().sendBroadcast(intent);
                break;
            case R.id.mine_linear_chudan:
                intent.putExtra("type", "home");
                intent.setAction("PolicyHomeFragment");
                getActivity().sendBroadcast(intent);
                break;
            case R.id.mine_linear_kehu:
                intent.putExtra("type", "home_month");
                intent.setAction("PolicyHomeFragment");
                getActivity().sendBroadcast(intent);
                break;
            case R.id.ll_creatteam:
                //创建团队
                CreatTeamActivity.startIntent(context, "creat", "", "", "", "");
                break;
            case R.id.ll_jointeam:
                //加入团队
                chekPermission();
                break;
            default:
                break;
        }
    }

    /**
     * Maps a grid tile to a screen according to the identity from postHead: TSR and TL each cover
     * positions 0 to 6 with their own destinations. Any other position, or type "0" or "NEW", does
     * nothing.
     */
    @Override
    public void onItemClick(View view, int position) {
        // Only clicks on the tile body are handled.
        if (view.getId() == R.id.rl_content) {//item点击事件
            if (type.equals("TSR")) {
                switch (position) {
                    case 0:
                        MangerObjectActivity.startIntent(context, type, number);
                        break;
                    case 1:
                        DailyTrainingActivity.startIntent(getActivity());
                        break;
                    case 2:
                        LearningTasksActivity.startIntent(context, number, MyApplication.spUtil.get("account"));
                        break;
                    case 3:
                        //目标计划
                        PrPActivity.startIntent(context, number, type);
                        break;
                    case 4:
                        //会议管理
                        MeetingMangerActivity.startIntent(context, number, MyApplication.spUtil.get("account"));
                        break;
                    case 5:
                        //排行榜
                        RankingActivity.startIntent(context, number, "TSR");
                        break;

                    case 6:
                        //消息
                        startActivity(new Intent(getActivity(), ConVersationListActivity.class));
                        break;
                }
            } else if (type.equals("TL")) {
                switch (position) {
                    case 0:
                        //管理对象
                        MangerObjectActivity.startIntent(context, type, number);
                        break;
                    case 1:
                        CounsellorActivity.startIntent(context, number);
                        break;
                    case 2:
                        //目标管理
                        PrPActivity.startIntent(context, number, type);
                        break;
                    case 3:
                        MeetingMangerActivity.startIntent(context, number, "");
                        break;
                    case 4:
                        SelectedMealActivity.startIntent(context, "");
                        break;
                    case 5:
                        //排行榜
                        RankingActivity.startIntent(context, number, umId);
                        break;
                    case 6:
                        //消息
                        startActivity(new Intent(getActivity(), ConVersationListActivity.class));
                        break;
                }
            }
        }
    }

    /**
     * Posts the stored account as userId and the stored identity as type. On code "0" the same
     * response is parsed twice: as TeamMangerInfo for the identity, and as TeamInfo for team
     * details.
     */
    public void postHead() {
        Map<String,String> maps=new HashMap<>();
        maps.put("userId", MyApplication.spUtil.get("account"));
        maps.put("type", MyApplication.spUtil.get("identity"));
        Gson gson = new Gson();
        String strEntity = gson.toJson(maps);
        try {
            myJsonObject = new JSONObject(strEntity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://team.example/telephone-operator/team/index.do", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        TeamMangerInfo teamMangerInfo = new Gson().fromJson(
                                response.toString(), TeamMangerInfo.class);
                        //判断返回是否成功
                        if (teamMangerInfo.code.equals("0")) {
                            // Set before the info null check, so onItemClick uses the new identity
                            // even when team details are absent; in that case the grid adapter is
                            // not replaced.
                            type = teamMangerInfo.response.identity;
                            //解析json数据
                            TeamInfo teamInfo = new Gson().fromJson(
                                    response.toString(), TeamInfo.class);
                            //获取判断team是否为空
                            if (teamInfo.response != null && teamInfo.response.info != null){
                                // Both branches store the same value "2".
                                if (TextUtils.isEmpty(teamInfo.response.info.type)) {
                                    MyApplication.spUtil.put("commpanyType",""+2);
                                } else {
                                    MyApplication.spUtil.put("commpanyType", "2");
                                }
                                number = teamInfo.response.info.number;
                                if (!TextUtils.isEmpty(number) && !TextUtils.isEmpty(type)) {
                                    new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
                                }
                                if (type.equals("TL")) {
                                    llNoTeam.setVisibility(View.GONE);
                                    // The umId field changes only when the server value is
                                    // non-empty or the stored phone matches a fixed number, while
                                    // spUtil below always receives the server value.
                                    if (!TextUtils.isEmpty(teamInfo.response.info.umId) || MyApplication.spUtil.get("phone").equals("13000000000")) {
                                        umId = teamInfo.response.info.umId;
                                    }
                                    MyApplication.spUtil.put("number", number);//团队标识符
                                    MyApplication.spUtil.put("umId", teamInfo.response.info.umId);
                                    // TL gets grid variant 0; TSR and NEW get variant 1.
                                    settingItem(0);
                                } else if (type.equals("TSR")) {
                                    llNoTeam.setVisibility(View.GONE);
                                    // TSR also records the team level alongside the re-read
                                    // number.
                                    number = teamInfo.response.info.number;
                                    level = teamInfo.response.info.level;
                                    MyApplication.spUtil.put("number", number);//团队标识符
                                    MyApplication.spUtil.put("umId", teamInfo.response.info.umId);
                                    settingItem(1);
                                } else if(type.equals("NEW")){//未加入任何团队
                                    llNoTeam.setVisibility(View.VISIBLE);
                                    settingItem(1);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Builds a new adapter on each call, so a later postHead response replaces the grid instead of
     * updating it.
     */
    private void settingItem(final int i) {
        homeTypeAdapter = new HomeTypeAdapter(context, i);
        typeRecycler.setAdapter(homeTypeAdapter);
        homeTypeAdapter.setOnItemClickListener(HomeFragment.this);
    }

    //动态申请相机权限
    private void chekPermission(){
        // Without the camera permission, an explanation dialog is shown first; with it, scanning
        // starts straight away.
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            showDialogTipUserRequestPermission();
        } else {
            //有权限扫描
            checkPermissionOrToScan();
        }
    }


    /**
     * Request code used by the explanation dialog; onRequestPermissionsResult matches results
     * against it.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE=11;
    /**
     * 提示用户需要相机权限并申请
     */
    private void showDialogTipUserRequestPermission() {

        // Not cancelable, so the user must pick a button; "取消" closes the dialog and does nothing
        // else.
        new AlertDialog.Builder(getActivity())
                .setTitle("相机权限不可用")
                .setMessage("需要相机权限才能拍照")
                .setPositiveButton("立即开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Requesting through the fragment sends the result to this fragment's
                        // onRequestPermissionsResult rather than only to the activity.
                        HomeFragment.this.requestPermissions(
                                new String[]{Manifest.permission.CAMERA},//当前申请的权限
                                MY_PERMISSIONS_REQUEST_CALL_PHONE);//requestCode是请求码
                    }
                })
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                .setCancelable(false)
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only results for MY_PERMISSIONS_REQUEST_CALL_PHONE are acted on; any other code falls
        // through silently.
        switch (requestCode) {
            // requestCode即所声明的权限获取码，在requestPermissions时传入
            case MY_PERMISSIONS_REQUEST_CALL_PHONE: {
                // 如果请求被取消，则结果数组为空
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //有权限扫描
                    checkPermissionOrToScan();
                } else {
                    Toast.makeText(context, "请打开相机权限", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }

    /**
     * 检查权限并且打开二维码扫描页面。
     */
    @TargetApi(23)
    private void checkPermissionOrToScan() {
        // Checks again before scanning; if the permission is still missing it asks with
        // REQUEST_CAMERA_PERMISSION_CODE.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION_CODE);
        } else {
            startScanningActivity();
        }
    }

    /**
     * 开始二维码扫描界面。
     */
    private void startScanningActivity() {
        try {
            Intent intent = new Intent(context, CaptureActivity.class);
            // CLEAR_TOP brings an existing scanner instance to the top instead of stacking a new
            // one above it.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(intent, SCANNING_REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * The parameter type hides the field type, so this method never changes the identity set by
     * postHead. It posts the stored companyType as orgCode plus the sort type.
     */
    public void getInfoRecommend(String type) {
        Map<String,String> maps=new HashMap<>();
        maps.put("orgCode", MyApplication.spUtil.get("companyType"));
        maps.put("recommendType",type);
        Gson gson = new Gson();
        String strEntity = gson.toJson(maps);
        try {
            myJsonObject = new JSONObject(strEntity);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(getActivity(), "http://info.example:8001/gx/index/informationRecommend", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        DialogUtil.dismissLoading();
                        InformationInfo.ResponseInfoBean informationInfo = new Gson().fromJson(
                                response.toString(), InformationInfo.ResponseInfoBean.class);
                        //判断返回是否成功，如果成功显示列表
                        if (informationInfo.code.equals("0")) {
                            if (informationInfo.response!=null){
                                Gson gson = new Gson();
                                JsonParser parser = new JsonParser();
                                // The response field is a string that must itself hold a JSON
                                // array; each element is mapped to a ListInfo one by one.
                                JsonArray jsonArray = parser.parse(informationInfo.response).getAsJsonArray();
                                ArrayList<TopicInfo.ListInfo> listInfoLists=new ArrayList<TopicInfo.ListInfo>();
                                for (JsonElement ListInfo : jsonArray) {
                                    TopicInfo.ListInfo topicInfo = gson.fromJson(ListInfo, TopicInfo.ListInfo.class);
                                    listInfoLists.add(topicInfo);
                                }
                                // Replaces the previous list rather than appending to it, then
                                // rebuilds the list adapter.
                                itemInfos =listInfoLists;
                                settingItem(itemInfos);
                            }
                        }
                    }
                });
    }

    /**
     * Posts the stored account and fills the three reminder rows from the first entry of the
     * returned list; later entries are ignored.
     */
    public void getMatterRmind() {
        Map<String,String> maps=new HashMap<>();
        maps.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String strEntity = gson.toJson(maps);
        try {
            myJsonObject = new JSONObject(strEntity);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(getActivity(), "http://info.example:8001/gx/index/matterRemind", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        DialogUtil.dismissLoading();
                        TeamListInfo teamListInfo = new Gson().fromJson(
                                response.toString(), TeamListInfo.class);
                        //判断返回是否成功，如果成功显示提醒数量
                        if (teamListInfo.code.equals("0")) {
                            if (teamListInfo.response!=null){
                                // For example, insuranceRenewNum 3 yields "下个月有3个续期用户".
                                tvInsurancRenewNum.setText("下个月有"+teamListInfo.response.get(0).insuranceRenewNum+"个续期用户");
                                tvInsurancSuccrssNum.setText("您本月出单"+teamListInfo.response.get(0).insuranceSuccessNum+"件");
                                tvBirthdayNum.setText("一个月内您有"+teamListInfo.response.get(0).birthdayNum+"个客户过生日");
                            }
                        }
                    }
                });
    }

    /**
     * Posts the account and a year-month string; on code "0" the returned list is wrapped in a
     * RemindDecorator that marks days on the calendar.
     */
    public void getCusTomerCanlendar(String monthStr) {
        Map<String,String> maps=new HashMap<>();
        maps.put("userId", MyApplication.spUtil.get("account"));
        maps.put("monthId", monthStr);
        Gson gson = new Gson();
        String strEntity = gson.toJson(maps);
        try {
            myJsonObject = new JSONObject(strEntity);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(getActivity(), "http://info.example:8001/gx/index/customerCalendar", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        DialogUtil.dismissLoading();
                        TeamListInfo teamListInfo = new Gson().fromJson(
                                response.toString(), TeamListInfo.class);
                        //判断返回是否成功，如果成功标记日历
                        if (teamListInfo.code.equals("0")) {
                            if (teamListInfo.response!=null){
                                materialCalendarView.addDecorator(new RemindDecorator(getActivity(),teamListInfo.response));
                            }
                        }
                    }
                });
    }

    /**
     * Expects a non-null datas because size() is called on it. The retry layout hides when any of
     * the three lists has items; an empty datas hides the list, otherwise a new InformationAdapter
     * is attached with the data.
     */
    private void settingItem(List<TopicInfo.ListInfo> datas) {
        if ((datas!=null&&datas.size()>0)||(topList!=null&&topList.size()>0)||(wonderfulList!=null&&wonderfulList.size()>0)){
            if (llNor!=null){
                llNor.setVisibility(View.GONE);
            }
        }
        if (datas.size() == 0) {
            if (xrecyclerview3!=null){
                xrecyclerview3.setVisibility(View.GONE);
            }
        } else {
            if (xrecyclerview3!=null){
                xrecyclerview3.setVisibility(View.VISIBLE);
                informationAdapter = new InformationAdapter(getActivity(), "bom");
                xrecyclerview3.setAdapter(informationAdapter);
                informationAdapter.setDatas(datas);
                informationAdapter.setOnItemClickListener(HomeFragment.this);
            }

        }
    }

    /**
     * On "ref_home" it reruns the content requests. The filter below registers only that action.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action=intent.getAction();
            if(action.equals("ref_home")){
                settingContent();
            }
        }
    };

    private static String BROADCAST_ACTION = "creatTeam";
    //注册广播
    public void registerBoradcastReceiver(){
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("ref_home");
        // Registered on the host activity, so it works only while the fragment's view exists,
        // between onCreateView and onDestroyView.
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    /**
     * Inflated with no parent because the view is shown inside a PopupWindow, not in the
     * fragment's layout.
     */
    private void initImgPopView() {
        popView = getLayoutInflater().inflate(R.layout.popup_home_type, null);
        tvNew = (TextView) popView.findViewById(R.id.tv_type_new);
        tvHot = (TextView) popView.findViewById(R.id.tv_hot);

        tvNew.setOnClickListener(this);
        tvHot.setOnClickListener(this);
    }

    /**
     * Clicks reported through this single-position callback have no effect here.
     */
    @Override
    public void onItemClick(int position) {
    }
}
