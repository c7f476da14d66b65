/*
 * Holds a code string and a response string, the same shape as ImageBean.
 */
package com.ellavik.neiquan.company.info;

import java.io.Serializable;

public class MainBean implements Serializable{
    public String code;

    public String response;
}
