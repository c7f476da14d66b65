/*
 * Shows a list of customer records passed in through the intent, then on request uploads them all
 * in one JSON POST and reports how many succeeded. Records arrive as a Serializable list under the
 * extra "url". The first entry is dropped, and the rest feed OpenExcelAdapter and a ring chart of
 * position over list size, starting at 0. Submitting fills in fields on each record, adds the
 * stored account, and posts the batch. On code "0" it broadcasts two refresh actions, sets
 * position to the success count, redraws the chart and switches the list to the failed records.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.OpenExcelAdapter;
import com.ellavik.neiquan.company.adapter.OpenExcelErrAdapter;
import com.ellavik.neiquan.company.info.ExcelInfo;
import com.ellavik.neiquan.company.util.BirthdayToAgeUtil;
import com.ellavik.neiquan.company.util.HolePieChartEntity;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.TimeUtil;
import com.ellavik.neiquan.company.util.Util;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenExeclActivity extends BaseActivity {
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.mPieChart)
    PieChartView seekBar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_title3)
    TextView tvTitle3;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_subment)
    Button btnSubment;
    @BindView(R.id.tv_content)
    TextView tvContnet;
    @BindView(R.id.tv_exName)
    TextView tvExName;
    @BindView(R.id.tv_exSize)
    TextView tvExSize;

    /**
     * The file name shown in tvExName, read from the "name" extra.
     */
    private String name;
    private Context context = this;
    List<TextView> textViewList = new ArrayList<>();
    private List<ExcelInfo.Info> stringList = new ArrayList<>();
    private List<ExcelInfo.Info> errList = new ArrayList<>();
    /**
     * Formats parsed birthdays as yyyy/MM/dd before the age calculation.
     */
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy/MM/dd");
    /**
     * Number of records imported. It stays 0 until the server replies, then becomes the size of
     * successList, and it is the numerator of the chart ratio.
     */
    private int position = 0;
    private OpenExcelAdapter openExcelAdapter;
    private OpenExcelErrAdapter openExcelErrAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_openexcel);
        name = getIntent().getStringExtra("name");
       ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("客户信息批量导入");
        stringList = (List<ExcelInfo.Info>) getIntent().getSerializableExtra("url");
        textViewList.add(tvName);
        textViewList.add(tvTitle1);
        textViewList.add(tvTitle2);
        textViewList.add(tvTitle3);
        // The passed list must hold at least one entry, since its first entry is dropped here; an
        // empty list makes remove(0) throw IndexOutOfBoundsException.
        stringList.remove(0);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, 1);
         openExcelAdapter = new OpenExcelAdapter(context);
        openExcelErrAdapter= new OpenExcelErrAdapter(context);

        recyclerView.setAdapter(openExcelAdapter);
        openExcelAdapter.setDatas(stringList);
        LogUtil.i("size===" + stringList.size());
        // Counts the entries left after the first is removed; for example, 11 passed in gives
        // "总计：10条".
        tvExSize.setText("总计："+stringList.size()+"条");
        tvExName.setText(name);

        List<PieEntry> entries = new ArrayList<>();
        // Percent of records done, truncated: position 3 of 8 gives 0.375 × 100 = 37. Here
        // position is still 0, so the rate is 0. If only one entry was passed, the list is now
        // empty, 0.0/0 is NaN, and the int cast yields 0.
        int breakOffRate = Integer.valueOf((int) ((((double)position / stringList.size()) * 100)));
        int[] colors = {context.getResources().getColor(R.color.color3b97fb), context.getResources().getColor(R.color.layout_bg)};
        entries.add(new PieEntry(breakOffRate, ""));
        entries.add(new PieEntry((100-breakOffRate), ""));

        List<SliceValue> values = new ArrayList<>();
        // A rate of 0 or 100 is drawn as one full slice, so the ring never holds a zero-sized
        // slice. Otherwise a rate of 37, for example, gives a 37 slice in colors[0] and a 63 slice
        // in colors[1].
        if(breakOffRate<=0){
            values.add(new SliceValue(100, colors[1]));

        }else if(breakOffRate>=100){
            values.add(new SliceValue(100, colors[0]));

        }
        else{
            SliceValue sliceValue = new SliceValue(breakOffRate, colors[0]);
            SliceValue sliceValue1 = new SliceValue((100 - breakOffRate), colors[1]);

            values.add(sliceValue);
            values.add(sliceValue1);
        }
        // The label reads position/size, for example "0/10", and the center text shows the
        // percentage.
        new HolePieChartEntity(seekBar, values, position+"/"+stringList.size(), colors[0]).setCenterText(breakOffRate+"%", colors[0]);

    }

    @OnClick({R.id.title_back, R.id.btn_subment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.btn_subment:
                // Proceeds only when Util.isFastClick() returns true. The button is hidden so the
                // upload can't be started again while waiting, and it reappears only if the server
                // reports a failure.
                if(Util.isFastClick()){
                    btnSubment.setVisibility(View.GONE);
                    // position is still 0 here, so the text reads, for example, "正在导入第0/10条".
                    tvContnet.setText("正在导入第"+position+"/"+stringList.size()+"条");
                    tvContnet.setVisibility(View.VISIBLE);
                    btnSubment.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_10));
                    btnSubment.setTextColor(getResources().getColor(R.color.color2a2a2a));
                    postHead(stringList);

                }


                break;
        }
    }
    public static void startIntent(Context context, List<ExcelInfo.Info> customers,String name){
        Intent intent = new Intent(context, OpenExeclActivity.class);
        intent.putExtra("url", (Serializable) customers);
        intent.putExtra("name",name);
        ((Activity) context).startActivity(intent);
    }
    /**
     * Changes each record of customers in place; the caller passes stringList, so its records
     * change as well.
     */
    public void postHead(List<ExcelInfo.Info> customers) {
        Map<String, Object> pramas = new HashMap<>();
        // The list goes into the map before the loop, but Gson only serializes it below, so the
        // changes made in the loop are part of the request body.
        pramas.put("customerList",customers);
        for (int i=0;i<customers.size();i++){
            customers.get(i).followProgress = "1";
            customers.get(i).followLevel = "1";
            if(!TextUtils.isEmpty(customers.get(i).birthday)){
                // Parses the birthday, formats it as yyyy/MM/dd for the age calculation, then
                // replaces the birthday string with its epoch milliseconds. The string is parsed
                // twice, once for each value.
                customers.get(i).age = BirthdayToAgeUtil.BirthdayToAge(""+mFormatter.format(TimeUtil.str2DateByDate(customers.get(i).birthday)));
                customers.get(i).birthday = ""+TimeUtil.str2DateByDate(customers.get(i).birthday).getTime();
            }else{
                pramas.put("birthday","");
                pramas.put("age","");
            }
        }
        // The uploading user's id is the stored "account" value.
        pramas.put("userId",MyApplication.spUtil.get("account"));
        String  strSub=new Gson().toJson(pramas);
        LogUtil.i("json=="+strSub);
        // The Gson string is parsed again into a JSONObject for VolleyUtil. On a JSONException the
        // trace is printed and myJsonObject keeps whatever it held before.
        try {
            myJsonObject = new JSONObject(strSub);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://crm.example:9001/jt/customer/batchCreateCustomer", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                ExcelInfo listModel = new Gson().fromJson(response.toString(), ExcelInfo.class);
                // Any code other than "0" counts as a failed import and brings back the submit
                // button for another try.
                if (listModel.code.equals("0")) {
                    Intent intent2 = new Intent();
                    intent2.setAction("refush_qcq");
                    sendBroadcast(intent2);
                    // The second setResult call below replaces this one, so the result code left
                    // set is 1.
                    setResult(4);
                    Intent intent = new Intent();
                    intent.setAction("refush_performancetracking");
                    sendBroadcast(intent);
                    setResult(1);
                    // position becomes the server's success count; for example, 8 successes out of
                    // 10 records make the rate 80 and the label "8/10".
                    position = listModel.response.successList.size();


                    errList = listModel.response.failList;
                    List<PieEntry> entries = new ArrayList<>();
                    int breakOffRate = Integer.valueOf((int) ((((double)position / stringList.size()) * 100)));
                    int[] colors = {context.getResources().getColor(R.color.color3b97fb), context.getResources().getColor(R.color.layout_bg)};
                    entries.add(new PieEntry(breakOffRate, ""));
                    entries.add(new PieEntry((100-breakOffRate), ""));

                    List<SliceValue> values = new ArrayList<>();
                    if(breakOffRate<=0){
                        values.add(new SliceValue(100, colors[1]));

                    }else if(breakOffRate>=100){
                        values.add(new SliceValue(100, colors[0]));

                    }
                    else{
                        SliceValue sliceValue = new SliceValue(breakOffRate, colors[0]);
                        SliceValue sliceValue1 = new SliceValue((100 - breakOffRate), colors[1]);

                        values.add(sliceValue);
                        values.add(sliceValue1);
                    }
                    new HolePieChartEntity(seekBar, values, position+"/"+stringList.size(), colors[0]).setCenterText(breakOffRate+"%", colors[0]);
                    tvContnet.setText("成功导入"+position+"/"+stringList.size()+"条");
                    // Switches the screen to the failure view: it hides the second column title,
                    // relabels the third, and shows failList through OpenExcelErrAdapter.
                    tvTitle2.setVisibility(View.GONE);
                    tvTitle3.setText("失败原因");
                    tvExSize.setText("失败："+errList.size()+"条");
                    recyclerView.setAdapter(openExcelErrAdapter);
                    openExcelErrAdapter.setDatas(errList);

                } else {
                    tvContnet.setText("导入失败");
                    btnSubment.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
