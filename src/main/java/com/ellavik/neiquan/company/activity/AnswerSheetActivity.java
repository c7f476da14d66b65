/*
 * Lays the answer sheet out as a grid of five columns. It reads its cells from the response list
 * held on the MyApplication instance, which an earlier screen sets. When that list is null, the
 * adapter gets no data and the grid stays empty.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.AnswerSheetAdapter;

/**
 * Answer sheet (答题卡) after an exam: one cell per question of the exam just taken, marked right
 * when the question scored.
 */
public class AnswerSheetActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_answer_sheet);
        ButterKnife.bind(this);
        title.setText("答题卡");
        // Five cells per row, so e.g. 12 questions fill two full rows and two cells of a third.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        AnswerSheetAdapter adapter = new AnswerSheetAdapter(this);
        recyclerView.setAdapter(adapter);
        // response is shared state on the application object, read once here. Later changes to it
        // do not reach this grid.
        if (MyApplication.getIntance().response != null) {
            adapter.setDatas(MyApplication.getIntance().response);
        }
    }

    @OnClick(R.id.title_back)
    public void onClick(View view) {
        finish();
    }

    /**
     * context is cast to Activity, so it must be one.
     */
    public static void startIntent(Context context, String type) {
        Intent intent = new Intent(context, AnswerSheetActivity.class);
        intent.putExtra("type", type);
        ((Activity) context).startActivity(intent);
    }
}
