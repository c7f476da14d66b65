/*
 * Pairs laberId with a sort value held as text, so sorting on it puts "10" before "9".
 */
package com.ellavik.neiquan.company.info;

import java.io.Serializable;

public class LableInfo implements Serializable {
    public String laberId;
    public String sort;
}
