/*
 * Holds a code plus a list of TeamMangerInfoList.Info entries.
 */
package com.ellavik.neiquan.company.info;

import java.io.Serializable;
import java.util.List;

public class TeamSearchList implements Serializable {
    public String code;
    public List<TeamMangerInfoList.Info> response;
}
