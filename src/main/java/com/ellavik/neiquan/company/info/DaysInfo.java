package com.ellavik.neiquan.company.info;

import java.io.Serializable;

public class DaysInfo implements Serializable{

    /**
     * days : 14
     * day : 周五
     * month : 7月
     * year : 9717
     * time : 1499395328409
     */

    public String days;
    public String day;
    public String month;
    public String year;
    public long time;

}
