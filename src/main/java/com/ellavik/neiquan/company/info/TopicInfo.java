/*
 * Plain data holders for topic content: the top level pairs a code string with a ResponseInfoBean,
 * which carries scalar fields plus nested lists of list items, images, menus, banners and types
 * from sibling info classes. Nothing here has behavior; every field is public and mutable, and
 * most values, counts and flags included, are strings, so callers parse them themselves. Data
 * nests from ResponseInfoBean into Topic and ListInfo, and ListInfo, Menu and ResponseInfoBean can
 * each hold further instances of their own type, so trees of any depth fit. Java serialization of
 * a Serializable holder succeeds only if every object it references at that moment is serializable
 * too.
 */
package com.ellavik.neiquan.company.info;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 话题的bean
 */

public class TopicInfo implements Serializable {
    /**
     * Kept as a String, so any status check is a string comparison done by the caller; nothing
     * here interprets it.
     */
    public String code;
    /**
     * Payload object; null until assigned, so readers must check it before walking into the nested
     * lists.
     */
    public ResponseInfoBean response;

    /**
     * Single-string holder for a tag's text.
     */
    public static class Tag {
        public String tagText;
    }

    /**
     * One page of list items together with the company identity fields shown with them;
     * ResponseInfoBean holds this type twice, as topic and as logoAndName.
     */
    public static class Topic implements Serializable {
        public boolean hasNext;
        /**
         * currentPage is a primitive int and reads 0 when never set, while startPage is a string,
         * so the two are not directly comparable without parsing.
         */
        public int  currentPage;
        /**
         * May be null when absent; no default list is created here, unlike Menu.list.
         */
        public List<ListInfo> list;
        public String startPage;

        public String companyName;
        public String iconId;
        public String id;
        public String logo;
        public String orgCode;
    }
    /**
     * Catch-all entry used for menus, labels, classes and papers: it mixes selection flags,
     * snake_case label fields, paper statistics with per-user counterparts, and child menus
     * through classList.
     */
    public static class Menu implements Serializable {
        public String connerMark;

        public String kname;

        public String price;
        public String time;
        public String validTime;
        public String laberId;
        public boolean isCheck;


        /**
         * label_id	String	1
         * label_name	String	管痕征测试标签
         * label_time	String	0	更新间隔时间
         * label_state	String	1	状态（0正常，1删除）
         */
        public String label_id;
        public String label_name;
        public String label_time;
        public String label_state;





        /**
         * check and isCheck are two independent flags; setting one does not change the other.
         * check starts false explicitly, isCheck through the primitive default.
         */
        public boolean check = false;
        /**
         * Child entries of the same type, so menus can nest to any depth; null unless assigned,
         * which is where a walk over the tree must stop.
         */
        public List<Menu> classList;
        public String classId;
        public String name;
        /**
         * Starts as an empty list, so a freshly built Menu can be appended to without a null
         * check; reassigning it to null removes that guarantee.
         */
        public List<String> list = new ArrayList<>();
        public String type;//类型
        public String dtCreat;
        public String ascriptionType;//所属系数
        public String id;
        public String dataId;
        public String paperId ;//试卷id
        public String paperTitle ;//试卷标题
        public String paperNum ;//试卷题数
        public String isStudy ;//是否学习过
        public String recordNum; //录音
        public String recordAnalysisNum;//   分析录音
        public String topicNum;//   话题标签
        public String recordingAnalysisIntroduction; //录音分析介绍
        public String recordIntroduction;
        public String topicIntroduction ;//话题标签介绍
        public String programme;//方案
        public String trainIntroduction;//实训介绍
        public String ImprovementScheme;// 改善分析
        public String title ;//试卷标题
        public String introduction ;//试卷简介
        public String unitTime ;//题目平均时间
        public String userRecordNum ;//员工录音
        public String userRecordAnalyzeNum ;//员工分析录音
        public String userTopicNum ;//员工话题标签标签录入
        public String userImprovementScheme ;//员工通过改善分析录入
        public String userPaperNum ;//员工试卷完成数目量
        public String userUnitTime ;//员工平均时间
        public String paperIntroduction ;//试卷简介
        /**
         * Sort and sort are separate fields because Java names are case-sensitive; each is set and
         * read on its own.
         */
        public String Sort;//排序调整
        public String content ;
        public String startTime ;
        public String endTime;
        public String sort ;
        public String tagText;

    }
    /**
     * Flat item with fields for several kinds of rows, such as task packages, fund values, comment
     * and reply counts, media and user details; any field not set stays null.
     */
    public static class ListInfo implements Serializable{
        public String description;
        public String images;
        public String info;
        public String period;
        public String releaseTime;
        /**
         * The element types come from TeamInfo and TeamMangerInfoList, whose shape is defined in
         * those classes.
         */
        public List<TeamInfo.Info> strategyList;
        public String taskDayNum;
        public String taskPackageId;
        public String taskPackageTitle;
        public String taskStartTime;
        public List<TeamMangerInfoList.Info> teamList;
        public List<TeamInfo.UserTarget> tsrList;

        public String code;
        public String fundName;
        public String netValue;
        public String jzrq;
        public String customerName;

        public String authorUserId;
        /**
         * Nested items of this same type, so one item can carry its own sub-list; null ends the
         * nesting.
         */
        public List<ListInfo> consultationList;
        public String dayTime;
        public String forwardingNum;
        /**
         * headPic and headpic further down are distinct fields differing only in case, so setting
         * one leaves the other null.
         */
        public String headPic;
        public String isTop;
        public String lookNum;
        public String name;
        public String num;
        public String openId;
        public String targetId;


        public String phone;
        public String isCommentZan;
        public String isReplyZan;
        public String parentType;
        public String commentId;
        public String imgurl;
        public String headpic;
        public String commentText;
        public String replyId;
        public String zanCount;
        public String zanNum;
        public String replyText;
        public String nickname;
        public String followCount;
        public String commentCount;
        public String replyCount;
        public String replyNum;
        public String commentNum;

        public String videoImg;//视频图片
        public String video;//视频地址
        public String passName;
        public String labelName;
        public String user_two;
        public String maxStudyTime;
        public String mealName;



        /**
         * imgList holds plain strings while topicImg holds TopicImg objects with size data;
         * nothing here keeps the two in sync.
         */
        public List<String> imgList;
        public String id  ;
        public String userId  ;
        public String topicId  ;
        public String title  ;
        public String message ;
        public String content  ;
        public List<TopicImg> topicImg  ;
        public String readNum  ;
        public String createTime  ;
        public String recordTime  ;
        public String userName  ;
        public String type  ;//所属系数
        public String dtCreat;
        public String status;
        public String isFab;
        public String color;
        public String oneContent;
        public String laberName;
        public String unitName;
        public String parentNickname;
        /**
         * create_time and createTime are separate fields; neither is filled from the other.
         */
        public String create_time;
        /**
         * A primitive, so it is never null and starts unselected.
         */
        public boolean isSelect=false;//是否被选中
    }

    /**
     * Image reference with its width and height, all strings, so a caller must parse the sizes
     * before using them as numbers.
     */
    public static class TopicImg implements Serializable {
        public String imgUrl;
        public String width;
        public String height;

    }

    /**
     * Main payload: a wide set of optional fields covering teacher and product details, video
     * playback values, comments, clock-in statistics and performance records, plus nested lists of
     * list items, menus and banners.
     */
    public static class ResponseInfoBean implements Serializable{
        public TeamInfo.Info teacherInfo;
        public String teacherId;
        public String info;
        public String sellingPoint;
        public String targetCustomer;
        public String productIssuer;
        public String name;
        public String releaseTime;
        public String saleArea;
        public String status;
        public String headPic;
        public String icon;
        public String packageNum;
        public String productNum;
        /**
         * appID is the only int in this class and reads 0 when never set; everything else except
         * hasNext is a string or a reference.
         */
        public int appID;
        public String fileID;
        public String psign;
        public String data;
        public String checkResult;
        public List<SaleListInfo> recommendPackageList;
        public SaleListInfo nowClassInfo;
        public List<TeamInfo.Info> productList;
        public List<TeamInfo.Info> mealList;
        public List<TeamInfo.Info> classList;
        public List<UserFindInfo.DataProduct>  topicTag;
        public List<ListInfo> list;
        public List<TopicImg> topicImg;
        /**
         * Same type nested again, so one payload can carry a second-level comment; the chain ends
         * where this field is null.
         */
        public ResponseInfoBean secondComment;
        public String title ;
        public String content ;
        public String videoUrl ;
        public String imgUrl ;
        public String phone ;
        public String dataId ;
        public String topicId ;
        public String isFollow ;//是否跟踪话题或学员
        public String followCount ;//跟踪学员数
        public String userClockInRanking ;//打卡排名
        public String userClockInStatus ;
        public String type;//是打卡 否已打卡
        public String userClockInNum;//打卡次数
        public String identity;//用户身份,1学员,2导师,3专家
        public String isCCM;
        public String isSuperCCM;
        public String isTopicZan; //是否是话题点赞 0 未点赞 1已点赞
        public String message ;
        public String headpic ;
        public String commentText ;
        public String zanCount ;
        public String nickname  ;
        public String commentCount ;
        public String replyCount  ;
        public boolean hasNext;//是否有下一页
        public String team ;
        public String classNum;//班级累计期数
        public String conNum;//结课学员数目
        public String factProformance;//实际业绩
        public String proformance;//目标业绩
        public List<Menu> menu; //套餐名称
        public List<Menu> relatedClass; //相关班级
        public String relatedSkill;//相关技能
        public String relatedComment;//相关评论
        public String skillList;
        public String continuousNum;//连续打卡
        public String maxStudyTime; //连续打卡时间
        public String maxTrainingDate; //连续练习时间
        public String maxTraining;    //最多练习
        public String maxContinuous  ; //最多连续
        public String maxContinuousDate;//最多连续日期
        public String  maxPremium   ; //最高保费
        public String  maxPremiumDate;//最高保费日期
        public String  maxPremiumNumber    ; //最多签单件数
        public String  maxPremiumNumberDate;//最多签单件数日期

        public String count;
        public String  number ;     //月总保费
        public String  num;//件数
        public String recordNum ;

        public String topicNum ;//话题标签标签录入数目
        public String maxStudyTimeDate;//连续打卡时间记录
        public String createTime ;
        /**
         * logoAndName and topic share the Topic type but are set independently.
         */
        public Topic logoAndName ;
        public Topic topic;
        public List<BannerInfo> banner;
    }

}
