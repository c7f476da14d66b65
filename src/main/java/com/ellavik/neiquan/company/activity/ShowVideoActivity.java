/*
 * Plays the video attached to a chat message that arrives in the intent extra "msg". The body's
 * local path is used only when that file exists; otherwise the remote URL is used. If the chosen
 * path is an existing file, playback goes to an external viewer through ACTION_VIEW and this
 * screen closes. Otherwise a PLVideoView streams the path, with listeners for buffering,
 * completion, errors, raw frames and speed buttons. The prepared listener shows the cover image
 * and schedules runnable on handler1 to hide it TIME ms later, and onDestroy cancels that callback
 * before stopping playback.
 */
package com.ellavik.neiquan.company.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.MessageInfo;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.widget.MediaControllerBtm;
import com.pili.pldroid.player.PLOnAudioFrameListener;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.PLOnVideoFrameListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.pili.pldroid.player.widget.PLVideoView;

import java.io.File;
import java.util.Arrays;

public class ShowVideoActivity extends BaseActivity {
    private static final String TAG = "ShowVideoActivity";
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;

    /**
     * Holds either an existing local file path or the remote URL, as chosen in onCreate.
     */
    private String localFilePath;
    private View loadingView;
    private PLVideoView mVideoView;
    private ImageView mCoverView;
    private MediaControllerBtm mMediaController;

    /**
     * Stays false in this class, so the controller is built for on-demand playback and
     * onCompletion always refreshes progress.
     */
    private boolean mIsLiveStreaming = false;
    /**
     * Shared by onPrepared, which posts runnable, and onDestroy, which removes it so the cover is
     * not touched after teardown.
     */
    private Handler handler1 = new Handler();
    /**
     * Delay in milliseconds passed to postDelayed, so the cover stays visible for 5 seconds after
     * prepare.
     */
    private int TIME = 5000;

    /**
     * Chooses between the external viewer and in-app streaming, then returns. A null body shows a
     * toast and finishes before any player setup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_show_video);

        mVideoView = (PLVideoView) findViewById(R.id.VideoView);
        loadingView = findViewById(R.id.LoadingView);
        mCoverView = (ImageView) findViewById(R.id.CoverView);
        back = (ImageView) findViewById(R.id.title_back);
        title = (TextView) findViewById(R.id.title_title);
        title.setText("视频");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only getBody() is checked for null here, so the "msg" extra itself must be present.
        MessageInfo msg = (MessageInfo) getIntent().getSerializableExtra("msg");
        if (msg.getBody() == null) {
            Toast.makeText(this, "Unsupported message body", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        MessageInfo.ResponseInfoBean videoMsgBody = msg.getBody();
        // Example: localUrl "/a.mp4" with no such file falls back to remoteUrl, which the exists()
        // check below then sends to the streaming branch.
        if (!TextUtils.isEmpty(videoMsgBody.localUrl) && new File(videoMsgBody.localUrl).exists()) {
            localFilePath = videoMsgBody.localUrl;
        } else {
            localFilePath = videoMsgBody.remoteUrl;
        }
        // This is true only when the path names a real file, which in practice is the local copy
        // chosen above.
        if (localFilePath != null && new File(localFilePath).exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(new File(localFilePath)), "video/mp4");
            startActivity(intent);
            finish();

        } else {
            // The listeners are registered before setVideoPath and start, so no early buffering,
            // error or frame callback is missed.
            mVideoView.setBufferingIndicator(loadingView);
            mVideoView.setOnBufferingUpdateListener(mOnBufferingUpdateListener);
            mVideoView.setOnCompletionListener(mOnCompletionListener);
            mVideoView.setOnErrorListener(mOnErrorListener);
            mVideoView.setOnVideoFrameListener(mOnVideoFrameListener);
            mVideoView.setOnAudioFrameListener(mOnAudioFrameListener);
            mVideoView.setVideoPath(localFilePath);
            // Looping defaults to false when the caller sends no "loop" extra.
            mVideoView.setLooping(getIntent().getBooleanExtra("loop", false));
            mMediaController = new MediaControllerBtm(this, false, mIsLiveStreaming);
            mMediaController.setOnClickSpeedAdjustListener(mOnClickSpeedAdjustListener);
            mVideoView.setMediaController(mMediaController);
            mVideoView.setOnPreparedListener(mOnPreparedListener);
            mVideoView.start();
            // The cover starts with the stop image and is only made visible later, in onPrepared.
            mCoverView.setImageDrawable(getResources().getDrawable(R.mipmap.stop_shipin));
        }
    }

    /**
     * Performs the same external-viewer hand-off as the local-file branch of onCreate, then closes
     * this screen.
     */
    private void showLocalVideo(String localFileFullName) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(localFileFullName)), "video/mp4");
        startActivity(intent);
        finish();
    }

    /**
     * Builds a video send message from the body's remote URL, file name and duration, addressed to
     * the message's recipient, and asks the chat manager to fetch its attachment.
     */
    private void downloadVideo(MessageInfo videoMsg) {
        EMMessage message = EMMessage.createVideoSendMessage(videoMsg.getBody().remoteUrl, videoMsg.getBody().fileName
                ,videoMsg.getBody().duration,videoMsg.getTo());
        EMClient.getInstance().chatManager().downloadAttachment(message);
    }

    /**
     * Closes the screen directly instead of using the default back handling.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Removing the pending runnable first keeps it from hiding the cover after the activity is
     * gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler1.removeCallbacks(runnable);
        mVideoView.stopPlayback();
    }


    /**
     * Only logs the buffer percentage; the visible spinner is loadingView, set as the buffering
     * indicator.
     */
    private PLOnBufferingUpdateListener mOnBufferingUpdateListener = new PLOnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(int percent) {
            Log.i(TAG, "onBufferingUpdate: " + percent);
        }
    };

    private PLOnVideoSizeChangedListener mOnVideoSizeChangedListener = new PLOnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(int width, int height) {
            Log.i(TAG, "onVideoSizeChanged: width = " + width + ", height = " + height);
        }
    };

    /**
     * Logs every frame. For format 2 it also looks for a four-byte marker and logs the value after
     * it.
     */
    private PLOnVideoFrameListener mOnVideoFrameListener = new PLOnVideoFrameListener() {
        @Override
        public void onVideoFrameAvailable(byte[] data, int size, int width, int height, int format, long ts) {
            Log.i(TAG, "onVideoFrameAvailable: " + size + ", " + width + " x " + height + ", " + format + ", " + ts);

            // frames carrying an embedded "ts64" marker hold a hex timestamp right after it
            if (format == 2) {
                // Bytes 19 to 22 (four bytes) become eight hex characters, which are compared with
                // the marker string.
                String strKey = bytesToHex(Arrays.copyOfRange(data, 19, 23));
                if (strKey.equals("74733634")) {
                    // Bytes 23 to 30 give sixteen hex digits, which are read as one base-16 long
                    // and logged.
                    String str = bytesToHex(Arrays.copyOfRange(data, 23, 31));
                    Log.i(TAG, " timestamp: " + Long.valueOf(str, 16));
                }
            }
        }
    };

    private PLOnAudioFrameListener mOnAudioFrameListener = new PLOnAudioFrameListener() {
        @Override
        public void onAudioFrameAvailable(byte[] data, int size, int samplerate, int channel, int datawidth, long ts) {
            Log.i(TAG, "onAudioFrameAvailable: " + size + ", " + samplerate + ", " + channel + ", " + datawidth + ", " + ts);
        }
    };

    /**
     * Maps the controller's three speed buttons to fixed values passed to setPlaySpeed.
     */
    private MediaControllerBtm.OnClickSpeedAdjustListener mOnClickSpeedAdjustListener = new MediaControllerBtm.OnClickSpeedAdjustListener() {
        @Override
        public void onClickNormal() {
            mVideoView.setPlaySpeed(65537);
        }

        @Override
        public void onClickFaster() {
            mVideoView.setPlaySpeed(131073);
        }

        @Override
        public void onClickSlower() {
            mVideoView.setPlaySpeed(65538);
        }
    };

    /**
     * On completion the cover switches to the play image and is shown again.
     */
    private PLOnCompletionListener mOnCompletionListener = new PLOnCompletionListener() {
        @Override
        public void onCompletion() {
            Log.i(TAG, "Play Completed !");
            mCoverView.setImageDrawable(getResources().getDrawable(R.mipmap.play_shipin));
            mCoverView.setVisibility(View.VISIBLE);
            if (!mIsLiveStreaming) {
                mMediaController.refreshProgress();
            }
        }
    };

    /**
     * Every code is logged. -3 only logs and returns false. -4 shows a toast and returns true but
     * keeps the screen open. -2, -5 and any other code show a toast, then finish the activity and
     * return true.
     */
    private PLOnErrorListener mOnErrorListener = new PLOnErrorListener() {
        @Override
        public boolean onError(int errorCode) {
            Log.e(TAG, "Error happened, errorCode = " + errorCode);
            switch (errorCode) {
                case -3:
                    Log.e(TAG, "IO Error!");
                    return false;
                case -2:
                    ToastUtil.showTest(ShowVideoActivity.this, "failed to open player !");
                    break;
                case -4:
                    ToastUtil.showTest(ShowVideoActivity.this, "failed to seek !");
                    return true;
                case -5:
                    ToastUtil.showTest(ShowVideoActivity.this, "failed to cache url !");
                    break;
                default:
                    ToastUtil.showTest(ShowVideoActivity.this, "unknown error !");
                    break;
            }
            finish();
            return true;
        }
    };

    /**
     * Shows the cover once the player is ready and schedules it to hide TIME ms later.
     */
    private PLOnPreparedListener mOnPreparedListener = new PLOnPreparedListener() {
        @Override
        public void onPrepared(int preparedTime) {
            mCoverView.setVisibility(View.VISIBLE);

            handler1.postDelayed(runnable, TIME);
        }
    };
    /**
     * Hides the cover; runs on handler1's thread after the delay.
     */
    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            mCoverView.setVisibility(View.GONE);
        }
    };

    /**
     * Builds uppercase hex, two characters per byte, high nibble first. Example: byte -1 masks to
     * 255 and gives "FF", and byte 10 gives "0A".
     */
    private String bytesToHex(byte[] bytes) {
        char[] hexArray = "0123456789ABCDEF".toCharArray();
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            // Masking with 0xFF turns a negative byte into 0..255, so the shift and index stay
            // inside hexArray.
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }

        return new String(hexChars);
    }
}
