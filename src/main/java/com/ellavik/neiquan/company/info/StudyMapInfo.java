/*
 * Wraps a status code with one response object. That object holds a few strings, three lists of
 * ListInfo entries and paging fields.
 */
package com.ellavik.neiquan.company.info;

import java.io.Serializable;
import java.util.List;

public class StudyMapInfo implements Serializable {

    public String code;
    public ResponseInfoBean response;

    /**
     * skillList, caseList and list all share the ListInfo element type and differ only by field
     * name.
     */
    public static class ResponseInfoBean implements Serializable {
        public String answer;
        public String mealId;
        public String name;
        public String title;
        public List<ListInfo> skillList;
        public List<ListInfo> caseList;
        public List<ListInfo> list;
        /**
         * currentPage is an int, so it is 0 if never set, and hasNext defaults to false.
         */
        public int currentPage;
        public boolean hasNext;
    }

    /**
     * Like the other nested classes, ListInfo is Serializable, so a response whose
     * lists hold elements can be serialized.
     */
    public static class ListInfo implements Serializable {
        public String id;
        public String type;
        public String name;
        public String title;
        public String dataId;
        public String classId;
        public String className;
        public String isStudy;
        public String mealId;
    }
}
