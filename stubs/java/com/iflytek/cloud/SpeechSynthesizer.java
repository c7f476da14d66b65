// Stand-in for iFlytek MSC speech SDK (not served): synthesis runs on the maker's cloud, which this
// build cannot reach, so every text ends at once with an offline error and nothing is spoken.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SpeechSynthesizer {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        if (listener != null) {
            listener.onInit(ErrorCode.SUCCESS);
        }
        return new SpeechSynthesizer();
    }

    public boolean setParameter(String key, String value) {
        return true;
    }

    public int startSpeaking(String text, final SynthesizerListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onCompleted(new SpeechError(ErrorCode.ERROR_NETWORK_OFFLINE, "speech service offline"));
            }
        });
        return ErrorCode.SUCCESS;
    }

    public void pauseSpeaking() {
    }

    /** Ends the current text without a further callback. */
    public void stopSpeaking() {
        handler.removeCallbacksAndMessages(null);
    }

    public void destroy() {
        stopSpeaking();
    }
}
