/*
 * Pairs a code string with one ResponseInfoBean and defines a smaller set of nested types as plain
 * public fields with no methods. The bean draws on TeamListInfo and TeamInfo as well as this
 * file's own Info and UserTarget, and nothing here computes or checks a value.
 */
package com.ellavik.neiquan.company.info;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TeamInfoNew implements Serializable {
    public String code;
    public ResponseInfoBean response;

    public static class ResponseInfoBean implements Serializable {

        public String start;
        public String stop;
        public String id;
        public List<TeamListInfo.ResponseInfoBean> message;
        public String tlName;
        /**
         * list holds this file's UserTarget, while data holds TeamInfo.UserTarget. The two classes
         * share a name but have different field sets.
         */
        public List<UserTarget> list;
        public String dtCreat;
        public boolean hasNext;
        public int currentPage;
        public Info info;
        public Info year;
        public String name;
        public String telephone;
        public String identity;
        /**
         * title is declared as the concrete ArrayList, so only an ArrayList or a subclass of it
         * can be assigned.
         */
        public ArrayList<String> title;
        public String number;
        public List<TeamInfo.UserTarget> data;
        public String content;
        public String company;

    }
    /**
     * TeamTarget in this file is not Serializable. Serializing an object
     * that holds it throws NotSerializableException.
     */
    public static class Info implements Serializable {
        public String level;
        public String id;
        public String number;
        public String telephone;
        public String mealName;
        public String type;
        public String numCount;
        public String headPic;
        public String tlName;
        public String company;
        /**
         * dataList nests further Info entries of this class and starts null.
         */
        public List<Info> dataList;
        public String dtCreat;
        public String name;
    }
    public static class TeamTarget {
        public String id;
        public String level;
        public String headpic;
        public String title;
        public String startTime;
        public String mealId;
        public String factProformance;
        public String name;
        public String start;
        public String stop;
    }
    public static class UserTarget implements Serializable {
        public String id;
        public String user_id;
        public String name;
        public String title;
        public String nickname;
        public String sex;
        public String number;
        public String age;
        public String level;
        public String dtCreat;
        public String phone;
        public String headpic;
        public String content;
        public String birthday;
        public String company;
        public String overPRP;
    }
}
