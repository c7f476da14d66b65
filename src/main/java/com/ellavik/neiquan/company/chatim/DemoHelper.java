/*
 * The app's holder of the chat (IM) state: the current chat user, the login state and the contact
 * list. The IM service itself is offline in this build, so nobody is logged in to it, the contact
 * list holds only the contacts saved here, and profile look-ups at the IM server fail.
 */
package com.ellavik.neiquan.company.chatim;

import com.ellavik.neiquan.company.chatim.db.DemoDBManager;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DemoHelper {
    private static DemoHelper instance;
    private final UserProfileManager userProManager = new UserProfileManager();
    private Map<String, EaseUser> contactList;
    private String username;

    public static synchronized DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
        }
        return instance;
    }

    /** True only after a login to the IM server, which is offline here. */
    public boolean isLoggedIn() {
        return false;
    }

    /** Sets the chat user; their contacts are read afresh from their own database. */
    public void setCurrentUserName(String username) {
        this.username = username;
        contactList = null;
        DemoDBManager.getInstance().setUserName(username);
    }

    /** The chat user set last, or null before any. */
    public String getCurrentUser() {
        return username;
    }

    /** The chat groups joined; offline there are none. */
    public List<EMGroup> getAllGroups() {
        return new ArrayList<>();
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

    /** Ends the chat session and forgets its contacts; nothing is bound at the offline server, so it succeeds. */
    public void logout(boolean unbindDeviceToken, EMCallBack callback) {
        contactList = null;
        DemoDBManager.getInstance().closeDB();
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** Signs in to the IM server; offline, the sign-in reports an error and nobody is logged in. */
    public void login(String username, String pwd, EMCallBack callback) {
        callback.onError(EMError.SERVER_NOT_REACHABLE, "IM server not reachable");
    }

    public UserProfileManager getUserProfileManager() {
        return userProManager;
    }

    /** Fetches chat profiles from the IM server; offline, each look-up reports an error. */
    public class UserProfileManager {

        public void asyncGetCurrentUserInfo() {
        }

        public void asyncGetUserInfo(String username, EMValueCallBack<EaseUser> callback) {
            callback.onError(EMError.USER_NOT_LOGIN, "not logged in to the chat server");
        }
    }
}
