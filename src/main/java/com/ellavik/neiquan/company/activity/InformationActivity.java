/*
 * Shows industry-news tabs, one per label the server returns for the signed-in account, each a
 * MessageFragment given the label's id. initView sets up the title bar and search action, then
 * postHead sends the account to the server. Its success callback parses the reply into
 * TeamListInfo, and settingContent rebuilds the pager and tab strip from the labels. The add icon
 * opens channel selection. A result code of 4 in onActivityResult repeats postHead, rebuilding the
 * tabs.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.FragmentAdapter;
import com.ellavik.neiquan.company.adapter.InformationItemAdapter;
import com.ellavik.neiquan.company.fragment.MessageFragment;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.ellavik.neiquan.company.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InformationActivity extends BaseActivity {
    private Context context = this;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    TextView tvComplete;

    private InformationItemAdapter informationItemAdapter;
    //条目列表
    @BindView(R.id.recycleview_item)
    RecyclerView recyclerViewItem;

    @BindView(R.id.relativity_top)
    RelativeLayout relativeLayoutTop;

    /**
     * Handed to the item adapter in initView. Nothing in this class adds to it, so that list
     * starts empty.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();

    /**
     * Cleared and refilled on each rebuild, so it holds exactly the fragments of the current
     * adapter.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @BindView(R.id.iv_add)
    ImageView ivAdd;

    /**
     * Parsed with Integer.valueOf when tabs are built, so it must stay a decimal string; "0" opens
     * the first tab.
     */
    private String num = "0";  //当前显示tab

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_information);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("行业资讯");

        tvComplete.setText("搜索");
        tvComplete.setTextColor(getResources().getColor(R.color.color2a2a2a));
        tvComplete.setVisibility(View.VISIBLE);

        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewItem, 0);
        if (itemInfos != null) {
            informationItemAdapter = new InformationItemAdapter(context);
            recyclerViewItem.setAdapter(informationItemAdapter);
            informationItemAdapter.setDatas(itemInfos);
        } else {
            relativeLayoutTop.setVisibility(View.GONE);
        }

        // Labels are fetched on every creation, and the pager stays empty until the reply arrives.
        postHead();
    }

    @OnClick({R.id.title_back, R.id.title_complete, R.id.iv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_complete:
                startActivity(new Intent(context, SotTopicSearchActivity.class).putExtra("type", "2"));
                break;

            case R.id.iv_add:
                SelectChannelActivity.startIntent(context);
                break;
        }

    }

    /**
     * context must be an Activity or the cast throws ClassCastException.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, InformationActivity.class);
        ((Activity) context).startActivity(intent);
    }

    public static void startIntent(Context context, String team) {
        Intent intent = new Intent(context, InformationActivity.class);
        intent.putExtra("type", team);
        ((Activity) context).startActivity(intent);
    }

    //网络请求 查询用户标签
    public void postHead() {
        // Shows the loading dialog only when DialogUtil reports none showing, so a repeat call
        // from onActivityResult does not stack a second one.
        if (DialogUtil.dialog == null || !DialogUtil.isShow()) {
            DialogUtil.showLoading(context, false);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("userId", MyApplication.spUtil.get("account"));
        // The map goes through Gson and back into a JSONObject because the Volley helper is given
        // a JSONObject body. With one entry this yields an object whose only key is userId,
        // holding the stored account.
        String ss = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(ss);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://service.example:9001/jt/consultation/queryUserLabel", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String trackInfo) {
                Log.i("aa", "post请求成功" + trackInfo);
                DialogUtil.dismissLoading();
                try {
                    // The raw reply is stored on the application object before parsing, so it is
                    // kept even if the parse below fails.
                    MyApplication.getIntance().trackInfo = trackInfo;
                    // A reply that does not parse as TeamListInfo throws JsonSyntaxException. That
                    // is caught and printed, and the current tabs stay in place.
                    TeamListInfo teamListInfoMy = new Gson().fromJson(trackInfo.toString(), TeamListInfo.class);
                    InformationActivity.this.settingContent(teamListInfoMy.response);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * A null or empty list, or a missing pager, leaves the existing tabs untouched. Otherwise a
     * new FragmentAdapter is built, with one MessageFragment per label carrying laberId under "id"
     * and the label title as the tab text.
     */
    private void settingContent(final List<TeamListInfo.ResponseInfoBean> saleItemInfos) {
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
        if (saleItemInfos != null && saleItemInfos.size() > 0 && viewPager != null) {
            // Keeping as many offscreen pages as there are labels keeps every tab's fragment alive
            // once created, so switching tabs does not recreate them.
            viewPager.setOffscreenPageLimit(saleItemInfos.size());
            fragments.clear();
            for (int i = 0; i < saleItemInfos.size(); i++) {
                MessageFragment fragment = new MessageFragment();
                Bundle bundle = new Bundle();
                bundle.putString("id", saleItemInfos.get(i).laberId);
                fragment.setArguments(bundle);
                adapter.addFragment(fragment, saleItemInfos.get(i).title);
                fragments.add(fragment);
            }
            if (viewPager != null && context != null) {
                viewPager.setAdapter(adapter);
                // The tab strip is attached after the adapter is set, since it reads its pages and
                // titles from the pager.
                tabLayout.setViewPager(viewPager);
                viewPager.setCurrentItem(Integer.valueOf(num));
                viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Marks only the selected label as checked. With three labels, selecting
                        // page 1 leaves isCheck false, true, false. Positions beyond the list are
                        // ignored.
                        if (position < saleItemInfos.size()) {
                            for (int i = 0; i < saleItemInfos.size(); i++) {
                                saleItemInfos.get(i).isCheck = false;
                            }
                            saleItemInfos.get(position).isCheck = true;
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 4 triggers a reload; any other result, including a cancelled screen,
        // keeps the current tabs.
        if (resultCode == 4) {
            postHead();
        }
    }
}
