package com.ellavik.neiquan.company.info;

import java.io.Serializable;
import java.util.List;

/**
 * Reply envelope of the JSON posts: code "0" is success, errorMessage tells why not. The month
 * review replies also carry their scores and lists here.
 */
public class ResponseBeanInfo implements Serializable {
    private String code;
    private String errorMessage;
    public StudyInfo learn_dim;
    public MarketingDim marketing_dim;
    public List<StudyInfo> recommend_package;
    public List<StudyInfo> list;

    public String getCode() {
        return code;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public static class MarketingDim implements Serializable {
        public List<StudyInfo> customer;
        public List<StudyInfo> strategy;
    }
}
