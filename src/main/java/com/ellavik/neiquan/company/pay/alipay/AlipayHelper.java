/*
 * Runs an Alipay payment from a PayInfo and reports the result to a PayListener. pay builds a
 * quoted key=value order string, signs it through SignUtils with the configured private key,
 * URL-encodes the signature and appends it with the sign type. The blocking PayTask call then runs
 * on a new thread. Its raw result goes back through mHandler, which parses it with PayResult and
 * turns the status into a listener callback. payListener is shared state set by each pay call, so
 * a later call redirects the callbacks of any payment still in progress.
 */
package com.ellavik.neiquan.company.pay.alipay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.ellavik.neiquan.company.pay.com.ConstantKeys;
import com.ellavik.neiquan.company.pay.com.PayAgent.PayType;
import com.ellavik.neiquan.company.pay.com.PayInfo;
import com.ellavik.neiquan.company.pay.com.PayListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class AlipayHelper {
    private PayListener payListener;

    private static final int SDK_PAY_FLAG = 1;

    private static final int SDK_CHECK_FLAG = 2;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿下列出来与支付宝反馈回来的信息进行比对一致后，再做业务处理
                    String resultInfo = payResult.getResult();
                    // Status 9000 maps to onPaySuccess, 8000 to onPayFail code 2, and any other
                    // value, including null, to onPayFail code 4.
                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。

                        payListener.onPaySuccess(PayType.ALIPAY);
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        if (TextUtils.equals(resultStatus, "8000")) {

                            payListener.onPayFail(PayType.ALIPAY, 2, "等待确认中");
                        } else {

                            payListener.onPayFail(PayType.ALIPAY, 4, "支付失败");
                        }
                    }
                }
                break;

                default:
                    break;
            }
        }

        ;
    };


    public void setOnlieMode(boolean isOnline) {
    }

    /**
     * Stores the listener before any other step, so the signing-failure callback below also
     * reaches it; pay returns before the payment finishes.
     */
    public void pay(final Activity payActivity, PayInfo payInfo, PayListener listener) {
        this.payListener = listener;
        String orderInfo = getOrderInfo(payInfo);

        // A null signature ends the call with onPayFail code 0 before any thread is started.
        String sign = sign(orderInfo);
        try {
            /**
             * 仅需对sign 做URL编码
             */
            if (sign == null) {
                payListener.onPayFail(PayType.ALIPAY, 0, "签名失败");
                return;
            }
            // Only the signature is URL-encoded; if UTF-8 encoding throws, the catch logs the
            // error and the unencoded signature is appended.
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        /**
         * 完整的符合支付宝参数规范的订单信息
         */
        final String payInfo_all = orderInfo + "&sign=\"" + sign + "\"&" + getSignType();

        // PayTask.pay blocks until the user finishes, so the full string, of the form
        // orderInfo&sign="…"&sign_type="RSA", is sent from a new thread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(payActivity);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(payInfo_all, true);

                // The raw result string travels in msg.obj with what set to SDK_PAY_FLAG, which
                // selects the branch in handleMessage.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * create the order info. 创建订单信息
     */
    public String getOrderInfo(PayInfo payInfo) {
        // 签约合作者身份ID
        String orderInfo = "partner=" + "\"" + ConstantKeys.AliPay.PARTNER_ID + "\"";

        // 签约卖家支付宝账号
        orderInfo += "&seller_id=" + "\"" + ConstantKeys.AliPay.SELLER_ID + "\"";

        // 商户网站唯一订单号
        orderInfo += "&out_trade_no=" + "\"" + payInfo.getOrderNo() + "\"";

        // 商品名称
        orderInfo += "&subject=" + "\"" + payInfo.getSubject() + "\"";

        // 商品详情
        orderInfo += "&body=" + "\"" + payInfo.getBody() + "\"";

        // 商品金额
        orderInfo += "&total_fee=" + "\"" + payInfo.getPrice() + "\"";

        // 服务器异步通知页面路径
        orderInfo += "&notify_url=" + "\"" + "http://notify.msp.hk/notify.htm" + "\"";

        // 服务接口名称， 固定值
        orderInfo += "&service=\"mobile.securitypay.pay\"";

        // 支付类型， 固定值
        orderInfo += "&payment_type=\"1\"";

        // 参数编码， 固定值
        orderInfo += "&_input_charset=\"utf-8\"";

        // 设置未付款交易的超时时间
        // 默认30分钟，一旦超时，该笔交易就会自动被关闭。
        // 取值范围：1m～15d。
        // m-分钟，h-小时，d-天，1c-当天（无论交易何时创建，都在0点关闭）。
        // 该参数数值不接受小数点，如1.5h，可转换为90m。
        orderInfo += "&it_b_pay=\"30m\"";

        // 支付宝处理完请求后，当前页面跳转到商户指定页面的路径，可空
        orderInfo += "&return_url=\"m.alipay.com\"";

        // Each value is wrapped in double quotes and joined with &, for example
        // partner="…"&seller_id="…"&out_trade_no="<order no>"; PayInfo values are inserted exactly
        // as their getters return them.
        return orderInfo;
    }

    /**
     * sign the order info. 对订单信息进行签名
     *
     * @param content 待签名订单信息
     */
    public String sign(String content) {
        // Signs the exact order string that pay then sends; pay treats a null result as a signing
        // failure.
        return SignUtils.sign(content, ConstantKeys.AliPay.PRIVATE_KEY);
    }

    /**
     * get the sign type we use. 获取签名方式
     */
    public String getSignType() {
        // Already in key="value" form; pay appends it as the last parameter, right after the
        // signature.
        return "sign_type=\"RSA\"";
    }
}
