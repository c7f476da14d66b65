/*
 * Holds a code and a list of problems, each with String fields and a list of options.
 */
package com.ellavik.neiquan.company.info;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述:问题列表
 */


public class ProblemListInfo implements Serializable{

    /**
     * Type matches ProblemInfo.Type field for field but is a different class, so one cannot be
     * assigned to the other.
     */
    public static class Type{
        public String option;//选项内容
        public String isSelect;//是否被选中  1是 0否
    }

    public static class ResponseInfoBean implements Serializable{
        public String id;
        public String content;
        public String dtCreat;
        public String classText;
        public String title;
        public String name;
        public String titleCore;
        public String option;
        public String isSelect;
        public List<Type> contents = new ArrayList<>();
    }


    public String code;

    public List<ResponseInfoBean> response;
}
