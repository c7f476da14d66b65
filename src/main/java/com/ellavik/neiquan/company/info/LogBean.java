/*
 * Log record of plain strings such as collapseTime, equipment, version and additionalInformation;
 * unset fields stay null.
 */
package com.ellavik.neiquan.company.info;

import java.io.Serializable;

public class LogBean implements Serializable {

    public String applicationName;

    public String collapseTime;

    public String content;

    public String equipment;

    public String userId;
    public String version;
    public String additionalInformation;
}
