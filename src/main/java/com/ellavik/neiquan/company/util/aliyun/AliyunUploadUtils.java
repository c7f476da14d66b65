package com.ellavik.neiquan.company.util.aliyun;

import android.content.Context;

import com.alibaba.sdk.android.oss.model.OSSException;

/**
 * 阿里云OSS上传。OSS服务在本构建中不可用（离线），每次上传都通过回调报告失败。
 */
public class AliyunUploadUtils {
    private static AliyunUploadUtils instance;

    public static AliyunUploadUtils getInstance(Context context) {
        if (instance == null) {
            instance = new AliyunUploadUtils();
        }
        return instance;
    }

    public void uploadPhoto(String path, String dir, AliUpLoadCallBack callBack) {
        upload(path, callBack);
    }

    public void uploadSound(String path, String dir, AliUpLoadCallBack callBack) {
        upload(path, callBack);
    }

    private void upload(String path, AliUpLoadCallBack callBack) {
        callBack.onFailure(path, new OSSException("upload service unavailable offline"));
    }
}
