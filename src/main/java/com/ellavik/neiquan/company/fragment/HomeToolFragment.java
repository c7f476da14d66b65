/*
 * Builds a home screen whose header carries an auto-rotating banner, shortcut buttons, a grid of
 * categories and a swipeable card stack, and whose body is a paged list loaded with
 * pull-to-refresh and load-more. Each section fills from its own JSON POST through VolleyUtil, and
 * every request first serialises a map with Gson into the shared myJsonObject. onCreateView
 * inflates the layout once and starts the list, category and card requests. onResume then
 * refreshes the banner each time the fragment returns. Clicks on banners, shortcuts, categories
 * and list rows start other activities, sometimes after setting the application-wide studyPath
 * value first.
 */
package com.ellavik.neiquan.company.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.AllocatingTaskActivity;
import com.ellavik.neiquan.company.activity.DataBoardActivity;
import com.ellavik.neiquan.company.activity.DesActivity;
import com.ellavik.neiquan.company.activity.HtmlActivity;
import com.ellavik.neiquan.company.activity.InformationDetailsActivity;
import com.ellavik.neiquan.company.activity.LookResourcesActivity;
import com.ellavik.neiquan.company.activity.OwnerCenterActivity;
import com.ellavik.neiquan.company.activity.OwnerDetailsActivity;
import com.ellavik.neiquan.company.activity.OwnerLabelListActivity;
import com.ellavik.neiquan.company.activity.OwnerMangerActivity;
import com.ellavik.neiquan.company.activity.TrainingCampActivity;
import com.ellavik.neiquan.company.activity.TrainingCampDetailsActivity;
import com.ellavik.neiquan.company.adapter.OwnerLabelListAdapter;
import com.ellavik.neiquan.company.adapter.OwnerListAdapter;
import com.ellavik.neiquan.company.info.BannerInfo;
import com.ellavik.neiquan.company.info.ClassInfo;
import com.ellavik.neiquan.company.info.ClassRightInfo;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TopicInfo;
import com.ellavik.neiquan.company.info.UserFindInfo;
import com.ellavik.neiquan.company.util.CardItemTouchHelperCallback;
import com.ellavik.neiquan.company.util.CardLayoutManager;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.GlideImageLoader;
import com.ellavik.neiquan.company.util.OnSwipeListener;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.tencent.liteav.showlive.ui.ShowLiveEntranceActivity;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the category adapter, the list adapter, the header views, and the
 * XRecyclerView's refresh and load-more callbacks.
 */
public class HomeToolFragment extends Fragment implements OwnerLabelListAdapter.OnItemClickListener, OwnerListAdapter.OnItemViewClickListener, XRecyclerView.LoadingListener, View.OnClickListener {


    /**
     * Lives in the header view, not the fragment layout, so it stays null until initHeaderView
     * runs; setting() checks for that.
     */
    Banner banner;
    private Context context;
    private OwnerListAdapter ownerListAdapter;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    private OwnerLabelListAdapter ownerLabelListAdapter;
    private View view;
    private List<String> banners = new ArrayList<>();
    /**
     * Shared by every request method and overwritten by each one. If building the JSONObject
     * throws, the request goes out with whatever value the field already held.
     */
    public JSONObject myJsonObject;
    /**
     * Kept after getBanner succeeds so the click listener can look up the entry behind a tapped
     * slide.
     */
    private List<BannerInfo> bannerInfos;
    private List<TeamInfo.Info> liveList = new ArrayList<>();
    private List<TeamInfo.Info> labelList = new ArrayList<>();
    /**
     * Rows of the main paged list. Replaced on the first page or a refresh, and appended to on
     * load-more; onViewClick indexes into it by adapter position.
     */
    private List<TeamInfo.Info> ownerList = new ArrayList<>();
    private View headerView;
    RecyclerView recyclerViewLabel;
    private TextView tvZiXun;
    private ImageView ivXiangmu, ivZHuanjia, ivZiyuan;


    /**
     * One-based page number sent as pageNum. onLoadMore advances it and onRefresh resets it to 1.
     */
    private int currentpage = 1;
    private RelativeLayout rlOwnerManger;
    private String tearcherId;
    /**
     * Starts as "0", so the owner entry opens the manager screen until postPersonInfo stores a
     * status; only "2" leads to the owner centre.
     */
    private String userType="0";
    private TextView tvSubmentOwner;
    private RecyclerView recyclerViewCardView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached across view destruction. On a later call it is detached from
        // its old parent and returned as is, so binding, header setup and the first requests
        // happen once per fragment instance.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            context = getActivity();
            view = inflater.inflate(R.layout.me_frag_home_tool, container, false);
            // ButterKnife must bind recyclerView before initView and initHeaderView use it.
            ButterKnife.bind(this, view);
            initView();
            initHeaderView();
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume rather than once, so banner images, the stored logo and the owner
        // review status are fetched again each time the screen comes back.
        getBanner();
        postPersonInfo();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Posts the company identifier with banner module type "1". On code "0" it stores the banner
     * list, saves the returned logo in shared preferences and rebuilds the banner. The
     * getActivity() check skips all of that once the fragment is detached.
     */
    public void getBanner() {
        Map<String, Object>  mapBanner = new HashMap<>();
        mapBanner.put("companyIdentifier", MyApplication.spUtil.get("companyType"));
        mapBanner.put("bannerModuleType", "1");
        String strEntity = new Gson().toJson(mapBanner);

        try {
            myJsonObject = new JSONObject(strEntity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:8088/telephone-operator/share/indexLoGoALl.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                // Only the success path is handled here, so the loading dialog is dismissed on
                // success alone.
                DialogUtil.dismissLoading();
                try {
                    TopicInfo info = new Gson().fromJson(response.toString(), TopicInfo.class);
                    if (info.code.equals("0")) {
                        if (getActivity() != null) {
                            bannerInfos = info.response.banner;
                            MyApplication.spUtil.put("logo", info.response.logoAndName.logo);
                            setting();
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Rebuilds the picture list from bannerInfos, so banners and bannerInfos share indices. With
     * no banner view, or no entries, the widget is left unchanged.
     */
    private void setting() {
        banners.clear();
        for (int i = 0; i < bannerInfos.size(); i++) {
            banners.add(bannerInfos.get(i).getBannerPic());
        }
        if (banner==null){
            return;
        }
        // banners is never null here, so only the empty check matters: an empty response leaves
        // the previous images showing.
        if (banners != null && banners.size() != 0) {
            banner.setImages(banners)
                    .setImageLoader(new GlideImageLoader())
                    .setOnBannerClickListener(new OnBannerClickListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            // The entry is read at position - 1, treating the widget's reported
                            // position as one-based; for example, the first slide reports 1 and
                            // maps to bannerInfos[0]. Type "1" looks up its skip value through
                            // postHead, "3" opens an information page, "4" and "6" open fixed
                            // screens, and "2", "5" or an empty type do nothing.
                            if (!TextUtils.isEmpty(bannerInfos.get(position - 1).getType()) && bannerInfos.get(position - 1).getType().equals("1")) {
                                if (!TextUtils.isEmpty(bannerInfos.get(position - 1).getSkip())) {

                                    postHead(bannerInfos.get(position - 1).getSkip());

                                }
                            } else if (!TextUtils.isEmpty(bannerInfos.get(position - 1).getType()) && bannerInfos.get(position - 1).getType().equals("2")) {
                                // no action for this type
                            } else if (!TextUtils.isEmpty(bannerInfos.get(position - 1).getType()) && bannerInfos.get(position - 1).getType().equals("3")) {
                                if (!TextUtils.isEmpty(bannerInfos.get(position - 1).getMealId())) {
                                    // studyPath is set to "2" before the details screen opens, so
                                    // that screen can tell the user arrived from a banner.
                                    MyApplication.getIntance().studyPath = "2";
                                    InformationDetailsActivity.startIntent(getActivity(), bannerInfos.get(position - 1).getMealId() + "", "");
                                }
                            } else if (!TextUtils.isEmpty(bannerInfos.get(position - 1).getType()) && bannerInfos.get(position - 1).getType().equals("4")) {
                                AllocatingTaskActivity.startIntent(context);
                            } else if (!TextUtils.isEmpty(bannerInfos.get(position - 1).getType()) && bannerInfos.get(position - 1).getType().equals("5")) {
                                // no action for this type
                            } else if (!TextUtils.isEmpty(bannerInfos.get(position - 1).getType()) && bannerInfos.get(position - 1).getType().equals("6")) {
                                DataBoardActivity.startIntent(context);
                            }


                        }
                    }).setDelayTime(7000).start();

        }
    }

    /**
     * Runs before initHeaderView, yet the requests it starts complete asynchronously, so their
     * callbacks run after the header views below exist.
     */
    private void initView() {

        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, 1);
        recyclerView.setLoadingListener(this);
        settingContent();
    }

    private void initHeaderView() {
        // Inflated with no parent, so the header's root layout params are not applied;
        // XRecyclerView places it as a header row.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_home_tool_top, null);
        banner = headerView.findViewById(R.id.banner);
        recyclerViewLabel = headerView.findViewById(R.id.recyclerView_label);
        tvZiXun = headerView.findViewById(R.id.tv_zixun);
        ivXiangmu = headerView.findViewById(R.id.iv_xiangmu);
        ivZHuanjia = headerView.findViewById(R.id.iv_zhuanjia);
        ivZiyuan = headerView.findViewById(R.id.iv_ziyuan);
        recyclerViewCardView = headerView.findViewById(R.id.recycleview_cardview);
        rlOwnerManger = headerView.findViewById(R.id.rl_isAdmin);
        tvSubmentOwner = headerView.findViewById(R.id.tv_submentOwner);
        ImageView ivTrainingCamp = headerView.findViewById(R.id.iv_trainingcamp);
        ivTrainingCamp.setOnClickListener(this);
        tvZiXun.setOnClickListener(this);
        ivXiangmu.setOnClickListener(this);
        ivZHuanjia.setOnClickListener(this);
        ivZiyuan.setOnClickListener(this);
        rlOwnerManger.setOnClickListener(this);

        // Categories show four per row.
        recyclerViewLabel.setLayoutManager(new GridLayoutManager(getActivity(), 4));

        recyclerView.addHeaderView(headerView);
    }

    /**
     * Fires three independent requests: page one of the main list, the category grid and the
     * recommended cards. Their responses may arrive in any order, since each fills its own view.
     */
    private void settingContent() {
        getTaskList(false,currentpage);
        postRecommendListLabel();
        postRecommendList();
    }

    /**
     * Posts user, organisation, page and a fixed page size of 10. With isLoadMore false the list
     * is replaced and a fresh adapter is built; with true the new rows are appended and the
     * existing adapter is refreshed.
     */
    public void getTaskList(boolean isLoadMore, int page) {
        Map<String, Object>  map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("orgCode", MyApplication.spUtil.get("companyType"));
        map.put("pageNum", page + "");
        map.put("pageSize", "10");

        String strEntity = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(strEntity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/channel/product/queryTeacherByCategoryId", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                // Both loading indicators are ended on every successful response, whatever the
                // code, so the refresh and load-more spinners never stay stuck.
                if (recyclerView != null) {
                    recyclerView.loadMoreComplete();
                    recyclerView.refreshComplete();
                }
                ClassInfo info = new Gson().fromJson(response.toString(), ClassInfo.class);
                if (info.code.equals("0")) {
                    if (info.response != null) {
                        if (isLoadMore) {
                            ownerList.addAll(info.response.list);
                            ownerListAdapter.refresh(ownerList);
                        } else {
                            // The list is replaced by the response's own list object rather than
                            // copied, so later load-more calls append into that list.
                            ownerList = info.response.list;
                            settingItem(ownerList);
                        }
                        // When the server reports no next page, load-more is switched off;
                        // onRefresh switches it back on.
                        if (!info.response.hasNextPage && recyclerView != null) {
                            recyclerView.noMoreLoading();
                            recyclerView.setLoadingMoreEnabled(false);
                        }
                    }

                }

            }
        });


    }

    /**
     * A null list leaves the view and its adapter as they were.
     */
    private void settingItem(List<TeamInfo.Info> ownerList) {
        if (ownerList != null) {
            recyclerView.setVisibility(View.VISIBLE);

            // A new adapter is created on every first-page load, so each refresh also rebinds the
            // click listener.
            ownerListAdapter = new OwnerListAdapter(context);
            ownerListAdapter.setOnItemViewClickListener(this);
            recyclerView.setAdapter(ownerListAdapter);

            ownerListAdapter.setDatas(ownerList);
        }
    }
    /**
     * Resolves a banner's skip value into a content record. On code "0" it sets studyPath to "3"
     * and opens DesActivity with the returned id, title and type.
     */
    public void postHead(String name) {

        Map<String, Object> map = new HashMap<>();
        map.put("name", name + "");
        String strEntity = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(strEntity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.example:8088/telephone-operator/chain/selectData.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TopicInfo info = new Gson().fromJson(response.toString(), TopicInfo.class);
                if (info.code.equals("0")) {
                    MyApplication.getIntance().studyPath = "3";
                    DesActivity.startIntent(context, false, info.response.dataId, info.response.title, info.response.type);
                }

            }
        });
    }

    /**
     * Loads the category grid for the user's organisation and drops entries whose name is empty
     * before handing the list to the adapter.
     */
    public void postRecommendListLabel() {
        Map<String, Object>  map = new HashMap<>();
        map.put("orgCode", MyApplication.spUtil.get("companyType"));
        map.put("userId", MyApplication.spUtil.get("account"));
        String strEntity = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(strEntity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.example:9001/jt/channel/product/queryTeacherCategory", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                ClassRightInfo info = new Gson().fromJson(response.toString(), ClassRightInfo.class);
                if (info.code.equals("0")) {
                    if (info.response != null) {
                        labelList = info.response;
                        if (labelList != null && labelList.size() > 0) {
                            // Removing at i shifts the next entry into slot i, and i-- makes the
                            // loop look at that slot again. For example, names ["A", "", "", "B"]
                            // become ["A", "B"]: index 1 is removed twice, then "B" is checked at
                            // index 1.
                            for (int i = 0; i < labelList.size(); i++) {
                                if (TextUtils.isEmpty(labelList.get(i).name)) {
                                    labelList.remove(i);
                                    i--;
                                }
                            }
                            // Not reached when the filtered list is empty, so the grid keeps any
                            // previous adapter.
                            setItemLabel();
                        }
                    }

                }

            }
        });
    }

    /**
     * The adapter receives the filtered labelList, so grid positions match the indices used in
     * onItemClick.
     */
    private void setItemLabel() {
        ownerLabelListAdapter = new OwnerLabelListAdapter(context);
        recyclerViewLabel.setAdapter(ownerLabelListAdapter);
        ownerLabelListAdapter.refresh(labelList);
        ownerLabelListAdapter.setOnItemClickListener(this);
    }

    /**
     * Requests the recommended entries with type "2" for the card stack and keeps them in
     * liveList.
     */
    public void postRecommendList() {
        Map<String, Object>  map = new HashMap<>();
        map.put("orgCode", MyApplication.spUtil.get("companyType"));
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("type", "2");
        String strEntity = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(strEntity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.example:9001/jt/channel/product/recommendTeacher", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                ClassRightInfo info = new Gson().fromJson(response.toString(), ClassRightInfo.class);
                if (info.code.equals("0")) {
                    if (info.response != null) {
                        liveList = info.response;
                        // The animator is set whenever the response is non-null, even if the list
                        // turns out empty.
                        recyclerViewCardView.setItemAnimator(new DefaultItemAnimator());
                        if (liveList != null && liveList.size() > 0) {
                            setItem();
                        }
                    }

                }

            }
        });
    }
    /**
     * Wires swipe handling onto the card RecyclerView. It gives that view its own adapter filled
     * with liveList; the callback is built over that adapter and liveList.
     */
    private void setItem() {
        final OwnerListAdapter cardAdapter = new OwnerListAdapter(context);

        if (recyclerViewCardView != null && liveList != null) {
            recyclerViewCardView.setAdapter(cardAdapter);
            cardAdapter.refresh(liveList);
            CardItemTouchHelperCallback cardCallback = new CardItemTouchHelperCallback<>(recyclerViewCardView.getAdapter(), liveList);
            cardCallback.setOnSwipedListener(new OnSwipeListener<Integer>() {

                @Override
                public void onSwiping(RecyclerView.ViewHolder viewHolder, float ratio, int direction) {
                    OwnerListAdapter.ViewHolder myHolder = (OwnerListAdapter.ViewHolder) viewHolder;
                    // The card fades as it is dragged: at ratio 0.5 its alpha is 1 - 0.5 * 0.2 =
                    // 0.9, with a floor of 0.8 at a full swipe.
                    viewHolder.itemView.setAlpha(1 - Math.abs(ratio) * 0.2f);
                    //左右活动时拿到当前滑动item的view，做相应的动画处理（4：向左，8：向右）
                    if (direction == 4) {
                        // During a sideways drag only the matching overlay appears, its alpha
                        // following the drag ratio; any other direction hides both overlays.
                        myHolder.ivContent.setAlpha(Math.abs(ratio));
                    } else if (direction == 8) {
                        myHolder.tvContent.setAlpha(Math.abs(ratio));
                    } else {
                        myHolder.ivContent.setAlpha(0f);
                        myHolder.tvContent.setAlpha(0f);
                    }


                }

                @Override
                public void onSwiped(RecyclerView.ViewHolder viewHolder, Integer o, int direction) {
                    OwnerListAdapter.ViewHolder myHolder = (OwnerListAdapter.ViewHolder) viewHolder;
                    // Alpha values are reset because the RecyclerView recycles the holder, and
                    // leftover fading would show on the next card bound to it.
                    viewHolder.itemView.setAlpha(1f);
                    myHolder.ivContent.setAlpha(0f);
                    myHolder.tvContent.setAlpha(0f);
                    Toast.makeText(getActivity(), direction == 1 ? "swiped left" : "swiped right", Toast.LENGTH_SHORT).show();

                }

                @Override
                public void onSwipedClear() {
                    Toast.makeText(getActivity(), "data clear", Toast.LENGTH_SHORT).show();
                    recyclerViewCardView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            recyclerViewCardView.setAdapter(cardAdapter);
                            cardAdapter.refresh(liveList);
                            recyclerViewCardView.getAdapter().notifyDataSetChanged();
                        }
                    }, 3000L);

                }
            });
            // The touch helper is handed to CardLayoutManager and also attached to the
            // RecyclerView, so layout and swipe gestures share the same helper.
            final ItemTouchHelper touchHelper = new ItemTouchHelper(cardCallback);
            final CardLayoutManager cardLayoutManager = new CardLayoutManager(recyclerViewCardView, touchHelper);
            recyclerViewCardView.setLayoutManager(cardLayoutManager);
            touchHelper.attachToRecyclerView(recyclerViewCardView);
        }
    }
    //发布人信息
    public void postPersonInfo() {
        MyApplication.getQueue();
        // Fetches the current user's owner record. It stores the teacher id and status used by the
        // owner entry click, and sets the entry's label to show the status as under review ("1"),
        // rejected ("3") or ready to enter the owner centre ("2").
        Map<String, Object>  map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        String strEntity = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(strEntity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/channel/teacher/queryTeacherInfo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                UserFindInfo info = new Gson().fromJson(response.toString(), UserFindInfo.class);
                if (info.code.equals("0")) {
                    // tearcherId is only set here, so the owner centre opens with a null id unless
                    // this response has arrived.
                    tearcherId=info.response.id;
                    // An empty status leaves userType and the label unchanged; a status other than
                    // "1", "2" or "3" is stored but changes no text.
                    if (!TextUtils.isEmpty(info.response.status)){
                        userType=info.response.status;
                        if (info.response.status.equals("1")){
                            tvSubmentOwner.setText("正在审核中");
                        }else if (info.response.status.equals("3")){
                            tvSubmentOwner.setText("审核未通过");
                        }else if (info.response.status.equals("2")){
                            tvSubmentOwner.setText("进入主理人中心");
                        }
                    }
                }
            }
        });

    }

    @OnClick({})
    @Override
    public void onClick(View v) {
        // Dispatches on the id of the header view that was clicked; ids without a case are
        // ignored.
        switch (v.getId()) {
            case R.id.iv_xiangmu:
                TrainingCampActivity.startIntent(getActivity());
                break;
            case R.id.iv_zhuanjia:
                OwnerLabelListActivity.startIntent(context, "", "找专家");

                break;
            case R.id.iv_trainingcamp:
                new Intent(getActivity(), ShowLiveEntranceActivity.class);
                TrainingCampDetailsActivity.startIntent(context, "", "训练营", "");

                break;
            case R.id.iv_ziyuan:
                LookResourcesActivity.startIntent(context);
                break;
            case R.id.rl_isAdmin:
                //2:审核通过
                if (TextUtils.isEmpty( userType) || !userType.equals("2")) {
                    OwnerMangerActivity.startIntent(context);
                    break;
                }
                OwnerCenterActivity.startIntent(context,tearcherId);
                break;
            case R.id.tv_zixun:
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse("https://www.wjx.top/vm/YhnQsx2.aspx#");
                    intent.setData(content_url);
                    // Opens the consultation page inside HtmlActivity with the title "咨询"; the
                    // Intent built above is never started.
                    HtmlActivity.startIntent(context, "", "咨询", "https://www.wjx.top/vm/YhnQsx2.aspx#");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(int position) {
        OwnerLabelListActivity.startIntent(context, labelList.get(position).id, labelList.get(position).name);
    }

    @Override
    public void onViewClick(int position, int type) {
        OwnerDetailsActivity.startIntent(context, ownerList.get(position).id);
    }

    @Override
    public void onRefresh() {
        currentpage=1;
        recyclerView.setLoadingMoreEnabled(true);
        getTaskList(false,currentpage);
    }

    @Override
    public void onLoadMore() {
        currentpage++;

        getTaskList(true,currentpage);
    }
}
