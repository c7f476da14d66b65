/*
 * Lets the user set an online status, a service price and a set of half-hour time slots, then
 * sends each of the three to the server as its own JSON POST. The launching intent's "type" extra
 * picks the mode: "2" becomes request type "1" and shows the address fields, and anything else
 * becomes "0". The list itemInfos is shared by the grid adapter, the click listener, the drag
 * callback and setOnlneTime, which groups runs of checked slots into start/end ranges. The submit
 * button calls setOnlne, setPrice and setOnlneTime in that order, and each one reassigns the
 * shared myJsonObject field before it posts.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.OwnerGoOnlineTimeAdapter;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.info.TimeInfo;
import com.ellavik.neiquan.company.info.UserBean;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.TimeUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OwnerGoOnlineActivity extends BaseActivity {


    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.radiogroup)
    RadioGroup radioGroup;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_addre)
    TextView tvAddre;
    @BindView(R.id.et_addre)
    EditText etAddre;
    /**
     * Kept as a field so the anonymous listeners can pass the activity to the adapter, the toast
     * and the Volley calls.
     */
    private Context context = this;

    private OwnerGoOnlineTimeAdapter ownerGoOnlineTimeAdapter;
    /**
     * Holds one entry per label in strings, at the same index; isCheck marks a selected slot and
     * is what gets submitted.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    /**
     * Set only by the radio group, and false until the user picks one, so status "0" is sent
     * unless online was chosen.
     */
    private boolean isOnlne = false;
    /**
     * Holds the raw intent extra until initView replaces it with the request code "1" or "0" that
     * all three requests send.
     */
    private String type;
    /**
     * Labels 22 half-hour slots from 8:00 to 18:30; index order matters because setOnlneTime
     * treats neighbouring indices as continuous time.
     */
    private String[] strings = {"8:00", "8:30", "9:00", "9:30",
            "10:00", "10:30", "11:00", "11:30", "12:00", "12:30", "13:00",
            "13:30", "14:00", "14:30", "15:00", "15:30", "16:00", "16:30", "17:00",
            "17:30", "18:00", "18:30"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_owner_go_online);
        ButterKnife.bind(this);
        // Must be read before initView, which rewrites it.
        type = getIntent().getStringExtra("type");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();

        // isEmpty also covers a missing extra (null), so any value other than "2" falls into the
        // consulting mode "0".
        if (!TextUtils.isEmpty(type) && type.equals("2")) {
            title.setText("陪谈设置");
            type = "1";
            tvAddre.setVisibility(View.VISIBLE);
            etAddre.setVisibility(View.VISIBLE);
        } else {
            title.setText("咨询设置");
            type = "0";
        }

        // Six columns lay the 22 slots out as three full rows plus a row of four.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 6);
        recyclerView.setLayoutManager(layoutManager);
        for (int i = 0; i < strings.length; i++) {
            TeamListInfo.ResponseInfoBean information = new TeamListInfo.ResponseInfoBean();
            information.title = strings[i];
            itemInfos.add(information);
        }
        ownerGoOnlineTimeAdapter = new OwnerGoOnlineTimeAdapter(context);
        recyclerView.setAdapter(ownerGoOnlineTimeAdapter);
        ownerGoOnlineTimeAdapter.refresh(itemInfos);

        // Adds vertical drag-to-select on the grid, handled by ItemTouchHelperCallback.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelperCallback(recyclerView));
        itemTouchHelper.attachToRecyclerView(recyclerView);

        ownerGoOnlineTimeAdapter.setOnItemClickListener(new OwnerGoOnlineTimeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Toggles the tapped slot. For example, with slots 3 and 4 checked, tapping 4 sees
                // slot 3 checked and unchecks 4; with only 4 checked, neither neighbour is set, so
                // the toast shows and 4 stays checked.
                boolean isCheck = itemInfos.get(position).isCheck;
                if (isCheck) {

                    // a slot may only be unchecked while a neighbouring slot stays checked
                    boolean b = false;
                    int i2 = position - 1;

                    if (i2 >= 0) {
                        b = itemInfos.get(i2).isCheck;
                    }
                    int i3 = position + 1;
                    if (i3 < itemInfos.size()) {
                        // The right neighbour is read only when the left one was not already found
                        // checked.
                        if (b) {

                        } else {
                            b = itemInfos.get(i3).isCheck;
                        }

                    }

                    if (b) {
                        itemInfos.get(position).isCheck = false;
                    } else {
                        ToastUtil.showCompletedToast(context, "最少选一个小时");
                    }


                } else {
                    // Checking a slot whose left neighbour is unchecked also checks the right
                    // neighbour, so a new selection covers at least one hour. For example, tapping
                    // 5 with 4 unchecked checks 5 and 6; if 4 is already checked, only 5 is added,
                    // which extends that range.
                    itemInfos.get(position).isCheck = true;
                    int i1 = position - 1;
                    boolean isCheck1 = i1 >= 0 && itemInfos.get(i1).isCheck;
                    if (!isCheck1) {
                        int i2 = position + 1;
                        if (i2 < itemInfos.size()) {
                            itemInfos.get(i2).isCheck = true;
                        }
                    }
                }
                // The whole grid is refreshed because up to two entries may have changed.
                ownerGoOnlineTimeAdapter.notifyDataSetChanged();
            }
        });

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_nor_online:
                        isOnlne = false;
                        break;
                    case R.id.rb_online:
                        isOnlne = true;
                        break;
                }
            }


        });

    }

    /**
     * The submit case fires three independent requests; none waits for another's reply, and each
     * reads the current view state when it is called.
     */
    @OnClick({R.id.title_back, R.id.btn_subment, R.id.tv_select_calea})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.btn_subment:
                setOnlne();
                setPrice();
                setOnlneTime();
                break;
        }
    }

    /**
     * The context is cast to Activity, so passing any other kind of Context throws
     * ClassCastException.
     */
    public static void startIntent(Context context, String type) {
        Intent intent = new Intent(context, OwnerGoOnlineActivity.class);
        intent.putExtra("type", type);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Drag gesture that marks slots as selected rather than reordering them: the slot where the
     * drag started and the slot under the finger are both checked.
     */
    private class ItemTouchHelperCallback extends ItemTouchHelper.Callback {
        private RecyclerView adapter;

        private boolean isDragging = false;
        /**
         * -1 means no drag is in progress; onMove sets it on its first call of a drag and
         * clearView resets it.
         */
        private int startDragPosition = -1;

        ItemTouchHelperCallback(RecyclerView adapter) {
            this.adapter = adapter;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Up/down drag only; swipe flags are zero, so ItemTouchHelper never reports a swipe.
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {

            if (!isDragging) {
                isDragging = true;
                startDragPosition = viewHolder.getAdapterPosition();
            }

            int endPosition = target.getAdapterPosition();
            // For example, a drag that starts on slot 2 and passes over slot 8 checks 2 and 8,
            // while slots 3 to 7 keep their state.
            updateSelection(startDragPosition, endPosition);
            LogUtil.i("sart11==" + startDragPosition + "end11==" + endPosition);
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            viewHolder.getAdapterPosition();
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            isDragging = false;
            startDragPosition = -1;
        }

        /**
         * Only ever sets the two endpoints to checked and never unchecks anything.
         */
        private void updateSelection(int startPosition, int endPosition) {
            LogUtil.i("sart==" + startPosition + "end==" + endPosition);

            itemInfos.get(startPosition).isCheck = true;
            itemInfos.get(endPosition).isCheck = true;
            ownerGoOnlineTimeAdapter.notifyDataSetChanged();
            return;
        }

    }

    /**
     * 设置在线状态
     */
    public void setOnlne() {
        // Identifies the user from the teacher_id and account values in stored preferences, then
        // adds the status flag and the mode type.
        Map<String, Object> map = new HashMap<>();
        map.put("teacherId", MyApplication.spUtil.get("teacher_id"));
        map.put("userId", MyApplication.spUtil.get("account"));
        if (isOnlne) {
            map.put("status", "1");
        } else {
            map.put("status", "0");
        }
        map.put("type", type);
        // The map is converted to JSON text with Gson and then parsed into the JSONObject that
        // VolleyUtil posts.
        String paskprice = new Gson().toJson(map);
        LogUtil.i("json==" + paskprice);
        try {
            myJsonObject = new JSONObject(paskprice);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://service.example:9001/jt/channel/teacher/updateTeacherStatus", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String volleyJson) {
                Log.i("aa", "post请求成功" + volleyJson);
                try {
                    // The reply is parsed as UserBean, and a malformed body is caught as
                    // JsonSyntaxException and only logged.
                    UserBean userBean = new Gson().fromJson(volleyJson.toString(), UserBean.class);
                    if (userBean.code.equals("0")) {

                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 设置服务价格
     */
    public void setPrice() {
        Map<String, Object> map = new HashMap<>();
        map.put("teacherId", MyApplication.spUtil.get("teacher_id"));
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("type", type);
        // The price is sent as the raw text of the field, with no parsing or check on its format.
        map.put("price", etPrice.getText().toString());
        String paskprice = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(paskprice);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://service.example:9001/jt/channel/teacher/updateTeacherPrice", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String volleyJson) {
                Log.i("aa", "post请求成功" + volleyJson);
                try {
                    UserBean userBean = new Gson().fromJson(volleyJson.toString(), UserBean.class);
                    if (userBean.code.equals("0")) {

                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 设置在线时间
     */
    public void setOnlneTime() {
        Map<String, Object> map = new HashMap<>();
        map.put("teacherId", MyApplication.spUtil.get("teacher_id"));
        map.put("userId", MyApplication.spUtil.get("account"));
        // The same TimeUtil.getTime() value is used for dayId and as the prefix of every slot time
        // below.
        map.put("dayId", TimeUtil.getTime());
        List<TimeInfo> times = new ArrayList<>();
        TimeInfo timeInfo = new TimeInfo();
        // Groups runs of checked slots. For example, with 2, 3 and 4 checked (9:00 to 10:00) and
        // 10 and 11 checked (13:00, 13:30): i=2 sets the start to 9:00, i=4 sees 5 unchecked and
        // closes the range at 10:00, and then 10 and 11 give 13:00 to 13:30.
        for (int i = 0; i < itemInfos.size(); i++) {
            if (itemInfos.get(i).isCheck) {
                if (timeInfo.startTime == null) {
                    timeInfo.startTime = TimeUtil.getTime() + "  " + itemInfos.get(i).title;
                }
                int i1 = i + 1;
                if (i1 >= itemInfos.size() || !itemInfos.get(i1).isCheck) {
                    // The end time is the label of the last checked slot, i.e. when that
                    // slot starts, not 30 minutes after.
                    timeInfo.endTime = TimeUtil.getTime() + "  " + itemInfos.get(i).title;
                    times.add(timeInfo);
                    timeInfo = new TimeInfo();
                }
            }
        }
        // Gson writes times as a JSON array of TimeInfo objects holding startTime and endTime.
        map.put("times", times);
        map.put("type", type);
        String paskprice = new Gson().toJson(map);

        try {
            myJsonObject = new JSONObject(paskprice);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://service.example:9001/jt/channel/teacher/updateTeacherTime", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String volleyJson) {
                Log.i("aa", "post请求成功" + volleyJson);
                try {
                    UserBean userBean = new Gson().fromJson(volleyJson.toString(), UserBean.class);
                    if (userBean.code.equals("0")) {

                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
