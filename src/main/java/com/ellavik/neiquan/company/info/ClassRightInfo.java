/*
 * Wraps a code, an error message and a response list typed as TeamInfo.Info, not as the Info
 * declared here. The nested Info is a separate metric holder whose fields largely match
 * ClassInfoBean.Info, plus data, strings and isFrist.
 */
package com.ellavik.neiquan.company.info;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ClassRightInfo implements Serializable {
    public String code;
    /**
     * Because the list holds TeamInfo.Info, this envelope never fills the nested
     * ClassRightInfo.Info.
     */
    public List<TeamInfo.Info> response;
    public String errorMessage;

    /**
     * A new Info has isFrist false, isvib true and an empty strings list; every other field starts
     * null.
     */
    public static class Info {
        public boolean isFrist = false; //是否是第一次加载 是:handler跳转 否:点击设置按钮

        // 以下为业绩跟踪图标绘制数据
        public String analogDialing;
        public String avgStudyTime;
        //1 自然陌拜    2 老客维护    3 客户跟进    4 手机维护     5 陌拜     6 转介绍    7 学习失败数
        //   8   后台新增潜客     9  失败重持     10  后台回访量     11  后台面约量

        public String data;

        public String kpi1;
        public String kpi2;
        public String kpi5;
        public String kpi5Ratio;//陌拜率
        public String kpi5Type;
        public String kpi6;
        public String kpi6Type;
        public String kpi8;
        public String kpi8Ratio;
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
        public String studyTimeStandard;//在线时长标准

        public String userTrain;

        public String userWaitTodo;

        public String viewTotalStatus;

        public String waitTodoStandard;

        public String teamSize;

        public String factSize;

        public String topicNum;

        public String leaveType;//是否请假 0 上班, 1 出差, 2 调休 , 3 请假
        public String isTaskToNull;//任务是否为空 0 有任务, 1 无任务

        public String studyStatusRatio;
        public String waitTodoStatusRatio;
        /**
         * Each instance gets its own empty list, so items can be appended without a null check and
         * are never shared between instances.
         */
        public List<String> strings = new ArrayList<>();

        public String trainStatusRatio;

        public String trainDate;
        public String trainStandard;

        // 以下为数据
        public String teamName;
        public String headpic;
        public String nickname;
        public String userId;
        public String startDate;
        public String endDate;

        public boolean isvib = true;
        public String taskPackageId;

        public String taskDayId;

    }
}
