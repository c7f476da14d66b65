/*
 * Holds one problem with its options, plus a last question and skill questions of type
 * ProblemListInfo.ResponseInfoBean.
 */
package com.ellavik.neiquan.company.info;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述:问题列表
 */


public class ProblemInfo implements Serializable {

    public static class Type {
        public String option;//选项内容
        public String isSelect;//是否被选中  1是 0否
    }

    public static class ResponseInfoBean implements Serializable {
        public String id;
        public String content;
        public String dtCreat;
        public String classText;
        public String title;
        public String name;
        /**
         * contents and skillQuestion start empty rather than null.
         */
        public List<Type> contents = new ArrayList<>();
        public String option;
        public String titleCore;
        public String isSelect;
        /**
         * lastQuestion and skillQuestion use ProblemListInfo's bean, which has no such fields, so
         * the nesting stops one level down.
         */
        public ProblemListInfo.ResponseInfoBean lastQuestion;
        public List<ProblemListInfo.ResponseInfoBean> skillQuestion = new ArrayList<>();
    }

    public String code;

    public ResponseInfoBean response;
}
