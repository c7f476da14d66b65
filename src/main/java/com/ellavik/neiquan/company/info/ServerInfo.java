/*
 * Profile fields kept as strings, the same set as IntentInfo but without isCheck; unset fields
 * stay null.
 */
package com.ellavik.neiquan.company.info;

import java.io.Serializable;

public class ServerInfo implements Serializable {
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
}
