// Stand-in for Aliyun OSS Android SDK 1.x (not served): a bucket's access setting.
package com.alibaba.sdk.android.oss.model;

public enum AccessControlList {
    PUBLIC_READ_WRITE
}
