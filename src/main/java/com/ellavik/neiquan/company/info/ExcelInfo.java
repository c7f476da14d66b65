/*
 * Holds a code, one nested Info and top-level strings title2 through title10. Info holds one
 * record plus four self-typed lists that split entries into fail and success groups, and fail and
 * success work-log groups, so records can nest.
 */
package com.ellavik.neiquan.company.info;

import java.io.Serializable;
import java.util.List;

public class ExcelInfo implements Serializable {
    public String code;

    public Info response;

    public String title10;
    public String title2;

    public String title3;

    public String title4;

    public String title5;

    public String title6;

    public String title7;

    public String title8;

    public String title9;

    /**
     * Only title8 to title10 repeat here, with content5 to content9; nothing in this class pairs a
     * title with a content field.
     */
    public static class Info implements Serializable {
        public String title8;
        public String title9;
        public String title10;
        public String content5;
        public String content6;
        public String content7;
        public String content8;
        public String content9;

        public String dtCreat;
        public String name;
        public String sex;
        public String account;
        public String phone;
        public String age;
        public String birthday;
        public String followLevel;
        public String followProgress;
        public String remark;
        public String failInfo;
        public String visitDate;
        public String visitDateTime;
        public String type;
        public List<String> list;
        public List<Info> failList;
        public List<Info> successList;
        public List<Info> failWorkLogList;
        public List<Info> successWorkLogList;
    }
}
