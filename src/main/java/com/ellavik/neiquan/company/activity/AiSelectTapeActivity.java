/*
 * Picks one of the user's recordings already on the server for a marketing record
 * (AddCustomPointActivity). It lists them as ChooseTapeActivity's server mode does: pages of ten
 * from listOfMe with type "5", searchable by keyword. Sure sends the "add_tape" broadcast that
 * AddCustomPointActivity reads: the recording's url, type "2" (already uploaded, so the record
 * saves the url as it is) and the recording's own type as telempType, then finishes.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.SaleItemInfo;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.List;
import java.util.Map;

public class AiSelectTapeActivity extends AllChooseTapeActivity {
    /**
     * Index of the picked row, or -1 before any pick or after a reload.
     */
    private int currentpos = -1;

    @Override
    protected void initView() {
        super.initView();
        title.setText("选择录音");
        sure.setVisibility(View.VISIBLE);
    }

    @Override
    protected String listUrl() {
        return "http://server.example/telephone-operator/recording/listOfMe.do";
    }

    @Override
    protected Map<String, String> putListParams() {
        return VolleyUtil.PostValues.put("type", "5");
    }

    @Override
    protected void settingItem(List<SaleItemInfo> list) {
        currentpos = -1;
        super.settingItem(list);
    }

    @Override
    public void onItemClick(View view, int position) {
        if (currentpos != -1) {
            saleItemInfos.get(currentpos).setSelected(false);
        }
        currentpos = position;
        saleItemInfos.get(currentpos).setSelected(true);
        chooseTapeAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.sure)
    public void onSure(View view) {
        if (currentpos < 0) {
            ToastUtil.showMust(this, "请先选择录音");
        } else {
            SaleItemInfo info = saleItemInfos.get(currentpos);
            Intent intent = new Intent("add_tape");
            intent.putExtra("url", info.getUrl());
            intent.putExtra("type", "2");
            intent.putExtra("telempType", info.getType());
            sendBroadcast(intent);
            finish();
        }
    }

    /**
     * context must be an Activity.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, AiSelectTapeActivity.class);
        ((Activity) context).startActivity(intent);
    }
}
