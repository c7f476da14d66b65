/*
 * Wraps a response code, an error message and a list of TeamInfo.Info entries.
 */
package com.ellavik.neiquan.company.info;

import java.io.Serializable;
import java.util.List;

public class ClassInfoList implements Serializable {
    public String code;
    public List<TeamInfo.Info> response;
    public String errorMessage;
}
