// Stand-in for Tencent TUICore (not served): pages are opened by name from the TUIKit modules; the
// chat modules are not in this build, so no page is found and nothing opens.
package com.tencent.qcloud.tuicore;

import android.os.Bundle;
import android.util.Log;

public class TUICore {

    public static void startActivity(String activityName, Bundle param) {
        Log.w("TUICore", "startActivity: no TUIKit page named " + activityName);
    }
}
