/*
 * Models the JSON reply of the course, task and report requests as plain public fields with no
 * logic. Callers check code against "0" before reading response. One ResponseInfoBean carries the
 * fields of every request and nests itself through data and taskDayChildList. Info rows come
 * either alone, such as userTotalReport, or in lists, such as userDayReportList;
 * StatisticalReportFragment joins those two into one card list.
 */
package com.ellavik.neiquan.company.info;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the course, task-package and team-report requests: a code and one response object
 * whose fields each request fills in part. Info is a report row (a team or member with its ratios).
 */
public class ClassInfo implements Serializable {
    /**
     * A success reply carries "0", and the shown callers compare it as a string.
     */
    public String code;
    public ResponseInfoBean response;

    /**
     * Any field a reply lacks stays at its default: null, false, or the empty tsrMembers list.
     */
    public static class ResponseInfoBean implements Serializable {
        public String id;
        public String userId;
        public String type;
        public String info;
        public String remark;
        public String orgCode;
        public String commitType;
        public String editionType;
        public String taskInfo;
        public String taskDayTitle;
        public String taskPackageInfo;
        public String taskPackageTitle;
        public String taskPackageType;
        public String trainDate;
        public String mainImg;
        public String improve;
        public String replayStatus;
        public String last_page;
        public String pushWebRtcUrl;
        public String singleId;
        public String knowledgeSize;
        public String formattedTime;
        public String questionSize;
        public String studyNumUv;
        public String trainSizeUv;
        public String trainSizePv;
        public String trainPassSize;
        public String trainNotPassedSize;
        public String paperSizePv;
        public String paperPassSize;
        public String paperNotPassedSize;
        public String passExamSizeUv;
        public String passExamSizePv;
        public String passExamPassSize;
        public String passExamNotPassedSize;
        public String paperNum;
        public String studyStandardNum;
        public String userStudyNum;
        public String studySize;
        public String userStudyTime;
        public String trainNum;
        public String title;
        public boolean hasNextPage;
        public boolean last;
        public boolean isOpen;
        /**
         * The same bean nested one level down, for replies that wrap their data in a further
         * object.
         */
        public ResponseInfoBean data;
        public List<TeamInfo.Info> list;
        public List<TeamInfo.Info> lists;
        public List<TeamInfo.Info> courseList;
        public List<TeamInfo.Info> breakList;
        public List<TeamInfo.Info> reviewList;
        public List<TeamInfo.Info> studyTrainList;
        public List<TeamInfo.Info> studyTrainPackageList;
        public List<TeamInfo.Info> processList;
        public List<TeamInfo.Info> performanceList;
        public List<TeamInfo.Info> taskStudyClassList;
        public List<TeamInfo.Info> trainToDoList;
        public List<TeamInfo.Info> trainToDoPaperList;
        public List<TeamInfo.Info> waitToDoList;
        /**
         * Starts as an empty list, so it is not null when the reply omits it.
         */
        public List<TeamInfo.UserTarget> tsrMembers = new java.util.ArrayList<>();
        public List<TeamMangerInfoList.Info> teamList;
        /**
         * Child days use the same bean type, so a task day can hold further days.
         */
        public List<ResponseInfoBean> taskDayChildList;
        /**
         * Single report rows. The matching lists below hold rows of the same Info type.
         */
        public Info kpiGroupInfo;
        public Info CCMKpiGroupInfo;
        public Info teamTaskGroupInfo;
        public Info teamTaskRatio;
        public Info userTotalReport;
        public List<Info> kpiGroupList;
        public List<Info> CCMKpiGroupList;
        public List<Info> teamTaskGroupList;
        public List<Info> teamTaskRatioInfo;
        /**
         * StatisticalReportFragment appends these after userTotalReport, so the total becomes card
         * 0.
         */
        public List<Info> userDayReportList;
    }

    /**
     * The report row of ClassInfoBean, so TeamDataReportAdapter can show rows of either bean. Its
     * fields live in ClassInfoBean.Info; a field added here under the same name would clash in Gson.
     */
    public static class Info extends ClassInfoBean.Info implements Serializable {
        /**
         * Fields that Info adds to the inherited report row; strings is a plain list of text
         * values.
         */
        public String lastPaperNum;
        public String targetFinishRatioFormat;
        public List<String> strings;
    }
}
