/*
 * Shows the report-generation screen for a set of selected templates and, when start is tapped,
 * asks the server to generate the report before opening the report activity. onCreateView inflates
 * and binds the layout, then setting copies the selected template list, report id, pass list id
 * and type from the arguments. The click handler checks each selected template against the
 * app-wide MyApplication.templetDone map. Only when none is marked "0" does netToReport post the
 * report id. Its success callback clears that map, stores the returned BaseInfo on the application
 * object and starts TempletReportActivity.
 */
package com.ellavik.neiquan.company.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.TempletReportActivity;
import com.ellavik.neiquan.company.info.BaseInfo;
import com.ellavik.neiquan.company.info.SaleItemInfo;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.Map;

/**
 * fragment - 生成报告
 */
public class ToReportFragment extends Fragment {
    @BindView(R.id.notice)
    TextView notice;
    @BindView(R.id.start)
    TextView start;
    /**
     * Written once per scanned template in onClick and read right after the loop; a full pass with
     * no "0" entry leaves it true.
     */
    private boolean canEnd;
    private Context context;
    /**
     * Filled from the arguments in setting; it stays null when the fragment has no arguments, and
     * onClick then scans it as empty.
     */
    private ArrayList<SaleItemInfo> saleItemInfos;
    private String reportId;
    private String passListId;
    private String type;
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        view = inflater.inflate(R.layout.me_act_toreport, container, false);
        ButterKnife.bind(this, view);
        setting();
        return view;
    }

    /**
     * Reads only arguments, not views, so it runs again on each onCreateView and a recreated view
     * gets the same values.
     */
    private void setting() {
        if (getArguments() != null) {
            saleItemInfos = getArguments().getParcelableArrayList("templet_selected_list");
            reportId = getArguments().getString("report_id");
            passListId = getArguments().getString("passListId");
            type = getArguments().getString("type");
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick(R.id.start)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.start:
                LogUtil.i("donedonedone   size  " + MyApplication.templetDone.size());
                // Scans the shared completion map. The first template whose entry is "0" blocks
                // report generation and ends the scan. The selected list's size bounds the index;
                // a missing list is scanned as empty.
                int count = saleItemInfos == null ? 0 : saleItemInfos.size();
                for (int i = 0; i < count; i++) {
                    LogUtil.i("donedonedone   " + i + "   " + MyApplication.templetDone.get(saleItemInfos.get(i).getDataId()));
                    // A template missing from the map yields null, which does not equal "0", so it
                    // counts as done. For example, with A mapped to "1", B absent and C mapped to
                    // "0", the scan passes A and B and stops at C with canEnd false.
                    if ("0".equals(MyApplication.templetDone.get(saleItemInfos.get(i).getDataId()))) {
                        canEnd = false;
                        LogUtil.i("donedonedone   " + i);
                        break;
                    } else {
                        canEnd = true;
                    }
                }
                // With an empty list the loop is skipped and canEnd keeps its previous value, which
                // is false until some earlier scan set it.
                if (canEnd) {
                    LogUtil.i("donedonedone   can");
                    netToReport();
                } else {
                    LogUtil.i("donedonedone   over");
                    ToastUtil.showMust(context, "还有未完成的模板，提交后才能生成报告");
                }
                break;
        }
    }

    private void netToReport() {
        // The report id is sent as questionlogId. Only a success listener is passed here, so
        // nothing in this class reacts to a failed request and the completion map is left as it
        // was.
        VolleyUtil.post(getActivity(), "http://203.0.113.10:8085/telephone-operator/question/generate.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                LogUtil.i("baseInfo url " + baseInfo.getUrl());
                // After this clear, every template is absent from the map, so a later scan treats
                // them all as done.
                MyApplication.templetDone.clear();
                start.setEnabled(false);
                // The response is kept on the application instance; TempletReportActivity itself
                // receives only the ids and the type.
                MyApplication.getIntance().baseInfo = baseInfo;
                TempletReportActivity.startIntent(context, reportId, "", passListId, type);
                start.setEnabled(true);
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                return VolleyUtil.PostValues
                        .put("questionlogId", reportId);
            }
        });
    }
}
