/*
 * Holds one report payload as public mutable fields with no logic, so whatever code fills it
 * decides which fields are set. Many fields appear both on the outer bean and on the nested
 * ResponseInfoBean reached through jsonData, so a reader must know which level a given response
 * fills. ResponseInfoBean can contain itself through taskDayChildList, forming a tree of task
 * days. The nested Info holds per-user or per-team metrics and is shared by every single-value and
 * list field of that type.
 */
package com.ellavik.neiquan.company.info;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding or removing
 * a field changes it, and instances serialized before the change can no longer be read back.
 */
public class ClassInfoBean implements Serializable {
    public String commitType; //数据类型 team:团队 user:人员  task:内勤/外勤
    public String errorMessage;
    /**
     * Null unless filled; its fields mirror many outer ones, so the same value may sit here
     * instead of at the top level.
     */
    public ResponseInfoBean jsonData;

    public List<String> titles; //标题

    /**
     * Map values are Object, so every reader must cast them and handle a missing key as null.
     */
    public List<Map<String, Object>> reportDataArray; // 具体数据

    public List<String> reportNameArray; // 指标名称

    /**
     * Nothing here ties the length of reportKeyArray to reportNameArray; code pairing them by
     * index must check both sizes first.
     */
    public List<String> reportKeyArray; // 指标键

    public List<Map<String, Object>> nodeKPIs;//外勤陪访数据

    public List<String> keys;

    public List<Info> userDayReportList;

    public Info userTotalReport;

    /**
     * The single Info plus List<Info> pattern repeats for the kpiGroup, teamTaskGroup and
     * teamTaskRatio fields.
     */
    public Info CCMKpiGroupInfo;

    public List<Info> CCMKpiGroupList;

    public List<Info> kpiGroupList;

    public Info kpiGroupInfo;

    public List<Info> teamTaskGroupList;

    public Info teamTaskGroupInfo;

    public Info teamTaskRatio;

    public List<Info> teamTaskRatioInfo;

    public String taskPackageId; //上期团队任务包id

    public String taskPackageInfo; //上期团队任务包标题

    public String taskPackageTitle; //超产 团队任务包  任务包标题

    /**
     * The type is a String, so its codes must be compared as text, for example
     * "2".equals(taskPackageType), not as integers.
     */
    public String taskPackageType; //超产 团队任务包  任务包类型 1:个人任务包 2:团队任务包

    public String taskInfo; //超产 团队标题

    public String taskTitle; //超产 团队 任务标题

    public String id; //超产 用户id

    public String userId;

    public String code;//超产 用户状态

    public String type;//超产 用户状态

    public String remark;

    public String title; //外勤统计进行日志判断

    public String taskDayId;//任务日id

    public String info;//日志内容

    public String userWaitTodo; //待流转数

    public String waitTodoStandard; //待流转达标数标准

    public String trainStandard; //内勤统计跟进达标标准（次）

    public String userStudyTime;

    public String studyTimeStandard;//在线时长标准
    /**
     * Both paging flags are primitive booleans that default to false, so a response without paging
     * data reads as having no next page.
     */
    public boolean hasNext;
    public boolean hasNextPage;

    //内勤推送数据
    public String trainDate;
    public String userStudyNumber;

    /**
     * As a String, an unset value is null rather than "0", so a null check is needed before
     * comparing.
     */
    public String trainFinishType;//是否完成当日标准 0未完成  1完成
    public String taskDayTitle;
    /**
     * Child entries are ResponseInfoBean, not ClassInfoBean, and each child can hold its own
     * taskDayChildList, so the tree can nest to any depth; a null list marks a leaf.
     */
    public List<ResponseInfoBean> taskDayChildList;

    public static class ResponseInfoBean implements Serializable {
        //列表团队指标
        public String userId;
        public boolean hasNext;
        public boolean hasNextPage;
        public String id;
        public String commitType;
        public String remark;
        public Info CCMKpiGroupInfo;
        public List<Info> CCMKpiGroupList;
        public Info kpiGroupInfo;
        public List<Info> kpiGroupList;
        public Info teamTaskGroupInfo;
        public List<Info> teamTaskGroupList;
        public Info teamTaskRatio;
        public List<Info> teamTaskRatioInfo;
        public String taskPackageId;
        public String taskPackageInfo;
        public String taskPackageTitle;
        public String taskPackageType;
        public String taskInfo;
        public String taskTitle;
        public String info;
        public String title;
        public String type;
        public String code;
        public String taskDayId;//任务日id
        public String trainFinishType;//是否完成当日标准 0未完成  1完成
        /**
         * Present only on the nested bean and defaulting to false.
         */
        public boolean isCheck;

        //内勤推送数据
        public String userWaitTodo; //待流转数
        public String waitTodoStandard; //待流转达标数标准

        public String trainStandard; //内勤统计跟进达标标准（次）

        public Info userTotalReport;
        public List<Info> userDayReportList;

        public String userStudyTime;
        public String studyTimeStandard;//在线时长标准

        public String trainDate;
        public String userStudyNumber;
        public String taskDayTitle;
        public List<ResponseInfoBean> taskDayChildList;
    }

    /**
     * Every metric here is a String, so numeric parsing and null handling fall to the reader, e.g.
     * a missing kpi8Ratio stays null, not "0".
     */
    public static class Info {
        // 以下为外勤数据
        public boolean isTop;

        /**
         * The only field with an initial value: a new Info has isvib true while isTop starts
         * false.
         */
        public boolean isvib = true;

        // 以下为业绩跟踪图标绘制数据
        public String analogDialing;
        public String avgStudyTime;
        public String kpi1;
        public String kpi2;
        public String kpi5;
        public String kpi5Ratio;
        public String kpi5Type;
        public String kpi6;
        public String kpi6Type;
        public String kpi8;
        public String kpi8Ratio;//跟进率
        public String kpi8Type;

        public String kpi9;
        public String kpi9Ratio;
        public String kpi9Type;

        public String notStudyNum;
        public String paperNum;

        public String recordAnalysisNum;
        public String recordNum;

        public String recordReciteNum;

        public String studyStandardNum;

        public String userExStudyTime;

        public String userExTrain;

        public String userExWaitTodo;

        public String userNotStudyTime;

        public String userNotTrain;

        public String userNotWaitTodo;

        public String userStudyNum;

        public String userStudyTime;

        public String userTrain;

        public String userWaitTodo;

        public String viewTotalStatus;

        public String waitTodoStandard;

        public String teamSize;

        public String factSize;

        public String topicNum;

        /**
         * Leave codes are text, so "3" must be compared as a String.
         */
        public String leaveType;//是否请假 0 上班, 1 出差, 2 调休 , 3 请假
        public String isTaskToNull;//任务是否为空 0 有任务, 1 无任务

        public String studyStatusRatio;
        public String waitTodoStatusRatio;

        public String trainStatusRatio;

        // 以下为数据
        public String teamName;
        public String headpic;
        public String nickname;
        public String userId;
        public String startDate;
        public String endDate;

        //内勤推送数据
        public String trainDate;
        public String studyTimeStandard;
        public String trainStandard;

        public String taskPackageId;
        public String taskDayId;

    }

    public static class TeamUserInfo {
        public String userId;
        public String name;
    }

}
