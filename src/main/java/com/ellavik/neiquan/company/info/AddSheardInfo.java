/*
 * Serializable response holding a status code and a list of TeamInfo.Info entries.
 */
package com.ellavik.neiquan.company.info;

import java.io.Serializable;
import java.util.List;

public class AddSheardInfo implements Serializable{

    public String code;
    public List<TeamInfo.Info>response;

}
