/*
 * Serializable response holder that pairs a status code with a ClassInfoBean; Respon wraps the
 * same bean type as customData.
 */
package com.ellavik.neiquan.company.adapter;

import com.ellavik.neiquan.company.info.ClassInfoBean;

import java.io.Serializable;

public class PerformanceReportAllBean implements Serializable{

    public String code;
    public ClassInfoBean response;

    public static class Respon{
        public ClassInfoBean customData;

    }


}
