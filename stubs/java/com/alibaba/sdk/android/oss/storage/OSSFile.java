// Stand-in for Aliyun OSS Android SDK 1.x (not served): an object. Uploading copies the local file, on a background
// thread, to <oss.dir>/<bucket>/<object name> (oss.dir a system property; a temp folder when unset) and answers with
// the object's name, or with an OSSException when the file can't be read or stored.
package com.alibaba.sdk.android.oss.storage;

import com.alibaba.sdk.android.oss.callback.SaveCallback;
import com.alibaba.sdk.android.oss.model.OSSException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class OSSFile {
    private final OSSBucket bucket;
    private final String objectKey;
    private File source;

    public OSSFile(OSSBucket bucket, String objectKey) {
        this.bucket = bucket;
        this.objectKey = objectKey;
    }

    public void setUploadFilePath(String filePath, String contentType) throws FileNotFoundException {
        if (!new File(filePath).exists()) throw new FileNotFoundException(filePath);
        source = new File(filePath);
    }

    public void uploadInBackground(final SaveCallback callback) {
        Thread upload = new Thread(() -> {
            File root = new File(System.getProperty("oss.dir", new File(System.getProperty("java.io.tmpdir"), "oss").getPath()));
            File target = new File(root, bucket.name + "/" + objectKey);
            try {
                target.getParentFile().mkdirs();
                Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException | RuntimeException e) {
                callback.onFailure(objectKey, new OSSException("upload of " + objectKey + " to " + bucket.name + " failed: " + e));
                return;
            }
            callback.onProgress(objectKey, (int) target.length(), (int) target.length());
            callback.onSuccess(objectKey);
        }, "oss-upload");
        upload.setDaemon(true);
        upload.start();
    }
}
