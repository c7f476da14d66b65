/*
 * Pairs a status code with a response that is a plain list of strings.
 */
package com.ellavik.neiquan.company.info;

import java.io.Serializable;
import java.util.List;

public class StringListInfo implements Serializable {

    public String code;
    public List<String> response;

    /**
     * Holds four string fields and is Serializable like the outer class.
     */
    public static class ResponseInfoBean implements Serializable{
        public String answer;
        public String mealId;
        public String name;
        public String title;
    }
}
