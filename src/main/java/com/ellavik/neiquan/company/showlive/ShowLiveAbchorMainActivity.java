/*
 * Anchor screen built on ShowLiveAnchorActivity. onCreate installs a pusher listener, shows the
 * stored avatar and starts pushing to the "url" extra. When the start button is tapped, the room
 * name is filled in if it is blank. The room is then created through RoomService, and on success
 * the screen switches to the live state and postHead reports the live info to the server. The PK
 * and link callbacks keep the function view's button state and dialogs in step. startIntent passes
 * the "url" and "singleId" extras that initData and postHead read back.
 */
package com.ellavik.neiquan.company.showlive;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.ClassInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.tencent.liteav.showlive.model.services.RoomService;
import com.tencent.liteav.showlive.model.services.room.callback.CommonCallback;
import com.tencent.liteav.showlive.ui.ShowLiveAnchorActivity;
import com.tencent.liteav.showlive.ui.utils.URLUtils;
import com.tencent.liteav.showlive.ui.view.ShowAnchorFunctionView;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuipusher.view.TUIPusherView;
import com.tencent.qcloud.tuikit.tuipusher.view.listener.TUIPusherViewListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ShowLiveAbchorMainActivity extends ShowLiveAnchorActivity {
    
    /**
     * Alias for this activity, passed to DialogUtil and VolleyUtil in postHead.
     */
    private Context context = ShowLiveAbchorMainActivity.this;
    /**
     * Request body built by postHead from its field map and then handed to VolleyUtil.
     */
    public JSONObject myJsonObject;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Every pusher callback arrives here. The fields it touches (mTUIPusherView,
        // mShowAnchorFunctionView, mShowAnchorPreviewView, mIsEnterRoom) come from
        // ShowLiveAnchorActivity.
        mTUIPusherView.setTUIPusherViewListener((TUIPusherViewListener) new TUIPusherViewListener() {
            
            @Override
            public void onPushStarted(TUIPusherView tuiPusherView, String streamId) {
                // The function buttons appear only once the push has started, and then the live
                // tips alert runs.
                mShowAnchorFunctionView.setVisibility(View.VISIBLE);
                showAlertUserLiveTips();
            }
            
            @Override
            public void onPushStopped(TUIPusherView tuiPusherView, String streamId) {
            
            }
            
            @Override
            public void onClickStartPushButton(TUIPusherView tuiPusherView, String streamUrl, final ResponseCallback responseCallback) {
                // Example: with an empty nickname and user id "u1", the room name becomes "u1"
                // followed by the showlive_room string.
                if (TextUtils.isEmpty(mShowAnchorPreviewView.getRoomName())) {
                    mShowAnchorPreviewView.setRoomName((TextUtils.isEmpty(TUILogin.getNickName()) ? TUILogin.getUserId()
                            : TUILogin.getNickName()) + getResources().getString(R.string.showlive_room));
                }
                // The room id comes from getRoomId on the user id. The same value is later given
                // to setGroupId and sent as remark in postHead, so all three match.
                RoomService.getInstance().createRoom(getRoomId(TUILogin.getUserId()), "mlvb-show-live",
                        mShowAnchorPreviewView.getRoomName(),
                        TUILogin.getFaceUrl(), new CommonCallback() {
                            @Override
                            public void onCallback(int code, String msg) {
                                Log.d("TAG",
                                        " RoomManager.getInstance().createRoom() code:" + code + ", msg:" + msg);
                                // Any non-zero code is a failure: the button gets false and none
                                // of the live-state steps below run.
                                if (code != 0) {
                                    responseCallback.response(false);
                                    return;
                                }
                               
                                // The UI switches to live first, mIsEnterRoom marks that a room
                                // exists, the button is told of success, and only then is the
                                // server updated.
                                startTimer();
                                mShowAnchorFunctionView.startRecordAnimation();
                                mTUIPusherView.setGroupId(getRoomId(TUILogin.getUserId()));
                                mShowAnchorPreviewView.setVisibility(View.GONE);
                                mIsEnterRoom = true;
                                responseCallback.response(true);
                                postHead();
                                
                            }
                            
                        });
            }
            
            @Override
            public void onPushEvent(TUIPusherView tuiPusherView, TUIPusherEvent tuiPusherEvent, String s) {
            
            }
            
            @Override
            public void onReceivePKRequest(TUIPusherView tuiPusherView, String anchorID, final ResponseCallback responseCallback) {
                // The anchor's choice goes back through responseCallback from the inherited
                // dialog.
                showPKDialog(anchorID, responseCallback);
            }
            
            @Override
            public void onRejectPKResponse(TUIPusherView tuiPusherView, int code) {
                // Whatever the reject code, the PK button returns to PK so a new request can be
                // made.
                if (mShowAnchorFunctionView != null) {
                    mShowAnchorFunctionView.setmButtonPKState(ShowAnchorFunctionView.PKState.PK);
                }
                // Code 1 shows the reject message and 2 the busy message; any other value shows
                // the raw code, e.g. 3 gives "error -> reason:3".
                if (code == 1) {
                    ToastUtil.toastShortMessage(getString(R.string.showlive_anchor_reject_request));
                } else if (code == 2) {
                    ToastUtil.toastShortMessage(getString(R.string.showlive_anchor_busy));
                } else {
                    ToastUtil.toastShortMessage("error -> reason:" + code);
                }
            }
            
            @Override
            public void onCancelPKRequest(TUIPusherView tuiPusherView) {
                if (mShowAnchorFunctionView != null) {
                    mShowAnchorFunctionView.setmButtonPKState(ShowAnchorFunctionView.PKState.PK);
                }
                dismissPKDialog();
            }
            
            @Override
            public void onStartPK(TUIPusherView tuiPusherView) {
                // The button shows STOP while a PK runs. The reject, cancel, stop and timeout
                // handlers each set it back to PK.
                if (mShowAnchorFunctionView != null) {
                    mShowAnchorFunctionView.setmButtonPKState(ShowAnchorFunctionView.PKState.STOP);
                }
            }
            
            @Override
            public void onStopPK(TUIPusherView tuiPusherView) {
                dismissPKDialog();
                if (mShowAnchorFunctionView != null) {
                    mShowAnchorFunctionView.setmButtonPKState(ShowAnchorFunctionView.PKState.PK);
                }
            }
            
            @Override
            public void onPKTimeout(TUIPusherView tuiPusherView) {
                dismissPKDialog();
                if (mShowAnchorFunctionView != null) {
                    mShowAnchorFunctionView.setmButtonPKState(ShowAnchorFunctionView.PKState.PK);
                }
                ToastUtil.toastShortMessage(getString(R.string.showlive_pk_request_timeout));
            }
            
            @Override
            public void onReceiveJoinAnchorRequest(TUIPusherView tuiPusherView, String anchorID, final ResponseCallback responseCallback) {
                showLinkDialog(anchorID, responseCallback);
            }
            
            @Override
            public void onCancelJoinAnchorRequest(TUIPusherView tuiPusherView) {
                // Only onStartJoinAnchor sets the link flag to true; cancel, stop and timeout each
                // clear it and close the link dialog.
                mShowAnchorFunctionView.setLink(false);
                dismissLinkDialog();
            }
            
            @Override
            public void onStartJoinAnchor(TUIPusherView tuiPusherView) {
                mShowAnchorFunctionView.setLink(true);
            }
            
            @Override
            public void onStopJoinAnchor(TUIPusherView tuiPusherView) {
                mShowAnchorFunctionView.setLink(false);
                dismissLinkDialog();
            }
            
            @Override
            public void onJoinAnchorTimeout(TUIPusherView tuiPusherView) {
                mShowAnchorFunctionView.setLink(false);
                dismissLinkDialog();
                ToastUtil.toastShortMessage(getString(R.string.showlive_link_request_timeout));
            }
        });
        
        // The avatar comes from the stored "headimg" value, the same one postHead sends as img.
        mShowAnchorFunctionView.refreshAvatar(MyApplication.spUtil.get("headimg"));
        String url = getIntent().getStringExtra("url");
        // Pushing starts at once with the url extra from startIntent.
        initData(url);
    }
    // 打开直播
    
    public void postHead() {
        // The loading dialog is dismissed only in the success listener below.
        DialogUtil.showLoading(context,false);
        // Sent to updateLiveInfo: the stored account, the singleId extra, the avatar, a title and
        // info built from the nickname, and the room id as remark.
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("singleId", getIntent().getStringExtra("singleId"));
        map.put("img", MyApplication.spUtil.get("headimg"));
        // For nickname "Ann" the title is "Ann的直播间" and the info is "Ann的直播间2".
        map.put("title", TUILogin.getNickName() + "的直播间");
        map.put("info", TUILogin.getNickName() + "的直播间2");
        map.put("remark", getRoomId(TUILogin.getUserId()));
        // The map goes through Gson to a string and back into a JSONObject because postJsonLis
        // takes a JSONObject.
        String jsonString = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://live.example:9001/jt/live/updateLiveInfo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                DialogUtil.dismissLoading();
                // The reply is parsed as ClassInfo, and only a code of "0" reaches the response
                // branch.
                ClassInfo classInfo = new Gson().fromJson(result.toString(), ClassInfo.class);
                if (classInfo.code.equals("0")) {
                    ClassInfo.ResponseInfoBean responseInfo = classInfo.response;
                    
                }
            }
        });
        
    }
    
    // 开始推流
    private void initData(String url) {
        URLUtils.generatePushUrl(TUILogin.getUserId(), URLUtils.PushType.RTC);
        mTUIPusherView.start(url);
    }
    
    /**
     * context is cast to Activity below, so it must be one. url feeds initData, and singleId is
     * read later by postHead.
     */
    public static void startIntent(Context context, String url,String singleId) {
        Intent intent = new Intent(context, ShowLiveAbchorMainActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("singleId",singleId);
        ((Activity) context).startActivity(intent);
    }
}
