/*
 * Holds a code, a title, an error message, SaleListInfo entries and hellocharts PointValue chart
 * points.
 */
package com.ellavik.neiquan.company.info;

import java.io.Serializable;
import java.util.List;

import lecho.lib.hellocharts.model.PointValue;

public class SaleInfo implements Serializable{

    public String code;
    public String title;
    public String errorMessage;
    public List<SaleListInfo> response;
    public List<PointValue> pointValues;
}
