/*
 * Holds a type, a code and one SaleListInfo as the response.
 */
package com.ellavik.neiquan.company.info;

import java.io.Serializable;

public class MealDetailsInfo implements Serializable{
    public String type;
    public String code;
    public SaleListInfo response;
}
