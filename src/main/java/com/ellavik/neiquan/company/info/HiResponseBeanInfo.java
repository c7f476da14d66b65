/*
 * Holds a response code and error message; the nested name and userId pair is not referenced by
 * the outer class.
 */
package com.ellavik.neiquan.company.info;

import java.io.Serializable;

public class HiResponseBeanInfo implements Serializable {
    public String code;

    public String errorMessage;

    public static class Info {
        public String name;
        public String userId;
    }
}
