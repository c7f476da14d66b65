/*
 * Hosts a SalesSupportFragment for one customer, passing it the userId and the optional string
 * list from the launching intent, and picks the title by whether that list is non-empty. When a
 * non-empty type extra was supplied, leaving through the back image or the back key opens a
 * keep-or-discard dialog instead of closing at once. Keeping bumps a counter in shared storage,
 * queries the customer record and opens NewCustomerActivity in edit mode. Discarding deletes the
 * record on the server and broadcasts a refresh. Without a type, leaving just finishes.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.fragment.SalesSupportFragment;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.ellavik.neiquan.company.widget.AlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 销售助手
 */

public class SalesSupportActivity extends BaseActivity {

  @BindView(R.id.title_back)
  ImageView back;
  @BindView(R.id.title_title)
  TextView title;
  /**
   * Captured so the anonymous dialog and network callbacks can pass this activity as a Context.
   */
  private Context context = this;
  private String userId;
  private ArrayList<String> list = new ArrayList<>();
  private String type;
  private SalesSupportFragment salesSupportFragment;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.me_act_classlist);
    ButterKnife.bind(this);
    userId = getIntent().getStringExtra("userId");
    type = getIntent().getStringExtra("type");
    // This is null when the activity is launched through an overload that sends no list, and that
    // null is passed on to the fragment's arguments unchanged.
    list = getIntent().getStringArrayListExtra("list");
    initView();
  }

  @Override
  protected void initView() {
    super.initView();
    // A null list and an empty list both fall through to the second title.
    if (list != null && list.size() > 0) {
      title.setText("KYC客情分析和话术推荐");
    } else {
      title.setText("客户能量包");
    }
    salesSupportFragment = new SalesSupportFragment();
    Bundle bundle = new Bundle();
    bundle.putString("userId", userId);
    bundle.putStringArrayList("list", list);
    salesSupportFragment.setArguments(bundle);
    // commitAllowingStateLoss lets the replace go through even after state has been saved,
    // accepting that the change may be lost if the activity is restored from that state.
    getSupportFragmentManager().beginTransaction()
        .replace(R.id.ll_content, salesSupportFragment).commitAllowingStateLoss();
  }

  @OnClick({R.id.title_back})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.title_back:
        // Uses the same test as onBackPressed, so the back image and the back key always exit the
        // same way.
        if (!TextUtils.isEmpty(type)) {
          finsh();

        } else {
          finish();

        }
        break;
    }
  }

  /**
   * The context must be an Activity because it is cast before starting. This overload sends no
   * type, so leaving skips the dialog.
   */
  public static void startIntent(Context activity, String userId) {
    Intent intent = new Intent(activity, SalesSupportActivity.class);
    intent.putExtra("userId", userId);
    ((Activity) activity).startActivity(intent);
  }

  public static void startIntent(Context activity, String userId, String type) {
    Intent intent = new Intent(activity, SalesSupportActivity.class);
    intent.putExtra("userId", userId);
    intent.putExtra("type", type);
    ((Activity) activity).startActivity(intent);
  }


  public static void startIntent(Context activity, String userId, String type, ArrayList<String> list) {
    Intent intent = new Intent(activity, SalesSupportActivity.class);
    intent.putExtra("userId", userId);
    intent.putExtra("type", type);
    intent.putExtra("list", list);
    ((Activity) activity).startActivity(intent);
  }

  /**
   * 监听返回按钮
   */
  @Override
  public void onBackPressed() {
    if (!TextUtils.isEmpty(type)) {
      finsh();

    } else {
      finish();

    }

  }
  private void finsh() {
    new AlertDialog.Builder(this).setTitle("提示").setMessage("本次客情分析需要保留吗？").setPositiveButton("保留", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        // The stored counter is a decimal string: "2" becomes "3", and a missing or empty value
        // starts the count at "1".
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("newCustomer"))) {
          MyApplication.spUtil.put("newCustomer", (Integer.valueOf(MyApplication.spUtil.get("newCustomer")) + 1) + "");
        } else {
          MyApplication.spUtil.put("newCustomer", 1 + "");
        }
        // The counter is updated before the query is sent, whether or not the query later
        // succeeds.
        getInfo();
      }
    }).setNegativeButton("不保留", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        deleteInfo();
      }
    }).create().show();
  }


  /**
   * Posts the customerId to the delete endpoint. On code "0" it removes CustomerDetailsActivity
   * through MyApplication.delete, broadcasts action refush_qcq with type "delete", and finishes.
   * On any other code the activity stays open.
   */
  public void deleteInfo() {
    Map<String, String> map = new HashMap<>();
    map.put("customerId", userId);
    // The map is serialized with Gson and reparsed into a JSONObject, giving {"customerId":
    // userId}, which is stored in myJsonObject for the request to read.
    String des = new Gson().toJson(map);
    try {
      myJsonObject = new JSONObject(des);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    VolleyUtil.postJsonLis(context, "http://service.example:9001/jt/customer/deleteCustomerInfo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

      @Override
      public void OnSuccess(String result) {
        Log.i("aa", "post请求成功" + result);
        Gson gson = new Gson();
        TeamInfo teamInfo = gson.fromJson(result.toString(), TeamInfo.class);
        if (teamInfo.code.equals("0")) {
          MyApplication.delete("CustomerDetailsActivity");
          Intent intent2 = new Intent();
          intent2.putExtra("type", "delete");
          intent2.setAction("refush_qcq");
          sendBroadcast(intent2);
          finish();
        }
      }

    });
  }

  /**
   * Posts the same customerId body to the query endpoint. Only when the code is "0" and response
   * is non-null does it open NewCustomerActivity with that response, an empty string and "edit",
   * and then finish.
   */
  public void getInfo() {
    Map<String, String> map = new HashMap<>();
    map.put("customerId", userId);
    String des = new Gson().toJson(map);
    try {
      myJsonObject = new JSONObject(des);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    VolleyUtil.postJsonLis(context, "http://service.example:9001/jt/customer/queryCustomerInfo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

      @Override
      public void OnSuccess(String result) {
        Log.i("aa", "post请求成功" + result);
        Gson gson = new Gson();
        TeamInfo teamInfo = gson.fromJson(result.toString(), TeamInfo.class);
        if (teamInfo.code.equals("0")) {
          if (teamInfo.response != null) {
            NewCustomerActivity.startIntent(context, teamInfo.response, "", "edit");
            finish();
          }
        }
      }

    });
  }
}
