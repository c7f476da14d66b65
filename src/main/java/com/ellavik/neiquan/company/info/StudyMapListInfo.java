/*
 * Pairs a status code with a response list, where each element has four string fields: answer,
 * mealId, name and title.
 */
package com.ellavik.neiquan.company.info;

import java.io.Serializable;
import java.util.List;

public class StudyMapListInfo implements Serializable{

    public String code;
    public List<ResponseInfoBean> response;

    /**
     * Static nested class, so elements can be created without an outer instance.
     */
    public static class ResponseInfoBean implements Serializable{
        public String answer;
        public String mealId;
        public String name;
        public String title;
    }
}
