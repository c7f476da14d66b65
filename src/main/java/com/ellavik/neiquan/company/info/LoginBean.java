/*
 * Login response: a code and a ResponseInfoBean with two Info objects, user and shopInfo, plus
 * identity and number strings. Both objects share one Info type, so each may have only some of its
 * fields filled.
 */
package com.ellavik.neiquan.company.info;

import java.io.Serializable;

public class LoginBean implements Serializable {
    public String code;
    public ResponseInfoBean response;

    public static class ResponseInfoBean implements Serializable {
        public Info user;
        public String identity;
        public String number;
        public Info shopInfo;
    }

    public static class Info implements Serializable {
        public String account;
        public String password;
        public String nickname;
        public String phone;
        public String token;
        public String pushtoken;
        public String headpic;
        public String shopType;
        public String companyType;
        /**
         * remainingDay and expireTime are separate strings; this class does not keep them
         * consistent.
         */
        public String remainingDay;
        public String expireTime;
        public String corporateName;
        public String studyTime;
        public String userState;
        public String userTaskType;
    }
}
