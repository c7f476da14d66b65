/*
 * Carries code, status, extra_type, extra_message and content strings, plus a response list of
 * TeamInfo.UserTarget entries.
 */
package com.ellavik.neiquan.company.info;

import java.io.Serializable;
import java.util.List;

public class HomeTypeListInfo implements Serializable {
    public String code;
    public String status;
    public String extra_type;
    public String extra_message;
    public String content;
    public List<TeamInfo.UserTarget> response;
}
