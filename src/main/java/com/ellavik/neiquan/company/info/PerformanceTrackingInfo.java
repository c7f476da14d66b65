/*
 * Holds a code, four string values and a response typed as TeamListInfo.Type, with no logic.
 */
package com.ellavik.neiquan.company.info;

import java.io.Serializable;

public class PerformanceTrackingInfo implements Serializable {
    public TeamListInfo.Type response;
    public String code;
    public String train;
    public String conversion;
    public String learn;
    public String apply;
}
