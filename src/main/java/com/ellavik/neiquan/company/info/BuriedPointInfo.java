/*
 * Collects tracked user-activity records into separate lists by kind: study, meal study,
 * community, login, modular, study schedule and history. Each record is a ResponseInfoBean. The
 * class also holds a list of TeamInfo.Info messages. Every list field starts as an empty
 * ArrayList, so a new instance can be appended to without null checks. The class has no methods,
 * so code fills and reads the public fields directly.
 */
package com.ellavik.neiquan.company.info;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BuriedPointInfo implements Serializable {
    public List<ResponseInfoBean> historicalJson = new ArrayList<>();
    public List<TeamInfo.Info> messageList = new ArrayList<>();

    public static class Type{
        public String option;
        public String isSelect;
    }

    public String code;
    public String startTime;
    public List<ResponseInfoBean> studyJson = new ArrayList<>();
    public List<ResponseInfoBean> mealStudyJson = new ArrayList<>();
    public List<ResponseInfoBean> communityJson = new ArrayList<>();
    public List<ResponseInfoBean> loginJson = new ArrayList<>();
    public List<ResponseInfoBean> modularJson = new ArrayList<>();
    public List<ResponseInfoBean> studyScheduleJson = new ArrayList<>();

    /**
     * One tracked event. Every field is a String, so yes/no flags such as isPraise, isStudy or
     * isShare hold "0" or "1" and must be compared as text, not as booleans.
     */
    public static class ResponseInfoBean implements Serializable {
        public String playTime;
        public String playUrl;
        public String taskPackageId;
        public String taskChildId;
        public String taskDayId;
        public String classType;
        public String type;
        public String title;
        public String mealId;//商品Id
        public String userId;//用户Id
        public String passId;//关卡Id
        public String unitId;//单元Id
        public String isPraise;//是否点赞（0否，1是）
        public String isStudy;//是否学习（0否，1是）
        public String classId;//课程或音频ID
        public String tsrId;//课程或音频对应父Id
        public String startTime;//开始时间
        public String endTime;//结束时间
        public String useTime;//学习时长
        public String deed_community;//社区动作类型(1：学习，2 评论  3:点赞)
        public String clickType;//点击类型
        public String goIntoTyp;//进入类型
        public String isComment;//是否评论（0否，1是）
        public String isCollection;//是否收藏
        public String isShare;//是否分享（0否，1是）
        public String activeId;//活动id
        public String consultationId;//问题咨询id
    }
}
