// Stand-in for Tencent TUIKit contact service (not served): only its application context is used.
package com.tencent.qcloud.tuikit.tuicontact;

import android.content.Context;

import com.tencent.qcloud.tuicore.TUILogin;

public class TUIContactService {

    public static Context getAppContext() {
        return TUILogin.getAppContext();
    }
}
