package com.ellavik.neiquan.company.widget;

import android.os.Handler;
import android.os.Looper;

import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.info.HomeTypeListInfo;
import com.ellavik.neiquan.company.util.LogUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * The websocket to the question-answering service. Each text frame is a JSON reply (content,
 * status, extra_type, extra_message); it is handed to the screen on the main thread as
 * onGetMessage(content, status, reply). A frame that is not JSON is passed on as plain content.
 */
public class MyWebSocketClient extends WebSocketClient {

    public interface onGetMessage {
        void onGetMessage(String message, String status, HomeTypeListInfo homeTypeListInfo);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private onGetMessage listener;

    /** The nlp.url setting (e.g. ws://127.0.0.1:8000) points the service at another machine. */
    public MyWebSocketClient(String url) throws URISyntaxException {
        super(new URI(MyApplication.rewrite(url, System.getProperty("nlp.url"))));
    }

    public void setOnMessage(onGetMessage onMessage) {
        this.listener = onMessage;
    }

    /**
     * True whenever nothing can be sent: not yet connected, closing or closed.
     */
    public boolean isConnectionClosed() {
        return !isOpen();
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        LogUtil.i("websocket open " + getURI());
    }

    @Override
    public void onMessage(String message) {
        HomeTypeListInfo info;
        try {
            info = new Gson().fromJson(message, HomeTypeListInfo.class);
        } catch (JsonSyntaxException e) {
            info = null;
        }
        if (info == null) {
            info = new HomeTypeListInfo();
            info.content = message;
        }
        final HomeTypeListInfo reply = info;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetMessage(reply.content, reply.status, reply);
                }
            }
        });
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        LogUtil.i("websocket closed " + code + " " + reason);
    }

    @Override
    public void onError(Exception ex) {
        LogUtil.i("websocket error " + ex);
    }
}
