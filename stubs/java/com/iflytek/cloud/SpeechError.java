// Stand-in for iFlytek MSC speech SDK (not served): the error a session ends with.
package com.iflytek.cloud;

public class SpeechError extends Exception {
    private final int errorCode;

    public SpeechError(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return getMessage() + " (error code:" + errorCode + ")";
    }
}
