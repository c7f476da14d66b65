// Stand-in for jsbridge's CallBackFunction: sends a handler's answer back to the page.
package com.hjhrq1991.library;

public interface CallBackFunction {
    void onCallBack(String data);
}
