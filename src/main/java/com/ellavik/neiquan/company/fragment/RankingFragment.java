/*
 * Loads and shows one ranking page, either premium performance or study activity, chosen by the
 * "type" argument. initView reads the fragment arguments, sets up the list and calls postHead.
 * postHead builds a JSON request from those arguments and from values saved in
 * MyApplication.spUtil, then picks an individual or team endpoint from umId and the stored
 * identity. Its success callback fills a header card for the caller's own entry and passes the
 * rank list to settingItem, which installs the matching adapter. Row clicks go to onItemClick,
 * which reads the same responseInfoBeanList field that postHead filled.
 */
package com.ellavik.neiquan.company.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.RankingActivity;
import com.ellavik.neiquan.company.adapter.RankingAdapter;
import com.ellavik.neiquan.company.adapter.RankingStudyAdapter;
import com.ellavik.neiquan.company.base.BaseFragment;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.GlideUtil;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds two parallel header layouts: the plain views serve the premium ranking and the "Stuty"
 * views serve the study ranking. Only one card stays visible for a given type, but most setters
 * write to both sets so either card is ready. The fragment also listens for row clicks from both
 * adapter kinds.
 */
public class RankingFragment extends BaseFragment implements RankingAdapter.OnItemClickListener, RankingStudyAdapter.OnItemClickListener {
    @BindView(R.id.avatar_stuty)
    ImageView ivAvatarStudy;
    @BindView(R.id.level_stuty)
    TextView tvLevelStuty;
    @BindView(R.id.name_stuty)
    TextView tvNameStudy;
    @BindView(R.id.tv_date1_stuty)
    TextView tvDate1Study;
    @BindView(R.id.tv_date2_stuty)
    TextView tvDate2Study;
    @BindView(R.id.tv_date3_stuty)
    TextView tvDate3Study;
    @BindView(R.id.tv_date4_stuty)
    TextView tvDate4Study;
    @BindView(R.id.tv_date5_stuty)
    TextView tvDate5Study;
    @BindView(R.id.tv_content1_stuty)
    TextView tvContent1Study;
    @BindView(R.id.tv_content2_stuty)
    TextView tvContent2Study;
    @BindView(R.id.tv_content3_stuty)
    TextView tvContent3Study;
    @BindView(R.id.tv_content4_stuty)
    TextView tvContent4Study;
    @BindView(R.id.tv_content5_stuty)
    TextView tvContent5Study;
    @BindView(R.id.answer_item_iv_stuty)
    ImageView ivAnswerivStudy;
    @BindView(R.id.answer_item_tv_stuty)
    TextView tvRankStudy;
    @BindView(R.id.cardView_stuty)
    CardView cardViewStudy;
    @BindView(R.id.tlName)
    TextView tvTlName;
    @BindView(R.id.tlName_stuty)
    TextView tvTlNameStudy;
    @BindView(R.id.avatar)
    ImageView ivAvatar;
    @BindView(R.id.level)
    TextView tvLevel;
    @BindView(R.id.name)
    TextView tvName;
    @BindView(R.id.tv_date1)
    TextView tvDate1;
    @BindView(R.id.tv_date2)
    TextView tvDate2;
    @BindView(R.id.tv_date3)
    TextView tvDate3;
    @BindView(R.id.tv_date4)
    TextView tvDate4;
    @BindView(R.id.tv_date5)
    TextView tvDate5;
    @BindView(R.id.tv_content1)
    TextView tvContent1;
    @BindView(R.id.tv_content2)
    TextView tvContent2;
    @BindView(R.id.tv_content3)
    TextView tvContent3;
    @BindView(R.id.tv_content4)
    TextView tvContent4;
    @BindView(R.id.tv_content5)
    TextView tvContent5;
    @BindView(R.id.answer_item_iv)
    ImageView ivAnsweriv;
    @BindView(R.id.answer_item_tv)
    TextView tvRank;
    @BindView(R.id.cardView)
    CardView cardView;
    /**
     * Ranking list; settingItem shows it when the response has at least one row and hides it
     * otherwise.
     */
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    /**
     * Empty-state container, shown in place of the list when the rank list has no entries.
     */
    @BindView(R.id.ll_bg)
    LinearLayout llBg;


    private View view;
    private LinearLayoutManager layoutManager;
    private RankingAdapter rankingAdapter;
    private RankingStudyAdapter rankingStudyAdapter;
    /**
     * "1" selects premium ranking endpoints, labels and RankingAdapter; any other value selects
     * the study variants.
     */
    private String type;
    /**
     * Sent as "number" in the request body and passed on when either header card is tapped.
     */
    private String number;
    private Context context;
    /**
     * When set to "TSR" the page shows an individual ranking; any other non-empty value forces the
     * team endpoints; empty defers to the stored identity.
     */
    private String umId;
    /**
     * Overrides the stored "account" as the request's userId when non-empty.
     */
    private String userId;
    /**
     * Replaced by the response's rankList on each successful request, and indexed by onItemClick,
     * so it must stay the same list the adapter shows.
     */
    private List<TeamListInfo.ResponseInfoBean> responseInfoBeanList = new ArrayList<>();


    /**
     * Inflates frag_ranking, binds the views, then runs initView, which starts the network
     * request.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        context = getActivity();
        view = inflater.inflate(R.layout.frag_ranking, container, false);
        // Binding must come before initView, because initView and the request callback write to
        // the bound views.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * Returns the same layout that onCreateView inflates directly.
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.frag_ranking;
    }


    @Override
    protected void initView() {
        // Without arguments, type, number, umId and userId stay null. postHead then falls back to
        // stored values for userId and umId, but it also calls type.equals, so type has to be
        // supplied.
        if (getArguments() != null) {
            type = getArguments().getString("type");
            number = getArguments().getString("number");
            umId = getArguments().getString("umId");
            userId = getArguments().getString("userId");
        }
        XRecyclerUtil.initRecyclerViewLinearNor(context, xrecyclerview, 1);
        // The list is filled in one request, so pull-to-refresh and load-more are both turned off.
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.setLoadingMoreEnabled(false);
        xrecyclerview.noMoreLoading2();
        // The request runs right after view setup, so its callback finds the bound views ready.
        postHead();
        // Both cards open RankingActivity with this fragment's number and "TSR", whichever ranking
        // type is shown.
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RankingActivity.startIntent(context, number, "TSR");
            }
        });
        cardViewStudy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RankingActivity.startIntent(context, number, "TSR");
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Builds the request body, chooses the endpoint and handles the response on the callback
     * passed to VolleyUtil.postJsonLis.
     */
    public void postHead() {
        Map<String, Object> map = new HashMap<>();
        // The userId argument takes priority. Otherwise the stored "account" value is used.
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        } else {
            map.put("userId", MyApplication.spUtil.get("account"));
        }
        map.put("number", number);
        // umId is sent from the argument when present. If it is absent, it is sent from storage
        // only for a stored identity of "TL", so for other identities the body has no umId key.
        if (!TextUtils.isEmpty(umId)) {
            map.put("umId", umId);
        } else if (MyApplication.spUtil.get("identity").equals("TL")) {
            map.put("umId", MyApplication.spUtil.get("umId"));
        }
        // The map goes through Gson to a JSON string and then into a JSONObject held in
        // myJsonObject, which is what postJsonLis sends. On a parse error the exception is printed
        // and myJsonObject keeps its earlier value.
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Premium endpoint choice, traced: umId "TSR" gives tsrPremiumRanking; umId "TL" gives
        // teamPremiumRanking because any non-empty umId matches; empty umId with identity "TL"
        // gives teamPremiumRanking; empty umId with any other identity ends on tsrPremiumRanking.
        String url = "";
        if (type.equals("1")) {
            if (!TextUtils.isEmpty(umId) && umId.equals("TSR")) {
                url = "http://ranking.example/telephone-operator/achievements/tsrPremiumRanking.do";
            } else if ((MyApplication.spUtil.get("identity").equals("TL") && TextUtils.isEmpty(umId)) || !TextUtils.isEmpty(umId)) {
                url = "http://ranking.example/telephone-operator/achievements/teamPremiumRanking.do";
            } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                url = "http://ranking.example/telephone-operator/achievements/tsrPremiumRanking.do";
            } else if (TextUtils.isEmpty(umId)) {
                url = "http://ranking.example/telephone-operator/achievements/tsrPremiumRanking.do";
            }
        } else if (!TextUtils.isEmpty(umId) && umId.equals("TSR")) {
            url = "http://ranking.example/telephone-operator/achievements/tsrStudyRanking.do";
        } else if ((MyApplication.spUtil.get("identity").equals("TL") && TextUtils.isEmpty(umId)) || !TextUtils.isEmpty(umId)) {
            url = "http://ranking.example/telephone-operator/achievements/teamStudyRanking.do";
        } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
            url = "http://ranking.example/telephone-operator/achievements/tsrStudyRanking.do";
        }
        LogUtil.i("json==" + json + "url==" + url);
        // The callback receives the raw response string and parses it into TeamInfo with Gson.
        VolleyUtil.postJsonLis(getActivity(), url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TeamInfo teamInfo = new Gson().fromJson(response.toString(), TeamInfo.class);
                // Only code "0" with a non-null response updates the page. Any other result leaves
                // the views and the list as they were.
                if (teamInfo.code.equals("0")) {
                    if (teamInfo.response != null) {
                        // The field is replaced before any view work, so later row clicks index
                        // into this response's rows.
                        responseInfoBeanList = teamInfo.response.rankList;
                        if (teamInfo.response.topInfo != null) {
                            // Type "1" hides the study card and tints the premium card; other
                            // types do the reverse.
                            if (type.equals("1")) {
                                cardViewStudy.setVisibility(View.GONE);
                                if (!getActivity().isFinishing()) {
                                    if (!TextUtils.isEmpty(umId) && umId.equals("TSR")) {
                                        // The tint uses the same umId and identity tests as the
                                        // endpoint choice: colorffdedd for individual rankings,
                                        // colord0e6fe for team rankings.
                                        cardView.setCardBackgroundColor(getActivity().getResources().getColor(R.color.colorffdedd));
                                    } else if (MyApplication.spUtil.get("identity").equals("TL") && TextUtils.isEmpty(umId) || !TextUtils.isEmpty(umId)) {
                                        cardView.setCardBackgroundColor(getActivity().getResources().getColor(R.color.colord0e6fe));
                                    } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                                        cardView.setCardBackgroundColor(getActivity().getResources().getColor(R.color.colorffdedd));
                                    }
                                }
                            } else {
                                cardView.setVisibility(View.GONE);
                                if (!getActivity().isFinishing()) {
                                    if (!TextUtils.isEmpty(umId) && umId.equals("TSR")) {
                                        cardViewStudy.setCardBackgroundColor(getActivity().getResources().getColor(R.color.colorffdedd));
                                    } else if (MyApplication.spUtil.get("identity").equals("TL") && TextUtils.isEmpty(umId) || !TextUtils.isEmpty(umId)) {
                                        cardViewStudy.setCardBackgroundColor(getActivity().getResources().getColor(R.color.colord0e6fe));
                                    } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                                        cardViewStudy.setCardBackgroundColor(getActivity().getResources().getColor(R.color.colorffdedd));
                                    }
                                }
                            }
                            TeamListInfo.ResponseInfoBean topInfo = teamInfo.response.topInfo;
                            // The name goes to both cards. If topInfo has no name, the card for
                            // the current type is hidden, but the rest of topInfo is still
                            // applied.
                            if (!TextUtils.isEmpty(topInfo.name)) {
                                tvName.setText(topInfo.name);
                                tvNameStudy.setText(topInfo.name);
                            } else {
                                if (type.equals("1")) {
                                    cardView.setVisibility(View.GONE);

                                } else {
                                    cardViewStudy.setVisibility(View.GONE);
                                }
                            }
                            if (topInfo == null) {
                                if (type.equals("1")) {
                                    cardView.setVisibility(View.GONE);
                                } else {
                                    cardViewStudy.setVisibility(View.GONE);
                                }
                            }
                            // Image loading and resource lookups are skipped once the activity is
                            // finishing.
                            if (!getActivity().isFinishing()) {
                                // The lowercase headpic field is preferred. headPic is used only
                                // when headpic is empty, and the avatar stays unchanged if both
                                // are empty.
                                if (!TextUtils.isEmpty(topInfo.headpic)) {
                                    GlideUtil.glideImgRound(context, topInfo.headpic, ivAvatar);
                                    GlideUtil.glideImgRound(context, topInfo.headpic, ivAvatarStudy);
                                } else if (!TextUtils.isEmpty(topInfo.headPic)) {
                                    GlideUtil.glideImgRound(context, topInfo.headPic, ivAvatar);
                                    GlideUtil.glideImgRound(context, topInfo.headPic, ivAvatarStudy);
                                }
                                // Ranks "1", "2" and "3" set medal drawables in the image views.
                                // Any other rank, for example "7", hides the image and shows "7"
                                // as text in the rank view.
                                if (!TextUtils.isEmpty(topInfo.rankNumber)) {
                                    String rankNumber = topInfo.rankNumber;
                                    if (rankNumber.equals("1")) {
                                        ivAnsweriv.setImageDrawable(context.getResources().getDrawable(R.mipmap.number_one));
                                        ivAnswerivStudy.setImageDrawable(context.getResources().getDrawable(R.mipmap.number_one));
                                    } else if (rankNumber.equals("2")) {
                                        ivAnsweriv.setImageDrawable(context.getResources().getDrawable(R.mipmap.number_tow));
                                        ivAnswerivStudy.setImageDrawable(context.getResources().getDrawable(R.mipmap.number_tow));
                                    } else if (rankNumber.equals("3")) {
                                        ivAnsweriv.setImageDrawable(context.getResources().getDrawable(R.mipmap.number_three));
                                        ivAnswerivStudy.setImageDrawable(context.getResources().getDrawable(R.mipmap.number_three));
                                    } else {
                                        ivAnsweriv.setVisibility(View.GONE);
                                        tvRank.setVisibility(View.VISIBLE);
                                        tvRank.setText(rankNumber);
                                        ivAnswerivStudy.setVisibility(View.GONE);
                                        tvRankStudy.setVisibility(View.VISIBLE);
                                        tvRankStudy.setText(rankNumber);
                                    }
                                }
                            }
                            // Chooses the individual layout when the stored identity is "TSR" with
                            // no umId, or when umId is "TSR" and the identity is not "TL". Every
                            // other case, including any non-empty umId besides "TSR", takes the
                            // team layout in the else branch.
                            if ((MyApplication.spUtil.get("identity").equals("TSR") && TextUtils.isEmpty(umId)) || (!MyApplication.spUtil.get("identity").equals("TL") && !TextUtils.isEmpty(umId) && umId.equals("TSR"))) {
                                // This inner test holds in both cases that pass the outer test.
                                // When the identity is "TSR" it short-circuits, so umId.equals is
                                // not reached while umId is null.
                                if (MyApplication.spUtil.get("identity").equals("TSR") || umId.equals("TSR")) {
                                    // Individual premium labels: only rows 1 and 2 of the premium
                                    // card are filled, with monthly net underwritten premium and
                                    // policy count.
                                    if ((!TextUtils.isEmpty(type) && type.equals("1"))) {
                                        tvContent1.setText("月度净承保业绩");
                                        tvDate1.setText(topInfo.premium);
                                        tvContent2.setText("月度净承保(件)");
                                        tvDate2.setText(topInfo.number);
                                    } else {
                                        // Individual study labels fill rows 1 to 4 of both cards
                                        // with monthly and yesterday study minutes, monthly
                                        // community reads and monthly training count, and make
                                        // rows 3 and 4 visible.
                                        tvContent2.setText("昨日综合学习时长(分钟)");
                                        tvDate2.setText(topInfo.yesStudyTime);
                                        tvContent1.setText("当月综合学习时长(分钟)");
                                        tvDate1.setText(topInfo.monStudyTime);
                                        tvContent3.setText("月度社区阅读(次)");
                                        tvDate3.setText(topInfo.communitySize);
                                        tvContent4.setText("月度训练(次)");
                                        tvDate4.setText(topInfo.sumNum);
                                        tvContent3.setVisibility(View.VISIBLE);
                                        tvContent4.setVisibility(View.VISIBLE);
                                        tvDate3.setVisibility(View.VISIBLE);
                                        tvDate4.setVisibility(View.VISIBLE);
                                        tvContent2Study.setText("昨日综合学习时长(分钟)");
                                        tvDate2Study.setText(topInfo.yesStudyTime);
                                        tvContent1Study.setText("当月综合学习时长(分钟)");
                                        tvDate1Study.setText(topInfo.monStudyTime);
                                        tvContent3Study.setText("月度社区阅读(次)");
                                        tvDate3Study.setText(topInfo.communitySize);
                                        tvContent4Study.setText("月度训练(次)");
                                        tvDate4Study.setText(topInfo.sumNum);
                                        tvContent3Study.setVisibility(View.VISIBLE);
                                        tvContent4Study.setVisibility(View.VISIBLE);
                                        tvDate3Study.setVisibility(View.VISIBLE);
                                        tvDate4Study.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                // Team layout hides the level label and shows "主管：" (supervisor)
                                // followed by tlNname on both cards.
                                tvLevel.setVisibility(View.GONE);
                                tvLevelStuty.setVisibility(View.GONE);
                                tvTlName.setVisibility(View.VISIBLE);
                                tvTlName.setText("主管：" + topInfo.tlNname);
                                tvLevel.setVisibility(View.GONE);
                                tvLevelStuty.setVisibility(View.GONE);
                                tvTlNameStudy.setVisibility(View.VISIBLE);
                                tvTlNameStudy.setText("主管：" + topInfo.tlNname);
                                // Team premium shows monthly net premium in yuan and monthly
                                // achievement rate in percent. Team study fills rows 1 to 5,
                                // adding yesterday's recording checks, drill-down views and PRP
                                // counts, and makes rows 3 to 5 visible.
                                if (!TextUtils.isEmpty(type) && type.equals("1")) {
                                    tvContent1.setText("月度净承保业绩(元)");
                                    tvDate1.setText(topInfo.monthProformance);
                                    tvContent2.setText("月度达成率(%)");
                                    tvDate2.setText(topInfo.ratio);
                                    tvContent1Study.setText("月度净承保业绩(元)");
                                    tvDate1Study.setText(topInfo.monthProformance);
                                    tvContent2Study.setText("月度达成率(%)");
                                    tvDate2Study.setText(topInfo.ratio);
                                } else {
                                    tvContent1.setText("当月综合学习时长(分钟)");
                                    tvDate1.setText(topInfo.monStudyTime);
                                    tvContent2.setText("昨日综合学习时长(分钟)");
                                    tvDate2.setText(topInfo.yesStudyTime);
                                    tvContent3.setText("昨日录音核查(次)");
                                    tvDate3.setText(topInfo.reSize);
                                    tvContent4.setText("昨日穿透查看(次)");
                                    tvDate4.setText(topInfo.studyscheduleSize);
                                    tvContent5.setText("昨日PRP(次)");
                                    tvDate5.setText(topInfo.modularSize);
                                    tvContent3.setVisibility(View.VISIBLE);
                                    tvContent4.setVisibility(View.VISIBLE);
                                    tvContent5.setVisibility(View.VISIBLE);
                                    tvDate3.setVisibility(View.VISIBLE);
                                    tvDate4.setVisibility(View.VISIBLE);
                                    tvDate5.setVisibility(View.VISIBLE);
                                    tvContent1Study.setText("当月综合学习时长(分钟)");
                                    tvDate1Study.setText(topInfo.monStudyTime);
                                    tvContent2Study.setText("昨日综合学习时长(分钟)");
                                    tvDate2Study.setText(topInfo.yesStudyTime);
                                    tvContent3Study.setText("昨日录音核查(次)");
                                    tvDate3Study.setText(topInfo.reSize);
                                    tvContent4Study.setText("昨日穿透查看(次)");
                                    tvDate4Study.setText(topInfo.studyscheduleSize);
                                    tvContent5Study.setText("昨日PRP(次)");
                                    tvDate5Study.setText(topInfo.modularSize);
                                    tvContent3Study.setVisibility(View.VISIBLE);
                                    tvContent4Study.setVisibility(View.VISIBLE);
                                    tvContent5Study.setVisibility(View.VISIBLE);
                                    tvDate3Study.setVisibility(View.VISIBLE);
                                    tvDate4Study.setVisibility(View.VISIBLE);
                                    tvDate5Study.setVisibility(View.VISIBLE);
                                }
                            }
                            // hierarchyTitle is written to the level views on every layout, though
                            // the team layout has already hidden them.
                            if (!TextUtils.isEmpty(topInfo.hierarchyTitle)) {
                                tvLevel.setText(topInfo.hierarchyTitle);
                                tvLevelStuty.setText(topInfo.hierarchyTitle);
                            }
                        } else {
                            // Without topInfo both header cards are hidden, and only the list is
                            // shown.
                            cardViewStudy.setVisibility(View.GONE);
                            cardView.setVisibility(View.GONE);
                        }
                        // Runs whenever response is non-null, with or without topInfo, so the list
                        // updates even when there is no header card.
                        settingItem(responseInfoBeanList);
                    }
                }
            }

        });
    }

    /**
     * Shows either the empty-state view or the list, and builds a new adapter on every call
     * instead of reusing the previous one.
     */
    private void settingItem(List<TeamListInfo.ResponseInfoBean> responseInfoBeanList) {
        // An empty rankList hides the list and shows llBg.
        if (responseInfoBeanList.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
            llBg.setVisibility(View.VISIBLE);
        } else {
            if (xrecyclerview != null) {
                llBg.setVisibility(View.GONE);
                xrecyclerview.setVisibility(View.VISIBLE);
                if (type.equals("1")) {
                    // The adapter role is "TSR" when umId is "TSR", or when umId is empty and the
                    // stored identity is not "TL". Otherwise it is "TL". For example, identity
                    // "TL" with empty umId gives "TL".
                    if (!TextUtils.isEmpty(umId) && umId.equals("TSR")) {
                        rankingAdapter = new RankingAdapter(context, type, "TSR");
                    } else if (!MyApplication.spUtil.get("identity").equals("TL") && TextUtils.isEmpty(umId)) {
                        rankingAdapter = new RankingAdapter(context, type, "TSR");
                    } else {
                        rankingAdapter = new RankingAdapter(context, type, "TL");
                    }
                    // The adapter is attached first, then given its rows and this fragment as its
                    // click listener.
                    xrecyclerview.setAdapter(rankingAdapter);
                    rankingAdapter.setDatas(responseInfoBeanList);
                    rankingAdapter.setOnItemClickListener(this);
                } else {
                    // Study rankings use RankingStudyAdapter, with the same role rule as the
                    // premium branch.
                    if (!TextUtils.isEmpty(umId) && umId.equals("TSR")) {
                        rankingStudyAdapter = new RankingStudyAdapter(context, type, "TSR");
                    } else if (!MyApplication.spUtil.get("identity").equals("TL") && TextUtils.isEmpty(umId)) {
                        rankingStudyAdapter = new RankingStudyAdapter(context, type, "TSR");
                    } else {
                        rankingStudyAdapter = new RankingStudyAdapter(context, type, "TL");
                    }
                    xrecyclerview.setAdapter(rankingStudyAdapter);
                    rankingStudyAdapter.setDatas(responseInfoBeanList);
                    rankingStudyAdapter.setOnItemClickListener(this);
                }
            }
        }
    }

    /**
     * Opens RankingActivity for the tapped row's number with "TSR". position indexes
     * responseInfoBeanList directly.
     */
    @Override
    public void onItemClick(int position) {
        // On an individual ranking, where umId is "TSR", row taps do nothing.
        if (!"TSR".equals(umId)) {
            RankingActivity.startIntent(context, responseInfoBeanList.get(position).number, "TSR");
        }
    }
}
