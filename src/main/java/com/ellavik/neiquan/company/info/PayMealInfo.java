/*
 * Serializable response pairing a status code with one BuyMealInfo payload.
 */
package com.ellavik.neiquan.company.info;

import java.io.Serializable;

public class PayMealInfo implements Serializable{
    public String code;
    public BuyMealInfo response;
}
