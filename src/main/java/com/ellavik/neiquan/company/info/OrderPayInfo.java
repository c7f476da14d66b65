package com.ellavik.neiquan.company.info;

import java.io.Serializable;

/** The order created for a payment. */
public class OrderPayInfo implements Serializable {
    private String orderNum;

    public String getOrderNum() {
        return orderNum;
    }
}
