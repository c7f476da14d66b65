/*
 * Shows a training track as a swipeable pager of level pages and drives the learner's progress
 * through it against a remote service. On creation it posts for the track, parses the reply into
 * TrackBean, copies progress counters into the MyApplication singleton and builds one
 * NewTrainingFragment per level. Broadcasts from the task screens move the level and stage indices
 * forward; UpdateUserPass then checks whether the level is complete and either shows the
 * completion popup or posts the new progress and fetches again. Moving to a new level chains
 * stopTime into StartTime into guoGuan, and guoGuan may then query the grade for a level-up popup.
 * The text fields num and activinum, together with the MyApplication counters, carry progress
 * between these asynchronous callbacks.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.NewTraingItemAdapter;
import com.ellavik.neiquan.company.adapter.TempletStartAdapter;
import com.ellavik.neiquan.company.fragment.NewTrainingFragment;
import com.ellavik.neiquan.company.info.TrackBean;
import com.ellavik.neiquan.company.info.TrackInfo;
import com.ellavik.neiquan.company.util.BlurTransformation;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.GlideUtil;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.PopupWindowUtil;
import com.ellavik.neiquan.company.util.ProjectUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.Util;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnClickListener so that the popup buttons wired in initChargeView reach the same
 * onClick as the title-bar views bound by ButterKnife.
 */
public class NewTrainingActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * Most recent parsed track reply; the finish button reads the user's pass_num from it.
     */
    private TrackBean baseBean;
    /**
     * Meal name from the last reply, handed to each level fragment in its arguments.
     */
    private String name;
    /**
     * One fragment per level, rebuilt on every settingContent call; onActivityResult forwards
     * results to the fragment on the current page.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Level list, replaced by response.passList on each successful fetch and also published to
     * MyApplication.passList.
     */
    private List<TrackInfo> trackInfos = new ArrayList<>();
    private Context context = this;
    /**
     * num is a level index held as text and parsed with Integer.valueOf wherever it is used;
     * postHead sets it to pass_num minus one, so pass_num "3" gives num "2". activinum is the
     * stage within that level, and "99" is the unlock-all marker that skips the stage checks.
     * grade is the exam score, sent as "number" in update posts.
     */
    private String id, num, grade = "", music_num = "", activinum, activeType = "", type;
    /**
     * Stage title sent as "activeName" in the update posts.
     */
    private String activeName = "";

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    TextView complete;
    @BindView(R.id.title_complete2)
    TextView complete2;
    @BindView(R.id.tv_position)
    TextView tvPosition;

    @BindView(R.id.xrecyclerview)
    RecyclerView xRecyclerView;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.pop_linear)
    LinearLayout popLinear;

    /**
     * Completion flags for the current level: isTongguan means every scored task reached its
     * target, isXiew means the exercise units passed factNumber, and isKaoshi means the exam task
     * passed. All three true triggers the completion popup, and UpdateUserPass posts progress only
     * while at least one is false. A flag keeps its previous value when the level has no task of
     * its kind.
     */
    private boolean isTongguan = true, isXiew = true, isKaoshi = true;
    /**
     * Request body shared by every request builder here; each builder overwrites it just before
     * its own post.
     */
    public JSONObject myJsonObject;
    private Button btnGoWrith;
    @BindView(R.id.iv_content)
    ImageView imageView;
    private NewTraingItemAdapter newTraingItemAdapter;
    private Button btnFinish;
    private Button btnLevelDisss;
    private PopupWindow sharePop;
    private View chargeView;
    private View upLevel;
    /**
     * Background image per level index, shown blurred behind the pager; it has 25 entries, so
     * valid indices run from 0 to 24.
     */
    private int[] typeImgs = new int[]{
            R.mipmap.pic1,
            R.mipmap.pic2,
            R.mipmap.pic3,
            R.mipmap.pic4,
            R.mipmap.pic5,
            R.mipmap.pic6,
            R.mipmap.pic1,
            R.mipmap.pic2,
            R.mipmap.pic3,
            R.mipmap.pic4,
            R.mipmap.pic5,
            R.mipmap.pic6,
            R.mipmap.pic1,
            R.mipmap.pic2,
            R.mipmap.pic3,
            R.mipmap.pic4,
            R.mipmap.pic5,
            R.mipmap.pic6,
            R.mipmap.pic6,
            R.mipmap.pic1,
            R.mipmap.pic2,
            R.mipmap.pic3,
            R.mipmap.pic4,
            R.mipmap.pic5,
            R.mipmap.pic6,
    };
    /**
     * These views belong to the two popup layouts inflated in initChargeView, not to the activity
     * layout, which is why ButterKnife does not bind them.
     */
    private TextView tvContent, tvContentTitle, tvLeveUpContent;
    private TextView tvLevelTitle;
    private TextView tvLevel;
    private ImageView ivContet;
    /**
     * Questionnaire section of the completion popup; it is shown only when the level's isPaper is
     * not "0", and hidden when the questionnaire returns result code 4.
     */
    private RelativeLayout rlPopupInPo;
    /**
     * isShow is true while the completion popup is up, which stops it being opened twice until the
     * finish button clears it; isNext is set by the finish button so that guoGuan follows up with
     * the grade query.
     */
    private boolean isShow = false, isNext = false, isStart = false;
    private static final String DATAID = "dataId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The receiver is registered before the layout so that progress broadcasts are caught for
        // the activity's whole lifetime; onDestroy unregisters it.
        super.onCreate(savedInstanceState);
        //注册广播
        registerBoradcastReceiver();
        setContentView(R.layout.me_act_training);
        // Binding has to come before initView, which uses the bound views straight away.
        ButterKnife.bind(this);
        //将界面加入到数组统一管理
        MyApplication.add(ProjectUtil.getClassName(context), context);
        // Meal id from the "id" extra set by startIntent; every request sends it as "mealId".
        id = getIntent().getStringExtra("id");
        initView();
        // The popup views must exist before the fetch, because the response handler toggles
        // rlPopupInPo and may open the completion popup.
        initChargeView();
        settingContent();
    }

    /**
     * 初始化填充内容
     */
    private void settingContent() {
        // Stores the meal id on the application singleton before fetching, so other screens can
        // read it.
        MyApplication.getIntance().mealId = id;
        postHead();
    }


    /**
     * 设置内容
     */
    private void settingContent(TrackBean baseBean, final List<TrackInfo> list) {
        // Rebuilds the pager and the top strip from the level list; nothing happens for a null or
        // empty list or when the pager is not bound.
        if (list != null && list.size() > 0 && viewpager != null) {
            // The offscreen limit equals the level count, so every level fragment stays alive
            // while the user swipes.
            viewpager.setOffscreenPageLimit(list.size());
            fragments.clear();
            for (int i = 0; i < list.size(); i++) {
                NewTrainingFragment specialTrainingFragment = new NewTrainingFragment();
                Bundle bundle = new Bundle();
                bundle.putString("position", "" + i);
                bundle.putString("name", name);
                // Each fragment gets its position as text and an empty "response"; the fragment
                // loads its own content from these arguments.
                bundle.putString("response", "");
                bundle.putString("id", id);
                specialTrainingFragment.setArguments(bundle);
                fragments.add(specialTrainingFragment);
            }

            //设置头部滑动内容
            String page;
            // When num is inside the list, that level is highlighted, its image is used and the
            // counter reads num+1, e.g. num "2" with 5 levels shows a bold 3 over 5. Otherwise num
            // lies past the last level and the counter shows 5/5.
            if (Integer.valueOf(num) < list.size()) {
                list.get(Integer.valueOf(num)).isCheck = true;
                RequestOptions requestOptions = new RequestOptions()
                        .transform(new BlurTransformation(30));
                Glide.with(MyApplication.applicationContext).load(typeImgs[Integer.valueOf(num)])
                        .apply(requestOptions).into(imageView);
                page = "<strong>" + (Integer.valueOf(num) + 1) + "</strong>/" + list.size();
            } else {
                RequestOptions requestOptions = new RequestOptions()
                        .transform(new BlurTransformation(30));
                Glide.with(MyApplication.applicationContext).load(typeImgs[list.size()])
                        .apply(requestOptions).into(imageView);
                page = "<strong>" + list.size() + "</strong>/" + list.size();
            }

            // Html.fromHtml renders the strong tag so the current page number is bold.
            tvPosition.setText(Html.fromHtml(page));
            newTraingItemAdapter = new NewTraingItemAdapter(context, list);
            xRecyclerView.setAdapter(newTraingItemAdapter);
            newTraingItemAdapter.notifyDataSetChanged();

            if (viewpager != null && context != null) {
                // A new adapter is created on each call, which replaces the old fragment set in
                // the pager.
                viewpager.setAdapter(new TempletStartAdapter(getSupportFragmentManager(), fragments));
                viewpager.setCurrentItem(Integer.valueOf(num));
                // setOnPageChangeListener replaces any listener from an earlier call, so only the
                // newest level list drives the header.
                viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Moves the isCheck mark to the selected level, so that exactly one row in
                        // the strip is highlighted after a swipe.
                        if (position < list.size()) {
                            for (int i = 0; i < list.size(); i++) {
                                list.get(i).isCheck = false;
                            }
                            list.get(position).isCheck = true;
                        }

                        String page = "<strong>" + (position + 1) + "</strong>/" + list.size();
                        tvPosition.setText(Html.fromHtml(page));
                        RequestOptions requestOptions = new RequestOptions()
                                .transform(new BlurTransformation(30));
                        // Skips the load once the activity is finishing, because Glide.with on a
                        // destroyed activity throws.
                        if (!isFinishing()) {
                            Glide.with(context).load(typeImgs[position])
                                    .apply(requestOptions).into(imageView);
                        }

                        // Redraws the strip so the moved isCheck mark shows up.
                        newTraingItemAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }
        }
    }

    /**
     * 初始化控件和数据
     */
    protected void initView() {
        title.setText("学习训练");
        // The default title is replaced by the "title" extra when that extra is non-empty.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
            title.setText((getIntent().getStringExtra("title")));
        }
        viewpager.setPageMargin(60);
        viewpager.setPageTransformer(true, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Pages shrink vertically by 0.2 times the square of their offset: the centred
                // page stays at 1.0, a page half a width away is at 0.95, and a neighbour one full
                // width away is at 0.8.
                float a = Math.abs(position);
                float b = a * a;
                page.setScaleY(1 - 0.2f * (b));
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // The level strip scrolls horizontally above the pager.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        xRecyclerView.setLayoutManager(layoutManager);

        // Both title actions are hidden; their reset and unlock-all handlers in onClick stay bound
        // to these views.
        complete.setVisibility(View.GONE);
        complete2.setVisibility(View.GONE);
    }


    /**
     * Handles the title bar, the statistics icon and the buttons of both popups; the popup buttons
     * are not in the ButterKnife list and arrive through the listener set in initChargeView.
     */
    @Override
    @OnClick({R.id.title_back, R.id.title_complete, R.id.title_complete2, R.id.iv_levestatics})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            // Resets progress to the first level and stage, and clears the shared counters. It
            // also clears isTongguan before calling UpdateUserPass, so the reset can reach the
            // update post.
            case R.id.title_complete:
                MyApplication.getIntance().passNum = "1";
                MyApplication.getIntance().activeNum = "1";
                MyApplication.getIntance().topicNum = 0;
                MyApplication.getIntance().unitNum = 1;
                MyApplication.getIntance().recordNum = 0;
                MyApplication.getIntance().recordAnalysisNum = 0;
                isTongguan = false;
                num = "1";
                activinum = "1";
                activeType = "";
                grade = "1";
                type = "1";
                activeName = trackInfos.get(0).serialTask.get(0).title;
                isStart = true;
                UpdateUserPass();
                break;
            //解锁全部
            case R.id.title_complete2:
                MyApplication.getIntance().passNum = "99";
                MyApplication.getIntance().activeNum = "99";
                MyApplication.getIntance().topicNum = 0;
                MyApplication.getIntance().unitNum = 1;
                MyApplication.getIntance().recordNum = 0;
                MyApplication.getIntance().recordAnalysisNum = 0;
                num = "10";
                activinum = "10";
                activeType = "";
                grade = "1";
                type = "1";
                activeName = trackInfos.get(0).serialTask.get(0).title;
                jieSuo();
                UpdateUserPass();
                break;
            // Finish button on the completion popup; runs only when Util.isFastClick returns true.
            // It ends the current level's timing (stopTime goes on to start the next level), then
            // moves num to passNum+1. isNext makes guoGuan query the grade afterwards.
            case R.id.btn_finish:  //进入下一关
                if (Util.isFastClick()) {
                    activinum = "1";
                    isNext = true;
                    // Zero-based index of the finished level, e.g. pass_num "2" selects
                    // trackInfos[1] for the end-time post.
                    num = (Integer.valueOf(baseBean.response.userPass.get(0).pass_num) - 1) + "";
                    stopTime(trackInfos.get(Integer.valueOf(num)).id, (Integer.valueOf(num)));
                    num = (Integer.valueOf(MyApplication.getIntance().passNum) + 1) + "";
                    MyApplication.getIntance().unitNum = 1;
                    MyApplication.delete(CostomsPassActivity.class.getSimpleName());
                    ToastUtil.showTest(context, "恭喜您完成本关学习，已自动为您解锁下一关课程");
                    PopupWindowUtil.dismiss(context, sharePop, popLinear);
                }
                // Cleared even when the click is ignored, so the completion popup can be shown
                // again later.
                isShow = false;

                break;
            case R.id.iv_levestatics://等级统计
                LevelStatisticsActivity.startIntent(context, id);
                break;
            case R.id.btn_go://问卷调查
                // The questionnaire opens only when num indexes a real level; passId is stored on
                // the singleton and the "id" extra carries the level's isPaper value.
                if (Integer.parseInt(num) < trackInfos.size()) {
                    MyApplication.getIntance().passId = trackInfos.get(Integer.parseInt(num)).id;
                    Intent intent = new Intent(context, QuestionnaireActivity.class);
                    intent.putExtra("id", trackInfos.get(Integer.valueOf(num)).isPaper);
                    // Request code 0 is what onActivityResult matches to hide the questionnaire
                    // section.
                    startActivityForResult(intent, 0);
                }

                break;
            case R.id.btn_level_go:
                // Close button of the level-up popup.
                PopupWindowUtil.dismiss(context, sharePop, popLinear);
                break;
            default:
                break;
        }
    }

    /**
     * 打开当前界面
     *
     * @param context
     */
    public static void startIntent(Context context, String type, String name) {
        // The type argument is sent as the "id" extra, which onCreate reads as the meal id;
        // context has to be an Activity because of the cast below.
        Intent intent = new Intent(context, NewTrainingActivity.class);
        intent.putExtra("id", type).
                putExtra("title", name);
        ((Activity) context).startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the fragment on the visible page before handling the
        // questionnaire result here.
        fragments.get(viewpager.getCurrentItem()).onActivityResult(requestCode, resultCode, data);

        if (requestCode == 0 && resultCode == 4) {
            rlPopupInPo.setVisibility(View.GONE);
        }

    }

    /**
     * 获取闯关信息
     */
    public void postHead() {
        // The loading dialog is shown only if one already exists; each success handler below
        // dismisses it.
        if (DialogUtil.dialog != null) {
            DialogUtil.isShow();
        }
        // Body is {mealId, userId}: the map goes through Gson to a string and then into a
        // JSONObject.
        Map m = new HashMap();
        m.put("mealId", id);
        m.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String jsonStr = gson.toJson(m);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.training.example/telephone-operator/track/trackInfoByOrg.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                DialogUtil.dismissLoading();
                try {
                    // The raw reply is kept on the singleton for other screens before it is parsed
                    // here.
                    MyApplication.getIntance().trackInfo = result;
                    baseBean = new Gson().fromJson(result.toString(), TrackBean.class);
                    // Nothing is updated unless the reply holds a non-empty level list.
                    if (baseBean.response != null && baseBean.response.passList != null && baseBean.response.passList.size() > 0) {
                        trackInfos = baseBean.response.passList;
                        MyApplication.getIntance().passList = trackInfos;
                        name = baseBean.response.mealName;
                        //通关
                        if (baseBean.response.userPass.size() > 0 && !TextUtils.isEmpty(baseBean.response.userPass.get(0).active_num) && !TextUtils.isEmpty(baseBean.response.userPass.get(0).pass_num) && Integer.valueOf(baseBean.response.userPass.get(0).pass_num) > 0) {
                            MyApplication.getIntance().passNum = baseBean.response.userPass.get(0).pass_num;
                            MyApplication.getIntance().activeNum = baseBean.response.userPass.get(0).active_num;

                            // Converts the one-based pass_num into a zero-based index into
                            // trackInfos.
                            num = (Integer.valueOf(baseBean.response.userPass.get(0).pass_num) - 1) + "";
                            if (!TextUtils.isEmpty(baseBean.response.userPass.get(0).active_num)) {
                                activinum = Integer.valueOf(baseBean.response.userPass.get(0).active_num) + "";
                            }
                            // Stage accounting is skipped in the unlock-all state and when the
                            // index falls outside the level list.
                            if (!activinum.equals("99") && Integer.valueOf(num) < trackInfos.size() && Integer.valueOf(num) >= 0) {
                                // Copies each task's userNum into the singleton counter for its
                                // type ("3" topic, "4" record, "6" recordAnalysis, "2" paperNum);
                                // an empty userNum stores 0, and when a type appears twice the
                                // last task wins.
                                for (int t = 0; t < trackInfos.get(Integer.valueOf(num)).serialTask.size(); t++) {
                                    if (!TextUtils.isEmpty(trackInfos.get(Integer.valueOf(num)).serialTask.get(t).type) &&
                                            trackInfos.get(Integer.valueOf(num)).serialTask.get(t).type.equals("3")) {
                                        if (!TextUtils.isEmpty(trackInfos.get(Integer.valueOf(num)).serialTask.get(t).userNum)) {
                                            MyApplication.getIntance().topic = Integer.valueOf(trackInfos.get(Integer.valueOf(num)).serialTask.get(t).userNum);
                                        } else {
                                            MyApplication.getIntance().topic = 0;
                                        }
                                    } else if (!TextUtils.isEmpty(trackInfos.get(Integer.valueOf(num)).serialTask.get(t).type) &&
                                            trackInfos.get(Integer.valueOf(num)).serialTask.get(t).type.equals("4")) {
                                        if (!TextUtils.isEmpty(trackInfos.get(Integer.valueOf(num)).serialTask.get(t).userNum)) {
                                            MyApplication.getIntance().record = Integer.valueOf(trackInfos.get(Integer.valueOf(num)).serialTask.get(t).userNum);
                                        } else {
                                            MyApplication.getIntance().record = 0;
                                        }
                                    } else if (!TextUtils.isEmpty(trackInfos.get(Integer.valueOf(num)).serialTask.get(t).type) &&
                                            trackInfos.get(Integer.valueOf(num)).serialTask.get(t).type.equals("6")) {
                                        if (!TextUtils.isEmpty(trackInfos.get(Integer.valueOf(num)).serialTask.get(t).userNum)) {
                                            MyApplication.getIntance().recordAnalysis = Integer.valueOf(trackInfos.get(Integer.valueOf(num)).serialTask.get(t).userNum);
                                        } else {
                                            MyApplication.getIntance().recordAnalysis = 0;
                                        }
                                    } else if (!TextUtils.isEmpty(trackInfos.get(Integer.valueOf(num)).serialTask.get(t).type) &&
                                            trackInfos.get(Integer.valueOf(num)).serialTask.get(t).type.equals("2")) {
                                        if (!TextUtils.isEmpty(trackInfos.get(Integer.valueOf(num)).serialTask.get(t).userNum)) {
                                            MyApplication.getIntance().paperNum = (trackInfos.get(Integer.valueOf(num)).serialTask.get(t).userNum);
                                        } else {
                                            MyApplication.getIntance().paperNum = "0";
                                        }
                                    }
                                }
                                //判断测试
                                for (int y = 0; y < trackInfos.get(Integer.valueOf(num)).serialTask.size(); y++) {
                                    if (!TextUtils.isEmpty(trackInfos.get(Integer.valueOf(num)).serialTask.get(y).type) && !trackInfos.get(Integer.valueOf(num)).serialTask.get(y).type.equals("1") && !trackInfos.get(Integer.valueOf(num)).serialTask.get(y).type.equals("10") && !trackInfos.get(Integer.valueOf(num)).serialTask.get(y).type.equals("7")) {
                                        if (TextUtils.isEmpty(trackInfos.get(Integer.valueOf(num)).serialTask.get(y).userNum) || TextUtils.isEmpty(trackInfos.get(Integer.valueOf(num)).serialTask.get(y).up_music) || Integer.valueOf(trackInfos.get(Integer.valueOf(num)).serialTask.get(y).userNum) < Integer.valueOf(trackInfos.get(Integer.valueOf(num)).serialTask.get(y).up_music)) {
                                            isTongguan = false;
                                            break;
                                        } else {
                                            isTongguan = true;
                                        }
                                    }

                                    if (!TextUtils.isEmpty(trackInfos.get(Integer.valueOf(num)).serialTask.get(y).type) && trackInfos.get(Integer.valueOf(num)).serialTask.get(y).type.equals("7") && trackInfos.get(Integer.valueOf(num)).serialTask.get(y).userNum.equals("0")) {
                                        isKaoshi = false;
                                        break;
                                    } else if (!TextUtils.isEmpty(trackInfos.get(Integer.valueOf(num)).serialTask.get(y).type) && trackInfos.get(Integer.valueOf(num)).serialTask.get(y).type.equals("7") && trackInfos.get(Integer.valueOf(num)).serialTask.get(y).userNum.equals("1")) {
                                        isKaoshi = true;
                                    }
                                }
                                // Number of exercise units in this level, stored for the exercise
                                // screens.
                                MyApplication.getIntance().factunitNum = Integer.valueOf(trackInfos.get(Integer.valueOf(num)).factNumber);
                                //判断习题
                                if ((TextUtils.isEmpty(baseBean.response.userPass.get(0).unitNum) ? 1 : Integer.valueOf(baseBean.response.userPass.get(0).unitNum)) > Integer.valueOf(trackInfos.get(Integer.valueOf(num)).factNumber)) {
                                    isXiew = true;
                                } else {
                                    isXiew = false;
                                }
                                //完成所有环节，弹出
                                if (isTongguan && isXiew && isKaoshi) {
                                    if (trackInfos.get(Integer.valueOf(num)).isPaper.equals("0")) {
                                        rlPopupInPo.setVisibility(View.GONE);
                                    } else {
                                        rlPopupInPo.setVisibility(View.VISIBLE);
                                    }
                                    if (!isShow) {
                                        MyApplication.delete(CostomsPassActivity.class.getSimpleName());
                                        initChartView(false, "", "");
                                    }

                                } else if (TextUtils.isEmpty(trackInfos.get(Integer.valueOf(num)).startTime) || (!TextUtils.isEmpty(trackInfos.get(Integer.valueOf(num)).startTime) && trackInfos.get(Integer.valueOf(num)).startTime.equals("0"))) {
                                    StartTime(trackInfos.get(Integer.valueOf(num)).id, Integer.valueOf(num) + 1);
                                }
                            }
                            List<TrackInfo> lists = new ArrayList();
                            //判断关
                            if (Integer.valueOf(num) < trackInfos.size() && Integer.valueOf(activinum) > trackInfos.get(Integer.valueOf(num)).serialTask.size()) {
                                activinum = "1";
                                MyApplication.getIntance().activeNum = "1";
                            }
                            if (Integer.valueOf(num) >= trackInfos.size() || Integer.valueOf(num) < trackInfos.size()) {
                                if (Integer.valueOf(num) < trackInfos.size()) {
                                    // Marks every task of the current level as open and the first
                                    // activinum tasks as reached, e.g. activinum "3" marks tasks 0
                                    // to 2. The list is then published for CostomsPassActivity.
                                    lists = trackInfos.get(Integer.valueOf(num)).serialTask;
                                    //判断阶段
                                    for (int x = 0; x < lists.size(); x++) {
                                        lists.get(x).isOpe = true;
                                    }
                                    for (int z = 0; z < Integer.valueOf(activinum); z++) {
                                        lists.get(z).istrue = "true";
                                    }
                                    MyApplication.getIntance().trackInfos = lists;
                                    CostomsPassActivity.notFrish();
                                }
                                /*****************************阶段处理（如有）*****************************/
                                if (!TextUtils.isEmpty(baseBean.response.userPass.get(0).unitTopicNum)) {
                                    MyApplication.getIntance().topicNum = Integer.valueOf(baseBean.response.userPass.get(0).unitTopicNum);
                                    MyApplication.getIntance().unitNum = Integer.valueOf(baseBean.response.userPass.get(0).unitNum);
                                    MyApplication.getIntance().recordNum = Integer.valueOf(baseBean.response.userPass.get(0).unitRecordNum);
                                    MyApplication.getIntance().recordAnalysisNum = Integer.valueOf(baseBean.response.userPass.get(0).unitRecordAnalysisNum);
                                } else {
                                    MyApplication.getIntance().topicNum = 0;
                                    MyApplication.getIntance().unitNum = 1;
                                    MyApplication.getIntance().recordNum = 0;
                                    MyApplication.getIntance().recordAnalysisNum = 0;
                                }

                            }
                            settingContent(baseBean, trackInfos);
                        } else {
                            MyApplication.getIntance().passNum = "1";
                            MyApplication.getIntance().activeNum = "1";
                            MyApplication.getIntance().topicNum = 0;
                            MyApplication.getIntance().unitNum = 1;
                            MyApplication.getIntance().recordNum = 0;
                            MyApplication.getIntance().recordAnalysisNum = 0;
                            num = "1";
                            activinum = "1";
                            activeType = "";
                            activeName = trackInfos.get(0).serialTask.get(0).title;
                            //得到第一关id,开始闯关
                            StartTime(trackInfos.get(0).id, 1);
                        }
                        CostomsPassActivity.notFrish();
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * Re-evaluates progress after a stage change and takes one of three paths: a stage past the
     * level's last task moves on to the next level; otherwise the completion flags are recomputed;
     * in the unlock-all state, or with num past the list, it only fetches again. It then posts the
     * progress if the level is still incomplete.
     */
    public void UpdateUserPass() {
        //判断关
        if (!activinum.equals("99") && Integer.valueOf(num) < trackInfos.size() && Integer.valueOf(activinum) > trackInfos.get(Integer.valueOf(MyApplication.getIntance().passNum) - 1).serialTask.size()) {
            activinum = "1";
            num = (Integer.valueOf(MyApplication.getIntance().passNum) + 1) + "";
            MyApplication.getIntance().unitNum = 1;
            MyApplication.delete(CostomsPassActivity.class.getSimpleName());
            ToastUtil.showTest(context, "恭喜您完成本关学习，已自动为您解锁下一关课程");
        } else if (!activinum.equals("99") && Integer.valueOf(num) < trackInfos.size()) {
            for (int z = 0; z < trackInfos.get(Integer.valueOf(num)).serialTask.size(); z++) {
                if (!TextUtils.isEmpty(trackInfos.get(Integer.valueOf(num)).serialTask.get(z).type) && !trackInfos.get(Integer.valueOf(num)).serialTask.get(z).type.equals("1") && !trackInfos.get(Integer.valueOf(num)).serialTask.get(z).type.equals("10") && !trackInfos.get(Integer.valueOf(num)).serialTask.get(z).type.equals("7")) {
                    if (TextUtils.isEmpty(trackInfos.get(Integer.valueOf(num)).serialTask.get(z).userNum) || TextUtils.isEmpty(trackInfos.get(Integer.valueOf(num)).serialTask.get(z).up_music) || Integer.valueOf(trackInfos.get(Integer.valueOf(num)).serialTask.get(z).userNum) < Integer.valueOf(trackInfos.get(Integer.valueOf(num)).serialTask.get(z).up_music)) {
                        isTongguan = false;
                        break;
                    } else {
                        isTongguan = true;
                    }
                }

                if (!TextUtils.isEmpty(trackInfos.get(Integer.valueOf(num)).serialTask.get(z).type) && trackInfos.get(Integer.valueOf(num)).serialTask.get(z).type.equals("7") && trackInfos.get(Integer.valueOf(num)).serialTask.get(z).userNum.equals("0")) {
                    isKaoshi = false;
                    break;
                } else if (!TextUtils.isEmpty(trackInfos.get(Integer.valueOf(num)).serialTask.get(z).type) && trackInfos.get(Integer.valueOf(num)).serialTask.get(z).type.equals("7") && trackInfos.get(Integer.valueOf(num)).serialTask.get(z).userNum.equals("1")) {
                    isKaoshi = true;
                }
            }

            //判断习题
            if (Integer.valueOf(MyApplication.getIntance().unitNum) > Integer.valueOf(trackInfos.get(Integer.valueOf(num)).factNumber)) {
                isXiew = true;
            } else {
                isXiew = false;
            }

            //完成所有环节，弹出阶段提示
            if (isTongguan && isXiew && isKaoshi) {
                if (trackInfos.get(Integer.valueOf(num)).isPaper.equals("0")) {
                    rlPopupInPo.setVisibility(View.GONE);
                } else {
                    rlPopupInPo.setVisibility(View.VISIBLE);
                }
                if (!isShow) {
                    MyApplication.delete(CostomsPassActivity.class.getSimpleName());
                    initChartView(false, "", "");
                }
            }
        } else if (activinum.equals("99") || Integer.valueOf(num) > trackInfos.size()) {
            postHead();
        }
        // Posts the current level, stage, grade and unit counters; "type" is included only when
        // non-empty. A reply with code "0" clears type and fetches the track again so the UI
        // matches the server.
        if (!isTongguan || !isXiew || !isKaoshi) {
            Map m = new HashMap();
            m.put("mealId", id);
            m.put("passId", num);
            m.put("activeId", activinum);
            m.put("activeType", activeType);
            m.put("number", grade);
            m.put("activeName", activeName);
            if (!TextUtils.isEmpty(type)) {
                m.put("type", type);
            }
            m.put("unitNum", MyApplication.getIntance().unitNum + "");
            m.put("unitTopicNum", MyApplication.getIntance().topicNum + "");
            m.put("unitRecordNum", MyApplication.getIntance().recordNum + "");
            m.put("unitRecordAnalysisNum", MyApplication.getIntance().recordAnalysisNum + "");
            m.put("userId", MyApplication.spUtil.get("account"));
            Gson gson = new Gson();
            String jsonStr = gson.toJson(m);
            try {
                myJsonObject = new JSONObject(jsonStr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            VolleyUtil.postJsonLis(context, "http://api.training.example/telephone-operator/track/updateUserPass.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                @Override
                public void OnSuccess(String result) {
                    LogUtil.i("post更新请求成功" + result);
                    DialogUtil.dismissLoading();
                    try {
                        TrackBean trackBean = new Gson().fromJson(result.toString(), TrackBean.class);
                        if (trackBean.code.equals("0")) {
                            type = "";
                            postHead();
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                }
            });

        }

    }

    //开始闯关
    public void StartTime(String materialInfoId, final int nextNum) {
        Map m = new HashMap();
        m.put("mealId", id);
        m.put("passId", materialInfoId);
        m.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String jsonStr = gson.toJson(m);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.training.example/telephone-operator/track/recordPassStartTime.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                LogUtil.i("startpost请求成功" + result);
                DialogUtil.dismissLoading();
                try {
                    TrackBean trackBean = new Gson().fromJson(result.toString(), TrackBean.class);
                    if (trackBean.code.equals("0")) {
                        isStart = false;
                        //默认第一阶段
                        activinum = "1";
                        MyApplication.getIntance().unitNum = 1;
                        guoGuan(nextNum);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 停止时间
     */
    public void stopTime(String materialId, final int startNextNum) {

        Map m = new HashMap();
        m.put("passId", materialId);
        m.put("mealId", id);
        m.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String jsonStr = gson.toJson(m);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.training.example/telephone-operator/track/recordPassEndTime.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                LogUtil.i("stoppost请求成功" + result);
                DialogUtil.dismissLoading();
                try {
                    TrackBean trackBean = new Gson().fromJson(result.toString(), TrackBean.class);
                    //开始下一关
                    if (Integer.valueOf(MyApplication.getIntance().passNum) < trackInfos.size()) {
                        StartTime(trackInfos.get(Integer.valueOf(MyApplication.getIntance().passNum)).id, Integer.valueOf(MyApplication.getIntance().passNum) + 1);
                    } else if (Integer.valueOf(MyApplication.getIntance().passNum) == trackInfos.size()) {
                        isStart = false;
                        //默认第一阶段
                        activinum = "1";
                        MyApplication.getIntance().unitNum = 1;
                        guoGuan(Integer.valueOf(MyApplication.getIntance().passNum) + 1);
                    }

                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Listens for "ref_tracer" (a task was finished) and "ref_tracer_un" (progress should be
     * reloaded from the shared counters).
     */
    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("ref_tracer");
        myIntentFilter.addAction("ref_tracer_un");
        //注册广播
        registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    /**
     * 广播接收者，接收各环节完成后的闯关进度更新
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        // The "id" extra names the kind of task that sent the broadcast. Every "ref_tracer" branch
        // moves num forward by one and then calls UpdateUserPass.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("ref_tracer")) {
                // Exam: passes when grade is at least the pass mark in response[0].num, e.g. grade
                // "80" against "60", which records the stage and resets grade; a lower score shows
                // the retry toast. The pass-mark check is skipped when the mark is empty.
                if (intent.getStringExtra("id").equals("2")) {
                    //考试
                    grade = intent.getStringExtra("grade");
                    if (!TextUtils.isEmpty(MyApplication.getIntance().response.get(0).num)) {
                        if (Integer.valueOf(grade) >= Integer.valueOf(MyApplication.getIntance().response.get(0).num)) {
                            MyApplication.getIntance().activeNum = activinum + "";
                            grade = "0";
                        } else {
                            activinum = Integer.valueOf(activinum) + "";
                            ToastUtil.showTest(context, "考试未通过，请重新考试");
                        }
                    }
                    num = (Integer.valueOf(num) + 1) + "";
                    UpdateUserPass();

                } else if (intent.getStringExtra("id").equals("7")) {
                    // Type "7" records the current stage as reached without a score check.
                    MyApplication.getIntance().activeNum = Integer.valueOf(activinum) + "";
                    num = (Integer.valueOf(num) + 1) + "";
                    grade = "0";
                    UpdateUserPass();
                } else if (intent.getStringExtra("id").equals("3")) {//阶段练习
                    if (TextUtils.isEmpty(MyApplication.getIntance().topic + "")) {
                        MyApplication.getIntance().topic = 0;
                    }
                    num = (Integer.valueOf(num) + 1) + "";
                    UpdateUserPass();
                } else if (intent.getStringExtra("id").equals("4")) {//课后作业
                    if (TextUtils.isEmpty(MyApplication.getIntance().record + "")) {
                        MyApplication.getIntance().record = 0;
                    }
                    num = (Integer.valueOf(num) + 1) + "";
                    UpdateUserPass();
                } else if (intent.getStringExtra("id").equals("6")) {//作业讲评
                    if (TextUtils.isEmpty(MyApplication.getIntance().recordAnalysis + "")) {
                        MyApplication.getIntance().recordAnalysis = 0;
                    }
                    num = (Integer.valueOf(num) + 1) + "";
                    UpdateUserPass();
                } else if (intent.getStringExtra("id").equals("1")) {//习题
                    // Exercise finished: unit counter back to 1.
                    MyApplication.getIntance().unitNum = 1;
                    num = (Integer.valueOf(num) + 1) + "";
                    UpdateUserPass();
                } else {
                    // Any other task kind resets grade before updating.
                    num = (Integer.valueOf(num) + 1) + "";
                    grade = "0";
                    UpdateUserPass();
                }
            } else if (action.equals("ref_tracer_un")) {
                // Except for type "7", restores the stage from activeNum and the level from the
                // one-based passNum, then re-evaluates.
                if (!intent.getStringExtra("id").equals("7")) {
                    activinum = MyApplication.getIntance().activeNum;
                    LogUtil.i("num===" + num + "passnum===" + MyApplication.getIntance().passNum);
                    num = Integer.valueOf(MyApplication.getIntance().passNum) + "";
                    UpdateUserPass();
                }

            }

        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消广播注册
        unregisterReceiver(mBroadcastReceiver);
    }


    /**
     * Inflates the completion popup (finish button, questionnaire section and button) and the
     * level-up popup (title, level text, image, close button) once, and routes their buttons to
     * onClick.
     */
    private void initChargeView() {
        chargeView = LayoutInflater.from(context).inflate(R.layout.popup_accomplish, null);
        upLevel = LayoutInflater.from(context).inflate(R.layout.popup_up_level, null);
        btnFinish = chargeView.findViewById(R.id.btn_finish);
        rlPopupInPo = chargeView.findViewById(R.id.rl_popupIn);
        btnGoWrith = chargeView.findViewById(R.id.btn_go);
        tvLevelTitle = upLevel.findViewById(R.id.tv_level_title);
        tvLevel = upLevel.findViewById(R.id.tv_level);
        ivContet = upLevel.findViewById(R.id.iv_content);
        btnLevelDisss = upLevel.findViewById(R.id.btn_level_go);
        tvLeveUpContent = upLevel.findViewById(R.id.tv_content_title);
        btnGoWrith.setOnClickListener(this);
        btnFinish.setOnClickListener(this);
        btnLevelDisss.setOnClickListener(this);

    }


    //过关
    private void guoGuan(int num) {
        Map m = new HashMap();

        m.put("mealId", id);
        m.put("passId", num + "");
        m.put("activeId", activinum);
        m.put("activeType", activeType);
        m.put("number", grade);
        m.put("activeName", activeName);
        if (!TextUtils.isEmpty(type)) {
            m.put("type", type);
        }
        m.put("unitNum", 1 + "");
        m.put("unitTopicNum", MyApplication.getIntance().topicNum + "");
        m.put("unitRecordNum", MyApplication.getIntance().recordNum + "");
        m.put("unitRecordAnalysisNum", MyApplication.getIntance().recordAnalysisNum + "");
        m.put("userId", MyApplication.spUtil.get("account"));

        Gson gson = new Gson();
        String jsonStr = gson.toJson(m);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.training.example/telephone-operator/track/updateUserPass.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                LogUtil.i("更新2post请求成功" + result);
                DialogUtil.dismissLoading();
                try {
                    TrackBean trackBean = new Gson().fromJson(result.toString(), TrackBean.class);


                    if (trackBean.code.equals("0")) {
                        type = "";
                        postHead();
                        if (isNext) {
                            getUp();
                            isNext = false;
                        }

                    }


                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Queries the user's grade; a reply with code "0" opens the level-up popup with the returned
     * image URL and grade name.
     */
    private void getUp() {
        Map m = new HashMap();
        m.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String jsonStr = gson.toJson(m);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.training.example/telephone-operator/skillClockIn/queryUserGrade.do",
                myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String result) {
                        LogUtil.i("更新2post请求成功" + result);
                        DialogUtil.dismissLoading();
                        try {
                            TrackBean trackBean = new Gson().fromJson(result.toString(), TrackBean.class);

                            if (trackBean.code.equals("0")) {
                                initChartView(true, trackBean.response.gradeImgUrl,
                                        trackBean.response.gradeName);

                            }


                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * isLevelUp fills and shows the level-up popup; otherwise the completion popup is shown and
     * isShow is set. sharePop holds whichever was opened, for the finish and close buttons to
     * dismiss.
     */
    private void initChartView(boolean isLevelUp, String imageUrl, String levelName) {
        if (isLevelUp) {
            tvLevelTitle.setVisibility(View.VISIBLE);
            tvLevel.setVisibility(View.VISIBLE);
            tvLevel.setText("恭喜您已达到" + levelName + "等级");
            tvLeveUpContent.setText(levelName);
            GlideUtil.glideImg(context, imageUrl, ivContet);
            sharePop = PopupWindowUtil.showPopImgNoDiss(context, upLevel, popLinear);
        } else {
            sharePop = PopupWindowUtil.showPopImgNoDiss(context, chargeView,
                    popLinear);
            isShow = true;
        }

    }

    /**
     * Posts the unlock-all marker "99" as both pass and stage, with the current counters; a reply
     * with code "0" clears type and fetches the track again.
     */
    private void jieSuo() {
        Map m = new HashMap();

        m.put("mealId", id);
        m.put("passId", "99");
        m.put("activeId", "99");
        m.put("activeType", activeType);
        m.put("number", grade);
        m.put("activeName", activeName);
        if (!TextUtils.isEmpty(type)) {
            m.put("type", type);
        }
        m.put("unitNum", MyApplication.getIntance().unitNum + "");
        m.put("unitTopicNum", MyApplication.getIntance().topicNum + "");
        m.put("unitRecordNum", MyApplication.getIntance().recordNum + "");
        m.put("unitRecordAnalysisNum", MyApplication.getIntance().recordAnalysisNum + "");
        m.put("userId", MyApplication.spUtil.get("account"));

        Gson gson = new Gson();
        String jsonStr = gson.toJson(m);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.training.example/telephone-operator/track/updateUserPass.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                LogUtil.i("post更新请求成功" + result);
                DialogUtil.dismissLoading();
                try {
                    TrackBean trackBean = new Gson().fromJson(result.toString(), TrackBean.class);
                    if (trackBean.code.equals("0")) {
                        type = "";
                        postHead();

                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });

    }


}
