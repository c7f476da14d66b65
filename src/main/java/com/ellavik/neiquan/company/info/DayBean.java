package com.ellavik.neiquan.company.info;

import java.io.Serializable;
import java.util.List;

/**
 * One day of a week strip: its shown date (time), its label or number (num), the full date
 * yyyy-MM-dd (timenyr), whether it is marked (today), and the meetings of that day.
 */
public class DayBean implements Serializable {
    private String time;
    private String num;
    private String timenyr;
    private boolean today;
    private List<TeamListInfo.ResponseInfoBean> list;

    public DayBean(String time, String num, boolean today) {
        this.time = time;
        this.num = num;
        this.today = today;
    }

    public String getTime() {
        return time;
    }

    public String getNum() {
        return num;
    }

    public String getTimenyr() {
        return timenyr;
    }

    public void setTimenyr(String timenyr) {
        this.timenyr = timenyr;
    }

    public boolean isToday() {
        return today;
    }

    public void setToday(boolean today) {
        this.today = today;
    }

    public void setList(List<TeamListInfo.ResponseInfoBean> list) {
        this.list = list;
    }
}
