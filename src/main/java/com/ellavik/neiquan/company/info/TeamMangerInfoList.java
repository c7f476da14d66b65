/*
 * Pairs a code string with a bean holding two Info lists and an identity string; each Info entry
 * carries a team's names, ids and member lists, with no logic.
 */
package com.ellavik.neiquan.company.info;

import java.io.Serializable;
import java.util.List;

public class TeamMangerInfoList implements Serializable {
    public String code;
    public ResponseInfoBean response;

    public static class ResponseInfoBean implements Serializable {
        /**
         * response and info are separate lists of the same Info type, and both start null.
         */
        public List<Info> response;
        public String identity;
        public List<Info> info;
    }

    /**
     * memberList and tsrList hold TeamInfo.UserTarget entries. isCheck reads false until set, and
     * isOpen starts false.
     */
    public static class Info implements Serializable {
        public String tlUserId;

        public String umName;
        public List<TeamInfo.UserTarget> memberList;
        public String teamName;
        public String userId;
        public boolean isCheck;
        public List<TeamInfo.UserTarget> tsrList;
        public String name;
        public String telephone;
        public String headPic;
        public String tlName;
        public String tlNname;
        public String company;
        public String number;
        public String type;
        public String user_id;
        public String dtCreat;
        public boolean isOpen = false; //是否展开
        public String id;
        public String umId;
        public String peopleNumber;

    }
}
