/*
 * The app's chat (IM) helper over hyphenate-chat's EMClient and ease-im-kit: it starts the SDK and
 * the kit, signs the chat user in and out, and keeps that user's contacts (chatim.db.DemoDBManager),
 * which the kit reads for names and avatars. Profiles come from the SDK's user-info service.
 */
package com.ellavik.neiquan.company.chatim;

import android.content.Context;

import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.chatim.db.DemoDBManager;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.chat.EMUserInfo;
import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.provider.EaseUserProfileProvider;

import java.util.Map;

public class DemoHelper {
    private static DemoHelper instance;
    private final UserProfileManager userProManager = new UserProfileManager();
    private Map<String, EaseUser> contactList;

    public static synchronized DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
        }
        return instance;
    }

    /** Starts the SDK and the kit once; the kit shows the contacts' names and avatars. */
    public void init(Context context) {
        EMOptions options = new EMOptions();
        if (EaseIM.getInstance().init(context, options)) {
            EaseIM.getInstance().setUserProvider(new EaseUserProfileProvider() {
                @Override
                public EaseUser getUser(String username) {
                    return getContactList().get(username);
                }
            });
        }
    }

    /** True while a chat user is signed in (the SDK keeps the last sign-in). */
    public boolean isLoggedIn() {
        return EMClient.getInstance().isLoggedInBefore();
    }

    /** Sets the chat user; their contacts are read afresh from their own database. */
    public void setCurrentUserName(String username) {
        contactList = null;
        DemoDBManager.getInstance().setUserName(username);
    }

    public Map<String, EaseUser> getContactList() {
        if (contactList == null) {
            contactList = DemoDBManager.getInstance().getContactList();
        }
        return contactList;
    }

    public void saveContact(EaseUser user) {
        getContactList().put(user.getUsername(), user);
        DemoDBManager.getInstance().saveContact(user);
    }

    /** Signs the chat user out at the SDK, then forgets their contacts. */
    public void logout(boolean unbindDeviceToken, final EMCallBack callback) {
        EMClient.getInstance().logout(unbindDeviceToken, new EMCallBack() {
            @Override
            public void onSuccess() {
                contactList = null;
                DemoDBManager.getInstance().closeDB();
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String error) {
                if (callback != null) {
                    callback.onError(code, error);
                }
            }
        });
    }

    public UserProfileManager getUserProfileManager() {
        return userProManager;
    }

    /** Chat profiles from the SDK's user-info service. */
    public class UserProfileManager {

        /** Takes the signed-in user's nickname from their profile. */
        public void asyncGetCurrentUserInfo() {
            asyncGetUserInfo(EMClient.getInstance().getCurrentUser(), new EMValueCallBack<EaseUser>() {
                @Override
                public void onSuccess(EaseUser user) {
                    if (user.getNickname() != null) {
                        MyApplication.currentUserNick = user.getNickname();
                    }
                }

                @Override
                public void onError(int error, String errorMsg) {
                }
            });
        }

        public void asyncGetUserInfo(final String username, final EMValueCallBack<EaseUser> callback) {
            EMClient.getInstance().userInfoManager().fetchUserInfoByUserId(new String[]{username},
                    new EMValueCallBack<Map<String, EMUserInfo>>() {
                        @Override
                        public void onSuccess(Map<String, EMUserInfo> infos) {
                            EMUserInfo info = infos.get(username);
                            EaseUser user = new EaseUser(username);
                            if (info != null) {
                                user.setNickname(info.getNickname());
                                user.setAvatar(info.getAvatarUrl());
                            }
                            callback.onSuccess(user);
                        }

                        @Override
                        public void onError(int error, String errorMsg) {
                            callback.onError(error, errorMsg);
                        }
                    });
        }
    }
}
