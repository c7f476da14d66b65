/*
 * Shows a plan library screen whose content depends on the "type" intent extra. If type equals
 * 工具集, the category selector is hidden and the pager holds one ProjectManagementKitFragment.
 * Otherwise categories are posted for with the stored account, a 全部 entry is prepended, and
 * entries whose title contains type are preselected before the popup list and pager are built.
 * Picking a category in the popup updates the shared id, the label and the check marks, then
 * broadcasts the refush_kitactivity action with that id. initFragment uses the RecyclerView made
 * in initPopupView, which onCreate runs right after initView sends the request.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.FragmentAdapter;
import com.ellavik.neiquan.company.adapter.ProjectManagementLabelAdapter;
import com.ellavik.neiquan.company.fragment.ClassFrigment;
import com.ellavik.neiquan.company.fragment.ProjectManagementKitFragment;
import com.ellavik.neiquan.company.fragment.TaskTemplateFrigment;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.PopupWindowUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.ellavik.neiquan.company.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ProjectManagementKitActivity extends BaseActivity implements ProjectManagementLabelAdapter.OnItemClickListener {

    private Context context=this;

    @BindView(R.id.title_back)
    ImageView back;

    @BindView(R.id.title_title)
    TextView title;

    @BindView(R.id.title)
    LinearLayout llTitle;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;

    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @BindView(R.id.iv_jiantou)
    ImageView ivJiantou;

    @BindView(R.id.rl_select)
    RelativeLayout rlSelect;

    @BindView(R.id.pop_linear)
    LinearLayout popLinear;

    @BindView(R.id.tv_all)
    TextView tvAll;

    /**
     * The raw "type" extra. It is null when the starter put none, and TextUtils.isEmpty treats
     * that as empty.
     */
    private String type;

    private View popupView;

    private PopupWindow fenleiPop;

    private RecyclerView recyclerView;

    private ProjectManagementLabelAdapter projectManagementLabelAdapter;

    /**
     * Categories shown in the popup. After loading, index 0 is the prepended 全部 entry, and
     * onItemClick1 uses adapter positions directly as indexes into this list.
     */
    public List<TeamListInfo.ResponseInfoBean>list=new ArrayList<>();

    private ClassFrigment classFrigment;

    private TaskTemplateFrigment taskTemplateFrigment;

    private ProjectManagementKitFragment managementKitFragment;

   /**
    * Selected category id, shared by preselection, the fragment arguments and the broadcast;
    * onItemClick1 sets it to "" for the 全部 entry.
    */
   private String id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_frg_information);
        ButterKnife.bind(this);
        // Read before initView, because initView branches on it.
        type=getIntent().getStringExtra("type");
        initView();
        initPopupView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("方案库");
        llTitle.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.GONE);
        // Tints the selector arrow white.
        ivJiantou.setColorFilter(context.getResources().getColor(R.color.white));
        rlSelect.setVisibility(View.VISIBLE);
        // Only an exact match of 工具集 takes the kit-only path; any other value, including null,
        // loads the category list instead.
        if(!TextUtils.isEmpty(type)&&type.equals("工具集")){
            rlSelect.setVisibility(View.GONE);
            viewPager.setOffscreenPageLimit(1);
            FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
            managementKitFragment = new ProjectManagementKitFragment();
                Bundle bundle2 = new Bundle();
                // On this path id has not been assigned yet, so the fragment receives null under
                // "id".
                bundle2.putString("id", id);
                bundle2.putString("position", "0" );
                managementKitFragment.setArguments(bundle2);
                adapter.addFragment(managementKitFragment, "工具集");

            if (viewPager != null) {
                viewPager.setAdapter(adapter);
                tabLayout.setViewPager(viewPager);
                tabLayout.setVisibility(View.GONE);
            }
            viewPager.setCurrentItem(0);

        }else {
            getStratagList();
        }
    }

    public void getStratagList(){
        // The request body is a single userId field taken from the stored account. It goes through
        // Gson to a string and is then parsed into the inherited myJsonObject.
        Map<String, Object> myparam =  new HashMap<String, Object>();
        myparam.put("userId", MyApplication.spUtil.get("account"));
        String json = new Gson().toJson(myparam);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The response is parsed into TeamListInfo, and only code "0" with a non-null response
        // list changes the screen; any other result leaves it unchanged.
        VolleyUtil.postJsonLis(context, "http://server.example:9001/jt/strategy/customer/queryStrategyNodeList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa","post请求成功"+ response);
                Gson gson=new Gson();
                TeamListInfo teamListInfo=gson.fromJson(response.toString(),TeamListInfo.class);
                if (teamListInfo.code.equals("0")&&teamListInfo.response!=null) {
                    list=teamListInfo.response;
                    TeamListInfo.ResponseInfoBean responseInfoBean=new TeamListInfo.ResponseInfoBean();
                    responseInfoBean.title="全部";
                    // Prepending shifts every server entry up by one position; for example, the
                    // server's first category ends up at index 1. The added entry has no id.
                    list.add(0,responseInfoBean);
                    if(list!=null&&list.size()>0){
                        // Each entry whose title contains type is checked and supplies id and the
                        // label. If several match, all stay checked but id and the label come from
                        // the last one; for example, type "A" with titles "A1" and "A2" leaves the
                        // id of "A2".
                        for (int i = 0; i < list.size(); i++) {
                            if(!TextUtils.isEmpty(type)&&list.get(i).title.contains(type)){
                                tvAll.setText(list.get(i).title);
                                list.get(i).isCheck=true;
                                id=list.get(i).id;
                            }
                        }
                        // Runs even when nothing matched; id is then still unset when passed to
                        // the fragment.
                        initFragment(list);
                    }
                }
            }
        });
    }

    /**
     * Fills the popup list and builds the pager. Only the task template fragment is added to the
     * adapter, so the pager shows that page alone.
     */
    public void initFragment(List<TeamListInfo.ResponseInfoBean>list){
        projectManagementLabelAdapter = new ProjectManagementLabelAdapter(context);
        recyclerView.setAdapter(projectManagementLabelAdapter);
        projectManagementLabelAdapter.refresh(list);
        // Taps in the popup list call onItemClick1 on this activity.
        projectManagementLabelAdapter.setOnItemClickListener(this);
        viewPager.setOffscreenPageLimit(2);
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
        taskTemplateFrigment = new TaskTemplateFrigment();
        Bundle bundle = new Bundle();
        // The fragment gets the id chosen during preselection; later selections reach it by
        // broadcast, not through these arguments.
        bundle.putString("strategyId", id);
        bundle.putString("position", "0");
        bundle.putString("type", "1");
        taskTemplateFrigment.setArguments(bundle);
        adapter.addFragment(taskTemplateFrigment,  "方案库");

        classFrigment = new ClassFrigment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("strategyId", id);
        bundle1.putString("position", "0");
        bundle.putString("type", "1");
        classFrigment.setArguments(bundle1);

        managementKitFragment = new ProjectManagementKitFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("id", id);
        bundle2.putString("position", "0" );
        managementKitFragment.setArguments(bundle2);

        if (viewPager != null) {
            viewPager.setAdapter(adapter);
            tabLayout.setViewPager(viewPager);
        }
        viewPager.setCurrentItem(0);
    }

    private void initPopupView() {
        // Inflated once and reused each time the popup opens. With a null parent, the root's
        // layout params from the XML are not applied.
        popupView=LayoutInflater.from(context).inflate(R.layout.popup_projectmangement,null);
        recyclerView=popupView.findViewById(R.id.recyclerView);
        // Prepares the popup list before initFragment attaches its adapter.
        XRecyclerUtil.initRecyclerViewLinear(context,recyclerView,1);
    }

    @OnClick({R.id.title_back,R.id.rl_select})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_select:
                // A new popup is created on every tap and stored, so onItemClick1 dismisses the
                // most recently shown one.
                fenleiPop= PopupWindowUtil.showPopImgBtm(context,popupView,rlSelect,popLinear);
                break;

            case R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * The context must be an Activity, or the cast below throws.
     */
    public static void startIntent(Context context,String type){
        Intent intent=new Intent(context, ProjectManagementKitActivity.class);
        intent.putExtra("type",type);
        ((Activity)context).startActivity(intent);
    }


    @Override
    public void onItemClick1(int position) {
        if(position==0){
            id="";
        }else {
            id = list.get(position).id;
        }
        // Clears every check before marking the tapped entry, so exactly one entry is checked
        // afterwards even if preselection checked several.
        for (int i = 0; i <list.size(); i++) {
            list.get(i).isCheck=false;
        }
        list.get(position).isCheck=true;
        tvAll.setText(list.get(position).title);
        // Receivers of the refush_kitactivity action get the new id in the "id" extra; the pager
        // fragments themselves are not rebuilt here.
        Intent intent=new Intent();
        intent.setAction("refush_kitactivity");
        intent.putExtra("id",id);
        sendBroadcast(intent);
        fenleiPop.dismiss();
    }
}
