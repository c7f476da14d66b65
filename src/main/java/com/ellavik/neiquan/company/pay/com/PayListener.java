/*
 * Reports one payment's result: onPaySuccess with the payment type, or onPayFail with the type, an
 * error code and a message.
 */
package com.ellavik.neiquan.company.pay.com;

/** Result of one payment. */
public interface PayListener {
    void onPaySuccess(PayAgent.PayType payType);

    void onPayFail(PayAgent.PayType payType, int errCode, String msg);
}
