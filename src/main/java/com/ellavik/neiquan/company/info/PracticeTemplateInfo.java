/*
 * Models a speaking-practice template and session. The top level names a strategy and holds node
 * and KYC lists of TeamListInfo.ResponseInfoBean and customer targets. It also has three
 * ResponseInfoBean slots: ability, marketing and response. ResponseInfoBean carries paging, the
 * scene title and contents, and the current flow state, counters and time window. Info describes a
 * scene, flow step or content item and nests more Info through flowList and contentList.
 */
package com.ellavik.neiquan.company.info;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PracticeTemplateInfo implements Serializable {
    public String strategyTitle;
    public String strategyId;
    public List<TeamListInfo.ResponseInfoBean> node_list;
    public ResponseInfoBean ability;
    public ResponseInfoBean marketing;
    public String code;
    public String errorMessage;
    public ResponseInfoBean response;
    /**
     * customer_list appears both here and inside ResponseInfoBean; they are separate lists.
     */
    public List<TeamInfo.UserTarget> customer_list;
    public String id;
    public String title;
    public boolean isCheck;
    public List<TeamListInfo.ResponseInfoBean> kycList;

    /**
     * Serves at once as page wrapper, scene holder and flow-state record, and nests itself through
     * info.
     */
    public static class ResponseInfoBean implements Serializable {
        public boolean hasNextPage;
        public int pageNum;

        public String status;
        public List<TeamInfo.Info> package_info;
        public List<TeamInfo.UserTarget> customer_list;
        public boolean hasNext;
        public int currentPage;
        public String dtCreat;
        public List<Info> list;
        public ResponseInfoBean info;
        /***
         * 练习题
         */
        public Info sceneTitleInfo;
        /**
         * sceneTitleInfo holds the scene's title entry and sceneContentList holds its content
         * entries, both as Info.
         */
        public List<Info> sceneContentList;
        public String openingWords;
        public String stageId;
        public String title;
        public String content;
        public String video;
        public String record;
        public String audioUrl;//正常环节录音
        public String type;
        public String unidentifiedFrequency;
        /***
         * 规则
         */
        public String currentFlowType;//TO_COMMUNICATE("toCommunicate","发言")|TO_REPLY("toReply","回应")|TO_COLLECT_OPINIONS("toCollectOpinions","收集意见")|CHECK_RESULT("checkResult","校验")|MAKE_DECISION("makeDecision","决策"),
        public String lastFlowType;//从哪个环节过来的
        /**
         * The counters are Strings and need parsing before arithmetic; for example, "2" must
         * become 2 before it can be incremented.
         */
        public String dissentFlowNum;//完成异议环节次数
        public String normalFlowNum;//完成正常环节次数
        public String reasonableNum;//可接受次数（系统反馈即点”yes”按钮）。
        public String dissentSceneId;//带入异议的场景Id
        public String normalSceneId;//带入正常的场景Id
        public String currentReplyType;//TO_REPLY("toReply","无异议"),TO_DISSENT("toDissent","有异议")
        public String specifiedTimeStart;//指定时间段开始
        public String specifiedTimeStop;//指定时间段结束
        public String currentFlowId;//当前流程Id
        public String countDown;//倒计时
        public String isGuide;
        public String optionId;
        public String userTopicId;//主键Id
    }

    /**
     * One Info type covers scenes, flow steps and content items; which fields are filled depends
     * on that use.
     */
    public static class Info {
        public String tips;



        /**
         * 场景Id
         */
        public String id;
        /**
         * 用户自己的声音
         */
        public String userAudio;
        public String userAudioTime;//用户自己的声音的时长
        /**
         * flowList and contentList nest further Info objects and start empty, so a leaf has empty
         * lists rather than null.
         */
        public List<Info> flowList=new ArrayList<>();//流程
        public List<Info> contentList = new ArrayList<>();//SceneContent
        public List<Integer> integerList = new ArrayList<>();

        public String flowId;//流程
        public String sceneCategoryId;//音效类型
        public String status;//状态
        public String dtCreat;
        public String content;
        public String sceneTips;
        /**
         * 难易系数
         */
        public String difficultyCoefficient;
        public String practiceName;
        public String isReasonable;
        /**
         * 环节标题
         */
        public String title;
        /**
         * 类型标题
         */
        //环节类型("toCommunicate","发言")|("toReply","回应")|("toCollectOpinions","收集意见")|("checkResult","校验")|("makeDecision","决策"),//流程下
        //类型：("toReply","无异议"),("toDissent","有异议"),评分，//流程下
        public String type;
        /**
         * 系统音频
         */
        public String systemAudio;
        /**
         * 系统音频Url//流程下
         */
        public String systemAudioUrl;
        /**
         * 用戶分数//流程下
         */
        public String systemScore;
        public String contents;//答案
        public String optionId;
        /**
         * Three independent audio sets exist: userAudio with userAudioTime, systemAudio with
         * systemAudioUrl, and audioTime with audioUrl.
         */
        public String audioTime;//录音时间
        public String audioUrl;//录音地址
        /**
         * 音频时长
         */
        public String countDown;
        /**
         * 正常录音数目
         */
        public String normalFlowNum;
        /**
         * 异议录音数目
         */
        public String dissentFlowNum;
        public String auditStatus;
        public String decibel;//分贝
        /**
         * pauseNum is a String, so the division in its note needs parsing first. For example, a
         * speaking time of 60 with pauseNum "4" gives 60 / 4 = 15, and "0" must be caught before
         * dividing.
         */
        public String pauseNum;//间歇次数（说话的时间/说话的次数=说话的速度）
        public String childSceneId;
        public String parentSceneId;
        public String examId;
        public String introduction;
        public String num;
        public String reasonableNum;
        public String resultContent;
        public String sceneContentId;
        public String sceneContentTitle;
        public String sceneTemplate;
        public String score;
        public String specifiedTimeStart;
        public String specifiedTimeStop;
        public String stageId;
        public String stageImg;
        public String topicId;
        public String topicTitle;
    }
}
