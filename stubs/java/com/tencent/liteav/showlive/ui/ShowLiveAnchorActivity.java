// Stand-in for the Tencent show-live scene (liteav, not served): the anchor's broadcast screen that
// the app extends. It lays out the pusher, the pre-broadcast panel and the live overlay in code;
// pushing needs the maker's live service, which this build cannot reach.
package com.tencent.liteav.showlive.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.liteav.showlive.ui.view.ShowAnchorFunctionView;
import com.tencent.liteav.showlive.ui.view.ShowAnchorPreviewView;
import com.tencent.qcloud.tuikit.tuipusher.view.TUIPusherView;
import com.tencent.qcloud.tuikit.tuipusher.view.listener.TUIPusherViewListener;

public class ShowLiveAnchorActivity extends Activity {
    protected TUIPusherView mTUIPusherView;
    protected ShowAnchorPreviewView mShowAnchorPreviewView;
    protected ShowAnchorFunctionView mShowAnchorFunctionView;
    protected boolean mIsEnterRoom = false;
    private AlertDialog mPKDialog;
    private AlertDialog mLinkDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        mTUIPusherView = new TUIPusherView(this);
        root.addView(mTUIPusherView);
        mShowAnchorPreviewView = new ShowAnchorPreviewView(this);
        root.addView(mShowAnchorPreviewView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mShowAnchorFunctionView = new ShowAnchorFunctionView(this);
        mShowAnchorFunctionView.setVisibility(View.GONE);
        root.addView(mShowAnchorFunctionView);
        setContentView(root);
    }

    /** A stable room id for an anchor, made from the anchor's user id. */
    protected String getRoomId(String userId) {
        return String.valueOf((userId == null ? "" : userId).hashCode() & 0x7fffffff);
    }

    protected void startTimer() {
    }

    protected void showAlertUserLiveTips() {
    }

    protected void showPKDialog(String anchorId, TUIPusherViewListener.ResponseCallback callback) {
        mPKDialog = showRequestDialog(anchorId + " 邀请PK", callback);
    }

    protected void dismissPKDialog() {
        if (mPKDialog != null) {
            mPKDialog.dismiss();
        }
    }

    protected void showLinkDialog(String anchorId, TUIPusherViewListener.ResponseCallback callback) {
        mLinkDialog = showRequestDialog(anchorId + " 申请连麦", callback);
    }

    protected void dismissLinkDialog() {
        if (mLinkDialog != null) {
            mLinkDialog.dismiss();
        }
    }

    private AlertDialog showRequestDialog(String message, final TUIPusherViewListener.ResponseCallback callback) {
        return new AlertDialog.Builder(this).setMessage(message)
                .setPositiveButton("接受", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.response(true);
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.response(false);
                    }
                })
                .show();
    }
}
