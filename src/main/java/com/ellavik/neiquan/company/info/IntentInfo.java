/*
 * Profile fields are kept as strings, matching ServerInfo's set, plus a selection flag isCheck
 * that defaults to false.
 */
package com.ellavik.neiquan.company.info;

import java.io.Serializable;

public class IntentInfo implements Serializable {
    public String name;
    public String code;
    public String userType;
    public String userSex;
    public String age;
    public String location;
    public String position;
    public String rank;
    public String workYears;
    public String certificates;
    public String title;
    public String major;
    public boolean isCheck;
}
