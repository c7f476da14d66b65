/*
 * Builds the course-library screen by firing several JSON POST requests and rendering each result
 * into its own RecyclerView. initView starts four loads: live courses (type 1), top courses (type
 * 3), category labels and strategy nodes. The strategy load in turn starts the task-template load.
 * The Hot, KYC and New tabs swap data inside one shared product adapter in the course grid; KYC
 * and New fetch their lists (types 4 and 2) on first selection. Each request builds its body in
 * the inherited myJsonObject field. Every success callback acts only when the response code is
 * "0".
 */
package com.ellavik.neiquan.company.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.ClassActivity;
import com.ellavik.neiquan.company.activity.ClassListActivity;
import com.ellavik.neiquan.company.activity.OwnerLabelListActivity;
import com.ellavik.neiquan.company.activity.ProjectManagementKitActivity;
import com.ellavik.neiquan.company.activity.TrainingCampActivity;
import com.ellavik.neiquan.company.adapter.CelueLabelListAdapter;
import com.ellavik.neiquan.company.adapter.ClassLabelAdapter;
import com.ellavik.neiquan.company.adapter.ClassLibraryAdapter;
import com.ellavik.neiquan.company.adapter.ClassMeamlAdapter;
import com.ellavik.neiquan.company.adapter.ClassTopAdapter;
import com.ellavik.neiquan.company.adapter.OwnaerProductlAdapter;
import com.ellavik.neiquan.company.adapter.OwnerListAdapter;
import com.ellavik.neiquan.company.base.BaseFragment;
import com.ellavik.neiquan.company.info.ClassRightInfo;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as click target for label chips (onItemClick1(int)), strategy chips (onItemClick1(int,
 * String)) and plain views, so all three adapters call back into this fragment.
 */
public class ClassLibraryFragment extends BaseFragment implements ClassLabelAdapter.OnItemClickListener, View.OnClickListener, CelueLabelListAdapter.OnItemClickListener {
	private ClassLibraryAdapter classRightAdapter;
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	@BindView(R.id.tv_select_kyc)
	TextView tvSelectKyc;
	@BindView(R.id.iv_topall)
	ImageView ivTopAll; //全部top
	@BindView(R.id.recyclerView_class)
	RecyclerView recyclerViewClass;
	@BindView(R.id.tv_select_new)
	TextView tvSelectNew;
	@BindView(R.id.tv_select_hot)
	TextView tvSelectHot;
	@BindView(R.id.tv_right)
	ImageView ivRight;
	@BindView(R.id.recycleview_label)
	RecyclerView recyclerViewLabel; //标签
	@BindView(R.id.recycler_top)
	RecyclerView recyclerViewTop; //至顶
	@BindView(R.id.rl_right)
	RelativeLayout rlRight;
	@BindView(R.id.recyclerView_celue)
	RecyclerView recyclerViewCelue;
	private ClassTopAdapter classTopAdapter;
	private ClassMeamlAdapter classMeamlAdapter;

	/**
	 * The clicked label's adapter position is passed to ClassActivity as is; no label id or title
	 * from lableList is looked up here.
	 */
	@Override
	public void onItemClick1(int position) {
		ClassActivity.startIntent(getActivity(), position);
	}

	@Override
	protected void initView() {
		// Tints the right-arrow icon with the same blue used to highlight the selected tab.
		ivRight.setColorFilter(getActivity().getResources().getColor(R.color.color3b97fb));
		XRecyclerUtil.initRecyclerViewLinearNor(getActivity(), recyclerViewClass, 1);
		XRecyclerUtil.initRecyclerViewLinearNorScroll(getActivity(), recyclerViewTop, 1);
		// Label chips lay out as two horizontal rows, so scrolling moves sideways through pairs of
		// labels.
		recyclerViewLabel.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL));
		// Replaces the layout manager the helper installed just above, so the course grid ends up
		// as two vertical columns.
		recyclerViewClass.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
		XRecyclerUtil.initRecyclerViewLinearNor(getActivity(), recyclerView, 0);
		XRecyclerUtil.initRecyclerViewLinearNor(getActivity(), recyclerViewCelue, 0);
		// Both lists stop nested scrolling, so they move with their parent rather than scrolling
		// on their own.
		recyclerView.setNestedScrollingEnabled(false);
		recyclerViewClass.setNestedScrollingEnabled(false);

		// The four requests run independently and may complete in any order, since each one fills
		// its own list and view.
		postRecommendLive();
		postRecommendTop();
		postHead();
		getStratagList();
		rlRight.setOnClickListener(this);
	}


	private static String TAG = "ClassLibraryFragment";

	private CelueLabelListAdapter newClassLabelListCenterAdapter;
	/**
	 * Holds the top-course list after trimming to at most 10 entries; the expand toggle re-renders
	 * from this list.
	 */
	private List<TeamInfo.Info> responseInfoTopBeanList = new ArrayList<>();
	/**
	 * The next three lists cache the tab data for New (type 2), Hot/live (type 1) and KYC (type
	 * 4). An empty KYC or New list makes its tab click trigger a fetch.
	 */
	private List<TeamInfo.Info> responseHotInfoBeanList = new ArrayList<>();
	private List<TeamInfo.Info> responseLableInfoBeanList = new ArrayList<>();
	private List<TeamInfo.Info> liveList = new ArrayList<>();
	private List<TeamInfo.Info> kycList = new ArrayList<>();
	private OwnaerProductlAdapter newOwnaerProductlAdapter;
	private OwnaerProductlAdapter ownaerProductlAdapter;
	public List<TeamListInfo.ResponseInfoBean> itemInfosTemplate = new ArrayList<>();
	private List<TeamListInfo.ResponseInfoBean> lableList = new ArrayList<>(); //标签
	/**
	 * Either the same list as lableList or a copy of it, depending on its size (see
	 * settingLableItem).
	 */
	private List<TeamListInfo.ResponseInfoBean> newList = new ArrayList<>(); //标签
	private ClassLabelAdapter classLabelAdapter;
	/**
	 * Index the label row scrolls to when the right arrow is tapped; it starts at 3 and moves
	 * forward in steps of 3.
	 */
	private int labeNum = 3;
	/**
	 * Whether the top-course adapter is currently built in expanded mode; toggled by the top-all
	 * arrow.
	 */
	private boolean isTopAll = false;

	/**
	 * Loads the category labels for the horizontal chip row, sending a user type derived from the
	 * stored identity.
	 */
	public void postHead() {
		Map<String, String> map = new HashMap<>();
		// Resolves to "2" for TL or UM identities, or when studyTime is "UM" with any other
		// non-TSR identity. It resolves to "1" for an empty identity or TSR. Example: identity
		// "ABC" with studyTime "UM" gives "2".
		map.put("userType", TextUtils.isEmpty(MyApplication.spUtil.get("identity")) ? "1" : !MyApplication.spUtil.get("identity").equals("TL") ? MyApplication.spUtil.get("identity").equals("TSR") ? "1" : !MyApplication.spUtil.get("identity").equals("UM") ? !MyApplication.spUtil.get("studyTime").equals("UM") ? "1" : "2" : "2" : "2");
		map.put("userId", MyApplication.spUtil.get("account"));
		map.put("orgCode", MyApplication.spUtil.get("companyType"));
		Gson gson = new Gson();
		String str = gson.toJson(map);
		// On a JSONException the stack trace is printed and myJsonObject keeps whatever body the
		// previous request left there.
		try {
			myJsonObject = new JSONObject(str);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		VolleyUtil.postJsonLis(getActivity(), "http://api.company.example:9001/jt/bigLecture/queryCategoryList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
			@Override
			public void OnSuccess(String response) {
				Log.i("aa", "post请求成功" + response);
				DialogUtil.dismissLoading();
				TeamListInfo queryMyLiveClassListInfo = new Gson().fromJson(response.toString(), TeamListInfo.class);
				if (queryMyLiveClassListInfo.code.equals("0")) {
					lableList.clear();
					// A null or empty category list hides the whole top block instead of showing
					// an empty chip row.
					if (queryMyLiveClassListInfo.response != null && queryMyLiveClassListInfo.response.size() > 0) {
						lableList.addAll(queryMyLiveClassListInfo.response);
						settingLableItem(lableList);
					} else {
						llTop.setVisibility(View.GONE);
					}
				}
			}
		});
	}

	/**
	 * Fetches the New tab's courses (type 2) only on demand from the New tab when no cached list
	 * exists; on success it renders through settingItem.
	 */
	public void postRecommend() {
		Map<String, String> map = new HashMap<>();
		map.put("orgCode", MyApplication.spUtil.get("companyType"));
		map.put("userId", MyApplication.spUtil.get("account"));
		map.put("type", "2");
		Gson gson = new Gson();
		String str = gson.toJson(map);
		try {
			myJsonObject = new JSONObject(str);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		VolleyUtil.postJsonLis(getActivity(), "http://api.company.example:9001/jt/bigLecture/queryHotClass", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
			@Override
			public void OnSuccess(String response) {
				Log.i("aa", "post请求成功" + response);
				DialogUtil.dismissLoading();
				ClassRightInfo queryMyLiveClassListInfo = new Gson().fromJson(response.toString(), ClassRightInfo.class);
				if (queryMyLiveClassListInfo.code.equals("0")) {
					if (queryMyLiveClassListInfo.response != null) {
						// Caches the full list so later New tab clicks reuse it without another
						// request.
						responseLableInfoBeanList = queryMyLiveClassListInfo.response;
						settingItem(responseLableInfoBeanList);
					}
				}
			}
		});
	}

	/**
	 * Loads the top-course strip (type 3) and decides whether the expand arrow is shown.
	 */
	public void postRecommendTop() {
		Map<String, String> map = new HashMap<>();
		map.put("orgCode", MyApplication.spUtil.get("companyType"));
		map.put("userId", MyApplication.spUtil.get("account"));
		map.put("type", "3");
		Gson gson = new Gson();
		String str = gson.toJson(map);
		try {
			myJsonObject = new JSONObject(str);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		VolleyUtil.postJsonLis(getActivity(), "http://api.company.example:9001/jt/bigLecture/queryHotClass", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
			@Override
			public void OnSuccess(String response) {
				Log.i("aa", "post请求成功" + response);
				DialogUtil.dismissLoading();
				ClassRightInfo queryMyLiveClassListInfo = new Gson().fromJson(response.toString(), ClassRightInfo.class);
				if (queryMyLiveClassListInfo.code.equals("0")) {
					if (queryMyLiveClassListInfo.response != null) {
						responseInfoTopBeanList = queryMyLiveClassListInfo.response;
						// More than 5 entries shows the arrow and 5 or fewer hides it. Example: 12
						// entries are cut to the first 10 with the arrow shown; 4 entries show all
						// 4 with the arrow hidden.
						if (responseInfoTopBeanList != null && responseInfoTopBeanList.size() > 5) {
							if (responseInfoTopBeanList.size() > 10) {
								// subList returns a view backed by the response list, so the first
								// 10 entries are kept without copying.
								responseInfoTopBeanList = responseInfoTopBeanList.subList(0, 10);
							}
							ivTopAll.setVisibility(View.VISIBLE);
						} else {
							ivTopAll.setVisibility(View.GONE);
						}
						settingItemTop(responseInfoTopBeanList);
					}
				}
			}
		});
	}

	/**
	 * Loads the live/Hot courses (type 1), which fill the course grid when the screen opens.
	 */
	public void postRecommendLive() {
		Map<String, String> map = new HashMap<>();
		map.put("orgCode", MyApplication.spUtil.get("companyType"));
		map.put("userId", MyApplication.spUtil.get("account"));
		map.put("type", "1");
		Gson gson = new Gson();
		String str = gson.toJson(map);
		try {
			myJsonObject = new JSONObject(str);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		VolleyUtil.postJsonLis(getActivity(), "http://api.company.example:9001/jt/bigLecture/queryHotClass", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
			@Override
			public void OnSuccess(String response) {
				Log.i("aa", "post请求成功" + response);
				DialogUtil.dismissLoading();
				ClassRightInfo queryMyLiveClassListInfo = new Gson().fromJson(response.toString(), ClassRightInfo.class);
				if (queryMyLiveClassListInfo.code.equals("0")) {
					if (queryMyLiveClassListInfo.response != null) {
						liveList = queryMyLiveClassListInfo.response;
						setLiveItem(liveList);
					}
				}
			}
		});
	}

	/**
	 * Fetches KYC courses (type 4) only when the KYC tab is tapped with no cached list.
	 */
	public void postRecommendKyce() {
		Map<String, String> map = new HashMap<>();
		map.put("orgCode", MyApplication.spUtil.get("companyType"));
		map.put("userId", MyApplication.spUtil.get("account"));
		map.put("type", "4");
		Gson gson = new Gson();
		String str = gson.toJson(map);
		try {
			myJsonObject = new JSONObject(str);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		VolleyUtil.postJsonLis(getActivity(), "http://api.company.example:9001/jt/bigLecture/queryHotClass", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
			@Override
			public void OnSuccess(String response) {
				Log.i("aa", "post请求成功" + response);
				DialogUtil.dismissLoading();
				ClassRightInfo queryMyLiveClassListInfo = new Gson().fromJson(response.toString(), ClassRightInfo.class);
				if (queryMyLiveClassListInfo.code.equals("0")) {
					if (queryMyLiveClassListInfo.response != null) {
						kycList = queryMyLiveClassListInfo.response;
						// KYC results go through the same renderer as live courses, so they
						// replace the grid contents with a fresh adapter.
						setLiveItem(kycList);
					}
				}
			}
		});
	}

	/**
	 * Creates a new label adapter each time, binds it to the label row and registers this fragment
	 * for chip clicks.
	 */
	private void settingLableItem(List<TeamListInfo.ResponseInfoBean> lableList) {
		if (getActivity() == null) {
			return;
		}
		if (recyclerViewLabel != null && recyclerViewLabel != null && getActivity() != null) {
			classLabelAdapter = new ClassLabelAdapter(getActivity());
		}
		TeamListInfo.ResponseInfoBean responseInfoBean = new TeamListInfo.ResponseInfoBean();
		responseInfoBean.title = "更多";
		List<TeamListInfo.ResponseInfoBean> lableListNew = new ArrayList<>();
		// With 9 or more labels, newList becomes an element-by-element copy. With fewer, newList
		// is the same list object as lableList, so later changes to one show in the other.
		if (lableList.size() >= 9) {
			for (int i = 0; i < lableList.size(); i++) {
				lableListNew.add(lableList.get(i));
			}
		} else {
			lableListNew = lableList;
		}
		this.newList = lableListNew;
		recyclerViewLabel.setAdapter(classLabelAdapter);
		classLabelAdapter.setDatas(newList);
		classLabelAdapter.setOnItemClickListener(this);
	}

	/**
	 * Renders New tab courses into the course grid. It returns early when the view is unbound, the
	 * list is null or the fragment is detached, because the response may arrive after the view is
	 * gone.
	 */
	private void settingItem(List<TeamInfo.Info> lableList) {
		if (recyclerViewClass == null) {
			return;
		}
		if (lableList == null) {
			return;
		}
		if (recyclerViewClass == null) {
			return;
		}
		if (getActivity() == null) {
			return;
		}
		recyclerViewClass.setVisibility(View.VISIBLE);
		List<TeamInfo.Info> lableListNew = lableList;
		// Shows at most 6 courses. Example: 9 entries become the first 6 as a subList view, while
		// the cached full list stays as it was.
		if (lableList.size() > 6) {
			lableListNew = lableList.subList(0, 6);
		}
		// A fresh adapter replaces the one in newOwnaerProductlAdapter, and the tab handlers then
		// update that new instance.
		newOwnaerProductlAdapter = new OwnaerProductlAdapter(getActivity());
		recyclerViewClass.setAdapter(newOwnaerProductlAdapter);
		newOwnaerProductlAdapter.setDatas(lableListNew);
	}

	/**
	 * Builds the top strip in collapsed mode (false) each time data arrives, matching the initial
	 * isTopAll of false.
	 */
	private void settingItemTop(List<TeamInfo.Info> lableList) {
		if (recyclerViewTop == null) {
			return;
		}
		if (lableList == null) {
			return;
		}
		if (recyclerViewTop == null) {
			return;
		}
		if (getActivity() == null) {
			return;
		}
		recyclerViewTop.setVisibility(View.VISIBLE);
		classTopAdapter = new ClassTopAdapter(getActivity(), false);
		recyclerViewTop.setAdapter(classTopAdapter);
		classTopAdapter.setDatas(lableList);
	}

	/**
	 * Shows at most 6 entries in the course grid through a new product adapter. The live and KYC
	 * loads both use it.
	 */
	private void setLiveItem(List<TeamInfo.Info> liveList) {
		if (recyclerView == null) {
			return;
		}
		if (liveList == null) {
			return;
		}
		if (recyclerView == null) {
			return;
		}
		if (getActivity() == null) {
			return;
		}
		recyclerView.setVisibility(View.VISIBLE);
		List<TeamInfo.Info> lableListNew = liveList;
		if (liveList != null && liveList.size() > 6) {
			lableListNew = liveList.subList(0, 6);
		}
		newOwnaerProductlAdapter = new OwnaerProductlAdapter(getActivity());
		// The list goes into recyclerViewClass, the same grid the tab handlers update through
		// newOwnaerProductlAdapter.
		recyclerViewClass.setAdapter(newOwnaerProductlAdapter);
		newOwnaerProductlAdapter.setDatas(lableListNew);
	}

	@BindView(R.id.ll_top)
	LinearLayout llTop;
	@BindView(R.id.ll_right)
	LinearLayout llRight;

	/**
	 * Handles Butter Knife-bound views plus rl_right, which initView registers directly with
	 * setOnClickListener.
	 */
	@Override
	@OnClick({R.id.iv_trainingcamp, R.id.iv_topall, R.id.rl_home_waihu, R.id.rl_home_shalong, R.id.rl_home_gaoke, R.id.tv_task_all, R.id.tv_hot_more, R.id.tv_new_more, R.id.tv_select_hot, R.id.tv_select_kyc, R.id.tv_select_new})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_trainingcamp:
				TrainingCampActivity.startIntent(getActivity());
				break;
			case R.id.rl_right:
				// Advances the scroll index by 3 until it would reach the last label, then clamps
				// to the last index. Example: with 8 labels (last index 7), taps give 3 → 6 → 7 →
				// 7.
				if ((labeNum + 3) < lableList.size() - 1) {
					labeNum = labeNum + 3;
				} else {
					labeNum = lableList.size() - 1;
				}
				StaggeredGridLayoutManager mLayoutManager = (StaggeredGridLayoutManager) recyclerViewLabel.getLayoutManager();
				// Scrolls so the chosen label sits at the leading edge with no offset.
				mLayoutManager.scrollToPositionWithOffset(labeNum, 0);
				break;
			case R.id.tv_select_hot:
				tvSelectHot.setTextColor(getActivity().getResources().getColor(R.color.color3b97fb));
				tvSelectNew.setTextColor(getActivity().getResources().getColor(R.color.color_666));
				tvSelectKyc.setTextColor(getActivity().getResources().getColor(R.color.color_666));
				// Trims the cached live list to 6 before showing it. The cache itself is replaced
				// by the trimmed view, so later Hot clicks see at most 6.
				if (liveList != null && liveList.size() > 6) {
					liveList = liveList.subList(0, 6);
				}
				// Null before the first grid render finishes; the check skips the update in that
				// case.
				if (newOwnaerProductlAdapter != null) {
					newOwnaerProductlAdapter.setDatas(liveList);
				}
				break;
			case R.id.tv_select_kyc:
				tvSelectKyc.setTextColor(getActivity().getResources().getColor(R.color.color3b97fb));
				tvSelectNew.setTextColor(getActivity().getResources().getColor(R.color.color_666));
				tvSelectHot.setTextColor(getActivity().getResources().getColor(R.color.color_666));
				// Reuses the cached KYC list when it has entries; otherwise it starts a type-4
				// fetch that renders on success.
				if (kycList != null && kycList.size() > 0) {
					if (kycList.size() > 6) {
						kycList = kycList.subList(0, 6);
					}
					newOwnaerProductlAdapter.setDatas(kycList);
				} else {
					postRecommendKyce();
				}

				break;
			case R.id.tv_select_new:
				tvSelectNew.setTextColor(getActivity().getResources().getColor(R.color.color3b97fb));
				tvSelectHot.setTextColor(getActivity().getResources().getColor(R.color.color_666));
				tvSelectKyc.setTextColor(getActivity().getResources().getColor(R.color.color_666));
				// Same cache-or-fetch rule as KYC, using the type-2 New list and postRecommend.
				if (responseLableInfoBeanList != null && responseLableInfoBeanList.size() > 0) {
					if (responseLableInfoBeanList.size() > 6) {
						responseLableInfoBeanList = responseLableInfoBeanList.subList(0, 6);
					}
					newOwnaerProductlAdapter.setDatas(responseLableInfoBeanList);
				} else {
					postRecommend();
				}
				break;
			case R.id.tv_hot_more:
				ClassListActivity.startIntent(getActivity(), "", "hot", "", "热门课程");
				break;
			case R.id.tv_new_more:
				ProjectManagementKitActivity.startIntent(getActivity(), "全部");
				break;
			case R.id.tv_task_all:
				OwnerLabelListActivity.startIntent(getActivity(), "", "专家专项学");
				break;
			case R.id.tv_taskTempla_all:
				ProjectManagementKitActivity.startIntent(getActivity(), "全部");
				break;
			// Each tap flips the mode, rotates the arrow (0° collapsed, 180° expanded) and
			// rebuilds the top adapter with the new flag over the same at-most-10 list.
			case R.id.iv_topall:
				if (isTopAll) {
					isTopAll = false;
					ivTopAll.setRotation(0);
					classTopAdapter = new ClassTopAdapter(getActivity(), false);
					recyclerViewTop.setAdapter(classTopAdapter);
					classTopAdapter.setDatas(responseInfoTopBeanList);
				} else {
					isTopAll = true;
					ivTopAll.setRotation(180);
					classTopAdapter = new ClassTopAdapter(getActivity(), true);
					recyclerViewTop.setAdapter(classTopAdapter);
					classTopAdapter.setDatas(responseInfoTopBeanList);
				}
				break;
			case R.id.rl_home_waihu:
				ProjectManagementKitActivity.startIntent(getActivity(), "外呼");
				break;

			case R.id.rl_home_shalong:
				ProjectManagementKitActivity.startIntent(getActivity(), "沙龙");
				break;

			case R.id.rl_home_gaoke:
				ProjectManagementKitActivity.startIntent(getActivity(), "高客");
				break;

		}
	}

	@Override
	protected int getLayoutResource() {
		return R.layout.me_act_class_library;
	}

	private String id;
	private List<TeamInfo.Info> ownerList = new ArrayList<>();
	public List<TeamListInfo.ResponseInfoBean> list = new ArrayList<>();
	public List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
	private OwnerListAdapter ownerListAdapter;

	/**
	 * Loads strategy nodes for the chip row, selects the first chip and then loads task templates
	 * for it.
	 */
	public void getStratagList() {
		Map<String, String> map = new HashMap<>();
		map.put("userId", MyApplication.spUtil.get("account"));
		map.put("type", "1");
		Gson gson = new Gson();
		String str = gson.toJson(map);
		try {
			myJsonObject = new JSONObject(str);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		VolleyUtil.postJsonLis(getActivity(), "http://api.company.example:9001/jt/strategy/customer/queryStrategyNodeList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
			@Override
			public void OnSuccess(String response) {
				Log.i("aa", "post请求成功" + response);
				TeamListInfo queryMyLiveClassListInfo = new Gson().fromJson(response.toString(), TeamListInfo.class);
				if (queryMyLiveClassListInfo.code.equals("0")) {
					// A null response becomes an empty list, so the synthetic entry below can
					// still be inserted.
					list = queryMyLiveClassListInfo.response != null ? queryMyLiveClassListInfo.response : new ArrayList<TeamListInfo.ResponseInfoBean>();
					TeamListInfo.ResponseInfoBean responseInfoBean = new TeamListInfo.ResponseInfoBean();
					responseInfoBean.title = "全部";
					// Inserts a title-only "全部" entry first. Its id is unset, so getTaskList can
					// leave out strategyId for it.
					list.add(0, responseInfoBean);
					// After the insert the list always holds at least one entry, so the first chip
					// is always checked and its tasks loaded.
					if (list != null && list.size() > 0) {
						list.get(0).isCheck = true;
						id = list.get(0).id;
						seetingCelue();
						getTaskList();
					}

				}
			}
		});
	}

	/**
	 * Binds a new chip adapter over list; the click handler below later edits the isCheck flags on
	 * this same list.
	 */
	private void seetingCelue() {
		newClassLabelListCenterAdapter = new CelueLabelListAdapter(getActivity());
		recyclerViewCelue.setAdapter(newClassLabelListCenterAdapter);
		newClassLabelListCenterAdapter.refresh(list);
		newClassLabelListCenterAdapter.setOnItemClickListener(this);
	}


	/**
	 * Keeps exactly one chip checked by clearing every flag before setting the clicked one.
	 */
	@Override
	public void onItemClick1(int postition, String id) {
		for (int i = 0; i < list.size(); i++) {
			list.get(i).isCheck = false;
		}
		list.get(postition).isCheck = true;
		// The id comes from the list entry, not from the id argument, so the synthetic first entry
		// reloads with no strategy filter.
		this.id = list.get(postition).id;
		newClassLabelListCenterAdapter.notifyDataSetChanged();
		getTaskList();

	}

	/**
	 * Loads task templates (excellentType 1) for the selected strategy into the main recyclerView.
	 */
	public void getTaskList() {
		Map<String, String> map = new HashMap<>();
		map.put("userId", MyApplication.spUtil.get("account"));
		// An empty or null id leaves strategyId out of the request, which is how the "全部" entry
		// reaches this call.
		if (!TextUtils.isEmpty(id)) {
			map.put("strategyId", id);
		}
		map.put("excellentType", "1");
		Gson gson = new Gson();
		String str = gson.toJson(map);
		try {
			myJsonObject = new JSONObject(str);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		VolleyUtil.postJsonLis(getActivity(), "http://api.company.example:9001/jt/taskTrainManage/systemTemplate", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
			@Override
			public void OnSuccess(String response) {
				Log.i("aa", "post请求成功" + response);
				DialogUtil.dismissLoading();
				TeamListInfo queryMyLiveClassListInfo = new Gson().fromJson(response.toString(), TeamListInfo.class);
				if (queryMyLiveClassListInfo.code.equals("0")) {
					// Each success replaces itemInfos and builds a new adapter, so switching chips
					// shows only the latest strategy's tasks.
					itemInfos = queryMyLiveClassListInfo.response;
					classMeamlAdapter = new ClassMeamlAdapter(getActivity());
					recyclerView.setAdapter(classMeamlAdapter);
					classMeamlAdapter.refresh(itemInfos);
				}
			}
		});
	}

}
