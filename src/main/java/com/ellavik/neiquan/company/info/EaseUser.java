/*
 * Holds the five strings of a customer card: customer id, business id, avatar, description and
 * name. The shown code gives only setters and no getters, so the values leave the object only when
 * the whole object is serialized.
 */
package com.ellavik.neiquan.company.info;

import java.io.Serializable;

/** A customer business card that is shared as a chat message (sent as JSON). */
public class EaseUser implements Serializable {
    private String customerID;
    private String businessID;
    private String customerAvatar;
    private String customerDescription;
    private String customerName;

    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }

    public void setBusinessID(String businessID) {
        this.businessID = businessID;
    }

    public void setCustomerAvatar(String customerAvatar) {
        this.customerAvatar = customerAvatar;
    }

    public void setCustomerDescription(String customerDescription) {
        this.customerDescription = customerDescription;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }
}
