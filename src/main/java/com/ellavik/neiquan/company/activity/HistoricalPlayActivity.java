/*
 * Shows a list of previously viewed items that is kept as a JSON string in preferences under
 * "historicalPlay", and lets the user open or delete an entry. initView parses the stored value
 * with Gson, drops entries with an empty title, and hands the rest to an adapter, with this
 * activity as its click listener. Deleting removes the entry from the in-memory list and then
 * writes the object back under the same key. After a delete, the stored list therefore loses both
 * the untitled entries and the deleted one.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.HistoricalPlayAdapter;
import com.ellavik.neiquan.company.info.BuriedPointInfo;
import com.ellavik.neiquan.company.util.XRecyclerUtil;

import java.util.ArrayList;
import java.util.List;

public class HistoricalPlayActivity extends BaseActivity implements HistoricalPlayAdapter.IonSlidingViewClickListener{
    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private HistoricalPlayAdapter historicalPlayAdapter;
    /**
     * The list starts empty so the field is non-null even when nothing is stored; initView
     * replaces it with the parsed list.
     */
    private List<BuriedPointInfo.ResponseInfoBean> historicalJson = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_historical_play);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("最近学习");
        XRecyclerUtil.initRecyclerViewLinearNor(context,recyclerView,1);
        // When no value is stored, no adapter is created and the list stays empty.
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("historicalPlay"))) {
            historicalJson = new Gson().fromJson(MyApplication.spUtil.get("historicalPlay"), BuriedPointInfo.class).historicalJson;
            if (historicalJson != null && historicalJson.size() > 0) {
                // Removing at i shifts later entries down, so i is decremented to check the entry
                // that moved into slot i. For example, titles [a, "", "", b] become [a, b].
                for (int i = 0; i < historicalJson.size(); i++) {
                    if (TextUtils.isEmpty(historicalJson.get(i).title)) {
                        historicalJson.remove(i);
                        i--;
                    }
                }
                historicalPlayAdapter = new HistoricalPlayAdapter(context, historicalJson,false,true);
                recyclerView.setAdapter(historicalPlayAdapter);
                historicalPlayAdapter.notifyDataSetChanged();
                // The listener is set only when an adapter exists, so an empty history produces no
                // item callbacks.
                historicalPlayAdapter.setOnIonSlidingViewClickListener(this);
            }
        }
    }

    @OnClick(R.id.title_back)
    public void onClick(View view) {
        if (view.getId()==R.id.title_back){
            finish();
        }
    }

    /**
     * The context is cast to Activity, so callers must pass an Activity.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, HistoricalPlayActivity.class);
        ((Activity) context).startActivity(intent);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Only clicks on the row view open an entry. classType "11" opens
        // InformationDetailsActivity2, any other non-empty classType opens DesActivity with the
        // title, and an empty classType does nothing.
        if (view.getId() == R.id.item_sale_linear) {
            if (!TextUtils.isEmpty(historicalJson.get(position).classType)) {
                if (historicalJson.get(position).classType.equals("11")) {
                    InformationDetailsActivity2.startIntent(context, historicalJson.get(position).classId,historicalJson.get(position).type);
                } else {
                    //如果其他类型
                    DesActivity.startIntent(context, false, historicalJson.get(position).classId,historicalJson.get(position).title, historicalJson.get(position).type);
                }
            }
        }
    }

    @Override
    public void onDeleteBtnCilck(View view, int position) {
        // The stored object is parsed again so that only its historicalJson list is replaced. Its
        // other fields are written back as Gson reads them.
        historicalPlayAdapter.closeMenu();
        historicalJson.remove(position);
        historicalPlayAdapter.notifyDataSetChanged();
        BuriedPointInfo buriedPointInfo = new Gson().fromJson(MyApplication.spUtil.get("historicalPlay"), BuriedPointInfo.class);
        buriedPointInfo.historicalJson = historicalJson;
        String videoListJson = new Gson().toJson(buriedPointInfo);
        MyApplication.spUtil.put("historicalPlay", videoListJson);
    }

    /**
     * Editing is not handled here; the callback exists only to satisfy the adapter's listener
     * interface.
     */
    @Override
    public void onEditBtnCilck(View view, int position) {

    }
}
