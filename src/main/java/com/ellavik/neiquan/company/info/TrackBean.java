/*
 * Wrapper pairing a code string with a TrackInfo payload.
 */
package com.ellavik.neiquan.company.info;

import java.io.Serializable;

/**
 * 用户的跟踪信息
 */

public class TrackBean implements Serializable {

    public String code;
    public TrackInfo response;


}
