/*
 * Shows a personal performance-target breakdown built from string extras that startIntent packs
 * into the Intent. initView reads the extras, shows name, level and avatar, then derives monthly
 * deals, monthly clients, daily clients, daily calls and daily call time in a chain where each
 * step parses the previous result. All twelve labels are then filled from the raw and derived
 * values.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.util.GlideUtil;
import com.ellavik.neiquan.company.util.Util;

import java.text.DecimalFormat;

public class SharePersonCaculationActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.name)
    TextView tvName;
    @BindView(R.id.level)
    TextView tvLevel;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.content1)
    TextView tvContent1;
    @BindView(R.id.content2)
    TextView tvContent2;
    @BindView(R.id.content3)
    TextView tvContent3;
    @BindView(R.id.content4)
    TextView tvContent4;
    @BindView(R.id.content5)
    TextView tvContent5;
    @BindView(R.id.content6)
    TextView tvContent6;
    @BindView(R.id.content7)
    TextView tvContent7;
    @BindView(R.id.content8)
    TextView tvContent8;
    @BindView(R.id.content9)
    TextView tvContent9;
    @BindView(R.id.content10)
    TextView tvContent10;
    @BindView(R.id.content11)
    TextView tvContent11;
    @BindView(R.id.content12)
    TextView tvContent12;
    /**
     * Activity reference used by the image loader.
     */
    private Context context = this;
    private String target_revenues;
    private String performance_objectives;
    private String piece_num;
    private String call_comple;
    private String turnover_ratio;
    private String turnover_piece;
    private String work_days;
    private String each_tele_time;
    private String name;
    private String level;
    private String headpic;
    private String month_client;
    private String day_client;
    private String day_tele_num;
    private String day_tele_time;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_sharepersoncalation);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("个人业绩目标");
        // The numeric extras are parsed below with Integer.valueOf and Double.valueOf, so they
        // must be present and numeric. performance_objectives, piece_num, work_days and
        // each_tele_time must be whole numbers.
        target_revenues = getIntent().getStringExtra("target_revenues");
        performance_objectives = getIntent().getStringExtra("performance_objectives");
        piece_num = getIntent().getStringExtra("piece_num");
        call_comple = getIntent().getStringExtra("call_comple");
        turnover_ratio = getIntent().getStringExtra("turnover_ratio");
        work_days = getIntent().getStringExtra("work_days");
        each_tele_time = getIntent().getStringExtra("each_tele_time");
        turnover_piece = getIntent().getStringExtra("turnover_piece");
        name = getIntent().getStringExtra("name");
        level = getIntent().getStringExtra("level");
        headpic = getIntent().getStringExtra("headpic");

        //设置名称星级和头像
        if (level != null) {
            if (level.equals("1")) {
                tvLevel.setText("新人");
            } else if (level.equals("2")) {
                tvLevel.setText("中产");
            } else if (level.equals("3")) {
                tvLevel.setText("绩优");
            }
        }
        GlideUtil.glideImg(context, headpic, avatar);
        if (!TextUtils.isEmpty(name)) {
            tvName.setText(name);
        }

        // The pattern shows no decimals, so formatted doubles become whole-number strings that
        // Integer.valueOf can parse in the next step.
        DecimalFormat df = new DecimalFormat("######0");
        // Worked chain: objectives 10000 / piece 300 = 33 (integer division truncates). Then 33 /
        // ratio 0.2 = "165", 165 / 22 days = 7, 7 / 0.3 connect rate = "23", and 23 × 3 minutes =
        // 69. turnover_piece is recomputed here, replacing the extra read earlier.
        turnover_piece = (Integer.valueOf(performance_objectives) / Integer.valueOf(piece_num)) + "";
        month_client = df.format(Integer.valueOf(turnover_piece) / Double.valueOf(turnover_ratio));
        day_client = (Integer.valueOf(month_client) / Integer.valueOf(work_days)) + "";
        day_tele_num = df.format(Integer.valueOf(day_client) / Double.valueOf(call_comple));
        day_tele_time = (Integer.valueOf(day_tele_num) * Integer.valueOf(each_tele_time)) + "";

        //显示计算结果
        tvContent1.setText(target_revenues);
        tvContent2.setText(performance_objectives);
        tvContent3.setText(piece_num);
        // Connect rate is rendered by Util.toPercent with a percent sign appended.
        tvContent4.setText(Util.toPercent(call_comple) + "%");//接通率
        // The deal rate is shown as a double times 100, so 0.5 is displayed as "50.0%".
        tvContent5.setText(Double.valueOf(turnover_ratio) * 100 + "%");//成交率
        tvContent6.setText(work_days);//月有效工作天数
        tvContent7.setText(each_tele_time);//每通电话平均通话时间
        // Recomputes the same truncated quotient as turnover_piece.
        tvContent8.setText((Integer.valueOf(performance_objectives) / Integer.valueOf(piece_num)) + "");//月成交片数
        tvContent9.setText(month_client);//月客户数
        // Recomputes the same truncated quotient as day_client.
        tvContent10.setText((Integer.valueOf(month_client) / Integer.valueOf(work_days)) + "");//日客户数
        tvContent11.setText(day_tele_num);//日拨打电话数
        tvContent12.setText(day_tele_time);
    }

    @OnClick(R.id.title_back)
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.title_back) {
            finish();
        }
    }

    /**
     * 开启activity的静态方法
     */
    public static void startIntent(Context context, String target_revenues, String performance_objectives, String piece_num, String call_comple, String turnover_ratio, String work_days, String
            each_tele_time, String turnover_piece, String name, String level, String headpic) {
        // The extras are keyed by name, so the order of the positional parameters must match how
        // callers pass them. context must be an Activity for the cast below.
        Intent intent = new Intent(context, SharePersonCaculationActivity.class);
        intent.putExtra("target_revenues", target_revenues);
        intent.putExtra("performance_objectives", performance_objectives);
        intent.putExtra("piece_num", piece_num);
        intent.putExtra("call_comple", call_comple);
        intent.putExtra("turnover_ratio", turnover_ratio);
        intent.putExtra("work_days", work_days);
        intent.putExtra("each_tele_time", each_tele_time);
        intent.putExtra("turnover_piece", turnover_piece);
        intent.putExtra("name",name);
        intent.putExtra("level",level);
        intent.putExtra("headpic",headpic);

        ((Activity) context).startActivity(intent);
    }
}
