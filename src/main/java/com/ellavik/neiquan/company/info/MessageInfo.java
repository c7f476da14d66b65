package com.ellavik.neiquan.company.info;

import java.io.Serializable;
import java.util.Map;

/** One chat message of a saved conversation record: sender, receiver, type, body and extras. */
public class MessageInfo implements Serializable {
    private String msgId;
    private String from;
    private String to;
    private String type;
    private String chatType;
    public String direct;
    private Map<String, Object> ext;
    private ResponseInfoBean body;

    public String getMsgId() {
        return msgId;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getType() {
        return type;
    }

    public String getChatType() {
        return chatType;
    }

    public Map<String, Object> getExt() {
        return ext;
    }

    public ResponseInfoBean getBody() {
        return body;
    }

    /** The message body: text, or the remote and local addresses of an image, voice or video. */
    public static class ResponseInfoBean implements Serializable {
        public String message;
        public String remoteUrl;
        public String localUrl;
        public String thumbnailUrl;
        public String localThumb;
        public String fileName;
        public int duration;
        public int length;
    }
}
