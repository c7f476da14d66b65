/*
 * Holds a code, an error message and a flat list of PersonalGoalsInfo.Info day records.
 */
package com.ellavik.neiquan.company.info;

import java.io.Serializable;
import java.util.List;

/**
 *  我的数据数目列表
 */
public class PersonalGoalsListInfo implements Serializable{
    public String code;
    public String errorMessage;
    public List<PersonalGoalsInfo.Info> response;
}
