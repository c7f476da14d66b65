/*
 * Receives the outcome of one upload; on failure, path is the local file that was passed in.
 */
package com.ellavik.neiquan.company.util.aliyun;

import com.alibaba.sdk.android.oss.model.OSSException;

//上传结果回调：成功时 rootPath + fileName 即为文件地址
public interface AliUpLoadCallBack {

    void onSuccess(String rootPath, String dir, String fileName);

    void onFailure(String path, OSSException e);
}
