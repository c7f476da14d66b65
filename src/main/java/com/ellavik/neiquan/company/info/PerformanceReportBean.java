/*
 * Wraps a code and a Respon whose only field, customData, carries a whole ClassInfoBean report.
 */
package com.ellavik.neiquan.company.info;

import java.io.Serializable;

public class PerformanceReportBean implements Serializable {

    public String code;

    public Respon response;

    public static class Respon {

        public ClassInfoBean customData;

    }

}
