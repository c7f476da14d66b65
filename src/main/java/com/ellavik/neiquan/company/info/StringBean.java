/*
 * Pairs a status code with a single string response.
 */
package com.ellavik.neiquan.company.info;

import java.io.Serializable;

public class StringBean implements Serializable {
    public String code;
    public String response;
}
