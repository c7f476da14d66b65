/*
 * Models a paged topic list: response carries hasNext, currentPage, a count and the page's items
 * as TopicInfo.ListInfo. The ListInfo nested here is a separate record for topics and comments. It
 * shares its name with the element type of response.list but is a different class, so fields added
 * to one do not appear in the other.
 */
package com.ellavik.neiquan.company.info;

import java.io.Serializable;
import java.util.List;

public class CollectionTopicInfo implements Serializable {
    public String code;
    public ResponseInfoBean response;

    /**
     * Counts such as zanNum or replyCount are Strings and must be parsed before arithmetic. Only
     * isSelect is a real boolean, and it starts false; isFab, isCommentZan and isReplyZan stay as
     * text.
     */
    public static class ListInfo implements Serializable {
        public String id;
        public String headpic;
        public String nickname;
        public String createTime;
        public String zanNum;
        public String zanCount;
        public String replyNum;
        public String replyCount;
        public String readNum;
        public String commentNum;
        public String title;
        public String content;
        public String create_time;
        public String type;
        public String imgurl;
        public String video;
        public String videoImg;
        public String oneContent;
        public String isFab;
        public boolean isSelect = false;//是否单选
        public String commentText;
        public String userName;
        public String commentId;
        public String commentCount;
        public String followCount;
        public String labelName;
        public String replyText;
        public String replyId;
        public String status;
        public String phone;
        public String user_two;
        public String topicId;
        public String parentNickname;
        public String isCommentZan;
        public String isReplyZan;
        public List<String> imgList;
        public String message;
        public String dtCreat;
    }

    public static class ResponseInfoBean implements Serializable {
        public boolean hasNext;
        public int currentPage;
        public String count;
        public List<TopicInfo.ListInfo> list;
        public String message;
    }
}
