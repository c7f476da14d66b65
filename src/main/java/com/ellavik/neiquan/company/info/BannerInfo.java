package com.ellavik.neiquan.company.info;

import java.io.Serializable;

/** One banner: its picture, and what a tap opens (type, skip target, meal id). */
public class BannerInfo implements Serializable {
    private String bannerPic;
    private String type;
    private String skip;
    private String mealId;

    public String getBannerPic() {
        return bannerPic;
    }

    public String getType() {
        return type;
    }

    public String getSkip() {
        return skip;
    }

    public String getMealId() {
        return mealId;
    }
}
