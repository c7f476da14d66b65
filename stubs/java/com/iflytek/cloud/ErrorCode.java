// Stand-in for iFlytek MSC speech SDK (not served): result codes.
package com.iflytek.cloud;

public class ErrorCode {
    public static final int SUCCESS = 0;
    /** The speech service cannot be reached (this stand-in is always offline). */
    public static final int ERROR_NETWORK_OFFLINE = 20001;
}
