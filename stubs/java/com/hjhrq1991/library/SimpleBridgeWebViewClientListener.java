// Stand-in for jsbridge's SimpleBridgeWebViewClientListener: page events a BridgeWebView passes on;
// subclasses override the ones they need.
package com.hjhrq1991.library;

import android.webkit.WebView;

public class SimpleBridgeWebViewClientListener {
    /** Returns true when the app handled the link itself and the web view should not load it. */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageFinished(WebView view, String url) {
    }
}
