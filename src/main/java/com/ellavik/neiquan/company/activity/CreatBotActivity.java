/*
 * Lets the user name a training bot, pick KYC labels from a list fetched from the server, and
 * choose practice scenes, then passes these to SpeechTrainingBotActivity. On creation the views
 * are bound and initView sets up the list and calls getLabel, which posts the user id. The success
 * callback replaces list and builds the adapter in seetItem. When next is tapped, the shared list
 * and the type flags are read: labels are validated first, then scenes, before the next screen
 * starts and this one finishes.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.CustomerLabelListAdapter;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CreatBotActivity extends BaseActivity
    implements CustomerLabelListAdapter.OnItemViewClickListener {
  @BindView(R.id.title_back) ImageView back;
  @BindView(R.id.et_name) EditText etName;
  @BindView(R.id.title_title) TextView title;
  /**
   * Captured at construction and used as the Context for resources, toasts, the adapter and the
   * request.
   */
  private Context context = this;
  @BindView(R.id.recycleview) RecyclerView xrecyclerview;
  private CustomerLabelListAdapter labelListAdapter;
  // Scene selection flags: 1 = tv_133 selected, 2 = tv_13115 selected, 3 = both, 0 = none
  private int type=3;
  @BindView(R.id.tv_133) TextView tv133;
  @BindView(R.id.tv_13115) TextView tv13115;
  /**
   * Starts empty, so tapping next before the labels arrive reaches the label check and shows its
   * toast instead of failing. The network callback replaces it wholesale.
   */
  private List<TeamListInfo.ResponseInfoBean> list=new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.me_act_creatbot);
    // Must run before initView, which writes to title and xrecyclerview; unbound fields would
    // still be null there.
    ButterKnife.bind(this);
    initView();
  }


  @Override
  protected void initView() {
    super.initView();
    title.setText("创建训练机器人");
    XRecyclerUtil.initRecyclerViewLinearNorScroll(context, xrecyclerview, 1);
    // Asynchronous: labels appear only after the server replies, and until then next reports that
    // no label is chosen.
    getLabel();
  }


  @OnClick({R.id.btn_next, R.id.title_back,R.id.tv_133,R.id.tv_13115})
  public void onClick(View view) {
    switch (view.getId()) {
      // Each tap toggles the 1 bit of type and the pill styling. From 3 a tap gives 2 with the
      // dark unselected look; from 0 it gives 1 with the blue selected look.
      case R.id.tv_133:
        if (type == 1||type == 3) {
          tv133.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_circle_color_10));
          tv133.setTextColor(ContextCompat.getColor(context,R.color.dark_black));
          if (type == 1) {
            type = 0;
          } else {
        type = 2;
      }
        } else {
          tv133.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_circle_color_10_blue));
          tv133.setTextColor(ContextCompat.getColor(context,R.color.white));
          if (type == 0) {
            type = 1;
          } else if (type == 2) {
            type = 3;
          }
        }
      break;
      // Same toggle for the 2 bit. With type 3, tapping here gives 1; tapping tv_133 after that
      // gives 0, which the next button rejects.
      case R.id.tv_13115:
        if (type == 2||type == 3) {
          tv13115.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_circle_color_10));
          tv13115.setTextColor(ContextCompat.getColor(context,R.color.dark_black));
          if (type == 2) {
            type = 0;
          } else {
            type = 1;}
        } else {
          tv13115.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_circle_color_10_blue));
          tv13115.setTextColor(ContextCompat.getColor(context,R.color.white));
          if (type == 0) {
            type = 2;
          } else if (type == 1) {
            type = 3;
          }
        }
        break;
      case R.id.btn_next:
        // Collects the titles of every checked child across all groups, in group then child order.
        ArrayList<String> list1=new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
          for (int j = 0; j < list.get(i).children.size(); j++) {
            if(list.get(i).children.get(j).isCheck){
              list1.add(list.get(i).children.get(j).title);
            }
          }
        }
        // Labels are checked before scenes, so with neither chosen only the label toast appears.
        // The bot name is passed as typed, even when empty.
        if(list1.size()>0) {
          if (type > 0) {
            // type is sent as its decimal string, so 3 becomes "3".
            SpeechTrainingBotActivity.startIntent(context, list1, etName.getText().toString(), type + "");
            finish();
          } else {
            ToastUtil.showCompletedToast(context, "请选择要练习的场景");
          }
        }else {
          ToastUtil.showCompletedToast(context, "请选择kyc标签");
        }
        break;
      case R.id.title_back:
        finish();
        break;
    }
  }

  /**
   * The context is cast to Activity, so callers must pass an Activity or the cast throws
   * ClassCastException.
   */
  public static void startIntent(Context context) {
    Intent intent = new Intent(context, CreatBotActivity.class);
    ((Activity) context).startActivity(intent);
  }

  /**
   * Serialises a one-key map with Gson and reparses it into the inherited myJsonObject, which
   * becomes the POST body.
   */
  public void getLabel() {
    Map<String, Object> map = new HashMap<>();
    map.put("userId", MyApplication.spUtil.get("account"));
    String json = new Gson().toJson(map);
    try {
      myJsonObject = new JSONObject(json);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    VolleyUtil.postJsonLis(context, "http://api.company.example:9001/jt/customer/queryUserLabelList", myJsonObject,
        new VolleyUtil.OnSuccessListListenerJson() {

          @Override
          public void OnSuccess(String response) {
            Log.i("aa","post请求成功"+response);
             // Only a code of "0" with a non-null response changes anything; any other reply
             // leaves list as it was and the recycler empty.
             TeamListInfo  info = new Gson().fromJson(response.toString(), TeamListInfo.class);
              if (info.code.equals("0")) {
                if (info.response != null) {
                  list=info.response;
                  seetItem();
                }
              }
          }
        });
  }

  /**
   * Builds a fresh adapter on each call and shows list in it. The next button reads selections
   * back through isCheck on these same list objects.
   */
  private void seetItem() {
    labelListAdapter=new CustomerLabelListAdapter(context);
    xrecyclerview.setAdapter(labelListAdapter);
    labelListAdapter.refresh(list);
    labelListAdapter.setOnItemViewClickListener(this);

  }


  @Override
  public void onViewClick(int position, int childPosition) {

  }
}
