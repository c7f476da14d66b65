/*
 * Serializable response pairing a status code with a list of TeamListInfo.Type entries.
 */
package com.ellavik.neiquan.company.info;

import java.io.Serializable;
import java.util.List;

public class PerformanceTrackingListInfo  implements Serializable{
    public String code;
    public List<TeamListInfo.Type>response;
}
