/*
 * Holds a code, a page number and a list of records with skill titles, answers, org and user ids,
 * day times and a meal id.
 */
package com.ellavik.neiquan.company.info;

import java.io.Serializable;
import java.util.List;

public class QueryListInfo implements Serializable{
    public String code;
    /**
     * currentPage is a String here, so it must be parsed before any paging arithmetic.
     */
    public String currentPage;

    public List<ResponseInfoBean> response;

    public static class ResponseInfoBean implements Serializable {
        public String id;
        public String skillTitle;
        public String skillAnswer;
        public String orgName;
        public String orgCode;
        public String userId;
        public String passId;
        public String dayTime;
        public String dayTimeMi;
        public String clockId;
        public String mealId;

        public boolean isCheck = false;
    }
}
