/*
 * Shows a topic hub: a horizontal strip of topic tags, two swipeable topic lists under a two-tab
 * bar, and entry points to search, messages, publishing and a user screen. initView builds the tab
 * pager and then calls postHead, which posts the current account to the server and, depending on
 * the reply code, either fills the tag strip through settingItem or hides publishing and shows a
 * notice panel. The tag list in itemInfos is shared: settingItem sets it, onItemClick indexes into
 * it, and the search and publish screens receive it as an extra. Returning from a screen started
 * with request code 0 and result 4 runs postHead again.
 */
package com.ellavik.neiquan.company.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.UserInfoActivity;
import com.ellavik.neiquan.company.activity.MessageListActivity;
import com.ellavik.neiquan.company.activity.MySpotTopicActiviy;
import com.ellavik.neiquan.company.activity.PublishTopicActivity;
import com.ellavik.neiquan.company.activity.SotTopicSearchActivity;
import com.ellavik.neiquan.company.activity.SotTopicSearchResurtActivity;
import com.ellavik.neiquan.company.adapter.FragmentAdapter;
import com.ellavik.neiquan.company.adapter.SpotTopicTagAdapter;
import com.ellavik.neiquan.company.base.BaseFragment;
import com.ellavik.neiquan.company.info.TopicInfo;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.ellavik.neiquan.company.widget.tablayout.SlidingTabLayout;
import com.ellavik.neiquan.company.widget.tablayout.listener.OnTabSelectListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HotSpotTopicFragment extends BaseFragment implements OnTabSelectListener, SpotTopicTagAdapter.OnItemClickListener {

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    TextView mTvComplete;
    @BindView(R.id.tagView)
    RecyclerView tagContainerLayout;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.home_linear_search)
    LinearLayout mHomeLinearSearch;
    @BindView(R.id.rl_publish_topic)
    RelativeLayout mRlPublishTopic;
    @BindView(R.id.hot_message)
    LinearLayout ll_message;
    @BindView(R.id.rl_gows)
    RelativeLayout rlGows;
    @BindView(R.id.rl_black)
    RelativeLayout rlBlack;
    @BindView(R.id.tv_gowans)
    TextView tvGowans;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    /**
     * Request body for postHead, rebuilt on every call; if parsing fails it keeps whatever the
     * previous call left, which is null on the first call.
     */
    private JSONObject myJsonObject;
    private HotTopicFragment hotTopicFragment;
    private NewestTopicFragment newestTopicFragment;
    private SpotTopicTagAdapter spotTopicTagAdapter;
    /**
     * Starts as an empty list so the search and publish intents can carry a list before the server
     * replies; settingItem replaces it rather than appending.
     */
    private List<TopicInfo.Menu> itemInfos = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_hot_spot_topic;
    }

    @Override
    protected void initView() {
        back.setVisibility(View.VISIBLE);
        mTvComplete.setVisibility(View.VISIBLE);
        title.setText(getString(R.string.hot_spot_topic));
        // Tags are laid out in one sideways-scrolling row.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tagContainerLayout.setLayoutManager(manager);

        // With only two pages, a limit of 2 keeps both lists alive, so switching tabs does not
        // recreate either fragment.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);
        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager());

        hotTopicFragment = new HotTopicFragment();
        newestTopicFragment = new NewestTopicFragment();

        // The order added here fixes the positions used by the tab listeners: 0 is the hot list
        // and 1 the newest list.
        adapter.addFragment(hotTopicFragment, getString(R.string.hot_topic));
        adapter.addFragment(newestTopicFragment, getString(R.string.newest_topic));
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        tabLayout.setOnTabSelectListener(this);
        // The tab for the current page gets input_gray_pre and the other gets input_gray_nor; this
        // is set once here because no selection event fires for the starting page 0.
        tabLayout.getTitView(1).setBackgroundDrawable(getResources().getDrawable(R.drawable.input_gray_nor));
        tabLayout.getTitView(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.input_gray_pre));
        // A swipe changes the page without a tab tap, so the backgrounds are swapped here as well.
        // Any position other than 0 is treated as the second tab, which holds while the adapter
        // has exactly two pages.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    tabLayout.getTitView(1).setBackgroundDrawable(getResources().getDrawable(R.drawable.input_gray_nor));
                    tabLayout.getTitView(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.input_gray_pre));

                } else {
                    tabLayout.getTitView(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.input_gray_nor));
                    tabLayout.getTitView(1).setBackgroundDrawable(getResources().getDrawable(R.drawable.input_gray_pre));

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The fetch runs only after the pager is set up, and its reply changes views bound
        // earlier.
        postHead();
    }

    /**
     * Applies the same two-case highlight as onPageSelected, so the tabs end up the same whichever
     * listener fires.
     */
    @Override
    public void onTabSelect(int position) {
        if (position == 0) {
            tabLayout.getTitView(1).setBackgroundDrawable(getResources().getDrawable(R.drawable.input_gray_nor));
            tabLayout.getTitView(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.input_gray_pre));

        } else {
            tabLayout.getTitView(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.input_gray_nor));
            tabLayout.getTitView(1).setBackgroundDrawable(getResources().getDrawable(R.drawable.input_gray_pre));

        }
    }

    @Override
    public void onTabReselect(int position) {
    }

    /**
     * Both startActivityForResult calls in onClick use request code 0, so either screen can
     * trigger the reload. It happens only when that screen returns result code 4; any other result
     * leaves the screen unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == 4) {
            postHead();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Binding here fills the @BindView fields and wires the @OnClick ids through
        // HotSpotTopicFragment_ViewBinding; it needs the root view returned by the superclass.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    /**
     * One handler serves six ids, and the switch picks the action by the clicked view's id.
     */
    @OnClick({R.id.home_linear_search, R.id.tv_gowans, R.id.title_complete, R.id.hot_message, R.id.rl_publish_topic, R.id.title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                getActivity().finish();
                break;
            case R.id.title_complete:
                Intent userCenter = new Intent(getActivity(), MySpotTopicActiviy.class);
                startActivity(userCenter);
                break;
            case R.id.hot_message:
                MessageListActivity.startIntent(getActivity());
                break;
            case R.id.rl_publish_topic:
                Intent mProfession1=new Intent(getActivity(), PublishTopicActivity.class);
                // The current tag list is passed on so the publish screen gets the same tags; the
                // cast needs the list object itself to be Serializable, and the initial ArrayList
                // is.
                mProfession1.putExtra("list", (Serializable) itemInfos);
                startActivityForResult(mProfession1,0);
                break;
            case R.id.tv_gowans:
                // Started for a result with code 0 so that a return with result 4 refreshes the
                // screen through onActivityResult.
                startActivityForResult(new Intent(getActivity(), UserInfoActivity.class),0);
                break;
            case R.id.home_linear_search:
                Intent mProfession=new Intent(getActivity(), SotTopicSearchActivity.class);
                mProfession.putExtra("list", (Serializable) itemInfos);
                startActivity(mProfession);
                break;

        }
    }

    /**
     * Posts the stored account with fixed values (status 1, page 1, page size 10, all sent as
     * strings) as a JSON body, and applies the reply in the success callback.
     */
    public void postHead() {
        MyApplication.getQueue();
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("status", "1");
        map.put("pageNum", "1");
        map.put("pageSize", "10");
        // The map goes through Gson to a string and back into a JSONObject because postJsonLis
        // takes a JSONObject.
        String s = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "http://203.0.113.10:8085/telephone-operator/second_topic/topic_zan_list.do";
        VolleyUtil.postJsonLis(getActivity(), url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {

                Log.i("aa", "post请求成功" + response);
                Gson gson = new Gson();
                TopicInfo topicInfo = gson.fromJson(response.toString(), TopicInfo.class);
                // Reply code "2" shows the rlGows panel, hides the publish entry and disables the
                // title complete button. Code "0" fills the tag strip when a menu is present. Code
                // "3" reuses the same panel with a blocked-account message, hides the button
                // inside it and hides the complete button outright. Any other code changes
                // nothing.
                if (topicInfo.code.equals("2")) {
                    ToastUtil.showMust(getActivity(), "请完善个人资料");
                    rlGows.setVisibility(View.VISIBLE);
                    mRlPublishTopic.setVisibility(View.GONE);
                    mTvComplete.setEnabled(false);
                } else if (topicInfo.code.equals("0")) {
                    // A null menu leaves the earlier tags and itemInfos in place.
                    if(topicInfo.response.menu!=null){
                        settingItem(topicInfo.response.menu);
                    }
                } else if (topicInfo.code.equals("3")) {
                    tvMessage.setText("亲，您的账号已被拉黑，请联系客服");
                    tvGowans.setVisibility(View.GONE);
                    mRlPublishTopic.setVisibility(View.GONE);
                    rlGows.setVisibility(View.VISIBLE);
                    mTvComplete.setVisibility(View.GONE);
                    ToastUtil.showMust(getActivity(), "您已被拉入黑名单，不能使用该功能");
                }
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        // position comes from spotTopicTagAdapter, which settingItem built from the same list it
        // stored in itemInfos, so the indexes line up. The tag's label_id is sent as the title,
        // together with type "2".
        String name = itemInfos.get(position).label_id;
        Intent mIntent = new Intent(getActivity(), SotTopicSearchResurtActivity.class);
        mIntent.putExtra("title", name);
        mIntent.putExtra("type", "2");
        startActivity(mIntent);
    }


    /**
     * An empty list is ignored, so earlier tags stay visible and clickable. On each other call the
     * adapter is rebuilt rather than updated. If tagContainerLayout is null, setting the adapter
     * is skipped, but itemInfos and the click listener are still updated.
     */
    private void settingItem(List<TopicInfo.Menu> menu) {
        if (menu.size() != 0) {
            itemInfos = menu;
            spotTopicTagAdapter = new SpotTopicTagAdapter(getActivity(), menu);
            if (tagContainerLayout != null) {
                tagContainerLayout.setAdapter(spotTopicTagAdapter);
            }
            spotTopicTagAdapter.setOnItemClickListener(this);
        }
    }
}
