/*
 * Gives read-only access to the signed-in user's nickname, phone, avatar, signature, study time,
 * state and expiry time. All of these are kept as strings and handed back without any parsing.
 */
package com.ellavik.neiquan.company.info;

import java.io.Serializable;

/** The signed-in user's profile. */
public class UserInfo implements Serializable {
    private String nickname;
    private String phone;
    private String headpic;
    private String mysign;
    private String studyTime;
    private String userState;
    private String expireTime;

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getHeadpic() {
        return headpic;
    }

    public String getMysign() {
        return mysign;
    }

    public String getStudyTime() {
        return studyTime;
    }

    public String getUserState() {
        return userState;
    }

    public String getExpireTime() {
        return expireTime;
    }
}
