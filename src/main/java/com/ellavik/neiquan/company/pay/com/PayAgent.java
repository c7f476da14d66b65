/*
 * Stand-in for the payment agent (Alipay / WeChat Pay). Payment is a billing service and is not
 * rebuilt: every payment answers unpaid, through the listener's onPayFail, never onPaySuccess.
 */
package com.ellavik.neiquan.company.pay.com;

import android.app.Activity;

import com.tencent.mm.opensdk.modelpay.PayReq;

public class PayAgent {
    /** Error code reported for every payment: the payment service is not available. */
    public static final int ERR_UNAVAILABLE = -1;
    private static PayAgent instance;

    public enum PayType {
        ALIPAY, WECHATPAY
    }

    public static PayAgent getInstance() {
        if (instance == null) {
            instance = new PayAgent();
        }
        return instance;
    }

    public void pay(Activity activity, PayType payType, PayInfo payInfo, PayListener listener) {
        unpaid(payType, listener);
    }

    public void pay(Activity activity, PayType payType, String orderInfo, PayListener listener) {
        unpaid(payType, listener);
    }

    public void pay(Activity activity, PayType payType, PayReq request, PayListener listener) {
        unpaid(payType, listener);
    }

    private void unpaid(PayType payType, PayListener listener) {
        if (listener != null) {
            listener.onPayFail(payType, ERR_UNAVAILABLE, "未支付");
        }
    }
}
