/*
 * Shows a set of tool entries and turns each tap into an activity launch, choosing the screen and
 * its arguments from the user's role. initView reads the stored "identity" preference into type
 * once, and onClick branches on that value, so the role must be set before the first tap. postHead
 * can later replace type with the identity the server returns and keeps the raw response in info,
 * which the team details entry passes on. Every tap first clears the task id, type and title held
 * on the application object, so a screen opened from here starts with no task selected.
 */
package com.ellavik.neiquan.company.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.AcquisitionMangerActivity;
import com.ellavik.neiquan.company.activity.AllocatingTaskActivity;
import com.ellavik.neiquan.company.activity.AnalysisActivity;
import com.ellavik.neiquan.company.activity.BulkImportCustomersActivity;
import com.ellavik.neiquan.company.activity.CounsellorActivity;
import com.ellavik.neiquan.company.activity.DataBoardActivity;
import com.ellavik.neiquan.company.activity.FundListActivity;
import com.ellavik.neiquan.company.activity.GoodNewsStoryActivity;
import com.ellavik.neiquan.company.activity.MonthPerformanceTrackingActivity;
import com.ellavik.neiquan.company.activity.MySpeechActivity;
import com.ellavik.neiquan.company.activity.MyTapeActivity;
import com.ellavik.neiquan.company.activity.PrPActivity;
import com.ellavik.neiquan.company.activity.ProjectManagementKitActivity;
import com.ellavik.neiquan.company.activity.SpeechPracticeReportActivity;
import com.ellavik.neiquan.company.activity.StatisticalReportActivity;
import com.ellavik.neiquan.company.activity.TLMonthPerformanceTrackingActivity;
import com.ellavik.neiquan.company.activity.TLPerformanceTrackingActivity;
import com.ellavik.neiquan.company.activity.TSRDailyCheckingActivity;
import com.ellavik.neiquan.company.activity.TSRPerformanceTrackingActivity;
import com.ellavik.neiquan.company.activity.TeamDetailsActivity;
import com.ellavik.neiquan.company.activity.UMPerformanceAcalysisActivity;
import com.ellavik.neiquan.company.adapter.TaskTemplateListAdapter;
import com.ellavik.neiquan.company.base.BaseFragment;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.info.TeamMangerInfo;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ToolsLibraryFragment extends BaseFragment {

    private static String TAG = ToolsLibraryFragment.class.getSimpleName();

    /**
     * Raw JSON body of the last successful postHead response; it stays the empty string until
     * then, and that empty string is what the team details entry passes on.
     */
    private String info = "";
    private TaskTemplateListAdapter taskTemplateListAdapter;
    public List<TeamListInfo.ResponseInfoBean> itemInfosTemplate = new ArrayList<>();
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_tl)
    LinearLayout llTl;
    /**
     * Role used for branching in onClick: null when the stored identity is CCM or isSuperCCM,
     * otherwise the stored identity, and replaced by postHead when the server answers with code
     * "0".
     */
    private String type;

    @Override
    protected int getLayoutResource() {
        return R.layout.me_act_tools_library;
    }

    @Override
    protected void initView() {
        // Both CCM identities are excluded here, so for them type stays null and onClick takes its
        // default branches: TSRPerformanceTrackingActivity for mine_linear_fupan and nothing at
        // all for ll_yejifenpei.
        if (!MyApplication.spUtil.get("identity").equals("CCM") && !MyApplication.spUtil.get("identity").equals("isSuperCCM")) {
            type = MyApplication.spUtil.get("identity");

            // Only TL makes the llTl section visible; for every other role its visibility is left
            // as the layout declares it.
            if (type.equals("TL")) {
                llTl.setVisibility(View.VISIBLE);
            }
        }
        XRecyclerUtil.initRecyclerViewLinearNor(getActivity(), recyclerView, 1);
        // Turning off nested scrolling stops the list from dispatching nested scroll events to a
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Every id listed here needs a matching listener in ToolsLibraryFragment_ViewBinding to be
     * reached; an id with no case in the switch below only clears the task fields.
     */
    @OnClick({R.id.mine_linear_job,
            R.id.mine_linear_fupan,
            R.id.ll_renwufenpei,
            R.id.ll_renwubaogao,
            R.id.ll_yejipaiming,
            R.id.ll_shujukanban,
            R.id.ll_jijingongju,
            R.id.ll_yejidaoru,
            R.id.ll_hebao,
            R.id.ll_yejifenpei,
            R.id.ll_xiaoshoujincheng,
            R.id.ll_xunlianfudao,
            R.id.ll_xiaozuxinxi,
            R.id.ll_chengyuanguanli,
            R.id.ll_wangdianguanli,
            R.id.ll_gongjub,
            R.id.ll_topic,
            R.id.ll_tape,
            R.id.ll_problemChecking,
            R.id.ll_verbalRectitation
    })
    public void onClick(View view) {
        // Clears the shared task selection before any branch runs, so whichever activity starts
        // next sees empty taskId, taskType and taskTitle.
        MyApplication.getIntance().taskId = "";
        MyApplication.getIntance().taskType = "";
        MyApplication.getIntance().taskTitle = "";
        switch (view.getId()) {
            case R.id.mine_linear_job:
                MyApplication.getIntance().taskId = "";
                MyApplication.getIntance().taskType = "";
                MyApplication.getIntance().taskTitle = "";
                AcquisitionMangerActivity.startIntent(getActivity(), "");
                break;
            case R.id.mine_linear_fupan:
                // The null checks come first because type is null for the CCM roles; TSR and any
                // non-TL role both open TSRPerformanceTrackingActivity with "1", while TL opens
                // the daily check for today.
                if (type != null && type.equals("TSR")) {
                    TSRPerformanceTrackingActivity.startIntent(getActivity(), "1");
                } else if (type != null && type.equals("TL")) {
                    // The pattern gives a ten-character string of four-digit year, two-digit month
                    // and two-digit day joined by hyphens, taken from the current clock in the
                    // default time zone.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    java.util.Date date = new java.util.Date(System.currentTimeMillis());
                    String toDayTime = sdf.format(date);

                    // Arguments are positional: today's date string, the "noEdit" mode, an empty
                    // string, "2", then the stored nickname and number preferences.
                    TSRDailyCheckingActivity.startIntent(getActivity(), toDayTime, "noEdit", "", "2", MyApplication.spUtil.get("nickname"), MyApplication.spUtil.get("number"));
                } else {
                    TSRPerformanceTrackingActivity.startIntent(getActivity(), "1");
                }

                break;
            case R.id.ll_renwufenpei:
                AllocatingTaskActivity.startIntent(getActivity());
                break;
            case R.id.ll_renwubaogao:
                StatisticalReportActivity.startIntent(getActivity());
                break;
            case R.id.ll_yejipaiming:
                UMPerformanceAcalysisActivity.startIntent(getActivity());
                break;
            case R.id.ll_shujukanban:
                DataBoardActivity.startIntent(getActivity());
                break;
            case R.id.ll_jijingongju:
                FundListActivity.startIntent(getActivity());
                break;
            case R.id.ll_yejidaoru:
                BulkImportCustomersActivity.startIntent(getActivity());
                break;
            case R.id.ll_hebao:
                GoodNewsStoryActivity.startIntent(getActivity());
                break;
            case R.id.ll_yejifenpei:
                // Putting the constant first keeps a null type from throwing; roles other than TSR
                // and TL fall through and no activity starts.
                if ("TSR".equals(type)) {
                    MonthPerformanceTrackingActivity.startIntent(getActivity());
                } else if ("TL".equals(type)) {
                    TLMonthPerformanceTrackingActivity.startIntent(getActivity(), MyApplication.spUtil.get("number"));
                }
                break;
            case R.id.ll_xiaoshoujincheng:
                // Always passes "3" and the stored number, whatever the role.
                TLPerformanceTrackingActivity.startIntent(getActivity(), "3", MyApplication.spUtil.get("number"));
                break;
            case R.id.ll_xunlianfudao:
                CounsellorActivity.startIntent(getActivity(),MyApplication.spUtil.get("number"));
                break;
            case R.id.ll_xiaozuxinxi:
                // info is empty until postHead has succeeded, so opening this before a response
                // arrives hands TeamDetailsActivity an empty string.
                TeamDetailsActivity.startIntent(getActivity(),info,type);
                break;
            case R.id.ll_chengyuanguanli:
                PrPActivity.startIntent(getActivity(),MyApplication.spUtil.get("number"),type);
                break;
            case R.id.ll_gongjub:
                ProjectManagementKitActivity.startIntent(getActivity(),"工具集");
                break;
            case R.id.ll_topic:
                MySpeechActivity.startIntent(getActivity());
                break;
            case R.id.ll_tape:
                MyTapeActivity.startIntent(getActivity());
                break;
            case R.id.ll_problemChecking:
                AnalysisActivity.startIntent(getActivity(),"","");
                break;
            case R.id.ll_verbalRectitation:

                // Unlike the other entries this builds the intent here, passing "1" under the
                // "type" extra.
                Intent intent = new Intent(getActivity(), SpeechPracticeReportActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
        }
    }

    /**
     * Posts the stored account as userId and the stored identity as type in a JSON body; on
     * success it keeps the response and may switch the role that onClick uses.
     */
    public void postHead() {
        Map<String, String> map = new HashMap<>();//登录账号！！
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("type",MyApplication.spUtil.get("identity"));

        // The map goes to a JSON string with Gson and is reparsed into myJsonObject, a field
        // inherited from BaseFragment; if parsing throws, the exception is only printed and
        // whatever myJsonObject held before is sent.
        String toJson = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(toJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only a success listener is supplied, so info and type change only inside it.
        VolleyUtil.postJsonLis(getActivity(), "http://api.example:8088/telephone-operator/team/index.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                // info is stored before the code is checked, so even a response with a non-zero
                // code is what TeamDetailsActivity later receives.
                info = result;
                TeamMangerInfo teamMangerInfo = new Gson().fromJson(result.toString(), TeamMangerInfo.class);
                // Only code "0" updates type; any other code leaves the role set by initView in
                // place.
                if (teamMangerInfo.code.equals("0")){
                    type = teamMangerInfo.response.identity;
                }
            }
        });


    }
}
