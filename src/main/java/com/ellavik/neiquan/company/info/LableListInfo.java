/*
 * Holds a code and a list of TopicInfo.Menu label entries.
 */
package com.ellavik.neiquan.company.info;

import java.io.Serializable;
import java.util.List;

public class LableListInfo implements Serializable {
    public String code;
    public List<TopicInfo.Menu> response;
}
