/*
 * Pairs a code string with a bean of three text fields and no logic.
 */
package com.ellavik.neiquan.company.info;

import java.io.Serializable;

public class TeamMangerInfo implements Serializable {
    public String code;
    public ResponseInfoBean response;

    public static class ResponseInfoBean implements Serializable {
        public String typeNumber;
        public String identity;
        public String isMentor;
    }
}
