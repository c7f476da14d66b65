/*
 * Holds a code and a list of questions, each with Content options that carry their own isSelect
 * flag.
 */
package com.ellavik.neiquan.company.info;

import java.io.Serializable;
import java.util.List;

public class QuestionBean implements Serializable{

    public static class Content implements Serializable{
        public String content;
        public String id;
        public boolean isSelect;
    }

    /**
     * Info adds local display state: height, isVis, and itemSelect, which starts false. optionIds
     * and questionJson are plain Strings whose format is not set here.
     */
    public static class Info implements Serializable{
        public int height;
        public boolean isVis;
        public String remark;
        public List<Content> content;
        public String id;
        public String patter_type;
        public String questionJson;
        public String title;
        public String optionIds;
        public boolean itemSelect = false;
    }

    public String code;
    public ResponseInfoBean response;

    public static class ResponseInfoBean implements Serializable {
        public List<Info> questionList;
    }
}
