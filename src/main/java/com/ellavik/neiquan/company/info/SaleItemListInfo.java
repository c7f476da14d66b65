/*
 * Paged list response: ResponseInfoBean gives hasNext, currentPage and the list, while ListInfo
 * holds one post, comment or reply with its counts and like states. Most values are strings, so
 * counts must be parsed before doing arithmetic.
 */
package com.ellavik.neiquan.company.info;

import java.io.Serializable;
import java.util.List;

public class SaleItemListInfo implements Serializable {
    public String code;
    public ResponseInfoBean response;

    public static class ResponseInfoBean implements Serializable {
        public boolean hasNext;//是否有下一页 true 有 false没有
        /**
         * A primitive int, so an unset page reads as 0 rather than null.
         */
        public int currentPage;//当前页数
        /**
         * Elements are SaleListInfo, not the ListInfo declared below.
         */
        public List<SaleListInfo> list;
        public String message;
        public String count;   //点赞数:count  ,评论数:count
    }

    public static class ListInfo implements Serializable {
        public String content;
        public String dtCreat;
        public String create_time;
        public String createTime;
        public String id;
        public String userName;
        public String headpic;
        public String phone;
        /**
         * Here "0" means liked, the reverse of 1-for-true, so test with "0".equals(isFab);
         * isCommentZan and isReplyZan follow the same rule.
         */
        public String isFab;  //// 0 已点赞 1 未点赞
        public String readNum;
        public String commentNum;   //点赞数:zanNum  ,评论数:commentNum
        public String zanNum;
        public List<String> imgList;
        public String imgurl;
        public String video;
        public String videoImg;
        public String labelName;
        public String topicId;
        public String nickname;
        public String isCommentZan; //评论点赞状态 0已点赞 1未点赞
        public String parentNickname;
        public String commentText;//评论内容
        public String commentId;//评论id
        public String oneContent;//一级评论内容
        public String replyId; //回复id
        public String replyText;//回复内容
        public String replyNum;
        public String isReplyZan; //回复点赞状态 0已点赞 1未点赞
        public String zanCount;
        public String replyCount;
        public String followCount;
        public String commentCount;
        public String type;
        public String title;
        public String status;
        public String user_two;
        public String message;
        /**
         * The only non-String field in ListInfo; it starts false on every new item.
         */
        public boolean isSelect = false;
    }
}
