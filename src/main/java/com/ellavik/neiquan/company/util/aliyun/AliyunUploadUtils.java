/*
 * Uploads local photos and recordings to one OSS bucket under a random object name and posts the
 * outcome to the main thread. A single instance, created by the first getInstance call, holds the
 * service, the bucket and the main-thread handler that every upload uses. Photos and sounds differ
 * only in the content type sent, and both go through upload.
 */
package com.ellavik.neiquan.company.util.aliyun;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.OSSService;
import com.alibaba.sdk.android.oss.OSSServiceProvider;
import com.alibaba.sdk.android.oss.callback.SaveCallback;
import com.alibaba.sdk.android.oss.model.AccessControlList;
import com.alibaba.sdk.android.oss.model.OSSException;
import com.alibaba.sdk.android.oss.storage.OSSBucket;
import com.alibaba.sdk.android.oss.storage.OSSFile;

import java.io.FileNotFoundException;
import java.util.UUID;

/**
 * 阿里云OSS上传：把本地文件传到 bucket 的 dir 目录下，结果在主线程回调：
 * onSuccess(ROOT_PATH, dir, 对象名)，ROOT_PATH + 对象名 即文件地址；失败时 onFailure(本地路径, 异常)。
 */
public class AliyunUploadUtils {
    private static final String HOST_ID = "oss-cn-hangzhou.aliyuncs.com";
    private static final String BUCKET_NAME = "neiquan";
    public static final String ROOT_PATH = "http://" + BUCKET_NAME + "." + HOST_ID + "/";
    /**
     * Created once, so later getInstance calls ignore their Context and return this same instance.
     */
    private static AliyunUploadUtils instance;
    private final OSSService ossService = OSSServiceProvider.getService();
    private final OSSBucket bucket;
    /**
     * Every callback is posted through this handler, including the missing-file case, so callers
     * can update views inside it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private AliyunUploadUtils(Context context) {
        // Stores the application context rather than the passed one, so the singleton does not
        // hold on to an Activity.
        ossService.setApplicationContext(context.getApplicationContext());
        ossService.setGlobalDefaultHostId(HOST_ID);
        bucket = ossService.getOssBucket(BUCKET_NAME);
        bucket.setBucketACL(AccessControlList.PUBLIC_READ_WRITE);
    }

    public static synchronized AliyunUploadUtils getInstance(Context context) {
        if (instance == null) {
            instance = new AliyunUploadUtils(context);
        }
        return instance;
    }

    public void uploadPhoto(String path, String dir, AliUpLoadCallBack callBack) {
        upload(path, dir, "image/jpeg", callBack);
    }

    public void uploadSound(String path, String dir, AliUpLoadCallBack callBack) {
        upload(path, dir, "audio/wav", callBack);
    }

    //对象名：dir + 随机名 + 本地文件的扩展名
    private void upload(final String path, final String dir, String contentType, final AliUpLoadCallBack callBack) {
        int dot = path.lastIndexOf('.');
        // The extension is kept only when the last dot comes after the last slash. Path /a/b.jpg
        // with dir img/ gives img/ plus 32 hex chars plus .jpg, while /a.b/file gets no extension.
        // dir is prefixed exactly as given, so it must end with its own separator.
        String objectKey = dir + UUID.randomUUID().toString().replace("-", "") + (dot > path.lastIndexOf('/') ? path.substring(dot) : "");
        OSSFile ossFile = ossService.getOssFile(bucket, objectKey);
        try {
            ossFile.setUploadFilePath(path, contentType);
        } catch (FileNotFoundException e) {
            final OSSException notFound = new OSSException(e.toString());
            handler.post(() -> callBack.onFailure(path, notFound));
            // Returns without uploading; the failure still reaches the caller asynchronously, the
            // same way as an upload error.
            return;
        }
        ossFile.uploadInBackground(new SaveCallback() {
            @Override
            public void onSuccess(final String key) {
                handler.post(() -> callBack.onSuccess(ROOT_PATH, dir, key));
            }

            @Override
            public void onProgress(String key, int byteCount, int totalSize) {
            }

            @Override
            public void onFailure(String key, final OSSException ossException) {
                handler.post(() -> callBack.onFailure(path, ossException));
            }
        });
    }
}
