/*
 * Serializable response pairing a status code with one OrderPayInfo payload.
 */
package com.ellavik.neiquan.company.info;

import java.io.Serializable;

public class PayBean implements Serializable{
    public String code;
    public OrderPayInfo response;
}
