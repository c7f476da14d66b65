// Stand-in for Aliyun OSS Android SDK 1.x (not served): the failure an upload reports through its callback.
package com.alibaba.sdk.android.oss.model;

public class OSSException extends Exception {

    public OSSException(String message) {
        super(message);
    }
}
