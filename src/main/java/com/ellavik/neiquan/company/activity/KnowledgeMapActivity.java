/*
 * Builds a knowledge map screen from three independent POST requests started in initView. One
 * request fills up to four category labels, one loads the banner carousel and saves a logo, and
 * one fills a list of entries to study again. Category rows rl1 to rl4 open the category at the
 * same index in maplist, the TL-only row rl5 opens the list screen with "TL", and list rows open a
 * details screen by entry id. Banner taps branch on the banner's type, and type "1" sends a
 * further request whose reply opens a content screen.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.KnowledgeMapListAdapter;
import com.ellavik.neiquan.company.info.BannerInfo;
import com.ellavik.neiquan.company.info.LableListInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.info.TopicInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.GlideImageLoader;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class KnowledgeMapActivity extends BaseActivity implements  KnowledgeMapListAdapter.OnItemClickListener{
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title1)
    TextView tv1;
    @BindView(R.id.title2)
    TextView tv2;
    @BindView(R.id.title3)
    TextView tv3;
    @BindView(R.id.title4)
    TextView tv4;
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rl5)
    RelativeLayout rl5;
    private Context context = this;
    private KnowledgeMapListAdapter knowledgeMapListAdapter;

    /**
     * Categories from postHead; entry i matches text view i and row rl(i+1). The whole list is
     * replaced on each reply and becomes null if the reply carries no list.
     */
    public List<TopicInfo.Menu> maplist = new ArrayList<>();

    public List<TopicInfo.Menu> mapStudylist = new ArrayList<>();

    /**
     * Holds tv1 to tv4 in order, so postHead can label them by category index.
     */
    private List<TextView> textViewList = new ArrayList<>();
    /**
     * Entries from postListHead; the adapter shows them and onItemClick1 reads them back by
     * adapter position.
     */
    public List<TeamListInfo.ResponseInfoBean> mapList = new ArrayList<>();
   //轮播图
    private List<String> banners = new ArrayList<>();
    /**
     * Banner entries from getBanner; setting builds the image list from it in the same order, and
     * the click handler indexes into it.
     */
    private List<BannerInfo> bannerInfos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_knowledge_map);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("知识地图");
        textViewList.add(tv1);
        textViewList.add(tv2);
        textViewList.add(tv3);
        textViewList.add(tv4);

        XRecyclerUtil.initRecyclerViewLinear(context, recyclerView, 1);

          // Row rl5 is made visible only when the stored identity is exactly "TL"; for any other
          // or missing identity its visibility stays as the layout sets it.
          if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("TL")){
              rl5.setVisibility(View.VISIBLE);
          }

        // The three requests do not depend on one another, so their replies may arrive in any
        // order.
        postHead();
        getBanner();
        postListHead();

    }

    public void postHead(){
        Map<String, String> parames = new HashMap<>();
        parames.put("userId", MyApplication.spUtil.get("account"));
        // The map is serialized by Gson and parsed back into a JSONObject; myJsonObject is a field
        // not declared in this class, and every request method overwrites it before posting.
        String json = new Gson().toJson(parames);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://service.example:9001/jt/task/knowledge/oneCategoryList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                try {
                    LableListInfo memberInfos = new Gson().fromJson(response.toString(), LableListInfo.class);
                    maplist = memberInfos.response;
                    if (maplist != null && maplist.size() > 0){
                        for (int i = 0; i < maplist.size(); i++) {
                            // Labels stop at the number of text views: with six categories only
                            // tv1 to tv4 are set, and with two categories tv3 and tv4 keep their
                            // previous text.
                            if (textViewList.size() > i){
                                textViewList.get(i).setText(maplist.get(i).kname);
                            }
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 轮播图
     */
    public void getBanner(){
        // Requests the banners for the stored companyType; on code "0" it saves the reply's logo
        // under "logo" in preferences and rebuilds the carousel through setting.
        Map<String, String> parames = new HashMap<>();
        parames.put("companyIdentifier", MyApplication.spUtil.get("companyType"));
        String json = new Gson().toJson(parames);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://service.example:8088/telephone-operator/share/indexLoGoALl.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                try {
                    TopicInfo info = new Gson().fromJson(response.toString(), TopicInfo.class);
                    if (info.code.equals("0")){
                        if (context != null){
                            bannerInfos = info.response.banner;
                            MyApplication.spUtil.put("logo",info.response.logoAndName.logo);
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
         * Loads the repeat-study entries for the stored account; the list is bound only when the
         * reply code is "0" and the list is non-empty, so an empty reply leaves any earlier list
         * on screen.
         */
        public void postListHead(){
             Map<String, String> parames = new HashMap<>();
             parames.put("userId", MyApplication.spUtil.get("account"));
             String json = new Gson().toJson(parames);
             try {
                  myJsonObject = new JSONObject(json);
             } catch (JSONException e) {
                 e.printStackTrace();
             }
             VolleyUtil.postJsonLis(context, "http://service.example:9001/jt/task/knowledge/repeatStudyList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                 @Override
                  public void OnSuccess(String response) {
                      Log.i("aa", "post请求成功" + response);
                     DialogUtil.dismissLoading();
                     try {
                         TeamListInfo memberInfos = new Gson().fromJson(response.toString(), TeamListInfo.class);
                         if(memberInfos.code.equals("0")){
                             if (memberInfos.response != null){
                                 mapList = memberInfos.response;
                                 if (mapList != null && mapList.size() > 0){
                                     seetingMapList();
                                 }
                             }
                         }
                     } catch (JsonSyntaxException e) {
                          e.printStackTrace();
                         }
                     }
               });
          }

    /**
     * Creates a fresh adapter on every call, so a later reply replaces the previous adapter rather
     * than adding to it; the activity itself becomes the item click listener.
     */
    private void seetingMapList(){
        knowledgeMapListAdapter = new KnowledgeMapListAdapter(context);
        recyclerView.setAdapter(knowledgeMapListAdapter);
        knowledgeMapListAdapter.refresh(mapList);
        knowledgeMapListAdapter.setOnItemClickListener(this);
    }

    @OnClick({R.id.title_back, R.id.rl1, R.id.rl2, R.id.rl3,R.id.rl4,R.id.rl5})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.rl1:
                openCategory(0);
                break;
            case R.id.rl2:
                openCategory(1);
                break;
            case R.id.rl3:
                openCategory(2);
                break;
            case R.id.rl4:
                openCategory(3);
                break;
            case R.id.rl5:
                // Passes an empty id together with "TL", which uses the three-argument startIntent
                // overload.
                KnowledgeMapListActivity.startIntent(context, "","TL");
                break;
        }
    }

    private void openCategory(int index) {
        // Ignores taps on categories that have not been loaded: tapping rl3 while maplist holds
        // two entries, or before postHead has answered, does nothing.
        if (maplist != null && maplist.size() > index) {
            KnowledgeMapListActivity.startIntent(context, maplist.get(index).id);
        }
    }

    private void setting() {
        // Clearing first keeps image URLs from piling up if setting runs more than once.
        banners.clear();
                        for (int i = 0; i < bannerInfos.size(); i++) {
                            banners.add(bannerInfos.get(i).getBannerPic());
                        }
                        // Returns without touching the carousel when the view is missing or
                        // bannerInfos was empty.
                        if (banner == null) {
                            return;
                        }
                        if (banners == null || banners.size() == 0) {
                            return;
                        }
                        // Slides change every 7000 ms; the click position is used as 1-based, so
                        // position 1 reads bannerInfos index 0.
                        banner.setImages(banners)
                                .setImageLoader(new GlideImageLoader())
                                .setOnBannerClickListener(new OnBannerClickListener() {
                                    @Override
                                    public void OnBannerClick(int position) {
                                        // Type "1" with a skip code runs toClass; "3" with a meal
                                        // id sets studyPath to "2" and opens
                                        // InformationDetailsActivity; "4" opens task allocation
                                        // and "6" the data board; "2", "5", an empty type or any
                                        // other value do nothing.
                                        if (!TextUtils.isEmpty(bannerInfos.get(position - 1).getType()) && bannerInfos.get(position - 1).getType().equals("1")){
                                            if (!TextUtils.isEmpty(bannerInfos.get(position - 1).getSkip())){
                                                toClass(bannerInfos.get(position - 1).getSkip());
                                            }
                                        }else if (!TextUtils.isEmpty(bannerInfos.get(position - 1).getType()) && bannerInfos.get(position - 1).getType().equals("2")){
                                        }else if (!TextUtils.isEmpty(bannerInfos.get(position - 1).getType()) && bannerInfos.get(position - 1).getType().equals("3")){
                                            // 跳转课程
                                            if (!TextUtils.isEmpty(bannerInfos.get(position - 1).getMealId())){
                                                MyApplication.getIntance().studyPath = "2";
                                                InformationDetailsActivity.startIntent(context,bannerInfos.get(position - 1).getMealId()+"","");
                                            }
                                        }else if (!TextUtils.isEmpty(bannerInfos.get(position - 1).getType()) && bannerInfos.get(position - 1).getType().equals("4")){
                                            //派单
                                            AllocatingTaskActivity.startIntent(context);
                                        }else if (!TextUtils.isEmpty(bannerInfos.get(position - 1).getType()) && bannerInfos.get(position - 1).getType().equals("5")){
                                        }else if (!TextUtils.isEmpty(bannerInfos.get(position - 1).getType()) && bannerInfos.get(position - 1).getType().equals("6")){
                                            //数据看板
                                            DataBoardActivity.startIntent(context);
                                        }
                                    }
                                }).setDelayTime(7000).start();
    }

    /**
     * The context must be an Activity, since it is cast before startActivity is called.
     */
    public static void startIntent(Context context){
        Intent intent = new Intent(context,KnowledgeMapActivity.class);
        ((Activity)context).startActivity(intent);
    }

    @Override
    public void onItemClick1(int position) {
        // position indexes mapList, the same list passed to the adapter's refresh.
        KnowledgeMapDetailsActivity.startIntent(context,mapList.get(position).id);
    }

    /**
     * Posts the banner's skip code as "name"; on reply code "0" it sets studyPath to "3" and opens
     * DesActivity with the reply's dataId, title and type, passing false as the flag. Any other
     * code leaves the screen unchanged.
     */
    public void toClass(String code){
        Map<String, String> parames = new HashMap<>();
        parames.put("name", ""+code);
        String json = new Gson().toJson(parames);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://service.example:8088/telephone-operator/chain/selectData.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TopicInfo info = new Gson().fromJson(response.toString(), TopicInfo.class);
                if (info.code.equals("0")){
                    MyApplication.getIntance().studyPath = "3";
                    DesActivity.startIntent(context,false,info.response.dataId,info.response.title,info.response.type);
                }
            }
        });
    }
}
