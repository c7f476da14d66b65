// Stand-in for Aliyun OSS Android SDK 1.x (not served): a bucket, a folder on this machine (see OSSFile).
package com.alibaba.sdk.android.oss.storage;

import com.alibaba.sdk.android.oss.model.AccessControlList;

public class OSSBucket {
    final String name;
    private AccessControlList acl;

    public OSSBucket(String name) {
        this.name = name;
    }

    public void setBucketACL(AccessControlList acl) {
        this.acl = acl;
    }
}
