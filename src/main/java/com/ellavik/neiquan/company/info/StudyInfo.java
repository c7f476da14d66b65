package com.ellavik.neiquan.company.info;

import java.io.Serializable;
import java.util.List;

/**
 * One entry of the month review: a name with a value, a group of node names and values, or a
 * package or meal with its four scores (learn, train, apply, conversion).
 */
public class StudyInfo implements Serializable {
    private String id;
    public String name;
    public String value;
    public String info;
    public List<String> node_name;
    public List<String> node_value;
    private String learn;
    private String train;
    private String apply;
    private String conversion;

    public String getId() {
        return id;
    }

    public String getLearn() {
        return learn;
    }

    public String getTrain() {
        return train;
    }

    public String getApply() {
        return apply;
    }

    public String getConversion() {
        return conversion;
    }
}
