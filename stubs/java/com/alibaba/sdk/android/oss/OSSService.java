// Stand-in for Aliyun OSS Android SDK 1.x (not served): the OSS service, kept on this machine (see OSSFile), so it
// needs no context and talks to no host.
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.storage.OSSBucket;
import com.alibaba.sdk.android.oss.storage.OSSFile;

public class OSSService {

    OSSService() {
    }

    public void setApplicationContext(Context context) {
    }

    public void setGlobalDefaultHostId(String hostId) {
    }

    public OSSBucket getOssBucket(String bucketName) {
        return new OSSBucket(bucketName);
    }

    public OSSFile getOssFile(OSSBucket bucket, String objectKey) {
        return new OSSFile(bucket, objectKey);
    }
}
