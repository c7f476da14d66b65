/*
 * Shares a web link with a title and description to one chosen platform through the Umeng share
 * SDK, then shows a toast for the outcome. The outcome is success, failure or cancel, and a
 * failure is also logged with the platform and the error. shareToWechat only forwards to share, so
 * both methods take the same arguments.
 */
package com.ellavik.neiquan.company.util;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

//友盟分享：把链接（标题、描述）分享到所选平台，结果提示给用户
public class UShareUtil {

    /**
     * context must be an Activity, because it is cast for ShareAction; any other Context throws
     * ClassCastException before anything is shared.
     */
    public static void share(final Context context, SHARE_MEDIA media, String url, String title, String text) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(text);
        new ShareAction((Activity) context).setPlatform(media).withMedia(web).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                ToastUtil.showMust(context, "分享成功");
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                LogUtil.i("share fail " + platform + " " + t);
                ToastUtil.showMust(context, "分享失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                ToastUtil.showMust(context, "分享已取消");
            }
        }).share();
    }

    public static void shareToWechat(Context context, SHARE_MEDIA media, String url, String title, String text) {
        share(context, media, url, title, text);
    }
}
