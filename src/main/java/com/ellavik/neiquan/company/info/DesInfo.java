package com.ellavik.neiquan.company.info;

import java.io.Serializable;

/** Details of one script, recording or course: its title, type, text and whether it is collected. */
public class DesInfo implements Serializable {
    private String title;
    private String type;
    private String iscoll;
    private String content;
    private String remark;
    private String attribution;

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getIscoll() {
        return iscoll;
    }

    public void setIscoll(String iscoll) {
        this.iscoll = iscoll;
    }

    public String getContent() {
        return content;
    }

    public String getRemark() {
        return remark;
    }

    public String getAttribution() {
        return attribution;
    }
}
