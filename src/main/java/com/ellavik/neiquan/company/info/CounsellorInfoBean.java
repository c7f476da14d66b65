/*
 * Holds a code and a list of titled Info entries.
 */
package com.ellavik.neiquan.company.info;

import java.io.Serializable;
import java.util.List;

public class CounsellorInfoBean implements Serializable {
    public String code;

    public List<Info> response;

    public static class Info {
        public String title;
        /**
         * mealId and meal_id are independent fields; nothing here copies one into the other.
         */
        public String mealId;
        public String meal_id;
    }
}
