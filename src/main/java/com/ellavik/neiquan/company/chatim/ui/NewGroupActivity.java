/*
 * Creates a chat group with the Hyphenate SDK, then registers it with a server, and destroys the
 * group again if the server rejects it. onCreate opens GroupPickContactsActivity at once, and its
 * result drives onActivityResult. On RESULT_OK, a progress dialog is shown and the group is
 * created on a background thread. postHead then posts the new group id, the name and the current
 * user from the UI thread. The shared progressDialog is created in onActivityResult and dismissed
 * either on a creation error or in postHead's success callback. Any result other than RESULT_OK
 * just finishes the activity.
 */
package com.ellavik.neiquan.company.chatim.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMGroupManager;
import com.hyphenate.chat.EMGroupOptions;
import com.hyphenate.easeui.widget.EaseAlertDialog;
import com.hyphenate.exceptions.HyphenateException;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.UserBean;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NewGroupActivity extends BaseActivity {
    private EditText groupNameEditText;
    private ProgressDialog progressDialog;
    private EditText introductionEditText;
    private CheckBox publibCheckBox;
    private CheckBox memberCheckbox;
    private TextView secondTextView;
    /**
     * Set by postHead from the Gson JSON of its map, just before that object is sent in the
     * request.
     */
    private JSONObject myJsonObject;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.em_activity_new_group);

        groupNameEditText = (EditText) findViewById(R.id.edit_group_name);
        introductionEditText = (EditText) findViewById(R.id.edit_group_introduction);
        publibCheckBox = (CheckBox) findViewById(R.id.cb_public);
        memberCheckbox = (CheckBox) findViewById(R.id.cb_member_inviter);
        secondTextView = (TextView) findViewById(R.id.second_desc);
            // Opens the contact picker straight away with a preset group name. The name actually
            // used later comes from the picker's result intent, which arrives in onActivityResult
            // with request code 0.
            startActivityForResult(new Intent(NewGroupActivity.this, GroupPickContactsActivity.class).putExtra("groupName", "默认群"), 0);
        publibCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                // Only the hint text changes here; group creation below sets its style without
                // reading this checkbox.
                if (isChecked) { // 公开群
                    secondTextView.setText("加入公开群需要群主同意");
                } else {
                    secondTextView.setText(R.string.Open_group_members_invited);
                }
            }
        });
    }

    /**
     * Shows an alert when the typed name is empty. Otherwise it opens the picker with that name.
     * TextUtils.isEmpty lets a name made only of spaces through.
     */
    public void save(View v) {
        String name = groupNameEditText.getText().toString();
        if (TextUtils.isEmpty(name)) {
            new EaseAlertDialog(this, R.string.Group_name_cannot_be_empty).show();
        } else {
            // 进通讯录选人
            startActivityForResult(new Intent(this, GroupPickContactsActivity.class).putExtra("groupName", name), 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String st1 = getResources().getString(R.string.Is_to_create_a_group_chat);
        final String st2 = getResources().getString(R.string.Failed_to_create_groups);
        // requestCode is not checked, so any RESULT_OK result starts group creation. Any other
        // result, including a cancelled picker, closes this screen.
        if (resultCode == RESULT_OK) {
            //新建群组
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(st1);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();

            // createGroup blocks on the network, so it runs off the UI thread; every UI update is
            // posted back with runOnUiThread.
            new Thread(new Runnable() {
                public void run() {
                    String[] members = data.getStringArrayExtra("newmembers");
                    final String name = data.getStringExtra("name");
                    try {
                        // 创建公开群，被邀请人自动加入group
                        EMGroupOptions option = new EMGroupOptions();
                        // Caps the group at 200 members; join requests need approval, and invited
                        // members are added without confirming.
                        option.maxUsers = 200;
                        String st4 = getString(R.string.invite_join_group);
                        // The invitation reason is the current user id, then the localized invite
                        // text, then the group name, joined with no separators.
                        String reason = EMClient.getInstance().getCurrentUser() + st4 + name;
                        option.style = EMGroupManager.EMGroupStyle.EMGroupStylePublicJoinNeedApproval;
                        option.inviteNeedConfirm = false;//邀请是否需要确认
                        // The group name is passed as both name and description; the introduction
                        // field is not read here.
                        final EMGroup emGroup = EMClient.getInstance().groupManager().createGroup(name, name, members, reason, option);
                        Log.d("tag","group==="+emGroup.getGroupId());
                        runOnUiThread(new Runnable() {
                            public void run() {
                                // The progress dialog stays visible until postHead's server
                                // response handles it.
                                NewGroupActivity.this.postHead(emGroup.getGroupId(), name);
                            }
                        });

                    } catch (final HyphenateException e) {
                        // On failure, the dialog is dismissed and the toast shows the localized
                        // failure text followed by the SDK message.
                        runOnUiThread(new Runnable() {
                            public void run() {
                                progressDialog.dismiss();
                                Toast.makeText(NewGroupActivity.this, st2 + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                }
            }).start();
        } else {
            finish();
        }
    }

    @Override
    public void back(View view) {
        finish();
    }


    public void postHead(final String number, final String name) {

        // The map is serialized with Gson and then parsed into a JSONObject, because postJsonLis
        // takes a JSONObject body.
        Map map = new HashMap();
        map.put("number", number);
        map.put("name", name);
        map.put("user", EMClient.getInstance().getCurrentUser());
        Gson gson = new Gson();
        String abc = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(abc);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only a success listener is given. The response string is parsed into UserBean, and its
        // code decides the outcome.
        VolleyUtil.postJsonLis(this, "http://server.example/telephone-operator/friend/create_crowd.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String jsonObject) {
                Log.i("aa", "post请求成功" + jsonObject);
                Gson gson = new Gson();
                UserBean bean = gson.fromJson(jsonObject.toString(), UserBean.class);
                // Code "0" returns RESULT_OK to the caller. Any other code dismisses the dialog
                // and undoes the Hyphenate group through deleteGrop.
                if (bean.code.equals("0")) {
                    progressDialog.dismiss();
                    setResult(RESULT_OK);
                    finish();
                } else {
                    progressDialog.dismiss();
                    ToastUtil.showTest(NewGroupActivity.this,"创建失败");
                    deleteGrop(number);
                }
            }
        });
    }

    /**
     * Destroys the group on a background thread. On success it returns RESULT_OK, finishes this
     * activity and also finishes ChatActivity when its static instance is set. On failure it only
     * shows a toast, and this activity stays open.
     */
    private void deleteGrop(final String groupId) {
        final String st5 = getResources().getString(R.string.Dissolve_group_chat_tofail);
        new Thread(new Runnable() {
            public void run() {
                try {
                    EMClient.getInstance().groupManager().destroyGroup(groupId);
                    runOnUiThread(new Runnable() {
                        public void run() {
                            setResult(RESULT_OK);
                            finish();
                            if (ChatActivity.activityInstance != null) {
                                ChatActivity.activityInstance.finish();
                            }
                        }
                    });
                } catch (final Exception e) {
                    // The toast text is the localized dissolve-failure text followed by the
                    // exception message.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            Toast.makeText(getApplicationContext(), st5 + e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });

                }
            }
        }).start();
    }
}
