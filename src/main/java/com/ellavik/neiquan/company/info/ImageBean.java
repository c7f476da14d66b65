/*
 * Pairs a code string with a single string response.
 */
package com.ellavik.neiquan.company.info;

import java.io.Serializable;

public class ImageBean implements Serializable {
    public String code;

    public String response;
}
