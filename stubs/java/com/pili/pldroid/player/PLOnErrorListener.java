// Stand-in for PLDroidPlayer (Qiniu pili, not served): player error callback and its codes.
package com.pili.pldroid.player;

public interface PLOnErrorListener {
    int ERROR_CODE_IO_ERROR = -5;
    int ERROR_CODE_OPEN_FAILED = -2;
    int ERROR_CODE_SEEK_FAILED = -4;
    int ERROR_CODE_CACHE_FAILED = -7;

    boolean onError(int errorCode);
}
