/*
 * Holds a code plus a list of ClassInfo.Info; this class is not declared Serializable.
 */
package com.ellavik.neiquan.company.info;

import java.util.List;

public class TeamDataAndStudyListInfo {
    public String code;
    public List<ClassInfo.Info> response;
}
