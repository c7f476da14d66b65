// Stand-in for jsbridge's BridgeHandler: handles one named call from the page's JavaScript.
package com.hjhrq1991.library;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
