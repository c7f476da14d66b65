/*
 * Stand-in for the IM service behind hyphenate-chat 3.9.2: its native core (libhyphenate.so, which
 * loads only on Android) and its server, which can't be had here. Robolectric loads these shadows
 * (src/test/resources/robolectric.properties) over the SDK's JNI methods; the SDK's and the kit's
 * Java code runs as served. The core answers as one whose server is unreachable: a sign-in, a profile
 * look-up, creating or dissolving a group, a push nickname update, a sent message and an attachment
 * download fail with SERVER_NOT_REACHABLE through the SDK's own errors and callbacks, nobody is
 * signed in, and there are no groups or conversations. JNI methods not named here answer
 * Robolectric's default (nothing, zero, false).
 */
package imcore;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.adapter.EMACallback;
import com.hyphenate.chat.adapter.EMAChatClient;
import com.hyphenate.chat.adapter.EMAChatConfig;
import com.hyphenate.chat.adapter.EMAChatManager;
import com.hyphenate.chat.adapter.EMAConversation;
import com.hyphenate.chat.adapter.EMAError;
import com.hyphenate.chat.adapter.EMAGroup;
import com.hyphenate.chat.adapter.EMAGroupManager;
import com.hyphenate.chat.adapter.EMAGroupSetting;
import com.hyphenate.chat.adapter.EMAPushManager;
import com.hyphenate.chat.adapter.EMAUserInfoManager;
import com.hyphenate.chat.adapter.message.EMAMessage;
import com.hyphenate.chat.adapter.message.EMAMessageBody;
import com.hyphenate.chat.adapter.message.EMATextMessageBody;
import com.hyphenate.chat.core.EMChatConfigPrivate;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UnreachableImCore {
    static final String UNREACHABLE = "IM server not reachable";

    static void unreachable(EMAError error) {
        Error shadow = Shadow.extract(error);
        shadow.code = EMAError.SERVER_NOT_REACHABLE;
        shadow.message = UNREACHABLE;
    }

    /** The native core is these shadows: there is no library to load. */
    @Implements(EMClient.class)
    public static class Client {
        @Implementation
        protected void loadLibrary() {
        }
    }

    /** The core keeps no log or data folders (the SDK would name them after the app key). */
    @Implements(EMChatConfigPrivate.class)
    public static class ConfigPrivate {
        @Implementation
        protected void a(String appKey) {
        }
    }

    @Implements(EMAChatConfig.class)
    public static class ChatConfig {
        String appKey;

        @Implementation
        protected void nativeInit(String resourcePath, String workPath, String appKey) {
            this.appKey = appKey;
        }

        @Implementation
        protected String nativegetAppKey() {
            return appKey;
        }
    }

    @Implements(EMAError.class)
    public static class Error {
        int code;
        String message = "";

        @Implementation
        protected int nativeErrCode() {
            return code;
        }

        @Implementation
        protected String nativeErrMsg() {
            return message;
        }
    }

    @Implements(EMAChatClient.class)
    public static class ChatClient {
        @Implementation
        protected void native_login(String username, String password, boolean autoLogin, boolean token, EMAError error) {
            unreachable(error);
        }
    }

    @Implements(EMAGroupManager.class)
    public static class GroupManager {
        @Implementation
        protected List<?> nativeAllMyGroups(EMAError error) {
            return new ArrayList<>();
        }

        @Implementation
        protected EMAGroup nativeCreateGroup(String subject, String description, String welcome, EMAGroupSetting setting,
                                             List<String> members, boolean inviteNeedConfirm, EMAError error) {
            unreachable(error);
            return null;
        }

        @Implementation
        protected void nativeDestroyGroup(String groupId, EMAError error) {
            unreachable(error);
        }
    }

    @Implements(EMAPushManager.class)
    public static class PushManager {
        @Implementation
        protected void nativeUpdatePushNickname(String nickname, EMAError error) {
            unreachable(error);
        }
    }

    /** No stored conversations: a chat opened starts empty, and every message sent or attachment fetched fails. */
    @Implements(EMAChatManager.class)
    public static class ChatManager {
        final Map<String, EMAConversation> open = new HashMap<>();

        @Implementation
        protected List<?> nativeGetConversations() {
            return new ArrayList<>();
        }

        @Implementation
        protected EMAConversation nativeConversationWithType(String id, int type, boolean create) {
            if (!open.containsKey(id) && create) {
                EMAConversation conversation = new EMAConversation();
                ((Conversation) Shadow.extract(conversation)).id = id;
                open.put(id, conversation);
            }
            return open.get(id);
        }

        @Implementation
        protected void nativeSendMessage(EMAMessage message) {
            Message shadow = Shadow.extract(message);
            shadow.status = EMAMessage.EMAMessageStatus.FAIL.ordinal();
            if (shadow.callback != null) {
                shadow.callback.onError(EMAError.SERVER_NOT_REACHABLE, UNREACHABLE);
            }
        }

        @Implementation
        protected void nativeDownloadMessageAttachments(EMAMessage message) {
            Message shadow = Shadow.extract(message);
            if (shadow.callback != null) {
                shadow.callback.onError(EMAError.SERVER_NOT_REACHABLE, UNREACHABLE);
            }
        }
    }

    @Implements(EMAConversation.class)
    public static class Conversation {
        String id;

        @Implementation
        protected String nativeConversationId() {
            return id;
        }

        @Implementation
        protected List<EMAMessage> nativeLoadMoreMessages(String startMsgId, int count, int direction) {
            return new ArrayList<>();
        }
    }

    /** A message made here to be sent: who it goes to, its body, its time and how its sending ended. */
    @Implements(EMAMessage.class)
    public static class Message {
        static int made;
        String msgId = System.currentTimeMillis() + "-" + made++;
        String to, conversationId;
        int status, chatType;
        long timeStamp = System.currentTimeMillis(), localTime = timeStamp;
        final List<EMAMessageBody> bodies = new ArrayList<>();
        EMACallback callback;

        @Implementation
        protected static EMAMessage nativeCreateSendMessage(String from, String to, EMAMessageBody body, int chatType) {
            EMAMessage message = new EMAMessage();
            Message shadow = Shadow.extract(message);
            shadow.to = to;
            shadow.conversationId = to;
            shadow.chatType = chatType;
            if (body != null) {
                shadow.bodies.add(body);
            }
            return message;
        }

        @Implementation protected String nativeMsgId() { return msgId; }
        @Implementation protected String nativeTo() { return to; }
        @Implementation protected void nativeSetTo(String to) { this.to = to; }
        @Implementation protected String nativeConversationId() { return conversationId; }
        @Implementation protected void nativeSetConversationId(String id) { conversationId = id; }
        @Implementation protected int nativeStatus() { return status; }
        @Implementation protected int nativeChatType() { return chatType; }
        @Implementation protected long nativeTimeStamp() { return timeStamp; }
        @Implementation protected void nativeSetTimeStamp(long time) { timeStamp = time; }
        @Implementation protected long nativeGetLocalTime() { return localTime; }
        @Implementation protected List<EMAMessageBody> nativeBodies() { return new ArrayList<>(bodies); }
        @Implementation protected void nativeAddBody(EMAMessageBody body) { bodies.add(body); }
        @Implementation protected void nativeSetCallback(EMACallback callback) { this.callback = callback; }
    }

    @Implements(EMATextMessageBody.class)
    public static class TextBody {
        String text;

        @Implementation protected void nativeInit(String text) { this.text = text; }
        @Implementation protected String nativeText() { return text; }
    }

    @Implements(EMAUserInfoManager.class)
    public static class UserInfoManager {
        @Implementation
        protected String nativeFetchUserInfoByAttribute(List<String> userIds, List<String> attributes, EMAError error) {
            unreachable(error);
            return null;
        }
    }
}
