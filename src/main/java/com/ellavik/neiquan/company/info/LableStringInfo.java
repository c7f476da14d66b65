/*
 * Response code with a plain list of strings as its payload.
 */
package com.ellavik.neiquan.company.info;

import java.io.Serializable;
import java.util.List;

public class LableStringInfo implements Serializable {
    public String code;
    public List<String> response;
}
