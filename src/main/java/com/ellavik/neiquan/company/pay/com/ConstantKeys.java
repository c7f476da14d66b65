package com.ellavik.neiquan.company.pay.com;

/**
 * Payment account settings. The real values belong to the merchant accounts and are not part of
 * this source; these placeholders keep every payment unsigned and unpaid.
 */
public class ConstantKeys {
    public static class WxPay {
        public static final String APP_ID = "YOUR_WX_APP_ID";
        public static final String API_KEY = "YOUR_WX_API_KEY";
    }

    public static class AliPay {
        public static final String PARTNER_ID = "YOUR_ALIPAY_PARTNER_ID";
        public static final String SELLER_ID = "YOUR_ALIPAY_SELLER_ID";
        public static final String PRIVATE_KEY = "";
    }
}
