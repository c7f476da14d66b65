package com.ellavik.neiquan.company.info;

import java.io.Serializable;

/** One tag of the customer tag cloud: its kind (title) and its value (twoTitle). */
public class StarModel implements Serializable {
    private String title;
    private String twoTitle;

    public String getTitle() {
        return title;
    }

    public String getTwoTitle() {
        return twoTitle;
    }
}
