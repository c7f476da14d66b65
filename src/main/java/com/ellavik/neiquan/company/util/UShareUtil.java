package com.ellavik.neiquan.company.util;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

//分享：分享服务不可用（离线），只提示
public class UShareUtil {

    public static void share(Context context, SHARE_MEDIA media, String url, String title, String text) {
        ToastUtil.showMust(context, "分享服务暂不可用");
    }

    public static void shareToWechat(Context context, SHARE_MEDIA media, String url, String title, String text) {
        ToastUtil.showMust(context, "分享服务暂不可用");
    }
}
