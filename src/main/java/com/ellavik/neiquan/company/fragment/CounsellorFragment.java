/*
 * Shows a team table for one meal: header titles and a list of member rows, both loaded from the
 * server. onCreateView inflates and binds the layout, then initView reads the "type" and "number"
 * arguments, collects the header TextViews in display order, sets up the list and calls postHead.
 * postHead posts userId, mealId and number; on code "0" it fills the headers and hands the rows to
 * settingItem, or shows a placeholder chosen by the stored identity. The add-group button opens
 * BarCodeActivity with the same number.
 */
package com.ellavik.neiquan.company.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.BarCodeActivity;
import com.ellavik.neiquan.company.activity.PersonTrainingDetailsActivity;
import com.ellavik.neiquan.company.adapter.CounsellorAdapter;
import com.ellavik.neiquan.company.base.BaseFragment;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CounsellorFragment extends BaseFragment implements CounsellorAdapter.OnItemClickListener {
    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    @BindView(R.id.ll_norteam)
    LinearLayout llNorTeam;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mealTitle)
    TextView tvMealTitle;

    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_title3)
    TextView tvTitle3;
    @BindView(R.id.tv_title4)
    TextView tvTitle4;
    @BindView(R.id.tv_title5)
    TextView tvTitle5;
    @BindView(R.id.tv_title6)
    TextView tvTitle6;
    @BindView(R.id.tv_title7)
    TextView tvTitle7;
    @BindView(R.id.tv_title8)
    TextView tvTitle8;
    @BindView(R.id.tv_title9)
    TextView tvTitle9;

    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    /**
     * Header views in display order: tvName first, then tvTitle1 to tvTitle9, so title i from the
     * server goes to element i.
     */
    List<TextView > textViewList=new ArrayList<>();
    private CounsellorAdapter counsellorAdapter;
    private View view;
    private Context context;
    /**
     * Latest rows from the server.
     */
    private List<TeamListInfo.ResponseInfoBean> list = new ArrayList<>();
    private ArrayList<String> stringList=new ArrayList<>();
    /**
     * Sent to the server as "mealId".
     */
    private String type;
    /**
     * Sent with the request and passed on to BarCodeActivity.
     */
    private String number;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        view = inflater.inflate(R.layout.frag_counsellor, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frag_counsellor;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            type = bundle.getString("type");
            number = bundle.getString("number");

        }

        // Clearing first keeps the header list at ten entries if initView runs again on this
        // instance.
        textViewList.clear();
        textViewList.add(tvName);
        textViewList.add(tvTitle1);
        textViewList.add(tvTitle2);
        textViewList.add(tvTitle3);
        textViewList.add(tvTitle4);
        textViewList.add(tvTitle5);
        textViewList.add(tvTitle6);
        textViewList.add(tvTitle7);
        textViewList.add(tvTitle8);
        textViewList.add(tvTitle9);

        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, 1);

        // Refresh and load-more are off; the whole table comes from one postHead call.
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.setLoadingMoreEnabled(false);
        xrecyclerview.noMoreLoading2();
        // The request is sent once per view creation, not on every resume.
        postHead();
    }

    @OnClick({R.id.tv_addGroup})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_addGroup:
                // Forwards the number taken from the arguments.
                BarCodeActivity.startIntent(context, number);
                break;

        }

    }


    //设置item
    private void settingItem(List<TeamListInfo.ResponseInfoBean> response) {
        // An empty list shows llBg; a non-empty one shows the list and attaches a new
        // CounsellorAdapter.
        if (response.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
            llBg.setVisibility(View.VISIBLE);

        } else if (response == null || xrecyclerview == null) {
            return;

        } else {
            xrecyclerview.setVisibility(View.VISIBLE);
            llBg.setVisibility(View.GONE);

            counsellorAdapter = new CounsellorAdapter(context);
            xrecyclerview.setAdapter(counsellorAdapter);
            counsellorAdapter.refresh(response);
            counsellorAdapter.setDatas(response);
            counsellorAdapter.setOnItemClickListener(this);


        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
    public void postHead() {
        Map<String, String> params = new HashMap<>();
        // Unlike the admin screen, the user id here always comes from the stored account.
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("mealId", type);
        params.put("number", number);
        Gson gson = new Gson();

        String json = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //发送volley网络请求
        VolleyUtil.OnSuccessListListenerJson onSuccessListListener = new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(final String response) {
                Log.i("aa", "post请求成功" + response);
                Gson gson = new Gson();

                TeamInfo teamInfo = gson.fromJson(response.toString(), TeamInfo.class);
                // Any code other than "0" is ignored and leaves the screen unchanged.
                if (teamInfo.code.equals("0")) {
                    // With no response or no rows, an identity of exactly "CCM" shows llBg; any
                    // other identity shows llNorTeam.
                    if (teamInfo.response == null || teamInfo.response.message == null) {
                        if (MyApplication.spUtil.get("identity").equals("CCM")) {
                            llBg.setVisibility(View.VISIBLE);
                        } else {
                            llNorTeam.setVisibility(View.VISIBLE);
                        }


                    } else {
                        list = teamInfo.response.message;
                        // The cast relies on Gson filling a List field with an ArrayList.
                        stringList= (ArrayList<String>) teamInfo.response.title;
                        if (!TextUtils.isEmpty(teamInfo.response.mealTitle)&&tvMealTitle!=null){
                            tvMealTitle.setText(teamInfo.response.mealTitle);
                        }
                        if (stringList!=null) {
                            // Empty titles are skipped, and their views keep the visibility set by
                            // the layout.
                            for (int i = 0; i < stringList.size(); i++) {
                                //设置标题
                                if (!TextUtils.isEmpty(stringList.get(i))){
                                    textViewList.get(i).setText(stringList.get(i));
                                    textViewList.get(i).setVisibility(View.VISIBLE);

                                    //设置标题背景色
                                    if (i==stringList.size()-1){
                                        // Only the view at the last title index gets the rounded
                                        // background. For example, titles ["Name","A","B"] show
                                        // tvName, tvTitle1 and tvTitle2, and tvTitle2 gets the
                                        // background. If the last title is empty, no view gets it.
                                        textViewList.get(i).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_circle_lift_10));
                                    }
                                }

                            }
                        }
                        //设置布局
                        if (list != null) {
                            // settingItem runs only with a non-null list, which is also the list
                            // onItemClick reads from.
                            settingItem(list);
                        }


                    }
                }
            }

        };
        VolleyUtil.postJsonLis(getActivity(), "http://service.example/telephone-operator/studySchedule/passStudyScheduleNew.do", myJsonObject, onSuccessListListener);


    }

    /**
     * 点击跳转
     *
     * @param position
     */
    @Override
    public void onItemClick(int position) { PersonTrainingDetailsActivity.startIntent(context, number, list.get(position).userId, list.get(position).name, list.get(position).headpic,list.get(position).level);
    }
    private void settingContent() {

    }
}
