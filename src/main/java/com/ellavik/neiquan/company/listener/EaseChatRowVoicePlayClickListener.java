/*
 * Plays a chat voice message when its row is clicked and animates the row's icon while it plays.
 * The static fields isPlaying, currentPlayListener and playMsgId are shared by every instance, so
 * only one message plays at a time: clicking the playing message stops it, clicking another stops
 * the old one first. onClick picks a source, playVoice builds a MediaPlayer, routes audio by the
 * speaker setting and starts asynchronous preparation, and stopPlayVoice restores the icon,
 * releases the player and clears the shared state, whether called from a click or from the
 * completion callback.
 */
package com.ellavik.neiquan.company.listener;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.util.EMLog;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.MessageInfo;

import java.io.File;

/**
 * listener of voice row click event
 */
public class EaseChatRowVoicePlayClickListener implements View.OnClickListener {
    private static final String TAG = "VoicePlayClickListener";
    MessageInfo message;
    MessageInfo.ResponseInfoBean voiceBody;
    ImageView voiceIconView;

    /**
     * Set by showAnimation and stopped by stopPlayVoice, so stopPlayVoice expects showAnimation to
     * have run for this instance.
     */
    private AnimationDrawable voiceAnimation = null;
    /**
     * One player per listener; replaced in playVoice and released either in stopPlayVoice or on
     * completion.
     */
    MediaPlayer mediaPlayer = null;
    ImageView iv_read_status;
    Activity activity;
    private String chatType;

    /**
     * Shared by all instances; onClick reads it to decide whether another playback has to be
     * stopped first.
     */
    public static boolean isPlaying = false;
    /**
     * The listener whose player is active, so a click on another row can stop it; null when
     * nothing plays.
     */
    public static EaseChatRowVoicePlayClickListener currentPlayListener = null;
    /**
     * Id of the message now playing; compared with the clicked message's id to tell a repeat click
     * from a new one.
     */
    public static String playMsgId;


    /**
     * Caches the body and chat type at construction; if the message's body is later replaced, this
     * listener keeps the old reference.
     */
    public EaseChatRowVoicePlayClickListener(MessageInfo message, ImageView v, Activity activity) {
        super();
        this.message = message;
        voiceBody = message.getBody();
        this.voiceIconView = v;
        this.activity = activity;
        this.chatType =message.getChatType().toString();
    }

    /**
     * stop play voice
     */
    public void stopPlayVoice() {
            // Switches back to the still icon: messages whose sender differs from the phone stored
            // in MyApplication.spUtil get the from-side drawable, the stored phone itself gets the
            // to-side one.
            voiceAnimation.stop();
            if (!message.getFrom().equals(MyApplication.spUtil.get("phone"))) {
                voiceIconView.setImageResource(R.drawable.ease_chatfrom_voice_playing);

            } else {
                voiceIconView.setImageResource(R.drawable.ease_chatto_voice_playing);
            }
            // stop play voice
        if (mediaPlayer != null) {
            // stop() is called only while playing, but release() runs either way to free the
            // native player.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
        }
        // Clearing the shared fields marks that nothing plays, so the next click starts playback
        // without stopping anything.
        isPlaying = false;
        currentPlayListener = null;
        playMsgId = null;
    }

    /**
     * play voice
     *
     * @param filePath
     */
    public void playVoice(String filePath) {

        // Set before the try block; the catch below resets it so a failed start leaves no stale
        // id.
        playMsgId = message.getMsgId();
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);

        mediaPlayer = new MediaPlayer();
        // Speaker on: normal mode with speakerphone and the ring stream, so sound comes from the
        // loudspeaker. Speaker off: in-call mode with the voice-call stream, which normally plays
        // through the earpiece.
        if (EaseUI.getInstance().getSettingsProvider().isSpeakerOpened()) {
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(true);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
        } else {
            audioManager.setSpeakerphoneOn(false);// 关闭扬声器
            audioManager.setMode(AudioManager.MODE_IN_CALL);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
        }
        try {
            mediaPlayer.setDataSource(filePath);
            // prepareAsync() opens the stream without blocking this thread; playback starts once
            // the player is prepared.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }

            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Releasing and nulling the player first makes stopPlayVoice find mediaPlayer
                    // null and skip a second release, while it still stops the animation and
                    // clears the shared state.
                    mediaPlayer.release();
                    mediaPlayer = null;
                    stopPlayVoice(); // stop animation
                }

            });
            // Playback state is set only after setDataSource succeeds. If anything throws,
            // isPlaying is false afterwards.
            isPlaying = true;
            currentPlayListener = this;
            mediaPlayer.prepareAsync();
            // The animation starts right after prepareAsync, so it can run briefly before sound
            // begins; if showAnimation throws, the catch below undoes the player setup.
            showAnimation();

        } catch (Exception e) {
            EMLog.e(TAG, "play voice failed: " + e.getMessage());
            // Releases the player created above and clears the shared state, so a later click is
            // neither treated as a repeat nor sent to this listener's stop.
            mediaPlayer.release();
            mediaPlayer = null;
            isPlaying = false;
            currentPlayListener = null;
            playMsgId = null;
        }
    }


    // show the voice playing animation
    private void showAnimation() {
        // play voice, and start animation
        if (!message.getFrom().equals(MyApplication.spUtil.get("phone"))) {
            voiceIconView.setImageResource(R.drawable.voice_from_icon);
        } else {
            voiceIconView.setImageResource(R.drawable.voice_to_icon);
        }
        // The cast requires the chosen drawable resource to be an AnimationDrawable; otherwise it
        // throws ClassCastException, which playVoice's catch handles.
        voiceAnimation = (AnimationDrawable) voiceIconView.getDrawable();
        voiceAnimation.start();
    }

    @Override
    public void onClick(View v) {
        // Loaded up front although it is only shown when no file or URL is available.
        String st = activity.getResources().getString(R.string.Is_download_voice_click_later);
            // A click while something plays either stops it and returns, when the ids match, or
            // stops the other listener before playing this one; for example, with message A
            // playing, clicking B stops A, clears the shared state, then plays B.
            if (isPlaying) {
                if (playMsgId != null && playMsgId.equals(message.getMsgId())) {
                    // same message
                    currentPlayListener.stopPlayVoice();
                    return;
                }
                currentPlayListener.stopPlayVoice();
            }

        // A non-null remoteUrl wins regardless of direction, and the URL is handed straight to
        // MediaPlayer.setDataSource.
        if(voiceBody.remoteUrl!=null){
            playVoice(voiceBody.remoteUrl);
        }else{
            // message.direct is compared in string form; for sent messages the local path is
            // played without an existence check, so any failure is caught and logged inside
            // playVoice.
            if (EMMessage.Direct.SEND.toString().equals(message.direct)) {
                // for sent msg, we will try to play the file directly
                playVoice(voiceBody.localUrl);
            } else {
                if (voiceBody.localUrl != null) {
                    File file = new File(voiceBody.localUrl);
                    // Received messages play from disk only when the path names an existing
                    // regular file; otherwise the problem is just logged and nothing plays.
                    if (file.exists() && file.isFile()) {
                        playVoice(voiceBody.localUrl);
                    } else {
                        EMLog.e(TAG, "file not exist");
                    }
                } else if (voiceBody.remoteUrl != null) {
                    playVoice(voiceBody.remoteUrl);
                } else {
                    // With no file or URL the user sees a toast, and a background task asks the
                    // chat manager to download the attachment; onPostExecute does nothing further,
                    // so playback needs another click.
                    Toast.makeText(activity, st, Toast.LENGTH_SHORT).show();
                    new AsyncTask<Void, Void, Void>() {

                        @Override
                        protected Void doInBackground(Void... params) {
                            // Runs on a background thread so the download call does not block the
                            // UI thread; the message passed is built from the body's remoteUrl and
                            // length and this message's recipient.
                            EMClient.getInstance().chatManager().
                                    downloadAttachment(EMMessage.createVoiceSendMessage(voiceBody.remoteUrl,
                                            voiceBody.length, message.getTo()));

                            return null;
                        }

                        @Override
                        protected void onPostExecute(Void result) {
                            super.onPostExecute(result);
                        }
                    }.execute();
                }
            }
        }
    }
}
