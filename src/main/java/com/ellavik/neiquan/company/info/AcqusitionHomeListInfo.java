/*
 * Pairs a code string with a list of TeamInfo.UserTarget entries.
 */
package com.ellavik.neiquan.company.info;

import java.util.List;

/**
 * 获客首页列表
 */
public class AcqusitionHomeListInfo {
    public String code;
    public List<TeamInfo.UserTarget> response;
}
