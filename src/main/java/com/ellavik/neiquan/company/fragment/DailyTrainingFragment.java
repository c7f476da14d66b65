/*
 * Opens the speech list, the recording list or one of two practice reports from the daily training
 * page inside a tab. It hides the back button, sets the title and gives four cards one click
 * handler. The two report cards differ only in the type they pass, and both first set the app-wide
 * start type to "home".
 */
package com.ellavik.neiquan.company.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.MySpeechActivity;
import com.ellavik.neiquan.company.activity.MyTapeActivity;
import com.ellavik.neiquan.company.activity.SpeechPracticeReportActivity;
import com.ellavik.neiquan.company.base.BaseFragment;

/**
 * 训练详情: the daily training page of DailyTrainingActivity as a tab. Its cards open my speeches,
 * my recordings and the two practice reports.
 */
public class DailyTrainingFragment extends BaseFragment implements View.OnClickListener {

    @Override
    protected int getLayoutResource() {
        return R.layout.me_act_daily_training;
    }

    @Override
    protected void initView() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The tab has no way back, so the title bar keeps only its title.
        view.findViewById(R.id.title_back).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.title_title)).setText("训练详情");
        // All four cards share this fragment as listener, and onClick tells them apart by view id.
        // An id added here needs a case there, or its tap falls to the empty default.
        for (int id : new int[]{R.id.cardView, R.id.cardView2, R.id.cardView4, R.id.cardView5}) {
            view.findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cardView://我的话术
                MySpeechActivity.startIntent(getActivity());
                break;
            case R.id.cardView2://我的录音
                MyTapeActivity.startIntent(getActivity());
                break;
            // The start type is written to app-wide state before the report screen starts. The two
            // report cards pass report type "1" or "2" with an empty last argument.
            case R.id.cardView4:
                MyApplication.getIntance().startType = "home";
                SpeechPracticeReportActivity.startIntent(getActivity(), "1", "");
                break;
            case R.id.cardView5:
                MyApplication.getIntance().startType = "home";
                SpeechPracticeReportActivity.startIntent(getActivity(), "2", "");
                break;
            default:
                break;
        }
    }
}
