/*
 * Holds one order to pay: its number, subject, body text, price and the notify address and IP.
 * Every value is a string and is stored as given, so the price is never checked as a number here.
 */
package com.ellavik.neiquan.company.pay.com;

/** One order to pay: number, goods text, price and where the payment service reports back. */
public class PayInfo {
    private String orderNo;
    private String subject;
    private String body;
    private String price;
    private String notifyUrl;
    private String notifyIp;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * The notify URL and IP can only be set, because the class has no getters for them.
     */
    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public void setNotifyIp(String notifyIp) {
        this.notifyIp = notifyIp;
    }
}
