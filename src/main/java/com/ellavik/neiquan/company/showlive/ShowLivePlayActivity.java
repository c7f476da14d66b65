/*
 * Audience screen for one live room. onCreate reads the url, groupId, img and title extras set by
 * startIntent. initView then fills the title and function view, sets the player's group and starts
 * playing the url with audio. Player callbacks keep two flags. mIsLinkMic is set while the viewer
 * is linked with the anchor, and room scrolling is locked meanwhile. mIsAnchorLeave is set once
 * play stops, when an anchor-left cover is placed over the player. Back and the function view's
 * close both go through exit, which confirms first while linked, finishes outright after the
 * anchor left, and otherwise finishes and tries to open a float window. The title back button just
 * finishes.
 */
package com.ellavik.neiquan.company.showlive;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.BaseActivity;
import com.tencent.liteav.basic.ImageLoader;
import com.tencent.liteav.showlive.model.services.room.bean.RoomInfo;
import com.tencent.liteav.showlive.ui.floatwindow.FloatActivity;
import com.tencent.liteav.showlive.ui.floatwindow.FloatWindow;
import com.tencent.liteav.showlive.ui.floatwindow.PermissionListener;
import com.tencent.liteav.showlive.ui.swipeplayer.ShowLiveAdapter;
import com.tencent.liteav.showlive.ui.swipeplayer.ShowLiveLayoutManager;
import com.tencent.liteav.showlive.ui.utils.URLUtils;
import com.tencent.liteav.showlive.ui.view.ConfirmDialogFragment;
import com.tencent.liteav.showlive.ui.view.ShowAudienceFunctionView;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuiplayer.view.TUIPlayerView;
import com.tencent.qcloud.tuikit.tuiplayer.view.listener.TUIPlayerViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：观众直播
 */

public class ShowLivePlayActivity extends BaseActivity {
    private Context context = ShowLivePlayActivity.this;

    /**
     * Filled by ShowLivePlayActivity_ViewBinding when ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    private TUIPlayerView mTUIPlayerView;
    
    private String    mAnchorId;
    private String    mAnchorName;
    private String    mAnchorAvatarUrl;
    private int       mRoomId;
    private String    mRoomName;
    private String    mRoomCoverUrl;
    private ViewGroup mViewGroup;
    private int       mPlayerIndex;
    private int       mCurrentRoomIndex;
    /**
     * The flags below are written by the player callbacks and read by exit to choose how to leave.
     */
    private String    mCurrentRoomId    = "";
    private boolean   mIsAnchorLeave    = false;
    private boolean   mIsLinkMic        = false;
    private boolean   mIsInIMGroup      = false;
    
    /**
     * Every use of mLiveLayoutManager below is null-checked first.
     */
    private RecyclerView         mRecycleLiveRoom;
    private ShowLiveLayoutManager mLiveLayoutManager;
    private ShowLiveAdapter       mShowLiveAdapter;
    /**
     * showFloatWindow indexes this list with mCurrentRoomIndex.
     */
    private List<RoomInfo>       mRoomInfoList = new ArrayList<>();
    /**
     * Built on the first showCloseDialog call and reused after that.
     */
    private ConfirmDialogFragment mDialogClose;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_showliveplay);
        // Binding must come before initView, which writes to the bound title view.
        ButterKnife.bind(this);
        // All four extras are read before initView because it uses each of them.
        url = getIntent().getStringExtra("url");
        groupId = getIntent().getStringExtra("groupId");
        img = getIntent().getStringExtra("img");
        titlestr = getIntent().getStringExtra("title");
        initView();
    }
    private String url = "";
    private String groupId;
    private String img;
    private String titlestr;
    @Override
    protected void initView() {
        super.initView();
        
        title.setText(titlestr);
        mTUIPlayerView = findViewById(R.id.recycler_item_player_view);
        // A local variable, captured by the player listener so it can be shown again when play
        // starts.
        ShowAudienceFunctionView mShowAudienceFunctionView = findViewById(R.id.recycler_item_function_view);
        mShowAudienceFunctionView.setAnchorInfo(img, titlestr, mRoomId, mAnchorId);
        mShowAudienceFunctionView.setVisibility(View.VISIBLE);
        mShowAudienceFunctionView.setListener(new ShowAudienceFunctionView.OnFunctionListener() {
            @Override
            public void onClose() {
                exit();
            }
        });
        // Concatenating with "" turns a missing extra into the text "null" instead of a null
        // reference.
        mTUIPlayerView.setGroupId(groupId+"");
        URLUtils.generatePlayUrl(mRoomId + "", URLUtils.PlayType.WEBRTC);
        // Play starts on the url extra, and audio is resumed right after.
        mTUIPlayerView.startPlay(url);
        mTUIPlayerView.resumeAudio();
        mTUIPlayerView.setTUIPlayerViewListener(new TUIPlayerViewListener() {
            @Override
            public void onPlayStarted(TUIPlayerView tuiPlayerView, String playUrl) {
                // A fresh start clears mIsAnchorLeave, so exit goes back to the float-window path.
                mShowAudienceFunctionView.setVisibility(View.VISIBLE);
                mIsAnchorLeave = false;
            }
            
            @Override
            public void onPlayStopped(TUIPlayerView tuiPlayerView, String playUrl) {
                // On stop, an anchor-left layout loaded with the img extra (and showlive_bg_cover
                // given to ImageLoader) is laid over the player, and mIsAnchorLeave makes exit
                // just finish.
                ToastUtil.toastShortMessage(getResources().getString(R.string.showlive_anchor_room_close));
                View anchorLeaveLayout = LayoutInflater.from(ShowLivePlayActivity.this)
                        .inflate(R.layout.showlive_anchor_leave, null);
                ImageView backgroundImage = (ImageView) anchorLeaveLayout.findViewById(R.id.iv_anchor_leave);
                ImageLoader.loadImage(ShowLivePlayActivity.this, backgroundImage, img,
                        R.drawable.showlive_bg_cover);
                tuiPlayerView.addView(anchorLeaveLayout);
                mIsAnchorLeave = true;
            }
            
            @Override
            public void onPlayEvent(TUIPlayerView tuiPlayerView, TUIPlayerViewListener.TUIPlayerEvent event, String string) {
                // Link start locks room scrolling and link stop unlocks it. exit checks mIsLinkMic
                // to ask before leaving.
                if (event == TUIPlayerViewListener.TUIPlayerEvent.TUIPLAYER_EVENT_LINKMIC_START) {
                    mIsLinkMic = true;
                    if (mLiveLayoutManager != null) {
                        mLiveLayoutManager.setCanScroll(false);
                    }
                }else if (event == TUIPlayerViewListener.TUIPlayerEvent.TUIPLAYER_EVENT_LINKMIC_STOP) {
                    mIsLinkMic = false;
                    if (mLiveLayoutManager != null) {
                        mLiveLayoutManager.setCanScroll(true);
                    }
                }
            }
            
            @Override
            public void onRejectJoinAnchorResponse(TUIPlayerView tuiPlayerView, int code) {
                // Code 1 shows the reject message and 2 the busy message, anything else the raw
                // code. Since the request has ended, the link flag is cleared and scrolling
                // unlocked.
                if (code == 1) {
                    ToastUtil.toastShortMessage(getResources().getString(R.string.showlive_anchor_reject_request));
                } else if (code == 2) {
                    ToastUtil.toastShortMessage( getResources().getString((R.string.showlive_anchor_busy)));
                } else {
                    ToastUtil.toastShortMessage("error -> reason:" + code);
                }
                mIsLinkMic = false;
                if (mLiveLayoutManager != null) {
                    mLiveLayoutManager.setCanScroll(true);
                }
                
            }
        });
    }
    
    @OnClick({R.id.title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }
    
    @Override
    public void onBackPressed() {
        // Back goes through exit rather than finishing at once, so the link and float-window cases
        // are handled.
        exit();
    }
    
    /**
     * context is cast to Activity, so it must be one. The four extras are read back in onCreate.
     */
    public static void startIntent(Context context, String url, String groupId,String img,String title) {
        Intent intent = new Intent(context, ShowLivePlayActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("groupId", groupId);
        intent.putExtra("img", img);
        intent.putExtra("title", title);
        ((Activity) context).startActivity(intent);
    }
    
    private void exit() {
        // A live link is checked first, and isFinishing keeps the dialog from opening on an
        // activity that is already closing.
        if (mIsLinkMic && !isFinishing()) {
            showCloseDialog();
            return;
        }
        // Once the anchor has left there is nothing to float, so the screen just finishes.
        if (mIsAnchorLeave) {
            finish();
            return;
        }
        // If a float window is already showing, this screen finishes without opening another.
        if (!FloatWindow.mIsShowing) {
            // From Android 6.0, drawing overlays needs user permission. FloatActivity.request asks
            // for it, and the screen finishes either way but shows the float only on success.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(this)) {
                    FloatActivity.request(this, new PermissionListener() {
                        @Override
                        public void onSuccess() {
                            // In each branch finish comes before showFloatWindow, which detaches
                            // the player view from its parent.
                            finish();
                            showFloatWindow();
                        }
                        
                        @Override
                        public void onFail() {
                            finish();
                        }
                    });
                } else {
                    finish();
                    showFloatWindow();
                }
            } else {
                finish();
                showFloatWindow();
            }
        } else {
            finish();
        }
    }
    
    private void showFloatWindow() {
        // Example: with an empty room list and index 0, the check 0 >= 0 returns before anything
        // is removed.
        if (mCurrentRoomIndex >= mRoomInfoList.size()) {
            return;
        }
        // Parent and position are captured once, before the first removal, so they record where
        // the player sat.
        if (mViewGroup == null) {
            mViewGroup = (ViewGroup) mTUIPlayerView.getParent();
            mPlayerIndex = mViewGroup.indexOfChild(mTUIPlayerView);
        }
        mViewGroup.removeView(mTUIPlayerView);
        FloatWindow.getInstance().init(this, mRoomInfoList.get(mCurrentRoomIndex));
        FloatWindow.getInstance().createView();
    }
    
    
    private void showCloseDialog() {
        // The dialog is built once. Wait only dismisses it; OK dismisses it and finishes.
        if (mDialogClose == null) {
            mDialogClose = new ConfirmDialogFragment();
            mDialogClose.setMessage(getString(R.string.showlive_link_mic_exit));
            mDialogClose.setNegativeText(getString(R.string.showlive_wait));
            mDialogClose.setNegativeClickListener(new ConfirmDialogFragment.NegativeClickListener() {
                @Override
                public void onClick() {
                    mDialogClose.dismiss();
                }
            });
            mDialogClose.setPositiveText(getString(R.string.showlive_me_ok));
            mDialogClose.setPositiveClickListener(new ConfirmDialogFragment.PositiveClickListener() {
                @Override
                public void onClick() {
                    mDialogClose.dismiss();
                    finish();
                }
            });
        }
        // Shown through the framework fragment manager under the tag audience_confirm_close.
        mDialogClose.show(getFragmentManager(), "audience_confirm_close");
    }
    
}
