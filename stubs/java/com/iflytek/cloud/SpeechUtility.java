// Stand-in for iFlytek MSC speech SDK (not served): SDK entry point; there is no speech service to connect to.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {

    public static SpeechUtility createUtility(Context context, String params) {
        return new SpeechUtility();
    }
}
