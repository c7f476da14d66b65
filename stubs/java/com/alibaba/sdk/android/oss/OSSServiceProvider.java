// Stand-in for Aliyun OSS Android SDK 1.x (not served): hands out the one upload service.
package com.alibaba.sdk.android.oss;

public class OSSServiceProvider {
    private static final OSSService service = new OSSService();

    public static OSSService getService() {
        return service;
    }
}
