/*
 * Task start and end times held as strings; their order is not checked.
 */
package com.ellavik.neiquan.company.info;

import java.io.Serializable;

public class TimeInfo implements Serializable {
    public String startTime; //任务开始时间
    public String endTime;//任务结束时间
}
