/*
 * Forms a category tree in which each node may hold a list of child TypeInfo nodes, and a check
 * flag records whether the user has picked it.
 */
package com.ellavik.neiquan.company.info;

import java.io.Serializable;
import java.util.List;

/** One category of a category tree (code, name, sub-categories) and whether it is selected. */
public class TypeInfo implements Serializable {
    private String code;
    private String cname;
    private List<TypeInfo> nodes;
    private boolean check;

    /**
     * Sets only the name and the check flag, so code and nodes stay null on objects built this
     * way.
     */
    public TypeInfo(String cname, boolean check) {
        this.cname = cname;
        this.check = check;
    }

    public String getCode() {
        return code;
    }

    public String getCname() {
        return cname;
    }

    public List<TypeInfo> getNodes() {
        return nodes;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
