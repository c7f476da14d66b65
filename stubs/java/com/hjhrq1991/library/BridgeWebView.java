// Stand-in for jsbridge's BridgeWebView: a WebView that gives its pages a JavaScript object (named by
// setCustom) whose callHandler(name, data, callback) runs the handler registered under that name and
// hands the handler's answer to the callback.
package com.hjhrq1991.library;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {
    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private SimpleBridgeWebViewClientListener clientListener = new SimpleBridgeWebViewClientListener();
    private String bridgeName = "WebViewJavascriptBridge";

    public BridgeWebView(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(this, "AndroidBridgeNative");
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return clientListener.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                evaluateJavascript(script(), null);
                clientListener.onPageFinished(view, url);
            }
        });
    }

    public void setBridgeWebViewClientListener(SimpleBridgeWebViewClientListener listener) {
        clientListener = listener;
    }

    /** The name of the page's bridge object. */
    public void setCustom(String name) {
        bridgeName = name;
    }

    public void registerHandler(String name, BridgeHandler handler) {
        handlers.put(name, handler);
    }

    /** Called from the page: runs the named handler on the UI thread. */
    @JavascriptInterface
    public void callHandler(final String name, final String data, final String callbackId) {
        // Page-to-app entry reached through the JavaScript interface; the library's own
        // callHandler goes the other way, sending a call from Java to a page handler with a
        // CallBackFunction.
        new Handler(Looper.getMainLooper()).post(() -> {
            BridgeHandler handler = handlers.get(name);
            if (handler == null) return;
            handler.handler(data, answer -> evaluateJavascript("window." + bridgeName + "._answer("
                    + JSONObject.quote(callbackId) + "," + JSONObject.quote(answer) + ")", null));
        });
    }

    private String script() {
        return "(function(){if(window." + bridgeName + ")return;var cbs={},n=0;window." + bridgeName + "={"
                + "callHandler:function(h,d,cb){var id='cb'+(n++);if(cb)cbs[id]=cb;"
                + "AndroidBridgeNative.callHandler(h,typeof d==='string'?d:JSON.stringify(d),id);},"
                + "_answer:function(id,d){var cb=cbs[id];delete cbs[id];if(cb)cb(d);}};"
                + "var e=document.createEvent('Events');e.initEvent('" + bridgeName + "Ready');"
                + "e.bridge=window." + bridgeName + ";document.dispatchEvent(e);})();";
    }
}
